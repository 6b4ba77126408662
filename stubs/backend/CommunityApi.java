// Stand-in for the app's API server: communities (join, posts, admin) and discords (create, join, channels, admins, members).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store.Channel;
import backend.Store.Community;
import backend.Store.Discord;
import backend.Store.DiscordMember;
import backend.Store.Group;

/**
 * Communities are opened by the operators (the app asks for one through a customer-service chat),
 * so the stand-in creates them through {@link #createCommunity} or {@code _test/community/create}
 * (uid, name, introduction, isPrivate, joinQuestion). Discord roles: 0 outsider, 1 member,
 * 2 admin, 3 owner; joinType 1 means invite only.
 */
final class CommunityApi {

    private CommunityApi() {
    }

    static Community createCommunity(Store store, String ownerUid, String name, String introduction) {
        Community c = new Community();
        c.id = store.newId();
        c.name = name;
        c.introduction = introduction == null ? "" : introduction;
        c.desc = c.introduction;
        c.ownerUid = ownerUid;
        c.time = Store.now();
        c.members.put(ownerUid, c.time);
        c.admins.add(ownerUid);
        store.communities.put(c.id, c);
        return c;
    }

    static void register(BackendServer s) {
        s.route("_test/community/create", r -> {
            String owner = r.has("uid") ? r.str("uid") : r.uid();
            if (r.store.users.get(owner) == null) {
                throw Req.notFound("用户");
            }
            Community c = createCommunity(r.store, owner, r.need("name"), r.str("introduction"));
            c.isPrivate = r.bool("isPrivate");
            c.joinQuestion = r.str("joinQuestion");
            c.city = r.str("city");
            c.category = r.str("category");
            return r.store.communityView(c, owner);
        });
        s.route("_test/sms", r -> Collections.singletonMap("verifyCode",
                r.store.smsCodes.get(Store.phoneKey(r.str("countryCode"), r.need("mobile")))));
        s.route("v1/community/detail/communityInfo", r -> r.store.communityView(community(r), r.uidOrNull()));
        s.route("v1/community/detail/join", r -> {
            String me = r.uid();
            Community c = community(r);
            if (c.members.containsKey(me)) {
                return r.store.communityView(c, me);
            }
            if (c.isPrivate || !c.joinQuestion.isEmpty()) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("applyId", r.store.newId());
                a.put("uid", me);
                a.put("answer", r.str("answer"));
                a.put("time", Store.now());
                a.put("status", 0);
                c.applies.add(a);
                throw Req.fail("已提交申请，等待管理员审核");
            }
            c.members.put(me, Store.now());
            return r.store.communityView(c, me);
        });
        s.route("v1/community/detail/exit", r -> {
            String me = r.uid();
            Community c = community(r);
            if (me.equals(c.ownerUid)) {
                throw Req.fail("社区创建者不能退出");
            }
            c.members.remove(me);
            c.admins.remove(me);
            return null;
        });
        s.route("v1/community/detail/feedList", r -> {
            Community c = community(r);
            String topic = r.str("topicId");
            List<Store.Feed> list = r.store.feedList(r.uidOrNull(), f -> c.id.equals(f.communityId) && (topic.isEmpty()
                    || topic.equals("new") || topic.equals("hot") || (topic.equals("good") ? c.goodFeeds.contains(f.feedId) : f.topicIds.contains(topic))));
            if (topic.equals("hot")) {
                list.sort((a, b) -> r.store.count(r.store.likes, b.feedId) - r.store.count(r.store.likes, a.feedId));
            }
            return FeedApi.feedPage(r, list);
        });
        s.route("v1/community/detail/memberList", r -> SocialApi.users(r, new ArrayList<>(community(r).members.keySet())));
        s.route("v1/community/detail/administratorsList", r -> SocialApi.users(r, new ArrayList<>(community(r).admins)));
        s.route("v1/community/rec/list", r -> {
            List<Store.Feed> list = r.store.feedList(r.uidOrNull(), f -> f.communityId != null);
            list.sort((a, b) -> r.store.count(r.store.likes, b.feedId) - r.store.count(r.store.likes, a.feedId));
            return FeedApi.feedPage(r, list);
        });
        s.route("v1/community/square/classifyItemList", r -> {
            Map<String, List<Object>> byCategory = new LinkedHashMap<>();
            for (Community c : r.store.communities.values()) {
                byCategory.computeIfAbsent(c.category.isEmpty() ? "全部" : c.category, k -> new ArrayList<>())
                        .add(r.store.communityView(c, r.uidOrNull()));
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byCategory.entrySet()) {
                list.add(Collections.singletonMap(e.getKey(), tab(e.getKey(), e.getValue())));
            }
            return AccountApi.listOf(list);
        });
        s.route("v1/community/square/schoolItemList", r -> {
            String city = r.str("city");
            List<Object> list = new ArrayList<>();
            for (Community c : r.store.communities.values()) {
                if (city.isEmpty() || city.equals(c.city)) {
                    list.add(r.store.communityView(c, r.uidOrNull()));
                }
            }
            return tab(city, list);
        });
        s.route("v1/community/square/followItemList", r -> joinedTab(r));
        s.route("v1/relation/followFrame/communityList", r -> joinedTab(r));
        s.route("v1/search/community/list", r -> {
            String kw = r.str("content");
            List<Object> list = new ArrayList<>();
            for (Community c : r.store.communities.values()) {
                if (c.name.contains(kw) || c.introduction.contains(kw)) {
                    list.add(r.store.communityView(c, r.uidOrNull()));
                }
            }
            return r.page(list);
        });
        s.route("v1/community/admin/exampleBgList", r -> {
            List<Object> list = new ArrayList<>();
            for (Community c : r.store.communities.values()) {
                if (!c.background.isEmpty()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("guid", c.background);
                    m.put("image", r.store.cdn(c.background));
                    list.add(m);
                }
            }
            return AccountApi.listOf(list);
        });
        s.route("v1/community/admin/modifyCommunityInfo", r -> {
            Community c = adminCommunity(r);
            String v = r.str("value");
            switch (r.need("param")) {
                case "background":
                    c.background = v;
                    break;
                case "introduction":
                case "desc":
                    c.introduction = v;
                    c.desc = v;
                    break;
                case "notice":
                    c.notice = v;
                    break;
                case "joinQuestion":
                    c.joinQuestion = v;
                    break;
                case "icon":
                    c.icon = v;
                    break;
                case "name":
                    c.name = v;
                    break;
                case "topics":
                    c.topics.clear();
                    for (JsonElement id : r.json("value") instanceof JsonArray ? (JsonArray) r.json("value") : new JsonArray()) {
                        if (r.store.topics.containsKey(id.getAsString())) {
                            c.topics.add(id.getAsString());
                        }
                    }
                    break;
                default:
                    throw new BackendServer.ApiError(BackendServer.EC_BAD_PARAM, "不支持修改 " + r.str("param"));
            }
            record(r, c, "修改了社区" + r.str("param"));
            return r.store.communityView(c, r.uid());
        });
        s.route("v1/community/admin/joinApplicationList", r -> {
            Community c = adminCommunity(r);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : c.applies) {
                Map<String, Object> v = new LinkedHashMap<>(a);
                v.put("id", c.id);
                v.put("question", c.joinQuestion);
                v.put("userInfo", r.store.userView(r.store.users.get((String) a.get("uid")), r.uid()));
                list.add(v);
            }
            Collections.reverse(list);
            return r.page(list);
        });
        s.route("v1/community/admin/applyHnadle", r -> {
            Community c = adminCommunity(r);
            String applyId = r.need("applyId");
            for (Map<String, Object> a : c.applies) {
                if (applyId.equals(a.get("applyId")) && Integer.valueOf(0).equals(a.get("status"))) {
                    boolean agree = r.integer("action", 1) == 1;
                    a.put("status", agree ? 1 : 2);
                    if (agree) {
                        c.members.put((String) a.get("uid"), Store.now());
                    }
                    record(r, c, (agree ? "通过了" : "拒绝了") + "加入申请");
                    return null;
                }
            }
            throw Req.notFound("申请");
        });
        s.route("v1/community/admin/contentManagerList", r -> {
            Community c = adminCommunity(r);
            int type = r.integer("type", 0);
            return FeedApi.feedPage(r, r.store.feedList(r.uid(), f -> c.id.equals(f.communityId)
                    && (type != 1 || c.goodFeeds.contains(f.feedId))
                    && (type != 2 || c.violationFeeds.contains(f.feedId))));
        });
        s.route("v1/community/admin/searchContent", r -> {
            Community c = adminCommunity(r);
            String kw = r.str("content");
            return FeedApi.feedPage(r, r.store.feedList(r.uid(), f -> c.id.equals(f.communityId)
                    && (f.title.contains(kw) || f.desc.contains(kw))));
        });
        s.route("v1/community/admin/contentHandle", r -> {
            Community c = adminCommunity(r);
            Store.Feed f = r.store.feeds.get(r.need("feedid"));
            if (f == null || !c.id.equals(f.communityId)) {
                throw Req.notFound("帖子");
            }
            // 1 feature, 2 unfeature, 3 mark as violation, 4 clear the violation (a post is in one state)
            int action = r.integer("action", 1);
            if (action == 1) {
                c.goodFeeds.add(f.feedId);
                c.violationFeeds.remove(f.feedId);
            } else if (action == 2) {
                c.goodFeeds.remove(f.feedId);
            } else if (action == 3) {
                c.violationFeeds.add(f.feedId);
                c.goodFeeds.remove(f.feedId);
            } else if (action == 4) {
                c.violationFeeds.remove(f.feedId);
            } else {
                throw new BackendServer.ApiError(BackendServer.EC_BAD_PARAM, "action 无效");
            }
            record(r, c, "处理了帖子 " + f.feedId);
            return null;
        });
        registerDiscord(s);
    }

    private static Map<String, Object> tab(String title, List<Object> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("list", list);
        return m;
    }

    private static Object joinedTab(Req r) {
        String me = r.uid();
        List<Object> list = new ArrayList<>();
        for (Community c : r.store.communities.values()) {
            if (c.members.containsKey(me)) {
                list.add(r.store.communityView(c, me));
            }
        }
        return tab("我加入的社区", list);
    }

    private static void record(Req r, Community c, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", r.uid());
        m.put("desc", text);
        m.put("time", Store.now());
        c.records.add(m);
    }

    private static Community community(Req r) {
        Community c = r.store.communities.get(r.need("id"));
        if (c == null) {
            throw Req.notFound("社区");
        }
        return c;
    }

    private static Community adminCommunity(Req r) {
        Community c = community(r);
        if (!c.admins.contains(r.uid())) {
            throw Req.fail("没有管理权限");
        }
        return c;
    }

    // ---- discord ----

    private static void registerDiscord(BackendServer s) {
        s.route("v1/discord/profile/create", r -> {
            String me = r.uid();
            String title = r.need("title");
            Discord d = new Discord();
            d.discordId = r.store.newId();
            d.title = title;
            d.desc = r.str("desc");
            d.avatar = r.str("avatar");
            d.joinType = r.integer("joinType", 0);
            d.creator = me;
            d.time = Store.now();
            addMember(d, me, 3);
            Group g = newGroup(r.store, "文字频道");
            Channel c = newChannel(r.store, "综合");
            g.channels.add(c);
            d.groups.add(g);
            r.store.discords.put(d.discordId, d);
            return discordView(r, d, me);
        });
        s.route("v1/discord/profile/info", r -> discordView(r, discord(r), r.uid()));
        s.route("v1/discord/profile/update", r -> {
            Discord d = admin(r);
            if (r.has("title")) {
                d.title = r.str("title");
            }
            if (r.params.containsKey("desc")) {
                d.desc = r.str("desc");
            }
            if (r.has("avatar")) {
                d.avatar = r.str("avatar");
            }
            return d.discordId;
        });
        s.route("v1/discord/setting/joinType", r -> {
            admin(r).joinType = r.integer("joinType", 0);
            return null;
        });
        s.route("v1/discord/profile/index", r -> discordList(r, d -> d.members.containsKey(r.uid())));
        s.route("v1/discord/profile/joinList", r -> discordList(r, d -> d.members.containsKey(r.uid())));
        s.route("v1/discord/profile/discover", r -> discordList(r, d -> !d.members.containsKey(r.uid()) && d.joinType != 1));
        s.route("v1/discord/profile/search", r -> {
            String kw = r.str("kw");
            return discordList(r, d -> d.title.contains(kw) || d.discordId.equals(kw));
        });
        s.route("v1/discord/member/join", r -> {
            String me = r.uid();
            Discord d = discord(r);
            if (!d.members.containsKey(me)) {
                // An invite link carries the inviting member's uid as from.
                boolean invited = d.members.containsKey(r.str("from"));
                if (d.joinType == 1 && !invited) {
                    throw Req.fail("该群仅支持邀请加入");
                }
                addMember(d, me, 1);
                r.store.customMessage(me, d.discordId, 2, 5013, me);
            }
            return d.discordId;
        });
        s.route("v1/discord/member/quit", r -> {
            String me = r.uid();
            Discord d = discord(r);
            if (me.equals(d.creator)) {
                throw Req.fail("群主不能退出");
            }
            d.members.remove(me);
            return null;
        });
        s.route("v1/discord/member/setNotify", r -> {
            member(r, discord(r)).notifySetting = r.integer("notifySetting", 1);
            return null;
        });
        s.route("v1/discord/member/members", r -> {
            Discord d = discord(r);
            List<Object> admins = new ArrayList<>(), members = new ArrayList<>();
            for (DiscordMember m : d.members.values()) {
                (m.role >= 2 ? admins : members).add(memberView(r, d, m.uid));
            }
            List<Object> groups = new ArrayList<>();
            if (r.start() == 0 && !admins.isEmpty()) {
                groups.add(Collections.singletonMap("管理员 - " + admins.size(), admins));
            }
            Map<String, Object> page = r.page(members, 50);
            List<?> part = (List<?>) page.get("list");
            if (!part.isEmpty()) {
                groups.add(Collections.singletonMap("成员 - " + members.size(), part));
            }
            page.put("list", groups);
            page.put("total", d.members.size());
            return page;
        });
        s.route("v1/discord/member/search", r -> {
            Discord d = discord(r);
            String kw = r.str("kw");
            List<Object> list = new ArrayList<>();
            for (DiscordMember m : d.members.values()) {
                Store.User u = r.store.users.get(m.uid);
                if (u != null && u.nickName.contains(kw)) {
                    list.add(memberView(r, d, m.uid));
                }
            }
            return r.page(list);
        });
        s.route("v1/discord/member/inviteList", r -> {
            String me = r.uid();
            Discord d = discord(r);
            String kw = r.str("kw");
            List<Object> list = new ArrayList<>();
            for (String t : r.store.followsOf(me).keySet()) {
                Store.User u = r.store.users.get(t);
                if (u != null && u.nickName.contains(kw)) {
                    list.add(memberView(r, d, t));
                }
            }
            return r.page(list);
        });
        s.route("v1/discord/admin/admins", r -> roleList(r, m -> m.role >= 2));
        s.route("v1/discord/admin/muteUsers", r -> roleList(r, m -> m.muteUntil > Store.now()));
        s.route("v1/discord/admin/add", r -> setRole(r, 2));
        s.route("v1/discord/admin/remove", r -> setRole(r, 1));
        s.route("v1/discord/admin/kick", r -> {
            Discord d = admin(r);
            DiscordMember m = target(r, d);
            if (m.role >= member(r, d).role) {
                throw Req.fail("无法移出该成员");
            }
            d.members.remove(m.uid);
            r.store.customMessage(r.uid(), m.uid, 3, 5011, memberNotice(d, m.uid, 1));
            return null;
        });
        s.route("v1/discord/admin/mute", r -> {
            Discord d = admin(r);
            DiscordMember m = target(r, d);
            int days = r.integer("days", 1);
            m.muteUntil = days <= 0 ? 0 : Store.now() + days * 86400L;
            r.store.customMessage(r.uid(), m.uid, 3, 5010, memberNotice(d, m.uid, days <= 0 ? 0 : 1));
            return null;
        });
        s.route("v1/discord/channel/addGroup", r -> {
            Discord d = admin(r);
            Group g = newGroup(r.store, r.need("groupName"));
            d.groups.add(g);
            return groupView(g, d);
        });
        s.route("v1/discord/channel/addChannel", r -> {
            Discord d = admin(r);
            Group g = group(r, d);
            Channel c = newChannel(r.store, r.need("channelName"));
            c.icon = r.str("icon");
            g.channels.add(c);
            r.store.customMessage(r.uid(), d.discordId, 2, 5014, c.channelId);
            return channelView(c, g, d);
        });
        s.route("v1/discord/channel/delGroup", r -> {
            Discord d = admin(r);
            Group g = group(r, d);
            if (d.groups.size() == 1) {
                throw Req.fail("至少保留一个分组");
            }
            d.groups.remove(g);
            return null;
        });
        s.route("v1/discord/channel/delChannel", r -> {
            Discord d = admin(r);
            Group g = groupOf(d, r.need("channelId"));
            g.channels.removeIf(c -> c.channelId.equals(r.str("channelId")));
            return null;
        });
        s.route("v1/discord/channel/updateGroup", r -> {
            group(r, admin(r)).groupName = r.need("groupName");
            return null;
        });
        s.route("v1/discord/channel/updateChannel", r -> {
            Discord d = admin(r);
            channel(groupOf(d, r.need("channelId")), r.str("channelId")).channelName = r.need("channelName");
            return null;
        });
        s.route("v1/discord/channel/moveChannel", r -> {
            // The channel moves into groupId, between prev and next (either may be empty).
            Discord d = admin(r);
            String id = r.need("channelId");
            Group from = groupOf(d, id);
            Channel c = channel(from, id);
            Group to = group(r, d);
            from.channels.remove(c);
            int at = to.channels.size();
            for (int i = 0; i < to.channels.size(); i++) {
                if (to.channels.get(i).channelId.equals(r.str("next"))) {
                    at = i;
                    break;
                }
                if (to.channels.get(i).channelId.equals(r.str("prev"))) {
                    at = i + 1;
                }
            }
            to.channels.add(at, c);
            return null;
        });
        s.route("v1/discord/im/delGroupMsg", r -> {
            Discord d = discord(r);
            String me = r.uid();
            String msgId = r.need("msgId");
            boolean isAdmin = member(r, d).role >= 2;
            boolean removed = false;
            for (Store.ImMessage m : r.store.messages) {
                if (m.id.equals(msgId) && (isAdmin || me.equals(m.from)) && !m.fields.containsKey("deleted")) {
                    m.fields.put("deleted", "1");
                    removed = true;
                }
            }
            if (removed) {
                r.store.customMessage(me, r.has("channelId") ? r.str("channelId") : d.discordId, 2, 5012, msgId);
            }
            return null;
        });
        s.route("v1/discord/im/discordSendOneIm", r -> {
            discord(r).firstImSent.add(r.uid());
            return null;
        });
        s.route("v1/discord/im/discordFirstImStatus", r -> {
            Discord d = discord(r);
            String me = r.uid();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("invited", d.members.size() > 1);
            m.put("sendOneIm", d.firstImSent.contains(me));
            return m;
        });
    }

    /** Body of a server notice (chatType 3) to the member an admin muted (type 1, 0 lifted) or kicked. */
    private static String memberNotice(Discord d, String uid, int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("discordId", d.discordId);
        m.put("uid", uid);
        m.put("type", type);
        return BackendServer.GSON.toJson(m);
    }

    private static void addMember(Discord d, String uid, int role) {
        DiscordMember m = new DiscordMember();
        m.uid = uid;
        m.role = role;
        m.joinTime = Store.now();
        m.notifySetting = 1;
        d.members.put(uid, m);
    }

    private static Group newGroup(Store store, String name) {
        Group g = new Group();
        g.groupId = store.newId();
        g.groupName = name;
        return g;
    }

    private static Channel newChannel(Store store, String name) {
        Channel c = new Channel();
        c.channelId = store.newId();
        c.channelName = name;
        return c;
    }

    private static Discord discord(Req r) {
        Discord d = r.store.discords.get(r.need("discordId"));
        if (d == null) {
            throw Req.notFound("群");
        }
        return d;
    }

    private static DiscordMember member(Req r, Discord d) {
        DiscordMember m = d.members.get(r.uid());
        if (m == null) {
            throw Req.fail("你还不是群成员");
        }
        return m;
    }

    private static Discord admin(Req r) {
        Discord d = discord(r);
        if (member(r, d).role < 2) {
            throw Req.fail("没有管理权限");
        }
        return d;
    }

    private static DiscordMember target(Req r, Discord d) {
        DiscordMember m = d.members.get(r.need("remoteId"));
        if (m == null) {
            throw Req.notFound("成员");
        }
        return m;
    }

    private static Object setRole(Req r, int role) {
        Discord d = discord(r);
        if (member(r, d).role < 3) {
            throw Req.fail("只有群主可以设置管理员");
        }
        DiscordMember m = target(r, d);
        if (m.role == 3) {
            throw Req.fail("无法修改群主");
        }
        m.role = role;
        return null;
    }

    private static Group group(Req r, Discord d) {
        String id = r.need("groupId");
        for (Group g : d.groups) {
            if (g.groupId.equals(id)) {
                return g;
            }
        }
        throw Req.notFound("分组");
    }

    private static Group groupOf(Discord d, String channelId) {
        for (Group g : d.groups) {
            for (Channel c : g.channels) {
                if (c.channelId.equals(channelId)) {
                    return g;
                }
            }
        }
        throw Req.notFound("频道");
    }

    private static Channel channel(Group g, String id) {
        for (Channel c : g.channels) {
            if (c.channelId.equals(id)) {
                return c;
            }
        }
        throw Req.notFound("频道");
    }

    private static Object discordList(Req r, java.util.function.Predicate<Discord> filter) {
        String me = r.uid();
        List<Object> list = new ArrayList<>();
        List<Discord> all = new ArrayList<>(r.store.discords.values());
        Collections.reverse(all);
        for (Discord d : all) {
            if (filter.test(d)) {
                list.add(discordView(r, d, me));
            }
        }
        return r.page(list);
    }

    private static Object roleList(Req r, java.util.function.Predicate<DiscordMember> filter) {
        Discord d = discord(r);
        String kw = r.str("kw");
        List<Object> list = new ArrayList<>();
        for (DiscordMember m : d.members.values()) {
            Store.User u = r.store.users.get(m.uid);
            if (filter.test(m) && u != null && u.nickName.contains(kw)) {
                list.add(memberView(r, d, m.uid));
            }
        }
        Map<String, Object> page = r.page(list);
        page.put("total", list.size());
        return page;
    }

    private static Map<String, Object> memberView(Req r, Discord d, String uid) {
        Map<String, Object> v = r.store.userView(r.store.users.get(uid), r.uidOrNull());
        DiscordMember m = d.members.get(uid);
        v.put("role", m == null ? 0 : m.role);
        v.put("joinTime", m == null ? 0 : m.joinTime);
        v.put("isOnline", 0);
        v.put("muteTime", m == null || m.muteUntil <= Store.now() ? 0 : m.muteUntil - Store.now()); // seconds of the mute left
        v.put("isJoin", m != null);
        return v;
    }

    private static Map<String, Object> channelView(Channel c, Group g, Discord d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("channelId", c.channelId);
        m.put("channelName", c.channelName);
        m.put("icon", c.icon);
        m.put("canDelete", g.channels.size() > 1 || d.groups.size() > 1);
        m.put("canPublish", true);
        m.put("channelGroupId", g.groupId);
        return m;
    }

    private static Map<String, Object> groupView(Group g, Discord d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groupId", g.groupId);
        m.put("groupName", g.groupName);
        m.put("canDelete", d.groups.size() > 1);
        List<Object> channels = new ArrayList<>();
        for (Channel c : g.channels) {
            channels.add(channelView(c, g, d));
        }
        m.put("channels", channels);
        return m;
    }

    /** DiscordInfoEntity as seen by viewer. */
    static Map<String, Object> discordView(Req r, Discord d, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("discordId", d.discordId);
        m.put("title", d.title);
        m.put("desc", d.desc);
        m.put("avatar", d.avatar);
        Store.User creator = r.store.users.get(d.creator);
        m.put("creator", creator == null ? "" : creator.nickName);
        m.put("joinType", d.joinType);
        m.put("state", d.state);
        m.put("createTimeStr", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(d.time * 1000)));
        DiscordMember me = viewer == null ? null : d.members.get(viewer);
        m.put("role", me == null ? 0 : me.role);
        m.put("memberCount", d.members.size());
        m.put("onlineCount", 0);
        int muted = 0, admins = 0;
        for (DiscordMember dm : d.members.values()) {
            if (dm.muteUntil > Store.now()) {
                muted++;
            }
            if (dm.role >= 2) {
                admins++;
            }
        }
        m.put("muteCount", muted);
        m.put("adminCount", admins);
        m.put("isMute", me != null && me.muteUntil > Store.now());
        m.put("notifySetting", me == null ? 1 : me.notifySetting);
        List<Object> groups = new ArrayList<>();
        for (Group g : d.groups) {
            groups.add(groupView(g, d));
        }
        m.put("channelGroups", groups);
        return m;
    }
}
