package com.galravan.photon.im.message;

import g.t.e.y;
import g.t.e.z;

/**
 * Read view shared by ImageInfo and ImageInfo.Builder.
 */
public interface ImageInfoOrBuilder extends
    z {

  @Override
  y getDefaultInstanceForType();

  boolean isInitialized();

}
