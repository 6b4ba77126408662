/*
 * Shows the device's media in a recycler list during the guide flow and hands each loaded album
 * row to the presenter. When the album cursor arrives, the presenter first gets a header sized to
 * the row count and then one model per row, in cursor order. If write-storage permission is
 * missing when the fragment is created, the header is bound with a count of zero before any media
 * loads.
 */
package com.pelrotia.zhiqiu.business.login.fragment;

import android.Manifest;
import android.database.Cursor;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.fragment.BaseAlbumFragment;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.GuideSelectImagePresenter;

import app.databinding2.RecyclerBinding17;
import publish.callback.PublishToolView;
import com.zhihu.matisse.MimeType;

import java.util.Set;

public class GuideSelectImageFragment extends BaseAlbumFragment<GuideSelectImagePresenter, RecyclerBinding17> implements PublishToolView {

    @Override
    public int getLayoutResId() {
        return R.layout.recycler_17;
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        // The header is bound before any rows. For a cursor of 5 rows it gets 5, and then rows 0
        // through 4 follow.
        presenter.bindHeadModel(cursor.getCount());
        final int count = cursor.getCount();
        for (int i = 0; i < count; i++) {
            presenter.bindItemCursorMediaModel(cursor, i);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public Set<MimeType> getMediaTypes() {
        // All MIME types are requested, so both images and videos are listed.
        return MimeType.ofAll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without write-storage permission, the header is bound with zero up front.
        // onAlbumMediaLoad can bind it again with the real count later.
        boolean storagePermissionsGranted = com.hjq.permissions.XXPermissions.isGranted(getCurrentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!storagePermissionsGranted) {
            presenter.bindHeadModel(0);
        }
    }
}
