package video.channel;

import android.view.SurfaceView;

/**
 * 视频通道增加、移除的回调
 */
public interface VideoChannelListener {
    /**
     * 视频通道增加
     * @param channelID 通道ID
     * @param surfaceView 视频通道对应的 view
     * @param videoWidth 视频宽
     * @param videoHeight 视频高
     */
    void onVideoChannelAdded(long channelID, SurfaceView surfaceView, int videoWidth, int videoHeight);

    /**
     * 视频通道移除
     * @param channelID 通道 ID
     * @param reason 移除原因
     */
    void onVideoChannelRemove(long channelID, int reason);
}
