/*
 * Tracks the soft keyboard for the audio preview editor. On show, the height is stored on the
 * owner as both keyboard and panel height, and the popup panel opens at that height only while the
 * mention editor has focus. On hide, the popup for the current panel mode is dismissed, the spacer
 * is shown only for community posts whose draft has media, the offset callback is reset to zero
 * for community posts, and the stored keyboard height is cleared.
 */
package app.publish.editor;

import android.view.View;
import android.widget.Space;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import app.keyboard.KeyboardLayoutListener;
import app.ui.util.ViewUtils;

public class KeyboardShowListener
        implements KeyboardLayoutListener.KeyboardListener {
    public final MentionEditText editText;
    public final View view;
    public final Space space;

    public final AudioPreviewItem owner;

    public KeyboardShowListener(AudioPreviewItem owner, MentionEditText editText, View view, Space space) {
        this.owner = owner;
        this.editText = editText;
        this.view = view;
        this.space = space;
    }

    @Override
    public void onKeyboardShown(int height) {
        owner.keyboardHeight = height;
        owner.panelHeight = height;
        if (editText.hasFocus()) {
            // show panel upon keyboard visibility change
            owner.showPopupAt(height, view, space);

        }
    }

    @Override
    public void onKeyboardHidden() {
        owner.dismissPopup(owner.panelMode);
        ItemPreparePublishData data = owner.presenter.getItemDataById(owner.presenter.getDraftId());
        // This is false when the draft lookup returns null, so the spacer is then hidden.
        boolean isMediaNotEmpty = owner.publishType == PublishType.COMMUNITY && (data != null && !ViewUtils.isEmpty(data.getMediaMap()));
        space.setVisibility(isMediaNotEmpty ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(space, isMediaNotEmpty ? View.VISIBLE : View.GONE);
        if (owner.offsetCallback != null && owner.publishType == PublishType.COMMUNITY) {
            owner.offsetCallback.accept(0);
        }
        owner.keyboardHeight = 0;
    }
}
