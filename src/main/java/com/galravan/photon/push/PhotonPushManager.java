/*
 * Runs the push channel as a process-wide singleton. init stores the application context, app id
 * and receiver. register makes a random token once and reports it. setAlias records the alias and
 * starts, keeps or stops a background poller, which long-polls an HTTP endpoint for that alias,
 * turns each item of data.list into a MoNotify and passes it to deliver. deliver hands it to the
 * receiver on the main thread, and every receiver callback here is posted to the main looper, so
 * init must run before register, setAlias or deliver for anything to be heard.
 */
package com.galravan.photon.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galravan.photon.push.notification.MoNotify;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

/**
 * The push channel. No vendor push service is reachable here, so registration gives a local token
 * at once and {@link #deliver} is the way a notification enters: it goes to the app's receiver,
 * which shows it. With the API server stand-in set (system property app.backend.url), the pushes
 * for the alias are long-polled from its {@code push/poll}. Arrivals, clicks and shows are counted.
 */
public class PhotonPushManager {

    public static final int COMMAND_REGISTER = 1;
    public static final int COMMAND_SET_ALIAS = 2;

    /**
     * Initialization-on-demand holder: the instance is built on the first getInstance call, and
     * class loading makes that creation happen once and thread-safely.
     */
    private static final class Holder {
        static final PhotonPushManager INSTANCE = new PhotonPushManager();
    }

    public static PhotonPushManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Bound to the main looper, so every receiver callback posted below runs on the UI thread,
     * whatever thread triggered it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String appId;
    private PushMessageReceiver receiver;
    private String token;
    private String alias;
    private int shownCount;
    private int clickCount;
    private int receivedCount;
    /**
     * Volatile because pollLoop reads it on the poller thread to learn whether it is still the
     * current poller, while startRelay writes it under the instance lock.
     */
    private volatile Thread poller;

    private PhotonPushManager() {
    }

    public void init(Context context, String appId, PushMessageReceiver receiver) {
        // Only the application context is kept, so a passed activity is not held by this
        // singleton; a null context stays null.
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
        this.receiver = receiver;
    }

    public void register() {
        // The token is made once per process and reused: calling register twice reports the same
        // UUID both times.
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        // Copied to locals so the posted lambda uses the receiver and token as they were at call
        // time, even if init runs again before the post executes.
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
        // A null or empty alias still replaces the stored alias and stops the poller, but the
        // receiver hears no SET_ALIAS command.
        if (r != null && !TextUtils.isEmpty(alias)) {
            mainHandler.post(() -> r.onCommand(COMMAND_SET_ALIAS, 0, ""));
        }
        startRelay(alias);
    }

    /** One poller per alias: a new alias replaces the running one. */
    private synchronized void startRelay(String alias) {
        String base = System.getProperty("app.backend.url");
        // Without a base URL, or with an empty alias, polling is switched off: a running poller is
        // interrupted and dropped, and its loop ends once it sees poller no longer points at its
        // thread.
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(alias)) {
            if (poller != null) {
                poller.interrupt();
                poller = null;
            }
            return;
        }
        // The poller thread is named after the alias it polls, so a repeated setAlias with the
        // same alias leaves a live poller running instead of restarting it.
        if (poller != null && poller.isAlive() && alias.equals(poller.getName())) {
            return;
        }
        if (poller != null) {
            poller.interrupt();
        }
        // A base with or without a trailing slash gives the same path; the alias is appended
        // URL-encoded by pollLoop on each request, and the 35000 ms read timeout there is longer
        // than the wait=20000 value.
        String url = (base.endsWith("/") ? base : base + "/") + "push/poll?wait=20000&alias=";
        // Daemon thread, so a running poller does not keep the process alive.
        Thread t = new Thread(() -> pollLoop(url, alias), alias);
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    private void pollLoop(String url, String alias) {
        // Loops only while this thread is the registered poller; replacing or clearing poller ends
        // it after the current request or its retry sleep.
        while (poller == Thread.currentThread()) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url + URLEncoder.encode(alias, "UTF-8")).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(35000);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    conn.disconnect();
                }
                // Expects a JSON object whose data.list array holds the notifications; any other
                // shape throws and takes the retry path below.
                JSONArray list = new JSONObject(out.toString("UTF-8")).getJSONObject("data").getJSONArray("list");
                // Stops delivering the rest of a batch as soon as this thread is no longer the
                // poller.
                for (int i = 0; i < list.length() && poller == Thread.currentThread(); i++) {
                    JSONObject o = list.getJSONObject(i);
                    MoNotify notify = new MoNotify();
                    // optString and optLong give empty strings and 0 for missing fields; a time of
                    // 0 is set to the arrival time by deliver.
                    notify.id = o.optString("id");
                    notify.title = o.optString("title");
                    notify.desc = o.optString("desc");
                    notify.action = o.optString("action");
                    notify.time = o.optLong("time");
                    notify.source = "photon";
                    deliver(notify);
                }
            } catch (Exception e) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ie) {
                    return;
                }
            }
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
        // Missing or non-positive times become the current wall-clock time in milliseconds.
        if (notify.time <= 0) {
            notify.time = System.currentTimeMillis();
        }
        mainHandler.post(() -> {
            // The count runs on the main thread but is still locked, because the synchronized
            // getters may be called from any thread; it is counted before the receiver is asked to
            // show it.
            synchronized (this) {
                receivedCount++;
            }
            r.onNotificationShow(notify);
        });
    }

    public synchronized void onPushShow(MoNotify notify, boolean byApp) {
        // Counts every call, a null notification included.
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
        // Only a MoNotify under the extra key notify counts; a missing extra or another type
        // counts nothing.
        Object notify = intent.getSerializableExtra("notify");
        if (notify instanceof MoNotify) {
            onPushClick((MoNotify) notify);
        }
    }

    public synchronized int getShownCount() {
        return shownCount;
    }

    /** Notifications that reached the app's receiver, shown or not. */
    public synchronized int getReceivedCount() {
        return receivedCount;
    }

    public synchronized int getClickCount() {
        return clickCount;
    }
}
