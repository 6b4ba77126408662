/*
 * Sends a heartbeat request for the stored user and room every 30 seconds through one shared
 * instance, with the first beat 30 seconds after start. start records the ids but creates the
 * timer only when none exists, so repeat calls just change the ids later beats use. stop disposes
 * the timer and clears it, so the next start creates a new one. Ticks dropped under backpressure
 * are skipped, not queued.
 */
package app.studyroom.live;

import com.pelrotia.zhiqiu.business.study_room.api.HeartBeatApi;

import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 心跳管理器
 */
public class HeartBeatManager {

    public static HeartBeatManager instance = new HeartBeatManager();

    public String userId;
    public String roomId;

    public Disposable disposable;

    public void sendHeartBeat(Long aLong) throws Exception {
        ApiRequest request = RequestFactory.requestFor(ViewUtils.appContext);
        HeartBeatApi api = new HeartBeatApi(userId, roomId);
        request.api(api);
        request.request(null);
    }

    public void start(String userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
        if (disposable == null) {
            Flowable<Long> interval = Flowable.interval(30L, TimeUnit.SECONDS);
            disposable = interval.onBackpressureDrop().subscribe((io.reactivex.functions.Consumer<Long>) this::sendHeartBeat);
        }
    }

    public void stop() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

}
