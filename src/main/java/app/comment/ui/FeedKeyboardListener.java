/*
 * Handles events from the feed keyboard widget for a CommentInputController. Panel visibility sets
 * the host's blocked flag and brings back its bottom bar. A text send builds and submits the
 * comment, and a send clears the field and the host's pending data.
 */
package app.comment.ui;

import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.widget.CommunityCommentKeyboard;
import com.pelrotia.zhiqiu.widget.FeedPhotoDetailKeyboard;
import com.pelrotia.zhiqiu.widget.KeyboardWithEmojiPanelLayout;

import app.common.misc.SessionUtils;
import app.common.util.AppUtils;
import app.ui.util.ViewUtils;

public class FeedKeyboardListener implements KeyboardWithEmojiPanelLayout.SendListener {

    public final CommentInputController host;

    public final FeedPhotoDetailKeyboard keyboard;

    public FeedKeyboardListener(CommentInputController host, FeedPhotoDetailKeyboard keyboard) {
        this.host = host;
        this.keyboard = keyboard;
    }

    @Override
    public void onPanelVisibilityChanged(boolean visible) {
        // blocked mirrors visibility; hiding the panel restores the bottom bar.
        this.host.blocked = visible;
        if (!visible) {
            this.host.showBottomBar();
        }
    }

    @Override
    public void onSend() {
        this.keyboard.getEditInputMessage().setText("");
        // On home or detail pages the keyboard is treated as a CommunityCommentKeyboard: its model
        // list is cleared and a fresh comment draft is created.
        if (this.host.isHomeOrDetailPage()) {
            ((CommunityCommentKeyboard) this.keyboard).getAdapter().clearModels();
            SessionUtils.getConfig().getPublishDraftCache().createDraft(PublishType.COMMENT);
        }
        // Cleared here, so host.sendData must be set again before the next onTextSend.
        this.host.sendData = null;
    }

    @Override
    public void onTextSend(String text) {
        StringBuilder textAndAtMsg = AppUtils.buildTextWithAt(text, ViewUtils.nonNullList(this.host.atFriends));
        this.host.sendData.setContent(textAndAtMsg.toString());
        // The page type becomes submit's feed flag, which picks the reply target id; sendCallback
        // runs only once the request is dispatched.
        if (this.host.commentDataBuilder.submit(this.host.sendData, this.host.isHomeOrDetailPage())) {
            if (this.host.sendCallback != null) {
                this.host.sendCallback.accept(this.host.sendData);
            }
        }
    }
}
