package com.galravan.photon.im.message;

import g.t.e.MessageLite;
import g.t.e.MessageLiteOrBuilder;

/**
 * Read view shared by a lite message type and its builder.
 */
public interface SessionOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
