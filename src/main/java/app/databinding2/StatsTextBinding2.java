/*
 * Holds a title and a subtitle as TextView and two LargerSizeTextView counts, each final and set
 * once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class StatsTextBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LargerSizeTextView countOne;

  @NonNull
  public final LargerSizeTextView countTwo;

  @NonNull
  public final TextView subtitleText;

  /**
   * The order is title, countOne, countTwo, subtitle. The two counts share a type, and so do the
   * two TextViews, so only position tells each pair apart.
   */
  public StatsTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LargerSizeTextView countOne, LargerSizeTextView countTwo,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.countOne = countOne;
    this.countTwo = countTwo;
    this.subtitleText = subtitleText;
  }
}
