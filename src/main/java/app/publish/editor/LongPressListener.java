/*
 * A single shared, stateless long-press listener that vibrates through
 * MediaItemBinder.hapticFeedback; since that returns false, the long click is not consumed.
 */
package app.publish.editor;

import android.view.View;

public final class LongPressListener implements View.OnLongClickListener {
    public static final LongPressListener instance = new LongPressListener();

    private LongPressListener() {
    }

    @Override
    public final boolean onLongClick(View view) {
        return MediaItemBinder.hapticFeedback(view);
    }
}
