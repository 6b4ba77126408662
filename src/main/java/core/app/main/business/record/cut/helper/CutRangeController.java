package core.app.main.business.record.cut.helper;

import android.graphics.Bitmap;

import com.pelrotia.zhiqiu.business.crop.cut.model.Video;
import com.pelrotia.zhiqiu.business.record.cut.ui.OnPreviewChangedCallback;
import com.pelrotia.zhiqiu.widget.videorangebar.VideoRangeBar;

import app.media.retriever.FrameExtractor;
import app.ui.util.ViewUtils;
import shared.app.core.common.util.HandlerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Range bar of the video cut page: fills the bar with thumbnails, follows the playback position
 * and turns scrolls of the bar into preview seeks (through previewCallback).
 */
public class CutRangeController {

    public VideoRangeBar rangeBar;
    public Video video;
    /** Longest range that can be selected, in ms. */
    public long maxDuration;
    public OnPreviewChangedCallback previewCallback;
    public FrameExtractor frameExtractor;
    /** Thumbnails in bar order (null where a frame could not be read). */
    public final List<Bitmap> frames = new ArrayList<>();
    /** Set when the page is gone; frame loading stops at the next frame. */
    public volatile boolean destroyed;
    /** True while the bar is scrolled by playback, so the scroll is not taken as a user seek. */
    public boolean updatingProgress;
    /** True between the first user scroll of a drag and its end. */
    public boolean seeking;
    public Runnable seekEndTask;

    /**
     * Extracts count thumbnails spread over the video (call on a worker thread); each one is
     * added to the bar on the main thread, and the selection starts after the first.
     */
    public void loadFrames(int count) {
        if (video == null || count <= 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            if (destroyed) {
                break;
            }
            if (frameExtractor == null) {
                frameExtractor = new FrameExtractor();
                frameExtractor.setDataSource(video.path);
            }
            Bitmap frame = null;
            try {
                frame = frameExtractor.getFrame(1000 * video.length / count * i, 3,
                        ViewUtils.dp2px(40.0F), ViewUtils.dp2px(49.0F));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            frames.add(frame);
            final Bitmap added = frame;
            HandlerUtils.mainHandler.post(() -> {
                if (!destroyed) {
                    rangeBar.addFrame(added);
                }
            });
            if (i == 0) {
                HandlerUtils.mainHandler.post(this::startSelection);
            }
        }
    }

    /** Selects the first maxDuration ms (at least 3 s where the video allows). */
    public void startSelection() {
        if (destroyed || rangeBar == null) {
            return;
        }
        rangeBar.startPlay(0, maxDuration, 1F, true, true, 3000L, maxDuration, 1);
    }

    /** Play position under the centre line of the bar, in ms. */
    public long getPlayPosition() {
        if (rangeBar == null || video == null || rangeBar.getWidthOfVideo() <= 0) {
            return 0;
        }
        float ratio = rangeBar.getScrollX() / (float) rangeBar.getWidthOfVideo();
        return (long) (video.length * ratio);
    }

    /** Playback reached position (ms): the bar follows it unless the user is dragging it. */
    public void updatePlayProgress(long position) {
        if (destroyed || rangeBar == null || seeking) {
            return;
        }
        updatingProgress = true;
        try {
            rangeBar.seekTo(position, false);
        } finally {
            updatingProgress = false;
        }
    }

    /**
     * A scroll of the bar by the user: the first one starts a seek, each one moves the preview,
     * and 200 ms without scrolling ends the seek at the last position.
     */
    public void onUserScroll() {
        if (destroyed || previewCallback == null) {
            return;
        }
        if (!seeking) {
            seeking = true;
            previewCallback.onStartSeek();
        }
        long position = getPlayPosition();
        previewCallback.onSeekChange(position);
        if (seekEndTask != null) {
            HandlerUtils.mainHandler.removeCallbacks(seekEndTask);
        }
        seekEndTask = () -> {
            seeking = false;
            seekEndTask = null;
            if (!destroyed && previewCallback != null) {
                previewCallback.onEndSeek(getPlayPosition());
            }
        };
        HandlerUtils.mainHandler.postDelayed(seekEndTask, 200);
    }
}
