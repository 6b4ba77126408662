/*
 * Exposes twelve views of one layout as public final fields: four LargerSizeTextView, two
 * ImageView, four NumInfoView, a FollowStatusButton and a FrameLayout. The constructor runs
 * ViewDataBinding's setup, then stores each view in declaration order. The class adds no behavior
 * beyond holding these references.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.NumInfoView;
import com.pelrotia.zhiqiu.widget.FollowStatusButton;

public abstract class UserCardBinding2 extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FollowStatusButton followButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final NumInfoView followingInfo;

  @NonNull
  public final NumInfoView fansInfo;

  @NonNull
  public final LargerSizeTextView likeText;

  @NonNull
  public final LargerSizeTextView commentText;

  @NonNull
  public final NumInfoView collectInfo;

  @NonNull
  public final NumInfoView shareInfo;

  /**
   * The four NumInfoView and four LargerSizeTextView parameters are interleaved, not grouped, so a
   * call must follow this exact sequence; swapping two of the same type still compiles.
   */
  public UserCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView nameText, ImageView avatarImage, FollowStatusButton followButton,
      FrameLayout frameLayout, ImageView coverImage, LargerSizeTextView titleText,
      NumInfoView followingInfo, NumInfoView fansInfo, LargerSizeTextView likeText,
      LargerSizeTextView commentText, NumInfoView collectInfo, NumInfoView shareInfo) {
    // Nothing checks the arguments; the @NonNull markers only declare that each field is expected
    // to hold a view.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.followButton = followButton;
    this.frameLayout = frameLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.followingInfo = followingInfo;
    this.fansInfo = fansInfo;
    this.likeText = likeText;
    this.commentText = commentText;
    this.collectInfo = collectInfo;
    this.shareInfo = shareInfo;
  }
}
