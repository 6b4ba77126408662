// Stand-in for MSA OAID SDK com.bun.miitmdid (not served by Maven Central): the device's advertising ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
