/*
 * Holds the views of a stats card: an icon, five NumInfoView cells, a name text, a count text, a
 * caption and two more LargerSizeTextView texts. ViewDataBinding gets the binding component, root
 * and observed-field count first. All eleven views are then stored in final fields for callers to
 * fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.NumInfoView;

public abstract class StatsBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final NumInfoView firstNumInfo;

  @NonNull
  public final NumInfoView secondNumInfo;

  @NonNull
  public final NumInfoView thirdNumInfo;

  @NonNull
  public final NumInfoView fourthNumInfo;

  @NonNull
  public final NumInfoView fifthNumInfo;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LargerSizeTextView countText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LargerSizeTextView summaryText;

  @NonNull
  public final LargerSizeTextView extraText;

  /**
   * The five NumInfoView arguments share one type and run in first-to-fifth order. Passing them
   * out of order still compiles but binds each field to a different cell.
   */
  public StatsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, NumInfoView firstNumInfo, NumInfoView secondNumInfo,
      NumInfoView thirdNumInfo, NumInfoView fourthNumInfo, NumInfoView fifthNumInfo,
      TextView nameText, LargerSizeTextView countText, TextView captionText,
      LargerSizeTextView summaryText, LargerSizeTextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.firstNumInfo = firstNumInfo;
    this.secondNumInfo = secondNumInfo;
    this.thirdNumInfo = thirdNumInfo;
    this.fourthNumInfo = fourthNumInfo;
    this.fifthNumInfo = fifthNumInfo;
    this.nameText = nameText;
    this.countText = countText;
    this.captionText = captionText;
    this.summaryText = summaryText;
    this.extraText = extraText;
  }
}
