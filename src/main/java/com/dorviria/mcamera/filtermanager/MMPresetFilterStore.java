package com.dorviria.mcamera.filtermanager;

import android.content.Context;

import java.io.File;

/**
 * Fills a preset filter from its unpacked folder.
 */
public class MMPresetFilterStore {

    private MMPresetFilterStore() {
    }

    /**
     * Binds the filter to its folder; a null folder makes the original (no LUT) filter. The
     * filter's file is marked missing when the folder holds no lookup picture.
     */
    public static void generateFilter(Context context, File filterDir, MMPresetFilter filter) {
        if (filter == null) {
            return;
        }
        filter.filterDir = filterDir;
        if (filterDir == null) {
            filter.lookupUrl = "";
            filter.isFilterFileExist = true;
            return;
        }
        File lookup = new File(filterDir, "lookup.png");
        if (filter.lookupUrl == null || filter.lookupUrl.isEmpty()) {
            filter.lookupUrl = lookup.getAbsolutePath();
        }
        filter.isFilterFileExist = new File(filter.lookupUrl).exists();
    }
}
