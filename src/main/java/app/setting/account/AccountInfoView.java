/*
 * Page view contract with one extra callback, through which a presenter hands over the account
 * entity for display.
 */
package app.setting.account;

import com.pelrotia.zhiqiu.business.setting.entity.AccountInfoEntity;

import app.list.presenter.PageView;

public interface AccountInfoView extends PageView {

    /**
     * 展示账号基本信息
     */
    void showAccountInfo(AccountInfoEntity info);
}
