/*
 * Listener base with empty snapshot and reset handlers; phase changes go to PhaseNotifier along
 * with this listener.
 */
package app.tomato.timer;

public class TimerListenerAdapter implements TimerListener {
    @Override
    public void onSnapshot(TomatoTaskBean taskBean) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onPhaseChanged(PhaseType phase) {
        PhaseNotifier.dispatchPhase(this, phase);
    }
}
