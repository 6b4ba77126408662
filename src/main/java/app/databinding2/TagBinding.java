/*
 * Abstract data-binding base exposing thirteen views of one layout as final fields. These include
 * image buttons, containers, a DragFlowLayout, a TagView, a CustomExpandableTextView, a
 * FollowStatusButton and several text views. A concrete subclass supplies the views once, and
 * callers then use the typed fields directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.common.ui.widget.CustomExpandableTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.FollowStatusButton;
import com.pelrotia.zhiqiu.widget.tag.TagView;

public abstract class TagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAvatar;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout llFooter;

  /**
   * Declared as the library's DragFlowLayout, so its own methods are available without casting.
   */
  @NonNull
  public final DragFlowLayout mDragFlowLayout;

  @NonNull
  public final TagView mTagView;

  @NonNull
  public final CustomExpandableTextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final LargerSizeTextView tvLikeName;

  /**
   * Declared as FollowStatusButton although named like a text view; callers get that class's type
   * from this field.
   */
  @NonNull
  public final FollowStatusButton tvLinkBtn;

  @NonNull
  public final TextView tvLinkNum;

  @NonNull
  public final TextView tvSignName;

  /**
   * Same-typed parameters (three ImageViews, two LinearLayouts, and the TextViews tvDate,
   * tvLinkNum and tvSignName) are matched only by position. Reordering them compiles and silently
   * binds each field to the wrong view.
   */
  public TagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAvatar, ImageView ivFollow, ImageView ivShare, LinearLayout layoutInfo,
      LinearLayout llFooter, DragFlowLayout mDragFlowLayout, TagView mTagView,
      CustomExpandableTextView tvComment, TextView tvDate, LargerSizeTextView tvLikeName,
      FollowStatusButton tvLinkBtn, TextView tvLinkNum, TextView tvSignName) {
    // The superclass has to be set up before any of the thirteen fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAvatar = btnAvatar;
    this.ivFollow = ivFollow;
    this.ivShare = ivShare;
    this.layoutInfo = layoutInfo;
    this.llFooter = llFooter;
    this.mDragFlowLayout = mDragFlowLayout;
    this.mTagView = mTagView;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvLikeName = tvLikeName;
    this.tvLinkBtn = tvLinkBtn;
    this.tvLinkNum = tvLinkNum;
    this.tvSignName = tvSignName;
  }
}
