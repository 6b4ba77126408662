/*
 * Receives pushes from the push library and posts its own system notification, but only while
 * PageState.stopped is set. A click on it goes to NotificationClickReceiver with the push's goto
 * target and the push itself. After posting, it reports the show, updates the app badge and posts
 * a red point event for the notify tab unless the chat page is on top. Clicks are reported before
 * the base receiver handles them. The vendor flags at the end enable every vendor channel except
 * the last.
 */
package app.push.notify;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.badge.BadgeManager;
import app.page.tracking.PageState;
import app.ui.util.ViewUtils;
import com.galravan.photon.push.PhotonPushManager;
import com.galravan.photon.push.PushMessageReceiver;
import com.galravan.photon.push.notification.MoNotify;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.entity.UpdateRedPointEvent;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.schema.receiver.NotificationClickReceiver;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class PushMessageHandler extends PushMessageReceiver {
    public final Application application;
    public final PushNotifyHelper channel;
    /**
     * Being static, the counter is shared by every handler instance in the process.
     */
    private static final AtomicInteger NOTIFY_ID = new AtomicInteger((int) (System.currentTimeMillis() / 1000L));

    public PushMessageHandler(PushNotifyHelper channel, Application application) {
        this.channel = channel;
        this.application = application;
    }

    @Override
    public void onToken(int tokenCode, String reason, String token) {

    }

    @Override
    public void onCommand(int command, int resultCode, String reason) {

    }

    @Override
    public boolean onNotificationMessageClicked(MoNotify moNotify) {
        // The click is reported to the push manager before the base receiver's own handling.
        PhotonPushManager.getInstance().onPushClick(moNotify);
        return super.onNotificationMessageClicked(moNotify);
    }

    @Override
    public boolean onNotificationShow(MoNotify notify) {
        // While the app's pages are not stopped, nothing is posted and false is returned.
        if (!PageState.stopped) {
            return false;
        }
        boolean shown = false;
        try {
            // A counter seeded from seconds since the epoch serves as both the notification id and
            // the PendingIntent request code, so each push gets its own id.
            int notifyId = NOTIFY_ID.incrementAndGet();
            // notify.action is parsed as an intent URI. If it has no extras, requireNonNull
            // throws, and the catch leaves the notification to the base receiver.
            String gotoStr = Objects.requireNonNull(Intent.parseUri(notify.action, 0).getExtras()).getString("goto");
            Intent intent = new Intent(application.getApplicationContext(), NotificationClickReceiver.class);
            // The click receiver gets the goto target and the whole push object, so the push class
            // must be storable as an intent extra.
            intent.putExtra("goto", gotoStr);
            intent.putExtra("notify", notify);
            Context context = application.getApplicationContext();
            // The two VdsAgent calls take the same arguments as getBroadcast, and the after call
            // also gets its result.
            VdsAgent.onPendingIntentGetBroadcastBefore(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // FLAG_UPDATE_CURRENT replaces the extras of any existing PendingIntent with the same
            // code and an equal intent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            VdsAgent.onPendingIntentGetBroadcastAfter(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, pendingIntent);
            if (pendingIntent != null) {
                NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
                PhotonPushManager.getInstance().onPushShow(notify, true);
                // setDefaults(-1) sets every default bit, the value of DEFAULT_ALL; auto-cancel
                // removes the notification when it is tapped.
                Notification notification = new NotificationCompat.Builder(application.getApplicationContext())
                        .setSmallIcon(R.mipmap.icon_logo).setContentTitle(notify.title).setContentText(notify.desc)
                        .setChannelId(PushNotifyHelper.channelId).setDefaults(-1).setContentIntent(pendingIntent).setAutoCancel(true).build();
                manager.notify(notifyId, notification);
                // shown is set right after notify, so an exception before this line returns false
                // and one after it returns true.
                shown = true;
                VdsAgent.onNotify(manager, notifyId, notification);
                // Skip the badge and red point while the chat page is on top
                if (!(ViewUtils.getCurrentActivity() instanceof IMChatMsgActivity)) {
                    // The badge manager is handed the notification before the badge number is
                    // recomputed.
                    BadgeManager.INSTANCE.setNotification(notification);
                    BadgeManager.INSTANCE.setBadgeNumber();
                    // The red point event is keyed by the event class's simple name and targets
                    // the notify tab.
                    LiveEventBus.get(UpdateRedPointEvent.class.getSimpleName())
                            .post(new UpdateRedPointEvent(HomeTabType.NOTIFY));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return shown;
        }
        // This returns true when no exception was thrown above.
        return true;
    }

    @Override
    public boolean isMiPushOpen() {
        return true;
    }

    @Override
    public boolean isHuaweiPushOpen() {
        return true;
    }

    @Override
    public boolean isOppoPushOpen() {
        return true;
    }

    @Override
    public boolean isVivoPushOpen() {
        return true;
    }

    @Override
    public boolean isMeizuPushOpen() {
        return false;
    }
}
