/*
 * Moves focus into the mention editor once an animation ends, through either the animator listener
 * or the animation callback; start does nothing.
 */
package app.publish.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import app.common.misc.AnimationCallback;

public class EditorFocusHelper extends AnimatorListenerAdapter implements AnimationCallback {

    public final MentionEditText editText;

    /**
     * The owner argument is not stored; only the editor is kept.
     */
    public EditorFocusHelper(AudioPreviewItem owner, MentionEditText editText) {
        this.editText = editText;
    }

    @Override
    public void start() {
    }

    @Override
    public void onFinish() {
        editText.requestFocus();
    }

    /** As an animator listener: the end of the animation finishes the focus move. */
    @Override
    public void onAnimationEnd(Animator animation) {
        onFinish();
    }
}
