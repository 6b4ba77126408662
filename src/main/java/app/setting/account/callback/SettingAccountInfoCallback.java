/*
 * Handles the response to a third-party bind request: it keeps the presenter and the channel being
 * bound, and on success tells the presenter's view, treated as an AccountInfoView, that this
 * channel is now bound.
 */
package app.setting.account.callback;

import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingAccountInfoPagePresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.setting.community.view.AccountInfoView;
import app.net.config.callback.ResponseCallback;
import app.client.core.share.ShareChannel;

public class SettingAccountInfoCallback extends ResponseCallback {

    public final SettingAccountInfoPagePresenter presenter;

    public final ShareChannel thirdPartyType;

    public SettingAccountInfoCallback(SettingAccountInfoPagePresenter presenter, boolean needLoading, ShareChannel thirdPartyType) {
        super(needLoading);
        this.presenter = presenter;
        this.thirdPartyType = thirdPartyType;
    }

    @Override
    public void onSucceed(Object data) {
        ResponseData responseData = (ResponseData) data;

        // When the presenter holds no view the success is dropped; the cast assumes any view it
        // holds implements AccountInfoView.
        if (presenter.view != null) {
            ((AccountInfoView)presenter.view).onThirdPartyBind(thirdPartyType);
        }
    }
}
