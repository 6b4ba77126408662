/*
 * Album grid tab limited to videos. Besides the list view and MIME filter it gives the base class,
 * it changes the page-switch hook so that the presenter rechecks its mask instead of refreshing
 * picture selection state.
 */
package com.pelrotia.zhiqiu.business.tools.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MediaSelectPresenter;

import app.databinding2.PlainRecyclerBinding3;
import com.zhihu.matisse.MimeType;

import java.util.Set;

public class AlbumSingleVideoFragment extends BaseAlbumFragment<MediaSelectPresenter, PlainRecyclerBinding3> {

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public Set<MimeType> getMediaTypes() {
        return MimeType.ofVideo();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_single_video;
    }

    @Override
    public void onPageChange() {
        if (presenter == null) {
            return;
        }

        presenter.checkShouldShowMask();
    }
}
