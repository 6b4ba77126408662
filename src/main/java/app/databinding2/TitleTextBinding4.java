/*
 * Gives typed access to a LinearLayout, two LargerSizeTextView fields and a TextView of one
 * layout, each set once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class TitleTextBinding4 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LargerSizeTextView actionText;

  /**
   * titleText and actionText share a type and are separated by subtitleText in the list. A
   * subclass must keep this order, or the two swap without a compile error.
   */
  public TitleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LargerSizeTextView titleText, TextView subtitleText,
      LargerSizeTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
