package com.pelrotia.zhiqiu.business.record.cut.ui;

/**
 * Seeks of the cut preview made through the range bar: a drag starts, moves the play position
 * (ms) and ends at a position.
 */
public interface OnPreviewChangedCallback {
    void onStartSeek();

    void onSeekChange(long time);

    void onEndSeek(long time);
}
