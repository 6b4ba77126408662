/*
 * Password screen for leaving teen mode. The confirm control starts disabled and is enabled with a
 * highlight color only while the code input reports a complete code. Tapping confirm asks the
 * presenter to switch the mode off with that code. The refresh callback opens the home screen and
 * clears and saves the cached teen-mode flag. Back either finishes this screen or only sends the
 * task to the background, depending on an intent extra.
 */
package com.pelrotia.zhiqiu.business.youth_mode.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.business.youth_mode.mvp.presenter.TeenagerModePasswordSettingPresenter;
import com.pelrotia.zhiqiu.common.ui.widget.VerificationCodeInputView;

import app.teen.view.TeenagerModeView;
import app.cache.entity.AppConfigCache;
import app.aspect.SingleClick;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.SoftInputUtil;
import app.util.ThreadUtils;
import app.databinding2.VerificationCodeBinding;
import app.common.misc.SessionUtils;

public class TeenagerModeOutActivity extends BaseMVPActivity<TeenagerModePasswordSettingPresenter,
        VerificationCodeBinding> implements TeenagerModeView, View.OnClickListener {

    /**
     * Read from the key_can_back_pressed extra, with true as the default. When it is false, back
     * can't leave this screen and only sends the app to the background.
     */
    public boolean canBackPressed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager_password_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts disabled so that an empty or partial code can't be submitted.
        setConfirmButtonState(false, R.color.color_244);

        canBackPressed = getIntent().getBooleanExtra("key_can_back_pressed",true);
        binding.titleBar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }
        });

        binding.codeInput.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInputComplete(String code) {
                // onInputIncomplete reverses this, so editing a completed code disables confirm
                // again.
                setConfirmButtonState(true, R.color.canary_yellow);
            }

            @Override
            public void onInputIncomplete() {
                setConfirmButtonState(false, R.color.color_244);
            }
        });
        binding.phoneText.setOnClickListener(this);
        // sendCodeText is the forgot-password control here (the layout's word is the password page's 确定).
        binding.sendCodeText.setText("忘记密码");
        binding.sendCodeText.setTextColor(ViewUtils.getColor(R.color.canary_yellow));
        binding.sendCodeText.setOnClickListener(this);
    }

    public final void setConfirmButtonState(boolean enable, int colorId) {
        binding.phoneText.setEnabled(enable);
        // The background is rounded with a 25 dp radius, converted to pixels before it is passed
        // in.
        binding.phoneText.setBackground(CommonUtils.createRoundedBackground(colorId, 0, 0, CommonUtils.dpToPx(25)));
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.phoneText) {
            // false asks for teen mode to be switched off. The code is read from the input when
            // the tap happens.
            presenter.switchYouthModel(false, binding.codeInput.getCode());
        }
        if (view == binding.sendCodeText) {
            IMChatMsgActivity.launch("100000");
            // The server is notified 500 ms after the chat screen is launched, on a delayed post
            // rather than inline.
            ThreadUtils.postDelayedWithDelay(() -> presenter.notifyServerPasswordForget(), 500L);
        }
    }

    @Override
    public void refresh() {
        // 退出到主页面
        HomeBottomTabActivity.launch();
        // The home screen launch is issued first, then the cached flag is cleared and saveSettings
        // persists the change.
        AppConfigCache instance = SessionUtils.getConfig().getCache();
        instance.teenagerMode = false;
        instance.saveSettings();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the keyboard on the code input 200 ms after each resume, not only the first
        // time the screen is shown.
        SoftInputUtil.showKeyboardDelayed(binding.codeInput.getEditText(), 200);
    }

    @Override
    public void onBackPressed() {
        // The title bar's left button also ends up here, because its listener calls onBackPressed.
        if (canBackPressed){
            ViewUtils.finishActivity(this);
        }else {
            // moveTaskToBack(true) moves the whole task to the background without finishing this
            // activity, so this screen is still on top when the app is brought back.
            moveTaskToBack(true);
        }
    }
}
