/*
 * Declares an empty cover-editing page presenter that inherits everything from BasePresenter.
 */
package com.pelrotia.zhiqiu.business.crop.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;

public class CoverEditorPresenter extends BasePresenter<PageView> {

}
