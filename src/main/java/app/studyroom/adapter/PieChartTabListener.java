package app.studyroom.adapter;

import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;

import app.databinding2.SegmentTabBinding2;
import g.q.a.d.b;

public class PieChartTabListener implements b {
    public final PieChartSection section;
    public final SegmentTabBinding2 binding;

    public PieChartTabListener(PieChartSection section, SegmentTabBinding2 binding) {
        this.section = section;
        this.binding = binding;
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void b(int position) {
        // Position 0 selects ChartTabType.get(1). The pie is then refetched and redrawn with
        // animation.
        section.selectedTab = ChartTabType.get(position + 1);
        section.bindPieChart(binding, true);
    }
}
