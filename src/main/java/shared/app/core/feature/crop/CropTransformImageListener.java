/*
 * Fades the avatar crop screen's crop view in once the crop library reports its image loaded,
 * reaching the view through the screen's binding.
 */
package shared.app.core.feature.crop;

import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.business.crop.CropAvatarActivity;
import com.yalantis.ucrop.view.TransformImageView;

/**
 * Fades the crop view of the avatar crop screen in once its image has loaded.
 */
public class CropTransformImageListener implements TransformImageView.TransformImageListener {

    public final CropAvatarActivity activity;

    public CropTransformImageListener(CropAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete() {
        // The fade starts from the view's current alpha, so it shows only if the screen set the
        // alpha below 1 beforehand; the animator runs without an explicit start call.
        activity.binding.cropView.animate()
                .alpha(1F)
                .setDuration(300L)
                .setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public void onLoadFailure(@NonNull Exception e) {
    }

    @Override
    public void onRotate(float currentAngle) {
    }

    @Override
    public void onScale(float currentScale) {
    }
}
