/*
 * Main community management preference page, read entirely from the static
 * CommunityManagerActivity.currentCommunity. onCreate binds the join request count and join
 * question from that cached object. It hides the three join-related rows unless the community is
 * private. It then reloads the detail through a new CommunityDetailPagePresenter and rebinds only
 * the request count. Clicks on known keys launch the cover, introduction, content description or
 * records screens, or open the question dialog; every click also reaches the base handler.
 */
package com.pelrotia.zhiqiu.business.setting.fragment.community;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.CommunityDetailPagePresenter;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.business.setting.activity.community.CommunityAddCoverActivity;
import com.pelrotia.zhiqiu.business.setting.activity.community.CommunityAddIntroductionActivity;
import com.pelrotia.zhiqiu.business.setting.activity.community.CommunityManagerActivity;
import com.pelrotia.zhiqiu.business.setting.dialog.SetInviteQuestionDialog;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingMainPagePresenter;
import com.pelrotia.zhiqiu.common.simplepage.activity.ManageRecordsActivity;

import app.ui.util.ViewUtils;

public class CommunityManagerSettingsFragment extends CommunityBaseFragment<SettingMainPagePresenter> {

    @Override
    public int getResId() {
        return R.xml.setting_community_manager;
    }

    @Override
    public int titleId() {
        return R.string.title_community_manager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cached count text is shown first, so the row is not blank while the fresh detail
        // loads.
        bind("add_request", CommunityManagerActivity.currentCommunity.getJoinApplicationCountText(), "");
        bind("add_question", CommunityManagerActivity.currentCommunity.getJoinQuestion(), ViewUtils.getString(R.string.str_no_question));

        // One isPrivate value drives all three rows, so they always show or hide together.
        setVisible("add_request_tip", CommunityManagerActivity.currentCommunity.isPrivate());
        setVisible("add_request", CommunityManagerActivity.currentCommunity.isPrivate());
        setVisible("add_question", CommunityManagerActivity.currentCommunity.isPrivate());

        // Only the loaded entity's count text is used; the cached community object is not replaced
        // by the loaded entity.
        CommunityDetailPagePresenter communityDetailPresenter = new CommunityDetailPagePresenter();
        communityDetailPresenter.loadDetailInfo(CommunityManagerActivity.currentCommunity.getId(), "", entity -> {
            bind("add_request", entity.getJoinApplicationCountText(), "");
        });
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        // A switch on a null String throws, so every preference clicked here needs a key.
        switch (key) {
            case "add_cover":
                CommunityAddCoverActivity.launch();
                break;
            case "edit_information":
                CommunityAddIntroductionActivity.launch();
                break;
            case "content_manage_desc":
                SearchActivity.openCommunityContentDesc();
                break;
            case "manage_records":
                ManageRecordsActivity.launch();
                break;
            case "add_question":
                SetInviteQuestionDialog dialog = new SetInviteQuestionDialog();
                dialog.question = CommunityManagerActivity.currentCommunity.getJoinQuestion();
                dialog.listener = question -> {
                    CommunityManagerActivity.currentCommunity.setJoinQuestion(question);

                    // Rebinds from the community after the setter, so the row shows what the
                    // community now holds, with the no-question text as fallback.
                    bind("add_question", CommunityManagerActivity.currentCommunity.getJoinQuestion(), ViewUtils.getString(R.string.str_no_question));
                };
                FragmentManager supportFragmentManager = getCurrentActivity().getSupportFragmentManager();
                dialog.show(supportFragmentManager, "add_question");
                VdsAgent.showDialogFragment(dialog, supportFragmentManager, "add_question");
                break;
        }
        // Reached for every key after the switch, including the ones handled above.
        return super.onPreferenceTreeClick(preference);
    }
}
