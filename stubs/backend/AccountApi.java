// Stand-in for the app's API server: config, SMS codes, login/register, profile, settings, third-party accounts.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.ApiError;
import backend.Store.User;

/**
 * Accounts are keyed by country code + mobile. getPhoneCode makes a 6-digit code (logged and
 * readable through {@link BackendServer#smsCode}); login with an unknown number answers 40203 with
 * {mobile, countryCode}; register creates the account and a session token.
 */
final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void register(BackendServer s) {
        s.route("v1/common/config/appInitConfig", AccountApi::appInit);
        s.route("v1/common/index/startup", AccountApi::appInit);
        // The key exchange reads nothing from the request and answers with fixed values, so no key
        // is agreed.
        s.route("v1/common/encrypt/exchange", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sPublicKey", "");
            m.put("sign", "");
            return m;
        });
        s.route("v1/common/index/openScreenData", r -> listOf(new ArrayList<>()));
        s.route("v1/common/config/getCity", AccountApi::cities);
        s.route("v1/common/verify/getPhoneCode", AccountApi::sendCode);
        s.route("v1/common/verify/voicePhoneCode", AccountApi::sendCode);
        s.route("v1/common/verify/checkPhoneCode", r -> {
            checkCode(r, r.str("countryCode"), r.need("mobile"), r.need("verifyCode"));
            return null;
        });
        s.route("v1/account/login/index", AccountApi::login);
        s.route("v1/account/login/logout", r -> {
            r.store.sessions.remove(r.token);
            return null;
        });
        s.route("v1/account/login/wxLogin", r -> thirdLogin(r, "wx"));
        s.route("v1/account/login/qqLogin", r -> thirdLogin(r, "qq"));
        s.route("v1/account/login/wbLogin", r -> thirdLogin(r, "wb"));
        for (String p : new String[]{"Wx", "QQ", "Wb"}) {
            s.route("v1/account/profile/bind" + p, r -> bind(r, p.toLowerCase(), true));
            s.route("v1/account/profile/unbind" + p, r -> bind(r, p.toLowerCase(), false));
        }
        s.route("v1/account/register/nameCheck", r -> {
            checkNick(r.store, r.need("nickName"), r.uidOrNull());
            return null;
        });
        s.route("v1/account/register/index", AccountApi::registerUser);
        s.route("v1/account/register/countryCodeList", r -> {
            // Grouped by pinyin initial: [{"M":[{country, name_cn}]}, {"Z":[...]}]; the picker shows
            // "<country>+<name_cn>", so country is the name and name_cn the calling code.
            Map<String, List<Object>> byLetter = new java.util.TreeMap<>();
            for (String[] c : new String[][]{{"86", "中国", "zhongguo"}, {"852", "中国香港", "zhongguoxianggang"},
                    {"853", "中国澳门", "zhongguoaomen"}, {"886", "中国台湾", "zhongguotaiwan"}, {"1", "美国", "meiguo"}}) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("country", c[1]);
                m.put("name_cn", c[0]);
                m.put("name_pinyin", c[2]);
                byLetter.computeIfAbsent(c[2].substring(0, 1).toUpperCase(), k -> new ArrayList<>()).add(m);
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byLetter.entrySet()) {
                list.add(java.util.Collections.singletonMap(e.getKey(), e.getValue()));
            }
            return listOf(list);
        });
        s.route("v1/account/profile/get", r -> {
            User u = r.store.users.get(r.targetUid());
            if (u == null) {
                throw Req.notFound("用户");
            }
            return r.store.userView(u, r.uidOrNull());
        });
        s.route("v1/im/index/simpleProfile", r -> {
            User u = r.store.users.get(r.need("t_uid"));
            if (u == null) {
                throw Req.notFound("用户");
            }
            return r.store.userView(u, r.uidOrNull());
        });
        s.route("v1/im/index/getToken", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", r.token);
            m.put("uid", r.uid());
            return m;
        });
        s.route("v1/account/profile/modify", AccountApi::modifyProfile);
        s.route("v1/account/profile/accountInfo", AccountApi::accountInfo);
        s.route("v1/account/profile/modifyMobileCheckPhone", r -> {
            User u = r.user();
            checkCode(r, r.str("countryCode"), r.need("mobile"), r.need("verifyCode"));
            if (!r.str("mobile").equals(u.mobile)) {
                throw Req.fail("手机号与当前绑定的不一致");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sign", hash(u.uid + u.mobile + "rebind"));
            return m;
        });
        s.route("v1/account/profile/modifyUserMobile", r -> {
            User u = r.user();
            String cc = cc(r.str("countryCode"));
            String mobile = r.need("mobile");
            checkCode(r, cc, mobile, r.need("verifyCode"));
            boolean signed = r.str("sign").equals(hash(u.uid + u.mobile + "rebind"));
            boolean byPassword = u.password != null && u.password.equals(r.str("password"))
                    && r.str("observationMobile").equals(u.mobile);
            if (!signed && !byPassword) {
                throw Req.fail("请先验证原手机号");
            }
            if (findByMobile(r.store, cc, mobile) != null) {
                throw Req.fail("该手机号已注册");
            }
            u.countryCode = cc;
            u.mobile = mobile;
            return null;
        });
        s.route("v1/account/delete/index", r -> {
            User u = r.user();
            checkCode(r, r.str("countryCode"), r.need("mobile"), r.need("verifyCode"));
            if (!r.str("mobile").equals(u.mobile)) {
                throw Req.fail("手机号与当前绑定的不一致");
            }
            r.store.users.remove(u.uid);
            r.store.sessions.values().removeIf(u.uid::equals);
            r.store.feeds.values().removeIf(f -> f.uid.equals(u.uid));
            r.store.follows.remove(u.uid);
            for (Map<String, Long> m : r.store.follows.values()) {
                m.remove(u.uid);
            }
            return null;
        });
        s.route("v1/account/interest/list", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= INTERESTS.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", i);
                m.put("icon", "");
                m.put("name", INTERESTS[i - 1]);
                list.add(m);
            }
            return listOf(list);
        });
        s.route("v1/account/interest/submit", r -> {
            User u = r.user();
            u.interests = r.list("data");
            return null;
        });
        // Any number of the right shape is marked as passed without being checked against the
        // name.
        s.route("v1/account/idauth/index", r -> {
            User u = r.user();
            String id = r.need("id"), name = r.need("name");
            if (!id.matches("\\d{17}[\\dXx]")) {
                throw Req.fail("身份证号码格式不正确");
            }
            u.idNumber = id;
            u.idName = name;
            u.idAuthPass = 1;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("idAuthPass", 1);
            return m;
        });
        s.route("v1/account/adolescent/open", r -> {
            User u = r.user();
            String pw = r.need("adoPassword");
            u.adolescent = true;
            u.adoPassword = pw;
            return null;
        });
        s.route("v1/account/adolescent/close", r -> {
            User u = r.user();
            if (u.adolescent && u.adoPassword != null && !u.adoPassword.equals(r.str("adoPassword"))) {
                throw Req.fail("密码错误");
            }
            u.adolescent = false;
            u.adoPassword = null;
            return null;
        });
        s.route("v1/account/adolescent/clickFindPassword", r -> {
            r.uid();
            return null;
        });
        s.route("v1/user/setting/get", r -> {
            User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : Store.SETTING_KEYS) {
                m.put(k, r.store.setting(u, k));
            }
            return m;
        });
        s.route("v1/user/setting/set", r -> {
            User u = r.user();
            String key = r.need("key");
            if (!Arrays.asList(Store.SETTING_KEYS).contains(key)) {
                throw new ApiError(BackendServer.EC_BAD_PARAM, "未知设置 " + key);
            }
            u.settings.put(key, r.integer("value", 0));
            return null;
        });
        s.route("v1/geo/search/school", r -> {
            // Schools known to the stand-in are the ones users have registered with; with a fix (lat, lng) only
            // those within 50 km of it ("lng,lat" in their location), nearest first.
            String kw = r.str("keyword");
            double lat = r.dbl("lat", 0), lng = r.dbl("lng", 0);
            List<JsonObject> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (User u : r.store.users.values()) {
                if (u.schoolAddrInfo != null && u.schoolAddrInfo.isJsonObject()) {
                    JsonObject o = u.schoolAddrInfo.getAsJsonObject();
                    String name = o.has("name") ? o.get("name").getAsString() : "";
                    if (!name.isEmpty() && name.contains(kw) && !seen.contains(name)
                            && (lat == 0 && lng == 0 || km(o, lat, lng) <= 50)) {
                        seen.add(name);
                        list.add(o);
                    }
                }
            }
            list.sort(Comparator.comparingDouble(o -> km(o, lat, lng)));
            return r.page(new ArrayList<Object>(list));
        });
        s.route("v1/geo/search/poi", r -> {
            // Places known to the stand-in are the ones attached to notes.
            String kw = r.str("keyword");
            List<Object> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Store.Feed f : r.store.feeds.values()) {
                if (f.addressInfo != null && f.addressInfo.isJsonObject()) {
                    JsonObject o = f.addressInfo.getAsJsonObject();
                    String name = o.has("name") ? o.get("name").getAsString() : "";
                    if (!name.isEmpty() && name.contains(kw) && !seen.contains(name)) {
                        seen.add(name);
                        list.add(o);
                    }
                }
            }
            return r.page(list);
        });
    }

    /** Great-circle distance in km from the fix to a place whose location is "lng,lat" (unknown: very far). */
    static double km(JsonObject place, double lat, double lng) {
        String[] at = place.has("location") ? place.get("location").getAsString().split(",") : new String[0];
        if (at.length < 2) {
            return Double.MAX_VALUE;
        }
        double pLng = Math.toRadians(Double.parseDouble(at[0].trim())), pLat = Math.toRadians(Double.parseDouble(at[1].trim()));
        double fLat = Math.toRadians(lat), fLng = Math.toRadians(lng);
        double h = Math.pow(Math.sin((pLat - fLat) / 2), 2) + Math.cos(pLat) * Math.cos(fLat) * Math.pow(Math.sin((pLng - fLng) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    static final String[] INTERESTS = {"学习", "考研", "读书", "运动", "音乐", "摄影", "美食", "旅行"};

    static Map<String, Object> listOf(List<?> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return m;
    }

    private static Object appInit(Req r) {
        String origin = r.store.origin;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("apiDomain", origin);
        m.put("cdnDomain", origin + "/cdn");
        m.put("h5Domain", origin);
        m.put("validHosts", Arrays.asList("127.0.0.1", "localhost"));
        m.put("homePageTopSortV2", 0);
        m.put("registerMobileOrWx", 1);
        m.put("registerAvatarShowSkipButton", true);
        m.put("registerUploadFirstFeed", true);
        m.put("profileShowInvitationCode", true);
        m.put("regShowInvitationCodeFrame", false);
        m.put("regShowInvitationCodeSkipButton", true);
        List<String> avatars = new ArrayList<>();
        for (Store.Upload up : r.store.uploads.values()) {
            if ("avatar".equals(up.type) && up.finished) {
                avatars.add(up.guid);
            }
        }
        m.put("registerRandAvatar", avatars);
        m.put("registerUploadFirstFeedImages", guidePictures(r.store));
        return m;
    }

    /**
     * The pictures of the guide a new user sees after registering: the first picture of each of the
     * newest public notes (at most nine), with a plain grey placeholder stored and served by this
     * server in the free places up to six (the grid shows from four on).
     */
    static List<String> guidePictures(Store store) {
        List<String> list = new ArrayList<>();
        List<Store.Feed> feeds = new ArrayList<>(store.feeds.values());
        java.util.Collections.reverse(feeds);
        for (Store.Feed f : feeds) {
            if (list.size() < 9 && f.isPrivate == 0 && f.images.size() > 0 && f.images.get(0).isJsonObject()
                    && f.images.get(0).getAsJsonObject().has("guid")) {
                Store.Upload up = store.uploads.get(f.images.get(0).getAsJsonObject().get("guid").getAsString());
                if (up != null && up.finished && up.ext.toLowerCase().matches("jpe?g|png|webp|gif")) {
                    list.add(up.guid);
                }
            }
        }
        while (list.size() < 6) {
            list.add(guidePlaceholder(store));
        }
        return list;
    }

    private static String guidePlaceholder(Store store) {
        for (Store.Upload up : store.uploads.values()) {
            if ("guide".equals(up.type)) {
                return up.guid;
            }
        }
        Store.Upload up = new Store.Upload();
        up.guid = UUID.randomUUID().toString().replace("-", "");
        up.type = "guide";
        up.ext = "png";
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setRGB(x, y, 0xC8C8CE);
            }
        }
        try {
            javax.imageio.ImageIO.write(image, "png", up.bytes);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        up.length = up.bytes.size();
        up.finished = true;
        store.uploads.put(up.guid, up);
        return up.guid;
    }

    private static Object cities(Req r) {
        // The regions users have set on their profiles.
        Map<String, Map<String, List<String>>> tree = new LinkedHashMap<>();
        for (User u : r.store.users.values()) {
            if (u.regCity == null || u.regCity.isEmpty()) {
                continue;
            }
            String[] parts = u.regCity.split("[ ·,/]+");
            String country = parts.length > 2 ? parts[0] : "中国";
            String prov = parts.length > 1 ? parts[parts.length - 2] : parts[0];
            String city = parts[parts.length - 1];
            List<String> cities = tree.computeIfAbsent(country, k -> new LinkedHashMap<>()).computeIfAbsent(prov, k -> new ArrayList<>());
            if (!cities.contains(city)) {
                cities.add(city);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<String>>> c : tree.entrySet()) {
            List<Object> provinces = new ArrayList<>();
            for (Map.Entry<String, List<String>> p : c.getValue().entrySet()) {
                Map<String, Object> pm = new LinkedHashMap<>();
                pm.put("name", p.getKey());
                pm.put("city", p.getValue());
                provinces.add(pm);
            }
            Map<String, Object> cm = new LinkedHashMap<>();
            cm.put("country", c.getKey());
            cm.put("province", provinces);
            list.add(cm);
        }
        return listOf(list);
    }

    static String cc(String countryCode) {
        return countryCode == null || countryCode.isEmpty() ? "86" : countryCode.replace("+", "");
    }

    private static Object sendCode(Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("\\d{5,15}")) {
            throw Req.fail("手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.store.smsCodes.put(Store.phoneKey(r.str("countryCode"), mobile), code);
        BackendServer.log("SMS code for +" + cc(r.str("countryCode")) + " " + mobile + ": " + code);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mobile", mobile);
        m.put("verifyCode", code);
        return m;
    }

    static void checkCode(Req r, String countryCode, String mobile, String code) {
        String expected = r.store.smsCodes.get(Store.phoneKey(countryCode, mobile));
        if (expected == null || !expected.equals(code)) {
            throw Req.fail("验证码错误");
        }
    }

    static User findByMobile(Store store, String countryCode, String mobile) {
        for (User u : store.users.values()) {
            if (mobile.equals(u.mobile) && cc(countryCode).equals(u.countryCode)) {
                return u;
            }
        }
        return null;
    }

    private static Map<String, Object> session(Req r, User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        r.store.sessions.put(token, u.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("userInfo", r.store.userView(u, u.uid));
        return m;
    }

    /** Mobile from a carrier one-click universeInfo JSON ({"mobile"} or {"phone"}), else null. */
    private static String universeMobile(Req r) {
        JsonElement e = r.json("universeInfo");
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        JsonObject o = e.getAsJsonObject();
        for (String k : new String[]{"mobile", "phone", "phoneNumber"}) {
            if (o.has(k) && !o.get(k).getAsString().isEmpty()) {
                return o.get(k).getAsString();
            }
        }
        // The carrier gateway turns the one-click token into the line's number; the carrier
        // stand-ins issue tokens of the form <carrier>.<number>.<nonce>.
        for (String k : new String[]{"token", "access_code"}) {
            if (o.has(k) && !o.get(k).isJsonNull()) {
                String[] parts = o.get(k).getAsString().split("\\.");
                if (parts.length == 3 && parts[1].matches("\\d{5,15}")) {
                    return parts[1];
                }
            }
        }
        return null;
    }

    private static Object login(Req r) {
        String cc = cc(r.str("countryCode"));
        String mobile = r.str("mobile");
        if (r.has("universeInfo")) {
            mobile = universeMobile(r);
            if (mobile == null) {
                throw Req.fail("一键登录失败，请使用手机号登录");
            }
        } else if (r.has("verifyCode")) {
            checkCode(r, cc, r.need("mobile"), r.str("verifyCode"));
        } else if (r.has("password")) {
            User u = findByMobile(r.store, cc, r.need("mobile"));
            if (u == null || u.password == null || !u.password.equals(r.str("password"))) {
                throw Req.fail("手机号或密码错误");
            }
        } else {
            throw new ApiError(BackendServer.EC_BAD_PARAM, "缺少验证码");
        }
        User u = findByMobile(r.store, cc, mobile);
        if (u == null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("mobile", mobile);
            m.put("countryCode", cc);
            throw new ApiError(BackendServer.EC_NOT_REGISTERED, "该手机号尚未注册", m);
        }
        if (r.has("deviceId")) {
            u.deviceId = r.str("deviceId");
        }
        return session(r, u);
    }

    private static String unionId(Req r, String platform) {
        String id = r.str("openid");
        if (id.isEmpty()) {
            id = r.str("wbUid");
        }
        if (id.isEmpty()) {
            // The platform turns the auth code into its account id; the sign-in stand-ins issue
            // codes of the form <platform>.<account>.<nonce>.
            String[] parts = r.need("code").split("\\.");
            id = parts.length == 3 ? parts[1] : r.str("code");
        }
        return platform + ":" + id;
    }

    private static Object thirdLogin(Req r, String platform) {
        String union = unionId(r, platform);
        for (User u : r.store.users.values()) {
            if (union.equals(thirdId(u, platform))) {
                Map<String, Object> m = session(r, u);
                m.put("unionid", union);
                return m;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("unionid", union);
        m.put("nickName", "");
        m.put("headimgurl", "");
        m.put("gender", 0);
        throw new ApiError(BackendServer.EC_NOT_REGISTERED, "该账号尚未注册", m);
    }

    private static String thirdId(User u, String platform) {
        return platform.equals("wx") ? u.wxCode : platform.equals("qq") ? u.qqCode : u.wbCode;
    }

    private static void setThirdId(User u, String platform, String id) {
        if (platform.equals("wx")) {
            u.wxCode = id;
        } else if (platform.equals("qq")) {
            u.qqCode = id;
        } else {
            u.wbCode = id;
        }
    }

    private static Object bind(Req r, String platform, boolean bind) {
        User u = r.user();
        if (!bind) {
            setThirdId(u, platform, null);
            return null;
        }
        String union = unionId(r, platform);
        for (User other : r.store.users.values()) {
            if (other != u && union.equals(thirdId(other, platform))) {
                throw Req.fail("该账号已绑定其他用户");
            }
        }
        setThirdId(u, platform, union);
        return null;
    }

    static void checkNick(Store store, String nick, String self) {
        if (nick.length() > 20) {
            throw Req.fail("昵称不能超过20个字");
        }
        for (User u : store.users.values()) {
            if (nick.equals(u.nickName) && !u.uid.equals(self)) {
                throw Req.fail("昵称已被占用");
            }
        }
    }

    private static Object registerUser(Req r) {
        String cc = cc(r.str("countryCode"));
        String mobile = r.str("mobile");
        String third = null, platform = null;
        for (String p : new String[]{"wx", "qq", "wb"}) {
            if (r.has(p + "Unionid")) {
                platform = p;
                third = r.str(p + "Unionid");
            }
        }
        if (r.has("universeInfo")) {
            mobile = universeMobile(r);
        } else if (r.has("verifyCode")) {
            checkCode(r, cc, r.need("mobile"), r.str("verifyCode"));
        } else if (third == null) {
            throw Req.fail("验证码错误");
        }
        if (mobile != null && !mobile.isEmpty() && findByMobile(r.store, cc, mobile) != null) {
            throw Req.fail("该手机号已注册");
        }
        String nick = r.need("nickName");
        checkNick(r.store, nick, null);
        User u = new User();
        u.uid = r.store.newUid();
        u.countryCode = cc;
        u.mobile = mobile == null ? "" : mobile;
        u.nickName = nick;
        u.gender = r.str("gender");
        u.avatar = r.str("avatar");
        u.schoolAddrInfo = r.json("schoolAddrInfo");
        u.entranceTime = r.lng("entranceTime", 0);
        u.deviceId = r.str("deviceId");
        u.regTime = Store.now();
        u.invitationCode = u.uid; // the invite page's 复制 copies the uid as the code, the wizard takes its four digits
        if (platform != null) {
            setThirdId(u, platform, third);
        }
        r.store.users.put(u.uid, u);
        return session(r, u);
    }

    private static Object modifyProfile(Req r) {
        User u = r.user();
        Map<String, Object> params = r.jsonMap("params");
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object v = e.getValue();
            String text = v == null ? "" : v instanceof JsonElement ? v.toString() : String.valueOf(v);
            switch (e.getKey()) {
                case "nickName":
                    if (text.trim().isEmpty()) {
                        throw Req.fail("昵称不能为空");
                    }
                    checkNick(r.store, text, u.uid);
                    u.nickName = text;
                    break;
                case "avatar":
                    u.avatar = text;
                    break;
                case "background":
                    u.background = text;
                    break;
                case "introduction":
                case "desc":
                    u.introduction = text;
                    break;
                case "gender":
                    u.gender = text;
                    break;
                case "birthday":
                    u.birthday = text;
                    break;
                case "grade":
                case "role":
                    u.grade = text;
                    break;
                case "regCity":
                case "city":
                    u.regCity = text;
                    break;
                case "entranceTime":
                    u.entranceTime = text.isEmpty() ? 0 : (long) Double.parseDouble(text);
                    break;
                case "schoolAddrInfo":
                    u.schoolAddrInfo = v instanceof JsonElement ? (JsonElement) v : JsonParser.parseString(text);
                    break;
                case "password":
                    // Changing a set password needs the old one alongside (both as sent by the app).
                    Object old = params.get("oldPassword");
                    String oldText = old == null ? "" : old instanceof JsonElement ? ((JsonElement) old).getAsString() : String.valueOf(old);
                    if (u.password != null && !u.password.equals(oldText)) {
                        throw Req.fail("原密码错误");
                    }
                    u.password = text;
                    break;
                case "oldPassword":
                    break;
                default:
                    throw new ApiError(BackendServer.EC_BAD_PARAM, "不支持修改 " + e.getKey());
            }
        }
        return r.store.userView(u, u.uid);
    }

    private static Object accountInfo(Req r) {
        User u = r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("countryCode", u.countryCode);
        m.put("mobile", u.mobile);
        m.put("bindWx", u.wxCode != null);
        m.put("bindQQ", u.qqCode != null);
        m.put("bindWb", u.wbCode != null);
        m.put("bindPassword", u.password != null);
        m.put("isBand", false); // banned: no API bans an account
        m.put("idAuthPass", u.idAuthPass);
        m.put("aliUserId", u.aliUserId);
        m.put("aliNickname", u.aliNickname);
        m.put("canUploadVideoDuration", 300);
        m.put("invitationCode", u.invitationCode);
        m.put("invitationCodeText", u.invitationCode == null ? "" : "我的邀请码 " + u.invitationCode);
        m.put("userIsBeForbiddenStudy", false);
        m.put("communityFeedShowType", 0);
        return m;
    }

    static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                sb.append(String.format("%02x", d[i]));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
