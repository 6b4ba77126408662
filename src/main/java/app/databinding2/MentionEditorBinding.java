/*
 * Exposes the views of a text editing screen built around a MentionEditText, along with a
 * LinearLayout toolbar, a hint TextView, a title label and a TitleBar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MentionEditorBinding extends ViewDataBinding {

    /**
     * Typed as MentionEditText rather than EditText, so callers reach its own methods without a
     * cast.
     */
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText editor;

    @NonNull
    public final android.widget.LinearLayout toolbar;

    @NonNull
    public final android.widget.TextView hintText;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

  /**
   * _bindingComponent and _root are forwarded untouched to ViewDataBinding. The five views arrive
   * in the same order the fields are declared.
   */
  public MentionEditorBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText editor
      , android.widget.LinearLayout toolbar
      , android.widget.TextView hintText
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText
      , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editor = editor;
    this.toolbar = toolbar;
    this.hintText = hintText;
    this.titleText = titleText;
    this.titleBar = titleBar;
  }

}
