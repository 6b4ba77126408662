package com.galravan.photon.im.message;

import g.t.e.y;
import g.t.e.z;

/**
 * Declares only the default-instance accessor and isInitialized, like the others.
 */
public interface ExtraOrBuilder extends
        z {
    @Override
    y getDefaultInstanceForType();

    boolean isInitialized();
}
