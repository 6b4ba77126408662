/*
 * Two-input GL filter that composites the incoming frame with a texture uploaded from maskBitmap:
 * where the mask pixel's alpha is above zero the frame pixel is kept, and elsewhere the mask pixel
 * itself is drawn. newTextureReady registers the input slots, uploads the bitmap lazily, then
 * forwards both textures. releaseFrameBuffer and destroy free the texture, and destroy also
 * recycles the bitmap.
 */
package app.beauty.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import imaging.gl.pipeline.filter.MultiInputFilter;
import imaging.gl.pipeline.source.TextureSource;
import imaging.gl.pipeline.util.TextureHelper;

/**
 * Two-input filter: keeps the source image where the canvas bitmap is opaque, shows the canvas elsewhere
 */
public final class CanvasMaskFilter extends MultiInputFilter {

    public int textureId;
    public Bitmap maskBitmap;
    /**
     * Set this after replacing maskBitmap so the next frame deletes the old texture and uploads
     * the new one.
     */
    public boolean textureDirty;

    public CanvasMaskFilter() {
        super(2);
    }

    @Override
    public final String getFragmentShader() {
        // The canvas is sampled with y mirrored: frame coordinate (0.2, 0.1) reads the canvas at
        // (0.2, 0.9).
        return " precision lowp float;\n" +
                "uniform sampler2D inputImageTexture0;\n" +
                "uniform sampler2D inputImageTexture1;\n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                " void main() {\n" +
                "  vec2 textCood = textureCoordinate;  " +
                "vec2 textCanvas = vec2(textCood.x,1.0 - textCood.y);" +
                "     vec4 originalImage = texture2D(inputImageTexture0, textCood);\n" +
                "     vec4 canvasImage = texture2D(inputImageTexture1,textCanvas);\n" +
                "     \n" +
                "     if (canvasImage.a > 0.0) {\n" +
                "         gl_FragColor = originalImage;\n" +
                "     } else {\n" +
                "         gl_FragColor = canvasImage;\n" +
                "     }\n" +
                " }\n";
    }

    @Override
    public final void newTextureReady(int texture, TextureSource source, boolean isNew) {
        // Slots are re-registered when fewer than two exist or a different source feeds slot 0;
        // the frame source takes slot 0 and this filter supplies the mask in slot 1.
        if (filterLocations.size() < 2 || !source.equals(filterLocations.get(0))) {
            clearRegisteredFilterLocations();
            registerFilterLocation(source, 0);
            registerFilterLocation(this, 1);
        }

        // The upload happens on the first frame or after textureDirty is set; the previous texture
        // is deleted first so only one mask texture is alive at a time.
        if (textureId == 0 || textureDirty) {
            if (textureId != 0) {
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                textureId = 0;
            }
            textureId = TextureHelper.bitmapToTexture(maskBitmap);
            textureDirty = false;
        }
        // Both inputs go to the base class, the mask first under this filter's own slot, then the
        // frame.
        super.newTextureReady(textureId, this, isNew);
        super.newTextureReady(texture, source, isNew);
    }

    @Override
    public final void releaseFrameBuffer() {
        super.releaseFrameBuffer();
        // Resetting textureId to 0 makes the next newTextureReady upload again from maskBitmap.
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
        // After destroy the bitmap is gone, so a new maskBitmap must be set before the filter is
        // used again.
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
    }
}
