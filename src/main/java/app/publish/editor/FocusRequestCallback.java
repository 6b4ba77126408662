/*
 * Animation callback that gives focus back to the owner's focusedEditText when the panel slide
 * animation finishes, unless skipFocus is set.
 */
package app.publish.editor;

import app.common.misc.AnimationCallback;

public class FocusRequestCallback implements AnimationCallback {
    public final MoodCardItem owner;
    public final boolean skipFocus;

    public FocusRequestCallback(MoodCardItem owner, boolean skipFocus) {
        this.owner = owner;
        this.skipFocus = skipFocus;
    }

    @Override
    public void start() {

    }

    @Override
    public void onFinish() {
        if (!skipFocus) {
            owner.focusedEditText.requestFocus();
        }
    }
}
