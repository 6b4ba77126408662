/*
 * Account-deletion screen built on the shared phone-verification page. It supplies the title and
 * the submit label, colours parts of the help hint, and on submit asks the presenter to delete the
 * account using the entered country code, mobile and verification code. Tapping the hint opens a
 * bottom sheet with a voice verification code option and a close option; the voice option launches
 * only when the presenter accepts the number.
 */
package com.pelrotia.zhiqiu.business.setting.activity.modifyphone;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.business.login.activity.PhoneLoginHelpVoiceVerifyCodeActivity;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.PhoneOperatePagePresenter;

import app.list.presenter.PageView;
import app.util.UiUtils;
import app.ui.dialog.BottomDialog;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;

public class SettingAccountLogoutActivity extends BaseMobileVerifyActivity<PhoneOperatePagePresenter> implements PageView, TitleBarListener, View.OnClickListener {

    /**
     * Builds the extras with the base createArguments so the base onCreate finds them.
     */
    public static void launch(String countryCode, String mobile) {
        Bundle bundle = BaseMobileVerifyActivity.createArguments(countryCode, mobile);
        ViewUtils.startActivityWithBundle(ViewUtils.appContext, bundle, SettingAccountLogoutActivity.class);
    }

    @Override
    public String getTitleText() {
        return ViewUtils.getString(2131886429);
    }

    @Override
    public String getSubmitText() {
        return ViewUtils.getString(2131886258);
    }

    @Override
    public void applyHintStyle(TextView hintView) {
        // Colours characters 0–5 and 7–10, since each span's end is exclusive. The string must be
        // at least 11 characters long, or setSpan throws IndexOutOfBoundsException.
        SpannableString hintText = new SpannableString(ViewUtils.getString(2131887456));
        hintText.setSpan(new ForegroundColorSpan(ViewUtils.getColor(R.color.color_205)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintText.setSpan(new ForegroundColorSpan(ViewUtils.getColor(R.color.black)), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintView.setText(hintText);
    }

    @Override
    public void onSubmit() {
        // This can only run once the base class has enabled submit, which takes a 6-character
        // code.
        presenter.handleAccountDelete(getCountryCode(), getMobile(), getVerifyCode());
    }

    @Override
    public void showHelpDialog() {
        View rootView = UiUtils.inflate(R.layout.phone_help_select);
        // Hides one entry of the shared help layout on this screen.
        View dismissView = rootView.findViewById(R.id.bottom_title_require);
        dismissView.setVisibility(View.GONE);
        BottomDialog dialog = BottomDialog.createAndShow(this, rootView);
        ViewUtils.setClickListener(rootView.findViewById(R.id.bottom_title_voice_verify_code), v -> {
            // Opens the voice-code screen only for a number the presenter accepts; the dialog is
            // dismissed in both cases.
            boolean wrongPhone = presenter.isInvalidPhoneNum(getMobile(), getCountryCode(), true);
            if (!wrongPhone) {
                PhoneLoginHelpVoiceVerifyCodeActivity.launch(getCountryCode(), getMobile());
            }
            dialog.dismiss();
        });
        ViewUtils.setClickListener(rootView.findViewById(R.id.bottom_title_look_up), v -> {
            // This option only closes the sheet.
            dialog.dismiss();
        });
    }

    @Override
    public void onFloatingButtonClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

}
