/*
 * Page view contract that is given a chart tab type and its share model when that chart tab is
 * shared.
 */
package app.studyroom.share;

import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity;

import app.list.presenter.PageView;

public interface ChartShareView extends PageView {
    void onChartTabShare(ChartTabType type, StudyRecordShareEntity model);
}
