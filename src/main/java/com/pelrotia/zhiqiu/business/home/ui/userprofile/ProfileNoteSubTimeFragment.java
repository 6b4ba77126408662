/*
 * Time page of the notes pager: one recycler view driven by a time presenter bound to this
 * fragment's lifecycle.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.BaseProfileNoteSubListPagePresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileNoteSubTimePagePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.databinding2.RecyclerListBinding;

public class ProfileNoteSubTimeFragment extends BaseNoteSubListFragment {

    @Override
    public String title() {
        return "时间";
    }

    @Override
    public int getLayoutResId() {
        // Same layout resource as the grid page.
        return R.layout.fragment_profile_sub_time;
    }

    /**
     * Tags the list with 2 on every call; the grid page sets 1 on the same list view.
     */
    @Override
    public CommonRecyclerView getRecyclerView() {
        ((RecyclerListBinding) binding).list.setTag(2);
        return ((RecyclerListBinding) binding).list;
    }

    @Override
    public BaseProfileNoteSubListPagePresenter createPresenter() {
        ProfileNoteSubTimePagePresenter presenter = new ProfileNoteSubTimePagePresenter();
        presenter.init(this, getLifecycle());
        return presenter;
    }
}
