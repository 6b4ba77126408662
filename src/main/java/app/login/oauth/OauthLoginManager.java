/*
 * Drives the carrier one-tap login. initAuth configures the auth SDK and, for a normal call,
 * builds the login page UI with a phone-login shortcut and social-channel shortcuts. The method o
 * opens the page through NetworkCheckAspect, which gets a closure that calls openLoginAuth. The
 * token from that call goes to handleAuthToken, which posts the SDK's request body to the login
 * API and lets OauthLoginCallback route the outcome. Failure paths end in showPhoneLoginFallback,
 * and a shared instance is reached through getInstance.
 */
package app.login.oauth;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import cn.com.chinatelecom.account.sdk.R;

import com.galravan.authbase.UIConfig;
import com.galravan.authlib.AuthManager;
import com.galravan.mdlog.MDLog;
import com.pelrotia.zhiqiu.business.login.activity.PhoneLoginPageActivity;
import com.pelrotia.zhiqiu.business.login.api.OauthLoginApi;

import app.aspect.NetworkCheck;
import app.aspect.NetworkCheckAspect;
import app.common.misc.SessionUtils;
import app.core.AppConfig;
import app.json.GsonUtils;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.client.core.share.ShareChannel;
import app.common.util.AppUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import auth.core.AuthConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.Map;

public class OauthLoginManager {

  /**
   * Cache for the NetworkCheck annotation on o. It is filled on the first call, so later calls
   * skip the reflective lookup.
   */
  public static Annotation networkCheckAnnotation;
  /**
   * Static description of the openLoginAuth execution, built once in the static block and reused
   * by every join point that o creates.
   */
  public static final JoinPoint.StaticPart openLoginAuthStaticPart;

  static {
    Factory factory = new Factory("OauthLoginManager.java", OauthLoginManager.class);
    openLoginAuthStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "openLoginAuth",
            "com.pelrotia.zhiqiu.business.login.helper.OauthLoginManager",
            "androidx.fragment.app.FragmentActivity", "activity", "", "void"), 78);
  }

  /**
   * Throws any Throwable as unchecked. The generic cast is erased, so checked exceptions such as
   * NoSuchMethodException from getDeclaredMethod leave o without a throws clause. It never
   * returns; the caller's throw only satisfies the compiler.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @NetworkCheck
  public void o(FragmentActivity activity) {
    try {
      // the login page is opened through the network check aspect
      JoinPoint joinPoint = Factory.makeJP(openLoginAuthStaticPart, this, this, activity);
      NetworkCheckAspect aspect = NetworkCheckAspect.aspectOf();
      Object[] state = new Object[]{this, activity, joinPoint};
      // openLoginAuth is reached from o only through this closure's run method. The page therefore
      // opens only if checkNetwork proceeds with the join point it is given.
      ProceedingJoinPoint proceedingJoinPoint = new LoginAuthClosure(state).linkClosureAndJoinPoint(69648);
      Annotation annotation = networkCheckAnnotation;
      if (annotation == null) {
        annotation = OauthLoginManager.class.getDeclaredMethod("o", FragmentActivity.class)
            .getAnnotation(NetworkCheck.class);
        networkCheckAnnotation = annotation;
      }
      NetworkCheck networkCheck = (NetworkCheck) annotation;
      aspect.checkNetwork(proceedingJoinPoint);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static final class SingletonHolder {

    /**
     * Created when SingletonHolder is first touched, which is the first getInstance call. JVM
     * class initialisation runs this only once.
     */
    public static final OauthLoginManager instance = new OauthLoginManager();
  }

  public static OauthLoginManager getInstance() {
    return SingletonHolder.instance;
  }

  public OauthLoginManager() {
  }

  /**
   * When fromEnvReady is true, the SDK is first set up with credentials only. After a successful
   * init the method calls itself with false, which initialises again with the full login UI. When
   * it is false, the UI is built and init runs once.
   */
  public void initAuth(String appId, boolean fromEnvReady) {
    AuthConfig.AuthConfigBuilder builder = new AuthConfig.AuthConfigBuilder();
    builder.context(AppUtils.appContext)
        .appId(appId)
        .appKey("YOUR_APP_KEY")
        .appSecret("YOUR_APP_SECRET")
        .productId("YOUR_PRODUCT_ID")
        .productSecret("YOUR_PRODUCT_SECRET")
        .extraId("YOUR_EXTRA_ID")
        .extraSecret("YOUR_EXTRA_SECRET")
        .debug(SessionUtils.isDisabled());
    if (!fromEnvReady) {
      int[] loginBtnSize = new int[]{300, 50};
      int ispType = AuthManager.getInstance().getISPType();
      View customView = null;
      // Every ISP type except 2 gets an inflated bar with a switch-account icon and WeChat, Weibo
      // and QQ icons. Type 2 gets none, and customView stays null when it is passed to the UI
      // config.
      if (ispType != 2) {
        customView = ViewUtils.inflateView(2131558936);
        RelativeLayout.LayoutParams params =
            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin places the bar near the bottom. For example, on a screen 2000 px high
        // where dpToPx(140) gives 420, the margin is 1580 px.
        params.setMargins(0, ViewUtils.getScreenHeight() - ViewUtils.dpToPx(140.0F), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        customView.setLayoutParams(params);
        ImageView switchAccView = customView.findViewById(2131362433);
        ImageView wechatView = customView.findViewById(2131362511);
        // Each social icon is visible only when its app is installed. loginWithChannel checks
        // installation again on click.
        wechatView.setVisibility(ShareChannel.WECHAT.isInstalled() ? View.VISIBLE : View.GONE);
        ImageView weiboView = customView.findViewById(2131362512);
        weiboView.setVisibility(ShareChannel.WEIBO.isInstalled() ? View.VISIBLE : View.GONE);
        ImageView qqView = customView.findViewById(2131362442);
        qqView.setVisibility(ShareChannel.QQ.isInstalled() ? View.VISIBLE : View.GONE);
        // The same four view ids and actions are also registered through addCustomView in the UI
        // config below.
        AppUtils.setOnClick(switchAccView, v -> {
          PhoneLoginPageActivity.launch();
          AuthManager.getInstance().closeAuthActivity();
        });
        AppUtils.setOnClick(wechatView, v -> loginWithChannel(ShareChannel.WECHAT));
        AppUtils.setOnClick(weiboView, v -> loginWithChannel(ShareChannel.WEIBO));
        AppUtils.setOnClick(qqView, v -> loginWithChannel(ShareChannel.QQ));
      }
      // Drawables are named by resource string, and the return icon name changes only when the ISP
      // type is 3. On an env-ready first pass this block is skipped, so no UI config is attached.
      UIConfig uiConfig = new UIConfig.Builder()
          .statusBarColor(AppUtils.getColor(R.color.white))
          .navColor(AppUtils.getColor(R.color.white))
          .navReturnDrawable(
              ispType == 3 ? "123456" : "common_icon_black_back"
          )
          .navText("")
          .sloganOffSetY(100)
          .logoDrawable("1234") // 号码上面logo
          .logoHidden(true)
          .numberColor(AppUtils.getColor(R.color.black))
          .numberSize(33)
          .numberFieldOffSetY(53)
          .customView(customView, "layout_oauth_login_custom_view")
          .loginBtnSize(loginBtnSize)
          .loginBtnTextColor(AppUtils.getColor(R.color.black))
          .loginBtnTextSize(15)
          .loginBtnText("立即登录")
          .loginBtnImageDrawable("shape_canary_yellow_25_radius_bg")
          .loginBtnOffSetY(270)
          .switchAccHidden(true)
          .switchText("")
          .switchTextColor(AppUtils.getColor(R.color.color_205))
          .switchTextSize(13)
          .switchTextOffSetY(3000)
          .privacyChecked(true) // 默认勾选
          .privacyOffYBottom(-ViewUtils.getScreenHeight())
          .customClauseColor(AppUtils.getColor(R.color.black))
          .privacyTextColor(AppUtils.getColor(R.color.color_205))
          .privacyTextColor(AppUtils.getColor(R.color.color_205))
          .privacyTextSize(12)
          .clauseName("用户隐私协议")
          .clauseUrl(AppConfig.userAgreementUrl)
          .clauseName2("隐私政策")
          .clauseUrl2(AppConfig.privacyUrl)
          .checkBoxWidthHeight(0, 0)
          .privacyCheckDrawable(R.color.white)
          .ctccClauseTitle("电信隐私政策")
          .ctccClauseName("隐私政策")
          .ctccClauseUrl(AppConfig.privacyUrl)
          .auxiliaryPrivacyWords("我已阅读并同意", "和", "、", "授权获取本地号码")
          .addCustomView(2131362433, () -> {
            // 手机号码登录
            PhoneLoginPageActivity.launch();
            AuthManager.getInstance().closeAuthActivity();
          })
          .addCustomView(2131362511, () ->
              loginWithChannel(ShareChannel.WECHAT)
          )
          .addCustomView(2131362512, () ->
              loginWithChannel(ShareChannel.WEIBO)
          )
          .addCustomView(2131362442, () ->
              loginWithChannel(ShareChannel.QQ)
          ).build();
      builder.uiConfig(uiConfig);
    }
    int retCode = AuthManager
        .getInstance()
        .init(builder.build());
    // -1 is the only code treated as failure. On it the method logs and returns, so the UI pass of
    // an env-ready call never runs.
    if (retCode == -1) {
      MDLog.i("OauthLogin", "初始化失败");
      return;
    }
    if (fromEnvReady) {
      initAuth(appId, false);
    }
  }

  /**
   * Needs a live foreground activity; a null or finishing one makes the method stop silently. A
   * missing app shows a toast with the channel name plus "未安装". Otherwise the channel opens and
   * the carrier page closes.
   */
  public final void loginWithChannel(ShareChannel channel) {
    Activity activity = AppUtils.getCurrentActivity();
    if (activity == null || activity.isFinishing()) {
      return;
    }
    if (!channel.isInstalled()) {
      ToastUtils.show(channel.getChannelText() + "未安装");
      return;
    }
    ViewUtils.openChannel(activity, channel);
    AuthManager.getInstance().closeAuthActivity();
  }

  public void handleAuthToken(FragmentActivity activity, String token) {
    if (!TextUtils.isEmpty(token)) {
      showPhoneLoginFallback(false);
      return;
    }
    // The body sent is the SDK's own request body map as JSON, not the token. The same JSON goes
    // to the callback in case the number must be registered.
    Map<String, String> data = AuthManager.getInstance().getRequestBodyMap();
    String universeInfo = GsonUtils.toJson(data);
    OauthLoginApi loginApi = new OauthLoginApi().setUniverseInfo(universeInfo);
    ApiRequest apiRequest = RequestFactory.requestFor(activity).create(loginApi);
    apiRequest.execute(new OauthLoginCallback(this, universeInfo));
  }

  /**
   * Closes the carrier page before launching phone login. The toast shows only for the failures
   * OauthLoginCallback reports; handleAuthToken passes false.
   */
  public final void showPhoneLoginFallback(boolean showToast) {
    AuthManager.getInstance().closeAuthActivity();
    PhoneLoginPageActivity.launch();
    if (showToast) {
      ToastUtils.show("授权失败，请使用手机号登录");
    }
  }
}
