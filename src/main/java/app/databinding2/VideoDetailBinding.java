/*
 * Gives typed access to a video detail layout with a FeedDetailVideoPlayer, a RelativeLayout, a
 * FrameLayout, cover and avatar images, a play button image, a title and a description. The
 * constructor only sets up ViewDataBinding with the component, root and observed-field count and
 * then stores the eight views. Starting playback or changing the cover is done by callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.FeedDetailVideoPlayer;

public abstract class VideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FeedDetailVideoPlayer videoPlayer;

  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final LargerSizeTextView descriptionText;

  @NonNull
  public final ImageView playButton;

  /**
   * coverImage, avatarImage and playButton all take ImageView, so their position alone decides
   * which field each one fills.
   */
  public VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView avatarImage, FeedDetailVideoPlayer videoPlayer,
      RelativeLayout playerContainer, FrameLayout frameContainer, LargerSizeTextView titleText,
      LargerSizeTextView descriptionText, ImageView playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.videoPlayer = videoPlayer;
    this.playerContainer = playerContainer;
    this.frameContainer = frameContainer;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.playButton = playButton;
  }
}
