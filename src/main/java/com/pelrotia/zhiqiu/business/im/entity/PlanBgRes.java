/*
 * Integer constants grouped into Normal and Complete variants, each with TOP, MIDDLE and BOTTOM
 * values.
 */
package com.pelrotia.zhiqiu.business.im.entity;

public class PlanBgRes {
    public static class Normal {
        public static final int TOP = 2131231179;
        public static final int MIDDLE = 2131231178;
        public static final int BOTTOM = 2131231177;
    }

    public static class Complete {
        public static final int TOP = 2131231175;
        public static final int MIDDLE = 2131231174;
        public static final int BOTTOM = 2131231173;
    }
}
