/*
 * Holds final references to a mention text input, an emoji image, its container and a count label.
 * All are set once by a concrete subclass through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

public abstract class MentionInputBinding3 extends ViewDataBinding {
  @NonNull
  public final MentionEditText inputEdit;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final LargerSizeTextView countText;

  public MentionInputBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MentionEditText inputEdit, ImageView emojiImage, FrameLayout inputContainer,
      LargerSizeTextView countText) {
    // The superclass is set up first; the four views are then stored in the same order as the
    // parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.emojiImage = emojiImage;
    this.inputContainer = inputContainer;
    this.countText = countText;
  }
}
