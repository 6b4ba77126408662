/*
 * Grid page of the notes pager: one recycler view driven by a grid presenter bound to this
 * fragment's lifecycle.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.BaseProfileNoteSubListPagePresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileNoteSubGridPagePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.databinding2.RecyclerListBinding;

public class ProfileNoteSubGridFragment extends BaseNoteSubListFragment {

    @Override
    public String title() {
        return "宫格";
    }

    @Override
    public int getLayoutResId() {
        // Uses the same layout resource as the time page.
        return R.layout.fragment_profile_sub_time;
    }

    /**
     * Tags the list with 1 on every call, where the time page sets 2 on the same list view.
     */
    @Override
    public CommonRecyclerView getRecyclerView() {
        ((RecyclerListBinding) binding).list.setTag(1);
        return ((RecyclerListBinding) binding).list;
    }

    @Override
    public BaseProfileNoteSubListPagePresenter createPresenter() {
        ProfileNoteSubGridPagePresenter presenter = new ProfileNoteSubGridPagePresenter();
        presenter.init(this, getLifecycle());
        return presenter;
    }
}
