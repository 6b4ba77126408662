/*
 * Calendar page of the notes pager: a recycler view with a header, fed by a calendar presenter
 * whose data setup starts in startLoadData.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.BaseProfileNoteSubListPagePresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileNoteSubCalendarPagePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.databinding2.LinearRecyclerBinding;

public class ProfileNoteSubCalendarFragment extends BaseNoteSubListFragment {

    @Override
    public String title() {
        return "日历";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_profile_sub_calendar;
    }

    /**
     * Also tags the header layout with 3, each time the list is requested; the grid and time pages
     * set 1 and 2 on their lists.
     */
    @Override
    public CommonRecyclerView getRecyclerView() {
        ((LinearRecyclerBinding) binding).headerLayout.setTag(3);
        return ((LinearRecyclerBinding) binding).listView;
    }

    @Override
    public BaseProfileNoteSubListPagePresenter createPresenter() {
        ProfileNoteSubCalendarPagePresenter presenter = new ProfileNoteSubCalendarPagePresenter();
        presenter.init(this, getLifecycle());
        return presenter;
    }

    @Override
    public void startLoadData() {
        // Base loading runs first; initData then casts presenter to the calendar type that
        // createPresenter returns.
        super.startLoadData();
        ((ProfileNoteSubCalendarPagePresenter) presenter).initData();
    }
}
