/*
 * Static helper that pairs a notify-banner list view with a banner entity to show.
 */
package ui.profile;

import com.pelrotia.zhiqiu.business.home.entity.HomeNotifyBannerEntity;

public final class NotifyBannerViewHelper {

    public static void showNotifyBanner(NotifyBannerListView view, HomeNotifyBannerEntity entity) {
    }
}
