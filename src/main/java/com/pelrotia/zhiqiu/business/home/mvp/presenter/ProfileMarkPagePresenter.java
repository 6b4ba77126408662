/*
 * Profile tab that only supplies ItemUserMarkPageApi for a uid; loading and binding come from
 * BaseProfileListPagePresenter.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;
import com.pelrotia.zhiqiu.business.home.api.ItemUserMarkPageApi;

import ui.profile.ProfilePageView;

public class ProfileMarkPagePresenter extends BaseProfileListPagePresenter<ProfilePageView> {

    @Override
    public BaseProfilePageApi getApi(String uid) {
        return new ItemUserMarkPageApi(uid);
    }

}
