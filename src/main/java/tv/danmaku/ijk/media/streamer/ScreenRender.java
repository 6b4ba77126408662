/*
 * Drives a GL filter chain that takes a camera frame from an external texture and passes it
 * through a selectable filter, a cut filter, an optional zoom filter and an optional merge filter.
 * The result is drawn to a screen endpoint and, once a listener is set, to a SoftFrameOutput. The
 * constructor builds a FilterPipeline fed by an Nv21Input, and the remaining links are made later
 * by initPipline() inside a task that updateCamera queues. Work from other threads goes through
 * runOnDraw or runOnDrawEnd, and the render thread runs it at the start or end of drawFrame.
 * Output sizes are recomputed on each updateCamera run from rotation, cut range, aspect scale and
 * zoom.
 */
package tv.danmaku.ijk.media.streamer;

import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.talvetra.mediacore.strinf.VideoQuality;

import app.log.Logger;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;

import q.a.a.f.CutTextureFilter;
import q.a.a.f.FilterPipeline;
import q.a.a.f.Nv21Input;
import q.a.a.f.ScreenEndpoint;
import q.a.a.f.ZoomTextureFilter;
import q.a.a.g.PlayerListener;
import q.a.a.l.SoftFrameOutput;

import tv.danmaku.ijk.media.processing.GLMergeTextureFilter;

public class ScreenRender
{
  public static final String TAG = "TextureRender";
  /**
   * Tasks here run at the start of drawFrame and drawScreenFrame; each queue is also its own lock
   * for adds and drains.
   */
  public final Queue<Runnable> mRunOnDraw;
  /**
   * Tasks here run after the pipeline has processed a frame in drawFrame.
   */
  public final Queue<Runnable> mRunOnDrawEnd;
  public SoftFrameOutput.Listener listener;
  /**
   * Holds the id from createTexture and keeps this initial value until that runs.
   */
  public int mTextureID = -12345;
  public ByteBuffer mUVByteBufer;
  public ByteBuffer mYByteBuffer;
  public Nv21Input nv21PreviewInput;
  /**
   * These defaults are replaced by VideoQuality in the constructor and recomputed on every
   * updateCamera run; they also size the SoftFrameOutput that setListener creates.
   */
  public int previewWidth = 352;
  public int previewHeight = 640;
  public PlayerListener selectFilter;
  public ScreenEndpoint screenEndpoint;
  public GLMergeTextureFilter mergeTextureFilter;
  public SoftFrameOutput yuvFileEndpoint;
  public SurfaceTexture mSurfaceTexture;
  public FilterPipeline pipeline;
  /**
   * Camera frame size after rotation, set by updateCamera.
   */
  public int inputWidth = 480;
  public int inputHeight = 640;
  /**
   * False until the chain is linked; setPreviewZoom clears it so that the next updateCamera run
   * relinks the chain with the zoom filter.
   */
  public boolean isInit;
  public float mZoom = 1.0F;
  /**
   * Target aspect as x:y, 16:9 by default, used only when no cut range is set.
   */
  public PointF previewScale;
  /**
   * Cut range in pixels; when both limits are zero there is no cut, and previewScale decides the
   * aspect instead.
   */
  public int mLowerLimit = 0;
  public int mUpperLimit = 0;

  public VideoQuality videoQuality;

  public CutTextureFilter cutTextureFilter;
  public ZoomTextureFilter zoomTextureFilter;

  public ScreenRender(PlayerListener filter, VideoQuality v) {
    // With a null quality the preview keeps the 352x640 defaults and videoQuality stays null.
    if (v != null) {
      videoQuality = v;
      previewWidth = v.resX;
      previewHeight = v.resY;
    }
    isInit = false;
    previewScale = new PointF(16.0F, 9.0F);
    mRunOnDraw = new LinkedList();
    mRunOnDrawEnd = new LinkedList();
    // The pipeline takes the preview size as it is at this point; later size changes go to each
    // filter instead.
    initPipline(filter);
  }

  private void initPipline(PlayerListener filter)
  {
    selectFilter = filter;
    nv21PreviewInput = new Nv21Input();
    FilterPipeline filterPipeline = new FilterPipeline();
    filterPipeline.width = previewWidth;
    filterPipeline.height = previewHeight;
    // Only the input-to-select link is made here; the select filter's downstream targets are added
    // by initPipline() on the render thread.
    nv21PreviewInput.addTarget(selectFilter);

    screenEndpoint = new ScreenEndpoint();
    mergeTextureFilter = null;
    cutTextureFilter = new CutTextureFilter();
    zoomTextureFilter = new ZoomTextureFilter();
    filterPipeline.setInput(nv21PreviewInput);
    filterPipeline.build();

    pipeline = filterPipeline;
  }

  // Links the filter chain once: select -> cut [-> zoom] [-> merge] -> screen
  private void initPipline() {
    // Each branch clears a filter's targets before adding new ones, so relinking after a zoom
    // change leaves no stale or duplicate edges.
    if (isInit) return;
    if (zoomTextureFilter.enabled) {
      selectFilter.clearTarget();
      cutTextureFilter.clearTarget();
      selectFilter.addTarget(cutTextureFilter);
      cutTextureFilter.addTarget(zoomTextureFilter);
      if (mergeTextureFilter != null) {
        zoomTextureFilter.clearTarget();
        zoomTextureFilter.addTarget(mergeTextureFilter);
        mergeTextureFilter.clearTarget();
        mergeTextureFilter.addTarget(screenEndpoint);
      } else {
        zoomTextureFilter.clearTarget();
        zoomTextureFilter.addTarget(screenEndpoint);
      }
    } else {
      selectFilter.clearTarget();
      selectFilter.addTarget(cutTextureFilter);
      if (mergeTextureFilter != null) {
        cutTextureFilter.clearTarget();
        cutTextureFilter.addTarget(mergeTextureFilter);
        mergeTextureFilter.clearTarget();
        mergeTextureFilter.addTarget(screenEndpoint);
      } else {
        cutTextureFilter.clearTarget();
        cutTextureFilter.addTarget(screenEndpoint);
      }
    }
    // The frame output hangs off the last stage before the screen, the same stage that
    // getTextOutID and setListener pick.
    if (yuvFileEndpoint != null) {
      if (mergeTextureFilter != null)
        mergeTextureFilter.addTarget(yuvFileEndpoint);
      else if (zoomTextureFilter.enabled)
        zoomTextureFilter.addTarget(yuvFileEndpoint);
      else
        cutTextureFilter.addTarget(yuvFileEndpoint);
    }
    isInit = true;
  }

  private void runAll(Queue<Runnable> queue) {
    // The queue's lock is held while tasks run, so a task that queues another on the same queue
    // has it run in this same drain, and other threads that add tasks wait until the drain ends.
    synchronized (queue) {
      while (!queue.isEmpty())
        queue.poll().run();
      return;
    }
  }

  public void addFilterToDestory(PlayerListener filter) {
    if (pipeline != null)
      pipeline.removeFilter(filter);
  }

  public void checkGlError(String op) {
    // Reads errors until GL_NO_ERROR and logs each one, since GL can hold several error flags at
    // once.
    do {
      int error = GLES20.glGetError();
      if (error == GLES20.GL_NO_ERROR)
        break;
      Logger.log("TextureRender", op + ": glError " + error);
    }
    while (true);
  }

  /**
   * Must run on a thread with a current GL context; the returned SurfaceTexture is also kept in
   * mSurfaceTexture.
   */
  public SurfaceTexture createTexture()
  {
    int[] textures = new int[1];
    GLES20.glGenTextures(1, textures, 0);
    mTextureID = textures[0];
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureID);
    checkGlError("glBindTexture mTextureID");
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    checkGlError("glTexParameter");
    mSurfaceTexture = new SurfaceTexture(mTextureID);
    return mSurfaceTexture;
  }

  public void drawFrame(int textureId, SurfaceTexture surfaceTexture) {
    // Queued setup, such as the chain linking from updateCamera, must run before the frame is
    // loaded and processed; otherwise the frame would go through the old or unlinked chain.
    runAll(mRunOnDraw);
    if (pipeline != null) {
      if (nv21PreviewInput != null)
        nv21PreviewInput.loadTexture(textureId, surfaceTexture);
      pipeline.process();
    }
    runAll(mRunOnDrawEnd);
  }

  public void drawOutputFrame()
  {
    // Does nothing until setListener has created the frame output.
    if (yuvFileEndpoint != null)
      yuvFileEndpoint.onDrawFrame();
  }

  public void drawScreenFrame() {
    // Drains the start queue but not the end queue, so runOnDrawEnd tasks wait for the next
    // drawFrame.
    runAll(mRunOnDraw);
    if (screenEndpoint != null)
      screenEndpoint.onDrawFrame();
  }

  public SurfaceTexture getSurfaceTexture()
  {
    return mSurfaceTexture;
  }

  public int getTextOutID()
  {
    // Returns the texture of the last stage before the screen: the merge filter if present, else
    // zoom if enabled, else cut.
    if (mergeTextureFilter != null)
      return mergeTextureFilter.getTextOutID();
    if (zoomTextureFilter.enabled) {
      return zoomTextureFilter.getTextOutID();
    }
    return cutTextureFilter.getTextOutID();
  }

  public int getTextureId()
  {
    return mTextureID;
  }

  public void release() {
    // Destroys the pipeline and then each filter and endpoint held here, nulling the fields so
    // that a second call skips them; queued tasks are dropped without running.
    mSurfaceTexture = null;
    if (pipeline != null) {
      pipeline.destroy();
      pipeline = null;
    }
    if (cutTextureFilter != null) {
      cutTextureFilter.destroy();
      cutTextureFilter = null;
    }
    if (zoomTextureFilter != null) {
      zoomTextureFilter.destroy();
      zoomTextureFilter = null;
    }
    if (mergeTextureFilter != null) {
      mergeTextureFilter.destroy();
      mergeTextureFilter = null;
    }
    if (screenEndpoint != null) {
      screenEndpoint.destroy();
      screenEndpoint = null;
    }
    if (yuvFileEndpoint != null) {
      yuvFileEndpoint.destroy();
      yuvFileEndpoint = null;
    }
    if (selectFilter != null) {
      selectFilter.destroy();
      selectFilter = null;
    }
    if (mUVByteBufer != null) {
      mUVByteBufer.clear();
      mUVByteBufer = null;
    }
    if (mYByteBuffer != null) {
      mYByteBuffer.clear();
      mYByteBuffer = null;
    }
    if (mRunOnDraw != null)
      mRunOnDraw.clear();
    if (mRunOnDrawEnd != null)
      mRunOnDrawEnd.clear();
  }

  public void runOnDraw(Runnable runnable)
  {
    synchronized (mRunOnDraw) {
      mRunOnDraw.add(runnable);
      return;
    }
  }

  public void runOnDrawEnd(Runnable runnable) {
    synchronized (mRunOnDrawEnd) {
      mRunOnDrawEnd.add(runnable);
      return;
    }
  }

  public void selectFilter(PlayerListener filter) {
    // Swaps the filter between the input and the cut filter right away, not through the draw
    // queue; the old filter is unhooked on both sides and removed from the pipeline.
    if (selectFilter != null) {
      selectFilter.clearTarget();
      nv21PreviewInput.removeTarget(selectFilter);
      pipeline.removeFilter(selectFilter);
    }
    selectFilter = filter;
    nv21PreviewInput.addTarget(selectFilter);
    selectFilter.addTarget(cutTextureFilter);
  }

  public void setCutRange(int lowerLimit, int upperLimit) {
    // The limits are only stored here; they reach cutTextureFilter and the preview height on the
    // next updateCamera run.
    mLowerLimit = lowerLimit;
    mUpperLimit = upperLimit;
  }

  public void setListener(final SoftFrameOutput.Listener lis) {
    // Runs on the render thread through the start queue. A null listener detaches the frame output
    // from whichever stage feeds it and drops it; a non-null listener creates the output once,
    // sized to the current preview, and later calls only swap the listener.
    runOnDraw(new Runnable()
    {
      @Override
      public void run() {
        if (lis == null) {
          if (yuvFileEndpoint == null) return;
          if (mergeTextureFilter != null)
            mergeTextureFilter.removeTarget(yuvFileEndpoint);
          else if (zoomTextureFilter.enabled)
            zoomTextureFilter.removeTarget(yuvFileEndpoint);
          else {
            cutTextureFilter.removeTarget(yuvFileEndpoint);
          }
          pipeline.removeFilter(yuvFileEndpoint);
          listener = null;
          yuvFileEndpoint = null;
          return;
        }
        listener = lis;
        if (yuvFileEndpoint == null) {
          yuvFileEndpoint = new SoftFrameOutput();
          yuvFileEndpoint.setRenderSize(previewWidth, previewHeight);
          if (mergeTextureFilter != null)
            mergeTextureFilter.addTarget(yuvFileEndpoint);
          else if (zoomTextureFilter.enabled)
            zoomTextureFilter.addTarget(yuvFileEndpoint);
          else
            cutTextureFilter.addTarget(yuvFileEndpoint);
        }
        if (yuvFileEndpoint != null)
          yuvFileEndpoint.listener = listener;
      }
    });
  }

  public void setPreviewScale(PointF pointF) {
    previewScale = pointF;
  }

  public void setPreviewZoom(float zoom) {
    // A zoom of exactly 1.0 leaves enabled as it was; mZoom only affects sizes on the next
    // updateCamera run.
    mZoom = zoom;
    if (zoom != 1.0F) {
      if (!zoomTextureFilter.enabled)
        isInit = false;
      zoomTextureFilter.enabled = true;
    }
  }

  public void surfaceCreated()
  {
    mSurfaceTexture = createTexture();
  }

  public void updateCamera(final int textureViewWidth, final int textureViewHeight, final boolean isFront, final int rotateValue) {
    synchronized (mRunOnDraw) {
      // Any pending start tasks, including a queued setListener change, are discarded before this
      // setup is queued.
      mRunOnDraw.clear();
    }

    runOnDraw(new Runnable() {
      @Override
      public void run() {
        // The chain is linked on the first run and again after zoom is first enabled. Later
        // changes to mergeTextureFilter are not re-linked by this call.
        initPipline();
        // A sideways rotation swaps the axes, so a 640x480 view at 90 gives an input of 480x640.
        if ((rotateValue == 90) || (rotateValue == 270)) {
          inputHeight = textureViewWidth;
          inputWidth = textureViewHeight;
        } else {
          inputWidth = textureViewWidth;
          inputHeight = textureViewHeight;
        }
        previewWidth = inputWidth;
        if ((mUpperLimit == 0) && (mLowerLimit == 0))
          previewHeight = inputHeight;
        else
          previewHeight = (mUpperLimit - mLowerLimit);
        if (cutTextureFilter != null) {
          if ((mUpperLimit == 0) && (mLowerLimit == 0)) {
            float x = previewScale.x;
            float y = previewScale.y;
            // Example: with scale 16:9 and input 480x640, 9/16=0.5625 <= 480/640=0.75, so the
            // height stays 640 and the width is 640*9/16=360, rounded down to a multiple of 16,
            // giving 352. The (int) casts drop any fraction in previewScale.
            if ((y / x) <= (float) inputWidth / inputHeight) {
              previewHeight = inputHeight;
              if (inputHeight * x != inputWidth * y)
                previewWidth = (previewHeight * (int)y / (int)x / 16 * 16);
              else
                previewWidth = inputWidth;
            } else {
              // Example: with input 480x1280, 0.5625 > 0.375, so the width stays 480 and the
              // height is 480*16/9=853, rounded down to 848.
              previewWidth = inputWidth;
              if (inputHeight * x != inputWidth * y)
                previewHeight = (previewWidth * (int)x / (int)y / 16 * 16);
              else
                previewHeight = inputHeight;
            }
          }
          else
          {
            // With a cut range, the preview size was already set above to the input width by upper
            // minus lower.
            cutTextureFilter.lowerLimit = mLowerLimit;
            cutTextureFilter.upperLimit = mUpperLimit;
          }
          cutTextureFilter.setRenderSize(previewWidth, previewHeight);
        }
        if (zoomTextureFilter.enabled)
        {
          // Zoom scales both sides, so 352x640 at 1.5 gives 528x960; each side is held at a
          // minimum of 160.
          previewWidth = (int)(1.0D * previewWidth * mZoom);
          previewHeight = (int)(1.0D * previewHeight * mZoom);
          if (previewWidth < 160)
            previewWidth = 160;
          if (previewHeight < 160)
            previewHeight = 160;
          zoomTextureFilter.setRenderSize(previewWidth, previewHeight);
        }
        if (mergeTextureFilter != null) {
          mergeTextureFilter.setSubVideoPos(0L, 0, 0, previewWidth, previewHeight, 0);
          mergeTextureFilter.setRenderSize(previewWidth, previewHeight);
        }
        screenEndpoint.setRenderSize(previewWidth, previewHeight);
        // The front camera inverts the rotation, so 90 becomes 270, and it uses flip mode 2
        // instead of 1.
        if (isFront) {
          nv21PreviewInput.changeCurRotation(360 - rotateValue);
          nv21PreviewInput.flipPosition(2);
        } else {
          nv21PreviewInput.changeCurRotation(rotateValue);
          nv21PreviewInput.flipPosition(1);
        }
        // The input is sized to the unrotated view size, while the downstream stages use the
        // rotated sizes computed above.
        nv21PreviewInput.setRenderSize(textureViewWidth, textureViewHeight);
      }
    });
  }
}
