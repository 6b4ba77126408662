/*
 * Holds sixteen child views of a detail layout as final fields: three icons, a header, two rows, a
 * progress bar, two spacers, an SVGAImageView, two label-and-value text pairs, an HTML text view
 * and a divider.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

public abstract class SvgaDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final Space bottomSpace;

  /**
   * Kept as its library type, so that view's own API needs no cast.
   */
  @NonNull
  public final SVGAImageView animationView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LargerSizeTextView firstValue;

  @NonNull
  public final HtmlTextView contentHtml;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LargerSizeTextView secondValue;

  /**
   * Plain View type, so only base View methods are available through it.
   */
  @NonNull
  public final View divider;

  /**
   * Arguments follow the field order exactly. The three icons, two rows, two spacers and the
   * label-value pairs share types, so misordering them still compiles but binds the wrong views.
   */
  public SvgaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, RelativeLayout headerLayout,
      LinearLayout firstRow, LinearLayout secondRow, ProgressBar loadingBar, Space topSpace,
      Space bottomSpace, SVGAImageView animationView, TextView firstLabel,
      LargerSizeTextView firstValue, HtmlTextView contentHtml, TextView secondLabel,
      LargerSizeTextView secondValue, View divider) {
    // Base class setup comes before every assignment, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.headerLayout = headerLayout;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.loadingBar = loadingBar;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
    this.animationView = animationView;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.contentHtml = contentHtml;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.divider = divider;
  }
}
