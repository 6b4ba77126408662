/*
 * Controls drag-and-drop reordering of a list of groups and channels, and reports each move to the
 * server. Items that are not ItemGroupOrChannelModel, group headers and channels with canDelete
 * false are stored as fixed positions, which fixedItem reports to the base drag callback.
 * getMovementFlags records the groupId and channelId of the touched item. After the list order
 * changes, updateMoveItemChannelData finds that item again, reads its new neighbours and sends an
 * UpdateMoveChannelApi request.
 */
package com.pelrotia.zhiqiu.business.discord.setting.helper;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.business.discord.api.UpdateMoveChannelApi;
import com.pelrotia.zhiqiu.business.discord.entity.ItemGroupOrChannelData;
import com.pelrotia.zhiqiu.business.discord.mvp.model.ItemGroupOrChannelModel;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.list.ModelAdapter;
import app.recycler.ListItem;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.publish.ui.DragItemTouchCallback;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DragItemChannelCallback extends DragItemTouchCallback {
    /**
     * These are adapter indexes, not item ids, so they no longer match after items are added,
     * removed or reordered until calculateFixedPositions runs again.
     */
    public final List<Integer> fixedPositions = new ArrayList<>();
    /**
     * The groupId and channelId of the last touched item; two empty strings mean no item has been
     * touched yet.
     */
    public Pair<String,String> moveItemId = new Pair<>("","");
    public DragItemChannelCallback(ModelAdapter adapter) {
        super(adapter);
        calculateFixedPositions(adapter);
    }

    @Override
    public boolean fixedItem(int adapterPosition) {
        return fixedPositions.contains(adapterPosition);
    }

    public void calculateFixedPositions(ModelAdapter adapter) {
        fixedPositions.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItem item = adapter.getItem(i);
            if (!(item instanceof ItemGroupOrChannelModel)) {
                fixedPositions.add(i);
                continue;
            }
            ItemGroupOrChannelData itemData = ((ItemGroupOrChannelModel) item).itemData;
            if (itemData.type == ItemGroupOrChannelModel.Type.GROUP || !itemData.canDelete) fixedPositions.add(i);
        }
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Recording the ids when the touch begins lets the item be found by identity later, after
        // its index has changed.
        int currPosition = viewHolder.getBindingAdapterPosition();
        ListItem listItem = getAdapter().getItem(currPosition);
        if (listItem instanceof ItemGroupOrChannelModel) {
            ItemGroupOrChannelData itemData = ((ItemGroupOrChannelModel) listItem).itemData;
            moveItemId = new Pair<>(itemData.groupId,itemData.channelId);
        }
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    /**
     * Does nothing until an item has been touched. The first item whose ids both match is used.
     * Its prev and next values are the adjacent channel ids, or null when the neighbour is a group
     * header or another kind of item. Example: in [Group A, ch1, moved, Group B], prev is ch1,
     * next is null and the group becomes the groupId of ch1.
     */
    public void updateMoveItemChannelData() {
        if (TextUtils.isEmpty(moveItemId.first) && TextUtils.isEmpty(moveItemId.second)) return;
        for (int i = 0; i < getAdapter().getItemCount(); i++) {
            ListItem item = getAdapter().getItem(i);
            if (item instanceof ItemGroupOrChannelModel) {
                ItemGroupOrChannelModel model = (ItemGroupOrChannelModel) item;
                if (TextUtils.equals(moveItemId.first, model.itemData.groupId) && TextUtils.equals(moveItemId.second, model.itemData.channelId)) {
                    final String prevChannelId = getNearbyChannelId(i,-1);
                    final String nextChannelId = getNearbyChannelId(i,1);
                    final String afterGroupId = getAfterMoveGroupId(model,i);
                    UpdateMoveChannelApi api = UpdateMoveChannelApi.builder().discordId(model.itemData.discordId).groupId(afterGroupId)
                           .channelId(moveItemId.second).prev(prevChannelId).next(nextChannelId).build();
                    submitMoveChannel(api);
                    break;
                }
            }
        }
    }

    /**
     * Takes the groupId of the item directly above, which can be the group header or a channel in
     * that group, and also writes it into the moved item so local data matches the request.
     * Returns null when the item above is not a group or channel model.
     */
    private String getAfterMoveGroupId(ItemGroupOrChannelModel model, int currIndex) {
        ListItem listItem = getAdapter().getItem(currIndex - 1);
        if (!(listItem instanceof ItemGroupOrChannelModel)) return null;
        ItemGroupOrChannelModel nearbyModel = (ItemGroupOrChannelModel) listItem;
        model.itemData.groupId = nearbyModel.itemData.groupId;
        return nearbyModel.itemData.groupId;
    }

    private String getNearbyChannelId(int currIndex, int offSet) {
        ListItem listItem = getAdapter().getItem(currIndex + offSet);
        if (!(listItem instanceof ItemGroupOrChannelModel)) return null;
        ItemGroupOrChannelData itemData = ((ItemGroupOrChannelModel) listItem).itemData;
        if (itemData.type == ItemGroupOrChannelModel.Type.GROUP) return null;
        return itemData.channelId;
    }

    /**
     * Success does nothing, and this code does not undo the local order or the groupId change if
     * the request fails.
     */
    private void submitMoveChannel(UpdateMoveChannelApi api) {
        RequestBuilder requestBuilder = RequestFactory.requestFor(ViewUtils.requestOwner);
        requestBuilder.api(api);
        ((ApiRequest) requestBuilder).execute(new ResponseCallback<ResponseData>() {
            @Override
            public void onSucceed(ResponseData data) {
                // nothing to do on success
            }
        });
    }

    public Pair<String, String> getMoveItemId() {
        return moveItemId;
    }
}
