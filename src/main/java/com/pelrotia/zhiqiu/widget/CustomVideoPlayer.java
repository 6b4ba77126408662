/*
 * Video player on the standard player that keeps its playback manager in a keyed registry, drives
 * a countdown label and reports how long it stayed attached. The key joins the runtime class name,
 * play position, play tag and an optional suffix. Manager lookup, setup, mute and release all go
 * through it, so position and tag must be set first or these calls throw. A state listener starts
 * a one-second countdown when the state becomes 2 and cancels it on 3 or 5, resuming from the
 * saved remaining time. Attaching marks a start time; detaching cancels the countdown and reports
 * whole seconds.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.page.statistics.entity.ItemVideoPlayTime;

import app.core.SingleCallback;
import app.util.TextFormatUtils;
import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.emoji.VideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/**
 * Player whose manager instance is looked up by getKey, so mPlayPosition and mPlayTag must be set before any call
 * that builds the key.
 */
public class CustomVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Wall-clock start of the current attached period in ms; 0 means none, and then reportPlayTime
     * tracks nothing.
     */
    public long startPlayTime;
    public long stopPlayTime;
    /**
     * Item id and page position used for play-time tracking; an empty id stops reporting.
     */
    public Pair<String, PagePosition> statisticsPair = new Pair<>("", PagePosition.other);
    public View.OnClickListener clickListener;
    public CountDownTimer countDownTimer;
    /**
     * Countdown time left, kept across detach so the countdown can resume; 0 means start from the
     * full duration.
     */
    public long remainingMillis;
    public SingleCallback<Integer> stateCallback;
    public boolean needMute;
    public String tagSuffix;
    public boolean showCountdown = true;

    public CustomVideoPlayer(Context context) {
        this(context, null);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGSYStateUiListener(state -> {
            if (state == 5 || state == 3) {
                cancelCountDown();
            }
            if (state == 2) {
                startCountDown(remainingMillis == 0 ? getDuration() : remainingMillis, findViewById(R.id.total_time));
            }
            // The outer callback sees every state, after the countdown has already been updated.
            if (stateCallback != null) {
                stateCallback.accept(state);
            }
        });
    }

    /**
     * 检查设置，否则抛出异常
     * Tag 和 Position 为必须设置
     */
    public boolean setUpChecked(String url, boolean cacheWithPlay, String title) {
        // A position of -22 makes setup throw, as an empty tag does.
        if (mPlayPosition == -22) {
            throw new RuntimeException("调用 setUp 之前请先设置 playPosition ！！！！！");
        }
        if(TextUtils.isEmpty(mPlayTag)) {
            throw new RuntimeException("调用 setUp 之前请先设置 playTag ！！！！！");
        }
        // Passes a null cache path.
        return setUp(url, cacheWithPlay, null, title);
    }

    public void markPlayStart() {
        startPlayTime = System.currentTimeMillis();
        stopPlayTime = 0;
    }

    public void reportPlayTime() {
        stopPlayTime = System.currentTimeMillis();
        if (startPlayTime > 0 && !TextUtils.isEmpty(statisticsPair.first)) {
            // Whole seconds, truncated: start 10000 and stop 13750 give 3.
            int playIndex = (int) ((stopPlayTime - startPlayTime) / 1000);
            ItemVideoPlayTime itemVideoPlayTime = new ItemVideoPlayTime(statisticsPair.first, playIndex);
            BrowseTracker.videoPlayTime.track(statisticsPair.second, Collections.singletonList(itemVideoPlayTime));
        }
        // Cleared so a second call without markPlayStart reports nothing.
        startPlayTime = 0;
    }

    @Override
    public void prepareVideo() {
        super.prepareVideo();
        // Mute is applied to the keyed manager after super has prepared it.
        VideoManager.getInstance(getKey()).setNeedMute(needMute);
    }

    /**
     * Empty overrides, so super's versions of touchDoubleUp, touchSurfaceMoveFullLogic, touchSurfaceMove and showProgressDialog never run.
     */
    @Override
    public void touchDoubleUp(MotionEvent event) {

    }

    @Override
    public void touchSurfaceMoveFullLogic(float deltaX, float deltaY) {

    }

    @Override
    public void touchSurfaceMove(float seekTime, float seekTimePosition, float totalTimeDuration) {

    }

    @Override
    public void showProgressDialog(float percent, String slideTimeStr, int seekTime, String totalTime, int totalTimeDuration) {

    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // Same checks as setUpChecked, so any setup call reaching this overload also needs
        // position and tag.
        if (mPlayPosition == -22)
            throw new RuntimeException("调用 setUpLazy 之前请先设置 playPosition ！！！！！");
        if(TextUtils.isEmpty(mPlayTag))
            throw new RuntimeException("调用 setUpLazy 之前请先设置 playTag ！！！！！");
        return super.setUp(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The application context is set on the keyed manager on every lookup, before the manager
        // is returned.
        VideoManager.getInstance(getKey()).initContext(getContext().getApplicationContext());
        return VideoManager.getInstance(getKey());
    }

    public String getKey() {
        if (mPlayPosition == -22) {
            throw new RuntimeException("请先设置 playPosition ！！！！！");
        }
        if(TextUtils.isEmpty(mPlayTag)) {
            throw new RuntimeException("请先设置 playTag ！！！！！");
        }
        // Position 3, tag feed and suffix a1 give CustomVideoPlayer3feeda1. A subclass uses its
        // own simple name, so it gets a separate manager.
        return getClass().getSimpleName() + mPlayPosition + mPlayTag + ViewUtils.emptyIfNull(tagSuffix);
    }

    @Override
    public int getFullId() {
        return R.id.big_player;
    }

    @Override
    public int getSmallId() {
        return R.id.small_player;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_video_player;
    }

    @Override
    public boolean backFromWindowFull(Context context) {
        // Leaving full screen is delegated to the registry under this player's key.
        return VideoManager.closeIfShowing(context, getKey());
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean switchFullLand, boolean isFirst) {
        return super.startWindowFullscreen(context, switchFullLand, isFirst);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        markPlayStart();
        // After reattach, the countdown restarts only while playing with no timer, from the time
        // left or the full duration.
        if (isPlaying() && countDownTimer == null) {
            startCountDown(remainingMillis == 0 ? getDuration() : remainingMillis, findViewById(R.id.total_time));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The countdown is stopped before reporting, so no label timer runs while detached.
        cancelCountDown();
        reportPlayTime();
    }

    @Override
    public void releaseVideos() {
        // Release goes to the registry by key, so it throws if position or tag is unset.
        VideoManager.releaseVideo(getKey());
    }

    public void setStatisticsPair(Pair<String, PagePosition> statisticsPair) {
        this.statisticsPair = statisticsPair;
    }

    /**
     * The listener is stored, not registered on the view; it fires only from onClickUiToggle,
     * after the base toggle.
     */
    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Overload of the int setId; the string becomes the key suffix, so changing it after setup
     * points later calls at a different manager.
     */
    public void setId(String id) {
        this.tagSuffix = id;
    }

    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void startCountDown(long remainingMillis, TextView countDown) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Any earlier timer is already cancelled, so under one second left or with no label
        // nothing runs.
        if (countDown == null || remainingMillis < 1000) {
            return;
        }
        // With showCountdown false the label is invisible, but the timer still runs and updates
        // remainingMillis.
        countDown.setVisibility(showCountdown ? VISIBLE : INVISIBLE);
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            // 倒计时中
            @Override
            public void onTick(long millisUntilFinished) {
                // Less than one second left is stored as 0, so a later restart uses the full
                // duration. For example, 65400 ms left shows 65 seconds.
                CustomVideoPlayer.this.remainingMillis = millisUntilFinished < 1000 ? 0 : millisUntilFinished;
                String text = TextFormatUtils.formatDuration((int) (millisUntilFinished / 1000));
                countDown.setText(text);
            }

            // 倒计时结束
            @Override
            public void onFinish() {
                CustomVideoPlayer.this.remainingMillis = 0;
            }
        }.start();
    }

    public void setVideoStateUiListener(SingleCallback<Integer> stateCallback) {
        this.stateCallback = stateCallback;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        // Uses getKey, so it throws if position or tag is unset; the player manager is updated
        // only when it exists.
        GSYVideoBaseManager manager = VideoManager.getInstance(getKey());
        manager.needMute = needMute;
        IPlayerManager playerManager = manager.playerManager;
        if (playerManager != null) {
            playerManager.setNeedMute(needMute);
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        super.setLooping(isLooping);
    }

    /** Starts playback from the beginning of the set-up source. */
    public void startPlay() {
        startPlayLogic();
    }

    /** Continues a paused playback. */
    public void resumePlay() {
        onVideoResume();
    }

    public void releasePlayer() {
        releaseVideos();
    }

    public boolean isPlaying() {
        // Only the playing state counts; every other state returns false.
        return getCurrentState() == CURRENT_STATE_PLAYING;
    }
}
