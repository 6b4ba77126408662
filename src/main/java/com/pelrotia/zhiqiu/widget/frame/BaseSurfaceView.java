/*
 * Base class for a SurfaceView drawn on its own looper thread. Subclasses supply default sizes,
 * drawFrame and afterDraw. surfaceCreated starts the thread and posts a DrawTask, which draws a
 * frame and posts itself again after mFrameDuration until surfaceDestroyed clears mRunning and
 * stops the thread. onMeasure enlarges the view by a scale factor chosen once, so it covers the
 * screen.
 */
package com.pelrotia.zhiqiu.widget.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.ui.util.ViewUtils;

public abstract class BaseSurfaceView  extends SurfaceView implements SurfaceHolder.Callback{

    public volatile boolean mRunning;
    public Canvas mCanvas;

    public HandlerThread mRenderThread;
    public RenderHandler mRenderHandler;

    /**
     * Delay in milliseconds between the end of one frame and the start of the next.
     */
    public int  mFrameDuration = 5;

    /**
     * Zero means not yet computed. onMeasure sets it once and reuses it afterwards.
     */
    public float scale = 0.0f;


    public BaseSurfaceView(Context context) {
        super(context);
        initSurface();
    }

    public BaseSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSurface();
    }

    public BaseSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSurface();
    }

    public void initSurface() {
        getHolder().addCallback(this);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // The translucent format and on-top Z order let frames draw over other content with
        // transparency.
        setZOrderOnTop(true);
    }

    public abstract int getDefaultWidth();

    public abstract int getDefaultHeight();

    public int getFrameDuration() {
        return mFrameDuration;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int standardWidth=getMeasuredWidth();
        int standardHeight=getMeasuredHeight();


        // AT_MOST (wrap_content) uses the subclass's default size, while EXACTLY and UNSPECIFIED
        // keep the size the superclass measured.
        if (widthSpecMode == MeasureSpec.AT_MOST) {
            standardWidth = getDefaultWidth();
        } else if (widthSpecMode == MeasureSpec.EXACTLY) {
            standardWidth = getMeasuredWidth();
        }else{
            standardWidth = getMeasuredWidth();
        }
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            standardHeight = getDefaultHeight();
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            standardHeight = getMeasuredHeight();
        }else{
            standardHeight = getMeasuredHeight();
        }
        // The scale is the larger of the two screen-to-view ratios, and at least 1. For a 500x300
        // view on a 1080x1920 screen the ratios are 2.16 and 6.4, so scale is 6.4 and the view
        // measures 3200x1920.
        if(scale==0.0f && standardWidth>0 && standardHeight>0){
            //卡片占据宽和高都填充满屏幕
            scale=Math.max(1.0f,Math.max(1.0f*ViewUtils.getScreenWidth()/standardWidth,1.0f*ViewUtils.getScreenHeight()/standardHeight));
        }
        // While scale is still zero, for example because a size was zero, the measured size is
        // 0x0.
        setMeasuredDimension((int) (standardWidth*scale), (int) (standardHeight*scale));

        getDefaultWidth();
        getDefaultHeight();
    }


    public void setFrameDuration(int duration) {
        mFrameDuration = duration;
    }


    /**
     * 绘制一帧
     */
    public abstract void drawFrame(Canvas canvas);

    /**
     * 渲染完成之后
     */
    public abstract void afterDraw();

    /**
     * Each surface gets a new render thread and handler. The first DrawTask starts the
     * self-posting frame loop.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mRunning = true;
        mRenderThread = new HandlerThread("SurfaceViewThread");
        mRenderThread.start();
        mRenderHandler = new RenderHandler(mRenderThread.getLooper());
        mRenderHandler.post(new DrawTask());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag first makes any pending DrawTask return without drawing. Quitting and
        // joining the thread waits for it to end before the surface goes away.
        mRunning = false;
        mRenderThread.quit();
        try {
            mRenderThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public class DrawTask implements Runnable {
        @Override
        public void run() {
            // Ends the loop once the surface has been destroyed.
            if (!mRunning) return;
            try {
                mCanvas = getHolder().lockCanvas();
                drawFrame(mCanvas);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Posting the canvas in the finally block releases it even when drawFrame
                    // throws. afterDraw runs after each attempt.
                    getHolder().unlockCanvasAndPost(mCanvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                afterDraw();
            }
            if (mRenderHandler == null) {
                mRenderHandler = new RenderHandler(mRenderThread.getLooper());
            }
            // Posting itself again makes the task repeat once per frame duration on the render
            // thread.
            mRenderHandler.postDelayed(this, mFrameDuration);
        }
    }

    /**
     * Only binds work to the render looper: messages go to Handler's default handling.
     */
    public class RenderHandler extends Handler {

        public RenderHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
