/*
 * Opens goods detail for goto_goods_detail, building a GoodsEntity from the id and name that
 * IdRouteHandler extracts.
 */
package app.deeplink.route.handler;

import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.entity.GoodsEntity;

public class GoodsDetailRoute extends IdRouteHandler {

    public GoodsDetailRoute() {
        super("goto_goods_detail");
    }

    @Override
    public void openEntity(String id, String name) {
        DetailActivity.startGoodsDetail(new GoodsEntity(id, name));
    }
}
