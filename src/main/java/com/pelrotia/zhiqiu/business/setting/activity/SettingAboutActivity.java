/*
 * About screen. It shows SettingAboutFragment in the base settings frame, with the base title
 * taken from setting_about. Under it is a hint line with the app's version name and version code.
 */
package com.pelrotia.zhiqiu.business.setting.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.fragment.SettingAboutFragment;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingMainPagePresenter;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.ui.util.ViewUtils;
import app.databinding2.TitleContentBinding;

import java.util.Locale;

public class SettingAboutActivity extends BaseSettingsActivity<SettingMainPagePresenter, TitleContentBinding> {
    @Override
    public Fragment firstFragment() {
        return new SettingAboutFragment();
    }

    @Override
    public TitleBar getTitleBar() {
        return this.binding.titleBar;
    }

    @Override
    public String getTitleString() {
        return ViewUtils.getStringById(R.string.setting_about);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, version name 2.3.1 with code 45 gives "v2.3.1-45". A fixed locale keeps the
        // formatting of the number independent of the device's locale.
        binding.hintText.setText(String.format(Locale.CHINA,"v%s-%d", ViewUtils.getVersionName(),ViewUtils.getVersionCode()));
    }

    @Override
    public int getLayoutId() {
        // This layout must hold settings_container and titleBar for the base class, as well as
        // hintText.
        return R.layout.activity_title_linear;
    }

    public static void launch() {
        ViewUtils.startActivityNoExtras(SettingAboutActivity.class);
    }
}
