/*
 * Rest phase of the tomato timer: it counts the rest duration down once per second. It then either
 * starts the next run at once or returns to ready, depending on the stored task's auto-begin
 * setting.
 */
package app.tomato.timer;

import com.pelrotia.zhiqiu.R;

import app.cache.CacheManager;
import app.ui.util.ViewUtils;
import app.core.AppConfig;

public class RestState extends TimerPhase {
    public RestState(TomatoTaskStateMachine host) {
        super(host);
    }

    @Override
    public void enter() {
        remainingTicks = getTickCount();
        super.enter();
    }

    @Override
    public PhaseType getState() {
        return PhaseType.REST;
    }

    @Override
    public int getTickCount() {
        // Falls back to the rest length, not the full task length, so a fresh or finished rest
        // restarts at the whole rest, for example 300 seconds.
        return remainingTicks <= 0 ? getRestDuration() : remainingTicks;
    }

    @Override
    public int getElapsedDuration() {
        return getRestDuration() - getTickCount();
    }

    @Override
    public String getLabel() {
        return ViewUtils.getString(R.string.rest_time);
    }

    @Override
    public TimerPhase getNextPhase() {
        return host.runState;
    }

    @Override
    public void onFinished() {
        // Integer division: a full duration of 1500 stores 25 minutes, and 1530 also stores 25.
        AppConfig.setCountdownMinutes(getFullDuration() / 60);
        if (CacheManager.Holder.INSTANCE.getTaskStore().taskData.isAutoBeginAfterRestFinish()) {
            host.changeState(host.runState);
            return;
        }
        host.changeState(host.readyState);
    }

    @Override
    public boolean isAutoTick() {
        return true;
    }

    @Override
    public String getDescription() {
        return ViewUtils.getString(R.string.tomato_rest_hint);
    }
}
