/*
 * Drives a carrier one-tap login SDK through AuthnHelper. init stores the app credentials, obtains
 * the helper and styles the authorization page from the UIConfig. After that, offerNumber
 * pre-fetches the phone number, and openLoginAuth re-applies the theme and opens the authorization
 * page. Both SDK results arrive in TokenListener fields, which turn the result code into null for
 * success or an error text for failure, and pass it to the base class's notifyNumber or
 * notifyToken for main-thread delivery. A successful login stores the token, which
 * getRequestBodyMap later sends together with appId.
 */
package auth.carrier;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.cmic.sso.sdk.utils.rglistener.CustomInterface;
import com.galravan.authbase.UIConfig;

import auth.core.AuthConfig;
import auth.core.AuthManagerBase;
import auth.core.NumberCallback;
import auth.core.TokenCallback;
import auth.log.LogUploader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * China Mobile Auth Service
 */
public class CmccAuthManager  extends AuthManagerBase {

    /**
     * The application context of the context passed to init; it is what the helper is obtained
     * from.
     */
    public Context appContext;

    /**
     * Copied on the first init only; appKey and appSecret go to every SDK request, and appId goes
     * to log uploads and the request body.
     */
    public String appId;
    public String appKey;
    public String appSecret;

    /**
     * Set on the first init; later init calls still replace the base config but keep these
     * credentials and the helper.
     */
    public boolean initialized;

    /**
     * Filled only when the login listener receives result code 103000; it is null until then and
     * is read by getRequestBodyMap.
     */
    public String token;
    /**
     * Assigned in init and dereferenced by every other method here, so init must run before any of
     * them.
     */
    public AuthnHelper helper;


    /**
     * Turns config.uiConfig into an AuthThemeConfig and installs it on the helper, and does
     * nothing when uiConfig is null. It reads helper, so it only works after init has assigned it.
     */
    public final void applyAuthTheme() {

        if (null != config.uiConfig) {
            AuthThemeConfig.Builder mUiConfigBuilder = new AuthThemeConfig.Builder();
            UIConfig uiConfig = config.uiConfig;
            // The login button size and privacy checkbox size arrays are read at indices 0 and 1,
            // so each must hold at least two entries.
            mUiConfigBuilder
                    /**
                     * 授权页状态栏
                     * */
                    .setStatusBar(uiConfig.getStatusBarColor(), true)
                    /**
                     * 导航栏
                     * */
                    .setNavColor(uiConfig.getNavColor())
                    .setNavText(uiConfig.getNavText())
                    .setNavText(uiConfig.getNavText(), uiConfig.getNavTextColor(), uiConfig.getNavTextSize())
                    .setLogoHidden(uiConfig.isLogoHidden())
                    .setNavReturnImgPath(uiConfig.getNavReturnDrawable())
                    /**
                     * Logo
                     * */
                    .setLogoImgPath(uiConfig.getLogoDrawable())
                    .setLogoOffsetY(uiConfig.getLogoOffSet())
                    .setLogoWidthDip(uiConfig.getLogoWidth())
                    .setLogoHeightDip(uiConfig.getLogoHeight())
                    /**
                     * 登录按钮
                     * */
                    .setLogBtnText(uiConfig.getLoginBtnText(), uiConfig.getLoginBtnTextColor(), uiConfig.getLoginBtnTextSize())
                    .setLogBtnImgPath(uiConfig.getLoginBtnImageDrawable())
                    .setLogBtn(uiConfig.getLoginBtnSize()[0], uiConfig.getLoginBtnSize()[1])
                    /**
                     * 切换账号按钮
                     * */
                    .setSwitchAccHidden(uiConfig.isSwitchAccHidden())
                    .setSwitchAccTex(uiConfig.getSwitchText(), uiConfig.getSwitchTextColor(), uiConfig.getSwitchTextSize())
                    .setSwitchOffsetY(uiConfig.getSwitchTextOffY())
                    /**
                     * 号码栏
                     * */
                    .setNumberColor(uiConfig.getNumberColor())
                    .setNumberSize(uiConfig.getNumberSize())
                    /**
                     * 偏移量
                     * */
                    .setNumFieldOffsetY(uiConfig.getNumberFieldOffSetY())
                    .setLogBtnOffsetY(uiConfig.getLoginBtnOffSetY())
                    .setSloganOffsetY(uiConfig.getSloganOffSetY())
                    /**
                     * 运营商协议
                     * */
                    .setPrivacyOffsetY_B(uiConfig.getPrivacyOffYBottom())
                    .setCheckBoxImgPath(uiConfig.getPrivacyCheckImg(), uiConfig.getPrivacyUnCheckImg(), uiConfig.getPrivacyCheckSize()[0], uiConfig.getPrivacyCheckSize()[1])
                    .setPrivacyState(uiConfig.isPrivacyChecked())
                    /**
                     * 设置协议一的名称和url
                     * */
                    .setClauseOne(uiConfig.getClauseContent(), uiConfig.getClauseUrl())
                    .setClauseColor(uiConfig.getPrivacyTextColor(), uiConfig.getCustomClauseColor());


            // The text before the clauses is the first auxiliary privacy word when that array is
            // non-empty, and the built-in default otherwise.
            String sufPrivacyWord = "登录即同意";
            if (uiConfig.getAuxiliaryPrivacyWords() != null && uiConfig.getAuxiliaryPrivacyWords().length != 0) {
                sufPrivacyWord = uiConfig.getAuxiliaryPrivacyWords()[0];
            }

            // A missing second clause text or URL becomes an empty string for privacyAlignment.
            String clause_1_contentTwo = TextUtils.isEmpty(uiConfig.getClauseContentTwo()) ? "" : uiConfig.getClauseContentTwo();
            String clause_1_urlTwo = TextUtils.isEmpty(uiConfig.getClauseUrlTwo()) ? "" : uiConfig.getClauseUrlTwo();

            // The text after the clauses is the last auxiliary word, used only when there are at
            // least two. For example, {"A","B","C"} gives prefix "A" and suffix "C", while {"A"}
            // gives prefix "A" and the default suffix.
            String sufWord_1_suffix = "并使用本机号码登录";
            if (uiConfig.getAuxiliaryPrivacyWords() != null && uiConfig.getAuxiliaryPrivacyWords().length > 1) {
                sufWord_1_suffix = uiConfig.getAuxiliaryPrivacyWords()[uiConfig.getAuxiliaryPrivacyWords().length - 1];
            }
            mUiConfigBuilder.privacyAlignment(sufPrivacyWord, uiConfig.getClauseContent(), uiConfig.getClauseUrl(), clause_1_contentTwo, clause_1_urlTwo, sufWord_1_suffix);

            mUiConfigBuilder.setPrivacyText(uiConfig.getPrivacyTextSize(), uiConfig.getPrivacyTextColor(), uiConfig.getCustomClauseColor(), false);

            // The second clause is registered only when both its text and its URL are non-empty.
            if (!TextUtils.isEmpty(uiConfig.getClauseContentTwo())
                    && !TextUtils.isEmpty(uiConfig.getClauseUrlTwo())) {
                mUiConfigBuilder.setClauseTwo(uiConfig.getClauseContentTwo(),
                        uiConfig.getClauseUrlTwo());
            }
            // Replaces any earlier theme on the helper; because openLoginAuth calls this before
            // each page launch, UI changes in the current config take effect without a new init.
            helper.setAuthThemeConfig(mUiConfigBuilder.build());

            if (config.uiConfig == null) {
                return;
            }

            // An optional custom view is registered under the config's custom view id, with root
            // view id 0.
            View customView = config.uiConfig.getCustomView();
            if (null != customView) {
                helper.addAuthRegistViewConfig(config.uiConfig.getCustomViewId(), new AuthRegisterViewConfig.Builder()
                        .setView(customView)
                        .setRootViewId(0)
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {

                            }
                        })
                        .build());
            }

        }

    }


    /* 取号回调 */
    public TokenListener phoneInfoListener = new TokenListener() {
        // Handles the number pre-fetch result. Code 103000 delivers null to the number callback.
        // Any other code delivers resultDesc and uploads the raw JSON. A null result delivers a
        // fixed message and uploads a fixed log line. Uploads are tagged with appId and source
        // "10086".
        @Override
        public void onGetTokenComplete(int requestCode, JSONObject jObj) {

            String.format("offerNumber:%d,%s", requestCode, jObj == null ? "null" : jObj.toString());

            if (jObj != null) {
                String resultCode = jObj.optString("resultCode");
                // 103000 成功回调
                if ("103000".equals(resultCode)) {
                    notifyNumber(null);
                } else {
                    String msg = jObj.optString("resultDesc");
                    notifyNumber(msg);
                    LogUploader.INSTANCE.uploadLog(appId, "10086", jObj.toString());
                }
            } else {
                notifyNumber("jObj is null");
                LogUploader.INSTANCE.uploadLog(appId, "10086", "sdk return null");
            }
        }
    };

    /* 登录授权回调 */
    public TokenListener loginListener = new TokenListener() {
        // Handles the login result. Only code 103000 stores the token. Codes 200020 and 200060 map
        // to the fixed cancel and switch-account texts, other codes pass authTypeDes, and a null
        // JSON passes a fixed message. Nothing is uploaded here.
        @Override
        public void onGetTokenComplete(int requestCode, JSONObject jObj) {

            String.format("onGetTokenComplete:%d,%s", requestCode, jObj == null ? "null" : jObj.toString());


            if (jObj == null) {
                notifyToken("jsonobject is null");
                return;
            }
            String resultCode = jObj.optString("resultCode");

            if ("103000".equals(resultCode)) {
                // Stored before notifying, so the token callback can at once build the request
                // body through getRequestBodyMap.
                token = jObj.optString("token");
                notifyToken(null);

            } else if ("200020".equals(resultCode)) {
                notifyToken("用户取消");
            } else if ("200060".equals(resultCode)) {
                notifyToken("切换账号");
            } else {
                String resultDes = jObj.optString("authTypeDes");
                notifyToken(resultDes);
            }

        }
    };

    @Override
    public void closeAuthActivity() {
        helper.quitAuthActivity();
    }

    /**
     * Fixed carrier type 1; the base init returns this value.
     */
    @Override
    public int getISPType() {
        return 1;
    }

    /**
     * Form fields for exchanging the token; token is null until a login succeeds, and the HashMap
     * keeps that null entry.
     */
    @Override
    public Map getRequestBodyMap() {
        Map<String, String> pParams = new HashMap<>();
        pParams.put("token", this.token);
        pParams.put("appid", this.appId);
        pParams.put("source", "10086");
        return pParams;
    }


    /**
     * Throws IllegalStateException for a null config (in the base) or for a null context, appKey
     * or appSecret. After the first success, the credentials stay fixed and only the base config
     * changes. It always returns 1.
     */
    @Override
    public int init(AuthConfig authConfig) {
        // Must come first: it stores config, which applyAuthTheme reads below, and creates the
        // handler the listeners post to.
        super.init(authConfig);
        Context context = authConfig.context;
        String appId = authConfig.appId;
        String appKey = authConfig.appKey;
        String appSecret = authConfig.appSecret;

        if (context == null || appKey == null || appSecret == null) {
            throw new IllegalStateException("check context or appId or appkey,may be null");
        }

        if (!initialized) {
            initialized = true;
            this.appId = appId;
            this.appKey = appKey;
            this.appSecret = appSecret;
            this.appContext = context.getApplicationContext();
            this.helper = AuthnHelper.getInstance(this.appContext);
            applyAuthTheme();
        }
        return 1;
    }

    /**
     * The callback is stored before the request so that notifyNumber finds it; the timeout comes
     * from the config of the most recent init.
     */
    @Override
    public void offerNumber(NumberCallback offerNumberAdapterListener) {
        this.offerNumberCallback = offerNumberAdapterListener;
        /* 融合取号接口 */
        helper.getPhoneInfo(this.appKey, this.appSecret, config.timeout, phoneInfoListener);
    }

    /**
     * Deprecated overload with the same flow as the Context variant: store the callback, re-apply
     * the theme, then open the page.
     */
    @Override
    public void openLoginAuth(TokenCallback loginAdapterListener) {
        this.tokenCallback = loginAdapterListener;

        tokenCallback = loginAdapterListener;
        applyAuthTheme();
        /* 拉起授权页接口 */

        helper.loginAuth(this.appKey, this.appSecret, loginListener);

    }

    /**
     * The callback must be set before loginAuth, because notifyToken drops results while
     * tokenCallback is null.
     */
    @Override
    public void openLoginAuth(Context context, TokenCallback loginAdapterListener) {
        this.tokenCallback = loginAdapterListener;
        applyAuthTheme();
        /* 拉起授权页接口 */
        helper.loginAuth(this.appKey, this.appSecret, loginListener);
    }


}
