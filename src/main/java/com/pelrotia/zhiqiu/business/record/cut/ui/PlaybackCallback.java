/*
 * Relays edit-engine playback status to the cut fragment: progress, relative to the current cut,
 * is shifted by the fragment's startOffset and posted to the main thread for the range bar, and
 * playback end replays the selected range.
 */
package com.pelrotia.zhiqiu.business.record.cut.ui;

import core.app.main.business.record.cut.helper.CutRangeController;
import shared.app.core.common.util.HandlerUtils;
import app.media.StatusListener;

/**
 * 编辑预览的播放回调：同步裁剪条的播放进度，播放结束后重新播放选中区间
 */
public class PlaybackCallback implements StatusListener {
    private final VideoCutFragment owner;

    public PlaybackCallback(VideoCutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(long millisecond) {
        CutRangeController controller = owner.rangeController;
        long position = owner.startOffset + millisecond;
        HandlerUtils.mainHandler.post(() -> controller.updatePlayProgress(position));
    }

    @Override
    public void onPlayEnd() {
        owner.playSelectedRange();
    }
}
