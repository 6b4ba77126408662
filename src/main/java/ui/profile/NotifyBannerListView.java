/*
 * Page view contract that receives a loaded notification banner entity.
 */
package ui.profile;

import com.pelrotia.zhiqiu.business.home.entity.HomeNotifyBannerEntity;

import app.list.presenter.PageView;

public interface NotifyBannerListView extends PageView {

    void onNotifyBannerLoaded(HomeNotifyBannerEntity entity);
}
