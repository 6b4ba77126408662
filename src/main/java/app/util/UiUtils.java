/*
 * Two palette helpers for a bitmap: extractColors buckets sampled opaque pixels and returns the
 * most frequent buckets, and pickColors averages sampled pixels and sorts a given palette by
 * squared RGB distance to that average.
 */
package app.util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.util.ViewUtils;

/**
 * Shared helpers known to callers as UiUtils; the members live in ViewUtils.
 */
public class UiUtils extends ViewUtils {

    /**
     * The most frequent colors of the bitmap, at most count of them. Pixels are sampled on a grid
     * and grouped in 32 steps per channel; transparent pixels are skipped.
     */
    public static int[] extractColors(Bitmap bitmap, int count) {
        if (bitmap == null || bitmap.isRecycled() || count <= 0) {
            return new int[0];
        }
        Map<Integer, Integer> counts = new HashMap<>();
        // Sampling about 64 points per axis bounds the work; a 1000 px wide bitmap gives stepX 15,
        // and a 40 px one gives stepX 1, so every column is read.
        int stepX = Math.max(1, bitmap.getWidth() / 64);
        int stepY = Math.max(1, bitmap.getHeight() / 64);
        for (int y = 0; y < bitmap.getHeight(); y += stepY) {
            for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                int c = bitmap.getPixel(x, y);
                // An alpha below 128 counts as transparent.
                if ((c >>> 24) < 0x80) {
                    continue;
                }
                // Keeping the top three bits of each channel gives buckets 32 values wide, and
                // adding 0x10 puts the key in the middle of its bucket; red 0xC7 becomes 0xC0 +
                // 0x10 = 0xD0, and alpha is forced to full.
                int key = 0xff000000 | ((c & 0xe0e0e0) + 0x101010);
                Integer n = counts.get(key);
                counts.put(key, n == null ? 1 : n + 1);
            }
        }
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(counts.entrySet());
        // Highest count first; ties have no set order because the HashMap iteration order is
        // unspecified.
        Collections.sort(entries, (a, b) -> b.getValue() - a.getValue());
        int n = Math.min(count, entries.size());
        int[] colors = new int[n];
        for (int i = 0; i < n; i++) {
            colors[i] = entries.get(i).getKey();
        }
        return colors;
    }

    /**
     * The palette colors ordered by closeness to the bitmap's average color, closest first.
     */
    public static int[] pickColors(Bitmap bitmap, int[] palette) {
        if (palette == null) {
            return new int[0];
        }
        if (bitmap == null || bitmap.isRecycled() || palette.length == 0) {
            // An unusable bitmap or empty palette gives a copy, so the caller's array is never
            // returned.
            return palette.clone();
        }
        long r = 0, g = 0, b = 0, n = 0;
        int stepX = Math.max(1, bitmap.getWidth() / 32);
        int stepY = Math.max(1, bitmap.getHeight() / 32);
        for (int y = 0; y < bitmap.getHeight(); y += stepY) {
            for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                int c = bitmap.getPixel(x, y);
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
                n++;
            }
        }
        final int ar = (int) (r / Math.max(1, n));
        final int ag = (int) (g / Math.max(1, n));
        final int ab = (int) (b / Math.max(1, n));
        Integer[] boxed = new Integer[palette.length];
        for (int i = 0; i < palette.length; i++) {
            boxed[i] = palette[i];
        }
        Arrays.sort(boxed, (c1, c2) -> distance(c1, ar, ag, ab) - distance(c2, ar, ag, ab));
        int[] result = new int[boxed.length];
        for (int i = 0; i < boxed.length; i++) {
            result[i] = boxed[i];
        }
        return result;
    }

    private static int distance(int c, int r, int g, int b) {
        int dr = ((c >> 16) & 0xff) - r;
        int dg = ((c >> 8) & 0xff) - g;
        int db = (c & 0xff) - b;
        // Squared distance is enough for ordering; its maximum, 3 * 255 * 255 = 195075, is small
        // enough for the comparator's int subtraction.
        return dr * dr + dg * dg + db * db;
    }
}
