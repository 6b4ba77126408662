/*
 * Timer phases; task snapshots store their ordinals as the state value.
 */
package app.tomato.timer;

public enum PhaseType {
    READY, RUN, PAUSE, REST
}
