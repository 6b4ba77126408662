package app.core.base.common.ui.widget.mention.range;

import app.core.base.common.ui.widget.mention.model.MentionRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the mention ranges of an edit text.
 */
public class RangeManagerBase {
    public final List<MentionRange> ranges = new ArrayList<>();

    public void addRange(MentionRange range) {
        ranges.add(range);
    }

    /** The live list of ranges; clearing it drops every range. */
    public List<MentionRange> spans2del() {
        return ranges;
    }

    /** Drops ranges that no longer cover any text. */
    public void prepare() {
        Iterator<MentionRange> iterator = ranges.iterator();
        while (iterator.hasNext()) {
            MentionRange range = iterator.next();
            if (range.start < 0 || range.end <= range.start) {
                iterator.remove();
            }
        }
    }

    public void sort() {
        Collections.sort(ranges);
    }

    public boolean isEmpty() {
        return ranges.isEmpty();
    }
}
