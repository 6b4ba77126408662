/*
 * Binds a frame container and one text view. Both references are final and set only by the
 * constructor, after ViewDataBinding has received the root view and observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView textView;

  public FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textView = textView;
  }
}
