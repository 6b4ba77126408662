/*
 * Mutable engine settings for capture, rendering, video and audio, kept as public fields with
 * defaults; toString writes every field into one line of text.
 */
package liveroom.adapter;

import android.graphics.Bitmap;

/**
 * @detail  引擎配置项
 */
public class LiveRoomConfig {

    /** 主动采集的模式：按照指定的自定义模式或自定义渲染，该项暂未使用 */
    public int customModeType = 0;
    /** sampleBufferSize 与 autoSampleBufferSize 这两个字段作用相同，两个字段为了兼容C++层逻辑保留，该部分可以忽略*/
    public int sampleBufferSize;
    /**
     * Defaults to false, while sampleBufferSize has no initializer and so starts at 0.
     */
    public boolean autoSampleBufferSize = false;
    /** 屏幕方向：提供横屏竖屏兼容 */
    public int homeOrientation = 1;
    /** 本地、远端的显示模式：自适应、填充、对齐 等方式（查阅LiveRoomLiveRoomViewRenderMode） */
    public int renderMode = 0;
    /** 帧率主动调节 */
    public int videoFps = 15;
    /** 视频码率主动调节 */
    public int videoBitrate = 600;
    /** 视频分辨率主动调节 */
    public int videoResolution = 1;
    /** 语音编码方式：线上使用硬件编码 */
    public int audioEncQuality = 2;

    public int pauseFps = 5;
    /**
     * Null until set; string concatenation in toString then prints the text null for it instead of
     * calling the Bitmap's toString.
     */
    public Bitmap pauseImg = null;

    @Override
    public String toString() {
        // The printed prefix is not the class name, so any text matching on this output must look
        // for the prefix shown here.
        return "TXILiveRoomConfig{" +
                "customModeType=" + customModeType +
                ", sampleBufferSize=" + sampleBufferSize +
                ", autoSampleBufferSize=" + autoSampleBufferSize +
                ", homeOrientation=" + homeOrientation +
                ", renderMode=" + renderMode +
                ", videoFps=" + videoFps +
                ", videoBitrate=" + videoBitrate +
                ", videoResolution=" + videoResolution +
                ", audioEncQuality=" + audioEncQuality +
                ", pauseFps=" + pauseFps +
                ", pauseImg=" + pauseImg +
                '}';
    }
}
