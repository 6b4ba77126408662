/*
 * Paused phase of the tomato timer: it freezes the run phase's remaining countdown and does not
 * tick. On exit it adds the pause's length in seconds to the shared elapsedSeconds total.
 */
package app.tomato.timer;

import com.pelrotia.zhiqiu.R;

import app.ui.util.ViewUtils;

public class PausedState extends TimerPhase {
    public long startSeconds;

    public PausedState(TomatoTaskStateMachine host) {
        super(host);
    }

    @Override
    public void enter() {
        // Taken from the run phase before super.enter() so the posted snapshot shows the frozen
        // countdown.
        remainingTicks = host.runState.getTickCount();
        super.enter();
        startSeconds = System.currentTimeMillis() / 1000;
    }

    @Override
    public void exit() {
        super.exit();
        // Example: paused at second 1000 and resumed at 1030 adds 30.
        elapsedSeconds += System.currentTimeMillis() / 1000 - startSeconds;
    }

    @Override
    public PhaseType getState() {
        return PhaseType.PAUSE;
    }

    @Override
    public String getLabel() {
        return ViewUtils.getString(R.string.timming_select);
    }

    @Override
    public TimerPhase getNextPhase() {
        return host.runState;
    }

    @Override
    public String getDescription() {
        return ViewUtils.getString(R.string.tomato_go_on);
    }
}
