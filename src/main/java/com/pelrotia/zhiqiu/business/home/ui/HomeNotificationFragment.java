/*
 * Shows the notification list screen and checks whether the app may post system notifications.
 * List setup, session observation and loading are left to the presenter, which reports banner data
 * back through onNotifyBannerLoaded so the refresh spinner stops and the per-type data loads.
 * Loading restarts after inflation, when the fragment is unhidden and on any activity result. On
 * each resume a tip banner is shown or hidden from the permission state and the last close time
 * kept in the shared app config cache. Closing the tip writes that time back and saves it.
 */
package com.pelrotia.zhiqiu.business.home.ui;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.home.entity.HomeNotifyBannerEntity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeNotificationPresenter;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;

import ui.profile.NotifyBannerListView;
import app.client.core.common.util.CommonUtils;
import app.ui.dialog.titlebar.TitleBarActions;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.cache.entity.AppConfigCache;
import app.databinding2.ListTitleBinding2;
import app.common.misc.SessionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class HomeNotificationFragment
        extends BaseMVPFragment<HomeNotificationPresenter, ListTitleBinding2>
        implements NotifyBannerListView, TitleBarListener {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_notifications;
    }

    @Override
    public void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        // The presenter takes the recycler view before anything is loaded, so the load started at
        // the end of this method has a list to fill.
        presenter.initNotifyRecyclerView(binding.recyclerView);
        presenter.registerSessionNotifyObserver();
        TextView leftView = binding.titleBar.leftView;
        leftView.setVisibility(View.GONE);
        // Each visibility change in this class is paired with a VdsAgent report, so a new
        // setVisibility call should get its own report too.
        VdsAgent.onSetViewVisibility(leftView, View.GONE);
        binding.titleBar.setOnTitleBarListener(this);
        presenter.startLoadNotifyData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Skips the reload while the presenter does not exist yet.
        if (!hidden && presenter != null) {
            presenter.startLoadNotifyData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads no matter which request code or result comes back.
        presenter.startLoadNotifyData();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfigCache cache = SessionUtils.getInstance().getCache();
        boolean enabled = isNotificationEnabled();
        // show the tip again at most once every 30 days
        boolean needShowTip = !enabled
                && System.currentTimeMillis() - cache.notificationTipTime >= 30L * 24 * 60 * 60 * 1000;
        // needShowTip needs the long literal: 30 days is 2,592,000,000 ms, which is above the int
        // maximum of 2,147,483,647. If notificationTipTime is 0, the difference is far past that
        // limit, so the tip shows whenever notifications are off.
        FrameLayout container = binding.container;
        int visibility = needShowTip ? View.VISIBLE : View.GONE;
        container.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(container, visibility);
        // Both listeners are set again on every resume. The close handler keeps the cache object
        // read in this resume.
        ViewUtils.setOnClick(binding.container, v -> CommonUtils.openSettings(getCurrentActivity()));
        ViewUtils.setOnClick(binding.icon, v -> closeNotificationTip(cache, v));
    }

    /**
     * Records the current time as the close time and saves it. The next resume then keeps the tip
     * hidden until 30 days have passed or until notifications are turned on.
     */
    public void closeNotificationTip(AppConfigCache cache, View view) {
        cache.notificationTipTime = System.currentTimeMillis();
        cache.saveSettings();
        FrameLayout container = binding.container;
        container.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(container, View.GONE);
    }

    /**
     * Answers through one of three paths: NotificationManagerCompat when there is no
     * AppOpsManager, a reflective notification-service query on API 26 and above, or a reflective
     * app-op check below that.
     */
    private static boolean isNotificationEnabled() {
        Context appContext = ViewUtils.appContext;
        AppOpsManager manager = (AppOpsManager) appContext.getSystemService(Context.APP_OPS_SERVICE);
        if (manager == null) {
            return NotificationManagerCompat.from(appContext).areNotificationsEnabled();
        }

        ApplicationInfo appInfo = appContext.getApplicationInfo();
        String pkg = appContext.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        // On Android O and later, calls the hidden areNotificationsEnabledForPackage on the
        // service behind NotificationManager, passing this package and uid. Any failure there
        // counts as enabled, so the tip stays hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationManager service = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                Class<?> notificationManagerClass = service.getClass();
                Method m = notificationManagerClass.getDeclaredMethod("getService");
                m.setAccessible(true);
                Object notificationService = m.invoke(service);

                Method method = notificationService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
                method.setAccessible(true);
                return (boolean) method.invoke(notificationService, pkg, uid);
            } catch (Exception ignore) {
                return true;
            }
        }

        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // OP_POST_NOTIFICATION is static, so the argument given to Field.get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            int res = (int) checkOpNoThrowMethod.invoke(manager, value, uid, pkg);
            // MODE_ALLOWED counts as enabled. Any other mode, and any reflection failure, falls
            // back to NotificationManagerCompat.
            if (res == AppOpsManager.MODE_ALLOWED) {
                return true;
            }

            return NotificationManagerCompat.from(appContext).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return NotificationManagerCompat.from(appContext).areNotificationsEnabled();
        }
    }

    @Override
    public void onLeftClick(View v) {
        TitleBarActions.performLeftClick(this, v);
    }

    @Override
    public void onRightClick(View v) {
        // The right title-bar action opens search.
        SearchActivity.launch();
    }

    @Override
    public void onTitleClick(View v) {
        TitleBarActions.performTitleClick(this, v);
    }

    @Override
    public void onNotifyBannerLoaded(HomeNotifyBannerEntity bannerEntity) {
        // Stops the pull-to-refresh spinner before the presenter loads the typed notification
        // lists for this banner.
        binding.recyclerView.setRefreshing(false);
        presenter.loadAllTypeNotifyData(bannerEntity);
    }
}
