package app.lib.base.text;

import java.nio.charset.StandardCharsets;

/**
 * Text of UTF-8 bytes ("" for null): a plain charset conversion, nothing is unscrambled.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
