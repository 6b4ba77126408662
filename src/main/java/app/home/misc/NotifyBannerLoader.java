/*
 * Requests the home notification banner entries and passes them to a callback. On success the
 * callback receives the response's data payload. On failure it receives a locally built entity
 * with three fixed entries, for likes and collects, comments and mentions, and fans, each named
 * from string resources. The single instance is reached through SingletonHolder.INSTANCE.
 */
package app.home.misc;

import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.api.HomeNotifyBannerApi;
import com.pelrotia.zhiqiu.business.home.entity.HomeNotifyBannerEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import java.util.ArrayList;

public class NotifyBannerLoader {
    public static final class SingletonHolder {
        public static final NotifyBannerLoader INSTANCE = new NotifyBannerLoader();
    }

    public void loadBanners(SingleCallback<HomeNotifyBannerEntity> callback) {
        // A fresh request bound to the app context is built on every call, so each call goes to
        // the network.
        ApiRequest call = RequestFactory.requestFor(ViewUtils.appContext);
        call.setApi(new HomeNotifyBannerApi());
        call.execute(new ResponseCallback() {
            @Override
            public void onFail(Exception e) {
                // The fallback entries carry only a type and a localized name. They keep the same
                // order as the three blocks below.
                HomeNotifyBannerEntity homeNotifyBannerEntity = new HomeNotifyBannerEntity();
                ArrayList<HomeNotifyBannerEntity.BannerItem> list = new ArrayList<>();
                {
                    HomeNotifyBannerEntity.BannerItem item = new HomeNotifyBannerEntity.BannerItem(HomeNotifyBannerEntity.BannerType.PRAISE_AND_MARK.type);
                    item.setName(ViewUtils.getString(R.string.like_and_collect));
                    list.add(item);
                }
                {
                    HomeNotifyBannerEntity.BannerItem item = new HomeNotifyBannerEntity.BannerItem(HomeNotifyBannerEntity.BannerType.COMMEND_AND_AT.type);
                    item.setName(ViewUtils.getString(R.string.comment_and_at));
                    list.add(item);
                }
                {
                    HomeNotifyBannerEntity.BannerItem item = new HomeNotifyBannerEntity.BannerItem(HomeNotifyBannerEntity.BannerType.FANS.type);
                    item.setName(ViewUtils.getString(R.string.my_fans));
                    list.add(item);
                }
                homeNotifyBannerEntity.setList(list);
                callback.accept(homeNotifyBannerEntity);
            }

            @Override
            public void onSucceed(Object data) {
                // This cast is unchecked. The success data is assumed to be a ResponseData
                // wrapping the entity, and only its payload is forwarded.
                ResponseData<HomeNotifyBannerEntity> resp = (ResponseData<HomeNotifyBannerEntity>) data;
                callback.accept(resp.getData());
            }
        });
    }
}
