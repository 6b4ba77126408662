/*
 * Page view contract for showing splash resource data for a given duration and signalling once the
 * splash has loaded.
 */
package app.login.view;

import com.pelrotia.zhiqiu.business.login.entity.SplashResourceEntity;

import app.list.presenter.PageView;

public interface SplashView extends PageView {
    void showSplash(SplashResourceEntity.ItemSplashData data, long duration);
    void onSplashLoaded();
}
