/*
 * Read-only view shared by LevelMessage and its Builder: the default instance and the
 * initialization check.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LevelMessageOrBuilder extends MessageLiteOrBuilder{
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
