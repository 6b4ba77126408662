/*
 * Turns each media row of a cursor into a grid cell, appends it to the adapter and tracks which
 * media the user has picked in selectList. Cells call back into the presenter, which refuses null,
 * duplicate or over-limit picks. Every real change of the selection makes every image cell rebind
 * and tells the album fragment the new count. setSelectImageParam belongs before rows are bound,
 * since the checkbox flag and base count are copied into each cell when it is created, while the
 * limit and the list are read at click time.
 */
package com.pelrotia.zhiqiu.common.preview.mvp.presenter;

import android.database.Cursor;
import android.view.View;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MediaSelectPresenter;
import com.pelrotia.zhiqiu.common.entity.SelectImageParam;
import com.pelrotia.zhiqiu.common.preview.SelectImageAlbumFragment;

import app.im.chat.cell.SelectImageItem;
import app.list.ModelAdapter;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.recycler.ListItem;

import java.util.ArrayList;
import java.util.List;

public class SelectImageAlbumPresenter extends MediaSelectPresenter {


    // 相册页面选中多张照片的集合
    public List<ItemMedia> selectList = new ArrayList<>();

    /**
     * Optional settings; when null, checkboxes are shown, the base count is 0 and the limit is 9.
     */
    public SelectImageParam selectImageParam;

    @Override
    public void bindItemCursorMediaModel(Cursor cursor, int gridColumnNumber) {
        SelectImageItem imageItem = new SelectImageItem(cursor, gridColumnNumber);
        imageItem.setPresenter(this);

        // 简洁模式下不显示可选按钮
        imageItem.showCheckbox = !(selectImageParam != null && selectImageParam.isSimpleStyle());
        // 已选图片数量
        imageItem.selectedCountBase = selectImageParam != null? selectImageParam.getSelectedImageCount() : 0;

        imageItem.presenterCallback = new SelectImageItem.Callback() {
            @Override
            public void previewMedia(ItemMedia media) {
                // The view may already be detached, and then nothing happens; otherwise only the
                // media path is shown as a message.
                if (view != null && media != null) {
                    view.showMessage(media.getMediaPath());
                }
            }

            @Override
            public void onSelectButtonClick(ItemMedia media, View v) {
                // contains relies on equals, so media already picked is ignored rather than added
                // twice.
                if (media == null || selectList.contains(media)) {
                    return;
                }
                // At the limit the pick is refused.
                if (selectList.size() >= MAX_SELECT_COUNT) {
                    // With a limit of 9 and 9 picked, the check 9 >= 9 holds, so only a toast
                    // naming the limit is shown and the list stays unchanged.
                    ToastUtils.showToast(ViewUtils.getString(2131886985, MAX_SELECT_COUNT));
                    return;
                }
                selectList.add(media);
                onSelectionChanged(media, true);
            }

            @Override
            public void onDeselectButtonClick(ItemMedia media, View v) {
                // remove returns false for media not in the list, so nothing is refreshed when
                // nothing changed.
                if (media != null && selectList.remove(media)) {
                    onSelectionChanged(media, false);
                }
            }
        };
        ModelAdapter adapter = getAdapter();
        // The old size is the index of the new cell: with 3 models, the cell lands at position 3
        // and exactly that position is announced.
        int size = adapter.models.size();
        adapter.models.add(imageItem);
        adapter.notifyItemInserted(size);
    }

    public List<ItemMedia> getSelectList() {
        // Returns the presenter's own list object, so callers see, and can change, the live
        // selection.
        return selectList;
    }

    public void setSelectImageParam(SelectImageParam selectImageParam) {
        this.selectImageParam = selectImageParam;
        // A missing param or a maximum of 0 falls back to 9; a maximum of 3 allows three picks.
        this.MAX_SELECT_COUNT = (selectImageParam == null || selectImageParam.getMaxCanSelectCount() == 0)
                ? 9 : selectImageParam.getMaxCanSelectCount();
    }

    public void setSelectList(List<ItemMedia> selectList) {
        // Replaces the list object; the click callbacks read this field when clicked, so cells
        // bound earlier use the new list too.
        this.selectList = selectList;
    }

    public void updateSelectNumberDataForUI() {
        // With no adapter or no rows there is nothing to refresh.
        if (getAdapter() != null && getAdapter().models.size() > 0) {
            List<ListItem> models = getAdapter().models;
            for (int i = 0 ;i < models.size(); i++) {
                // Only image cells are rebound so their numbers match the selection; other rows
                // keep their state.
                if (models.get(i) instanceof SelectImageItem) {
                    getAdapter().notifyItemChanged(i);
                }
            }
        }
    }

    /** Counts on every row and the fragment's send label follow the selection. */
    public void onSelectionChanged(ItemMedia media, boolean selected) {
        // Cells are rebound before the fragment is told, both from the already updated list.
        updateSelectNumberDataForUI();
        // The count is pushed only when the attached view is the album fragment.
        if (view instanceof SelectImageAlbumFragment) {
            ((SelectImageAlbumFragment) view).setProgress(selectList.size());
        }
    }
}
