/*
 * Pages the users that can be invited into one discord, through the base search flow. generateApi
 * builds DiscordInviteFriendApi from the view's title, the String cursor and the keyword. The
 * reply callback turns the numeric cursor into nextStart and adds DiscordUserCellModel rows whose
 * more-click calls inviteFriend. inviteFriend opens FriendShareDialog with the static
 * SearchLauncher.shareData, which must be set before a tap, or the tap does nothing.
 */
package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.discord.entity.DiscordMemberListEntity;
import com.pelrotia.zhiqiu.business.discord.entity.MemberListEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.model.DiscordUserCellModel;
import com.pelrotia.zhiqiu.business.search.api.DiscordInviteFriendApi;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.search.ui.SearchLauncher;
import app.search.view.TitledSearchView;
import app.share.dialog.FriendShareDialog;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;

import java.util.Collections;
import java.util.List;

/**
 * Invite friends into a discord: lists the people I follow matching the keyword
 * (v1/discord/member/inviteList, the view's title is the discord id); a tap sends them the invite
 * card prepared in SearchLauncher.shareData over IM.
 */
public class SearchDiscordInviteFriendPresenter extends BaseSearchPresenter<TitledSearchView, MemberListEntity, String> {

    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    @Override
    public ApiRequest generateApi(String start) {
        // A null keyword goes out as an empty string.
        String keyword = view.getKeyword();
        return new DiscordInviteFriendApi(view.getTitle(), start, keyword == null ? "" : keyword);
    }

    @Override
    public ResponseCallback<ResponseData<MemberListEntity>> responseDataHttpCallback(String start) {
        return new ResponseCallback<ResponseData<MemberListEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<MemberListEntity> result) {
                // A null reply or null data returns before doClear, so a failed refresh keeps the
                // previous rows.
                if (result == null || result.getData() == null) {
                    return;
                }
                if (isRefresh(start)) {
                    doClear();
                }
                if (view == null) return;
                MemberListEntity data = result.getData();
                // The cursor is numeric in the reply; it is sent back as a string.
                nextStart = data.isRemain() ? String.valueOf(data.getNextStart()) : null;
                view.setCanLoadMore(data.isRemain());
                bindFriends(data.getList());
            }
        };
    }

    private void bindFriends(List<DiscordMemberListEntity.DiscordUserInfo> list) {
        if (ViewUtils.isEmpty(list)) {
            // The placeholder appears only when the list is still empty, never below earlier
            // pages.
            if (adapter.getItemCount() == 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }
        for (DiscordMemberListEntity.DiscordUserInfo info : list) {
            DiscordUserCellModel cell = new DiscordUserCellModel(info, true);
            // Binds this presenter's inviteFriend as the row's more-click action, so each row
            // invites its own user.
            cell.setMoreClickCallback(this::inviteFriend);
            int size = adapter.models.size();
            adapter.models.add(cell);
            adapter.notifyItemInserted(size);
        }
    }

    public void inviteFriend(DiscordMemberListEntity.DiscordUserInfo friend) {
        // Someone already in the discord gets a toast and no dialog.
        if (friend.isJoin) {
            ToastUtils.show("已经是成员了");
            return;
        }
        FragmentActivity activity = view == null ? null : view.getCurrentActivity();
        // A detached view, no activity or no prepared share card ends the tap silently.
        if (activity == null || SearchLauncher.shareData == null) {
            return;
        }
        // The list is typed as SimpleUserInfo, so the DiscordUserInfo is passed as its
        // SimpleUserInfo supertype. The "sent" toast runs only from the dialog's callback.
        new FriendShareDialog(activity).showShareDialog(SearchLauncher.shareData,
                Collections.<SimpleUserInfo>singletonList(friend), v -> ToastUtils.show("邀请已发送"));
    }
}
