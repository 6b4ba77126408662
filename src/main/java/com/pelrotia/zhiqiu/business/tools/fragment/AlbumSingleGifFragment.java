/*
 * Album grid tab limited to GIF images. It gives BaseAlbumFragment the list view and the MIME
 * filter to load with, and it keeps the base class's multi-select flag of false.
 */
package com.pelrotia.zhiqiu.business.tools.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MediaSelectPresenter;

import app.databinding2.PlainRecyclerBinding3;
import com.zhihu.matisse.MimeType;

import java.util.Set;

public class AlbumSingleGifFragment extends BaseAlbumFragment<MediaSelectPresenter, PlainRecyclerBinding3> {

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public Set<MimeType> getMediaTypes() {
        return MimeType.ofGif();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_single_video;
    }
}
