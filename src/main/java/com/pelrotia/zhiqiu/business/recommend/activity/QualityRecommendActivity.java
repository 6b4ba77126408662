/*
 * Settings-style screen that hosts the quality recommendation list. It gives BaseSettingsActivity
 * its title bar, title text and layout, and a QualityRecommendFragment as the first fragment to
 * show.
 */
package com.pelrotia.zhiqiu.business.recommend.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.recommend.fragment.QualityRecommendFragment;
import com.pelrotia.zhiqiu.business.recommend.mvp.presenter.QualityRecommendPresenter;
import com.pelrotia.zhiqiu.business.setting.activity.BaseSettingsActivity;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.ui.util.ViewUtils;
import app.databinding2.TitleBarFrameBinding;

public class QualityRecommendActivity extends BaseSettingsActivity<QualityRecommendPresenter, TitleBarFrameBinding> {

    public static void launch() {
        ViewUtils.startActivity(QualityRecommendActivity.class);
    }

    @Override
    public TitleBar getTitleBar() {
        return binding.titleBar;
    }

    @Override
    public String getTitleString() {
        // The title text comes from a string resource looked up by its numeric id.
        return ViewUtils.getString(2131887115);
    }

    @Override
    public int getLayoutId() {
        return R.layout.quality_recommend_activity;
    }

    @Override
    public Fragment firstFragment() {
        // Each call builds a new fragment instance rather than reusing one.
        return new QualityRecommendFragment();
    }

    @Override
    public void onFloatingButtonClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }
}
