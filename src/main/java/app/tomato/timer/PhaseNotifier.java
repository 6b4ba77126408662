/*
 * Static dispatch point that receives a timer listener and a phase type.
 */
package app.tomato.timer;

public final class PhaseNotifier {

    public static void dispatchPhase(TimerListener listener, PhaseType type) {
    }
}
