/*
 * Reads facts about local media files for editing: whether the path is missing, EXIF GPS location,
 * modification time, and display width and height. Image sizes come from a bounds-only decode plus
 * EXIF orientation, and video sizes from MediaMetadataRetriever. Both swap width and height for a
 * 90 or 270 degree rotation. getSizeForOperate and getSizeByType dispatch on media type and give
 * 0x0 for types other than video, picture and GIF.
 */
package app.common.misc;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams;
import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.common.entity.LocationBean;

import app.ui.util.ViewUtils;
import app.util.FileUtils;
import app.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class MediaInfoUtils {
    static {
        Arrays.asList(new String[]{"Camera", "相机"});
    }


    /**
     * When FileUtils.isNotEmptyText rejects the media path, shows a toast naming the media kind
     * (video, otherwise photo) and returns true; otherwise returns false with no side effects.
     */
    public static boolean checkMediaMissing(ItemMedia editMedia) {
        if (!FileUtils.isNotEmptyText(editMedia.getMediaPath())) {
            ToastUtils.show(ViewUtils.concatString(R.string.tv_temp_file_missing,
                    ViewUtils.getString(editMedia.getMediaType() == ItemMedia.MediaType.VIDEO ? R.string.video : R.string.photo)));
            return true;
        }
        return false;
    }



    /**
     * Returns null when the file has no EXIF latitude/longitude or when opening or reading it
     * throws; the exception is only printed.
     */
    public static LocationBean readExifLocation(String localPath) {
        LocationBean locationBean = null;
        try {
            ExifInterface exif = new ExifInterface(localPath);
            // getLatLong fills index 0 with latitude and index 1 with longitude, and returns false
            // when no GPS tags exist.
            float[] latlon = new float[2];
            boolean hasLatLong = exif.getLatLong(latlon);
            float[] latLong = hasLatLong ? latlon : null;
            if (null != latLong) {
                locationBean = new LocationBean();
                locationBean.setLatitude(latLong[0]);
                locationBean.setLongitude(latLong[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locationBean;
    }

    public static MediaSizeInfo readImageSize(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header, so no pixel memory is allocated; outWidth and outHeight stay -1
        // when the file can't be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        int rotationDegrees = 0;
        try {
            // A missing or unreadable EXIF block leaves rotation at 0, so the raw decoded size is
            // returned; flip and transpose orientations also map to 0.
            ExifInterface inFile = new ExifInterface(filePath);
            int orientationValue = inFile.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientationValue) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationDegrees = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A quarter turn swaps the axes: a 4000x3000 file tagged ROTATE_90 is reported as
        // 3000x4000.
        boolean reverse = rotationDegrees == 90 || rotationDegrees == 270;

        return new MediaSizeInfo(reverse ? options.outHeight : options.outWidth, reverse ? options.outWidth : options.outHeight);
    }

    /**
     * File.lastModified gives milliseconds since the epoch, or 0 when the file doesn't exist or
     * can't be read.
     */
    public static long getLastModified(String localPath) {
        return new File(localPath).lastModified();
    }

    public static MediaSizeInfo getSizeForOperate(MediaOperateParams operateParams, String newPath, ItemMedia.MediaType mediaType) {
        MediaSizeInfo mediaSizeInfo;
        if (mediaType == ItemMedia.MediaType.VIDEO) {
            // Video crop parameters take priority over the file on disk; their cut width and
            // height are truncated to int.
            if (null != operateParams && null != operateParams.getVideoOperateParam()) {
                mediaSizeInfo = new MediaSizeInfo((int) operateParams.getVideoOperateParam().getVideoCutWidth(), (int) operateParams.getVideoOperateParam().getVideoCutHeight());
            } else {
                mediaSizeInfo = readVideoSize(newPath);
            }
        } else if (mediaType == ItemMedia.MediaType.PICTURE) {
            mediaSizeInfo = readImageSize(newPath);
        } else if (mediaType == ItemMedia.MediaType.GIF) {
            mediaSizeInfo = readImageSize(newPath);
        } else {
            mediaSizeInfo = new MediaSizeInfo(0, 0);
        }
        return mediaSizeInfo;
    }

    /**
     * Same dispatch as getSizeForOperate, but always measures the file itself.
     */
    public static MediaSizeInfo getSizeByType(String mediaPath, ItemMedia.MediaType mediaType) {
        MediaSizeInfo mediaSizeInfo;
        if (mediaType == ItemMedia.MediaType.VIDEO) {
            mediaSizeInfo = readVideoSize(mediaPath);
        } else if (mediaType == ItemMedia.MediaType.PICTURE) {
            mediaSizeInfo = readImageSize(mediaPath);
        } else if (mediaType == ItemMedia.MediaType.GIF) {
            mediaSizeInfo = readImageSize(mediaPath);
        } else {
            mediaSizeInfo = new MediaSizeInfo(0, 0);
        }
        return mediaSizeInfo;
    }

    //读取视频的宽高
    public static MediaSizeInfo readVideoSize(String path) {
        // Any failure, including missing metadata that makes Integer.parseInt throw on null,
        // returns 0x0. The finally block releases the retriever on every path and swallows errors
        // from release.
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(path);
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); // 视频高度

            String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//视频宽度
            String rotaion = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);//视频旋转方向

            int rotaionValue = Integer.parseInt(rotaion);

            // A 1920x1080 clip with rotation 90 is reported as 1080x1920.
            boolean reverse = rotaionValue == 90 || rotaionValue == 270;
            return new MediaSizeInfo(reverse ? Integer.parseInt(height) : Integer.parseInt(width), reverse ? Integer.parseInt(width) : Integer.parseInt(height));
        } catch (Exception e) {
            return new MediaSizeInfo(0, 0);
        } finally {
            try {
                retr.release();
            } catch (Exception ignored) {
            }
        }
    }
}
