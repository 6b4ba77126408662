/*
 * Holds final references to the views of a post editor: two mention inputs, photo add, delete and
 * cover images, a bordered photo view in a frame, a shadow layout, spacers, texts and dividers.
 * All sixteen are set once, in parameter order, by a concrete subclass's constructor call. No
 * bindings are registered and no state is kept.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;
import com.pelrotia.zhiqiu.widget.ImageLoad9PatchWithBorderRadius;

public abstract class PostEditBinding extends ViewDataBinding {
  @NonNull
  public final MentionEditText titleEdit;

  @NonNull
  public final MentionEditText contentEdit;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageLoad9PatchWithBorderRadius photoImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final Space legacySpaceView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LargerSizeTextView leftText;

  @NonNull
  public final LargerSizeTextView rightText;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final View bottomDividerView;

  /**
   * Several parameters share a type: two MentionEditText, three ImageView, two Space, two
   * TextView, two LargerSizeTextView and two View. A caller that swaps any pair still compiles but
   * wires the wrong view, so the argument order must match this list.
   */
  public PostEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MentionEditText titleEdit, MentionEditText contentEdit, ImageView addImage,
      ImageView deleteImage, ImageLoad9PatchWithBorderRadius photoImage, ImageView coverImage,
      FrameLayout photoContainer, ShadowLayout shadowLayout, Space spaceView,
      Space legacySpaceView, TextView titleText, TextView subtitleText,
      LargerSizeTextView leftText, LargerSizeTextView rightText, View topDividerView,
      View bottomDividerView) {
    // The superclass is initialised first, using the caller's local field count; the assignments
    // that follow do no work beyond storing.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleEdit = titleEdit;
    this.contentEdit = contentEdit;
    this.addImage = addImage;
    this.deleteImage = deleteImage;
    this.photoImage = photoImage;
    this.coverImage = coverImage;
    this.photoContainer = photoContainer;
    this.shadowLayout = shadowLayout;
    this.spaceView = spaceView;
    this.legacySpaceView = legacySpaceView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.topDividerView = topDividerView;
    this.bottomDividerView = bottomDividerView;
  }
}
