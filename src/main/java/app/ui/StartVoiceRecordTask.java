/*
 * AspectJ around-closure that starts a voice recording on a DragChangeStatusTextView. It always
 * turns off auto-send and records the touch time. It starts only when the status is NONE, a
 * listener is set and the view is fully opaque. It then gives the recording a new .opus path in
 * the cache directory, reports START to the drag listener and sets the status to START.
 */
package app.ui;

import com.pelrotia.zhiqiu.widget.DragChangeStatusTextView;

import app.im.chat.cell.VoiceInputCell;
import app.ui.util.ViewUtils;
import app.ui.input.DragStatusListener;

import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartVoiceRecordTask extends AroundClosure {

    public StartVoiceRecordTask(Object[] arg) {
        super(arg);
    }

    @Override
    public Object run(Object[] arg) {
        Object[] temp = (Object[]) this.state;
        DragChangeStatusTextView textView = (DragChangeStatusTextView) temp[0];
        JoinPoint ctx = (JoinPoint) temp[1];
        // These two steps run on every call, even when no recording starts.
        textView.autoSendAudio = false;
        textView.lastTouchTime = System.currentTimeMillis();
        // Only a NONE status starts a recording, so a repeat press during a recording keeps its
        // recordId.
        if (textView.recordStatus == DragChangeStatusTextView.RecordStatus.NONE) {
            if (textView.listener != null) {
                // A view with alpha below 1 does not start recording.
                if (!(textView.getAlpha() < 1.0)) {
                    textView.recordId = ViewUtils.getCachePath() + "/" + UUID.randomUUID().toString() + ".opus";
                    // The listener must be a VoiceInputCell.DragCallback, or this cast throws
                    // ClassCastException.
                    VoiceInputCell.DragCallback listener = (VoiceInputCell.DragCallback) textView.listener;
                    DragStatusListener dragListener = listener.parent.dragListener;
                    if (dragListener != null) {
                        dragListener.setStatusCallback(DragChangeStatusTextView.RecordStatus.START);
                    }
                    textView.recordStatus = DragChangeStatusTextView.RecordStatus.START;
                }
            }
        }
        return null;
    }

}
