/*
 * Drives the horizontal strip of media thumbnails shown while composing a post, keeping the
 * adapter's rows and the draft's media map in step. The constructor wires the views, the click
 * handlers and drag reordering, then rebuilds the rows from the draft cached under draftId, except
 * for notes drafts. updateMediaView is the entry point for each selection change and calls
 * updatePreviewItem to add or remove one row. After a drag ends, saveMediaMap copies the row order
 * back into the draft and persists the cache. canQuickPublish decides the publish button's
 * visibility from the draft's media.
 */
package app.publish.ui;

import android.Manifest;
import android.app.Activity;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.business.crop.cut.ui.CropImageActivity;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.widget.tips.BaseTipLayout;

import app.aspect.PermissionRequired;
import app.cache.entity.PublishDraftCache;
import app.common.misc.MediaInfoUtils;
import app.common.misc.SessionUtils;
import app.client.core.common.util.CommonUtils;
import app.core.SingleCallback;
import app.list.ModelAdapter;
import app.publish.editor.MediaItemBinder;
import app.ui.util.ViewUtils;

import app.recycler.ListItem;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.R;

/**
 * Media preview strip helper for the publish editor.
 */
public class MediaPreviewHelper {

    /**
     * Root of the strip. Its visibility is what updateMediaView checks to tell the first media
     * apart from later ones.
     */
    public View container;

    public RecyclerView recyclerView;

    public BaseTipLayout tipLayout;

    public TextView publishButton;

    /**
     * Its models list is the row order that saveMediaMap persists and that updatePreviewItem edits
     * directly.
     */
    public ModelAdapter adapter;

    /**
     * Draft cache taken from the session config. Every method looks the draft up again by id
     * rather than holding on to it.
     */
    public PublishDraftCache publishManager;

    public MediaPreviewHelper(Activity activity, View view, long draftId) {
        this.adapter = new ModelAdapter();
        this.publishManager = SessionUtils.getConfig().getPublishDraftCache();
        this.container = view;
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        TextView textView = (TextView) this.container.findViewById(R.id.add_text);
        this.publishButton = (TextView) this.container.findViewById(R.id.publish_button);
        this.tipLayout = (BaseTipLayout) this.container.findViewById(com.galravan.radar.core.R.id.tip);
        // recyclerView
        this.recyclerView.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Rounds the strip's outline to 6dp corners using the view's current size;
        // setClipToOutline below makes the children clip to it.
        this.recyclerView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ViewUtils.dp2px(6.0f));
            }
        });
        this.recyclerView.setClipToOutline(true);

        // Read once. The click handler and the restore below use this captured type, so a later
        // change to the draft's type is not seen here.
        final PublishType publishType = this.publishManager.findDraft(draftId).getPublishType();

        // Tap tip or add: open the media selector, or crop for notes.
        CommonUtils.setOnClickListeners(Arrays.asList(tipLayout, textView), new SingleCallback<View>() {
            // Declares the storage read and write permissions for this handler through the app's
            // aspect annotation.
            @PermissionRequired({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
            @Override
            public void accept(final View view) {
                // Non-notes drafts open the media selector; notes drafts go to cropping and also
                // hide the tip.
                if (publishType != PublishType.NOTES) {
                    CommonUtils.openMediaSelector(activity);
                } else {
                    CropImageActivity.launch();
                    tipLayout.hide();
                }
            }
        });

        // Quick publish: mark the draft and open the home tab.
        CommonUtils.setOnClickListener(publishButton, new SingleCallback<View>() {
            @Override
            public void accept(View view) {
                // Marks the draft as quick-published before leaving; the position reset and the
                // home launch both pass -1 as their position or id argument.
                publishManager.findDraft(draftId).setFromQuickPublish(true);
                publishManager.setDraftPosition(-1, ItemPreparePublishData.DraftInPosition.NONE);
                HomeBottomTabActivity.launchFromPublish(activity, true, -1L);
                tipLayout.hide();
            }
        });

        // Drag to reorder; the new order is saved when dragging ends.
        DragItemTouchCallback dragItemTouchCallback = new DragItemTouchCallback(this.adapter);
        // DragItemTouchCallback receives the adapter. The draft itself is written only from the
        // completion callback registered below.
        new ItemTouchHelper(dragItemTouchCallback).attachToRecyclerView(this.recyclerView);
        dragItemTouchCallback.setDragItemCompleteCallback(new SingleCallback<Void>() {
            @Override
            public void accept(Void aVoid) {
                saveMediaMap(draftId);
            }
        });

        // Restore media map from cache.
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = this.publishManager.findDraft(draftId).getMediaMap();
        // Rows are rebuilt in the map's insertion order, and each key's string becomes the row's
        // source tag. The button is set INVISIBLE, which keeps its layout space, until
        // updateMediaView sets it VISIBLE or GONE.
        if (publishType != PublishType.NOTES && CommonUtils.isNotEmpty(mediaMap)) {
            for (MediaKey mediaKey : mediaMap.keySet()) {
                updatePreviewItem(mediaKey.getKey(), mediaMap.get(mediaKey), true);
            }
            this.container.setVisibility(View.VISIBLE);
            this.publishButton.setVisibility(View.INVISIBLE);
        }
    }

    /** Write the preview row order back into the draft. */
    public final void saveMediaMap(long msgId) {
        // A fresh LinkedHashMap keeps the adapter's order. If two rows produce equal keys, the
        // later row's item replaces the value, but the key keeps the first row's position.
        LinkedHashMap<MediaKey, ItemMedia> resultMap = new LinkedHashMap<>();
        ItemPreparePublishData data = this.publishManager.findDraft(msgId);
        Iterator<ListItem> it = this.adapter.models.iterator();
        while (it.hasNext()) {
            ListItem model = it.next();
            // Skip non-preview rows; only persist MediaItemBinder.
            if (!(model instanceof MediaItemBinder)) {
                continue;
            }
            MediaItemBinder binder = (MediaItemBinder) model;
            ItemMedia item = binder.mediaItem;
            MediaKey key = new MediaKey(binder.sourceTag, item.isCover());
            resultMap.put(key, item);
        }
        // Replaces the draft's whole map, so rows no longer in the adapter drop out of the draft
        // too, then persists the cache.
        data.setMediaMap(resultMap);
        this.publishManager.save();
    }

    /**
     * True only for a notes draft with at least one media entry where every image's width divided
     * by its height compares equal to 0.75 under floatEquals. For example, 1080x1440 gives 0.75
     * and passes, while 1080x1080 gives 1.0 and returns false. Any other publish type, or an empty
     * map, returns false.
     */
    public final boolean canQuickPublish(long msgId) {
        ItemPreparePublishData data = this.publishManager.findDraft(msgId);
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = data.getMediaMap();
        if (CommonUtils.isNotEmpty(mediaMap) && data.getPublishType() == PublishType.NOTES) {
            // Notes: every image must have a 3:4 aspect ratio.
            Iterator<Map.Entry<MediaKey, ItemMedia>> it = mediaMap.entrySet().iterator();
            while (it.hasNext()) {
                // Reads each image's size from its file path at call time, so the cost grows with
                // the number of media.
                MediaSizeInfo mediaSizeInfo = MediaInfoUtils.readImageSize(it.next().getValue().getMediaPath());
                if (!CommonUtils.floatEquals(0.75f, ((mediaSizeInfo.getWidth() * 1.0f) / ((float) mediaSizeInfo.getHeight())))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Container visibility separates the first selection from later ones. When visible, a
     * non-empty draft map updates the row and the button, while an empty map hides the strip and
     * clears all rows without using item. When hidden, the strip is shown and item's row is
     * updated whatever the map holds.
     */
    public void updateMediaView(ItemMedia item, boolean isAdd, long draftId) {
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = this.publishManager.findDraft(draftId).getMediaMap();
        if (this.container.getVisibility() == View.VISIBLE) {
            // Strip already visible.
            if (CommonUtils.isNotEmpty(mediaMap)) {
                // Refresh row when selection changes.
                updatePreviewItem(item.getMediaPath(), item, isAdd);
                // Sets VISIBLE or GONE, which replaces the INVISIBLE state left by the restore in
                // the constructor.
                this.publishButton.setVisibility(canQuickPublish(draftId) ? View.VISIBLE : View.GONE);
            } else {
                this.container.setVisibility(View.GONE);
                this.adapter.clear();
            }
            // The tip is offered once the draft holds two or more media.
            if (this.publishManager.findDraft(draftId).getMediaMap().size() > 1) {
                this.tipLayout.showOnce("");
                return;
            }
            return;
        }
        // First media: show row and fill preview.
        this.container.setVisibility(View.VISIBLE);
        updatePreviewItem(item.getMediaPath(), item, isAdd);
        this.publishButton.setVisibility(canQuickPublish(draftId) ? View.VISIBLE : View.GONE);
        if (this.publishManager.findDraft(draftId).getMediaMap().size() > 1) {
            this.tipLayout.showOnce("");
        }
    }

    /**
     * Adding appends a MediaItemBinder tagged with mediaPath and notifies a single insert at the
     * old size. For example, with three rows the new one lands at index 3, and the list then
     * scrolls to it. Removing scans the rows and ends with a full refresh.
     */
    public final void updatePreviewItem(String mediaPath, ItemMedia itemMedia, boolean isAdd) {
        if (isAdd) {
            ModelAdapter modelAdapter = this.adapter;
            MediaItemBinder mediaItemBinder = new MediaItemBinder(itemMedia, mediaPath);
            int size = modelAdapter.models.size();
            modelAdapter.models.add(mediaItemBinder);
            modelAdapter.notifyItemInserted(size);
            this.recyclerView.scrollToPosition(this.adapter.getItemCount() - 1);
            return;
        }
        Iterator<ListItem> it = this.adapter.models.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ListItem next = it.next();
            // Find the item by its media path.
            if (!(next instanceof MediaItemBinder)) {
                continue;
            }
            MediaItemBinder binder = (MediaItemBinder) next;
            // This matches on the item's own path, not mediaPath. Only the first matching row is
            // removed; with no match nothing is removed, but the list is still refreshed.
            if (TextUtils.equals(itemMedia.getMediaPath(), binder.sourceTag)) {
                it.remove();
                break;
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
