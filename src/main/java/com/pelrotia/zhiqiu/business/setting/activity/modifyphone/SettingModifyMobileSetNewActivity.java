/*
 * Final step of a phone-number change, where the user enters the new number and its code and
 * submits. Both launch paths build the shared arguments with a fixed "86" country code and an
 * empty mobile, add their own extras, and navigate here. onCreate reads those extras back into the
 * public fields, and onSubmit forwards them with the entered values to the presenter.
 */
package com.pelrotia.zhiqiu.business.setting.activity.modifyphone;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.PhoneOperatePagePresenter;

import app.login.view.MessageView;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;

public class SettingModifyMobileSetNewActivity extends BaseMobileVerifyActivity<PhoneOperatePagePresenter> implements MessageView, TitleBarListener, View.OnClickListener {

    /**
     * Set only in onCreate; a key that the launch path did not put leaves its field null, since
     * getStringExtra returns null for a missing extra.
     */
    public String sign, appealCountryCode, appealMobile, appealPassword;


    /**
     * Appeal path: three credential extras and no sign, so sign is null on this screen.
     */
    public static void launchWithAppeal(String country_code, String mobile, String password) {
        Bundle bundle = BaseMobileVerifyActivity.createArguments("86", "");
        bundle.putString("key_APPEAL_country_code", country_code);
        bundle.putString("key_APPEAL_mobile", mobile);
        bundle.putString("key_APPEAL_password", password);
        ViewUtils.navigate(ViewUtils.appContext, bundle, SettingModifyMobileSetNewActivity.class);
    }

    /**
     * Sign path: only the sign extra is put, so the three appeal fields stay null.
     */
    public static void launch(String sign) {
        Bundle bundle = BaseMobileVerifyActivity.createArguments("86", "");
        bundle.putString("key_sign", sign);
        ViewUtils.navigate(ViewUtils.appContext, bundle, SettingModifyMobileSetNewActivity.class);
    }

    @Override
    public String getSubmitText() {
        return ViewUtils.getString(R.string.next_step);
    }

    @Override
    public String getTitleText() {
        return ViewUtils.getString(R.string.modify_phone);
    }

    @Override
    public void applyHintStyle(TextView tv) {
        tv.setText(R.string.modify_phone_hint_new_phone);
        tv.setTextColor(ViewUtils.getColor(R.color.color_999999));
    }

    @Override
    public void onSubmit() {
        // All seven values go out whichever path was used, nulls included; this relies on onCreate
        // having filled the fields first.
        presenter.handlePhoneModify(getCountryCode(), getMobile(), getVerifyCode(), sign, appealCountryCode, appealMobile, appealPassword);
    }

    @Override
    public void showHelpDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sign = getIntent().getStringExtra("key_sign");
        appealCountryCode = getIntent().getStringExtra("key_APPEAL_country_code");
        appealMobile = getIntent().getStringExtra("key_APPEAL_mobile");
        appealPassword = getIntent().getStringExtra("key_APPEAL_password");
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onFloatingButtonClick(View v) {

    }
}
