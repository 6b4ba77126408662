package com.galravan.photon.im.message;

/**
 * Read-side contract shared by ChatMessage3 and its builder.
 */
public interface ChatMessageOrBuilder3 extends g.t.e.z {
    @Override // g.t.e.z
    g.t.e.y getDefaultInstanceForType();

    boolean isInitialized();
}
