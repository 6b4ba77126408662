/*
 * Shows community drafts as a single-column vertical list with 20dp side padding. Each draft
 * becomes a DraftListItem keyed by its id, and deletes are routed back to the shared presenter.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.draftbox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.business.detail.mvp.presenter.DraftListPresenter;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.business.tools.entity.PublishType;

import app.publish.editor.DraftListItem;
import app.core.main.common.utils.DeviceUtils;
import app.ui.util.ViewUtils;
import app.recycler.ListItem;

public class CommunityDraftListFragment extends BaseDraftListFragment<DraftListPresenter> {

    @Override
    public PublishType getDraftType() {
        return PublishType.COMMUNITY;
    }

    @Override
    public ListItem<?> getPublishViewHolderCreator(ItemPreparePublishData model) {
        // The draft id is used as the item's key and passed back to the delete listener.
        DraftListItem item = new DraftListItem(model.getId(), model);
        item.setPresenter(presenter);
        // Deleting a draft only forwards the id and info to the presenter, which owns the list
        // data.
        item.deleteListener = (id, info) -> presenter.handleDeleteItem(id, info);
        return item;
    }

    @Override
    public int getItemSpacing() {
        // This value is converted to pixels and used as both the left and right recycler padding.
        return DeviceUtils.dp2px(20.0F);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public String title() {
        return ViewUtils.getString(2131886254);
    }
}
