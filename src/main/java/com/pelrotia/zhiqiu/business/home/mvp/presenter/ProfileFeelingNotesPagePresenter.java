/*
 * Profile tab that supplies ItemUserNotesPageApi for a uid; its loadData override does nothing, so
 * this presenter sends no page request itself.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;
import com.pelrotia.zhiqiu.business.home.api.ItemUserNotesPageApi;

import ui.profile.ProfilePageView;

public class ProfileFeelingNotesPagePresenter extends BaseProfileListPagePresenter<ProfilePageView> {

    @Override
    public BaseProfilePageApi getApi(String uid) {
        return new ItemUserNotesPageApi(uid);
    }

    @Override
    public void loadData(int curStart) {
    }
}
