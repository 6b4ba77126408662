// Stand-in for the app's push server: every notice becomes a push for its receiver's alias, which the device long-polls.
package backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * {@code push/poll?alias=<uid>&wait=<ms>} hands over (once) the pushes queued for the alias:
 * {@code {list: [{id, title, desc, action, time}]}}. The action is an intent URI whose extra
 * "goto" holds the target: the sender's profile for a new fan, the notification list otherwise.
 */
final class PushApi {

    private PushApi() {
    }

    static void register(BackendServer s) {
        s.route("push/poll", r -> {
            String alias = r.need("alias");
            long deadline = System.currentTimeMillis() + Math.min(30000, r.lng("wait", 0));
            List<Map<String, Object>> queue;
            while ((queue = r.store.pushes.remove(alias)) == null) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    queue = new ArrayList<>();
                    break;
                }
                r.store.wait(left);
            }
            return AccountApi.listOf(queue);
        });
    }

    /** Queues the push of a notice for its receiver and wakes the pollers. */
    static void push(Store store, Store.Notice n) {
        Store.User from = store.users.get(n.fromUid);
        String go = n.type == 3
                ? "{\"a\":\"goto_user_info\",\"prm\":{\"uid\":\"" + n.fromUid + "\"}}"
                : "{\"a\":\"goto_notify_list\",\"prm\":{}}";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.nid);
        m.put("title", from == null ? "" : from.nickName);
        m.put("desc", n.content);
        m.put("action", "intent:#Intent;S.goto=" + encode(go) + ";end");
        m.put("time", n.time * 1000);
        store.pushes.computeIfAbsent(n.uid, k -> new ArrayList<>()).add(m);
        store.notifyAll();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, StandardCharsets.UTF_8.name()).replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
