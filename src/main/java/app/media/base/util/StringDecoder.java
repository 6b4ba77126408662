package app.media.base.util;

/** Conversions of face data between the detection engines' layouts. */
public class StringDecoder {

    /**
     * Copies landmarks given as x,y pairs (x0, y0, x1, y1, ...) into all x then all y
     * (x0, x1, ..., y0, y1, ...), the layout the warp engine reads.
     */
    public static void transformLandmarks(float[] dst, float[] src) {
        int points = Math.min(dst.length, src.length) / 2;
        for (int i = 0; i < points; i++) {
            dst[i] = src[2 * i];
            dst[points + i] = src[2 * i + 1];
        }
    }
}
