package liveroom.adapter;

import android.content.Context;

/**
 * @detail  互动课堂功能接口类
 */
public interface LiveRoomEngine {
    /**
     * 创建引擎实例
     * @param context 上下文
     * @param offset 用户与时间偏移
     * @param listener 房间事件回调
     */
    static LiveRoomEngine create(Context context, TimeOffset offset, LiveRoomListenerAdapter listener) {
        return new DefaultLiveRoomEngine(context, offset, listener);
    }

    /**
     * SDK 版本号
     */
    static String version() {
        return DefaultLiveRoomEngine.VERSION;
    }

    /**
     * 设置请求超时时间 (毫秒)
     */
    void setTimeout(int timeoutMs);

    /**
     * 停止采集本地麦克风音频
     */
    void stopMicCapture();

    /**
     * 本地混音中的音乐音量
     * @param volume 基准音量为100。若是想原声放大两倍，可以设置volume为200。
     */
    void setMicVolume(float volume);

    /**
     * 本地混音中的人声音量
     * @param volume 基准音量为100。若是想原声放大两倍，可以设置volume为200。
     */
    void setSpeakerVolume(float volume);

    /**
     * 设置旁路转码（混流）参数
     * @param config 参照LiveRoomTranscodingConfig
     */
    void setTranscodingConfig(LiveRoomTranscodingConfig config);

    /**
     * 新增流（可以用来添加图片和GIF）
     * @param id 用户id
     * @param isDeleteWhenExit 是否在离开房间后脱离混流
     * @param easyType 参照LiveRoomSubstreamStyle
     */
    void addStream(String id, boolean isDeleteWhenExit, int easyType);

    /**
     * 设置采集源输出尺寸
     * @param outSize 建议参考LiveRoomVideoResolutionType或LiveSize类
     * @param maxW 最大宽
     */
    void setOutputSize(LiveSize outSize, int maxW);

    /**
     * 开始采集本地麦克风音频
     */
    void startMicCapture();

    /**
     * 启动本地视频预览
     * 关键词：开启预览
     */
    void startPreview();

    /**
     * 设置 logcat 打印级别
     * 建议在初始化后就立即设置，这样就能看到底层尽可能多的日志
     * @param level 参照LiveRoomLogLevel
     */
    void setLogLevel(int level);

    /**
     * 查询变量
     * @param type 参照LiveRoomInfoQueryCmdType
     * @return 查询的变量值
     */
    int queryStatus(int type);

    /**
     * 设置音量变化回调
     * @param listener VolumeListener的回调是LiveRoomListener回调的补充
     * */
    void setVolumeListener(VolumeListener listener);

    /**
     * 设置接收来自远端用户 ID 为 id 的用户的音频
     * 关键词：是否接收远端音频流
     * @param id 远端用户ID
     * @param isMute 是否静音
     */
    void setRemoteAudioMute(long id, boolean isMute);

    /**
     * 关闭或打开摄像头
     * 关键词：设置是否开启摄像头采集
     * @param isEnable 是否开启
     */
    void setVideoEnabled (boolean isEnable);

    /**
     * 设置采集分辨率、帧率、码率、采样率 等属性
     * @param isMainStream 是否是主流视频
     * @param size 建议使用 LiveRoomVideoResolutionType中已经预定义的分辨率宽高比，比如180*320, 240*320, 368*640, 480*640, 720*1280等
     * @param fps 设置视频流的帧率，不建议低于5
     * @param bitrate 设置视频流的码率，单位为Kbps
     * @return 视频库返回码(0为成功)
     */
    int setVideoEncodeParams(boolean isMainStream, LiveSize size, int fps, int bitrate);

    /**
     * 调用指定的功能函数【仅供云上部分高级功能】
     * @param cmd 标志调用功能函数,参数见LiveRoomSdkInvokeCmd
     * @param subcmd 子命令,用于cmd子系统中,类型见对应cmd头文件
     * @param param1 参数
     * @param param2 参数
     * @param param3 参数
     * @param async 是否异步执行该函数的标志
     * @param obj 参数
     * @return 结果,小于0时表示出错,类型见对应cmd头文件
     * */
    int invokeCommand(int cmd, int subcmd, int param1, int param2, int param3, boolean async, Object obj);

    /**
     * 设置渲染模式
     */
    void setRenderMode(int mode);

    /**
     * 退出房间并且释放内部的各种状态
     */
    void destroy();

    /**
     * 设置视频编码自适应策略
     * 关键词：是否设置视频码率自适应
     * @param qoe 参考LiveRoomLiveRoomBitrateAdapterMode
     */
    void setQuality(int qoe);

    /**
     * Turns local audio on or off. The shown signature does not tie this to setMicMute or to
     * startMicCapture.
     */
    void setAudioEnabled(boolean enable);

    void stopPreview();

    void resume();

    /**
     * Video counterpart of setRemoteAudioMute. Remote users are identified by a long ID here,
     * while addStream and setUserId take String IDs.
     */
    void setRemoteVideoMute(long id, boolean isMute);

    void pause();

    /**
     * Takes the launch parameters and the engine configuration together. Both are plain field
     * holders whose defaults are set where the fields are declared.
     */
    void start(OneSecAdapterParams param, LiveRoomConfig config);

    void setMirror(boolean isMirror);

    void setMicMute(boolean enable);

    /**
     * Reports its outcome as a boolean, unlike invokeCommand and setVideoEncodeParams, which
     * return int codes.
     */
    boolean sendCustomData(byte[] data);

    void setUserId(String userId);

    /**
     * The reliable argument is a long, not a boolean flag.
     */
    void sendMessage(String msg, long reliable);

    /**
     * 切换角色：0 观众，1 主播
     */
    void switchRole(int role);

    /**
     * 以名称和用户 ID 加入一路混流
     */
    void addStream(String name, long uid);

    /**
     * 调整某路视频的码率，单位 Kbps；streamId 为 null 时是主流
     */
    void setVideoBitrate(String streamId, int bitrateKbps);

    /**
     * 设置旁路推流（转码）的 rtmp 地址
     */
    void configLiveTranscoding(String rtmpUrl);

    /**
     * 停止所有音效
     */
    void stopAllAudioEffects();

    /**
     * 跨房连麦：连接另一个房间的主播
     */
    void connectOtherRoom(String roomId, long userId);

    /**
     * 断开跨房连麦
     */
    void disconnectOtherRoom();

    /**
     * 播放伴奏（混入推流的音频）
     */
    void startAudioMixing(String path, boolean loopback, int cycle);
}
