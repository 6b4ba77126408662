package com.galravan.photon.im.message;

import g.t.e.y;
import g.t.e.z;

/**
 * The same contract as ChatMessageOrBuilder, not tied to ChatMessage.
 */
public interface MessageOrBuilder extends z {
    @Override
    y getDefaultInstanceForType();

    boolean isInitialized();
}
