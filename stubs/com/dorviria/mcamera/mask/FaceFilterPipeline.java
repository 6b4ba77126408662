// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): group filter whose members draw from the faces found; passes frames through without a GPU.
package com.dorviria.mcamera.mask;

import app.vision.FaceDetectResult;
import app.vision.face.detect.FaceDetectFilter;

import imaging.gl.pipeline.filter.FilterLine;
import imaging.gl.pipeline.filter.PlayerListener;

import java.util.Collections;
import java.util.List;

/**
 * A line of filters run one after another; filters can be put in after another one, swapped, or
 * taken out. Changes and frames are serialized on the lock object.
 */
public class FaceFilterPipeline extends FilterLine implements FaceDetectFilter {

    /** Left to right or top to bottom mirroring of the output. */
    public enum FlipType {
        NONE, HORIZONTAL, VERTICAL
    }

    public FaceDetectResult faceInfo;

    public Object getLockObject() {
        return this;
    }

    public List<q.a.a.g.b> getFilters() {
        return filters;
    }

    /** The filter at the end of the line, whose output leaves the group. */
    public List<q.a.a.g.b> getTerminalFilters() {
        return filters.isEmpty() ? Collections.<q.a.a.g.b>emptyList()
                : Collections.singletonList(filters.get(filters.size() - 1));
    }

    public void constructGroupFilter(List<? extends PlayerListener> groupFilters) {
        synchronized (getLockObject()) {
            filters.clear();
            filters.addAll(groupFilters);
            relink();
        }
    }

    public void destructGroupFilter() {
        synchronized (getLockObject()) {
            for (q.a.a.g.b f : filters) {
                f.clearTarget();
            }
            filters.clear();
        }
    }

    /** Puts filter into the line right after the given one (at the end if that is not in it). */
    public void insertFilter(PlayerListener after, PlayerListener filter) {
        synchronized (getLockObject()) {
            if (filter == null || filters.contains(filter)) {
                return;
            }
            int index = filters.indexOf(after);
            filters.add(index < 0 ? filters.size() : index + 1, filter);
            relink();
        }
    }

    public void addTerminalFilter(PlayerListener filter) {
        synchronized (getLockObject()) {
            addFilterToLine(filter);
        }
    }

    /** Takes the filter out of the line; it is not destroyed. */
    public void removeDstFilter(PlayerListener filter) {
        synchronized (getLockObject()) {
            removeFilterFromLine(filter);
        }
    }

    /** Puts replacement where old is; false when old is not in the line. */
    public boolean resetFilter(PlayerListener old, PlayerListener replacement) {
        synchronized (getLockObject()) {
            int index = filters.indexOf(old);
            if (index < 0 || replacement == null) {
                return false;
            }
            filters.set(index, replacement);
            old.clearTarget();
            relink();
            return true;
        }
    }

    @Override
    public void setMMCVInfo(FaceDetectResult info) {
        faceInfo = info;
    }
}
