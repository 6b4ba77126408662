/*
 * Gives typed access to an icon, a RelativeLayout and a message text. Each is kept in a final
 * field once ViewDataBinding has the binding component, root and observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRelativeTextBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Stores the arguments as given, with no null checks.
   */
  public ImageRelativeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RelativeLayout rootLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
  }
}
