package com.pelrotia.zhiqiu.business.setting.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.setting.community.view.PrivacyConfigView;

/**
 * 类描述: 设置 - 设置密码
 * com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingPasswordPagePresenter
 */
public class SettingPasswordPagePresenter extends BasePresenter<PrivacyConfigView> {
}
