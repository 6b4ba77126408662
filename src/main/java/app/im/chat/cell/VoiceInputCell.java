package app.im.chat.cell;

import app.main.module.business.im.chat.panel.ChatBottomPanel;
import app.ui.input.DragStatusListener;

/**
 * The hold-to-talk cell of the chat input: it passes the button's drag state on to its listener.
 */
public class VoiceInputCell {

    public DragStatusListener dragListener;

    public VoiceInputCell(DragStatusListener dragListener) {
        this.dragListener = dragListener;
    }

    /** The button's listener: a panel record listener that also knows its cell. */
    public abstract static class DragCallback extends ChatBottomPanel.AudioRecordListener {
        public final VoiceInputCell parent;

        protected DragCallback(VoiceInputCell parent, ChatBottomPanel host) {
            super(host);
            this.parent = parent;
        }
    }
}
