/*
 * Page view contract that receives a notification count and a notification banner entity.
 */
package ui.profile;

import com.pelrotia.zhiqiu.business.home.entity.HomeNotifyBannerEntity;

import app.list.presenter.PageView;

public interface NotifyBannerView extends PageView {

    void onNotifyCount(int count);

    void onNotifyBanner(HomeNotifyBannerEntity entity);
}
