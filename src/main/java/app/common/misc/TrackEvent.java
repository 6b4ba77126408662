/*
 * Lists analytics events by their GrowingIO event names and sends them through the GrowingIO
 * singleton, with static helpers for user variables and page names. traceWithPage adds a page
 * property taken from the top activity; for the home activity, that is the fragment of the
 * selected bottom tab.
 */
package app.common.misc;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.ui.HomeFollowFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeMineFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomePageFragment;

import app.databinding2.MainDrawerBinding;
import app.ui.util.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public enum TrackEvent {
    FEED_LIKE("feedLikeEvent"),
    FEED_COMMENT("feedCommentOrReply"),
    FEED_MARK("feedMark"),
    FOLLOW("userFollow"),
    FEED_SHARE("feedShare"),
    SMALL_FEED_CLICK("feedCollectionClick"),
    FEED_EXPOSURE("feedDisplay"),
    FEED_PUBLISH("feedRelease"),
    COMMUNITY_FEED_PUBLISH("communityPostRelease"),
    REGISTER_SUCCESS("registerSuccess"),
    SEND_IM_MESSAGE("userSendIMMessage"),
    PAPER_BALL_PULL("paperBallPull"),
    PAPER_BALL_PUSH("paperBallPush"),
    // 发送纸团聊天
    SEND_PAPER_BALL_IM("sendPaperBallIM"),
    // 关注好友-来自纸团
    PAPER_BALL_FOLLOW_FRIEND("paperBallFollowFriend"),
    // 心情动态发布
    MOOD_FEED_RELEASE("moodFeedRelease");


    /**
     * This is the name passed to GrowingIO track; the enum constant's own name is not sent.
     */
    public String eventName;

    TrackEvent(String eventName) {
        this.eventName = eventName;
    }

    public static void setKeyValue(String key, int val) {
        AbstractGrowingIO.getInstance().setPeopleVariable(key, Integer.valueOf(val));
    }

    public static void setPageName(Activity activity, String name) {
        AbstractGrowingIO.getInstance().setPageName(activity, name);
    }

    /**
     * On HomeBottomTabActivity, the selected bottom-navigation item picks the simple name of the
     * home, community or mine fragment. Any other activity, or a tab outside those three, yields
     * the activity's simple class name.
     */
    public final String getPageName(FragmentActivity activity) {
        if (activity instanceof HomeBottomTabActivity) {
            int id = ((MainDrawerBinding) ((HomeBottomTabActivity) activity).binding).bottomNav.getSelectedItemId();
            if (id == HomeTabType.HOME.getNavigationId()) {// 首页
                return HomePageFragment.class.getSimpleName();
            } else if (id == HomeTabType.COMMUNITY.getNavigationId()) {// 动态
                return HomeFollowFragment.class.getSimpleName();
            } else if (id == HomeTabType.MINE.getNavigationId()) {// 我的
                return HomeMineFragment.class.getSimpleName();
            }
        }
        return activity.getClass().getSimpleName();
    }

    public void trace() {
        // Sends the event with no properties.
        AbstractGrowingIO.getInstance().track(eventName);
    }

    // 上报事件并附带当前页面名称
    public void traceWithPage() {
        try {
            FragmentActivity activity = ViewUtils.getTopActivity();
            JSONObject jsonObject = new JSONObject();
            // A null top activity sends an empty page name. Any exception while building or
            // tracking is printed and not rethrown.
            jsonObject.put("page", activity == null ? "" : getPageName(activity));
            AbstractGrowingIO.getInstance().track(eventName, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void tranceAndSetKeyValue(String key, String val) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If put fails, the stack trace is printed and the event is still tracked with
            // whatever the object holds.
            jsonObject.put(key, val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbstractGrowingIO.getInstance().track(eventName, jsonObject);
    }

}
