/*
 * Presenter for the account-deletion settings page; it attaches a ThirdPartyAuthView through
 * BasePresenter and exposes a logout method.
 */
package com.pelrotia.zhiqiu.business.setting.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.setting.community.view.ThirdPartyAuthView;

/**
 * 类描述: 设置 - 注销账号
 * com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingLogoutPresenter
 */
public class SettingLogoutPresenter extends BasePresenter<ThirdPartyAuthView> {

    public void logout() {
    }

}
