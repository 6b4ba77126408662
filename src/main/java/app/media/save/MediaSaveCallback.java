/*
 * Finishes the asynchronous video-watermark step: onSuccess copies the file at the reported path
 * into the saver's camera folder as <millis>.mp4 and inserts it into the media store. Both success
 * and error wake the threads waiting on the saver's lock.
 */
package app.media.save;

import app.common.misc.DownloadListener;
import app.util.FileUtils;

import java.io.File;
import java.io.IOException;

public class MediaSaveCallback implements DownloadListener {
    public final MediaSaver saver;

    public MediaSaveCallback(MediaSaver mediaSaver) {
        saver = mediaSaver;
    }

    @Override
    public void onSuccess(String path) {
        long timeMillis = System.currentTimeMillis();
        File videoFile = new File(saver.cameraDir, timeMillis + ".mp4");
        try {
            if (!videoFile.exists()) {
                videoFile.createNewFile();
            }
            FileUtils.copyFile(new File(path), videoFile);
            saver.insertVideo(timeMillis, videoFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The notify sits outside the try, so a failed copy still releases the save task blocked
        // in lock.wait().
        synchronized (saver.lock) {
            saver.lock.notifyAll();
        }
    }

    @Override
    public void onError(String path) {
        synchronized (saver.lock) {
            saver.lock.notifyAll();
        }
    }

    @Override
    public void onProgress(int progress) {
    }
}
