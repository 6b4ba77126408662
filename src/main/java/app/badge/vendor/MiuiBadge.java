/*
 * Pushes a badge number on Xiaomi devices. It first tries to create android.app.MiuiNotification
 * by reflection and set its messageCount; if any of that throws, it sends the
 * APPLICATION_MESSAGE_UPDATE broadcast instead. It then caches the home activity in
 * ViewUtils.homeResolveInfo. When a home activity and the NotificationManager both exist, it calls
 * setMessageCount on the extraNotification object of the given notification.
 */
package app.badge.vendor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pelrotia.zhiqiu.launcherbadge.alive.service.DaemonService;

import app.badge.BadgeHandler;
import app.ui.util.ViewUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 小米的角标展示
 */
public class MiuiBadge extends BadgeHandler {

    @Override
    public void updateNotificationBadge(Notification notification, int number) {
        try {
            Class clazz = Class.forName("android.app.MiuiNotification");
            Object mianNotification = clazz.newInstance();
            Field field = mianNotification.getClass().getDeclaredField("messageCount");
            field.setAccessible(true);
            try {
                // The count is tried as a string first, so zero becomes an empty string and 5
                // becomes "5". If the field rejects a String, the int is set instead.
                field.set(mianNotification, String.valueOf(number == 0 ? "" : number));
            } catch (Exception e) {
                field.set(mianNotification, number);
            }
        } catch (Exception e) {
            //以下是更新在图标上面的原理代码。
            Intent localIntent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
            Intent intent = DaemonService.appContext.getPackageManager().getLaunchIntentForPackage(DaemonService.appContext.getPackageName());
            if (intent == null) return;
            ComponentName componentName = intent.getComponent();
            if (componentName == null) return;
            localIntent.putExtra("android.intent.extra.update_application_component_name", componentName.getPackageName() + "/" + componentName.getClassName());
            localIntent.putExtra("android.intent.extra.update_application_message_text", String.valueOf(number == 0 ? "" : number));
            // The broadcast is sent only when at least one receiver resolves for it, so a device
            // with no listener gets nothing.
            boolean isResolveSussess = DaemonService.appContext.getPackageManager().queryBroadcastReceivers(localIntent, 0).size() > 0;
            if (isResolveSussess) {
                DaemonService.appContext.sendBroadcast(localIntent);
            }
        }
        // The home activity lookup runs once and is cached in the shared ViewUtils field; if no
        // home activity resolves, the method stops before it touches the notification.
        if (ViewUtils.homeResolveInfo == null) {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            ViewUtils.homeResolveInfo = DaemonService.appContext.getPackageManager().resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        }
        if (ViewUtils.homeResolveInfo == null) {
            return;
        }
        NotificationManager localNotificationManag = (NotificationManager) DaemonService.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (localNotificationManag == null) {
            return;
        }
        //以下是更新在通知盘上面的原理代码。
        try {
            // A null notification, or a missing field or method, only prints the stack trace.
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNote = field.get(notification);
            Method method = extraNote.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNote, number);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
