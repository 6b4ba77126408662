/*
 * Page view contract that is told which study record share model was shared.
 */
package app.studyroom.share;

import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity;

import app.list.presenter.PageView;

public interface StudyRecordShareView extends PageView {
    void onRecordShared(StudyRecordShareEntity model);
}
