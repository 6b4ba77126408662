/*
 * Contract for video playback with editing. The player is given a surface, a status listener,
 * preset filters and a list of cuts with optional time scaling. It is then prepared with media and
 * music paths, a time range and two volume percentages, and is started, paused and released.
 */
package app.editor;

import android.view.SurfaceHolder;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.dorviria.mcamera.filtermanager.MMPresetFilter;

import app.media.StatusListener;
import app.media.timeline.TimeRangeScale;
import app.media.timeline.VideoCut;

import java.util.List;

public interface VideoPlayer {
    void setSurface(SurfaceHolder surfaceHolder);

    void setVolume(@FloatRange(from = 0.0d, to = 1.0d) float volume);

    void setDataSource(StatusListener mediaPlayerListener);

    /**
     * timeRangeScales may be null. loop chooses whether playback repeats.
     */
    void setFrames(List<VideoCut> videoCuts, @Nullable List<TimeRangeScale> timeRangeScales, long durationMs, boolean loop);

    void setFilters(List<MMPresetFilter> list);

    void setFilterParams(int index, boolean isGoingUp, float value);

    void start();

    void pause();

    boolean isPlaying();

    /**
     * Returns whether preparation succeeded. The two percentages set the video and music volume
     * separately.
     */
    boolean prepare(String mediaPath, String musicPath, int startTime, int endTime, int videoVolumePercent, int musicVolumePercent);

    /** Same as {@link #prepare}. */
    default boolean prepare2(String mediaPath, String musicPath, int startTime, int endTime, int videoVolumePercent, int musicVolumePercent) {
        return prepare(mediaPath, musicPath, startTime, endTime, videoVolumePercent, musicVolumePercent);
    }

    void release();
}
