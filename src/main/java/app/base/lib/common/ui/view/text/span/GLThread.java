package app.base.lib.common.ui.view.text.span;

import app.base.lib.common.ui.view.text.span.format.MentionFormatData;

/**
 * Data inserted into a mention edit text: the shown text, its color and its formatted form.
 */
public interface GLThread {
    int color();

    CharSequence charSequence();

    MentionFormatData formatData();
}
