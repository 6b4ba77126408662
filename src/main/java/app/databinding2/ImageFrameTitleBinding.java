/*
 * Gives typed, final access to an image, a FrameLayout and a title bar from one layout. Subclasses
 * find the views and pass them to the constructor, which stores each one once after the base class
 * is set up.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class ImageFrameTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TitleBar titleBar;

  public ImageFrameTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout frame, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.frame = frame;
    this.titleBar = titleBar;
  }
}
