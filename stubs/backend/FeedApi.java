// Stand-in for the app's API server: notes (publish, lists, detail), comments/replies, likes/collects, topics, tags, emo posts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.Store.Comment;
import backend.Store.Feed;
import backend.Store.Label;
import backend.Store.Topic;

/**
 * Notes are kept newest first; private notes only reach their author. Likes, collects, comments
 * and replies notify the note's author (notice types 1 like/collect, 2 comment/@, 3 fans).
 */
final class FeedApi {

    private FeedApi() {
    }

    static void register(BackendServer s) {
        s.route("v1/feed/upload/index", r -> publish(r, false));
        s.route("v1/community/upload/index", r -> publish(r, true));
        s.route("v1/feed/modify/index", FeedApi::modify);
        s.route("v1/feed/delete/index", r -> {
            Feed f = ownFeed(r);
            r.store.feeds.remove(f.feedId);
            r.store.comments.values().removeIf(c -> c.feedId.equals(f.feedId));
            return null;
        });
        s.route("v1/homepage/discovery/list", r -> discovery(r, r.uidOrNull()));
        s.route("v1/guest/discovery/list", r -> discovery(r, r.uidOrNull()));
        s.route("v1/homepage/quality/lists", r -> {
            String me = r.uidOrNull();
            List<Feed> list = r.store.feedList(me, f -> f.communityId == null && f.isPrivate == 0);
            list.sort(Comparator.comparingInt((Feed f) -> -(r.store.count(r.store.likes, f.feedId) + r.store.count(r.store.marks, f.feedId))));
            // quality cards (showType 4: a note's head with its author, likes and title), each opening the note
            List<Object> cards = new ArrayList<>();
            for (Feed f : list) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("type", "feed");
                card.put("showType", 4);
                card.put("isHalfScreen", cards.size() % 3 != 0);
                card.put("title", f.title.isEmpty() ? f.desc : f.title);
                card.put("desc", f.desc);
                card.put("user", r.store.userView(r.store.users.get(f.uid), me));
                card.put("images", Collections.singletonList(r.store.cdn(Store.firstGuid(f))));
                card.put("likeNum", r.store.count(r.store.likes, f.feedId));
                Map<String, Object> prm = new LinkedHashMap<>();
                prm.put("feedid", f.feedId);
                Map<String, Object> go = new LinkedHashMap<>();
                go.put("a", "goto_feed_picture_profile");
                go.put("prm", prm);
                card.put("goto", go);
                cards.add(card);
            }
            return AccountApi.listOf(cards);
        });
        s.route("v1/feed/profile/detail", FeedApi::detail);
        s.route("v1/guest/discovery/detail", FeedApi::detail);
        s.route("v1/user/feed/uploadList", r -> {
            String t = r.targetUid();
            return feedPage(r, r.store.feedList(r.uidOrNull(), f -> f.uid.equals(t) && f.communityId == null));
        });
        s.route("v1/user/share/feedList", r -> {
            String t = r.targetUid();
            List<Feed> all = r.store.feedList(r.uidOrNull(), f -> f.uid.equals(t) && f.communityId == null);
            Map<String, Object> page = feedPage(r, all);
            page.put("allCount", all.size());
            return page;
        });
        s.route("v1/user/community/uploadList", r -> {
            String t = r.targetUid();
            String me = r.uidOrNull();
            return feedPage(r, r.store.feedList(me, f -> f.uid.equals(t) && f.communityId != null
                    && (f.anonymous == 0 || t.equals(me))));
        });
        s.route("v1/user/feed/uploadListByDay", r -> {
            String t = r.targetUid();
            long day = Store.dayStart(r.lng("startTime", Store.now()));
            return feedPage(r, r.store.feedList(r.uidOrNull(), f -> f.uid.equals(t) && f.communityId == null
                    && f.time >= day && f.time < day + 86400));
        });
        s.route("v1/user/feed/calendar", FeedApi::calendar);
        s.route("v1/user/share/create", r -> {
            r.uid();
            if (r.list("feedIds").isEmpty()) {
                throw Req.fail("请选择笔记");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("shareId", r.store.newId());
            Map<String, Object> card = new LinkedHashMap<>(m);
            card.put("uid", r.uid());
            card.put("title", r.str("title"));
            card.put("feedIds", r.list("feedIds"));
            card.put("cover", r.str("cover"));
            r.store.profileShares.add(card);
            return m;
        });
        s.route("v1/like/feed/like", r -> act(r, r.store.likes, true, "赞了你的笔记"));
        s.route("v1/like/feed/disLike", r -> act(r, r.store.likes, false, null));
        s.route("v1/mark/feed/mark", r -> act(r, r.store.marks, true, "收藏了你的笔记"));
        s.route("v1/mark/feed/disMark", r -> act(r, r.store.marks, false, null));
        s.route("v1/like/feed/likeList", r -> actList(r, r.store.likes, r.targetUid(), false));
        s.route("v1/like/feed/likeCommunityList", r -> actList(r, r.store.likes, r.uid(), true));
        s.route("v1/mark/feed/markList", r -> {
            String t = r.targetUid();
            Store.User u = r.store.users.get(t);
            if (u != null && !t.equals(r.uidOrNull()) && r.store.setting(u, "privacyHiddenMark") == 1) {
                return feedPage(r, new ArrayList<>());
            }
            return actList(r, r.store.marks, t, false);
        });
        s.route("v1/relation/followFrame/list", r -> {
            String me = r.uid();
            boolean onlyNote = r.integer("onlyNote", 0) == 1;
            r.store.followFrameSeen.put(me, Store.now());
            return feedPage(r, r.store.feedList(me, f -> r.store.isFollowing(me, f.uid)
                    && (!onlyNote || f.communityId == null) && (f.anonymous == 0)));
        });
        s.route("v1/relation/followFrame/communityFeedList", r -> {
            String me = r.uid();
            String id = r.str("id");
            return feedPage(r, r.store.feedList(me, f -> f.communityId != null
                    && (id.isEmpty() ? r.store.communities.get(f.communityId).members.containsKey(me) : f.communityId.equals(id))));
        });
        s.route("v1/geo/feed/list", r -> placeFeeds(r, false));
        s.route("v1/geo/feed/sidFeedList", r -> placeFeeds(r, false));
        s.route("v1/geo/community/feedList", r -> placeFeeds(r, true));
        s.route("v1/search/feed/index", r -> {
            String kw = r.str("content");
            List<Feed> list = r.store.feedList(r.uidOrNull(), f -> f.communityId == null && f.isPrivate == 0
                    && (f.title.contains(kw) || f.desc.contains(kw)));
            return byLikesWhenHot(r, list);
        });
        registerComments(s);
        registerTopics(s);
        s.route("v1/feed/mood/list", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            List<Object> icons = new ArrayList<>();
            String[][] moods = {{"1", "开心"}, {"2", "平静"}, {"3", "疲惫"}, {"4", "难过"}, {"5", "充实"}};
            for (String[] mood : moods) {
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("id", mood[0]);
                i.put("name", mood[1]);
                i.put("icon", "");
                i.put("moodText", mood[1]);
                icons.add(i);
            }
            m.put("icon", icons);
            m.put("background", new ArrayList<>());
            return m;
        });
        s.route("v1/emo/index/publish", r -> {
            String me = r.uid();
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("emoId", r.store.newId());
            e.put("uid", me);
            e.put("time", Store.now());
            e.put("content", r.need("content"));
            e.put("otherCanSee", true);
            r.store.emos.add(e);
            return e;
        });
        s.route("v1/emo/index/list", r -> {
            String t = r.targetUid();
            List<Object> list = new ArrayList<>();
            for (int i = r.store.emos.size() - 1; i >= 0; i--) {
                if (t.equals(r.store.emos.get(i).get("uid"))) {
                    list.add(r.store.emos.get(i));
                }
            }
            return r.page(list);
        });
        s.route("v1/emo/index/delete", r -> {
            String me = r.uid();
            String id = r.need("emoId");
            if (!r.store.emos.removeIf(e -> id.equals(e.get("emoId")) && me.equals(e.get("uid")))) {
                throw Req.notFound("内容");
            }
            return null;
        });
    }

    // ---- notes ----

    /** Media sent as a JSON array of ItemMedia objects or guids, or as comma-separated guids. */
    static JsonArray media(Req r, String key) {
        JsonArray out = new JsonArray();
        JsonElement e = r.json(key);
        List<JsonElement> items = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) {
                items.add(i);
            }
        } else {
            for (String g : r.list(key)) {
                items.add(new JsonPrimitive(g));
            }
        }
        for (JsonElement i : items) {
            JsonObject o = i.isJsonObject() ? i.getAsJsonObject().deepCopy() : new JsonObject();
            if (!i.isJsonObject()) {
                o.addProperty("guid", i.getAsString());
            }
            String guid = o.has("guid") ? o.get("guid").getAsString() : "";
            Store.Upload up = r.store.uploads.get(guid);
            if (up != null && !o.has("ext")) {
                o.addProperty("ext", up.ext);
            }
            if (!guid.isEmpty()) {
                out.add(o);
            }
        }
        return out;
    }

    private static Object publish(Req r, boolean community) {
        String me = r.uid();
        Feed f = new Feed();
        f.feedId = r.store.newId();
        f.uid = me;
        f.time = Store.now();
        f.title = r.str("title");
        f.desc = r.str("desc");
        f.images = media(r, "images");
        f.voiceDesc = media(r, "voiceDesc");
        f.isPrivate = r.integer("isPrivate", 0);
        f.addressInfo = r.json("addressInfo");
        f.moodInfo = r.json("moodInfo");
        f.isMoodFeed = r.integer("isMoodFeed", 0);
        f.anonymous = r.integer("anonymous", 0);
        f.roomStudyText = r.str("roomStudyText");
        for (String t : r.list("topic")) {
            if (r.store.topics.containsKey(t)) {
                f.topicIds.add(t);
            }
        }
        if (community) {
            Store.Community c = r.store.communities.get(r.need("communityId"));
            if (c == null) {
                throw Req.notFound("社区");
            }
            if (!c.members.containsKey(me)) {
                throw Req.fail("加入社区后才能发帖");
            }
            f.communityId = c.id;
            f.contentType = "community";
        } else if (f.images.size() == 0 && f.isMoodFeed == 0) {
            throw Req.fail("请添加图片或视频");
        }
        r.store.feeds.put(f.feedId, f);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("feedid", f.feedId);
        m.put("communityId", f.communityId);
        return m;
    }

    static Feed feed(Req r) {
        Feed f = r.store.feeds.get(r.need("feedid"));
        if (f == null || !r.store.canSee(r.uidOrNull(), f)) {
            throw Req.notFound("笔记");
        }
        return f;
    }

    private static Feed ownFeed(Req r) {
        String me = r.uid();
        Feed f = feed(r);
        if (!f.uid.equals(me)) {
            throw Req.fail("只能操作自己的笔记");
        }
        return f;
    }

    private static Object modify(Req r) {
        Feed f = ownFeed(r);
        Map<String, Object> p = r.jsonMap("params");
        for (Map.Entry<String, Object> e : p.entrySet()) {
            Object v = e.getValue();
            String text = v == null ? "" : v instanceof JsonElement ? v.toString() : String.valueOf(v);
            Req sub = new Req(r.server, r.path, new LinkedHashMap<>(java.util.Collections.singletonMap(e.getKey(), text)), r.files, r.token);
            switch (e.getKey()) {
                case "title":
                    f.title = text;
                    break;
                case "desc":
                    f.desc = text;
                    break;
                case "isPrivate":
                    f.isPrivate = text.isEmpty() ? 0 : (int) Double.parseDouble(text);
                    break;
                case "addressInfo":
                    f.addressInfo = sub.json("addressInfo");
                    break;
                case "images":
                    f.images = media(sub, "images");
                    break;
                case "voiceDesc":
                    f.voiceDesc = media(sub, "voiceDesc");
                    break;
                case "moodInfo":
                    f.moodInfo = sub.json("moodInfo");
                    break;
                case "topic":
                    f.topicIds.clear();
                    for (String t : sub.list("topic")) {
                        if (r.store.topics.containsKey(t)) {
                            f.topicIds.add(t);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return r.store.feedView(f, f.uid);
    }

    private static Object discovery(Req r, String me) {
        return feedPage(r, r.store.feedList(me, f -> f.communityId == null && f.isPrivate == 0));
    }

    private static Object detail(Req r) {
        return r.store.feedView(feed(r), r.uidOrNull());
    }

    static Map<String, Object> feedPage(Req r, List<Feed> list) {
        Map<String, Object> page = r.page(list);
        @SuppressWarnings("unchecked")
        List<Feed> part = (List<Feed>) page.get("list");
        page.put("list", r.store.feedViews(part, r.uidOrNull()));
        return page;
    }

    private static Object calendar(Req r) {
        String t = r.targetUid();
        long from = r.lng("startTime", 0), to = r.lng("endTime", Long.MAX_VALUE / 2);
        List<Feed> list = r.store.feedList(r.uidOrNull(), f -> f.uid.equals(t) && f.communityId == null
                && f.time >= from && f.time < to);
        List<Object> days = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Feed f = list.get(i);
            long day = Store.dayStart(f.time);
            if (!seen.contains(day)) {
                seen.add(day);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("icon", r.store.cdn(Store.firstGuid(f)));
                d.put("time", day);
                days.add(d);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("desc", "共发布" + list.size() + "篇笔记");
        m.put("calendarData", days);
        List<Object> share = new ArrayList<>();
        if (!list.isEmpty()) {
            Map<String, Object> sd = new LinkedHashMap<>();
            sd.put("icon", r.store.cdn(Store.firstGuid(list.get(0))));
            sd.put("feedNum", list.size());
            share.add(sd);
        }
        m.put("shareData", share);
        return m;
    }

    private static Object act(Req r, Map<String, Long> acts, boolean on, String noticeText) {
        String me = r.uid();
        Feed f = feed(r);
        String key = me + "|" + f.feedId;
        if (on) {
            if (!acts.containsKey(key)) {
                acts.put(key, Store.now());
                r.store.notice(f.uid, me, 1, noticeText, null, f);
            }
        } else {
            acts.remove(key);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("likeNum", r.store.count(r.store.likes, f.feedId));
        m.put("markNum", r.store.count(r.store.marks, f.feedId));
        return m;
    }

    private static Object actList(Req r, Map<String, Long> acts, String uid, boolean community) {
        List<Map.Entry<String, Long>> entries = new ArrayList<>(acts.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Feed> list = new ArrayList<>();
        String viewer = r.uidOrNull();
        for (Map.Entry<String, Long> e : entries) {
            String[] k = e.getKey().split("\\|");
            Feed f = r.store.feeds.get(k[1]);
            if (k[0].equals(uid) && f != null && r.store.canSee(viewer, f) && (f.communityId != null) == community) {
                list.add(f);
            }
        }
        return feedPage(r, list);
    }

    private static Object placeFeeds(Req r, boolean community) {
        String id = r.need("id");
        List<Feed> list = r.store.feedList(r.uidOrNull(), f -> (f.communityId != null) == community && f.isPrivate == 0
                && f.addressInfo != null && f.addressInfo.isJsonObject()
                && (id.equals(str(f.addressInfo, "id")) || id.equals(str(f.addressInfo, "name"))));
        return byLikesWhenHot(r, list);
    }

    /** The feeds as a page, the most liked first when the request asks for the hot sort. */
    private static Object byLikesWhenHot(Req r, List<Feed> list) {
        if ("hot".equals(r.str("sort")) || "1".equals(r.str("sort"))) {
            list.sort(Comparator.comparingInt((Feed f) -> -r.store.count(r.store.likes, f.feedId)));
        }
        return feedPage(r, list);
    }

    static String str(JsonElement e, String key) {
        if (e == null || !e.isJsonObject() || !e.getAsJsonObject().has(key) || e.getAsJsonObject().get(key).isJsonNull()) {
            return "";
        }
        JsonElement v = e.getAsJsonObject().get(key);
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    // ---- comments ----

    private static void registerComments(BackendServer s) {
        s.route("v1/comment/feed/comment", r -> comment(r, null));
        s.route("v1/comment/community/comment", r -> comment(r, null));
        s.route("v1/comment/feed/reply", r -> comment(r, r.has("beReplyCid") ? r.str("beReplyCid") : r.need("cid")));
        s.route("v1/comment/community/reply", r -> comment(r, r.has("beReplyCid") ? r.str("beReplyCid") : r.need("replyId")));
        s.route("v1/comment/feed/commentList", r -> commentList(r, false));
        s.route("v1/comment/community/commentList", r -> commentList(r, true));
        s.route("v1/comment/feed/replyList", r -> replyList(r, false));
        s.route("v1/comment/community/replyList", r -> replyList(r, true));
        s.route("v1/comment/feed/delComment", r -> deleteComment(r, r.need("cid")));
        s.route("v1/comment/feed/delReply", r -> deleteComment(r, r.has("beReplyCid") ? r.str("beReplyCid") : r.need("cid")));
        s.route("v1/comment/community/delCommentOrReply", r -> deleteComment(r,
                r.bool("deleteReplyComment") && r.has("beReplyCid") ? r.str("beReplyCid") : r.need("cid")));
        for (String p : new String[]{"like", "yyds"}) {
            s.route("v1/like/comment/" + p, r -> likeComment(r, true));
        }
        for (String p : new String[]{"disLike", "cancelyyds"}) {
            s.route("v1/like/comment/" + p, r -> likeComment(r, false));
        }
        s.route("v1/comment/aite/userList", r -> {
            String me = r.uid();
            List<Object> groups = new ArrayList<>();
            List<String> friends = new ArrayList<>(), follows = new ArrayList<>();
            for (String t : r.store.followsOf(me).keySet()) {
                (r.store.isFollowing(t, me) ? friends : follows).add(t);
            }
            if (!friends.isEmpty()) {
                groups.add(java.util.Collections.singletonMap("互相关注", r.store.userViews(friends, me)));
            }
            if (!follows.isEmpty()) {
                groups.add(java.util.Collections.singletonMap("我的关注", r.store.userViews(follows, me)));
            }
            return groups;
        });
        s.route("v1/comment/aite/searchUser", r -> {
            String me = r.uid();
            String kw = r.str("content");
            List<String> found = new ArrayList<>();
            for (Store.User u : r.store.users.values()) {
                if (!u.uid.equals(me) && u.nickName != null && u.nickName.contains(kw)) {
                    found.add(u.uid);
                }
            }
            Map<String, Object> page = r.page(found);
            @SuppressWarnings("unchecked")
            List<String> part = (List<String>) page.get("list");
            List<Object> groups = new ArrayList<>();
            if (!part.isEmpty()) {
                groups.add(java.util.Collections.singletonMap("搜索结果", r.store.userViews(part, me)));
            }
            page.put("list", groups);
            return page;
        });
    }

    /** A top comment (parent null) or a reply to a comment or to a reply (the reply joins its thread). */
    private static Object comment(Req r, String replyTo) {
        String me = r.uid();
        Feed f = feed(r);
        Comment c = new Comment();
        String clientId = replyTo == null ? r.str("cid") : r.has("replyId") ? r.str("replyId") : r.str("cid");
        c.cid = clientId.isEmpty() || r.store.comments.containsKey(clientId) ? r.store.newId() : clientId;
        c.feedId = f.feedId;
        c.uid = me;
        c.content = r.str("content");
        c.images = media(r, "images");
        c.time = Store.now();
        if (c.content.trim().isEmpty() && c.images.size() == 0) {
            throw Req.fail("评论内容不能为空");
        }
        String noticeTo = f.uid;
        if (replyTo != null) {
            Comment target = r.store.comments.get(replyTo);
            if (target == null || !target.feedId.equals(f.feedId)) {
                throw Req.notFound("评论");
            }
            c.parentCid = target.parentCid == null ? target.cid : target.parentCid;
            c.beReplyCid = target.cid;
            c.beReplyUid = target.uid;
            noticeTo = target.uid;
        }
        r.store.comments.put(c.cid, c);
        r.store.notice(noticeTo, me, 2, replyTo == null ? "评论了你的笔记" : "回复了你的评论", c.content, f);
        return commentView(r, c, me);
    }

    private static Map<String, Object> commentView(Req r, Comment c, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("feedid", c.feedId);
        m.put("cid", c.cid);
        m.put("author", r.store.authorView(c.uid));
        m.put("content", c.content);
        m.put("time", c.time);
        m.put("isLike", viewer != null && c.likes.contains(viewer));
        m.put("likeNum", c.likes.size());
        m.put("images", c.images);
        int replies = 0;
        for (Comment o : r.store.comments.values()) {
            if (c.cid.equals(o.parentCid)) {
                replies++;
            }
        }
        m.put("replyCount", replies);
        if (c.beReplyCid != null) {
            m.put("beReplyCid", c.beReplyCid);
            m.put("beReplyAuthor", r.store.authorView(c.beReplyUid));
            Comment target = r.store.comments.get(c.beReplyCid);
            if (target != null && target.parentCid != null) {
                m.put("beReplyReplyId", target.cid);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("cid", c.beReplyCid);
            info.put("author", r.store.authorView(c.beReplyUid));
            info.put("content", target == null ? "" : target.content);
            info.put("status", target == null ? 2 : 0); // the app reads 2 as a deleted comment (ReplyInfo.isDeleted)
            m.put("beReplyInfo", info);
        }
        return m;
    }

    private static List<Comment> thread(Req r, String feedId, String parent) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : r.store.comments.values()) {
            if (c.feedId.equals(feedId) && (parent == null ? c.parentCid == null : parent.equals(c.parentCid))) {
                out.add(c);
            }
        }
        return out;
    }

    private static Object commentList(Req r, boolean community) {
        String me = r.uidOrNull();
        Feed f = feed(r);
        List<Comment> tops = thread(r, f.feedId, null);
        if (community && r.integer("sort", 0) == 1) {
            tops.sort(Comparator.comparingInt((Comment c) -> -c.likes.size()));
        } else {
            java.util.Collections.reverse(tops);
        }
        Map<String, Object> page = r.page(tops);
        @SuppressWarnings("unchecked")
        List<Comment> part = (List<Comment>) page.get("list");
        List<Object> views = new ArrayList<>();
        for (Comment c : part) {
            Map<String, Object> v = commentView(r, c, me);
            List<Comment> replies = thread(r, f.feedId, c.cid);
            List<Object> rv = new ArrayList<>();
            for (int i = 0; i < replies.size() && i < 2; i++) {
                rv.add(commentView(r, replies.get(i), me));
            }
            Map<String, Object> rl = new LinkedHashMap<>();
            rl.put("list", rv);
            rl.put("isRemain", replies.size() > 2);
            rl.put("nextStart", rv.size());
            rl.put("count", replies.size());
            v.put("replyList", rl);
            views.add(v);
        }
        page.put("list", views);
        return page;
    }

    private static Object replyList(Req r, boolean community) {
        String me = r.uidOrNull();
        Feed f = feed(r);
        List<Comment> replies = thread(r, f.feedId, r.need("cid"));
        Map<String, Object> page = r.page(replies);
        @SuppressWarnings("unchecked")
        List<Comment> part = (List<Comment>) page.get("list");
        List<Object> views = new ArrayList<>();
        for (Comment c : part) {
            views.add(commentView(r, c, me));
        }
        page.put("list", views);
        return page;
    }

    private static Object deleteComment(Req r, String cid) {
        String me = r.uid();
        Feed f = feed(r);
        Comment c = r.store.comments.get(cid);
        if (c == null || !c.feedId.equals(f.feedId)) {
            throw Req.notFound("评论");
        }
        if (!c.uid.equals(me) && !f.uid.equals(me)) {
            throw Req.fail("只能删除自己的评论");
        }
        r.store.comments.remove(cid);
        r.store.comments.values().removeIf(o -> cid.equals(o.parentCid));
        return null;
    }

    private static Object likeComment(Req r, boolean on) {
        String me = r.uid();
        String cid = r.has("beReplyCid") ? r.str("beReplyCid") : r.need("cid");
        Comment c = r.store.comments.get(cid);
        if (c == null) {
            throw Req.notFound("评论");
        }
        if (on) {
            if (c.likes.add(me)) {
                r.store.notice(c.uid, me, 1, "赞了你的评论", c.content, r.store.feeds.get(c.feedId));
            }
        } else {
            c.likes.remove(me);
        }
        return null;
    }

    // ---- topics and tags ----

    private static void registerTopics(BackendServer s) {
        s.route("v1/feed/topic/create", r -> {
            String me = r.uid();
            String name = r.need("name").replace("#", "").trim();
            for (Topic t : r.store.topics.values()) {
                if (t.name.equals(name)) {
                    return r.store.topicView(t, me);
                }
            }
            Topic t = new Topic();
            t.id = r.store.newId();
            t.name = name;
            t.uid = me;
            t.time = Store.now();
            r.store.topics.put(t.id, t);
            return r.store.topicView(t, me);
        });
        s.route("v1/feed/topic/search", r -> {
            String kw = r.str("name");
            List<Object> found = new ArrayList<>();
            for (Topic t : r.store.topics.values()) {
                if (t.name.contains(kw)) {
                    found.add(r.store.topicView(t, r.uidOrNull()));
                }
            }
            Map<String, Object> page = r.page(found);
            List<?> part = (List<?>) page.get("list");
            page.put("list", part.isEmpty() ? new ArrayList<>() : java.util.Collections.singletonList(
                    java.util.Collections.singletonMap("话题", part)));
            return page;
        });
        s.route("v1/feed/topic/detail", FeedApi::topicDetail);
        s.route("v1/community/topic/detail", FeedApi::topicDetail);
        s.route("v1/feed/topic/feedList", r -> topicFeeds(r, false));
        s.route("v1/community/topic/feedList", r -> topicFeeds(r, true));
        s.route("v1/community/topic/communityList", r -> {
            Topic t = topic(r);
            List<Object> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Feed f : r.store.feedList(r.uidOrNull(), f -> f.communityId != null && f.topicIds.contains(t.id))) {
                if (!seen.contains(f.communityId)) {
                    seen.add(f.communityId);
                    list.add(r.store.communityView(r.store.communities.get(f.communityId), r.uidOrNull()));
                }
            }
            return r.page(list);
        });
        s.route("v1/feed/topic/subscribe", r -> {
            topic(r).subscribers.put(r.uid(), Store.now());
            return null;
        });
        s.route("v1/feed/topic/unsubscribe", r -> {
            topic(r).subscribers.remove(r.uid());
            return null;
        });
        s.route("v1/feed/topic/subscribeList", r -> {
            String me = r.uid();
            List<Object> list = new ArrayList<>();
            for (Topic t : r.store.topics.values()) {
                if (t.subscribers.containsKey(me)) {
                    list.add(r.store.topicView(t, me));
                }
            }
            return r.page(list);
        });
        s.route("v1/feed/topic/userList", r -> {
            Topic t = topic(r);
            List<String> uids = new ArrayList<>(t.subscribers.keySet());
            java.util.Collections.reverse(uids);
            Map<String, Object> page = r.page(uids);
            @SuppressWarnings("unchecked")
            List<String> part = (List<String>) page.get("list");
            page.put("list", r.store.userViews(part, r.uidOrNull()));
            return page;
        });
        s.route("v1/feed/topic/activityTopicIdList", r -> AccountApi.listOf(new ArrayList<>()));
        s.route("v1/feed/label/create", r -> {
            String me = r.uid();
            String name = r.need("name").trim();
            for (Label l : r.store.labels.values()) {
                if (l.name.equals(name)) {
                    return labelView(l);
                }
            }
            Label l = new Label();
            l.id = r.store.newId();
            l.name = name;
            l.uid = me;
            l.time = Store.now();
            r.store.labels.put(l.id, l);
            return labelView(l);
        });
        s.route("v1/feed/label/search", r -> {
            String kw = r.str("name");
            List<Object> found = new ArrayList<>();
            for (Label l : r.store.labels.values()) {
                if (l.name.contains(kw)) {
                    found.add(labelView(l));
                }
            }
            // a word that names no tag: one entry without an id (the app's user-created row) to make it
            String group = "标签";
            if (found.isEmpty() && !kw.trim().isEmpty()) {
                Map<String, Object> create = new LinkedHashMap<>();
                create.put("name", kw.trim());
                create.put("type", 3);
                found.add(create);
                group = "创建标签";
            }
            Map<String, Object> page = r.page(found);
            List<?> part = (List<?>) page.get("list");
            page.put("list", part.isEmpty() ? new ArrayList<>() : java.util.Collections.singletonList(
                    java.util.Collections.singletonMap(group, part)));
            return page;
        });
        // a brand's page: the brand itself, and as its series the goods tags put on the same photos
        s.route("v1/feed/label/detail", r -> {
            Label l = r.store.labels.get(r.need("id"));
            if (l == null) {
                throw Req.notFound("标签");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            Map<String, Object> brand = labelView(l);
            brand.put("icon", "");
            brand.put("desc", "");
            m.put("brandInfo", java.util.Collections.singletonList(brand));
            m.put("seriesInfo", series(r, l.id));
            m.put("feedNum", labelFeeds(r, l.id).size());
            return m;
        });
        s.route("v1/feed/label/feedList", r -> feedPage(r, labelFeeds(r, r.need("id"))));
        s.route("v1/feed/label/seriesList", r -> r.page(series(r, r.need("id"))));
    }

    /** Goods tags (type 2) that share a photo with the tag id, once each, as the photos carry them. */
    private static List<Object> series(Req r, String id) {
        List<Object> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Feed f : labelFeeds(r, id)) {
            for (JsonElement e : f.images) {
                if (!e.isJsonObject() || !e.getAsJsonObject().has("label") || !e.getAsJsonObject().get("label").isJsonArray()) {
                    continue;
                }
                List<JsonElement> labels = new ArrayList<>();
                e.getAsJsonObject().getAsJsonArray("label").forEach(labels::add);
                if (labels.stream().noneMatch(l -> id.equals(str(l, "id")))) {
                    continue;
                }
                for (JsonElement l : labels) {
                    String lid = str(l, "id");
                    if ("2".equals(str(l, "type")) && !id.equals(lid) && !seen.contains(lid)) {
                        seen.add(lid);
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", lid);
                        m.put("name", str(l, "name"));
                        m.put("type", 2);
                        m.put("icon", "");
                        out.add(m);
                    }
                }
            }
        }
        return out;
    }

    private static Map<String, Object> labelView(Label l) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", l.id);
        m.put("name", l.name);
        m.put("type", 1);
        return m;
    }

    /** Notes whose media carry the tag id in their "label" lists. */
    private static List<Feed> labelFeeds(Req r, String id) {
        Predicate<Feed> has = f -> {
            for (JsonElement e : f.images) {
                if (e.isJsonObject() && e.getAsJsonObject().has("label") && e.getAsJsonObject().get("label").isJsonArray()) {
                    for (JsonElement l : e.getAsJsonObject().getAsJsonArray("label")) {
                        if (id.equals(str(l, "id"))) {
                            return true;
                        }
                    }
                }
            }
            return false;
        };
        return r.store.feedList(r.uidOrNull(), f -> f.isPrivate == 0 && has.test(f));
    }

    private static Topic topic(Req r) {
        Topic t = r.store.topics.get(r.need("id"));
        if (t == null) {
            throw Req.notFound("话题");
        }
        return t;
    }

    private static Object topicDetail(Req r) {
        Topic t = topic(r);
        String me = r.uidOrNull();
        List<String> authors = new ArrayList<>();
        List<Object> communities = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Feed f : r.store.feedList(me, f -> f.topicIds.contains(t.id))) {
            if (!authors.contains(f.uid) && f.anonymous == 0) {
                authors.add(f.uid);
            }
            if (f.communityId != null && !seen.contains(f.communityId)) {
                seen.add(f.communityId);
                communities.add(r.store.communityView(r.store.communities.get(f.communityId), me));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("topic", r.store.topicView(t, me));
        m.put("desc", t.desc);
        m.put("uploadUser", r.store.userViews(authors.subList(0, Math.min(5, authors.size())), me));
        m.put("uploadUserCount", authors.size());
        m.put("uploadCommunity", communities);
        m.put("uploadCommunityCount", communities.size());
        return m;
    }

    private static Object topicFeeds(Req r, boolean community) {
        Topic t = topic(r);
        String cid = r.str("communityId");
        List<Feed> list = r.store.feedList(r.uidOrNull(), f -> f.topicIds.contains(t.id) && (f.communityId != null) == community
                && f.isPrivate == 0 && (cid.isEmpty() || cid.equals(f.communityId)));
        return byLikesWhenHot(r, list);
    }
}
