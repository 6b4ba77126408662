/*
 * Holds a screen's linear and frame containers, a nested binding for an included bar, a
 * RecyclerView, a Space, three text views and a TitleBar. The constructor stores each one and
 * links the nested binding to this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class RecyclerTitleBarBinding7 extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A binding rather than a view, so the included layout's own fields are reached through it.
   */
  @NonNull
  public final IncludedBarBinding includedBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final LargerSizeTextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final LargerSizeTextView tertiaryText;

  @NonNull
  public final TitleBar titleBar;

  public RecyclerTitleBarBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearContainer, FrameLayout frameContainer, IncludedBarBinding includedBar,
      RecyclerView recyclerView, Space spacer, LargerSizeTextView primaryText,
      TextView secondaryText, LargerSizeTextView tertiaryText, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearContainer = linearContainer;
    this.frameContainer = frameContainer;
    this.includedBar = includedBar;
    // Runs right after the assignment it reads, since calling it earlier would pass null. It marks
    // the nested binding as contained by this parent.
    setContainedBinding(this.includedBar);
    this.recyclerView = recyclerView;
    this.spacer = spacer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.titleBar = titleBar;
  }
}
