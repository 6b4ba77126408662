/*
 * Exposes the views of a profile screen with a collapsing header: an AppBarLayout, a
 * CollapsingToolbarLayout, two background images, a header FrameLayout, an info row, a swipe
 * refresh layout, a SlidingTabLayout, a shadow View and a ViewPager. All ten are final and set
 * once.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final android.widget.ImageView background;

    /**
     * backdrop is a NapBgImageView while background is a plain ImageView, so code that needs the
     * custom type's methods must go through this field.
     */
    @NonNull
    public final com.pelrotia.zhiqiu.widget.NapBgImageView backdrop;

    @NonNull
    public final android.widget.FrameLayout header;

    @NonNull
    public final android.widget.LinearLayout infoRow;

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingBar;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout refreshLayout;

    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabs;

    @NonNull
    public final android.view.View shadow;

    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

  /**
   * shadow accepts any View, so the compiler cannot catch a wrong view passed in that position.
   * The other parameters must also keep this exact order to land in the matching fields.
   */
  public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBar
      , android.widget.ImageView background
      , com.pelrotia.zhiqiu.widget.NapBgImageView backdrop
      , android.widget.FrameLayout header
      , android.widget.LinearLayout infoRow
      , com.google.android.material.appbar.CollapsingToolbarLayout collapsingBar
      , com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout refreshLayout
      , com.flyco.tablayout.SlidingTabLayout tabs
      , android.view.View shadow
      , androidx.viewpager.widget.ViewPager pager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.background = background;
    this.backdrop = backdrop;
    this.header = header;
    this.infoRow = infoRow;
    this.collapsingBar = collapsingBar;
    this.refreshLayout = refreshLayout;
    this.tabs = tabs;
    this.shadow = shadow;
    this.pager = pager;
  }

}
