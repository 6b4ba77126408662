// Stand-in for Momo live SDK (not served by Maven Central): callbacks of a pushing engine.
package com.talvetra.momomediaext.interfaces;

import android.view.SurfaceView;

import com.talvetra.mediacore.audio.AudioVolumeWeight;
import com.talvetra.momomediaext.utils.MMLiveRoomParams.MMLivePushType;
import com.talvetra.momomediaext.utils.MMLiveTranscoding;

public interface IMMLiveEnginePusherListener {
    void onReceivedFirstVideoFrame(long uid, int width, int height);
    void onVideoChannelAdded(long uid, SurfaceView renderView, int width, int height);
    void onAudioVolumeIndication(AudioVolumeWeight[] audioVolumeWeight, int newTotalVolume);
    void onVideoChannelRemove(long uid, int reason);
    void onConnectionLost();
    void onMemberJoinChannel(String channel, long uid, MMLivePushType type);
    void onMemberLeaveChannel(long uid, int reason, MMLivePushType type);
    void onLocalJoinChannel(String channel, long uid, MMLivePushType type);
    void onLocalLeaveChannel(long uid, int reason, MMLivePushType type);
    void onHeartBeat(String recordId, String channel, String student);
    void onPushChangeStreamUrl(String url);
    void onEngineError(MMLivePushType type, int error, int innerError);
    void onJoinChannelFailed(String reason, long uid);
    void onMemberAudioMuted(long uid, boolean muted);
    void onMemberVideoMuted(long uid, boolean muted);
    void onCVDownloadStart();
    void onCVDownloadFinish();
    void onCVDownloadFailed(int errorCode);
    void onEffectPlayCompleted(int effectId, int soundID);
    void onEffectPlayError(int errorCode);
    void onEnginePushStopped(MMLivePushType type, int mediaType);
    void onEnginePushStarting(MMLivePushType type, int mediaType);
    void onEnginePushReplaced(MMLivePushType type, int mediaType);
    void onEngineBufferStopped(MMLivePushType type, int mediaType);
    void onEngineBufferStart(MMLivePushType type, int mediaType);
    void onEnginePushFailed(MMLivePushType type, int what, int extra);
    void onCameraRawData(byte[] buffer, int width, int height);
    void onRequestChannelKey();
    void onTokenPrivilegeWillExpire(String token);
    void onPushLevelChange(int videoLevel, int audioLevel);
    void onReceiveSEI(String content);
    void onPlayManagerPlayStart();
    void onPlayManagerPlayExit();
    void onMusicPlayCompleted(int soundID);
    void onMusicPlayError(int errorCode);
    void onPlayerManagerHeadsetChanaged(boolean isHeadsetOn, int usageId);
    void onPlayManagerAddSucess(int sessionId, String path);
    void onPlayManagerAddFail(int sessionId, String path, int errorType, String errDesc);
    void onPlayManagerDecodeError(int sessionId, String path, int errorType, String errDesc);
    void onPlayManagerRemoved(int sessionId);
    void onPlayManagerDecodeStart(int sessionId, String path);
    void onPlayManagerDeocdeFormatChage(int sessionId, String path, String formatName);
    void onPlayManagerDecodeResampleOpen(int sessionId, String path, int srcSampleRate, int srcSampleForamt, int outputSampleRate, int outputSampleFormt);
    void onPlayManagerDecodeFinish(int sessionId, String path);
    void onRecvUserInfo(MMLiveTranscoding transcoding);
    void onPlayManagerPlayStart(int sessionId);
    void onPlayManagerPlayFinish(int sessionId);
}
