/*
 * Abstract base holding the views of a mention input: a MentionEditText, left and right icons, a
 * FrameLayout container and a count label.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

public abstract class MentionInputBinding4 extends ViewDataBinding {
  @NonNull
  public final MentionEditText mentionInput;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LargerSizeTextView countText;

  /**
   * Forwards the binding component, root view and local field count to ViewDataBinding, then
   * stores the five views as given; a subclass supplies them in this parameter order after mapping
   * its layout.
   */
  public MentionInputBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      MentionEditText mentionInput, ImageView leftIcon, ImageView rightIcon,
      FrameLayout container, LargerSizeTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mentionInput = mentionInput;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.countText = countText;
  }
}
