/*
 * Handles the response to a task request: on success it invokes the item's click listener, if one
 * is set, with a null view, then raises the task's finish count by one.
 */
package app.shoppingmall.items;

import com.pelrotia.zhiqiu.business.shoppingMall.entity.PointTaskEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;

/**
 * 任务回调
 *
 */
public class PointTaskCallback extends ResponseCallback<ResponseData<Object>> {

    public final PointTaskItem item;
    public final PointTaskEntity.ItemTask task;

    public PointTaskCallback(PointTaskItem item, boolean showLoading, PointTaskEntity.ItemTask task) {
        // showLoading is passed straight to ResponseCallback.
        super(showLoading);
        this.item = item;
        this.task = task;
    }

    @Override
    public void onSucceed(ResponseData<Object> responseData) {
        if (item.clickListener != null) {
            item.clickListener.accept(null);
        }
        task.setFinishNum(task.getFinishNum() + 1);
    }
}
