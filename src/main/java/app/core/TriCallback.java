/*
 * Callback that takes three values at once and returns nothing.
 */
package app.core;

public interface TriCallback<T1, T2, T3> {
    void accept(T1 t1, T2 t2, T3 t3);
}
