package com.pelrotia.zhiqiu.common;

/**
 * Holds mipmap image IDs, loaded as drawables; none is 0.
 */
public final class R$mipmap {
    /**
     * The values are sorted by name, not contiguous: 2131689486 is followed by 2131689572.
     */
    public static final int ic_loading_arrow = 2131689485;
    public static final int ic_loading_arrow_down = 2131689486;
    public static final int icon_common_back = 2131689572;
    public static final int icon_dwon_arrow = 2131689606;
    public static final int icon_loading = 2131689675;
    public static final int icon_setting_right = 2131689808;
}
