/*
 * Hashes the UTF-8 bytes of a string with MD5 and writes the 16-byte digest as 32 uppercase hex
 * characters; md5Lower lowercases that result.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Utils {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String md5Lower(String text) {
        return md5(text).toLowerCase();
    }

    public static String md5(String text) {
        try {
            MessageDigest crypt = MessageDigest.getInstance("MD5");
            byte[] bytes = crypt.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // The high nibble comes first. Masking after the shift drops sign extension, so
                // byte 0xAB gives 'A' then 'B'.
                sb.append(HEX_DIGITS[(b >> 4) & 0x0F]);
                sb.append(HEX_DIGITS[b & 0x0F]);
            }
            return sb.toString();
        } catch (Exception e) {
            // A checked digest exception is rethrown unchecked, so callers need no try.
            throw new RuntimeException(e);
        }
    }
}
