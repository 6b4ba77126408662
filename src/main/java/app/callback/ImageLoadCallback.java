/*
 * Declares no methods; PhotoLoadHandler implements it, so it serves only as a type.
 */
package app.callback;

public interface ImageLoadCallback {
}
