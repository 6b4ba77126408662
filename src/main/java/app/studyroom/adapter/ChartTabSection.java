/*
 * Sets up, once per section instance, a segment tab bar whose tabs switch between bar chart
 * fragments, and keeps the selected tab type that BarChartTabListener writes. Titles come from
 * AppUtils.getTabNames() and fragments from ChartTabType.values(), and the tab bar pairs them by
 * index.
 */
package app.studyroom.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.flyco.tablayout.SegmentTabLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.fragment.BarRecordChartFragment;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordDetailPresenter;

import app.common.util.AppUtils;
import app.databinding2.SegmentTabBinding4;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.recycler.RecyclerViewHolder;

import java.util.ArrayList;

public class ChartTabSection extends BasePresenterModel<StudyRecordDetailPresenter, ChartTabSection.ChartTabHolder> {
    public final FragmentActivity activity;
    /**
     * Starts on DAY and is updated by BarChartTabListener when the user picks a tab.
     */
    public ChartTabType selectedTab = ChartTabType.DAY;
    /**
     * Guards the one-time setup, so rebinding the same section does not recreate the fragments or
     * the listener.
     */
    public boolean initialized;

    public ChartTabSection(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.segment_tab4;
    }

    @NonNull
    @Override
    public ViewHolderCreator<ChartTabHolder> getViewHolderCreator() {
        return ChartTabHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        ChartTabHolder tabHolder = (ChartTabHolder) holder;

        if (!initialized) {
            initialized = true;

            SegmentTabBinding4 binding = (SegmentTabBinding4) tabHolder.binding;

            final Pair<String[], ArrayList<Fragment>> titlesAndFragments = getTabFragments();
            SegmentTabLayout tabLayout = binding.tabLayout;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // 标签页切换时在该容器里切换对应的图表 Fragment
            tabLayout.setTabData(titlesAndFragments.first, activity, 2131362743, titlesAndFragments.second);
            // Selecting a tab only records the new tab type in this section.
            binding.tabLayout.setOnTabSelectListener(new BarChartTabListener(this));
        }
    }

    /**
     * Creates one BarRecordChartFragment per ChartTabType in declaration order, skips AFTER_STUDY
     * and tags each fragment with its type. The titles are returned as the first element of the
     * pair.
     */
    private Pair<String[], ArrayList<Fragment>> getTabFragments() {
        final String[] titles = AppUtils.getTabNames();
        final ArrayList<Fragment> fragments = new ArrayList<>();
        for (ChartTabType type : ChartTabType.values()) {
            if (type == ChartTabType.AFTER_STUDY) continue;
            BarRecordChartFragment fragment = new BarRecordChartFragment();
            fragment.tabType = type;
            fragments.add(fragment);
        }
        return Pair.create(titles, fragments);
    }

    /**
     * Holder exposing the tab bar binding.
     */
    public static class ChartTabHolder extends BaseViewHolder<SegmentTabBinding4> {
        public ChartTabHolder(@NonNull View rootView) {
            super(rootView);
        }
    }
}
