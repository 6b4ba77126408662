/*
 * Row model holding a horizontal, drag-sortable strip of the media in the current publishing
 * draft. The draft is fetched from the presenter's data provider by draft id, and it is the single
 * source of truth. populateItems builds preview items from it, drags write the new order back
 * through syncMediaOrder, and removeItem deletes from it before updating the adapter. bindData
 * must run before refresh does anything, because refresh depends on the drag callback that
 * bindData creates.
 */
package app.publish.editor;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaKey;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.PublishToolPreviewPresenter;

import app.list.ModelAdapter;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.databinding2.RecyclerBinding15;
import app.publish.ui.DragItemTouchCallback;
import app.ui.refresh.ListDividerDecoration;
import app.ui.util.ViewUtils;

import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

import java.util.LinkedHashMap;
import java.util.Map;

public class PublishMediaStrip extends BasePresenterModel<PublishToolPreviewPresenter, PublishMediaStrip.ViewHolder> {

    /**
     * One adapter per row model, reused across binds; it is cleared before each repopulation.
     */
    public ModelAdapter adapter = new ModelAdapter();

    public PublishType publishType;

    public DragItemTouchCallback dragCallback;

    public PublishMediaStrip(PublishType publishType) {
        this.publishType = publishType;
    }

    /**
     * Rebuilds the draft's media map in the adapter's current order and commits it. The add
     * placeholder (type NONE) and any row that is not a MediaPreviewItem are skipped. Entries are
     * keyed by path and cover flag, so two rows with the same pair collapse into one entry.
     */
    public final void syncMediaOrder(ModelAdapter adapter) {
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = new LinkedHashMap<>();
        ItemPreparePublishData draftData = presenter.getDraftFeedDataProvider().getDraftData(presenter.getDraftId());
        for (ListItem item : adapter.modelList) {
            if (item instanceof MediaPreviewItem) {
                ItemMedia media = ((MediaPreviewItem) item).mediaItem;
                if (media.getMediaType() == ItemMedia.MediaType.NONE) {
                    continue;
                }
                mediaMap.put(new MediaKey(media.getMediaPath(), media.isCover()), media);
            }
        }
        draftData.setMediaMap(mediaMap);
        presenter.getDraftFeedDataProvider().commit();
    }

    /**
     * Appends to the adapter without clearing it; bindData and refresh() call adapter.clearModels()
     * before calling this again.
     */
    public final void populateItems() {
        long draftId = presenter.getDraftId();
        ItemPreparePublishData draftData = presenter.getDraftFeedDataProvider().getDraftData(draftId);
        if (draftData == null) {
            return;
        }
        LinkedHashMap<MediaKey, ItemMedia> mediaMap = draftData.getMediaMap();
        // An empty media map is allowed for other publish types, where the loop adds nothing and
        // only the add placeholder may follow. For NOTES the method stops here and the strip stays
        // empty.
        if (!app.ui.util.ViewUtils.isNotEmpty(mediaMap) && publishType == PublishType.NOTES) {
            return;
        }
        for (Map.Entry<MediaKey, ItemMedia> entry : mediaMap.entrySet()) {
            ItemMedia media = entry.getValue();
            if (media == null) {
                continue;
            }
            // Whatever its position in the map, a cover item is inserted at the front, and later
            // items are appended after it. For example, a map of A, cover C, B shows C, A, B.
            if (media.isCover()) {
                MediaPreviewItem coverItem = new MediaPreviewItem(media);
                coverItem.listener = this::removeItem;
                adapter.insertModel(0, coverItem.setPresenter(this.presenter));
            } else {
                MediaPreviewItem mediaItem = new MediaPreviewItem(media);
                mediaItem.listener = this::removeItem;
                adapter.addModel(mediaItem.setPresenter(this.presenter));
            }
        }
        // The add placeholder is appended only when the draft is not full and its first media is
        // not a video. A video draft therefore never offers adding more.
        if (!draftData.isFull() && draftData.getFirstItemMedia().getMediaType() != ItemMedia.MediaType.VIDEO) {
            // 添加默认媒体元素
            ItemMedia addMedia = new ItemMedia();
            addMedia.setMediaType(ItemMedia.MediaType.NONE);
            MediaPreviewItem addItem = new MediaPreviewItem(addMedia);
            addItem.listener = this::removeItem;
            adapter.addModel(addItem.setPresenter(this.presenter));
        }
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        RecyclerBinding15 binding = ((ViewHolder) holder).binding;
        // Default item animations are turned off for this strip.
        binding.recyclerView.setItemAnimator(null);
        // A recycled holder may still carry a helper from an earlier bind; it is detached so that
        // only one drag helper acts on the list.
        if (((ViewHolder) holder).touchHelper != null) {
            ((ViewHolder) holder).touchHelper.attachToRecyclerView(null);
        }
        // Only added when none exist, so rebinding does not stack spacing decorations.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new ListDividerDecoration(0, ViewUtils.dp2px(7)));
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(app.ui.util.ViewUtils.appContext, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOutlineProvider(new MediaStripOutlineProvider(this));
        binding.recyclerView.setClipToOutline(true);
        // Cleared before repopulating because populateItems only appends.
        adapter.clearModels();
        populateItems();
        // 设置拖动排序
        int itemCount = adapter.getItemCount();
        // The last position is passed as fixed so the trailing add item cannot be dragged. For
        // example, 4 media plus the add item give 5 rows and position 4 is fixed.
        dragCallback = new DragItemTouchCallback(adapter, itemCount == 9 ? -1 : itemCount - 1);
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(binding.recyclerView);
        ((ViewHolder) holder).touchHelper = touchHelper;
        // Every completed drag writes the new order back to the draft right away.
        dragCallback.setDragItemCompleteCallback(data -> syncMediaOrder(adapter));
    }

    /**
     * 删除
     */
    public void removeItem(MediaPreviewItem item) {
        ItemPreparePublishData draftData = presenter.getDraftFeedDataProvider().getDraftData(presenter.getDraftId());
        if (draftData == null) {
            return;
        }
        draftData.deleteItemMedia(item.mediaItem.getMediaPath());
        presenter.getDraftFeedDataProvider().commit();
        adapter.removeModel(item);
    }

    public void refresh() {
        // Does nothing until bindData has created the drag callback.
        if (adapter != null && dragCallback != null) {
            adapter.clearModels();
            populateItems();
            int itemCount = adapter.getItemCount();
            // with 9 items there is no trailing add item to keep fixed
            dragCallback.setFixationPosition(itemCount == 9 ? -1 : itemCount - 1);
        }
    }

    @NonNull
    @Override
    public ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.publish_selected_media;
    }

    public static class ViewHolder extends BaseViewHolder<RecyclerBinding15> {

        ItemTouchHelper touchHelper;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
