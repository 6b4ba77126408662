/*
 * Root settings screen. It keeps the base class's default frame_title_bar layout, starts with
 * SettingMainFragment and titles itself with settings_name. Nested preference screens are pushed
 * and titled by the base class.
 */
package com.pelrotia.zhiqiu.business.setting.activity;

import androidx.fragment.app.Fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.fragment.SettingMainFragment;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingMainPagePresenter;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.ui.util.ViewUtils;
import app.databinding2.FrameTitleBarBinding;

public class SettingsActivity extends BaseSettingsActivity<SettingMainPagePresenter, FrameTitleBarBinding> {

    @Override
    public Fragment firstFragment() {
        return new SettingMainFragment();
    }

    @Override
    public TitleBar getTitleBar() {
        return this.binding.titleBar;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.settings_name);
    }

    public static void launch() {
        // Starts the screen with no extras, so onCreate always finds the same base title and first
        // fragment.
        ViewUtils.startActivityNoExtras(SettingsActivity.class);
    }
}
