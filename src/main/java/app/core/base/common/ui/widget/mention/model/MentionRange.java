/*
 * A mutable mention range [start, end) with containment and partial-overlap checks, shifting, and
 * ordering by start.
 */
package app.core.base.common.ui.widget.mention.model;

/**
 * Character range [start, end) of a mention inside the edit text.
 */
public class MentionRange implements Comparable<MentionRange> {
    public int start;
    public int end;

    public MentionRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public boolean contains(int start, int end) {
        return this.start <= start && this.end >= end;
    }

    public boolean isWrappedBy(int start, int end) {
        // True when either given bound lies strictly inside. For the range [2,6], [4,9] gives true
        // but [2,6] gives false.
        return (start > this.start && start < this.end) || (end > this.start && end < this.end);
    }

    public void offset(int delta) {
        start += delta;
        end += delta;
    }

    @Override
    public int compareTo(MentionRange other) {
        return start - other.start;
    }
}
