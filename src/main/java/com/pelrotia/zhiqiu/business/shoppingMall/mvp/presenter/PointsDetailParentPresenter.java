/*
 * A presenter for a PageView that adds nothing to its base class.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;

public class PointsDetailParentPresenter extends BasePresenter<PageView> {
}
