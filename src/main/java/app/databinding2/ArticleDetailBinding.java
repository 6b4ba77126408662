/*
 * Holds typed references to seventeen views of one inflated layout, so callers reach them as
 * fields rather than by looking them up. The constructor hands the binding component, root view
 * and observed-field count to ViewDataBinding. It then stores each view once in a public final
 * field; besides platform views, these include two LargerSizeTextView fields and one HtmlTextView.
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

public abstract class ArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LargerSizeTextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LargerSizeTextView summaryText;

  @NonNull
  public final HtmlTextView htmlText;

  @NonNull
  public final TextView footerText;

  /**
   * Views are matched to fields only by position. The three ImageViews, three LinearLayouts, two
   * Spaces and four TextViews share types within each group, so swapping two of the same type
   * still compiles but wires the wrong view.
   */
  public ArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView avatarImage, ImageView playImage, FrameLayout mediaContainer,
      LinearLayout infoLayout, LinearLayout actionLayout, LinearLayout footerLayout,
      ProgressBar progressBar, Space topSpace, Space bottomSpace, TextView titleText,
      TextView subtitleText, LargerSizeTextView contentText, TextView timeText,
      LargerSizeTextView summaryText, HtmlTextView htmlText, TextView footerText) {
    // Java requires the base call first, and it prepares the root and observed fields before any
    // view field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.playImage = playImage;
    this.mediaContainer = mediaContainer;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.summaryText = summaryText;
    this.htmlText = htmlText;
    this.footerText = footerText;
  }
}
