/*
 * Adapts the China Unicom one-tap login SDK to the AuthManagerBase flow: init sets up the shared
 * UniAccountHelper and returns ISP type 3, offerNumber pre-fetches the number, and openLoginAuth
 * requests a token through the SDK's authorization screen. Both SDK results arrive as JSON strings
 * in which resultCode "0" means success. Outcomes reach the caller through notifyNumber or
 * notifyToken, called with null on success and with a message on failure. init must run first,
 * since appContext, appId and mainHandler are set only there, and getRequestBodyMap carries a
 * token only after openLoginAuth has succeeded.
 */
package login.unicom;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.galravan.authbase.UIConfig;
import com.unicom.xiaowo.account.shield.LoginRegisterViewConfig;
import com.unicom.xiaowo.account.shield.LoginThemeConfig;
import com.unicom.xiaowo.account.shield.ResultListener;
import com.unicom.xiaowo.account.shield.UniAccountHelper;

import auth.core.AuthConfig;
import auth.core.AuthManagerBase;
import auth.core.NumberCallback;
import auth.core.TokenCallback;
import auth.log.LogUploader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnicomLoginProvider extends AuthManagerBase {

    public Context appContext;
    public String appId;
    /**
     * Set only by a successful openLoginAuth result: it is null until then, and a later failed
     * attempt leaves the previous token in place.
     */
    public String accessToken;

    /**
     * Created in init on the main looper; openLoginAuth posts SDK results through it, so
     * notifyToken and the accessToken write run on the UI thread.
     */
    public Handler mainHandler;

    @Override
    public int init(AuthConfig authConfig) {
        super.init(authConfig);
        Context context = authConfig.context;
        String appId = authConfig.appId;
        String appKey = authConfig.appKey;
        String appSecret = authConfig.appSecret;
        boolean isDebug = authConfig.debug;

        // The application context is kept instead of the given one, so the provider does not hold
        // on to a short-lived context such as an Activity.
        appContext = context.getApplicationContext();
        this.appId = appId;

        // The SDK is a shared singleton initialised with the key and secret, while appId is kept
        // only for request bodies and log uploads.
        UniAccountHelper.getInstance().init(appContext, appKey, appSecret);
        UniAccountHelper.getInstance().setLogEnable(isDebug);

        mainHandler = new Handler(Looper.getMainLooper());

        // ISP type of this provider (China Unicom)
        return 3;
    }

    @Override
    public void offerNumber(NumberCallback callback) {
        // Stored in the inherited field; a second call replaces the callback saved by the first.
        offerNumberCallback = callback;
        // Waits up to config.timeout for the SDK. The result arrives as a JSON string.
        UniAccountHelper.getInstance().preGetToken(config.timeout, new ResultListener() {
            @Override
            public void onResult(String sdkRequestCode) {
                String.format("OfferNumber:%s", sdkRequestCode);

                // A null result sends the fixed failure message and uploads the reason "sdk return
                // null" instead of a response.
                if (null == sdkRequestCode) {
                    notifyNumber("预取号失败");
                    reportFailure(UnicomLoginProvider.this, "sdk return null");
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(sdkRequestCode);
                    String resultCode = jo.optString("resultCode");
                    jo.optString("resultData");
                    // Only resultCode "0" is success. For example, {"resultCode":"1"} sends the
                    // failure message and uploads the whole raw response as the reason.
                    if ("0".equals(resultCode)) {
                        notifyNumber(null);
                    } else {
                        notifyNumber("预取号失败");
                        reportFailure(UnicomLoginProvider.this, sdkRequestCode);
                    }
                } catch (Exception e) {
                    // Any parse error takes the same failure path and uploads the raw string that
                    // could not be parsed.
                    notifyNumber("预取号失败");
                    reportFailure(UnicomLoginProvider.this, sdkRequestCode);
                }
            }
        });
    }

    @Override
    public void openLoginAuth(TokenCallback callback) {
        // The two-argument overload sets tokenCallback again and receives the application context
        // stored by init.
        tokenCallback = callback;
        openLoginAuth(appContext, callback);
    }

    @Override
    public void openLoginAuth(Context context, TokenCallback callback) {
        tokenCallback = callback;
        UIConfig uiConfig = config.uiConfig;
        if(uiConfig != null){
            View view = uiConfig.getCustomView();
            if(null != view){
                // The custom view is registered under the caller's view id with root id 0, and
                // clicks on it go to a ViewClickHandler.
                UniAccountHelper.getInstance().addRegistViewConfig(uiConfig.getCustomViewId(), new LoginRegisterViewConfig.Builder()
                        .setView(view)
                        .setRootViewId(0)
                        .setCustomInterface(new ViewClickHandler(UnicomLoginProvider.this))
                        .build());
            }
        }
        // When uiConfig is absent, the theme built below is null and is passed to the SDK as is.
        UniAccountHelper.getInstance().requestToken(uiConfigToLoginThemeConfig(), new ResultListener() {
            @Override
            public void onResult(final String sdkRequestCode) {
                String.format("openLoginAuth:%s", sdkRequestCode);
                // SDK results are re-posted to the main thread before any field is written or
                // callback fired.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // A null result gives an unknown-error message, and unlike offerNumber
                        // nothing is uploaded.
                        if (null == sdkRequestCode) {
                            notifyToken("未知错误");
                            return;
                        }
                        try {
                            JSONObject jo = new JSONObject(sdkRequestCode);
                            String resultCode = jo.optString("resultCode");
                            // Success also needs a resultData object. Because optString is used, a
                            // missing access_token stores "" rather than null and is still
                            // reported as success.
                            if ("0".equals(resultCode)) {
                                JSONObject jData = jo.optJSONObject("resultData");
                                if (null == jData) {
                                    notifyToken("获取失败");
                                    return;
                                }
                                accessToken = jData.optString("access_token");
                                notifyToken(null);
                            } else {
                                String errorMsg = jo.optString("resultMsg");
                                // Code "2" maps to a fixed user-cancel message; any other code
                                // passes the SDK's resultMsg through, which is "" when the key is
                                // absent.
                                if ("2".equals(resultCode)) {
                                    notifyToken("用户取消");
                                } else {
                                    notifyToken(errorMsg);
                                }
                            }

                        } catch (JSONException e) {
                            // Only JSONException is caught here, whereas offerNumber catches every
                            // Exception.
                            notifyToken("json格式错误");
                        }

                    }
                });
            }
        });
    }

    @Override
    public void closeAuthActivity() {
        UniAccountHelper.getInstance().quitAuthActivity();
    }

    @Override
    public Map<String, String> getRequestBodyMap() {
        // A fresh map is built on each call. The token entry is null before a successful
        // openLoginAuth, and "10010" is the same source value used for log uploads.
        Map<String, String> map = new HashMap<>();
        map.put("appid", appId);
        map.put("token", accessToken);
        map.put("source", "10010");
        return map;
    }

    @Override
    public int getISPType() {
        // Matches the value returned by init.
        return 3;
    }

    private LoginThemeConfig uiConfigToLoginThemeConfig() {
        UIConfig ui = config.uiConfig;
        if (null == ui) {
            return null;
        }
        int otherMargin = 45;
        LoginThemeConfig.Builder builder = new LoginThemeConfig.Builder();
        // getLoginBtnSize and getPrivacyCheckSize must each have at least two entries, or indexing
        // them throws. Empty second clause text or url is replaced by "".
        builder.setStatusBar(ui.getStatusBarColor(), Color.TRANSPARENT, true)
                .setAuthNavLayout(ui.getNavColor(), otherMargin, false, false)
                .setAuthNavTextView(ui.getNavText(), ui.getNavTextColor(), ui.getNavTextSize(), false, "", 0, 0)
                .setAuthNavReturnImgView(ui.getNavReturnDrawable(), 48, 48, false, 12)
                .setLogoImgView(ui.getLogoDrawable(), ui.getLogoWidth(), ui.getLogoHeight(), ui.isLogoHidden(), ui.getLogoOffSet(), 0, 0)
                .setLogBtnLayout(ui.getLoginBtnImageDrawable(), ui.getLoginBtnSize()[0], ui.getLoginBtnSize()[1], ui.getLoginBtnOffSetY(), 0, 0)
                .setLogBtnTextView(ui.getLoginBtnText(), ui.getLoginBtnTextColor(), ui.getLoginBtnTextSize())
                .setNumberView(ui.getNumberColor(), ui.getNumberSize(), ui.getNumberFieldOffSetY(), 0, 0)
                .setSloganView(Color.rgb(0xa8, 0xa8, 0xa8), 10, ui.getSloganOffSetY(), 0, 0)
                .setSwitchView(ui.getSwitchText(), ui.getSwitchTextColor(), ui.getSwitchTextSize(), ui.isSwitchAccHidden(), ui.getSwitchTextOffY(), 0, 0)
                .setPrivacyCheckBox(ui.getPrivacyUnCheckImg(), ui.getPrivacyCheckImg(), ui.isPrivacyChecked(), ui.getPrivacyCheckSize()[0], ui.getPrivacyCheckSize()[1])
                .setPrivacyLayout(256, 0, ui.getPrivacyOffYBottom(), 0)
                .setPrivacyClauseView(ui.getPrivacyTextColor(), ui.getCustomClauseColor(), ui.getPrivacyTextSize())
                .setPrivacyClauseText(ui.getClauseContent(), ui.getClauseUrl(), TextUtils.isEmpty(ui.getClauseContentTwo()) ? "" : ui.getClauseContentTwo(),
                        TextUtils.isEmpty(ui.getClauseUrlTwo()) ? "" : ui.getClauseUrlTwo(), "", "");
        String[] privacyWords = ui.getAuxiliaryPrivacyWords();
        // Reads privacy words by position. With {"A","B"} the result is A, default, default, B.
        // With {"A","B","C","D"} it is A, B, C, D. A connector becomes "" when its clause content
        // is empty.
        builder.setPrivacyTextView((privacyWords == null || privacyWords.length == 0) ? "登录即同意" : privacyWords[0],
                TextUtils.isEmpty(ui.getClauseContent()) ? "" : (privacyWords == null || privacyWords.length <= 2) ? "和" : privacyWords[1],
                TextUtils.isEmpty(ui.getClauseContentTwo()) ? "" : (privacyWords == null || privacyWords.length <= 3) ? "、" : privacyWords[2],
                (privacyWords == null || privacyWords.length <= 1) ? "并使用本机号码登录" : privacyWords[privacyWords.length - 1]);
        return builder.build();
    }

    /**
     * Static, so the anonymous listeners pass UnicomLoginProvider.this explicitly; the upload is
     * tagged with the provider's appId and source "10010".
     */
    public static void reportFailure(UnicomLoginProvider provider, String reason) {
        LogUploader.INSTANCE.uploadLog(provider.appId, "10010", reason);
    }

}
