/*
 * Holds the body of the voice/text toggle, which the permission aspect runs when it proceeds the
 * join point built in AudioButtonCallback.onCall. It switches the input row between the text field
 * and the hold-to-record button. It then realigns the three side buttons and picks the record icon
 * from the focus state that results.
 */
package app.im.chat.cell;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.widget.IMChatBottomKeyboard;

import app.util.SoftInputUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatBottomToggleClosure extends AroundClosure {
    public ChatBottomToggleClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        {
            // AudioButtonCallback.onCall fills the state array in this order: the callback, the
            // clicked view, then the join point.
            IMChatBottomModel.AudioButtonCallback callback = (IMChatBottomModel.AudioButtonCallback) state[0];
            View target = (View) state[1];
            JoinPoint joinPoint = (JoinPoint) state[2];

            // A visible text field means text mode is active, so this branch switches to voice:
            // focus is dropped, the record button is shown, the field is hidden and the panel is
            // closed.
            if (callback.model.keyboard.getEditInputMessage().getVisibility() == View.VISIBLE) {
                callback.model.keyboard.setInputFocus(false);
                TextView textAudioButton = callback.model.keyboard.getTextAudioButton();
                textAudioButton.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textAudioButton, View.VISIBLE);
                EditText editInputMessage = callback.model.keyboard.getEditInputMessage();
                editInputMessage.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(editInputMessage, View.GONE);
                callback.model.keyboard.hidePanel();
            } else {
                // From voice mode the field gets focus back and the soft keyboard is shown on it.
                callback.model.keyboard.setInputFocus(true);
                TextView textAudioButton = callback.model.keyboard.getTextAudioButton();
                textAudioButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(textAudioButton, View.GONE);
                EditText editInputMessage = callback.model.keyboard.getEditInputMessage();
                editInputMessage.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(editInputMessage, View.VISIBLE);
                SoftInputUtil.showKeyboard(callback.model.keyboard.getEditInputMessage());
            }
            // Focus is read after the switch, so it reflects the new mode, and both the alignment
            // and the icon follow it.
            boolean hasFocus = callback.model.keyboard.getEditInputMessage().hasFocus();
            IMChatBottomKeyboard keyboard = callback.model.keyboard;
            keyboard.alignViewVertically(keyboard.imageAudioButton, hasFocus);
            keyboard.alignViewVertically(keyboard.emojiButton, hasFocus);
            keyboard.alignViewVertically(keyboard.extraButton, hasFocus);
            // Focused text mode shows chat_bt_record_keyboard and voice mode shows
            // chat_bt_record_voice, which matches what onPanelVisibilityChanged sets when the
            // panel opens.
            callback.model.keyboard.getImageAudioButton().setImageResource(hasFocus ? R.mipmap.chat_bt_record_keyboard : R.mipmap.chat_bt_record_voice);
            return null;
        }
    }
}
