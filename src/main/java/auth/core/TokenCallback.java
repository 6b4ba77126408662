/*
 * Receives the outcome of a login attempt on the main thread.
 */
package auth.core;

public interface TokenCallback {

    void onToken(String token);
}
