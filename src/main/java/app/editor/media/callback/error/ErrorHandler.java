package app.editor.media.callback.error;

import com.galravan.mdlog.MDLog;

import app.media.engine.EditEngine;

/**
 * Logs the edit engine's error details under the engine's tag.
 */
public class ErrorHandler implements EditEngine.OnErrorInfoListener {
    @Override
    public void onError(int what, String msg) {
        MDLog.e("EditProcess", "[" + what + "]" + msg);
    }
}
