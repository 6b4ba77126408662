/*
 * Pages through the discords the user has joined and shows each as an ItemDiscordShareModel. The
 * base list presenter drives paging through getApi and responseDataHttpCallback; each successful
 * page sets nextStart and load-more before its items are appended. Picking a discord opens a
 * channel dialog, the current share data is sent to the chosen channel, and a completed send
 * closes the screen.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.presenter;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.discord.DiscordHelper;
import com.pelrotia.zhiqiu.business.discord.api.DiscordJoinListApi;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordListEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.model.ItemDiscordShareModel;
import com.pelrotia.zhiqiu.business.discord.mvp.view.DiscordSelectView;
import com.pelrotia.zhiqiu.business.discord.share.DiscordShareChannelSelectDialog;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;

import java.util.List;

public class DiscordSelectPresenter extends BaseSimpleListPresenter<DiscordSelectView, DiscordListEntity, String> {

    private void bindFeedCardModel(List<DiscordInfoEntity> feedEntityList) {
        // An empty page adds the empty placeholder only when the list has no rows yet. A final
        // empty page during load-more therefore keeps the items already loaded.
        if (ViewUtils.isEmpty(feedEntityList)) {
            if (adapter.getItemCount() <= 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }

        for (DiscordInfoEntity e : feedEntityList) {
            ItemDiscordShareModel discordSelectModel = new ItemDiscordShareModel(e);
            discordSelectModel.setPresenter(this);
            adapter.addModel(discordSelectModel);
        }
    }

    @Override
    public ApiRequest getApi(String uid) {
        return new DiscordJoinListApi(uid);
    }

    public void onRequestSuccess(DiscordListEntity item) {
        // nextStart and isRemain from this page drive the next load-more request.
        this.nextStart = item.getNextStart();
        view.setCanLoadMore(item.isRemain());
        bindFeedCardModel(item.getList());
    }

    @Override
    public ResponseCallback<ResponseData<DiscordListEntity>> responseDataHttpCallback(String uid) {
        return new ResponseCallback<ResponseData<DiscordListEntity>>() {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // After the default failure handling, the failure is passed on to the base class's
                // doFail.
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<DiscordListEntity> item) {
                if (item == null || item.getData() == null) {
                    // NO operation
                    return;
                }
                // For a first-page request, refresh() runs before the new items are bound.
                if (isRefresh(uid)) {
                    refresh();
                }
                // Without a view the page is dropped, and nextStart is not updated.
                if (view != null) {
                    onRequestSuccess(item.getData());
                }
            }
        };
    }

    public void showChannelSelectDialog(DiscordInfoEntity selectedItem) {
        // The dialog lists every channel of the chosen discord; picking one sends
        // view.getShareData() to that channel.
        final DialogFragment fragment = new DiscordShareChannelSelectDialog(selectedItem.getAllChannelsInDiscord(),
                channel -> DiscordHelper.of().sendShareDataToDiscordChannel(view.getShareData(), selectedItem.getDiscordId(),
                        channel.getChannelId(), isSuccess -> {
                            // The toast and the activity finish both run inside the send's
                            // completion callback.
                            ToastUtils.show("分享成功");
                            // 分享成功后退出选择界面
                            ViewUtils.finishActivity(view.getCurrentActivity());
                        }));
        FragmentManager supportFragmentManager = view.getCurrentActivity().getSupportFragmentManager();
        // Fixed tag under which the dialog is shown; the same tag is reported to VdsAgent.
        final String tag = "discord_share_dialog";
        fragment.show(supportFragmentManager, tag);
        VdsAgent.showDialogFragment(fragment, supportFragmentManager, tag);
    }
}
