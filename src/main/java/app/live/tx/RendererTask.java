/*
 * Creates and wires a renderer view for one remote user on the RTC engine. It creates the engine's
 * shared EGL base if needed, builds a SurfaceViewRenderer on it that draws above other surfaces,
 * and binds the view to the user. When external rendering, a surface router or an ext listener is
 * present, the user is recorded once in addedUserIds. The view then reaches the caller either
 * through the router, with RenderSurfaceCallback attaching the texture, or through a
 * RemoteVideoChannel backed by RenderSurfaceFallback. Otherwise the view goes to the video channel
 * listener.
 */
package app.live.tx;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dorviria.momortc.MMRtcEngine;
import com.dorviria.rtcbase.RendererCommon;
import com.dorviria.rtcbase.SurfaceViewRenderer;
import com.dorviria.rtcbase.VideoCanvas;

import app.egl.EglHelper;
import app.live.media.log.Log2;
import app.live.push.VideoSurfaceRouter;
import app.live.push.channel.RemoteVideoChannel;

public class RendererTask implements Runnable {
    public final RtcEngineImpl.ChannelHandler handler;
    public final int userId, width, height;

    public RendererTask(RtcEngineImpl.ChannelHandler handler, int byId, int width, int height) {
        this.handler = handler;
        this.userId = byId;
        this.width = width;
        this.height = height;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public void run() {
        // The EGL base is created on first use and kept until EglReleaseTask clears it; init below
        // needs its context.
        if (handler.engine.eglBase == null) {
            handler.engine.eglBase = EglHelper.createEglBase();
        }
        if ((handler.engine.useExternalRender || handler.engine.surfaceRouter != null || handler.engine.videoChannelExtListener != null)
                && handler.engine.addedUserIds.containsKey(userId)) {
            return;
        }
        final SurfaceViewRenderer mAgoraRemoteVideoRenderView = MMRtcEngine.CreateRendererView(handler.engine.getContext());
        mAgoraRemoteVideoRenderView.init(handler.engine.eglBase.getEglBaseContext(), new RendererCommon.RendererEvents() {
            @Override
            public void onFirstFrameRendered() {

            }

            @Override
            public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {

            }
        });
        mAgoraRemoteVideoRenderView.setZOrderOnTop(true);
        mAgoraRemoteVideoRenderView.setZOrderMediaOverlay(true);
        // On the external path the view is bound here and bound again by the surface callback once
        // a texture exists.
        if (handler.engine.engine != null) {
            handler.engine.engine.setupRemoteVideo(new VideoCanvas(mAgoraRemoteVideoRenderView, 1, userId));
        }
        if (handler.engine.useExternalRender || handler.engine.surfaceRouter != null || handler.engine.videoChannelExtListener != null) {
            // addedUserIds keeps the external path to once per user; a repeat run returns before
            // a new view is created and bound.
            if (handler.engine.addedUserIds.containsKey(userId)) {
                return;
            }
            // The id is marked before the router responds, so a run queued meanwhile stops at the
            // early check.
            handler.engine.addedUserIds.put(userId, userId);
            VideoSurfaceRouter surfaceRouter = handler.engine.surfaceRouter;
            if (surfaceRouter != null) {
                surfaceRouter.requestSurfaceTexture(userId, new RenderSurfaceCallback(this, mAgoraRemoteVideoRenderView), width, height);
                return;
            }
            // Without a router, the channel carries a callback that binds this same view once a
            // texture is ready.
            RemoteVideoChannel channel = new RemoteVideoChannel(userId, width, height, new RenderSurfaceFallback(this, mAgoraRemoteVideoRenderView));
            if (handler.engine.videoChannelExtListener != null && !handler.engine.isStopped && !handler.engine.isReleased) {
                Log2.getInstance().log("MoMoRtcPushFilter", RendererTask.class.getSimpleName() + "----onVideoChannelAddedExt: userID=" + userId);
                handler.engine.videoChannelExtListener.onVideoChannelAddedExt(userId, channel, width, height);
            }
            return;
        }
        // With no listener, or after stop or release, the freshly created view is released because
        // nothing would take it.
        if (handler.engine.videoChannelListener == null || handler.engine.isStopped || handler.engine.isReleased) {
            mAgoraRemoteVideoRenderView.release();
            return;
        }

        Log2.getInstance().log("MoMoRtcPushFilter", RendererTask.class.getSimpleName() + "----onVideoChannelAdded: userID=" + userId);
        handler.engine.videoChannelListener.onVideoChannelAdded(userId, mAgoraRemoteVideoRenderView, width, height);
    }
}
