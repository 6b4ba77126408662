/*
 * Abstract data-binding base holding four ImageViews, two TextViews and a LargerSizeTextView from
 * one layout as final fields. A concrete subclass supplies the views and the constructor keeps
 * them unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class FourImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView tvL;

  @NonNull
  public final TextView tvR;

  @NonNull
  public final LargerSizeTextView tvTitle;

  /**
   * imageView1 to imageView4 all share a type, as do tvL and tvR, so these fields are matched to
   * views only by argument position; for example, passing the second image first would put it in
   * imageView1.
   */
  public FourImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      TextView tvL, TextView tvR, LargerSizeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.tvL = tvL;
    this.tvR = tvR;
    this.tvTitle = tvTitle;
  }
}
