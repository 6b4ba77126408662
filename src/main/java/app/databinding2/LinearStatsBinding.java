/*
 * Holds a LinearLayout root with name and time TextViews and a LargerSizeTextView stat label,
 * stored once after ViewDataBinding setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LinearStatsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LargerSizeTextView statText;

  /**
   * nameText and timeText are both TextView, so only their position tells them apart; the root
   * layout comes before them.
   */
  public LinearStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView nameText, TextView timeText, LargerSizeTextView statText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.statText = statText;
  }
}
