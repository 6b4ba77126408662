/*
 * Page view contract that receives a loaded study record info entity.
 */
package ui.profile;

import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity;

import app.list.presenter.PageView;

public interface StudyRecordView extends PageView {

    void onStudyRecordLoaded(StudyRecordInfoEntity entity);
}
