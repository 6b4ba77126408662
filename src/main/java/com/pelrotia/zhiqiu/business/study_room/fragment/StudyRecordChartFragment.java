/*
 * Shows study records as a snapping chart list, with the centred item's study time in a text above
 * it. Pages come from StudyRecordChartApi and are appended to the chart's ModelAdapter; the
 * next-page token is kept in nextString. The time text is updated on two paths: the snap helper
 * reporting a new centred position, and an item's listener, which also smooth-scrolls to that
 * item. chartTabType is read when onInflated sends the first request and on each later page, so it
 * needs to be set before the view is inflated.
 */
package com.pelrotia.zhiqiu.business.study_room.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.study_room.api.StudyRecordChartApi;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordChartEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordDetailPresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.ControlScrollTimeLayoutManager;

import app.recycler.BaseAdapter;
import app.studyroom.adapter.StudyRecordChartItem;
import app.util.DisplayUtils;
import com.pelrotia.zhiqiu.common.http.HttpManager;
import app.net.config.callback.HttpCallback;
import app.net.config.request.BaseRequest;
import app.net.config.request.HttpRequest;
import app.common.util.AppUtils;
import lib.app.core.databinding.FragmentStudyRecordChartBinding;
import app.list.ModelAdapter;

import java.util.List;

// 学习记录-图表
public class StudyRecordChartFragment extends BaseMVPFragment<StudyRecordDetailPresenter, FragmentStudyRecordChartBinding> {

    /**
     * Token from the last successful response; null or empty means no further page.
     */
    public String nextString;
    public ChartTabType chartTabType;

    public final void loadChartData(ChartTabType chartTabType, final String lastString) {
        BaseRequest inJobID = HttpManager.with(AppUtils.lifecycleOwner);
        inJobID.api(new StudyRecordChartApi(chartTabType, lastString));
        ((HttpRequest) inJobID).request(new HttpCallback() {
            @Override
            public void onSucceed(Object o) {
                ResponseData res = (ResponseData) o;
                // A null response or payload leaves everything unchanged, including nextString.
                if (res == null || res.getData() == null) { return;}
                StudyRecordChartEntity data = (StudyRecordChartEntity) res.getData();
                nextString = data.getNextString();
                // Load-more stays on only while the server returned a non-empty next token.
                binding.chartView.setCanLoadMore(!TextUtils.isEmpty(nextString));

                List<StudyRecordChartEntity.Item> list = data.getList();
                ModelAdapter adapter = (ModelAdapter) binding.chartView.getAdapter();
                // An empty page adds nothing and also skips the first-item time display below.
                if (AppUtils.isEmpty(list) || adapter == null) { return; }
                // Read before any insert, so it is true only when this page goes into an empty
                // adapter.
                boolean isFirst = adapter.getItemCount() == 0;
                for (StudyRecordChartEntity.Item item : list) {
                    // Each item gets the fragment's chartTabType field, not the method's
                    // parameter; the two match for every call made in this class.
                    StudyRecordChartItem _model = new StudyRecordChartItem(item, StudyRecordChartFragment.this.chartTabType);
                    _model.listener = (position, chartItem) -> onChartItemScrolled(position, chartItem);
                    _model.presenter = presenter;
                    // Rows are added one at a time, and each is announced at the index equal to
                    // the count before adding it.
                    int size = adapter.models.size();
                    adapter.models.add(_model);
                    adapter.notifyItemInserted(size);
                }

                if (isFirst) {
                    // On the first page the time of item 0 is shown without scrolling; the check
                    // above guarantees the list is non-empty.
                    showTimeAndScroll(0, false, list.get(0));
                }
            }
        });
    }

    public final void showTimeAndScroll(int position, boolean smoothScroll, StudyRecordChartEntity.Item data) {
        String time = AppUtils.formatDuration(data.getStudySecond()).toString();
        binding.studyTimeText.setText(time);

        RecyclerView.LayoutManager layoutManager = binding.chartView.getLayoutManager();
        // Scrolling happens only when asked for and only with a ControlScrollTimeLayoutManager;
        // otherwise just the text changes.
        if (smoothScroll && layoutManager instanceof ControlScrollTimeLayoutManager) {
            layoutManager.smoothScrollToPosition(binding.chartView, new RecyclerView.State(), position);
        }
    }

    public void onChartItemScrolled(Integer pos, StudyRecordChartEntity.Item data) {
        showTimeAndScroll(pos, true, data);
    }

    // 界面选中更换的是哪个position
    public void onChartPositionChanged(int position) {
        // 处理条目选中事件
        BaseAdapter adapter = (BaseAdapter) binding.chartView.getAdapter();
        if (adapter == null) { return; }
        // A null model at that position leaves the time text unchanged.
        StudyRecordChartItem chart = (StudyRecordChartItem) adapter.getModel(position);
        if (chart == null) { return; }
        showTimeAndScroll(position, false, chart.item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_study_record_chart;
    }

    @Override
    public void onInflated(View rootView, Bundle savedInstanceState) {
        // 左右内边距 = 屏幕宽度 / 2 - 60dp
        int padding = DisplayUtils.getScreenWidth()/2 - DisplayUtils.dp2px(60.0f);
        binding.chartView.setPadding(padding, 0, padding, 0);

        // 监听滚动停止
        com.github.rubensousa.gravitysnaphelper.GravitySnapHelper mSnapHelper = new com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(Gravity.CENTER, false, this::onChartPositionChanged);
        mSnapHelper.setSnapToPadding(true);
        mSnapHelper.attachToRecyclerView(binding.chartView);

        binding.chartView.setLoadMoreListener(() -> {
            if (TextUtils.isEmpty(nextString)) {
                return;
            }
            loadChartData(chartTabType, nextString);
        });

        // First page, requested with an empty token.
        loadChartData(chartTabType, "");
    }

}
