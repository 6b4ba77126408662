/*
 * Maps a request definition's class name to the class its reply data is parsed into, for callers
 * whose callback type does not say. TYPES keys are compared with Class.getName of the definition
 * and then each superclass, nearest first; a hit is loaded with Class.forName without running
 * static initializers and kept in RESOLVED. The only caller shown, ApiRequest.resolveType, runs on
 * OkHttp threads, so lookups are synchronized on this class.
 */
package app.net.config.request;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 响应数据类型表: the data type of the reply for request definitions whose callers use a raw
 * callback (or ResponseData&lt;Object&gt;) and cast the data themselves. Taken from those casts.
 * Names are looked up lazily, so a missing class only leaves its data unparsed.
 */
final class ResponseTypes {

    /**
     * Keys are definition class names and values data class names, both as Class.getName returns
     * them; renaming or moving either class drops the match without any compile error, and the
     * data then parses as plain JSON values.
     */
    private static final Map<String, String> TYPES = new HashMap<>();
    /**
     * Cache keyed by data class name, so several definitions naming the same entity share one
     * loaded Class; only successful loads are stored.
     */
    private static final Map<String, Type> RESOLVED = new HashMap<>();

    static {
        // Each put is one definition; a repeated key would keep only its last value, since
        // HashMap.put overwrites.
        TYPES.put("com.pelrotia.zhiqiu.business.community.api.CommunityHotListApi", "com.pelrotia.zhiqiu.business.detail.entity.CommunityDetailListEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.community.api.CommunityOtherAllApi", "com.pelrotia.zhiqiu.business.community.entity.CommunityTabEntity");
        // This and the next entry map two definitions to the same entity, which RESOLVED loads
        // once.
        TYPES.put("com.pelrotia.zhiqiu.business.detail.api.CommunityCommentLisApi", "com.pelrotia.zhiqiu.business.detail.entity.CommunityCommentEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.detail.api.CommunityCommentReplyListApi", "com.pelrotia.zhiqiu.business.detail.entity.CommunityCommentEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.detail.api.TagDetailInfoApi", "com.pelrotia.zhiqiu.business.detail.entity.TagBrandDetailInfoEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.discord.api.CreateItemChannelApi", "com.pelrotia.zhiqiu.business.discord.entity.DiscordChannelEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.discord.api.DiscordDetailApi", "com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.home.api.ActivityBannerApi", "com.pelrotia.zhiqiu.business.home.entity.ActivityBannerEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.home.api.ActivityTopicIdListApi", "com.pelrotia.zhiqiu.business.home.entity.ActivityTopicIdListEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi", "com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.home.api.ExchangePublicKeyApi", "com.pelrotia.zhiqiu.business.home.entity.ExchangePublicKeyEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.home.api.HomeFindPageApi", "com.pelrotia.zhiqiu.business.home.entity.HomeFindPageEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.home.api.HomeNotifyBannerApi", "com.pelrotia.zhiqiu.business.home.entity.HomeNotifyBannerEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.home.api.ItemUserEmoPageApi", "com.pelrotia.zhiqiu.business.home.entity.UserEmoPageEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.home.api.PaperBallTipApi", "com.pelrotia.zhiqiu.business.home.entity.PaperBallTipEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.home.api.ProfileCalendarApi", "com.pelrotia.zhiqiu.business.home.entity.ProfileCalendarEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.home.api.SplashResourceApi", "com.pelrotia.zhiqiu.business.login.entity.SplashResourceEntity");
        // Shares its entity with the AppConfigInitApi entry further down.
        TYPES.put("com.pelrotia.zhiqiu.business.home.api.StartupAppApi", "com.pelrotia.zhiqiu.common.entity.AppConfigInitEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.home.api.UploadListByDayApi", "com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity");
        // UserProfilePageApi, IMUserInfoApi and ModifyUserProfileApi all map to SimpleUserInfo.
        TYPES.put("com.pelrotia.zhiqiu.business.home.api.UserProfilePageApi", "com.pelrotia.zhiqiu.common.entity.SimpleUserInfo");
        TYPES.put("com.pelrotia.zhiqiu.business.home.api.UserProfileShareFeedsApi", "com.pelrotia.zhiqiu.business.home.entity.ShareFeedsResultEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.im.api.CalendarPlansByDayApi", "com.pelrotia.zhiqiu.business.im.entity.TogetherPlanListEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.im.api.CollectionBoxPlansApi", "com.pelrotia.zhiqiu.business.im.entity.TogetherPlanListEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.im.api.IMUserInfoApi", "com.pelrotia.zhiqiu.common.entity.SimpleUserInfo");
        TYPES.put("com.pelrotia.zhiqiu.business.login.api.CheckNickNameApi", "com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.login.api.CountrySelectApi", "com.pelrotia.zhiqiu.business.login.entity.CountryCodeEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.login.api.OauthLoginApi", "com.pelrotia.zhiqiu.business.login.entity.OauthLoginResultEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.login.api.SearchHighSchoolApi", "com.pelrotia.zhiqiu.business.login.entity.HighSchoolInfoEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.login.api.UserRegisterApi", "com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.notify.api.OperationActivitiesListApi", "com.pelrotia.zhiqiu.business.notify.entity.OperationActivitiesListEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.notify.api.OperationActivitiesSessionApi", "com.pelrotia.zhiqiu.business.notify.entity.OperationActivitySessionEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.recommend.api.ContactFriendSizeApi", "com.pelrotia.zhiqiu.business.recommend.entity.ContactFriendSizeEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.recommend.api.QualityRecommendApi", "com.pelrotia.zhiqiu.business.recommend.entity.QualityRecommendEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.recommend.api.RecommendUserApi", "com.pelrotia.zhiqiu.business.recommend.entity.RecommendUserEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.report.api.ReportReasonApi", "com.pelrotia.zhiqiu.business.report.entity.ReportReasonEntity");
        // AccountDeleteApi and PhoneCheckApi share PhoneVerifyEntity.
        TYPES.put("com.pelrotia.zhiqiu.business.setting.api.AccountDeleteApi", "com.pelrotia.zhiqiu.business.setting.entity.PhoneVerifyEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.setting.api.GetAccountBindingInfoApi", "com.pelrotia.zhiqiu.business.setting.entity.AccountInfoEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.setting.api.GetNotifySettingApi", "com.pelrotia.zhiqiu.business.setting.entity.PrivacyConfigEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.setting.api.ModifyUserProfileApi", "com.pelrotia.zhiqiu.common.entity.SimpleUserInfo");
        TYPES.put("com.pelrotia.zhiqiu.business.setting.api.PhoneCheckApi", "com.pelrotia.zhiqiu.business.setting.entity.PhoneVerifyEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.CheckOldRoomApi", "com.pelrotia.zhiqiu.business.study_room.entity.OldRoomEntity");
        // A JDK class works too: the envelope becomes ResponseData<String>, so the data field is
        // read as a JSON string.
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.EndStudyApi", "java.lang.String");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.KickOutApi", "com.pelrotia.zhiqiu.business.search.mvp.entity.ItemUserInfoEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.PieChartDataApi", "com.pelrotia.zhiqiu.business.study_room.entity.StudyPieChartEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.RoomInfoApi", "com.pelrotia.zhiqiu.business.study_room.entity.RoomInfoEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.RoomMemeberApi", "com.pelrotia.zhiqiu.business.search.mvp.entity.ItemUserInfoEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.RoomStudyUserInfoApi", "com.pelrotia.zhiqiu.business.study_room.entity.RoomUserInfoEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.RoomUserInfoApi", "com.pelrotia.zhiqiu.business.study_room.entity.RoomUserInfoEntity");
        // StudyRecordShareEntity also serves StudyRecordShareApi and TomatoFinishCardApi; a
        // value's package need not match its definition's.
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.StudyFinishShareCardApi", "com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.StudyRecordChartApi", "com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordChartEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.StudyRecordDistributionApi", "com.pelrotia.zhiqiu.business.study_room.entity.StudyDistributionEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.StudyRecordInfoApi", "com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.StudyRecordListApi", "com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordListEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.StudyRecordRankApi", "com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordRankEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.StudyRecordShareApi", "com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.StudyRoomListApi", "com.pelrotia.zhiqiu.business.study_room.entity.StudyRoomListEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.StudyRoomQuickJoinApi", "com.pelrotia.zhiqiu.business.study_room.entity.StudyRoomQuickJoinEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.StudyRoomRankAvatarApi", "com.pelrotia.zhiqiu.business.study_room.entity.RankOutsideAvatarEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.StudyTargetCalendarApi", "com.pelrotia.zhiqiu.business.study_room.entity.StudyTargetCalendarEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.study_room.api.TargetChangeApi", "com.pelrotia.zhiqiu.business.search.mvp.entity.ItemUserInfoEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.InterestLevelOneApi", "com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity");
        // A nested class needs its binary name with '$', the form Class.forName expects; a dotted
        // name would not load and this lookup would return null.
        TYPES.put("com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.InterestLevelTwoAddApi", "com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity$ItemInterestBean");
        TYPES.put("com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.InterestLevelTwoApi", "com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.ObtainBallInfoApi", "com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.ChatBallInfoEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.tools.api.CreateTopicApi", "com.pelrotia.zhiqiu.common.entity.ItemTopicEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.tools.api.FeedSecondEditApi", "com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.tools.api.MoodConfigApi", "com.pelrotia.zhiqiu.business.tools.entity.MoodConfigEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.tools.api.SearchFeedAddressApi", "com.pelrotia.zhiqiu.business.tools.entity.SearchAddressInfoEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.tools.api.SearchTopicApi", "com.pelrotia.zhiqiu.business.tools.entity.SearchTopicEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.valmeto.api.TargetIconListApi", "com.pelrotia.zhiqiu.business.valmeto.entity.TargetIconListEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.valmeto.api.TomatoFinishCardApi", "com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordShareEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.valmeto.api.TomatoRankAvatarsApi", "com.pelrotia.zhiqiu.business.study_room.entity.RankOutsideAvatarEntity");
        TYPES.put("com.pelrotia.zhiqiu.business.valmeto.api.TomatoTaskStartApi", "com.pelrotia.zhiqiu.business.valmeto.entity.TomatoTaskStartEntity");
        TYPES.put("com.pelrotia.zhiqiu.common.api.AppConfigInitApi", "com.pelrotia.zhiqiu.common.entity.AppConfigInitEntity");
        // Subclasses of a listed definition with no entry of their own get this type through the
        // superclass walk in dataTypeOf.
        TYPES.put("com.pelrotia.zhiqiu.common.doubleflow.api.BaseDoubleFlowPageApi", "com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity");
    }

    private ResponseTypes() {
    }

    /**
     * The data type for this definition class (or one of its superclasses), or null if unknown.
     */
    static synchronized Type dataTypeOf(Class<?> apiClass) {
        // TYPES is written only during static initialization; the lock guards the lazily filled
        // RESOLVED. The walk stops before Object and the first class with an entry decides, so a
        // subclass's own entry beats its parent's.
        for (Class<?> c = apiClass; c != null && c != Object.class; c = c.getSuperclass()) {
            String name = TYPES.get(c.getName());
            if (name == null) {
                continue;
            }
            Type type = RESOLVED.get(name);
            if (type == null) {
                try {
                    // initialize=false loads without running static initializers; this class's
                    // loader is used, so data classes must be visible to it.
                    type = Class.forName(name, false, ResponseTypes.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    // A missing class returns null at once without trying superclasses and is not
                    // cached, so each later call tries to load it again; the caller then falls
                    // back to Object.
                    return null;
                }
                RESOLVED.put(name, type);
            }
            return type;
        }
        // No class in the chain has an entry.
        return null;
    }
}
