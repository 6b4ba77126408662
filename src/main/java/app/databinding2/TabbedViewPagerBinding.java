/*
 * Holds the views of a tabbed pager screen: a cover image, a SlidingTabLayout, a TitleBar, a
 * divider and a CommonViewPager. It also nests an included layout's CommentInputBinding as
 * actionBar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabbedViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView cover;

    @NonNull
    public final app.databinding2.CommentInputBinding actionBar;

    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabs;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.CommonViewPager pager;

  public TabbedViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView cover
      , app.databinding2.CommentInputBinding actionBar
      , com.flyco.tablayout.SlidingTabLayout tabs
      , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
      , android.view.View divider
      , com.pelrotia.zhiqiu.common.ui.widget.CommonViewPager pager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.actionBar = actionBar;
    // Runs after actionBar is assigned, since before that the final field reads null. Registration
    // links the child to this binding, so the child's executePendingBindings calls are sent here.
    setContainedBinding(this.actionBar);
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.divider = divider;
    this.pager = pager;
  }

}
