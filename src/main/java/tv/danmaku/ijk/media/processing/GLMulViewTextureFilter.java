/*
 * Wraps one picture source as a layer for a multi-view compositor, holding its input texture,
 * input size, placement rectangle and z-order, and handing the rendering to a
 * TextureResourceInputFilter built in the constructor. Bitmaps go through updateImage(Bitmap),
 * which loads, sizes and draws at once. Existing textures go through updateImage(int,
 * SurfaceTexture), which needs setInputSize first and leaves the drawing to a later drawFrame.
 * release must be the last call, because the other methods use the inner filter without a null
 * check.
 */
package tv.danmaku.ijk.media.processing;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

import q.a.a.f.TextureResourceInputFilter;

import tv.danmaku.ijk.media.source.AidSource;

public class GLMulViewTextureFilter extends MMTextureResourceInput {
    public static final String TAG = "MulViewFilter";
	public final static int SOURCES_MODE_VIEW_CAMERA = 0; //camera视图
    public final static int SOURCES_MODE_VIEW_SCREEN = 1; //screen视图
    public final static int SOURCES_MODE_VIEW_IMAGE  = 2; //image视图
    public final static int SOURCES_MODE_VIEW_VIDEO  = 3; //video视图
    public final static int SOURCES_MODE_VIEW_WORD   = 4; //word视图
    public final static int SOURCES_MODE_VIEW_AGORA  = 5; //agora视图
    public final static int SOURCES_MODE_VIEW_WEILA  = 6; //weila视图
    public final static int SOURCES_MODE_VIEW_BITMAP = 7; //bitmap  视图
    public final static int SOURCES_MODE_VIEW_TALK   = 8; //talk纹理视图
    public final static int SOURCES_MODE_VIEW_PLAYER = 9; //播放器

    public final static int SOURCES_MODE_VIEW_NONE  = -1; //不知道纹理是什么类型

    public final static int DISPLAY_MODE_FULL_CUT    = 0; //全屏拉伸
    public final static int DISPLAY_MODE_FULL_BLACK  = 1; //加黑边

    /**
     * Of the SOURCES_MODE_VIEW_* values, only the bitmap mode changes behaviour here, by turning
     * off flipping in the constructor.
     */
    public int sourcesMode = SOURCES_MODE_VIEW_NONE;
    public int displayMode = DISPLAY_MODE_FULL_CUT;
    public AidSource.FirstFrameDrawCallback viewCallback;
    public boolean firstFrameRender = false; //首帧渲染完成标志

    // 视图尺寸需要
    public int anchorWidth;        // 窗口的宽
    public int anchorHeight;        // 窗口的高
    /**
     * Stays -1 until something has been drawn, and goes back to -1 when an update is rejected.
     */
    public int outputTextureID = -1;
    //视图属性
    public int viewX, viewY, viewWidth, viewHeight, viewZorder;  //view的pt
    public long userID;  //用户值
    /**
     * Set to 1 whenever a new bitmap replaces the held one.
     */
    public int bitmapTime;
    public Bitmap bitmap;
    public int	textureID;
    public SurfaceTexture surfaceTexture;     //手机相机纹理类型
    public boolean hide = false;    //是指是否隐藏
    public int inputHeight = -1;
    public int inputWidth = -1;
    public boolean inputSizeInit = false;  //纹理的尺寸的更新标志
    public TextureResourceInputFilter textureResourceInput = null;   //输入纹理的渲染容器

    public GLMulViewTextureFilter(int winWidth, int winHeight,int sourcesMode,int displayMode) {
        this.anchorHeight = winHeight;
        this.anchorWidth = winWidth;
        this.sourcesMode = sourcesMode;
        this.displayMode = displayMode;
        // The placement and z-order start at -1, so getOutputTextureID returns -1 until
        // setViewPort supplies non-negative values.
        viewX = -1;
        viewY = -1;
        viewWidth = -1;
        viewHeight = -1;
        viewZorder = -1;
        bitmap = null;
        firstFrameRender = false;
        textureID = -1;
        surfaceTexture = null;
        userID = -1;
        inputHeight = -1;
        inputWidth = -1;
        inputSizeInit = false;
        textureResourceInput = new TextureResourceInputFilter();
        if(null != textureResourceInput) {
            //bitmap反转  非常特殊
            if (sourcesMode == SOURCES_MODE_VIEW_BITMAP) {
                textureResourceInput.flipped = false;
            }
            textureResourceInput.initWithGLContext();
        }
    }

    @Override
    public void drawFrame() {
        // Renders the inner filter and caches the texture it produced, which getOutputTextureID
        // returns.
        textureResourceInput.drawFrame();
        outputTextureID = textureResourceInput.getTextOutID();
    }

    public void release() {
        if(null != textureResourceInput) {
            textureResourceInput.destroy();
            textureResourceInput = null;
        }
    }

    /**
     * FULL_CUT renders at the source size: an input of 1280x720 gives a 1280x720 target whatever
     * the view size. FULL_BLACK passes the source size to the inner filter and renders at the view
     * size, so a 640x640 view gives a 640x640 target. Any other mode leaves the render size as it
     * was.
     */
    private void outputDisplay(){
        switch (displayMode) {

            case DISPLAY_MODE_FULL_CUT:
                textureResourceInput.setRenderSize(inputWidth  , inputHeight);
                break;
            case DISPLAY_MODE_FULL_BLACK:
            	textureResourceInput.setDisplayMode(inputWidth,inputHeight,2);
            	textureResourceInput.setRenderSize(viewWidth,viewHeight); // 此处viewW、H才是正确的eglW、eglH
                break;
        }
    }

    public void updateImage(Bitmap b){
        // A missing or recycled bitmap clears the output instead of loading.
        if (null == b || b.isRecycled()) {
            outputTextureID = -1;
            return;
        }

        // Sending the same Bitmap object again skips the swap and the size check, but it is still
        // reloaded and redrawn below.
        if(bitmap != b) {
            // The filter owns the bitmaps it is given: the previous one is recycled when a
            // different one arrives, so callers must not reuse it.
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
            bitmap = b;
            bitmapTime = 1;

            int curInputW = b.getWidth();
            int curInputH = b.getHeight();
            if (!inputSizeInit || curInputW != inputWidth || curInputH != inputHeight) {
                if (!inputSizeInit) {
                    inputSizeInit = true;
                }
                inputWidth = curInputW;
                inputHeight = curInputH;
            }
        }

        textureResourceInput.loadTexture(bitmap);
        textureID = textureResourceInput.textureId;
        surfaceTexture = textureResourceInput.surfaceTexture;
       	// Placed after loadTexture and before drawFrame so that the render size matches this
       	// bitmap.
       	outputDisplay();
        textureResourceInput.drawFrame();
        outputTextureID = textureResourceInput.getTextOutID();
    }

    public void updateImage(int tid, SurfaceTexture st){
        textureID = tid;
        surfaceTexture = st;
        // The texture and SurfaceTexture are stored even when the update is rejected. A positive
        // input size must already have been set through setInputSize, because this path cannot
        // measure the texture itself.
        if (inputHeight <= 0 || inputWidth <= 0 || tid < 0) {
            outputTextureID = -1;
            return;
        }

        outputDisplay();
        textureResourceInput.loadTexture(tid, st);
    }

    public int getOutputTextureID() {
        // Returns -1 while the layer is hidden, not yet placed, or of unknown input size, so the
        // compositor can skip it.
        if(hide || viewX < 0 || viewY < 0 || viewWidth <= 0 || viewHeight <= 0 || viewZorder < 0 ||
                inputWidth <= 0 || inputHeight <= 0 ){
            return -1;
        } else {
            return outputTextureID;
        }
    }

    public boolean getFirstFrameRenderStatus() {
        return firstFrameRender;
    }

    public AidSource.FirstFrameDrawCallback getFirstFrameRenderFinishCallback() {
        return viewCallback;
    }

    public void setFirstFrameRenderStatuse(boolean status) {
        firstFrameRender = status;
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setFirstFrameRenderFinishCallback(AidSource.FirstFrameDrawCallback callback) {
        viewCallback = callback;
    }

    public int getViewX() {
        return viewX;
    }

    public int getViewY() {
        return viewY;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getZorder() {
        return viewZorder;
    }

    public int getTextureWidth() {
        return inputWidth;
    }

    public int getTextureHeight() {
        return inputHeight;
    }

    public int getSourcesMode() {
        return sourcesMode;
    }

    public long getUserID() {
        return userID;
    }

    public void setViewPort(int x, int y, int winWidth, int winHeight, int z) {
        //视图画布位置
        viewX = x;
        viewY = y;
        //视图画布大小
        viewWidth = winWidth;
        viewHeight = winHeight;
        viewZorder = z;
    }

    /**
     * Does not set inputSizeInit, so the next bitmap given to updateImage always overwrites these
     * values with its own size.
     */
    public void setInputSize(int inputW, int inputH) {
        inputHeight = inputH;
        inputWidth = inputW;
    }

    public void setUserID(long id) {
        userID = id;
    }

    public void hide(boolean status) {
    	hide = status;
    }
}
