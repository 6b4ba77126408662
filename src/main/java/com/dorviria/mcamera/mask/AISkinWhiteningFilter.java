// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): skin whitening, makes the whitening filter and sets its level.
package com.dorviria.mcamera.mask;

import android.content.Context;

import imaging.gl.pipeline.filter.PlayerListener;

/** Skin whitening: builds the whitening filter once and keeps its light level. */
public class AISkinWhiteningFilter {

    public PlayerListener whiteningFilter;
    public VersionType.CXSkinVersion version;
    public float skinLightLevel;

    public PlayerListener getSkinWhiteningFilter(Context context, VersionType.CXSkinVersion version) {
        this.version = version;
        if (whiteningFilter == null) {
            whiteningFilter = new PlayerListener();
        }
        return whiteningFilter;
    }

    /** Whitening level, 0 to 1. */
    public void setSkinLightLevel(float skinLightLevel) {
        this.skinLightLevel = skinLightLevel;
    }
}
