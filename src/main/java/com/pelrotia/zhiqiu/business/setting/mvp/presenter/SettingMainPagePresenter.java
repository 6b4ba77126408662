/*
 * Submits a real-name ID check and keeps the cached account status in step with the result. Both
 * fields are read once, at construction, from the session config. On success the new status goes
 * to the view, into the cached account info, and then to storage through saveSettings. On failure,
 * or on a response with no body, the view is set back to the status already cached.
 */
package com.pelrotia.zhiqiu.business.setting.mvp.presenter;

import com.pelrotia.zhiqiu.business.setting.entity.AccountInfoEntity;
import com.pelrotia.zhiqiu.business.study_room.api.UserIDCardCheckApi;
import com.pelrotia.zhiqiu.business.study_room.entity.UserIDCardCheckEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.list.presenter.BasePresenter;
import app.setting.community.view.PositionView;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.cache.entity.AppConfigCache;
import app.common.misc.SessionUtils;
import app.net.config.exception.MessageHelper;

/**
 * 类描述: 设置 - 首页
 * com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingMainPagePresenter
 */
public class SettingMainPagePresenter extends BasePresenter<PositionView> {

    /**
     * These are evaluated when the presenter is built, so the session config must be available by
     * then.
     */
    public final AppConfigCache appConfigDataProvider = SessionUtils.getConfig().getAppConfigCache();
    public final AccountInfoEntity appAccountInfo = appConfigDataProvider.getAccountInfo();

    /**
     * 提交实名认证
     * @param cardId
     * @param name
     */
    public void submitIDCardCheck(String cardId, String name) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new UserIDCardCheckApi(cardId, name));
        ((ApiRequest) request).request(new ResponseCallback<ResponseData<UserIDCardCheckEntity>>(true) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // The view goes back to the last cached status, so it never shows an outcome the
                // server did not confirm.
                if (view == null) return;
                view.setPosition(appAccountInfo.getIdAuthPass());
            }

            @Override
            public void onSucceed(ResponseData<UserIDCardCheckEntity> data) {
                if (null != data && null != data.getData()) {
                    // If the view has detached, the result is neither shown nor cached.
                    if (view != null) {
                        //获取状态
                        int store = data.getData().getIdAuthPass();
                        view.setPosition(store);
                        //保存到本地，并更新缓存
                        appAccountInfo.setIdAuthPass(store);
                        // Persisted after the field is set, so the saved copy holds the new
                        // status.
                        appConfigDataProvider.saveSettings();
                    }
                } else {
                    // A response without data goes through this callback's own onFail. It
                    // therefore gets the base failure handling and the view reset.
                    this.onFail(new MessageHelper(""));
                }
            }
        });
    }
}
