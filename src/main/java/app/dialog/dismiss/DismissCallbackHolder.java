/*
 * Shared single instance of an audio recorder callback; the private constructor keeps INSTANCE the
 * only one.
 */
package app.dialog.dismiss;

import media.audio.recorder.AudioRecordManager;

public final class DismissCallbackHolder implements AudioRecordManager.Callback {
    public static final DismissCallbackHolder INSTANCE = new DismissCallbackHolder();

    private DismissCallbackHolder() {
    }

    @Override
    public final void a() {
    }
}
