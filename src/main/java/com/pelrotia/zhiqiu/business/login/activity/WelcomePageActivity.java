/*
 * Drives the login welcome screen. startLoadData first checks the app's signing certificate
 * against SessionUtils.certFingerprints and then hands off to the presenter. The presenter calls
 * back into showSplash, and onSplashLoaded then reveals the login panel, either straight away or
 * after a one-time privacy dialog. The agreement checkbox gates every login button. Clicks on
 * those buttons pass through SingleClickAspect before OnClick_aroundBody0 picks phone or
 * third-party login. The LoginViewController in welcomeHelper is created in onCreate and shared by
 * every later step.
 */
package com.pelrotia.zhiqiu.business.login.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galravan.authlib.AuthManager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.login.entity.SplashResourceEntity;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.WelcomePagePresenter;
import com.pelrotia.zhiqiu.common.entity.GotoBean;

import app.login.action.WelcomeCountDownTimer;
import app.login.action.WelcomePageClickAction;
import app.login.view.SplashView;
import app.login.oauth.LoginViewController;
import app.login.oauth.OauthLoginManager;
import app.login.oauth.PrivacyPolicyLinkSpan;
import app.login.oauth.PrivacyPolicySpan;
import app.login.oauth.ThirdPartyAgreementSpan;
import app.login.oauth.ThirdPartyLinkSpan;
import app.login.oauth.UserAgreementLinkSpan;
import app.login.oauth.UserAgreementSpan;
import app.core.SingleCallback;
import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;
import app.client.core.common.util.CommonUtils;
import app.image.ImageLoader;
import app.json.GsonUtils;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.common.misc.SessionUtils;
import app.databinding2.ActivityWelcomePageBinding;
import app.client.core.share.ShareChannel;
import app.cache.entity.AppConfigCache;
import app.common.util.AppUtils;
import app.support.tools.outline.OutlineSupport;

import java.lang.annotation.Annotation;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明:登录首页
 */
public class WelcomePageActivity extends BaseMVPActivity<WelcomePagePresenter, ActivityWelcomePageBinding> implements SplashView, View.OnClickListener {
    /**
     * Caches the SingleClick annotation of onClick. It is looked up by reflection on the first
     * click and reused on every click after that.
     */
    public static Annotation clickAnnotation;
    /**
     * Static description of the onClick method signature, built once in the static initializer.
     * Each click combines it with the target and the view to make a join point.
     */
    public static final JoinPoint.StaticPart clickJoinPoint;
    /**
     * Holds the last third-party channel chosen. It is an instance field, so a value set on an
     * earlier click stays in place until another third-party view is matched.
     */
    public ShareChannel selectedPlatform;
    /**
     * Created in onCreate and read by onResume, onSplashLoaded and the click handler. Those
     * callers depend on onCreate having run first.
     */
    public LoginViewController welcomeHelper;
    /**
     * True when the intent carries key_from_visitor_model, which startVisitorLogin sets. It
     * switches the enter and exit animations between bottom slide and fade.
     */
    public boolean fromVisitor;

    static {
        Factory factory = new Factory("WelcomePageActivity.java", WelcomePageActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.pelrotia.zhiqiu.business.login.activity.WelcomePageActivity",
                "android.view.View", "view", "", "void"), 126);
    }

    // Lets the countdown timer reach the binding.
    public static ViewDataBinding bindingOf(WelcomePageActivity activity) {
        return activity.binding;
    }

    /**
     * Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is required. Coming from
     * visitor mode also adds CLEAR_TASK, which replaces the task's existing activities with this
     * one.
     */
    public static void startLogin(boolean isFromVisitor) {
        Intent loginIntent = new Intent(ViewUtils.appContext, WelcomePageActivity.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isFromVisitor) {
            loginIntent.setFlags(loginIntent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        ViewUtils.startActivity(ViewUtils.appContext, loginIntent);
    }

    /**
     * Unlike startLogin, this passes the visitor extra, so onCreate sets fromVisitor and the
     * bottom slide animations are used.
     */
    public static void startVisitorLogin() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_from_visitor_model", true);
        ViewUtils.startActivityWithExtras(ViewUtils.appContext, bundle, WelcomePageActivity.class, new int[0]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_page;
    }

    @Override
    public EnterAnimation activityAnimIN() {
        return fromVisitor ? EnterAnimation.BOTTOM_IN : EnterAnimation.FADE_IN;
    }

    @Override
    public ExitAnimation activityAnimOUT() {
        return fromVisitor ? ExitAnimation.BOTTOM_OUT : ExitAnimation.FADE_OUT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so any base-class use of activityAnimIN or activityAnimOUT
        // during creation already sees the right value.
        fromVisitor = getIntent().getBooleanExtra("key_from_visitor_model", false);
        super.onCreate(savedInstanceState);
        ViewUtils.setStatusBarDarkFont(this, statusBarDarkFont());
        // This callback sets which login buttons are visible. When WeChat is installed and
        // registerMobileOrWx is 2, WeChat becomes the text button and phone drops to an icon.
        // Otherwise phone is the text button and the WeChat icon appears only if WeChat is
        // installed. Weibo and QQ icons each follow their own install check.
        welcomeHelper = new LoginViewController(binding.loginPanel, config -> {
            if (!getPresenter().hasUserInfo()) {
                binding.newUserLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.newUserLayout, View.VISIBLE);
            }
            if (ShareChannel.WECHAT.isInstalled()
                && SessionUtils.getInstance().getAppConfig().getAppConfig().getRegisterMobileOrWx() == 2) {
                binding.wechatLoginText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.wechatLoginText, View.VISIBLE);
                binding.wechatLoginIcon.setVisibility(View.GONE);
                binding.phoneLoginText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.phoneLoginText, View.GONE);
                binding.phoneLoginIcon.setVisibility(View.VISIBLE);
            } else {
                binding.wechatLoginText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.wechatLoginText, View.GONE);
                binding.phoneLoginText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.phoneLoginText, View.VISIBLE);
                binding.phoneLoginIcon.setVisibility(View.GONE);
                binding.wechatLoginIcon.setVisibility(ShareChannel.WECHAT.isInstalled()
                        ? View.VISIBLE
                        : View.GONE);
            }
            binding.weiboLoginIcon.setVisibility(ShareChannel.WEIBO.isInstalled()
                    ? View.VISIBLE
                    : View.GONE);
            binding.qqLoginIcon.setVisibility(ShareChannel.QQ.isInstalled()
                    ? View.VISIBLE
                    : View.GONE);
        });
        binding.weiboLoginIcon.setOnClickListener(this);
        binding.wechatLoginIcon.setOnClickListener(this);
        binding.wechatLoginText.setOnClickListener(this);
        binding.qqLoginIcon.setOnClickListener(this);
        binding.phoneLoginText.setOnClickListener(this);
        binding.phoneLoginIcon.setOnClickListener(this);
        // Skip marks the skip flag on the presenter, opens the main page and finishes this screen.
        ViewUtils.setOnClick(binding.skipText, view -> {
            getPresenter().setClickSkipButton(true);
            AppUtils.launchMainPage(false);
            ViewUtils.finishActivity(this);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LoginViewController helper = this.welcomeHelper;
        CheckBox agreementCheckBox = binding.agreementCheckBox;
        TextView agreementText = binding.agreementText;
        // The agreement text is rebuilt on every resume, so the spans are set again each time the
        // screen returns.
        agreementCheckBox.setOnCheckedChangeListener(LoginViewController::onPrivacyCheckChanged);
        String agreement = ViewUtils.getString(2131887303);
        SpannableStringBuilder builder = new SpannableStringBuilder(agreement);
        // The spans cover the fixed character ranges 7–12, 13–18, and 19 to the end of the
        // localized string. If that string is shorter than 19 characters, setSpan throws
        // IndexOutOfBoundsException.
        builder.setSpan(new UserAgreementLinkSpan(helper), 7, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new PrivacyPolicyLinkSpan(helper), 13, 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ThirdPartyLinkSpan(helper), 19, agreement.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Transparent highlight hides the tap flash that LinkMovementMethod would otherwise paint
        // on the clicked span.
        agreementText.setHighlightColor(ViewUtils.getColor(R.color.transparent));
        agreementText.setText(builder);
        // Without LinkMovementMethod, clicks on the spans would not reach them.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the shared login handler, presumably for third-party login flows
        // started from this screen.
        CommonUtils.onLoginActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startLoadData() {
        // Builds an uppercase, colon-separated SHA-1 digest of the first signing certificate. For
        // example, digest bytes 0x0A and 0xFF give "0A:FF". Each byte becomes two hex digits, with
        // a zero pad for values below 0x10, and the substring call drops the trailing colon.
        List<String> certFingerprintsList = SessionUtils.certFingerprints;
        String fingerprint = "";
        try {
            android.content.pm.PackageInfo packageInfo = ViewUtils.appContext.getPackageManager().getPackageInfo(ViewUtils.appContext.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = packageInfo.signatures[0].toByteArray();
            MessageDigest sha256 = MessageDigest.getInstance("SHA1");
            byte[] publicKey = sha256.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (byte b : publicKey) {
                String appendString = Integer.toHexString(0xFF & b)
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(appendString).append(":");
            }
            String result = hexString.toString();
            fingerprint = result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Only a build signed with a known certificate may go on.
        if (!certFingerprintsList.contains(fingerprint)) {
            ViewUtils.finishActivity(this);
        } else {
            getPresenter().launchTargetPage(this, fromVisitor);
        }
    }

    @Override
    public void showSplash(SplashResourceEntity.ItemSplashData splashResource, long countdownInterval) {
        // A null resource or an empty URL counts as no splash. Login content is then shown at
        // once, and the splash image and skip text are hidden.
        boolean isNullLoad = splashResource == null || TextUtils.isEmpty(splashResource.getSourceUrl());
        // INVISIBLE rather than GONE keeps the login layout's space reserved while the splash
        // covers it.
        int contentVisibility = isNullLoad
            ? View.VISIBLE
            : View.INVISIBLE;
        binding.loginContentLayout.setVisibility(contentVisibility);
        VdsAgent.onSetViewVisibility(binding.loginContentLayout, contentVisibility);
        binding.splashImage.setVisibility(isNullLoad
            ? View.GONE
            : View.VISIBLE);
        int skipVisibility = isNullLoad
            ? View.GONE
            : View.VISIBLE;
        binding.skipText.setVisibility(skipVisibility);
        VdsAgent.onSetViewVisibility(binding.skipText, skipVisibility);
        // Returning early means no image load, click handler or countdown is set up.
        if (isNullLoad) {
            return;
        }

        ImageLoader.displayImage(splashResource.getSourceUrl(), binding.splashImage, null);

        ViewUtils.setOnClick(binding.splashImage, view -> onSplashClick(splashResource, view));
        // Adds one second to the countdown and ticks every second. An interval of 3000 ms gives a
        // 4000 ms timer with a tick each second.
        new WelcomeCountDownTimer(this, countdownInterval + 1000L, 1000L).start();
    }

    /**
     * Does nothing when the splash has no goto target. Otherwise it sets the skip flag and opens
     * the main page with the target and its parameters.
     */
    public void onSplashClick(SplashResourceEntity.ItemSplashData resource, View none) {
        GotoBean gotoBean = resource.getGotoX();
        if (gotoBean == null) {
            return;
        }

        getPresenter().setClickSkipButton(true);
        try {
            String gotoAppUrl = "genz://" + gotoBean.getA();
            JSONObject parameters = new JSONObject();
            if (gotoBean.getPrm() == null) {
                parameters = new JSONObject();
            } else {
                parameters = new JSONObject(GsonUtils.toJson(gotoBean.getPrm()));
            }
            Intent intent = AppUtils.createMainIntent(true);
            intent.putExtra("intentKeyGoto", gotoAppUrl);
            intent.putExtra("intentKeyParameter", parameters.toString());
            ViewUtils.startActivity(ViewUtils.appContext, intent);
            ViewUtils.finishActivity(this);
        } catch (JSONException e) {
            getPresenter().handleLaunchTargetActivity(this);
        }
    }

    @Override
    public void onSplashLoaded() {
        LinearLayout loginContentLayout = binding.loginContentLayout;
        loginContentLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(loginContentLayout, View.VISIBLE);
        LoginViewController helper = this.welcomeHelper;
        // The login panel must be visible before the privacy dialog or the button-setup callback
        // runs.
        LinearLayout loginLayout = helper.container;
        loginLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(loginLayout, View.VISIBLE);
        // When no privacy dialog is pending, the helper's callback runs directly, and it may be
        // null.
        if (!helper.storage.showPrivacyDialog) {
            SingleCallback<Void> callback = helper.callback;
            if (callback != null) {
                callback.call(null);
            }
        } else {
            SpannableString message = new SpannableString(ViewUtils.getString(2131887093));
            // Each agreement link gets a clickable span and a bold span over the same fixed range:
            // 26–33, 35–42 and 44–57. These offsets depend on the layout of the localized message
            // text.
            message.setSpan(new UserAgreementSpan(helper), 26, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(new StyleSpan(Typeface.BOLD), 26, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(new PrivacyPolicySpan(helper), 35, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(new StyleSpan(Typeface.BOLD), 35, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(new ThirdPartyAgreementSpan(helper), 44, 58, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(new StyleSpan(Typeface.BOLD), 44, 58, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The privacy dialog is shown only once.
            AppConfigCache preferences = helper.storage;
            // The flag is cleared and saved before the dialog is shown. A restart while the dialog
            // is still open will therefore not show it again.
            preferences.showPrivacyDialog = false;
            preferences.saveSettings();
            BasicAlertDialog.Builder builder = new BasicAlertDialog.Builder(this, BasicAlertDialog.Style.NORMAL);
            builder.setTitle(2131887318);
            builder.message = message;
            builder.messageTextSize = 14;
            // Not cancelable, so the user has to pick one of the two buttons. Negative goes to
            // visitor login and positive goes to full login, both through the helper.
            builder.cancelable = false;
            BasicAlertDialog.Builder dialogBuilder = builder.setNegativeText(2131887039);
            dialogBuilder.negativeTextColor = ViewUtils.getColor(R.color.color_170);
            dialogBuilder.setPositiveText(2131886631);
            dialogBuilder.negativeListener = (dialog, which) -> helper.visitorLoginWithPermission(dialog, which);
            dialogBuilder.positiveListener = (dialog, which) -> helper.loginWithPermission(dialog, which);
            OutlineSupport.showDialog(dialogBuilder);
        }
    }

    @Override
    @SingleClick
    @Instrumented
    public void onClick(View view) {
        // Reports the click to VdsAgent, then wraps this call in a join point.
        // SingleClickAspect.aroundSingleClick decides whether the wrapped click closure proceeds.
        try {
            VdsAgent.onClick(this, view);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new WelcomePageClickAction(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = WelcomePageActivity.clickAnnotation;
            if (annotation == null) {
                annotation = WelcomePageActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                WelcomePageActivity.clickAnnotation = annotation;
            }
            aspect.aroundSingleClick(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Click logic run through the single-click aspect. If the agreement box is unchecked, it plays
     * an animation on the login panel and stops, so no login starts.
     */
    public static final void OnClick_aroundBody0(WelcomePageActivity thiz, View view) {
        if (!thiz.binding.agreementCheckBox.isChecked()) {
            LoginViewController helper = thiz.welcomeHelper;
            Animation animation = AnimationUtils.loadAnimation(thiz, 2130772030);
            helper.container.startAnimation(animation);
            return;
        }
        if (view == thiz.binding.phoneLoginText || view == thiz.binding.phoneLoginIcon) {
            try {
                ProgressBar loadingProgress = thiz.binding.loadingProgress;
                loadingProgress.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(loadingProgress, View.VISIBLE);
                // Shows progress while AuthManager fetches a number. An empty result goes to
                // OauthLoginManager, and a non-empty one opens the phone login page. The progress
                // bar is hidden in both cases.
                AuthManager.getInstance().offerNumber(authResult -> {
                    if (TextUtils.isEmpty(authResult)) {
                        OauthLoginManager.getInstance().o(thiz);
                    } else {
                        PhoneLoginPageActivity.launch();
                    }
                    ProgressBar progress = thiz.binding.loadingProgress;
                    progress.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(progress, View.INVISIBLE);
                });
            } catch (Exception e) {
                e.printStackTrace();
                ProgressBar loadingProgress = thiz.binding.loadingProgress;
                loadingProgress.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(loadingProgress, View.INVISIBLE);
                PhoneLoginPageActivity.launch();
            }
            return;
        }

        if (view == thiz.binding.weiboLoginIcon) {
            thiz.selectedPlatform = ShareChannel.WEIBO;
        }
        if (view == thiz.binding.wechatLoginIcon || view == thiz.binding.wechatLoginText) {
            thiz.selectedPlatform = ShareChannel.WECHAT;
        }
        if (view == thiz.binding.qqLoginIcon) {
            thiz.selectedPlatform = ShareChannel.QQ;
        }
        // Only Weibo, WeChat and QQ views reach this point. Phone views return earlier and the
        // agreement check has already passed.
        if (thiz.selectedPlatform != null) {
            CommonUtils.thirdPartyLogin(thiz, thiz.selectedPlatform);
        }
    }

    /**
     * Erasure turns the cast to T into a no-op, so the throwable leaves unchanged while the
     * compiler accepts it as unchecked. The RuntimeException return type only lets callers write
     * throw, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
