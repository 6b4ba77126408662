package com.pelrotia.zhiqiu.business.discord.mvp.presenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galravan.photon.im.PhotonIMDatabase;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.api.DiscordDetailApi;
import com.pelrotia.zhiqiu.business.discord.api.DiscordListApi;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordChannelEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordGroupEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordListEntity;
import com.pelrotia.zhiqiu.business.discord.entity.UpdateDiscordDescEvent;
import com.pelrotia.zhiqiu.business.discord.mvp.model.ItemDiscordInfoHeadModel;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSubPageView;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.common.misc.DiscordSession;
import app.image.ImageLoader;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;
import app.recycler.RecyclerViewHolder;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the discord tab: the joined discords on the left (v1/discord/profile/index, paged
 * by a string cursor) and the selected discord's info header and channel groups on the right
 * (v1/discord/profile/info). A pending discord/channel id (from a deep link, a join or a create)
 * is selected when the next list arrives.
 */
public class HomeDiscordMainPresenter extends BasePresenter<DiscordSubPageView> {

    /** IM chat type of a discord channel session (chatWith is the discord id). */
    public static final int CHAT_TYPE_DISCORD = 2;

    public final ModelAdapter mainAdapter = new ModelAdapter();
    public final ModelAdapter subAdapter = new ModelAdapter();
    public final List<DiscordInfoEntity> discordList = new ArrayList<>();
    public CommonRecyclerView mainRecyclerView;
    public CommonRecyclerView subRecyclerView;
    public DiscordInfoEntity currentDiscord;
    public DiscordChannelEntity currentChannel;
    public String needToggleDiscordId;
    public String needToggleChannelId;
    public String nextStart;

    public void initRecyclerView(CommonRecyclerView mainRecyclerView, CommonRecyclerView subRecyclerView) {
        this.mainRecyclerView = mainRecyclerView;
        this.subRecyclerView = subRecyclerView;
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(mainRecyclerView.getContext()));
        mainRecyclerView.setAdapter(mainAdapter);
        mainRecyclerView.setCanRefresh(false);
        mainRecyclerView.setLoadMoreListener(() -> {
            if (!TextUtils.isEmpty(nextStart)) {
                loadAndBindDiscordList(nextStart);
            }
        });
        subRecyclerView.setLayoutManager(new LinearLayoutManager(subRecyclerView.getContext()));
        subRecyclerView.setAdapter(subAdapter);
        subRecyclerView.setCanRefresh(false);
    }

    public void setNeedToggleDiscordId(String discordId) {
        this.needToggleDiscordId = discordId;
    }

    public void setNeedToggleChannelId(String channelId) {
        this.needToggleChannelId = channelId;
    }

    public DiscordInfoEntity getCurrentDiscordInfoData() {
        return currentDiscord;
    }

    /**
     * Loads one page of my discords; an empty cursor reloads from the first page.
     */
    public void loadAndBindDiscordList(String start) {
        ApiRequest request = RequestFactory.requestFor(this);
        request.setApi(new DiscordListApi(start));
        request.execute(new ResponseCallback<ResponseData<DiscordListEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordListEntity> response) {
                if (view == null) {
                    return;
                }
                view.dismissLoadingDialog();
                DiscordListEntity data = response == null ? null : response.getData();
                if (data == null) {
                    return;
                }
                if (isRefresh(start)) {
                    discordList.clear();
                }
                nextStart = data.isRemain() ? data.getNextStart() : null;
                if (mainRecyclerView != null) {
                    mainRecyclerView.setCanLoadMore(data.isRemain());
                    mainRecyclerView.loadMoreComplete();
                }
                if (data.getList() != null) {
                    discordList.addAll(data.getList());
                }
                bindDiscordList();
                if (discordList.isEmpty()) {
                    currentDiscord = null;
                    currentChannel = null;
                    subAdapter.clearModels();
                    return;
                }
                String toggleId = needToggleDiscordId;
                if (TextUtils.isEmpty(toggleId)) {
                    toggleId = currentDiscord != null && findDiscord(currentDiscord.getDiscordId()) != null
                            ? currentDiscord.getDiscordId() : discordList.get(0).getDiscordId();
                }
                needToggleDiscordId = null;
                bindDiscordInfo(toggleId);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (view != null) {
                    view.dismissLoadingDialog();
                }
                if (mainRecyclerView != null) {
                    mainRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Fetches one discord's info (role, channel groups) and shows it as the selected discord.
     */
    public void bindDiscordInfo(String discordId) {
        if (TextUtils.isEmpty(discordId)) {
            return;
        }
        ApiRequest request = RequestFactory.requestFor(this);
        request.setApi(new DiscordDetailApi(discordId));
        request.execute(new ResponseCallback<ResponseData<DiscordInfoEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordInfoEntity> response) {
                if (view == null || response == null || response.getData() == null) {
                    return;
                }
                DiscordInfoEntity info = response.getData();
                DiscordInfoEntity listed = findDiscord(info.getDiscordId());
                if (listed != null) {
                    discordList.set(discordList.indexOf(listed), info);
                } else {
                    discordList.add(0, info);
                }
                selectDiscord(info);
            }
        });
    }

    public void selectDiscord(DiscordInfoEntity info) {
        currentDiscord = info;
        bindDiscordList();
        view.onDiscordSelect(info);
        DiscordChannelEntity channel = null;
        List<DiscordChannelEntity> channels = info.getAllChannelsInDiscord();
        if (channels != null) {
            for (DiscordChannelEntity c : channels) {
                if (TextUtils.equals(c.getChannelId(), needToggleChannelId)) {
                    channel = c;
                }
            }
            if (channel == null && currentChannel != null) {
                for (DiscordChannelEntity c : channels) {
                    if (TextUtils.equals(c.getChannelId(), currentChannel.getChannelId())) {
                        channel = c;
                    }
                }
            }
            if (channel == null && !channels.isEmpty()) {
                channel = channels.get(0);
            }
        }
        boolean fromToggle = channel != null && TextUtils.equals(channel.getChannelId(), needToggleChannelId);
        needToggleChannelId = null;
        bindChannelList();
        if (channel != null) {
            selectChannel(channel, fromToggle);
        }
    }

    public void selectChannel(DiscordChannelEntity channel, boolean byClick) {
        currentChannel = channel;
        bindChannelList();
        view.onChannelSelect(channel);
        if (byClick) {
            view.onChannelSelectAfterClick();
        }
    }

    public void notifyNewChannelAdd(DiscordChannelEntity channel) {
        if (currentDiscord == null || channel == null || currentDiscord.getChannelGroups() == null) {
            return;
        }
        for (DiscordGroupEntity group : currentDiscord.getChannelGroups()) {
            if (TextUtils.equals(group.getGroupId(), channel.getChannelGroupId())) {
                if (group.getChannels() == null) {
                    group.setChannels(new ArrayList<>());
                }
                group.getChannels().add(channel);
            }
        }
        bindChannelList();
    }

    public void notifyGroupUpdate(List<DiscordGroupEntity> groups) {
        if (currentDiscord == null) {
            return;
        }
        currentDiscord.setChannelGroups(groups);
        bindChannelList();
    }

    /**
     * A message arrived for a discord: the list is redrawn so its unread badge updates.
     */
    public void notifyNewMessageReceived(DiscordSession session) {
        if (session == null || findDiscord(session.getDiscordId()) == null) {
            return;
        }
        bindDiscordList();
    }

    public void notifyCurrentChannelMessageRead() {
        if (currentDiscord == null) {
            return;
        }
        PhotonIMDatabase.getInstance().updateSessionUnreadCount(CHAT_TYPE_DISCORD, currentDiscord.getDiscordId(), 0);
        bindDiscordList();
    }

    public void updateDiscordDesc(UpdateDiscordDescEvent event) {
        DiscordInfoEntity info = findDiscord(event.getDiscordId());
        if (info == null) {
            return;
        }
        info.setDesc(event.getDesc());
        if (info == currentDiscord) {
            bindChannelList();
        }
    }

    public DiscordInfoEntity findDiscord(String discordId) {
        for (DiscordInfoEntity info : discordList) {
            if (TextUtils.equals(info.getDiscordId(), discordId)) {
                return info;
            }
        }
        return null;
    }

    public void bindDiscordList() {
        mainAdapter.clearModels();
        for (DiscordInfoEntity info : discordList) {
            mainAdapter.addModel(new DiscordAvatarItem(info).setPresenter(this));
        }
        // The last row opens the create-or-find popup.
        mainAdapter.addModel(new DiscordAvatarItem(null).setPresenter(this));
    }

    public void bindChannelList() {
        subAdapter.clearModels();
        if (currentDiscord == null) {
            return;
        }
        subAdapter.addModel(new ItemDiscordInfoHeadModel(currentDiscord, discordId -> {
            // Quitting the shown discord reloads the list and selects the first one left.
            if (currentDiscord != null && TextUtils.equals(discordId, currentDiscord.getDiscordId())) {
                currentDiscord = null;
                currentChannel = null;
            }
            loadAndBindDiscordList("");
        }).setPresenter(this));
        if (currentDiscord.getChannelGroups() == null) {
            return;
        }
        for (DiscordGroupEntity group : currentDiscord.getChannelGroups()) {
            subAdapter.addModel(new ChannelItem(group, null).setPresenter(this));
            if (group.getChannels() == null) {
                continue;
            }
            for (DiscordChannelEntity channel : group.getChannels()) {
                subAdapter.addModel(new ChannelItem(group, channel).setPresenter(this));
            }
        }
    }

    /**
     * Left column: a discord's avatar (its initial while it has none), title and unread count; a
     * tap selects it. The row without a discord is the "+" that opens the create-or-find popup
     * next to it.
     */
    public static class DiscordAvatarItem extends BasePresenterModel<HomeDiscordMainPresenter, AvatarHolder> {
        public final DiscordInfoEntity info;

        public DiscordAvatarItem(DiscordInfoEntity info) {
            this.info = info;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_discord_avatar;
        }

        @NonNull
        @Override
        public ViewHolderCreator<AvatarHolder> getViewHolderCreator() {
            return AvatarHolder::new;
        }

        @Override
        public void bindData(@NonNull AvatarHolder holder) {
            super.bindData(holder);
            if (info == null) {
                holder.image.setImageDrawable(null);
                holder.image.setAlpha(1f);
                holder.mark.setText("+");
                holder.text.setText("添加");
                holder.badge.setVisibility(View.GONE);
                ViewUtils.setClickListener(holder.itemView, v -> {
                    int[] row = new int[2];
                    int[] list = new int[2];
                    v.getLocationInWindow(row);
                    presenter.mainRecyclerView.getLocationInWindow(list);
                    presenter.view.showCreateOrAddDiscordDialog(row[1] - list[1]);
                });
                return;
            }
            boolean selected = presenter.currentDiscord != null
                    && TextUtils.equals(presenter.currentDiscord.getDiscordId(), info.getDiscordId());
            boolean noAvatar = TextUtils.isEmpty(info.avatar);
            holder.image.setImageDrawable(null);
            if (!noAvatar) {
                ImageLoader.loadCircleCrop(info.getAvatar(), holder.image);
            }
            holder.image.setAlpha(selected ? 1f : 0.6f);
            holder.mark.setText(noAvatar && !TextUtils.isEmpty(info.getTitle()) ? info.getTitle().substring(0, 1) : "");
            holder.text.setText(info.getTitle());
            holder.text.setTextColor(selected ? Color.BLACK : Color.GRAY);
            int unread = PhotonIMDatabase.getInstance().getSessionUnreadCount(CHAT_TYPE_DISCORD, info.getDiscordId());
            holder.badge.setText(String.valueOf(unread));
            holder.badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            ViewUtils.setClickListener(holder.itemView, v -> presenter.selectDiscord(info));
        }
    }

    /**
     * Right column: a group title (channel == null) or a channel row; a channel tap opens its chat.
     */
    public static class ChannelItem extends BasePresenterModel<HomeDiscordMainPresenter, ItemHolder> {
        public final DiscordGroupEntity group;
        public final DiscordChannelEntity channel;

        public ChannelItem(DiscordGroupEntity group, DiscordChannelEntity channel) {
            this.group = group;
            this.channel = channel;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_discord_channel;
        }

        @NonNull
        @Override
        public ViewHolderCreator<ItemHolder> getViewHolderCreator() {
            return ItemHolder::new;
        }

        @Override
        public void bindData(@NonNull ItemHolder holder) {
            super.bindData(holder);
            if (channel == null) {
                holder.image.setVisibility(View.GONE);
                holder.text.setText(group.getGroupName());
                holder.text.setTextColor(Color.GRAY);
                holder.itemView.setOnClickListener(null);
                return;
            }
            boolean selected = presenter.currentChannel != null
                    && TextUtils.equals(presenter.currentChannel.getChannelId(), channel.getChannelId());
            holder.image.setVisibility(TextUtils.isEmpty(channel.getIcon()) ? View.GONE : View.VISIBLE);
            ImageLoader.displayImage(channel.getIcon(), holder.image, null);
            holder.text.setText("# " + channel.getChannelName());
            holder.text.setTextColor(selected ? Color.BLACK : Color.DKGRAY);
            ViewUtils.setClickListener(holder.itemView, v -> presenter.selectChannel(channel, true));
        }
    }

    /**
     * The avatar row's layout is an empty frame: the holder adds a round image with a letter on
     * it, the title under it and an unread badge at its corner.
     */
    public static class AvatarHolder extends RecyclerViewHolder {
        public final ImageView image;
        public final TextView mark;
        public final TextView text;
        public final TextView badge;

        public AvatarHolder(View view) {
            super(view);
            ViewGroup root = (ViewGroup) view;
            int size = ViewUtils.dpToPx(44f);
            int padding = ViewUtils.dpToPx(6f);
            root.setPadding(padding, padding, padding, padding);
            image = new ImageView(view.getContext());
            image.setBackgroundResource(R.drawable.bg_circle_solid_t10);
            root.addView(image, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            mark = new TextView(view.getContext());
            mark.setGravity(Gravity.CENTER);
            mark.setTextColor(Color.WHITE);
            mark.setTextSize(18f);
            root.addView(mark, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            text = new TextView(view.getContext());
            text.setGravity(Gravity.CENTER);
            text.setSingleLine(true);
            text.setEllipsize(android.text.TextUtils.TruncateAt.END);
            text.setTextSize(11f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            params.topMargin = size + padding / 2;
            root.addView(text, params);
            badge = new TextView(view.getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(10f);
            badge.setBackgroundColor(Color.RED);
            badge.setPadding(padding / 2, 0, padding / 2, 0);
            root.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    /**
     * The channel row's layout is an empty frame, so the holder adds an icon and a label to the root.
     */
    public static class ItemHolder extends RecyclerViewHolder {
        public final ImageView image;
        public final TextView text;

        public ItemHolder(View view) {
            super(view);
            ViewGroup root = (ViewGroup) view;
            int size = ViewUtils.dpToPx(40f);
            int padding = ViewUtils.dpToPx(8f);
            root.setPadding(padding, padding, padding, padding);
            image = new ImageView(view.getContext());
            root.addView(image, new FrameLayout.LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START));
            text = new TextView(view.getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
            text.setPadding(size + padding, 0, 0, 0);
            root.addView(text, params);
        }
    }
}
