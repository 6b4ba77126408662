/*
 * Fetches the basic profile for the view's uid and passes the SimpleUserInfo from the response to
 * the view's showUserInfo. No onFail is overridden here, so a failed request does not call back
 * into the view.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import com.pelrotia.zhiqiu.business.home.api.UserProfilePageApi;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import ui.profile.UserInfoView;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.list.presenter.BasePresenter;

public class UserProfilePagePresenter extends BasePresenter<UserInfoView> {
    public void loadBasicData() {
        if (view == null) {
            return;
        }
        String uid = view.getUid();
        ((ApiRequest) RequestFactory.requestFor(this).withApi(new UserProfilePageApi(uid)))
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSucceed(Object response) {
                        ResponseData<SimpleUserInfo> data = (ResponseData<SimpleUserInfo>) response;
                        // The view is checked again because it can be detached while the request
                        // is still in flight.
                        if (view != null) {
                            SimpleUserInfo userInfo = data.getData();
                            view.showUserInfo(userInfo);
                        }
                    }
                });
    }
}
