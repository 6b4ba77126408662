/*
 * Profile tab that only supplies ItemUserLikePageApi for a uid; loading and binding come from
 * BaseProfileListPagePresenter.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;
import com.pelrotia.zhiqiu.business.home.api.ItemUserLikePageApi;

import ui.profile.ProfilePageView;

public class ProfileLikePagePresenter extends BaseProfileListPagePresenter<ProfilePageView> {

    @Override
    public BaseProfilePageApi getApi(String uid) {
        return new ItemUserLikePageApi(uid);
    }

}
