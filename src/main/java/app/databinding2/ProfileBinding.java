/*
 * Abstract data-binding base holding fourteen views of one layout as final fields: images, a
 * FrameLayout, containers, a ProgressBar, two Spaces and several text views. A concrete subclass
 * locates them and passes them to the constructor, which assigns each field in declaration order.
 * Callers then read the views directly without looking them up again.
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

public abstract class ProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView iconMask;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final LargerSizeTextView tvName;

  /**
   * Declared as HtmlTextView rather than TextView, so callers can use that class's own methods
   * without a cast.
   */
  @NonNull
  public final HtmlTextView tvGrowthCareMessage;

  @NonNull
  public final TextView tvLevelName;

  /**
   * Same-typed groups (four ImageViews, two LinearLayouts, two Spaces, the TextViews tvDate and
   * tvLevelName) are matched to fields only by position. For example, passing spaceBottom's view
   * first would bind it to spaceTop, and the compiler would not catch it.
   */
  public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView iconMask, ImageView cover, ImageView ivLevel, FrameLayout fl,
      LinearLayout llContent, LinearLayout llFooter, ProgressBar progressBar, Space spaceTop,
      Space spaceBottom, TextView tvDate, LargerSizeTextView tvName,
      HtmlTextView tvGrowthCareMessage, TextView tvLevelName) {
    // The superclass gets the component, root and observed-field count before any of the fourteen
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.iconMask = iconMask;
    this.cover = cover;
    this.ivLevel = ivLevel;
    this.fl = fl;
    this.llContent = llContent;
    this.llFooter = llFooter;
    this.progressBar = progressBar;
    this.spaceTop = spaceTop;
    this.spaceBottom = spaceBottom;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvGrowthCareMessage = tvGrowthCareMessage;
    this.tvLevelName = tvLevelName;
  }
}
