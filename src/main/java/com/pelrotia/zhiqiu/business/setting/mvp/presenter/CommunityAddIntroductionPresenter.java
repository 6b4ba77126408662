package com.pelrotia.zhiqiu.business.setting.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;

/**
 * 类描述: 圈简介
 * com.pelrotia.zhiqiu.business.setting.mvp.presenter.CommunityAddIntroductionPresenter
 */
public class CommunityAddIntroductionPresenter extends BasePresenter<PageView> {
}
