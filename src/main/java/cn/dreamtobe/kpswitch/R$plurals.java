package cn.dreamtobe.kpswitch;

/**
 * Resolve this with getQuantityString and a count; the count selects the plural form.
 */
public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100003;
}
