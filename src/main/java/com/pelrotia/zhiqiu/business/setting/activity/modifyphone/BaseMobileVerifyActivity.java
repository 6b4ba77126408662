/*
 * Runs a shared screen where the user picks a country code, enters a phone number and a
 * six-character verification code, then submits. Subclasses supply the title, the submit label,
 * the hint styling, the submit action and the help dialog. onCreate reads the initial country code
 * from the launch extras that createArguments writes, then routes clicks on the binding views to
 * onClick. Tapping the request-code view disables it, asks the presenter to send a code for the
 * current number and country code, and starts a one-minute countdown that re-enables it. Submit
 * stays disabled until the code field holds exactly six characters, and onDestroy cancels the
 * countdown.
 */
package com.pelrotia.zhiqiu.business.setting.activity.modifyphone;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.login.activity.CountrySelectActivity;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.PhoneOperatePagePresenter;

import app.login.view.PageHelper;
import app.login.view.MessageView;
import app.aspect.SingleClick;
import app.ui.input.TextChangeWatcher;
import app.util.UiUtils;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.databinding2.PhoneInputBinding;

import java.text.MessageFormat;

/**
 * 验证手机号页面的基类
 **/
public abstract class BaseMobileVerifyActivity<P extends PhoneOperatePagePresenter> extends
        BaseMVPActivity<P, PhoneInputBinding> implements MessageView, View.OnClickListener, TitleBarListener {

    /**
     * Extra keys shared by createArguments and onCreate, and reused by the appeal activities when
     * they launch each other.
     */
    protected static final String KEY_COUNTRY_CODE = "key_country_code";
    protected static final String KEY_MOBILE = "key_mobile";

    /**
     * The countdown runs one minute with a tick each second. It is started only from onClick after
     * a code request and is cancelled in onDestroy.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left: with 42,300 ms remaining, integer division gives 42,
            // which appears in parentheses after the label.
            binding.extraValueText.setText(MessageFormat.format("{0}({1}S)",
                    ViewUtils.getString(2131886563),
                    millisUntilFinished / DateUtils.SECOND_IN_MILLIS));
        }

        @Override
        public void onFinish() {
            // Undoes what onClick changed: black text, the plain label, and the enabled state, so
            // the user can request a code again.
            binding.extraValueText.setTextColor(ViewUtils.getColor(R.color.black));
            binding.extraValueText.setText(ViewUtils.getString(2131886563));
            binding.extraValueText.setEnabled(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_account_logout;
    }

    /**
     * Packs the two values that onCreate reads. onCreate puts a plus sign before the country code,
     * so passing "86" shows as "+86".
     */
    public static Bundle createArguments(String countryCode, String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COUNTRY_CODE, countryCode);
        bundle.putString(KEY_MOBILE, mobile);
        return bundle;
    }

    public abstract String getTitleText();

    public abstract String getSubmitText();

    /**
     * 处理提示文案样式
     */
    public abstract void applyHintStyle(TextView view);

    /**
     * 提交表单
     */
    public abstract void onSubmit();

    public abstract void showHelpDialog();

    public void onFloatingButtonClick(View view) {

    }

    @Override
    public void onLeftClick(View view) {
        // The left title-bar action closes the screen.
        ViewUtils.finishActivity(this);
    }

    @Override
    public void onRightClick(View view) {

    }

    public String getCountryCode() {
        // Removes every '+' from the label, so "+86" gives "86" and an empty label gives "".
        final String areaCode = getTextOrEmpty(binding.labelText).replace("+", "");
        return areaCode;
    }

    public String getVerifyCode() {
        final String verifyCode = getTextOrEmpty(binding.nameEdit);
        return verifyCode;
    }

    public String getMobile() {
        final String phone = getTextOrEmpty(binding.phoneEdit);
        return phone;
    }

    /**
     * Reads a view's text with null mapped to "". The country, code and mobile getters above all
     * use it.
     */
    @NonNull
    public final String getTextOrEmpty(TextView v) {
        return (v.getText() == null ? "" : v.getText().toString());
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Picks the action by comparing the clicked view's identity with the binding views; clicks
        // from any other view do nothing.
        if (v == binding.valueText) {
            onSubmit();
        } else if (v == binding.extraValueText) {
            // A disabled view takes no more taps, so no second request can be sent until onFinish
            // re-enables it.
            binding.extraValueText.setEnabled(false);
            binding.extraValueText.setTextColor(ViewUtils.getColor(R.color.color_205));

            // The request uses the number and country code as they stand at the moment of the tap.
            presenter.handleObtainVerifyCode(getMobile(), getCountryCode());

            countDownTimer.start();
        } else if (v == binding.unitText) {
            showHelpDialog();
        } else if (v == binding.labelText) {
            // Request code 10001 must match the check in onActivityResult, or the picked country
            // is ignored.
            CountrySelectActivity.startForResult(this, 10001);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitleBarListener(this);
        binding.titleBar.titleView.setText(getTitleText());
        // The label is built as "+" plus the country-code extra; getCountryCode strips the plus
        // off again.
        binding.labelText.setText(String.format("+%s", getIntent().getStringExtra(KEY_COUNTRY_CODE)));
        binding.labelText.setOnClickListener(this);
        binding.extraValueText.setVisibility(View.VISIBLE);
        binding.phoneEdit.setEnabled(true);
        // The phone length limit depends on whether the presenter treats the initial country code
        // as China's, so the label must already be set at this point.
        binding.phoneEdit.limitLength(presenter.isChinaPhoneNum(getCountryCode()));
        binding.valueText.setOnClickListener(this);
        binding.valueText.setText(getSubmitText());
        binding.extraValueText.setOnClickListener(this);
        applyHintStyle(binding.unitText);
        binding.unitText.setOnClickListener(this);

        // Submit starts disabled. The watcher below enables it only at exactly 6 characters, so 5
        // or 7 characters keep it disabled.
        setButtonEnabled(false);
        binding.nameEdit.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setButtonEnabled(s.length() == 6);
            }
        });
    }

    /**
     * Sets the enabled state together with a rounded 25dp background and a text colour, so the
     * look always matches the state.
     */
    public final void setButtonEnabled(boolean isEnabled) {
        binding.valueText.setEnabled(isEnabled);
        binding.valueText.setBackground(UiUtils.createRoundDrawable(isEnabled ? R.color.canary_yellow : R.color.color_244, 0, 0, UiUtils.dp2px(25.0F)));
        binding.valueText.setTextColor(ViewUtils.getColor(isEnabled ? R.color.black : R.color.color_150));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the country picker's result. A null Intent leaves the label and the length
        // limit unchanged.
        if (10001 == requestCode && null != data) {
            // A missing area-code extra becomes "" before it is shown.
            String areaCode = ViewUtils.emptyIfNull(data.getStringExtra("key_area_code"));
            binding.labelText.setText(areaCode);
            // Recomputes the phone length limit for the newly picked code.
            binding.phoneEdit.limitLength(presenter.isChinaPhoneNum(areaCode));
        }
    }

    @Override
    public void showMessage(String msg) {
        // Presenter messages are shown through PageHelper.
        PageHelper.applyMessage(this, msg);
    }

    @Override
    public void onDestroy() {
        // Cancelling before super stops the ticks from touching the binding after the screen is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
