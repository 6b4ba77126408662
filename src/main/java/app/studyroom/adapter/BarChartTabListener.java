/*
 * Stores the tab picked in a segment tab bar as the chart tab section's selected tab.
 */
package app.studyroom.adapter;

import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class BarChartTabListener implements OnTabSelectListener {
    public final ChartTabSection section;

    public BarChartTabListener(ChartTabSection section) {
        this.section = section;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {
        // Positions start at zero, so position 0 maps to ChartTabType.get(1); nothing is redrawn
        // here.
        section.selectedTab = ChartTabType.get(position + 1);
    }
}
