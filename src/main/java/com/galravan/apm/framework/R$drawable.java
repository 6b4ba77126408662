package com.galravan.apm.framework;

/**
 * Generated Android resource id; the value must match the app's compiled resources.
 */
public final class R$drawable {
  public static final int cosmos_apm_icon = 0x7f080101;
}
