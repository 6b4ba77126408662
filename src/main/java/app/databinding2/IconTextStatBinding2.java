/*
 * Holds an avatar ImageView, a name TextView and a LargerSizeTextView count, each final and
 * assigned once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class IconTextStatBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LargerSizeTextView countText;

  /**
   * The base arguments go to ViewDataBinding before any field is stored, because Java requires the
   * super call to come first.
   */
  public IconTextStatBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, LargerSizeTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.countText = countText;
  }
}
