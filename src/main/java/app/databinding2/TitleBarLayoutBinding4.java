/*
 * Holds a screen with back and more icons, a RelativeLayout content area, a LinearLayout bottom
 * bar and a TitleBar, each final and assigned once after ViewDataBinding setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class TitleBarLayoutBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * backIcon and moreIcon are both ImageView, at positions one and two, so a reversed call
   * compiles and binds each icon to the other's field.
   */
  public TitleBarLayoutBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView moreIcon, RelativeLayout contentLayout, LinearLayout bottomLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.moreIcon = moreIcon;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.titleBar = titleBar;
  }
}
