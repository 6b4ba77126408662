/*
 * Holds the views of a paper-ball screen: a counter text, an input field, a DragFlowLayout, three
 * PaperLimitLayout panels, a title bar, a divider, two containers and an included
 * MentionInputBinding. Besides storing each reference, the constructor links the included binding
 * to this one with setContainedBinding. The nested layout then counts as part of this binding
 * rather than standing alone.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.business.throw_paper_ball.widget.PaperLimitLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class PaperBallBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView counterText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final DragFlowLayout dragLayout;

  /**
   * A nested binding for an included layout, not a view.
   */
  @NonNull
  public final MentionInputBinding containedBinding;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final PaperLimitLayout leftPaperLayout;

  @NonNull
  public final PaperLimitLayout centerPaperLayout;

  @NonNull
  public final PaperLimitLayout rightPaperLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View dividerView;

  public PaperBallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView counterText, EditText inputText, DragFlowLayout dragLayout,
      MentionInputBinding containedBinding, FrameLayout frameContainer, LinearLayout linearContainer,
      PaperLimitLayout leftPaperLayout, PaperLimitLayout centerPaperLayout,
      PaperLimitLayout rightPaperLayout, TitleBar titleBar, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterText = counterText;
    this.inputText = inputText;
    this.dragLayout = dragLayout;
    this.containedBinding = containedBinding;
    // Makes this binding the containing binding of the included one, so the included binding's
    // rebind requests go through this binding. The call must follow the assignment above, because
    // reading a blank final field before it is assigned will not compile.
    setContainedBinding(this.containedBinding);
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.leftPaperLayout = leftPaperLayout;
    this.centerPaperLayout = centerPaperLayout;
    this.rightPaperLayout = rightPaperLayout;
    this.titleBar = titleBar;
    this.dividerView = dividerView;
  }
}
