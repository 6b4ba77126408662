package app.studyroom.adapter;

import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;

import g.q.a.d.b;

public class BarChartTabListener implements b {
    public final ChartTabSection section;

    public BarChartTabListener(ChartTabSection section) {
        this.section = section;
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void b(int position) {
        // Position 0 selects ChartTabType.get(1). Only the stored tab changes; nothing is redrawn
        // here.
        section.selectedTab = ChartTabType.get(position + 1);
    }
}
