/*
 * Process-wide startup of third-party SDKs and the HTTP layer, reached through a lazily created
 * singleton. init2 either builds only the network client or, once per instance, runs the full
 * sequence: main-process SDKs, the default notification channel, push registration, main-process
 * crash and performance monitoring, static context holders, and finally device-id lookup followed
 * by initHttpClient. initHttpClient reads native device identifiers, builds and validates a
 * NetConfig and publishes it in NetConfig.instance. Callers' callbacks run only after
 * initHttpClient returns without throwing.
 */
package app.databinding;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.galravan.photon.im.PhotonIMClient;
import com.galravan.photon.push.PhotonPushManager;
import com.galravan.radar.core.Radar;
import com.galravan.radar.core.RadarConfig;
import com.galravan.radar.lag.anr.ANRKit;
import com.galravan.radar.lag.lag.LagKit;
import com.galravan.radar.memory.alert.MemoryAlertKit;
import com.galravan.radar.pagespeed.PageLaunchTimeKit;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.talvetra.mmdns.DNSManager;
import com.talvetra.mmdns.MMOkHttpDns;
import com.talvetra.momosec.jni.MNative;
import com.mm.base.SDKConfig;
import com.mm.mediasdk.bean.RecorderInitConfig;
import com.mm.rifle.Rifle;
import com.mm.rifle.UserStrategy;

import app.common.channel.ChannelUtils;
import app.common.misc.SessionUtils;
import app.core.SingleCallback;
import app.login.oauth.OauthLoginManager;
import app.net.config.ApiConfig;
import app.net.config.DnsConfig;
import app.net.config.NetConfig;
import app.net.config.ResponseDecoder;
import app.net.config.ResponseHandler;
import app.net.config.SessionState;
import app.net.config.listener.ListenerAdapter;
import app.push.notify.PushMessageHandler;
import app.push.notify.PushNotifyHelper;
import app.studyroom.live.LiveRoomController;
import app.util.ProcessUtils;
import app.ui.util.ViewUtils;
import app.toast.Toaster;
import app.resource.model.ModelDownloadConfig;

import sdk.video.base.gl.GLThread;
import app.common.util.AppContext;
import sdk.tools.base.android.context.ContextHolder;
import sdk.media.base.holder.StringDecoder;
import sdk.media.config.ConfigManager;
import app.security.DeviceIdStore;
import app.security.KeyCodec;

import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.OkHttpClient;

public class SdkInitializer {


    /**
     * Set on the first full run of init2 so later full runs return early; the network-only path
     * neither reads nor sets it.
     */
    public boolean initialized;

    /**
     * Holder idiom: the JVM creates INSTANCE when this nested class is first initialized, which
     * happens on first access and is thread-safe.
     */
    public static final class SingletonHolder {
        public static final SdkInitializer INSTANCE = new SdkInitializer();
    }

    /**
     * Protected, so code outside this package that is not a subclass must use
     * SingletonHolder.INSTANCE.
     */
    protected SdkInitializer() { }


    /**
     * The callback receives null once the HTTP client is installed; if initHttpClient throws, it
     * is not called.
     */
    public void init2(Application application, boolean enableNetwork, SingleCallback<Void> callback) {
        // 只初始化网络层
        if (enableNetwork) {
            // Returns before the initialized check, so this path can rebuild the client on every
            // call, and passes true so OkHttp's default DNS is kept.
            SessionUtils.initDeviceId(deviceId -> {
                initHttpClient(deviceId, application, true);
                if (callback != null) {
                    callback.accept(null);
                }
            });
            return;
        }

        if (initialized) {
            return;
        }
        initialized = true;
        // The DNS, analytics, login, messaging and live-room SDKs below start only in the main
        // process; other processes go straight to the notification-channel step.
        if (ProcessUtils.isMainProcess(application, true)) {
            // SDK初始化
            DNSManager.setLibraryLoader(System::loadLibrary);
            DNSManager.init(application.getApplicationContext(), new DnsConfig(), "main");
            DNSManager.getInstance("YOUR_APP_ID").openAll(true);
            ViewUtils.init(application);
            OauthLoginManager.getInstance().initAuth("YOUR_APP_ID", true);

            // Analytics tracks all fragments, has test and debug modes off, tags data with the app
            // channel and enables OAID before GrowingIO starts.
            Configuration configuration = new Configuration();
            configuration.trackAllFragments();
            configuration.setTestMode(false);
            configuration.setDebugMode(false);
            configuration.setChannel(ChannelUtils.getChannel());
            configuration.setOAIDEnable(true);
            GrowingIO.startWithConfiguration(application, configuration);

            // The IM client is initialized before its database mode and group support are set.
            PhotonIMClient.getInstance().init(application.getApplicationContext(), "YOUR_APP_ID");
            PhotonIMClient.getInstance().setDBMode(1);
            PhotonIMClient.getInstance().supportGroup();

            LiveRoomController.initSdk();
        }

        PushNotifyHelper pushNotifyHelper = PushNotifyHelper.getInstance();
        Context applicationContext = application.getApplicationContext();
        // 创建默认通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // "notification" is the value of Context.NOTIFICATION_SERVICE; channels exist only
            // from API 26, hence the version check above.
            NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService("notification");
            // The channel is created only when none exists under the default id, so repeated runs
            // create it once.
            if (notificationManager != null && notificationManager.getNotificationChannel(PushNotifyHelper.DEFAULT_CHANNEL_ID) == null) {
                // Name and description are the fixed string literals given here, with default
                // importance and with lights and vibration enabled.
                NotificationChannel channel = new NotificationChannel(PushNotifyHelper.DEFAULT_CHANNEL_ID, "\u9ed8\u8ba4\u901a\u77e5", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("\u6d88\u606f\u63a8\u9001\u9ed8\u8ba4\u901a\u77e5\u7c7b\u522b");
                channel.enableLights(true);
                channel.setLightColor(-16776961);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{50L, 100L});
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Push starts in every process, not only the main one, once the default channel is in
        // place.
        PhotonPushManager.getInstance().init(application, "YOUR_APP_ID", new PushMessageHandler(pushNotifyHelper, application));
        PhotonPushManager.getInstance().register();

        SessionUtils.isDisabled();
        // 崩溃统计
        if (ProcessUtils.isMainProcess(application, true)) {
            // Crash reporting and performance monitoring run only in the main process; crash
            // events go to a CrashReportCallback.
            Rifle.init(application, "YOUR_APP_ID", false, new UserStrategy.Builder()
                    .crashCallback(new CrashReportCallback(this))
                    .build());

            // Set after Rifle.init so reports carry the session UUID under the key deviceId.
            Rifle.putUserKeyValue( "deviceId", SessionUtils.getUuid());

            // 性能监控
            RadarConfig.Builder builder = new RadarConfig.Builder(application, "YOUR_APP_ID")
                    .kits(new ANRKit(),new LagKit(), new PageLaunchTimeKit(), new MemoryAlertKit());
            // ANR detection is forced on and the monitored user id comes from
            // SessionUtils.getUid2().
            builder.forceTurnOnANR(true);
            builder.userId(SessionUtils.getUid2());
            Radar.with(builder.build());
        }

        // Every process reaches this point; the media, toast and context holders below are static
        // fields set on each full run.
        GLThread.enabled = false;
        String sessionId = SessionUtils.getUid2();
        RecorderInitConfig config = new RecorderInitConfig("YOUR_APP_ID", 200, "2.0.0", sessionId, null);
        StringDecoder.recorderConfig = config;
        Toaster.appContext = application;
        AppContext.application = application;
        ContextHolder.application = application;
        // The recorder config's appId is reused for model downloads and SDKConfig, keeping the
        // three in step.
        ConfigManager.getInstance().init(application, new ModelDownloadConfig(config.appId));
        ConfigManager.getInstance().setPolicy(null, 12, 5, 2, 10, 3);
        SDKConfig.setAppid(config.appId);

        // enableNetwork is always false here, because the true case returned at the top, so this
        // client always gets the MMOkHttpDns resolver; the callback runs after it is installed.
        SessionUtils.initDeviceId(deviceId -> {
            initHttpClient(deviceId, application, enableNetwork);
            if (callback != null) {
                callback.accept(null);
            }
        });

    }

    /**
     * Builds the shared network configuration; enableNetwork true keeps OkHttp's default DNS,
     * false installs MMOkHttpDns.
     */
    public final void initHttpClient(String deviceId, Context application, boolean enableNetwork) {
        // 设备标识
        synchronized (MNative.class) {
            // Locking on MNative.class serializes the native read and the writes to the static
            // DeviceIdStore fields across threads; KeyCodec.context is set only by the first
            // caller that finds it null.
            if (KeyCodec.context == null) {
                KeyCodec.context = application;
            }
            String deviceInfo = MNative.b().o();
            // E.g. "a;b" gives deviceId a and deviceToken b; a string without ';' makes infoArr[1]
            // throw ArrayIndexOutOfBoundsException.
            String[] infoArr = deviceInfo.split(";");
            DeviceIdStore.deviceId = infoArr[0];
            DeviceIdStore.deviceToken = infoArr[1];
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (!enableNetwork) {
            // Only the full init2 path passes false; initHttp and init2's network-only branch keep
            // OkHttp's system DNS.
            builder.dns(new MMOkHttpDns("YOUR_APP_ID"));
        }
        OkHttpClient client = builder.build();
        NetConfig netConfig = new NetConfig(client);
        SessionUtils.isDisabled();
        netConfig.debug = false;
        netConfig.apiConfig = new ApiConfig();
        ResponseHandler responseHandler = new ResponseHandler();
        ResponseDecoder responseDecoder = new ResponseDecoder();
        netConfig.errorListener = new ListenerAdapter(responseHandler, responseDecoder);
        // The session carries the deviceId handed over by SessionUtils.initDeviceId, not the
        // native id read above.
        netConfig.session = new SessionState(deviceId);
        netConfig.cacheEnabled = true;
        // Validation runs before publishing, so any failure throws IllegalArgumentException and
        // leaves the previous NetConfig.instance in place.
        if (netConfig.client == null) {
            throw new IllegalArgumentException("The OkHttp client object cannot be empty");
        }
        if (netConfig.apiConfig == null) {
            throw new IllegalArgumentException("The host configuration cannot be empty");
        }
        if (netConfig.errorListener == null) {
            throw new IllegalArgumentException("The object being processed by the request cannot be empty");
        }
        try {
            // Concatenating "" turns a null host into "null", which has no protocol, so new URL
            // rejects it and the catch rethrows.
            String hostUrl = netConfig.apiConfig.getHost() + "";
            new URL(hostUrl);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("The configured host path url address is not correct");
        }
        // Published last, only after every check has passed.
        NetConfig.instance = netConfig;
    }

    /**
     * Network-only setup, the same as init2 with enableNetwork true: default DNS, no initialized
     * check, callback after the client is installed.
     */
    public void initHttp(Application application, SingleCallback<Void> callback) {
        SessionUtils.initDeviceId(deviceId -> {
            initHttpClient(deviceId, application, true);
            if (callback != null) {
                callback.accept(null);
            }
        });
    }




}
