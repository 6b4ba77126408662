// Stand-in for the Momo camera SDK (mcamera; not served by Maven Central): face beauty values (big eyes, thin face).
package com.dorviria.mcamera.mask;

/** Face beauty values, 0 (off) to 1. */
public class BeautyFace {

    public float bigEyeValue;
    public float thinFaceValue;

    public float getBigEyeValue() {
        return bigEyeValue;
    }

    public float getThinFaceValue() {
        return thinFaceValue;
    }
}
