/*
 * List item for one interest tag, which loads the entity's icon as a rounded image and shows a
 * second image as its selection mark. The item keeps its own selected flag. A click flips that
 * flag and reports the new value to the InterestPresenter through updateSelect, so the presenter
 * learns of each change while the item controls what it displays.
 */
package app.interest.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.interest.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.interest.mvp.presenter.InterestPresenter;

import app.image.ImageLoader;
import app.media.transform.RoundedCorners;
import app.databinding2.TwoImageBinding2;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;

/**
 * 描述：兴趣标签item
 */
public class InterestItem extends BasePresenterModel<InterestPresenter, InterestItem.InterestItemHolder> {

    public InterestEntity.ListBean listBean;

    /**
     * The flag starts false, so each new item shows as unselected. It lives on the item rather
     * than the holder, so it survives view recycling.
     */
    private boolean selected;

    public InterestItem( InterestEntity.ListBean bean) {
        this.listBean = bean;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_interest;
    }

    @Override
    public void bindData(@NonNull InterestItemHolder holder) {
        ImageLoader.loadRoundedBitmapDefault(13, holder.binding.firstImage
                , listBean.getIcon(), RoundedCorners.CornerType.ALL);
        // Every bind restores the selection mark from the item, so a rebound or recycled item
        // shows the state it was left in.
        holder.binding.secondImage.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Selection is read from the item's own flag, not from the entity.
            boolean isSelected = selected;
            // The presenter gets the new value before the flag flips. For example, an unselected
            // item calls updateSelect(bean, true), then sets selected to true and shows the mark.
            presenter.updateSelect(listBean, !isSelected);
            selected = !isSelected;
            holder.binding.secondImage.setVisibility(isSelected ? View.GONE : View.VISIBLE);
        });
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<InterestItemHolder> getViewHolderCreator() {
        return InterestItemHolder::new;
    }

    public static class InterestItemHolder extends BaseViewHolder<TwoImageBinding2>{

        public InterestItemHolder(View itemView) {
            super(itemView);
        }
    }
}
