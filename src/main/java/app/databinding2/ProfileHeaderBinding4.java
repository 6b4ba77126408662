/*
 * Exposes eleven views of one layout through public final fields: three ImageViews, a
 * RelativeLayout, three LinearLayouts, two TextViews, a LargerSizeTextView and a TitleBar. The
 * constructor hands the root and observed-field count to ViewDataBinding, then stores each view
 * exactly as passed.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class ProfileHeaderBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LargerSizeTextView descriptionText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The three ImageViews and the three LinearLayouts are not grouped by type in the parameter
   * list. A subclass must follow this exact order, since same-typed arguments swap silently.
   */
  public ProfileHeaderBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, ImageView backImage, RelativeLayout headerLayout, ImageView moreImage,
      LinearLayout infoLayout, LinearLayout actionLayout, LinearLayout bottomLayout,
      TextView nameText, TextView subtitleText, LargerSizeTextView descriptionText,
      TitleBar titleBar) {
    // Nothing below checks for null despite the @NonNull markers, so a missing view would surface
    // only when a caller uses the field.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.headerLayout = headerLayout;
    this.moreImage = moreImage;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.bottomLayout = bottomLayout;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.titleBar = titleBar;
  }
}
