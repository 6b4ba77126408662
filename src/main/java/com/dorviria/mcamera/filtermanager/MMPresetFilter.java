package com.dorviria.mcamera.filtermanager;

import android.content.Context;

import java.io.File;

/**
 * A preset colour filter: its name, id, icon and lookup table (LUT) picture. An empty lookupUrl
 * is the original picture.
 */
public class MMPresetFilter {

    public final Context context;

    public String mFilterName;

    public String mFilterId;

    public String mFilterIcon;

    public boolean isFilterFileExist;

    public String lookupUrl = "";

    /** The filter's folder, set by {@link MMPresetFilterStore#generateFilter}. */
    public File filterDir;

    /** Filter strength, 0 to 1. */
    public float intensity = 1f;

    public MMPresetFilter(Context context) {
        this.context = context;
    }

    public String getName() {
        return mFilterName;
    }

    public String getFilterName() {
        return mFilterName;
    }

    public String getId() {
        return mFilterId;
    }

    public boolean isOriginal() {
        return lookupUrl == null || lookupUrl.isEmpty();
    }

    @Override
    public String toString() {
        return "MMPresetFilter{" + mFilterName + ", " + lookupUrl + "}";
    }
}
