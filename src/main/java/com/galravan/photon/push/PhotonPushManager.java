package com.galravan.photon.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galravan.photon.push.notification.MoNotify;

import java.util.UUID;

/**
 * The push channel. No vendor push service is reachable here, so registration gives a local token
 * at once and {@link #deliver} is the way a notification enters (from the IM client or a test):
 * it goes to the app's receiver, which shows it. Clicks and shows are counted.
 */
public class PhotonPushManager {

    public static final int COMMAND_REGISTER = 1;
    public static final int COMMAND_SET_ALIAS = 2;

    private static final class Holder {
        static final PhotonPushManager INSTANCE = new PhotonPushManager();
    }

    public static PhotonPushManager getInstance() {
        return Holder.INSTANCE;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String appId;
    private PushMessageReceiver receiver;
    private String token;
    private String alias;
    private int shownCount;
    private int clickCount;

    private PhotonPushManager() {
    }

    public void init(Context context, String appId, PushMessageReceiver receiver) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
        this.receiver = receiver;
    }

    public void register() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        PushMessageReceiver r = receiver;
        if (r != null) {
            String t = token;
            mainHandler.post(() -> {
                r.onToken(0, "", t);
                r.onCommand(COMMAND_REGISTER, 0, "");
            });
        }
    }

    public void setAlias(String alias) {
        this.alias = alias;
        PushMessageReceiver r = receiver;
        if (r != null && !TextUtils.isEmpty(alias)) {
            mainHandler.post(() -> r.onCommand(COMMAND_SET_ALIAS, 0, ""));
        }
    }

    public String getAlias() {
        return alias;
    }

    public String getToken() {
        return token;
    }

    /** A notification arrives: the app's receiver decides whether and how it is shown. */
    public void deliver(MoNotify notify) {
        PushMessageReceiver r = receiver;
        if (r == null || notify == null) {
            return;
        }
        if (notify.time <= 0) {
            notify.time = System.currentTimeMillis();
        }
        mainHandler.post(() -> r.onNotificationShow(notify));
    }

    public synchronized void onPushShow(MoNotify notify, boolean byApp) {
        shownCount++;
    }

    public synchronized void onPushClick(MoNotify notify) {
        if (notify != null) {
            clickCount++;
        }
    }

    /** Counts a click when the intent came from a notification. */
    public void logPushClick(Intent intent) {
        if (intent == null) {
            return;
        }
        Object notify = intent.getSerializableExtra("notify");
        if (notify instanceof MoNotify) {
            onPushClick((MoNotify) notify);
        }
    }

    public synchronized int getShownCount() {
        return shownCount;
    }

    public synchronized int getClickCount() {
        return clickCount;
    }
}
