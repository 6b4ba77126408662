/*
 * Keeps the study-room fragment in step with the tomato timer. Snapshots are stored on the
 * fragment and drive its sub text, rest button and progress bar, reset clears the stored timer,
 * and phase changes go to PhaseNotifier.
 */
package app.home.tabs;

import com.pelrotia.zhiqiu.business.home.ui.HomeStudyRoomNewStyleFragment;

import app.tomato.timer.PhaseNotifier;
import app.tomato.timer.PhaseType;
import app.tomato.timer.TimerListener;
import app.tomato.timer.TomatoTaskBean;

public class StudyRoomStateListener implements TimerListener {

    public final HomeStudyRoomNewStyleFragment roomFragment;

    public StudyRoomStateListener(HomeStudyRoomNewStyleFragment fragment) {
        roomFragment = fragment;
    }


    @Override
    public void onSnapshot(TomatoTaskBean bean) {
        // The snapshot is stored before the null check, so a null snapshot clears studyTimer and
        // skips every view update.
        roomFragment.studyTimer = bean;
        if (bean == null) return;
        roomFragment.updateSubText(bean.getState());
        boolean hasReady = roomFragment.studyTimer.getState() == PhaseType.READY;
        // In the READY phase any views left in the rest button container are removed before the
        // progress bar is rebound.
        if (hasReady) {
            roomFragment.binding.restButton.container.removeAllViews();
        }

        roomFragment.progressBar.bind(bean);
    }


    @Override
    public void onReset() {
        roomFragment.studyTimer = null;
    }

    @Override
    public void onPhaseChanged(PhaseType state) {
        PhaseNotifier.dispatchPhase(this, state);
    }
}
