package com.galravan.photon.im.message;

import g.t.e.y;
import g.t.e.z;

/**
 * Read view shared by ReportConfig and ReportConfig.Builder.
 */
public interface ReportConfigOrBuilder extends
    z {

  @Override
  y getDefaultInstanceForType();

  boolean isInitialized();

}
