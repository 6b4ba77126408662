/*
 * Screen that plugs a ProfileEmoFragment, the talkie_activity layout and a fixed "TALKIE" title
 * into the BaseSettingsActivity template. It keeps no state of its own.
 */
package com.pelrotia.zhiqiu.business.talkie;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileEmoFragment;
import com.pelrotia.zhiqiu.business.setting.activity.BaseSettingsActivity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingMainPagePresenter;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.databinding2.FrameTitleBinding;
import app.ui.util.ViewUtils;

public class TalkieActivity extends BaseSettingsActivity<SettingMainPagePresenter, FrameTitleBinding> {

    /**
     * Static entry point that starts the activity by class through ViewUtils, so callers pass no
     * Context or Intent.
     */
    public static void launch() {
        ViewUtils.startActivity(TalkieActivity.class);
    }

    @Override
    public Fragment firstFragment() {
        // Builds a new fragment on every call rather than returning a cached one.
        return new ProfileEmoFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.talkie_activity;
    }

    @Override
    public TitleBar getTitleBar() {
        // Reads the title bar from the base class's binding field, so that binding must already be
        // set when this is called.
        return binding.titleBar;
    }

    @Override
    public String getTitleString() {
        return "TALKIE";
    }

    /**
     * The floating-button, right and title click handlers are empty, so those taps do nothing on
     * this screen.
     */
    @Override
    public void onFloatingButtonClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }
}
