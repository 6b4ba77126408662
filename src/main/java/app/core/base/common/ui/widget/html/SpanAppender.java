package app.core.base.common.ui.widget.html;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the spans the tag handlers produce and puts them on the text once rendering is done,
 * inner tags last so they win over outer ones.
 */
public class SpanAppender {
    private final List<Object> spans = new ArrayList<>();
    private final List<int[]> ranges = new ArrayList<>();

    public void append(Object span, int start, int end) {
        if (span == null || end <= start) {
            return;
        }
        spans.add(span);
        ranges.add(new int[]{start, end});
    }

    public void applyTo(SpannableStringBuilder builder) {
        for (int i = spans.size() - 1; i >= 0; i--) {
            int[] range = ranges.get(i);
            int end = Math.min(range[1], builder.length());
            if (range[0] < end) {
                builder.setSpan(spans.get(i), range[0], end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
