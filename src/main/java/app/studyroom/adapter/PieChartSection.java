/*
 * Shows a ring chart of study time shares for the selected period, with a matching legend list
 * beside it. bindData sets up the tab bar and its listener. bindData, attachedToWindow and each
 * tab switch through PieChartTabListener all call bindPieChart, which asks the presenter for data
 * for selectedTab and renders it in the callback. renderPieChart folds small shares into an
 * "other" slice, builds a fresh AnimatedPieView with a new config, resets its renderer, and
 * replaces the previous chart and legend rows.
 */
package app.studyroom.adapter;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.com.chinatelecom.account.sdk.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyPieChartEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordDetailPresenter;
import com.pelrotia.zhiqiu.common.ui.widget.piechart.AnimatedPieView;
import com.pelrotia.zhiqiu.common.ui.widget.piechart.BasePieLegendsView;
import com.pelrotia.zhiqiu.common.ui.widget.piechart.data.SimplePieInfo;

import app.common.util.AppUtils;
import app.databinding2.SegmentTabBinding2;
import app.databinding2.ThreeTextBinding6;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import com.pelrotia.zhiqiu.common.ui.widget.piechart.PieConfig;
import com.pelrotia.zhiqiu.common.ui.widget.piechart.render.PieChartRender;
import com.pelrotia.zhiqiu.common.ui.widget.piechart.render.PieRenderable;
import com.pelrotia.zhiqiu.common.ui.widget.piechart.render.PieSlice;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.recycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class PieChartSection extends BasePresenterModel<StudyRecordDetailPresenter, PieChartSection.PieHolder> {
    /**
     * Period used for each data request; it starts on DAY and is set by PieChartTabListener.
     */
    public ChartTabType selectedTab = ChartTabType.DAY;

    public PieChartSection() {

    }

    @Override
    public int getLayoutRes() {
        return com.pelrotia.zhiqiu.R.layout.segment_tab2;
    }

    /**
     * Requests and renders the data again without animation each time the row is attached.
     */
    @Override
    public void attachedToWindow(@NonNull RecyclerViewHolder holder) {
        SegmentTabBinding2 binding = ((PieHolder) holder).binding;

        bindPieChart(binding, false);
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        SegmentTabBinding2 binding = ((PieHolder) holder).binding;

        binding.segmentTabs.setTabData(AppUtils.getTabNames());
        binding.segmentTabs.setOnTabSelectListener(new PieChartTabListener(this, binding));
        // 绑定饼状图
        bindPieChart(binding, false);
    }

    /**
     * Requests data for the current selectedTab and renders it when the presenter calls back,
     * passing the animate flag through unchanged. It also rebinds the two text toggles: firstText
     * shows leftLayout and thirdText hides it.
     */
    public final void bindPieChart(SegmentTabBinding2 binding, boolean animate) {
        ((StudyRecordDetailPresenter) this.presenter).requestPieChartData(selectedTab, out -> renderPieChart(binding, animate, out));
        ViewUtils.setOnClickListener(binding.firstText, v -> {
            binding.leftLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.leftLayout, View.VISIBLE);
        });
        ViewUtils.setOnClickListener(binding.thirdText, v -> {
            binding.leftLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.leftLayout, View.GONE);
        });
    }

    public void renderPieChart(SegmentTabBinding2 binding, boolean animate, StudyPieChartEntity out) {
        // The old chart view is removed first, so the empty branch leaves no stale chart behind.
        binding.rightFrame.removeAllViews();

        // Null or empty data hides the chart frame and firstText and shows secondText instead.
        if (out == null || ViewUtils.isEmpty(out.getList())) {
            binding.leftFrame.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.leftFrame, View.GONE);
            binding.firstText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.firstText, View.GONE);
            binding.secondText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.secondText, View.VISIBLE);
            return;
        }

        binding.leftFrame.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.leftFrame, View.VISIBLE);
        binding.firstText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.firstText, View.VISIBLE);
        binding.secondText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.secondText, View.GONE);

        AnimatedPieView pieView = new AnimatedPieView(ViewUtils.applicationContext);
        int count = out.getList().size();

        PieConfig config = new PieConfig();
        config.animate = animate;
        // 外环半径
        config.doubleHeightRatio = (config.radius = app.ui.util.ViewUtils.dpToPx(85)) <= 0;
        // 饼图的环宽
        config.lineWidth = app.ui.util.ViewUtils.dpToPx(23);
        config.doubleHeightRatio = false;
        // 饼图标题的显示
        config.showLabels = true;
        config.animDuration = 200;
        config.fadeDuration = 200;
        long perSliceDuration = 500;
        config.duration = Math.max(perSliceDuration, 500);
        config.startAngle = 0;
        config.rotation = 0f;
        config.sliceSpacing = app.ui.util.ViewUtils.dpToPx(1);
        config.shadow = 0;
        config.outlineWidth = app.ui.util.ViewUtils.dpToPx(1);
        config.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, Resources.getSystem().getDisplayMetrics());
        config.textColor = ViewUtils.getColor(R.color.black);
        config.labelPadding = 35;
        config.typeface = Typeface.DEFAULT_BOLD;
        // The choice uses the raw list size, before small shares are merged below.
        if (count <= 1) {
            config.sweepRatio = 0f;
        } else {
            config.sweepRatio = 1f;
        }

        // 重要！
        // 这里应该百分比大于5%再显示，然后把所有小于5%的部分合并成一个然后把百分比加起来
        double lastPercent = 0.0;
        // Items above 5 percent are kept in their original order, and their percents are summed
        // into lastPercent.
        final List<StudyPieChartEntity.ItemPieChart> bigItems = out.getList();
        final ArrayList<StudyPieChartEntity.ItemPieChart> realItems = new ArrayList<>();
        for (StudyPieChartEntity.ItemPieChart x : bigItems) {
            if (x.getPercent() > 5) {
                realItems.add(x);
                lastPercent += x.getPercent();
            }
        }
        // Finds the largest share; on a tie the earliest item stays, because only a strictly
        // larger percent replaces it.
        StudyPieChartEntity.ItemPieChart maxChart = bigItems.get(0);
        for (StudyPieChartEntity.ItemPieChart x : bigItems) {
            if (x.getPercent() > maxChart.getPercent()) {
                maxChart = x;
            }
        }
        // If nothing exceeds 5 percent, the largest item alone is kept, so the chart always has at
        // least one real item.
        if (ViewUtils.isEmpty(realItems)) {
            realItems.add(maxChart);
            lastPercent += maxChart.getPercent();
        }
        // Whatever the kept items do not cover becomes the "other" share; for example, kept shares
        // of 40 and 35 leave 25.
        final double restPercent = 100 - lastPercent;
        // Total study time is worked back from the largest item: 3600 seconds at 40 percent gives
        // 3600 / 0.4 = 9000 seconds.
        final int allStudyDuration  = (int) (maxChart.getStudySeconds() / (maxChart.getPercent() * 1f /100));

        // The other slice is added only when ViewUtils.isZero reports the rest as non-zero. Its
        // seconds are the rest share of that total, so 25 percent of 9000 gives 2250.
        if (!ViewUtils.isZero(restPercent)) {
            final StudyPieChartEntity.ItemPieChart endItem = new StudyPieChartEntity.ItemPieChart();
            endItem.setPercent(restPercent);
            endItem.setName(ViewUtils.getString(com.pelrotia.zhiqiu.R.string.item_pie_other_name));
            endItem.setBgColor("#F7F7F7");
            int studySeconds = (int) (restPercent * 1f / 100 * allStudyDuration);
            endItem.setStudySeconds(studySeconds);
            realItems.add(endItem);
        }

        for (StudyPieChartEntity.ItemPieChart x : realItems) {
            final String name = x.getName();
            int start = 0;
            // Labels keep at most the first 5 characters of a name, add "..." when it was cut,
            // then append the percent truncated to an int. An 11-letter name at 40.7 percent
            // becomes its first 5 letters, "...", and " 40%".
            String subString = TextUtils.isEmpty(name) ? "" : name.substring(start, Math.min(name.length(), start + 5));
            if (!TextUtils.isEmpty(name) && subString.length() != name.length()) {
                subString += "...";
            }
            // Color.parseColor throws IllegalArgumentException when bgColor is not a parseable
            // color string, so every item needs a valid one.
            SimplePieInfo simplePieInfo = new SimplePieInfo(x.getPercent(), Color.parseColor(x.getBgColor()),
                    subString + " " + (int) x.getPercent() + "%");
            config.items.add(Pair.create(simplePieInfo, false));
        }

        // The view gets this freshly built config; nothing is carried over from an earlier render.
        pieView.config = config;

        // 重置渲染器的状态，再在视图上开始绘制
        PieChartRender render = pieView.pieRender;
        PieRenderable renderable = render;
        // Clears all renderer and touch state so the new view starts blank: flags, float up and
        // down animators and their listeners, touch positions, legends, bounds and slice lists.
        // Missing animators and lists are created rather than left null.
        render.prepared = false;
        PieChartRender.TouchHelper touchHelper = render.touchHelper;
        touchHelper.startX = 0f;
        touchHelper.startY = 0f;
        touchHelper.touchBounds.setEmpty();
        ValueAnimator floatUpAnimator = touchHelper.floatUpAnimator;
        if (floatUpAnimator == null) {
            floatUpAnimator = ValueAnimator.ofFloat(0f, 1f);
        }
        touchHelper.floatUpAnimator = floatUpAnimator;
        floatUpAnimator.removeAllUpdateListeners();
        touchHelper.animProgress = 0f;
        ValueAnimator floatDownAnimator = touchHelper.floatDownAnimator;
        if (floatDownAnimator == null) {
            floatDownAnimator = ValueAnimator.ofFloat(0f, 1f);
        }
        touchHelper.floatDownAnimator = floatDownAnimator;
        floatDownAnimator.removeAllUpdateListeners();
        touchHelper.animProgress = 0f;
        touchHelper.floatUpInfo = null;
        touchHelper.floatDownInfo = null;
        touchHelper.lastTouchInfo = null;
        touchHelper.touchX = -1f;
        touchHelper.touchY = -1f;
        touchHelper.touching = false;
        LinkedHashMap<String, BasePieLegendsView> legendsMap = render.legendsHelper.legendsMap;
        if (legendsMap != null) {
            legendsMap.clear();
        }
        render.drawBounds.setEmpty();
        render.drawn = false;
        render.ready = false;
        render.animAngle = 0f;
        render.touched = false;
        List<PieSlice> slices = render.slices;
        if (slices == null) {
            slices = new ArrayList<>();
        }
        render.slices = slices;
        slices.clear();
        List<PieSlice> cachedSlices = render.cachedSlices;
        if (cachedSlices == null) {
            cachedSlices = new ArrayList<>();
        }
        render.cachedSlices = cachedSlices;
        cachedSlices.clear();
        render.lastSlice = null;
        render.touchedSlice = null;
        render.viewProvider.getPieView().clearAnimation();
        // Rendering is posted to the pie view's queue, so it runs on the UI thread later, after
        // the view has been added to rightFrame below.
        render.viewProvider.getPieView().post(() -> renderable.startRender(null));

        binding.rightFrame.addView(pieView);

        // right layout refresh
        binding.rightLayout.removeAllViews();
        // Rebuilds the legend column with one row per kept item, including the "other" row,
        // showing name, formatted duration and integer percent. A row whose binding cannot be made
        // is skipped.
        for (StudyPieChartEntity.ItemPieChart x : realItems ) {
            final View rooView = app.ui.util.ViewUtils.inflate(com.pelrotia.zhiqiu.R.layout.item_study_target_info_cell);
            ThreeTextBinding6 bind = DataBindingUtil.bind(rooView);
            if (bind == null) continue;
            bind.thirdText.setText(x.getName());
            bind.secondText.setText(DateUtils2.formatHoursMinutesMixed(x.getStudySeconds()));
            int percent = (int) x.getPercent();
            // The doubled % prints a literal percent sign, so 40 becomes "40%".
            bind.firstText.setText(String.format(Locale.CHINA,"%d%%", percent));
            binding.rightLayout.addView(rooView);
        }

    }

    @NonNull
    @Override
    public ViewHolderCreator<PieHolder> getViewHolderCreator() {
        return PieHolder::new;
    }

    /**
     * Holder exposing the tab bar, chart frames and text views of the row.
     */
    public static class PieHolder extends BaseViewHolder<SegmentTabBinding2> {
        public PieHolder(@NonNull View rootView) {
            super(rootView);
        }
    }
}
