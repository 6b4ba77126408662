/*
 * Forwards player events to CropVideoPresenter: end of playback restarts play through
 * handlePlayVideo, and progress moves the range bar.
 */
package com.pelrotia.zhiqiu.business.crop.mvp.presenter;

import app.crop.edit.VideoCropPresenter;
import app.util.ThreadUtils;
import app.media.StatusListener;

// 播放器回调：重新播放，并把播放进度同步到脉络图
public class PlaybackListener implements StatusListener {
    private final CropVideoPresenter presenter;

    public PlaybackListener(CropVideoPresenter presenter) {
        this.presenter = presenter;
    }

    public void onPlayEnd() {
        this.presenter.handlePlayVideo();
    }

    public void onProgress(final long time) {

        VideoCropPresenter presenter=this.presenter.rangeBarModel;
        if (null == presenter) {
            return;
        }
        // Progress is relative to the cut's start, so a start of 2000 ms plus 500 ms seeks to 2500
        // on the main thread.
        final long c = this.presenter.startPosMs + time;
        ThreadUtils.mainHandler.post(() -> presenter.seekTo(c));
    }
}
