package com.galravan.photon.im.message;

/**
 * Shared by MessageReceipt and its Builder, so either can be read through this type.
 */
public interface MessageReceiptOrBuilder extends g.t.e.z {
    @Override
    g.t.e.y getDefaultInstanceForType();

    boolean isInitialized();
}
