package com.pelrotia.zhiqiu.business.setting.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;

/**
 * 类描述: 导航栏背景
 * com.pelrotia.zhiqiu.business.setting.mvp.presenter.CommunityNavigationBarPresenter
 */
public class CommunityNavigationBarPresenter extends BasePresenter<PageView> {
}
