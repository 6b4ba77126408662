/*
 * Renders a view into a bitmap on the main thread and hands the bitmap to one background thread.
 * That thread saves it as a JPEG in the shared Pictures folder. Each progress step is posted back
 * to the main thread. subscribe drives the whole flow. save uses MediaStore on Android Q and
 * later, and a plain file plus a media scan before that.
 */
package app.core.base.module.download;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;

/**
 * Saves the content shown in a view (the page hosting the web view) as a JPEG picture into the
 * gallery. The subscriber gets progress entities on the main thread: 0 when drawing starts, 50
 * once the picture is drawn, then 100 with the saved location, or status "fail".
 */
public class FeedDownloader {

    /**
     * One thread for all instances, so saves run one at a time in the order they were started.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View view;

    private FeedDownloader(View view) {
        this.view = view;
    }

    public static FeedDownloader create(View view) {
        return new FeedDownloader(view);
    }

    /** Progress as sent to the page (serialised to JSON by the caller). */
    public static class DownloadProgress {
        /**
         * One of "start", "progress", "success" or "fail".
         */
        public String status;
        public int progress;
        /**
         * Null until a save succeeds.
         */
        public String path;

        DownloadProgress(String status, int progress, String path) {
            this.status = status;
            this.progress = progress;
            this.path = path;
        }
    }

    public void subscribe(SingleCallback<DownloadProgress> callback) {
        // The work is posted even when already on the main thread, so the callback never fires
        // inside subscribe itself.
        MAIN.post(() -> {
            // Bitmap.createBitmap throws on a zero width or height, so a view that is not laid out
            // is reported as "fail" at progress 0.
            if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
                callback.accept(new DownloadProgress("fail", 0, null));
                return;
            }
            callback.accept(new DownloadProgress("start", 0, null));
            // ARGB_8888 uses 4 bytes per pixel: a 1080 by 1920 view needs 1080 * 1920 * 4 =
            // 8,294,400 bytes.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // JPEG keeps no alpha, so see-through parts of the view come out white.
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
            callback.accept(new DownloadProgress("progress", 50, null));
            // Taken on the main thread so the worker never touches the view.
            Context context = ViewUtils.appContext != null ? ViewUtils.appContext : view.getContext().getApplicationContext();
            WORKER.execute(() -> {
                String saved = save(context, bitmap, "feed_" + System.currentTimeMillis() + ".jpg");
                // Recycled after save returns, whatever its result; the bitmap is not used again.
                bitmap.recycle();
                // A failed save reports progress 50, since the picture was already drawn; success
                // carries the URI or path that save returned.
                MAIN.post(() -> callback.accept(saved == null
                        ? new DownloadProgress("fail", 50, null)
                        : new DownloadProgress("success", 100, saved)));
            });
        });
    }

    /** Writes the picture into Pictures/; returns its content URI or file path, null on failure. */
    private static String save(Context context, Bitmap bitmap, String name) {
        try {
            // RELATIVE_PATH exists from Q on; older versions write straight into the public
            // Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return null;
                }
                // try-with-resources closes the stream before the URI is returned.
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                        return null;
                    }
                }
                return uri.toString();
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                    return null;
                }
            }
            // Lets the gallery index the new file; the scan runs asynchronously and its result is
            // not awaited.
            android.media.MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any exception, such as an I/O or permission error, ends as null, so the caller
            // reports "fail".
            return null;
        }
    }
}
