/*
 * Registration step for entering an invitation code. Completing the code stores it in the params
 * and advances to the next step. A skip button, shown only when the app config allows it, advances
 * with the params as received.
 */
package com.pelrotia.zhiqiu.business.login.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.WelcomePagePresenter;
import com.pelrotia.zhiqiu.common.ui.widget.VerificationCodeInputView;

import app.common.util.AppUtils;
import app.ui.util.ViewUtils;
import app.util.SoftInputUtil;
import app.json.GsonUtils;
import app.databinding2.VerificationCodeBinding2;
import app.common.misc.SessionUtils;

public class InvitationCodeActivity extends BaseMVPActivity<WelcomePagePresenter, VerificationCodeBinding2> {
    public RegisterParams registerParams;


    /**
     * Sends the params as JSON under the extra key that onCreate reads, and starts the activity
     * from the app context.
     */
    public static void start(RegisterParams registerParams) {
        Bundle bundle = new Bundle();
        bundle.putString("key_register_params_data", GsonUtils.toJson(registerParams));
        ViewUtils.startActivityWithBundle(ViewUtils.appContext, bundle, InvitationCodeActivity.class);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerParams = GsonUtils.fromJson(getIntent().getStringExtra("key_register_params_data"), RegisterParams.class);

        //跳过邀请码业务
        boolean invitationCodeSkip = SessionUtils.getConfig().getSettings().getAppConfig().isRegShowInvitationCodeSkipButton();
        // Skip visibility follows the config flag read above. When skip is hidden, advancing needs
        // a complete code.
        binding.titleBar.getRightView().setVisibility(invitationCodeSkip ? View.VISIBLE : View.GONE);
        // The left button only closes this step, and the right button skips ahead without storing
        // any code.
        ViewUtils.setOnClick(binding.titleBar.getLeftView(),view->ViewUtils.finishActivity(this));
        ViewUtils.setOnClick(binding.titleBar.getRightView(),view->AppUtils.nextRegisterStep(this, registerParams));
        binding.codeInput.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInputComplete(String s) {
                // Fires once the input view reports the code complete. The code is stored and the
                // next step opens right away.
                registerParams.setUseInvitationCode(s);
                AppUtils.nextRegisterStep(InvitationCodeActivity.this, registerParams);
            }

            @Override
            public void onInputIncomplete() {

            }
        });
        //模拟点击
        binding.codeInput.getEditText().performClick();
        // After the simulated click, the soft keyboard is opened for the code field so typing can
        // start without a tap.
        SoftInputUtil.showKeyboard(binding.codeInput.getEditText());
    }
}
