/*
 * Base for the tomato timer's phases, each tied to a state machine host that switches between
 * them. Entering a phase builds a snapshot of the task and posts it to the host on the main
 * thread. Auto-ticking phases also start a one-second interval that counts remainingTicks down,
 * posting a snapshot on each tick and calling onFinished at zero. Durations come from the
 * session's stored task data, with config defaults when it is absent, and subclasses set
 * remainingTicks before calling enter() so the first snapshot carries the right countdown.
 */
package app.tomato.timer;

import app.common.misc.SessionUtils;
import app.common.misc.state.BaseState;
import app.core.AppConfig;
import app.util.ThreadUtils;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class TimerPhase extends BaseState {
    public TomatoTaskStateMachine host;
    /**
     * Seconds left in this phase; zero or less makes getTickCount fall back to the full length.
     */
    public int remainingTicks;
    /**
     * Static, so all phases share one total and it is kept across phase switches; PausedState adds
     * each pause to it.
     */
    public static long elapsedSeconds;

    /**
     * Null while no ticker runs; only auto-ticking phases start one.
     */
    public Disposable timerSubscription;

    public String title;

    public TimerPhase(TomatoTaskStateMachine host) {
        this.host = host;
    }

    @Override
    public void enter() {
        resetTickCallback();
        TomatoTaskStateMachine host = this.host;
        TomatoTaskBean snapshot = buildSnapshot();
        // The snapshot is built here but delivered on the main thread, because onTick runs on the
        // computation scheduler that Flowable.interval uses by default.
        ThreadUtils.mainHandler.post(() -> host.updateTaskBean(snapshot));
        if (!isAutoTick()) return;
        // Skipping when a ticker already exists keeps a repeated enter() from counting down twice
        // as fast.
        if (timerSubscription == null) {
            // Tick once per second
            Flowable<Long> tickClock = Flowable.interval(1L, TimeUnit.SECONDS);
            // Ticks are dropped, not queued, while onTick is still busy.
            timerSubscription = tickClock.onBackpressureDrop().subscribe((io.reactivex.functions.Consumer<Long>) this::onTick);
        }
    }

    @Override
    public void exit() {
        if (isAutoTick() && timerSubscription != null) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
    }

    /**
     * Forgets a ticker that was already disposed, so enter() starts a fresh one.
     */
    public void resetTickCallback() {
        if (timerSubscription != null && timerSubscription.isDisposed()) {
            timerSubscription = null;
        }
    }

    public int getFullDuration() {
        TomatoTaskBean taskData = SessionUtils.getConfig().getTaskStore().taskData;
        return taskData == null ? AppConfig.requestTimeoutMillis : (int) taskData.getFullTime();
    }

    public TomatoTaskBean buildSnapshot() {
        TomatoTaskBean taskData = SessionUtils.getConfig().getTaskStore().taskData;
        TomatoTaskBean.TomatoTaskBeanBuilder builder = TomatoTaskBean.builder();
        builder.severTaskStartTime(host.serverStartTime);
        builder.localTaskStartTime(host.localStartTime);
        // Stores the enum position (READY 0, RUN 1, PAUSE 2, REST 3), so reordering PhaseType
        // changes the saved values.
        builder.state(getState().ordinal());
        builder.fullTime(getFullDuration());
        builder.restDuration(getRestDuration());
        builder.allPauseTime(elapsedSeconds);
        builder.info(getLabel());
        builder.countDownDuration(getTickCount());
        builder.operateButtonText(getDescription());
        builder.target(host.target);
        builder.autoBeginAfterRestFinish(taskData != null && taskData.isAutoBeginAfterRestFinish());
        return builder.build();
    }

    public int getElapsedDuration() {
        return getFullDuration() - getTickCount();
    }

    public int getRestDuration() {
        TomatoTaskBean taskData = SessionUtils.getConfig().getTaskStore().taskData;
        return taskData == null ? AppConfig.pollIntervalMillis : taskData.getRestDuration();
    }

    public int getTickCount() {
        // Example: with a full length of 1500 and remainingTicks 0 this gives 1500. With 1200 left
        // it gives 1200, and getElapsedDuration then gives 300.
        return remainingTicks <= 0 ? getFullDuration() : remainingTicks;
    }

    public void onTick(Long tick) throws Exception {
        remainingTicks--;
        // Only exactly zero ends the phase; that last tick posts no snapshot, and onFinished
        // decides what follows.
        if (remainingTicks == 0) {
            onFinished();
        } else {
            TomatoTaskStateMachine host = this.host;
            TomatoTaskBean snapshot = buildSnapshot();
            ThreadUtils.mainHandler.post(() -> host.updateTaskBean(snapshot));
        }
    }

    public void onFinished() {
    }

    public abstract String getDescription();

    public abstract PhaseType getState();

    public abstract TimerPhase getNextPhase();

    public abstract String getLabel();

    public boolean isAutoTick() {
        return false;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
