package com.galravan.photon.im.message;

import g.t.e.y;
import g.t.e.z;

/**
 * Read view that both EmptyMessage2 and its Builder implement.
 */
public interface EmptyMessageOrBuilder2 extends z {
    @Override
    y getDefaultInstanceForType();

    boolean isInitialized();
}
