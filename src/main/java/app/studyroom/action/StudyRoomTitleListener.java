/*
 * Title bar listener that sends the left button to the room activity's onBackPressed, so that
 * button takes the same path as the back key.
 */
package app.studyroom.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomActivity;

import app.ui.dialog.titlebar.TitleBarListener;

public class StudyRoomTitleListener implements TitleBarListener {

    public final StudyRoomActivity activity;

    public StudyRoomTitleListener(StudyRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.onBackPressed();
    }

}
