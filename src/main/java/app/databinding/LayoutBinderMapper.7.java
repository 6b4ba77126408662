package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding2.CommentActionSheetDialogBinding;
import app.databinding2.CommentInputBinding2;
import app.databinding2.CommentInputBinding3;
import app.databinding2.CommentListBinding;
import app.databinding2.CommentPanelBindingImpl;
import app.databinding2.CommonShareViewBinding;
import app.databinding2.CommonStudyTitleBinding;
import app.databinding2.CommunityDetailVideoPlayerBinding;
import app.databinding2.CropControlBinding;
import app.databinding2.CropControlViewBinding;
import app.databinding2.DetailHeadCommunityInfomationBinding;
import app.databinding2.DetailHeadGoodsBinding;
import app.databinding2.DiscordSettingActionSheetDialogBinding;
import app.databinding2.DownloadShareInvitationCodeViewBinding;
import app.databinding2.DrawerMoodSelectViewBinding;
import app.databinding2.EditorMainBinding;
import app.databinding2.EmptyStateBinding;
import app.databinding2.ExpandableJoinBindingImpl;
import app.databinding2.ExpandableTextBinding2;
import app.databinding2.FeedAudioBarBinding;
import app.databinding2.FollowCardBinding;
import app.databinding2.FrameContainerBinding;
import app.databinding2.FrameRootBinding;
import app.databinding2.HomeValmeToCardBinding;
import app.databinding2.ImChatBottomViewBinding;
import app.databinding2.ImageContainerBinding;
import app.databinding2.ImageTextFrameBinding;
import app.databinding2.ImageTitleBinding2;
import app.databinding2.InfoRowBinding;
import app.databinding2.ItemCheckBoxBinding;
import app.databinding2.ItemMediaViewBinding;
import app.databinding2.LinearTitleBinding;
import app.databinding2.ListContainerBinding;
import app.databinding2.ListItemBinding;
import app.databinding2.MentionInputBinding2;
import app.databinding2.MentionInputBindingImpl;
import app.databinding2.PanelChatBinding;
import app.databinding2.ProfileDetailBinding4;
import app.databinding2.RecyclerBinding11;
import app.databinding2.RecyclerBinding8;
import app.databinding2.RecyclerPageBinding;
import app.databinding2.RelativeImageBinding;
import app.databinding2.RelativeParentBinding;
import app.databinding2.SearchTabBinding2;
import app.databinding2.SeekBarTabBinding;
import app.databinding2.StudyTimeBinding;
import app.databinding2.TextInputRowBinding;
import app.databinding2.ThreeTextBinding5;
import app.databinding2.TwoTextBinding2;
import app.databinding2.BottomMenuBinding;

/*
 * Maps layout ids in the range 351 to 400 to their binding classes, checking the given tag
 * for each id and returning null for other ids.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Builds the binding for one layout id in the block 351 to 400. The view must be the root
     * inflated from that layout and carry the tag that layout was compiled with. The component is
     * passed straight to the binding's constructor, and each call creates a new binding object.
     * For example, id 363 with tag "layout/layout_crop_control_0" yields a CropControlBinding. The
     * same id with "layout/layout_crop_control_view_0" throws, and id 401 returns null.
     */
    public final ViewDataBinding createBinding3(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Every case below ends in a return or a throw, so no case falls through to the next one
        // or to the null return at the bottom. A null result therefore only ever means the id lies
        // outside 351 to 400, never that a known id met a bad tag.
        switch(layoutId) {
            case 351: {
                // The constant sits on the left of equals, so a view with no tag (null) compares
                // false and reaches the exception instead of raising a NullPointerException. Only
                // the exact string is accepted. The "layout/" folder prefix and the "_0" suffix
                // must both match, so a tag from any other resource folder, even for a layout of
                // the same name, is rejected.
                if ("layout/layout_comment_action_sheet_dialog_0".equals(tag)) {
                    return new CommentActionSheetDialogBinding(component, view);
                }
                // A known id with the wrong tag is an error rather than a null return, so callers
                // can tell a mismatched view apart from an id this method does not cover. The
                // received tag goes into the message and prints as "null" when the view had none.
                throw new IllegalArgumentException((((("The tag for layout_comment_action_sheet_dialog is invalid. Received: " + tag)) + "")));
            }
            case 352: {
                if ("layout/layout_comment_bottom_view_0".equals(tag)) {
                    return new CommentInputBinding2(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_comment_bottom_view is invalid. Received: " + tag)) + "")));
            }
            // The binding class a case creates does not always echo the layout name. What has to
            // hold is that each id, its tag string and its class stay paired. Editing the tag
            // string here without the layout it belongs to makes every view of this layout throw
            // at this point.
            case 353: {
                if ("layout/layout_common_cut_line_0".equals(tag)) {
                    return new FrameContainerBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_common_cut_line is invalid. Received: " + tag)) + "")));
            }
            case 354: {
                if ("layout/layout_common_discord_setting_tab_0".equals(tag)) {
                    return new SearchTabBinding2(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_common_discord_setting_tab is invalid. Received: " + tag)) + "")));
            }
            case 355: {
                if ("layout/layout_common_share_view_0".equals(tag)) {
                    return new CommonShareViewBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_common_share_view is invalid. Received: " + tag)) + "")));
            }
            case 356: {
                if ("layout/layout_common_study_title_0".equals(tag)) {
                    return new CommonStudyTitleBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_common_study_title is invalid. Received: " + tag)) + "")));
            }
            case 357: {
                if ("layout/layout_community_comment_view_0".equals(tag)) {
                    return new CommentInputBinding3(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_community_comment_view is invalid. Received: " + tag)) + "")));
            }
            case 358: {
                if ("layout/layout_community_detail_video_player_0".equals(tag)) {
                    return new CommunityDetailVideoPlayerBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_community_detail_video_player is invalid. Received: " + tag)) + "")));
            }
            case 359: {
                if ("layout/layout_community_search_bar_0".equals(tag)) {
                    return new ImageTitleBinding2(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_community_search_bar is invalid. Received: " + tag)) + "")));
            }
            case 360: {
                if ("layout/layout_cover_composite_panel_0".equals(tag)) {
                    return new EditorMainBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_cover_composite_panel is invalid. Received: " + tag)) + "")));
            }
            case 361: {
                if ("layout/layout_cover_sticker_item_0".equals(tag)) {
                    return new RelativeImageBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_cover_sticker_item is invalid. Received: " + tag)) + "")));
            }
            case 362: {
                if ("layout/layout_create_new_group_0".equals(tag)) {
                    return new ImageContainerBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_create_new_group is invalid. Received: " + tag)) + "")));
            }
            // The tags for 363 and 364 share a prefix, but equals compares whole strings. A view
            // carrying the layout_crop_control_view tag never matches here and ends in the
            // exception for this id, not in a CropControlBinding.
            case 363: {
                if ("layout/layout_crop_control_0".equals(tag)) {
                    return new CropControlBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_crop_control is invalid. Received: " + tag)) + "")));
            }
            case 364: {
                if ("layout/layout_crop_control_view_0".equals(tag)) {
                    return new CropControlViewBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_crop_control_view is invalid. Received: " + tag)) + "")));
            }
            case 365: {
                if ("layout/layout_crop_sticker_0".equals(tag)) {
                    return new ListContainerBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_crop_sticker is invalid. Received: " + tag)) + "")));
            }
            case 366: {
                if ("layout/layout_delete_action_sheet_dialog_0".equals(tag)) {
                    return new TwoTextBinding2(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_delete_action_sheet_dialog is invalid. Received: " + tag)) + "")));
            }
            case 367: {
                if ("layout/layout_detail_head_community_0".equals(tag)) {
                    return new ExpandableJoinBindingImpl(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_detail_head_community is invalid. Received: " + tag)) + "")));
            }
            case 368: {
                if ("layout/layout_detail_head_community_infomation_0".equals(tag)) {
                    return new DetailHeadCommunityInfomationBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_detail_head_community_infomation is invalid. Received: " + tag)) + "")));
            }
            case 369: {
                if ("layout/layout_detail_head_goods_0".equals(tag)) {
                    return new DetailHeadGoodsBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_detail_head_goods is invalid. Received: " + tag)) + "")));
            }
            case 370: {
                if ("layout/layout_detail_head_location_0".equals(tag)) {
                    return new EmptyStateBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_detail_head_location is invalid. Received: " + tag)) + "")));
            }
            case 371: {
                if ("layout/layout_detail_head_tag_0".equals(tag)) {
                    return new ExpandableTextBinding2(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_detail_head_tag is invalid. Received: " + tag)) + "")));
            }
            case 372: {
                if ("layout/layout_detail_head_topic_0".equals(tag)) {
                    return new ListItemBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_detail_head_topic is invalid. Received: " + tag)) + "")));
            }
            case 373: {
                if ("layout/layout_discord_ban_dialog_0".equals(tag)) {
                    return new ThreeTextBinding5(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_discord_ban_dialog is invalid. Received: " + tag)) + "")));
            }
            case 374: {
                if ("layout/layout_discord_bottom_button_0".equals(tag)) {
                    return new LinearTitleBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_discord_bottom_button is invalid. Received: " + tag)) + "")));
            }
            case 375: {
                if ("layout/layout_discord_chat_keyboard_0".equals(tag)) {
                    return new PanelChatBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_discord_chat_keyboard is invalid. Received: " + tag)) + "")));
            }
            case 376: {
                if ("layout/layout_discord_setting_action_sheet_dialog_0".equals(tag)) {
                    return new DiscordSettingActionSheetDialogBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_discord_setting_action_sheet_dialog is invalid. Received: " + tag)) + "")));
            }
            case 377: {
                if ("layout/layout_download_share_invitation_code_view_0".equals(tag)) {
                    return new DownloadShareInvitationCodeViewBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_download_share_invitation_code_view is invalid. Received: " + tag)) + "")));
            }
            case 378: {
                if ("layout/layout_download_share_picture_view_0".equals(tag)) {
                    return new InfoRowBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_download_share_picture_view is invalid. Received: " + tag)) + "")));
            }
            case 379: {
                if ("layout/layout_drawer_comment_view_0".equals(tag)) {
                    return new RecyclerPageBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_drawer_comment_view is invalid. Received: " + tag)) + "")));
            }
            case 380: {
                if ("layout/layout_drawer_input_keyboard_with_emoji_0".equals(tag)) {
                    return new CommentPanelBindingImpl(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_drawer_input_keyboard_with_emoji is invalid. Received: " + tag)) + "")));
            }
            case 381: {
                if ("layout/layout_drawer_mood_select_view_0".equals(tag)) {
                    return new DrawerMoodSelectViewBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_drawer_mood_select_view is invalid. Received: " + tag)) + "")));
            }
            case 382: {
                if ("layout/layout_feed_audio_bar_0".equals(tag)) {
                    return new FeedAudioBarBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_feed_audio_bar is invalid. Received: " + tag)) + "")));
            }
            case 383: {
                if ("layout/layout_feed_detail_bottom_button_0".equals(tag)) {
                    return new BottomMenuBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_feed_detail_bottom_button is invalid. Received: " + tag)) + "")));
            }
            case 384: {
                if ("layout/layout_feed_video_detail_info_0".equals(tag)) {
                    return new FollowCardBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_feed_video_detail_info is invalid. Received: " + tag)) + "")));
            }
            case 385: {
                if ("layout/layout_filter_and_panel_0".equals(tag)) {
                    return new SeekBarTabBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_filter_and_panel is invalid. Received: " + tag)) + "")));
            }
            case 386: {
                if ("layout/layout_find_search_container_0".equals(tag)) {
                    return new RecyclerBinding11(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_find_search_container is invalid. Received: " + tag)) + "")));
            }
            case 387: {
                if ("layout/layout_floating_0".equals(tag)) {
                    return new FrameRootBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_floating is invalid. Received: " + tag)) + "")));
            }
            case 388: {
                if ("layout/layout_flower_text_sticker_0".equals(tag)) {
                    return new RelativeParentBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_flower_text_sticker is invalid. Received: " + tag)) + "")));
            }
            case 389: {
                if ("layout/layout_home_tomato_clock_card_0".equals(tag)) {
                    return new HomeValmeToCardBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_home_tomato_clock_card is invalid. Received: " + tag)) + "")));
            }
            case 390: {
                if ("layout/layout_im_chat_bottom_view_0".equals(tag)) {
                    return new ImChatBottomViewBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_im_chat_bottom_view is invalid. Received: " + tag)) + "")));
            }
            case 391: {
                if ("layout/layout_input_together_plan_0".equals(tag)) {
                    return new TextInputRowBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_input_together_plan is invalid. Received: " + tag)) + "")));
            }
            // Ids 392 and 393 are separate layouts that produce separate classes,
            // MentionInputBinding2 and MentionInputBindingImpl. Each id checks only its own tag,
            // so a view from one keyboard layout passed with the other's id throws rather than
            // being bound with the neighbouring class.
            case 392: {
                if ("layout/layout_interest_add_keyboard_0".equals(tag)) {
                    return new MentionInputBinding2(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_interest_add_keyboard is invalid. Received: " + tag)) + "")));
            }
            case 393: {
                if ("layout/layout_interest_prologue_keyboard_0".equals(tag)) {
                    return new MentionInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_interest_prologue_keyboard is invalid. Received: " + tag)) + "")));
            }
            case 394: {
                if ("layout/layout_item_check_box_0".equals(tag)) {
                    return new ItemCheckBoxBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_item_check_box is invalid. Received: " + tag)) + "")));
            }
            case 395: {
                if ("layout/layout_item_media_view_0".equals(tag)) {
                    return new ItemMediaViewBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_item_media_view is invalid. Received: " + tag)) + "")));
            }
            case 396: {
                if ("layout/layout_live_info_view_0".equals(tag)) {
                    return new StudyTimeBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_live_info_view is invalid. Received: " + tag)) + "")));
            }
            case 397: {
                if ("layout/layout_live_mask_select_dialog_0".equals(tag)) {
                    return new CommentListBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_live_mask_select_dialog is invalid. Received: " + tag)) + "")));
            }
            case 398: {
                if ("layout/layout_live_member_select_dialog_0".equals(tag)) {
                    return new RecyclerBinding8(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_live_member_select_dialog is invalid. Received: " + tag)) + "")));
            }
            case 399: {
                if ("layout/layout_live_operate_view_0".equals(tag)) {
                    return new ImageTextFrameBinding(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_live_operate_view is invalid. Received: " + tag)) + "")));
            }
            // This is the last id handled here. Any id above 400, like any below 351, matches no
            // case, skips the tag check and reaches the null return.
            case 400: {
                if ("layout/layout_live_user_info_dialog_0".equals(tag)) {
                    return new ProfileDetailBinding4(component, view);
                }
                throw new IllegalArgumentException((((("The tag for layout_live_user_info_dialog is invalid. Received: " + tag)) + "")));
            }
        }
        // Reached only for ids outside 351 to 400. No tag is examined on this path, so a null
        // return says nothing about the view or its tag, and the view and component are left
        // untouched.
        return null;
    }

}
