// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): filter that blends two filters while swiping between them.
package com.dorviria.mcamera.filtermanager;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import imaging.gl.pipeline.filter.PlayerListener;

/**
 * Shows two filters split across the frame; mix is the share of the second one (0 to 1).
 * The frame goes through the filter with the larger share and then on to the targets.
 */
public class SplitChangeFilter extends PlayerListener {

    public PlayerListener firstFilter;
    public PlayerListener secondFilter;
    public float mix;

    private final q.a.a.g.b end = new q.a.a.g.b() {
        @Override
        public void newFrameReady(Bitmap frame) {
            SplitChangeFilter.this.passOn(frame);
        }
    };

    public SplitChangeFilter(PlayerListener first, PlayerListener second) {
        firstFilter = first;
        secondFilter = second;
        link(first);
        link(second);
    }

    private void link(PlayerListener filter) {
        if (filter != null) {
            filter.clearTarget();
            filter.addTarget(end);
        }
    }

    public void changeMix(float mix) {
        this.mix = mix;
    }

    /** Puts in the two new filters and returns the old ones that are no longer used, for release. */
    public synchronized List<PlayerListener> changeFilter(PlayerListener first, PlayerListener second) {
        List<PlayerListener> old = new ArrayList<>();
        if (firstFilter != null && firstFilter != first && firstFilter != second) {
            old.add(firstFilter);
        }
        if (secondFilter != null && secondFilter != first && secondFilter != second && secondFilter != firstFilter) {
            old.add(secondFilter);
        }
        firstFilter = first;
        secondFilter = second;
        link(first);
        link(second);
        return old;
    }

    @Override
    public void newFrameReady(Bitmap frame) {
        if (destroyed) {
            return;
        }
        PlayerListener f = mix < 0.5f ? firstFilter : secondFilter;
        if (f == null) {
            passOn(frame);
        } else {
            f.newFrameReady(frame);
        }
    }

    private void passOn(Bitmap frame) {
        super.newFrameReady(frame);
    }
}
