package app.core.base.common.ui.widget.mention.range;

import app.core.base.common.ui.widget.mention.model.MentionRange;

import java.util.Iterator;

/**
 * Range lookups used by the mention edit text and its watcher.
 */
public class RangeManager extends RangeManagerBase {

    /** True when [start, end] equals one range exactly. */
    public boolean contains(int start, int end) {
        for (MentionRange range : ranges) {
            if (range.start == start && range.end == end) {
                return true;
            }
        }
        return false;
    }

    /** The range that touches or covers [start, end], or null. */
    public MentionRange findRange(int start, int end) {
        for (MentionRange range : ranges) {
            if (range.start <= start && range.end >= end) {
                return range;
            }
        }
        return null;
    }

    /** The range ending exactly at position, or null. */
    public MentionRange rangeEndingAt(int position) {
        for (MentionRange range : ranges) {
            if (range.end == position) {
                return range;
            }
        }
        return null;
    }

    /**
     * Text from start was replaced: before characters removed, count inserted. Ranges hit by the
     * change are dropped, ranges behind it move along.
     */
    public void onTextChanged(int start, int before, int count) {
        int changeEnd = start + before;
        int delta = count - before;
        Iterator<MentionRange> iterator = ranges.iterator();
        while (iterator.hasNext()) {
            MentionRange range = iterator.next();
            if (range.end <= start) {
                continue;
            }
            if (range.start >= changeEnd) {
                range.offset(delta);
            } else {
                iterator.remove();
            }
        }
    }
}
