/*
 * Manages a horizontal strip of selected media that the user can reorder by dragging.
 * initSelectDataList reads the selection from the Intent as JSON. initSelectPhotoInRecyclerView
 * then puts one preview item per media into the adapter. When a drag completes, selectDataList is
 * rebuilt from the adapter's order and the view is asked to refresh. It also turns cursor rows
 * into picture media and finds a media's index in a list.
 */
package com.pelrotia.zhiqiu.business.tools.mvp.presenter;

import android.content.Intent;
import android.database.Cursor;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

import app.ui.refresh.ListDividerDecoration;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import app.publish.ui.DragItemTouchCallback;
import app.publish.editor.AlbumPreviewItem;
import publish.callback.MediaPreviewView;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;

import app.recycler.ListItem;

import java.util.ArrayList;
import java.util.List;

public class AlbumPreviewPresenter extends BasePresenter<MediaPreviewView> {
    /**
     * Once a drag happens, its model order is what selectDataList is rebuilt from.
     */
    public ModelAdapter selectPreviewAdapter = new ModelAdapter();
    public List<ItemMedia> selectDataList;

    public List<ItemMedia> getSelectDataList() {
        return selectDataList;
    }

    public ModelAdapter getSelectPreviewAdapter() {
        return selectPreviewAdapter;
    }

    public void initSelectPhotoInRecyclerView(RecyclerView recyclerView, List<ItemMedia> selectDataList) {
        // Item animations are turned off for this strip.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(0, ViewUtils.dp2px(8.0F));
        recyclerView.addItemDecoration(dividerDecoration);

        recyclerView.setAdapter(selectPreviewAdapter);
        DragItemTouchCallback dragItemTouchCallback = new DragItemTouchCallback(selectPreviewAdapter, -1);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Reordering is written back to selectDataList only when a drag completes, not while an
        // item moves.
        dragItemTouchCallback.setDragItemCompleteCallback(p -> adjustSelectPhotoListSort());

        // Fills the adapter from the argument, not the field. A null list throws here.
        for (ItemMedia media : selectDataList) {
            appendItemSelectPhoto(media);
        }
    }


    private void adjustSelectPhotoListSort() {
        if (selectDataList == null) {
            return;
        }
        // The list is cleared and refilled in place, so holders of the same list instance see the
        // new order. Models that are not AlbumPreviewItem are skipped.
        selectDataList.clear();
        for (ListItem m : selectPreviewAdapter.models) {
            if (!(m instanceof AlbumPreviewItem)) {
                continue;
            }
            AlbumPreviewItem item = (AlbumPreviewItem) m;
            selectDataList.add(item.media);
        }

        if (view != null) {
            view.refreshPreview();
        }
    }

    public void initSelectDataList(Intent intent) {
        // Missing or unparsable JSON gives null, which falls back to an empty list so later calls
        // can use it.
        this.selectDataList = GsonUtils.fromJsonList(intent.getStringExtra("key_select_data_list"), new TypeToken<List<ItemMedia>>() {
        }.getType());

        if (this.selectDataList == null) {
            this.selectDataList = new ArrayList<>();
        }
    }

    public void removeItemItemSelectPhoto(ItemMedia media) {
        AlbumPreviewItem needRemoveItem = null;
        // The loop does not break, so when several items are equal the last one is removed. At
        // most one item is removed.
        for (ListItem model : selectPreviewAdapter.models) {
            if (!(model instanceof AlbumPreviewItem)) {
                continue;
            }
            AlbumPreviewItem item = (AlbumPreviewItem) model;
            if (media.equals(item.media)) {
                needRemoveItem = item;
            }
        }

        if (needRemoveItem != null) {
            selectPreviewAdapter.removeModel(needRemoveItem);
        }
    }

    public void appendItemSelectPhoto(ItemMedia media) {
        AlbumPreviewItem item = new AlbumPreviewItem(media);
        item.setPresenter(this);
        // A tap shows that media only while a view is attached.
        item.clickListener = model -> {
            if (view != null) {
                view.showMedia(model);
            }
        };

        // The size is read before the add, so it is the new item's index. For example, 3 existing
        // items give position 3.
        int position = selectPreviewAdapter.models.size();
        selectPreviewAdapter.models.add(item);
        selectPreviewAdapter.notifyItemInserted(position);
    }

    public List<ItemMedia> getAllPhotoDataList(Cursor cursor) {
        List<ItemMedia> mediaList = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Reads the path from column index 5, so the cursor's projection must put the path
            // there. Every row becomes a PICTURE.
            String path = cursor.getString(5);
            ItemMedia media = new ItemMedia(path);
            media.setMediaType(ItemMedia.MediaType.PICTURE);
            mediaList.add(media);
        }
        return mediaList;
    }

    public int getItemInSelectDataListPosition(ItemMedia media, List<ItemMedia> appendMediaList) {
        // Returns -1 for a null or empty list or when nothing matches. Otherwise it returns the
        // first index found with equals.
        if (CommonUtils.isEmpty(appendMediaList)) {
            return -1;
        }
        for (int i = 0; i < appendMediaList.size(); i++) {
            ItemMedia itemMedia = appendMediaList.get(i);
            if (itemMedia.equals(media)) {
                return i;
            }
        }
        return -1;
    }
}
