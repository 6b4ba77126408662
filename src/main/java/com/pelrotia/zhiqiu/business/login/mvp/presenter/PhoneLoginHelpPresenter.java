/*
 * Requests a voice verification code for a phone number and sends the session's device id with it.
 * On success, the attached view is refreshed.
 */
package com.pelrotia.zhiqiu.business.login.mvp.presenter;

import com.pelrotia.zhiqiu.business.login.api.ObtainVoiceVerifyCodeApi;
import com.pelrotia.zhiqiu.common.entity.CommonEmptyEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.misc.SessionUtils;
import app.list.presenter.BasePresenter;
import app.login.view.ActionView;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;

public class PhoneLoginHelpPresenter extends BasePresenter<ActionView> {

    /**
     * The country code is sent exactly as given. Failures get ResponseCallback's default handling,
     * since only onSucceed is overridden.
     */
    public void requestVoiceVerifyCode(String countryCode, String mobile) {
        RequestFactory
                .<CommonEmptyEntity>requestFor(this)
                .setApi(new ObtainVoiceVerifyCodeApi()
                        .setCountryCode(countryCode)
                        .setDeviceId(SessionUtils.getUuid())
                        .setMobile(mobile)
                )
                .execute(new ResponseCallback(true){

                    @Override
                    public void onSucceed(Object data) {
                        final ResponseData<CommonEmptyEntity> entity = (ResponseData<CommonEmptyEntity>) data;
                        // If the view is gone when the response arrives, nothing happens.
                        if (null != view) {
                            view.refresh();
                        }
                    }
                });
    }
}
