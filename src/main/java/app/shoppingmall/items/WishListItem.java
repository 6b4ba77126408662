/*
 * Binds one wish-list entry into a LargerTextPanelBinding row: status text, goods name and first
 * goods image. A tap on the row passes the entry to WishListDetailActivity.launchWithWish.
 */
package app.shoppingmall.items;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.WishListEntity;
import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.WishListPresenter;
import com.pelrotia.zhiqiu.business.shoppingMall.ui.WishListDetailActivity;

import app.common.misc.SessionUtils;
import app.databinding2.LargerTextPanelBinding;
import app.image.ImageLoader;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.media.url.BucketType;
import app.ui.util.ViewUtils;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

import java.util.List;

/**
 * 心愿单
 *
 */
public class WishListItem extends BasePresenterModel<WishListPresenter, WishListItem.WishListHolder> {

    /**
     * Entry shown by this row; the click handler reads it when tapped.
     */
    public WishListEntity.ListBean wish;

    public WishListItem(WishListEntity.ListBean wish) {
        this.wish = wish;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        WishListHolder wishHolder = (WishListHolder) holder;
        wishHolder.binding.titleText.setText(wish.stringStatus());
        wishHolder.binding.subtitleText.setText(wish.getGoodsName());
        List<String> images = wish.getGoodsImages();
        // The image view is set to VISIBLE or GONE on every bind, so a recycled row never keeps an
        // earlier visibility; a null or empty list hides it.
        if (!ViewUtils.isNullOrEmpty(images)) {
            wishHolder.binding.image.setVisibility(View.VISIBLE);
            // Only the first image path is used; SessionUtils translates it for BucketType.STATICS
            // before loading, and 11 is passed to loadCircleBitmap as in MyOrderItem.
            ImageLoader.loadCircleBitmap(11, wishHolder.binding.image,
                    SessionUtils.translate(images.get(0), BucketType.STATICS));
        } else {
            wishHolder.binding.image.setVisibility(View.GONE);
        }

        // The whole row is the click target.
        ViewUtils.setClick(wishHolder.itemView, v -> {
            WishListDetailActivity.launchWithWish(wish);
        });
    }

    @Override
    public @NonNull ViewHolderCreator<WishListHolder> getViewHolderCreator() {
        return WishListHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_wish_list;
    }

    public static class WishListHolder extends BaseViewHolder<LargerTextPanelBinding> {
        public WishListHolder(@NonNull View view) {
            super(view);
        }
    }
}
