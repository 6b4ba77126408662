/*
 * Second appeal step: it receives the country code and the old mobile from step 1's extras and
 * collects one more text entry. It forwards that entry, together with the two values, to
 * SettingModifyMobileSetNewActivity.launchWithAppeal. The action view is enabled only while the
 * entry is non-empty. The title bar's right action forwards the stored values with an empty third
 * argument.
 */
package com.pelrotia.zhiqiu.business.setting.activity.modifyphone;

import android.os.Bundle;
import android.view.View;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.PhoneOperatePagePresenter;

import app.util.text.StringUtils;
import app.login.view.PageHelper;
import app.login.view.MessageView;
import app.aspect.SingleClick;
import app.ui.input.TextChangeWatcher;
import app.util.UiUtils;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.databinding2.PhoneLoginBinding;

public class MobileRebindAppealStep2Activity extends BaseMVPActivity<PhoneOperatePagePresenter, PhoneLoginBinding>
        implements MessageView, View.OnClickListener, TitleBarListener {

    /**
     * Both fields are set from the launch extras in onCreate and are null if an extra is missing.
     */
    public String mobile;
    public String countryCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_rebind_appeal_step2;
    }

    /**
     * Writes the base class keys so onCreate can read them back, and starts the screen from the
     * application context.
     */
    public static void launch(String countryCode, String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString(BaseMobileVerifyActivity.KEY_COUNTRY_CODE, countryCode);
        bundle.putString(BaseMobileVerifyActivity.KEY_MOBILE, mobile);
        ViewUtils.startActivityWithBundle(ViewUtils.appContext, bundle, MobileRebindAppealStep2Activity.class);
    }

    public void onFloatingButtonClick(View view) {

    }

    @Override
    public void onLeftClick(View view) {
        ViewUtils.finishActivity(this);
    }

    @Override
    public void onRightClick(View view) {
        // The right action continues without the entered text and passes "" in its place.
        SettingModifyMobileSetNewActivity.launchWithAppeal(countryCode, mobile, "");
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.actionText) {
            // Null input text is passed on as "".
            SettingModifyMobileSetNewActivity.launchWithAppeal(countryCode, mobile,
                    (binding.phoneInput.getText() == null ? "" : binding.phoneInput.getText().toString()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the click listeners are attached, so the handlers always see the stored
        // values.
        mobile = getIntent().getStringExtra(BaseMobileVerifyActivity.KEY_MOBILE);
        countryCode = getIntent().getStringExtra(BaseMobileVerifyActivity.KEY_COUNTRY_CODE);
        binding.titleBar.setTitleBarListener(this);
        binding.actionText.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
        // The action starts disabled until something is typed.
        updateNextButton(false);

        binding.phoneInput.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty input enables the action, so even a single character is enough.
                updateNextButton(!StringUtils.isEmpty(s.toString()));
            }
        });
    }

    /**
     * Applies the same enabled-state styling as the other verification screens.
     */
    public final void updateNextButton(boolean isEnabled) {
        binding.actionText.setEnabled(isEnabled);
        binding.actionText.setBackground(UiUtils.createRoundDrawable(isEnabled ? R.color.canary_yellow : R.color.color_244, 0, 0, UiUtils.dp2px(25.0F)));
        binding.actionText.setTextColor(ViewUtils.getColor(isEnabled ? R.color.black : R.color.color_150));
    }

    @Override
    public void showMessage(String msg) {
        PageHelper.applyMessage(this, msg);
    }

}
