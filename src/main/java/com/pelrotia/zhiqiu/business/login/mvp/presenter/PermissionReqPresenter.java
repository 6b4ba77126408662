package com.pelrotia.zhiqiu.business.login.mvp.presenter;

import app.list.presenter.BasePresenter;

/**
 * Holds no behaviour of its own beyond BasePresenter.
 */
public class PermissionReqPresenter extends BasePresenter<Object> {
}
