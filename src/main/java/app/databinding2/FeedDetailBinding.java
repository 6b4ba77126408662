/*
 * Stores typed references to the views of a feed detail layout: a picture pager with a circle
 * indicator, four image views, a video frame, a drag flow of tags, an expandable description,
 * several text views and three action buttons. The header comes from an included layout whose
 * binding is kept and registered as contained right after it is assigned. All fields are final and
 * are filled once by the constructor from views that a concrete subclass supplies.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.common.ui.widget.CustomExpandableTextView;
import com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.circleindicator.CircleIndicator;
import com.pelrotia.zhiqiu.widget.FeedPictureViewPager;

public abstract class FeedDetailBinding extends ViewDataBinding {
  /**
   * This is the binding of an included header layout, not a plain view; the header's own views are
   * reached through it.
   */
  @NonNull
  public final AnimatedItemBinding headerBinding;

  @NonNull
  public final CircleIndicator pageIndicator;

  @NonNull
  public final ImageTextButtonView firstActionButton;

  @NonNull
  public final ImageTextButtonView secondActionButton;

  @NonNull
  public final ImageTextButtonView thirdActionButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final Space spacer;

  @NonNull
  public final FrameLayout pictureFrame;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final DragFlowLayout tagsFlow;

  @NonNull
  public final CustomExpandableTextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LargerSizeTextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LargerSizeTextView countText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final FeedPictureViewPager picturePager;

  /**
   * Arguments are matched by position, and several share a type (four ImageViews, three
   * ImageTextButtonViews, two LargerSizeTextViews, two divider Views), so a reordered call still
   * compiles but binds the wrong views.
   */
  public FeedDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatedItemBinding headerBinding, CircleIndicator pageIndicator,
      ImageTextButtonView firstActionButton, ImageTextButtonView secondActionButton,
      ImageTextButtonView thirdActionButton, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, ImageView fourthImage, Space spacer, FrameLayout pictureFrame,
      LinearLayout infoLayout, LinearLayout actionLayout, FrameLayout videoFrame,
      DragFlowLayout tagsFlow, CustomExpandableTextView descText, TextView nameText,
      LargerSizeTextView timeText, TextView titleText, LargerSizeTextView countText,
      View firstDivider, View secondDivider, FeedPictureViewPager picturePager) {
    // Java requires this call first; it hands the root view and the local field count to the base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    // Registering the header binding immediately after storing it sends its rebind requests
    // through this parent rather than letting it schedule them independently.
    setContainedBinding(this.headerBinding);
    this.pageIndicator = pageIndicator;
    this.firstActionButton = firstActionButton;
    this.secondActionButton = secondActionButton;
    this.thirdActionButton = thirdActionButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.spacer = spacer;
    this.pictureFrame = pictureFrame;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.videoFrame = videoFrame;
    this.tagsFlow = tagsFlow;
    this.descText = descText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.countText = countText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.picturePager = picturePager;
  }
}
