// Stand-in for the app's API server: study rooms (create/join/leave/members/heartbeat), tomato timer records, targets, study statistics and rankings.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Store.Room;
import backend.Store.RoomMember;
import backend.Store.StudyRecord;
import backend.Store.Target;

/**
 * Study time is recorded in segments: a segment opens at startStudy (or at the end of a rest or a
 * target change) and is stored when the user rests, changes target, ends, leaves, is kicked or
 * misses heartbeats for {@value #BEAT_TIMEOUT} s. Tomato runs are stored by valmeto/use/commit.
 * Room events go to the room as IM custom messages (chatType 2): 2010 kicked, 2011 rest,
 * 2013 leave, 2014 camera mute, 2015 room info, 2016 enter, 2017 target changed.
 */
final class StudyApi {

    static final int BEAT_TIMEOUT = 90;
    static final int ROOM_LIMIT = 16;

    private StudyApi() {
    }

    static void register(BackendServer s) {
        s.route("v1/studyroom/square/roomList", r -> {
            String me = r.uid();
            prune(r);
            List<Object> list = new ArrayList<>();
            List<Room> rooms = new ArrayList<>(r.store.rooms.values());
            Collections.reverse(rooms);
            int type = r.integer("type", 0);
            for (Room room : rooms) {
                boolean visible = room.viewPermissions != 1 || room.members.containsKey(me) || me.equals(room.uid);
                // type 1: all, 2: with a free seat, 3: someone studies on camera
                boolean match = type == 2 ? room.members.size() < ROOM_LIMIT : type != 3 || cameraOn(room);
                if (!room.closed && visible && match) {
                    list.add(roomItem(r, room, me));
                }
            }
            return r.page(list);
        });
        s.route("v1/search/studyroom/list", r -> {
            String me = r.uid();
            String kw = r.str("content");
            List<Object> list = new ArrayList<>();
            for (Room room : r.store.rooms.values()) {
                if (!room.closed && room.viewPermissions != 1 && (room.name.contains(kw) || room.roomId.equals(kw))) {
                    list.add(roomItem(r, room, me));
                }
            }
            return r.page(list);
        });
        s.route("v1/studyroom/square/studyInfo", StudyApi::studyInfo);
        s.route("v1/studyroom/square/randOneRoom", r -> {
            String me = r.uid();
            prune(r);
            Room best = null;
            for (Room room : r.store.rooms.values()) {
                if (!room.closed && room.viewPermissions != 1 && room.members.size() < ROOM_LIMIT && !room.kicked.contains(me)
                        && (best == null || room.members.size() > best.members.size())) {
                    best = room;
                }
            }
            if (best == null) {
                throw Req.fail("暂时没有可加入的自习室，去创建一个吧");
            }
            return Collections.singletonMap("roomId", best.roomId);
        });
        s.route("v1/studyroom/action/create", r -> {
            String me = r.uid();
            String name = r.need("name");
            Room room = new Room();
            room.roomId = r.store.newId();
            room.uid = me;
            room.name = name;
            room.introduction = r.str("introduction");
            room.viewPermissions = r.integer("viewPermissions", 0);
            room.time = Store.now();
            r.store.rooms.put(room.roomId, room);
            return roomInfo(r, room);
        });
        s.route("v1/studyroom/action/roomInfo", r -> {
            prune(r);
            return roomInfo(r, room(r));
        });
        s.route("v1/studyroom/action/modifyRoom", r -> {
            Room room = ownRoom(r);
            for (Map.Entry<String, Object> e : r.jsonMap("params").entrySet()) {
                String v = String.valueOf(e.getValue());
                switch (e.getKey()) {
                    case "name":
                        room.name = v;
                        break;
                    case "introduction":
                        room.introduction = v;
                        break;
                    case "viewPermissions":
                        room.viewPermissions = (int) Double.parseDouble(v);
                        break;
                    default:
                        break;
                }
            }
            Map<String, Object> info = roomInfo(r, room);
            r.store.customMessage(r.uid(), room.roomId, 2, 2015, BackendServer.GSON.toJson(info.get("roomInfo")));
            return info;
        });
        s.route("v1/studyroom/action/checkUserHaveOldRoom", r -> {
            prune(r);
            Room room = r.store.currentRoom(r.uid());
            return Collections.singletonMap("roomId", room == null ? "" : room.roomId);
        });
        s.route("v1/studyroom/action/startStudy", r -> {
            String me = r.uid();
            prune(r);
            Room room = room(r);
            if (room.kicked.contains(me)) {
                throw Req.fail("你已被移出该自习室");
            }
            Room old = r.store.currentRoom(me);
            if (old != null && old != room) {
                leave(r, old, me, 2013);
            }
            RoomMember m = room.members.get(me);
            if (m == null) {
                if (room.members.size() >= ROOM_LIMIT) {
                    throw Req.fail("自习室人数已满");
                }
                m = new RoomMember();
                m.uid = me;
                m.joinTime = Store.now();
                room.members.put(me, m);
                r.store.customMessage(me, room.roomId, 2, 2016, me);
            }
            closeSegment(r, room, m);
            m.tid = r.has("tid") ? r.str("tid") : m.tid;
            m.studying = true;
            m.rest = false;
            m.studyStart = Store.now();
            m.lastBeat = Store.now();
            return roomInfo(r, room);
        });
        s.route("v1/studyroom/action/userRest", r -> {
            Room room = room(r);
            RoomMember m = member(r, room);
            boolean rest = r.integer("type", 1) == 1;
            closeSegment(r, room, m);
            m.rest = rest;
            m.studying = !rest;
            m.studyStart = Store.now();
            r.store.customMessage(m.uid, room.roomId, 2, 2011, m.uid);
            return null;
        });
        s.route("v1/studyroom/action/chooseTarget", r -> {
            String tid = r.need("tid");
            Room room = room(r);
            RoomMember m = member(r, room);
            closeSegment(r, room, m);
            m.tid = tid;
            m.studyStart = Store.now();
            r.store.customMessage(m.uid, room.roomId, 2, 2017, m.uid);
            return SocialApi.users(r, new ArrayList<>(room.members.keySet()));
        });
        s.route("v1/studyroom/action/cameraMute", r -> {
            Room room = room(r);
            RoomMember m = member(r, room);
            // type 2: camera off, 1: camera on
            m.cameraMute = r.integer("type", 1) == 2;
            r.store.customMessage(m.uid, room.roomId, 2, 2014, m.uid);
            return null;
        });
        s.route("v1/studyroom/action/endStudy", r -> {
            Room room = room(r);
            RoomMember m = member(r, room);
            long seconds = closeSegment(r, room, m);
            m.studying = false;
            return String.valueOf(seconds);
        });
        s.route("v1/studyroom/action/signOut", r -> {
            Room room = room(r);
            leave(r, room, r.uid(), 2013);
            return null;
        });
        s.route("v1/studyroom/action/getToken", r -> {
            Room room = room(r);
            String me = r.uid();
            return Collections.singletonMap("agToken", AccountApi.hash(room.roomId + ":" + me + ":" + r.token));
        });
        s.route("v1/studyroom/heartbeat/index", r -> {
            Room room = room(r);
            RoomMember m = member(r, room);
            m.lastBeat = Store.now();
            prune(r);
            return null;
        });
        s.route("v1/studyroom/member/list", r -> {
            prune(r);
            return SocialApi.users(r, new ArrayList<>(room(r).members.keySet()));
        });
        s.route("v1/studyroom/member/kickOut", r -> {
            Room room = ownRoom(r);
            String t = r.need("t_uid");
            if (!room.members.containsKey(t) || t.equals(room.uid)) {
                throw Req.fail("无法移出该用户");
            }
            room.kicked.add(t);
            leave(r, room, t, 2010);
            return SocialApi.users(r, new ArrayList<>(room.members.keySet()));
        });
        s.route("v1/studyroom/member/roomUserInfo", r -> roomUserInfo(r, r.targetUid()));
        s.route("v1/studyroom/member/userSimpleInfo", r -> roomUserInfo(r, r.targetUid()));
        s.route("v1/studyroom/action/communityShareTodayStudyCard", r -> shareCard(r, "room"));
        s.route("v1/tomatoclock/history/shareTodayCard", r -> shareCard(r, "tomato"));
        s.route("v1/studyroom/history/timeFormShareCard", r -> shareCard(r, null));
        s.route("v1/studyroom/history/records", StudyApi::records);
        s.route("v1/studyroom/history/timeForm", StudyApi::timeForm);
        s.route("v1/studyroom/history/studyCalendar", StudyApi::calendar);
        s.route("v1/studyroom/history/rankingList", r -> ranking(r, "room"));
        s.route("v1/tomatoclock/history/rankingListByTime", r -> ranking(r, "tomato"));
        s.route("v1/studyroom/history/rankingTop3User", r -> top3(r, "room"));
        s.route("v1/tomatoclock/history/rankingTop3UserByTime", r -> top3(r, "tomato"));
        s.route("v1/tomatoclock/history/timePieChart", StudyApi::pieChart);
        s.route("v1/tomatoclock/history/studyTimeDistribution", r -> {
            String me = r.uid();
            long room = 0, tomato = 0;
            int finished = 0;
            for (StudyRecord rec : records(r, me, null, 0)) {
                if (rec.source.equals("room")) {
                    room += rec.seconds;
                } else {
                    tomato += rec.seconds;
                    finished += rec.finish ? 1 : 0;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("roomStudySecond", room);
            m.put("tomatoStudySecond", tomato);
            m.put("tomatoFinishCount", finished);
            return m;
        });
        s.route("v1/tomatoclock/target/iconList", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] icon : ICONS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("iconId", icon[0]);
                m.put("icon", icon[1]);
                m.put("bgColor", icon[2]);
                list.add(m);
            }
            return AccountApi.listOf(list);
        });
        s.route("v1/valmeto/target/list", r -> {
            String me = r.uid();
            seedTargets(r, me);
            List<Object> list = new ArrayList<>();
            for (Target t : r.store.targets.values()) {
                if (t.uid.equals(me)) {
                    list.add(r.store.targetView(t));
                }
            }
            return AccountApi.listOf(list);
        });
        s.route("v1/valmeto/target/add", r -> {
            String me = r.uid();
            seedTargets(r, me);
            String name = r.need("name");
            for (Target t : r.store.targets.values()) {
                if (t.uid.equals(me) && t.name.equals(name)) {
                    throw Req.fail("目标已存在");
                }
            }
            return r.store.targetView(addTarget(r, me, name, r.str("iconId")));
        });
        s.route("v1/valmeto/target/remove", r -> {
            Target t = r.store.targets.get(r.need("tid"));
            if (t == null || !t.uid.equals(r.uid())) {
                throw Req.notFound("目标");
            }
            r.store.targets.remove(t.tid);
            return null;
        });
        s.route("v1/valmeto/use/start", r -> {
            String me = r.uid();
            long now = Store.now();
            r.store.tomatoStarts.put(me, now);
            int finished = 0;
            for (StudyRecord rec : records(r, me, "tomato", Store.dayStart(now))) {
                finished += rec.finish ? 1 : 0;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("serverTime", now);
            m.put("finishNum", finished);
            return m;
        });
        s.route("v1/valmeto/use/commit", r -> {
            String me = r.uid();
            Long known = r.store.tomatoStarts.get(me);
            long started = r.lng("serverTime", known == null ? 0 : known);
            if (started <= 0 || started > Store.now()) {
                throw Req.fail("计时已失效");
            }
            long seconds = r.lng("studySecond", 0);
            if (seconds < 0 || seconds > Store.now() - started + 5) {
                throw Req.fail("学习时长异常");
            }
            r.store.tomatoStarts.remove(me);
            StudyRecord rec = new StudyRecord();
            rec.uid = me;
            rec.source = "tomato";
            rec.tid = r.str("tid");
            rec.start = started;
            rec.seconds = seconds;
            rec.finish = r.integer("isFinish", 0) == 1;
            if (seconds > 0 || rec.finish) {
                r.store.studyRecords.add(rec);
            }
            return null;
        });
    }

    /** Every user starts with a few focus targets (once; deleting them is kept). */
    static final String[][] START_TARGETS = {{"学习", "1"}, {"阅读", "2"}, {"作业", "3"}};

    private static void seedTargets(Req r, String uid) {
        if (r.store.targetsSeeded.add(uid)) {
            for (String[] t : START_TARGETS) {
                addTarget(r, uid, t[0], t[1]);
            }
        }
    }

    private static Target addTarget(Req r, String uid, String name, String iconId) {
        String[] icon = ICONS[0];
        for (String[] i : ICONS) {
            if (i[0].equals(iconId)) {
                icon = i;
            }
        }
        Target t = new Target();
        t.tid = r.store.newId();
        t.uid = uid;
        t.name = name;
        t.iconId = icon[0];
        t.icon = icon[1];
        t.bgColor = icon[2];
        t.time = Store.now();
        r.store.targets.put(t.tid, t);
        return t;
    }

    static final String[][] ICONS = {{"1", "", "#FF8A65"}, {"2", "", "#4FC3F7"}, {"3", "", "#81C784"},
            {"4", "", "#BA68C8"}, {"5", "", "#FFD54F"}, {"6", "", "#90A4AE"}};

    private static Room room(Req r) {
        Room room = r.store.rooms.get(r.need("roomId"));
        if (room == null || room.closed) {
            throw Req.notFound("自习室");
        }
        return room;
    }

    private static Room ownRoom(Req r) {
        Room room = room(r);
        if (!room.uid.equals(r.uid())) {
            throw Req.fail("只有房主可以操作");
        }
        return room;
    }

    private static boolean cameraOn(Room room) {
        for (RoomMember m : room.members.values()) {
            if (m.studying && !m.cameraMute) {
                return true;
            }
        }
        return false;
    }

    private static RoomMember member(Req r, Room room) {
        RoomMember m = room.members.get(r.uid());
        if (m == null) {
            throw Req.fail("你不在该自习室中");
        }
        return m;
    }

    /** Stores the open study segment of m (if any) and returns its length. */
    private static long closeSegment(Req r, Room room, RoomMember m) {
        if (!m.studying || m.rest || m.studyStart == 0) {
            return 0;
        }
        long end = Math.min(Store.now(), m.lastBeat == 0 ? Store.now() : Math.max(m.lastBeat, m.studyStart) + BEAT_TIMEOUT);
        long seconds = Math.max(0, end - m.studyStart);
        if (seconds > 0) {
            StudyRecord rec = new StudyRecord();
            rec.uid = m.uid;
            rec.source = "room";
            rec.roomId = room.roomId;
            rec.tid = m.tid;
            rec.start = m.studyStart;
            rec.seconds = seconds;
            rec.finish = true;
            r.store.studyRecords.add(rec);
        }
        m.studyStart = Store.now();
        return seconds;
    }

    private static void leave(Req r, Room room, String uid, int event) {
        RoomMember m = room.members.get(uid);
        if (m == null) {
            return;
        }
        closeSegment(r, room, m);
        room.members.remove(uid);
        r.store.customMessage(uid, room.roomId, 2, event, uid);
        if (event == 2010) {
            r.store.customMessage(room.uid, uid, 3, event, room.roomId);
        }
    }

    /** Drops members whose last heartbeat is older than the timeout. */
    private static void prune(Req r) {
        long now = Store.now();
        for (Room room : r.store.rooms.values()) {
            for (RoomMember m : new ArrayList<>(room.members.values())) {
                if (m.lastBeat > 0 && now - m.lastBeat > BEAT_TIMEOUT) {
                    leave(r, room, m.uid, 2013);
                }
            }
        }
    }

    private static Map<String, Object> roomInfo(Req r, Room room) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("roomId", room.roomId);
        info.put("uid", room.uid);
        info.put("name", room.name);
        info.put("introduction", room.introduction);
        info.put("time", String.valueOf(room.time));
        info.put("number", room.members.size());
        info.put("viewPermissions", room.viewPermissions);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userList", r.store.userViews(new ArrayList<>(room.members.keySet()), r.uidOrNull()));
        m.put("roomInfo", info);
        m.put("roomId", room.roomId);
        return m;
    }

    private static Map<String, Object> roomItem(Req r, Room room, String me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("roomId", room.roomId);
        m.put("isPrivate", room.viewPermissions == 1);
        m.put("introduction", room.introduction);
        m.put("title", room.name);
        m.put("desc", room.members.size() + "人在学习");
        Store.User owner = r.store.users.get(room.uid);
        m.put("icon", owner == null ? "" : owner.avatar);
        m.put("isManager", me.equals(room.uid));
        m.put("openCamera", cameraOn(room));
        m.put("roomContinuedDuration", Store.now() - room.time);
        m.put("users", r.store.userViews(new ArrayList<>(room.members.keySet()), me));
        return m;
    }

    /** A user's records of one source (null = all) that started at or after from. */
    static List<StudyRecord> records(Req r, String uid, String source, long from) {
        List<StudyRecord> out = new ArrayList<>();
        for (StudyRecord rec : r.store.studyRecords) {
            if (rec.uid.equals(uid) && (source == null || source.equals(rec.source)) && rec.start >= from) {
                out.add(rec);
            }
        }
        return out;
    }

    private static long sum(List<StudyRecord> list) {
        long total = 0;
        for (StudyRecord rec : list) {
            total += rec.seconds;
        }
        return total;
    }

    /** Distinct study days, and the run of consecutive days ending today (or yesterday). */
    private static long[] days(Req r, String uid) {
        java.util.TreeSet<Long> days = new java.util.TreeSet<>();
        for (StudyRecord rec : records(r, uid, null, 0)) {
            days.add(Store.dayStart(rec.start));
        }
        long run = 0;
        long day = Store.dayStart(Store.now());
        if (!days.contains(day)) {
            day = Store.dayStart(day - 43200);
        }
        while (days.contains(day)) {
            run++;
            day = Store.dayStart(day - 43200);
        }
        return new long[]{days.size(), run};
    }

    private static Object studyInfo(Req r) {
        String uid = r.targetUid();
        Store.User u = r.store.users.get(uid);
        if (u == null) {
            throw Req.notFound("用户");
        }
        long[] days = days(r, uid);
        int targets = 0;
        for (Target t : r.store.targets.values()) {
            targets += t.uid.equals(uid) ? 1 : 0;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", r.store.userView(u, r.uidOrNull()));
        m.put("todayStudySecond", sum(records(r, uid, null, Store.dayStart(Store.now()))));
        m.put("totalStudySecond", sum(records(r, uid, null, 0)));
        m.put("totalDay", days[0]);
        m.put("continuityDay", days[1]);
        m.put("targetNum", targets);
        List<Map<String, Object>> rank = rankRows(r, "room", 0);
        int num = 0;
        for (Map<String, Object> row : rank) {
            if (uid.equals(row.get("uid"))) {
                num = (Integer) row.get("rank");
            }
        }
        Map<String, Object> userRank = new LinkedHashMap<>();
        userRank.put("num", num);
        m.put("userRank", userRank);
        m.put("activityBanner", new ArrayList<>());
        return m;
    }

    private static Object roomUserInfo(Req r, String uid) {
        Store.User u = r.store.users.get(uid);
        if (u == null) {
            throw Req.notFound("用户");
        }
        long[] days = days(r, uid);
        long weekAgo = Store.dayStart(Store.now() - 6 * 86400L);
        int feeds = 0;
        for (Store.Feed f : r.store.feeds.values()) {
            feeds += f.uid.equals(uid) && f.isPrivate == 0 ? 1 : 0;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userInfo", r.store.userView(u, r.uidOrNull()));
        m.put("feedNum", String.valueOf(feeds));
        m.put("weekStudySecond", String.valueOf(sum(records(r, uid, null, weekAgo))));
        m.put("continuityDay", String.valueOf(days[1]));
        m.put("totalStudyDay", String.valueOf(days[0]));
        m.put("totalStudySecond", String.valueOf(sum(records(r, uid, null, 0))));
        RoomMember rm = r.store.currentRoomMember(uid);
        long open = rm != null && rm.studying && !rm.rest ? Store.now() - rm.studyStart : 0;
        m.put("studyDuration", sum(records(r, uid, null, Store.dayStart(Store.now()))) + open);
        m.put("userRest", rm != null && rm.rest);
        if (rm != null && rm.tid != null && r.store.targets.get(rm.tid) != null) {
            m.put("targetInfo", r.store.targetView(r.store.targets.get(rm.tid)));
        }
        return m;
    }

    private static Object shareCard(Req r, String source) {
        String me = r.uid();
        long today = Store.dayStart(Store.now());
        long[] days = days(r, me);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", r.store.userView(r.store.users.get(me), me));
        m.put("todayStudySecond", sum(records(r, me, source, today)));
        m.put("totalStudySecond", sum(records(r, me, source, 0)));
        m.put("continuityDay", days[1]);
        m.put("totalDay", days[0]);
        m.put("time", today);
        // today's place in the ranking of the same kind of study ("0": not ranked)
        int rank = 0;
        for (Map<String, Object> row : rankRows(r, source == null ? "room" : source, 1)) {
            if (me.equals(row.get("uid"))) {
                rank = (Integer) row.get("rank");
            }
        }
        m.put("rank", String.valueOf(rank));
        m.put("realRank", String.valueOf(rank));
        Map<String, Integer> finished = new LinkedHashMap<>();
        for (StudyRecord rec : records(r, me, "tomato", today)) {
            Target t = rec.tid == null ? null : r.store.targets.get(rec.tid);
            if (rec.finish) {
                finished.merge(t == null ? "其他" : t.name, 1, Integer::sum);
            }
        }
        List<Object> tomatoes = new ArrayList<>();
        for (Map.Entry<String, Integer> e : finished.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", e.getKey());
            item.put("finishCount", e.getValue());
            tomatoes.add(item);
        }
        m.put("finishTomato", tomatoes);
        // the discord to share the card into: the first of my discords as the discord tab lists them (newest first),
        // else the newest one I can join without an invite (the share joins it first, from no inviter)
        Store.Discord mine = null, open = null;
        for (Store.Discord d : r.store.discords.values()) {
            if (d.members.containsKey(me)) {
                mine = d;
            } else if (d.joinType != 1) {
                open = d;
            }
        }
        if (mine != null || open != null) {
            m.put("discord", CommunityApi.discordView(r, mine != null ? mine : open, me));
        }
        return m;
    }

    private static final String DAY = "yyyy-MM-dd";

    private static Object records(Req r) {
        String uid = r.targetUid();
        Map<Long, Long> byDay = new java.util.TreeMap<>(Collections.reverseOrder());
        for (StudyRecord rec : records(r, uid, null, 0)) {
            byDay.merge(Store.dayStart(rec.start), rec.seconds, Long::sum);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Long, Long> e : byDay.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("time", new SimpleDateFormat(DAY).format(new Date(e.getKey() * 1000)));
            item.put("desc", "学习了" + (e.getValue() / 60) + "分钟");
            list.add(item);
        }
        return r.page(list);
    }

    /** type 1: days, 2: weeks, 3: months; newest period first, paged by start. */
    private static Object timeForm(Req r) {
        String me = r.uid();
        int type = r.integer("type", 1);
        List<StudyRecord> mine = records(r, me, null, 0);
        List<Object> list = new ArrayList<>();
        long end = Store.dayStart(Store.now()) + 86400;
        int start = r.start();
        for (int i = 0; i < start + Req.PAGE; i++) {
            long from = periodStart(end - 1, type);
            if (i >= start) {
                long total = 0;
                for (StudyRecord rec : mine) {
                    if (rec.start >= from && rec.start < end) {
                        total += rec.seconds;
                    }
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("time", new SimpleDateFormat(type == 3 ? "yyyy-MM" : DAY).format(new Date(from * 1000)));
                item.put("studySecond", String.valueOf(total));
                list.add(item);
            }
            end = from;
        }
        long first = Long.MAX_VALUE;
        for (StudyRecord rec : mine) {
            first = Math.min(first, rec.start);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("isRemain", first < end);
        m.put("nextString", String.valueOf(start + Req.PAGE));
        return m;
    }

    private static long periodStart(long t, int type) {
        java.util.Calendar c = java.util.Calendar.getInstance(Store.ZONE);
        c.setTimeInMillis(Store.dayStart(t) * 1000);
        if (type == 2) {
            c.setFirstDayOfWeek(java.util.Calendar.MONDAY);
            c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
            if (c.getTimeInMillis() / 1000 > t) {
                c.add(java.util.Calendar.WEEK_OF_YEAR, -1);
            }
        } else if (type == 3) {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis() / 1000;
    }

    /** The days of the range that hold study, each with its seconds by target (the app marks every day listed). */
    private static Object calendar(Req r) {
        String me = r.uid();
        long from = Store.dayStart(r.lng("startTime", Store.now()));
        int n = r.integer("days", 7);
        List<Object> list = new ArrayList<>();
        int studyDays = 0;
        long total = 0;
        long day = from;
        for (int i = 0; i < n; i++) {
            long next = Store.dayStart(day + 90000);
            Map<String, Integer> byTarget = new LinkedHashMap<>();
            int seconds = 0;
            for (StudyRecord rec : records(r, me, null, day)) {
                if (rec.start < next) {
                    seconds += rec.seconds;
                    Target t = rec.tid == null ? null : r.store.targets.get(rec.tid);
                    byTarget.merge(t == null ? "其他" : t.name, (int) rec.seconds, Integer::sum);
                }
            }
            List<Object> details = new ArrayList<>();
            for (Map.Entry<String, Integer> e : byTarget.entrySet()) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("k", e.getKey());
                d.put("v", e.getValue());
                details.add(d);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("dateTimeSecond", day);
            item.put("studyTimeSeconds", seconds);
            item.put("targetDetails", details);
            if (seconds > 0) {
                list.add(item);
            }
            studyDays += seconds > 0 ? 1 : 0;
            total += seconds;
            day = next;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalStudyDays", studyDays);
        m.put("totalStudyTimeSeconds", total);
        m.put("dayTargetInfos", list);
        return m;
    }

    /** type 1: today, 2: this week, 3: this month, else all time. */
    private static long rangeStart(int type) {
        long now = Store.now();
        return type == 1 ? Store.dayStart(now) : type == 2 ? periodStart(now, 2) : type == 3 ? periodStart(now, 3) : 0;
    }

    private static List<Map<String, Object>> rankRows(Req r, String source, int type) {
        long from = rangeStart(type);
        Map<String, Long> totals = new LinkedHashMap<>();
        for (StudyRecord rec : r.store.studyRecords) {
            if (rec.source.equals(source) && rec.start >= from) {
                totals.merge(rec.uid, rec.seconds, Long::sum);
            }
        }
        List<Map.Entry<String, Long>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Long> e : sorted) {
            Store.User u = r.store.users.get(e.getKey());
            if (u == null) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", u.uid);
            row.put("avatar", u.avatar);
            row.put("nickName", u.nickName);
            row.put("studySecond", e.getValue());
            row.put("rank", rows.size() + 1);
            rows.add(row);
        }
        return rows;
    }

    private static Object ranking(Req r, String source) {
        String me = r.uid();
        List<Map<String, Object>> rows = rankRows(r, source, r.integer("type", 0));
        Map<String, Object> page = r.page(rows);
        Map<String, Object> mine = null;
        for (Map<String, Object> row : rows) {
            if (me.equals(row.get("uid"))) {
                mine = row;
            }
        }
        if (mine == null) {
            Store.User u = r.user();
            mine = new LinkedHashMap<>();
            mine.put("uid", me);
            mine.put("avatar", u.avatar);
            mine.put("nickName", u.nickName);
            mine.put("studySecond", 0);
            mine.put("rank", 0);
        }
        page.put("myInfo", mine);
        return page;
    }

    private static Object top3(Req r, String source) {
        List<String> uids = new ArrayList<>();
        for (Map<String, Object> row : rankRows(r, source, 0)) {
            if (uids.size() < 3) {
                uids.add((String) row.get("uid"));
            }
        }
        return AccountApi.listOf(r.store.userViews(uids, r.uidOrNull()));
    }

    private static Object pieChart(Req r) {
        String me = r.uid();
        Map<String, Long> byTarget = new LinkedHashMap<>();
        Map<String, String> colors = new LinkedHashMap<>();
        long total = 0;
        for (StudyRecord rec : records(r, me, null, rangeStart(r.integer("type", 0)))) {
            Target t = rec.tid == null ? null : r.store.targets.get(rec.tid);
            String name = t == null ? "其他" : t.name;
            byTarget.merge(name, rec.seconds, Long::sum);
            colors.put(name, t == null ? "#B0BEC5" : t.bgColor);
            total += rec.seconds;
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : byTarget.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", e.getKey());
            item.put("bgColor", colors.get(e.getKey()));
            item.put("percent", total == 0 ? 0 : Math.round(e.getValue() * 1000.0 / total) / 10.0);
            item.put("studySeconds", e.getValue());
            list.add(item);
        }
        return AccountApi.listOf(list);
    }
}
