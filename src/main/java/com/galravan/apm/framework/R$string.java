package com.galravan.apm.framework;

/**
 * Generated Android resource id; the value must match the app's compiled resources.
 */
public final class R$string {
  public static final int app_name = 0x7f120069;
}
