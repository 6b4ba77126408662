/*
 * Default implementation of IMMLiveEnginePusherListener that writes each engine event to MDLog
 * under TAG and otherwise does nothing, so the engine can be given a listener without any handling
 * code. Subclasses override only the events they care about, and calling super keeps the log line.
 * Connection loss, engine, join, push and CV-download failures, channel video add and remove, and
 * mute changes go to MDLog.e; join, leave, push-state and CV download progress go to MDLog.v;
 * audio, effect, music, play-manager and token events go to MDLog.d. No state is kept, so the
 * order in which callbacks arrive does not change its behaviour.
 */
package com.talvetra.momomediaext.adapter;

import android.view.SurfaceView;

import com.galravan.mdlog.MDLog;
import com.talvetra.mediacore.audio.AudioVolumeWeight;
import com.talvetra.momomediaext.interfaces.IMMLiveEnginePusherListener;
import com.talvetra.momomediaext.utils.MMLiveRoomParams.MMLivePushType;
import com.talvetra.momomediaext.utils.MMLiveTranscoding;

/**
 * MMLiveEngine接口回调，用于接收RTC变化
 **/
public class MMLiveEnginePusherListener implements IMMLiveEnginePusherListener {
    /**
     * Log tag for every line this class writes; subclasses that call super share it.
     */
    public static final String TAG = "MMLiveEnginePusherListener";

    @Override
    public void onReceivedFirstVideoFrame(long uid, int width, int height) {
        MDLog.v(TAG, "onReceivedFirstVideoFrame, uid:" + uid + ",width:" + width + ",height:" + height);
    }

    /**
     * renderView is dereferenced for its hashCode, so a null view throws NullPointerException; the
     * hash only identifies the surface in the log.
     */
    @Override
    public void onVideoChannelAdded(long uid, SurfaceView renderView, int width, int height) {
        MDLog.e(TAG, "onVideoChannelAdded: uid:" + uid + ", surface:" + renderView.hashCode() + ", width:" + width + ", height:" + height);
    }

    /**
     * Only the total volume is logged; the per-speaker weight array is never read.
     */
    @Override
    public void onAudioVolumeIndication(AudioVolumeWeight[] audioVolumeWeight, int newTotalVolume) {
        MDLog.d(TAG, "onAudioVolumeIndication: " + newTotalVolume);
    }

    @Override
    public void onVideoChannelRemove(long uid, int reason) {
        MDLog.e(TAG, "onVideoChannelRemove: uid:" + uid + ",reason:" + reason);
    }

    @Override
    public void onConnectionLost() {
        MDLog.e(TAG, "onConnectionLost: ");
    }

    /**
     * The push type is not logged here or in the three join and leave callbacks below, so the log
     * cannot tell push types apart.
     */
    @Override
    public void onMemberJoinChannel(String channel, long uid, MMLivePushType type) {
        MDLog.v(TAG, "onMemberJoinChannel: channel:" + channel + "， uid：" + uid);
    }

    @Override
    public void onMemberLeaveChannel(long uid, int reason, MMLivePushType type) {
        MDLog.v(TAG, "onMemberLeaveChannel: reason:" + reason + "， uid：" + uid);
    }

    /**
     * Local join and leave are logged under onHost* labels, so search the log for those names
     * rather than onLocal*.
     */
    @Override
    public void onLocalJoinChannel(String channel, long uid, MMLivePushType type) {
        MDLog.v(TAG, "onHostJoinChannel: channel:" + channel + "， uid：" + uid);
    }

    @Override
    public void onLocalLeaveChannel(long uid, int reason, MMLivePushType type) {
        MDLog.v(TAG, "onHostLeaveChannel: reason:" + reason + "， uid：" + uid);
    }

    @Override
    public void onHeartBeat(String recordId, String channel, String student) {
        // String concatenation turns a null recordId, channel or student into "null" instead of
        // throwing.
        MDLog.d(TAG, "onHeartBeat: " + recordId + ", " + channel + ", " + student);
    }

    @Override
    public void onPushChangeStreamUrl(String url) {
        MDLog.d(TAG, "onPushChangeStreamUrl: " + url);
    }

    /**
     * type.toString() is called directly, so a null type throws NullPointerException; the same
     * holds for the six callbacks from onEnginePushStopped to onEnginePushFailed.
     */
    @Override
    public void onEngineError(MMLivePushType type, int error, int innerError) {
        MDLog.e(TAG, "onEngineError: rtcType:" + type.toString() + ",what:" + error + ",extra:" + innerError);
    }

    @Override
    public void onJoinChannelFailed(String reason, long uid) {
        MDLog.e(TAG, "onJoinChannelFailed: chanenl:" + reason + ",uid:" + uid);
    }

    @Override
    public void onMemberAudioMuted(long uid, boolean muted) {
        MDLog.e(TAG, "onUserMuteAudio: uid:" + uid + ", muted:" + muted);
    }

    @Override
    public void onMemberVideoMuted(long uid, boolean muted) {
        MDLog.e(TAG, "onUserMuteVideo: uid:" + uid + ", muted:" + muted);
    }

    @Override
    public void onCVDownloadStart() {
        MDLog.v(TAG, "onCVDownloadStart: ");
    }

    @Override
    public void onCVDownloadFinish() {
        MDLog.v(TAG, "onCVDownloadFinish: ");
    }

    /**
     * Only the event name is logged; errorCode is left out.
     */
    @Override
    public void onCVDownloadFailed(int errorCode) {
        MDLog.e(TAG, "onCVDownloadFailed: ");
    }

    /**
     * effectId is not logged, only soundID.
     */
    @Override
    public void onEffectPlayCompleted(int effectId, int soundID) {
        MDLog.d(TAG, "onEffectPlayCompleted: " + soundID);

    }

    @Override
    public void onEffectPlayError(int errorCode) {
        MDLog.d(TAG, "onEffectPlayError: " + errorCode);

    }

    /**
     * mediaType is ignored here and in the following push and buffer callbacks; only the push type
     * reaches the log.
     */
    @Override
    public void onEnginePushStopped(MMLivePushType type, int mediaType) {
        MDLog.v(TAG, "onEnginePushStopped:" + type.toString());
    }

    @Override
    public void onEnginePushStarting(MMLivePushType type, int mediaType) {
        MDLog.v(TAG, "onEnginePushStarting:" + type.toString());
    }

    @Override
    public void onEnginePushReplaced(MMLivePushType type, int mediaType) {
        MDLog.v(TAG, "onEnginePushReplaced:" + type.toString());
    }

    @Override
    public void onEngineBufferStopped(MMLivePushType type, int mediaType) {
        MDLog.v(TAG, "onEngineBufferStopped:" + type.toString());
    }

    @Override
    public void onEngineBufferStart(MMLivePushType type, int mediaType) {
        MDLog.v(TAG, "onEnginePushReplaced:" + type.toString());
    }

    @Override
    public void onEnginePushFailed(MMLivePushType type, int what, int extra) {
        MDLog.e(TAG, "onEnginePushFailed:" + type.toString() + ", what:" + what + ", extra:" + extra);
    }

    /**
     * Left empty, so the frame buffer is neither read nor logged.
     */
    @Override
    public void onCameraRawData(byte[] buffer, int width, int height) {

    }

    @Override
    public void onRequestChannelKey() {
        MDLog.d(TAG, "onRequestChannelKey");
    }

    /**
     * The token string itself is written into the log line.
     */
    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        MDLog.d(TAG, "onTokenPrivilegeWillExpire:" + token);
    }

    @Override
    public void onPushLevelChange(int videoLevel, int audioLevel) {
        MDLog.d(TAG, "onPushLevelChange: " + videoLevel + " " + audioLevel);
    }

    /**
     * Only the arrival is logged; the SEI content is not.
     */
    @Override
    public void onReceiveSEI(String content) {
        MDLog.d(TAG, "onReceiveSEI: ");

    }

    @Override
    public void onPlayManagerPlayStart() {
        MDLog.d(TAG, "onPlayManagerPlayStart: ");

    }

    @Override
    public void onPlayManagerPlayExit() {
        MDLog.d(TAG, "onPlayManagerPlayExit: ");

    }

    @Override
    public void onMusicPlayCompleted(int soundID) {
        MDLog.d(TAG, "onMusicPlayCompleted: " + soundID);
    }

    @Override
    public void onMusicPlayError(int errorCode) {
        MDLog.d(TAG, "onMusicPlayError: " + errorCode);
    }

    @Override
    public void onPlayerManagerHeadsetChanaged(boolean isHeadsetOn, int usageId) {
        MDLog.d(TAG, "onPlayerManagerHeadsetChanaged, isWiredOn:" + isHeadsetOn + ", streamType:" + usageId);
    }

    @Override
    public void onPlayManagerAddSucess(int sessionId, String path) {
        MDLog.d(TAG, "onPlayManagerAddSucess: " + sessionId + ", url:" + path);
    }

    /**
     * errorType is not logged here or in onPlayManagerDecodeError; only sessionId, path and the
     * description are.
     */
    @Override
    public void onPlayManagerAddFail(int sessionId, String path, int errorType, String errDesc) {
        MDLog.d(TAG, "onPlayManagerAddFail: " + sessionId + ", url:" + path + ", desc:" + errDesc);
    }

    @Override
    public void onPlayManagerDecodeError(int sessionId, String path, int errorType, String errDesc) {
        MDLog.d(TAG, "onPlayManagerDecodeError: " + sessionId + ", url:" + path + ", desc:" + errDesc);
    }

    @Override
    public void onPlayManagerRemoved(int sessionId) {
        MDLog.d(TAG, "onPlayManagerRemoved: " + sessionId);
    }

    @Override
    public void onPlayManagerDecodeStart(int sessionId, String path) {
        MDLog.d(TAG, "onPlayManagerDecodeStart: " + sessionId + ", url:" + path);
    }

    @Override
    public void onPlayManagerDeocdeFormatChage(int sessionId, String path, String formatName) {
        MDLog.d(TAG, "onPlayManagerDeocdeFormatChage: " + sessionId + ", url:" + path + ", format:" + formatName);
    }

    @Override
    public void onPlayManagerDecodeResampleOpen(int sessionId, String path, int srcSampleRate, int srcSampleForamt, int outputSampleRate, int outputSampleFormt) {
        MDLog.d(TAG, "onPlayManagerDecodeResampleOpen: " + sessionId + ", url:" + path + ", srcSampleRate:" + srcSampleRate + ", srcChannels:" + srcSampleForamt + ", dstSampleRate:" + outputSampleRate + ", dstChannels:" + outputSampleFormt);
    }

    @Override
    public void onPlayManagerDecodeFinish(int sessionId, String path) {
        MDLog.d(TAG, "onPlayManagerDecodeFinish: " + sessionId + ", url:" + path);
    }

    /**
     * Empty, so transcoding updates produce no log line.
     */
    @Override
    public void onRecvUserInfo(MMLiveTranscoding transcoding) {

    }

    /**
     * Overload of the no-argument onPlayManagerPlayStart above; this variant and
     * onPlayManagerPlayFinish log nothing.
     */
    @Override
    public void onPlayManagerPlayStart(int sessionId) {

    }

    @Override
    public void onPlayManagerPlayFinish(int sessionId) {

    }
}
