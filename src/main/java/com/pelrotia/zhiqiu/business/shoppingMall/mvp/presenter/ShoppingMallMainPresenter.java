/*
 * Builds the mall's main list: a points header at position 0 followed by one item per point task
 * fetched from the server. bindShoppingMallMainModels adds the header at once and appends the
 * tasks when the request answers; updateTaskStatusWhenPageResume fetches the tasks again and swaps
 * fresh data into existing task items matched by title. Task items report index changes to the
 * view and redraw the header on click through notifyItemChanged(0).
 */
package com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.business.shoppingMall.api.ShoppingMallTaskApi;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.PointTaskEntity;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.ShoppingMallTaskEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.recycler.ListItem;
import app.shoppingmall.items.PointTaskItem;
import app.shoppingmall.items.PointsHeaderItem;
import app.main.module.business.shop.ui.view.ItemListener;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;

import java.util.List;

public class ShoppingMallMainPresenter extends BasePresenter<ItemListener> {

    public ModelAdapter adapter = new ModelAdapter();

    public void bindShoppingMallMainModels() {
        adapter.addModel(new PointsHeaderItem()
                .setPresenter(this));
        // The header is added before the request is made, so it holds index 0 and the tasks follow
        // it.
        loadTaskDataList(this::bindShoppingMallTaskModel);
    }

    private void bindShoppingMallTaskModel(ShoppingMallTaskEntity data) {
        if (ViewUtils.isEmpty(data.getList())) return;
        for (int i = 0; i < data.getList().size(); i++) {
            PointTaskEntity taskEntity = data.getList().get(i);

            // Only the first task gets the flag set to true, e.g. of three tasks the one at index
            // 0 gets true and the other two false.
            PointTaskItem taskItem = new PointTaskItem(taskEntity,i==0);
            // The view is checked on each call because it may be detached by the time an item
            // reports an index.
            taskItem.positionListener = index -> {
                if (view != null) {
                    view.onIndexChanged(index);
                }
            };
            // Position 0 holds the header, so a task click redraws the header.
            taskItem.clickListener = root -> adapter.notifyItemChanged(0);
            adapter.addModel(taskItem.setPresenter(this));
        }
    }

    private void loadTaskDataList(SingleCallback<ShoppingMallTaskEntity> callback) {
        RequestBuilder<ShoppingMallTaskEntity, ?> request = RequestFactory.requestFor(this);
        request
                .setApi(new ShoppingMallTaskApi())
                .enqueue(new ResponseCallback<ResponseData<ShoppingMallTaskEntity>>() {

                    @Override
                    public void onSucceed(ResponseData<ShoppingMallTaskEntity> data) {
                        // Null replies are dropped, so callbacks always receive a non-null entity.
                        if (data == null || data.getData() == null) return;
                        callback.accept(data.getData());
                    }
                });
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }

    public void updateTaskStatusWhenPageResume() {
       loadTaskDataList(taskEntity -> {
           List<PointTaskEntity> list = taskEntity.getList();

           // Items are matched by title, not position: an item whose title is missing from the new
           // list keeps its old data, and new titles are not added.
           for (int index = 0; index < adapter.getItemCount(); index++) {
               ListItem model = adapter.getModel(index);
               if(model instanceof PointTaskItem){
                   PointTaskItem pointTaskItem = (PointTaskItem) model;
                   search:
                   {
                       for (PointTaskEntity taskEntity1 : list) {
                           if (TextUtils.equals(pointTaskItem.getTaskEntity().getTitle(), taskEntity1.getTitle())) {
                               pointTaskItem.setTaskEntity(taskEntity1);
                               // The expanded state is reapplied from its current value after the
                               // task data is replaced.
                               pointTaskItem.setExpanded(pointTaskItem.isExpanded());
                               adapter.notifyItemChanged(index);
                               // Leaving the labelled block after the first title match moves on
                               // to the next adapter item.
                               break search;//查找完毕
                           }
                       }
                   }
               }
           }
       });

        // This runs as soon as loadTaskDataList returns, not inside the reply callback, so the
        // header redraw does not wait for the new task data.
        adapter.notifyItemChanged(0);
    }
}
