/*
 * Receives the outcome of a number pre-fetch on the main thread.
 */
package auth.core;

public interface NumberCallback {

    void onNumber(String phoneNo);
}
