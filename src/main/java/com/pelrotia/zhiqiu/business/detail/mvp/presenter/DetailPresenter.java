package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;

/**
 * Page presenter that adds nothing to BasePresenter for a PageView.
 */
public class DetailPresenter extends BasePresenter<PageView> {
}
