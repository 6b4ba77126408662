package app.main.module.common.listener;

import com.pelrotia.zhiqiu.widget.DragChangeStatusTextView;

/**
 * What shows the hold-to-talk recording state: the status while recording, the hint that letting
 * go will cancel, and the end of the recording.
 */
public interface RecordStateView {

    /** The finger moved up far enough that releasing cancels the recording. */
    void showWillCancel();

    /** The recording entered the given state. */
    void updateStatus(DragChangeStatusTextView.RecordStatus status);

    /** The recording ended (sent or cancelled); the state display goes away. */
    void complete();
}
