/*
 * Runs the phone login or register screen, where the user enters an area code, a phone number and
 * either a verification code or a password. Clicks and text changes are handed to
 * PhoneOperatePagePresenter, and the chosen country comes back through onActivityResult.
 * loginWayType decides whether the code button and automatic code check apply. A 60-second
 * countdownTimer locks the code button after each request and is cancelled in onDestroy.
 * showMessage finds a host layout and queues a top snackbar for presenter feedback.
 */
package com.pelrotia.zhiqiu.business.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.androidadvance.topsnackbar.TSnackbar;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.login.entity.PhoneLoginWayType;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.PhoneOperatePagePresenter;

import app.aspect.SingleClick;
import app.ui.input.TextChangeWatcher;
import app.ui.dialog.BottomDialog;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.util.LayoutUtils;
import app.util.SoftInputUtil;
import app.json.GsonUtils;
import app.databinding2.ContainerBinding4;
import app.databinding2.LoginPageViewBinding;
import app.login.view.MessageView;
import app.login.action.PhoneLoginWayToggleAction;

import java.text.MessageFormat;

/**
 * 手机登录/注册页面
 */
public class PhoneLoginPageActivity extends BaseMVPActivity<PhoneOperatePagePresenter, ContainerBinding4> implements MessageView, View.OnClickListener, TitleBarListener, TextChangeWatcher {

    /**
     * Read by onTextChanged and passed to the presenter on submit; starts in verification-code
     * mode.
     */
    public PhoneLoginWayType loginWayType = PhoneLoginWayType.VERIFY_LOGIN;
    public LoginPageViewBinding contentBinding;

    /**
     * Counts down 60 s in 1 s ticks; started only from the code button's click, which disables
     * that button first.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42700 ms left shows the label followed by "(42S)".
            binding.containedBinding.largerSizeTextView2.setText(MessageFormat.format("{0}({1}S)", ViewUtils.getStringById(R.string.second_label), (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Restores the colour, label and enabled state that the code button's click changed
            // before starting the timer.
            binding.containedBinding.largerSizeTextView2.setTextColor(ViewUtils.getColorValue(R.color.black));
            binding.containedBinding.largerSizeTextView2.setText(ViewUtils.getStringById(R.string.second_label));
            binding.containedBinding.largerSizeTextView2.setEnabled(true);
        }
    };

    /**
     * Carries the params as a JSON string under key_register_params, which onCreate parses back.
     */
    public static void startWithRegisterParams(RegisterParams params) {
        Bundle bundle = new Bundle();
        bundle.putString("key_register_params", GsonUtils.toJson(params));
        ViewUtils.startActivityNoCodes(ViewUtils.context, bundle, PhoneLoginPageActivity.class);
    }

    public static void launch() {
        ViewUtils.launchActivity(PhoneLoginPageActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.phone_operate_page_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentBinding = binding.containedBinding;
        // With no extra, registerParamsStr is null; the presenter gets params only when parsing
        // yields a non-null object.
        String registerParamsStr = getIntent().getStringExtra("key_register_params");
        RegisterParams registerParams = GsonUtils.fromJson(registerParamsStr, RegisterParams.class);
        if (registerParams != null) {
            presenter.setRegisterParams(registerParams);
        }
        // All four views share onClick, which tells them apart by identity.
        contentBinding.largerSizeTextView.setOnClickListener(this);
        contentBinding.textView.setOnClickListener(this);
        contentBinding.largerSizeTextView2.setOnClickListener(this);
        contentBinding.textView2.setOnClickListener(this);
        contentBinding.titleBar.setTitleBarListener(this);
        // Both fields share one watcher, so onTextChanged uses focus to tell which field changed.
        contentBinding.phoneNumInputEditText.addTextChangedListener(this);
        contentBinding.largerSizeEditTextView.addTextChangedListener(this);
        SoftInputUtil.showKeyboard(contentBinding.phoneNumInputEditText);
        // The phone field's length limit depends on whether the current area code is a China
        // number; onActivityResult re-applies it when the code changes.
        contentBinding.phoneNumInputEditText.limitLength(presenter.isChinaPhoneNum(getAreaCode()));
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Inputs are read before branching, so every branch sees the same snapshot; the help
        // dialog's callbacks read them again when clicked.
        String phoneNumber = getPhoneNumber();
        Editable editable = contentBinding.largerSizeEditTextView.getText();
        String code = editable == null ? "" : editable.toString();
        String countryCode = getAreaCode();
        if (v == contentBinding.largerSizeTextView) {
            //登录/注册操作
            presenter.handleLoginOrRegister(countryCode, phoneNumber, code, loginWayType);
        }

        // 10001 is the request code that onActivityResult checks for.
        if (v == contentBinding.textView) {
            //选择国家
            CountrySelectActivity.startForResult(this, 10001);
        }
        if (v == contentBinding.largerSizeTextView2) {
            //验证码
            if (!presenter.isInvalidPhoneNum(phoneNumber, countryCode)) {
                binding.containedBinding.largerSizeTextView2.setEnabled(false);
                binding.containedBinding.largerSizeTextView2.setTextColor(ViewUtils.getColorValue(R.color.second_black));
                presenter.handleObtainVerifyCode(phoneNumber, countryCode);
                countDownTimer.start();
            }
        }
        if (v == contentBinding.textView2) {
            //都收不到验证码怎么办
            View bottomSheet = LayoutUtils.inflateView(R.layout.phone_login_help_bottom_dialog_layout);
            BottomDialog dialog = BottomDialog.createAndShow(this, bottomSheet);
            ViewUtils.setClickCallback(bottomSheet.findViewById(R.id.voice_verify_code), view -> {
                // This check passes an extra true flag, unlike the one on the code button.
                if (!presenter.isInvalidPhoneNum(getPhoneNumber(), getAreaCode(), true)) {
                    PhoneLoginHelpVoiceVerifyCodeActivity.launch(getAreaCode(), getPhoneNumber());
                }
                dialog.dismiss();
            });
            ViewUtils.setClickCallback(bottomSheet.findViewById(R.id.cannot_receive_msg_for_third), view -> {
                PhoneLoginHelpThirdErrorActivity.launch();
                dialog.dismiss();
            });
            ViewUtils.setClickCallback(bottomSheet.findViewById(R.id.more_help), view -> dialog.dismiss());
        }

    }

    @SingleClick
    @Override
    public void onLeftClick(View v) {
        ViewUtils.finishSafely(this);
    }

    @SingleClick
    @Override
    public void onRightClick(View v) {
        // Hands this activity and the clicked view to PhoneLoginWayToggleAction.
        new PhoneLoginWayToggleAction(new Object[]{this, v, null}).run(null);
    }

    public void onFloatingButtonClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //控制获取验证码的显隐
        if (contentBinding.phoneNumInputEditText.hasFocus()) {
            // In password mode the code button's visibility is left unchanged.
            if (loginWayType == PhoneLoginWayType.PASSWORD_LOGIN) {
                return;
            }
            if (s.length() > 0) {
                contentBinding.largerSizeTextView2.setVisibility(View.VISIBLE);
            } else {
                contentBinding.largerSizeTextView2.setVisibility(View.GONE);
            }
        }
        if (contentBinding.largerSizeEditTextView.hasFocus()) {
            if (loginWayType == PhoneLoginWayType.VERIFY_LOGIN) {
                // A sixth character in verification mode triggers the validity check at once, with
                // no submit needed; other lengths do nothing.
                if (s.length() == 6) {
                    String phoneNumber = getPhoneNumber();
                    Editable editable = contentBinding.largerSizeEditTextView.getText();
                    String code = editable == null ? "" : editable.toString();
                    String areaCode = getAreaCode();
                    presenter.checkVerifyCodeValidity(areaCode, phoneNumber, code);
                }
            }
        }
    }

    public final String getAreaCode() {
        // The area code is the label's text: the layout's current_country_code until onActivityResult
        // writes the picked one.
        return contentBinding.textView.getText().toString();
    }

    public final String getPhoneNumber() {
        Editable editable = contentBinding.phoneNumInputEditText.getText();
        return editable == null ? "" : editable.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any result that carries data updates the label.
        if (10001 == requestCode && data != null) {
            String areaCode = ViewUtils.nullToEmptyString(data.getStringExtra("key_area_code"));
            //区号更新
            contentBinding.textView.setText(areaCode);
            // Keeps the length limit in step with the newly picked area code.
            contentBinding.phoneNumInputEditText.limitLength(presenter.isChinaPhoneNum(areaCode));
        }
    }

    /**
     * Walks up from the content view to choose the layout that hosts the message bar.
     */
    @Override
    public void showMessage(String message) {
        //查找承载提示条的父布局
        View view = findViewById(android.R.id.content);
        ViewGroup parentGroup = null;
        findParent:
        do {
            // A CoordinatorLayout is taken at once and ends the search.
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            // A FrameLayout ends the search only if it is the content view; any other FrameLayout
            // is kept as a fallback while the walk continues upward.
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            } else if ((view instanceof Toolbar || view instanceof android.widget.Toolbar)
                    && view.getParent() instanceof ViewGroup) {
                // When a toolbar has siblings, the first ViewGroup after it becomes the host. If
                // none follows, the upward walk continues.
                ViewGroup toolbarParent = (ViewGroup) view.getParent();
                if (toolbarParent.getChildCount() > 1) {
                    int childCount = toolbarParent.getChildCount();
                    scanChildren:
                    for (int i = 0; i < childCount; i++) {
                        if (toolbarParent.getChildAt(i) == view) {
                            if (i < childCount - 1) {
                                View sibling;
                                do {
                                    if (i >= childCount) {
                                        break scanChildren;
                                    }
                                    i++;
                                    sibling = toolbarParent.getChildAt(i);
                                } while (!(sibling instanceof ViewGroup));
                                parentGroup = (ViewGroup) sibling;
                                break findParent;
                            }
                            break;
                        }
                    }
                }
            }
            // Each pass moves to the parent view and ends when the parent is not a View.
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // parentGroup is whichever layout the walk chose last, and is null if it chose none.
        TSnackbar snackbar = new TSnackbar(parentGroup);
        snackbar.mView.getMessageView().setText(message);
        snackbar.mDuration = 0;
        snackbar.mView.setBackgroundColor(-65536);
        ((TextView) snackbar.mView.findViewById(androidx.navigation.ui.R.id.snackbar_text)).setTextColor(ViewUtils.getColorValue(R.color.white));
        //显示提示条
        ui.snackbar.SnackbarManager manager = ui.snackbar.SnackbarManager.getInstance();
        int duration = snackbar.mDuration;
        ui.snackbar.SnackbarManager.Callback callback = snackbar.mManagerCallback;
        synchronized (manager.mLock) {
            if (manager.isCurrent(callback)) {
                manager.currentSnackbar.duration = duration;
                manager.mHandler.removeCallbacksAndMessages(manager.currentSnackbar);
                manager.scheduleTimeout(manager.currentSnackbar);
            } else {
                if (manager.isNext(callback)) {
                    manager.nextSnackbar.duration = duration;
                } else {
                    manager.nextSnackbar = new ui.snackbar.SnackbarManager.SnackbarRecord(duration, callback);
                }
                if (manager.currentSnackbar == null || !manager.dispatchDismiss(manager.currentSnackbar, 4)) {
                    manager.currentSnackbar = null;
                    manager.showNext();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks from updating the code button after the screen is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Static entry that forwards to onClick, so its branches and click annotation behaviour apply.
     */
    public static void handleClick(PhoneLoginPageActivity activity, View v) {
        activity.onClick(v);
    }
}
