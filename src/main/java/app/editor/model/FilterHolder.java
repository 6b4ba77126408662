package app.editor.model;

import java.util.ArrayList;
import java.util.List;

import q.a.a.g.b;
import q.a.a.g.l_2;

/**
 * The editor's filter chain: one group the engine renders, holding the registered main filter
 * followed by the filters added later, in order.
 */
public class FilterHolder {
    public l_2 filterGroup = new l_2(new ArrayList<b>());

    /** Puts the main filter at the head of the group. */
    public void register(b filter) {
        List<b> filters = new ArrayList<b>(filterGroup.filters);
        filters.remove(filter);
        filters.add(0, filter);
        filterGroup = new l_2(filters);
    }

    /** Appends a filter to the end of the group. */
    public void addFilter(b filter) {
        filterGroup.addFilterToLine(filter);
    }
}
