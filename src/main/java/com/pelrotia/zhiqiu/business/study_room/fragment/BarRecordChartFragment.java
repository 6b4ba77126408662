/*
 * Shows a snapping list of study-record chart bars, loaded page by page, with a text view that
 * shows the study duration of the selected bar. onInflated sets up padding, snapping and
 * load-more, then requests the first page with an empty cursor. Each successful response stores
 * the next cursor, turns load-more on or off, and appends one StudyRecordChartItem per entry, each
 * wired to the click handler and the presenter. Snapping and clicking both end in
 * updateTimeAndScroll, but only clicks ask it to scroll.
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
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import app.databinding2.LoadMoreBinding;
import app.list.ModelAdapter;
import app.common.util.AppUtils;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import java.util.List;

public class BarRecordChartFragment extends BaseMVPFragment<StudyRecordDetailPresenter, LoadMoreBinding> {

    /**
     * Chart granularity, sent with every page request and passed to every item; it defaults to
     * day.
     */
    public ChartTabType tabType = ChartTabType.DAY;
    /**
     * Paging cursor taken from the last successful response; empty or null means there is no
     * further page.
     */
    public String nextString;

    @Override
    public int getLayoutResId() {
        return R.layout.load_more;
    }

    @Override
    public void onInflated(View contentView, Bundle savedInstanceState) {
        // Side padding: half the screen width minus 60dp
        int widthSpec = ViewUtils.getScreenWidth() / 2 - ViewUtils.dp2px(60.0f);
        // Equal side padding lets the first and last bars reach the centre, because the snap
        // helper is told to snap to padding; for example, a 1080px screen at density 3 gives 540 -
        // 180 = 360px on each side.
        binding.loadMoreView.setPadding(widthSpec, 0, widthSpec, 0);
        // The helper snaps the bar nearest the centre and passes its adapter position to
        // onChartItemSelected.
        GravitySnapHelper selectHelper = new GravitySnapHelper(Gravity.CENTER, false, this::onChartItemSelected);
        selectHelper.setSnapToPadding(true);
        selectHelper.attachToRecyclerView(binding.loadMoreView);

        binding.loadMoreView.setLoadMoreListener(() -> {
            // A load-more event with no cursor is ignored, so reaching the end sends no further
            // request.
            if (TextUtils.isEmpty(nextString)) {
                return;
            }

            loadChartData(tabType, nextString);
        });

        // The first page is requested with an empty cursor.
        loadChartData(tabType, "");
    }

    public final void loadChartData(ChartTabType tabType, String next) {
        ApiRequest builder = RequestFactory.requestFor(ViewUtils.appContext);
        builder.setApi(new StudyRecordChartApi(tabType, next));
        ((RequestBuilder) builder).execute(new ResponseCallback<ResponseData<StudyRecordChartEntity>>() {
            @Override
            public void onSucceed(ResponseData<StudyRecordChartEntity> data) {
                // A null response or payload leaves the cursor and the load-more state as they
                // were.
                if (data == null || data.getData() == null) {
                    return;
                }
                StudyRecordChartEntity entity = data.getData();
                nextString = entity.getNextString();
                binding.loadMoreView.setCanLoadMore(!TextUtils.isEmpty(nextString));

                List<StudyRecordChartEntity.Item> list = entity.getList();
                ModelAdapter adapter = binding.loadMoreView.getAdapter();
                // An empty page still updates the cursor above, but it adds no items.
                if (ViewUtils.isEmpty(list) || adapter == null) {
                    return;
                }

                // Checked before appending, so only the first non-empty page fills the text with
                // item 0's duration, without scrolling.
                boolean isFirst = adapter.getItemCount() == 0;
                for (StudyRecordChartEntity.Item item : list) {
                    // The item gets the field tabType, not the method's tabType parameter.
                    StudyRecordChartItem chartItem = new StudyRecordChartItem(item, BarRecordChartFragment.this.tabType);
                    chartItem.listener = BarRecordChartFragment.this::onItemClicked;
                    adapter.addModel(chartItem.setPresenter(presenter));
                }

                if (isFirst) {
                    updateTimeAndScroll(0, false, list.get(0));
                }
            }
        });
    }

    public void onItemClicked(Integer position, StudyRecordChartEntity.Item item) {
        updateTimeAndScroll(position, true, item);
    }

    /**
     * The snap helper calls this with the snapped position; a missing adapter or model at that
     * position is ignored.
     */
    public void onChartItemSelected(int position) {
        BaseAdapter adapter = binding.loadMoreView.getAdapter();
        if (adapter == null) {
            return;
        }

        StudyRecordChartItem chartItem = (StudyRecordChartItem) adapter.getModel(position);
        if (chartItem == null) {
            return;
        }

        updateTimeAndScroll(position, false, chartItem.item);
    }

    /**
     * Puts the item's study seconds, formatted by AppUtils.formatDuration, into the text view. It
     * smooth-scrolls only when asked to and when the layout manager is a
     * ControlScrollTimeLayoutManager, so snap-driven calls never trigger another scroll.
     */
    public final void updateTimeAndScroll(int position, boolean scroll, StudyRecordChartEntity.Item item) {
        StringBuilder buffer = AppUtils.formatDuration(item.getStudySecond());
        binding.textView.setText(buffer.toString());

        RecyclerView.LayoutManager layoutManager = binding.loadMoreView.getLayoutManager();
        if (scroll && layoutManager instanceof ControlScrollTimeLayoutManager) {
            layoutManager.smoothScrollToPosition(binding.loadMoreView, new RecyclerView.State(), position);
        }
    }
}
