/*
 * Loads chat data from the sp_im_data preferences file into fields in onInit and writes them back
 * in saveChatData. The session map is parsed with the shared Gson instance and also handed to
 * ViewUtils.discordData, so other code reads the same loaded map.
 */
package app.cache.entity;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;

import app.common.misc.DiscordSession;
import app.prefs.PreferenceStore;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImDataCache extends PreferenceStore {

    public String imToken;
    public Map<String, ChatWithData> chatWithDataMap;
    public ConcurrentHashMap<DiscordSession, Integer> discordData;
    public Map<String, String> lastMsgContent;
    public boolean updateHistoryExtra;
    public boolean followGuide;

    public ImDataCache(Context context) {
        super(context, "sp_im_data");
    }

    @Override
    public void onInit() {
        imToken = prefs.getString("key_im_chat_token", "");
        chatWithDataMap = getMap("key_chat_with_data_list", new TypeToken<Map<String, ChatWithData>>() {
        }.getType());
        // Parses "[]" when the key is absent, and the field takes whatever the parse returns, null
        // included.
        discordData = GsonUtils.gson.fromJson(prefs.getString("key_chat_discord_data_list", "[]"), new TypeToken<ConcurrentHashMap<DiscordSession, Integer>>() {
        }.getType());
        lastMsgContent = getMap("key_last_msg_content", new TypeToken<Map<String, String>>() {
        }.getType());

        // Both flags default to true until saveChatData stores false.
        updateHistoryExtra = prefs.getBoolean("key_should_update_history_extra", true);
        followGuide = prefs.getBoolean("key_paper_ball_follow_guide", true);

        // ViewUtils gets the loaded map itself, or a new empty map when the field is null.
        ViewUtils.discordData = discordData == null ? new ConcurrentHashMap<>() : discordData;
    }

    public void saveChatData() {
        putString("key_im_chat_token", imToken);
        putMap("key_chat_with_data_list", chatWithDataMap);
        putString("key_chat_discord_data_list", GsonUtils.toJson(discordData));
        putMap("key_last_msg_content", lastMsgContent);

        prefs.edit().putBoolean("key_should_update_history_extra", updateHistoryExtra).apply();
        prefs.edit().putBoolean("key_paper_ball_follow_guide", followGuide).apply();
    }
}
