/*
 * Drives one media scan over the saver's shared connection: once connected, it picks a MIME type
 * for path and asks the scanner to scan it, and when the scan completes it disconnects that same
 * connection. Mode 1 maps image extensions itself, while mode 2 uses MediaSaver.getMimeType.
 */
package app.media.save;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    public final MediaSaver saver;
    public final int mode;
    public final String path;

    public MediaScanListener(MediaSaver mediaSaver, int mode, String path) {
        saver = mediaSaver;
        this.mode = mode;
        this.path = path;
    }

    @Override
    public void onMediaScannerConnected() {
        String type;
        // Unknown image extensions fall back to image/jpeg, and any mode other than 1 or 2 passes
        // an empty type.
        if (1 == mode) { // image
            String lowerPath = path.toLowerCase();
            if (lowerPath.endsWith("jpg") || lowerPath.endsWith("jpeg")) {
                type = "image/jpeg";
            } else if (lowerPath.endsWith("png")) {
                type = "image/png";
            } else if (lowerPath.endsWith("gif")) {
                type = "image/gif";
            } else {
                type = "image/jpeg";
            }
        } else if (2 == mode) { // video
            type = saver.getMimeType(path);
        } else {
            type = "";
        }
        try {
            saver.scanner.scanFile(path, type);
        } catch (Exception e) {
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        saver.scanner.disconnect();
    }
}
