/*
 * Form for setting or changing the password. The intent flag key_password decides whether the
 * old-password field and the two buttons are shown. The title bar's right action checks the new
 * password and its confirmation, hashes the values with Md5Utils.md5Lower and sends them as JSON
 * through presenter.set. The presenter then answers through onSuccess, which closes the screen, or
 * through onFail.
 */
package com.pelrotia.zhiqiu.business.setting.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingUserProfilePresenter;

import app.lib.text.EmptyUtils;
import app.setting.community.view.ThirdPartyAuthView;
import app.setting.community.view.ViewHolderHelper;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.util.SoftInputUtil;
import app.util.ToastUtils;
import app.util.Md5Utils;
import app.databinding2.EditTextFormBinding2;

/**
 * 设置密码页
 */
public class SettingPasswordActivity extends BaseMVPActivity<SettingUserProfilePresenter, EditTextFormBinding2> implements ThirdPartyAuthView, TitleBarListener {

    /**
     * Read once in onCreate from the "key_password" extra and defaults to false; it decides both
     * the visible fields and whether an old password is sent.
     */
    public boolean hasPassword;

    @Override
    public void onSuccess() {
        ViewUtils.finishSafely(SettingPasswordActivity.this);
    }

    @Override
    public void onFail() {
        // On failure the screen stays open and is handed to ViewHolderHelper.attachView.
        ViewHolderHelper.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setOnTitleBarListener(this);
        // The key must match the one written in launchWithPasswordFlag.
        hasPassword = getIntent().getBooleanExtra("key_password", false);
        binding.rightButton.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
        binding.leftButton.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
        binding.contentEdit.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_edittext_form;
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {
        SoftInputUtil.hideKeyboard(binding.titleEdit);
        // Any null field text ends the submission silently before validation starts.
        if (hasPassword && binding.contentEdit.getText() == null){
            return;
        }
        if (binding.titleEdit.getText() == null || binding.remarkEdit.getText() == null) {
            return;
        }
        String password = binding.titleEdit.getText().toString();
        String confirmPassword = binding.remarkEdit.getText().toString();
        // invalidForm stays true unless every check passes. Empty fields therefore return without
        // any toast, while a short password or a mismatch shows a message first.
        boolean invalidForm = true;
        boolean emptyText = EmptyUtils.isEmpty(password) || EmptyUtils.isEmpty(confirmPassword);
        if (!emptyText) {
            // Only the lower bound on length is checked; for example "12345" shows the toast and
            // stops, and "123456" passes on to the match check.
            if (password.length() < 6) {
                ToastUtils.show("请输入6-18个数字或字母密码");
            } else if (!password.equals(confirmPassword)) {
                ToastUtils.show("两次密码输入不一致");
            } else {
                invalidForm = false;
            }
        }
        if (invalidForm) {
            return;
        }
        // Stays empty when the user has no password, so the oldPassword property is left out of
        // the request.
        String oldPassword = "";
        if (hasPassword) {
            if (binding.contentEdit.getText() == null){
                return;
            }
            oldPassword = binding.contentEdit.getText().toString();
        }
        JsonObject jsonObject = new JsonObject();
        // Produces {"password":"<md5>"} and adds "oldPassword" only when an old value was typed.
        // Both values are hashed in lower case.
        jsonObject.addProperty("password", Md5Utils.md5Lower(password));
        // The old password is also left out when a user who has one leaves that field empty.
        if (!EmptyUtils.isEmpty(oldPassword)) {
            jsonObject.addProperty("oldPassword", Md5Utils.md5Lower(oldPassword));
        }
        presenter.set(jsonObject.toString());
    }

    @Override
    public void onLeftClick(View view) {
        ViewUtils.finishSafely(this);
    }

    public void onFloatingButtonClick(View view) {

    }

    public static void launchWithPasswordFlag(boolean hasPassword) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_password", hasPassword);
        // Started from the application context with the flag in the bundle and an empty int array.
        ViewUtils.startActivityInternal(ViewUtils.appContext,bundle,SettingPasswordActivity.class, new int[0]);
    }
}
