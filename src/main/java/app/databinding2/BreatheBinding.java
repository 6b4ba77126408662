/*
 * Keeps final references to the five views of a layout built around a BreatheView, with an icon, a
 * message text and two layouts. The binding component, root and observed-field count go to
 * ViewDataBinding first.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.widget.tag.BreatheView;

public abstract class BreatheBinding extends ViewDataBinding {
  @NonNull
  public final BreatheView breatheView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Each argument is stored as given, with no null check.
   */
  public BreatheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BreatheView breatheView, ImageView iconImage, LinearLayout container,
      RelativeLayout rootLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breatheView = breatheView;
    this.iconImage = iconImage;
    this.container = container;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
  }
}
