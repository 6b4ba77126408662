/*
 * Final holder of a static helper that takes a MessageView and a message string.
 */
package app.login.view;

public final class PageHelper {
    public static void applyMessage(MessageView view, String msg) {
    }
}
