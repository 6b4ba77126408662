// Stand-in for Momo glcore (not served by Maven Central): the FaceRig animation a status change names.
package com.core.glcore.util;

public class FaceRigAnim {
    public String name;
}
