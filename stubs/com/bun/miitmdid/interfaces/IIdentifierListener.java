// Stand-in for MSA OAID SDK com.bun.miitmdid (not served by Maven Central): answer callback.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
