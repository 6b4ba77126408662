/*
 * Holds direct references to the views of one layout: an ImageTextButtonView, three ImageViews, a
 * FrameLayout, a LinearLayout, a TextView and the binding of an included FeedItemBinding layout.
 * The class is abstract, so a subclass locates the views and passes them to the constructor. The
 * constructor hands the root view to ViewDataBinding, stores each view in a final field and makes
 * this binding the container of the included one.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView;

public abstract class ButtonCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageTextButtonView imageTextButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FeedItemBinding containedBinding;

  @NonNull
  public final TextView text;

  public ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTextButtonView imageTextButton, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, FrameLayout frameContainer, LinearLayout linearContainer,
      FeedItemBinding containedBinding, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTextButton = imageTextButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.containedBinding = containedBinding;
    // Reads the field rather than the parameter, so it has to stay after the assignment above.
    // setContainedBinding records this binding as the container of containedBinding, so rebind
    // requests from the included layout are routed through this binding.
    setContainedBinding(this.containedBinding);
    this.text = text;
  }
}
