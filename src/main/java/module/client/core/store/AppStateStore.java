package module.client.core.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.misc.SessionUtils;
import app.ui.util.ViewUtils;

/**
 * App-wide state kept across launches: the token of a registration still in progress (stored in
 * the "app_state" preferences; cleared when registration completes) and the notification switch.
 */
public final class AppStateStore {
    private static final String STORE = "app_state";
    private static final String KEY_REGISTER_TOKEN = "register_token";

    private AppStateStore() {
    }

    private static SharedPreferences prefs() {
        return ViewUtils.res().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    /** Token of an unfinished registration, or "" when none is in progress. */
    public static String getRegisterToken() {
        return prefs().getString(KEY_REGISTER_TOKEN, "");
    }

    /** Registration is finished: the pending token is dropped. */
    public static void onRegisterComplete() {
        prefs().edit().remove(KEY_REGISTER_TOKEN).apply();
    }

    public static boolean isNotificationEnabled() {
        return SessionUtils.notificationsEnabled();
    }
}
