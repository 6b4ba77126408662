package com.galravan.photon.im.message;

import g.t.e.MessageLite;
import g.t.e.MessageLiteOrBuilder;

/**
 * Implemented by both LevelMessage and its Builder.
 */
public interface LevelMessageOrBuilder extends MessageLiteOrBuilder{
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
