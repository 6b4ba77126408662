package com.galravan.photon.im.message;

import g.t.e.MessageLite;
import g.t.e.MessageLiteOrBuilder;

/**
 * Read view shared by BadgeInfo and its Builder.
 */
public interface BadgeInfoOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
