/*
 * Loads the user's privacy settings into the view and changes one setting per call. getInfo shows
 * the server's config entity. set sends a key and an int value, and shows a toast if that fails.
 * On success only the "videoPlayOnWifi" key is also written into the session's AppConfigCache;
 * other keys change only on the server.
 */
package com.pelrotia.zhiqiu.business.setting.mvp.presenter;

import com.pelrotia.zhiqiu.business.setting.api.GetNotifySettingApi;
import com.pelrotia.zhiqiu.business.setting.api.ModifySettingApi;
import com.pelrotia.zhiqiu.business.setting.entity.PrivacyConfigEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.list.presenter.BasePresenter;
import app.setting.community.view.PrivacyConfigView;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.util.ToastUtils;
import app.cache.entity.AppConfigCache;
import app.common.misc.SessionUtils;

/**
 * 类描述: 设置 - 隐私
 * 
 */
public class SettingPrivacyPagePresenter extends BasePresenter<PrivacyConfigView> {

    /**
     * 获取我的隐私配置信息
     */
    public void getInfo() {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new GetNotifySettingApi());
        ((ApiRequest) request).request(new ResponseCallback<ResponseData<PrivacyConfigEntity>>() {
            @Override
            public void onSucceed(ResponseData<PrivacyConfigEntity> data) {
                if (view != null) {
                    // The payload is passed on as is, without a null check.
                    view.showPrivacyConfig(data.getData());
                }
            }
        });
    }

    /**
     * 设置我的隐私设置信息
     *
     * @param key key
     * @param value value
     */
    public void set(final String key, final int value) {
        RequestBuilder requestFor = RequestFactory.requestFor(this);
        ModifySettingApi api = new ModifySettingApi().setKey(key).setValue(value);
        requestFor.setApi(api);
        ((ApiRequest) requestFor).request(new ResponseCallback<ResponseData>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // No local state was changed before the request, so a failure only needs the
                // toast.
                ToastUtils.show("设置失败");
            }

            @Override
            public void onSucceed(ResponseData data) {
                // The cache is looked up from the session when the response arrives, not when the
                // request is sent.
                if (key.equals("videoPlayOnWifi")) {
                    AppConfigCache cache = SessionUtils.getConfig().getAppConfigCache();
                    // A new config is created when none is cached, so the value has somewhere to
                    // go. Its other fields keep their defaults.
                    if(cache.privacyConfig == null) cache.privacyConfig = new PrivacyConfigEntity();
                    cache.privacyConfig.setVideoPlayOnWifi(value);
                }
            }
        });
    }
}
