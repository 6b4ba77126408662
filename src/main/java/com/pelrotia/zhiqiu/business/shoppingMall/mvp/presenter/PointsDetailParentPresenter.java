package com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter;

import app.list.presenter.BasePresenter;

/**
 * Declares no members; all behaviour comes from BasePresenter.
 */
public class PointsDetailParentPresenter extends BasePresenter<Object> {
}
