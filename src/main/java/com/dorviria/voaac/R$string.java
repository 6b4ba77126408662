package com.dorviria.voaac;

/**
 * Resource id for app_name; same value as the sabine package's entry.
 */
public final class R$string {
    public static final int app_name = 2131886185;
}
