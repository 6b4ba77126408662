// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): told each log line the engine would upload.
package lib.engine.core.log.upload;

public interface LogUploadListener {
    void OnLogString(String key, String value);
}
