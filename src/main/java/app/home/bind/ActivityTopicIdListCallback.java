/*
 * Stores the activity topic id list from a server response in the shared app config cache and
 * saves it. A failed request, a null response and null data each replace the list with an empty
 * one, so old ids do not survive a finished request.
 */
package app.home.bind;

import com.pelrotia.zhiqiu.business.home.entity.ActivityTopicIdListEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.cache.entity.AppConfigCache;

import java.util.ArrayList;

public class ActivityTopicIdListCallback extends ResponseCallback {

    /**
     * Cache object that every outcome writes to, saved right after each write.
     */
    public final AppConfigCache homeState;

    public ActivityTopicIdListCallback(AppStartupController view, AppConfigCache homeState) {
        this.homeState = homeState;
    }

    @Override
    public void onFail(Exception e) {
        homeState.topicIds = new ArrayList<>();
        homeState.saveSettings();
    }

    @Override
    public void onSucceed(Object result) {
        ResponseData resp = (ResponseData) result;
        if (resp != null && resp.getData() != null) {
            homeState.topicIds = ViewUtils.copyList(((ActivityTopicIdListEntity) resp.getData()).getList());
            homeState.saveSettings();
        } else {
            homeState.topicIds = new ArrayList<>();
            homeState.saveSettings();
        }
    }
}
