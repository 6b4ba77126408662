/*
 * Presenter with no behaviour of its own, used as the presenter type of EmptyFragment.
 */
package com.pelrotia.zhiqiu.common.ui;

import app.list.presenter.BasePresenter;

public class EmptyPresenter extends BasePresenter {
}
