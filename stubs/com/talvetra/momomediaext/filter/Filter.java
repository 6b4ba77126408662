// Stand-in for the momo media ext filter presets (com.talvetra.momomediaext.filter; the media SDK is not served): the preset colour filters by index; without a GPU a preset's filter passes frames through.
package com.talvetra.momomediaext.filter;

import android.content.Context;

import com.dorviria.mcamera.filtermanager.MMPresetFilter;

import java.util.ArrayList;
import java.util.List;

import gl.image.core.filter.lookup.LutFilter;
import imaging.gl.pipeline.filter.PlayerListener;

public class Filter {

    private static final List<MMPresetFilter> presets = new ArrayList<>();

    /** Sets the preset filters, in index order. */
    public static synchronized void initFilters(List<MMPresetFilter> list) {
        presets.clear();
        if (list != null) {
            presets.addAll(list);
        }
    }

    public static synchronized int count() {
        return presets.size();
    }

    /** The filter of the preset at index (a lookup filter; pass-through here). */
    public static PlayerListener changeToFilter(Context context, int index, boolean fromAsset, float intensity) {
        return new LutFilter();
    }
}
