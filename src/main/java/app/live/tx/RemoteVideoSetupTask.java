/*
 * Sets up rendering for one remote user on a pipeline along one of three paths. With external
 * rendering or a surface router, the user is recorded in addedUserIds so later runs return early.
 * Then either the router supplies a SurfaceTexture that becomes the user's video surface, or a
 * RemoteVideoChannel wrapping the pipeline's surface sink goes to the ext listener. Otherwise a
 * native renderer view is bound to the user through the RTC engine and passed to the video channel
 * listener.
 */
package app.live.tx;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceView;

import androidx.annotation.RequiresApi;

import app.live.media.log.Log2;
import app.live.push.VideoSurfaceRouter;
import app.live.push.channel.RemoteVideoChannel;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class RemoteVideoSetupTask implements Runnable {
    public final int userId;
    public final AgoraPipelineCore pipeline;

    public RemoteVideoSetupTask(AgoraPipelineCore pipeline, int userId) {
        this.pipeline = pipeline;
        this.userId = userId;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public void run() {
        if (pipeline.useExternalRender || pipeline.surfaceRouter != null) {
            if (pipeline.addedUserIds.containsKey(userId)) {
                return;
            }
            // The id is recorded before any surface exists, so a second run for the same user
            // returns even while the first request is pending.
            pipeline.addedUserIds.put(userId, userId);
            VideoSurfaceRouter router = pipeline.surfaceRouter;
            if (router != null) {
                router.requestSurfaceTexture(userId, new VideoSurfaceRouter.SurfaceTextureCallback() {
                    @Override
                    public void onSurfaceTextureReady(SurfaceTexture surface) {
                        // The texture's buffers are sized to the pipeline dimensions before the
                        // texture is wrapped in a Surface for the sink.
                        surface.setDefaultBufferSize(pipeline.width, pipeline.height);
                        pipeline.videoSurfaceSink.setVideoSurface(userId, new Surface(surface));
                    }
                }, pipeline.width, pipeline.height);
                return;
            }
            RemoteVideoChannel channel = new RemoteVideoChannel(userId, pipeline.width, pipeline.height, pipeline.videoSurfaceSink);
            // The channel is still built when the listener is missing or the pipeline is stopped
            // or released, but then nothing receives it.
            if (pipeline.videoChannelExtListener != null && !pipeline.isStopped && !pipeline.isReleased) {
                Log2.getInstance().log("Pipeline_Normal_pip->PIPLINE->AGORA", RemoteVideoSetupTask.class.getSimpleName() + "----onVideoChannelAddedExt: userID=" + userId);
                pipeline.videoChannelExtListener.onVideoChannelAddedExt(userId, channel, pipeline.width, pipeline.height);
            }
            return;
        }
        SurfaceView mAgoraRemoteVideoRenderView = RtcEngine.CreateRendererView(pipeline.getContext());
        RtcEngine rtcEngine = pipeline.rtcEngine;
        // When rtcEngine is null, the view is created but left unbound, and it is still announced
        // below.
        if (rtcEngine != null) {
            rtcEngine.setupRemoteVideo(new VideoCanvas(mAgoraRemoteVideoRenderView, 1, userId));
        }
        if (pipeline.videoChannelListener == null || pipeline.isStopped || pipeline.isReleased) {
            return;
        }
        Log2.getInstance().log("Pipeline_Normal_pip->PIPLINE->AGORA", RemoteVideoSetupTask.class.getSimpleName() + "----onVideoChannelAdded: userID=" + userId);
        pipeline.videoChannelListener.onVideoChannelAdded(userId, mAgoraRemoteVideoRenderView, pipeline.width, pipeline.height);
    }
}
