/*
 * Loads a discord's channel groups and flattens them into one list for the manage screen. Each
 * group row is followed by its channel rows, and a create-group row closes the list.
 * bindGroupInfoWhenInit fetches the detail and rebuilds everything; deletions and newly created
 * channels then patch the adapter in place through updateUIWhenDeleteItem and
 * insertItemChannelAfterCreate. discordId, stored by bindGroupInfoWhenInit, is copied into every
 * row built later, so that call must come first. After a full load or a deletion, the view
 * recalculates its fixed positions.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.presenter;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.business.discord.api.DiscordDetailApi;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordChannelEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordGroupEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.entity.ItemGroupOrChannelData;
import com.pelrotia.zhiqiu.business.discord.mvp.model.CreateGroupModel;
import com.pelrotia.zhiqiu.business.discord.mvp.model.ItemGroupOrChannelModel;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordGroupManageView;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;
import app.recycler.ListItem;

import java.util.Arrays;
import java.util.List;

public class DiscordGroupManagePresenter extends BasePresenter<DiscordGroupManageView> {

    /**
     * Written by bindGroupInfoWhenInit; group, channel and create-group rows read it when they are
     * built.
     */
    public String discordId;
    public final ModelAdapter adapter = new ModelAdapter();

    // 绑定每个分组元素
    private void bindItemModel(ItemGroupOrChannelModel.Type type, String groupId, String channelId,
                               String icon, String title, boolean canDelete, boolean showGroupName, boolean showGroupLine
    ) {
        // 分组数据
        final ItemGroupOrChannelData data = ItemGroupOrChannelData.builder()
                .type(type)
                .discordId(discordId)
                .groupId(groupId)
                .channelId(channelId)
                .icon(icon)
                .name(title)
                .canDelete(canDelete)
                .canPublish(showGroupName)
                .showLineSpace(showGroupLine)
                .build();


        // showGroupName is stored as canPublish and showGroupLine as showLineSpace. Each row gets
        // updateUIWhenDeleteItem so that its removal patches this adapter.
        BasePresenterModel<?, ?> groupModel = ItemGroupOrChannelModel.builder()
                .itemData(data)
                .deleteCallback(this::updateUIWhenDeleteItem)
                .build();

        adapter.addModel(groupModel);
    }

    // 分组列表页面删除group/channel，更新UI
    private void updateUIWhenDeleteItem(ItemGroupOrChannelModel.Type type, String id) {
        // 删除channel
        for (int i = adapter.getItemCount(); i >= 0; i--) {
            // The loop walks from the end, so a removal never shifts the indices still to be
            // visited.
            final ListItem item = adapter.getItem(i);
            // ListItem 有可能是 CreateGroupModel
            if (!(item instanceof ItemGroupOrChannelModel)) {
                continue;
            }

            final ItemGroupOrChannelModel model = (ItemGroupOrChannelModel) item;
            // A channel delete removes only the row with that channelId and stops. Any other
            // delete removes every row carrying that groupId, which is the group header and all of
            // its channels.
            if (type == ItemGroupOrChannelModel.Type.CHANNEL && TextUtils.equals(model.itemData.channelId, id)) {
                adapter.remove(item);
                break;
            } else if (TextUtils.equals(model.itemData.groupId, id)) {
                // 删除Group
                adapter.remove(item);
            }
        }

        // Row positions changed, so the view recomputes its fixed positions.
        if (view != null) {
            view.calculateFixedPositions();
        }
    }

    private void bindItemGroupOrChannelModels(List<DiscordGroupEntity> itemGroups) {
        // An empty or null group list returns before clear(), which leaves the previous rows on
        // screen.
        if (ViewUtils.isEmpty(itemGroups)) {
            return;
        }

        adapter.clear();

        for (int i = 0; i < itemGroups.size(); i++) {
            DiscordGroupEntity group = itemGroups.get(i);
            // Only the first group goes without a separator line: with groups A and B, A gets
            // false and B gets true.
            bindItemGroupModel(group, i != 0);

            // A group whose channels are null still gets its header row.
            List<DiscordChannelEntity> channels = ViewUtils.nonNullList(group.getChannels());
            for (DiscordChannelEntity channel : channels) {
                bindItemChannelModel(group.getGroupId(), channel);
            }
        }

        // 末尾追加创建分组的 item，创建成功后重新拉取分组信息
        adapter.addAll(Arrays.asList(
                CreateGroupModel.builder().discordId(discordId).afterCreateCallback(id -> {
                    bindGroupInfoWhenInit(discordId);
                }).build()
        ));
    }

    private void bindItemGroupModel(DiscordGroupEntity group, boolean showGroupLine) {
        // Group rows have no channelId and an empty icon, and are always flagged canPublish.
        bindItemModel(
                ItemGroupOrChannelModel.Type.GROUP,
                group.getGroupId(),
                null,
                "",
                group.getGroupName(),
                group.isCanDelete(),
                true,
                showGroupLine
        );

    }

    private void bindItemChannelModel(String groupId, DiscordChannelEntity channel) {
        // Channel rows carry their group's id so that group deletion and channel insertion can
        // find them. They never get a separator line.
        bindItemModel(
                ItemGroupOrChannelModel.Type.CHANNEL,
                groupId,
                channel.getChannelId(),
                channel.getIcon(),
                channel.getChannelName(),
                channel.isCanDelete(),
                channel.isCanPublish(),
                false
        );
    }

    /**
     * Stores discordId before the request so that rows built in the callback carry it. The request
     * is created with RequestFactory.requestFor(this).
     */
    public void bindGroupInfoWhenInit(String discordId) {
        this.discordId = discordId;

        final RequestBuilder api = RequestFactory.requestFor(this);
        api.setApi(new DiscordDetailApi(discordId));
        ((ApiRequest) api).enqueue(new ResponseCallback<ResponseData<DiscordInfoEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordInfoEntity> data) {
                final DiscordInfoEntity info = data.getData();
                // With group A (channels a1, a2) and group B (no channels), the list becomes A,
                // a1, a2, B, then the create-group row.
                final List<DiscordGroupEntity> groupEntities = info.getChannelGroups();
                bindItemGroupOrChannelModels(groupEntities);

                if (view != null) {
                    view.calculateFixedPositions();
                }
            }
        });
    }

    public void insertItemChannelAfterCreate(DiscordChannelEntity channel) {
        // 找到频道所属分组的位置，新频道插在其后
        int index = -1;
        final String groupId = channel.getChannelGroupId();

        // Scanning from the end, the first row with the channel's group id is the group's last
        // row. The new channel therefore lands at the bottom of its group: for A, a1, a2 it goes
        // after a2.
        for (int i = adapter.getItemCount(); i >= 0; i--) {
            final ListItem item = adapter.getItem(i);
            // ListItem 有可能是 CreateGroupModel
            if (!(item instanceof ItemGroupOrChannelModel)) {
                continue;
            }

            final ItemGroupOrChannelModel model = (ItemGroupOrChannelModel) item;
            if (TextUtils.equals(model.itemData.groupId, groupId)) {
                index = i;
                break;
            }
        }

        // An unknown group id inserts nothing.
        if (index < 0) {
            return;
        }
        final ItemGroupOrChannelData itemData = ItemGroupOrChannelData.builder()
                .type(ItemGroupOrChannelModel.Type.CHANNEL)
                .discordId(discordId)
                .groupId(groupId)
                .channelId(channel.getChannelId())
                .icon(channel.getIcon())
                .name(channel.getChannelName())
                .canDelete(channel.isCanDelete())
                .canPublish(channel.isCanPublish())
                .showLineSpace(false)
                .build();

        // The inserted row gets the same delete callback as rows built on load. The view's fixed
        // positions are not recalculated here.
        adapter.insertModel(index + 1, ItemGroupOrChannelModel.builder().itemData(itemData).deleteCallback(this::updateUIWhenDeleteItem).build());
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }
}
