package app.editor;

import android.view.SurfaceHolder;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.dorviria.mcamera.filtermanager.MMPresetFilter;

import app.media.StatusListener;
import app.media.timeline.TimeRangeScale;
import app.media.timeline.VideoCut;

import java.util.List;

/**
 * Plays edited video with filters and timeline cuts; volume is limited to 0 to 1.
 */
public interface VideoPlayer {
    void setSurface(SurfaceHolder surfaceHolder);

    void setVolume(@FloatRange(from = 0.0d, to = 1.0d) float f);

    void setDataSource(StatusListener mediaPlayerListener);

    /**
     * The time-range scale list may be null.
     */
    void setFrames(List<VideoCut> list, @Nullable List<TimeRangeScale> list2, long j, boolean z);

    void setFilters(List<MMPresetFilter> list);

    void setFilterParams(int i, boolean z, float f);

    void start();

    void pause();

    boolean isPlaying();

    boolean prepare(String str, String str2, int i, int i2, int i3, int i4);

    /** Same as {@link #prepare}. */
    default boolean prepare2(String str, String str2, int i, int i2, int i3, int i4) {
        return prepare(str, str2, i, i2, i3, i4);
    }

    void release();
}
