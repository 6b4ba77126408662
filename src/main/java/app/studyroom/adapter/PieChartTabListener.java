/*
 * Switches the pie chart section to the tapped period and reloads its chart with animation.
 */
package app.studyroom.adapter;

import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;

import app.databinding2.SegmentTabBinding2;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class PieChartTabListener implements OnTabSelectListener {
    public final PieChartSection section;
    public final SegmentTabBinding2 binding;

    public PieChartTabListener(PieChartSection section, SegmentTabBinding2 binding) {
        this.section = section;
        this.binding = binding;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {
        // Position 0 maps to ChartTabType.get(1). The tab is set before bindPieChart so that the
        // request uses it.
        section.selectedTab = ChartTabType.get(position + 1);
        section.bindPieChart(binding, true);
    }
}
