package com.galravan.photon.im.message;

import g.t.e.MessageLite;
import g.t.e.MessageLiteOrBuilder;

/**
 * Implemented by both EmptyMessage3 and its Builder.
 */
public interface EmptyMessageOrBuilder3 extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
