/*
 * Holds final references to the six views of an item layout (an avatar, a spacer, two panels, an
 * SVGA animation view and a name label) so callers can reach them without searching the view tree.
 * Subclasses find the views and pass them into the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class AnimatedItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Space spacer;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final SVGAImageView animation;

  @NonNull
  public final LargerSizeTextView nameText;

  public AnimatedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, Space spacer, LinearLayout leftPanel, LinearLayout rightPanel,
      SVGAImageView animation, LargerSizeTextView nameText) {
    // The base class must be set up first, as Java requires. The view fields are then set once and
    // never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.spacer = spacer;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.animation = animation;
    this.nameText = nameText;
  }
}
