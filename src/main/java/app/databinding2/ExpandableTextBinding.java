/*
 * Binds an image, a larger-size title and two ExpandableTextView widgets from the expandable text
 * view library, all held as final references set in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ExpandableTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final ExpandableTextView expandedText;

  @NonNull
  public final LargerSizeTextView titleText;

  /**
   * The two expandable text views arrive as same-typed parameters, so their order in the call
   * alone decides which becomes contentText and which becomes expandedText.
   */
  public ExpandableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ExpandableTextView contentText, ExpandableTextView expandedText,
      LargerSizeTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentText = contentText;
    this.expandedText = expandedText;
    this.titleText = titleText;
  }
}
