/*
 * Shows one study record's detail with a paged list and chart sharing. The record arrives as JSON
 * in the extras; startLoadData parses it, binds it to the presenter's info card and starts the
 * detail load. Further pages are fetched with the presenter's next-page cursor until it is empty,
 * and the presenter calls setCanLoadMore after each page. The title bar's right button opens the
 * share screen for the chart tab currently selected.
 */
package com.pelrotia.zhiqiu.business.study_room.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordDetailPresenter;

import app.studyroom.share.ChartShareUtil;
import app.studyroom.share.ChartShareView;
import app.json.GsonUtils;
import app.ui.util.ViewUtils;
import app.databinding2.RecyclerTitleBinding;
import app.common.misc.SessionUtils;

public class StudyRecordDetailActivity extends BaseMVPActivity<StudyRecordDetailPresenter, RecyclerTitleBinding> implements ChartShareView {

    /**
     * @param entity 学习记录item实体
     */
    public static void launchWithRecord(StudyRecordInfoEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("key_study_record_data", GsonUtils.toJson(entity));
        // The entity is serialized to JSON because only a string goes into the bundle;
        // startLoadData turns it back into an object.
        ViewUtils.startActivityWithBundle(ViewUtils.appContext, bundle, StudyRecordDetailActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.list.setCanRefresh(false);
        binding.list.setCanLoadMore(true);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(presenter.getAdapter());

        binding.list.setLoadMoreListener(() -> {
            // An empty cursor means no further page, so the listener stops without a request.
            if (presenter == null || TextUtils.isEmpty(presenter.getListNextString())) {
                return;
            }
            // Each later page is requested with the saved cursor and the current session uid.
            presenter.loadStudyRecordListData(presenter.getListNextString(), SessionUtils.getUid2());
        });

        //返回
        ViewUtils.setClickCallback(binding.titleBar.getLeftView(), v -> ViewUtils.finishSafely(this));

        //图表分享
        ViewUtils.setClickCallback(binding.titleBar.getRightView(), v ->
                StudyRecordShareActivity.launchWithTab(presenter.getCurrentChartTabType()));
    }

    @Override
    public void setCanLoadMore(boolean hasMoreData) {
        // Also ends the load-more spinner, so the list can request again once more data exists.
        binding.list.setCanLoadMore(hasMoreData);
        binding.list.loadMoreComplete();
    }


    @Override
    public void startLoadData() {
        StudyRecordInfoEntity entity = GsonUtils.fromJson(getIntent().getStringExtra("key_study_record_data"), StudyRecordInfoEntity.class);
        presenter.bindStudyRecordInfoCard(entity);
        // The card is bound before the detail load starts.
        presenter.startLoadStudyRecordDetailData(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_record_detail;
    }

    /**
     * 图表分享
     */
    @Override
    public void onChartTabShare(ChartTabType tab, StudyRecordShareEntity entity) {
        // The tab and data supplied by the presenter are passed straight to ChartShareUtil.
        ChartShareUtil.shareChart(this, tab, entity);
    }

}
