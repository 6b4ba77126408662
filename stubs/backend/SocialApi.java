// Stand-in for the app's API server: follows, block list, user search and recommendations, notifications, shared plans, reports, and the IM relay.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Store.ImMessage;
import backend.Store.Notice;
import backend.Store.Plan;
import backend.Store.User;

/**
 * Relations drive {@code relation}/{@code fansNum}/{@code followNum} in user views and the
 * notices of type 3 (new fans). The IM relay keeps every message with a sequence number:
 * {@code im/send} stores and fans out, {@code im/poll?since=<seq>&wait=<ms>} long-polls,
 * {@code im/history} pages a conversation backwards.
 */
final class SocialApi {

    private SocialApi() {
    }

    static void register(BackendServer s) {
        s.route("v1/relation/follow/follow", r -> {
            String me = r.uid();
            String t = r.need("t_uid");
            if (t.equals(me) || r.store.users.get(t) == null) {
                throw Req.fail("无法关注该用户");
            }
            if (r.store.isBlack(t, me) || r.store.isBlack(me, t)) {
                throw Req.fail("对方在黑名单中");
            }
            if (!r.store.isFollowing(me, t)) {
                r.store.followsOf(me).put(t, Store.now());
                r.store.notice(t, me, 3, "关注了你", null, null);
            }
            return relationResult(r, t);
        });
        s.route("v1/relation/follow/unFollow", r -> {
            r.store.followsOf(r.uid()).remove(r.need("t_uid"));
            return relationResult(r, r.str("t_uid"));
        });
        s.route("v1/relation/follow/removeFans", r -> {
            r.store.followsOf(r.need("t_uid")).remove(r.uid());
            return relationResult(r, r.str("t_uid"));
        });
        s.route("v1/relation/follow/followList", r -> users(r, new ArrayList<>(reversed(r.store.followsOf(r.targetUid()).keySet()))));
        s.route("v1/relation/follow/funList", r -> users(r, r.store.fansOf(r.targetUid())));
        s.route("v1/relation/black/add", r -> {
            String me = r.uid();
            String t = r.need("t_uid");
            r.store.blacks.computeIfAbsent(me, k -> new LinkedHashMap<>()).put(t, Store.now());
            r.store.followsOf(me).remove(t);
            r.store.followsOf(t).remove(me);
            return null;
        });
        s.route("v1/relation/black/remove", r -> {
            r.store.blacks.computeIfAbsent(r.uid(), k -> new LinkedHashMap<>()).remove(r.need("t_uid"));
            return null;
        });
        s.route("v1/relation/black/list", r -> users(r, new ArrayList<>(reversed(
                r.store.blacks.computeIfAbsent(r.uid(), k -> new LinkedHashMap<>()).keySet()))));
        s.route("v1/search/hotword/index", r -> {
            List<Map.Entry<String, Integer>> words = new ArrayList<>(r.store.searchWords.entrySet());
            words.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Integer> w : words.subList(0, Math.min(10, words.size()))) {
                list.add(Collections.singletonMap("title", w.getKey()));
            }
            return Collections.singletonMap("list", list);
        });
        s.route("v1/search/user/index", r -> users(r, matching(r, r.str("content"), u -> true)));
        s.route("v1/search/follow/index", r -> {
            String me = r.uid();
            return users(r, matching(r, r.str("content"), u -> r.store.isFollowing(me, u.uid)));
        });
        s.route("v1/search/friend/index", r -> {
            String me = r.uid();
            return users(r, matching(r, r.str("content"), u -> r.store.relation(me, u.uid) == 3));
        });
        s.route("v1/search/mail/index", r -> {
            String me = r.uid();
            Set<String> mobiles = new HashSet<>(contacts(r.store, r.user()));
            return users(r, matching(r, r.str("content"), u -> mobiles.contains(u.mobile) && !u.uid.equals(me)));
        });
        s.route("v1/mail/index/submit", r -> {
            User u = r.user();
            List<String> mobiles = new ArrayList<>();
            for (String item : r.list("addressList")) {
                String digits = item.replaceAll("[^0-9]", "");
                if (digits.length() >= 5) {
                    mobiles.add(digits.length() > 11 ? digits.substring(digits.length() - 11) : digits);
                }
            }
            r.store.contacts.put(u.uid, mobiles);
            return null;
        });
        s.route("v1/mail/index/registerCount", r -> {
            User me = r.user();
            Set<String> mobiles = new HashSet<>(contacts(r.store, me));
            int n = 0;
            for (User u : r.store.users.values()) {
                if (u != me && mobiles.contains(u.mobile)) {
                    n++;
                }
            }
            return Collections.singletonMap("count", n);
        });
        s.route("v1/rec/user/index", r -> recommend(r, true));
        s.route("v1/rec/user/interest", r -> recommend(r, false));
        s.route("v1/notify/redcount/index", SocialApi::redCount);
        s.route("v1/notify/list/banner", r -> {
            String me = r.uid();
            String[] names = {"", "赞和收藏", "评论和@", "新增关注"};
            List<Object> list = new ArrayList<>();
            for (int type = 1; type <= 3; type++) {
                int red = 0;
                for (Notice n : r.store.notices) {
                    if (n.uid.equals(me) && n.type == type && !n.read) {
                        red++;
                    }
                }
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("type", type);
                b.put("name", names[type]);
                b.put("icon", "");
                b.put("redCount", red);
                list.add(b);
            }
            return AccountApi.listOf(list);
        });
        s.route("v1/notify/list/listByType", r -> {
            String me = r.uid();
            int type = r.integer("type", 1);
            List<Object> list = new ArrayList<>();
            for (int i = r.store.notices.size() - 1; i >= 0; i--) {
                Notice n = r.store.notices.get(i);
                if (n.uid.equals(me) && n.type == type) {
                    n.read = true;
                    list.add(noticeView(r, n));
                }
            }
            Map<String, Object> page = r.page(list);
            page.put("type", type);
            return page;
        });
        s.route("v1/activity/banner/list", r -> AccountApi.listOf(new ArrayList<>()));
        // Operators post activities and weekly subjects (_test/assistant/post: type activity|weekly, title,
        // desc, banner, goto as JSON); the lists show them newest first, and reading a list clears its
        // unread count in the assistant's session.
        s.route("_test/assistant/post", r -> {
            String type = "weekly".equals(r.str("type")) ? "weekly" : "activity";
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.store.newId());
            m.put("time", Store.now());
            m.put("name", ASSISTANT_NAMES.get(type));
            m.put("title", r.need("title"));
            m.put("desc", r.str("desc"));
            m.put("banner", r.str("banner"));
            m.put("timeDesc", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Store.now() * 1000L)));
            m.put("goto", r.json("goto"));
            r.store.assistantPosts.computeIfAbsent(type, k -> new ArrayList<>()).add(0, m);
            return m;
        });
        s.route("v1/activity/assistant/activityList", r -> assistantList(r, "activity"));
        s.route("v1/feed/weekly/list", r -> assistantList(r, "weekly"));
        s.route("v1/activity/assistant/info", r -> {
            String me = r.uid();
            // The assistant's two sessions: the newest post of each, and how many came since the user
            // last read that list.
            Map<String, Object> out = new LinkedHashMap<>();
            for (String key : new String[]{"notify", "weekly"}) {
                String type = "notify".equals(key) ? "activity" : "weekly";
                List<Map<String, Object>> posts = r.store.assistantPosts.getOrDefault(type, new ArrayList<>());
                Map<String, Object> session = new LinkedHashMap<>();
                session.put("name", ASSISTANT_NAMES.get(type));
                session.put("redCount", posts.size() - r.store.assistantSeen.getOrDefault(me + "/" + type, 0));
                session.put("time", posts.isEmpty() ? 0 : posts.get(0).get("time"));
                session.put("lastActivityName", posts.isEmpty() ? "" : posts.get(0).get("title"));
                out.put(key, session);
            }
            return out;
        });
        s.route("v1/relation/report/reasonList", r -> {
            List<Object> list = new ArrayList<>();
            String[] reasons = {"垃圾广告", "色情低俗", "人身攻击", "违法违规", "其他"};
            for (int i = 0; i < reasons.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", i + 1);
                m.put("name", reasons[i]);
                list.add(m);
            }
            return AccountApi.listOf(list);
        });
        s.route("v1/relation/report/submit", r -> {
            Map<String, Object> m = new LinkedHashMap<>(r.params);
            m.put("uid", r.uid());
            m.put("time", Store.now());
            r.store.reports.add(m);
            return null;
        });
        s.route("v1/share/index/index", r -> {
            // The after-share callback: what was shared (id, type) to which channel, by whom.
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", r.uid());
            m.put("id", r.str("id"));
            m.put("type", r.need("type"));
            m.put("channel", r.need("channel"));
            m.put("time", Store.now());
            r.store.shares.add(m);
            return null;
        });
        s.route("v1/statistics/index/submit", r -> null);
        s.route("v1/shearplate/index/get", r -> null);
        registerPlans(s);
        registerIm(s);
    }

    private static List<String> contacts(Store store, User u) {
        List<String> c = store.contacts.get(u.uid);
        return c == null ? new ArrayList<>() : c;
    }

    private static <T> List<T> reversed(java.util.Collection<T> c) {
        List<T> l = new ArrayList<>(c);
        Collections.reverse(l);
        return l;
    }

    private static Object relationResult(Req r, String t) {
        return Collections.singletonMap("relation", r.store.relation(r.uidOrNull(), t));
    }

    static Map<String, Object> users(Req r, List<String> uids) {
        Map<String, Object> page = r.page(uids);
        @SuppressWarnings("unchecked")
        List<String> part = (List<String>) page.get("list");
        page.put("list", r.store.userViews(part, r.uidOrNull()));
        return page;
    }

    private static List<String> matching(Req r, String kw, java.util.function.Predicate<User> filter) {
        List<String> out = new ArrayList<>();
        for (User u : r.store.users.values()) {
            if (filter.test(u) && (u.nickName != null && u.nickName.contains(kw) || u.uid.equals(kw))) {
                out.add(u.uid);
            }
        }
        return out;
    }

    /** Users the caller does not follow yet; "interest" ones share an interest. */
    private static Object recommend(Req r, boolean withImages) {
        User me = r.user();
        List<String> uids = new ArrayList<>();
        for (User u : r.store.users.values()) {
            if (u == me || r.store.isFollowing(me.uid, u.uid) || r.store.isBlack(me.uid, u.uid)) {
                continue;
            }
            if (!withImages && Collections.disjoint(u.interests, me.interests)) {
                continue;
            }
            uids.add(u.uid);
        }
        Map<String, Object> page = users(r, uids);
        if (withImages) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) page.get("list");
            for (Map<String, Object> u : list) {
                List<Object> images = new ArrayList<>();
                for (Store.Feed f : r.store.feedList(me.uid, f -> f.uid.equals(u.get("uid")) && f.communityId == null)) {
                    if (images.size() < 3 && f.images.size() > 0) {
                        com.google.gson.JsonObject o = f.images.get(0).getAsJsonObject().deepCopy();
                        o.addProperty("feedid", f.feedId);
                        images.add(o);
                    }
                }
                u.put("images", images);
            }
        }
        return page;
    }

    private static Object redCount(Req r) {
        User me = r.user();
        long seen = r.store.followFrameSeen.getOrDefault(me.uid, 0L);
        int fresh = 0;
        for (Store.Feed f : r.store.feeds.values()) {
            if (f.time > seen && r.store.isFollowing(me.uid, f.uid) && r.store.canSee(me.uid, f)) {
                fresh++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("followFrame", fresh);
        m.put("pointsMall", WalletApi.claimableTasks(r));
        Map<String, Object> ado = new LinkedHashMap<>();
        ado.put("adolescentModel", me.adolescent);
        ado.put("adolescentModelTimeHit", false);
        m.put("adolescentModelInfo", ado);
        return m;
    }

    private static Map<String, Object> noticeView(Req r, Notice n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nid", n.nid);
        m.put("type", n.type);
        m.put("user", r.store.userView(r.store.users.get(n.fromUid), n.uid));
        m.put("anonymous", false);
        m.put("content", n.content);
        m.put("comment", n.comment);
        m.put("time", n.time);
        m.put("picture", n.picture);
        Map<String, Object> prm = new LinkedHashMap<>();
        Map<String, Object> go = new LinkedHashMap<>();
        if (n.feedId != null) {
            go.put("a", "goto_feed_picture_profile");
            prm.put("feedid", n.feedId);
        } else {
            go.put("a", "goto_user_info");
            prm.put("uid", n.fromUid);
        }
        go.put("prm", prm);
        m.put("goto", go);
        return m;
    }

    // ---- shared plans (schedule/friend) ----

    private static void registerPlans(BackendServer s) {
        s.route("v1/schedule/friend/addTask", r -> {
            String me = r.uid();
            Plan p = new Plan();
            p.id = r.store.newId();
            p.uid = me;
            p.peerUid = r.has("t_uid") ? r.str("t_uid") : r.str("targetUid");
            p.name = r.need("name");
            p.specificTime = r.integer("specificTime", -1);
            p.repeatType = r.integer("repeatType", 0);
            for (String d : r.list("selectDays")) {
                p.selectDays.add(Store.dayStart((long) Double.parseDouble(d)));
            }
            p.time = Store.now();
            if (p.selectDays.isEmpty()) {
                p.selectDays.add(Store.dayStart(p.time));
            }
            r.store.plans.put(p.id, p);
            return planView(r, p, Store.dayStart(p.time));
        });
        s.route("v1/schedule/friend/modifyTask", r -> {
            Plan p = plan(r);
            Map<String, Object> params = r.jsonMap("params");
            for (Map.Entry<String, Object> e : params.entrySet()) {
                String v = String.valueOf(e.getValue());
                switch (e.getKey()) {
                    case "name":
                        p.name = v;
                        break;
                    case "specificTime":
                        p.specificTime = (int) Double.parseDouble(v);
                        break;
                    case "repeatType":
                        p.repeatType = (int) Double.parseDouble(v);
                        break;
                    case "selectDays":
                        p.selectDays.clear();
                        Req sub = new Req(r.server, r.path, Collections.singletonMap("d", v.startsWith("[") ? v : e.getValue().toString()), r.files, r.token);
                        for (String d : sub.list("d")) {
                            p.selectDays.add(Store.dayStart((long) Double.parseDouble(d)));
                        }
                        break;
                    default:
                        break;
                }
            }
            return planView(r, p, Store.dayStart(Store.now()));
        });
        s.route("v1/schedule/friend/completeTask", r -> {
            Plan p = plan(r);
            long day = Store.dayStart(r.lng("completeTime", Store.now()));
            p.done.computeIfAbsent(r.uid(), k -> new HashSet<>()).add(day);
            return null;
        });
        for (String path : new String[]{"finishTaskChangeNoFinish", "userCancelCompleteNoFinishTask"}) {
            s.route("v1/schedule/friend/" + path, r -> {
                Plan p = plan(r);
                Set<Long> done = p.done.get(r.uid());
                if (done != null) {
                    done.clear();
                }
                return null;
            });
        }
        for (String path : new String[]{"removeTask", "removeFinishTask"}) {
            s.route("v1/schedule/friend/" + path, r -> {
                Plan p = plan(r);
                r.store.plans.remove(p.id);
                return null;
            });
        }
        s.route("v1/schedule/friend/taskList", r -> {
            String me = r.uid();
            String peer = r.str("t_uid");
            List<Object> open = new ArrayList<>(), finished = new ArrayList<>();
            long today = Store.dayStart(Store.now());
            for (Plan p : pairPlans(r, me, peer)) {
                boolean done = p.repeatType == 0 && p.done.containsKey(me) && !p.done.get(me).isEmpty();
                (done ? finished : open).add(planView(r, p, today));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("taskList", open);
            m.put("finishTaskList", finished);
            return m;
        });
        s.route("v1/schedule/friend/taskListByDay", r -> {
            String me = r.uid();
            long day = Store.dayStart(r.lng("start", Store.now()));
            List<Object> open = new ArrayList<>(), finished = new ArrayList<>();
            for (Plan p : pairPlans(r, me, r.str("t_uid"))) {
                if (occurs(p, day)) {
                    boolean done = p.done.containsKey(me) && p.done.get(me).contains(day);
                    (done ? finished : open).add(planView(r, p, day));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("taskList", open);
            m.put("finishTaskList", finished);
            return m;
        });
        s.route("v1/schedule/friend/dotByMonth", r -> {
            String me = r.uid();
            long from = Store.dayStart(r.lng("start", Store.now())), to = r.lng("end", from + 31 * 86400L);
            List<Long> days = new ArrayList<>();
            List<Plan> plans = pairPlans(r, me, r.str("t_uid"));
            for (long d = from; d <= to; d = Store.dayStart(d + 90000)) {
                for (Plan p : plans) {
                    if (occurs(p, d)) {
                        days.add(d);
                        break;
                    }
                }
            }
            return AccountApi.listOf(days);
        });
    }

    private static Plan plan(Req r) {
        String me = r.uid();
        Plan p = r.store.plans.get(r.need("id"));
        if (p == null || !me.equals(p.uid) && !me.equals(p.peerUid)) {
            throw Req.notFound("计划");
        }
        return p;
    }

    private static List<Plan> pairPlans(Req r, String me, String peer) {
        List<Plan> out = new ArrayList<>();
        for (Plan p : r.store.plans.values()) {
            boolean mine = me.equals(p.uid) && (peer.isEmpty() || peer.equals(p.peerUid));
            boolean theirs = me.equals(p.peerUid) && (peer.isEmpty() || peer.equals(p.uid));
            if (mine || theirs) {
                out.add(p);
            }
        }
        return out;
    }

    /** repeatType 0: the chosen days only; 1: every day from creation; other: the chosen weekdays. */
    private static boolean occurs(Plan p, long day) {
        if (p.repeatType == 1) {
            return day >= Store.dayStart(p.time);
        }
        if (p.repeatType == 0) {
            return p.selectDays.contains(day);
        }
        java.util.Calendar c = java.util.Calendar.getInstance(Store.ZONE);
        c.setTimeInMillis(day * 1000);
        for (Long d : p.selectDays) {
            java.util.Calendar o = java.util.Calendar.getInstance(Store.ZONE);
            o.setTimeInMillis(d * 1000);
            if (o.get(java.util.Calendar.DAY_OF_WEEK) == c.get(java.util.Calendar.DAY_OF_WEEK) && day >= Store.dayStart(p.time)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> planView(Req r, Plan p, long day) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("name", p.name);
        m.put("specificTime", p.specificTime);
        m.put("repeatType", p.repeatType);
        m.put("time", p.time);
        m.put("selectDays", p.selectDays);
        m.put("timeDesc", p.specificTime < 0 ? "全天" : String.format("%02d:%02d", p.specificTime / 3600, p.specificTime % 3600 / 60));
        List<Object> users = new ArrayList<>();
        for (String uid : new String[]{p.uid, p.peerUid}) {
            User u = r.store.users.get(uid);
            if (u != null) {
                Map<String, Object> um = new LinkedHashMap<>();
                um.put("uid", uid);
                um.put("avatar", u.avatar);
                um.put("isFinish", p.done.containsKey(uid) && (p.repeatType == 0 ? !p.done.get(uid).isEmpty() : p.done.get(uid).contains(day)));
                users.add(um);
            }
        }
        m.put("userList", users);
        return m;
    }

    // ---- IM relay ----

    private static void registerIm(BackendServer s) {
        s.route("im/send", r -> {
            String me = r.uid();
            String to = r.need("to");
            int chatType = r.integer("chatType", 1);
            Map<String, String> fields = new LinkedHashMap<>(r.params);
            fields.remove("token");
            if (chatType == 1 && r.store.isBlack(to, me)) {
                throw Req.fail("消息已发出，但被对方拒收了");
            }
            if (chatType == 2 && !r.store.groupMembers(to).contains(me)) {
                throw Req.fail("你不在该群聊中");
            }
            ImMessage msg = r.store.addMessage(me, to, chatType, fields);
            return messageView(msg);
        });
        s.route("im/poll", r -> {
            String me = r.uid();
            long since = r.lng("since", 0);
            long deadline = System.currentTimeMillis() + Math.min(30000, r.lng("wait", 0));
            List<Object> out = new ArrayList<>();
            while (true) {
                for (int i = (int) Math.max(0, since); i < r.store.messages.size(); i++) {
                    ImMessage m = r.store.messages.get(i);
                    if (delivers(r, m, me)) {
                        out.add(messageView(m));
                    }
                }
                long left = deadline - System.currentTimeMillis();
                if (!out.isEmpty() || left <= 0) {
                    break;
                }
                since = r.store.messages.size();
                r.store.wait(left);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", out);
            m.put("lastSeq", r.store.messages.size());
            return m;
        });
        s.route("im/history", r -> {
            String me = r.uid();
            String with = r.need("chatWith");
            int chatType = r.integer("chatType", 1);
            long before = r.lng("before", Long.MAX_VALUE);
            int size = r.integer("size", 20);
            List<Object> out = new ArrayList<>();
            for (int i = r.store.messages.size() - 1; i >= 0 && out.size() < size; i--) {
                ImMessage m = r.store.messages.get(i);
                if (m.seq >= before || m.chatType != chatType) {
                    continue;
                }
                boolean match = chatType == 1
                        ? me.equals(m.from) && with.equals(m.to) || with.equals(m.from) && me.equals(m.to)
                        : with.equals(m.to) && delivers(r, m, me);
                if (match) {
                    out.add(messageView(m));
                }
            }
            Collections.reverse(out);
            return AccountApi.listOf(out);
        });
    }

    /** Single chats reach sender and receiver; group chats every current member; notices their receiver. */
    private static boolean delivers(Req r, ImMessage m, String uid) {
        if (m.fields.containsKey("deleted")) {
            return false;
        }
        if (m.chatType == 2) {
            return uid.equals(m.from) || r.store.groupMembers(m.to).contains(uid);
        }
        return uid.equals(m.to) || uid.equals(m.from);
    }

    static Map<String, Object> messageView(ImMessage m) {
        Map<String, Object> v = new LinkedHashMap<>(m.fields);
        v.put("seq", m.seq);
        v.put("id", m.id);
        v.put("from", m.from);
        v.put("to", m.to);
        v.put("chatType", m.chatType);
        v.put("time", m.time);
        return v;
    }

    static final Map<String, String> ASSISTANT_NAMES = new LinkedHashMap<>();

    static {
        ASSISTANT_NAMES.put("activity", "纸球活动");
        ASSISTANT_NAMES.put("weekly", "纸球专题");
    }

    /** One page of the operators' posts of a type, newest first; the user has now read them all. */
    static Object assistantList(Req r, String type) {
        List<Map<String, Object>> posts = r.store.assistantPosts.getOrDefault(type, new ArrayList<>());
        r.store.assistantSeen.put(r.uid() + "/" + type, posts.size());
        return r.page(posts);
    }
}
