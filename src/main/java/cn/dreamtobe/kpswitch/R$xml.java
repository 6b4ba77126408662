package cn.dreamtobe.kpswitch;

/**
 * Five ids under prefix 0x7f15, entries 0x000d through 0x0011 with no gaps.
 */
public final class R$xml {
  public static final int standalone_badge = 0x7f15000d;
  public static final int standalone_badge_gravity_bottom_end = 0x7f15000e;
  public static final int standalone_badge_gravity_bottom_start = 0x7f15000f;
  public static final int standalone_badge_gravity_top_start = 0x7f150010;
  public static final int standalone_badge_offset = 0x7f150011;
}
