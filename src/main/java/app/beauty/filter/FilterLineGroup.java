package app.beauty.filter;

import java.util.concurrent.CopyOnWriteArrayList;

import imaging.gl.pipeline.filter.FilterLine;
import imaging.gl.pipeline.filter.PlayerListener;

/**
 * One layer of the beauty chain (beauty, split or sticker): its filters run in order.
 */
public class FilterLineGroup extends FilterLine {

    public FilterLineGroup(CopyOnWriteArrayList<PlayerListener> filters) {
        super(filters);
    }
}
