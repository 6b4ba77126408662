/*
 * Binds an image, a linear info layout, name and time text views, and seven larger-size text views
 * for the follow, fans, like, collect, post and visit counts and a score. All eleven references
 * are final and set once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class StatsGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LargerSizeTextView followCountText;

  @NonNull
  public final LargerSizeTextView fansCountText;

  @NonNull
  public final LargerSizeTextView likeCountText;

  @NonNull
  public final LargerSizeTextView collectCountText;

  @NonNull
  public final LargerSizeTextView postCountText;

  @NonNull
  public final LargerSizeTextView visitCountText;

  @NonNull
  public final LargerSizeTextView scoreText;

  /**
   * The super call runs first, as Java requires, passing the root view and observed-field count up
   * before any view is stored. The seven LargerSizeTextView arguments share one type, so the
   * compiler cannot catch a misordered call. Each argument is stored into the field at the same
   * position, starting with the follow count and ending with the score.
   */
  public StatsGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout infoLayout, TextView nameText, TextView timeText,
      LargerSizeTextView followCountText, LargerSizeTextView fansCountText,
      LargerSizeTextView likeCountText, LargerSizeTextView collectCountText,
      LargerSizeTextView postCountText, LargerSizeTextView visitCountText,
      LargerSizeTextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.followCountText = followCountText;
    this.fansCountText = fansCountText;
    this.likeCountText = likeCountText;
    this.collectCountText = collectCountText;
    this.postCountText = postCountText;
    this.visitCountText = visitCountText;
    this.scoreText = scoreText;
  }
}
