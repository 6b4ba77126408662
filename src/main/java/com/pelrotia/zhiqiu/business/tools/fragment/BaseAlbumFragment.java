/*
 * Shared base for the album grid tabs. A parent sets album, draftId and selectListener before the
 * fragment is added. This class then loads the album's media through a loader helper and shows it
 * in a three-column staggered grid. The loader returns a cursor, and each row index is handed to
 * the presenter, which binds that row. Subclasses supply the list view and the MIME types, and
 * they may change the multi-select flag and the page-switch hook. updateMedia calls are forwarded
 * to selectListener.
 */
package com.pelrotia.zhiqiu.business.tools.fragment;

import android.Manifest;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MediaSelectPresenter;
import com.zhihu.matisse.internal.entity.Album;

import publish.callback.PublishToolView;
import app.core.BiCallback;
import app.ui.refresh.StaggeredSpacingDecoration;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;


import java.lang.ref.WeakReference;
import java.util.Set;

public abstract class BaseAlbumFragment<P extends MediaSelectPresenter, Binding extends ViewDataBinding> extends BaseMVPFragment<P, Binding> implements PublishToolView,
        AlbumMediaCollection.AlbumMediaCallbacks {

    /**
     * Media loader helper; its context and LoaderManager are filled in during onCreate, and it is
     * torn down in onDestroyView.
     */
    public AlbumMediaCollection loaderHelper = new AlbumMediaCollection();
    /**
     * Album this tab shows; the parent sets it before attach, and it is kept across recreation
     * under "args_album". While it is null, startLoadData does nothing.
     */
    public Album album;
    public BiCallback<ItemMedia, Boolean> selectListener;
    /**
     * Must be set before onCreate, which hands it to the presenter.
     */
    public long draftId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setDraftId(draftId);
        // A recreated fragment loses the parent's assignment, so the album is read back from the
        // saved state.
        if (savedInstanceState != null) {
            album = savedInstanceState.getParcelable("args_album");
        }

        // 为媒体加载器绑定页面与 LoaderManager
        try {
            loaderHelper.mContext = new WeakReference<>(getActivity());
            loaderHelper.mLoaderManager = LoaderManager.getInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down the media loader along with the view.
        loaderHelper.onDestroy();
    }

    @Override
    public void onInflated(View view, Bundle savedInstanceState) {
        // Item animations are off, and spacing is added before the three-column vertical staggered
        // layout; the adapter comes from the presenter.
        getRecyclerView().setItemAnimator(null);
        getRecyclerView().addItemDecoration(new StaggeredSpacingDecoration(3, 3, 3, 0));
        getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        getRecyclerView().setAdapter(presenter.getAdapter());

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no album there is nothing to keep, so the key is left out and a recreated onCreate
        // keeps album null.
        if (album == null) {
            return;
        }

        outState.putParcelable("args_album", album);
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        // Every cursor row is passed to the presenter by index; this loop never moves the cursor
        // itself.
        int size = cursor.getCount();
        for (int i = 0; i < size; i++) {
            presenter.bindItemCursorMediaModel(cursor, i);
        }
    }

    @Override
    public void onAlbumMediaReset() {

    }

    @Override
    public void startLoadData() {
        // Loading needs both an album and the storage write permission; if either is missing, the
        // call returns without loading and without asking for permission.
        if (album == null) {
            return;
        }
        if (com.hjq.permissions.XXPermissions.isGranted(getCurrentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loaderHelper.load(album, allowsMultiSelect(), getMediaTypes(), this);
        }
    }

    /**
     * Defaults to false; the all-media tab overrides it to true.
     */
    public boolean allowsMultiSelect() {
        return false;
    }

    public abstract RecyclerView getRecyclerView();

    public abstract Set<MimeType> getMediaTypes();

    @Override
    public void showDraftPath(String draftPath) {
        CropVideoActivity.launch(draftPath);
    }

    /**
     * Called by the parent pager when this tab becomes the selected page; the video tab overrides
     * it.
     */
    public void onPageChange() {
        if (presenter == null) {
            return;
        }

        presenter.updatePictureSelectStatusWhenPageChange();
    }

    @Override
    public void updateMedia(ItemMedia media, boolean isSelected) {
        // No-op when the parent gave no listener.
        if (selectListener != null) {
            selectListener.accept(media, isSelected);
        }
    }
}
