/*
 * Holds the views of a stats row, each in a final field set once: an avatar ImageView, left and
 * right LinearLayout groups, and three LargerSizeTextView stat labels.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatsRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatar;

    @NonNull
    public final android.widget.LinearLayout leftStats;

    @NonNull
    public final android.widget.LinearLayout rightStats;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView firstStat;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView secondStat;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView thirdStat;

  /**
   * leftStats and rightStats share one type, as do the three stat labels, and all are matched by
   * position. Passing thirdStat second would compile, and secondStat would then refer to the view
   * meant for thirdStat.
   */
  public StatsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView avatar
      , android.widget.LinearLayout leftStats
      , android.widget.LinearLayout rightStats
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView firstStat
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView secondStat
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView thirdStat
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.leftStats = leftStats;
    this.rightStats = rightStats;
    this.firstStat = firstStat;
    this.secondStat = secondStat;
    this.thirdStat = thirdStat;
  }

}
