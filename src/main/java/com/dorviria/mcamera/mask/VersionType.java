// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): versions of the skin algorithms.
package com.dorviria.mcamera.mask;

/** Algorithm versions of the SDK's beauty filters. */
public class VersionType {

    /** Skin smoothing / whitening algorithm version. */
    public enum CXSkinVersion {
        VersionType1,
        VersionType2,
        VersionType3
    }
}
