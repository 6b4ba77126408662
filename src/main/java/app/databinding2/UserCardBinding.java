/*
 * Holds the twelve views of a user card: avatar, info row, a DragFlowLayout of tags, name,
 * subtitle, bio, level, a FollowStatusButton, status, location, and follower and following counts.
 * Each is a final field set once by the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserCardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final android.widget.LinearLayout infoRow;

    @NonNull
    public final com.heaven7.android.dragflowlayout.DragFlowLayout tagFlow;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView nameText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView bioText;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView levelText;

    /**
     * Typed as FollowStatusButton rather than a plain button, so its own methods are reachable
     * without a cast.
     */
    @NonNull
    public final com.pelrotia.zhiqiu.widget.FollowStatusButton followButton;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView locationText;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView followerCount;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView followingCount;

  /**
   * Four TextView parameters (subtitleText, bioText, statusText, locationText) and four
   * LargerSizeTextView ones (nameText, levelText, followerCount, followingCount) are matched by
   * position only. Swapping followerCount and followingCount, for example, compiles and leaves
   * each count field pointing at the other's view.
   */
  public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView avatar
      , android.widget.LinearLayout infoRow
      , com.heaven7.android.dragflowlayout.DragFlowLayout tagFlow
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView nameText
      , android.widget.TextView subtitleText
      , android.widget.TextView bioText
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView levelText
      , com.pelrotia.zhiqiu.widget.FollowStatusButton followButton
      , android.widget.TextView statusText
      , android.widget.TextView locationText
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView followerCount
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView followingCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.infoRow = infoRow;
    this.tagFlow = tagFlow;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.bioText = bioText;
    this.levelText = levelText;
    this.followButton = followButton;
    this.statusText = statusText;
    this.locationText = locationText;
    this.followerCount = followerCount;
    this.followingCount = followingCount;
  }

}
