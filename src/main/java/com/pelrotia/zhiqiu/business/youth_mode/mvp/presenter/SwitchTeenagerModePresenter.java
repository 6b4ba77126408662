package com.pelrotia.zhiqiu.business.youth_mode.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.teen.view.TeenagerModeView;

/**
 * 功能描述 : 青少年模式开关的 Presenter
 */
public class SwitchTeenagerModePresenter extends BasePresenter<TeenagerModeView> {
}
