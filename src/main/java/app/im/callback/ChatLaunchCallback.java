/*
 * Single callback that closes a bottom dialog and then opens the chat screen for a stored chat id.
 */
package app.im.callback;

import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;

import app.ui.dialog.BottomDialog;

public final class ChatLaunchCallback implements app.core.SingleCallback {

    private final BottomDialog dialog;
    private final String chatId;

    @Override
    public final void accept(Object view) {
        dialog.dismiss();
        IMChatMsgActivity.launch(chatId);
    }


    /**
     * The first argument is kept as the dialog and the second as the id passed to launch.
     */
    public ChatLaunchCallback(BottomDialog isAdminRole, String member) {
        dialog = isAdminRole;
        chatId = member;
    }
}
