/*
 * Mirrors the app-wide settings kept in the sp_app_config_data preferences file as public fields.
 * onInit reads each key into its field, using defaults for absent keys, and decodes the JSON
 * entities and lists. When the stored config carries an H5 domain, onInit also sets the web base
 * URL in AppConfig. Callers change the fields in memory and then call saveSettings, which writes
 * every field back. The getters for accountInfo and appConfig replace a null with an empty entity.
 */
package app.cache.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.business.crop.api.CameraResourceConfigEntity;
import com.pelrotia.zhiqiu.business.login.entity.SplashResourceEntity;
import com.pelrotia.zhiqiu.business.setting.entity.AccountInfoEntity;
import com.pelrotia.zhiqiu.business.setting.entity.PrivacyConfigEntity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodBgData;
import com.pelrotia.zhiqiu.common.entity.AppConfigInitEntity;
import com.pelrotia.zhiqiu.common.entity.LocationBean;

import app.camera.resource.FilterUpdateResponse;
import app.core.AppConfig;
import app.prefs.PreferenceStore;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppConfigCache extends PreferenceStore {

    public boolean showPrivacyDialog;
    public String deviceOnlyId;
    public PrivacyConfigEntity privacyConfig;
    public AccountInfoEntity accountInfo;
    public AppConfigInitEntity appConfig;

    public long notificationTipTime;
    public long teenagerDialogTime;
    public boolean teenagerMode;
    public int invitationCardType;

    /**
     * Keyed by the time each location was saved, as a millisecond string; getCachedLocation parses
     * the key as that time.
     */
    public Map<String, LocationBean> locationCache;
    public List<SplashResourceEntity.ItemSplashData> splashList;
    public List<ItemMoodBgData> moodBackgrounds;
    public List<String> topicIds;

    public FilterUpdateResponse filterResource;
    public CameraResourceConfigEntity stickerResource;

    public boolean paperBallGuide;

    /**
     * The preferences file behind this cache, for flags kept outside the fields.
     */
    public final SharedPreferences preferences;

    public AppConfigCache(Context context) {
        super(context, "sp_app_config_data");
        preferences = prefs;
    }

    @Override
    public void onInit() {
        deviceOnlyId = prefs.getString("key_device_only_id", "");
        locationCache = getMap("key_cache_location", new TypeToken<Map<String, LocationBean>>() {
        }.getType());
        // Both flags default to true, so the privacy dialog and the guide show until saveSettings
        // stores false.
        showPrivacyDialog = prefs.getBoolean("key_should_show_privacy_policy_dialog", true);
        paperBallGuide = prefs.getBoolean("key_paper_ball_message_guide", true);

        privacyConfig = GsonUtils.fromJson(prefs.getString("key_user_setting_data", ""), PrivacyConfigEntity.class);
        accountInfo = GsonUtils.fromJson(prefs.getString("key_account_info", ""), AccountInfoEntity.class);

        // The timestamps and the card type index default to 0 when absent.
        notificationTipTime = prefs.getLong("key_open_notification_tip_timestamp", 0);
        teenagerMode = prefs.getBoolean("key_open_teenager_model", false);
        teenagerDialogTime = prefs.getLong("key_last_show_teenager_model_dialog_time", 0);
        invitationCardType = prefs.getInt("key_invitation_card_type_index", 0);

        appConfig = GsonUtils.fromJson(prefs.getString("key_app_config_info", ""), AppConfigInitEntity.class);
        // Only a non-empty H5 domain replaces the web base URL. saveSettings does not set it
        // again, so a newly stored domain takes effect at the next onInit.
        if (appConfig != null && !TextUtils.isEmpty(appConfig.getH5Domain())) {
            AppConfig.setWebBaseUrl(appConfig.getH5Domain());
        }

        filterResource = GsonUtils.fromJson(prefs.getString("key_filter_resource_data", ""), FilterUpdateResponse.class);
        stickerResource = GsonUtils.fromJson(prefs.getString("key_sticker_resource_data", ""), CameraResourceConfigEntity.class);

        splashList = getList("key_splash_data_list", new TypeToken<List<SplashResourceEntity.ItemSplashData>>() {
        }.getType());
        topicIds = getList("key_activity_topic_ids_data_list", new TypeToken<List<String>>() {
        }.getType());
        moodBackgrounds = getList("key_mood_background_data", new TypeToken<List<ItemMoodBgData>>() {
        }.getType());
    }

    /**
     * Creates and keeps an empty entity when none was loaded, so callers never get null and the
     * next saveSettings stores it.
     */
    public AccountInfoEntity getAccountInfo() {
        if (accountInfo == null) {
            accountInfo = new AccountInfoEntity();
        }
        return accountInfo;
    }

    public AppConfigInitEntity getAppConfig() {
        if (appConfig == null) {
            appConfig = new AppConfigInitEntity();
        }
        return appConfig;
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * apply writes asynchronously. A key that also has a field, such as key_open_teenager_model,
     * is overwritten from that field by the next saveSettings.
     */
    public void setBooleanValue(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The account info holds the invitation code. */
    public AccountInfoEntity getInvitation() {
        return getAccountInfo();
    }

    /** The account info holds the feed display settings. */
    public AccountInfoEntity getFeedSettings() {
        return getAccountInfo();
    }

    /** The app init config holds the registration settings. */
    public AppConfigInitEntity getRegisterConfig() {
        return getAppConfig();
    }

    /** Remembers the uid of the user who last published a mood note. */
    public void saveUid(String uid) {
        // Written at once through putString; onInit does not load it into any field.
        putString("key_last_publish_uid", uid);
    }

    /**
     * Returns the location only if it was saved less than 24 hours (86,400,000 ms) ago, and only
     * the first key the map iterates is checked. Example: a key two hours old gives an age of
     * 7,200,000 ms and is returned. A key that is not a number leaves the stamp at 0, so the age
     * equals the whole current time and null is returned.
     */
    public LocationBean getCachedLocation() {
        if (!ViewUtils.isNotEmpty(locationCache)) {
            return null;
        }

        LocationBean location = null;
        long locationStamp = 0;
        Iterator<String> iterator = locationCache.keySet().iterator();
        if (iterator.hasNext()) {
            String key = iterator.next();
            location = locationCache.get(key);
            try {
                locationStamp = Long.parseLong(key);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if (System.currentTimeMillis() - locationStamp < 1000 * 60 * 60 * 24) {
            return location;
        }
        return null;
    }

    /**
     * Writes every field back, with each scalar in its own apply call; the uid stored by saveUid
     * is not touched.
     */
    public void saveSettings() {
        putString("key_device_only_id", deviceOnlyId);
        putString("key_cache_location", GsonUtils.toJson(locationCache));
        prefs.edit().putBoolean("key_should_show_privacy_policy_dialog", showPrivacyDialog).apply();

        putString("key_user_setting_data", GsonUtils.toJson(privacyConfig));

        prefs.edit().putLong("key_open_notification_tip_timestamp", notificationTipTime).apply();

        prefs.edit().putBoolean("key_open_teenager_model", teenagerMode).apply();
        prefs.edit().putLong("key_last_show_teenager_model_dialog_time", teenagerDialogTime).apply();
        prefs.edit().putInt("key_invitation_card_type_index", invitationCardType).apply();

        putString("key_app_config_info", GsonUtils.toJson(appConfig));
        putString("key_filter_resource_data", GsonUtils.toJson(filterResource));
        putString("key_sticker_resource_data", GsonUtils.toJson(stickerResource));

        putString("key_account_info", GsonUtils.toJson(accountInfo));

        prefs.edit().putBoolean("key_paper_ball_message_guide", paperBallGuide).apply();
        putList("key_splash_data_list", splashList);
        putList("key_mood_background_data", moodBackgrounds);
        putList("key_activity_topic_ids_data_list", topicIds);
    }
}
