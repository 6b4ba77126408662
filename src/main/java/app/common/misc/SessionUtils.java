/*
 * Groups process-wide session helpers built on the singleton CacheManager: device ID setup, public
 * key exchange, login state and logout, user info, host checks, media URL building and config
 * reads. The device ID lives both in the static uuid field and in AppConfigCache.deviceOnlyId, and
 * getUuid re-syncs the field from the cache on each call. Logout sends a server request and,
 * however it ends, clears caches and the "uuid" preference that fetchPublicKey writes, then opens
 * login. The accessors at the end are aliases for the methods above.
 */
package app.common.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.util.Pair;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.talvetra.hdata.android.MDevice;
import com.talvetra.momosec.jni.MNative;
import com.pelrotia.zhiqiu.business.home.api.ExchangePublicKeyApi;
import com.pelrotia.zhiqiu.business.home.entity.ExchangePublicKeyEntity;
import com.pelrotia.zhiqiu.business.home.entity.PublicKeyType;
import com.pelrotia.zhiqiu.business.login.activity.WelcomePageActivity;
import com.pelrotia.zhiqiu.business.setting.api.LogoutApi;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.badge.BadgeManager;
import app.cache.CacheManager;
import app.cache.entity.AppConfigCache;
import app.core.AppConfig;
import app.core.CdnDomainSource;
import app.core.SingleCallback;
import app.home.misc.LoginGuideHelper;
import app.im.chat.session.ImManager;
import app.media.url.BucketType;
import app.media.url.BucketUrlResolver;
import app.media.url.MediaFormat2;
import app.net.config.RequestFactory;
import app.net.config.TokenUtils;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;
import app.util.ThreadUtils;
import g.y.i.b;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

public class SessionUtils {
    /**
     * Fixed-size list of certificate fingerprints in colon-separated hex; Arrays.asList rejects
     * add and remove.
     */
    public static final List<String> certFingerprints = Arrays.asList(

            "09:F2:C5:44:F5:24:59:18:77:17:68:53:B4:A7:F0:E8:4D:59:30:D4",
            "5D:86:6F:0F:01:38:34:1D:F2:EB:E3:FA:86:E4:F6:89:8E:D1:42:A8"
    );


    /**
     * Device ID field; getUuid overwrites it from AppConfigCache on every call, and initDeviceId
     * writes it when a new ID is chosen.
     */
    public static String uuid;

    /**
     * Reads deviceOnlyId from the persisted config and copies it into the static field, so hasUuid
     * also refreshes uuid.
     */
    public static String getUuid() {
        CacheManager cacheManager = getCacheManager();
        uuid = cacheManager.getAppConfigCache().deviceOnlyId;
        return uuid;
    }

    @NonNull
    public static CacheManager getCacheManager() {
        return CacheManager.SingletonHolder.INSTANCE;
    }

    public static boolean isDisabled() {
        return false;
    }

    /**
     * Configured H5 domain, or AppConfig.webBaseUrl when that is null or empty.
     */
    public static String getH5Domain2() {
        String h5Domain = CacheManager.SingletonHolder.INSTANCE.getAppConfigCache().getAppConfig().getH5Domain();
        return TextUtils.isEmpty(h5Domain)? AppConfig.webBaseUrl:h5Domain;
    }

    public static boolean hasUuid() {
        return !TextUtils.isEmpty(getUuid());
    }


    /**
     * Compares only the host extracted by ViewUtils.extractHost against AppConfig.defaultIds.
     */
    public static boolean isInAllowList(String url) {
        return AppConfig.defaultIds.contains(ViewUtils.extractHost(url));
    }

    public static boolean isUntrustedHost(String url) {
        Uri uri = Uri.parse(url);
        return !CacheManager.SingletonHolder.INSTANCE.getAppConfigCache().getAppConfig().getValidHosts().contains(uri.getHost());
    }

    /**
     * Linear scan over the keys in insertion order that returns the first whose getKey equals key.
     * TextUtils.equals accepts nulls, so a null key matches a null getKey. Returns null when the
     * map is empty or nothing matches.
     */
    public static MediaKey findMediaKey(LinkedHashMap<MediaKey, ItemMedia> mediaMap, String key) {
        if (!ViewUtils.isNotEmpty(mediaMap)) {
            return null;
        }
        for (MediaKey mediaKey : mediaMap.keySet()) {
            if (TextUtils.equals(mediaKey.getKey(), key)) {
                return mediaKey;
            }
        }
        return null;
    }

    /**
     * Delivers a device ID to callback. A stored ID is passed back at once on the calling thread,
     * and that branch needs a non-null callback. Otherwise two sources race: the OAID SDK listener
     * and a random UUID after one second. Each first checks hasUuid and returns if the other
     * already stored an ID, and each persists its result to AppConfigCache.deviceOnlyId before
     * calling back.
     */
    public static void initDeviceId(SingleCallback<String> callback) {
        if (hasUuid()) {
            callback.accept(uuid);
        } else {
            try {

                MdidSdkHelper.InitSdk(ViewUtils.appContext, true, (isSupport, idSupplier) -> {
                    if (hasUuid()) {
                        return;
                    }
                    // Reset so that when idSupplier is null, an empty ID is what gets saved and
                    // passed on.
                    uuid = "";
                    if(null!=idSupplier) {
                        String oaid = idSupplier.getOAID();
                        if (TextUtils.isEmpty(oaid)) {
                            oaid = UUID.randomUUID().toString();
                        } else {
                            // An OAID made only of '-' and '0' characters strips to empty and is
                            // replaced by a random UUID.
                            String oaid_tmp = oaid;
                            oaid_tmp = oaid_tmp.replaceAll("-", "");
                            oaid_tmp = oaid_tmp.replaceAll("0", "");
                            if (TextUtils.isEmpty(oaid_tmp)) {
                                oaid = UUID.randomUUID().toString();
                            }
                        }

                        uuid = oaid;
                    }
                    CacheManager cacheManager = getCacheManager();
                    AppConfigCache cacheConfig = cacheManager.getAppConfigCache();
                    cacheConfig.deviceOnlyId = uuid;
                    cacheConfig.saveSettings();

                    if (null != callback) {
                        callback.accept(uuid);
                    }
                });
            } catch (Exception e) {
                // If the SDK throws, only the delayed fallback below can supply an ID.
                e.printStackTrace();
            }

            //兼容不支持oaid的模式 1秒无返回，直接UUID
            ThreadUtils.postDelayedWithDelay(() -> {
                if (hasUuid()) {
                    return;
                }

                if (null != callback) {
                    uuid = UUID.randomUUID().toString();
                    CacheManager cacheManager = getCacheManager();
                    AppConfigCache cacheConfig = cacheManager.getAppConfigCache();
                    cacheConfig.deviceOnlyId = uuid;
                    cacheConfig.saveSettings();
                    callback.accept(uuid);
                }
            }, 1000L);
        }
    }


    public static String translate(String path, BucketType type){
        // Uses MediaFormat2.M as the default format.
        return translateWith(path, type, MediaFormat2.M);
    }

    public static String translateWith(String path, BucketType type, MediaFormat2 format){
        // Creates a new resolver on every call with CdnDomainSource as its base URL provider, then
        // builds the URL for the given path, bucket type and format.
        BucketUrlResolver resolver = new BucketUrlResolver(format);

        resolver.baseUrlProvider = new CdnDomainSource();

        return resolver.buildUrl(path, type, resolver.format);
    }


    /**
     * Chooses the key type from two stored keys. Both empty gives NONE with an empty string; an
     * empty uid or empty dynamic key gives INIT_KEY with the init key; otherwise SERVER_KEY with
     * the dynamic key.
     */
    public static Pair<PublicKeyType, String> getPublicKeyPair() {
        String dynamicKey = b.a().b(ViewUtils.appContext);
        b.a();
        String initKey = b.c;
        if (TextUtils.isEmpty(dynamicKey) && TextUtils.isEmpty(initKey)) {
            return new Pair<>(PublicKeyType.NONE, "");
        }

        if (TextUtils.isEmpty(getUid2()) || TextUtils.isEmpty(dynamicKey)) {
            return new Pair<>(PublicKeyType.INIT_KEY, initKey);
        }

        return new Pair<>(PublicKeyType.SERVER_KEY, dynamicKey);
    }

    /**
     * Replaces the part after the underscore with the level text, but only for paths of exactly
     * two underscore-separated parts. "abc_x" becomes "abc" plus level.getLevel(), while "a_b_c"
     * and "abc_" stay unchanged, since split drops the trailing empty part.
     */
    public static String appendLevel(String path, MediaFormat2 level) {
        if (!ViewUtils.containsUnderscore(path)) {
            return path;
        }

        String[] froms = path.split("_");
        if (froms.length != 2) {
            return path;
        }

        String prefix = froms[0];

        return prefix + level.getLevel();
    }

    /**
     * Returns exactly what LoginGuideHelper's goToWelcome reports and adds no check of its own.
     */
    public static boolean isLoggedIn() {
        return LoginGuideHelper.SingletonHolder.INSTANCE.goToWelcome();
    }

    /**
     * Never returns null: a missing cached user gives a new empty SimpleUserInfo, so getUid2 can
     * call getUid without a null check. That object is not stored, so changes to it are lost.
     */
    public static SimpleUserInfo getUserInfo() {
        SimpleUserInfo userInfo = CacheManager.SingletonHolder.INSTANCE.getAccountCache().userInfo.getUserInfo();

        if (null == userInfo) {
            userInfo = new SimpleUserInfo();
        }

        return userInfo;
    }

    public static String getUid2() {
        return getUserInfo().getUid();
    }

    public static boolean isUidEmpty() {
        return TextUtils.isEmpty(getUid2());
    }

    /**
     * Reports the app-wide notification switch from NotificationManagerCompat, not any single
     * channel.
     */
    public static boolean notificationsEnabled() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(ViewUtils.appContext);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * Night is 22:00 through 05:59 device local time: hour 23 or hour 5 gives true, hour 6 gives
     * false.
     */
    public static boolean isNightTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= 22 || hour < 6;
    }

    public static int getVideoMaxDuration() {
        // Multiplies the configured upload duration by 1000, so a configured 60 yields 60000.
        return getCacheManager().getAppConfigCache().getAccountInfo().getCanUploadVideoDuration() * 1000;
    }

    // true only for a decodable image that is neither GIF nor JPEG
    public static boolean isJpeg(String path) {
        // Case-insensitive suffix check without a dot, so any path ending in "gif" counts as GIF
        // and the method returns false.
        boolean isGif = path.toLowerCase().endsWith("gif");

        BitmapFactory.Options options;
        boolean decodable;
        if (!isGif) {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // BitmapFactory leaves outWidth at -1 when the header can't be decoded.
            decodable = options.outWidth != -1;
        } else {
            decodable = false;
        }

        if (!decodable) {
            return false;
        }

        // Decodes the bounds a second time to read outMimeType; a null MIME type makes the result
        // true.
        options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String type = options.outMimeType;
        return !((type != null) && (type.toLowerCase().equals("image/jpg") || type.toLowerCase().equals("image/jpeg")));
    }


    /**
     * Runs after the server logout call, whatever its outcome, and ignores its parameter. Clears
     * the account, user search, IM, search and country code caches, turns teenager mode off, and
     * blanks the stored Ali nickname and user ID. It then removes the "uuid" entry of the
     * "ssconfig" preferences that fetchPublicKey writes and calls
     * WelcomePageActivity.startLogin(true).
     */
    public static void onLogoutDone(Void done) {
        CacheManager cacheManager = getCacheManager();
        cacheManager.getAccountCache().clear();
        cacheManager.getUserSearchCache().clear();
        cacheManager.getImCache().clear();
        cacheManager.getSearchCache().clear();

        AppConfigCache cache = cacheManager.getAppConfigCache();
        cache.teenagerMode = false;
        cache.saveSettings();

        cacheManager.getCountryCodeCache().clear();

        // Same config cache as above, saved again after the Ali fields are cleared.
        final AppConfigCache appConfigCache = cacheManager.getAppConfigCache();
        appConfigCache.accountInfo.setAliNickname("");
        appConfigCache.accountInfo.setAliUserId("");
        appConfigCache.saveSettings();

        ViewUtils.appContext.getSharedPreferences("ssconfig", Context.MODE_PRIVATE).edit()
                .remove("uuid").apply();
        WelcomePageActivity.startLogin(true);
    }


    /**
     * Reads the token on the calling thread, empty when no account user info exists, then runs
     * collectDevice in the background.
     */
    public static void collectDeviceAsync(String oaid) {
        CommonUserInfoEntity commonUserInfoEntity = CacheManager.SingletonHolder.INSTANCE.getAccountCache().userInfo;
        String token = commonUserInfoEntity == null ? "" : commonUserInfoEntity.getToken();

        ViewUtils.runInBackground(() -> {
            collectDevice(oaid, token);
        });
    }


    /**
     * Sends device data through MDevice.collect. An empty token is replaced by a fresh random
     * UUID, and the device ID is passed through TokenUtils.hashValue.
     */
    public static void collectDevice(String oaid, String token) {
        //采集设备库
        MDevice.collect(ViewUtils.appContext, oaid, getUid2(), TextUtils.isEmpty(token) ? UUID.randomUUID().toString() : token, ViewUtils.getAppVersion(), TokenUtils.hashValue(getUuid()),
                "YOUR_APP_ID");
    }


    /**
     * Requests a server public key only when hasPublic is true or no dynamic key is stored yet;
     * otherwise done runs immediately. Every branch (success with or without data, failure, skip)
     * calls done once with null.
     */
    public static void fetchPublicKey(@NonNull SingleCallback<Void> done, boolean hasPublic) {
        if (hasPublic || TextUtils.isEmpty(b.a().b(ViewUtils.appContext))) {

            ApiRequest request = RequestFactory.requestFor(ViewUtils.currentOwner);
            request.setApi(new ExchangePublicKeyApi());//获取公钥
            request.execute(new ResponseCallback<ResponseData<Object>>() {

                @Override
                public void onSucceed(ResponseData<Object> responseData) {

                    if (null != responseData && null != responseData.getData()) {
                        ExchangePublicKeyEntity exchangePublicKeyEntity = (ExchangePublicKeyEntity) responseData.getData();
                        b.a();
                        String publicKey = exchangePublicKeyEntity.getSPublicKey();
                        String sign = exchangePublicKeyEntity.getSign();
                        String localKey = b.b;
                        // A null or "error" local key skips derivation and leaves the stored key
                        // as it was.
                        if (localKey != null && !localKey.equals("error")) {
                            String serverKey = MNative.b().a(publicKey, localKey, sign);
                            Context context = g.y.i.a.a;
                            b.d = serverKey;
                            // commit writes synchronously, so the derived key is on disk before
                            // done runs; this "uuid" entry is the one onLogoutDone removes.
                            SharedPreferences.Editor editor = context.getSharedPreferences("ssconfig", Context.MODE_PRIVATE).edit();
                            editor.putString("uuid", serverKey);
                            editor.commit();
                        }

                        done.accept(null);
                    }else{
                        done.accept(null);
                    }
                }

                @Override
                public void onFail(Exception exception) {
                    done.accept(null);
                }
            });
        } else {
            done.accept(null);
        }
    }


    public static void logout() {
        // The logout request's callback runs onLogoutDone on both success and failure, while IM
        // logout and badge clearing happen right away without waiting for the response.
        SingleCallback<Void> callback = SessionUtils::onLogoutDone;

        ApiRequest request = RequestFactory.requestFor(ViewUtils.currentOwner);
        request.setApi(new LogoutApi());
        request.execute(new ApiResultCallback(callback));
        ImManager.SingletonHolder.INSTANCE.logout2(false);

        BadgeManager.INSTANCE.clearBadgeNumber();
    }



    // ---- accessors the callers use under other names ----

    /** The current login session; its config is the persisted app configuration. */
    public static final class Session {
        /**
         * Shared instance returned by getSession; getConfig fetches the AppConfigCache from
         * CacheManager on each call.
         */
        public static final Session INSTANCE = new Session();

        public AppConfigCache getConfig() {
            return getCacheManager().getAppConfigCache();
        }
    }

    public static Session getSession() {
        return Session.INSTANCE;
    }

    /** All persisted caches (drafts, tasks, account, app config ...). */
    public static CacheManager getConfig() {
        // This method and those below only forward to the methods above under other names.
        return getCacheManager();
    }

    public static CacheManager getInstance() {
        return getCacheManager();
    }

    public static String getUid() {
        return getUid2();
    }

    public static String getCurrentUid() {
        return getUid2();
    }

    public static String getWebBaseUrl() {
        return getH5Domain2();
    }

    public static int getMaxVideoDuration() {
        return getVideoMaxDuration();
    }

    public static boolean isForeignHost(String url) {
        return isUntrustedHost(url);
    }
}
