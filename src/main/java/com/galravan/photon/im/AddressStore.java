/*
 * Process-wide static store in which one lock guards the referee values and three address
 * collections. Lists are copied on save and on load, so callers never hold the internal lists, and
 * later changes to a saved list do not reach the store.
 */
package com.galravan.photon.im;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps what the address pools learn from the referee (address lists, host IPs, update time,
 * interval, version) for the life of the process.
 */
final class AddressStore {

    /**
     * One lock covers every field, so a save and a load of different fields also wait for each
     * other, and long values are never read half-written.
     */
    private static final Object LOCK = new Object();
    /**
     * Separate lists: saving or clearing one leaves the other unchanged.
     */
    private static final List<ServerAddress> addresses = new ArrayList<>();
    private static final List<ServerAddress> hwAddresses = new ArrayList<>();
    /**
     * Maps a host name to its IP strings; saving the same host again replaces its earlier list.
     */
    private static final Map<String, List<String>> hostAddresses = new HashMap<>();
    /**
     * These scalar values stay zero until their first save.
     */
    private static long lastUpdateTime;
    private static long refereeUpdateInterval;
    private static int version;

    private AddressStore() {
    }

    static long getLastUpdateTime() {
        synchronized (LOCK) {
            return lastUpdateTime;
        }
    }

    static void saveLastUpdateTime(long time) {
        synchronized (LOCK) {
            lastUpdateTime = time;
        }
    }

    static long getRefereeUpdateInterval() {
        synchronized (LOCK) {
            return refereeUpdateInterval;
        }
    }

    static void saveRefereeUpdateInterval(long interval) {
        synchronized (LOCK) {
            refereeUpdateInterval = interval;
        }
    }

    static int getVersion() {
        synchronized (LOCK) {
            return version;
        }
    }

    static void saveVersion(int v) {
        synchronized (LOCK) {
            version = v;
        }
    }

    static void saveAddresses(List<ServerAddress> list) {
        synchronized (LOCK) {
            // Clear and add happen inside the lock, so a load sees either the whole old list or
            // the whole new one, never a mix.
            addresses.clear();
            addresses.addAll(list);
        }
    }

    static List<ServerAddress> loadAddresses() {
        synchronized (LOCK) {
            // Returns a copy, so callers may change it freely.
            return new ArrayList<>(addresses);
        }
    }

    static void clearAddresses() {
        synchronized (LOCK) {
            addresses.clear();
        }
    }

    static void saveHwAddresses(List<ServerAddress> list) {
        synchronized (LOCK) {
            hwAddresses.clear();
            hwAddresses.addAll(list);
        }
    }

    static List<ServerAddress> loadHwAddresses() {
        synchronized (LOCK) {
            return new ArrayList<>(hwAddresses);
        }
    }

    static void clearHwAddresses() {
        synchronized (LOCK) {
            hwAddresses.clear();
        }
    }

    static void saveHostAddresses(String host, List<String> ips) {
        synchronized (LOCK) {
            // Copies the list, so later changes to ips do not reach the store.
            hostAddresses.put(host, new ArrayList<>(ips));
        }
    }

    static List<String> loadHostAddresses(String host) {
        synchronized (LOCK) {
            List<String> ips = hostAddresses.get(host);
            // An unknown host gives a new empty list, not null.
            return ips == null ? new ArrayList<>() : new ArrayList<>(ips);
        }
    }
}
