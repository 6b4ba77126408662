package com.galravan.photon.im.message;

/**
 * Implemented by both Indicators and its Builder as their shared type.
 */
public interface IndicatorsOrBuilder extends g.t.e.z {
    @Override
    g.t.e.y getDefaultInstanceForType();

    boolean isInitialized();
}
