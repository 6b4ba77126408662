/*
 * Declares no methods; an empty interface in this package.
 */
package app.text.style;

public interface StickerCallback {
}
