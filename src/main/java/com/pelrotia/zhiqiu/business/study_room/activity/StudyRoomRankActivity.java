/*
 * Shows a study room ranking screen: tabs pick a time period, a list holds ranked rows, and a
 * header shows the viewer's own rank, avatar, name and study time. The activity only wires views.
 * The presenter owns the adapter, the selected ChartTabType and the paging token, and it calls
 * back here through setCanLoadMore and showRankItem. A tab change stores the new type and asks for
 * its first page with an empty token. Reaching the list end asks for the next page with the stored
 * token.
 */
package com.pelrotia.zhiqiu.business.study_room.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordRankEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRoomRankPresenter;

import app.studyroom.share.StudyRecordRankView;
import app.image.ImageLoader;
import app.common.util.AppUtils;
import app.databinding2.TabRecyclerBinding2;
import app.camera.resource.CameraResourceLoader;

public class StudyRoomRankActivity extends BaseMVPActivity<StudyRoomRankPresenter, TabRecyclerBinding2> implements StudyRecordRankView {

    public static void launch() {
        AppUtils.startActivity(StudyRoomRankActivity.class);
    }

    @Override
    public void startLoadData() {
        // The presenter's current type is DAY at start. The empty token marks a first page, which
        // clears the list and refreshes the header.
        presenter.loadStudyRecordRankData(presenter.getChartTabType(), "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.onClick(binding.titleBar.getLeftView(), v -> AppUtils.finishActivity(this));

        binding.tabLayout.setTabData(presenter.getTitles());
        binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override public void onTabSelect(int position) {
                // Tab positions start at zero but ChartTabType.get is given position + 1, so the
                // first tab (position 0) is looked up as 1.
                int tabPos = position + 1;
                ChartTabType chartTabType = ChartTabType.get(tabPos);
                presenter.setChartTabType(chartTabType);
                presenter.loadStudyRecordRankData(presenter.getChartTabType(), "");
            }

            @Override public void onTabReselect(int position) { }
        });

        // Pull-to-refresh is off; new data arrives only through tab changes and load-more.
        binding.recyclerView.setCanRefresh(false);
        binding.recyclerView.setCanLoadMore(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(presenter.getAdapter());
        binding.recyclerView.setLoadMoreListener(() -> {
            // A null or empty token means the last response had no further page, so no request is
            // sent.
            if (TextUtils.isEmpty(presenter.getNextString())) { return;}
            presenter.loadStudyRecordRankData(presenter.getChartTabType(), presenter.getNextString());
        });
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        binding.recyclerView.setCanLoadMore(canLoadMore);
        // Ends the pending load-more state whether or not more pages remain; without it the footer
        // would stay in its loading state.
        binding.recyclerView.finishLoadMore();
    }

    @Override
    public void showRankItem(StudyRecordRankEntity.ItemRecordRank myRank) {
        // A null own-rank entry leaves the header as it was.
        if (myRank == null) { return;}
        ImageLoader.loadImage(myRank.getAvatar(), binding.toolbarBinding.icon);
        binding.toolbarBinding.secondLargeText.setText(myRank.getNickName());
        binding.toolbarBinding.firstLargeText.setTextSize(14);
        // A rank of 0 or below shows the not-ready string; any positive rank is shown as its
        // number.
        binding.toolbarBinding.firstLargeText.setText(myRank.getRank() <= 0 ? AppUtils.getString(R.string.rank_not_ready) : new StringBuilder("").append(myRank.getRank()).toString());
        // The typeface is applied only when its file is present; otherwise the text keeps its
        // default font.
        if (CameraResourceLoader.hasTypefaceFile("Montserrat-Black")) {
            binding.toolbarBinding.firstLargeText.setTypeface(CameraResourceLoader.loadTypeface("Montserrat-Black"));
        }

        long hourMills = 3600 * 1000L;
        long minuteMills = 60 * 1000L;
        // Whole hours and leftover whole minutes, with seconds dropped: 5430 s is 5,430,000 ms, /
        // 3,600,000 gives 1 hour, and the remaining 1,830,000 / 60,000 gives 30 minutes.
        int hour = (int) (myRank.getStudySecond() * 1000L / hourMills);
        int minute = (int) ((myRank.getStudySecond() * 1000L - hour * hourMills) / minuteMills);

        binding.toolbarBinding.text.setText(AppUtils.formatString(R.string.rank_study_time, hour, minute));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_room_rank;
    }

}
