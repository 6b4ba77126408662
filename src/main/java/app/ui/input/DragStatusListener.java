/*
 * Callbacks for drag start, drag completion and status changes reported as
 * DragChangeStatusTextView.RecordStatus.
 */
package app.ui.input;

import com.pelrotia.zhiqiu.widget.DragChangeStatusTextView;

public interface DragStatusListener {
    void complete();
    void onDragStart();

    void setStatusCallback(DragChangeStatusTextView.RecordStatus status);
}
