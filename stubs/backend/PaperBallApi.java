// Stand-in for the app's API server: paper balls (throw, pick up, chat, follow each other) and their interest labels.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store.Label;
import backend.Store.PaperBall;

/**
 * A ball is thrown with a level-1 label, level-2 labels, an opening line and an expiry; other users
 * pick it up by label and chat with the thrower. An expired or removed ball answers ec 201. Daily
 * limits: {@value #THROWS_PER_DAY} throws and {@value #PICKS_PER_DAY} pick-ups.
 */
final class PaperBallApi {

    static final int THROWS_PER_DAY = 3;
    static final int PICKS_PER_DAY = 10;

    private PaperBallApi() {
    }

    /** The configured level-1 labels and their level-2 labels (users may add level-2 ones). */
    private static final String[][] LABELS = {
            {"学习", "考研", "高考", "四六级", "编程"},
            {"生活", "美食", "旅行", "运动", "摄影"},
            {"兴趣", "音乐", "电影", "读书", "游戏"},
            {"心情", "倾诉", "树洞", "鼓励"}};

    private static void seed(Store store) {
        if (!store.ballLabels.isEmpty()) {
            return;
        }
        for (String[] group : LABELS) {
            Label parent = label(store, group[0], null, null);
            for (int i = 1; i < group.length; i++) {
                label(store, group[i], parent.id, null);
            }
        }
    }

    private static Label label(Store store, String name, String parentId, String uid) {
        Label l = new Label();
        l.id = store.newId();
        l.name = name;
        l.parentId = parentId;
        l.uid = uid;
        l.time = Store.now();
        store.ballLabels.put(l.id, l);
        return l;
    }

    static void register(BackendServer s) {
        for (String side : new String[]{"throw", "pickup"}) {
            s.route("v1/paperball/" + side + "/parentLabelList", r -> {
                seed(r.store);
                List<Object> list = new ArrayList<>();
                for (Label l : r.store.ballLabels.values()) {
                    if (l.parentId == null) {
                        list.add(labelView(l, false));
                    }
                }
                Map<String, Object> m = AccountApi.listOf(list);
                // throwing or picking up needs at least one published note
                String me = r.uid();
                boolean uploaded = false;
                for (Store.Feed f : r.store.feeds.values()) {
                    uploaded |= f.uid.equals(me);
                }
                m.put("checkUserUploadFeed", uploaded);
                return m;
            });
            s.route("v1/paperball/" + side + "/childLabelListByParent", r -> {
                seed(r.store);
                String me = r.uid();
                String parent = r.need("parentLabelId");
                List<Object> list = new ArrayList<>();
                for (Label l : r.store.ballLabels.values()) {
                    if (parent.equals(l.parentId) && (l.uid == null || l.uid.equals(me) || side.equals("pickup"))) {
                        list.add(labelView(l, false));
                    }
                }
                return AccountApi.listOf(list);
            });
        }
        s.route("v1/paperball/throw/createChildLabel", r -> {
            seed(r.store);
            String me = r.uid();
            String parent = r.need("parentLabelId");
            String name = r.need("name").trim();
            Label p = r.store.ballLabels.get(parent);
            if (p == null || p.parentId != null) {
                throw Req.notFound("标签");
            }
            for (Label l : r.store.ballLabels.values()) {
                if (parent.equals(l.parentId) && l.name.equals(name)) {
                    return labelView(l, true);
                }
            }
            return labelView(label(r.store, name, parent, me), true);
        });
        s.route("v1/paperball/throw/matchMappingList", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("matchAgeMapping", mapping("不限", 0, "同龄", 1, "比我大", 2, "比我小", 3));
            m.put("matchGenderMapping", mapping("不限", 0, "男生", 1, "女生", 2));
            m.put("expirationDay", mapping("1天", 1, "3天", 3, "7天", 7));
            return m;
        });
        s.route("v1/paperball/throw/tips", r -> {
            String me = r.uid();
            Map<String, Object> m = new LinkedHashMap<>();
            int thrown = thrownToday(r, me), picked = pickedToday(r, me);
            int waiting = 0;
            for (PaperBall b : r.store.balls.values()) {
                if (b.uid.equals(me) && !b.removed && !expired(b)) {
                    waiting += b.chats.size();
                }
            }
            m.put("topTip", waiting == 0 ? "扔一个纸团，遇见同频的人" : "你的纸团已被" + waiting + "人捡到");
            m.put("surplusThrowNum", String.valueOf(Math.max(0, THROWS_PER_DAY - thrown)));
            m.put("surplusPickNum", String.valueOf(Math.max(0, PICKS_PER_DAY - picked)));
            return m;
        });
        s.route("v1/paperball/throw/submit", r -> {
            seed(r.store);
            String me = r.uid();
            if (thrownToday(r, me) >= THROWS_PER_DAY) {
                throw Req.fail("今天的纸团已经扔完了");
            }
            Label parent = r.store.ballLabels.get(r.need("parentLabelId"));
            if (parent == null || parent.parentId != null) {
                throw Req.notFound("标签");
            }
            PaperBall b = new PaperBall();
            b.id = r.store.newId();
            b.uid = me;
            b.parentLabelId = parent.id;
            for (String id : r.list("childLabelIds")) {
                if (r.store.ballLabels.containsKey(id)) {
                    b.childLabelIds.add(id);
                }
            }
            b.prologue = r.str("prologue");
            if (b.prologue.isEmpty()) {
                throw Req.fail("请填写开场白");
            }
            b.expirationDays = Math.max(1, r.integer("expirationDays", 1));
            b.matchGender = r.integer("matchGender", 0);
            b.matchAge = r.integer("matchAge", 0);
            b.time = Store.now();
            b.expirationTime = b.time + b.expirationDays * 86400L;
            r.store.balls.put(b.id, b);
            return null;
        });
        s.route("v1/paperball/throw/list", r -> {
            String me = r.uid();
            List<Object> list = new ArrayList<>();
            List<PaperBall> all = new ArrayList<>(r.store.balls.values());
            Collections.reverse(all);
            for (PaperBall b : all) {
                if (b.uid.equals(me) && !b.removed) {
                    list.add(ballView(r, b));
                }
            }
            return r.page(list);
        });
        s.route("v1/paperball/throw/remove", r -> {
            PaperBall b = ball(r, r.need("id"));
            if (!b.uid.equals(r.uid())) {
                throw Req.fail("只能删除自己的纸团");
            }
            b.removed = true;
            return null;
        });
        s.route("v1/paperball/pickup/list", r -> {
            String me = r.uid();
            Store.User u = r.user();
            String parent = r.str("parentLabelId"), child = r.str("childLabelId");
            List<Object> list = new ArrayList<>();
            for (PaperBall b : r.store.balls.values()) {
                if (b.uid.equals(me) || b.removed || expired(b) || r.store.isBlack(b.uid, me) || r.store.isBlack(me, b.uid)) {
                    continue;
                }
                if (!parent.isEmpty() && !parent.equals(b.parentLabelId) || !child.isEmpty() && !b.childLabelIds.contains(child)) {
                    continue;
                }
                if (b.matchGender != 0 && !String.valueOf(b.matchGender).equals(u.gender)) {
                    continue;
                }
                list.add(ballView(r, b));
            }
            return r.page(list);
        });
        s.route("v1/paperball/pickup/chat", r -> {
            String me = r.uid();
            PaperBall b = liveBall(r, r.need("id"));
            if (b.uid.equals(me)) {
                throw Req.fail("不能捡自己的纸团");
            }
            if (!b.chats.containsKey(me)) {
                if (pickedToday(r, me) >= PICKS_PER_DAY) {
                    throw Req.fail("今天捡纸团的次数已用完");
                }
                b.chats.put(me, Store.now());
            }
            return null;
        });
        s.route("v1/paperball/pickup/ballInfoById", r -> {
            String me = r.uid();
            PaperBall b = liveBall(r, r.need("id"));
            String other = r.has("t_uid") ? r.str("t_uid") : b.uid;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("relation", r.store.relation(me, other));
            m.put("followEachOtherByBall", b.followEachOther.contains(me) && b.followEachOther.contains(other));
            m.put("ballInfo", ballView(r, b));
            return m;
        });
        s.route("v1/paperball/pickup/followEachOther", r -> {
            String me = r.uid();
            String other = r.need("t_uid");
            PaperBall b = liveBall(r, r.need("id"));
            if (!b.uid.equals(me) && !b.uid.equals(other) || !b.chats.containsKey(b.uid.equals(me) ? other : me)) {
                throw Req.fail("还没有通过这个纸团聊天");
            }
            // the other side asked (an IM request); type 1: accepted, 2: refused
            if (r.integer("type", 1) == 2) {
                b.followEachOther.remove(me);
                b.followEachOther.remove(other);
                r.store.customMessage(me, other, 1, 4010, b.id);
                return null;
            }
            b.followEachOther.add(me);
            b.followEachOther.add(other);
            r.store.followsOf(me).putIfAbsent(other, Store.now());
            r.store.followsOf(other).putIfAbsent(me, Store.now());
            r.store.customMessage(me, other, 1, 4010, b.id);
            return null;
        });
        s.route("v1/paperball/pickup/endChat", r -> {
            String me = r.uid();
            String other = r.need("t_uid");
            for (PaperBall b : r.store.balls.values()) {
                if (b.uid.equals(me) && b.chats.containsKey(other) || b.uid.equals(other) && b.chats.containsKey(me)) {
                    b.ended.add(me);
                }
            }
            r.store.customMessage(me, other, 1, 4011, me);
            return null;
        });
    }

    private static List<Object> mapping(Object... pairs) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("desc", pairs[i]);
            m.put("value", pairs[i + 1]);
            list.add(m);
        }
        return list;
    }

    private static boolean expired(PaperBall b) {
        return Store.now() >= b.expirationTime;
    }

    private static int thrownToday(Req r, String uid) {
        long today = Store.dayStart(Store.now());
        int n = 0;
        for (PaperBall b : r.store.balls.values()) {
            n += b.uid.equals(uid) && b.time >= today ? 1 : 0;
        }
        return n;
    }

    private static int pickedToday(Req r, String uid) {
        long today = Store.dayStart(Store.now());
        int n = 0;
        for (PaperBall b : r.store.balls.values()) {
            Long t = b.chats.get(uid);
            n += t != null && t >= today ? 1 : 0;
        }
        return n;
    }

    private static PaperBall ball(Req r, String id) {
        PaperBall b = r.store.balls.get(id);
        if (b == null) {
            throw Req.notFound("纸团");
        }
        return b;
    }

    private static PaperBall liveBall(Req r, String id) {
        PaperBall b = ball(r, id);
        if (b.removed || expired(b)) {
            throw new BackendServer.ApiError(BackendServer.EC_FAIL, "纸团已过期");
        }
        return b;
    }

    private static Map<String, Object> labelView(Label l, boolean selected) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l.id);
        m.put("name", l.name);
        m.put("isSelect", selected);
        return m;
    }

    private static Map<String, Object> ballView(Req r, PaperBall b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("uid", b.uid);
        Label parent = r.store.ballLabels.get(b.parentLabelId);
        if (parent != null) {
            m.put("parentLabel", labelView(parent, true));
        }
        List<Object> children = new ArrayList<>();
        for (String id : b.childLabelIds) {
            children.add(labelView(r.store.ballLabels.get(id), true));
        }
        m.put("childLabels", children);
        m.put("expirationTime", b.expirationTime);
        String[] ages = {"不限年龄", "同龄", "比我大", "比我小"};
        String[] genders = {"不限性别", "男生", "女生"};
        m.put("matchAgeGenderDesc", ages[Math.min(3, Math.max(0, b.matchAge))] + "·" + genders[Math.min(2, Math.max(0, b.matchGender))]);
        m.put("prologue", b.prologue);
        m.put("isInvalid", b.removed || expired(b));
        m.put("time", b.time);
        m.put("desc", b.chats.isEmpty() ? "还没有人捡到" : b.chats.size() + "人捡到");
        m.put("ballIcon", "");
        return m;
    }
}
