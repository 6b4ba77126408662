package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.support.StringConcat;
import app.databinding2.ButtonRecyclerBinding;
import app.databinding2.ChatInputBinding;
import app.databinding2.CommonRecyclerBinding2;
import app.databinding2.CommunityCommentBinding2;
import app.databinding2.CommunityCommentKeyboardBindingImpl;
import app.databinding2.CropDialogBinding;
import app.databinding2.CropEditBinding2;
import app.databinding2.CropEditBinding3;
import app.databinding2.CropEditorBinding;
import app.databinding2.DragFlowBinding2;
import app.databinding2.EditFormBinding2;
import app.databinding2.EditFormBinding3;
import app.databinding2.EditFormBinding4;
import app.databinding2.EditPhoneBinding;
import app.databinding2.EditProfileBinding;
import app.databinding2.EditRecyclerBinding2;
import app.databinding2.EditRecyclerBinding3;
import app.databinding2.EditRecyclerBindingImpl;
import app.databinding2.EditRecyclerVariantBinding;
import app.databinding2.EditTextScrollBinding2;
import app.databinding2.EditTextsBinding;
import app.databinding2.EditTitleBinding;
import app.databinding2.EditTitleBinding3;
import app.databinding2.FeedPhotoDetailBinding2;
import app.databinding2.FeedVideoDetailBinding;
import app.databinding2.FrameTitleBinding2;
import app.databinding2.FrameTitleBinding4;
import app.databinding2.ImageTextBinding11;
import app.databinding2.InfoPanelBinding2;
import app.databinding2.InterestAddBindingImpl;
import app.databinding2.InterestTagsBinding;
import app.databinding2.LinearContainerBinding;
import app.databinding2.LoginPageBinding;
import app.databinding2.MainActivityBindingImpl;
import app.databinding2.MainTabsBinding2;
import app.databinding2.MediaPreviewBinding;
import app.databinding2.MediaPreviewBinding2;
import app.databinding2.MentionTitleBinding;
import app.databinding2.MultiTextTitleBinding;
import app.databinding2.NumStatsBinding;
import app.databinding2.PhoneNumInputBinding;
import app.databinding2.PhoneNumInputBinding2;
import app.databinding2.ProfileSettingsBindingImpl;
import app.databinding2.ProfileShareCardBinding2;
import app.databinding2.PublishBinding;
import app.databinding2.PublishInterestBinding;
import app.databinding2.RecyclerEditBinding;
import app.databinding2.RecyclerFrameBindingImpl;
import app.databinding2.RecyclerImageBinding2;
import app.databinding2.RecyclerPageBinding5;
import app.databinding2.RecyclerSideBarBinding2;
import app.databinding2.RecyclerTextTitleBinding;
import app.databinding2.RecyclerTitleBarBinding;
import app.databinding2.RecyclerTitleBarBinding3;
import app.databinding2.RecyclerTitleBarBinding4;
import app.databinding2.RecyclerTitleBinding6;
import app.databinding2.RecyclerTitleBinding7;
import app.databinding2.RecyclerTitleBinding8;
import app.databinding2.RecyclerTitleBindingImpl;
import app.databinding2.ReportReasonBinding;
import app.databinding2.ScrollTitleBarBinding;
import app.databinding2.SearchPageBinding;
import app.databinding2.SettingsItemBinding;
import app.databinding2.ShareCardBinding;
import app.databinding2.ShareItemsBinding;
import app.databinding2.SimpleFrameBinding;
import app.databinding2.SimpleTitleBarBinding;
import app.databinding2.StudyRoomBinding;
import app.databinding2.TabLayoutPagerBindingImpl;
import app.databinding2.TabPagerBinding2;
import app.databinding2.TabPagerBinding3;
import app.databinding2.TabPagerInputBinding;
import app.databinding2.TabRecyclerBinding2;
import app.databinding2.TabShareBinding;
import app.databinding2.TargetTaskBinding;
import app.databinding2.TextPairTitleBinding;
import app.databinding2.ThrowBallChatBinding;
import app.databinding2.TipTitleBinding;
import app.databinding2.TitleBarBinding;
import app.databinding2.TitleBarBinding2;
import app.databinding2.TitleBarImageBinding;
import app.databinding2.TitleBarLayoutBinding;
import app.databinding2.TitleBarLayoutBinding3;
import app.databinding2.TitleBarLayoutBinding5;
import app.databinding2.TitleBarLayoutBindingImpl;
import app.databinding2.TitleBarLinearBinding;
import app.databinding2.TitleBarTextBinding;
import app.databinding2.TitleBarTextBinding2;
import app.databinding2.TitleImageBinding;
import app.databinding2.TitleTextBinding3;
import app.databinding2.ValmeToBinding2;
import app.databinding2.VerificationCodeBinding4;
import app.databinding2.VerificationCodeBindingImpl;
import app.databinding2.VerificationTextBinding;
import app.databinding2.ViewPagerBinding2;
import app.databinding2.WalletCommitBinding4;
import app.databinding2.WalletCommitBinding6;
import app.databinding2.WalletInputBinding;
import app.databinding2.WalletWithdrawBinding;
import app.databinding2.WebViewBinding;

/**
 * Resolves a layout resource id and its inflated root view to the ViewDataBinding subclass for
 * that layout. Each supported layout has a positive flag in layoutIdFlags, and the flag picks both
 * the binding class and the one tag the view must carry. Flags 1 to 100 are handled inline here;
 * flags 101 to 500 go to helper methods in blocks of 50.
 */
public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Maps a layout resource id to its flag. SparseIntArray.get returns 0 for an absent key, so 0
     * means "not handled here" and every real flag must be 1 or more. 483 is only the starting
     * capacity; the array grows if more entries are put.
     */
    public static final SparseIntArray layoutIdFlags = new SparseIntArray(483);

    /**
     * Names for binding variable ids, looked up by id.
     */
    public static class BindingKeys {
        /**
         * Holds a single entry, so the starting capacity of 1 is exact. SparseArray.get returns
         * null for any id other than 0.
         */
        public static final SparseArray<String> idNames = new SparseArray<String>(1);
        static {
            // Id 0 is reserved for the name "_all".
            idNames.put(0, "_all");
        }
    }

    /**
     * Returns null when the layout id has no positive flag, or when the flag is above 500 and so
     * matches no group. Throws when the view has no tag or when the tag does not match the one
     * expected for the flag. mapperComponent is passed unchanged to the binding constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // An unknown layout id reads as 0, so it skips the whole block and reaches the final
        // return null without reading the view's tag.
        int flag = layoutIdFlags.get(layoutId);
        // Negative flags are treated the same as absent ones.
        if (flag > 0) {
            // In groups 0 and 1 this is either set or an exception is thrown first. It is still
            // null at the end only when the flag falls outside every group.
            ViewDataBinding result = null;
            // The tag is read before dispatch, so every mapped flag needs a tag on the view, even
            // one above 500 that no group handles.
            Object tag = view.getTag();
            if(tag == null) {
                // A missing tag throws a plain RuntimeException. A wrong tag throws
                // IllegalArgumentException instead, so a caller that catches only the latter will
                // not see this case.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are grouped by 50; groups past the second are handled by helper methods.
            switch ((flag - 1) / 50) {
                // Group 0 holds flags 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
                case 0:
                    // The inner switch uses the full flag rather than an offset within the group,
                    // so each case label equals the flag stored in layoutIdFlags.
                    switch (flag) {
                        // Each case accepts only the exact "layout/<name>_0" tag. Any other value,
                        // including a tag with another suffix or a non-String object, throws
                        // IllegalArgumentException. The message names the layout without the
                        // "layout/" prefix or "_0" suffix and includes the tag that was received.
                        case 1: {
                            // The literal is the receiver of equals, so a tag that is not a String
                            // compares false and goes to the exception branch. A
                            // ClassCastException cannot happen here.
                            if ("layout/activity_album_preview_0".equals(tag)) {
                                // A new binding object is built on every call. Nothing in this
                                // method caches or reuses an earlier one.
                                result = new MediaPreviewBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_album_preview is invalid. Received: ", tag));
                            // This break leaves only the inner switch. The outer case still needs
                            // its own break after the inner switch ends.
                            break;
                        }
                        case 2: {
                            if ("layout/activity_append_search_topic_0".equals(tag)) {
                                result = new EditRecyclerVariantBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_append_search_topic is invalid. Received: ", tag));
                            break;
                        }
                        case 3: {
                            // Binding class names do not follow layout names; here an auth-verify
                            // layout gets WalletInputBinding. This table is the only link between
                            // them, so when a layout is renamed or rebound, both the tag literal
                            // and the class must change together.
                            if ("layout/activity_auth_verify_0".equals(tag)) {
                                result = new WalletInputBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_auth_verify is invalid. Received: ", tag));
                            break;
                        }
                        case 4: {
                            if ("layout/activity_auth_verify_unbind_alipay_0".equals(tag)) {
                                result = new WalletWithdrawBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_auth_verify_unbind_alipay is invalid. Received: ", tag));
                            break;
                        }
                        case 5: {
                            if ("layout/activity_avatar_crop_0".equals(tag)) {
                                result = new CropDialogBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_avatar_crop is invalid. Received: ", tag));
                            break;
                        }
                        case 6: {
                            if ("layout/activity_avatar_select_page_0".equals(tag)) {
                                result = new ScrollTitleBarBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_avatar_select_page is invalid. Received: ", tag));
                            break;
                        }
                        case 7: {
                            if ("layout/activity_balance_transfer_out_0".equals(tag)) {
                                result = new EditFormBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_balance_transfer_out is invalid. Received: ", tag));
                            break;
                        }
                        case 8: {
                            if ("layout/activity_bind_alipay_0".equals(tag)) {
                                result = new WalletCommitBinding6(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_bind_alipay is invalid. Received: ", tag));
                            break;
                        }
                        case 9: {
                            if ("layout/activity_comment_reply_list_0".equals(tag)) {
                                result = new CommunityCommentKeyboardBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_comment_reply_list is invalid. Received: ", tag));
                            break;
                        }
                        case 10: {
                            if ("layout/activity_common_at_friend_0".equals(tag)) {
                                result = new EditRecyclerBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_common_at_friend is invalid. Received: ", tag));
                            break;
                        }
                        case 11: {
                            if ("layout/activity_common_video_player_0".equals(tag)) {
                                result = new RecyclerTitleBinding7(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_common_video_player is invalid. Received: ", tag));
                            break;
                        }
                        case 12: {
                            if ("layout/activity_common_web_view_0".equals(tag)) {
                                result = new WebViewBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_common_web_view is invalid. Received: ", tag));
                            break;
                        }
                        case 13: {
                            if ("layout/activity_community_add_cover_0".equals(tag)) {
                                result = new TitleBarImageBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_community_add_cover is invalid. Received: ", tag));
                            break;
                        }
                        case 14: {
                            if ("layout/activity_community_add_introduction_0".equals(tag)) {
                                result = new EditTitleBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_community_add_introduction is invalid. Received: ", tag));
                            break;
                        }
                        case 15: {
                            if ("layout/activity_community_create_0".equals(tag)) {
                                result = new TitleBarBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_community_create is invalid. Received: ", tag));
                            break;
                        }
                        case 16: {
                            if ("layout/activity_community_feed_detail_0".equals(tag)) {
                                result = new CommunityCommentBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_community_feed_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 17: {
                            if ("layout/activity_community_publish_preview_0".equals(tag)) {
                                result = new TitleBarLinearBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_community_publish_preview is invalid. Received: ", tag));
                            break;
                        }
                        case 18: {
                            if ("layout/activity_country_select_page_0".equals(tag)) {
                                result = new RecyclerSideBarBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_country_select_page is invalid. Received: ", tag));
                            break;
                        }
                        case 19: {
                            if ("layout/activity_cover_editor_0".equals(tag)) {
                                result = new CropEditBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_cover_editor is invalid. Received: ", tag));
                            break;
                        }
                        case 20: {
                            if ("layout/activity_create_channel_0".equals(tag)) {
                                result = new TitleBarLayoutBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_create_channel is invalid. Received: ", tag));
                            break;
                        }
                        case 21: {
                            if ("layout/activity_create_study_room_0".equals(tag)) {
                                result = new EditFormBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_create_study_room is invalid. Received: ", tag));
                            break;
                        }
                        case 22: {
                            if ("layout/activity_crop_0".equals(tag)) {
                                result = new CropEditBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_crop is invalid. Received: ", tag));
                            break;
                        }
                        case 23: {
                            if ("layout/activity_detail_0".equals(tag)) {
                                result = new TabLayoutPagerBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 24: {
                            if ("layout/activity_detail_order_0".equals(tag)) {
                                result = new RecyclerTextTitleBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_detail_order is invalid. Received: ", tag));
                            break;
                        }
                        case 25: {
                            if ("layout/activity_discord_create_0".equals(tag)) {
                                result = new EditProfileBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_discord_create is invalid. Received: ", tag));
                            break;
                        }
                        case 26: {
                            if ("layout/activity_discord_notify_setting_0".equals(tag)) {
                                result = new TitleBarLayoutBinding5(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_discord_notify_setting is invalid. Received: ", tag));
                            break;
                        }
                        case 27: {
                            if ("layout/activity_emo_publish_0".equals(tag)) {
                                result = new MentionTitleBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_emo_publish is invalid. Received: ", tag));
                            break;
                        }
                        case 28: {
                            if ("layout/activity_emo_text_detail_0".equals(tag)) {
                                result = new TitleBarTextBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_emo_text_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 29: {
                            if ("layout/activity_feed_photo_detail_0".equals(tag)) {
                                result = new FeedPhotoDetailBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_feed_photo_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 30: {
                            if ("layout/activity_feed_video_detail_0".equals(tag)) {
                                result = new FeedVideoDetailBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_feed_video_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 31: {
                            if ("layout/activity_gender_select_page_0".equals(tag)) {
                                result = new TitleImageBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_gender_select_page is invalid. Received: ", tag));
                            break;
                        }
                        case 32: {
                            if ("layout/activity_guide_after_register_page_0".equals(tag)) {
                                result = new TitleBarBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_guide_after_register_page is invalid. Received: ", tag));
                            break;
                        }
                        case 33: {
                            if ("layout/activity_home_bottom_tab_0".equals(tag)) {
                                result = new MainActivityBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_home_bottom_tab is invalid. Received: ", tag));
                            break;
                        }
                        case 34: {
                            if ("layout/activity_im_chat_message_0".equals(tag)) {
                                result = new ThrowBallChatBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_im_chat_message is invalid. Received: ", tag));
                            break;
                        }
                        case 35: {
                            if ("layout/activity_interest_0".equals(tag)) {
                                result = new TipTitleBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_interest is invalid. Received: ", tag));
                            break;
                        }
                        case 36: {
                            if ("layout/activity_invitation_0".equals(tag)) {
                                result = new ProfileSettingsBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_invitation is invalid. Received: ", tag));
                            break;
                        }
                        case 37: {
                            if ("layout/activity_invitation_code_0".equals(tag)) {
                                result = new VerificationCodeBinding4(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_invitation_code is invalid. Received: ", tag));
                            break;
                        }
                        case 38: {
                            if ("layout/activity_location_detail_0".equals(tag)) {
                                result = new MainTabsBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_location_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 39: {
                            if ("layout/activity_login_page_0".equals(tag)) {
                                result = new LoginPageBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_login_page is invalid. Received: ", tag));
                            break;
                        }
                        case 40: {
                            if ("layout/activity_main_0".equals(tag)) {
                                result = new ButtonRecyclerBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_main is invalid. Received: ", tag));
                            break;
                        }
                        case 41: {
                            if ("layout/activity_media_select_container_0".equals(tag)) {
                                result = new ViewPagerBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_media_select_container is invalid. Received: ", tag));
                            break;
                        }
                        case 42: {
                            if ("layout/activity_mobile_rebind_appeal_step1_0".equals(tag)) {
                                result = new PhoneNumInputBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_mobile_rebind_appeal_step1 is invalid. Received: ", tag));
                            break;
                        }
                        case 43: {
                            if ("layout/activity_mobile_rebind_appeal_step2_0".equals(tag)) {
                                result = new PhoneNumInputBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_mobile_rebind_appeal_step2 is invalid. Received: ", tag));
                            break;
                        }
                        case 44: {
                            if ("layout/activity_multi_select_at_friend_0".equals(tag)) {
                                result = new EditRecyclerBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_multi_select_at_friend is invalid. Received: ", tag));
                            break;
                        }
                        case 45: {
                            if ("layout/activity_my_order_0".equals(tag)) {
                                result = new RecyclerTitleBarBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_my_order is invalid. Received: ", tag));
                            break;
                        }
                        case 46: {
                            if ("layout/activity_operation_activities_list_0".equals(tag)) {
                                result = new RecyclerTitleBarBinding4(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_operation_activities_list is invalid. Received: ", tag));
                            break;
                        }
                        case 47: {
                            if ("layout/activity_other_main_page_0".equals(tag)) {
                                result = new SimpleFrameBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_other_main_page is invalid. Received: ", tag));
                            break;
                        }
                        case 48: {
                            if ("layout/activity_paper_ball_level_one_0".equals(tag)) {
                                result = new DragFlowBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_paper_ball_level_one is invalid. Received: ", tag));
                            break;
                        }
                        case 49: {
                            if ("layout/activity_paper_ball_level_two_0".equals(tag)) {
                                result = new InterestAddBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_paper_ball_level_two is invalid. Received: ", tag));
                            break;
                        }
                        // Last flag of group 0: (50 - 1) / 50 = 0, so it stays here, not in group
                        // 1.
                        case 50: {
                            if ("layout/activity_paper_ball_level_two_pickup_0".equals(tag)) {
                                result = new InterestTagsBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_paper_ball_level_two_pickup is invalid. Received: ", tag));
                            break;
                        }
                    }
                    // Ends group 0. If it were removed, a group-0 flag would run group 1's inner
                    // switch, match nothing there, and stop at the break that ends group 1. If
                    // both breaks were removed, group-0 flags would go on into case 2 and return
                    // the helper's result in place of the binding already built.
                    break;
                // Group 1 holds flags 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
                case 1:
                    switch (flag) {
                        // First flag of group 1. (51 - 1) / 50 = 1, so flag 51 does not stay in
                        // group 0.
                        case 51: {
                            if ("layout/activity_paper_ball_throw_complete_0".equals(tag)) {
                                result = new PublishInterestBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_paper_ball_throw_complete is invalid. Received: ", tag));
                            break;
                        }
                        case 52: {
                            if ("layout/activity_password_setting_0".equals(tag)) {
                                result = new EditFormBinding4(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_password_setting is invalid. Received: ", tag));
                            break;
                        }
                        case 53: {
                            if ("layout/activity_pay_records_0".equals(tag)) {
                                result = new TabPagerBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_pay_records is invalid. Received: ", tag));
                            break;
                        }
                        case 54: {
                            if ("layout/activity_pay_safe_0".equals(tag)) {
                                result = new TitleBarLayoutBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_pay_safe is invalid. Received: ", tag));
                            break;
                        }
                        case 55: {
                            if ("layout/activity_pay_unbind_step2_0".equals(tag)) {
                                result = new SimpleTitleBarBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_pay_unbind_step2 is invalid. Received: ", tag));
                            break;
                        }
                        case 56: {
                            if ("layout/activity_perfect_information_0".equals(tag)) {
                                result = new EditTitleBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_perfect_information is invalid. Received: ", tag));
                            break;
                        }
                        case 57: {
                            if ("layout/activity_perfect_sex_and_age_0".equals(tag)) {
                                result = new TextPairTitleBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_perfect_sex_and_age is invalid. Received: ", tag));
                            break;
                        }
                        case 58: {
                            if ("layout/activity_permission_req_0".equals(tag)) {
                                result = new TitleBarTextBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_permission_req is invalid. Received: ", tag));
                            break;
                        }
                        case 59: {
                            if ("layout/activity_phone_login_help_0".equals(tag)) {
                                result = new TitleTextBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_phone_login_help is invalid. Received: ", tag));
                            break;
                        }
                        case 60: {
                            if ("layout/activity_phone_login_third_error_help_0".equals(tag)) {
                                result = new TitleBarLayoutBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_phone_login_third_error_help is invalid. Received: ", tag));
                            break;
                        }
                        case 61: {
                            if ("layout/activity_profile_share_modify_title_0".equals(tag)) {
                                result = new ProfileShareCardBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_profile_share_modify_title is invalid. Received: ", tag));
                            break;
                        }
                        case 62: {
                            if ("layout/activity_profile_share_select_feed_0".equals(tag)) {
                                result = new RecyclerTitleBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_profile_share_select_feed is invalid. Received: ", tag));
                            break;
                        }
                        case 63: {
                            if ("layout/activity_publish_tool_preview_0".equals(tag)) {
                                result = new PublishBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_publish_tool_preview is invalid. Received: ", tag));
                            break;
                        }
                        case 64: {
                            if ("layout/activity_publisher_selector_0".equals(tag)) {
                                result = new ShareItemsBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_publisher_selector is invalid. Received: ", tag));
                            break;
                        }
                        case 65: {
                            if ("layout/activity_recommend_user_0".equals(tag)) {
                                result = new RecyclerTitleBinding8(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_recommend_user is invalid. Received: ", tag));
                            break;
                        }
                        case 66: {
                            if ("layout/activity_report_0".equals(tag)) {
                                result = new ReportReasonBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_report is invalid. Received: ", tag));
                            break;
                        }
                        case 67: {
                            if ("layout/activity_search_0".equals(tag)) {
                                result = new SearchPageBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_search is invalid. Received: ", tag));
                            break;
                        }
                        case 68: {
                            if ("layout/activity_search_address_info_0".equals(tag)) {
                                result = new EditRecyclerBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_search_address_info is invalid. Received: ", tag));
                            break;
                        }
                        case 69: {
                            if ("layout/activity_select_high_school_0".equals(tag)) {
                                result = new RecyclerEditBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_select_high_school is invalid. Received: ", tag));
                            break;
                        }
                        case 70: {
                            if ("layout/activity_select_moment_cover_0".equals(tag)) {
                                result = new RecyclerImageBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_select_moment_cover is invalid. Received: ", tag));
                            break;
                        }
                        case 71: {
                            if ("layout/activity_setting_account_logout_0".equals(tag)) {
                                result = new EditPhoneBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_setting_account_logout is invalid. Received: ", tag));
                            break;
                        }
                        case 72: {
                            if ("layout/activity_setting_background_0".equals(tag)) {
                                result = new ImageTextBinding11(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_setting_background is invalid. Received: ", tag));
                            break;
                        }
                        case 73: {
                            if ("layout/activity_setting_main_0".equals(tag)) {
                                result = new LinearContainerBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_setting_main is invalid. Received: ", tag));
                            break;
                        }
                        case 74: {
                            if ("layout/activity_shopping_mall_main_0".equals(tag)) {
                                result = new RecyclerTitleBinding6(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_shopping_mall_main is invalid. Received: ", tag));
                            break;
                        }
                        case 75: {
                            if ("layout/activity_simple_list_page_0".equals(tag)) {
                                result = new RecyclerFrameBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_simple_list_page is invalid. Received: ", tag));
                            break;
                        }
                        case 76: {
                            if ("layout/activity_simple_photo_preview_0".equals(tag)) {
                                result = new MediaPreviewBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_simple_photo_preview is invalid. Received: ", tag));
                            break;
                        }
                        case 77: {
                            if ("layout/activity_study_finish_0".equals(tag)) {
                                result = new NumStatsBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_finish is invalid. Received: ", tag));
                            break;
                        }
                        case 78: {
                            if ("layout/activity_study_finish_share_0".equals(tag)) {
                                result = new ShareCardBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_finish_share is invalid. Received: ", tag));
                            break;
                        }
                        case 79: {
                            if ("layout/activity_study_record_detail_0".equals(tag)) {
                                result = new RecyclerTitleBarBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_record_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 80: {
                            if ("layout/activity_study_record_share_0".equals(tag)) {
                                result = new TabShareBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_record_share is invalid. Received: ", tag));
                            break;
                        }
                        case 81: {
                            if ("layout/activity_study_room_chat_0".equals(tag)) {
                                result = new ChatInputBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_room_chat is invalid. Received: ", tag));
                            break;
                        }
                        case 82: {
                            if ("layout/activity_study_room_detail_0".equals(tag)) {
                                result = new StudyRoomBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_room_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 83: {
                            if ("layout/activity_study_room_private_setting_0".equals(tag)) {
                                result = new FrameTitleBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_room_private_setting is invalid. Received: ", tag));
                            break;
                        }
                        case 84: {
                            if ("layout/activity_study_room_rank_0".equals(tag)) {
                                result = new TabRecyclerBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_study_room_rank is invalid. Received: ", tag));
                            break;
                        }
                        case 85: {
                            if ("layout/activity_switch_youth_mode_0".equals(tag)) {
                                result = new MultiTextTitleBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_switch_youth_mode is invalid. Received: ", tag));
                            break;
                        }
                        case 86: {
                            if ("layout/activity_target_manage_0".equals(tag)) {
                                result = new TargetTaskBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_target_manage is invalid. Received: ", tag));
                            break;
                        }
                        case 87: {
                            if ("layout/activity_teenager_model_main_0".equals(tag)) {
                                result = new CommonRecyclerBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_teenager_model_main is invalid. Received: ", tag));
                            break;
                        }
                        case 88: {
                            if ("layout/activity_teenager_model_out_0".equals(tag)) {
                                result = new VerificationCodeBindingImpl(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_teenager_model_out is invalid. Received: ", tag));
                            break;
                        }
                        case 89: {
                            if ("layout/activity_teenager_model_password_setting_0".equals(tag)) {
                                result = new VerificationTextBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_teenager_model_password_setting is invalid. Received: ", tag));
                            break;
                        }
                        case 90: {
                            if ("layout/activity_throw_ball_respond_0".equals(tag)) {
                                result = new RecyclerPageBinding5(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_throw_ball_respond is invalid. Received: ", tag));
                            break;
                        }
                        case 91: {
                            if ("layout/activity_today_mood_select_0".equals(tag)) {
                                result = new FrameTitleBinding4(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_today_mood_select is invalid. Received: ", tag));
                            break;
                        }
                        case 92: {
                            if ("layout/activity_together_plans_0".equals(tag)) {
                                result = new TabPagerInputBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_together_plans is invalid. Received: ", tag));
                            break;
                        }
                        case 93: {
                            if ("layout/activity_tomato_clock_0".equals(tag)) {
                                result = new ValmeToBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_tomato_clock is invalid. Received: ", tag));
                            break;
                        }
                        case 94: {
                            if ("layout/activity_tomato_finish_0".equals(tag)) {
                                result = new InfoPanelBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_tomato_finish is invalid. Received: ", tag));
                            break;
                        }
                        case 95: {
                            if ("layout/activity_topic_detail_0".equals(tag)) {
                                result = new TabPagerBinding3(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_topic_detail is invalid. Received: ", tag));
                            break;
                        }
                        case 96: {
                            if ("layout/activity_user_id_card_check_0".equals(tag)) {
                                result = new EditTextsBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_user_id_card_check is invalid. Received: ", tag));
                            break;
                        }
                        case 97: {
                            if ("layout/activity_video_cut_0".equals(tag)) {
                                result = new CropEditorBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_video_cut is invalid. Received: ", tag));
                            break;
                        }
                        case 98: {
                            if ("layout/activity_wallet_main_0".equals(tag)) {
                                result = new WalletCommitBinding4(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_wallet_main is invalid. Received: ", tag));
                            break;
                        }
                        case 99: {
                            if ("layout/activity_welcome_page_0".equals(tag)) {
                                result = new SettingsItemBinding(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_welcome_page is invalid. Received: ", tag));
                            break;
                        }
                        // Last flag of group 1: (100 - 1) / 50 = 1. Flag 101 gives (101 - 1) / 50
                        // = 2 and goes to the first helper.
                        case 100: {
                            if ("layout/activity_wish_submit_0".equals(tag)) {
                                result = new EditTextScrollBinding2(mapperComponent, view);
                            } else
                                throw new IllegalArgumentException(StringConcat.concat("The tag for activity_wish_submit is invalid. Received: ", tag));
                            break;
                        }
                    }
                    // Needed so that a group-1 flag does not fall into case 2. Without it,
                    // createBinding101To150 would run, and its return value would replace the
                    // binding already stored in result.
                    break;
                // From here on each group returns the helper's value directly and never uses
                // result. Each helper gets the full flag, not an offset, along with a tag already
                // known to be non-null.
                case 2:
                    // Flags 101 to 150: (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2.
                    return createBinding101To150(mapperComponent, view, flag, tag);
                case 3:
                    // Flags 151 to 200: (151 - 1) / 50 = 3 and (200 - 1) / 50 = 3.
                    return createBinding151To200(mapperComponent, view, flag, tag);
                case 4:
                    // Flags 201 to 250: (201 - 1) / 50 = 4 and (250 - 1) / 50 = 4.
                    return createBinding201To250(mapperComponent, view, flag, tag);
                case 5:
                    // Flags 251 to 300: (251 - 1) / 50 = 5 and (300 - 1) / 50 = 5.
                    return createBinding251To300(mapperComponent, view, flag, tag);
                case 6:
                    // Flags 301 to 350: (301 - 1) / 50 = 6 and (350 - 1) / 50 = 6.
                    return createBinding301To350(mapperComponent, view, flag, tag);
                case 7:
                    // Flags 351 to 400: (351 - 1) / 50 = 7 and (400 - 1) / 50 = 7.
                    return createBinding351To400(mapperComponent, view, flag, tag);
                case 8:
                    // Flags 401 to 450: (401 - 1) / 50 = 8 and (450 - 1) / 50 = 8.
                    return createBinding401To450(mapperComponent, view, flag, tag);
                case 9:
                    // Flags 451 to 500: (451 - 1) / 50 = 9 and (500 - 1) / 50 = 9. Flag 501 gives
                    // (501 - 1) / 50 = 10, which matches no case here. It leaves the switch with
                    // result still null, after its tag has already been required.
                    return createBinding451To500(mapperComponent, view, flag, tag);
            }
            // Reached after group 0 or 1, where result holds the new binding, or when no group
            // matched, where result is null.
            return result;
        }
        // Only a layout id with no positive flag reaches this line. The view is left untouched and
        // its tag is never read.
        return null;
    }
}
