/*
 * Common read-only view of ClvsMessage and its Builder: default instance and initialization check.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ClvsMessageOrBuilder extends MessageLiteOrBuilder {

    boolean isInitialized();

    @Override
    MessageLite getDefaultInstanceForType();
}
