/*
 * Sends the teenager-mode requests for the password screen. switchYouthModel builds a switch
 * request tied to this presenter and, on success, tells the attached view to refresh.
 * notifyServerPasswordForget sends the forget-password request tied to ViewUtils.lifecycleOwner
 * and does nothing with the response.
 */
package com.pelrotia.zhiqiu.business.youth_mode.mvp.presenter;

import com.pelrotia.zhiqiu.business.youth_mode.api.YouthModeForgetPasswordApi;
import com.pelrotia.zhiqiu.business.youth_mode.api.YouthModeSwitchApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.list.presenter.BasePresenter;
import app.teen.view.TeenagerModeView;
import app.net.config.RequestFactory;
import app.net.config.request.DefaultRequestBuilder;
import app.net.config.request.RequestBuilder;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;

/**
 * 功能描述 : 青少年模式密码设置
 */
public class TeenagerModePasswordSettingPresenter extends BasePresenter<TeenagerModeView> {

    public void notifyServerPasswordForget() {
        // This request is bound to the shared ViewUtils lifecycle owner, not to this presenter
        // like the switch request.
        RequestBuilder builder = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        builder.api(new YouthModeForgetPasswordApi());
        ((DefaultRequestBuilder) builder).request(new ResponseCallback() {
            @Override public void onSucceed(Object result) {
                ResponseData data = (ResponseData) result;

            }
        });
    }

    public void switchYouthModel(boolean toOpen, String adoPassword) {
        RequestBuilder builder = RequestFactory.requestFor(this);
        // The activity always passes true here, so from that screen this always asks to open
        // teenager mode with the typed code.
        builder.api(new YouthModeSwitchApi(toOpen, adoPassword));
        ((DefaultRequestBuilder) builder).request(new ResponseCallback(true) {
            @Override public void onSucceed(Object result) {
                ResponseData data = (ResponseData) result;
                // The view can be detached before the response arrives, so refresh is only called
                // while one is attached.
                if (view != null) {
                    view.refresh();
                }
            }

            @Override public void onFail(Exception e) {
                // Failure only defers to the base callback; the view is not told, so the screen
                // stays open.
                super.onFail(e);
            }
        });
    }
}
