package app.im.chat.cell;

import com.pelrotia.zhiqiu.widget.DragChangeStatusTextView;

import app.main.module.common.listener.RecordStateView;

/**
 * Passes the hold-to-talk button's recording states on to the chat bottom bar's recordCallback,
 * read at each call, so the page's recording overlay follows the button.
 */
public class RecordCallbackStateView implements RecordStateView {
    public final IMChatBottomModel bottomModel;

    public RecordCallbackStateView(IMChatBottomModel bottomModel) {
        this.bottomModel = bottomModel;
    }

    @Override
    public void showWillCancel() {
        if (bottomModel.recordCallback != null) {
            bottomModel.recordCallback.setStatusCallback(DragChangeStatusTextView.RecordStatus.WILL_CANCEL);
        }
    }

    @Override
    public void updateStatus(DragChangeStatusTextView.RecordStatus status) {
        if (bottomModel.recordCallback != null) {
            bottomModel.recordCallback.setStatusCallback(status);
        }
    }

    @Override
    public void complete() {
        if (bottomModel.recordCallback != null) {
            bottomModel.recordCallback.complete();
        }
    }
}
