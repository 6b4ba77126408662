package com.galravan.photon.im;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The relay inside this process, used when no relay server is configured: one message log shared
 * by every client of the JVM. Single chats reach sender and receiver, group chats the members set
 * through {@link #setGroupMembers} (every account when none are set), notices their receiver.
 * {@link #postServerMessage} lets the host side (a test, an in-process server) send the server's
 * custom messages.
 */
public final class LocalRelay implements PhotonIMTransport {

    private static final Object LOCK = new Object();
    private static final List<Map<String, String>> LOG = new ArrayList<>();
    private static final Map<String, Set<String>> GROUPS = new HashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1);

    private volatile boolean running;
    private volatile long since;
    private String uid;
    private Thread thread;

    /** Stores a message from an account or from the server, gives it seq and time, and wakes the readers. */
    public static Map<String, String> post(String from, Map<String, String> fields) {
        synchronized (LOCK) {
            Map<String, String> m = new LinkedHashMap<>(fields);
            m.put("from", from == null ? "" : from);
            if (!m.containsKey("id") || m.get("id").isEmpty()) {
                m.put("id", "srv" + IDS.getAndIncrement());
            }
            m.put("seq", String.valueOf(LOG.size() + 1));
            m.put("time", String.valueOf(System.currentTimeMillis()));
            m.remove("chatWith");
            m.remove("status");
            LOG.add(m);
            LOCK.notifyAll();
            return new LinkedHashMap<>(m);
        }
    }

    /** A server-originated custom message (messageType 1) with a business type and a text payload. */
    public static Map<String, String> postServerMessage(String from, String to, int chatType, int arg1, String data) {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("to", to);
        f.put("chatType", String.valueOf(chatType));
        f.put("messageType", String.valueOf(PhotonIMMessage.MESSAGE_TYPE_CUSTOM));
        f.put("arg1", String.valueOf(arg1));
        f.put("data", data == null ? "" : data);
        return post(from, f);
    }

    /** Restricts a group chat id to these accounts; null lifts the restriction. */
    public static void setGroupMembers(String groupId, Set<String> uids) {
        synchronized (LOCK) {
            if (uids == null) {
                GROUPS.remove(groupId);
            } else {
                GROUPS.put(groupId, new HashSet<>(uids));
            }
        }
    }

    /** Forgets every message and group (between tests). */
    public static void reset() {
        synchronized (LOCK) {
            LOG.clear();
            GROUPS.clear();
            LOCK.notifyAll();
        }
    }

    private static boolean delivers(Map<String, String> m, String uid) {
        String from = m.get("from");
        String to = m.get("to");
        if (uid.equals(from)) {
            return true;
        }
        if (MessageCodec.toInt(m.get("chatType"), 1) == PhotonIMMessage.GROUP) {
            Set<String> members = GROUPS.get(to);
            return members == null || members.contains(uid);
        }
        return uid.equals(to);
    }

    @Override
    public void start(String uid, String token, long sinceSeq, Listener listener) {
        stop();
        this.uid = uid;
        synchronized (LOCK) {
            // A log shorter than the saved position means a fresh relay: read it from the start.
            this.since = sinceSeq > LOG.size() ? 0 : sinceSeq;
        }
        running = true;
        thread = new Thread(() -> {
            listener.onConnectionChanged(true);
            while (running) {
                List<Map<String, String>> out = new ArrayList<>();
                synchronized (LOCK) {
                    if (thread != Thread.currentThread()) {
                        return;
                    }
                    if (since > LOG.size()) {
                        since = 0;
                    }
                    for (int i = (int) since; i < LOG.size(); i++) {
                        Map<String, String> m = LOG.get(i);
                        if (delivers(m, uid)) {
                            out.add(new LinkedHashMap<>(m));
                        }
                    }
                    since = LOG.size();
                    if (out.isEmpty()) {
                        try {
                            LOCK.wait(1000);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
                if (!out.isEmpty() && running) {
                    listener.onMessages(out);
                }
            }
        }, "photon-im-local");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void stop() {
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    @Override
    public Map<String, String> send(Map<String, String> fields) throws IOException {
        if (uid == null) {
            throw new IOException("not logged in");
        }
        Set<String> members;
        synchronized (LOCK) {
            members = GROUPS.get(fields.get("to"));
        }
        if (MessageCodec.toInt(fields.get("chatType"), 1) == PhotonIMMessage.GROUP && members != null && !members.contains(uid)) {
            throw new IOException("not a member of the group");
        }
        return post(uid, fields);
    }

    @Override
    public List<Map<String, String>> history(int chatType, String chatWith, long beforeSeq, int size) {
        List<Map<String, String>> out = new ArrayList<>();
        synchronized (LOCK) {
            for (int i = LOG.size() - 1; i >= 0 && out.size() < size; i--) {
                Map<String, String> m = LOG.get(i);
                if (MessageCodec.toLong(m.get("seq"), 0) >= beforeSeq || MessageCodec.toInt(m.get("chatType"), 1) != chatType) {
                    continue;
                }
                boolean match = chatType == PhotonIMMessage.GROUP
                        ? chatWith.equals(m.get("to")) && delivers(m, uid)
                        : uid.equals(m.get("from")) && chatWith.equals(m.get("to"))
                        || chatWith.equals(m.get("from")) && uid.equals(m.get("to"));
                if (match) {
                    out.add(new LinkedHashMap<>(m));
                }
            }
        }
        Collections.reverse(out);
        return out;
    }

    @Override
    public long lastSeq() {
        return since;
    }
}
