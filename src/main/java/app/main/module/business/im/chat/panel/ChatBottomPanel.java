package app.main.module.business.im.chat.panel;

import com.pelrotia.zhiqiu.widget.DragChangeStatusTextView;

import app.main.module.common.listener.RecordStateView;

/**
 * The chat bottom panel's recording state: the view showing the recording status and the
 * presenter that records (an IMChatBottomPresenter).
 */
public class ChatBottomPanel {

    public RecordStateView recordStateView;
    public Object presenter;

    public ChatBottomPanel(Object presenter, RecordStateView recordStateView) {
        this.presenter = presenter;
        this.recordStateView = recordStateView;
    }

    /** What the hold-to-talk button reports to the panel. */
    public abstract static class AudioRecordListener implements DragChangeStatusTextView.RecordListener {
        public final ChatBottomPanel host;

        protected AudioRecordListener(ChatBottomPanel host) {
            this.host = host;
        }

        /** Released too soon: nothing is sent. */
        public abstract void onRecordTooShort(String recordId);

        /** Released normally: the recording is complete. */
        public abstract void onRecordFinish(String recordId);

        /** The recorder's running length in seconds. */
        public abstract void onRecordResult(String recordId, Integer seconds);
    }
}
