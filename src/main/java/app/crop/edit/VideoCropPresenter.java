/*
 * Drives the video duration picker. Thumbnail frames are pulled from the video on the calling
 * thread, each one is handed to the range bar on the main thread, and playback starts once the
 * first frame is queued. The selected start and duration are read back from the range bar, with
 * fallbacks while no range exists. video and rangeBar must be set before extraction or playback,
 * and cancelled lets another thread stop a running extraction loop.
 */
package app.crop.edit;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import com.pelrotia.zhiqiu.business.crop.cut.model.Video;
import com.pelrotia.zhiqiu.widget.videorangebar.VideoRangeBar;

import app.util.DisplayUtils;
import app.util.ThreadUtils;
import app.media.retriever.FrameExtractor;
import app.common.misc.SessionUtils;
import g.n0.b.q.videorange.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责视频时长选择相关逻辑
 */
public class VideoCropPresenter {

    public LinearLayout frameContainer;

    /**
     * 上层页面回调
     */
    public Callback callback;

    /**
     * 帧提取器
     */
    public FrameExtractor frameExtractor;
    /**
     * 视频对象
     */
    public Video video;

    /**
     * 帧队列
     */
    public List<Bitmap> frames = new ArrayList<>();
    /**
     * Volatile so that a write from another thread is seen by the extraction loop's check on its
     * next frame.
     */
    public volatile boolean cancelled;
    public VideoRangeBar rangeBar;
    public long playerTimeMs;
    /** Longest range that can be selected, in ms. */
    public long maxDuration;


    public VideoCropPresenter(LinearLayout frameContainer) {
        this.frameContainer = frameContainer;
    }

    /**
     * 获取选择的视频截取的时间
     */
    public long getSelectedDuration() {
        // With no range bar or no range yet, the result falls back to the video length capped at
        // 3000: 10000 gives 3000, 2000 gives 2000, and no video gives 0.
        long duration = rangeBar != null && rangeBar.getSelectedRange() != null ?
                rangeBar.getSelectedRange().duration
                : Math.min(video != null ? video.length : 0, 3000);

        return duration;
    }

    /**
     * 获取当前的播放位置
     */
    public long getPlayPosition() {
        // The scroll offset as a share of the strip width, times the video length: a scroll of 150
        // on a 600 px strip of a 20000 ms video gives 5000.
        float ratio = rangeBar.getScrollX() / (float) rangeBar.getWidthOfVideo();
        return (long) ((video != null ? video.length : 0) * ratio);
    }


    public long getSelectedStart() {
        long start = 0;
        if (rangeBar != null
                && rangeBar.getSelectedRange() != null) {

            start = rangeBar.getSelectedRange().start;
        }

        return start;
    }

    /**
     * 取得帧间隔
     */
    public final int getFrameInterval() {
        //帧数不小于10，不大于80
        int dynamicFrameCount = (int) Math.max(10, Math.min(80, video.length / 4000));
        // For example, a 60000 ms video gives 15 frames, so the interval is 4000 ms.
        int interval = (int) (video.length / dynamicFrameCount);
        return interval;
    }

    /**
     * 提取视频帧
     */
    /** Number of strip frames: one per 4 s of video, between 10 and 80. */
    public int getFrameCount() {
        if (video == null) {
            return 0;
        }
        // 60000 ms gives 15 frames; 20000 ms gives 5, raised to 10; 600000 ms gives 150, capped at
        // 80.
        return (int) Math.max(10, Math.min(80, video.length / 4000));
    }

    /** Extracts the strip frames that are interval ms apart. */
    public void loadFrames(int interval) {
        // A positive interval sets the count to length / interval, so 60000 ms at 4000 ms gives
        // 15; otherwise getFrameCount decides.
        extractFrames(interval > 0 && video != null ? (int) (video.length / interval) : getFrameCount());
    }

    public void extractFrames(int count) {
        for (int i = 0; i < count; i++) {

            // Checked before each frame, so a cancel stops the loop without pulling further
            // frames.
            if (cancelled) {
                break;
            }

            final String url = video.path;

            Bitmap frame = null;

            // Created lazily, once, and the data source is set only then; later calls reuse it on
            // the same path.
            if (frameExtractor == null) {
                frameExtractor = new FrameExtractor();
                frameExtractor.setDataSource(url);
            }

            try {

                if (video.length > 0) {
                    // Frame i is taken at 1000 × length / count × i; multiplying first keeps
                    // precision in long division. For example, 60000 with 15 frames at i = 2 gives
                    // 8,000,000.
                    frame = frameExtractor.getFrame(1000 * video.length / count * i,
                            3,
                            DisplayUtils.dpToPx(40),
                            DisplayUtils.dpToPx(49));
                }
            } catch (RuntimeException ex) {

                ex.printStackTrace();
            }
            // A failed or skipped frame is still added as null, so the list and the strip keep one
            // slot per index.
            frames.add(frame);

            final Bitmap addedFrame = frame;
            // The bitmap is handed to the main thread because rangeBar is a view.
            ThreadUtils.mainHandler.post(() -> {
                rangeBar.addFrame(addedFrame);
            });

            // Posted after the first addFrame, so the main queue runs that add before playback
            // starts.
            if (i == 0) {
                ThreadUtils.mainHandler.post(this::startPlayer);
            }
        }
    }

    /**
     * 开始播放
     */
    public void startPlayer() {
        // If a player is returned, its sound is switched on.
        VideoPlayer player = rangeBar.startPlay(0, playerTimeMs, 1F,
                true, true, 3000L,
                SessionUtils.getVideoMaxDuration(), 1);
        if (player != null) {
            player.muted = false;
        }
    }

    /**
     * 上层页面回调
     */
    public interface Callback {
        /** The user moved the play position; playback should pause. */
        void onSeek();

        /** A drag of the selected range has ended. */
        default void onRangeChangeFinished() {
        }
    }


    public void seekTo(long pointTimeMs) {
        rangeBar.seekTo(pointTimeMs, true);
    }
}
