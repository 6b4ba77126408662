/*
 * Static fallbacks for DiscordSubPageView methods. Most are empty, isShowLoading reports false,
 * atMeView yields null, checkThrowBallUserRelation yields true, and the empty model is
 * PageStateHelper's no-more item.
 */
package app.discord.view.defaults;

import com.pelrotia.zhiqiu.business.discord.entity.DiscordChannelEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSubPageView;
import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;
import com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData;
import com.pelrotia.zhiqiu.widget.AtMeView;

import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;

/**
 * 功能定义接口的默认实现集合
 *
 */
public final class DiscordSubPageViewDefaults {

  public static void stopRefresh(DiscordSubPageView view) {
  }

  public static void setCanLoadMore(DiscordSubPageView view, boolean hasMore) {
  }

  public static boolean isShowLoading(DiscordSubPageView view) {
    return false;
  }

  public static void dismissLoadingDialog(DiscordSubPageView view) {
    // Calls the view's two-argument overload with a 200 ms delay; that overload's default is
    // empty, so nothing closes unless the view overrides it.
    view.dismissLoadingDialog(200);
  }

  public static void dismissLoadingDialog(DiscordSubPageView view, long delayInMillis) {
  }

  public static void showLoadingProgressDialog(DiscordSubPageView view) {
  }

  public static TextBlockItem getEmptyModel(DiscordSubPageView view) {
    return PageStateHelper.createNoMoreModel(view);
  }

  /**
   * Empty by default, so no keyboard opens for a reply unless the view supplies its own behaviour.
   */
  public static void showKeyboardForReply(DiscordSubPageView view, ItemFullMessageData messageData) {
  }

  public static AtMeView atMeView(DiscordSubPageView view) {
    // Callers must cope with null here, because a view that does not override this has no at-me
    // widget.
    return null;
  }

  public static void showCreateOrAddDiscordDialog(DiscordSubPageView view, float y) {
  }

  public static void updateUiForFollowByBall(DiscordSubPageView view, IMBusinessExtra message) {
  }

  /**
   * Defaults to true, so when the view does not check, the relation check always passes.
   */
  public static boolean checkThrowBallUserRelation(DiscordSubPageView view) {
    return true;
  }

  public static void onBallTipHidden(DiscordSubPageView view) {
  }

  public static void updateTargetUserBanStatus(DiscordSubPageView view, String targetUserId,
      String discordId, int banStatus) {
  }

  /**
   * The three selection hooks below are empty, so choosing a channel or discord changes nothing by
   * default.
   */
  public static void onChannelSelect(DiscordSubPageView view, DiscordChannelEntity channel) {
  }

  public static void onDiscordSelect(DiscordSubPageView view, DiscordInfoEntity discord) {
  }

  public static void onChannelSelectAfterClick(DiscordSubPageView view) {
  }
}
