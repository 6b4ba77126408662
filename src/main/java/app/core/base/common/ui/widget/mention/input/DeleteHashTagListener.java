package app.core.base.common.ui.widget.mention.input;

import app.core.base.common.ui.widget.mention.model.MentionRange;

/**
 * Told when a whole mention is deleted from the edit text.
 */
public interface DeleteHashTagListener {
    void onDeleteHashTag(MentionRange range);
}
