/*
 * Builds the guide's album grid and turns one picked photo or video straight into a new notes
 * draft. bindHeadModel adds the leading items to the adapter inherited from MediaSelectPresenter.
 * bindItemCursorMediaModel appends one grid item for each cursor row that passes the video length
 * rule. Clicking a grid item runs onAlbumSelect, which creates and saves a draft holding only that
 * media and opens the notes preview for it. Items are appended in call order, so the head items
 * sit at the top only when bindHeadModel runs before any rows are bound.
 */
package com.pelrotia.zhiqiu.business.tools.mvp.presenter;

import android.database.Cursor;
import android.text.TextUtils;

import com.pelrotia.zhiqiu.business.tools.activity.NotesPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;

import app.cache.entity.PublishDraftCache;
import app.util.TextFormatUtils;
import app.list.ModelAdapter;
import app.common.misc.MediaInfoUtils;
import app.common.misc.SessionUtils;
import login.view.items.ClickableItem;
import login.view.items.FeedImageGridItem;
import login.view.items.VisibleOnlyItem;
import app.publish.editor.MediaGridItem;
import app.publish.editor.MediaInfo;

import java.util.LinkedHashMap;

public class GuideSelectImagePresenter extends MediaSelectPresenter {

    /**
     * Appends a take-picture item, then one item chosen by mediaCount: a VisibleOnlyItem when
     * mediaCount is above zero, a ClickableItem when it is zero or negative. Each insert is
     * notified at the list size taken just before the add, which is the index the new item lands
     * on.
     */
    public void bindHeadModel(int mediaCount) {
        FeedImageGridItem takePictureModel = new FeedImageGridItem(false);
        ModelAdapter adapter = getAdapter();
        int size = adapter.models.size();
        adapter.models.add(takePictureModel);
        adapter.notifyItemInserted(size);
        if (mediaCount > 0) {
            VisibleOnlyItem visibleOnlyItem = new VisibleOnlyItem();
            int position = adapter.models.size();
            adapter.models.add(visibleOnlyItem);
            adapter.notifyItemInserted(position);
        } else {
            ClickableItem clickableItem = new ClickableItem();
            int position = adapter.models.size();
            adapter.models.add(clickableItem);
            adapter.notifyItemInserted(position);
        }
    }

    /**
     * Reads one row by fixed column index: 0 is the id, 1 the bucket name, 2 the mime type, 4 the
     * duration text and 5 the path. When moveToPosition fails, no item is added.
     */
    @Override
    public void bindItemCursorMediaModel(Cursor cursor, int position) {
        if (cursor.moveToPosition(position)) {
            String path = cursor.getString(5);
            String bucketDisplayName = cursor.getString(1);
            String mimeType = cursor.getString(2);
            String durationText = cursor.getString(4);
            int mediaId = cursor.getInt(0);
            MediaInfo mediaInfo = new MediaInfo();
            mediaInfo.path = path;
            // isCapture is true only when the bucket name is exactly "Capture".
            mediaInfo.isCapture = TextUtils.equals(bucketDisplayName, "Capture");
            mediaInfo.mediaType = ItemMedia.MediaType.getTypeByMimeType(mimeType);
            mediaInfo.mediaId = mediaId;
            long videoDuration = 0L;
            try {
                videoDuration = Long.parseLong(durationText);
            } catch (NumberFormatException e) {
                // a missing or malformed duration counts as 0
            }
            mediaInfo.videoDuration = videoDuration;
            // A video whose duration column was empty or unparsable is measured from its file, so
            // it is still checked against the length limit below.
            if (mediaInfo.videoDuration == 0L && mediaInfo.mediaType == ItemMedia.MediaType.VIDEO) {
                mediaInfo.videoDuration = TextFormatUtils.getVideoDuration(mediaInfo.path);
            }
            // videos longer than two minutes are not offered
            boolean canBeSelected = mediaInfo.mediaType != ItemMedia.MediaType.VIDEO || mediaInfo.videoDuration <= 120000L;
            // Example: a 120000 ms video is kept, while a 120001 ms video returns here with no
            // item added. Media that is not a video passes whatever its duration.
            if (!canBeSelected) return;
            MediaGridItem gridItem = new MediaGridItem(mediaInfo);
            gridItem.setPresenter(this);
            // Media that checkMediaMissing reports as missing is ignored, so no draft is created
            // for it.
            gridItem.clickListener = (media) -> {
                if (MediaInfoUtils.checkMediaMissing(media)) return;
                onAlbumSelect(media);
            };
            ModelAdapter adapter = getAdapter();
            int size = adapter.models.size();
            adapter.models.add(gridItem);
            adapter.notifyItemInserted(size);
        }
    }

    /**
     * Creates a notes draft and takes findValidDraft() as the draft to fill. It marks that draft
     * as coming from the guide and replaces its media with a one-entry map keyed by the media
     * path. The cache is saved before the preview is opened with the draft's id.
     */
    public void onAlbumSelect(ItemMedia media) {
        PublishDraftCache config = SessionUtils.getConfig().getDraftCache();
        config.createDraft(PublishType.NOTES);
        ItemPreparePublishData data = config.findValidDraft();
        data.setFromUseGuide(true);
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = new LinkedHashMap<>();
        MediaKey mediaKey = new MediaKey(media.getMediaPath(), false);
        mediaMap.put(mediaKey, media);
        data.setMediaMap(mediaMap);
        config.save();
        NotesPublishPreviewActivity.openNotesDraft(data.getId());
    }
}
