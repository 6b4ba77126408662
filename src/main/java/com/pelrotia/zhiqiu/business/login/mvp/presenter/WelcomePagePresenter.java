/*
 * Drives the splash screen and the launch that follows it. In visitor mode it goes straight to the
 * home screen, and with no stored user it hands control back to the view. Otherwise it picks a
 * splash image, saves the updated show timestamps, shows the image for a computed delay, and then
 * launches teenager mode or the home tabs unless skip was pressed. It also uploads a chosen
 * avatar: a local file is uploaded first, then the value goes to the avatar bucket and the
 * returned guid replaces the avatar in the register params.
 */
package com.pelrotia.zhiqiu.business.login.mvp.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.TeenagersModelMainActivity;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.login.entity.SplashResourceEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.entity.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.list.presenter.BasePresenter;
import app.login.view.SplashView;
import app.tomato.timer.TomatoTaskStateMachine;
import app.upload.chunk.BaseUploader;
import app.util.FileUtils;
import app.util.ThreadUtils;
import app.badge.BadgeManager;
import app.cache.entity.AppConfigCache;
import app.cache.entity.LoginUserStore;
import app.common.misc.SessionUtils;
import app.media.url.BucketType;
import app.net.config.upload.UploadCallback;
import app.ui.util.ViewUtils;

import java.util.List;

public class WelcomePagePresenter extends BasePresenter<SplashView> {

    /**
     * Default splash time in milliseconds; it is also the lower bound when an image sets its own
     * duration.
     */
    public static final int SPLASH_DURATION = 1000;

    public final LoginUserStore userInfoDataProvider;

    /**
     * The delayed launch checks this flag, so pressing skip stops that launch from running.
     */
    public boolean clickSkipButton;


    /**
     * Picks the entry with the smallest lastShowTimestamp, keeping the earlier entry on ties, so
     * never-shown entries (timestamp 0) win. endTime is in seconds and is compared after
     * multiplying by 1000. A previously shown entry is returned only if more than 2 hours have
     * passed: shown 3 hours ago gives the entry, 1 hour ago gives null. The entry returned has its
     * timestamp set to now in place, which is why the caller saves the list afterwards.
     */
    private SplashResourceEntity.ItemSplashData getItemShowSplashData(List<SplashResourceEntity.ItemSplashData> splashDataList) {
        if (ViewUtils.isEmpty(splashDataList)) {
            return null;
        }
        // 上次展示时间最早的一张图
        SplashResourceEntity.ItemSplashData itemShowSplashData = splashDataList.get(0);
        for (SplashResourceEntity.ItemSplashData itemSplashData : splashDataList) {
            if (itemSplashData.getLastShowTimestamp() < itemShowSplashData.getLastShowTimestamp()) {
                itemShowSplashData = itemSplashData;
            }
        }
        //超过有效期则不展示
        if (System.currentTimeMillis() > itemShowSplashData.getEndTime() * 1000L) {
            return null;
        }
        //本地已经展示过时，需超过两个小时才再次展示
        if (itemShowSplashData.getLastShowTimestamp() != 0) {
            // 2 * 60 * 60 * 1000 = 7,200,000 ms, that is two hours.
            if (System.currentTimeMillis() - itemShowSplashData.getLastShowTimestamp() > 2 * 60 * 60 * 1000) {
                itemShowSplashData.setLastShowTimestamp(System.currentTimeMillis());
                return itemShowSplashData;
            } else {
                return null;
            }
        } else {
            itemShowSplashData.setLastShowTimestamp(System.currentTimeMillis());
            return itemShowSplashData;
        }
    }

    public WelcomePagePresenter() {
        userInfoDataProvider = SessionUtils.getConfig().getUserStore();
    }

    /**
     * Only the non-teenager path restores the tomato timer state before opening home. Both paths
     * finish the splash activity.
     */
    public void handleLaunchTargetActivity(FragmentActivity activity) {
        if(SessionUtils.getConfig().getAppConfig().teenagerMode) {
            TeenagersModelMainActivity.launchTeenagerMode(false);
        } else {
            TomatoTaskStateMachine.instance.restoreState();
            HomeBottomTabActivity.launch();
        }
        ViewUtils.finishSplash(activity);
    }
    /**
     * The user counts as logged in only when stored user info exists with a non-empty uid.
     */
    public boolean hasUserInfo() {
        SimpleUserInfo info = userInfoDataProvider.userInfo.getUserInfo();
        return info != null && !TextUtils.isEmpty(info.getUid());
    }

    public boolean isClickSkipButton() {
        return clickSkipButton;
    }

    /**
     * 跳转目标界面
     */
    public void launchTargetPage(FragmentActivity activity, boolean checkTargetMode) {
        BadgeManager.INSTANCE.clearBadgeNumber();
        AppConfigCache config = SessionUtils.getConfig().getAppConfig();
        // 校验是否是访客模式，若是，直接进入访客模式首页
        boolean enterVisitorMode = config.prefs.getBoolean("key_should_enter_visitor_model", false);
        if (enterVisitorMode && !checkTargetMode) {
            HomeBottomTabActivity.launchFromHome();
            ViewUtils.finishSplash(activity);
            return;
        }
        // With no logged-in user, nothing is scheduled; the view decides what comes next.
        if (!hasUserInfo()) {
            //无登录信息
            view.onSplashLoaded();
            return;
        }
        List<SplashResourceEntity.ItemSplashData> splashDataList = config.splashList;
        SplashResourceEntity.ItemSplashData itemShowSplashData = getItemShowSplashData(splashDataList);
        // Writes the list back so the timestamp set inside getItemShowSplashData is persisted by
        // saveSettings.
        config.splashList = splashDataList;
        config.saveSettings();
        long delayTimes = SPLASH_DURATION;
        if (itemShowSplashData != null && !TextUtils.isEmpty(itemShowSplashData.getSourceUrl())) {
            // The duration is in seconds, with a floor of 1000 ms: 3 gives 3000 ms and 0 gives
            // 1000 ms. This applies only when the entry has a source URL.
            delayTimes = Math.max(itemShowSplashData.getShowDuration() * 1000, 1000);
        }
        if (view != null) {
            view.showSplash(itemShowSplashData, delayTimes);
        }
        // Launches after the same delay the splash is shown for, unless skip was pressed
        // meanwhile.
        ThreadUtils.postDelayedWithDelay(() -> {
            if (clickSkipButton) {
                return;
            }
            handleLaunchTargetActivity(activity);
        }, delayTimes);

    }

    public void setClickSkipButton(boolean clickSkipButton) {
        this.clickSkipButton = clickSkipButton;
    }

    /**
     * A local avatar path is first replaced by the value that FileUtils.uploadFile returns. Either
     * way, updateAvatarIntoCDN runs next with the current avatar value.
     */
    public void uploadUserSelectAvatar(RegisterParams registerParams) {
        if (ViewUtils.isLocalPath(registerParams.getAvatar())) {
            FileUtils.uploadFile(registerParams.getAvatar(), s -> {
                registerParams.setAvatar(s);
                updateAvatarIntoCDN(registerParams);
            });
        } else {
            updateAvatarIntoCDN(registerParams);
        }
    }

    /**
     * On success the avatar is replaced by the uploaded resource's guid. On failure the avatar
     * keeps its previous value.
     */
    private void updateAvatarIntoCDN(RegisterParams params) {
        BaseUploader.Holder.INSTANCE.uploadAsync(params.getAvatar(), BucketType.AVATAR,
                new UploadCallback() {
                    @Override
                    public void onSucceed(Object result) {
                        // Assumes the uploader delivers a ResponseData wrapping an
                        // UploadResourceEntity.
                        ResponseData<UploadResourceEntity> responseData = (ResponseData<UploadResourceEntity>) result;
                        UploadResourceEntity uploadResourceEntity = responseData.getData();
                        params.setAvatar(uploadResourceEntity.getGuid());
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }
}
