package com.pelrotia.zhiqiu.business.setting.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;

/**
 * 类描述: 隐私状态
 * com.pelrotia.zhiqiu.business.setting.mvp.presenter.CommunityPrivacyStatusPresenter
 */
public class CommunityPrivacyStatusPresenter extends BasePresenter<PageView> {
}
