/*
 * Gesture listener base that makes subclasses handle double taps and confirmed single taps, while
 * long presses fall through to the SimpleOnGestureListener default.
 */
package app.ui.input;

import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
	@Override
	public abstract boolean onDoubleTap(MotionEvent e);

	@Override
	public void onLongPress(MotionEvent e) {
		super.onLongPress(e);
	}

	@Override
	public abstract boolean onSingleTapConfirmed(MotionEvent e);
}
