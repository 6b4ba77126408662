/*
 * Mirrors crop image changes into the CropPanel: the angle label follows rotation and the crop
 * view fades in once the image loads; scale changes and load failures are ignored.
 */
package app.crop.editor;

import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.view.TransformImageView;

import java.util.Locale;

public class CropTransformListener implements TransformImageView.TransformImageListener {

    public final CropPanel panel;

    public CropTransformListener(final CropPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onScale(float v) {

    }

    @Override
    public void onRotate(float v) {
        // Example: 12.34 shows as "12.3°", with the decimal mark of the device locale.
        panel.holder.angleText.setText(String.format(Locale.getDefault(), "%.1f°", v));
    }

    @Override
    public void onLoadComplete() {
        panel.cropView.animate().alpha(1).setDuration(300)
                .setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public void onLoadFailure(@NonNull Exception e) {

    }
}
