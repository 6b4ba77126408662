/*
 * Combines FilterHost and PlaybackClock with playback controls: start, pause, seeking, looping,
 * auto-play, a track list, subtitles, hardware decoding and per-channel CameraParams.
 */
package app.player.api;

import camera.CameraEvent;
import app.media.camera.config.CameraParams;
import app.player.stats.PlaybackClock;
import camera.pipeline.NormalPipeline;

import java.util.List;

public interface PlayerApi extends   FilterHost , PlaybackClock  {


    void start();

    void pause();

    void setTrackList(List<String> list);

    void setAutoPlay(boolean isAutoPlay);

    void seekTo(int currentPosition);

    void setLoop(boolean isLoop);

    /**
     * Re-declares the FilterHost method with the same signature, so it adds no new contract.
     */
    @Override
    void setFilterListener(CameraEvent listener);

    void setSubtitleEnabled(boolean isOpen);

    void setHardwareDecode(boolean isOpen);

    void setStreamItem(int channel, CameraParams streamItem);

    boolean applyStreamItem(int channel, CameraParams streamItem);

    boolean isPlaying();

    void setRenderOption(NormalPipeline.RawDataCallback callBack);

}
