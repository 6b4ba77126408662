/*
 * Adds nothing to BasePresenter beyond fixing the view type to PageView.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;

public class IMOperatePresenter extends BasePresenter<PageView> {
}
