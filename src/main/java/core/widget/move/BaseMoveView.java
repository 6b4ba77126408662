/*
 * Moves itself by following the finger in screen coordinates and reports the end of each gesture
 * and each hide to a single listener. A drag keeps the view's position from touch-down and adds
 * the finger's travel to it on every move.
 */
package core.widget.move;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A view the finger drags around its parent. The listener hears when a drag ends (the view moved)
 * and when the view is hidden (dismissed).
 */
public class BaseMoveView extends FrameLayout {

    public interface OnViewStatusListener {
        void onViewDismiss();

        void onViewMove();
    }

    public OnViewStatusListener statusListener;
    private float downX;
    private float downY;
    private float downViewX;
    private float downViewY;

    public BaseMoveView(Context context) {
        super(context);
    }

    public BaseMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewStatusListener(OnViewStatusListener listener) {
        this.statusListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because event-local ones shift as the view
                // itself moves under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                downViewX = getX();
                downViewY = getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: touch-down at raw x 100 with the view at x 20, then the finger at 130
                // puts the view at 20 + 130 - 100 = 50.
                setX(downViewX + event.getRawX() - downX);
                setY(downViewY + event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Fires after every gesture, including a tap that did not move the view.
                if (statusListener != null) {
                    statusListener.onViewMove();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        boolean wasShown = getVisibility() == VISIBLE;
        super.setVisibility(visibility);
        // Only a change from shown to hidden or gone fires the dismiss, so hiding a view that is
        // already hidden does not fire it again.
        if (wasShown && visibility != VISIBLE && statusListener != null) {
            statusListener.onViewDismiss();
        }
    }
}
