// Stand-in for the app's API server: wallet (Alipay binding, withdraw, records) and the points mall (tasks, points, orders, wishes).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store.User;

/**
 * Points come from daily tasks whose progress is counted from what the user did today (notes,
 * comments, study time, tomato runs); a finished task is claimed once a day. The wallet balance
 * only changes through recorded transactions, so a withdraw needs a real balance, a passed ID check
 * and a bound Alipay account.
 */
final class WalletApi {

    private WalletApi() {
    }

    /** id, name, desc, limit, points. */
    private static final Object[][] TASKS = {
            {"feed", "发布笔记", "今天发布 1 篇笔记", 1, 10},
            {"comment", "参与评论", "今天评论 3 次", 3, 5},
            {"study", "自习打卡", "今天在自习室学习 30 分钟", 30, 20},
            {"tomato", "完成番茄钟", "今天完成 1 个番茄钟", 1, 10}};

    static void register(BackendServer s) {
        // Bonuses are paid by operators (activities, prizes), not through an app API.
        s.route("_test/wallet/reward", r -> {
            User u = r.store.users.get(r.has("uid") ? r.str("uid") : r.uid());
            if (u == null) {
                throw Req.notFound("用户");
            }
            int money = r.integer("money", 0);
            if (money <= 0) {
                throw Req.fail("金额不正确");
            }
            u.balance += money;
            walletRecord(r.store, u, "in", r.has("remark") ? r.str("remark") : "活动奖金", money);
            return Collections.singletonMap("balance", u.balance);
        });
        s.route("v1/account/wallet/info", r -> {
            User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("balance", u.balance);
            m.put("state", u.aliUserId == null ? 0 : 1);
            return m;
        });
        s.route("v1/account/wallet/records", r -> {
            String me = r.uid();
            String symbol = r.str("symbol");
            List<Object> list = new ArrayList<>();
            for (int i = r.store.walletRecords.size() - 1; i >= 0; i--) {
                Map<String, Object> rec = r.store.walletRecords.get(i);
                if (me.equals(rec.get("user_id")) && (symbol.isEmpty() || symbol.equals(rec.get("symbol")))) {
                    list.add(rec);
                }
            }
            return r.page(list);
        });
        s.route("v1/account/wallet/bindAlipay", r -> {
            User u = r.user();
            String code = r.need("auth_code");
            String id = "2088" + AccountApi.hash("alipay:" + code).replaceAll("[^0-9]", "");
            u.aliUserId = id.substring(0, Math.min(16, id.length()));
            u.aliNickname = u.idName != null ? u.idName : u.nickName;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("aliUserId", u.aliUserId);
            m.put("aliNickname", u.aliNickname);
            return m;
        });
        s.route("v1/account/wallet/unbindAlipay", r -> {
            User u = r.user();
            if (u.idName != null && !u.idName.equals(r.str("idCardName"))) {
                throw Req.fail("姓名与实名信息不一致");
            }
            u.aliUserId = null;
            u.aliNickname = null;
            return null;
        });
        s.route("v1/account/wallet/withdraw", r -> {
            User u = r.user();
            int money = r.integer("money", 0);
            if (u.idAuthPass != 1) {
                throw Req.fail("请先完成实名认证");
            }
            if (u.aliUserId == null) {
                throw Req.fail("请先绑定支付宝");
            }
            if (money <= 0 || money > u.balance) {
                throw Req.fail("余额不足");
            }
            u.balance -= money;
            walletRecord(r.store, u, "out", "提现到支付宝", money);
            return null;
        });
        s.route("v1/pointsmall/points/userPoints", r -> {
            User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userInfo", r.store.userView(u, u.uid));
            m.put("points", u.points);
            int claimable = claimableTasks(r);
            m.put("notifyText", claimable == 0 ? "" : "有" + claimable + "个任务奖励待领取");
            return m;
        });
        s.route("v1/pointsmall/points/detailed", r -> {
            String me = r.uid();
            int type = r.integer("type", 0);
            List<Object> list = new ArrayList<>();
            for (int i = r.store.pointRecords.size() - 1; i >= 0; i--) {
                Map<String, Object> rec = r.store.pointRecords.get(i);
                if (me.equals(rec.get("uid")) && (type == 0 || Integer.valueOf(type).equals(rec.get("type")))) {
                    list.add(rec);
                }
            }
            return r.page(list);
        });
        s.route("v1/pointsmall/task/list", r -> {
            r.uid();
            List<Object> tasks = new ArrayList<>();
            for (Object[] t : TASKS) {
                tasks.add(taskView(r, t));
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("title", "每日任务");
            group.put("taskList", tasks);
            return AccountApi.listOf(Collections.singletonList(group));
        });
        s.route("v1/pointsmall/task/receivePoins", r -> {
            User u = r.user();
            String id = r.need("id");
            for (Object[] t : TASKS) {
                if (t[0].equals(id)) {
                    int status = status(r, t);
                    if (status == 3) {
                        throw Req.fail("今天已领取");
                    }
                    if (status == 2) {
                        throw Req.fail("任务还未完成");
                    }
                    r.store.claimedTasks.add(claimKey(u.uid, id));
                    u.points += (Integer) t[4];
                    Map<String, Object> rec = new LinkedHashMap<>();
                    rec.put("uid", u.uid);
                    rec.put("desc", t[1]);
                    rec.put("time", Store.now());
                    rec.put("points", t[4]);
                    rec.put("type", 1);
                    r.store.pointRecords.add(rec);
                    return Collections.singletonMap("points", u.points);
                }
            }
            throw Req.notFound("任务");
        });
        s.route("v1/pointsmall/order/list", r -> {
            String me = r.uid();
            List<Object> list = new ArrayList<>();
            for (int i = r.store.orders.size() - 1; i >= 0; i--) {
                if (me.equals(r.store.orders.get(i).get("uid"))) {
                    list.add(r.store.orders.get(i));
                }
            }
            return r.page(list);
        });
        // Goods are exchanged on the mall web page, and orders are shipped by operators: no app API.
        s.route("_test/pointsmall/order/exchange", r -> {
            User u = r.user();
            int cost = r.integer("points", 0);
            if (cost <= 0) {
                throw Req.fail("积分不正确");
            }
            if (cost > u.points) {
                throw Req.fail("积分不足");
            }
            boolean virtual = r.integer("type", 1) == 2;
            u.points -= cost;
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("uid", u.uid);
            rec.put("desc", "兑换 " + r.need("goodsName"));
            rec.put("time", Store.now());
            rec.put("points", cost);
            rec.put("type", 2);
            r.store.pointRecords.add(rec);
            Map<String, Object> goods = new LinkedHashMap<>();
            goods.put("id", r.store.newId());
            goods.put("name", r.need("goodsName"));
            goods.put("points", String.valueOf(cost));
            goods.put("type", virtual ? 2 : 1);
            goods.put("images", new ArrayList<String>());
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("uid", u.uid);
            o.put("id", r.store.newId());
            o.put("time", Store.now());
            o.put("status", 1);
            o.put("num", "1");
            o.put("goodsInfo", goods);
            if (!virtual) {
                o.put("receiverName", r.need("receiverName"));
                o.put("receiverMobile", r.need("receiverMobile"));
                o.put("receiverAddressDetail", r.need("receiverAddressDetail"));
            }
            r.store.orders.add(o);
            return o;
        });
        s.route("_test/pointsmall/order/status", r -> {
            String id = r.need("id");
            for (Map<String, Object> o : r.store.orders) {
                if (id.equals(o.get("id"))) {
                    int status = r.integer("status", 0);
                    if (status < 1 || status > 3) {
                        throw Req.fail("状态不正确");
                    }
                    o.put("status", status);
                    if (status >= 2) {
                        Map<?, ?> goods = (Map<?, ?>) o.get("goodsInfo");
                        if (Integer.valueOf(2).equals(goods.get("type"))) {
                            o.put("redeemCode", AccountApi.hash("redeem:" + id).substring(0, 12).toUpperCase());
                        } else {
                            o.put("expressCompany", r.has("expressCompany") ? r.str("expressCompany") : "顺丰速运");
                            o.put("expressNumber", r.has("expressNumber") ? r.str("expressNumber") : "SF" + id);
                        }
                    }
                    return o;
                }
            }
            throw Req.notFound("订单");
        });
        s.route("v1/pointsmall/order/remove", r -> {
            String me = r.uid();
            String id = r.need("id");
            if (!r.store.orders.removeIf(o -> id.equals(o.get("id")) && me.equals(o.get("uid")))) {
                throw Req.notFound("订单");
            }
            return null;
        });
        s.route("v1/pointsmall/wish/add", r -> {
            String me = r.uid();
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("uid", me);
            w.put("wishId", r.store.newId());
            w.put("goodsName", r.need("goodsName"));
            w.put("goodsUrl", r.str("goodsUrl"));
            w.put("status", 0);
            w.put("time", Store.now());
            List<String> images = new ArrayList<>();
            for (com.google.gson.JsonElement e : FeedApi.media(r, "goodsImages")) {
                images.add(e.getAsJsonObject().get("guid").getAsString());
            }
            w.put("goodsImages", images);
            r.store.wishes.add(w);
            return new BackendServer.Reply("心愿已提交", w);
        });
        s.route("v1/pointsmall/wish/list", r -> {
            String me = r.uid();
            List<Object> list = new ArrayList<>();
            for (int i = r.store.wishes.size() - 1; i >= 0; i--) {
                if (me.equals(r.store.wishes.get(i).get("uid"))) {
                    list.add(r.store.wishes.get(i));
                }
            }
            return r.page(list);
        });
    }

    static void walletRecord(Store store, User u, String symbol, String remark, long money) {
        Map<String, Object> rec = new LinkedHashMap<>();
        long now = Store.now();
        rec.put("record_id", store.newId());
        rec.put("user_id", u.uid);
        rec.put("symbol", symbol);
        rec.put("remark", remark);
        rec.put("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(now * 1000)));
        rec.put("money", money);
        rec.put("balance", u.balance);
        rec.put("create_time", now);
        // Transfers settle at once here: 4 is the app's "finished" trade state.
        rec.put("status", "已完成");
        rec.put("tradeStatus", 4);
        store.walletRecords.add(rec);
    }

    private static String claimKey(String uid, String taskId) {
        return uid + "|" + taskId + "|" + Store.dayStart(Store.now());
    }

    private static int progress(Req r, Object[] t) {
        String me = r.uid();
        long today = Store.dayStart(Store.now());
        int n = 0;
        switch ((String) t[0]) {
            case "feed":
                for (Store.Feed f : r.store.feeds.values()) {
                    n += f.uid.equals(me) && f.time >= today ? 1 : 0;
                }
                break;
            case "comment":
                for (Store.Comment c : r.store.comments.values()) {
                    n += c.uid.equals(me) && c.time >= today ? 1 : 0;
                }
                break;
            case "study":
                long seconds = 0;
                for (Store.StudyRecord rec : StudyApi.records(r, me, "room", today)) {
                    seconds += rec.seconds;
                }
                n = (int) (seconds / 60);
                break;
            default:
                for (Store.StudyRecord rec : StudyApi.records(r, me, "tomato", today)) {
                    n += rec.finish ? 1 : 0;
                }
                break;
        }
        return Math.min(n, (Integer) t[3]);
    }

    /** The app's TaskStatus: 1 done and claimable, 2 in progress, 3 claimed today. */
    private static int status(Req r, Object[] t) {
        if (r.store.claimedTasks.contains(claimKey(r.uid(), (String) t[0]))) {
            return 3;
        }
        return progress(r, t) >= (Integer) t[3] ? 1 : 2;
    }

    private static Map<String, Object> taskView(Req r, Object[] t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t[0]);
        m.put("name", t[1] + " +" + t[4]);
        m.put("desc", t[2]);
        m.put("limitNum", t[3]);
        m.put("finishNum", progress(r, t));
        m.put("status", status(r, t));
        return m;
    }

    static int claimableTasks(Req r) {
        int n = 0;
        for (Object[] t : TASKS) {
            n += status(r, t) == 1 ? 1 : 0;
        }
        return n;
    }
}
