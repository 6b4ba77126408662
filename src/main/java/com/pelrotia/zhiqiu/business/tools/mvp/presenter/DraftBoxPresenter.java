/*
 * Builds the draft box list. The constructor takes the session's draft cache, clears its editing
 * flag and saves it. bindDraftBoxDataModels then sets up a two-column staggered grid and fills the
 * adapter from the cache's draft list. Only valid drafts of the current user whose first media
 * file still exists get a card. Each card can delete its draft from both cache and list, or reopen
 * its media in the video cut or crop screen.
 */
package com.pelrotia.zhiqiu.business.tools.mvp.presenter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrotia.zhiqiu.business.crop.CropActivity;
import com.pelrotia.zhiqiu.business.record.cut.ui.VideoCutActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;

import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;
import app.ui.refresh.StaggeredSpacingDecoration;
import app.util.UiUtils;
import app.cache.entity.PublishDraftCache;
import app.common.misc.SessionUtils;
import app.publish.editor.DraftMediaItem;
import app.client.core.common.util.CommonUtils;

import java.util.LinkedList;
import java.util.Map;

public class DraftBoxPresenter extends BasePresenter<PageView> {

    public PublishDraftCache dataProvider;

    public ModelAdapter adapter = new ModelAdapter();

    public DraftBoxPresenter() {
        this.dataProvider = SessionUtils.getInstance().getDraftManager();
        // editing=false is saved as soon as the presenter is built, before any list is bound.
        this.dataProvider.editing = false;
        this.dataProvider.save();
    }

    private void bindModels(LinkedList<ItemPreparePublishData> list) {
        if (CommonUtils.isEmpty(list)) return;

        // Walks the list backwards, so the last stored draft gets the first card; for example,
        // drafts [A, B, C] that all pass are shown as C, B, A.
        for (int i = list.size() - 1; i >= 0; i--) {
            ItemPreparePublishData publishData = list.get(i);
            // A draft is skipped if it is not valid, belongs to another uid, or its first media
            // path no longer exists as a file.
            if (publishData.isValidDraft() && UiUtils.isCurrentUser(publishData.getUid()) && checkPhotoPathValid(publishData)) {
                ItemMedia itemMedia = getItemMedia(publishData);

                final DraftMediaItem item = new DraftMediaItem(publishData.getId(), itemMedia);
                item.presenter = this;
                // Deleting removes the draft from the cache and the card at the position the item
                // reports.
                item.listener = (draftId, pos) -> {
                    dataProvider.deleteDraft(draftId);
                    adapter.removeModel(pos);
                };
                item.callback = (media) -> {
                    // Video media opens the cut screen with its path; any other media type goes to
                    // crop with only the draft id.
                    if (media.getMediaType() == ItemMedia.MediaType.VIDEO) {
                        VideoCutActivity.startWithDraftId(media.getMediaPath(), publishData.getId());
                    } else {
                        CropActivity.startWithDraftId(publishData.getId());
                    }
                };

                // The model count before the add is the new card's index, which is passed to
                // notifyItemInserted.
                int size = adapter.models.size();
                adapter.models.add(item);
                adapter.notifyItemInserted(size);
            }
        }
    }

    private boolean checkPhotoPathValid(ItemPreparePublishData publishData) {
        ItemMedia m = getItemMedia(publishData);
        // False when the draft has no non-null media entry.
        return m != null && CommonUtils.fileExists(m.getMediaPath());
    }

    /**
     * Returns the first non-null value in the media map's iteration order, or null when there is
     * none, so which media is chosen depends on the map's ordering.
     */
    private ItemMedia getItemMedia(ItemPreparePublishData publishData) {
        for (Map.Entry<MediaKey, ItemMedia> itemMediaEntry : publishData.getMediaMap().entrySet()) {
            if (itemMediaEntry.getValue() == null) {
                continue;
            }
            return itemMediaEntry.getValue();
        }
        return null;
    }

    //绑定草稿箱数据
    public void bindDraftBoxDataModels(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggeredSpacingDecoration(2, 7, 24, 0));
        // The adapter is attached before the models are added, so each notifyItemInserted in
        // bindModels reaches this view.
        recyclerView.setAdapter(adapter);

        LinkedList<ItemPreparePublishData> listData = dataProvider.drafts;
        bindModels(listData);
    }
}
