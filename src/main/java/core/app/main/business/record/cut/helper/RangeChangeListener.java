package core.app.main.business.record.cut.helper;

import com.pelrotia.zhiqiu.business.record.cut.ui.OnPreviewChangedCallback;

import g.n0.b.q.videorange.VideoPlayer;
import g.n0.b.q.videorange.VideoRangeListener;

/**
 * Drags of the selected range on the cut bar: the preview seeks to the range start while the
 * range moves, and the seek ends there when the range is released.
 */
public class RangeChangeListener implements VideoRangeListener {

    public final CutRangeController controller;

    public RangeChangeListener(CutRangeController controller) {
        this.controller = controller;
    }

    @Override
    public void onRangeStarted(VideoPlayer player) {
        OnPreviewChangedCallback callback = controller.previewCallback;
        if (callback != null && !controller.destroyed) {
            callback.onStartSeek();
        }
    }

    @Override
    public void onRangeChanged(VideoPlayer player) {
        OnPreviewChangedCallback callback = controller.previewCallback;
        if (callback != null && !controller.destroyed && player != null) {
            callback.onSeekChange(player.startTime);
        }
    }

    @Override
    public void onRangeReleased(VideoPlayer player) {
        OnPreviewChangedCallback callback = controller.previewCallback;
        if (callback != null && !controller.destroyed && player != null) {
            callback.onEndSeek(player.startTime);
        }
    }
}
