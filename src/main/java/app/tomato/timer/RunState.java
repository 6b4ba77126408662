/*
 * Run phase of the tomato timer. On entry it stamps the local start time on the host and on the
 * stored task, creating default task data if none exists, and then counts down each second.
 * Reaching zero moves the host to rest and reports the finished task.
 */
package app.tomato.timer;

import com.pelrotia.zhiqiu.R;

import app.cache.entity.TomatoTaskStore;
import app.common.misc.SessionUtils;
import app.ui.util.ViewUtils;
import app.core.AppConfig;

public class RunState extends TimerPhase {
    public RunState(TomatoTaskStateMachine host) {
        super(host);
    }

    @Override
    public void enter() {
        // Keeps the count a pause left behind; only a zero count restarts at the full duration.
        remainingTicks = getTickCount();
        long curTimeStamp = System.currentTimeMillis() / 1000;
        host.localStartTime = curTimeStamp;
        TomatoTaskStore taskStore = SessionUtils.getConfig().getTaskStore();
        if (taskStore.taskData == null) {
            TomatoTaskBean.TomatoTaskBeanBuilder builder = TomatoTaskBean.builder();
            int defaultDuration = AppConfig.requestTimeoutMillis;
            builder.fullTime(defaultDuration);
            builder.countDownDuration(defaultDuration);
            builder.restDuration(AppConfig.pollIntervalMillis);
            // Created here because the start time written below needs non-null task data.
            taskStore.taskData = builder.build();
        }
        taskStore.taskData.setLocalTaskStartTime(curTimeStamp);
        super.enter();
    }

    @Override
    public PhaseType getState() {
        return PhaseType.RUN;
    }

    @Override
    public TimerPhase getNextPhase() {
        return host.pausedState;
    }

    @Override
    public void onFinished() {
        TimerPhase current = (TimerPhase) host.getCurrentState();
        // Ignores a finish that arrives after the host has already left the run phase.
        if (current == null || current.getState() != PhaseType.RUN) return;
        // The switch to rest happens before onTaskFinished is reported.
        host.changeState(host.restState);
        host.onTaskFinished();
    }

    @Override
    public String getDescription() {
        return ViewUtils.getString(R.string.tomato_pause_btn);
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public boolean isAutoTick() {
        return true;
    }
}
