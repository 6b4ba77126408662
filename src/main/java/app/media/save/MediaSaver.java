/*
 * Saves images and videos into the public DCIM/Camera folder and makes the system gallery see
 * them. saveImage and saveVideo queue a SaveTask as a background task. The task checks the feed
 * entity's download permission, copies or watermarks the file under a millisecond-timestamp name,
 * then either scans the image or inserts a MediaStore video row and scans it through the
 * connection held in scanner. The video-watermark path is asynchronous: the task posts the
 * rendering to the main thread and waits on lock until MediaSaveCallback notifies it.
 */
package app.media.save;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.exifinterface.media.ExifInterface;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.cut.helper.Photo;
import com.pelrotia.zhiqiu.business.crop.cut.model.Video;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.core.SingleCallback;
import app.databinding2.SingleTextBinding;
import app.image.ImageUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import app.util.FileUtils;
import app.common.util.AppContext;
import app.executor.TaskHelper;
import lombok.SneakyThrows;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 系统相册扫描以及插入媒体
 */
public class MediaSaver {
    /**
     * Holds the connection created by the latest insertVideo; MediaScanListener reads it back
     * through this field to scan and then disconnect, so it must be assigned before connect() is
     * called.
     */
    public MediaScannerConnection scanner;

    /**
     * Destination folder for every saved copy, DCIM/Camera under public external storage; each
     * copy is named by the current time in milliseconds.
     */
    public String cameraDir;
    public SaveListener saveListener;
    public SaveProgressListener progressListener;
    /**
     * Monitor shared with MediaSaveCallback: the video-watermark branch of SaveTask waits on it,
     * and the callback notifies it on success or error.
     */
    public final Object lock;
    public final String dcimDir;
    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a partly
     * built saver.
     */
    public static volatile MediaSaver instance;

    public static MediaSaver getInstance() { // 单例模式
        if (instance == null) {
            synchronized (MediaSaver.class) {
                if (instance == null) {
                    instance = new MediaSaver();
                }
            }
        }
        return instance;
    }

    public MediaSaver() {
        lock = new Object();

        dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        cameraDir = dcimDir + File.separator + "Camera";
    }

    public static void addWatermark(SimpleUserInfo info, String path, SingleCallback<Bitmap> callback) {
        View water = ViewUtils.inflate(R.layout.single_text);
        SingleTextBinding s = DataBindingUtil.bind(water);
        if (s == null) {
            return;
        }
        s.text.setText(String.format("@%s / ID:%s", info.getNickName(), info.getUid()));
        Bitmap photoBmp = BitmapFactory.decodeFile(path);
        Bitmap waterBmp = ImageUtils.viewToBitmap(water, photoBmp.getWidth(), ViewUtils.dpToPx(24));
        int photoWidth = photoBmp.getWidth();
        int photoHeight = photoBmp.getHeight();
        int waterWidth = waterBmp.getWidth();
        // Gives the label's height once it is scaled to the photo's width, keeping its aspect: a
        // 540x60 label on a 1080-wide photo gives 60 / (540/1080) = 120 px.
        int waterHeight = (int) (waterBmp.getHeight() / (waterWidth / (float) photoWidth));
        Bitmap waterdrop = Bitmap.createBitmap(photoWidth, photoHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(waterdrop);
        canvas.drawBitmap(photoBmp, 0, 0, null);
        Rect src = new Rect(0, 0, waterBmp.getWidth(), waterBmp.getHeight());
        Rect target = new Rect(ViewUtils.dpToPx(10), photoHeight - waterHeight, photoWidth - ViewUtils.dpToPx(10), photoHeight);
        canvas.drawBitmap(waterBmp, src, target, null);
        callback.accept(waterdrop);
    }

    /**
     * Scan-complete callback for scanMedia; it rebroadcasts ACTION_MEDIA_SCANNER_SCAN_FILE
     * carrying the content URI the scanner assigned.
     */
    public static void onMediaScanned(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        ImageUtils.appContext.sendBroadcast(intent);
    }

    /**
     * A null or missing file is ignored. allowSave becomes the task's allowSave flag. The copy runs on a
     * background task keyed by this saver's hash code.
     */
    public void saveImage(File file, boolean allowSave, ItemCommonFeedEntity itemCommonFeedEntity) {
        if (file == null || !file.exists()) {
            return;
        }
        // The Photo starts with the source path and is repointed at the camera copy once copying
        // or watermarking finishes.
        TaskHelper.execute(hashCode(), new SaveTask(allowSave, 1, new Photo(System.currentTimeMillis(), file.getPath()), file, itemCommonFeedEntity));
    }

    /**
     * Queues a type-2 task with allowSave false and no Photo; nothing is queued when the file does
     * not exist.
     */
    public void saveVideo(File file, ItemCommonFeedEntity itemCommonFeedEntity) {
        if (file.exists()) {
            TaskHelper.execute(hashCode(), new SaveTask(false, 2, file, itemCommonFeedEntity));
        }
    }

    /**
     * Chooses the type from the lower-cased path suffix: "Clip.3GP" gives video/3gp, and any other
     * ending, known or not, gives video/mp4.
     */
    public final String getMimeType(String videoPath) {
        String res = videoPath.toLowerCase();
        if (res.endsWith("mp4") || res.endsWith("mpeg4") || res.endsWith("mp4_")) {
            return "video/mp4";
        }
        if (res.endsWith("3gp")) {
            return "video/3gp";
        }
        return "video/mp4";
    }

    /**
     * Stamps EXIF DateTime with timeMillis, then asks the system scanner to index the file; an
     * EXIF read or write failure is only logged, and the scan still runs.
     */
    public void scanMedia(long timeMillis, File file) {
        try {
            ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
            // Locale.US keeps the digits ASCII whatever the device locale is.
            exifInterface.setAttribute("DateTime", new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(new Date(timeMillis)));
            exifInterface.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        MediaScannerConnection.scanFile(ImageUtils.appContext, new String[]{file.getAbsolutePath()}, null, MediaSaver::onMediaScanned);
    }

    @SneakyThrows
    public void insertVideo(long timeMillis, File file) {
        ContentResolver contentResolver = AppContext.context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Video.Media.TITLE, file.getName());
        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(file.getAbsolutePath()));
        contentValues.put(MediaStore.Video.Media.DATE_TAKEN, Long.valueOf(timeMillis));
        contentValues.put(MediaStore.Video.Media.DATE_MODIFIED, Long.valueOf(timeMillis));
        contentValues.put(MediaStore.Video.Media.DATE_ADDED, Long.valueOf(timeMillis));

        String videoPath = file.getAbsolutePath();
        long duration;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath);
            // Any failure here, including a missing or non-numeric value, leaves duration at 0
            // rather than aborting the insert; the retriever is released either way.
            duration = Long.valueOf(mediaMetadataRetriever.extractMetadata(9));
        } catch (Exception e) {
            duration = 0L;
        } finally {
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
        }
        contentValues.put(MediaStore.Video.Media.DURATION, Long.valueOf(duration));

        contentValues.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        contentValues.put(MediaStore.Video.Media.SIZE, Long.valueOf(file.length()));
        contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        // 通過 MediaScannerConnection 刷新相冊
        scanner = new MediaScannerConnection(AppContext.context, new MediaScanListener(this, 2, file.getAbsolutePath()));
        scanner.connect();
    }

    /**
     * Main-thread continuation of the image watermark path: writes the bitmap as JPEG into the
     * prepared camera file, repoints photo at it and scans it.
     */
    public void saveWatermarkedImage(File file, Photo photo, long timeMillis, Bitmap res) {
        ImageUtils.writeBitmap(res, file, Bitmap.CompressFormat.JPEG);
        photo.path = (file.getAbsolutePath());
        scanMedia(timeMillis, file);
    }

    public void addVideoWatermark(ItemCommonFeedEntity entity, Video video, File file) {
        View water = ViewUtils.inflate(R.layout.single_text);
        SingleTextBinding s = DataBindingUtil.bind(water);
        if (s == null) {
            return;
        }
        s.text.setText(String.format("@%s / ID:%s", entity.getUserInfo().getNickName(), entity.getUserInfo().getUid()));
        Bitmap waterBmp = ImageUtils.viewToBitmap(water, video.getWidth(), ViewUtils.dpToPx(24));

        ViewUtils.saveBitmap(waterBmp, file.getAbsolutePath(), new MediaSaveCallback(this));
    }

    /**
     * Background job for one save: type 1 copies an image, type 2 copies a video, and any other
     * value only runs the permission check.
     */
    public class SaveTask extends TaskHelper.BackgroundTask {
        public int type;
        public Photo photo;
        public File file;
        public ItemCommonFeedEntity entity;
        public boolean allowSave;

        public SaveTask(boolean allowSave, int type, Photo photo, File file, ItemCommonFeedEntity entity) {
            this.type = type;
            this.photo = photo;
            this.file = file;
            this.allowSave = allowSave;
            this.entity = entity;
        }

        public SaveTask(boolean allowSave, int type, File file, ItemCommonFeedEntity entity) {
            this.type = type;
            this.file = file;
            this.allowSave = allowSave;
            this.entity = entity;
        }

        @Override
        public Object doInBackground(Object[] objects) throws Exception {
            // When the entity carries user info and its downloads are disallowed, a toast is shown
            // and the task aborts by throwing, before any file is created.
            if (entity != null && entity.getUserInfo() != null) {
                if (!entity.isAllowOtherDownloadPicture()) {
                    ToastUtils.show("由于用户隐私设置，暂时无法保存");
                    throw new Exception("由于用户隐私设置，暂时无法保存");
                }
            }

            if (1 == type) { // image
                long timeMillis = System.currentTimeMillis();
                // GIFs keep a .gif name and skip watermarking, so their bytes are copied
                // unchanged; every other image becomes .jpg.
                String format = file.getAbsolutePath().toLowerCase().endsWith("gif") ? ".gif" : ".jpg";
                File pictureFile = new File(cameraDir, timeMillis + format);
                try {
                    if (!pictureFile.exists()) {
                        pictureFile.createNewFile();
                    }
                    if (!file.getAbsolutePath().toLowerCase().endsWith("gif") && entity != null && entity.getUserInfo() != null && entity.isDownloadPictureAddWatermark()) {
                        // Bitmap and view work is posted to the main thread; this task returns
                        // without waiting, so the scan happens later in saveWatermarkedImage.
                        ThreadUtils.mainHandler.post(() -> addWatermark(entity.getUserInfo(), file.getAbsolutePath(), (SingleCallback<Bitmap>) bitmap -> saveWatermarkedImage(pictureFile, photo, timeMillis, bitmap)));
                    } else {
                        FileUtils.copyFile(file, pictureFile);
                        photo.path = (pictureFile.getAbsolutePath());
                        scanMedia(timeMillis, pictureFile);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (2 == type) { // video
                Video video = new Video(file.getAbsolutePath());
                ViewUtils.fillVideoInfo(video);
                if (entity != null && entity.getUserInfo() != null && entity.isDownloadPictureAddWatermark()) {
                    // 因为处理加水印过程中是异步，在水印添加完成后再调用插入媒体库
                    synchronized (lock) {
                        ThreadUtils.mainHandler.post(() -> addVideoWatermark(entity, video, file));
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    long timeMillis = System.currentTimeMillis();
                    File videoFile = new File(cameraDir, timeMillis + ".mp4");
                    try {
                        if (!videoFile.exists()) {
                            videoFile.createNewFile();
                        }
                        FileUtils.copyFile(file, videoFile);
                        insertVideo(timeMillis, videoFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        public void onFail(Exception e) {
            TaskHelper.dismissLoading();
            if (1 == type) { // image
                if (saveListener != null) {
                    saveListener.onPhotoSaved();
                }
            } else if (2 == type) { // video
                if (progressListener != null) {
                    progressListener.onCancel();
                }
            }
        }
    }

    public interface SaveListener {
        void onPhotoSaved();

        void onVideoSaved();
    }

    public interface SaveProgressListener {
        void setSaving(boolean saving);

        void onCancel();
    }
}
