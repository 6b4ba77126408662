/*
 * Callback that takes two values at once and returns nothing.
 */
package app.core;

public interface BiCallback<T1, T2> {
    void accept(T1 t1, T2 t2);
}
