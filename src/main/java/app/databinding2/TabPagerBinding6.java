/*
 * Holds a tabbed screen's views: a RecyclerView, a SlidingTabLayout, a header LinearLayout, a
 * content FrameLayout, left and right icons, a CommonViewPager and a LargerSizeTextView title.
 * Each is final and set once after ViewDataBinding setup. The tab layout and the pager are only
 * stored side by side, and nothing here links them.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.common.ui.widget.CommonViewPager;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class TabPagerBinding6 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final CommonViewPager viewPager;

  @NonNull
  public final LargerSizeTextView titleText;

  /**
   * leftIcon and rightIcon are both ImageView, at positions five and six, so swapping them
   * compiles and flips the icons.
   */
  public TabPagerBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SlidingTabLayout tabLayout, LinearLayout headerLayout,
      FrameLayout contentFrame, ImageView leftIcon, ImageView rightIcon, CommonViewPager viewPager,
      LargerSizeTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.headerLayout = headerLayout;
    this.contentFrame = contentFrame;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.viewPager = viewPager;
    this.titleText = titleText;
  }
}
