/*
 * Static helper that pairs a study record view with a record entity to show.
 */
package ui.profile;

import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity;

public final class StudyRecordViewHelper {

    public static void showStudyRecord(StudyRecordView view, StudyRecordInfoEntity entity) {
    }
}
