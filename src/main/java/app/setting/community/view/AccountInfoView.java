/*
 * Page view contract for showing account details and reacting to third-party binding or unbinding,
 * identified by ShareChannel.
 */
package app.setting.community.view;

import com.pelrotia.zhiqiu.business.setting.entity.AccountInfoEntity;

import app.list.presenter.PageView;
import app.client.core.share.ShareChannel;

public interface AccountInfoView extends PageView {

    void showAccountInfo(AccountInfoEntity entity);

    void onThirdPartyBind(ShareChannel thirdPartyType);

    void onThirdPartyUnbind(ShareChannel thirdPartyType);
}
