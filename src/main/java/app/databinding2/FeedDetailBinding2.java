/*
 * Holds the views of a feed detail screen: two RecyclerViews, layout containers, three action
 * icons, three LargerSizeTextView counters and a time label. Each reference is final and is set
 * once by the constructor after ViewDataBinding has taken the binding component, root and
 * observed-field count. No behavior lives here; callers read the fields directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class FeedDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final LargerSizeTextView likeCount;

  @NonNull
  public final LargerSizeTextView commentCount;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LargerSizeTextView shareCount;

  /**
   * Thirteen view arguments follow the three base ones, and several share a type (RecyclerView,
   * LinearLayout, ImageView, LargerSizeTextView). A swapped pair therefore compiles and binds the
   * wrong view, so the order must stay in step with every caller.
   */
  public FeedDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, LinearLayout topLayout, FrameLayout coverLayout, ImageView likeIcon,
      ImageView commentIcon, ImageView shareIcon, LinearLayout actionLayout,
      LinearLayout footerLayout, RecyclerView replyList, LargerSizeTextView likeCount,
      LargerSizeTextView commentCount, TextView timeText, LargerSizeTextView shareCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.topLayout = topLayout;
    this.coverLayout = coverLayout;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.shareIcon = shareIcon;
    this.actionLayout = actionLayout;
    this.footerLayout = footerLayout;
    this.replyList = replyList;
    this.likeCount = likeCount;
    this.commentCount = commentCount;
    this.timeText = timeText;
    this.shareCount = shareCount;
  }
}
