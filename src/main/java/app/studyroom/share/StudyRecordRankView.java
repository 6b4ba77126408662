/*
 * Page view contract that receives one study record rank item to display.
 */
package app.studyroom.share;

import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordRankEntity;

import app.list.presenter.PageView;

public interface StudyRecordRankView extends PageView {
    void showRankItem(StudyRecordRankEntity.ItemRecordRank model);
}
