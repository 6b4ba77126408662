/*
 * Draws on its own surface from a background thread. The view registers itself as its holder's
 * callback. surfaceCreated starts a thread that locks the canvas every 100 ms, rotates it and
 * posts it, and surfaceDestroyed stops that thread and joins it. The running flag and the holder
 * are the state the two threads share, and the render loop holds the holder's monitor for each
 * frame.
 */
package com.pelrotia.zhiqiu.business.study_room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

///surfaceview是直接操作图像数据的，同时surfaceview是放在窗口的最底层，是双缓冲机制来保证界面的流畅性
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    //用于绘图的Canvas
    public Canvas canvas;
    //子线程标志位
    public volatile boolean running;
    //画笔
    public Paint paint;
    public SurfaceHolder holder;
    /**
     * A new thread is created on every surfaceCreated; the field is null until the first surface
     * exists.
     */
    public Thread renderThread;


    public MySurfaceView(Context context) {
        super(context);
        holder = getHolder();
        //为surfaceView添加回调
        holder.addCallback(this);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        //设置可获焦
        setFocusable(true);
    }

    //按下
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    //松开
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A key release runs the same shutdown as surface destruction, so after the first key-up
        // the render loop ends and this view stops receiving holder callbacks.
        surfaceDestroyed(holder);
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 子线程绘制
     * 方便控制绘制节奏控制
     */
    @Override
    public void run() {
        while (running) {
            try {
                synchronized (holder) {
                    //利用Thread.sleep()方式使得线程睡眠，来控制帧数
                    Thread.sleep(100);
                    //锁定画布，一般在锁定后就可以通过其返回的画布对象Canvas，在其上面画图等一些操作了。
                    canvas = holder.lockCanvas();
                    // lockCanvas returns null when the surface can't be locked, and that frame is
                    // then skipped.
                    if (canvas != null) {
                        canvas.rotate(90);
                        //对画布内容进行的修改把图形显示到屏幕上
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt is printed, and the loop carries on while running is still true.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        //绘图(start)
        renderThread = new Thread(this);
        //线程标志位
        running = true;
        //开启绘图线程
        renderThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        //子线程标志位停止
        running = false;
        //移除回调
        this.holder.removeCallback(this);
        // join waits until the loop sees running as false, which can take up to one 100 ms sleep
        // plus the current frame. An interrupt during the wait is restored on the calling thread.
        if (renderThread != null) {
            try {
                renderThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Returns true for every touch event, so all touches are consumed here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //接受屏幕的触屏事件
        return true;
    }

}
