// Stand-in for the ijk media streamer's texture render (tv.danmaku.ijk.media.streamer; the streamer SDK is not served): the camera/screen/image filter chain of MomoSurface; without a GPU frames pass through and the soft output hands out black frames.
package tv.danmaku.ijk.media.streamer;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.talvetra.mediacore.strinf.VideoQuality;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

import q.a.a.g.PlayerListener;
import q.a.a.l.SoftFrameOutput;
import tv.danmaku.ijk.media.source.AidSource;

/**
 * Input (camera YUV, a bitmap or a screen texture) -> selected filter [-> soft output]. Without a
 * GPU nothing is drawn: the input texture id is handed through the filter and the soft output,
 * when a listener is set, gives a black frame of the preview size for each drawn frame.
 */
public class TextureRender {

    public static final String TAG = "TextureRender";

    /** Holds -12345 until surfaceCreated stores a generated texture name. */
    public int mTextureID = -12345;
    public SurfaceTexture mSurfaceTexture;
    public PlayerListener selectFilter;
    public SoftFrameOutput yuvFileEndpoint;
    public VideoQuality videoQuality;
    public VideoQuality screenQuality;
    public VideoQuality attachedQuality;
    public int captureType;
    public int previewWidth = 352;
    public int previewHeight = 640;
    public int screenInputAngle;
    public int viewShowMode;
    public boolean frameLoaded;
    public final float[] clearColor = new float[4];
    public final Map<Long, SubView> subViews = new LinkedHashMap<>();

    /** One sub-video laid over the main picture. */
    public static class SubView {
        public int layer;
        public int level;
        public int x, y, width, height, flags, angle;
        public boolean fullScreen;
        public boolean hide;
        public SurfaceTexture surfaceTexture;
        public int textureId = -1;
        public Bitmap bitmap;
        public AidSource.FirstFrameDrawCallback callback;
    }

    public TextureRender(PlayerListener filter, VideoQuality quality, int captureType) {
        // With a null quality, the 352x640 default preview size is kept.
        if (quality != null) {
            videoQuality = quality;
            previewWidth = quality.resX;
            previewHeight = quality.resY;
        }
        this.captureType = captureType;
        selectFilter = filter;
    }

    public void surfaceCreated() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        mTextureID = textures[0];
        mSurfaceTexture = new SurfaceTexture(mTextureID);
    }

    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    public int getTextureId() {
        return mTextureID;
    }

    public void setCurrenceCaptureType(int captureType) {
        this.captureType = captureType;
    }

    /** Camera frame as Y and interleaved UV planes. */
    public void updatePipLine(ByteBuffer y, ByteBuffer uv) {
        frameLoaded = y != null && uv != null;
    }

    public void updatePipLineBitmap(Bitmap bitmap) {
        frameLoaded = bitmap != null;
    }

    public void updatePipLineScreen(SurfaceTexture surfaceTexture, int textureId) {
        frameLoaded = surfaceTexture != null;
    }

    /** Runs the chain: the input texture goes through the selected filter. */
    public synchronized void drawFrame() {
        if (selectFilter != null) {
            selectFilter.newTextureReady(mTextureID, null, frameLoaded);
        }
        frameLoaded = false;
    }

    public void drawCodecFrame() {
    }

    public void drawAttachScreenFrame() {
    }

    /** Reads the frame back for the soft listener. */
    public synchronized void drawOutputFrame() {
        if (yuvFileEndpoint != null) {
            yuvFileEndpoint.onDrawFrame();
        }
    }

    public int getTextOutID() {
        if (selectFilter != null) {
            return selectFilter.getTextOutID();
        }
        return mTextureID;
    }

    /** Sets (or with null, removes) the listener of the read-back frames. */
    public synchronized void setListener(SoftFrameOutput.Listener listener) {
        if (listener == null) {
            if (yuvFileEndpoint != null) {
                if (selectFilter != null) {
                    selectFilter.removeTarget(yuvFileEndpoint);
                }
                yuvFileEndpoint.destroy();
                yuvFileEndpoint = null;
            }
            return;
        }
        if (yuvFileEndpoint == null) {
            yuvFileEndpoint = new SoftFrameOutput();
            yuvFileEndpoint.setRenderSize(previewWidth, previewHeight);
            if (selectFilter != null) {
                selectFilter.addTarget(yuvFileEndpoint);
            }
        }
        yuvFileEndpoint.listener = listener;
    }

    public synchronized void selectFilter(PlayerListener filter) {
        if (selectFilter == filter) {
            return;
        }
        if (selectFilter != null) {
            selectFilter.clearTarget();
        }
        selectFilter = filter;
        if (selectFilter != null && yuvFileEndpoint != null) {
            selectFilter.addTarget(yuvFileEndpoint);
        }
    }

    public synchronized void addFilterToDestory(PlayerListener filter) {
        if (filter != null && filter != selectFilter) {
            filter.destroy();
        }
    }

    public void addSubView(long viewID, int layer, int level) {
        SubView view = subView(viewID);
        view.layer = layer;
        view.level = level;
    }

    public void setSubVideoPos(long viewID, int x, int y, int w, int h, int flags) {
        SubView view = subView(viewID);
        view.x = x;
        view.y = y;
        view.width = w;
        view.height = h;
        view.flags = flags;
    }

    public void setSubVideoFullScreen(long viewID, boolean isFullScreen) {
        subView(viewID).fullScreen = isFullScreen;
    }

    public void setSubVideoHide(long viewID, boolean hide) {
        subView(viewID).hide = hide;
    }

    public void setSubVideoSize(long viewID, int w, int h, int angle, int flags) {
        SubView view = subView(viewID);
        view.width = w;
        view.height = h;
        view.angle = angle;
        view.flags = flags;
    }

    public void subVideoClose(long viewID, boolean async) {
        synchronized (subViews) {
            subViews.remove(viewID);
        }
    }

    public void updateTexImage(long subId, SurfaceTexture surfaceTexture, int textureId, Bitmap bitmap) {
        SubView view = subView(subId);
        view.surfaceTexture = surfaceTexture;
        view.textureId = textureId;
        view.bitmap = bitmap;
    }

    public void setSubCallback(long subId, AidSource.FirstFrameDrawCallback cb) {
        subView(subId).callback = cb;
    }

    public void setViewShowMode(int showMode) {
        viewShowMode = showMode;
    }

    public void addAttachedVideoQualityFilter(VideoQuality quality) {
        attachedQuality = quality;
    }

    public void setScreenInputAngle(int angle) {
        screenInputAngle = angle;
    }

    public void setScreenQuality(VideoQuality quality) {
        screenQuality = quality;
    }

    public void clearScreenColor(float red, float green, float blue, float alpha, boolean force) {
        clearColor[0] = red;
        clearColor[1] = green;
        clearColor[2] = blue;
        clearColor[3] = alpha;
    }

    /** Camera size, mirroring, rotation and the crop (left, bottom, top, right) of the input. */
    public void updateCamera(int width, int height, boolean mirror, int angle, int l, int b, int t, int r) {
        int w = (angle == 90 || angle == 270) ? height : width;
        int h = (angle == 90 || angle == 270) ? width : height;
        if (videoQuality == null && w > 0 && h > 0) {
            previewWidth = w;
            previewHeight = h;
        }
    }

    public synchronized void release() {
        mSurfaceTexture = null;
        if (yuvFileEndpoint != null) {
            yuvFileEndpoint.destroy();
            yuvFileEndpoint = null;
        }
        if (selectFilter != null) {
            selectFilter.destroy();
            selectFilter = null;
        }
        synchronized (subViews) {
            subViews.clear();
        }
    }

    private SubView subView(long viewID) {
        synchronized (subViews) {
            SubView view = subViews.get(viewID);
            if (view == null) {
                view = new SubView();
                subViews.put(viewID, view);
            }
            return view;
        }
    }
}
