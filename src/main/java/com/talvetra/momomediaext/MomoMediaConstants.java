/*
 * Defines the integer event codes for playback, audio playback, push and co-host link events,
 * together with push type ids and a beauty-type enum. Each group keeps its own numeric range and
 * no two event codes share a value, so a handler can switch on one int without first knowing the
 * source. Every negative code is an error or failure, though some failures, such as
 * PUBLISH_LINK_ERROR and AUDIOPlay_AddSourceFail, are positive.
 */
package com.talvetra.momomediaext;

public class MomoMediaConstants {
    /**
     * A string key rather than a numeric code, so it cannot clash with the int codes below.
     */
    public static final String EVT_DESCRIPTION = "EVT_MSG";


    /**
     * 直播播放
     */
    public static final int PLAY_EVT_PLAY_COMPLERE = 4002;
    public static final int PLAY_EVT_PLAY_BUFFER_START = 4009;
    public static final int PLAY_EVT_PLAY_BUFFER_STOP = 4010;
    public static final int PLAY_EVT_PLAY_SIZW_CHANGE = 4011;
    public static final int PLAY_EVT_PLAY_INFO = 4007;
    public static final int PLAY_EVT_PLAY_ERROR = -4003;
    public static final int PLAY_EVT_PLAY_PREPARE = 4001;
    public static final int PLAY_EVT_PLAY_FIRST_VIDEO_FRAME = 4008;
    /**
     * PLAY_EVT_PLAY_END sits at 2006, outside the 4001 to 4011 range of the other playback codes,
     * so a range check on the 4000s misses it.
     */
    public static final int PLAY_EVT_PLAY_END = 2006;

    /**
     * 音频播放
     */
    public static final int AUDIOPlay_AddSourceSucess = 6200;
    public static final int AUDIOPlay_AddSourceFail = 6201;
    public static final int AUDIOPlay_SourceRemoved = 6202;
    public static final int AUDIOPlay_DeocdeFormatChaged = 6203;
    public static final int AUDIOPlay_DecodeResampleOpen = 6204;
    public static final int AUDIOPlay_DecodeStart = 6205;
    public static final int AUDIOPlay_DecodeFinish = 6206;
    public static final int AUDIOPlay_DecodeError = 6207;
    public static final int AUDIOPlay_PlayStart = 6208;
    public static final int AUDIOPlay_PlayExit = 6209;
    public static final int AUDIOPlay_HeadsetChanaged = 6210;

    /**
     * The two _ID codes continue the audio sequence at 6211 and 6212, after
     * AUDIOPlay_HeadsetChanaged at 6210.
     */
    public static final int AUDIOPlay_PlayStart_ID = 6211;
    public static final int AUDIOPlay_PlayFinish_ID = 6212;

    /**
     * 直播推流
     */
    public static final int PUBLISH_PUSH_LEVEL_CHANGE = 6000;
    public static final int PUBLISH_REQUEST_CHANNELKEY = 6001;
    public static final int PUBLISH_AUDIO_VOLUME_INDICATION = 6002;
    public static final int PUBLISH_RECEIVE_SEI = 6003;
    public static final int PUBLISH_PUSH_CHANGE_URL = 6004;
    /**
     * Push errors use -5800 and -5801 rather than negatives of the 6000-range codes above.
     */
    public static final int PUBLISH_CONNECT_ERROR = -5800;
    public static final int PUBLISH_ERROR = -5801;

    /**
     * 连麦
     */
    public static final int PUBLISH_LINK_LOCAL_JOINROOM_SUCESS = 5000;
    public static final int PUBLISH_LINK_MEMBER_JOINROOM_SUCESS = 5001;
    /**
     * Link codes lie between 5000 and 5052 with gaps; the only negative one, -5005, is the join
     * failure.
     */
    public static final int PUBLISH_LINK_JOINROOM_ERROR = -5005;
    public static final int PUBLISH_LINK_CONNECT_LOST = 5015;
    public static final int PUBLISH_LINK_AUDIO_MIX_FINISH = 5016;
    public static final int PUBLISH_LINK_WARN = 5020;
    public static final int PUBLISH_LINK_ERROR = 5021;
    public static final int PUBLISH_LINK_LOCAL_USER_OFFLINE = 5010;
    public static final int PUBLISH_LINK_MEMBER_USER_OFFLINE = 5011;
    public static final int PUBLISH_LINK_MUTE_AUDIO = 5031;
    public static final int PUBLISH_LINK_MUTE_VIDEO = 5032;
    public static final int PUBLISH_LINK_FIRST_REMOTE_VIDEO_FRAME = 5041;
    public static final int PUBLISH_LINK_VIDEO_CHANNEL_ADDED = 5042;
    public static final int PUBLISH_LINK_VIDEO_CHANNEL_REMOVE = 5043;
    public static final int PUBLISH_LINK_PUBLISHING = 5051;
    public static final int PUBLISH_LINK_PUBLISHED = 5052;

    /**
     * 推流
     */
    public static final int PUBLISH_EVT_PUB_INFO = 4200;
    /**
     * Each failure here is the negative of its slot in the sequence; for example, -4201 sits
     * between 4200 and 4203.
     */
    public static final int PUBLISH_EVT_PUB_NET_ERROR = -4201;
    public static final int PUBLISH_EVT_PUB_SYS_ERROR = -4202;
    public static final int PUBLISH_EVT_PUB_PUBLISHING = 4203;
    public static final int PUBLISH_EVT_PUB_PUBLISHED = 4204;
    public static final int PUBLISH_EVT_PUB_STOPED = 4205;
    public static final int PUBLISH_EVT_PUB_CAMERA_ERROR = -4206;
    public static final int PUBLISH_EVT_PUB_BUFFER_START = 4207;
    public static final int PUBLISH_EVT_PUB_BUFFER_STOP = 4208;
    public static final int PUBLISH_EVT_CV_DOWNLOAD_START = 4209;
    public static final int PUBLISH_EVT_CV_DOWNLOAD_FINISH = 4210;
    public static final int PUBLISH_EVT_CV_DOWNLOAD_FAILED = -4211;


    /**
     * Push type ids are declared out of numeric order; together the four take the values 1 to 4.
     */
    public static final int PUBLISH_TYPE_WEILA = 2;
    public static final int PUBLISH_TYPE_RTC = 4;

    public static final int PUBLISH_TYPE_AGORA = 1;
    public static final int PUBLISH_TYPE_TX = 3;

    /**
     * ordinal() follows declaration order, 0 for BEAUTY_TYPE_OLD up to 2 for BEAUTY_TYPE_BYTE, so
     * reordering the constants changes what it returns.
     */
    public enum BEAUTY_TYPE {
        // 老美颜
        BEAUTY_TYPE_OLD,
        // doki美颜
        BEAUTY_TYPE_DOKI,
        // 字节美颜
        BEAUTY_TYPE_BYTE
    }
}
