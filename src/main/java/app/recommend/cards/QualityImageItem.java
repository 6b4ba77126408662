/*
 * Binds a quality-recommend image card. A header view chosen by the item's showType fills
 * frameLayout, and each image URL becomes an equal-width ImageView in linearLayout. Tapping the
 * card serializes the item's goto data to JSON and passes it to CommonUtils.jumpTo with
 * OpenPolicy.ALWAYS_NOT. Holders are recycled, so bindData clears both containers before filling
 * them again.
 */
package app.recommend.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.recommend.entity.QualityHeadEnum;
import com.pelrotia.zhiqiu.business.recommend.entity.QualityRecommendEntity;
import com.pelrotia.zhiqiu.business.recommend.mvp.presenter.RecommendUserPresenter;

import app.databinding2.FrameListBinding;
import app.deeplink.OpenPolicy;
import app.image.ImageLoader;
import app.json.GsonUtils;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.recycler.RecyclerViewHolder;

import java.util.List;

/**
 * 图片卡片
 */
public class QualityImageItem extends BasePresenterModel<RecommendUserPresenter, QualityImageItem.QualityImageHolder> {

  /**
   * Supplies showType, images and goto, and is read on every bind and every click, so it must not
   * be null.
   */
  public QualityRecommendEntity.QualityItemBean item;

  public QualityImageItem(QualityRecommendEntity.QualityItemBean item) {
    this.item = item;
  }

  public void openGotoUrl(View view) {
    CommonUtils.jumpTo(GsonUtils.toJson(item.getGotoX()), OpenPolicy.ALWAYS_NOT);
  }

  @Override
  public void bindData(@NonNull RecyclerViewHolder viewHolder) {
    QualityImageHolder holder = (QualityImageHolder) viewHolder;
    super.bindData(holder);

    FrameListBinding binding = holder.binding;
    // 头部卡片
    QualityHeadEnum qualityHeadEnum = QualityHeadEnum.getByShowType(item.getShowType());
    // Without this call, header views from an earlier bind of the recycled holder would pile up in
    // the frame.
    binding.frameLayout.removeAllViews();
    binding.frameLayout.addView(qualityHeadEnum.getCardHeadView(item));

    // Clearing the image row here also leaves it empty when the new item has no images.
    binding.linearLayout.removeAllViews();
    List<String> images = item.getImages();
    // With null or empty images, any click listener from an earlier bind is cleared.
    if (!ViewUtils.isNullOrEmpty(images)) {
      for (String image : images) {
        ImageView imageView = new ImageView(ViewUtils.appContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Width 0 with weight 1 splits the row evenly, and -1 is MATCH_PARENT height. For example,
        // three images each take a third of the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(0, -1);
        layoutParams.weight = 1;
        binding.linearLayout.addView(imageView, layoutParams);
        // Images are created with the application context and loaded with no extra options.
        ImageLoader.displayImage(image, imageView, null);
      }
      ViewUtils.setClickCallback(holder.itemView, this::openGotoUrl);
    } else {
      holder.itemView.setOnClickListener(null);
    }
  }

  @NonNull
  @Override
  public app.recycler.BaseAdapter.ViewHolderCreator<QualityImageHolder> getViewHolderCreator() {
    return QualityImageHolder::new;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.frame_list;
  }

  public static class QualityImageHolder extends BaseViewHolder<FrameListBinding> {

    public QualityImageHolder(View itemView) {
      super(itemView);
    }
  }

}
