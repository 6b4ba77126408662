/*
 * A single callback with no arguments, run by whoever holds it.
 */
package app.ui.refresh;

public interface ActionCallback {
    public void execute();
}
