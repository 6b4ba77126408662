/*
 * Preference page for viewing and changing the join question of
 * CommunityManagerActivity.currentCommunity. onCreate fills the single invite_question row from
 * the stored question. Tapping that row opens SetInviteQuestionDialog seeded with the current
 * question. The dialog's listener writes the new question back into the shared community and
 * refreshes the row. updateQuestionPreference is the one place that turns a question into row
 * text.
 */
package com.pelrotia.zhiqiu.business.setting.fragment.community;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.activity.community.CommunityManagerActivity;
import com.pelrotia.zhiqiu.business.setting.dialog.SetInviteQuestionDialog;
import com.pelrotia.zhiqiu.business.setting.fragment.BasePreferenceFragment;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingMainPagePresenter;

import app.ui.util.ViewUtils;

public class CommunityInviteQuestionFragment extends BasePreferenceFragment<SettingMainPagePresenter> {

    @Override
    public int getResId() {
        return R.xml.setting_square_invite_question;
    }

    @Override
    public int titleId() {
        return R.string.title_community_invite_question;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the row before any click can happen, so an empty question shows the placeholder
        // title from the start.
        updateQuestionPreference(CommunityManagerActivity.currentCommunity.getJoinQuestion());
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if ("invite_question".equals(preference.getKey())) {
            SetInviteQuestionDialog dialog = new SetInviteQuestionDialog();
            dialog.question = CommunityManagerActivity.currentCommunity.getJoinQuestion();
            // Runs when the dialog reports a question; this listener only updates the in-memory
            // community object and then the row.
            dialog.listener = question -> {
                CommunityManagerActivity.currentCommunity.setJoinQuestion(question);
                updateQuestionPreference(question);
            };
            FragmentManager supportFragmentManager = getCurrentActivity().getSupportFragmentManager();
            dialog.show(supportFragmentManager, "invite_question");
            VdsAgent.showDialogFragment(dialog, supportFragmentManager, "invite_question");
        }
        // The base handler still runs for every key, including invite_question after the dialog is
        // shown.
        return super.onPreferenceTreeClick(preference);
    }

    public final void updateQuestionPreference(String question) {
        // TextUtils.isEmpty treats null and "" alike: either shows the invite question title,
        // otherwise the question itself is the title. bind gets the manager text when empty, else
        // the modify text, with the manager text as its third argument.
        setTitlePreference("invite_question", TextUtils.isEmpty(question) ? ViewUtils.getString(R.string.title_invite_question) : question);
        bind("invite_question", TextUtils.isEmpty(question) ? ViewUtils.getString(R.string.title_community_manager) : ViewUtils.getString(R.string.str_modify), ViewUtils.getString(R.string.title_community_manager));
    }
}
