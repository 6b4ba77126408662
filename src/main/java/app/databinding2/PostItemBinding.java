/*
 * Holds five views of one layout in public final fields set once by the constructor after
 * ViewDataBinding's own setup: an ImageView, a LinearLayout, a FrameLayout, a TextView and a
 * LargerSizeTextView.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class PostItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LargerSizeTextView contentText;

  /**
   * Arguments map one for one to the fields in declaration order; the base constructor runs first,
   * so ViewDataBinding is set up before any view field is filled.
   */
  public PostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout infoLayout, FrameLayout frameLayout, TextView nameText,
      LargerSizeTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.frameLayout = frameLayout;
    this.nameText = nameText;
    this.contentText = contentText;
  }
}
