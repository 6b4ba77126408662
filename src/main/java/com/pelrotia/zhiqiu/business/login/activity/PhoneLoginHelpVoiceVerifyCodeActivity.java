/*
 * Phone-login help screen offering a voice verification code. launch passes a country code and
 * phone number as extras, which onCreate reads back. Tapping titleText opens a confirm dialog
 * whose button listener dismisses it and asks the presenter to request a voice code. refresh and
 * the title bar's back button both close the screen.
 */
package com.pelrotia.zhiqiu.business.login.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.PhoneLoginHelpPresenter;

import app.aspect.SingleClick;
import com.pelrotia.zhiqiu.common.ui.widget.CommonDialog;
import module.client.core.common.ui.widget.titlebar.OnTitleBarListener;
import app.util.UiUtils;
import app.databinding2.TitleTextBinding2;
import app.login.view.ActionView;

public class PhoneLoginHelpVoiceVerifyCodeActivity extends
    BaseMVPActivity<PhoneLoginHelpPresenter, TitleTextBinding2> implements
    ActionView, OnTitleBarListener, View.OnClickListener {

  /**
   * Read from the intent in onCreate; the key must match the one launch writes.
   */
  public String countryCode;
  public String phoneNumber;

  public static void launch(String countryCode, String phoneNumber) {
    Bundle bundle = new Bundle();
    bundle.putString("key_country_code", countryCode);
    bundle.putString("key_phone_num", phoneNumber);
    UiUtils
        .launchWithBundle(UiUtils.appContext, bundle,
            PhoneLoginHelpVoiceVerifyCodeActivity.class);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_phone_login_help;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding.titleBar.setOnTitleBarListener(this);
    binding.titleText.setOnClickListener(this);

    countryCode = getIntent().getStringExtra("key_country_code");
    phoneNumber = getIntent().getStringExtra("key_phone_num");
  }

  @Override
  public void onLeftClick(View view) {
    UiUtils.finishActivity(this);
  }

  @Override
  public void refresh() {
    UiUtils.finishActivity(this);
  }

  @Override
  public void onRightClick(View view) {

  }

  @Override
  public void onTitleClick(View view) {

  }

  public void onFloatingButtonClick(View view) {

  }

  @SingleClick
  @Override
  public void onClick(View v) {
    if (v == binding.titleText) {
      CommonDialog.Builder builder =
          new CommonDialog.Builder(this, CommonDialog.DialogType.NORMAL);
      // Not cancelable, so the dialog closes only through its buttons.
      builder.cancelable = false;
      builder.setContent(2131887460);
      builder.contentTextSize = 13;
      CommonDialog.Builder buttonBuilder = builder.setNegativeText(R.string.text_cancel);
      buttonBuilder.setPositiveText(2131886257);
      buttonBuilder.buttonClickListener = (clickedDialog, which) -> {
        clickedDialog.dismiss();
        // 请求语音
        presenter.requestVoiceVerifyCode(countryCode.replace("+", ""), phoneNumber);
      };
      CommonDialog dialog = buttonBuilder.build();
      dialog.show();
    }
  }

  /**
   * Runs the same click handling from outside; it only acts when v is the activity's titleText.
   */
  public static void showVoiceVerifyDialog(PhoneLoginHelpVoiceVerifyCodeActivity activity, View v) {
    activity.onClick(v);
  }
}
