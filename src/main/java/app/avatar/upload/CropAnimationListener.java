/*
 * Listens for uCrop transform events on the avatar crop screen and acts only when loading
 * completes. At that point it fades the crop view to full opacity over 300 ms with an accelerating
 * curve. Rotate, scale and load-failure events do nothing.
 */
package app.avatar.upload;

import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity;
import com.yalantis.ucrop.view.TransformImageView;

import app.databinding2.CropBinding;

public class CropAnimationListener implements TransformImageView.TransformImageListener {

  public final CropAvatarActivity activity;

  public CropAnimationListener(CropAvatarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRotate(float v) {

  }

  @Override
  public void onLoadComplete() {
    // 显示动画 alpha
    CropBinding binding = (CropBinding) CropAvatarActivity.getBinding(activity);
    // ViewPropertyAnimator starts on its own on the next frame, so no start() call is needed.
    binding.cropView.animate()
        .alpha(1F)
        .setDuration(300L)
        .setInterpolator(new AccelerateInterpolator());
  }

  @Override
  public void onLoadFailure(@NonNull Exception ex) {
  }

  @Override
  public void onScale(float v) {
  }
}
