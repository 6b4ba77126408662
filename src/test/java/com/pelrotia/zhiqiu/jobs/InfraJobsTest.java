/*
 * Drives the app under Robolectric to check the behaviour around push, keep-alive services and
 * page tracking. Every test first agrees to the terms and registers an account, then builds real
 * activities and moves them through their lifecycle with ActivityController. The push manager,
 * BadgeManager.badgeCount and PageState are read as static state shared with the app. The
 * notifications helper reads what the shadow notification manager has recorded. A follow push
 * posts a notification only once no page is in front.
 */
package com.pelrotia.zhiqiu.jobs;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.galravan.photon.push.PhotonPushManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.entity.UpdateRedPointEvent;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.setting.activity.SettingsActivity;
import com.pelrotia.zhiqiu.common.ForegroundServiceHelper;
import com.pelrotia.zhiqiu.common.api.FollowUserApi;
import com.pelrotia.zhiqiu.launcherbadge.alive.service.DaemonService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

import app.badge.BadgeManager;
import app.page.tracking.PageState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Push, keep-alive services and telemetry. */
@RunWith(RobolectricTestRunner.class)
public class InfraJobsTest {

    /**
     * "notification" is the value of Context.NOTIFICATION_SERVICE; the shadow records the
     * notifications the app posts, so size() counts those shown so far.
     */
    static ShadowNotificationManager notifications() {
        return Shadows.shadowOf((NotificationManager) AppTestSupport.app().getSystemService("notification"));
    }

    @Test
    public void pushShowsItsNotificationOnlyInBackgroundAndItsClickOpensTheTarget() throws Exception {
        AppTestSupport.agree();
        String me = AppTestSupport.register("13700000060", "me6").userInfo.getUid();
        ActivityController<HomeBottomTabActivity> home = Robolectric.buildActivity(HomeBottomTabActivity.class).setup();
        // Waits until the push alias is the signed-in uid, so pushes addressed to this account can
        // arrive before any follow is sent.
        AppTestSupport.await(() -> me.equals(PhotonPushManager.getInstance().getAlias()));
        List<UpdateRedPointEvent> redPoints = new ArrayList<>();
        // observeForever collects every red-point event from here on; only the last one is checked
        // at the end.
        LiveEventBus.get(UpdateRedPointEvent.class.getSimpleName(), UpdateRedPointEvent.class).observeForever(redPoints::add);
        // In front: the push is taken but no notification is posted.
        int received = PhotonPushManager.getInstance().getReceivedCount();
        AppTestSupport.register("13700000061", "fan6a");
        AppTestSupport.call(new FollowUserApi(me));
        // The count was taken before the follow, so a larger count proves this push arrived even
        // though nothing was posted while the shell is resumed.
        AppTestSupport.await(() -> PhotonPushManager.getInstance().getReceivedCount() > received);
        assertEquals(0, notifications().size());
        // Pausing and stopping the only page puts the app in the background; the badge is read
        // after that, so the +1 below comes from the second push alone.
        home.pause().stop();
        int badge = BadgeManager.badgeCount;
        String fan = AppTestSupport.register("13700000062", "fan6b").userInfo.getUid();
        AppTestSupport.call(new FollowUserApi(me));
        AppTestSupport.await(() -> notifications().size() > 0);
        Notification n = notifications().getAllNotifications().get(0);
        // The title is the nickname of fan6b, the account registered just before this follow.
        assertEquals("fan6b", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(badge + 1, BadgeManager.badgeCount);
        assertEquals(HomeTabType.NOTIFY, redPoints.get(redPoints.size() - 1).getHomeTabType());

        // Sending the content intent is what a tap on the notification does, and idle lets the app
        // handle it. The badge then returns to its earlier value, e.g. 3 becomes 4 on arrival and
        // 3 again after the click.
        n.contentIntent.send();
        AppTestSupport.idle();
        Intent started = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(UserMainPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(fan, started.getStringExtra("uid"));
        assertEquals(badge, BadgeManager.badgeCount);
    }

    @Test
    public void twoPushesInTheBackgroundShowTwoNotificationsEachOpeningItsOwnTarget() throws Exception {
        AppTestSupport.agree();
        String me = AppTestSupport.register("13700000063", "me6c").userInfo.getUid();
        ActivityController<HomeBottomTabActivity> home = Robolectric.buildActivity(HomeBottomTabActivity.class).setup();
        AppTestSupport.await(() -> me.equals(PhotonPushManager.getInstance().getAlias()));
        home.pause().stop();
        String first = AppTestSupport.register("13700000064", "fan6d").userInfo.getUid();
        AppTestSupport.call(new FollowUserApi(me));
        // Each await waits for the count to pass the previous one, so the second follow must add
        // its own notification rather than replace the first.
        AppTestSupport.await(() -> notifications().size() > 0);
        String second = AppTestSupport.register("13700000065", "fan6e").userInfo.getUid();
        AppTestSupport.call(new FollowUserApi(me));
        AppTestSupport.await(() -> notifications().size() > 1);
        List<String> targets = new ArrayList<>();
        // Notifications are opened in the order the shadow lists them, which need not be the push
        // order; only that both uids were opened is asserted.
        for (Notification n : notifications().getAllNotifications()) {
            n.contentIntent.send();
            AppTestSupport.idle();
            targets.add(Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity().getStringExtra("uid"));
        }
        assertTrue(targets.contains(first) && targets.contains(second));
    }

    @Test
    public void resumeStartsTheDaemonAndPublishProgressRunsInTheForegroundService() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13700000070", "keep7");
        // setup resumes the shell, and idle runs the queued work, after which the daemon service's
        // start is read.
        Robolectric.buildActivity(HomeBottomTabActivity.class).setup();
        AppTestSupport.idle();
        Intent daemon = Shadows.shadowOf(AppTestSupport.app()).getNextStartedService();
        assertEquals(DaemonService.class.getName(), daemon.getComponent().getClassName());
        // Killed, the daemon starts itself again.
        Robolectric.buildService(DaemonService.class, daemon).create().startCommand(0, 1).destroy();
        // After destroy, the next started service again names DaemonService, so the restart comes
        // from the service's own create, start or destroy.
        assertEquals(DaemonService.class.getName(),
                Shadows.shadowOf(AppTestSupport.app()).getNextStartedService().getComponent().getClassName());

        // The label 视频 and progress 40 give the title 视频发布中 (40%) and a progress extra of 40.
        ForegroundServiceHelper.getInstance().showProgressNotification(true, "/sdcard/v.mp4", "视频", 40);
        Intent progress = Shadows.shadowOf(AppTestSupport.app()).getNextStartedService();
        // The helper only asks for the service to start; building it from that intent runs create
        // and startCommand, after which the foreground notification is read.
        ForegroundServiceHelper.ForegroundService foreground = Robolectric.buildService(
                ForegroundServiceHelper.ForegroundService.class, progress).create().startCommand(0, 1).get();
        Notification shown = Shadows.shadowOf(foreground).getLastForegroundNotification();
        assertEquals("视频发布中 (40%)", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(40, shown.extras.getInt(Notification.EXTRA_PROGRESS));
    }

    @Test
    public void pageTrackingKeepsTheShownPageItsReferrerAndTheBackgroundState() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13700000082", "page82");
        ActivityController<HomeBottomTabActivity> home = Robolectric.buildActivity(HomeBottomTabActivity.class).setup();
        // PageState.current names the resumed page by its simple class name.
        assertEquals("HomeBottomTabActivity", PageState.current.pageName);
        // The order copies Android's own: the old page pauses, the new one resumes, and only then
        // does the old page stop.
        home.pause();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        home.stop();
        assertEquals("SettingsActivity", PageState.current.pageName);
        assertEquals("HomeBottomTabActivity", PageState.current.params.get("refer"));
        // Stopping a page that is no longer in front does not put the app in the background.
        assertFalse(PageState.stopped);
        // Stopping the page in front, with nothing resumed after it, marks the app as stopped.
        settings.pause().stop();
        assertTrue(PageState.stopped);
    }
}
