/*
 * Binds the base presenter to a PageView and adds no behaviour.
 */
package com.pelrotia.zhiqiu.common.preview.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;

public class SimplePhotoPreviewPresenter extends BasePresenter<PageView> {
}
