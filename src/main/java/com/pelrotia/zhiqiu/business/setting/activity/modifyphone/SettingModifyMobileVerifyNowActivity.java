/*
 * First step of a phone-number change, where the user confirms the current number with a code.
 * launch puts the given country code and mobile into the shared arguments so the form opens filled
 * in. onSubmit hands the entered values to the presenter's current-phone check, and the help
 * action opens the appeal screen.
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

public class SettingModifyMobileVerifyNowActivity extends BaseMobileVerifyActivity<PhoneOperatePagePresenter> implements MessageView, TitleBarListener, View.OnClickListener {

    /**
     * No extras are added beyond createArguments, so this screen needs no onCreate of its own.
     */
    public static void launch(String country_code, String mobile) {
        Bundle bundle = BaseMobileVerifyActivity.createArguments(country_code, mobile);
        ViewUtils.navigate(ViewUtils.appContext, bundle, SettingModifyMobileVerifyNowActivity.class);
    }

    @Override
    public String getSubmitText() {
        return ViewUtils.getString(R.string.next_step);
    }

    @Override
    public String getTitleText() {
        return ViewUtils.getString(R.string.modify_phone_no);
    }

    @Override
    public void applyHintStyle(TextView tv) {
        tv.setText(R.string.modify_phone_hint_verify_now);
        tv.setTextColor(ViewUtils.getColor(R.color.color_999999));
    }

    @Override
    public void onSubmit() {
        presenter.handleCurrentPhoneVerify(getCountryCode(), getMobile(), getVerifyCode());
    }

    @Override
    public void showHelpDialog() {
        // This and onSubmit are the only callbacks with a body; the title-bar handlers do nothing.
        MobileRebindAppealStep1Activity.launch();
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
