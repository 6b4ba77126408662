/*
 * Presenter for the permission request page; it is bound to a PermissionReqView and adds nothing
 * to BasePresenter.
 */
package com.pelrotia.zhiqiu.business.login.mvp.presenter;

import app.list.presenter.BasePresenter;
import module.client.core.framework.mvp.PermissionReqView;

public class PermissionReqPresenter extends BasePresenter<PermissionReqView> {
}
