/*
 * Collects the views of a comment editing screen: an EditText, three ImageViews, a placeholder, a
 * counter and a TitleBar. It also nests the ImageTextPairBinding of an included layout as
 * inputBar, so that layout is updated along with this binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditCommentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText input;

    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final android.widget.ImageView emojiButton;

    @NonNull
    public final android.widget.ImageView sendButton;

    /**
     * Unlike the other fields this is itself a binding, not a view; the included layout's views
     * are reached through its own fields.
     */
    @NonNull
    public final app.databinding2.ImageTextPairBinding inputBar;

    @NonNull
    public final android.widget.TextView placeholder;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView counter;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

  public EditCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText input
      , android.widget.ImageView avatar
      , android.widget.ImageView emojiButton
      , android.widget.ImageView sendButton
      , app.databinding2.ImageTextPairBinding inputBar
      , android.widget.TextView placeholder
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView counter
      , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.avatar = avatar;
    this.emojiButton = emojiButton;
    this.sendButton = sendButton;
    this.inputBar = inputBar;
    // Must follow the assignment above, because before it the final field still reads null. Once
    // registered, an executePendingBindings call on inputBar is routed to this binding.
    setContainedBinding(this.inputBar);
    this.placeholder = placeholder;
    this.counter = counter;
    this.titleBar = titleBar;
  }

}
