package com.galravan.photon.im.message;

import g.t.e.MessageLite;
import g.t.e.MessageLiteOrBuilder;

/**
 * Implemented by both ImMessage2 and its Builder, so either can be read through this type.
 */
public interface ImMessageOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
