package app.valmeto;

import com.pelrotia.zhiqiu.business.valmeto.api.TargetAppendApi;
import com.pelrotia.zhiqiu.business.valmeto.api.TargetListApi;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.tomato.timer.PhaseType;
import app.tomato.timer.TimerPhase;
import app.tomato.timer.TomatoTaskStateMachine;
import app.ui.util.ViewUtils;

/**
 * Tomato clock ("valmeto") helpers used outside the timer screen.
 */
public final class ValmeToHelper {

    private ValmeToHelper() {
    }

    /**
     * True while a tomato is counting, paused or resting, i.e. whenever the timer has left the
     * ready phase.
     */
    public static boolean isValmeToRunning() {
        TimerPhase phase = (TimerPhase) TomatoTaskStateMachine.getInstance().getCurrentState();
        return phase != null && phase.getState() != PhaseType.READY;
    }

    /**
     * Fetches the user's focus targets. The callback gets the list only when it holds at least one
     * target.
     */
    public static void fetchTargetList(SingleCallback<TargetListEntity> callback) {
        RequestFactory.requestFor(ViewUtils.getAppContext())
                .api(new TargetListApi())
                .request(new ResponseCallback<ResponseData<TargetListEntity>>() {
                    @Override
                    public void onSucceed(ResponseData<TargetListEntity> data) {
                        if (data == null || data.getData() == null
                                || ViewUtils.isEmpty(data.getData().getList())) {
                            return;
                        }
                        if (callback != null) {
                            callback.accept(data.getData());
                        }
                    }
                });
    }

    /**
     * Fetches the user's focus targets; the callback gets the reply's data on every success, which
     * may be null or hold an empty list.
     */
    public static void loadTargetList(SingleCallback<TargetListEntity> callback) {
        RequestFactory.requestFor(ViewUtils.getAppContext())
                .api(new TargetListApi())
                .request(new ResponseCallback<ResponseData<TargetListEntity>>() {
                    @Override
                    public void onSucceed(ResponseData<TargetListEntity> data) {
                        if (callback != null) {
                            callback.accept(data == null ? null : data.getData());
                        }
                    }
                });
    }

    /**
     * Adds a focus target with the given name and icon; the callback gets the saved target, or
     * null when the reply carries none.
     */
    public static void addTarget(String name, String iconId, SingleCallback<TargetListEntity.ItemTarget> callback) {
        RequestFactory.requestFor(ViewUtils.getAppContext())
                .api(new TargetAppendApi(name, iconId))
                .request(new ResponseCallback<ResponseData<TargetListEntity.ItemTarget>>() {
                    @Override
                    public void onSucceed(ResponseData<TargetListEntity.ItemTarget> data) {
                        if (callback != null) {
                            callback.accept(data == null ? null : data.getData());
                        }
                    }
                });
    }
}
