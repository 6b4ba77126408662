/*
 * Drives a media picker grid that edits one draft in the shared draft cache, found by draftId.
 * bindItemCursorMediaModel appends a MediaSelectItem for each cursor row and wires its click. A
 * photo click toggles the photo in the draft and refreshes the grid. A video click adds the video
 * and then either opens the video editor or passes the path to the view. The NONE media type posts
 * a take-picture event instead. checkShouldShowMask, updatePictureSelectStatusWhenPageChange and
 * clearMediaWhenTriggerBackPressed keep the grid flags and the draft's media map in step.
 * setDraftId has to run before clicks or those methods, because every draft lookup uses draftId.
 */
package com.pelrotia.zhiqiu.business.tools.mvp.presenter;

import android.database.Cursor;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams;
import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;

import app.cache.entity.PublishDraftCache;
import app.ui.util.ViewUtils;
import app.util.FileUtils;
import support.media.util.MediaUtils;
import app.util.ToastUtils;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.common.misc.MediaInfoUtils;
import app.common.misc.SessionUtils;
import app.publish.editor.MediaSelectItem;
import publish.callback.PublishToolView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MediaSelectPresenter extends BasePresenter<PublishToolView> {
    /**
     * Only fills in the full-draft toast text; whether the draft counts as full is decided by
     * draft.isFull().
     */
    public int MAX_SELECT_COUNT = 9;
    public ModelAdapter adapter = new ModelAdapter();
    public ModelAdapter folderAdapter = new ModelAdapter();
    /**
     * Shared draft cache, taken from the session config when the presenter is built; every draft
     * read and write here goes through it.
     */
    public PublishDraftCache draftFeedDataProvider;
    public long draftId;

    public MediaSelectPresenter() {
        draftFeedDataProvider = SessionUtils.getConfig().getDraftCache();
    }

    /**
     * Builds the item straight from the cursor row and appends it at the end, notifying the insert
     * at the old list size.
     */
    public void bindItemCursorMediaModel(Cursor cursor, int position) {
        MediaSelectItem mediaModel = new MediaSelectItem(cursor, position);
        mediaModel.setPresenter(this);
        mediaModel.itemClickListener = (media) -> {
            // The draft and its publish type are looked up on each click, so a draftId set after
            // binding still applies.
            ItemPreparePublishData draft = draftFeedDataProvider.findDraft(draftId);
            PublishType publishType = draft.getPublishType();
            // The NONE type marks the take-picture cell: it posts an empty string on
            // "observe_take_picture" and leaves the draft alone.
            if (media.getMediaType() == ItemMedia.MediaType.NONE) {
                LiveEventBus.get("observe_take_picture").post("");
                return;
            }
            if (MediaInfoUtils.checkMediaMissing(media)) return;
            if (media.getMediaType() == ItemMedia.MediaType.VIDEO) {
                // For comment drafts, a video that FileUtils.isLargeVideo reports as large is
                // refused with a toast before anything is added.
                if (publishType == PublishType.COMMENT && FileUtils.isLargeVideo(media.getMediaPath())) {
                    ToastUtils.showToast(2131886684);
                    return;
                }

                // The video is added before the publish type branch, so it is in the draft on both
                // the editor path and the showDraftPath path.
                draftFeedDataProvider.addMedia(media, draft.getId());
                if (publishType == PublishType.COMMUNITY || publishType == PublishType.COMMENT) {//如果是短视频/评论，需要跳到一个固定的界面修改一些参数
                    // The whole video, from 0 to its full duration, is stored as the cut range
                    // together with its width and height. The cache is saved before the editor
                    // opens.
                    MediaSizeInfo mediaSizeInfo = MediaInfoUtils.readVideoSize(media.getMediaPath());
                    long videoDurationMs = MediaUtils.getVideoDuration(media.getMediaPath());
                    app.media.timeline.VideoCut videoParams = new app.media.timeline.VideoCut(media.getMediaPath(), 0L, videoDurationMs);
                    MediaOperateParams operateParams = MediaOperateParams.ofVideo(videoParams, mediaSizeInfo.getWidth(), mediaSizeInfo.getHeight(), null, null, null, null, null);
                    draft.setOperateParams(operateParams);
                    draftFeedDataProvider.save();
                    ViewUtils.openVideoEditor(view.getCurrentActivity());
                } else {
                    view.showDraftPath(media.getMediaPath());
                }
            } else {
                handleClickItemPhotoMedia(media);
            }
        };
        int size = adapter.models.size();
        adapter.models.add(mediaModel);
        adapter.notifyItemInserted(size);
    }

    /**
     * A photo not yet in the map is refused with a toast when the draft is full, but a photo
     * already in the map can always be toggled off. The result of toggleMedia is used as the new
     * selected state for the view.
     */
    private void handleClickItemPhotoMedia(ItemMedia itemMedia) {
        ItemPreparePublishData draft = draftFeedDataProvider.findDraft(draftId);
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = draft.getMediaMap();
        boolean hasAppend = hasAppend(mediaMap, itemMedia.getMediaPath());

        if (draft.isFull() && !hasAppend) {
            ToastUtils.showToast(ViewUtils.getString(2131886985, MAX_SELECT_COUNT));
            return;
        }

        boolean isSelected = draftFeedDataProvider.toggleMedia(itemMedia, draftId);
        if (ViewUtils.isNotEmpty(mediaMap)) {
            // A location already on the draft is never overwritten. EXIF is read only when a photo
            // is being selected and the draft has no location yet.
            if (isSelected && draft.getPictureLocation() == null) {
                //如果已加入到cache中，尝试读取exif
                draft.setPictureLocation(MediaInfoUtils.readExifLocation(itemMedia.getMediaPath()));
            }
        }
        updateClickItemPhotoUI(itemMedia);
        if (view != null) {
            view.updateMedia(itemMedia, isSelected);
        }

    }

    /**
     * 先重置当前界面上的所有MediaSelectItem,对于视频: 默认刷新，不改变当前选择状态; 对于照片,刷新有所选择的选项。
     */
    private void updateClickItemPhotoUI(ItemMedia itemMedia) {
        // Matching is by media path, so every photo item sharing the clicked path flips its flag,
        // and photos with other paths are not redrawn.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            app.recycler.ListItem item = adapter.getModel(i);
            if (!(item instanceof MediaSelectItem)) continue;
            MediaSelectItem selectItem = (MediaSelectItem) item;
            ItemMedia currentMedia = selectItem.currentMedia;
            if (currentMedia == null) continue;
            if (!unableMultipleMediaType(currentMedia)) {
                adapter.notifyItemChanged(i);
                continue;
            }
            if (TextUtils.equals(currentMedia.getMediaPath(), itemMedia.getMediaPath())) {
                selectItem.isMediaSelected = !selectItem.isMediaSelected;
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Selection is keyed by path through SessionUtils.findMediaKey, so two media with the same
     * path count as one entry.
     */
    private boolean hasAppend(LinkedHashMap<MediaKey, ItemMedia> mediaMap, String mediaPath) {
        return SessionUtils.findMediaKey(mediaMap, mediaPath) != null;
    }

    /**
     * True for every type except VIDEO, so all non-video items take the per-path toggle in
     * updateClickItemPhotoUI.
     */
    private boolean unableMultipleMediaType(ItemMedia media) {
        ItemMedia.MediaType currentMediaType = media.getMediaType();
        return currentMediaType != ItemMedia.MediaType.VIDEO;
    }

    /**
     * 判断是否应该显示遮罩
     */
    public void checkShouldShowMask() {
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = draftFeedDataProvider.getMediaMap2();
        // The map comes from getMediaMap2 on the cache, not from a lookup by draftId. Any selected
        // media disables every video item, and an empty map enables them all again. Each video
        // item is redrawn either way, and photo items are untouched.
        boolean shouldDisabledSelect = ViewUtils.isNotEmpty(mediaMap);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            app.recycler.ListItem item = adapter.getModel(i);
            if (item instanceof MediaSelectItem) {
                MediaSelectItem mediaSelectItem = (MediaSelectItem) item;
                ItemMedia currentMedia = mediaSelectItem.currentMedia;
                if (currentMedia == null) continue;
                if (currentMedia.getMediaType() == ItemMedia.MediaType.VIDEO) {
                    mediaSelectItem.selectionDisabled = shouldDisabledSelect;
                    adapter.notifyItemChanged(i);
                }
            }

        }
    }

    /**
     * 清除已选列表中照片不在界面上的照片（已删除）
     */
    public synchronized void clearMediaWhenTriggerBackPressed() {
        try {
            ItemPreparePublishData draft = getDraftFeedDataProvider().findDraft(draftId);

            if (draft == null) return;
            if (!ViewUtils.isNotEmpty(draft.getMediaMap())) return;

            // Only draft media whose path belongs to a ticked item currently in the adapter
            // survive. Any exception is printed, and deletions made before it stay.
            List<String> preparePublishMediaPathList = new ArrayList<>();
            //思路是：首先将当前界面上所有勾选的MediaSelectItem记录到list中，然后对缓存中的数据进行全部遍历删除
            for (int i = 0; i < adapter.getItemCount(); i++) {
                app.recycler.ListItem item = adapter.getModel(i);
                if (!(item instanceof MediaSelectItem)) continue;
                MediaSelectItem selectItem = (MediaSelectItem) item;
                if (!selectItem.isMediaSelected) continue;
                if (selectItem.currentMedia == null) continue;
                preparePublishMediaPathList.add(selectItem.currentMedia.getMediaPath());
            }
            Set<Map.Entry<MediaKey, ItemMedia>> allMediaSet = draft.getMediaMap().entrySet();
            // The entries are copied into a list first, so deleting from the draft during the walk
            // does not touch the collection being iterated.
            Iterator<Map.Entry<MediaKey, ItemMedia>> iterator = new ArrayList<>(allMediaSet).iterator();
            while (iterator.hasNext()) {
                ItemMedia itemMedia = iterator.next().getValue();
                // Example: the draft holds paths a, b and c, and only a and c are ticked on
                // screen, so b is deleted. Null values are skipped.
                if (itemMedia != null && !preparePublishMediaPathList.contains(itemMedia.getMediaPath())) {
                    draft.deleteItemMedia(itemMedia.getMediaPath());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public ModelAdapter getAdapter() {
        return adapter;
    }

    public ModelAdapter getFolderAdapter() {
        return folderAdapter;
    }

    public int getMAX_SELECT_COUNT() {
        return MAX_SELECT_COUNT;
    }

    public PublishDraftCache getDraftFeedDataProvider() {
        return draftFeedDataProvider;
    }

    public long getDraftId() {
        return draftId;
    }

    public void setDraftId(long draftId) {
        this.draftId = draftId;
    }

    //页面切换时，遍历所有的mediaSelectModel,对当前的图片的命中状态进行校验

    public void updatePictureSelectStatusWhenPageChange() {
        // Returns early on an empty grid. Otherwise each item's flag is set from whether its path
        // is in the cache's media map, and only items whose flag changed are redrawn.
        if (adapter == null || ViewUtils.isEmpty(adapter.models)) return;
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = draftFeedDataProvider.getMediaMap2();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            app.recycler.ListItem item = adapter.getModel(i);
            if (item instanceof MediaSelectItem) {
                MediaSelectItem selectItem = (MediaSelectItem) item;
                ItemMedia itemMedia = selectItem.currentMedia;
                boolean lastState = selectItem.isMediaSelected;
                boolean currentState = itemMedia != null && SessionUtils.findMediaKey(mediaMap,
                        itemMedia.getMediaPath()) != null;
                selectItem.isMediaSelected = currentState;//对照片的选择状态进行重置
                if (lastState != currentState) {//如果状态改变刷新UI
                    adapter.notifyItemChanged(i);
                }
            }

        }
    }
}
