/*
 * Presenter for the post-registration guide page; it is bound to a PageView and adds nothing to
 * BasePresenter.
 */
package com.pelrotia.zhiqiu.business.login.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;

public class GuideAfterRegisterPresenter extends BasePresenter<PageView> {
}
