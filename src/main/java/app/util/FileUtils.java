/*
 * File helpers for the app cache, bundled assets and uploads. An upload folder inside the cache
 * directory is kept out of both cleanup and size reporting: deleteRecursively refuses any path
 * under it, and getCacheSizeText subtracts its size from the cache total. getUploadDir makes sure
 * that folder exists, and uploadFile copies picked files into it. uploadCacheDir is built when the
 * class first loads, so ViewUtils.appContext must already be set by then.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;

import app.helper.DialogManager;
import app.ui.util.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtils {
    /**
     * The trailing slash makes this a prefix of every entry inside the folder, but not of the
     * folder's own absolute path.
     */
    public static final String uploadCacheDir = ViewUtils.appContext.getCacheDir() + "/upload/";

    /**
     * 判断是否非空文本
     */
    public static boolean isNotEmptyText(String content) {
        // Null or empty text returns false without reaching DialogManager.isValid.
        if (!TextUtils.isEmpty(content)) {
            return DialogManager.isValid(content);
        }
        return false;
    }

    public static boolean isEmptyFile(String SFilePath) {
        File oFile = new File(SFilePath);
        // File.length returns 0 for a missing path too, so a nonexistent file also counts as
        // empty.
        return oFile.length() == 0;
    }

    //清除缓存文件
    public static void clearCache(Context context) {
        deleteRecursively(context.getCacheDir());
        // The external cache is only touched while external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            deleteRecursively(context.getExternalCacheDir());
    }

    public static void copyAssetDir(Context context, String filePath, String destinationPath) {
        // 将所有assets 下面的文件以及文件夹都放到 destinationPath 路径中
        try {
            String[] files = context.getAssets().list(filePath);
            // A non-empty listing means filePath is an asset folder; an empty one is treated as a
            // single file and opened.
            if (files.length > 0) {
                // 此时 filePath 是一个文件夹

                // 在指定位置新建该文件夹
                File file = new File(destinationPath);
                // mkdirs also creates missing parent folders, so nested destinations work.
                file.mkdirs();

                // 遍历该文件夹下面的文件
                for (String s : files) {
                    // 递归拷贝该文件
                    copyAssetDir(context, filePath + "/" + s, destinationPath + "/" + s);
                }
            } else {
                // 此时 filePath 是一个文件

                try (InputStream is = context.getAssets().open(filePath);
                     FileOutputStream fos = new FileOutputStream(new File(destinationPath))) {
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();
                }
            }
        } catch (Exception e) {
            // Each recursive call has its own try, so a failed child is printed and its siblings
            // are still copied.
            e.printStackTrace();
        }
    }

    public static boolean deleteRecursively(File f) {
        String path;
        //不删除上传目录
        final String uploadCacheDir = FileUtils.uploadCacheDir;
        if (f == null) {
            path = "";
        } else {
            path = f.getAbsolutePath();
        }
        // The folder's own path has no trailing slash and passes this test, but each entry inside
        // it is refused. The deleted flag then stays false, so the folder itself is kept. A null f
        // yields an empty path and ends at the final check as false.
        if (path.startsWith(uploadCacheDir)) {
            return false;
        }
        // Every child is tried even after one is not removed (the upload directory), and the
        // result is then false.
        boolean deleted = true;
        if ((f != null) && f.isDirectory())
            for (String child : f.list())
                if (!deleteRecursively(new File(f, child)))
                    deleted = false;
        // A folder is only deleted after all its children were removed, because File.delete fails
        // on a non-empty folder.
        return deleted && f != null && f.delete();
    }


    /**
     * 删除文件
     */
    public static boolean deleteFile(File file) {
        // A missing file returns false and nothing is attempted.
        return file.exists() && file.delete();
    }

    public static boolean deleteFilePath(String filePath) {
        return deleteFile(new File(filePath));
    }

    /**
     * 获取文件大小
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // listFiles gives null for a plain file or an unreadable folder, so passing a plain
            // file returns 0, not its length.
            if (fileList == null) {
                return 0L;
            }
            for (File aFileList : fileList) {
                // 如果下面还有文件
                size = aFileList.isDirectory() ? size + getFolderSize(aFileList) : size
                        + aFileList.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    //获取缓存大小，返回格式化后的缓存大小
    public static String getCacheSizeText(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        //上传不统计
        final String uploadCacheDir = FileUtils.uploadCacheDir;
        File destFile = new File(uploadCacheDir);
        long destSize = getFolderSize(destFile);
        // The upload folder lies inside the cache folder and was counted above. For example, a 5
        // MB cache holding 2 MB of uploads shows 3 MB. Math.max keeps the shown size from going
        // below zero.
        cacheSize -= destSize;
        return Formatter.formatFileSize(context, Math.max(0L, cacheSize));
    }

    public static String getUploadDir() {
        final String uploadCacheDir = FileUtils.uploadCacheDir;
        File destFile = new File(uploadCacheDir);
        // A plain file sitting at the folder path is removed so that mkdir can create the folder.
        // mkdir creates only the last level, so the cache folder must already exist.
        if (destFile.exists() && destFile.isFile()) {
            destFile.delete();
        }
        if (!destFile.exists()) {
            destFile.mkdir();
        }
        return uploadCacheDir;
    }

    public static boolean isLargeVideo(String filePath) {
        if (!ViewUtils.normalize(filePath).endsWith(".mp4")) {
            return false;
        }
        File file = new File(filePath);
        // 100 * 1024 * 1024 is 104857600 bytes and fits in an int. Only names ending exactly in
        // ".mp4" are measured, and the test is case-sensitive.
        return file.length() >= 100 * 1024 * 1024;
    }

    public static boolean isInAppCache(String path) {
        // This is a plain prefix test on the cache folder path with no separator appended, unlike
        // isInCacheDir.
        return path.startsWith(ViewUtils.appContext.getCacheDir().getAbsolutePath());
    }


    /** Copies src over dst; errors are printed and leave dst incomplete. */
    public static void copyFile(File src, File dst) {
        try (java.io.FileInputStream in = new java.io.FileInputStream(src); FileOutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /** Cache folder path ending with a separator, so file names can be appended. */
    public static String getCacheDirPath() {
        return ViewUtils.getCacheDirPath() + "/";
    }

    public static boolean isInCacheDir(String path) {
        return path.startsWith(getCacheDirPath());
    }

    /**
     * Copies a local file (plain path, file:// or content:// uri) into the upload folder on a
     * worker thread and hands the copy's path to callback on the main thread; null on failure.
     */
    public static void uploadFile(String path, app.core.SingleCallback<String> callback) {
        ViewUtils.runAsyncWithResult(() -> {
            // A random UUID name keeps copies from overwriting each other. Every copy gets a
            // ".jpg" extension, whatever its content.
            String name = java.util.UUID.randomUUID().toString();
            File dst = new File(getUploadDir(), name + ".jpg");
            InputStream in = path.startsWith("content://")
                    ? ViewUtils.appContext.getContentResolver().openInputStream(android.net.Uri.parse(path))
                    : new java.io.FileInputStream(ViewUtils.toFilePath(path));
            // The input stream is listed as a resource, so it is closed even when the output file
            // cannot be opened. Exceptions propagate to runAsyncWithResult.
            try (InputStream input = in; FileOutputStream out = new FileOutputStream(dst)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return dst.getAbsolutePath();
        }, callback);
    }
}
