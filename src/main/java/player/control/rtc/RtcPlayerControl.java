/*
 * Extends RtcCore with toggles for audio, video, speaker, push, beauty and stats, plus video
 * profile, size and role. It also covers timeout, token renewal, stream ID and mode, audio profile
 * and extra info. It registers pusher, channel, event, SEI and token-expiry handlers and a video
 * channel listener.
 */
package player.control.rtc;

import com.talvetra.mediacore.coninf.MRtcChannelHandler;
import com.talvetra.mediacore.coninf.MRtcEventHandler;
import com.talvetra.mediacore.coninf.MRtcPusherHandler;
import com.talvetra.mediacore.coninf.MRtcReceiveSeiHandler;
import com.talvetra.mediacore.coninf.MRtcTokenWillExpireHander;
import video.channel.VideoChannelListener;

public interface RtcPlayerControl extends RtcCore {

    void setAudioEnabled(boolean enabled);

    void setVideoEnabled(boolean enabled);

    void setSpeakerOn(boolean on);

    /**
     * Unlike the other setters, setVideoProfile and enableLocalVideo return an int.
     */
    int setVideoProfile(int profile);

    void setRole(int role);

    int enableLocalVideo(boolean enabled);

    void setVideoChannelListener(VideoChannelListener listener);

    void setTimeout(long timeout);

    void renewToken(String token);

    void setStreamId(long streamId, int mode);

    void setAudioProfile(int mode);

    void setExtraInfo(String extraInfo);

    void setPusherHandler(MRtcPusherHandler handler);

    void setChannelHandler(MRtcChannelHandler handler);

    void setPushEnabled(boolean enabled);

    void setBeautyEnabled(boolean enabled);

    void setStatsEnabled(boolean enabled);

    /**
     * Sets resolution, frame rate and bitrate in one call, next to the separate setVideoBitrate
     * and setVideoFps from RtcCore.
     */
    void setVideoSize(int width, int height, int videoFrameRate, int videoBitrate);

    void setRecording(boolean localVideo);

    void setEventHandler(MRtcEventHandler handler);

    void setSeiHandler(MRtcReceiveSeiHandler handler);

    void setTokenExpireHandler(MRtcTokenWillExpireHander handler);
}
