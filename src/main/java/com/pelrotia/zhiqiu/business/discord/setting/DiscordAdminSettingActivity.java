/*
 * Hosts the admin settings screen. launch puts the discord id into a bundle. When the base
 * settings activity asks for its first fragment, the id is read back from the intent and passed to
 * an AdminSettingsFragment together with the title bar from the binding. The title comes from a
 * string resource, and the list, refresh, loading and click callbacks that the base class requires
 * are left empty.
 */
package com.pelrotia.zhiqiu.business.discord.setting;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.DiscordSettingPresenter;
import com.pelrotia.zhiqiu.business.setting.activity.BaseSettingsActivity;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.databinding2.FrameTitleBarBinding;
import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;

public class DiscordAdminSettingActivity extends BaseSettingsActivity<DiscordSettingPresenter, FrameTitleBarBinding> {
    /**
     * Extra key written by launch and read by firstFragment, so both sides must use this same
     * constant.
     */
    public static final String KEY_DISCORD_ID = "key_discord_id";


    /**
     * Starts the activity from the application context, so the caller needs no activity reference.
     * A null discordId is stored as is and reaches the fragment as null.
     */
    public static void launch(String discordId){
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DISCORD_ID, discordId);
        ViewUtils.internalStarter(ViewUtils.appContext, bundle, DiscordAdminSettingActivity.class, new int[0]);
    }

    @Override
    public Fragment firstFragment() {
        // getStringExtra returns null when the activity was started without this key, so the
        // fragment can receive a null id.
        String discordId = getIntent().getStringExtra(KEY_DISCORD_ID);
        return new AdminSettingsFragment(getTitleBar(), discordId);
    }

    @Override
    public TitleBar getTitleBar() {
        return binding.titleBar;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.discord_admin);
    }

    @Override
    public void dismissLoadingDialog(long delay) {

    }

    @Override
    public TextBlockItem getEmptyModel() {
        // The empty state reuses the shared no-more model built for this screen.
        return PageStateHelper.createNoMoreModel(this);
    }

    @Override
    public void onFloatingButtonClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void setCanLoadMore(boolean result) {

    }

    @Override
    public void stopRefresh() {

    }
}
