/*
 * Wraps the CtAuth SDK behind the AuthManagerBase interface. init stores the application context
 * and app id and initialises the SDK. offerNumber runs pre-login and keeps the accessCode it
 * returns. openLoginAuth builds the auth page from layout ids and the optional UIConfig, opens it,
 * and keeps the authCode and accessCode from its result. Outcomes are reported through
 * notifyNumber and notifyToken, with null where no error text applies, and getRequestBodyMap then
 * packs the stored codes for a request. init must run first, since appContext is set there and the
 * config field is read throughout.
 */
package app.login.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.sdk.AuthPageConfig;
import cn.com.chinatelecom.account.sdk.AuthViewConfig;
import cn.com.chinatelecom.account.sdk.CtAuth;
import cn.com.chinatelecom.account.sdk.R;
import cn.com.chinatelecom.account.sdk.ResultListener;

import com.galravan.authbase.UIConfig;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.core.main.common.utils.DeviceUtils;
import auth.core.AuthConfig;
import auth.core.AuthManagerBase;
import auth.core.NumberCallback;
import auth.core.TokenCallback;
import auth.log.LogUploader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取手机号码及登录授权，供统一接口调用
 */
public class CtAuthProvider extends AuthManagerBase implements View.OnClickListener {
  /**
   * Application context from init; openLoginAuth(TokenCallback) opens the auth page on it.
   */
  public Context appContext;
  public String appId;
  /**
   * Set by pre-login and overwritten by a successful auth result; null until one of them succeeds,
   * and an empty string if the response's data object lacks accessCode.
   */
  public String accessCode;
  /**
   * Set only by a successful auth result in openLoginAuth.
   */
  public String authCode;

  /**
   * Packs the stored app id and codes under the request keys; HashMap accepts null values, so
   * fields not yet set go in as null.
   */
  @Override
  public Map<String, String> getRequestBodyMap() {
    Map<String, String> map = new HashMap<>();
    map.put("appid", appId);
    map.put("access_code", accessCode);
    map.put("auth_code", authCode);
    map.put("source", "10000");
    return map;
  }

  /**
   * Keeps the application context rather than the passed one, so the provider does not hold a
   * shorter-lived context such as an activity, then initialises the SDK singleton with the key,
   * secret and debug flag; returns the constant 2, the same value as getISPType.
   */
  @Override
  public int init(AuthConfig config) {
    super.init(config);

    Context appContext = config.context;
    String appId = config.appId;
    String appKey = config.appKey;
    String appSecret = config.appSecret;
    boolean isDebug = config.debug;

    this.appContext = appContext.getApplicationContext();
    this.appId = appId;
    CtAuth.getInstance().init(this.appContext, appKey, appSecret, isDebug);
    return 2;
  }

  @Override
  public int getISPType() {
    return 2;
  }

  /**
   * Stores the callback, then starts pre-login asynchronously; the result arrives in the listener
   * and is reported through notifyNumber.
   */
  @Override
  public void offerNumber(NumberCallback callback) {
    this.offerNumberCallback = callback;

    // 预登录
    CtSetting setting = new CtSetting();
    setting.setConnTimeout(config.timeout);
    setting.setReadTimeout(config.timeout);
    // The total timeout is twice the per-phase value, e.g. a timeout of 3000 gives 3000 for
    // connect and read and 6000 overall.
    setting.setTotalTimeout(config.timeout * 2);
    CtAuth.getInstance().requestPreLogin(setting, new ResultListener() {
      @Override
      public void onResult(String ret) {
        String.format("offerNumber:%s", ret);
        // A null response is reported as an unknown error and logged with the app id.
        if (ret == null) {
          notifyNumber("未知错误");
          LogUploader.INSTANCE.uploadLog(appId, "10000", "sdk return null");
        } else {
          try {
            JSONObject retJson = new JSONObject(ret);
            // getJSONObject throws when data is missing, which lands in the JSON-error branch
            // below; optString yields an empty string for a missing accessCode instead of
            // throwing.
            JSONObject dataJson = retJson.getJSONObject("data");

            accessCode = dataJson.optString("accessCode");

            // Null marks the no-error case; accessCode is already stored when the callback runs.
            notifyNumber(null);
          } catch (JSONException e) {
            notifyNumber("json 格式错误");
            LogUploader.INSTANCE.uploadLog(appId, "10000", ret);
          }
        }
      }
    });
  }

  /**
   * Opens the page on the application context from init, so init must have run before this.
   */
  @Override
  public void openLoginAuth(TokenCallback callback) {
    this.tokenCallback = callback;

    openLoginAuth(this.appContext, callback);
  }

  /**
   * Builds the page layout config, adds up to three custom extend views, builds the text and
   * styling config only when a UIConfig is present (otherwise null is passed), then opens the auth
   * activity and handles its result.
   */
  @Override
  public void openLoginAuth(Context context, TokenCallback callback) {
    this.tokenCallback = callback;

    // 授权页面和协议页面配置
    AuthPageConfig.Builder authPageBuilder = new AuthPageConfig.Builder()
        .setAuthActivityLayoutId(R.layout.ct_account_auth_activity_dynamic)
        .setAuthActivityViewIds(
            R.id.ct_account_nav_goback, R.id.ct_account_desensphone, R.id.ct_account_brand_view,
            R.id.ct_account_login_btn, R.id.ct_account_login_loading, R.id.ct_account_login_text,
            R.id.ct_account_other_login_way, R.id.ct_auth_privacy_checkbox,
            R.id.ct_auth_privacy_text_dynamic)
        .setPrivacyDialogLayoutId(R.layout.ct_account_privacy_dialog_dynamic)
        .setPrivacyDialogViewIds(
            R.id.ct_account_dialog_privacy_dynamic, R.id.ct_account_dialog_cancel,
            R.id.ct_account_dialog_confirm)
        .setWebviewActivityLayoutId(R.layout.ct_account_privacy_webview_activity)
        .setWebviewActivityViewIds(
            R.id.ct_account_webview_goback, R.id.ct_account_progressbar_gradient,
            R.id.ct_account_webview);

    // 自定义按钮
    if (config.uiConfig != null) {
      List<UIConfig.CustomViewWrapper> wrapperList = config.uiConfig.getCustomViewCtccWrapperList();
      // Entries beyond the third are ignored; each listener reads its own index, which the size
      // checks guarantee exists.
      if (wrapperList != null && wrapperList.size() != 0) {
        int customViewCtccListSize = wrapperList.size();
        authPageBuilder.setExtendView1(wrapperList.get(0).viewId,
            new FirstExtendViewListener(this, wrapperList));
        if (customViewCtccListSize >= 2) { //有第二个额外布局
          authPageBuilder.setExtendView2(wrapperList.get(1).viewId,
              new SecondExtendViewListener(this, wrapperList));
        }
        if (customViewCtccListSize >= 3) { //有第三个额外布局
          authPageBuilder.setExtendView3(wrapperList.get(2).viewId,
              new ThirdExtendViewListener(this, wrapperList));
        }
      }
    }

    AuthPageConfig authPageConfig = authPageBuilder.build();

    // UI 业务配置
    AuthViewConfig authViewConfig = null;
    Context configContext = this.config.context;
    UIConfig uiConfig = this.config.uiConfig;
    if (uiConfig != null) {
      AuthViewConfig.Builder authViewBuilder = new AuthViewConfig.Builder();
      // Operator-specific clause text and URL take precedence over the generic ones.
      String clauseContent = selectClauseContent(uiConfig);
      String clauseUrl = selectClauseUrl(uiConfig);
      String[] auxiliaryPrivacyWords = uiConfig.getAuxiliaryPrivacyWords();
      // The first auxiliary word replaces the default opening phrase when any are given.
      String protocolPrefix = (auxiliaryPrivacyWords == null || auxiliaryPrivacyWords.length == 0)
          ? "登录即同意" : auxiliaryPrivacyWords[0];
      // The joining word appears only when some clause content is configured; it comes from
      // auxiliaryPrivacyWords[1] only when the array has more than two entries, otherwise it
      // defaults to 和.
      String protocolMiddle = ((uiConfig.getClauseContent() != null) || (uiConfig.getCtccClauseContent()
          != null)) ?
          ((auxiliaryPrivacyWords != null) && (auxiliaryPrivacyWords.length > 2)) ?
              auxiliaryPrivacyWords[1] :
              "和"
          :
          "";

      String protocolName = TextUtils.isEmpty(uiConfig.getClauseDefaultContent()) ?
          "天翼账号服务与隐私协议" :
          uiConfig.getClauseDefaultContent();
      // The closing phrase is the last auxiliary word when there are at least two.
      String protocolSuffix = (auxiliaryPrivacyWords != null && auxiliaryPrivacyWords.length > 1) ?
          auxiliaryPrivacyWords[auxiliaryPrivacyWords.length - 1] : "并使用本机号码登录";
      // Text order is prefix, protocol name, joining word, clause, suffix, and the link offsets
      // below depend on it; with the defaults, 登录即同意 has length 5 and 天翼账号服务与隐私协议 has length 11,
      // so the account link spans 5 to 16.
      String privacyText =
          String.format("%s%s%s%s%s", protocolPrefix, protocolName, protocolMiddle,
              clauseContent == null ? "" : clauseContent, protocolSuffix);
      // Vertical offsets for the login button, number, brand view and switch text get 45 dp added
      // before conversion to pixels, e.g. an offset of 100 becomes 145 dp; the checkbox state is
      // passed as 0 when privacy is pre-checked and -1 otherwise.
      authViewBuilder.setNavParentView(R.id.ct_account_nav_layout,
          uiConfig.getNavColor())
          .setNavTitleView(R.id.ct_account_nav_title,
              TextUtils.isEmpty(uiConfig.getNavText()) ? " " : uiConfig.getNavText(),
              uiConfig.getNavTextColor(), uiConfig.getNavTextSize())
          .setNavGoBackView(R.id.ct_account_nav_goback, DeviceUtils.getDrawableId(this.config.context,
              uiConfig.getNavReturnDrawable()))
          .setLogoView(R.id.ct_account_app_logo,
              DeviceUtils.getDrawableId(this.config.context, uiConfig.getLogoDrawable()),
              DeviceUtils.dp2pxWithContext(configContext, uiConfig.getLogoWidth()),
              DeviceUtils.dp2pxWithContext(configContext, uiConfig.getLogoHeight()),
              uiConfig.isLogoHidden(), DeviceUtils.dp2pxWithContext(configContext, uiConfig.getLogoOffSet()))
          .setLoginParentView(R.id.ct_account_login_btn, 0,
              DeviceUtils.getDrawableId(this.config.context, uiConfig.getLoginBtnImageDrawable()),
              DeviceUtils.dp2pxWithContext(this.config.context, uiConfig.getLoginBtnSize()[0]),
              DeviceUtils.dp2pxWithContext(this.config.context, uiConfig.getLoginBtnSize()[1]),
              DeviceUtils.dp2pxWithContext(configContext, uiConfig.getLoginBtnOffSetY() + 45))
          .setLoginBtnView(R.id.ct_account_login_text, uiConfig.getLoginBtnText(),
              uiConfig.getLoginBtnTextColor(), uiConfig.getLoginBtnTextSize())
          .setDesinNumberView(R.id.ct_account_desensphone, uiConfig.getNumberColor(),
              uiConfig.getNumberSize(), DeviceUtils.dp2pxWithContext(configContext, uiConfig.getNumberFieldOffSetY() + 45))
          .setBrandView(R.id.ct_account_brand_view, DeviceUtils.dp2pxWithContext(configContext, uiConfig.getSloganOffSetY() + 45))
          .setOtherLoginView(R.id.ct_account_other_login_way, DeviceUtils.dp2pxWithContext(configContext, uiConfig.getSwitchTextOffY() + 45),
              uiConfig.getSwitchText(), uiConfig.getSwitchTextColor(), uiConfig.getSwitchTextSize(),
              uiConfig.isSwitchAccHidden())
          .setPrivacyCheckBox(R.id.ct_auth_privacy_checkbox,uiConfig.getPrivacyCheckDrawable(),(uiConfig.isPrivacyChecked())?0 : -1)
          .setPrivacyParentView(R.id.ct_auth_privacy_layout, DeviceUtils.dp2pxWithContext(configContext, uiConfig.getPrivacyOffYBottom()))
          .setPrivacyTextView(R.id.ct_auth_privacy_text_dynamic,privacyText, uiConfig.getPrivacyTextColor(), uiConfig.getPrivacyTextSize())
          .setCtAccountPrivacyProtocolLink(protocolPrefix.length(),
              protocolPrefix.length() + protocolName.length(), uiConfig.getCustomClauseColor())
          .setDialogView(R.id.ct_account_dialog_layout, R.drawable.ct_account_dialog_conner_bg, 0xFF0090FF, 16)
          .setDialogPrivacyText(R.id.ct_account_dialog_privacy_dynamic,privacyText, 0xD9000000, 16)
          .setDialogCtAccountPrivacyProtocolLink(protocolPrefix.length(), protocolPrefix.length() + protocolName.length(), 0xFF0090FF);
          // The custom link is added only for non-empty clause text and starts right after the
          // joining word; continuing the example with 和 and a four-character clause, it spans 17
          // to 21, and the dialog link uses the same range.
          if (!TextUtils.isEmpty(clauseContent)) {
            authViewBuilder.setCustomPrivacyProtocolLink(
                protocolPrefix.length() + protocolName.length() + protocolMiddle.length(),
                protocolPrefix.length() + protocolName.length() + protocolMiddle.length() + clauseContent.length(),
                uiConfig.getCustomClauseColor(),
                clauseUrl, clauseContent)
                .setDialogCustomPrivacyProtocolLink(
                    protocolPrefix.length() + protocolName.length() + protocolMiddle.length(),
                    protocolPrefix.length() + protocolName.length() + protocolMiddle.length() + clauseContent.length(),
                    0xFF0090FF,
                    selectClauseUrl(uiConfig), selectClauseContent(uiConfig));
          }
      authViewConfig = authViewBuilder.build();
    }

    // The SDK reports the result as a JSON string through this listener.
    CtAuth.getInstance().openAuthActivity(context, authPageConfig, authViewConfig,
        new ResultListener() {
          @Override
          public void onResult(String ret) {
            String.format("openLoginAuth:%s", ret);
            if (ret == null) {
              notifyToken("未知错误");
              return;
            }

            JSONObject retJson;
            String result;
            try {

              retJson = new JSONObject(ret);
              // optString returns an empty string when result is absent, so handling continues to
              // the data check.
              result = retJson.optString("result");
              if ("80201".equals(result)) {
                // 点击“其他方式登陆”/切换号码，需要APP自行跳转
                notifyToken("其他方式登录");
                return;
              }
            } catch (JSONException e) {
              notifyToken("json 格式错误");
              return;
            }

            try {
              // A missing data object means no codes came back, so the result code itself is
              // passed as the error text.
              JSONObject dataJson = retJson.getJSONObject("data");
              // Both codes overwrite the stored ones, replacing any accessCode from pre-login.
              authCode = dataJson.optString("authCode");
              accessCode = dataJson.optString("accessCode");

              notifyToken(null);
            } catch (JSONException e) {
              notifyToken(result);
            }
          }
        });
  }

  /**
   * 点击退出授权页，调用此接口关闭活动
   */
  @Override
  public void closeAuthActivity(){

    CtAuth.getInstance().finishAuthActivity();

  }

  /**
   * Returns the operator-specific clause URL when non-empty, else the generic URL, which may
   * itself be null or empty.
   */
  public final String selectClauseUrl(UIConfig config) {
    if (!TextUtils.isEmpty(config.getCtccClauseUrl())) {
      return config.getCtccClauseUrl();
    }
    return config.getClauseUrl();
  }

  /**
   * Same precedence as selectClauseUrl, applied to the clause text.
   */
  public final String selectClauseContent(UIConfig config) {
    if (!TextUtils.isEmpty(config.getCtccClauseContent())) {
      return config.getCtccClauseContent();
    }
    return config.getClauseContent();
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // Only the two back buttons close the auth activity; clicks on other views are ignored.
    if (v.getId() == R.id.ct_account_nav_goback || v.getId() == R.id.ct_account_webview_goback) {
      CtAuth.getInstance().finishAuthActivity();
    }
  }
}
