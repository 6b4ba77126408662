package com.pelrotia.zhiqiu.common;

/**
 * Holds XML resource IDs, opened with Resources.getXml, which returns a parser.
 */
public final class R$xml {
    public static final int standalone_badge = 2132082701;
    public static final int standalone_badge_gravity_bottom_end = 2132082702;
    public static final int standalone_badge_gravity_bottom_start = 2132082703;
    public static final int standalone_badge_gravity_top_start = 2132082704;
    public static final int standalone_badge_offset = 2132082705;
}
