/*
 * Drives the account-binding settings screen. getAccountInfo loads the binding info into the view.
 * bindThirdSdk sends a bind request built by the caller and tells the view the api's sdk type on
 * success. unBindThirdSdk first shows a confirmation dialog and sends the unbind request only when
 * the user confirms; SettingAccountInfoCallback handles the result. The response handlers check
 * the view for null, because responses can arrive after it has detached.
 */
package com.pelrotia.zhiqiu.business.setting.mvp.presenter;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.api.BindThirdSDKApi;
import com.pelrotia.zhiqiu.business.setting.api.GetAccountBindingInfoApi;
import com.pelrotia.zhiqiu.business.setting.api.UnBindThirdSDKApi;
import com.pelrotia.zhiqiu.business.setting.entity.AccountInfoEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.list.presenter.BasePresenter;
import app.setting.account.callback.SettingAccountInfoCallback;
import app.setting.community.view.AccountInfoView;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.client.core.share.ShareChannel;

/**
 * 类描述: 设置 - 账号管理 Presenter
 *
 */
public class SettingAccountInfoPagePresenter extends BasePresenter<AccountInfoView> {

    /**
     * 获取账号绑定信息
     */
    public void getAccountInfo() {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new GetAccountBindingInfoApi());
        ((ApiRequest) request).request(new ResponseCallback<ResponseData<AccountInfoEntity>>(true) {

            @Override
            public void onSucceed(ResponseData<AccountInfoEntity> data) {
                if (view != null)
                    view.showAccountInfo(data.getData());
            }
        });
    }

    /**
     * 绑定第三方平台账号
     */
    public void bindThirdSdk(BindThirdSDKApi api) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(api);
        ((ApiRequest) request).request(new ResponseCallback<ResponseData>(true) {
            @Override
            public void onSucceed(ResponseData data) {
                // Success is reported through onThirdPartyUnbind, with the type taken from the
                // same api object that was sent.
                if (view != null)
                    view.onThirdPartyUnbind(api.getSdkType());
            }
        });
    }

    /**
     * 解绑第三方登录账号
     */
    public void unBindThirdSdk(ShareChannel channel) {
        // view is dereferenced here without a check, so this must only be called while the view is
        // attached.
        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(view.getCurrentActivity(),
                BasicAlertDialog.DialogStyle.NORMAL);
        // Not cancelable, so back press and outside touches do not dismiss it. Only the buttons
        // close it.
        builder.cancelable = false;
        builder.setMessage(R.string.dialogTitleTip);
        builder.messageTextSize = 13;
        // setNegativeText returns the builder used for the remaining setup.
        BasicAlertDialog.AlertBuilder confirmBuilder = builder.setNegativeText(R.string.cancel);
        confirmBuilder.setPositiveText(R.string.dialogConfirm);
        // The unbind request runs only on confirm, after the dialog is dismissed. Cancel sends
        // nothing.
        confirmBuilder.positiveListener = (dialog, which) -> {
            dialog.dismiss();
            RequestBuilder request = RequestFactory.requestFor(this);
            request.setApi(new UnBindThirdSDKApi(channel));
            ((ApiRequest) request).request(new SettingAccountInfoCallback(this, true, channel));
        };
        // The title names the channel by its display text.
        confirmBuilder.title = ViewUtils.formatString(R.string.thirdPartyLoginServerTipInfo, channel.getChannelText());
        confirmBuilder.showDialog();
    }
}
