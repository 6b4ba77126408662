/*
 * Keeps the primary pool of access-server addresses. A static initializer seeds a shuffled
 * built-in list, and the singleton's constructor starts a background download from the referee
 * service once the stored update interval has passed. A successful download stores its time,
 * version and interval, and saves the referee's own IP list. It then rebuilds the shared addresses
 * list by pairing every listed host with every listed port, shuffles that list and saves it.
 * refreshReferee and the download's parsing lock the same instance, and the refereeUpdating flag
 * keeps at most one download queued at a time.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import com.galravan.photon.im.util.PimLog;
import com.galravan.photon.im.util.TaskExecutor;

import app.helper.DialogManager;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// 地址池，填入所有可用的IP
public class RefereeAddressPool extends BaseAddressPool {
    private static final String TAG = "PIM_REFEREE";

    public static volatile RefereeAddressPool instance;
    public static final LinkedList<ServerAddress> addressList = new LinkedList<>();

    private static final String PREFIX_APHOST = "cosmos-im-ap.talvetra.com";
    private final static String REFEREE_HOST = "referee.talvetra.com";
    /**
     * Set before a download is queued and cleared in that download's finally block, so a call that
     * arrives mid-download does not start a second one.
     */
    public volatile boolean refereeUpdating = false;
    /**
     * Field initializers run before the constructor body, so these two fields already hold the
     * saved time and interval when the constructor's refreshReferee reads them.
     */
    public volatile long lastUpdateTime = AddressStore.getLastUpdateTime();
    public volatile long refereeUpdateInterval = AddressStore.getRefereeUpdateInterval();

    static {
        // Twelve built-in entries, two hosts times ports 8001 to 8006, which are in place before
        // any download succeeds.
        DialogManager.addAddress("203.0.113.10", 8001, addressList);
        DialogManager.addAddress("203.0.113.10", 8002, addressList);
        DialogManager.addAddress("203.0.113.10", 8003, addressList);
        DialogManager.addAddress("203.0.113.10", 8004, addressList);
        DialogManager.addAddress("203.0.113.10", 8005, addressList);
        DialogManager.addAddress("203.0.113.10", 8006, addressList);
        DialogManager.addAddress("203.0.113.11", 8001, addressList);
        DialogManager.addAddress("203.0.113.11", 8002, addressList);
        DialogManager.addAddress("203.0.113.11", 8003, addressList);
        DialogManager.addAddress("203.0.113.11", 8004, addressList);
        DialogManager.addAddress("203.0.113.11", 8005, addressList);
        DialogManager.addAddress("203.0.113.11", 8006, addressList);
        Collections.shuffle(addressList);
        ports.add(8001);
        ports.add(8002);
        ports.add(8003);
        ports.add(8004);
        ports.add(8005);
        ports.add(8006);
        Collections.shuffle(ports);
    }

    /**
     * Construction itself may start a download, so the first getInstance call can queue background
     * network work.
     */
    public RefereeAddressPool() {
        refreshReferee();
    }

    public static RefereeAddressPool getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops a duplicate instance when two threads
            // both pass the first check.
            synchronized (RefereeAddressPool.class) {
                if (instance == null) {
                    instance = new RefereeAddressPool();
                }
            }
        }
        return instance;
    }

    @Override
    public final void storeAddresses(List<ServerAddress> addresses) {
        AddressStore.saveAddresses(addresses);
    }

    @Override
    public final String getApHost() {
        return PREFIX_APHOST;
    }

    @Override
    public final LinkedList<ServerAddress> getAddressList() {
        return addressList;
    }

    @Override
    public final void clearAddressList() {
        addressList.clear();
    }

    @Override
    public final List<ServerAddress> getStoredAddresses() {
        return AddressStore.loadAddresses();
    }

    @Override
    public final void flushAddresses() {
        AddressStore.clearAddresses();
    }

    @Override
    public final synchronized void refreshReferee() {
        // Math.abs makes a clock set backwards still count as elapsed time. A last update at
        // 10,000 and a current time of 4,000 give 6,000 rather than -6,000.
        long timeSinceLastUpdate = Math.abs(System.currentTimeMillis() - lastUpdateTime);
        //距上次更新的时间>服务下发的更新间隔，则重新下载referee的地址列表
        if (timeSinceLastUpdate > refereeUpdateInterval) {
            PimLog.logDebug(TAG, "[download referee] timeSinceLastUpdate(%d) > refereeUpdateInterval(%d)",
                    timeSinceLastUpdate,
                    refereeUpdateInterval);
            // The flag is checked and set inside this synchronized method, so two racing callers
            // cannot both queue a task.
            if (!refereeUpdating) {
                refereeUpdating = true;
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Tries the host name first and falls back to the fixed IP only when
                            // the first reply is empty.
                            String refereeContent = RefereeHttpClient.request(REFEREE_HOST);
                            if (TextUtils.isEmpty(refereeContent)) {
                                refereeContent = RefereeHttpClient.request("203.0.113.20");
                            }
                            // When both requests fail, nothing is saved and lastUpdateTime stays
                            // unchanged, so the next refreshReferee call tries again.
                            if (TextUtils.isEmpty(refereeContent)) {
                                PimLog.logDebug(TAG,"referee request failed");
                                return;
                            }
                            // Uses the same monitor as refreshReferee, so a refresh check cannot
                            // run while the stored fields and addresses are being replaced.
                            synchronized (RefereeAddressPool.this) {
                                if (!TextUtils.isEmpty(refereeContent)) {
                                    //对本次的时间戳进行赋值
                                    lastUpdateTime = System.currentTimeMillis();
                                    // The time is stored before parsing, so a reply that then
                                    // fails to parse still counts as an update and delays the next
                                    // attempt.
                                    AddressStore.saveLastUpdateTime(lastUpdateTime);
                                    JSONObject dataRoot = new JSONObject(refereeContent);
                                    int refereeVersion = dataRoot.optInt("version", 0);
                                    AddressStore.saveVersion(refereeVersion);
                                    //秒转毫秒
                                    refereeUpdateInterval = dataRoot.optLong("referee_update_interval", -1) * 1000;
                                    // The stored value is the converted one: a reply of 3600 gives
                                    // 3,600,000 ms. A missing key gives -1000, which any
                                    // non-negative elapsed time exceeds, so the next refresh
                                    // downloads again.
                                    AddressStore.saveRefereeUpdateInterval(refereeUpdateInterval);
                                    // getJSONObject throws when idc is missing, which ends the
                                    // task in the catch block with the old list, no shuffle and no
                                    // save.
                                    JSONObject idcJson = dataRoot.getJSONObject("idc");
                                    JSONArray refereeIpArray = dataRoot.optJSONArray(REFEREE_HOST);
                                    if (refereeIpArray != null) {
                                        LinkedList<String> refereeIps = new LinkedList<>();
                                        // The host name goes first, followed by each non-empty IP
                                        // from the reply, and the whole list is saved under that
                                        // host name.
                                        refereeIps.addFirst(REFEREE_HOST);

                                        for (int i = 0; i < refereeIpArray.length(); ++i) {
                                            String ip = refereeIpArray.getString(i);
                                            if (!TextUtils.isEmpty(ip)) {
                                                PimLog.logInfo(TAG, "download ip : %s -> %s", REFEREE_HOST, ip);
                                                refereeIps.add(ip);
                                            }
                                        }
                                        AddressStore.saveHostAddresses(REFEREE_HOST, refereeIps);
                                    }

                                    // Only the key equal to the access host is parsed, and every
                                    // other data-center key is skipped.
                                    Iterator<String> keys = idcJson.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        //解析里面的内容
                                        if (PREFIX_APHOST.equals(key)) {
                                            JSONArray ipArray = idcJson.getJSONArray(key);
                                            if (ipArray != null) {
                                                PimLog.logInfo(TAG, "拉取到了ap列表 ");
                                                // This throws if "cosmos-im-ap" is absent. The list
                                                // is then left as it was, and the shuffle and save
                                                // below are skipped.
                                                JSONObject portObj = dataRoot.getJSONObject("cosmos-im-ap");
                                                //先清空
                                                addresses.clear();
                                                // The counters restart along with the cleared list,
                                                // and addressCount ends as hosts times ports.
                                                addressCount = 0;
                                                fetchCount = 0;
                                                // Stays null when the port object has no port key;
                                                // no addresses are then added and the cleared list
                                                // stays empty.
                                                int[] portArray = null;
                                                if (portObj != null && portObj.has("port")) {
                                                    JSONArray ports = portObj.optJSONArray("port");
                                                    portArray = new int[ports.length()];
                                                    for (int i = 0; i < ports.length(); i++) {
                                                        // optInt gives 0 for an entry that is not a number,
                                                        // so such a port becomes 0.
                                                        portArray[i] = ports.optInt(i);
                                                    }
                                                }
                                                int i = 0;
                                                // Each host is paired with every port, so two hosts
                                                // and ports 8001 and 8002 give four addresses and an
                                                // addressCount of 4.
                                                while (i < ipArray.length()) {
                                                    JSONObject innerJson = ipArray.getJSONObject(i);
                                                    if (innerJson == null) {
                                                        i++;
                                                        continue;
                                                    }
                                                    // optString gives an empty string when host is
                                                    // missing, and that empty host is still paired with
                                                    // every port.
                                                    String apHost = innerJson.optString("host");
                                                    if (portArray != null && portArray.length > 0) {
                                                        for (int port : portArray) {
                                                            PimLog.logInfo(TAG, "download im address : %s:%d", apHost, port);
                                                            addresses.add(new ServerAddress(apHost, port));
                                                            ++addressCount;
                                                        }
                                                    }
                                                    i++;
                                                }
                                            } else {
                                                //没有ap列表，不洗牌也不保存
                                                return;
                                            }
                                        }
                                    }
                                }
                                //最后洗牌
                                Collections.shuffle(addresses);
                                // This also runs when idc had no access-host key, so the existing
                                // list is reshuffled and saved again through the same store call
                                // that storeAddresses uses.
                                AddressStore.saveAddresses(addresses);
                            }
                        } catch (Exception e) {
                            PimLog.logException(TAG, e);
                        } finally {
                            // Cleared on success, early return or exception alike, so a failed
                            // download never blocks later ones.
                            refereeUpdating = false;
                        }
                    }
                });
            }
        }
    }
}
