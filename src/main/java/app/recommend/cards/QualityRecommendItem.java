/*
 * Binds a quality-recommend list row. A header view chosen by showType goes into frame, the item's
 * images fill row in equal-width slots, and label shows the recommendation text. The label and the
 * tap handler exist only when there are images. The tap serializes goto to JSON and passes it to
 * CommonUtils.jumpTo with OpenPolicy.ALWAYS_NOT. Each bind clears and rebuilds both containers,
 * because the holder may still carry a previous item's views.
 */
package app.recommend.cards;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.recommend.entity.QualityHeadEnum;
import com.pelrotia.zhiqiu.business.recommend.entity.QualityRecommendEntity;
import com.pelrotia.zhiqiu.business.recommend.mvp.presenter.RecommendUserPresenter;

import app.databinding2.FrameRowBinding;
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
 * 列表item，根据showType动态生成头部卡片，底部展示图片和推荐文案
 */
public class QualityRecommendItem extends BasePresenterModel<RecommendUserPresenter, QualityRecommendItem.QualityRecommendHolder> {

  public QualityRecommendEntity.QualityItemBean item;

  public QualityRecommendItem(QualityRecommendEntity.QualityItemBean item) {
    this.item = item;
  }

  public void openGotoUrl(View view) {
    CommonUtils.jumpTo(GsonUtils.toJson(item.getGotoX()), OpenPolicy.ALWAYS_NOT);
  }

  @Override
  public void bindData(@NonNull RecyclerViewHolder viewHolder) {
    QualityRecommendHolder holder = (QualityRecommendHolder) viewHolder;
    super.bindData(holder);
    // Makes the row visible on every bind, whatever visibility the recycled holder had before.
    CommonUtils.setVisible(holder.itemView, true);

    FrameRowBinding binding = holder.binding;
    // 头部卡片
    QualityHeadEnum qualityHeadEnum = QualityHeadEnum.getByShowType(item.getShowType());
    // Cleared first so that only this item's header remains.
    binding.frame.removeAllViews();
    binding.frame.addView(qualityHeadEnum.getCardHeadView(item));

    // 图片卡片
    binding.row.removeAllViews();
    List<String> images = item.getImages();
    // With null or empty images, the row stays empty and the label and any click callback from an
    // earlier bind are cleared.
    if (!ViewUtils.isNullOrEmpty(images)) {
      for (String image : images) {
        ImageView imageView = new ImageView(ViewUtils.appContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each image gets an equal share: width 0 with weight 1, and height -1 (MATCH_PARENT). For
        // example, two images each get half the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(0, -1);
        layoutParams.weight = 1;
        binding.row.addView(imageView, layoutParams);
        ImageLoader.displayImage(image, imageView, null);
      }

      // A null or empty text hides the label. setText still runs, so the hidden label keeps no
      // text from an earlier item.
      int labelVisibility = TextUtils.isEmpty(item.getRecommendText()) ? View.GONE : View.VISIBLE;
      binding.label.setVisibility(labelVisibility);
      VdsAgent.onSetViewVisibility(binding.label, labelVisibility);
      binding.label.setText(item.getRecommendText());

      // This reuses openGotoUrl, so a tap anywhere on the row opens the same target, whichever
      // image was touched.
      ViewUtils.setClickCallback(holder.itemView, this::openGotoUrl);
    } else {
      binding.label.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility(binding.label, View.GONE);
      holder.itemView.setOnClickListener(null);
    }
  }

  @NonNull
  @Override
  public app.recycler.BaseAdapter.ViewHolderCreator<QualityRecommendHolder> getViewHolderCreator() {
    return QualityRecommendHolder::new;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.frame_row;
  }

  public static class QualityRecommendHolder extends BaseViewHolder<FrameRowBinding> {

    public QualityRecommendHolder(View itemView) {
      super(itemView);
    }
  }

}
