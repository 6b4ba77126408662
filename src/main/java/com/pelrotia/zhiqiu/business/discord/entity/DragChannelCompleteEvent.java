/*
 * Rebuilds the group-and-channel tree from an adapter's flat row list after a drag reorder. The
 * constructor walks the rows in adapter order and skips any that are not ItemGroupOrChannelModel.
 * Each group row adds a new group with an empty channel list to channelGroups. Each other row
 * becomes a channel added to one of the groups already collected.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

import com.pelrotia.zhiqiu.business.discord.mvp.model.ItemGroupOrChannelModel;

import app.helper.DialogManager;
import app.list.ModelAdapter;
import app.ui.util.ViewUtils;
import app.recycler.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 拖拽频道完成-修改数据
 */
public class DragChannelCompleteEvent {
    public final List<DiscordGroupEntity> channelGroups = new ArrayList<>();

    public DragChannelCompleteEvent(ModelAdapter adapter) {
        handleAfterDragChannelData(adapter);
    }


    public List<DiscordGroupEntity> getChannelGroups() {
        return channelGroups;
    }

    /**
     * Returns null for any non-group row, including a null type, and the caller then treats that
     * row as a channel.
     */
    private DiscordGroupEntity getItemDiscordGroup(ItemGroupOrChannelData data) {
        if (data.type != ItemGroupOrChannelModel.Type.GROUP) {
            return null;
        }
        final DiscordGroupEntity discordGroupEntity = new DiscordGroupEntity();
        discordGroupEntity.setGroupId(data.groupId);
        discordGroupEntity.setGroupName(data.name);
        discordGroupEntity.setChannels(new ArrayList<>());
        discordGroupEntity.setCanDelete(data.canDelete);
        return discordGroupEntity;
    }

    private void appendItemChannel(ItemGroupOrChannelData data) {
        // When no group row has been seen yet, the channel has no parent and is dropped.
        if (ViewUtils.isEmpty(channelGroups)) {
            return;
        }
        // The target is the group getItem returns for index -1. The channel's group id is copied
        // from it so the channel matches its parent after the reorder.
        final DiscordGroupEntity currentDiscordGroup = (DiscordGroupEntity) DialogManager.getItem(channelGroups, -1);
        final DiscordChannelEntity channel = new DiscordChannelEntity();
        channel.setChannelGroupId(currentDiscordGroup.getGroupId());
        channel.setChannelId(data.channelId);
        channel.setChannelName(data.name);
        channel.setIcon(data.icon);
        channel.setCanDelete(data.canDelete);
        channel.setCanPublish(data.canPublish);
        currentDiscordGroup.getChannels().add(channel);
    }
    /**
     * 重排之后的数据
     */
    private void handleAfterDragChannelData(ModelAdapter adapter) {
        // Order matters: a channel can only join a group collected earlier in this loop, so the
        // result follows the adapter's order.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final ListItem listItem = adapter.getModel(i);
            if (listItem instanceof ItemGroupOrChannelModel) {
                final ItemGroupOrChannelModel itemGroupOrChannelModel = (ItemGroupOrChannelModel) listItem;
                final DiscordGroupEntity itemDiscordGroup = getItemDiscordGroup(itemGroupOrChannelModel.itemData);
                // cur is not Group
                if (itemDiscordGroup == null) {
                    appendItemChannel(itemGroupOrChannelModel.itemData);
                } else {
                    channelGroups.add(itemDiscordGroup);
                }
            }
        }
    }
}
