/*
 * Shared, stateless click handler whose single instance calls WishListActivity.launch on every
 * click and ignores the clicked view; PointsHeaderItem attaches it to a header view.
 */
package app.shoppingmall.items;

import android.view.View;

import com.pelrotia.zhiqiu.business.shoppingMall.ui.WishListActivity;

import app.core.SingleCallback;

/**
 * 心愿单
 *
 */
public final class WishListClickListener implements SingleCallback<View> {

    public static final WishListClickListener INSTANCE = new WishListClickListener();

    private WishListClickListener() {
    }

    @Override
    public final void accept(View view) {
        WishListActivity.launch();
    }
}
