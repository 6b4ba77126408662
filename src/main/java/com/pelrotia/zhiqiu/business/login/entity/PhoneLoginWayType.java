/*
 * Switches phone login between verification-code and password modes, where each constant supplies
 * its title-bar text, its login request and its input field setup. login builds the matching API
 * from the country code, mobile and typed code in RegisterParams, sends it through the top
 * activity, and reports either the response data with an empty message or null data with an error
 * message. updateUI hands the constant itself to the shared setInputFilter, so changing mode
 * clears and reconfigures the same input field.
 */
package com.pelrotia.zhiqiu.business.login.entity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.login.activity.AvatarSelectActivity;
import com.pelrotia.zhiqiu.business.login.activity.PhoneLoginPageActivity;
import com.pelrotia.zhiqiu.business.login.api.PasswordLoginApi;
import com.pelrotia.zhiqiu.business.login.api.VerifyLoginApi;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.base.common.ResultCallback;
import com.pelrotia.zhiqiu.common.http.Http;
import app.net.config.callback.HttpCallback;
import app.net.config.exception.ResponseException;
import app.net.config.request.HttpRequest;
import app.net.config.request.IRequest;
import shared.app.core.ui.util.KeyboardUtils;
import app.core.base.common.tools.PasswordEncoder;
import app.common.util.AppUtils;
import app.databinding2.LoginPageViewBinding;

public enum PhoneLoginWayType {

    /**
     * 验证码登录
     */
    VERIFY_LOGIN {
        @Override
        public String getTitleBarRightText() {
            return AppUtils.getString(R.string.verify_login_txt);
        }

        @Override
        public void login(RegisterParams params, ResultCallback<ResponseData<CommonUserInfoEntity>,String> callback) {
            VerifyLoginApi verifyLoginApi = new VerifyLoginApi();
            verifyLoginApi.setVerifyCode(params.getInputCode()).setCountryCode(params.getCountryCode()).setMobile(params.getMobile());
            FragmentActivity fragmentActivity = AppUtils.getTopActivity();
            // With no top activity, or one that is finishing, the request is never sent and
            // callback is never called, so the caller receives no result at all.
            if (fragmentActivity == null || fragmentActivity.isFinishing()) {
                return;
            }
            IRequest request = Http.with(fragmentActivity);
            request.api(verifyLoginApi);
            ((HttpRequest) request).request(new HttpCallback<ResponseData<CommonUserInfoEntity>>() {
                @Override
                public void onSucceed(ResponseData<CommonUserInfoEntity> data) {
                    callback.onResult(data, "");
                }

                @Override
                public void onFail(Exception e) {
                    // Only ResponseException failures have their server data inspected; any other
                    // exception passes its message to callback with null data.
                    if (e instanceof ResponseException) {
                        ResponseData data = (ResponseData) ((ResponseException) e).getData();
                        // Error code 40203 does not reach callback: the loading dialog is closed
                        // if PhoneLoginPageActivity is on top, and AvatarSelectActivity starts
                        // with the same params; other codes report the server error message.
                        if (data.getErrorCode() == 40203){
                            if (AppUtils.getTopActivity() instanceof PhoneLoginPageActivity){
                                ((PhoneLoginPageActivity)AppUtils.getTopActivity()).dismissLoadingDialog();
                            }
                            AvatarSelectActivity.start(params);
                        } else {
                            callback.onResult(null,data.getErrorMsg());
                        }
                    } else {
                        callback.onResult(null,e.getMessage());
                    }
                }
            });
        }

        @Override
        public void updateUI(LoginPageViewBinding binding) {
            binding.largerSizeEditTextView.setHint(R.string.hint_verify);
            Editable text = binding.phoneNumInputEditText.getText();
            TextView tvVerification = binding.largerSizeTextView2;
            // The verification text view is shown only while the phone number field holds text;
            // null or empty text hides it.
            int visibility = text != null && !TextUtils.isEmpty(text.toString()) ? View.VISIBLE : View.GONE;
            tvVerification.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(tvVerification, visibility);
            // Passing VERIFY_LOGIN selects the numeric, six-character, unmasked configuration.
            setInputFilter(binding.largerSizeEditTextView, VERIFY_LOGIN);
        }
    },

    /**
     * 密码登录
     */
    PASSWORD_LOGIN {
        @Override
        public String getTitleBarRightText() {
            return AppUtils.getString(R.string.pwd_login_txt);
        }

        @Override
        public void login(RegisterParams params, ResultCallback<ResponseData<CommonUserInfoEntity>, String> callback) {
            PasswordLoginApi passwordLoginApi = new PasswordLoginApi();
            // The typed code goes through PasswordEncoder before sending, unlike the verification
            // mode, which sends the code unchanged.
            passwordLoginApi.setPassword(PasswordEncoder.encode(params.getInputCode())).setCountryCode(params.getCountryCode()).setMobile(params.getMobile());
            FragmentActivity fragmentActivity = AppUtils.getTopActivity();
            if (fragmentActivity == null || fragmentActivity.isFinishing()) {
                return;
            }
            IRequest request = Http.with(fragmentActivity);
            request.api(passwordLoginApi);
            ((HttpRequest) request).request(new HttpCallback<ResponseData<CommonUserInfoEntity>>(true) {
                @Override
                public void onFail(Exception e) {
                    callback.onResult( null,e.getMessage());
                }

                @Override
                public void onSucceed(ResponseData<CommonUserInfoEntity> data) {
                    callback.onResult(data, "");
                }
            });
        }

        // The verification text view is always hidden in password mode, whatever the phone field
        // holds.
        @Override
        public void updateUI(LoginPageViewBinding binding) {
            binding.largerSizeEditTextView.setHint(R.string.hint_pwd);
            TextView tvVerification = binding.largerSizeTextView2;
            tvVerification.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvVerification, View.GONE);
            setInputFilter(binding.largerSizeEditTextView, PASSWORD_LOGIN);
        }
    };


    /**
     * Reconfigures the shared input for the given mode: PASSWORD_LOGIN gets a masked text password
     * field with no length limit, and any other type gets a plain numeric field.
     */
    public void setInputFilter(EditText editText, PhoneLoginWayType type) {
        // Clearing first keeps text typed in one mode from carrying over into the other mode's
        // rules.
        editText.setText("");
        editText.setInputType(type == PASSWORD_LOGIN ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(type == PASSWORD_LOGIN ? Integer.MAX_VALUE : 6)
        });
        editText.setTransformationMethod(type == PASSWORD_LOGIN ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // The keyboard is reopened only when the field already has focus, and an unfocused field
        // is left without one.
        if(editText.hasFocus()){
            KeyboardUtils.showKeyboard(editText);
        }
    }

    public abstract void updateUI(LoginPageViewBinding binding);

    public abstract String getTitleBarRightText();

    /**
     * Implementations read inputCode, countryCode and mobile from params and answer through
     * callback with the data and an empty string on success, or null and a message on failure.
     */
    public abstract void login(RegisterParams params, ResultCallback<ResponseData<CommonUserInfoEntity>, String> callback);
}
