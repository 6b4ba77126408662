// Stand-in for the app's API server: the in-memory data (accounts, notes, relations, rooms, ...) and the JSON views of it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

/**
 * All state of the stand-in, guarded by the Store's own monitor (the server runs each handler in
 * {@code synchronized (store)}). Views turn records into maps whose keys are the app's entity
 * field names.
 */
public class Store {

    // ---- records ----

    public static class User {
        public String uid, mobile, countryCode, password, nickName, gender = "", avatar = "", birthday = "";
        public String introduction = "", background = "", regCity = "", grade = "", deviceId = "";
        public JsonElement schoolAddrInfo;
        public long entranceTime, regTime;
        public Map<String, Integer> settings = new LinkedHashMap<>();
        public int idAuthPass;
        public String idName, idNumber, aliUserId, aliNickname, adoPassword, invitationCode;
        public boolean adolescent;
        public long balance;
        public int points;
        public List<String> interests = new ArrayList<>();
        public String wxCode, qqCode, wbCode;
    }

    public static class Feed {
        public String feedId, uid, title = "", desc = "", contentType = "note", communityId;
        public long time;
        public JsonArray images = new JsonArray(), voiceDesc = new JsonArray();
        public JsonElement addressInfo, moodInfo;
        public List<String> topicIds = new ArrayList<>();
        public int isPrivate, isMoodFeed, anonymous;
        public String roomStudyText;
    }

    public static class Comment {
        public String cid, feedId, uid, content = "", parentCid, beReplyCid, beReplyUid;
        public JsonArray images = new JsonArray();
        public long time;
        public Set<String> likes = new HashSet<>();
    }

    public static class Topic {
        public String id, name, uid, icon = "", desc = "";
        public long time;
        public boolean community;
        public LinkedHashMap<String, Long> subscribers = new LinkedHashMap<>();
    }

    public static class Label {
        public String id, name, uid, parentId;
        public long time;
    }

    public static class Notice {
        public String nid, uid, fromUid, content, comment = "", picture = "", feedId;
        public int type;
        public long time;
        public boolean read;
    }

    public static class Community {
        public String id, name, icon = "", introduction = "", desc = "", ownerUid, background = "", notice = "";
        public String joinQuestion = "", city = "", category = "";
        public boolean isPrivate;
        public long time;
        public LinkedHashMap<String, Long> members = new LinkedHashMap<>();
        public Set<String> admins = new HashSet<>();
        public List<Map<String, Object>> applies = new ArrayList<>();
        public List<Map<String, Object>> records = new ArrayList<>();
        public Set<String> goodFeeds = new HashSet<>();
        public Set<String> violationFeeds = new HashSet<>();
        public List<String> topics = new ArrayList<>(); // the navigation bar's topics, set by an admin
    }

    public static class Discord {
        public String discordId, title, desc = "", avatar = "", creator;
        public int joinType, state;
        public long time;
        public LinkedHashMap<String, DiscordMember> members = new LinkedHashMap<>();
        public List<Group> groups = new ArrayList<>();
        public Set<String> firstImSent = new HashSet<>();
    }

    public static class DiscordMember {
        public String uid;
        public int role; // 1 creator, 2 admin, 3 member
        public long joinTime, muteUntil;
        public int notifySetting;
    }

    public static class Group {
        public String groupId, groupName;
        public List<Channel> channels = new ArrayList<>();
    }

    public static class Channel {
        public String channelId, channelName, icon = "";
    }

    public static class Room {
        public String roomId, uid, name, introduction = "";
        public int viewPermissions;
        public long time;
        public boolean closed;
        public LinkedHashMap<String, RoomMember> members = new LinkedHashMap<>();
        public Set<String> kicked = new HashSet<>();
    }

    public static class RoomMember {
        public String uid, tid;
        public long joinTime, lastBeat, studyStart;
        public boolean studying, rest, cameraMute;
    }

    public static class StudyRecord {
        public String uid, tid, source, roomId;
        public long start, seconds;
        public boolean finish;
    }

    public static class Target {
        public String tid, uid, name, iconId, icon, bgColor;
        public long time;
    }

    public static class PaperBall {
        public String id, uid, parentLabelId, prologue = "";
        public List<String> childLabelIds = new ArrayList<>();
        public int expirationDays, matchGender, matchAge;
        public long time, expirationTime;
        public boolean removed;
        public LinkedHashMap<String, Long> chats = new LinkedHashMap<>();
        public Set<String> followEachOther = new HashSet<>();
        public Set<String> ended = new HashSet<>();
    }

    public static class Upload {
        public String guid, uid, type, ext = "", filename = "";
        public long length;
        public java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        public boolean finished;
        public String uploadId;
        public Map<Integer, byte[]> parts = new HashMap<>();
    }

    public static class Plan {
        public String id, uid, peerUid, name;
        public int specificTime, repeatType;
        public List<Long> selectDays = new ArrayList<>();
        public long time;
        public Map<String, Set<Long>> done = new HashMap<>(); // uid -> day starts completed
    }

    public static class ImMessage {
        public long seq, time;
        public String id, from, to;
        public int chatType;
        public Map<String, String> fields = new LinkedHashMap<>();
    }

    // ---- state ----

    public String origin = "";
    private final AtomicLong ids = new AtomicLong(10000);
    /** Users count on their own, four digits, as the invite step takes the uid as a four-box code. */
    private final AtomicLong uids = new AtomicLong(1000);

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> sessions = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Feed> feeds = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    /** "uid|feedId" -> time. */
    public final LinkedHashMap<String, Long> likes = new LinkedHashMap<>(), marks = new LinkedHashMap<>();
    /** uid -> (followed uid -> time). */
    public final Map<String, LinkedHashMap<String, Long>> follows = new HashMap<>(), blacks = new HashMap<>();
    public final Map<String, Topic> topics = new LinkedHashMap<>();
    public final Map<String, Label> labels = new LinkedHashMap<>();
    public final List<Notice> notices = new ArrayList<>();
    public final Map<String, Community> communities = new LinkedHashMap<>();
    public final Map<String, Discord> discords = new LinkedHashMap<>();
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    public final List<StudyRecord> studyRecords = new ArrayList<>();
    public final Map<String, Target> targets = new LinkedHashMap<>();
    /** Users who have been given the starting focus targets. */
    public final java.util.Set<String> targetsSeeded = new java.util.HashSet<>();
    public final Map<String, Long> tomatoStarts = new HashMap<>();
    public final Map<String, PaperBall> balls = new LinkedHashMap<>();
    public final Map<String, Label> ballLabels = new LinkedHashMap<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    public final List<Map<String, Object>> walletRecords = new ArrayList<>();
    public final List<Map<String, Object>> pointRecords = new ArrayList<>();
    public final Set<String> claimedTasks = new HashSet<>();
    public final List<Map<String, Object>> wishes = new ArrayList<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final List<Map<String, Object>> emos = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> shares = new ArrayList<>();
    public final List<Map<String, Object>> profileShares = new ArrayList<>(); // profile share cards (album of notes)
    public final Map<String, Plan> plans = new LinkedHashMap<>();
    public final List<ImMessage> messages = new ArrayList<>();
    public final Map<String, Long> followFrameSeen = new HashMap<>();
    /** keyword -> how often it was searched (any v1/search/ path), for the hot words. */
    public final Map<String, Integer> searchWords = new LinkedHashMap<>();
    /** Operators' posts to the activity assistant by type ("activity", "weekly"), newest first. */
    public final Map<String, List<Map<String, Object>>> assistantPosts = new HashMap<>();
    /** "uid/type" -> how many of that type's posts the user had when last reading the list. */
    public final Map<String, Integer> assistantSeen = new HashMap<>();
    /** uid -> mobile numbers from the uploaded address book. */
    public final Map<String, List<String>> contacts = new HashMap<>();
    /** Push notifications waiting for their device, by push alias (the uid). */
    public final Map<String, List<Map<String, Object>>> pushes = new HashMap<>();

    public String newId() {
        return Long.toString(ids.incrementAndGet());
    }

    public String newUid() {
        return Long.toString(uids.incrementAndGet());
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String phoneKey(String countryCode, String mobile) {
        String cc = countryCode == null || countryCode.isEmpty() ? "86" : countryCode.replace("+", "");
        return cc + "-" + mobile;
    }

    public static final TimeZone ZONE = TimeZone.getDefault();

    /** Start of the local day containing the unix second t. */
    public static long dayStart(long t) {
        Calendar c = Calendar.getInstance(ZONE);
        c.setTimeInMillis(t * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** A media URL on the stand-in's CDN for a stored guid (full URLs pass through). */
    public String cdn(String guid) {
        if (guid == null || guid.isEmpty() || guid.startsWith("http")) {
            return guid;
        }
        Upload up = uploads.get(guid);
        String bucket = up == null || "feed".equals(up.type) ? "genzimage" : "genz" + up.type;
        return origin + "/cdn/" + bucket + "/" + guid;
    }

    // ---- relations ----

    public boolean isFollowing(String uid, String target) {
        LinkedHashMap<String, Long> m = follows.get(uid);
        return m != null && m.containsKey(target);
    }

    public boolean isBlack(String uid, String target) {
        LinkedHashMap<String, Long> m = blacks.get(uid);
        return m != null && m.containsKey(target);
    }

    public LinkedHashMap<String, Long> followsOf(String uid) {
        return follows.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    public List<String> fansOf(String uid) {
        List<Map.Entry<String, Long>> list = new ArrayList<>();
        for (Map.Entry<String, LinkedHashMap<String, Long>> e : follows.entrySet()) {
            Long t = e.getValue().get(uid);
            if (t != null) {
                list.add(Map.entry(e.getKey(), t));
            }
        }
        list.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : list) {
            out.add(e.getKey());
        }
        return out;
    }

    /** 1 followed, 2 followed by them, 3 friends, 4 none, 5 self. */
    public int relation(String viewer, String uid) {
        if (viewer == null) {
            return 4;
        }
        if (viewer.equals(uid)) {
            return 5;
        }
        boolean a = isFollowing(viewer, uid), b = isFollowing(uid, viewer);
        return a && b ? 3 : a ? 1 : b ? 2 : 4;
    }

    public void notice(String to, String from, int type, String content, String comment, Feed feed) {
        if (to == null || to.equals(from)) {
            return;
        }
        Notice n = new Notice();
        n.nid = newId();
        n.uid = to;
        n.fromUid = from;
        n.type = type;
        n.content = content;
        n.comment = comment == null ? "" : comment;
        n.time = now();
        if (feed != null) {
            n.feedId = feed.feedId;
            n.picture = cdn(firstGuid(feed));
        }
        notices.add(n);
        PushApi.push(this, n);
    }

    public static String firstGuid(Feed f) {
        if (f == null || f.images.size() == 0) {
            return "";
        }
        JsonElement e = f.images.get(0);
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            return o.has("guid") ? o.get("guid").getAsString() : "";
        }
        return e.getAsString();
    }

    // ---- feeds ----

    public boolean canSee(String viewer, Feed f) {
        if (f == null) {
            return false;
        }
        if (f.isPrivate == 1 && !f.uid.equals(viewer)) {
            return false;
        }
        return viewer == null || !isBlack(f.uid, viewer);
    }

    /** Feeds newest first that pass the filter and the viewer may see. */
    public List<Feed> feedList(String viewer, java.util.function.Predicate<Feed> filter) {
        List<Feed> out = new ArrayList<>();
        for (Feed f : feeds.values()) {
            if (canSee(viewer, f) && filter.test(f)) {
                out.add(f);
            }
        }
        out.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : Long.compare(Long.parseLong(b.feedId), Long.parseLong(a.feedId)));
        return out;
    }

    public int count(Map<String, Long> acts, String suffix) {
        int n = 0;
        for (String k : acts.keySet()) {
            if (k.endsWith("|" + suffix)) {
                n++;
            }
        }
        return n;
    }

    public List<Map<String, Object>> feedViews(List<Feed> list, String viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Feed f : list) {
            out.add(feedView(f, viewer));
        }
        return out;
    }

    /** ItemCommonFeedEntity. */
    public Map<String, Object> feedView(Feed f, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("feedid", f.feedId);
        m.put("time", f.time);
        m.put("title", f.title);
        m.put("desc", f.desc);
        m.put("images", f.images);
        m.put("voiceDesc", f.voiceDesc);
        Map<String, Object> author = userView(users.get(f.uid), viewer);
        if (f.anonymous == 1 && !f.uid.equals(viewer)) {
            author.put("nickName", "匿名用户");
            author.put("avatar", "");
        }
        m.put("userInfo", author);
        m.put("isLike", viewer != null && likes.containsKey(viewer + "|" + f.feedId));
        m.put("isMark", viewer != null && marks.containsKey(viewer + "|" + f.feedId));
        m.put("likeNum", count(likes, f.feedId));
        m.put("markNum", count(marks, f.feedId));
        int commentNum = 0;
        List<Map<String, Object>> outside = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.feedId.equals(f.feedId)) {
                commentNum++;
                if (c.parentCid == null && outside.size() < 2) {
                    Map<String, Object> oc = new LinkedHashMap<>();
                    oc.put("cid", c.cid);
                    oc.put("feedId", c.feedId);
                    oc.put("content", c.content);
                    oc.put("author", authorView(c.uid));
                    outside.add(oc);
                }
            }
        }
        m.put("commentNum", commentNum);
        m.put("comments", outside);
        if (f.addressInfo != null) {
            m.put("addressInfo", f.addressInfo);
        }
        m.put("isPrivate", f.isPrivate);
        m.put("underReview", false);
        List<Map<String, Object>> tops = new ArrayList<>();
        for (String id : f.topicIds) {
            Topic t = topics.get(id);
            if (t != null) {
                tops.add(topicView(t, viewer));
            }
        }
        m.put("topic", tops);
        m.put("contentType", f.contentType);
        if (f.communityId != null) {
            Community c = communities.get(f.communityId);
            if (c != null) {
                Map<String, Object> info = communityView(c, viewer);
                info.put("showText", f.desc); // a post's community block carries the post's text, not the member count
                info.put("communitySelected", c.goodFeeds.contains(f.feedId) ? 1 : c.violationFeeds.contains(f.feedId) ? 2 : 0);
                m.put("communityInfo", info);
            }
        }
        m.put("canEdit", f.uid.equals(viewer));
        User u = users.get(f.uid);
        m.put("allowOtherDownloadPicture", u == null || setting(u, "allowOtherDownloadPicture") == 1);
        m.put("downloadPictureAddWatermark", u != null && setting(u, "downloadPictureAddWatermark") == 1);
        if (f.moodInfo != null) {
            m.put("moodInfo", f.moodInfo);
        }
        m.put("isMoodFeed", f.isMoodFeed);
        m.put("type", f.isMoodFeed == 1 ? 2 : 1);
        return m;
    }

    public Map<String, Object> topicView(Topic t, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("name", t.name);
        m.put("icon", t.icon);
        m.put("desc", t.desc);
        m.put("introduction", t.desc);
        m.put("uid", t.uid);
        m.put("isSub", viewer != null && t.subscribers.containsKey(viewer));
        return m;
    }

    // ---- users ----

    public static final String[] SETTING_KEYS = {"privacyAddressBookRec", "privacyFollowComment", "privacyFollowAt",
            "privacyHiddenSameCity", "privacyHiddenMark", "privacyClosePersonalizedRecommend", "notifyLikeMark",
            "notifyComment", "notifyFollow", "notifyAt", "notifyIm", "notifyFollowUpdate", "notifyRecommend",
            "videoPlayOnWifi", "videoNotAllowDownload", "privacyHiddenCommunity", "allowOtherDownloadPicture",
            "downloadPictureAddWatermark", "beInterestedPaperBallNotify"};

    /** A user's switch; notify* and allowOtherDownloadPicture default to on, the rest to off. */
    public int setting(User u, String key) {
        Integer v = u.settings.get(key);
        if (v != null) {
            return v;
        }
        return key.startsWith("notify") || key.equals("allowOtherDownloadPicture")
                || key.equals("beInterestedPaperBallNotify") ? 1 : 0;
    }

    public Map<String, Object> authorView(String uid) {
        User u = users.get(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("nickName", u == null ? "" : u.nickName);
        m.put("avatar", u == null ? "" : u.avatar);
        return m;
    }

    public List<Map<String, Object>> userViews(List<String> uids, String viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String uid : uids) {
            User u = users.get(uid);
            if (u != null) {
                out.add(userView(u, viewer));
            }
        }
        return out;
    }

    /** SimpleUserInfo as seen by viewer (relation, black flags, mobile only for oneself). */
    public Map<String, Object> userView(User u, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (u == null) {
            return m;
        }
        m.put("uid", u.uid);
        m.put("nickName", u.nickName);
        m.put("avatar", u.avatar);
        m.put("gender", u.gender);
        m.put("birthday", u.birthday);
        m.put("introduction", u.introduction);
        m.put("desc", u.introduction);
        m.put("background", u.background);
        m.put("regCity", u.regCity);
        m.put("grade", u.grade);
        if (u.schoolAddrInfo != null) {
            m.put("schoolAddrInfo", u.schoolAddrInfo);
        }
        m.put("entranceTime", u.entranceTime);
        int feedNum = 0, liked = 0;
        for (Feed f : feeds.values()) {
            if (f.uid.equals(u.uid) && (f.isPrivate == 0 || u.uid.equals(viewer))) {
                feedNum++;
            }
            if (f.uid.equals(u.uid)) {
                liked += count(likes, f.feedId) + count(marks, f.feedId);
            }
        }
        m.put("feedNum", feedNum);
        m.put("likeMarkNum", liked);
        m.put("fansNum", fansOf(u.uid).size());
        m.put("followNum", followsOf(u.uid).size());
        m.put("relation", relation(viewer, u.uid));
        m.put("isBlack", viewer != null && isBlack(viewer, u.uid));
        m.put("beBlack", viewer != null && isBlack(u.uid, viewer));
        m.put("hiddenMarkList", setting(u, "privacyHiddenMark") == 1);
        m.put("hiddenCommunityList", setting(u, "privacyHiddenCommunity") == 1);
        Map<String, Object> lastEmo = null;
        for (Map<String, Object> e : emos) {
            if (u.uid.equals(e.get("uid"))) {
                lastEmo = e;
            }
        }
        if (lastEmo != null) {
            m.put("lastEmo", lastEmo);
        }
        if (u.uid.equals(viewer)) {
            m.put("mobile", u.mobile);
        }
        m.put("register", true);
        m.put("status", 0);
        m.put("isBand", false); // banned: no API bans an account
        long study = 0;
        for (StudyRecord r : studyRecords) {
            if (r.uid.equals(u.uid)) {
                study += r.seconds;
            }
        }
        m.put("studyDuration", study);
        m.put("userHaveStudyLog", study > 0);
        RoomMember rm = currentRoomMember(u.uid);
        if (rm != null) {
            m.put("userRest", rm.rest);
            if (rm.tid != null && targets.get(rm.tid) != null) {
                m.put("targetInfo", targetView(targets.get(rm.tid)));
            }
        }
        return m;
    }

    // ---- communities ----

    public Map<String, Object> communityView(Community c, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("name", c.name);
        m.put("icon", c.icon);
        m.put("introduction", c.introduction);
        m.put("desc", c.desc);
        m.put("isPrivate", c.isPrivate);
        m.put("notice", c.notice);
        m.put("background", cdn(c.background));
        m.put("joinQuestion", c.joinQuestion);
        boolean member = viewer != null && c.members.containsKey(viewer);
        // the app's join states: 0 can join, 1 joined, 2 joined as an administrator, 3 application under review
        boolean pendingApply = false;
        for (Map<String, Object> a : c.applies) {
            pendingApply |= viewer != null && viewer.equals(a.get("uid")) && Integer.valueOf(0).equals(a.get("status"));
        }
        m.put("joinStatus", member && c.admins.contains(viewer) ? 2 : member ? 1 : pendingApply ? 3 : 0);
        m.put("circleMaster", viewer != null && viewer.equals(c.ownerUid));
        List<Map<String, Object>> admins = new ArrayList<>();
        for (String a : c.admins) {
            Map<String, Object> am = new LinkedHashMap<>();
            am.put("uid", a);
            User u = users.get(a);
            am.put("avatar", u == null ? "" : u.avatar);
            admins.add(am);
        }
        m.put("administrators", admins);
        int pending = 0;
        for (Map<String, Object> a : c.applies) {
            if (Integer.valueOf(0).equals(a.get("status"))) {
                pending++;
            }
        }
        m.put("joinApplicationCountText", pending == 0 ? "" : String.valueOf(pending));
        m.put("showText", c.members.size() + "人");
        // the page's tabs: three fixed entries (every post newest first, by likes, the featured ones),
        // then the topics an admin put in the navigation bar's slots (from index 3 on)
        List<Map<String, Object>> bar = new ArrayList<>();
        for (String[] e : new String[][] {{"new", "最新"}, {"hot", "最热"}, {"good", "精选"}}) {
            Map<String, Object> tab = new LinkedHashMap<>();
            tab.put("id", e[0]);
            tab.put("name", e[1]);
            bar.add(tab);
        }
        for (String id : c.topics) {
            Topic t = topics.get(id);
            if (t != null) {
                bar.add(topicView(t, viewer));
            }
        }
        m.put("navigationBar", bar);
        return m;
    }

    // ---- study ----

    public RoomMember currentRoomMember(String uid) {
        for (Room r : rooms.values()) {
            if (!r.closed && r.members.containsKey(uid)) {
                return r.members.get(uid);
            }
        }
        return null;
    }

    public Room currentRoom(String uid) {
        for (Room r : rooms.values()) {
            if (!r.closed && r.members.containsKey(uid)) {
                return r;
            }
        }
        return null;
    }

    public Map<String, Object> targetView(Target t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tid", t.tid);
        m.put("name", t.name);
        m.put("icon", t.icon);
        m.put("bgColor", t.bgColor);
        m.put("canRemove", true);
        return m;
    }

    // ---- IM relay ----

    /** Stores a message with the next sequence number and server time, and wakes pollers. */
    public ImMessage addMessage(String from, String to, int chatType, Map<String, String> fields) {
        ImMessage msg = new ImMessage();
        msg.seq = messages.size() + 1;
        msg.time = System.currentTimeMillis();
        msg.id = fields.containsKey("id") && !fields.get("id").isEmpty() ? fields.get("id") : "srv" + newId();
        msg.from = from;
        msg.to = to;
        msg.chatType = chatType;
        msg.fields.putAll(fields);
        messages.add(msg);
        notifyAll();
        return msg;
    }

    /** A server-originated custom message (study-room, paper-ball, discord events). */
    public void customMessage(String from, String to, int chatType, int arg1, String data) {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("messageType", "1");
        f.put("arg1", String.valueOf(arg1));
        f.put("data", data == null ? "" : data);
        addMessage(from, to, chatType, f);
    }

    /** Members of a group chat id: a study room, a discord channel or a discord. */
    public Set<String> groupMembers(String groupId) {
        Set<String> out = new HashSet<>();
        Room r = rooms.get(groupId);
        if (r != null) {
            out.addAll(r.members.keySet());
        }
        for (Discord d : discords.values()) {
            if (d.discordId.equals(groupId)) {
                out.addAll(d.members.keySet());
            }
            for (Group g : d.groups) {
                for (Channel c : g.channels) {
                    if (c.channelId.equals(groupId)) {
                        out.addAll(d.members.keySet());
                    }
                }
            }
        }
        return out;
    }
}
