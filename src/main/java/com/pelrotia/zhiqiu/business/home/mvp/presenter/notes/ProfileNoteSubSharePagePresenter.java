/*
 * Builds the share tab of a profile's notes list. getApi supplies a ProfileNoteShareApi for the
 * uid, and each loaded page goes through bindStaggeredFeedCardModel, which appends rows to the
 * inherited adapter. On the first page that has cover images, a LifeRecordCell is placed on top,
 * the page entity is kept and the view's profile header is filled from it. Feed edits and
 * deletions reload the whole list through refresh.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter.notes;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;
import com.pelrotia.zhiqiu.business.home.api.ProfileNoteShareApi;
import com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.home.cell.ProfileShareFeedItem;
import app.home.cell.LifeRecordCell;
import app.ui.util.ViewUtils;
import ui.profile.UserProfileView;

import java.util.List;

public class ProfileNoteSubSharePagePresenter extends BaseProfileNoteSubListPagePresenter<UserProfileView> {
    /**
     * Holds the first page that had cover images; it stays null until such a page is bound.
     */
    public ItemUserProfilePageEntity pageEntity;

    @Override
    public BaseProfilePageApi getApi(String uid) {
        return new ProfileNoteShareApi(uid);
    }

    @Override
    public void bindStaggeredFeedCardModel(ItemUserProfilePageEntity pageEntity) {
        // Read before anything is added, so the cover cell inserted below does not make the
        // empty-list check further down treat the first page as a later one.
        boolean firstPage = adapter.getItemCount() == 0;
        if (firstPage && pageEntity.getCoverImages() != null) {
            LifeRecordCell lifeRecordCell = new LifeRecordCell(pageEntity.getCoverImages(), pageEntity.getAllCount());
            int size = adapter.models.size();
            adapter.models.add(lifeRecordCell);
            // The insert position is the size read before the add; with 3 models the cell lands at
            // index 3.
            adapter.notifyItemInserted(size);
            this.pageEntity = pageEntity;
            view.showUserProfile(pageEntity);
        }

        List<ItemCommonFeedEntity> list = pageEntity.getList();
        // A null or empty first page adds the empty model and sets followed to true; a later empty
        // page changes nothing. Any non-empty page sets it back to false.
        if (ViewUtils.isNullOrEmpty(list)) {
            if (!firstPage) {
                return;
            }
            adapter.addModel(view.getEmptyModel());
            view.setFollowed(true);
            return;
        }
        view.setFollowed(false);

        for (int i = 0; i < list.size(); i++) {
            ItemCommonFeedEntity entity = list.get(i);
            ProfileShareFeedItem feedItem = new ProfileShareFeedItem(entity);
            int size = adapter.models.size();
            adapter.models.add(feedItem);
            // Each feed row is inserted and announced one at a time, after any cover cell from the
            // same page.
            adapter.notifyItemInserted(size);
        }
    }

    @Override
    public RecyclerView.LayoutManager layoutManager() {
        return new LinearLayoutManager(view.getCurrentActivity());
    }

    @Override
    public void updateTargetFeedInfo(FeedSecondEditEntity entry) {
        // The edited entry is not patched in place; the list is reloaded from the start.
        refresh();
    }

    @Override
    public void deleteItemTargetFeed(String feedId) {
        refresh();
    }

    public ItemUserProfilePageEntity getPageEntity() {
        return pageEntity;
    }
}
