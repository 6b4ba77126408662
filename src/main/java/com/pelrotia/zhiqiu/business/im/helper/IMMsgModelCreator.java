/*
 * Builds chat message cells by reflection. createMessageModel looks up the cell class's public
 * constructor taking (boolean, PhotonIMMessage, SimpleUserInfo, String). It fills that constructor
 * from the sender flag, the item's message and user info, and a timestamp label from the
 * presenter. getInstance hands out one shared creator.
 */
package com.pelrotia.zhiqiu.business.im.helper;

import com.galravan.photon.im.PhotonIMMessage;
import com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.im.chat.cell.ChatMessageCell;
import app.recycler.RecyclerViewHolder;
import app.recycler.ListItem;

public class IMMsgModelCreator {
    public static IMMsgModelCreator instance;

    /**
     * Created on the first call and returned unchanged on later calls.
     */
    public static IMMsgModelCreator getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new IMMsgModelCreator();
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T extends ChatMessageCell<?, ?>> T createMessageModel(Class<T> cls, ItemFullMessageData item, boolean isSender, BaseIMChatMsgPresenter baseIMChatMsgPresenter) {
        try {
            // The presenter derives the label from the item's current and previous message.
            String chatTimestamp = baseIMChatMsgPresenter.getShowChatTimestamp(item.getCurrentMessage(), item.getLastMessage());
            return cls.getConstructor(
                    boolean.class,
                    PhotonIMMessage.class,
                    SimpleUserInfo.class,
                    String.class
                    ).newInstance(
                    isSender,
                    item.getCurrentMessage(),
                    item.getUserInfo(),
                    chatTimestamp
                    );

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in the try block is printed, whether it comes from the timestamp call,
            // a class without that constructor, or the constructor itself. The caller then gets an
            // empty anonymous ChatMessageCell, cast to T without a check.
            return (T) new ChatMessageCell<BaseIMChatMsgPresenter, ListItem.Holder>(){

            };
        }
    }
}
