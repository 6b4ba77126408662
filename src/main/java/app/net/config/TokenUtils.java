/*
 * Turns a string into the lower-case hex of its MD5 digest over UTF-8 bytes, returning an empty
 * string for null; a non-instantiable holder of that one static method.
 */
package app.net.config;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 标识摘要
 */
public final class TokenUtils {

    private TokenUtils() {
    }

    /**
     * Lower-case hex MD5 of the text; "" for null.
     */
    public static String hashValue(String value) {
        if (value == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first; the 0xF mask drops sign
                // extension, so byte -1 yields "ff".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Reached only if MD5 is unavailable; the result is shorter than 32 digits.
            return Integer.toHexString(value.hashCode());
        }
    }
}
