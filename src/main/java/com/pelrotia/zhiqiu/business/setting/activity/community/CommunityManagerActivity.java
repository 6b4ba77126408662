/*
 * Hosts the community management settings fragment and keeps the community being edited in static
 * fields shared with the cover and introduction screens. `launchWithCommunity` stores the live
 * object plus a JSON deep copy taken at launch. When the screen finishes, the two are compared,
 * and a refresh event is posted if the child screens changed anything.
 */
package com.pelrotia.zhiqiu.business.setting.activity.community;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.setting.activity.BaseSettingsActivity;
import com.pelrotia.zhiqiu.business.setting.fragment.community.CommunityManagerSettingsFragment;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingMainPagePresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.ui.util.ViewUtils;
import app.databinding2.FrameTitleBarBinding;
import app.json.GsonUtils;

public class CommunityManagerActivity extends BaseSettingsActivity<SettingMainPagePresenter, FrameTitleBarBinding> {

    /**
     * Snapshot taken at launch. Only compared against, never edited.
     */
    public static ItemCommunityDataEntity originalCommunity;
    /**
     * Live object that child screens read and change directly.
     */
    public static ItemCommunityDataEntity currentCommunity;

    public static void launchWithCommunity(ItemCommunityDataEntity community) {
        // A null community is ignored, so both fields keep their previous values and nothing is
        // launched.
        if (community == null) {
            return;
        }
        currentCommunity = community;
        // The Gson round trip gives an independent copy, so later edits to `currentCommunity` do
        // not reach the snapshot.
        originalCommunity = GsonUtils.fromJson(GsonUtils.toJson(community), ItemCommunityDataEntity.class);
        ViewUtils.startActivityNoExtras(CommunityManagerActivity.class);
    }

    @Override
    public void finishBefore() {
        super.finishBefore();
        // Relies on `ItemCommunityDataEntity.equals`. If no edit succeeded, no refresh is posted.
        if (!currentCommunity.equals(originalCommunity)) {
            DetailActivity.postRefreshEvent();
        }
    }

    @Override
    public Fragment firstFragment() {
        return new CommunityManagerSettingsFragment();
    }

    @Override
    public TitleBar getTitleBar() {
        return binding.titleBar;
    }

    @Override
    public String getTitleString() {
        return getString(2131886736);
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onFloatingButtonClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }
}
