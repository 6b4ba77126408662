/*
 * Static fallbacks for DiscordSettingView methods: most do nothing, isShowLoading reports false,
 * and the empty model is PageStateHelper's no-more item.
 */
package app.discord.view.defaults;

import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSettingView;

import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;

/**
 * 功能定义接口的默认实现集合
 *
 */
public final class DiscordSettingViewDefaults {

  public static void stopRefresh(DiscordSettingView view) {
  }

  public static void setCanLoadMore(DiscordSettingView view, boolean hasMore) {
  }

  public static boolean isShowLoading(DiscordSettingView view) {
    return false;
  }

  public static void dismissLoadingDialog(DiscordSettingView view) {
    // Calls the view's two-argument overload with 200 ms, so an override of that overload does the
    // real work.
    view.dismissLoadingDialog(200);
  }

  public static void dismissLoadingDialog(DiscordSettingView view, long delayInMillis) {
  }

  public static void showLoadingProgressDialog(DiscordSettingView view) {
  }

  public static TextBlockItem getEmptyModel(DiscordSettingView view) {
    return PageStateHelper.createNoMoreModel(view);
  }

  /**
   * The tab index and count are dropped, so no tab total appears unless the view overrides this.
   */
  public static void showCurrentTabAllCount(DiscordSettingView view, int tabIndex, int count) {
  }
}
