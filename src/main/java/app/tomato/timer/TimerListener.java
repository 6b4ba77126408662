/*
 * Callback contract for timer task snapshots, resets and phase changes.
 */
package app.tomato.timer;

public interface TimerListener {
    void onSnapshot(TomatoTaskBean taskBean);

    void onReset();

    void onPhaseChanged(PhaseType phase);
}
