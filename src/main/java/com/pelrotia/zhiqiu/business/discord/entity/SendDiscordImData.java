/*
 * Holds a message being composed, made of text, an optional reply target, images and mentioned
 * users. convertCustomMessageData turns it into a CustomShareMessageData for sending, and reset
 * clears it for the next message.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.ui.util.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class SendDiscordImData implements Serializable {
    public String content;
    public ItemFullMessageData replyInfo;
    public List<ItemCommonFeedEntity.ItemMedia> images;
    public List<SimpleUserInfo> atUserList = new ArrayList<>();

    /**
     * The group and channel ids are always attached, while the reply text and id are attached only
     * when replyInfo is set. atUserList is not copied into the result.
     */
    public CustomShareMessageData convertCustomMessageData(String categoryId, String chatRoomId) {
        CustomShareMessageData discordTextData = new CustomShareMessageData();
        discordTextData.setContent(content);
        discordTextData.setImages(images);
        if (replyInfo != null) {
            discordTextData.putReplyText(ViewUtils.getReplyContent(replyInfo));
            // Requires the reply's current message to be non-null, or this line throws.
            discordTextData.putReplyID(replyInfo.getCurrentMessage().id);
        }
        discordTextData.putDiscordGroupId(categoryId);
        discordTextData.putDiscordChannelId(chatRoomId);
        return discordTextData;
    }

    /**
     * Content becomes an empty string rather than null, and both lists are replaced with new empty
     * ones.
     */
    public void reset() {
        setContent("");
        setReplyInfo(null);
        setImages(new ArrayList<>());
        setAtUserList(new ArrayList<>());
    }

}
