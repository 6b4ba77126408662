/*
 * A click callback tied to one LiveRoomController that opens the target selection dialog through
 * its presenter. The argument is cast to View, so a non-View value throws.
 */
package app.studyroom.live;

import android.view.View;

import app.core.SingleCallback;

public final class TargetSelectListenerB implements SingleCallback {
    public final LiveRoomController controller;

    public TargetSelectListenerB(LiveRoomController liveRoomController) {
        this.controller = liveRoomController;
    }

    @Override
    public final void accept(Object clicked) {
        View view = (View) clicked;
        controller.presenter.showTargetSelectDialog();
    }
}
