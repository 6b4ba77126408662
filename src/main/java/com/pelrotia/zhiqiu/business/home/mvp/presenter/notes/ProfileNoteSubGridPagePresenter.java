/*
 * Grid note sub-page that keeps the base staggered two-column paging and card binding as they are,
 * and requests its pages from ItemUserNotesPageApi for the given uid.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter.notes;

import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;
import com.pelrotia.zhiqiu.business.home.api.ItemUserNotesPageApi;

import ui.profile.UserProfileView;

/**
 * 我的笔记/瀑布流页面 card
 */
public class ProfileNoteSubGridPagePresenter extends BaseProfileNoteSubListPagePresenter<UserProfileView> {

    @Override
    public BaseProfilePageApi getApi(String uid) {
        return new ItemUserNotesPageApi(uid);
    }

}
