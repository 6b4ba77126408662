/*
 * Computes the mask via measureMask from the layout's maskRect and hands the result to applyMask,
 * running at a point where layout has already happened.
 */
package crop.mask;

import android.view.ViewTreeObserver;

import com.pelrotia.zhiqiu.business.crop.widget.mask.MaskableFrameLayout;

// One-shot listener: detaches itself after the first layout pass and then applies the mask.
public class MaskLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    public final MaskableFrameLayout maskLayout;
    public final ViewTreeObserver observer;

    public MaskLayoutListener(MaskableFrameLayout maskableFrameLayout, ViewTreeObserver observer){
        maskLayout = maskableFrameLayout;
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver theObserver = observer;
        // A stored observer can die, and removing a listener from a dead one throws
        // IllegalStateException, so the view's current observer is used instead.
        if (!theObserver.isAlive()) {
            theObserver = maskLayout.getViewTreeObserver();
        }
        if (theObserver != null) {
            theObserver.removeOnGlobalLayoutListener(this);
        } else {
            // Without an observer the listener stays attached, but the mask is still applied
            // below.
            MaskableFrameLayout.logWarning(maskLayout, "GlobalLayoutListener not removed as ViewTreeObserver is not valid");
        }

        maskLayout.applyMask(maskLayout.measureMask(maskLayout.maskRect));
    }
}
