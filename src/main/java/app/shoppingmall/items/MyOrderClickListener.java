/*
 * Shared, stateless click handler whose single instance calls MyOrderActivity.launch on every
 * click and ignores the clicked view.
 */
package app.shoppingmall.items;

import android.view.View;

import com.pelrotia.zhiqiu.business.shoppingMall.ui.MyOrderActivity;

import app.core.SingleCallback;

/**
 * 我的订单
 *
 */
public final class MyOrderClickListener implements SingleCallback<View> {

    public static final MyOrderClickListener INSTANCE = new MyOrderClickListener();

    private MyOrderClickListener() {

    }

    @Override
    public final void accept(View view) {
        MyOrderActivity.launch();
    }
}
