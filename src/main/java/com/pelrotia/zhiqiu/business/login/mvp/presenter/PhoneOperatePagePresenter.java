/*
 * Handles phone-number actions on one page: login or registration, fetching and checking
 * verification codes, account deletion, verifying the current number and changing it. The delete,
 * verify, login and modify actions first run isInvalidPhoneNum, which shows a toast and stops the
 * action on a bad number, and they require a code of at least six characters after trimSpaces.
 * Login and the code requests strip the plus sign from the country code, while the delete, check
 * and modify requests pass it as given.
 */
package com.pelrotia.zhiqiu.business.login.mvp.presenter;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.login.api.CheckVerifyCodeApi;
import com.pelrotia.zhiqiu.business.login.api.ObtainVerifyCodeApi;
import com.pelrotia.zhiqiu.business.login.entity.PhoneLoginWayType;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.setting.activity.modifyphone.SettingModifyMobileSetNewActivity;
import com.pelrotia.zhiqiu.business.setting.api.AccountDeleteApi;
import com.pelrotia.zhiqiu.business.setting.api.PhoneCheckApi;
import com.pelrotia.zhiqiu.business.setting.api.PhoneModifyApi;
import com.pelrotia.zhiqiu.business.setting.entity.PhoneVerifyEntity;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.cache.entity.LoginUserStore;
import app.common.misc.SessionUtils;
import app.json.GsonUtils;
import app.list.presenter.BasePresenter;
import app.login.view.MessageView;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;

import java.util.regex.Pattern;

public class PhoneOperatePagePresenter extends BasePresenter<MessageView> {
    /**
     * Reused across login attempts. Each handleLoginOrRegister call overwrites its country code,
     * mobile and input code before handing it to the login way.
     */
    public RegisterParams registerParams = new RegisterParams();

    public void handleAccountDelete(String countryCode, String mobile, String verifyCode) {
        if (isInvalidPhoneNum(mobile, countryCode))
            return;

        // A code shorter than six characters after trimSpaces, such as five digits, is rejected
        // with a toast before any request is sent.
        if (ViewUtils.trimSpaces(verifyCode).length() < 6) {
            ToastUtils.showToast(R.string.input_code_length_tip);
            return;
        }
        RequestFactory
                .<ResponseData<?>>requestFor(PhoneOperatePagePresenter.this)
                .setApi(new AccountDeleteApi(mobile, countryCode, verifyCode))
                .execute(new ResponseCallback(true) {
                    @Override
                    public void onSucceed(Object data) {
                        final ResponseData<?> responseData = (ResponseData<?>) data;
                        // A successful deletion logs the session out. Failures get
                        // ResponseCallback's default handling.
                        SessionUtils.logout();
                    }
                });
    }

    public void handleCurrentPhoneVerify(String countryCode, String mobile, String verifyCode) {
        if (isInvalidPhoneNum(mobile, countryCode))
            return;
        if (ViewUtils.trimSpaces(verifyCode).length() < 6) {
            ToastUtils.showToast(R.string.input_code_length_tip);
            return;
        }
        RequestFactory
                .<ResponseData<PhoneVerifyEntity>>requestFor(PhoneOperatePagePresenter.this)
                .setApi(new PhoneCheckApi(mobile, countryCode, verifyCode))
                .execute(new ResponseCallback() {
                    @Override
                    public void onSucceed(Object data) {
                        final ResponseData<PhoneVerifyEntity> responseData = (ResponseData<PhoneVerifyEntity>) data;
                        // The sign from the check response goes to the set-new-number screen, and
                        // handlePhoneModify later sends a sign with the change.
                        SettingModifyMobileSetNewActivity.launch(responseData.getData().getSign());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On top of the default failure handling, the exception message is shown
                        // as a toast.
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    public void handleLoginOrRegister(String countryCode, String mobile, String inputCode, PhoneLoginWayType wayType) {
        if (isInvalidPhoneNum(mobile, countryCode))
            return;

        // A password login only needs a non-empty input, and a code login needs at least six
        // characters after trimming. Other way types skip both checks.
        if (wayType == PhoneLoginWayType.PASSWORD_LOGIN && TextUtils.isEmpty(inputCode)) {
            ToastUtils.showToast(2131887074);
            return;
        }

        if (wayType == PhoneLoginWayType.VERIFY_LOGIN && ViewUtils.trimSpaces(inputCode).length() < 6) {
            ToastUtils.showToast(R.string.input_code_length_tip);
            return;
        }

        // The plus is removed, so "+44" is stored as "44".
        registerParams.setCountryCode(countryCode.replace("+", ""));
        registerParams.setMobile(mobile);
        registerParams.setInputCode(inputCode);

        if (null != view)
            view.showLoadingProgressDialog();
        // The login way runs the request and reports back data or an error message. The attempt
        // counts as a success only when data is present and the message is empty.
        wayType.login(registerParams, (data, errorMsg) -> {
            if (null != view)
                view.dismissLoadingDialog();

            //如果成功, 则跳转到主页面
            if (data != null && TextUtils.isEmpty(errorMsg)) {
                saveUserInfoIntoSP(data.getData());
                HomeBottomTabActivity.checkAdolescentModeAndEnter();
            } else {
                // A failure with an empty message shows nothing, because showLoginFailTip only
                // displays non-empty text.
                showLoginFailTip(errorMsg);
            }
        });

    }

    private void showLoginFailTip(String errorTip) {
        if (!TextUtils.isEmpty(errorTip)) {
            if (view != null)
                view.showMessage(errorTip);
        }
    }

    /**
     * The user is kept both in the in-memory field and as JSON under a fixed key, so readers of
     * either form see the new login.
     */
    private void saveUserInfoIntoSP(CommonUserInfoEntity user) {
        LoginUserStore loginUserStore = SessionUtils.getConfig().getAccountCache();

        loginUserStore.userInfo = user;
        loginUserStore.putString2("key_login_user_info", GsonUtils.toJson(user));
    }

    /**
     * Both sides have their plus signs removed, so a code typed with or without a leading plus
     * matches the app's current-country resource either way.
     */
    public boolean isChinaPhoneNum(String countryCode) {
        return TextUtils.equals(
                countryCode.replace("+", ""),
                ViewUtils.getString(R.string.current_country_code).replace("+", ""));
    }

    public boolean isInvalidPhoneNum(String mobile, String countryCode) {
        return isInvalidPhoneNum(mobile, countryCode, true);
    }

    /**
     * Returns true for an invalid number, showing a toast when isShowTip is set. An empty number
     * always fails. A non-empty number passes unless the country code matches the app's current
     * one; then it must be eleven characters starting with 13 through 19, so "13900000000" passes
     * and "12900000000" fails.
     */
    public boolean isInvalidPhoneNum(String mobile, String countryCode, boolean isShowTip) {
        if (TextUtils.isEmpty(mobile)) {
            if (isShowTip)
                ToastUtils.showToast(R.string.phone_number_error_tip);
            return true;
        }
        if (isChinaPhoneNum(countryCode.replace("+", ""))) {
            Pattern p = Pattern.compile("^((13[0-9])|(17[0-9])|(16[0-9])|(14[0-9])|(15[0-9])|(18[0,0-9])|(19[0-9]))\\d{8}$");
            if (!p.matcher(mobile).matches()) {
                if (isShowTip)
                    ToastUtils.showToast(R.string.phone_number_error_tip);
                return true;
            }
        }
        return false;
    }

    public void handleObtainVerifyCode(String mobile, String countryCode) {
        // Nothing is validated here, and a successful response gets no handling beyond
        // ResponseCallback's own.
        RequestFactory
                .<ResponseData<?>>requestFor(PhoneOperatePagePresenter.this)
                .setApi(new ObtainVerifyCodeApi()
                        .setDeviceId(SessionUtils.getUuid())
                        .setCountryCode(countryCode.replace("+", ""))
                        .setMobile(mobile)
                )
                .execute(new ResponseCallback(true) {
                    @Override
                    public void onSucceed(Object data) {
                        final ResponseData<?> responseData = (ResponseData<?>) data;
                    }
                });
    }


    /**
     * Replaces the shared params object, so later login calls write into the new one.
     */
    public void setRegisterParams(RegisterParams registerParams) {
        this.registerParams = registerParams;
    }

    /**
     * Sends the code for checking with the plus stripped from the country code. This method does
     * not use the response.
     */
    public void checkVerifyCodeValidity(String countryCode, String mobile, String verifyCode) {

        RequestFactory

                .<ResponseData<?>>requestFor(PhoneOperatePagePresenter.this)
                .setApi(new CheckVerifyCodeApi()
                        .setDeviceId(SessionUtils.getUuid())
                        .setMobile(mobile)
                        .setVerifyCode(verifyCode)
                        .setCountryCode(countryCode.replace("+", "")))
                .execute(new ResponseCallback(true) {
                    @Override
                    public void onSucceed(Object data) {
                        final ResponseData<?> responseData = (ResponseData<?>) data;
                    }
                });
    }

    /**
     * Only the current number and current code are checked locally. The new number, new code and
     * sign go to the server as given.
     */
    public void handlePhoneModify(String currentCountryCode, String currentMobile, String currentVerifyCode, String newCountryCode, String newMobile, String newVerifyCode, String sign) {
        if (isInvalidPhoneNum(currentMobile, currentCountryCode))
            return;
        if (ViewUtils.trimSpaces(currentVerifyCode).length() < 6) {
            ToastUtils.showToast(R.string.input_code_length_tip);
            return;
        }
        RequestFactory

                .<ResponseData<?>>requestFor(PhoneOperatePagePresenter.this)
                .setApi(new PhoneModifyApi(
                        currentMobile,
                        currentCountryCode,
                        currentVerifyCode,
                        newCountryCode,
                        newMobile,
                        newVerifyCode,
                        sign))
                .execute(new ResponseCallback() {
                    @Override
                    public void onSucceed(Object data) {
                        final ResponseData<?> responseData = (ResponseData<?>) data;
                        // After a successful change, the app returns to the home screen.
                        HomeBottomTabActivity.launch();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

}
