/*
 * Handles a successful study-room join. It starts the heartbeat for the presenter's room id and
 * tid, enters that room as a broadcaster, shows the joined message and marks the presenter as
 * studying. The presenter's public fields are read and written directly, so this callback and the
 * presenter share that state.
 */
package app.studyroom.join;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRoomPresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.studyroom.live.HeartBeatManager;
import app.studyroom.live.LiveRoomController;
import app.net.config.callback.ResponseCallback;
import app.common.misc.SessionUtils;

public class StudyRoomJoinCallback extends ResponseCallback {

    public final StudyRoomPresenter presenter;

    public StudyRoomJoinCallback(StudyRoomPresenter presenter, boolean pauseNext) {
        super(pauseNext);
        this.presenter = presenter;
    }

    @Override
    public void onSucceed(Object obj) {
        ResponseData data = (ResponseData) obj;
        HeartBeatManager.instance.start(presenter.roomId, presenter.tid);
        LiveRoomController.getInstance().enterRoomAsBroadcaster(presenter.roomId, true, true);
        presenter.textInfo.setText(R.string.tx_join_room_succeed);
        presenter.isStudying = true;
        // Room info may not be loaded yet; when it is, the current user is appended to its user
        // list locally.
        if (presenter.currentRoomInfoEntity != null) {
            presenter.currentRoomInfoEntity.getUserList().add(SessionUtils.getUserInfo());
        }
    }
}
