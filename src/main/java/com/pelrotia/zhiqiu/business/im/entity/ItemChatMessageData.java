/*
 * Plain message data that is built through Builder and turned into a PhotonIMMessage by get. The
 * builder collects the fields, and build copies them into a new instance. get then copies them
 * into the SDK message, picks a text, audio, image or custom body from its msgType argument, and
 * fills extra from an IMBusinessExtra constant. Lombok @Getter supplies the accessors that get
 * relies on.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;

import lombok.Getter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

@Getter
public class ItemChatMessageData implements Serializable {
    public String messageId;

    public String content;

    public int status;


    public String from;

    public String to;

    public String chatWith;

    public int messageType;

    public int chatType;

    public int atType;

    /**
     * Set through Builder.atList and passed by reference into the message's msgAtList.
     */
    public List<String> atUidList;

    public String localFile;
    /**
     * Width-to-height ratio of an image, copied into the image body.
     */
    public double whRatio;
    /**
     * 音频时长
     */
    public long mediaTime;


    /**
     * 图片的url地址或者音频url地址
     */
    public String fileUrl;


    /**
     * 自定义消息体
     */
    public String customMsgBody;

    /**
     * 自定义消息的type
     */
    public int customMdgType;

    /**
     * msgType chooses the body on its own, while the messageType field is copied as it is. A
     * msgType of 2 gives a text body from content, 4 an audio body, 3 an image body and 1 a custom
     * body; any other value assigns no body.
     */
    public PhotonIMMessage get(int msgType, IMBusinessExtra businessExtra) {
        PhotonIMMessage photonIMMessage = new PhotonIMMessage();
        photonIMMessage.id = getMessageId();
        photonIMMessage.from = getFrom();
        photonIMMessage.to = getTo();
        photonIMMessage.messageType = getMessageType();
        photonIMMessage.chatType = getChatType();
        photonIMMessage.chatWith = getChatWith();
        photonIMMessage.status = getStatus();
        // The timestamp is taken when get runs, not when the data was built, so two calls give
        // different times.
        photonIMMessage.time = System.currentTimeMillis();
        photonIMMessage.msgAtList = getAtUidList();
        // Starts from an empty map, so extra holds only the constant's name entry and its key
        // entry, with the value last set on that constant.
        photonIMMessage.extra = businessExtra.businessExtra(new HashMap<>());
        if (msgType == 2) {
            photonIMMessage.body = getTextBody(getContent());
        } else if (msgType == 4) {
            photonIMMessage.body = getAudioBody(getLocalFile(), getFileUrl(), getMediaTime());
        } else if (msgType == 3) {
            photonIMMessage.body = getImageBody(getFileUrl(), getWhRatio());
        } else if (msgType == 1) {
            // customMsgBody must be non-null here. Its bytes come from getBytes, so size is a byte
            // count that exceeds the character count for non-ASCII text; for example, a
            // 2-character Chinese string is 6 bytes in UTF-8, Android's default charset.
            PhotonIMCustomBody photonIMCustomBody = new PhotonIMCustomBody();
            photonIMCustomBody.arg1 = getCustomMdgType();
            photonIMCustomBody.data = getCustomMsgBody().getBytes();
            photonIMCustomBody.size = getCustomMsgBody().getBytes().length;
            photonIMMessage.body = photonIMCustomBody;
        }
        return photonIMMessage;
    }

    private PhotonIMTextBody getTextBody(String content) {

        PhotonIMTextBody textBody = new PhotonIMTextBody();
        textBody.content = content;
        return textBody;
    }

    private PhotonIMAudioBody getAudioBody(String localFile, String fileUrl, long mediaTime) {
        PhotonIMAudioBody audioBody = new PhotonIMAudioBody();
        audioBody.localFile = localFile;
        audioBody.audioTime = mediaTime;
        audioBody.url = fileUrl;

        return audioBody;

    }

    private PhotonIMImageBody getImageBody(String fileUrl, double whRatio) {
        PhotonIMImageBody imageBody = new PhotonIMImageBody();
        // Both localFile and url receive fileUrl; this object's localFile field is not used for
        // images.
        imageBody.localFile = fileUrl;
        imageBody.url = fileUrl;
        imageBody.whRatio = whRatio;
        return imageBody;
    }


    /**
     * Only reachable through Builder.build. Each field is assigned from the builder, so atUidList
     * is the builder's own list, not a copy.
     */
    private ItemChatMessageData(Builder builder) {
        this.messageId = builder.messageId;
        this.content = builder.content;
        this.chatType = builder.chatType;
        this.messageType = builder.messageType;
        this.from = builder.from;
        this.to = builder.to;
        this.chatWith = builder.chatWith;
        this.localFile = builder.localFile;
        this.status = builder.status;
        this.mediaTime = builder.mediaTime;
        this.fileUrl = builder.fileUrl;
        this.whRatio = builder.whRatio;
        this.customMsgBody = builder.customMsgBody;
        this.customMdgType = builder.customMdgType;
        this.atType = builder.atType;
        this.atUidList = builder.atUidList;
    }

    /**
     * Fluent builder in which every setter returns this; any field never set keeps its Java
     * default of null, 0 or 0.0.
     */
    public static class Builder {
        public String messageId;

        public String content;

        public int chatType;

        public int messageType;

        public int status;

        public String from;
        public String to;

        public String chatWith;
        /**
         * 自定义消息类型
         */
        public int customMdgType;
        public String customMsgBody;
        public int atType;
        public List<String> atUidList;

        public String localFile;

        public long mediaTime;

        public String fileUrl;

        public double whRatio;

        public Builder messageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder chatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        public Builder status(int status) {
            this.status = status;
            return this;
        }

        public Builder messageType(int messageType) {
            this.messageType = messageType;
            return this;
        }

        public Builder from(String from) {
            this.from = from;
            return this;
        }

        public Builder to(String to) {
            this.to = to;
            return this;
        }

        public Builder localFile(String localFile) {
            this.localFile = localFile;
            return this;
        }

        public Builder mediaTime(long mediaTime) {
            this.mediaTime = mediaTime;
            return this;
        }

        public Builder fileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
            return this;

        }

        public Builder chatWith(String chatWith) {
            this.chatWith = chatWith;
            return this;
        }


        public Builder whRatio(double whRatio) {
            this.whRatio = whRatio;
            return this;
        }

        public Builder customMsgBody(String customMsgBody){
            this.customMsgBody = customMsgBody;
            return this;
        }

        public Builder customMdgType(int customMdgType){
            this.customMdgType = customMdgType;
            return this;
        }

        public Builder atType(int atType) {
            this.atType = atType;
            return this;
        }

        /**
         * Named atList but fills atUidList, storing the list reference rather than a copy.
         */
        public Builder atList(List<String> atUserList) {
            this.atUidList = atUserList;
            return this;
        }

        /**
         * Each call makes a fresh instance from the builder's current state, so one builder can
         * produce several messages.
         */
        public ItemChatMessageData build() {
            ItemChatMessageData itemChatMessageData = new ItemChatMessageData(this);
            return itemChatMessageData;
        }
    }

}
