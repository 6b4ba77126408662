// Stand-in for Matisse (com.zhihu.android:matisse, not served by Maven Central): loads one album's media through LoaderManager.
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.loader.AlbumMediaLoader;

import java.lang.ref.WeakReference;
import java.util.Set;

public class AlbumMediaCollection implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final int LOADER_ID = 2;
    private static final String ARGS_ALBUM = "args_album";
    private static final String ARGS_ENABLE_CAPTURE = "args_enable_capture";
    /** Mime types of the query, as a JSON array of {@link MimeType} names. */
    private static final String ARGS_MIME_TYPES = "args_enable_single";

    public WeakReference<Context> mContext;
    public LoaderManager mLoaderManager;
    public AlbumMediaCallbacks mCallbacks;

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Context context = mContext.get();
        // The stored capture flag is never read and a missing context or album is passed on in
        // this stub, unlike Matisse, which returns no loader for either and turns capture on only
        // for the all-media album.
        Album album = args.getParcelable(ARGS_ALBUM);
        Set<MimeType> mimeTypes = null;
        String json = args.getString(ARGS_MIME_TYPES);
        if (json != null) {
            mimeTypes = new Gson().fromJson(json, new TypeToken<Set<MimeType>>() { }.getType());
        }
        return AlbumMediaLoader.newInstance(context, album, mimeTypes);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (mContext == null || mContext.get() == null || mCallbacks == null) {
            return;
        }
        mCallbacks.onAlbumMediaLoad(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (mContext == null || mContext.get() == null || mCallbacks == null) {
            return;
        }
        mCallbacks.onAlbumMediaReset();
    }

    public void onCreate(@NonNull FragmentActivity context, @NonNull AlbumMediaCallbacks callbacks) {
        mContext = new WeakReference<>(context);
        mLoaderManager = LoaderManager.getInstance(context);
        mCallbacks = callbacks;
    }

    public void onDestroy() {
        if (mLoaderManager != null) {
            mLoaderManager.destroyLoader(LOADER_ID);
        }
        mCallbacks = null;
    }

    public void load(Album target) {
        load(target, false);
    }

    public void load(Album target, boolean enableCapture) {
        load(target, enableCapture, null, mCallbacks);
    }

    public void load(Album target, boolean enableCapture, Set<MimeType> mimeTypes, AlbumMediaCallbacks callbacks) {
        mCallbacks = callbacks;
        Bundle args = new Bundle();
        args.putParcelable(ARGS_ALBUM, target);
        args.putBoolean(ARGS_ENABLE_CAPTURE, enableCapture);
        if (mimeTypes != null) {
            args.putString(ARGS_MIME_TYPES, new Gson().toJson(mimeTypes));
        }
        mLoaderManager.restartLoader(LOADER_ID, args, this);
    }

    public interface AlbumMediaCallbacks {
        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }
}
