/*
 * Maps each kind of shareable content to the cover image, title, subtitle, link and chat payload
 * that a share card needs. Most constants cast the ShareDataEntity argument to their own data
 * subclass, so a caller must pass the matching subclass or the cast throws ClassCastException.
 * Most links are built as SessionUtils.getH5Domain2() plus "genz/", a path and an id. Chat
 * payloads pair a CustomMessageType value with the Gson JSON of an object the data class prepared.
 * getWbShareContentText and getShareToFriendIMData have base defaults (an empty string and null)
 * that only some constants override.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import android.util.Pair;

import app.helper.DialogManager;
import app.common.misc.SessionUtils;
import app.common.util.AppUtils;
import app.json.GsonUtils;
import app.media.url.BucketType;
import app.ui.util.ViewUtils;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.entity.CustomMessageType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.util.List;

/**
 * description : 分享数据类型
 */
public enum ShareDataType {

    /**
     * Shares one feed item, read from the ItemCommonFeedEntity that ShareItemFeedData holds.
     */
    FEED("feed") {

        @Override
        public String getShareCover(ShareDataEntity data) {
            // Cover priority. A community feed with no images uses the community icon. Otherwise a
            // mood feed uses its share path, and any other feed uses its first image. Because the
            // community test comes first, a community mood feed with no images gets the icon, not
            // the mood path.
            ItemCommonFeedEntity itemFeed = ((ShareItemFeedData) data).getItemFeedData();
            List<ItemCommonFeedEntity.ItemMedia> imageList = itemFeed.getImages();
            if (itemFeed.isCommunityFeed() && ViewUtils.isEmpty(imageList)) {
                return itemFeed.getCommunityInfo().getIcon();
            } else if (itemFeed.isMoodFeed()) {
                return itemFeed.getMoodFeedSharePath();
            } else {
                // Assumes imageList has at least one element. This branch covers non-mood feeds
                // that are non-community or that have images, and it translates the first image's
                // guid through the FEED bucket.
                return SessionUtils.translate(imageList.get(0).getGuid(), BucketType.FEED);
            }
        }

        @Override
        public String getShareTitle(ShareDataEntity data) {
            ItemCommonFeedEntity itemFeed = ((ShareItemFeedData) data).getItemFeedData();
            SimpleUserInfo user = itemFeed.getUserInfo();
            // For anonymous community feeds the author's real nickname is replaced by the
            // R.string.nickname resource. Every other feed shows the poster's own nickname.
            String nickName = itemFeed.isCommunityFeed() && itemFeed.getCommunityInfo().isAnonymous() ? ViewUtils.getString(R.string.nickname) : user.getNickName();
            return DialogManager.concat("“", nickName, "”向你抛了一个纸球~");
        }

        @Override
        public String getShareSubTitle(ShareDataEntity data) {
            return "快来看看吧！";
        }

        @Override
        public String getWbShareContentText(ShareDataEntity data) {
            // The description is passed through AppUtils.formatDesc, and the share_suffix string
            // resource is then appended.
            return AppUtils.formatDesc(((ShareItemFeedData) data).getItemFeedData().getDesc()) + ViewUtils.getString(R.string.share_suffix);
        }

        @Override
        public Pair<Integer, String> getShareToFriendIMData(ShareDataEntity data) {
            ShareItemFeedData shareItemFeedData = (ShareItemFeedData) data;
            // The message type is chosen community first, then mood, then plain feed, so a feed
            // flagged as both is sent as CUSTOM_MESSAGE_COMMUNITY_FEED. The body is the whole feed
            // entity serialized to JSON.
            return new Pair<>(
                    shareItemFeedData.getItemFeedData().isCommunityFeed() ? CustomMessageType.CUSTOM_MESSAGE_COMMUNITY_FEED.getTypeValue() : (shareItemFeedData.getItemFeedData().isMoodFeed() ? CustomMessageType.CUSTOM_MESSAGE_MOOD_FEED.getTypeValue() : CustomMessageType.CUSTOM_MESSAGE_FEED.getTypeValue()),
                    GsonUtils.toJson(shareItemFeedData.getItemFeedData())
            );
        }

        @Override
        public String getShareUrl(ShareDataEntity data) {
            ShareItemFeedData shareItemFeedData = (ShareItemFeedData) data;
            ItemCommonFeedEntity itemFeed = shareItemFeedData.getItemFeedData();
            // Community feeds use the genzCommunityFeed path with an id parameter, and other feeds
            // use feed with feedid. For example, a plain feed whose getId() is 42 gives the domain
            // followed by genz/feed?feedid=42.
            return SessionUtils.getH5Domain2() + "genz/" + (itemFeed.isCommunityFeed() ? "genzCommunityFeed?id=" : "feed?feedid=") + shareItemFeedData.getId();
        }

    },

    /**
     * Shares a user profile from ShareUserData.
     */
    USER("user") {
        @Override
        public String getShareCover(ShareDataEntity data) {
            ShareUserData shareUserData = (ShareUserData) data;
            // The avatar guid is translated through the AVATAR bucket, not FEED.
            return SessionUtils.translate(shareUserData.getUserInfo().getAvatar(), BucketType.AVATAR);
        }

        @Override
        public String getShareTitle(ShareDataEntity data) {
            ShareUserData shareUserData = (ShareUserData) data;
            return DialogManager.concat("向你推荐“", shareUserData.getUserInfo().getNickName(), "”同学~");
        }

        @Override
        public String getShareSubTitle(ShareDataEntity data) {
            return "快去关注吧！";
        }

        @Override
        public String getWbShareContentText(ShareDataEntity data) {
            ShareUserData shareUserData = (ShareUserData) data;
            // Java string concatenation turns a null introduction into the literal text null ahead
            // of the suffix.
            return shareUserData.getUserInfo().getIntroduction() + ViewUtils.getString(R.string.share_suffix);
        }

        @Override
        public Pair<Integer, String> getShareToFriendIMData(ShareDataEntity data) {
            ShareUserData shareUserData = (ShareUserData) data;
            // The body is the JSON of the prepared IM object from getShareUserDataForIM(), not of
            // the whole user info.
            return new Pair<>(
                    CustomMessageType.CUSTOM_MESSAGE_PROFILE.getTypeValue(),
                    GsonUtils.toJson(shareUserData.getShareUserDataForIM())
            );
        }

        @Override
        public String getShareUrl(ShareDataEntity data) {
            // The uid parameter is whatever ShareUserData returns from getId().
            return SessionUtils.getH5Domain2() + "genz/" + "person?uid=" + data.getId();
        }

    },

    /**
     * Supplies no cover or link and only empty titles. ShareInviteCodeData, which is paired with
     * this constant, builds a local picture through initLocalImageUrl instead. Its type string is
     * empty, the same as SHARE_LINK's, so the type field alone does not tell the two apart.
     */
    INVITATION_CODE("") {

        @Override
        public String getShareCover(ShareDataEntity data) {
            return null;
        }

        @Override
        public String getShareTitle(ShareDataEntity data) {
            return "";
        }

        @Override
        public String getShareSubTitle(ShareDataEntity data) {
            return "";
        }

        @Override
        public String getShareUrl(ShareDataEntity data) {
            return null;
        }

    },


    /**
     * Passes caller-supplied values from ShareUrlData straight through.
     */
    SHARE_LINK("") {

        @Override
        public String getShareCover(ShareDataEntity data) {
            ShareUrlData shareLink = (ShareUrlData) data;

            return shareLink.getShareImg();
        }

        @Override
        public String getShareTitle(ShareDataEntity data) {
            ShareUrlData shareLink = (ShareUrlData) data;

            return shareLink.getShareText();
        }


        @Override
        public String getShareSubTitle(ShareDataEntity data) {
            ShareUrlData shareLink = (ShareUrlData) data;

            // Only the subtitle goes through nullToEmpty. Cover, title and URL are returned as
            // stored, null included.
            return ViewUtils.nullToEmpty(shareLink.getSubTitle());
        }

        @Override
        public String getShareUrl(ShareDataEntity data) {
            ShareUrlData shareLink = (ShareUrlData) data;

            return shareLink.getUrl();
        }

    },

    /**
     * 学习记录
     */
    STUDY_RECORD("study_record") {

        // Like INVITATION_CODE, this supplies no cover or link. ShareStudyRecordData instead
        // renders its picture from a view passed to initLocalImageUrl.
        @Override
        public String getShareCover(ShareDataEntity data) {
            return null;
        }

        @Override
        public String getShareTitle(ShareDataEntity data) {
            return "";
        }

        @Override
        public String getShareSubTitle(ShareDataEntity data) {
            return "";
        }

        @Override
        public String getShareUrl(ShareDataEntity data) {
            return null;
        }

    },

    /**
     * 话题
     */
    TOPIC("topic") {

        @Override
        public String getShareCover(ShareDataEntity data) {
            List<String> newlyFeedInfoGuidList = ((ShareTopicData) data).getNewlyFeedInfoGuidList();
            // Math.random() is in [0,1), so the product truncated to int is a valid index from 0
            // to size-1. For example, with 3 guids a draw of 0.7 gives index 2. The cover can
            // therefore differ between calls. A list that ViewUtils.isEmpty judges empty falls
            // back to a fixed default guid.
            if (!ViewUtils.isEmpty(newlyFeedInfoGuidList)) {
                // 随机取一个PIC作为封面
                return SessionUtils.translate(newlyFeedInfoGuidList.get((int) (Math.random() * newlyFeedInfoGuidList.size())), BucketType.FEED);
            } else {
                // 列表为空时使用默认图
                return SessionUtils.translate("ED6C916B-1541-98BF-8358-90023286F3F120210909", BucketType.FEED);
            }
        }

        @Override
        public String getShareTitle(ShareDataEntity data) {
            // The title is the topic's name, and the subtitle is the description of the same topic
            // detail object.
            return ((ShareTopicData) data).getTopicDetailInfo().getTopic().getName();
        }

        @Override
        public String getShareSubTitle(ShareDataEntity data) {
            return ((ShareTopicData) data).getTopicDetailInfo().getDesc();
        }

        @Override
        public String getShareUrl(ShareDataEntity data) {
            // For example, an id of 7 gives the domain followed by genz/title?id=7.
            return SessionUtils.getH5Domain2() + "genz/" + "title?id=" + data.getId();
        }

        @Override
        public Pair<Integer, String> getShareToFriendIMData(ShareDataEntity data) {
            ShareTopicData shareTopicData = (ShareTopicData) data;
            // Sent as CUSTOM_MESSAGE_TOPIC. The body is the JSON of the object returned by
            // getShareTopicDataForIM().
            return new Pair<>(
                    CustomMessageType.CUSTOM_MESSAGE_TOPIC.getTypeValue(),
                    GsonUtils.toJson(shareTopicData.getShareTopicDataForIM())
            );
        }

    },

    /**
     * 品牌商品
     */
    BRAND_OR_GOODS("label") {

        @Override
        public String getShareCover(ShareDataEntity data) {
            // Cover, title and subtitle all come from the same base info object.
            return ((ShareBrandOrGoodsData) data).getBaseInfo().getIcon();
        }

        @Override
        public String getShareTitle(ShareDataEntity data) {
            return ((ShareBrandOrGoodsData) data).getBaseInfo().getName();
        }

        @Override
        public String getShareSubTitle(ShareDataEntity data) {
            return ((ShareBrandOrGoodsData) data).getBaseInfo().getDesc();
        }

        @Override
        public String getShareUrl(ShareDataEntity data) {
            ShareBrandOrGoodsData shareBrandOrGoodsData = (ShareBrandOrGoodsData) data;
            boolean isGoods = shareBrandOrGoodsData.getBaseInfo().isGoods();
            // One constant serves both brands and goods. isGoods selects the commodity path, and
            // anything else uses brand. For example, goods with id 5 give the domain followed by
            // genz/commodity?id=5.
            return SessionUtils.getH5Domain2() + "genz/" + (isGoods ? "commodity" : "brand") + "?id=" + shareBrandOrGoodsData.getId();
        }

        @Override
        public Pair<Integer, String> getShareToFriendIMData(ShareDataEntity data) {
            ShareBrandOrGoodsData shareBrandOrGoods = (ShareBrandOrGoodsData) data;
            // Both brands and goods use the single CUSTOM_MESSAGE_BRAND_GOODS message type.
            return new Pair<>(
                    CustomMessageType.CUSTOM_MESSAGE_BRAND_GOODS.getTypeValue(),
                    GsonUtils.toJson(shareBrandOrGoods.getShareBrandOrGoodsDataForIM())
            );
        }
    },

    COMMUNITY("community") {

        @Override
        public String getShareCover(ShareDataEntity data) {
            ShareCommunityData shareCommunityData = (ShareCommunityData) data;
            // The community icon is returned as stored, with no bucket translation, unlike the
            // FEED and USER covers.
            return shareCommunityData.getItemCommunityData().getIcon();
        }

        @Override
        public String getShareTitle(ShareDataEntity data) {
            ShareCommunityData shareCommunityData = (ShareCommunityData) data;
            // Wraps the community name in quotation marks inside a fixed sentence built with the
            // DialogManager builder.
            return DialogManager
                    .startBuilder("向你推荐“")
                    .append(shareCommunityData.getItemCommunityData().getName())
                    .append("”社区~")
                    .toString();
        }

        @Override
        public String getShareSubTitle(ShareDataEntity data) {
            return "快去加入吧！";
        }

        @Override
        public String getShareUrl(ShareDataEntity data) {
            ShareCommunityData shareCommunityData = (ShareCommunityData) data;
            // The id is taken from ShareCommunityData.getId().
            return SessionUtils.getH5Domain2() + "genz/" + "genzCommunity?id=" + shareCommunityData.getId();
        }

        @Override
        public Pair<Integer, String> getShareToFriendIMData(ShareDataEntity data) {
            ShareCommunityData shareCommunityData = (ShareCommunityData) data;
            return new Pair<>(
                    CustomMessageType.CUSTOM_MESSAGE_COMMUNITY.getTypeValue(),
                    GsonUtils.toJson(shareCommunityData.getShareCommunityDataForIM())
            );
        }

    },

    STUDY_ROOM("room") {

        @Override
        public String getShareCover(ShareDataEntity data) {
            // The cover is a fixed image URL, and the data is ignored.
            return "https://static.example/images/EA/8A/EA8AA759-8380-D3D7-F381-F5505749F87420211120.png";
        }

        @Override
        public String getShareTitle(ShareDataEntity data) {
            return DialogManager
                    .startBuilder("向你推荐“")
                    .append(((ShareStudyRoomData) data).getItemStudyRoom().getTitle())
                    .append("”~")
                    .toString();
        }

        @Override
        public String getShareSubTitle(ShareDataEntity data) {
            return "快去加入吧！";
        }

        @Override
        public String getShareUrl(ShareDataEntity data) {
            ShareStudyRoomData shareStudyRoomData = (ShareStudyRoomData) data;
            // Appends SessionUtils.getUid2() as shareUId, so the link depends on session state as
            // well as on the room id.
            return SessionUtils.getH5Domain2() + "genz/" + "classRoom?classRoomId=" + shareStudyRoomData.getId() + "&shareUId=" + SessionUtils.getUid2();
        }

        @Override
        public Pair<Integer, String> getShareToFriendIMData(ShareDataEntity data) {
            ShareStudyRoomData shareStudyRoomData = (ShareStudyRoomData) data;
            return new Pair<>(
                    CustomMessageType.CUSTOM_SHARE_STUDY_ROOM.getTypeValue(),
                    GsonUtils.toJson(shareStudyRoomData.getShareStudyRoomForIM())
            );
        }

    },

    /**
     * Returns null for cover, title and subtitle, and builds only the link.
     */
    PROFILE_FEED_SHARE("profileFeedShare") {

        @Override
        public String getShareCover(ShareDataEntity data) {
            return null;
        }

        @Override
        public String getShareTitle(ShareDataEntity data) {
            return null;
        }

        @Override
        public String getShareSubTitle(ShareDataEntity data) {
            return null;
        }

        @Override
        public String getShareUrl(ShareDataEntity data) {
            ShareFeedsData shareFeedsData = (ShareFeedsData) data;
            // Reads shareId directly, not through getId(); in ShareFeedsData both return the same
            // field.
            return SessionUtils.getH5Domain2() + "genz/" + "moodFeed?shareId=" + shareFeedsData.getShareId();
        }

    },

    MOOD("mood") {

        @Override
        public String getShareCover(ShareDataEntity data) {
            // The cover is whatever local image path the data currently holds. Title and subtitle
            // are empty, and the link is null.
            return data.getLocalImageUrl();
        }

        @Override
        public String getShareTitle(ShareDataEntity data) {
            return "";
        }

        @Override
        public String getShareSubTitle(ShareDataEntity data) {
            return "";
        }

        @Override
        public String getShareUrl(ShareDataEntity data) {
            return null;
        }

    },


    DISCORD_INVITE("discordInvite") {

        @Override
        public String getShareCover(ShareDataEntity data) {
            ShareDiscordInviteData shareCommunityData = (ShareDiscordInviteData) data;
            // The avatar is translated through the STATICS bucket.
            return SessionUtils.translate(shareCommunityData.getEntity().getAvatar(), BucketType.STATICS);
        }

        @Override
        public String getShareTitle(ShareDataEntity data) {
            ShareDiscordInviteData shareCommunityData = (ShareDiscordInviteData) data;
            return DialogManager
                    .concat("向你推荐“", shareCommunityData.getEntity().getTitle(), "”社区~");
        }

        @Override
        public String getShareSubTitle(ShareDataEntity data) {
            return "马上加入";
        }

        @Override
        public String getShareUrl(ShareDataEntity data) {
            ShareDiscordInviteData shareCommunityData = (ShareDiscordInviteData) data;
            // Appends both the discordId from the entity and SessionUtils.getUid2() as from.
            return SessionUtils.getH5Domain2() + "genz/discordCommunityInvite?discordId=" + shareCommunityData.getEntity().getDiscordId() + "&from=" + SessionUtils.getUid2();
        }

        @Override
        public String getWbShareContentText(ShareDataEntity data) {
            ShareDiscordInviteData shareCommunityData = (ShareDiscordInviteData) data;
            // The entity description plus the share_suffix string resource.
            return shareCommunityData.getEntity().getDesc() + ViewUtils.getString(R.string.share_suffix);
        }

        @Override
        public Pair<Integer, String> getShareToFriendIMData(ShareDataEntity data) {
            ShareDiscordInviteData shareUserData = (ShareDiscordInviteData) data;
            // Serializes whatever createShareDataForIM() last stored. That field is null until the
            // method has run on this data.
            return new Pair<>(
                    CustomMessageType.CUSTOM_MESSAGE_DISCORD_SHARE.getTypeValue(),
                    GsonUtils.toJson(shareUserData.getShareUserDataForIM())
            );
        }

    },


    LEARN_TEAM("learn_team") {

        @Override
        public String getShareCover(ShareDataEntity data) {
            ShareLearnTeamData shareLearnTeamData = (ShareLearnTeamData) data;
            // Cover, title and link use the Outside fields of the H5 entity. The chat card built
            // in ShareLearnTeamData uses the Inside fields instead.
            return shareLearnTeamData.getH5InviteLearnTeamData().messageImageURLOutside;
        }

        @Override
        public String getShareTitle(ShareDataEntity data) {
            ShareLearnTeamData shareLearnTeamData = (ShareLearnTeamData) data;
            return shareLearnTeamData.getH5InviteLearnTeamData().messageTextOutside;
        }

        @Override
        public String getShareSubTitle(ShareDataEntity data) {
            return "快去加入吧！";
        }

        @Override
        public String getShareUrl(ShareDataEntity data) {
            ShareLearnTeamData shareLearnTeamData = (ShareLearnTeamData) data;
            return shareLearnTeamData.getH5InviteLearnTeamData().messageH5URLOutside;
        }

        @Override
        public Pair<Integer, String> getShareToFriendIMData(ShareDataEntity data) {
            ShareLearnTeamData shareLearnTeamData = (ShareLearnTeamData) data;

            // Requires createShareUserDataForIM() to have run first; until then
            // getShareLearnTeamForIM() returns null.
            return new Pair<>(
                    CustomMessageType.CUSTOM_MESSAGE_LEARN_TEAM.getTypeValue(),
                    GsonUtils.toJson(shareLearnTeamData.getShareLearnTeamForIM())
            );
        }

    };

    /**
     * 分享类型
     */
    public String type;

    /**
     * Stores the string key. Every constant has its own key except INVITATION_CODE and SHARE_LINK,
     * which both use the empty string.
     */
    ShareDataType(String type) {
        this.type = type;
    }


    /**
     * 获得分享卡片的封面
     */
    public abstract String getShareCover(ShareDataEntity data);


    /**
     * 获得分享卡片的标题
     */
    public abstract String getShareTitle(ShareDataEntity data);


    /**
     * 获得分享卡片的副标题
     */
    public abstract String getShareSubTitle(ShareDataEntity data);


    /**
     * 获得分享卡片的跳转链接
     */
    public abstract String getShareUrl(ShareDataEntity data);


    /**
     * 获得分享卡片的描述
     */
    public String getWbShareContentText(ShareDataEntity data) {
        // Only FEED, USER and DISCORD_INVITE override this method. Every other constant returns an
        // empty description.
        return "";
    }

    /**
     * 获得分享给好友的IM消息类型与内容
     */
    public Pair<Integer, String> getShareToFriendIMData(ShareDataEntity data) {
        // Null means the constant offers no share to friends in chat. The eight overriding
        // constants are FEED, USER, TOPIC, BRAND_OR_GOODS, COMMUNITY, STUDY_ROOM, DISCORD_INVITE
        // and LEARN_TEAM.
        return null;
    }

}
