/*
 * Static fallbacks for DiscordCreateView methods: most do nothing, isShowLoading reports false,
 * and the empty model is PageStateHelper's no-more item.
 */
package app.discord.create.defaults;

import com.pelrotia.zhiqiu.business.discord.create.mvp.view.DiscordCreateView;

import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;

/**
 * 功能定义接口的默认实现集合
 *
 */
public final class DiscordCreateViewDefaults {

  public static void stopRefresh(DiscordCreateView view) {
  }

  public static void setCanLoadMore(DiscordCreateView view, boolean hasMore) {
  }

  public static boolean isShowLoading(DiscordCreateView view) {
    return false;
  }

  public static void dismissLoadingDialog(DiscordCreateView view) {
    // Routes through the view's own two-argument method with a 200 ms delay, so an override there
    // is what runs.
    view.dismissLoadingDialog(200);
  }

  public static void dismissLoadingDialog(DiscordCreateView view, long delayInMillis) {
  }

  public static void showLoadingProgressDialog(DiscordCreateView view) {
  }

  public static TextBlockItem getEmptyModel(DiscordCreateView view) {
    return PageStateHelper.createNoMoreModel(view);
  }
}
