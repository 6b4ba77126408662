/*
 * Keeps messages, sessions and the relay sync number in three SQLite tables, with every row keyed
 * by the owner uid set in open, so one file serves several accounts. A message row holds a few
 * indexed columns for lookup and ordering, plus the whole message as a JSON field map from
 * MessageCodec, which is decoded again on every read. Writes go through saveMessage, which inserts
 * or replaces the row, creates the session if needed, and optionally bumps unread. Session reads
 * fill the lastMsg fields with a query for the newest message. Database work runs under the
 * instance lock, while observers are called afterwards on the calling thread, outside the lock.
 * syncHistoryMessagesFromServer pulls older pages through PhotonIMClient.loadHistory and stores
 * the unknown ones.
 */
package com.galravan.photon.im;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local message and session store (SQLite, one file shared by all accounts; every row carries
 * the owner uid). Before {@link #open} it works on an in-memory database. Sessions are created by
 * the first message or setting of a conversation; their lastMsg* fields come from the newest stored
 * message. Observers hear about every change of a conversation.
 */
public class PhotonIMDatabase {

    /** Events passed to {@link SessionDataChangeObserver}. */
    public static final int EVENT_MESSAGE_CHANGED = 1;
    public static final int EVENT_SESSION_CHANGED = 2;
    public static final int EVENT_SESSION_DELETED = 3;

    /**
     * Called on whichever thread made the change, after the lock has been released.
     */
    public interface SessionDataChangeObserver {
        void onSessionChange(int event, int chatType, String chatWith);
    }

    /** Result of {@link #syncHistoryMessagesFromServer}: the fetched messages, oldest first. */
    public static class SyncHistoryResult {
        public List<PhotonIMMessage> syncMsgList = new ArrayList<>();
        /**
         * True when the relay returned a full page, so more may be left.
         */
        public boolean remainHistory;
        /**
         * Id of the oldest returned message, to pass as the anchor for the next page.
         */
        public String anchorMsgId;
        /**
         * -1 when the relay could not be reached, otherwise 0.
         */
        public int ec;
    }

    private static final String DB_NAME = "photon_im.db";
    private static final String T_MSG = "im_message";
    private static final String T_SESSION = "im_session";
    private static final String T_KV = "im_kv";

    private static final class Holder {
        static final PhotonIMDatabase INSTANCE = new PhotonIMDatabase();
    }

    public static PhotonIMDatabase getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Copy-on-write, so notifyChange can iterate while observers are added or removed.
     */
    private final List<SessionDataChangeObserver> observers = new CopyOnWriteArrayList<>();
    private SQLiteDatabase db;
    /**
     * Rows written before open belong to the empty owner.
     */
    private String owner = "";

    private PhotonIMDatabase() {
    }

    /** Opens the database file of the app and selects the account whose rows are read and written. */
    public synchronized void open(Context context, String ownerUid) {
        // The owner switches even when no context is given; the current database then stays in
        // use.
        owner = ownerUid == null ? "" : ownerUid;
        // A file is opened only when there is none, when it is closed, or when the current one is
        // the in-memory fallback. Rows held in that in-memory fallback are left behind.
        if (context != null && (db == null || !db.isOpen() || db.getPath() == null || ":memory:".equals(db.getPath()))) {
            db = new Helper(context.getApplicationContext()).getWritableDatabase();
        }
    }

    public synchronized String getOwner() {
        return owner;
    }

    public void addSessionDataChangeObserver(SessionDataChangeObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeSessionDataChangeObserver(SessionDataChangeObserver observer) {
        observers.remove(observer);
    }

    /**
     * Lazily creates an in-memory database so calls made before open still work. Callers in this
     * class reach it while holding the instance lock.
     */
    private SQLiteDatabase db() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
            createTables(db);
        }
        return db;
    }

    /**
     * IF NOT EXISTS lets this run on every creation and upgrade without touching existing tables.
     */
    static void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + T_MSG + " (owner TEXT NOT NULL, chat_type INTEGER NOT NULL,"
                + " chat_with TEXT NOT NULL, msg_id TEXT NOT NULL, fr TEXT, time INTEGER, status INTEGER,"
                + " msg_type INTEGER, fields TEXT, PRIMARY KEY (owner, chat_type, chat_with, msg_id))");
        // Matches the per-conversation filter plus the time ordering used by the message queries.
        db.execSQL("CREATE INDEX IF NOT EXISTS im_message_time ON " + T_MSG + " (owner, chat_type, chat_with, time)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + T_SESSION + " (owner TEXT NOT NULL, chat_type INTEGER NOT NULL,"
                + " chat_with TEXT NOT NULL, extra TEXT, unread INTEGER DEFAULT 0, updated INTEGER DEFAULT 0,"
                + " PRIMARY KEY (owner, chat_type, chat_with))");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + T_KV + " (owner TEXT NOT NULL, k TEXT NOT NULL, v TEXT,"
                + " PRIMARY KEY (owner, k))");
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade only adds missing tables; existing rows and columns are left as they are.
            createTables(db);
        }
    }

    // ---- messages ----

    /** Inserts or replaces the message and makes sure its session exists. */
    public void saveMessage(PhotonIMMessage msg) {
        saveMessage(msg, false);
    }

    /**
     * @param countUnread add one to the session's unread count (a received message)
     */
    public void saveMessage(PhotonIMMessage msg, boolean countUnread) {
        // Messages without chatWith or id are dropped silently, since both are part of the primary
        // key.
        if (msg == null || TextUtils.isEmpty(msg.chatWith) || TextUtils.isEmpty(msg.id)) {
            return;
        }
        synchronized (this) {
            // The caller's object is changed in place, so it carries the time that was stored.
            if (msg.time <= 0) {
                msg.time = System.currentTimeMillis();
            }
            ContentValues v = new ContentValues();
            v.put("owner", owner);
            v.put("chat_type", msg.chatType);
            v.put("chat_with", msg.chatWith);
            v.put("msg_id", msg.id);
            v.put("fr", msg.from);
            v.put("time", msg.time);
            v.put("status", msg.status);
            v.put("msg_type", msg.messageType);
            // The JSON holds the full message, local parts included; the time, status and type
            // columns repeat some of it for querying.
            v.put("fields", MessageCodec.toJson(MessageCodec.toFields(msg, true)));
            // Replacing on the key (owner, chatType, chatWith, id) is what lets updateMessage
            // reuse this path.
            db().insertWithOnConflict(T_MSG, null, v, SQLiteDatabase.CONFLICT_REPLACE);
            // The session must exist before the unread UPDATE below, or that UPDATE would match no
            // row. A session's extra is set only when it is first created here.
            ensureSession(msg.chatType, msg.chatWith, msg.extra);
            if (countUnread) {
                db().execSQL("UPDATE " + T_SESSION + " SET unread = unread + 1 WHERE owner = ? AND chat_type = ? AND chat_with = ?",
                        new Object[]{owner, msg.chatType, msg.chatWith});
            }
            touchSession(msg.chatType, msg.chatWith);
        }
        // The event goes out after the lock is released.
        notifyChange(EVENT_MESSAGE_CHANGED, msg.chatType, msg.chatWith);
    }

    /** Writes the message's current state (status, body, extra, notice). */
    public void updateMessage(PhotonIMMessage msg) {
        // Like saving without counting unread: it also ensures the session and refreshes its
        // updated time.
        saveMessage(msg, false);
    }

    /**
     * The session and its unread count are left as they are.
     */
    public void deleteMessage(int chatType, String chatWith, String msgId) {
        synchronized (this) {
            db().delete(T_MSG, "owner = ? AND chat_type = ? AND chat_with = ? AND msg_id = ?",
                    new String[]{owner, String.valueOf(chatType), nonNull(chatWith), nonNull(msgId)});
        }
        notifyChange(EVENT_MESSAGE_CHANGED, chatType, chatWith);
    }

    public void deleteMessage(PhotonIMMessage msg) {
        if (msg != null) {
            deleteMessage(msg.chatType, msg.chatWith, msg.id);
        }
    }

    /** Removes every message of the conversation; the session itself stays. */
    public void clearMessage(int chatType, String chatWith) {
        synchronized (this) {
            db().delete(T_MSG, "owner = ? AND chat_type = ? AND chat_with = ?",
                    new String[]{owner, String.valueOf(chatType), nonNull(chatWith)});
        }
        notifyChange(EVENT_MESSAGE_CHANGED, chatType, chatWith);
    }

    public synchronized PhotonIMMessage findMessage(int chatType, String chatWith, String msgId) {
        // The key makes the row unique, so at most one message comes back.
        List<PhotonIMMessage> list = queryMessages("owner = ? AND chat_type = ? AND chat_with = ? AND msg_id = ?",
                new String[]{owner, String.valueOf(chatType), nonNull(chatWith), nonNull(msgId)}, "time DESC", 1);
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized boolean hasMessage(int chatType, String chatWith, String msgId) {
        return findMessage(chatType, chatWith, msgId) != null;
    }

    /**
     * Messages of a conversation, oldest first.
     *
     * @param beginTime     only messages at or after this time (0 = no limit)
     * @param endTime       only messages at or before this time (0 = no limit)
     * @param anchorMsgId   start next to this message; empty or unknown = from the newest
     * @param beforeAnchor  true: messages older than the anchor; false: newer ones
     * @param count         at most this many
     * @param extraKey      with extraValue: only messages whose extra holds this pair (empty = all)
     */
    public synchronized List<PhotonIMMessage> findMessageListByExtraKV(int chatType, String chatWith, long beginTime, long endTime,
                                                                       String anchorMsgId, boolean beforeAnchor, int count,
                                                                       String extraKey, String extraValue) {
        StringBuilder where = new StringBuilder("owner = ? AND chat_type = ? AND chat_with = ?");
        List<String> args = new ArrayList<>();
        args.add(owner);
        args.add(String.valueOf(chatType));
        args.add(nonNull(chatWith));
        if (beginTime > 0) {
            where.append(" AND time >= ?");
            args.add(String.valueOf(beginTime));
        }
        if (endTime > 0) {
            where.append(" AND time <= ?");
            args.add(String.valueOf(endTime));
        }
        // An empty or unknown anchor id leaves anchor null, and the listing then starts from the
        // newest message.
        PhotonIMMessage anchor = TextUtils.isEmpty(anchorMsgId) ? null : findMessage(chatType, chatWith, anchorMsgId);
        if (anchor != null) {
            where.append(beforeAnchor ? " AND (time < ? OR (time = ? AND msg_id < ?))" : " AND (time > ? OR (time = ? AND msg_id > ?))");
            args.add(String.valueOf(anchor.time));
            args.add(String.valueOf(anchor.time));
            args.add(anchor.id);
        }
        // Newest-first queries are reversed at the end. Times 1..10, no anchor, count 3: the query
        // gives 10, 9, 8, and the result is 8, 9, 10. With an anchor at time 5 and beforeAnchor
        // false, the ascending query gives 6, 7, 8.
        boolean newestFirst = anchor == null || beforeAnchor;
        String order = newestFirst ? "time DESC, msg_id DESC" : "time ASC, msg_id ASC";
        boolean filter = !TextUtils.isEmpty(extraKey);
        // With an extra filter the limit cannot go to SQL, so all rows are read and counted after
        // filtering.
        List<PhotonIMMessage> all = queryMessages(where.toString(), args.toArray(new String[0]), order, filter ? -1 : count);
        List<PhotonIMMessage> out = new ArrayList<>();
        for (PhotonIMMessage m : all) {
            // A null extraValue matches messages whose extra lacks the key.
            if (filter && (m.extra == null || !TextUtils.equals(m.extra.get(extraKey), extraValue))) {
                continue;
            }
            out.add(m);
            // A count of 0 or less means no limit.
            if (count > 0 && out.size() >= count) {
                break;
            }
        }
        if (newestFirst) {
            Collections.reverse(out);
        }
        return out;
    }

    public List<PhotonIMMessage> findMessageList(int chatType, String chatWith, String anchorMsgId, boolean beforeAnchor, int count) {
        return findMessageListByExtraKV(chatType, chatWith, 0, 0, anchorMsgId, beforeAnchor, count, null, null);
    }

    private List<PhotonIMMessage> queryMessages(String where, String[] args, String order, int limit) {
        List<PhotonIMMessage> out = new ArrayList<>();
        try (Cursor c = db().query(T_MSG, new String[]{"fields"}, where, args, null, null, order,
                limit > 0 ? String.valueOf(limit) : null)) {
            while (c.moveToNext()) {
                // Each row is decoded with the owner as self, so a missing chatWith or status is
                // derived from the owner's point of view.
                out.add(MessageCodec.fromFields(MessageCodec.fromJson(c.getString(0)), owner));
            }
        }
        return out;
    }

    // ---- sessions ----

    /** A new session takes the extra of the message that opens it (the sender's business tag, e.g. a paper-ball chat). */
    private void ensureSession(int chatType, String chatWith, Map<String, String> extra) {
        ContentValues v = new ContentValues();
        v.put("owner", owner);
        v.put("chat_type", chatType);
        v.put("chat_with", chatWith);
        v.put("extra", MessageCodec.GSON.toJson(extra == null ? new HashMap<String, String>() : extra));
        v.put("unread", 0);
        v.put("updated", System.currentTimeMillis());
        // Ignoring the conflict keeps an existing session's extra, unread count and updated time.
        db().insertWithOnConflict(T_SESSION, null, v, SQLiteDatabase.CONFLICT_IGNORE);
    }

    private void touchSession(int chatType, String chatWith) {
        ContentValues v = new ContentValues();
        v.put("updated", System.currentTimeMillis());
        db().update(T_SESSION, v, "owner = ? AND chat_type = ? AND chat_with = ?",
                new String[]{owner, String.valueOf(chatType), nonNull(chatWith)});
    }

    /** The session, or null when the conversation has never been stored. */
    public synchronized PhotonIMSession findSession(int chatType, String chatWith) {
        try (Cursor c = db().query(T_SESSION, new String[]{"chat_type", "chat_with", "extra", "unread", "updated"},
                "owner = ? AND chat_type = ? AND chat_with = ?", new String[]{owner, String.valueOf(chatType), nonNull(chatWith)},
                null, null, null)) {
            return c.moveToFirst() ? readSession(c) : null;
        }
    }

    /**
     * Sessions ordered by their newest message.
     *
     * @param asc oldest first instead of newest first
     */
    public synchronized List<PhotonIMSession> findSessionList(int start, int count, boolean asc) {
        // All of the owner's sessions are loaded and sorted in memory by lastMsgTime, which
        // readSession takes from the newest message.
        List<PhotonIMSession> all = new ArrayList<>();
        try (Cursor c = db().query(T_SESSION, new String[]{"chat_type", "chat_with", "extra", "unread", "updated"},
                "owner = ?", new String[]{owner}, null, null, null)) {
            while (c.moveToNext()) {
                all.add(readSession(c));
            }
        }
        Collections.sort(all, (a, b) -> asc ? Long.compare(a.lastMsgTime, b.lastMsgTime) : Long.compare(b.lastMsgTime, a.lastMsgTime));
        int from = Math.max(0, start);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        // Computed in long so a large count cannot overflow. With 8 sessions, start 5 and count
        // 10, the result holds indexes 5 to 7.
        int to = count <= 0 ? all.size() : (int) Math.min((long) all.size(), (long) from + count);
        return new ArrayList<>(all.subList(from, to));
    }

    /**
     * Sessions whose extra holds extraKey = extraValue, newest first.
     *
     * @param anchorChatWith start after this conversation; empty = from the newest
     * @param count          at most this many
     */
    public synchronized List<PhotonIMSession> findSessionListByExtraKV(String anchorChatWith, int count, String extraKey, String extraValue) {
        List<PhotonIMSession> out = new ArrayList<>();
        // Sessions are skipped up to and including the anchor; an anchor that is never found
        // yields an empty list.
        boolean started = TextUtils.isEmpty(anchorChatWith);
        for (PhotonIMSession s : findSessionList(0, 0, false)) {
            if (!started) {
                started = TextUtils.equals(s.chatWith, anchorChatWith);
                continue;
            }
            // A null extraValue matches sessions whose extra lacks the key.
            if (s.extra != null && TextUtils.equals(s.extra.get(extraKey), extraValue)) {
                out.add(s);
                if (count > 0 && out.size() >= count) {
                    break;
                }
            }
        }
        return out;
    }

    private PhotonIMSession readSession(Cursor c) {
        PhotonIMSession s = new PhotonIMSession();
        // Column indexes follow the projection order used by findSession and findSessionList.
        s.chatType = c.getInt(0);
        s.chatWith = c.getString(1);
        Map<String, String> extra = MessageCodec.GSON.fromJson(c.isNull(2) ? "{}" : c.getString(2),
                new TypeToken<HashMap<String, String>>() {
                }.getType());
        s.extra = extra == null ? new HashMap<>() : extra;
        s.unreadCount = c.getInt(3);
        // updated serves as lastMsgTime only while the conversation has no stored message; the
        // newest message's time overrides it.
        s.lastMsgTime = c.getLong(4);
        // One extra query per session, which findSessionList pays for every session it loads.
        List<PhotonIMMessage> last = queryMessages("owner = ? AND chat_type = ? AND chat_with = ?",
                new String[]{owner, String.valueOf(s.chatType), s.chatWith}, "time DESC, msg_id DESC", 1);
        if (!last.isEmpty()) {
            PhotonIMMessage m = last.get(0);
            s.lastMsg = m;
            s.lastMsgId = m.id;
            s.lastMsgFr = m.from;
            s.lastMsgTo = m.to;
            s.lastMsgTime = m.time;
            s.lastMsgType = m.messageType;
            s.lastMsgStatus = m.status;
            s.lastMsgContent = MessageCodec.summary(m);
            // lastMsgArg1 is set only for custom bodies.
            if (m.body instanceof com.galravan.photon.im.messagebody.PhotonIMCustomBody) {
                s.lastMsgArg1 = ((com.galravan.photon.im.messagebody.PhotonIMCustomBody) m.body).arg1;
            }
        }
        return s;
    }

    /**
     * @param deleteMessages also remove the conversation's messages
     */
    public void deleteSession(int chatType, String chatWith, boolean deleteMessages) {
        synchronized (this) {
            String[] args = {owner, String.valueOf(chatType), nonNull(chatWith)};
            db().delete(T_SESSION, "owner = ? AND chat_type = ? AND chat_with = ?", args);
            // Kept messages outlive the session; the next saveMessage for the conversation creates
            // the session again.
            if (deleteMessages) {
                db().delete(T_MSG, "owner = ? AND chat_type = ? AND chat_with = ?", args);
            }
        }
        notifyChange(EVENT_SESSION_DELETED, chatType, chatWith);
    }

    public void updateSessionExtra(int chatType, String chatWith, Map<String, String> extra) {
        if (TextUtils.isEmpty(chatWith)) {
            return;
        }
        synchronized (this) {
            // Creates the session if needed, then replaces its whole extra map rather than merging
            // keys into it.
            ensureSession(chatType, chatWith, null);
            ContentValues v = new ContentValues();
            v.put("extra", MessageCodec.GSON.toJson(extra == null ? new HashMap<String, String>() : extra));
            db().update(T_SESSION, v, "owner = ? AND chat_type = ? AND chat_with = ?",
                    new String[]{owner, String.valueOf(chatType), chatWith});
        }
        notifyChange(EVENT_SESSION_CHANGED, chatType, chatWith);
    }

    public synchronized int getSessionUnreadCount(int chatType, String chatWith) {
        PhotonIMSession s = findSession(chatType, chatWith);
        return s == null ? 0 : s.unreadCount;
    }

    public void updateSessionUnreadCount(int chatType, String chatWith, int count) {
        if (TextUtils.isEmpty(chatWith)) {
            return;
        }
        synchronized (this) {
            ensureSession(chatType, chatWith, null);
            ContentValues v = new ContentValues();
            // Negative counts are stored as 0.
            v.put("unread", Math.max(0, count));
            db().update(T_SESSION, v, "owner = ? AND chat_type = ? AND chat_with = ?",
                    new String[]{owner, String.valueOf(chatType), chatWith});
        }
        notifyChange(EVENT_SESSION_CHANGED, chatType, chatWith);
    }

    /** The sum of the unread counts of all sessions of the account. */
    public synchronized int getTotalUnreadCount() {
        try (Cursor c = db().rawQuery("SELECT SUM(unread) FROM " + T_SESSION + " WHERE owner = ?", new String[]{owner})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    // ---- server history ----

    /**
     * Fetches up to count messages older than endTime (or than the anchor message) from the
     * relay, stores the ones not yet known and returns them oldest first. Runs on the caller's
     * thread (a background one).
     */
    public SyncHistoryResult syncHistoryMessagesFromServer(int chatType, String chatWith, String anchorMsgId, int count,
                                                           long beginTime, long endTime) {
        SyncHistoryResult result = new SyncHistoryResult();
        // The cutoff is the earlier of endTime and the anchor's time. With endTime 0 and the
        // anchor at 500, the cutoff is 500; with endTime 400, it stays 400.
        long before = endTime;
        if (!TextUtils.isEmpty(anchorMsgId)) {
            PhotonIMMessage anchor = findMessage(chatType, chatWith, anchorMsgId);
            if (anchor != null && (before <= 0 || anchor.time < before)) {
                before = anchor.time;
            }
        }
        // The relay pages by seq, so the cutoff time is turned into a stored seq; 0 makes
        // loadHistory start from the newest.
        long beforeSeq = before > 0 ? seqAtOrAfter(chatType, chatWith, before) : 0;
        List<PhotonIMMessage> list = PhotonIMClient.getInstance().loadHistory(chatType, chatWith, beforeSeq, before, count);
        if (list == null) {
            result.ec = -1;
            return result;
        }
        for (PhotonIMMessage m : list) {
            // Messages older than beginTime are dropped after fetching, but they still count
            // toward the full-page test below.
            if (beginTime > 0 && m.time < beginTime) {
                continue;
            }
            // Known messages are returned as stored, keeping local status and files; only new ones
            // are written.
            PhotonIMMessage local = findMessage(m.chatType, m.chatWith, m.id);
            if (local == null) {
                saveMessage(m, false);
                result.syncMsgList.add(m);
            } else {
                result.syncMsgList.add(local);
            }
        }
        // A count of 0 or less never reports more history.
        result.remainHistory = list.size() >= count && count > 0;
        // The list is oldest first, so index 0 is the oldest; with nothing returned, the caller's
        // anchor is kept.
        result.anchorMsgId = result.syncMsgList.isEmpty() ? anchorMsgId : result.syncMsgList.get(0).id;
        return result;
    }

    /** The relay sequence number read up to, kept per account. */
    public synchronized long getSyncSeq() {
        try (Cursor c = db().query(T_KV, new String[]{"v"}, "owner = ? AND k = ?", new String[]{owner, "sync_seq"},
                null, null, null)) {
            // A missing key, or unparsable text, reads as 0.
            return c.moveToFirst() ? MessageCodec.toLong(c.getString(0), 0) : 0;
        }
    }

    public synchronized void setSyncSeq(long seq) {
        ContentValues v = new ContentValues();
        v.put("owner", owner);
        v.put("k", "sync_seq");
        v.put("v", String.valueOf(seq));
        // The value is overwritten as given; handleIncoming passes the larger of the new and
        // stored values, so there it never goes backwards.
        db().insertWithOnConflict(T_KV, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The relay sequence number of the oldest stored message at or after the given time, or 0. */
    synchronized long seqAtOrAfter(int chatType, String chatWith, long time) {
        // Among up to 20 of the oldest messages at or after the time, the first one with a relay
        // seq wins. Messages still at seq 0, such as sends not yet echoed, are skipped. If all 20
        // lack a seq, the result is 0.
        List<PhotonIMMessage> list = queryMessages("owner = ? AND chat_type = ? AND chat_with = ? AND time >= ?",
                new String[]{owner, String.valueOf(chatType), nonNull(chatWith), String.valueOf(time)}, "time ASC", 20);
        for (PhotonIMMessage m : list) {
            if (m.seq > 0) {
                return m.seq;
            }
        }
        return 0;
    }

    private void notifyChange(int event, int chatType, String chatWith) {
        for (SessionDataChangeObserver o : observers) {
            o.onSessionChange(event, chatType, chatWith);
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
