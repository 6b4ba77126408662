/*
 * Supplies a fixed pool of access-server endpoints for a second region. A static initializer fills
 * and shuffles a shared address list and the inherited port list once, when the class loads, and a
 * lazily created singleton exposes that list. Storage calls go to this pool's own slots in
 * AddressStore. Referee refresh does nothing here, so the list changes only through
 * clearAddressList or through callers that mutate the returned list.
 */
package com.galravan.photon.im;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.helper.DialogManager;

//使用amazon服务器的地址池
public final class HwAddressPool extends BaseAddressPool {

    /**
     * Volatile, so a thread that passes the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    public static volatile HwAddressPool instance;
    public static final LinkedList<ServerAddress> addressList = new LinkedList<>();

    static {
        // Three hosts, each paired with ports 8001 through 8006, make eighteen calls in all
        // against the shared list.
        DialogManager.addAddress("connector-lb.example", 8001, addressList);
        DialogManager.addAddress("connector-lb.example", 8002, addressList);
        DialogManager.addAddress("connector-lb.example", 8003, addressList);
        DialogManager.addAddress("connector-lb.example", 8004, addressList);
        DialogManager.addAddress("connector-lb.example", 8005, addressList);
        DialogManager.addAddress("connector-lb.example", 8006, addressList);
        DialogManager.addAddress("203.0.113.30", 8001, addressList);
        DialogManager.addAddress("203.0.113.30", 8002, addressList);
        DialogManager.addAddress("203.0.113.30", 8003, addressList);
        DialogManager.addAddress("203.0.113.30", 8004, addressList);
        DialogManager.addAddress("203.0.113.30", 8005, addressList);
        DialogManager.addAddress("203.0.113.30", 8006, addressList);
        DialogManager.addAddress("203.0.113.31", 8001, addressList);
        DialogManager.addAddress("203.0.113.31", 8002, addressList);
        DialogManager.addAddress("203.0.113.31", 8003, addressList);
        DialogManager.addAddress("203.0.113.31", 8004, addressList);
        DialogManager.addAddress("203.0.113.31", 8005, addressList);
        DialogManager.addAddress("203.0.113.31", 8006, addressList);

        // Shuffled once per class load, so the order differs from the declaration order.
        Collections.shuffle(addressList);
        // The same six ports go into the inherited static ports collection, which is then shuffled
        // on its own.
        ports.add(8001);
        ports.add(8002);
        ports.add(8003);
        ports.add(8004);
        ports.add(8005);
        ports.add(8006);

        Collections.shuffle(ports);
    }

    public static HwAddressPool getInstance() {
        if (instance == null) {
            // This locks the base class object rather than this class, so it contends with any
            // other code holding that lock. The second null check stops a duplicate instance when
            // two threads both pass the first check.
            synchronized (BaseAddressPool.class) {
                if (instance == null) {
                    instance = new HwAddressPool();
                }
            }
        }
        return instance;
    }
    @Override
    public final void storeAddresses(List<ServerAddress> addresses) {
        AddressStore.saveHwAddresses(addresses);
    }

    @Override
    public final String getApHost() {
        return "chat-access-overseas.example";
    }

    @Override
    public final LinkedList<ServerAddress> getAddressList() {
        // Returns the static list itself, so changes made by callers and clearAddressList act on
        // the same object.
        return addressList;
    }

    @Override
    public final void clearAddressList() {
        addressList.clear();
    }

    @Override
    public final List<ServerAddress> getStoredAddresses() {
        return AddressStore.loadHwAddresses();
    }

    @Override
    public final void flushAddresses() {
        AddressStore.clearHwAddresses();
    }

    @Override
    public final synchronized void refreshReferee() {
        // There is nothing to refresh, because this pool has no remote address source.
        return;
    }
}
