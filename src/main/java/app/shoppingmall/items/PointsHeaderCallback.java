/*
 * Receives the user-points response for a header row and passes its data to the item, together
 * with the holder captured when the request was built.
 */
package app.shoppingmall.items;

import com.pelrotia.zhiqiu.business.shoppingMall.entity.MallUserPointEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;

/**
 * 积分title
 *
 */
public class PointsHeaderCallback extends ResponseCallback<ResponseData<MallUserPointEntity>> {

    public final PointsHeaderItem item;
    public final PointsHeaderItem.PointsHeaderHolder holder;

    public PointsHeaderCallback(PointsHeaderItem item, PointsHeaderItem.PointsHeaderHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onSucceed(ResponseData<MallUserPointEntity> response) {
        // A missing response or payload leaves the header as it was.
        if (response == null || response.getData() == null) {
            return;
        }
        item.setPresenterData(holder.binding, response.getData());
    }
}
