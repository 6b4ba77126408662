/*
 * A full-height bottom sheet for changing the nickname. A ByteLimitTextWatcher limits the input to
 * 15, and its reported count appears as "n/15". Confirm disables the input and sends the text
 * under "nickName" through the presenter. On failure the input is re-enabled for another try. On
 * success the text goes into the session user and account cache before the sheet closes and the
 * listener receives it.
 */
package com.pelrotia.zhiqiu.business.setting.dialog;

import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingUserProfilePresenter;

import app.cache.CacheManager;
import app.common.misc.SessionUtils;
import app.core.SingleCallback;
import app.databinding2.EditTextTitleBinding;
import app.setting.community.view.ThirdPartyAuthView;
import app.ui.ByteLimitTextWatcher;
import app.ui.dialog.titlebar.TitleBarActions;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;

import java.text.MessageFormat;

public class SetNickDialog extends BaseFullBottomSheetFragment<SettingUserProfilePresenter, EditTextTitleBinding> implements ThirdPartyAuthView, TitleBarListener {

    public String nickName;

    public SingleCallback<String> listener;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_nick_modify;
    }

    @Override
    public int getPeekHeight() {
        return ViewUtils.getScreenHeight() - ViewUtils.dpToPx(60.0F);
    }

    @Override
    public void initView() {
        super.initView();

        // This is set before the watcher is attached, so the initial nickname does not go through
        // the watcher's count callback.
        binding.input.setText(nickName);
        // The lambda writes whatever count the watcher reports, so 9 shows "9/15".
        binding.input.addTextChangedListener(new ByteLimitTextWatcher(15, binding.input, integer -> {
            binding.text.setText(MessageFormat.format("{0}/15", integer));
        }));

        binding.titleBar.setTitleBarListener(this);
        binding.input.setEnabled(true);
    }

    @Override
    public void onLeftClick(View view) {
        this.hide();
    }

    @Override
    public void onRightClick(View view) {
        // The input stays disabled during the request, so the text read in onSuccess is the text
        // that was sent.
        binding.input.setEnabled(false);

        presenter.set("nickName", binding.input.getText().toString());
    }

    @Override
    public void onFail() {
        // Unlike the sibling dialogs, a failure re-enables the input so the user can edit and
        // confirm again.
        binding.input.setEnabled(true);
    }

    @Override
    public void onSuccess() {
        SessionUtils.getUserInfo().setNickName(binding.input.getText().toString());

        // 存储数据到缓存中
        CacheManager.Holder.INSTANCE.getAccountCache().updateUserInfo(SessionUtils.getUserInfo());

        this.hide();
        if (listener != null) {
            listener.accept(binding.input.getText().toString());
        }
    }

    @Override
    public void onTitleClick(View view) {
        TitleBarActions.onTitleClick(this, view);
    }

}
