/*
 * Identity verification screen with two inputs, phoneInput and codeInput, whose texts go to the
 * settings presenter's submitIDCardCheck. One watcher, shared by both inputs, keeps the commit
 * button enabled only while both are non-empty. The presenter reports back through setPosition,
 * and position 1 shows a success toast and closes the screen.
 */
package com.pelrotia.zhiqiu.business.wallet.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingMainPagePresenter;

import app.setting.community.view.PositionView;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.databinding2.WalletCommitBinding;

/**
 * 身份证认证
 */
public class AuthVerifyActivity extends BaseMVPActivity<SettingMainPagePresenter, WalletCommitBinding>
        implements PositionView, TitleBarListener {

    public static void launch() {
        ViewUtils.startActivity(AuthVerifyActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button stays disabled until the watcher sees both fields filled.
        binding.commitButton.setEnabled(false);
        ViewUtils.setClickListener(binding.commitButton, (v)->{
            // The argument order is codeInput's text first, then phoneInput's.
            presenter.submitIDCardCheck(binding.codeInput.getText().toString(),
                    binding.phoneInput.getText().toString());
        });
        // The same watcher on both fields checks both texts on every change, so clearing either
        // one disables the button again.
        binding.phoneInput.addTextChangedListener(textWatcher);
        binding.codeInput.addTextChangedListener(textWatcher);
        binding.titleBar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ViewUtils.finishActivity(AuthVerifyActivity.this);
            }
        });
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            binding.commitButton.setEnabled((!TextUtils.isEmpty(binding.phoneInput.getText().toString()) &&
                    !TextUtils.isEmpty(binding.codeInput.getText().toString())));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_verify;
    }

    @Override
    public void setPosition(int position) {
        // Any other position is ignored, and the screen stays open.
        if (position == 1) {
            ToastUtils.showToast("认证成功");
            ViewUtils.finishActivity(this);
        }
    }

    public void onFloatingButtonClick(View view) {}

    @Override
    public void onLeftClick(View view) {}

    @Override
    public void onRightClick(View view) {}

    @Override
    public void onTitleClick(View view) {}
}
