// Stand-in for the Momo media SDK edit player (not served by Maven Central): plays the cut range with android.media.MediaPlayer.
package com.mm.mediasdk;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import com.dorviria.mcamera.filtermanager.MMPresetFilter;

import java.util.ArrayList;
import java.util.List;

import app.editor.VideoPlayer;
import app.media.StatusListener;
import app.media.timeline.TimeRangeScale;
import app.media.timeline.VideoCut;

/**
 * Plays the first cut of the timeline (start to end), reports the position relative to the cut
 * start and the end of the cut. Filters are kept but not drawn (no GPU here).
 */
public class MediaEditPlayer implements VideoPlayer {

    private static final String TAG = "MediaEditPlayer";

    private static final long PROGRESS_INTERVAL_MS = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaPlayer player;

    private SurfaceHolder surfaceHolder;

    private StatusListener listener;

    private final List<MMPresetFilter> filters = new ArrayList<>();

    private int filterIndex;

    private float filterIntensity = 1f;

    private float volume = 1f;

    private VideoCut cut;

    private boolean loop;

    private boolean prepared;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            MediaPlayer mp = player;
            if (mp == null || !prepared) {
                return;
            }
            boolean playing;
            int position;
            try {
                playing = mp.isPlaying();
                position = mp.getCurrentPosition();
            } catch (IllegalStateException e) {
                return;
            }
            if (!playing) {
                return;
            }
            long start = cut == null ? 0 : cut.getStart();
            long end = cut == null || cut.getEnd() <= 0 ? mp.getDuration() : cut.getEnd();
            if (position >= end) {
                mp.pause();
                if (listener != null) {
                    listener.onProgress(end - start);
                    listener.onPlayEnd();
                }
                return;
            }
            if (listener != null) {
                listener.onProgress(Math.max(0, position - start));
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    @Override
    public void setSurface(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        if (player != null) {
            try {
                player.setDisplay(surfaceHolder);
            } catch (RuntimeException e) {
                Log.w(TAG, "setDisplay", e);
            }
        }
    }

    @Override
    public void setVolume(float value) {
        volume = Math.max(0f, Math.min(1f, value));
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    @Override
    public void setDataSource(StatusListener mediaPlayerListener) {
        this.listener = mediaPlayerListener;
    }

    @Override
    public void setFrames(List<VideoCut> videoCuts, List<TimeRangeScale> timeRangeScales, long durationMs, boolean loop) {
        cut = videoCuts == null || videoCuts.isEmpty() ? null : videoCuts.get(0);
        this.loop = loop;
        if (player != null && prepared && cut != null) {
            seek(cut.getStart());
        }
    }

    @Override
    public void setFilters(List<MMPresetFilter> presetFilters) {
        filters.clear();
        if (presetFilters != null) {
            filters.addAll(presetFilters);
        }
    }

    @Override
    public void setFilterParams(int index, boolean flag, float value) {
        filterIndex = index;
        if (value > 0) {
            filterIntensity = value;
        }
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    public float getFilterIntensity() {
        return filterIntensity;
    }

    @Override
    public void start() {
        MediaPlayer mp = player;
        if (mp == null || !prepared) {
            return;
        }
        try {
            if (cut != null) {
                int position = mp.getCurrentPosition();
                if (position < cut.getStart() || (cut.getEnd() > 0 && position >= cut.getEnd())) {
                    seek(cut.getStart());
                }
            }
            mp.start();
        } catch (IllegalStateException e) {
            Log.w(TAG, "start", e);
            return;
        }
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    private void seek(long ms) {
        try {
            player.seekTo((int) ms);
        } catch (IllegalStateException e) {
            Log.w(TAG, "seek", e);
        }
    }

    @Override
    public void pause() {
        handler.removeCallbacks(progressTask);
        if (player != null && prepared) {
            try {
                if (player.isPlaying()) {
                    player.pause();
                }
            } catch (IllegalStateException ignored) {
            }
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            return player != null && prepared && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public boolean prepare(String mediaPath, String musicPath, int startTime, int endTime, int videoVolumePercent, int musicVolumePercent) {
        releasePlayer();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(mediaPath);
            if (surfaceHolder != null) {
                mp.setDisplay(surfaceHolder);
            }
            mp.setVolume(volume, volume);
            mp.prepare();
        } catch (Exception e) {
            Log.w(TAG, "cannot prepare " + mediaPath, e);
            mp.release();
            return false;
        }
        player = mp;
        prepared = true;
        if (cut != null) {
            seek(cut.getStart());
        }
        return true;
    }

    @Override
    public void release() {
        releasePlayer();
        listener = null;
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTask);
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
