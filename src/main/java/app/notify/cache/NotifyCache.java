/*
 * Holds the merged notification list that the loader chain fills, and keeps it ordered
 * newest-first by timestamp after each batch is added.
 */
package app.notify.cache;

import com.pelrotia.zhiqiu.business.notify.entity.BaseNotifyData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotifyCache {
    /**
     * Copy-on-write, so the loop in NotifyLoader iterates a snapshot even while addAndSort
     * rewrites the list; callers read and pass this field directly.
     */
    public final CopyOnWriteArrayList<BaseNotifyData> notifications = new CopyOnWriteArrayList<>();

    /**
     * 添加数据后排序
     */
    public final synchronized void addAndSort(List<BaseNotifyData> list) {
        notifications.addAll(list);
        if (notifications.size() >= 2) {
            // The sort runs on an ArrayList copy, which is then written back with clear and
            // addAll; lists of 0 or 1 entries need no reordering.
            List<BaseNotifyData> temp = new ArrayList<>(notifications);
            Collections.sort(temp, NotifyCache::compareByTimestamp);
            notifications.clear();
            notifications.addAll(temp);
        }
    }

    public static int compareByTimestamp(BaseNotifyData a, BaseNotifyData b) {
        // Arguments are swapped so larger timestamps come first: timestamps 5 and 9 order as 9, 5,
        // and entries stamped near Long.MAX_VALUE stay on top.
        return Long.compare(b.getTimestamp(), a.getTimestamp());
    }
}
