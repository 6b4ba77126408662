// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): skin-smoothing manager, holds the skin filter and its level.
package com.dorviria.mcamera.mask;

import android.content.Context;

/** Creates the skin-smoothing filter of the given algorithm version and sets its level. */
public class CXSkinBeautyManger {

    public final Context context;
    public final VersionType.CXSkinVersion version;
    public final BaseSkinComposeFilter skinBeautyFilter = new BaseSkinComposeFilter();
    public float skinLevel;

    public CXSkinBeautyManger(Context context, VersionType.CXSkinVersion version) {
        this.context = context;
        this.version = version;
    }

    public BaseSkinComposeFilter getSkinBeautyFilter() {
        return skinBeautyFilter;
    }

    /** Smoothing level, 0 to 1. */
    public void setSkinLevel(float skinLevel) {
        this.skinLevel = skinLevel;
    }
}
