/*
 * Runs the app's startup and resume work. registerStartupRequests fires independent requests whose
 * callbacks store privacy settings, splash entries and topic ids in the app config cache.
 * onAppResume starts background services and may offer a saved mood draft. fetchAppConfig loads
 * remote config, applies its web domain and hands the entity to a caller. Requests are created
 * against the shared lifecycle owner held in ViewUtils, and most results are saved through cache
 * objects rather than returned.
 */
package app.home.bind;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.galravan.photon.push.PhotonPushManager;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.api.ActivityTopicIdListApi;
import com.pelrotia.zhiqiu.business.home.api.SplashResourceApi;
import com.pelrotia.zhiqiu.business.home.api.StartupAppApi;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.EmoPublishActivity;
import com.pelrotia.zhiqiu.business.setting.api.GetAccountBindingInfoApi;
import com.pelrotia.zhiqiu.business.setting.api.GetNotifySettingApi;
import com.pelrotia.zhiqiu.common.api.AppConfigInitApi;
import com.pelrotia.zhiqiu.common.entity.AppConfigInitEntity;
import com.pelrotia.zhiqiu.common.entity.ItemEmoEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.receiver.NetWorkChangeReceiver;
import com.pelrotia.zhiqiu.launcherbadge.alive.service.DaemonService;

import app.helper.DialogManager;
import app.core.AppConfig;
import app.core.SingleCallback;
import app.net.config.NetConfig;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.ThreadUtils;
import app.cache.entity.AppConfigCache;
import app.cache.entity.PublishDraftCache;
import app.cache.CacheManager;
import app.im.chat.session.ImManager;
import app.publish.ui.MoodCardBinder;
import app.common.misc.SessionUtils;
import app.camera.resource.CameraResourceLoader;

import java.util.HashMap;
import java.util.Map;

public class AppStartupController {

    /**
     * Reports a launch of the given type to the server, then starts async device collection tagged
     * "launch". With no user id it returns at once, so a logged-out launch sends nothing.
     */
    public void fetchStartupApp(int type) {
        if (TextUtils.isEmpty(SessionUtils.getUid2())) {
            return;
        }
        ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.setApi(new StartupAppApi(type));
        ((RequestBuilder) request).execute(new ResponseCallback() {
            @Override
            public void onSucceed(Object result) {
                // The response is not used.
                ResponseData resp = (ResponseData) result;
            }
        });
        SessionUtils.collectDeviceAsync("launch");
    }

    /**
     * The callback receives the entity on success, which may be null when the response has no
     * data, and null on failure, so callers must handle null either way. The callback itself may
     * be null.
     */
    public void fetchAppConfig(final SingleCallback<AppConfigInitEntity> callback) {
        RequestBuilder request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.setApi(new AppConfigInitApi());
        request.execute(new ResponseCallback(true) {
            @Override
            public void onFail(Exception exc) {
                if (callback != null) {
                    callback.accept(null);
                }
            }

            @Override
            public void onSucceed(Object obj) {
                ResponseData resp = (ResponseData) obj;
                AppConfigCache homeState = SessionUtils.getConfig().getAppConfigCache();
                AppConfigInitEntity config = (AppConfigInitEntity) resp.getData();
                // The web base URL changes only for a non-empty domain; otherwise the earlier base
                // URL stays in effect.
                if (config != null && !TextUtils.isEmpty(config.getH5Domain())) {
                    AppConfig.setWebBaseUrl(config.getH5Domain());
                }
                // Stored even when null, which clears any config cached before.
                homeState.appConfig = config;
                homeState.saveSettings();
                if (callback != null) {
                    callback.accept((AppConfigInitEntity) resp.getData());
                }
            }
        });
    }

    /**
     * Shows a non-cancelable dialog only when the current user's entry in the draft map exists and
     * is flagged valid. An empty map returns at once.
     */
    public final void checkDraftDialog(FragmentActivity activity) {
        PublishDraftCache prepareCache = SessionUtils.getConfig().getPrepareCache();
        Map<String, ItemEmoEntity> drafts = prepareCache.emoDrafts;
        if (!ViewUtils.isNotEmptyMap(drafts)) {
            return;
        }
        final ItemEmoEntity data = drafts.get(SessionUtils.getUid2());
        if (data != null && data.isValidDraft()) {
            BasicAlertDialog.AlertBuilder dialog = new BasicAlertDialog.AlertBuilder(activity, BasicAlertDialog.DialogStyle.NORMAL);
            dialog.setTitle(2131886834);
            dialog.setMessage(2131886835);
            BasicAlertDialog.AlertBuilder builder = dialog.setNegativeText(R.string.text_cancel);
            builder.setPositiveText(2131886709);
            builder.cancelable = false;
            // The positive button goes to saveEmoDraft; the negative one dismisses and opens the
            // mood publish screen without changing the draft.
            builder.positiveListener = (alertDialog, buttonType) -> saveEmoDraft(data, prepareCache, alertDialog, buttonType);
            builder.negativeListener = (alertDialog, buttonType) -> {
                alertDialog.dismiss();
                EmoPublishActivity.launch();
            };
            DialogManager.show(builder);
        }
    }

    /**
     * Marks the draft invalid and writes it back under the current user id, creating the map if it
     * is absent, then saves the cache. checkDraftDialog tests isValidDraft, so the prompt does not
     * show again for this draft.
     */
    public static void saveEmoDraft(ItemEmoEntity data, PublishDraftCache prepareCache, BasicAlertDialog alertDialog, BasicAlertDialog.ButtonType buttonType) {
        alertDialog.dismiss();
        data.setValidDraft(false);
        String uid2 = SessionUtils.getUid2();
        if (prepareCache.emoDrafts == null) {
            prepareCache.emoDrafts = new HashMap<>();
        }
        prepareCache.emoDrafts.put(uid2, data);
        prepareCache.save();
    }

    /**
     * Starts every startup request together, and none waits for another, so callbacks may finish
     * in any order. The privacy, splash and topic callbacks each write a different field of the
     * app config cache.
     */
    public final void registerStartupRequests() {
        // The receiver is registered only when caching is enabled, and the static field keeps a
        // second call from registering it again.
        if (NetConfig.getInstance().cacheEnabled) {
            IntentFilter networkChangeFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if (ViewUtils.networkReceiver == null) {
                NetWorkChangeReceiver receiver = ViewUtils.networkReceiver = new NetWorkChangeReceiver();
                ViewUtils.appContext.registerReceiver(receiver, networkChangeFilter);
            }
        }
        RequestBuilder notifySettingRequest = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        notifySettingRequest.setApi(new GetNotifySettingApi());
        notifySettingRequest.execute(new PrivacyConfigCallback(this));

        RequestBuilder bindingInfoRequest = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        bindingInfoRequest.setApi(new GetAccountBindingInfoApi());
        bindingInfoRequest.execute(new AccountBandCallback(this, true));

        fetchStartupApp(1);

        CameraResourceLoader.loadFilterManifest();

        AppConfigCache homeState = CacheManager.INSTANCE.getAppConfigCache();
        RequestBuilder splashRequest = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        splashRequest.setApi(new SplashResourceApi());
        splashRequest.execute(new SplashResourceCallback(this, homeState));

        AppConfigCache homeState2 = CacheManager.INSTANCE.getAppConfigCache();
        RequestBuilder topicIdRequest = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        topicIdRequest.setApi(new ActivityTopicIdListApi());
        topicIdRequest.execute(new ActivityTopicIdListCallback(this, homeState2));

        SessionUtils.fetchPublicKey(VoidCallback.instance, false);

        MoodCardBinder.INSTANCE.fetchMoodConfig(ListCallback.instance);

        // Post-launch init is queued on the main thread behind current work, and only for a
        // logged-in user.
        if (!TextUtils.isEmpty(SessionUtils.getUid2())) {
            Runnable runnable = CommonUtils::initAfterLaunch;
            ThreadUtils.mainHandler.post(runnable);
        }
    }

    /**
     * Starts the daemon service, triggers IM auto login and binds the push alias to the current
     * uid, then checks for a draft to offer.
     */
    public void onAppResume(FragmentActivity activity) {
        DaemonService.startDaemon(ViewUtils.appContext);
        ImManager.INSTANCE.autoLogin();
        PhotonPushManager.getInstance().setAlias(SessionUtils.getUid2());
        checkDraftDialog(activity);
    }

    /**
     * Has the shape of a dialog key listener. It returns true only for the back key, which
     * consumes that key, and false for every other key.
     */
    public static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Dismisses the dialog, sends the user to the launcher home screen in a new task, then ends
     * the process with status 0, so nothing after this call runs.
     */
    public static void exitToHome(FragmentActivity activity, BasicAlertDialog alertDialog, BasicAlertDialog.ButtonType buttonType) {
        alertDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        System.exit(0);
    }
}
