/*
 * Static helpers for page-view loading state. Only delayDismissLoading and createNoMoreModel have
 * any effect.
 */
package app.list.presenter;

import app.ui.feed.items.TextBlockItem;

public final class PageStateHelper {

    public static void delayDismissLoading(PageView view) {
        // Asks the view to hide its loading dialog after 200 ms.
        view.dismissLoadingDialog(200L);
    }

    public static void showLoadingDelayed(PageView pageView, long delayMillis) {
    }

    public static void stopRefreshing(PageView pageView) {
    }

    public static void setLoadMoreEnabled(PageView pageView, boolean b) {
    }

    /**
     * Always returns false, whatever the page view's state is.
     */
    public static boolean isLoadingShown(PageView pageView) {
        return false;
    }

  /**
   * The page view is not read; each call returns a new text block whose subheading says there is
   * no more content.
   */
  public static TextBlockItem createNoMoreModel(final PageView pageView) {
    TextBlockItem model = new TextBlockItem();
    model.subheading = "没有更多内容";
    return model;
  }

  public static void showProgressDialog(PageView pageView) {
  }
}
