/*
 * Maps the integer custom-message codes carried by Photon IM messages to enum constants. Each
 * constant can build the chat cell model that renders such a message and can produce the tip text
 * for a session whose last message has that type. get() resolves a code to a constant, and each
 * constant overrides generateItemCustomModel and getCustomTip as needed. The defaults return null
 * and a generic tip. Most constants build their model through IMMsgModelCreator and then attach
 * the presenter, some delegate to another constant, and the constants from code 2010 on have no
 * body, so they use both defaults.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import android.text.TextUtils;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.PhotonIMSession;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.mvp.model.IMChatDiscordInviteModel;
import com.pelrotia.zhiqiu.business.discord.mvp.model.IMChatDiscordModel;
import com.pelrotia.zhiqiu.business.discord.mvp.model.IMChatDiscordStudyFinishModel;
import com.pelrotia.zhiqiu.business.discord.mvp.model.IMChatDiscordTaskModel;
import com.pelrotia.zhiqiu.business.im.helper.IMMsgModelCreator;
import com.pelrotia.zhiqiu.business.im.mvp.model.IMShareItemCommunityFeedModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.IMShareItemFeedModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.IMShareStudyRoomModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.IMShareUserCardModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemCustomClientMsgStyleModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemCustomCommunityDetailModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemCustomServerMsgStyleModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemIMChatTipModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemIMChatTipModel.TipType;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemSimpleTextLinkMessageModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemTextMessageModel;
import com.pelrotia.zhiqiu.business.im.mvp.model.ItemTogetherPlanTipModel;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;

import app.im.chat.cell.ChatMessageCell;
import app.ui.util.ViewUtils;
import app.common.misc.SessionUtils;
import app.framework.toolkit.util.json.codec.JsonUtils;

import java.util.UUID;

/**
 * Description：自定义消息类型枚举
 */
public enum CustomMessageType {

    /**
     * 名片消息
     */
    CUSTOM_MESSAGE_PROFILE(1001) {

        // Builds the profile card model through IMMsgModelCreator, then attaches the presenter;
        // most constants below repeat this create-then-setPresenter pattern with their own model
        // class.
        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
            IMShareUserCardModel model = IMMsgModelCreator.getInstance().createMessageModel(IMShareUserCardModel.class, messageData, isSender, presenter);
            model.setPresenter(presenter);
            return model;
        }

        @Override
        public String getCustomTip(PhotonIMSession session) {
            // sendName is the receive-name string when the session's last message came from
            // someone other than the current user, and empty when the current user sent it; the
            // other share tips use the same pattern.
            String sendName = isLastMsgReceive(session) ? ViewUtils.getString(R.string.text_message_receive_name) : "";
            return ViewUtils.formatString(R.string.text_message_tips_share_profile, sendName);
        }


    },
    /**
     * 分享媒体
     */
    CUSTOM_MESSAGE_FEED(1002) {

        // CUSTOM_MESSAGE_MOOD_FEED delegates both of its methods to this constant, so changes here
        // apply to mood feeds as well.
        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
            IMShareItemFeedModel model = IMMsgModelCreator.getInstance().createMessageModel(IMShareItemFeedModel.class, messageData, isSender, presenter);
            model.setPresenter(presenter);
            return model;
        }

        @Override
        public String getCustomTip(PhotonIMSession session) {
            String sendName = isLastMsgReceive(session) ? ViewUtils.getString(R.string.text_message_receive_name) : "";
            return ViewUtils.formatString(R.string.text_message_tips_share_feed, sendName);
        }

    },
    /**
     * STYLE_1 has no getCustomTip override, so its session tip comes from the default at the
     * bottom of the enum; STYLE_3 and LEARN_TEAM also render through this constant's model.
     */
    CUSTOM_MESSAGE_STYLE_1(1003) {
        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
            ItemCustomServerMsgStyleModel model = IMMsgModelCreator.getInstance().createMessageModel(ItemCustomServerMsgStyleModel.class,
                    messageData, isSender, presenter);
            model.setPresenter(presenter);
            return model;
        }
    },
    /**
     * Renders as a simple text-link model and, like STYLE_1, keeps the default session tip.
     */
    CUSTOM_MESSAGE_STYLE_2(1004) {
        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
            ItemSimpleTextLinkMessageModel model = IMMsgModelCreator.getInstance().createMessageModel(ItemSimpleTextLinkMessageModel.class,
                    messageData, isSender, presenter);
            model.setPresenter(presenter);
            return model;
        }
    },
    CUSTOM_MESSAGE_STYLE_3(1005) {
        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
            // Delegates to STYLE_1, so code 1005 messages get the same server-style model; the tip
            // also stays the default.
            return CUSTOM_MESSAGE_STYLE_1.generateItemCustomModel(messageData, isSender, presenter);
        }
    },

    /*话题*/
    CUSTOM_MESSAGE_TOPIC(1006) {
        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {

            ItemCustomClientMsgStyleModel model = IMMsgModelCreator.getInstance().createMessageModel(ItemCustomClientMsgStyleModel.class,
                    messageData, isSender, presenter);
            model.setPresenter(presenter);
            // TOPIC and BRAND_GOODS build the same ItemCustomClientMsgStyleModel class, so passing
            // this constant is how the model learns which of the two created it.
            model.setCustomMessageType(this);
            return model;
        }

        @Override
        public String getCustomTip(PhotonIMSession session) {
            String sendName = isLastMsgReceive(session) ? ViewUtils.getString(R.string.text_message_receive_name) : "";
            return ViewUtils.formatString(R.string.text_message_tips_share_topic, sendName);
        }

    },


    /*品牌商品*/
    CUSTOM_MESSAGE_BRAND_GOODS(1007) {
        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {

            ItemCustomClientMsgStyleModel model = IMMsgModelCreator.getInstance().createMessageModel(ItemCustomClientMsgStyleModel.class,
                    messageData, isSender, presenter);
            model.setPresenter(presenter);
            // Same model class and setCustomMessageType call as TOPIC; only the tip string
            // differs.
            model.setCustomMessageType(this);
            return model;
        }

        @Override
        public String getCustomTip(PhotonIMSession session) {
            String sendName = isLastMsgReceive(session) ? ViewUtils.getString(R.string.text_message_receive_name) : "";
            return ViewUtils.formatString(R.string.text_message_tips_share_goods, sendName);
        }

    },

    /*圈子详情模式*/
    CUSTOM_MESSAGE_COMMUNITY(1008) {
        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {

            ItemCustomCommunityDetailModel model = IMMsgModelCreator.getInstance().createMessageModel(ItemCustomCommunityDetailModel.class,
                    messageData, isSender, presenter);
            model.setPresenter(presenter);
            return model;
        }

        @Override
        public String getCustomTip(PhotonIMSession session) {
            String sendName = isLastMsgReceive(session) ? ViewUtils.getString(R.string.text_message_receive_name) : "";
            return ViewUtils.formatString(R.string.text_message_tips_share_community, sendName);
        }

    },

    /*分享圈子动态*/
    CUSTOM_MESSAGE_COMMUNITY_FEED(1009) {
        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {

            IMShareItemCommunityFeedModel model = IMMsgModelCreator.getInstance().createMessageModel(IMShareItemCommunityFeedModel.class,
                    messageData, isSender, presenter);
            model.setPresenter(presenter);
            return model;
        }

        @Override
        public String getCustomTip(PhotonIMSession session) {
            String sendName = isLastMsgReceive(session) ? ViewUtils.getString(R.string.text_message_receive_name) : "";
            // Uses the same share-feed string as CUSTOM_MESSAGE_FEED, so community feed shares and
            // ordinary feed shares show identical session tips.
            return ViewUtils.formatString(R.string.text_message_tips_share_feed, sendName);
        }

    },

    /*分享学习房间*/
    CUSTOM_SHARE_STUDY_ROOM(1010) {
        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
            IMShareStudyRoomModel model = IMMsgModelCreator.getInstance().createMessageModel(
                    IMShareStudyRoomModel.class,
                    messageData, isSender, presenter);
            model.setPresenter(presenter);
            return model;
        }

        @Override
        public String getCustomTip(PhotonIMSession session) {
            String sendName = isLastMsgReceive(session) ? ViewUtils.getString(R.string.text_message_receive_name) : "";
            return ViewUtils.formatString(R.string.text_message_tips_share_study_room, sendName);
        }
    },

    /*学习房间提醒*/
    CUSTOM_STUDY_ROOM_TIP(1011) {
        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
            // Expects a custom body: the cast throws ClassCastException for any other body type.
            // The raw bytes are decoded with the platform default charset and then parsed as JSON.
            PhotonIMCustomBody customBody = (PhotonIMCustomBody) messageData.getCurrentMessage().body;
            CustomShareMessageData contentData = JsonUtils.fromJson(new String(customBody.data), CustomShareMessageData.class);
            TipType tipType = TipType.TOP_GROUP_TIP;
            // A null parse result gives an empty tip text; otherwise the parsed content becomes
            // the tip text.
            tipType.setTextTip(contentData == null ? "" : contentData.getContent());
            // Unlike the share constants, this path ignores isSender and presenter and builds the
            // tip model directly.
            return new ItemIMChatTipModel(tipType);
        }

        @Override
        public String getCustomTip(PhotonIMSession session) {
            return ViewUtils.getString(R.string.study_room_alter_tip);
        }
    },

    /*关注申请提示*/
    CUSTOM_REQUEST_FOLLOW_TIP(1012) {
        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
            // The incoming custom message is replaced by a locally built text message with a
            // random UUID as its id and content formatted with the me or she string, chosen by
            // isSender.
            PhotonIMMessage photonIMMessage = messageData.getCurrentMessage();
            ItemChatMessageData.Builder builder = new ItemChatMessageData.Builder();
            // Addressing depends on isSender. If it is true, chatWith and to take the original
            // from, and from takes the original to. If it is false, chatWith and to take the
            // original to, and from keeps the original from. For example, with isSender false a
            // message from A to B yields from A, to B, chatWith B.
            builder.messageId(UUID.randomUUID().toString())
                    .content(ViewUtils.formatString(R.string.text_request_follow_send_success_tip, ViewUtils.getString(isSender ? R.string.me : R.string.she)))
                    .chatWith(isSender ? photonIMMessage.from : photonIMMessage.to)
                    .from(isSender ? photonIMMessage.to : photonIMMessage.from)
                    .to(isSender ? photonIMMessage.from : photonIMMessage.to)
                    .status(4)
                    .chatType(1)
                    .messageType(2);
            IMBusinessExtra businessEx = IMBusinessExtra.paperBallChat;
            // The paper ball id is read from the original message's extra under the key
            // paperBallID, before the current message is swapped out below, and is stored on the
            // paperBallChat business extra.
            businessEx.setValue((String) ViewUtils.toMap(photonIMMessage.extra).get("paperBallID"));
            PhotonIMMessage message = builder.build().get(2, businessEx);
            // The built message is flagged with unSendPush before it becomes the current message.
            message.unSendPush();
            // This must run before createMessageModel, because the text model is built from
            // messageData and would otherwise be given the original custom message.
            messageData.setCurrentMessage(message);
            ItemTextMessageModel model = IMMsgModelCreator.getInstance().createMessageModel(ItemTextMessageModel.class, messageData, isSender, presenter);
            model.setPresenter(presenter);
            return model;
        }

        @Override
        public String getCustomTip(PhotonIMSession session) {
            return ViewUtils.getString(R.string.text_request_follow_tip);
        }
    },

    /*一起去学习*/
    CUSTOM_TOGETHER_PLAN_TIP(1013) {
        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {

            ItemTogetherPlanTipModel model = IMMsgModelCreator.getInstance().createMessageModel(
                    ItemTogetherPlanTipModel.class,
                    messageData, isSender, presenter);
            model.setPresenter(presenter);
            return model;
        }

        @Override
        public String getCustomTip(PhotonIMSession session) {
            return ViewUtils.getString(R.string.together_plan_tip);
        }
    },

    /*分享媒体*/
    CUSTOM_MESSAGE_MOOD_FEED(1014) {

        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
            // Mood feeds reuse CUSTOM_MESSAGE_FEED for both the model and the tip.
            return CUSTOM_MESSAGE_FEED.generateItemCustomModel(messageData, isSender, presenter);
        }

        @Override
        public String getCustomTip(PhotonIMSession session) {
            return CUSTOM_MESSAGE_FEED.getCustomTip(session);
        }
    },


    /**
     * 学习团
     */
    CUSTOM_MESSAGE_LEARN_TEAM(1015) {
        @Override
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
            // Renders like STYLE_1 but, unlike STYLE_1, supplies its own session tip.
            return CUSTOM_MESSAGE_STYLE_1.generateItemCustomModel(messageData, isSender, presenter);
        }

        @Override
        public String getCustomTip(PhotonIMSession session) {
            return ViewUtils.getString(R.string.discord_enter_room_tip);
        }
    },

    /*分享房间*/
    CUSTOM_MESSAGE_DISCORD_SHARE(1016) {

        // Without @Override this still overrides the enum's generateItemCustomModel because the
        // signature matches. The four room constants from here on construct their models directly
        // from messageData, without IMMsgModelCreator or isSender, and keep the default tip.
        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
            IMChatDiscordInviteModel model = new IMChatDiscordInviteModel(messageData);
            model.setPresenter(presenter);

            return model;
        }

    },

    /*房间消息*/
    CUSTOM_MESSAGE_DISCORD(1017) {

        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
            IMChatDiscordModel model = new IMChatDiscordModel(messageData);
            model.setPresenter(presenter);

            return model;
        }

    },

    /*任务分享*/
    CUSTOM_MESSAGE_DISCORD_TASK(1018) {

        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
            IMChatDiscordTaskModel model = new IMChatDiscordTaskModel(messageData);
            model.setPresenter(presenter);

            return model;
        }

    },
    /*学习记录-学习团*/
    CUSTOM_MESSAGE_STUDY_RECORD(1019) {

        public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
            IMChatDiscordStudyFinishModel model = new IMChatDiscordStudyFinishModel(messageData);
            model.setPresenter(presenter);

            return model;
        }

    },

    // customType 横跨2000-3000
    CUSTOM_OFFLINE_USER(2010),
    /**
     * Like CUSTOM_OFFLINE_USER above and every constant after it, this one has no body, so
     * generateItemCustomModel returns null and getCustomTip uses the default.
     */
    CUSTOM_REST_USER(2011),
    CUSTOM_FORBIDDEN_WORLDS(2012),
    CUSTOM_USER_LEAVE(2013),
    CUSTOM_MUTE_USER(2014),
    CUSTOM_ROOM_INFO(2015),
    CUSTOM_ROOM_USER_ENTER(2016),

    USER_TARGET_CHANGED(2017),

    // 横跨3000-4000
    OPERATE_ACTIVITY(3010),
    // 横跨4000-5000
    /**
     * 非法图片
     */
    ILLEGAL_IMAGE(4004),

    UPDATE_BALL_FOLLOW_STATUS(4010),

    COMPLETE_BALL_CHAT(4011),

    DISCORD_BAN_MSG(5010),
    /**
     * 踢出房间
     */
    DISCORD_KICK_OUT_MSG(5011),
    /**
     * 删除违规群消息
     */
    DELETE_ILLEGAL_GROUP_MSG(5012),
    DISCORD_COMPLETE_INVITE(5013),
    /**
     * 删除房间
     */
    DISCORD_DELETE_CHANNEL(5014);


    /**
     * The integer code carried by the message, which get() matches on; the codes listed above are
     * all distinct, so a lookup finds at most one constant.
     */
    public final int typeValue;


    /**
     * Linear scan over values(), which allocates a fresh array on each call. An unknown code
     * returns null, so callers must check the result before calling methods on it. For example,
     * get(1005) returns CUSTOM_MESSAGE_STYLE_3 and get(1020) returns null.
     */
    public static CustomMessageType get(int customTypeValue) {
        for (CustomMessageType type : CustomMessageType.values()) {
            if (type.typeValue == customTypeValue) {
                return type;
            }
        }
        return null;
    }

    /*生成自定义消息对应的model*/
    public ChatMessageCell<?, ?> generateItemCustomModel(ItemFullMessageData messageData, boolean isSender, BaseIMChatMsgPresenter presenter) {
        return null;
    }

    /**
     * TextUtils.equals treats two nulls as equal and a single null as different, so a null
     * lastMsgFr counts as received whenever the current uid is non-null; session itself must not
     * be null.
     */
    public boolean isLastMsgReceive(PhotonIMSession session) {
        return !TextUtils.equals(session.lastMsgFr, SessionUtils.getCurrentUid());
    }


    /**
     * Fallback tip: one string when ViewUtils.isSelf reports that the current user sent the last
     * message, another otherwise. STYLE_1, STYLE_2, STYLE_3, the four room constants and all
     * bodiless constants end up here.
     */
    public String getCustomTip(PhotonIMSession session) {
        int defaultTip = ViewUtils.isSelf(session.lastMsgFr) ? R.string.transfer_accept_send_success
                : R.string.study_room_alter_tip;
        return ViewUtils.getString(defaultTip);
    }


    public int getTypeValue() {
        return typeValue;
    }

    /**
     * Each constant passes its code once, and typeValue is final after that.
     */
    CustomMessageType(int typeValue) {
        this.typeValue = typeValue;
    }
}
