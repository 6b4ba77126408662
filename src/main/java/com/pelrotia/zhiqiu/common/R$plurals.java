package com.pelrotia.zhiqiu.common;

/**
 * Holds a plurals ID. Read it with Resources.getQuantityString and a count.
 */
public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131755011;
}
