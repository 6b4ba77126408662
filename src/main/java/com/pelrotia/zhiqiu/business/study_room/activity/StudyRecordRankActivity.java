/*
 * Shows a study-time ranking list for one rank type, switched between chart periods by tabs, plus
 * a header row filled from a single rank item. The rank type travels as an enum ordinal and is
 * restored through RankType.get before the title and tab titles are read from the presenter.
 * Selecting a tab stores the new chart type and reloads from an empty cursor. Scrolling to the end
 * loads the next page with the presenter's cursor until that cursor is empty.
 */
package com.pelrotia.zhiqiu.business.study_room.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.RankType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordRankEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordRankPresenter;

import app.studyroom.share.StudyRecordRankView;
import app.image.ImageLoader;
import app.ui.util.ViewUtils;
import app.databinding2.TabRecyclerBinding;
import app.camera.resource.CameraResourceLoader;

public class StudyRecordRankActivity extends BaseMVPActivity<StudyRecordRankPresenter, TabRecyclerBinding> implements StudyRecordRankView {

    public static void launchWithRankType(RankType rankType) {
        Bundle bundle = new Bundle();
        // Passed as an ordinal, so the receiving side depends on the enum's declaration order; a
        // missing extra reads as 0.
        bundle.putInt("key_rank_type", rankType.ordinal());
        ViewUtils.startActivityWithBundle(ViewUtils.appContext, bundle, StudyRecordRankActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rank type must be set before the title and tab data below are read from the
        // presenter.
        presenter.setRankType(RankType.get(getIntent().getIntExtra("key_rank_type", 0)));
        ViewUtils.setClickCallback(binding.titleBar.getLeftView(), v -> ViewUtils.finishSafely(this));

        binding.tabLayout.setTabData(presenter.getTitles());
        binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions start at 0 and chart types at 1, so the first tab maps to type 1.
                ChartTabType tab = ChartTabType.get(position + 1);
                presenter.setChartTabType(tab);
                startLoadData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.recyclerView.setCanRefresh(false);
        binding.recyclerView.setCanLoadMore(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(presenter.getAdapter());

        binding.recyclerView.setLoadMoreListener(() -> {
            if (TextUtils.isEmpty(presenter.getNextString())) {
                return;
            }
            presenter.loadStudyRecordRankData(presenter.getChartTabType(), presenter.getNextString());
        });

        binding.titleBar.tvTitle.setText(presenter.getRankType().title);
    }

    @Override
    public void startLoadData() {
        // An empty cursor requests the first page for the current chart type.
        presenter.loadStudyRecordRankData(presenter.getChartTabType(), "");
    }

    @Override
    public void showRankItem(StudyRecordRankEntity.ItemRecordRank item) {
        // A null item leaves the header unchanged.
        if (item == null) {
            return;
        }
        ImageLoader.loadAvatar(item.getAvatar(), binding.toolbarBinding.icon);
        binding.toolbarBinding.secondLargeText.setText(item.getNickName());


        binding.toolbarBinding.firstLargeText.setTextSize(14);
        // Ranks of 0 or below show the "not ranked" string instead of a number.
        binding.toolbarBinding.firstLargeText.setText((item.getRank() <= 0 ? ViewUtils.getStringById(R.string.not_rank) : new StringBuilder()
                .append(item.getRank()).toString()));

        // The custom typeface is applied only when its file is available; otherwise the default
        // face stays.
        if (CameraResourceLoader.hasTypefaceFile("Montserrat-Black")) {
            binding.toolbarBinding.firstLargeText.setTypeface(CameraResourceLoader.loadTypeface("Montserrat-Black"));
        }

        // Seconds go to milliseconds, then to whole hours and leftover minutes, e.g. 5430 s gives
        // 1 h and 30 min, dropping the last 30 s.
        int hour = (int) (item.getStudySecond() * 1000L / DateUtils.HOUR_IN_MILLIS);
        int minute = (int) ((item.getStudySecond() * 1000L - hour * DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS);
        binding.toolbarBinding.text.setText(ViewUtils.getStringFormatted(R.string.time_item_format, hour, minute));
    }

    @Override
    public void setCanLoadMore(boolean hasMoreData) {
        // Also finishes the current load-more, so paging can continue when more data exists.
        binding.recyclerView.setCanLoadMore(hasMoreData);
        binding.recyclerView.loadMoreComplete();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_room_rank;
    }
}
