/*
 * Static fallbacks for HomeDiscordPageView methods: most do nothing, isShowLoading reports false,
 * and the empty model is PageStateHelper's no-more item.
 */
package app.discord.view.defaults;

import com.pelrotia.zhiqiu.business.discord.mvp.view.HomeDiscordPageView;

import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;

/**
 * 功能定义接口的默认实现集合
 *
 */
public final class HomeDiscordPageViewDefaults {

  public static void stopRefresh(HomeDiscordPageView view) {
  }

  public static void setCanLoadMore(HomeDiscordPageView view, boolean hasMore) {
  }

  public static boolean isShowLoading(HomeDiscordPageView view) {
    return false;
  }

  public static void dismissLoadingDialog(HomeDiscordPageView view) {
    // Calls the view's two-argument overload with 200 ms; the empty default of that overload means
    // nothing happens unless the view overrides it.
    view.dismissLoadingDialog(200);
  }

  public static void dismissLoadingDialog(HomeDiscordPageView view, long delayInMillis) {
  }

  public static void showLoadingProgressDialog(HomeDiscordPageView view) {
  }

  public static TextBlockItem getEmptyModel(HomeDiscordPageView view) {
    // The no-more item doubles as the empty-list placeholder.
    return PageStateHelper.createNoMoreModel(view);
  }
}
