/*
 * Holds gesture state for moving, scaling and rotating a view: last raw touch position,
 * translation, scale starting at 1, rotation, and per-axis snap flags. DragListener receives the
 * change, drag, lock, visibility, cancel and click events. The two finger helpers measure the
 * angle and distance from pointer 0 to a second point, falling back to the view's left and top
 * when only one pointer is down.
 */
package app.drag;

import android.view.MotionEvent;
import android.view.View;

import com.growingio.android.sdk.instrumentation.Instrumented;

import app.ui.util.ViewUtils;

/**
 * 手势缩放、旋转及调整位置的计算
 */
public class DragTransform {

    /**
     * Five dp converted to pixels once, when the class loads.
     */
    public static final int SNAP_RANGE = ViewUtils.dp2px(5);
    public int mode;
    public View view;
    public DragTarget listener;
    public float lastRawX;
    public float lastRawY;
    public float transX;
    public float transY;
    public float scale = 1;
    public float rotation;
    public int touchState;
    public int screenWidth;
    public float startRotation;
    public float startDistance;
    public boolean xSnapped;
    public boolean ySnapped;
    public int screenHeight;
    public  interface DragListener {
        void onChildChanged(View view);
        void onDragStart();
        void onDragEnd();
        void onLockChanged(boolean locked);
        void onVisibilityChanged(boolean visible);
        void onDragCancel();
        @Instrumented
        void onClick(View view);

    }
    public float downY;
    public float downX;
    public DragListener dragListener;

    /**
     * Returns 0 before the view has been laid out.
     */
    public final float getHalfWidth() {
        return view.getWidth()/2f;
    }

    public final float getHalfHeight() {
        return view.getHeight()/2f;
    }

    public boolean moved;

    /**
     * 计算两个触点连线的角度（单点时以控件左上角为另一点）
     */
    public final float getFingerRotation(MotionEvent event) {

        float x = 0;
        float y = 0;
        if (event.getPointerCount() < 2) {
            //至少两个点处理一下
            x = view.getLeft();
            y = view.getTop();
        } else {
            x = event.getX(1);
            y = event.getY(1);
        }
        double radian = Math.atan2(event.getY(0) - y, event.getX(0) - x);
        return (float) Math.toDegrees(radian);
    }

    /**
     * Straight-line distance; for example, offsets of 3 and 4 give 5.
     */
    public final float getFingerDistance(MotionEvent event) {
        float x = 0;
        float y = 0;
        if (event.getPointerCount() < 2) {
            //至少两个点处理一下
            x = view.getLeft();
            y = view.getTop();
        } else {
            x = event.getX(1);
            y = event.getY(1);
        }
        float x1 = event.getX(0) - x;
        float y1 = event.getY(0) - y;
        return (float)Math.sqrt(x1*x1+y1*y1);
    }

}
