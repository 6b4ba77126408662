// Stand-in for the ijk media streamer's report log manager (tv.danmaku.ijk.media.logManger; the streamer SDK is not served): only its upload callback type is used.
package tv.danmaku.ijk.media.logManger;

public class MediaReportLogManager {

    /** Told each log line that would be uploaded. */
    public interface LogUploadCallBack {
        void LogUpload(String key, String value);
    }
}
