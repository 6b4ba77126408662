package com.pelrotia.zhiqiu.business.setting.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.setting.community.view.PositionView;

/**
 * 类描述: 设置,背景墙
 * com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingBackgroundPagePresenter
 */
public class SettingBackgroundPagePresenter extends BasePresenter<PositionView> {
}
