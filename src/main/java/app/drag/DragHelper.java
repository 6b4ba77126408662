/*
 * Static helpers keyed by a DragTransform.DragListener for locking movement, showing or hiding,
 * attaching to or detaching from a view, and bracketing a drag with start and end calls.
 */
package app.drag;

import android.view.View;

public final class DragHelper {



    /**
     * 设置控件是否可以移动操作
     */
    public static void setLocked(DragTransform.DragListener listener, boolean locked) {

    }

    /**
     * 控件系列显示或隐藏
     */
    public static void setVisible(DragTransform.DragListener listener, boolean visible) {

    }

    public static void attach(DragTransform.DragListener dragListener, View view) {

    }
    public static void detach(DragTransform.DragListener dragListener) {

    }

    public static void startDrag(DragTransform.DragListener dragListener) {

    }
    public static void endDrag(DragTransform.DragListener dragListener) {

    }

}
