/*
 * Describes the output of a mixed stream: video size, bitrate, frame rate, GOP, codec and B-frame
 * flag, audio format, a background picture, extra info and the participants. The copy constructor
 * rebuilds the participant list from new LiveRoomMixUser copies, so editing users in the copy
 * leaves the source unchanged; toString prints every field, each user through its own toString.
 */
package liveroom.adapter;

import java.util.ArrayList;

//使用SDK的默认混流逻辑时，可见的用来描述“混流后画面大小和编码码率”的类
public class LiveRoomTranscodingConfig {

    // 输出音视频画面的分辨率以及码率
    public int videoWidth; //视频宽度
    public int videoHeight; //视频高度
    public int videoBitrate; //视频的平均码率
    public int videoFramerate; //视频编码的帧率，单位是FPS
    public int videoGOP; //视频编码的关键帧（GOP）间隔，单位是秒
    public int videoCodecType; //视频编码的Profile，取值请参见“TXILiveCodecTypeDef” 说明
    public boolean enableBFrame; //是否开启视频的 B 帧编码
    // 输出音频流的采样率以及码率
    public int audioSampleRate; //音频编码采样率
    public int audioBitrate; //音频编码码率
    public int audioChannels; //音频编码声道数，1为单声道，2为双声道
    // 合流背景图模版
    public String backgroundPicUrl; //背景图片的URL
    public String mixExtraInfo; //混流自定义参数，一般情况下，无需设置
    // 合流模版内容
    public ArrayList<LiveRoomMixUser> mixUsers; //参与直播画面合成用户的参数，例如：位置、大小

    /**
     * Leaves every field at Java defaults: numbers zero, enableBFrame false, strings and mixUsers
     * null.
     */
    public LiveRoomTranscodingConfig() {
    }


    /**
     * rhs is read without a null check, so passing null throws NullPointerException.
     */
    public LiveRoomTranscodingConfig(LiveRoomTranscodingConfig rhs) {
        videoWidth = rhs.videoWidth;
        videoHeight = rhs.videoHeight;
        videoBitrate = rhs.videoBitrate;
        videoFramerate = rhs.videoFramerate;
        videoGOP = rhs.videoGOP;
        videoCodecType = rhs.videoCodecType;
        enableBFrame = rhs.enableBFrame;

        audioSampleRate = rhs.audioSampleRate;
        audioBitrate = rhs.audioBitrate;
        audioChannels = rhs.audioChannels;

        backgroundPicUrl = rhs.backgroundPicUrl;
        mixExtraInfo = rhs.mixExtraInfo;
        // A new list is always allocated, so the copy has an empty list rather than null when
        // rhs.mixUsers is null; a null element is copied as a participant with default values,
        // because the copy constructor returns early on null.
        mixUsers = new ArrayList<>();
        if (rhs.mixUsers != null) {
            for (LiveRoomMixUser itr : rhs.mixUsers) {
                mixUsers.add(new LiveRoomMixUser(itr));
            }
        }
    }

    @Override
    public String toString() {
        return "TXILiveRoomTranscodingConfig{" +
                "videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", videoBitrate=" + videoBitrate +
                ", videoFramerate=" + videoFramerate +
                ", videoGOP=" + videoGOP +
                ", videoCodecType=" + videoCodecType +
                ", enableBFrame=" + enableBFrame +
                ", audioSampleRate=" + audioSampleRate +
                ", audioBitrate=" + audioBitrate +
                ", audioChannels=" + audioChannels +
                ", backgroundPicUrl='" + backgroundPicUrl + '\'' +
                ", mixExtraInfo='" + mixExtraInfo + '\'' +
                ", mixUsers=" + mixUsers +
                '}';
    }
}
