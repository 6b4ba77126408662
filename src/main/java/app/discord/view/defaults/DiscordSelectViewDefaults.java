/*
 * Static fallbacks for DiscordSelectView methods: loading is reported as off, dialog methods do
 * nothing, and the page position is PagePosition.other.
 */
package app.discord.view.defaults;

import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSelectView;

import app.list.presenter.PageStateHelper;
import app.page.tracking.event.PagePosition;
import app.ui.feed.items.TextBlockItem;

/**
 * 功能定义接口的默认实现集合
 *
 */
public final class DiscordSelectViewDefaults {

  public static boolean isShowLoading(DiscordSelectView view) {
    return false;
  }

  public static void dismissLoadingDialog(DiscordSelectView view) {
    // Calls the view's two-argument overload with a 200 ms delay; the default of that overload is
    // empty.
    view.dismissLoadingDialog(200);
  }

  public static void dismissLoadingDialog(DiscordSelectView view, long delayInMillis) {
  }

  public static void showLoadingProgressDialog(DiscordSelectView view) {
  }

  public static TextBlockItem getEmptyModel(DiscordSelectView view) {
    return PageStateHelper.createNoMoreModel(view);
  }

  public static PagePosition getPagePosition(DiscordSelectView view) {
    // Views that do not override this are grouped under the generic other position.
    return PagePosition.other;
  }
}
