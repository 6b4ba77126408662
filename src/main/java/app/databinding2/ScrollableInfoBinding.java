/*
 * Keeps typed references to an info layout with a cover image, a tag container, a
 * HorizontalScrollView, three LargerSizeTextView texts and three plain TextView labels. The
 * constructor hands the component, root and observed-field count to ViewDataBinding and stores all
 * nine views as given.
 */
package app.databinding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ScrollableInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LargerSizeTextView primaryText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LargerSizeTextView secondaryText;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final LargerSizeTextView tertiaryText;

  /**
   * Large texts and labels alternate in the parameter list, and two labels sit side by side, so
   * only their position tells firstLabel and secondLabel apart.
   */
  public ScrollableInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, LinearLayout tagContainer, HorizontalScrollView scrollView,
      LargerSizeTextView primaryText, TextView firstLabel, TextView secondLabel,
      LargerSizeTextView secondaryText, TextView thirdLabel, LargerSizeTextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.tagContainer = tagContainer;
    this.scrollView = scrollView;
    this.primaryText = primaryText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.secondaryText = secondaryText;
    this.thirdLabel = thirdLabel;
    this.tertiaryText = tertiaryText;
  }
}
