/*
 * Fetches the account binding info from the server and hands the returned entity to the attached
 * AccountInfoView. One call to getAccountInfo builds and sends the request, and the result arrives
 * later in the callback.
 */
package com.pelrotia.zhiqiu.business.invitation.mvp.presenter;

import com.pelrotia.zhiqiu.business.setting.api.GetAccountBindingInfoApi;
import com.pelrotia.zhiqiu.business.setting.entity.AccountInfoEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.list.presenter.BasePresenter;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.setting.account.AccountInfoView;

public class InvitationPresenter extends BasePresenter<AccountInfoView> {

    public void getAccountInfo() {
        ApiRequest manager = RequestFactory.requestFor(this);
        manager.api(new GetAccountBindingInfoApi());
        ((RequestBuilder) manager).request(new ResponseCallback(true) {
            @Override
            public void onSucceed(Object result) {
                // The callback delivers an untyped result, so it is cast to the response wrapper
                // whose getData is shown. The view is checked first because it may be null by the
                // time the reply arrives.
                ResponseData<AccountInfoEntity> data = (ResponseData<AccountInfoEntity>) result;
                if (view != null)
                    view.showAccountInfo(data.getData());
            }

        });
    }
}
