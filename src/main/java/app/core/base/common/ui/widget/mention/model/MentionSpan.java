package app.core.base.common.ui.widget.mention.model;

import app.base.lib.common.ui.view.text.span.format.MentionFormatData;

/**
 * A mention range together with the data that formats it.
 */
public class MentionSpan extends MentionRange {
    public MentionFormatData formatData;

    public MentionSpan(int start, int end) {
        super(start, end);
    }
}
