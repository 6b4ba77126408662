package lib.app.core.business.im.user;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the user profiles loaded for chats and pages (by uid), so a profile fetched once can be
 * shown again without waiting.
 */
public class UserInfoManager {

    private static final int MAX = 500;

    public static final class Holder {
        public static final UserInfoManager INSTANCE = new UserInfoManager();
    }

    private final Map<String, SimpleUserInfo> users = new LinkedHashMap<String, SimpleUserInfo>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, SimpleUserInfo> eldest) {
            return size() > MAX;
        }
    };

    public synchronized void put(SimpleUserInfo info) {
        if (info != null && info.getUid() != null) {
            users.put(info.getUid(), info);
        }
    }

    /** The stored profile, or null. */
    public synchronized SimpleUserInfo get(String uid) {
        return uid == null ? null : users.get(uid);
    }
}
