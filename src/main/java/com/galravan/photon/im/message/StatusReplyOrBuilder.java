package com.galravan.photon.im.message;

/**
 * Read access shared by StatusReply and its Builder.
 */
public interface StatusReplyOrBuilder extends g.t.e.z {
    @Override
    g.t.e.y getDefaultInstanceForType();

    boolean isInitialized();
}
