package com.galravan.photon.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The IM client. Messages go through a relay: the API server's {@code im/*} endpoints when a relay
 * URL is set ({@link #setRelayUrl}), otherwise the in-process {@link LocalRelay}. Received messages
 * are stored in {@link PhotonIMDatabase} (unread counts included) and handed to the receivers on the
 * main thread; send results come back on the main thread too.
 */
public class PhotonIMClient {

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    public static final int CODE_OK = 0;
    public static final int CODE_NOT_LOGIN = -1;
    public static final int CODE_NETWORK = -2;

    public interface PhotonIMReceiver {
        void onReceiveMessage(PhotonIMMessage message);
    }

    public interface PhotonIMSendCallback {
        /**
         * @param code    0 on success
         * @param msg     the refusal text otherwise
         * @param retTime the server time given to the message
         */
        void onSent(int code, String msg, long retTime);
    }

    public interface PhotonIMStateListener {
        void onStateChange(int state, int errorCode, String errorMsg);
    }

    private static final class Holder {
        static final PhotonIMClient INSTANCE = new PhotonIMClient();
    }

    public static PhotonIMClient getInstance() {
        return Holder.INSTANCE;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "photon-im-send");
        t.setDaemon(true);
        return t;
    });
    private final List<PhotonIMReceiver> receivers = new CopyOnWriteArrayList<>();
    private final List<PhotonIMStateListener> stateListeners = new CopyOnWriteArrayList<>();

    private Context context;
    private String appId;
    private int dbMode = 1;
    private boolean groupSupported;
    private String relayUrl;
    private volatile PhotonIMTransport transport;
    private volatile String uid;
    private volatile int state = STATE_DISCONNECTED;

    private PhotonIMClient() {
    }

    public void init(Context context, String appId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
    }

    /** 1 = keep messages and sessions in the local database (the only mode here). */
    public void setDBMode(int mode) {
        this.dbMode = mode;
    }

    public void supportGroup() {
        groupSupported = true;
    }

    public boolean isGroupSupported() {
        return groupSupported;
    }

    public String getAppId() {
        return appId;
    }

    /** The API server that carries the relay (null or empty: the in-process relay). */
    public synchronized void setRelayUrl(String url) {
        this.relayUrl = TextUtils.isEmpty(url) ? null : url;
    }

    public void addReceiver(PhotonIMReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void removeReceiver(PhotonIMReceiver receiver) {
        receivers.remove(receiver);
    }

    public void addStateListener(PhotonIMStateListener listener) {
        if (listener != null && !stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeStateListener(PhotonIMStateListener listener) {
        stateListeners.remove(listener);
    }

    public String getUid() {
        return uid;
    }

    public boolean isLogin() {
        return uid != null;
    }

    public int getState() {
        return state;
    }

    /**
     * Opens the account's database and connects to the relay. Logging in again with the same uid
     * keeps the connection.
     */
    public synchronized void login(String uid, String token) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (uid.equals(this.uid) && transport != null) {
            return;
        }
        logout();
        this.uid = uid;
        PhotonIMDatabase database = PhotonIMDatabase.getInstance();
        database.open(context, uid);
        PhotonIMTransport t = relayUrl == null ? new LocalRelay() : new HttpRelay(relayUrl);
        transport = t;
        setState(STATE_CONNECTING, 0, "");
        t.start(uid, token, database.getSyncSeq(), new PhotonIMTransport.Listener() {
            @Override
            public void onMessages(List<Map<String, String>> messages) {
                if (transport == t) {
                    handleIncoming(uid, messages);
                }
            }

            @Override
            public void onConnectionChanged(boolean connected) {
                if (transport == t) {
                    setState(connected ? STATE_CONNECTED : STATE_DISCONNECTED, connected ? 0 : CODE_NETWORK, "");
                }
            }
        });
    }

    public synchronized void logout() {
        PhotonIMTransport t = transport;
        transport = null;
        uid = null;
        if (t != null) {
            t.stop();
            setState(STATE_DISCONNECTED, 0, "");
        }
    }

    private void setState(int newState, int code, String msg) {
        state = newState;
        mainHandler.post(() -> {
            for (PhotonIMStateListener l : stateListeners) {
                l.onStateChange(newState, code, msg);
            }
        });
    }

    private void handleIncoming(String self, List<Map<String, String>> list) {
        PhotonIMDatabase database = PhotonIMDatabase.getInstance();
        List<PhotonIMMessage> fresh = new ArrayList<>();
        long maxSeq = 0;
        for (Map<String, String> fields : list) {
            PhotonIMMessage msg = MessageCodec.fromFields(fields, self);
            maxSeq = Math.max(maxSeq, msg.seq);
            if (TextUtils.isEmpty(msg.id) || TextUtils.isEmpty(msg.chatWith)) {
                continue;
            }
            PhotonIMMessage local = database.findMessage(msg.chatType, msg.chatWith, msg.id);
            if (local != null) {
                // Our own message coming back, or one already stored: only note the relay's numbers.
                if (local.seq == 0 && msg.seq > 0) {
                    local.seq = msg.seq;
                    local.time = msg.time > 0 ? msg.time : local.time;
                    database.updateMessage(local);
                }
                continue;
            }
            boolean mine = self.equals(msg.from);
            msg.status = mine ? PhotonIMMessage.STATUS_SENT : PhotonIMMessage.STATUS_RECEIVED;
            if (dbMode != 0) {
                database.saveMessage(msg, !mine);
            }
            fresh.add(msg);
        }
        if (maxSeq > 0) {
            database.setSyncSeq(Math.max(maxSeq, database.getSyncSeq()));
        }
        if (fresh.isEmpty()) {
            return;
        }
        mainHandler.post(() -> {
            for (PhotonIMMessage m : fresh) {
                for (PhotonIMReceiver r : receivers) {
                    r.onReceiveMessage(m);
                }
            }
        });
    }

    /**
     * Sends the message. On success it gets the server time and status 4 (sent), on failure
     * status 3; either way it is stored and the callback runs on the main thread.
     */
    public void sendMessage(PhotonIMMessage message, PhotonIMSendCallback callback) {
        if (message.time <= 0) {
            message.time = System.currentTimeMillis();
        }
        executor.execute(() -> {
            PhotonIMTransport t = transport;
            int code;
            String em;
            long retTime = 0;
            if (t == null) {
                code = CODE_NOT_LOGIN;
                em = "not logged in";
            } else {
                try {
                    Map<String, String> echo = t.send(MessageCodec.toFields(message, false));
                    retTime = MessageCodec.toLong(echo.get("time"), System.currentTimeMillis());
                    message.time = retTime;
                    message.seq = MessageCodec.toLong(echo.get("seq"), 0);
                    code = CODE_OK;
                    em = "";
                } catch (HttpRelay.RelayRefused e) {
                    code = e.ec;
                    em = e.getMessage();
                } catch (IOException | RuntimeException e) {
                    code = CODE_NETWORK;
                    em = String.valueOf(e.getMessage());
                }
            }
            message.status = code == CODE_OK ? PhotonIMMessage.STATUS_SENT : PhotonIMMessage.STATUS_SEND_FAILED;
            if (dbMode != 0 && uid != null) {
                PhotonIMDatabase.getInstance().saveMessage(message, false);
            }
            final int c = code;
            final String m = em;
            final long time = retTime;
            if (callback != null) {
                mainHandler.post(() -> callback.onSent(c, m, time));
            }
        });
    }

    /**
     * Server history of a conversation, oldest first, blocking. beforeSeq 0 means from the
     * newest; messages later than beforeTime (when set) are left out. Null when the relay could not
     * be reached.
     */
    List<PhotonIMMessage> loadHistory(int chatType, String chatWith, long beforeSeq, long beforeTime, int count) {
        PhotonIMTransport t = transport;
        String self = uid;
        if (t == null || self == null) {
            return null;
        }
        try {
            List<Map<String, String>> list = t.history(chatType, chatWith, beforeSeq > 0 ? beforeSeq : Long.MAX_VALUE,
                    Math.max(1, count));
            List<PhotonIMMessage> out = new ArrayList<>();
            for (Map<String, String> f : list) {
                PhotonIMMessage msg = MessageCodec.fromFields(f, self);
                if (beforeTime > 0 && msg.time > beforeTime) {
                    continue;
                }
                out.add(msg);
            }
            return out;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
