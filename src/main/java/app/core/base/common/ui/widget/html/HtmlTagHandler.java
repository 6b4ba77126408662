package app.core.base.common.ui.widget.html;

import android.text.SpannableStringBuilder;

import org.htmlcleaner.TagNode;

/**
 * Turns one html tag into spans. Called after the tag's content was appended, with the range
 * [start, end) that content took in the builder.
 */
public abstract class HtmlTagHandler {

    public abstract void handleTag(TagNode node, SpannableStringBuilder builder, int start, int end, SpanAppender appender);
}
