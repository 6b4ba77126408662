/*
 * Turns rotation-wheel drags into rotation of CropPanel's crop image, stopping animations when a
 * drag starts and re-fitting the image to the crop bounds when it ends.
 */
package app.crop.editor;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public class RotateWheelListener implements HorizontalProgressWheelView.ScrollingListener {

    public final CropPanel panel;

    public RotateWheelListener(final CropPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onScrollEnd() {
        panel.cropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public void onScroll(float delta, float distance) {
        // The wheel's delta is divided by 42, so a delta of 84 rotates by 2 degrees.
        panel.cropImageView.postRotate(delta / 42);
    }

    @Override
    public void onScrollStart() {
        panel.cropImageView.cancelAllAnimations();
    }
}
