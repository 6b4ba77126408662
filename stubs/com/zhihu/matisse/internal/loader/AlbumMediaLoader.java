// Stand-in for Matisse (com.zhihu.android:matisse, not served by Maven Central): loads the media rows of one album.
package com.zhihu.matisse.internal.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AlbumMediaLoader extends CursorLoader {
    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            "duration",
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT};
    private static final String ORDER_BY = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

    private AlbumMediaLoader(Context context, String selection, String[] selectionArgs) {
        super(context, QUERY_URI, PROJECTION, selection, selectionArgs, ORDER_BY);
    }

    /**
     * Media of the album (all albums when {@link Album#isAll()}), restricted to the given mime types
     * (all images and videos when null or empty).
     */
    public static CursorLoader newInstance(Context context, Album album, Set<MimeType> mimeTypes) {
        List<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        if (mimeTypes == null || mimeTypes.isEmpty()) {
            selection.append("(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)");
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        } else {
            selection.append(MediaStore.MediaColumns.MIME_TYPE).append(" IN (");
            boolean first = true;
            for (MimeType type : mimeTypes) {
                selection.append(first ? "?" : ",?");
                args.add(type.toString());
                first = false;
            }
            selection.append(")");
        }
        selection.append(" AND ").append(MediaStore.MediaColumns.SIZE).append(">0");
        if (album != null && !album.isAll()) {
            selection.append(" AND bucket_id=?");
            args.add(album.getId());
        }
        return new AlbumMediaLoader(context, selection.toString(), args.toArray(new String[0]));
    }

    public static CursorLoader newInstance(Context context, Album album, boolean capture) {
        // The capture flag is ignored and no camera row is added in this stub, unlike Matisse,
        // which puts a capture item first in the all-media album when capture is enabled.
        return newInstance(context, album, null);
    }
}
