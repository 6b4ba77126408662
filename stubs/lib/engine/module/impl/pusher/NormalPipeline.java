// Stand-in for the momo media engine's RTMP push pipeline (lib.engine, scrambled; the media SDK is not served): attaches a player that encodes and sends nothing to the render pipeline while it pushes.
package lib.engine.module.impl.pusher;

import android.content.Context;

import agora.pipeline.normal.BasePushFilter;
import app.audio.device.record.AudioSourceListener;
import app.audio.device.record.MediaEncoder;
import app.engine.PipelineHost;
import app.pipeline.PipelineContext;
import app.player.api.FilterHost;
import app.player.impl.EmptyVideoPlayer;
import camera.config.CameraConfig;
import player.control.rtc.RtcLivePlayerControl;

/**
 * From startRecord to stopRecord an EmptyVideoPlayer sits in the host pipeline, and a MediaEncoder
 * audio source is started when a camera config is given.
 */
public class NormalPipeline extends BasePushFilter implements RtcLivePlayerControl {

    public NormalPipeline(Context context, PipelineContext pipelineContext, FilterHost filterHost,
                          CameraConfig cameraConfig, AudioSourceListener audioSourceListener) {
        super(context, pipelineContext, filterHost, cameraConfig, audioSourceListener);
        videoPlayer = new EmptyVideoPlayer();
    }

    @Override
    public void startRecord() {
        if (pipelineContext instanceof PipelineHost) {
            ((PipelineHost) pipelineContext).addPlayer(videoPlayer);
        }
        videoPlayer.setEventListener(audioSourceListener);
        if (audioSourceListener instanceof MediaEncoder && cameraConfig != null) {
            ((MediaEncoder) audioSourceListener).startEncoder(2048, cameraConfig.audioSampleRate, cameraConfig.audioChannels, "Momo");
        }
        super.startRecord();
    }

    @Override
    public void stopRecord() {
        if (pipelineContext instanceof PipelineHost) {
            ((PipelineHost) pipelineContext).removePlayer(videoPlayer);
        }
        super.stopRecord();
    }
}
