// Stand-in for the GPU image-processing library's texture input (obfuscated q.a.a.f; not served by Maven Central): without a GPU it hands the loaded picture on unchanged.
package q.a.a.f;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

/**
 * Input node fed either a bitmap or an existing texture (with its SurfaceTexture). The output
 * texture is the input texture; drawFrame passes a loaded bitmap on to the targets.
 */
public class TextureResourceInputFilter extends q.a.a.g.b {

    public boolean flipped = true;
    public int textureId = -1;
    public SurfaceTexture surfaceTexture;
    public Bitmap bitmap;
    public int displayWidth;
    public int displayHeight;
    public int displayMode;
    public boolean initialized;

    public void initWithGLContext() {
        initialized = true;
    }

    public void loadTexture(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null && width == 0 && height == 0) {
            setRenderSize(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    public void loadTexture(int textureId, SurfaceTexture surfaceTexture) {
        this.textureId = textureId;
        this.surfaceTexture = surfaceTexture;
    }

    /** Fits an input of the given size into the render size; mode 2 keeps the ratio with black borders. */
    public void setDisplayMode(int inputWidth, int inputHeight, int mode) {
        this.displayWidth = inputWidth;
        this.displayHeight = inputHeight;
        this.displayMode = mode;
    }

    public void drawFrame() {
        if (bitmap != null && !bitmap.isRecycled()) {
            newFrameReady(bitmap);
        }
    }

    public int getTextOutID() {
        return textureId;
    }

    @Override
    public void destroy() {
        super.destroy();
        bitmap = null;
        surfaceTexture = null;
        textureId = -1;
        initialized = false;
    }
}
