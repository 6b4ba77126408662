/*
 * Static fallbacks for DiscordGroupManageView methods: most do nothing, isShowLoading reports
 * false, and the empty model is PageStateHelper's no-more item.
 */
package app.discord.view.defaults;

import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordGroupManageView;

import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;

/**
 * 功能定义接口的默认实现集合
 *
 */
public final class DiscordGroupManageViewDefaults {

  public static void stopRefresh(DiscordGroupManageView view) {
  }

  public static void setCanLoadMore(DiscordGroupManageView view, boolean hasMore) {
  }

  public static boolean isShowLoading(DiscordGroupManageView view) {
    return false;
  }

  public static void dismissLoadingDialog(DiscordGroupManageView view) {
    // Calls the view's two-argument overload with 200 ms, so whichever version the view supplies
    // decides the actual dismissal.
    view.dismissLoadingDialog(200);
  }

  public static void dismissLoadingDialog(DiscordGroupManageView view, long delayInMillis) {
  }

  public static void showLoadingProgressDialog(DiscordGroupManageView view) {
  }

  public static TextBlockItem getEmptyModel(DiscordGroupManageView view) {
    return PageStateHelper.createNoMoreModel(view);
  }

  /**
   * Left empty, so a view that needs fixed positions must compute them itself.
   */
  public static void calculateFixedPositions(DiscordGroupManageView view) {
  }
}
