/*
 * A full-height bottom sheet for editing a community's join question, with an "n/100" counter
 * under the edit field. Unlike the sibling dialogs, confirm skips the presenter. It calls
 * AppUtils.updateCommunity for CommunityManagerActivity.currentCommunity with the field name
 * "joinQuestion". The anonymous ResponseCallback closes the sheet on both failure and success, and
 * only the success path notifies the listener. For that reason, the presenter-side onSuccess has
 * nothing to do.
 */
package com.pelrotia.zhiqiu.business.setting.dialog;

import android.text.Editable;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.business.setting.activity.community.CommunityManagerActivity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingUserProfilePresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.util.AppUtils;
import app.core.SingleCallback;
import app.databinding2.EditTitleBarBinding;
import app.net.config.callback.ResponseCallback;
import app.setting.community.view.ThirdPartyAuthView;
import app.setting.community.view.ViewHolderHelper;
import app.ui.dialog.titlebar.TitleBarActions;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.input.TextChangeWatcher;
import app.ui.util.ViewUtils;

import java.text.MessageFormat;

public class SetInviteQuestionDialog extends BaseFullBottomSheetFragment<SettingUserProfilePresenter, EditTitleBarBinding> implements ThirdPartyAuthView, TitleBarListener {

    public SingleCallback<String> listener;
    /**
     * The current question. initView takes its length, so the caller must set it before the view
     * is built.
     */
    public String question;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_set_invite_question;
    }

    @Override
    public int getPeekHeight() {
        return ViewUtils.getScreenHeight() - ViewUtils.dpToPx(60.0F);
    }

    @Override
    public void initView() {
        super.initView();

        binding.editText.setText(question);
        // The counter is filled here because the watcher below is attached only after setText.
        binding.textView.setText(MessageFormat.format("{0}/100", question.length()));

        binding.editText.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.textView.setText(MessageFormat.format("{0}/100", s.length()));
            }
        });

        binding.titleBar.setTitleBarListener(this);
        binding.editText.setEnabled(true);
    }

    @Override
    public void onLeftClick(View view) {
        this.hide();
    }

    @Override
    public void onRightClick(View view) {
        // The field is disabled during the request so that the text reported on success equals the
        // text that was sent.
        binding.editText.setEnabled(false);

        // currentCommunity is a static field on the activity, so it must already hold the
        // community being edited when confirm is tapped.
        AppUtils.updateCommunity(CommunityManagerActivity.currentCommunity.getId(), "joinQuestion",
                binding.editText.getText().toString(),
                new ResponseCallback<ResponseData>(true) {
                    @Override
                    public void onFail(Exception e) {
                        // Base failure handling runs first. The sheet then closes without calling
                        // the listener.
                        super.onFail(e);
                        SetInviteQuestionDialog.this.hide();
                    }

                    @Override
                    public void onSucceed(ResponseData data) {
                        // The listener receives the question as sent, before the sheet closes.
                        if (listener != null) {
                            listener.accept(binding.editText.getText().toString());
                        }
                        SetInviteQuestionDialog.this.hide();
                    }
                });
    }

    @Override
    public void onFail() {
        ViewHolderHelper.attachView(this);
    }

    /**
     * Confirm in this dialog reports through the ResponseCallback above, so this callback has no
     * work.
     */
    @Override
    public void onSuccess() {
        // nothing todo
    }

    @Override
    public void onTitleClick(View view) {
        TitleBarActions.onTitleClick(this, view);
    }

}
