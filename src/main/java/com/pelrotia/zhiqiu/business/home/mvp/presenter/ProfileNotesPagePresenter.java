/*
 * Supplies the notes-list API for a profile page and keeps already-loaded feed rows in step after
 * a feed is deleted or edited elsewhere. Both mutators scan adapter.models for SmallFeedCell or
 * SmallFeedItem rows, read each row's ItemCommonFeedEntity and match it by feed id with
 * TextUtils.equals. Deletion removes every matching row, while an edit patches only the first
 * match in place and refreshes just that position.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;
import com.pelrotia.zhiqiu.business.home.api.ItemUserNotesPageApi;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.home.cell.SmallFeedCell;
import ui.profile.ProfilePageView;
import app.publish.editor.SmallFeedItem;
import app.json.GsonUtils;
import app.recycler.ListItem;

import java.util.List;

public class ProfileNotesPagePresenter extends BaseProfileListPagePresenter<ProfilePageView> {
    public void deleteItemTargetFeed(String feedId) {
        if (adapter == null) {
            return;
        }
        List<ListItem> items = adapter.models;
        // Walks from the end so removing a row never shifts the indices still to be visited; a
        // forward walk would skip the row after each removal.
        for (int i = items.size() - 1; i >= 0; i--) {
            ListItem item = items.get(i);
            // Rows of any other type carry no feed entity and are left untouched.
            if (!(item instanceof SmallFeedCell) && !(item instanceof SmallFeedItem)) {
                continue;
            }
            ItemCommonFeedEntity feedData = null;
            if (item instanceof SmallFeedCell) {
                feedData = ((SmallFeedCell) item).getItemFeedData();
            }
            if (item instanceof SmallFeedItem) {
                feedData = ((SmallFeedItem) item).getItemFeedData();
            }
            if (feedData == null) {
                continue;
            }
            // TextUtils.equals treats two nulls as equal, so a null feedId matches a row whose
            // feed id is also null.
            if (TextUtils.equals(feedData.getFeedId(), feedId)) {
                adapter.remove(item);
            }
        }
    }

    @Override
    public BaseProfilePageApi getApi(String uid) {
        return new ItemUserNotesPageApi(uid);
    }

    public void updateTargetFeedInfo(FeedSecondEditEntity editEntity) {
        if (adapter == null) {
            return;
        }
        List<ListItem> items = adapter.models;
        // Walks forward because nothing is removed, and the position i is needed for the change
        // notification.
        for (int i = 0; i < items.size(); i++) {
            ListItem item = items.get(i);
            if (!(item instanceof SmallFeedCell) && !(item instanceof SmallFeedItem)) {
                continue;
            }
            ItemCommonFeedEntity feedData = null;
            if (item instanceof SmallFeedCell) {
                feedData = ((SmallFeedCell) item).getItemFeedData();
            }
            if (item instanceof SmallFeedItem) {
                feedData = ((SmallFeedItem) item).getItemFeedData();
            }
            if (feedData == null) {
                continue;
            }
            if (TextUtils.equals(feedData.getFeedId(), editEntity.getFeedId())) {
                // The edit carries the address as a JSON string, so it is parsed into an
                // AddressInfoEntity before being set on the shared feed entity.
                feedData.setAddressInfo(GsonUtils.fromJson(editEntity.getAddressInfo(), AddressInfoEntity.class));
                feedData.setTitle(editEntity.getTitle());
                feedData.setDesc(editEntity.getDesc());
                feedData.setIsPrivate(editEntity.getIsPrivate());
                feedData.setVoiceDesc(editEntity.getAudios());
                feedData.setImages(editEntity.getImageList());
                feedData.setMoodInfo(editEntity.getMoodInfo());
                // Because the entity is changed in place, only this position has to be rebound to
                // show the new title, images, mood and so on.
                adapter.notifyItemChanged(i);
                // A feed id is expected once in the list, so the scan stops at the first match.
                break;
            }

        }
    }
}
