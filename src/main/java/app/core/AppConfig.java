/*
 * Keeps app-wide settings as public static fields: app tag, base URLs, a host list, timing values
 * and the H5 page addresses. The page addresses are first built from SessionUtils.getWebBaseUrl()
 * when the class initializes. setWebBaseUrl later stores a new base and recomputes them, so copies
 * read before a switch go stale. The two timer setters load the TomatoTaskStore from
 * SessionUtils.getConfig(), change its task durations in seconds and save the store.
 */
package app.core;

import app.helper.DialogManager;

import app.cache.entity.TomatoTaskStore;
import app.common.misc.SessionUtils;
import app.tomato.timer.TomatoTaskBean;


import java.util.Arrays;
import java.util.List;

public final class AppConfig {
    // 当前APP标识名
    public static String appTag = "genz";

    public static String secret = "YOUR_SECRET_KEY";
    // h5前缀url
    public static String webBaseUrl = "http://web.alpha.example/";

    public static String apiBaseUrl = "https://api.beta.example/";

    public static final List<String> defaultIds = Arrays.asList("100000", "100000");

    static {
        // 结果未被使用
        Arrays.asList("2000236", "2000300");
    }

    public static final List<String> trustedHosts = Arrays.asList("web.alpha.example", "beta.example", "events.gamma.example", "h5.delta.example");

    public static int cacheTimeSeconds = 3600;

    // 社区规则
    public static String communityRulesUrl = SessionUtils.getWebBaseUrl() + "genz/static/communityRules";
    // 用户使用协议
    public static String userAgreementUrl = SessionUtils.getWebBaseUrl() + "genz/static/userAgree";
    // 隐私政策
    public static String privacyUrl = SessionUtils.getWebBaseUrl() + "genz/static/privacy";
    // 青少年规则
    public static String teenagersRulesUrl = SessionUtils.getWebBaseUrl() + "genz/static/teenagersRules";
    // 提现规则
    public static String withdrawRulesUrl = SessionUtils.getWebBaseUrl() + "genz/static/withdrawRules";

    static {
        // 返回值未被使用
        SessionUtils.getWebBaseUrl();
    }

    public static String captainTipsUrl = SessionUtils.getWebBaseUrl() + "/genz/captainTips";
    // 购物规则
    public static String shoppingRulesUrl = "https://beta.example/genz/shoppingRules";
    // 购物列表
    public static String shoppingListUrl = SessionUtils.getWebBaseUrl() + "/genz/shoppingList";

    public static int requestTimeoutMillis = 1500;

    public static int pollIntervalMillis = 300;

    public static int smsCodeSeconds = 180;


    // 切换H5地址的时候，同步更新各页面地址
    public static void setWebBaseUrl(String url) {
        // The base is stored first because every following line reads it; shoppingRulesUrl is
        // absolute and apiBaseUrl is separate, so neither changes here.
        webBaseUrl = url;
        captainTipsUrl = DialogManager.concat(new StringBuilder(), webBaseUrl, "/genz/captainTips");
        communityRulesUrl = DialogManager.concat(new StringBuilder(), webBaseUrl, "genz/static/communityRules");
        userAgreementUrl = DialogManager.concat(new StringBuilder(), webBaseUrl, "genz/static/userAgree");
        privacyUrl = DialogManager.concat(new StringBuilder(), webBaseUrl, "genz/static/privacy");
        teenagersRulesUrl = DialogManager.concat(new StringBuilder(), webBaseUrl, "genz/static/teenagersRules");
        shoppingListUrl = DialogManager.concat(new StringBuilder(), webBaseUrl, "genz/shoppingList");
        withdrawRulesUrl = DialogManager.concat(new StringBuilder(), webBaseUrl, "genz/static/withdrawRules");
    }

    // 修改倒计时时间
    public static void setCountdownMinutes(int mins) {
        // The task bean is edited in place and set back on the store, and only then is save()
        // called, so the new durations go out with it.
        TomatoTaskStore config = SessionUtils.getConfig().getTomatoTaskStore();
        TomatoTaskBean taskData = config.taskData;
        // The product is taken in int, then widened; e.g. 25 gives 1500, written as both full time
        // and current countdown so the two match.
        long seconds = mins * 60;
        taskData.setFullTime(seconds);
        taskData.setCountDownDuration(seconds);
        config.taskData = taskData;
        config.save();
    }

    public static void setRestMinutes(int mins) {
        TomatoTaskStore config = SessionUtils.getConfig().getTomatoTaskStore();
        TomatoTaskBean taskData = config.taskData;
        // Only the rest length changes, e.g. 5 gives 300 seconds; full time and countdown keep
        // their values.
        taskData.setRestDuration(mins * 60);
        config.taskData = taskData;
        config.save();
    }
}
