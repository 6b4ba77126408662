/*
 * Runs QQ login and sharing to QQ or Qzone through one Tencent SDK instance kept in the tencent
 * field. loginQq creates that instance when none exists or its session is invalid. loginListener
 * stores the returned token and open id on it, then hands them either to a pending loginCallback
 * or to the register-and-login flow. Within this class tencent is assigned only in loginQq, and
 * the share methods call it directly. shareToQq stores shareData first because shareListener reads
 * it when the SDK reports success.
 */
package app.login.share;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import app.common.misc.TrackEvent;
import app.page.tracking.event.BrowseTracker;
import app.util.ToastUtils;
import app.login.LoginSource;
import app.client.core.share.ShareChannel;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class QqShareHandler extends ShareBaseHandler {
    public Tencent tencent;
    public WeakReference<Activity> shareActivityRef;

    /**
     * Receives the QQ authorization result; cancelling does nothing, and errors or unusable
     * responses show the auth-failed toast.
     */
    public IUiListener loginListener = new DefaultUiListener() {
        @Override
        public void onError(UiError error) {
            ToastUtils.showToast(R.string.share_toast_auth_qq_fail);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                ToastUtils.showToast(R.string.share_toast_auth_qq_fail);
                return;
            }
            // The SDK result is treated as a JSON object, and an empty one counts as failure.
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse.length() == 0) {
                ToastUtils.showToast(R.string.share_toast_auth_qq_fail);
                return;
            }
            try {
                // getString throws when a key is missing, which lands in the catch and shows the
                // failure toast.
                String accessToken = jsonResponse.getString("access_token");
                String expires = jsonResponse.getString("expires_in");
                String openID = jsonResponse.getString("openid");
                // If any of the three values is empty, nothing happens and no toast is shown.
                if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openID)) {
                    tencent.setAccessToken(accessToken, expires);
                    tencent.setOpenId(openID);
                    // A pending loginCallback is one-shot: it gets the token and open id and is
                    // cleared, so the next login goes through register-and-login.
                    if (loginCallback != null) {
                        loginCallback.accept(accessToken, openID);
                        loginCallback = null;
                    } else {
                        // The open id goes into the slot checkRegisterAndLogin names wxOpenId; no
                        // Weibo uid is passed.
                        checkRegisterAndLogin(LoginSource.QQ_LOGIN, accessToken, openID, null);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(R.string.share_toast_auth_qq_fail);
            }
        }
    };

    public void loginQq(Activity activity) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // An existing instance is reused only while its session is still valid.
        if (tencent == null || !tencent.isSessionValid()) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext(), "com.pelrotia.zhiqiu");
        }
        tencent.login(activityRef.get(), "all", loginListener);
    }

    public void shareToQq(Activity activity, ShareDataEntity shareData) {
        this.shareData = shareData;
        // A local image path takes priority: when it is set, the share is an image share and the
        // web page fields are not used.
        if (!TextUtils.isEmpty(shareData.getLocalImageUrl())) {
            shareImageToQq(activity, shareData);
            return;
        }
        shareWebUrlToQq(activity, shareData);
    }

    /**
     * Only success is handled here; error and cancel keep the default behaviour of
     * DefaultUiListener.
     */
    public IUiListener shareListener = new DefaultUiListener() {
        @Override
        public void onComplete(Object response) {
            TrackEvent.FEED_SHARE.traceWithPage();
            String id = "";
            // Only feed shares carry an id into the browse tracker; for any other type, or an
            // empty id, the list is null.
            if (shareData.getShareDataType() == ShareDataType.FEED) {
                id = shareData.getId();
            }
            BrowseTracker.share.track(shareData.getPosition(), TextUtils.isEmpty(id) ? null : Collections.singletonList(id));
            trackShare(shareData.getShareDataType().type, "qq");
        }
    };

    private void shareImageToQq(Activity activity, ShareDataEntity shareData) {
        ShareChannel shareChannel = shareData.getShareChannel();

        shareActivityRef = new WeakReference<>(activity);
        Bundle params = new Bundle();
        // Any channel other than QQ publishes the image to Qzone as a one-item URL list, while the
        // QQ channel sends the local path. The two targets use different request type values.
        if (shareChannel != ShareChannel.QQ) {
            params.putInt("req_type", 3);
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(shareData.getLocalImageUrl());
            params.putStringArrayList("imageUrl", imageUrls);
            tencent.publishToQzone(shareActivityRef.get(), params, shareListener);
        } else {
            params.putString("imageLocalUrl", shareData.getLocalImageUrl());
            params.putInt("req_type", 5);
            tencent.shareToQQ(shareActivityRef.get(), params, shareListener);
        }
    }

    private void shareWebUrlToQq(Activity activity, ShareDataEntity shareData) {
        ShareChannel shareChannel = shareData.getShareChannel();

        shareActivityRef = new WeakReference<>(activity);
        Bundle params = new Bundle();
        params.putString("targetUrl", buildShareUrl(shareData));
        params.putString("title", shareData.getShareDataType().getShareTitle(shareData));
        params.putString("summary", shareData.getShareDataType().getShareSubTitle(shareData));
        ShareDataType type = shareData.getShareDataType();
        String shareCover = type.getShareCover(shareData);
        // Qzone takes the cover as a list and no request type; QQ takes a single image URL plus a
        // request type.
        if (shareChannel != ShareChannel.QQ) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(shareCover);
            params.putStringArrayList("imageUrl", imageUrls);
            tencent.shareToQzone(shareActivityRef.get(), params, shareListener);
        } else {
            params.putInt("req_type", 1);
            params.putString("imageUrl", shareCover);
            tencent.shareToQQ(shareActivityRef.get(), params, shareListener);
        }
    }

    /**
     * Holds the shared instance, created when Holder is first accessed.
     */
    public static final class Holder {
        public static final QqShareHandler instance = new QqShareHandler();
    }
}
