/*
 * Shows notes drafts in a two-column staggered grid. A draft of MOOD type is converted into a feed
 * entity and shown as a DraftFeedItem that opens the mood preview. Any other draft is shown as a
 * DraftMediaItem, and its clicks go to the presenter. Both kinds send deletes to
 * presenter.handleDeleteItem.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.draftbox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrotia.zhiqiu.business.detail.mvp.presenter.DraftListPresenter;
import com.pelrotia.zhiqiu.business.tools.activity.MoodPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.publish.editor.DraftFeedItem;
import app.publish.editor.DraftMediaItem;
import app.core.main.common.utils.DeviceUtils;
import app.ui.refresh.StaggeredSpacingDecoration;
import app.ui.util.ViewUtils;
import app.recycler.ListItem;

import java.util.Collections;

public class NotesDraftListFragment extends BaseDraftListFragment<DraftListPresenter> {

    @Override
    public PublishType getDraftType() {
        return PublishType.NOTES;
    }

    @Override
    public ListItem<?> getPublishViewHolderCreator(ItemPreparePublishData data) {
        // A mood draft is turned into an ItemCommonFeedEntity so that it can use the feed item
        // layout.
        if (data.getPublishType() == PublishType.MOOD) {
            ItemCommonFeedEntity model = new ItemCommonFeedEntity();
            model.setMoodInfo(data.getMoodInfo());
            // The draft id is divided by 1000 to get the time, so an id of 5000 gives a time of 5.
            model.setTime(data.getId() / 1000L);
            model.setDesc(data.getDesc());
            ItemMedia mediaEntity = data.getItemMedia();
            ItemCommonFeedEntity.ItemMedia media = new ItemCommonFeedEntity.ItemMedia();
            // If the draft has no media, the single image gets an empty guid instead of a path, so
            // the images list always has one entry.
            media.setGuid(mediaEntity == null ? "" : mediaEntity.getMediaPath());
            model.setImages(Collections.singletonList(media));
            DraftFeedItem item = new DraftFeedItem(data.getId(), model);
            item.setPresenter(presenter);
            item.listener = (id, info) -> presenter.handleDeleteItem(id, info);
            // Tapping a mood draft opens the mood preview screen for that draft id; the presenter
            // is not involved.
            item.callback = (info) -> {
                MoodPublishPreviewActivity.openMoodDraft(data.getId());
            };
            return item;
        } else {
            ItemMedia entity = data.getItemMedia();
            // A non-mood draft without media produces no item; null is returned to the caller.
            if (entity == null) {
                return null;
            }
            DraftMediaItem item = new DraftMediaItem(data.getId(), entity);
            item.setPresenter(presenter);
            item.listener = (id, info) -> presenter.handleDeleteItem(id, info);
            item.callback = (info) -> {
                presenter.handleNotesClickItem(info, data);
            };
            return item;
        }
    }

    @Override
    public int getItemSpacing() {
        return DeviceUtils.dp2px(12.0F);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Besides returning the manager, this also adds a spacing decoration to the recycler, so
        // it depends on onInflated calling it after the binding exists.
        binding.recyclerView.getRecyclerView().addItemDecoration(new StaggeredSpacingDecoration(2, 7, 24, 0));
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public String title() {
        return ViewUtils.getString(2131886524);
    }
}
