package app.core.base.common.tools;

import app.util.Md5Utils;

/**
 * Form in which a password leaves the device: its lower-case MD5 hex, the same form the password
 * setting screen sends, so a password set there logs in here.
 */
public final class PasswordEncoder {

    private PasswordEncoder() {
    }

    public static String encode(String password) {
        return password == null ? "" : Md5Utils.md5Lower(password);
    }
}
