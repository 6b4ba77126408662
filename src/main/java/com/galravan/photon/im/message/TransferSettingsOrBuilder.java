/*
 * Read-only view shared by the message and its builder: default instance and initialization check.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TransferSettingsOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
