/*
 * Album grid tab limited to still images. BaseAlbumFragment inflates its layout, lays rvMain out
 * as a three-column grid and loads image rows into it through the shared presenter. The
 * multi-select flag stays false, as set in the base class.
 */
package com.pelrotia.zhiqiu.business.tools.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MediaSelectPresenter;

import publish.callback.PublishToolView;
import app.databinding2.ListBinding2;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;

import java.util.Set;

public class AlbumSinglePhotoFragment extends BaseAlbumFragment<MediaSelectPresenter, ListBinding2> implements PublishToolView, AlbumMediaCollection.AlbumMediaCallbacks {

    @Override
    public RecyclerView getRecyclerView() {
        return binding.rvMain;
    }

    @Override
    public Set<MimeType> getMediaTypes() {
        return MimeType.ofImage();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_single_photo;
    }
}
