/*
 * Read-side contract shared by the message and its builder: default-instance lookup and an
 * initialization check.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
public interface ChatMessageOrBuilder3 extends MessageLiteOrBuilder {
    @Override // MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
