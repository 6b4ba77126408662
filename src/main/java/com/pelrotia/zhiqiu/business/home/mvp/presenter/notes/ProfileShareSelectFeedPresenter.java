/*
 * Lists the profile's shared feeds as selectable rows, loading pages from ProfileNoteShareApi.
 * Each row is a ProfileShareSelectFeedItem given this presenter. getSelectFeeds scans the adapter
 * for rows whose selected flag is set, and canAddSelect caps the selection by counting them.
 * allCount keeps the total reported by the first page that had feeds.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter.notes;

import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;
import com.pelrotia.zhiqiu.business.home.api.ProfileNoteShareApi;
import com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.home.cell.ProfileShareSelectFeedItem;
import app.ui.util.ViewUtils;
import ui.profile.UserProfileView;
import app.recycler.ListItem;

import java.util.ArrayList;
import java.util.List;

public class ProfileShareSelectFeedPresenter extends BaseProfileNoteSubListPagePresenter<UserProfileView> {

    /**
     * Assigned only when a page with feeds is bound to an empty adapter; it keeps its previous
     * value, 0 at first, otherwise.
     */
    public int allCount;


    @Override
    public BaseProfilePageApi getApi(String uid) {
        return new ProfileNoteShareApi(uid);
    }

    @Override
    public void bindStaggeredFeedCardModel(ItemUserProfilePageEntity pageEntity) {
        // On the first page a null or empty list shows the empty model. The later isNullOrEmpty check
        // covers only pages after the first.
        if (adapter.getItemCount() == 0 && ViewUtils.isNullOrEmpty(pageEntity.getList())) {
            adapter.addModel(view.getEmptyModel());
            return;
        }

        if (adapter.getItemCount() == 0) {
            allCount = pageEntity.getAllCount();
        }
        List<ItemCommonFeedEntity> list = pageEntity.getList();
        if (ViewUtils.isNullOrEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ItemCommonFeedEntity entity = list.get(i);
            adapter.addModel(new ProfileShareSelectFeedItem(entity).setPresenter(ProfileShareSelectFeedPresenter.this));
        }
    }


    public int getAllCount() {
        return allCount;
    }

    /**
     * Builds a new list on each call by walking every row in adapter order, so the result follows
     * list order. Rows of other types, such as the empty model, are skipped.
     */
    public List<ItemCommonFeedEntity> getSelectFeeds() {
        List<ItemCommonFeedEntity> result = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItem selcetFeedItem = adapter.getItem(i);
            if (selcetFeedItem instanceof ProfileShareSelectFeedItem) {
                ProfileShareSelectFeedItem item = (ProfileShareSelectFeedItem) selcetFeedItem;
                if (item.selected) {
                    result.add(item.feed);
                }
            }
        }
        return result;
    }

    public boolean canAddSelect() {
        // With 19 feeds selected this returns true and with 20 it returns false. Each call rescans
        // all rows.
        return getSelectFeeds().size() < 20;
    }
}
