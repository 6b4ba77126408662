/*
 * Presenter with no members of its own; everything comes from BasePresenter, typed to a
 * PositionView.
 */
package com.pelrotia.zhiqiu.business.talkie.mvp;

import app.list.presenter.BasePresenter;
import app.setting.community.view.PositionView;

public class TalkiePresenter extends BasePresenter<PositionView> {
}
