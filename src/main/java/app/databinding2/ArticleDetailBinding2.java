/*
 * Holds direct references to the views of an article detail layout so callers reach each one by
 * field instead of looking it up by id. The class is abstract and only stores what its constructor
 * receives. The superclass gets the binding component, root view and observed-field count, and
 * then each of the nineteen views is kept in a final field. Nothing here sets text, images or
 * visibility; callers do that through the fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

public abstract class ArticleDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space spaceOne;

  @NonNull
  public final Space spaceTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LargerSizeTextView contentText;

  @NonNull
  public final LargerSizeTextView footerText;

  @NonNull
  public final HtmlTextView htmlContent;

  @NonNull
  public final TextView dateText;

  /**
   * The parameters follow field order, so swapping two views of the same type, such as imageOne
   * and imageTwo, still compiles but wires the wrong view. The NonNull marks hold only if the
   * caller passes non-null views, since each argument is stored as given.
   */
  public ArticleDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      LinearLayout firstContainer, LinearLayout secondContainer, LinearLayout thirdContainer,
      ProgressBar progressBar, Space spaceOne, Space spaceTwo, TextView labelOne,
      TextView labelTwo, TextView labelThree, LargerSizeTextView titleText, TextView captionText,
      LargerSizeTextView contentText, LargerSizeTextView footerText, HtmlTextView htmlContent,
      TextView dateText) {
    // ViewDataBinding must be constructed before any field is set; _localFieldCount sizes its
    // table of observed variables and _root is the layout's root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.progressBar = progressBar;
    this.spaceOne = spaceOne;
    this.spaceTwo = spaceTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.titleText = titleText;
    this.captionText = captionText;
    this.contentText = contentText;
    this.footerText = footerText;
    this.htmlContent = htmlContent;
    this.dateText = dateText;
  }
}
