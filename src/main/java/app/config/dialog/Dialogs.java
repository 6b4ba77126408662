package app.config.dialog;

/**
 * Callback types shared by dialogs and download helpers.
 */
public class Dialogs {

    /** Receives the outcome of a dialog choice or of a finished task. */
    public interface ResultCallback<T> {
        void onResult(T result);
    }
}
