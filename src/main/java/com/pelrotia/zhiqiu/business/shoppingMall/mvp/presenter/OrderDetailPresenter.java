/*
 * Builds the order detail page from one order by appending a status item, then a receiver address
 * item unless the goods are virtual, then the order item. Each is added to the adapter's models
 * and reported at the position it lands on.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter;

import com.pelrotia.zhiqiu.business.shoppingMall.entity.MyOrderEntity;

import app.shoppingmall.items.MyOrderItem;
import app.shoppingmall.items.MyOrderStatusItem;
import app.shoppingmall.items.ReceiverAddressItem;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;

public class OrderDetailPresenter extends BasePresenter<PageView> {
    public ModelAdapter adapter = new ModelAdapter();

    public void bindOrderDetailModel(MyOrderEntity.ListBean order) {
        MyOrderStatusItem statusItem = new MyOrderStatusItem(order);
        // Reading the size before adding gives the new item's index, e.g. an empty adapter puts
        // the status item at 0 and the order item at 1 or 2.
        int size = adapter.models.size();
        adapter.models.add(statusItem);
        adapter.notifyItemInserted(size);
        if(!order.getGoodsInfo().isVirtual()){
            ReceiverAddressItem addressItem = new ReceiverAddressItem(order);
            int addressPosition = adapter.models.size();
            adapter.models.add(addressItem);
            adapter.notifyItemInserted(addressPosition);
        }
        MyOrderItem orderItem = new MyOrderItem(order,false);
        int orderPosition = adapter.models.size();
        adapter.models.add(orderItem);
        adapter.notifyItemInserted(orderPosition);
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }
}
