package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.search.view.SearchBaseView;

/**
 * Presenter of the notes tab host. The tab has no list of its own: each HOT/NEW sub tab loads
 * through its SearchNotesSubPresenter.
 */
public class SearchNotesPresenter extends BasePresenter<SearchBaseView> {
}
