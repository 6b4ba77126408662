/*
 * Keeps references to the views of a layout with three ImageViews, two LinearLayouts, a
 * ProgressBar, two Spaces, three TextViews, a LargerSizeTextView and an HtmlTextView. A subclass
 * locates them, and the constructor stores them in final fields for the binding's lifetime.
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

public abstract class HtmlDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space firstSpacer;

  @NonNull
  public final Space secondSpacer;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LargerSizeTextView largerText;

  @NonNull
  public final HtmlTextView htmlText;

  @NonNull
  public final TextView thirdText;

  /**
   * The arguments contain several runs of the same type: three ImageViews, two LinearLayouts, two
   * Spaces and two TextViews. thirdText comes last, after htmlText, not next to the other
   * TextViews. Any mix-up within a run still compiles but points a field at the wrong view.
   */
  public HtmlDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      LinearLayout firstContainer, LinearLayout secondContainer, ProgressBar progressBar,
      Space firstSpacer, Space secondSpacer, TextView firstText, TextView secondText,
      LargerSizeTextView largerText, HtmlTextView htmlText, TextView thirdText) {
    // The observable field count goes straight to ViewDataBinding, which uses it to size its table
    // of field listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.progressBar = progressBar;
    this.firstSpacer = firstSpacer;
    this.secondSpacer = secondSpacer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.largerText = largerText;
    this.htmlText = htmlText;
    this.thirdText = thirdText;
  }
}
