/*
 * Album grid tab that shows every media type. It turns on the multi-select flag that
 * BaseAlbumFragment passes to the media loader. Otherwise it only supplies the list view, the MIME
 * filter and the layout; the base class does the loading and the grid setup.
 */
package com.pelrotia.zhiqiu.business.tools.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MediaSelectPresenter;

import publish.callback.PublishToolView;
import app.databinding2.RecyclerViewBinding4;
import com.zhihu.matisse.MimeType;

import java.util.Set;

public class AlbumAllFragment extends BaseAlbumFragment<MediaSelectPresenter, RecyclerViewBinding4> implements PublishToolView {

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public Set<MimeType> getMediaTypes() {
        return MimeType.ofAll();
    }

    @Override
    public boolean allowsMultiSelect() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_all_album;
    }
}
