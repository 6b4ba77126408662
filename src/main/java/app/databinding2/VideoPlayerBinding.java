/*
 * Abstract data-binding base holding an ImageView, a CustomVideoPlayer and a ProgressBar from one
 * layout as final fields, supplied once by a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.widget.CustomVideoPlayer;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomVideoPlayer videoPlayer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Each parameter has a distinct type, so a reordered call fails to compile instead of miswiring
   * a field.
   */
  public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CustomVideoPlayer videoPlayer, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.videoPlayer = videoPlayer;
    this.progressBar = progressBar;
  }
}
