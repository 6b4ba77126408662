package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import android.text.TextUtils;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.pelrotia.zhiqiu.business.im.entity.ChatWithData;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.search.view.SearchDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the chat messages of one discord: the group history stored on this device is read
 * page by page and only text messages containing the typed keyword are shown, as chat rows.
 */
public class SearchDiscordContentPresenter extends BaseIMChatMsgPresenter<SearchDetailView> {

    /**
     * Reloads the matches for the view's current keyword; an empty keyword just clears the list.
     */
    public void filerIMMessage(String discordId) {
        if (view == null) {
            return;
        }
        adapter.clear();
        if (TextUtils.isEmpty(view.getKeyword()) || TextUtils.isEmpty(discordId)) {
            view.dismissSwipeRefreshLayout(0);
            return;
        }
        SimpleUserInfo chatWith = userInfo;
        if (chatWith == null || !discordId.equals(chatWith.getUid())) {
            chatWith = new SimpleUserInfo();
            chatWith.setUid(discordId);
            setUserInfo(chatWith);
        }
        loadHistoryChatMessage(false, new ChatWithData(PhotonIMMessage.GROUP, REQUEST_HISTORY_CHAT_COUNT, chatWith, businessExtra),
                null, count -> {
                    if (view != null) {
                        view.dismissSwipeRefreshLayout(count);
                    }
                });
    }

    @Override
    public List<PhotonIMMessage> filter(List<PhotonIMMessage> messages) {
        List<PhotonIMMessage> matches = new ArrayList<>();
        String keyword = view == null ? null : view.getKeyword();
        if (messages == null || TextUtils.isEmpty(keyword)) {
            return matches;
        }
        for (PhotonIMMessage message : messages) {
            if (message.body instanceof PhotonIMTextBody) {
                String content = ((PhotonIMTextBody) message.body).content;
                if (content != null && content.contains(keyword)) {
                    matches.add(message);
                }
            }
        }
        return matches;
    }
}
