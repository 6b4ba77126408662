/*
 * Builds the draft-box list for one publish type from the session's draft cache and keeps cache
 * and list in step on deletion. bindDraftDataList walks the cached drafts and skips invalid drafts
 * and other users' drafts. It then filters by type, asks the view for a row for each kept draft,
 * and shows the view's empty model if no rows remain. Creating the presenter resets the cache's
 * draft count tip and saves it.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropVideoActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;

import app.recycler.ListItem;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.client.core.common.util.CommonUtils;
import app.cache.entity.PublishDraftCache;
import app.feed.detail.contract.PublishItemProvider;
import app.common.misc.SessionUtils;

import java.util.LinkedList;

// 功能：维护草稿箱列表
public class DraftListPresenter extends BasePresenter<PublishItemProvider> {

    public final ModelAdapter adapter = new ModelAdapter();
    public final PublishDraftCache dataProvider = SessionUtils.getInstance().getDraftCache();


    public DraftListPresenter() {
        dataProvider.draftCountTip = 0;
        dataProvider.save();
    }


    public ModelAdapter getAdapter() { return adapter; }

    public void bindDraftDataList(PublishType publishType) {
        adapter.clearModels();

        LinkedList<ItemPreparePublishData> dataList = dataProvider.drafts;
        // Walking from the end shows the last draft in the list first.
        for (int i = dataList.size() - 1; i >= 0; --i) {
            ItemPreparePublishData item = dataList.get(i);
            if (!item.isValidDraft() || !CommonUtils.isCurrentUser(item.getUid())) {
                continue;
            }

            PublishType type = item.getPublishType();
            // 笔记草稿箱中跳过图片路径不可用的草稿
            if (publishType == PublishType.NOTES && type != PublishType.MOOD && !item.checkPhotoPathValid()) {
                continue;
            }
            // MOOD drafts pass this filter in every box, but only the NOTES box renders them
            // below.
            if (type != publishType && type != PublishType.MOOD) {
                continue;
            }

            // 圈子草稿箱中内容为空的草稿直接删除
            if (publishType == PublishType.COMMUNITY && item.isEmptyContent()) {
                // This deletes the draft from the cache itself, not just from this listing.
                dataProvider.removeDraft(item.getId());
                continue;
            }

            if (publishType == PublishType.NOTES || type != PublishType.MOOD) {
                // The view decides the row for a draft; a null row is skipped.
                ListItem model = view.getPublishViewHolderCreator(item);
                if (model != null) {
                    int size = adapter.models.size();
                    adapter.models.add(model);
                    adapter.notifyItemInserted(size);
                }
            }
        }

        // 列表为空时显示空视图
        if (adapter.getItemCount() == 0) {
            adapter.setEmptyModel(view.getEmptyModel());
        }
    }

    public void handleDeleteItem(long id, ListItem<?> model) {
        // The draft leaves the cache as well as the list, so it stays gone on the next bind.
        dataProvider.removeDraft(id);
        adapter.removeModel(model);

        // 列表为空时显示空视图
        if (adapter.getItemCount() == 0) {
            adapter.setEmptyModel(view.getEmptyModel());
        }
    }

    public void handleNotesClickItem(ItemMedia itemMedia, ItemPreparePublishData item) {
        // Videos reopen the video cropper with their path; any other media opens the image draft
        // preview by draft id.
        if (itemMedia.getMediaType() == ItemMedia.MediaType.VIDEO) {
            CropVideoActivity.launchFromDraft(itemMedia.getMediaPath(), item.getId());
        } else {
            CropImageActivity.launchDraftPreview(item.getId());
        }
    }
}
