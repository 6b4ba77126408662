/*
 * Static helper exposing shareChart, which receives a ChartShareView, a chart tab type and the
 * share model.
 */
package app.studyroom.share;

import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity;

public final class ChartShareUtil {

    public static void shareChart(ChartShareView presenter, ChartTabType type, StudyRecordShareEntity model) {
    }
}
