package com.pelrotia.zhiqiu.business.study_room.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordRankEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRoomRankPresenter;

import lib.app.core.business.study.room.view.StudyRoomRankView;
import app.image.ImageLoader;
import app.common.util.AppUtils;
import app.databinding2.TabRecyclerBinding2;
import lib.app.core.widget.font.FontUtils;
import lib.text.util.strings.StringBuilders;

public class StudyRoomRankActivity extends BaseMVPActivity<StudyRoomRankPresenter, TabRecyclerBinding2> implements StudyRoomRankView {

    public static void launch() {
        AppUtils.startActivity(StudyRoomRankActivity.class);
    }

    @Override
    public void loadInitialData() {
        presenter.loadStudyRecordRankData(presenter.getChartTabType(), "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.onClick(binding.titleBar.getLeftView(), v -> AppUtils.finishActivity(this));

        binding.tabLayout.setTabData(presenter.getTitles());
        binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override public void onTabSelect(int position) {
                // Tab positions start at 0, but ChartTabType.get is called with position + 1, so
                // the first tab maps to 1.
                int tabPos = position + 1;
                ChartTabType chartTabType = ChartTabType.get(tabPos);
                presenter.setChartTabType(chartTabType);
                // An empty cursor makes the presenter clear the list and show this user's rank
                // again for the new tab.
                presenter.loadStudyRecordRankData(presenter.getChartTabType(), "");
            }

            @Override public void onTabReselect(int position) { }
        });

        binding.rankListView.setCanRefresh(false);
        binding.rankListView.setCanLoadMore(true);
        binding.rankListView.setLayoutManager(new LinearLayoutManager(this));
        binding.rankListView.setAdapter(presenter.getAdapter());
        binding.rankListView.setLoadMoreListener(() -> {
            // An empty cursor means the last page was already loaded, so no request is sent.
            if (TextUtils.isEmpty(presenter.getNextString())) { return;}
            presenter.loadStudyRecordRankData(presenter.getChartTabType(), presenter.getNextString());
        });
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        binding.rankListView.setCanLoadMore(canLoadMore);
        // This ends the pending load-more state whether or not more pages remain.
        binding.rankListView.finishLoadMore();
    }

    @Override
    public void showMyRank(StudyRecordRankEntity.ItemRecordRank myRank) {
        // Null leaves the previous values in the layout.
        if (myRank == null) { return;}
        ImageLoader.loadImage(myRank.getAvatar(), binding.myRankLayout.avatarImage);
        binding.myRankLayout.nickNameText.setText(myRank.getNickName());
        binding.myRankLayout.rankText.setTextSize(14);
        // A rank of zero or below shows the not-ready text instead of a number.
        binding.myRankLayout.rankText.setText(myRank.getRank() <= 0 ? AppUtils.getString(R.string.rank_not_ready) : StringBuilders.create("").append(myRank.getRank()).toString());
        // If the font is missing, the current typeface is kept.
        if (FontUtils.hasFont("Montserrat-Black")) {
            binding.myRankLayout.rankText.setTypeface(FontUtils.getFont("Montserrat-Black"));
        }

        long hourMills = 3600 * 1000L;
        long minuteMills = 60 * 1000L;
        // The math runs in long because of 1000L. Example: 5430 s is 5,430,000 ms, and dividing by
        // 3,600,000 gives 1 hour.
        int hour = (int) (myRank.getStudySecond() * 1000L / hourMills);
        // The remainder 1,830,000 ms divided by 60,000 gives 30 minutes. Leftover seconds are
        // dropped.
        int minute = (int) ((myRank.getStudySecond() * 1000L - hour * hourMills) / minuteMills);

        binding.myRankLayout.studyTimeText.setText(AppUtils.formatString(R.string.rank_study_time, hour, minute));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_study_room_rank;
    }

}
