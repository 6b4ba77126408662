/*
 * Holds the views of a layout that includes another layout. Besides two FrameLayouts, an
 * InterestLevelOneButton, a DragFlowLayout, a LinearLayout, a TitleBar and a plain View, it keeps
 * a nested MentionInputBinding for the included part. The constructor stores each reference after
 * ViewDataBinding's setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.business.throw_paper_ball.widget.InterestLevelOneButton;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class InterestButtonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final InterestLevelOneButton interestButton;

  @NonNull
  public final DragFlowLayout tagContainer;

  /**
   * A binding object rather than a view; its views are reached through its own fields.
   */
  @NonNull
  public final MentionInputBinding contentBinding;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View divider;

  public InterestButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, InterestLevelOneButton interestButton, DragFlowLayout tagContainer,
      MentionInputBinding contentBinding, FrameLayout frameContainer, LinearLayout bottomLayout,
      TitleBar titleBar, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.interestButton = interestButton;
    this.tagContainer = tagContainer;
    this.contentBinding = contentBinding;
    // Registers contentBinding as contained in this binding, so the data binding runtime treats
    // the included layout as part of this one. It must follow the assignment above, because it
    // passes the field just set.
    setContainedBinding(this.contentBinding);
    this.frameContainer = frameContainer;
    this.bottomLayout = bottomLayout;
    this.titleBar = titleBar;
    this.divider = divider;
  }
}
