/*
 * Presenter for a page view, with no behaviour beyond its base.
 */
package com.pelrotia.zhiqiu.business.study_room.mvp.presenter;

import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;

public class StudyRoomCreatePresenter extends BasePresenter<PageView> {
}
