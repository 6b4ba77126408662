/*
 * Runs process-wide setup when the application starts. It fills static context holders, reads a
 * channel name stored in the installed APK, and wires media URL resolvers, the download manager
 * and the photo callback into static fields. It then starts the SDK layer unless the
 * privacy-dialog gate applies. The two memory callbacks pass trim requests on to ImageLoader.
 */
package com.pelrotia.zhiqiu;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import app.common.misc.SessionUtils;
import app.core.CdnDomainSource;
import app.main.core.common.base.application.BaseApplication;
import app.media.picker.callback.PhotoCallbackHelper;
import app.page.tracking.PageTracker;
import app.ui.util.ViewUtils;
import app.main.core.common.util.MediaConfig;
import app.util.ToastUtils;
import app.download.DownloadManager;
import app.image.ImageLoader;
import app.media.url.BucketUrlResolver;
import app.media.url.MediaFormat2;
import app.databinding.SdkInitializer;
import app.cache.entity.AppConfigCache;
import app.main.lib.media.callback.CallbackHolder;

import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // ViewUtils.appContext and ViewUtils.context hold the same application context, while
        // application and applicationRef both hold this instance.
        ViewUtils.appContext = getApplicationContext();
        ViewUtils.context = ViewUtils.appContext;
        ViewUtils.application = this;
        ViewUtils.applicationRef = this;
        ToastUtils.context = this;

        // 从安装包中读取渠道信息
        String path = null;
        // A failure here is swallowed, so path stays null and the channel falls back to "default"
        // below.
        try {
            ApplicationInfo ai = getApplicationInfo();
            if (ai != null) {
                path = ai.sourceDir;
            }
        } catch (Throwable th) {
            // ignored
        }
        com.meituan.android.walle.ChannelInfo keyValues = null;
        if (!TextUtils.isEmpty(path)) {
            File apk = new File(path);
            HashMap<String, String> extraInfo = null;
            try {
                // Walle's ChannelReader returns the raw JSON stored in the APK, or null when there
                // is none; each key is copied into a string map.
                String json = com.meituan.android.walle.ChannelReader.getRaw(apk);
                if (json != null) {
                    JSONObject jsonObject = new JSONObject(json);
                    Iterator<String> iterator = jsonObject.keys();
                    HashMap<String, String> likeHashMap = new HashMap<>();
                    while (iterator.hasNext()) {
                        String key = iterator.next().toString();
                        likeHashMap.put(key, jsonObject.getString(key));
                    }
                    extraInfo = likeHashMap;
                }
            } catch (JSONException e) {
                // On malformed JSON, extraInfo stays null and no ChannelInfo is built.
                e.printStackTrace();
            }

            // The "channel" entry is split out and the rest becomes extra info; for example
            // {"channel":"abc","x":"1"} gives channel "abc" and extras {x=1}.
            if (extraInfo != null) {
                String key = extraInfo.get("channel");
                extraInfo.remove("channel");
                keyValues = new com.meituan.android.walle.ChannelInfo(key, extraInfo);
            }
        }
        String channel = keyValues == null ? null : keyValues.getChannel();
        // A missing APK path, a missing JSON block, a missing "channel" key or an empty value all
        // end up as "default".
        if (TextUtils.isEmpty(channel)) {
            channel = "default";
        }

        ViewUtils.channel = channel;
        registerActivityLifecycleCallbacks(new PageTracker());
        MediaConfig.downloadManager = new DownloadManager(this);
        // There are three resolvers, each with its own CdnDomainSource, that differ only in
        // format: M feeds ImageLoader, while VIDEO and GIF go to MediaConfig.
        BucketUrlResolver urlResolver = new BucketUrlResolver(MediaFormat2.M);
        urlResolver.baseUrlProvider = new CdnDomainSource();
        ImageLoader.urlResolver = urlResolver;
        BucketUrlResolver videoResolver = new BucketUrlResolver(MediaFormat2.VIDEO);
        videoResolver.baseUrlProvider = new CdnDomainSource();
        MediaConfig.videoResolver = videoResolver;
        BucketUrlResolver gifResolver = new BucketUrlResolver(MediaFormat2.GIF);
        gifResolver.baseUrlProvider = new CdnDomainSource();
        MediaConfig.gifResolver = gifResolver;

        // 向单例注入 Application Context
        SVGAParser.Companion.shareParser().init(this);
        CallbackHolder.callback = new PhotoCallbackHelper();
        AppConfigCache config = SessionUtils.getSession().getConfig();
        // This is read before the gate below, but it is only used if initialisation goes ahead.
        boolean shouldEnterVisitor = config.preferences.getBoolean("key_should_enter_visitor_model", false);
        // Setup stops here, skipping init2, when there is no uid2 and the cached config asks for
        // the privacy dialog.
        if (TextUtils.isEmpty(SessionUtils.getUid2())
                && config.showPrivacyDialog) {
            return;
        }
        SdkInitializer.SingletonHolder.INSTANCE.init2(this, shouldEnterVisitor, null);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoader.trimLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ImageLoader.trimMemory(this, level);
    }
}
