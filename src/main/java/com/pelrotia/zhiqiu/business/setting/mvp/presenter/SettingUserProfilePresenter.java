/*
 * Sends profile changes to the server and reports the outcome through the view's onSuccess or
 * onFail. Both overloads build a ModifyUserProfileApi and use identical callbacks. One sets a key
 * with a string value; the other sets only the key. Each handler skips the view if it has already
 * detached.
 */
package com.pelrotia.zhiqiu.business.setting.mvp.presenter;

import com.pelrotia.zhiqiu.business.setting.api.ModifyUserProfileApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.list.presenter.BasePresenter;
import app.setting.community.view.ThirdPartyAuthView;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;

/**
 * 类描述: 设置 - 个人资料
 * com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingUserProfilePresenter
 */
public class SettingUserProfilePresenter extends BasePresenter<ThirdPartyAuthView> {

    /**
     * 修改我的个人资料设置信息
     *
     * @param key   key
     * @param value value
     */
    public void set(final String key, final String value) {
        RequestBuilder requestFor = RequestFactory.requestFor(this);
        // Key and value are set together through the chained set call.
        ModifyUserProfileApi api = new ModifyUserProfileApi().set(key, value);
        requestFor.setApi(api);
        ((ApiRequest) requestFor).request(new ResponseCallback<ResponseData>(true) {
            @Override
            public void onFail(Exception e) {
                // The base failure handling runs first, then the view is told.
                super.onFail(e);
                if (view == null) return;
                view.onFail();
            }

            @Override
            public void onSucceed(ResponseData data) {
                if (view != null) view.onSuccess();
            }
        });
    }

    /**
     * 修改我的个人资料-state设置信息
     *
     * @param key   key
     */
    public void set(final String key) {
        RequestBuilder requestFor = RequestFactory.requestFor(this);
        // Only the key is sent; no value is set on the api.
        ModifyUserProfileApi api = new ModifyUserProfileApi().setKey(key);
        requestFor.setApi(api);
        ((ApiRequest) requestFor).request(new ResponseCallback<ResponseData>(true) {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (view == null) return;
                view.onFail();
            }

            @Override
            public void onSucceed(ResponseData data) {
                // The view is told only if it is still attached.
                if (view != null) view.onSuccess();
            }
        });
    }
}
