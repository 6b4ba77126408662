/*
 * Exposes nineteen child views of a detail layout as final public fields: four icons, a frame,
 * three rows, a progress bar, two spacers, four plain labels, three LargerSizeTextView values and
 * an HTML text view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

/**
 * This class is abstract, so a subclass supplies the binding logic that the base class leaves
 * undefined; this level only holds view references.
 */
public abstract class DetailInfoBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LargerSizeTextView firstValue;

  @NonNull
  public final LargerSizeTextView secondValue;

  /**
   * Kept as HtmlTextView rather than a plain TextView, so callers reach its own API without
   * casting.
   */
  @NonNull
  public final HtmlTextView contentHtml;

  @NonNull
  public final LargerSizeTextView thirdValue;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  /**
   * Parameters arrive in a fixed order that matches the field list. Many of them share a type, so
   * swapping two same-typed arguments would still compile but bind the wrong views.
   */
  public DetailInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      FrameLayout mainFrame, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
      ProgressBar loadingBar, Space topSpace, Space bottomSpace, TextView firstLabel,
      TextView secondLabel, LargerSizeTextView firstValue, LargerSizeTextView secondValue,
      HtmlTextView contentHtml, LargerSizeTextView thirdValue, TextView thirdLabel,
      TextView fourthLabel) {
    // Base setup comes first, as Java requires before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.mainFrame = mainFrame;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.loadingBar = loadingBar;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.contentHtml = contentHtml;
    this.thirdValue = thirdValue;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }
}
