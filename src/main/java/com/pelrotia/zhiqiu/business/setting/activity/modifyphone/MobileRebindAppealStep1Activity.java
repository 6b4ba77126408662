/*
 * First appeal step: it collects a country code and phone number and passes both to the second
 * appeal step as extras. The Next view stays disabled until the presenter judges the entered
 * number valid for the current country code, and this is rechecked on every text change. Tapping
 * the country label opens the country picker with request code 10001; the result updates the label
 * and the phone field's length limit. The title bar's right action opens step 2 with empty values
 * instead.
 */
package com.pelrotia.zhiqiu.business.setting.activity.modifyphone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import app.databinding2.PhoneNumberInputBinding;

/**
 * 申诉获取进行身份校验的手机号
 **/
public class MobileRebindAppealStep1Activity extends BaseMVPActivity<PhoneOperatePagePresenter, PhoneNumberInputBinding>
        implements MessageView, View.OnClickListener, TitleBarListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_rebind_appeal_step1;
    }

    /**
     * Starts this screen with no extras.
     */
    public static void launch() {
        ViewUtils.startActivity(MobileRebindAppealStep1Activity.class);
    }

    /**
     * Strips the plus sign the same way the base class does: "+86" gives "86".
     */
    public String getCountryCode() {
        final TextView v = binding.firstText;
        final String areaCode = (v.getText() == null ? "" : v.getText().toString()).replace("+", "");
        return areaCode;
    }

    public String getMobile() {
        final TextView v = binding.phoneNumberInput;
        final String phone = (v.getText() == null ? "" : v.getText().toString());
        return phone;
    }

    public void onFloatingButtonClick(View view) {

    }

    @Override
    public void onLeftClick(View view) {
        ViewUtils.finishActivity(this);
    }

    @Override
    public void onRightClick(View view) {
        // The right title-bar action skips the form and passes empty strings for both values.
        MobileRebindAppealStep2Activity.launch("", "");
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.largerText) {
            // Hands step 2 the country code without its plus and the number as typed.
            MobileRebindAppealStep2Activity.launch(getCountryCode(), getMobile());
        } else if (v == binding.firstText) {
            CountrySelectActivity.startForResult(this, 10001);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitleBarListener(this);

        // The label starts from a string resource; getCountryCode reads this text for the initial
        // length limit below.
        binding.firstText.setText(2131886617);
        binding.firstText.setOnClickListener(this);
        // Pre-fills the number from the KEY_MOBILE extra, the key the base class also uses.
        binding.phoneNumberInput.setText(getIntent().getStringExtra(BaseMobileVerifyActivity.KEY_MOBILE));
        // This runs after the label is set, because it reads the country code from the label.
        binding.phoneNumberInput.limitLength(presenter.isChinaPhoneNum(getCountryCode()));

        binding.largerText.setOnClickListener(this);
        binding.secondText.setOnClickListener(this);
        // Next starts disabled until the watcher below accepts the number.
        updateNextButton(false);

        binding.phoneNumberInput.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Revalidates against the country code shown at the moment of each edit.
                boolean invalidPhone = presenter.isInvalidPhoneNum(getMobile(), getCountryCode(), false);
                updateNextButton(!invalidPhone);
            }
        });
    }

    /**
     * Uses the same enabled-state styling as the base class setButtonEnabled.
     */
    public final void updateNextButton(boolean isEnabled) {
        binding.largerText.setEnabled(isEnabled);
        binding.largerText.setBackground(UiUtils.createRoundDrawable(isEnabled ? R.color.canary_yellow : R.color.color_244, 0, 0, UiUtils.dp2px(25.0F)));
        binding.largerText.setTextColor(ViewUtils.getColor(isEnabled ? R.color.black : R.color.color_150));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker's result with request code 10001; a null Intent changes nothing.
        if (10001 == requestCode && null != data) {
            String areaCode = ViewUtils.emptyIfNull(data.getStringExtra("key_area_code"));
            binding.firstText.setText(areaCode);
            binding.phoneNumberInput.limitLength(presenter.isChinaPhoneNum(areaCode));
        }
    }

    @Override
    public void showMessage(String msg) {
        PageHelper.applyMessage(this, msg);
    }

}
