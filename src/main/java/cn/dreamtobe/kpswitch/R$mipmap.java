package cn.dreamtobe.kpswitch;

/**
 * All six ids share prefix 0x7f0f; only the 16-bit entry index differs.
 */
public final class R$mipmap {
  public static final int ic_loading_arrow = 0x7f0f000d;
  public static final int ic_loading_arrow_down = 0x7f0f000e;
  public static final int icon_common_back = 0x7f0f0064;
  public static final int icon_dwon_arrow = 0x7f0f0086;
  public static final int icon_loading = 0x7f0f00cb;
  public static final int icon_setting_right = 0x7f0f0150;
}
