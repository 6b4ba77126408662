package com.talvetra.resdownloader;

/**
 * Progress and result of making a model available.
 */
public interface ModelLoadCallback {

    /** Nothing by default; callers that wait for the model override it. */
    default void onSuccess() {
    }

    void onProcess(int progress, double speed);

    void onFailed(int errorCode, String code);

    void onProcessDialogClose();
}
