package app.studyroom.live;

import com.pelrotia.zhiqiu.business.study_room.api.HeartBeatApi;

import app.net.config.RequestFactory;
import app.main.module.common.net.request.ApiRequest;
import app.main.module.common.ui.view.util.ViewUtils;

import i.a.c_2;
import i.a.n.b;

import java.util.concurrent.TimeUnit;

/**
 * 心跳管理器
 */
public class HeartBeatManager {

    public static HeartBeatManager instance = new HeartBeatManager();

    public String userId;
    public String roomId;

    public b disposable;

    public void sendHeartBeat(Long aLong) throws Exception {
        // userId and roomId are read at send time, so the values from the latest start call are
        // sent.
        ApiRequest request = RequestFactory.requestFor(ViewUtils.appContext);
        HeartBeatApi api = new HeartBeatApi(userId, roomId);
        request.api(api);
        request.request(null);
    }

    public void start(String userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
        // Repeated start calls only replace the ids; the 30-second schedule is created once until
        // stop.
        if (disposable == null) {
            c_2 interval = c_2.a(30L, TimeUnit.SECONDS);
            disposable = new i.a.q.e.a.e<>(interval).b((i.a.p.d_2<Long>) this::sendHeartBeat);
        }
    }

    public void stop() {
        if (disposable != null) {
            disposable.dispose();
            // Clearing the field lets a later start create a new schedule.
            disposable = null;
        }
    }

}
