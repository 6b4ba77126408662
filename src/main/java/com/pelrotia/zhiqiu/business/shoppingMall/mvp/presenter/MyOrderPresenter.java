/*
 * Loads the user's orders page by page and turns each order into a list item in the adapter
 * inherited from the base list presenter. getApi builds the request for a cursor, and the callback
 * from responseDataHttpCallback handles the reply: on a refresh load it calls refresh() first,
 * then onRequestSuccess stores the next cursor, sets load-more from the remain flag and appends
 * one item per order. onOrderDeleted removes a single order item by id, and both paths add the
 * view's empty placeholder once the adapter holds nothing.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter;

import com.pelrotia.zhiqiu.business.shoppingMall.api.MyOrderApi;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.MyOrderEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.recycler.ListItem;
import app.shoppingmall.items.MyOrderItem;
import app.main.module.business.shop.ui.view.ShoppingItem;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;

import java.util.List;

public class MyOrderPresenter
        extends BaseSimpleListPresenter<ShoppingItem, MyOrderEntity, String> {

    @Override
    public ApiRequest getApi(String start) {
        return new MyOrderApi(start);
    }

    private void bindFeedCardModel(List<MyOrderEntity.ListBean> listBeans) {

        // A later page that comes back empty must not add a second placeholder, so the empty model
        // is added only when the adapter has no items at all.
        if (ViewUtils.isEmpty(listBeans)) {
            if (adapter.getItemCount() <= 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }

        for (MyOrderEntity.ListBean data : listBeans) {
            // The flag is true here, while OrderDetailPresenter builds the same item type with
            // false.
            adapter.addModel(
                    new MyOrderItem(data,true).setPresenter(this)
            );
        }
    }

    public void onRequestSuccess(MyOrderEntity data) {
        nextStart = data.getNextStart();
        view.setCanLoadMore(data.isRemain());
        bindFeedCardModel(data.getList());
    }

    @Override
    public ResponseCallback<ResponseData<MyOrderEntity>> responseDataHttpCallback(String start) {

        return new ResponseCallback<ResponseData<MyOrderEntity>>() {

            @Override
            public void onFail(Exception error) {
                super.onFail(error);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<MyOrderEntity> data) {

                // A null body or null payload is dropped without calling doFail, so the list and
                // load-more state stay as they were.
                if (data == null || data.getData() == null) return;

                if (isRefresh(start)) {
                    refresh();
                }

                // onRequestSuccess dereferences view, so the reply is ignored when the view has
                // gone by the time it arrives.
                if (view != null) {

                    onRequestSuccess(data.getData());
                }
            }
        };
    }

    /**
     * Scans by index so the removed position can be reported; the break stops after the first id
     * match, so at most one item is removed. orderId must not be null, since equals is called on
     * it.
     */
    public void onOrderDeleted(String orderId) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItem model = adapter.getModel(i);
            if(model instanceof MyOrderItem){
                if(orderId.equals(((MyOrderItem) model).order.getId())){
                    adapter.removeModel(model);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }

        // Deleting the last order leaves the adapter empty, so the placeholder is shown in its
        // place.
        if (adapter.getItemCount() <= 0) {
            adapter.addModel(view.getEmptyModel());
        }


    }
}
