/*
 * Adds nothing to BasePresenter beyond fixing its view type to CodedItem.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import app.feed.detail.contract.CodedItem;
import app.list.presenter.BasePresenter;

public class SelectNavigationPresenter extends BasePresenter<CodedItem> {

}
