/*
 * Read-side interface shared by Indicators and its Builder, redeclaring the default-instance and
 * initialization methods.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
public interface IndicatorsOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
