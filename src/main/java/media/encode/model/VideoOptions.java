/*
 * Holds video encoding settings in a nested Format whose defaults are AVC, 640x480, 30 fps and
 * I-frame interval 1.
 */
package media.encode.model;

public class VideoOptions {
    // 视频录制参数
    public Format format = new Format();

    public static class Format {
        public String mimeType = "video/avc";// 视频格式
        public int width = 640;
        public int height = 480;
        public int frameRate = 30; // fps
        public int iFrameInterval = 1; // I帧间隔
        /**
         * 5 * 1024 * 1000 = 5,120,000 bits per second.
         */
        public int bitRate = 5 * 1024 * 1000;
    }
}
