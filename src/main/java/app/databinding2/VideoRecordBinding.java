/*
 * Holds final references to a video recording screen's views: two frame containers, hint and
 * orientation texts, flash and switch images, a progress view and the record button. A concrete
 * subclass sets them all once through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.widget.record.MomentRecordProgressView;
import com.pelrotia.zhiqiu.widget.record.OrientationTextView;
import com.pelrotia.zhiqiu.widget.record.VideoAdvancedRecordButton;

public abstract class VideoRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout recordContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView flashImage;

  @NonNull
  public final OrientationTextView orientationText;

  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final MomentRecordProgressView progressView;

  @NonNull
  public final VideoAdvancedRecordButton recordButton;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * recordContainer and bottomContainer are both FrameLayout, and flashImage and switchImage are
   * both ImageView, so a swapped pair still compiles but points at the wrong view.
   */
  public VideoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout recordContainer, TextView hintText, ImageView flashImage,
      OrientationTextView orientationText, ImageView switchImage,
      MomentRecordProgressView progressView, VideoAdvancedRecordButton recordButton,
      FrameLayout bottomContainer) {
    // The superclass is initialised first; each view is then stored exactly as passed, with no
    // checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recordContainer = recordContainer;
    this.hintText = hintText;
    this.flashImage = flashImage;
    this.orientationText = orientationText;
    this.switchImage = switchImage;
    this.progressView = progressView;
    this.recordButton = recordButton;
    this.bottomContainer = bottomContainer;
  }
}
