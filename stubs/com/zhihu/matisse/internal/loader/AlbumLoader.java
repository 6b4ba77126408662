// Stand-in for Matisse (com.zhihu.android:matisse, not served by Maven Central): loads the media folders, "全部" (all media) first.
package com.zhihu.matisse.internal.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.zhihu.matisse.internal.entity.Album;

import java.util.LinkedHashMap;
import java.util.Map;

public class AlbumLoader extends CursorLoader {
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_COUNT = "count";

    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    private static final String BUCKET_ID = "bucket_id";
    private static final String BUCKET_DISPLAY_NAME = "bucket_display_name";
    private static final String[] COLUMNS = {MediaStore.Files.FileColumns._ID, BUCKET_ID, BUCKET_DISPLAY_NAME,
            COLUMN_URI, COLUMN_COUNT};
    private static final String[] PROJECTION = {MediaStore.Files.FileColumns._ID, BUCKET_ID, BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE};
    private static final String SELECTION = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " + MediaStore.MediaColumns.SIZE + ">0";
    private static final String[] SELECTION_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};

    private AlbumLoader(Context context) {
        super(context, QUERY_URI, PROJECTION, SELECTION, SELECTION_ARGS, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
    }

    public static CursorLoader newInstance(Context context) {
        // Images and videos are always queried in this stub, unlike Matisse, which narrows the
        // query by the shared picker settings when only images, only videos or only GIFs are to be
        // shown.
        return new AlbumLoader(context);
    }

    @Override
    public Cursor loadInBackground() {
        Cursor media = super.loadInBackground();
        MatrixCursor albums = new MatrixCursor(COLUMNS);
        if (media == null) {
            return albums;
        }
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        int total = 0;
        String allCover = null;
        try {
            while (media.moveToNext()) {
                long id = media.getLong(0);
                String bucketId = media.getString(1);
                int mediaType = media.getInt(4);
                Uri base = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String cover = ContentUris.withAppendedId(base, id).toString();
                if (allCover == null) {
                    allCover = cover;
                }
                total++;
                Object[] row = buckets.get(bucketId);
                if (row == null) {
                    row = new Object[]{id, bucketId, media.getString(2), cover, 0L};
                    buckets.put(bucketId, row);
                }
                row[4] = (Long) row[4] + 1;
            }
        } finally {
            media.close();
        }
        albums.addRow(new Object[]{Album.ALBUM_ID_ALL, Album.ALBUM_ID_ALL, Album.ALBUM_NAME_ALL, allCover, (long) total});
        for (Object[] row : buckets.values()) {
            albums.addRow(row);
        }
        return albums;
    }
}
