// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): single-line group filter of the beauty graph.
package com.dorviria.mcamera.dokibeauty;

import java.util.List;

import imaging.gl.pipeline.filter.FilterLine;

/** A line of filters run one after another; an end filter can be put at the end of the line. */
public class DokiSingleLineGroupFilter extends FilterLine {

    public DokiSingleLineGroupFilter(List<? extends q.a.a.g.b> filters) {
        super(filters);
    }

    /** Adds a filter at the end of the line. */
    public void addEndFilter(q.a.a.g.b filter) {
        addFilterToLine(filter);
    }
}
