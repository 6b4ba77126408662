/*
 * Stores bitmaps by integer index in one shared array, sized by capacity. Because capacity starts
 * at 0, nothing is stored until it is raised. putBitmap then grows the array, and recycle frees
 * every bitmap and clears the shared instance, so the next getInstance builds a fresh cache.
 */
package app.pool.bitmap;

import android.graphics.Bitmap;

public class BitmapCache {
    public int capacity = 0;
    /**
     * Tracks the highest index ever stored by putBitmap.
     */
    public int maxIndex = 0;
    /**
     * Sized from capacity at construction; putBitmap grows it when capacity is raised later.
     */
    public Bitmap[] bitmaps = new Bitmap[capacity];

    public static BitmapCache instance;

    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }


    public Bitmap getBitmap(int index) {
        // Returns null when the slot is empty or outside 0..capacity-1.
        if (!hasBitmap(index)) return null;

        if (index >= 0 && index < capacity) {
            return bitmaps[index];
        }
        // Fall back to the highest index stored so far
        if (bitmaps.length <= 0) {
            return null;
        }
        return bitmaps[maxIndex];
    }

    public boolean hasBitmap(int index) {
        // False for negative indexes, indexes at or beyond capacity or the array length, a
        // recycled cache, or an empty slot.
        if (index >= 0 && index < capacity && bitmaps != null && index < bitmaps.length && bitmaps[index] != null) {
            return true;
        }
        return false;
    }


    public void recycle() {
        if (bitmaps != null) {
            try {
                for (Bitmap bitmap : bitmaps) {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // After recycle, the old object stays unusable: hasBitmap returns false and putBitmap
            // stores nothing because the array is null.
            bitmaps = null;
            instance = null;
        }
    }

    public void putBitmap(int index, Bitmap bitmap) {

        // Indexes outside 0 to capacity-1 are silently ignored.
        if (index >= 0 && index < capacity) {
            if (bitmaps != null) {
                if (bitmaps.length < capacity) {
                    // The array grows to capacity on demand; for example, raising capacity from 0
                    // to 8 makes the first put copy the array to length 8.
                    bitmaps = java.util.Arrays.copyOf(bitmaps, capacity);
                }
                maxIndex = Math.max(index, maxIndex);
                bitmaps[index] = bitmap;
            }
        }
    }


}
