/*
 * A feed-detail video player that adds tap, double-tap, long-press, seek and first-prepare hooks
 * on top of CustomVideoPlayer and keeps a pause mask in step with playback. A tap goes through
 * onClickUiToggle. It either counts as the second half of a double tap or schedules
 * handleSingleClick 310 ms later. A double tap sets ignoreNextClick, so the pending single-tap
 * handler drops itself. handleSingleClick and resolveUIState switch between the full bottom
 * controls and the thin bottom progress bar. videoStatusListener is always cast to
 * MaskPauseController.
 */
package com.pelrotia.zhiqiu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.R;

import app.detail.feed.adapter.MaskPauseController;
import app.core.SingleCallback;
import app.ui.input.ActionMarker;
import app.util.ThreadUtils;

/**
 * 自定义播放器
 */
@SuppressLint("ClickableViewAccessibility")
public class FeedDetailVideoPlayer extends CustomVideoPlayer {

    /**
     * Called with null on a long press.
     */
    public SingleCallback<Void> longPressListener;
    public SingleCallback<Void> doubleClickListener;
    /**
     * When false, a double tap is still detected and still cancels the pending single tap, but
     * doubleClickListener is not called.
     */
    public boolean canDoubleClick = true;

    /**
     * Time of the last tap that was not the second half of a double tap. 0 means there has been no
     * tap yet.
     */
    public long lastClickTime;
    public View maskPauseStatusView;
    public ActionMarker videoStatusListener;
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;
    /**
     * Turns true after the first onPrepared, so afterPrepareCallback fires only on the first
     * preparation.
     */
    public boolean prepared;

    public FeedDetailVideoPlayer(Context context) {
        this(context, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_custom_video_detail;
    }

    public FeedDetailVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPauseStatusView = findViewById(R.id.mask_image);
        // Any touch on the surface swaps the thin progress bar for the full controls. Returning
        // false lets the base class still handle the touch.
        findViewById(R.id.surface_container).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setViewShowState(mBottomProgressBar, View.INVISIBLE);
                setViewShowState(mBottomContainer, View.VISIBLE);
                return false;
            }
        });
    }

    @Override
    public void touchLongPress(MotionEvent e) {
        if (longPressListener != null) {
            longPressListener.accept(null);
        }
    }

    public void setLongPressedListener(SingleCallback<Void> listener) {
        this.longPressListener = listener;
    }

    @Override
    public void onClickUiToggle() {
        // A tap within 300 ms of the previous one is a double tap. For example, taps at 0 and 200
        // ms give 200 < 300.
        if (lastClickTime > 0 && System.currentTimeMillis() - lastClickTime < 300){
            // 双击忽略单击
            ignoreNextClick = true;
            if (doubleClickListener != null && canDoubleClick) {
                doubleClickListener.accept(null);
            }
            // Reset to 0, so the next tap fails the lastClickTime > 0 check and starts afresh.
            lastClickTime = 0;
            return;
        }else{
            // The 310 ms delay is just over the 300 ms window, so a second tap lands before the
            // single-tap handler runs.
            ThreadUtils.postDelayedWithDelay(this::handleSingleClick, 310);
        }
        // Updated on every tap that is not part of a double tap. With taps at 0, 200 and 400 ms,
        // the third starts a new single tap.
        lastClickTime = System.currentTimeMillis();
    }

    public boolean ignoreNextClick;

    public void handleSingleClick() {
        // The flag is consumed once. The single tap of the double tap that set it is dropped.
        if (ignoreNextClick){
            ignoreNextClick = false;
            return;
        }
        // The base toggle runs first, and the bottom-control visibility is then overridden below.
        super.onClickUiToggle();
        if (mHadPlay) {
            changeUiToClear();
            // In the paused state the full controls, the pause mask and the play button are shown.
            if (getCurrentState() == 5) {
                setViewShowState(mBottomProgressBar, View.INVISIBLE);
                setViewShowState(mBottomContainer, View.VISIBLE);
                if (videoStatusListener != null) {
                    MaskPauseController controller = (MaskPauseController) videoStatusListener;
                    // The mask is reached through the controller's item player, not through this
                    // instance's maskPauseStatusView.
                    View maskPauseStatus = controller.item.videoPlayer.getMaskPauseStatus();
                    maskPauseStatus.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(maskPauseStatus, View.VISIBLE);
                    controller.holder.playButton.setVisibility(View.VISIBLE);
                }
            } else {
                setViewShowState(mBottomContainer, View.INVISIBLE);
                setViewShowState(mBottomProgressBar, View.VISIBLE);
                if (videoStatusListener != null) {
                    ((MaskPauseController) videoStatusListener).hidePauseMask();
                }
            }
        }
    }

    public void setDoubleClickTabListener(SingleCallback<Void> listener) {
        this.doubleClickListener = listener;
    }

    public View getMaskPauseStatus() {
        return maskPauseStatusView;
    }

    // 按播放状态切换控件显示
    @Override
    public void resolveUIState(int state) {
        // States without a case, such as 4, leave the UI unchanged.
        switch (state) {
            case 0:
                changeUiToNormal();
                // Normal and paused views cancel the auto-dismiss timer, while preparing and
                // playing views start it.
                cancelDismissControlViewTimer();
                break;
            case 1:
                changeUiToPreparingShow();
                setViewShowState(mBottomContainer, View.INVISIBLE);
                setViewShowState(mBottomProgressBar, View.VISIBLE);
                startDismissControlViewTimer();
                break;
            case 2:
                changeUiToPlayingShow();
                setViewShowState(mBottomContainer, View.INVISIBLE);
                setViewShowState(mBottomProgressBar, View.VISIBLE);
                startDismissControlViewTimer();
                break;
            case 3:
                changeUiToPlayingBufferingShow();
                setViewShowState(mBottomContainer, View.INVISIBLE);
                setViewShowState(mBottomProgressBar, View.VISIBLE);
                break;
            case 5:
                changeUiToPauseShow();
                cancelDismissControlViewTimer();
                break;
            case 6:
                changeUiToCompleteShow();
                setViewShowState(mBottomContainer, View.INVISIBLE);
                setViewShowState(mBottomProgressBar, View.VISIBLE);
                cancelDismissControlViewTimer();
                break;
            case 7:
                changeUiToError();
                break;
        }
    }

    @Override
    public void hideAllWidget() {
        // Controls are never auto-hidden while paused.
        if (getCurrentState() == 5) return;
        super.hideAllWidget();
    }


    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // VdsAgent is notified before the base handling and the forwarded callback.
        VdsAgent.onStopTrackingTouch(this, seekBar);
        super.onStopTrackingTouch(seekBar);
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Only user drags are forwarded. Progress updates made by code are not.
        if (fromUser) {
            if (seekBarChangeListener != null) {
                seekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The base method is not called here. The touching flag is set directly and the start is
        // forwarded.
        mTouchingProgressBar = true;
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void touchSurfaceUp() {
        updateStartImage();
        // The progress bar is made visible and then invisible within this method, with
        // startProgressTimer called in between.
        setViewShowState(mBottomProgressBar, View.VISIBLE);
        startProgressTimer();
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
    }

    public void setChangeVideoStatusListener(ActionMarker changeVideoStatusListener) {
        this.videoStatusListener = changeVideoStatusListener;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Guarded by prepared, so a later re-prepare does not call the callback again.
        if (afterPrepareCallback != null && !prepared) {
            afterPrepareCallback.accept(null);
        }
        prepared = true;
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Once playback shows, the controller's cover image is hidden.
        if (videoStatusListener != null) {
            ((MaskPauseController) videoStatusListener).holder.coverImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        // Every start-image update also shows the full bottom controls.
        setViewShowState(mBottomContainer, View.VISIBLE);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener seekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener;
    }

    public void setCanDoubleClick(boolean canDoubleClick) {
        this.canDoubleClick = canDoubleClick;
    }

    public SingleCallback<Void> afterPrepareCallback;

    public void setAfterVideoPrepareCallback(SingleCallback<Void> callback) {
        this.afterPrepareCallback = callback;
    }

    public SeekBar getSeekBar() {
        return mProgressBar;
    }
}
