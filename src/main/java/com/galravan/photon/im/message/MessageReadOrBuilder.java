/*
 * Read-only view shared by MessageRead and its Builder: default instance lookup and initialization
 * check.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageReadOrBuilder extends MessageLiteOrBuilder {
    @Override // MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
