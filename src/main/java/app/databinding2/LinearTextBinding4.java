/*
 * Abstract data-binding base keeping a LinearLayout, two LargerSizeTextViews and a TextView from
 * one layout as final fields, supplied once by a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LinearTextBinding4 extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LargerSizeTextView ivTitle;

  @NonNull
  public final LargerSizeTextView ivSubTitle;

  @NonNull
  public final TextView btnAction;

  /**
   * ivTitle and ivSubTitle share a type, so only their argument order keeps them apart; btnAction
   * is a plain TextView.
   */
  public LinearTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, LargerSizeTextView ivTitle, LargerSizeTextView ivSubTitle,
      TextView btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.ivTitle = ivTitle;
    this.ivSubTitle = ivSubTitle;
    this.btnAction = btnAction;
  }
}
