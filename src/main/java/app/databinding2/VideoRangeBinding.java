/*
 * Exposes a VideoRangeBar and a plain View from one layout through public final fields, both
 * stored once after ViewDataBinding's constructor has set up the root and field count.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.widget.videorangebar.VideoRangeBar;

public abstract class VideoRangeBinding extends ViewDataBinding {
  @NonNull
  public final VideoRangeBar rangeBar;

  @NonNull
  public final View indicatorView;

  public VideoRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoRangeBar rangeBar, View indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rangeBar = rangeBar;
    this.indicatorView = indicatorView;
  }
}
