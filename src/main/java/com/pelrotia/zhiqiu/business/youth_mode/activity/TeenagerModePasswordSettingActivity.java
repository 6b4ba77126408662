/*
 * Screen where the user enters a code to turn teenager mode on. The submit view starts disabled
 * and is enabled only while the code input reports a complete code. A click on it passes through
 * the single-click aspect before onClick_AroundBody0 hands the code to the presenter. When that
 * request succeeds, the presenter calls refresh, which launches the teenager-mode main screen and
 * closes this one.
 */
package com.pelrotia.zhiqiu.business.youth_mode.activity;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.home.TeenagersModelMainActivity;
import com.pelrotia.zhiqiu.business.youth_mode.mvp.presenter.TeenagerModePasswordSettingPresenter;
import com.pelrotia.zhiqiu.common.ui.widget.VerificationCodeInputView;

import app.teen.action.TeenagerModePasswordSettingAction;
import app.teen.view.TeenagerModeView;
import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;
import app.ui.dialog.titlebar.TitleBarActions;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.util.SoftInputUtil;
import app.ui.util.ViewUtils;
import app.databinding2.VerificationCodeBinding;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 输入密码界面
 */
public class TeenagerModePasswordSettingActivity extends BaseMVPActivity<TeenagerModePasswordSettingPresenter, VerificationCodeBinding> implements TeenagerModeView, View.OnClickListener {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Submit starts disabled until the input listener below first reports a complete code.
        applySubmitState(false, R.color.color_E4E5EF);
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override public void onLeftClick(View v) {
                // Back on the title bar only closes this screen; nothing is sent to the server.
                ViewUtils.finishSafely(TeenagerModePasswordSettingActivity.this);
            }

            @Override public void onRightClick(View v) {
                TitleBarActions.handleRightClick(this, v);
            }

            @Override public void onTitleClick(View v) {
                TitleBarActions.handleTitleClick(this, v);
            }
        });
        binding.codeInput.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override public void onInputComplete(String code) {
                // A complete code enables submit; a shorter one disables it again.
                applySubmitState(true, R.color.color_FF63A0);
            }

            @Override public void onInputIncomplete() {
                applySubmitState(false, R.color.color_E4E5EF);
            }
        });
        // Only the submit view is wired to onClick, but onClick_AroundBody0 still checks the view
        // before acting.
        binding.sendCodeText.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes, it asks for the soft keyboard on the code field after a
        // 200 delay.
        SoftInputUtil.showKeyboardDelayed(binding.codeInput.getEditText(), 200);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_teenager_password_setting;
    }

    /**
     * Enabled state and background change together, so the colour always matches whether submit
     * can be pressed; the background is a rounded shape with a 25dp radius converted to pixels.
     */
    public final void applySubmitState(boolean enabled, int colorRes) {
        binding.sendCodeText.setEnabled(enabled);
        binding.sendCodeText.setBackground(ViewUtils.createRoundDrawable(
                colorRes,
                0,
                0,
                ViewUtils.dp2px(25.0F)));
    }

    @Override
    public void refresh() {
        // Called by the presenter only after the switch request succeeds; it opens the
        // teenager-mode main screen before finishing this one.
        TeenagersModelMainActivity.launchTeenagerMode(false);
        finish();
    }

    @Override
    @SingleClick
    @Instrumented
    public void onClick(View v) {
        try {
            VdsAgent.onClick(this, v);
            // The join point carries this activity and the clicked view, and it is built from the
            // static descriptor made in the static block.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] closureState = {this, v, joinPoint};
            // The closure holds the activity, the view and the join point, and the single-click
            // aspect receives it as the call to proceed with.
            ProceedingJoinPoint proceedingJoinPoint = new TeenagerModePasswordSettingAction(closureState).linkClosureAndJoinPoint(69648);
            // 注解对象只反射读取一次，之后复用缓存
            Annotation annotation = TeenagerModePasswordSettingActivity.clickAnnotation;
            // The SingleClick annotation is read by reflection only on the first click and is kept
            // in the static field for later clicks.
            if (annotation == null) {
                annotation = TeenagerModePasswordSettingActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                TeenagerModePasswordSettingActivity.clickAnnotation = annotation;
            }
            singleClickAspect.aroundSingleClick(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any Throwable from the reflection or the aspect is rethrown unchanged, including
            // checked ones, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    public static Annotation clickAnnotation;

    /**
     * Static description of onClick(View) executions, built once when the class loads.
     */
    public static final JoinPoint.StaticPart clickJoinPoint;

    static {
        Factory factory = new Factory("TeenagerModePasswordSettingActivity.java", TeenagerModePasswordSettingActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrotia.zhiqiu.business.youth_mode.activity.TeenagerModePasswordSettingActivity", "android.view.View", "v", "", "void"), 70);
    }

    public static final void onClick_AroundBody0(TeenagerModePasswordSettingActivity teenagerModePasswordSettingActivity, View v) {
        // Any view other than the submit view is ignored, so no request is sent.
        if (v == teenagerModePasswordSettingActivity.binding.sendCodeText) {
            // 设置密码
            teenagerModePasswordSettingActivity.presenter.switchYouthModel(true, teenagerModePasswordSettingActivity.binding.codeInput.getCode());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception be thrown from a method that declares none;
        // it never returns, and the RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
