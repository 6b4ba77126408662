/*
 * Static factory around the media SDK: createRecorder and createPlayer return new SDK objects as
 * the app's PreviewController and VideoPlayer types, getConfig hands out one shared mutable
 * Config, and two bitmap helpers scale a picture or wrap a fixed picture in a filter.
 */
package app.video.core.factory;

import android.graphics.Bitmap;

import com.mm.mediasdk.CameraRecorder;
import com.mm.mediasdk.MediaEditPlayer;

import app.editor.PreviewController;
import app.editor.VideoPlayer;

/**
 * Entry of the media SDK: makes camera recorders, edit players and picture filters, and holds
 * the SDK's photo settings.
 */
public class StringDecoder {

    /** Photo settings the beauty engine reads (levels 0 to 1, sizes in pixels). */
    public static class Config {
        public float photoBeautyBigeye;
        public float photoBeautyThinface;
        public float photoBeautySkinsmooth;
        public float photoBeautySkinwhiten;
        public float photoBeautyBodythin;
        public float photoBeautyLegLength;
        public int photoOriginWidth;
        public int photoOriginHeight;
        public boolean photoDetectBodyJoint;
        public boolean photoDetectFace;

        public void setPhotoBeautyBigeye(float value) {
            photoBeautyBigeye = value;
        }

        public void setPhotoBeautyThinface(float value) {
            photoBeautyThinface = value;
        }

        public void setPhotoBeautySkinsmooth(float value) {
            photoBeautySkinsmooth = value;
        }

        public void setPhotoBeautySkinwhiten(float value) {
            photoBeautySkinwhiten = value;
        }

        public void setPhotoBeautyBodythin(float value) {
            photoBeautyBodythin = value;
        }

        public void setPhotoBeautyLegLenght(float value) {
            photoBeautyLegLength = value;
        }

        public void setPhotoOriginWidth(int value) {
            photoOriginWidth = value;
        }

        public void setPhotoOriginHeight(int value) {
            photoOriginHeight = value;
        }

        public void setPhotoDetectBodyJoint(boolean value) {
            photoDetectBodyJoint = value;
        }

        public void setPhotoDetectFace(boolean value) {
            photoDetectFace = value;
        }
    }

    /**
     * One instance for the process; every getConfig caller reads and writes the same fields, with
     * no locking.
     */
    private static final Config CONFIG = new Config();

    private StringDecoder() {
    }

    public static PreviewController createRecorder() {
        return new CameraRecorder();
    }

    public static VideoPlayer createPlayer() {
        return new MediaEditPlayer();
    }

    public static Config getConfig() {
        return CONFIG;
    }

    /** Scales the bitmap to fit in maxWidth x maxHeight, keeping its aspect ratio. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        // A null or recycled bitmap or a non-positive maxWidth returns the input itself, so
        // callers cannot count on getting a new bitmap.
        if (bitmap == null || bitmap.isRecycled() || maxWidth <= 0) {
            return bitmap;
        }
        // The width sets the scale, which shrinks further if the height would exceed maxHeight; a
        // non-positive maxHeight means no height limit. 2000x1000 into 500x400 gives min(0.25,
        // 0.4) = 0.25, so 500x250.
        float scale = maxWidth / (float) bitmap.getWidth();
        if (maxHeight > 0) {
            scale = Math.min(scale, maxHeight / (float) bitmap.getHeight());
        }
        // Each side is at least 1 pixel because createScaledBitmap rejects zero sizes; a 4000x2
        // bitmap scaled by 0.1 still gets height 1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * A filter that puts the given picture (with the blend picture, when given, drawn over it)
     * in place of the frames it gets.
     */
    public static q.a.a.g.b createBitmapFilter(Bitmap bitmap, Bitmap blend) {
        Bitmap picture = bitmap;
        if (bitmap != null && blend != null && !bitmap.isRecycled() && !blend.isRecycled()) {
            // Draws on a mutable ARGB copy, so the caller's bitmap is left unchanged; the blend is
            // stretched over the whole picture.
            picture = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            android.graphics.Canvas canvas = new android.graphics.Canvas(picture);
            canvas.drawBitmap(blend, null, new android.graphics.Rect(0, 0, picture.getWidth(), picture.getHeight()), null);
        }
        final Bitmap output = picture;
        return new q.a.a.g.b() {
            @Override
            public void newFrameReady(Bitmap frame) {
                // The prepared picture is handed on in place of the incoming frame; if it is null
                // or recycled, the incoming frame is handed on.
                super.newFrameReady(output != null && !output.isRecycled() ? output : frame);
            }
        };
    }
}
