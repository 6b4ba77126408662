package com.galravan.photon.im.message;

import g.t.e.y;
import g.t.e.z;

/**
 * Read view shared by IntervalReportConfig and its Builder.
 */
public interface IntervalReportConfigOrBuilder extends
    z {

  @Override
  y getDefaultInstanceForType();

  boolean isInitialized();

}
