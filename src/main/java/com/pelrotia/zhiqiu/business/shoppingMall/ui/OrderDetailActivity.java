/*
 * Shows one order's details, passed in as JSON in the launch extras, and lets the user delete a
 * finished order. launchWithOrder serializes the order under the key that onCreate reads back, and
 * the presenter builds the detail rows into its adapter. After a delete, the order id is posted on
 * the event bus channel that MyOrderActivity observes, and the screen closes.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.MyOrderEntity;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.OrderDeleteEntity;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.OrderStateType;
import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.OrderDetailPresenter;

import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import app.databinding2.RecyclerLargerTitleBinding;
import app.list.presenter.PageView;
import app.common.util.AppUtils;

public class OrderDetailActivity extends BaseMVPActivity<OrderDetailPresenter, RecyclerLargerTitleBinding> implements PageView {


    public static void launchWithOrder(MyOrderEntity.ListBean item) {
        final Bundle arguments = new Bundle();
        // onCreate reads the order back from this same key.
        arguments.putString("key_order", GsonUtils.toJson(item));
        // Uses the application context, so it can be called without an activity at hand.
        ViewUtils.startActivityWithOptions(ViewUtils.appContext, arguments, OrderDetailActivity.class);
    }



    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String orderStr = getIntent().getStringExtra("key_order");
        final MyOrderEntity.ListBean order = GsonUtils.fromJson(orderStr,MyOrderEntity.ListBean.class);
        // The delete button shows only when the order status equals the finished state's value;
        // for any other status it is gone and cannot be clicked.
        binding.largerText.setVisibility(order.getStatus() == OrderStateType.FINISH.getValue()? View.VISIBLE:View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(presenter.getAdapter());
        // The adapter is attached to the list before the presenter fills it with the order's rows.
        presenter.bindOrderDetailModel(order);
        ViewUtils.bindClick(binding.titleBar.getLeftView(), view -> onBackPressed());
        ViewUtils.bindClick(binding.largerText, view -> {

            // The event is posted and the screen closed inside the delete callback, not right
            // after the click. The posted id is the order's own id, not the callback argument.
            AppUtils.deleteOrder(order.getId(), deletedId -> {
                LiveEventBus.get(OrderDeleteEntity.class.getSimpleName(), OrderDeleteEntity.class).post(new OrderDeleteEntity(order.getId()));
                onBackPressed();
            });
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_larger_title;
    }
}
