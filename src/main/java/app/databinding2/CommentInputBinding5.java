/*
 * Holds typed references to the views of a comment input row: a MentionEditText, three ImageView
 * icons and a DragChangeStatusTextView. A subclass passes them in once, after ViewDataBinding has
 * received the binding component, root view and observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;
import com.pelrotia.zhiqiu.widget.DragChangeStatusTextView;

public abstract class CommentInputBinding5 extends ViewDataBinding {
  @NonNull
  public final MentionEditText inputEdit;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final ImageView atIcon;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final DragChangeStatusTextView statusText;

  /**
   * The three ImageView arguments sit side by side, so a swapped pair compiles and binds the wrong
   * icon.
   */
  public CommentInputBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      MentionEditText inputEdit, ImageView emojiIcon, ImageView atIcon, ImageView sendIcon,
      DragChangeStatusTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.emojiIcon = emojiIcon;
    this.atIcon = atIcon;
    this.sendIcon = sendIcon;
    this.statusText = statusText;
  }
}
