package com.galravan.photon.im;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * An access-point address pool: the built-in list of a subclass, replaced by the list stored
 * after a referee download. {@link #nextAddress} hands the addresses out in turn. (The relay
 * transport of this client does not dial these addresses; the pools only keep their data.)
 */
public abstract class BaseAddressPool {

    /** The access-point ports, shared by the pools. */
    public static final List<Integer> ports = new ArrayList<>();

    /** The pool's current addresses (the subclass's list). */
    public final LinkedList<ServerAddress> addresses;
    public int addressCount;
    public int fetchCount;

    protected BaseAddressPool() {
        addresses = getAddressList();
        List<ServerAddress> stored = getStoredAddresses();
        if (stored != null && !stored.isEmpty()) {
            addresses.clear();
            addresses.addAll(stored);
        }
        addressCount = addresses.size();
    }

    public abstract void storeAddresses(List<ServerAddress> addresses);

    public abstract String getApHost();

    public abstract LinkedList<ServerAddress> getAddressList();

    public abstract void clearAddressList();

    public abstract List<ServerAddress> getStoredAddresses();

    public abstract void flushAddresses();

    public abstract void refreshReferee();

    /** The next address in turn, or null when the pool is empty. */
    public synchronized ServerAddress nextAddress() {
        if (addresses.isEmpty()) {
            return null;
        }
        ServerAddress address = addresses.get(fetchCount % addresses.size());
        fetchCount++;
        return address;
    }
}
