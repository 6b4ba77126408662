/*
 * Static phone-login help screen; it only sets its layout and lets the title bar's back button
 * close it.
 */
package com.pelrotia.zhiqiu.business.login.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.PhoneLoginHelpPresenter;

import module.client.core.common.ui.widget.titlebar.OnTitleBarListener;
import app.util.UiUtils;
import module.client.core.databinding.ActivityPhoneLoginHelpThirdErrorBinding;
import app.login.view.ActionView;

public class PhoneLoginHelpThirdErrorActivity extends
    BaseMVPActivity<PhoneLoginHelpPresenter, ActivityPhoneLoginHelpThirdErrorBinding> implements
    ActionView, OnTitleBarListener {

  public static void launch() {
    UiUtils.launch(PhoneLoginHelpThirdErrorActivity.class);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_phone_login_third_error_help;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The activity is its own title bar listener: the left click finishes it, and right and title
    // clicks do nothing.
    binding.titleBar.setOnTitleBarListener(this);
  }

  @Override
  public void onLeftClick(View view) {
    UiUtils.finishActivity(this);
  }

  @Override
  public void refresh() {
    // do nothing
  }

  @Override
  public void onRightClick(View view) {

  }

  @Override
  public void onTitleClick(View view) {

  }

  public void onFloatingButtonClick(View view) {

  }

}
