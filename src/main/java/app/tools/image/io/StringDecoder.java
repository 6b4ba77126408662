package app.tools.image.io;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the pixels of the current GL surface and saves them as a PNG file.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /** RGBA pixels of the current framebuffer, bottom row first as GL gives them. */
    public static ByteBuffer readPixels(int width, int height) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        buffer.rewind();
        return buffer;
    }

    /** Writes the pixels upright as a PNG to path; returns false when it cannot be written. */
    public static boolean saveImage(ByteBuffer pixels, String path, int width, int height) {
        if (pixels == null || width <= 0 || height <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pixels.rewind();
        bitmap.copyPixelsFromBuffer(pixels);
        android.graphics.Matrix flip = new android.graphics.Matrix();
        flip.preScale(1f, -1f);
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, width, height, flip, false);
        try (FileOutputStream out = new FileOutputStream(path)) {
            return upright.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
            upright.recycle();
        }
    }
}
