/*
 * Shows the user's orders as a list screen driven by MyOrderPresenter, and loads the first page
 * when it is created. It listens on the event bus channel named after OrderDeleteEntity, which
 * OrderDetailActivity posts to after a delete, and tells the presenter to drop that order. Going
 * back also opens the points mall main screen.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.ui;

import android.os.Bundle;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.OrderDeleteEntity;
import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.MyOrderPresenter;
import com.pelrotia.zhiqiu.common.simplepage.activity.BaseSimpleListActivity;

import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.main.module.business.shop.ui.view.ShoppingItem;

public class MyOrderActivity extends BaseSimpleListActivity<MyOrderPresenter>
        implements ShoppingItem {

    public static void launch() {
        ViewUtils.startActivity(MyOrderActivity.class);
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.container.setBackgroundColor(ViewUtils.getColor(R.color.c_f5f5f5));
        presenter.loadData("");
        // The observer is bound to this activity's lifecycle, so deletions posted while it is
        // alive reach the presenter. The presenter check guards against a delivery after it is
        // gone.
        LiveEventBus.get(OrderDeleteEntity.class.getSimpleName(), OrderDeleteEntity.class).observe(this, newValue -> {
            if (presenter == null) {
                return;
            }
            presenter.onOrderDeleted(newValue.getId());
        });
    }

    @Override
    public int getTitleResId() {
        return R.string.my_orderList;
    }


    @Override
    public void onLeftClick(final View view) {
        onBackPressed();
    }

    @Override
    public void onRightClick(final View view) {

    }

    @Override
    public void onTitleClick(final View view) {

    }

    /**
     * Shown in place of the list when there are no orders.
     */
    @Override
    public TextBlockItem getEmptyModel() {
        final TextBlockItem empty = new TextBlockItem();
        empty.subheading = "暂无订单信息";
        return empty;
    }

    @Override
    public void onFloatingButtonClick(final View view) {

    }


    /**
     * After the default back handling, the mall main screen is started, so leaving the orders
     * screen lands there.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ShoppingMallMainActivity.launch();
    }
}
