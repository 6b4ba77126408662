package app.publish.editor;

import android.view.MotionEvent;

import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

/**
 * Holds the owning item for the touch delegate and adds no behaviour of its own.
 */
public class MentionCallback
        implements MentionEditText.TouchEventDelegate {
    public final AudioPreviewItem owner;

    public MentionCallback(AudioPreviewItem owner) {
        this.owner = owner;
    }

    /** Back key before the IME: the open panel popup is closed. */
    public void onKeyPreIme() {
        owner.panelMode = 0;
        owner.dismissPopup(0);
    }

    /** A touch on the editor while a panel is open goes back to the keyboard. */
    public void onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && owner.panelMode != 0) {
            owner.panelMode = 0;
            owner.dismissPopup(0);
        }
    }
}
