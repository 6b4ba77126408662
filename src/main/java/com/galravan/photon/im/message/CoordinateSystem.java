/*
 * Maps three coordinate systems to the protobuf enum numbers 0, 1 and 2, with UNRECOGNIZED
 * carrying -1. forNumber and internalValueMap turn a wire number back into a constant.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.Internal;

public enum CoordinateSystem implements Internal.EnumLite {
    WGS84(0),
    GCJ02(1),
    BD09(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() { return this.value; }

    /**
     * Returns null for any number other than 0, 1 or 2, including -1, so callers must handle
     * unknown values themselves.
     */
    public static CoordinateSystem forNumber(int value) {
        switch (value) {
            case 0: return WGS84;
            case 1: return GCJ02;
            case 2: return BD09;
            default: return null;
        }
    }

    public static final Internal.EnumLiteMap<CoordinateSystem> internalValueMap =
          new Internal.EnumLiteMap<CoordinateSystem>() {
            public final CoordinateSystem findValueByNumber(int number) {
              return CoordinateSystem.forNumber(number);
            }
          };

    public final int value;

    private CoordinateSystem(int value) {
      this.value = value;
    }
}
