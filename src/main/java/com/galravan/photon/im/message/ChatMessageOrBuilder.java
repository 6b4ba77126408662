package com.galravan.photon.im.message;

import g.t.e.y;
import g.t.e.z;

/**
 * Shared by ChatMessage and its Builder, so readers accept either.
 */
public interface ChatMessageOrBuilder extends z {
    @Override
    y getDefaultInstanceForType();

    boolean isInitialized();
}
