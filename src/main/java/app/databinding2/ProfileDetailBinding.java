/*
 * Groups the sixteen views of a profile-style layout: three ImageTextButtonViews, a GridLayout,
 * three ImageViews, a Space, a LinearLayout, a CustomExpandableTextView, three
 * LargerSizeTextViews, two TextViews and a plain View. A subclass supplies the views. The
 * constructor stores each in a final field so callers can update them directly after inflation.
 */
package app.databinding2;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.CustomExpandableTextView;
import com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ProfileDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageTextButtonView firstButton;

  @NonNull
  public final ImageTextButtonView secondButton;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageTextButtonView thirdButton;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final Space spacer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final CustomExpandableTextView expandableText;

  @NonNull
  public final LargerSizeTextView firstLargerText;

  @NonNull
  public final LargerSizeTextView secondLargerText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LargerSizeTextView thirdLargerText;

  /**
   * Held only as View, so only base View methods apply to it.
   */
  @NonNull
  public final View divider;

  /**
   * The order is irregular: thirdButton sits between the images, fourthImage follows it, and
   * thirdLargerText comes after the two TextViews. Since many parameters share a type, a wrong
   * order compiles but binds fields to the wrong views. For example, passing the views for
   * secondImage and fourthImage swapped leaves each field pointing at the other's view.
   */
  public ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTextButtonView firstButton, ImageTextButtonView secondButton, GridLayout gridLayout,
      ImageView firstImage, ImageView secondImage, ImageTextButtonView thirdButton,
      ImageView fourthImage, Space spacer, LinearLayout linearContainer,
      CustomExpandableTextView expandableText, LargerSizeTextView firstLargerText,
      LargerSizeTextView secondLargerText, TextView firstText, TextView secondText,
      LargerSizeTextView thirdLargerText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.gridLayout = gridLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdButton = thirdButton;
    this.fourthImage = fourthImage;
    this.spacer = spacer;
    this.linearContainer = linearContainer;
    this.expandableText = expandableText;
    this.firstLargerText = firstLargerText;
    this.secondLargerText = secondLargerText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdLargerText = thirdLargerText;
    this.divider = divider;
  }
}
