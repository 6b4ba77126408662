/*
 * getCurrentActivity returns the attached view's activity, or ViewUtils' top activity when no view
 * is attached.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import androidx.fragment.app.FragmentActivity;

import app.ui.util.ViewUtils;
import ui.profile.ActivityView;
import app.list.presenter.BasePresenter;

public class ItemFeedStylePresenter<View extends ActivityView> extends BasePresenter<View> {
    public FragmentActivity getCurrentActivity(){
        if(view == null) {
            return ViewUtils.getTopActivity();
        }
        return view.getCurrentActivity();
    }
}
