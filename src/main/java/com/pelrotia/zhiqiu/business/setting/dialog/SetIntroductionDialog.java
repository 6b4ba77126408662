/*
 * A full-height bottom sheet for editing the user's introduction, with a live "n/100" counter
 * under the input. Confirm disables the input and sends its text under "introduction" through the
 * presenter. onSuccess copies that same text into the session user and account cache, closes the
 * sheet, and passes the text to the listener.
 */
package com.pelrotia.zhiqiu.business.setting.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingUserProfilePresenter;

import app.cache.CacheManager;
import app.common.misc.SessionUtils;
import app.core.SingleCallback;
import app.databinding2.TitledInputBinding;
import app.setting.community.view.ThirdPartyAuthView;
import app.setting.community.view.ViewHolderHelper;
import app.ui.dialog.titlebar.TitleBarActions;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.input.TextChangeWatcher;
import app.ui.util.ViewUtils;

import java.text.MessageFormat;

public class SetIntroductionDialog extends BaseFullBottomSheetFragment<SettingUserProfilePresenter, TitledInputBinding> implements ThirdPartyAuthView, TitleBarListener {

    public SingleCallback<String> listener;

    /**
     * The starting text, set by the caller before initView. When it is null or empty, the input
     * and the counter keep their layout defaults.
     */
    public String text;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_set_introduction;
    }

    @Override
    public int getPeekHeight() {
        return ViewUtils.getScreenHeight() - ViewUtils.dpToPx(60.0F);
    }

    @Override
    public void initView() {
        super.initView();

        if (!TextUtils.isEmpty(text)) {
            binding.input.setText(text);
            // The counter uses the String length, so "hello" shows "5/100". The 100 is only
            // displayed here; this code does not enforce it.
            binding.hintText.setText(MessageFormat.format("{0}/100", text.length()));
        }

        // The watcher is added after the initial setText, so that first text is counted by the
        // line above rather than here. Every later edit updates the counter.
        binding.input.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.hintText.setText(MessageFormat.format("{0}/100", s.length()));
            }
        });

        binding.titleBar.setTitleBarListener(this);
        binding.input.setEnabled(true);
    }

    @Override
    public void onLeftClick(View view) {
        this.hide();
    }

    @Override
    public void onRightClick(View view) {
        // The input is disabled during the request so that the text read again in onSuccess
        // matches what was sent.
        binding.input.setEnabled(false);

        presenter.set("introduction", binding.input.getText().toString());
    }

    @Override
    public void onFail() {
        ViewHolderHelper.attachView(this);
    }

    @Override
    public void onSuccess() {
        // The same input text is read three times in onSuccess. Because the input stays disabled,
        // all three reads agree.
        SessionUtils.getUserInfo().setIntroduction(binding.input.getText().toString());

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
