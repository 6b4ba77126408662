package app.databinding;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Lookup tables: layout tags to their layout resource ids, and binding ids to their names.
public class LayoutBinderMapper extends DataBinderMapper {

  /**
   * Holds the table from binding ids to names. Its static block runs once, the first time this
   * nested class is used. That happens apart from the outer class and from LayoutIdLookup.
   */
  public static class BindingKeys {
    /**
     * Sized for exactly one entry. final fixes only the reference, so entries can still be added
     * or replaced through this public field. get with any key other than 0 returns null, so
     * callers must handle a missing name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<>(1);
    static {
        // Key 0 is the only binding id given a name here, and "_all" is returned exactly as
        // written.
        sKeys.put(0, "_all");
    }
  }

  /**
   * Maps full layout tag strings to int values, and the static block below loads the whole table
   * at once. Class initialization makes every put visible to any thread that reads after it, with
   * no extra locking, as long as nothing writes to the map later. HashMap itself is not
   * synchronized, so writes made after initialization from more than one thread need outside
   * coordination. Each value is autoboxed through Integer.valueOf. Numbers this large fall outside
   * the small cached range, so two lookups of the same key may return different Integer objects.
   * Compare them with equals or after unboxing, never with ==. Unboxing the null from a missed
   * lookup throws NullPointerException.
   */
  public static class LayoutIdLookup {
    /**
     * 483 equals the number of puts below. HashMap rounds this up to a 512-slot table. With the
     * default load factor of 0.75 it grows after 384 entries, so the table doubles to 1024 once
     * while loading. When entries are added or removed, keep this figure in step with the list.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(483);

    static {
        // Each key is "layout/" plus the layout name plus "_0". Lookups compare the whole string,
        // so a name without the prefix or without the suffix gets null. The order of puts does not
        // affect lookups because every key is distinct. A repeated key would replace the earlier
        // value without any error.
        layoutIds.put("layout/activity_album_preview_0", 2131558429);
        layoutIds.put("layout/activity_append_search_topic_0", 2131558430);
        layoutIds.put("layout/activity_auth_verify_0", 2131558431);
        layoutIds.put("layout/activity_auth_verify_unbind_alipay_0", 2131558432);
        layoutIds.put("layout/activity_avatar_crop_0", 2131558433);
        layoutIds.put("layout/activity_avatar_select_page_0", 2131558434);
        layoutIds.put("layout/activity_balance_transfer_out_0", 2131558435);
        layoutIds.put("layout/activity_bind_alipay_0", 2131558436);
        layoutIds.put("layout/activity_comment_reply_list_0", 2131558437);
        layoutIds.put("layout/activity_common_at_friend_0", 2131558438);
        layoutIds.put("layout/activity_common_video_player_0", 2131558439);
        layoutIds.put("layout/activity_common_web_view_0", 2131558440);
        layoutIds.put("layout/activity_community_add_cover_0", 2131558441);
        layoutIds.put("layout/activity_community_add_introduction_0", 2131558442);
        layoutIds.put("layout/activity_community_create_0", 2131558443);
        layoutIds.put("layout/activity_community_feed_detail_0", 2131558444);
        layoutIds.put("layout/activity_community_publish_preview_0", 2131558445);
        layoutIds.put("layout/activity_country_select_page_0", 2131558446);
        layoutIds.put("layout/activity_cover_editor_0", 2131558447);
        layoutIds.put("layout/activity_create_channel_0", 2131558448);
        layoutIds.put("layout/activity_create_study_room_0", 2131558449);
        layoutIds.put("layout/activity_crop_0", 2131558450);
        layoutIds.put("layout/activity_detail_0", 2131558451);
        layoutIds.put("layout/activity_detail_order_0", 2131558452);
        layoutIds.put("layout/activity_discord_create_0", 2131558453);
        layoutIds.put("layout/activity_discord_notify_setting_0", 2131558454);
        layoutIds.put("layout/activity_emo_publish_0", 2131558455);
        layoutIds.put("layout/activity_emo_text_detail_0", 2131558456);
        layoutIds.put("layout/activity_feed_photo_detail_0", 2131558458);
        layoutIds.put("layout/activity_feed_video_detail_0", 2131558459);
        layoutIds.put("layout/activity_gender_select_page_0", 2131558460);
        layoutIds.put("layout/activity_guide_after_register_page_0", 2131558462);
        layoutIds.put("layout/activity_home_bottom_tab_0", 2131558463);
        layoutIds.put("layout/activity_im_chat_message_0", 2131558464);
        layoutIds.put("layout/activity_interest_0", 2131558466);
        layoutIds.put("layout/activity_invitation_0", 2131558467);
        layoutIds.put("layout/activity_invitation_code_0", 2131558468);
        layoutIds.put("layout/activity_location_detail_0", 2131558469);
        layoutIds.put("layout/activity_login_page_0", 2131558470);
        layoutIds.put("layout/activity_main_0", 2131558471);
        layoutIds.put("layout/activity_media_select_container_0", 2131558474);
        layoutIds.put("layout/activity_mobile_rebind_appeal_step1_0", 2131558475);
        layoutIds.put("layout/activity_mobile_rebind_appeal_step2_0", 2131558476);
        layoutIds.put("layout/activity_multi_select_at_friend_0", 2131558477);
        layoutIds.put("layout/activity_my_order_0", 2131558478);
        layoutIds.put("layout/activity_operation_activities_list_0", 2131558479);
        layoutIds.put("layout/activity_other_main_page_0", 2131558480);
        layoutIds.put("layout/activity_paper_ball_level_one_0", 2131558481);
        layoutIds.put("layout/activity_paper_ball_level_two_0", 2131558482);
        layoutIds.put("layout/activity_paper_ball_level_two_pickup_0", 2131558483);
        layoutIds.put("layout/activity_paper_ball_throw_complete_0", 2131558484);
        layoutIds.put("layout/activity_password_setting_0", 2131558485);
        layoutIds.put("layout/activity_pay_records_0", 2131558486);
        layoutIds.put("layout/activity_pay_safe_0", 2131558487);
        layoutIds.put("layout/activity_pay_unbind_step2_0", 2131558488);
        layoutIds.put("layout/activity_perfect_information_0", 2131558489);
        layoutIds.put("layout/activity_perfect_sex_and_age_0", 2131558490);
        layoutIds.put("layout/activity_permission_req_0", 2131558491);
        layoutIds.put("layout/activity_phone_login_help_0", 2131558492);
        layoutIds.put("layout/activity_phone_login_third_error_help_0", 2131558493);
        layoutIds.put("layout/activity_profile_share_modify_title_0", 2131558494);
        layoutIds.put("layout/activity_profile_share_select_feed_0", 2131558495);
        layoutIds.put("layout/activity_publish_tool_preview_0", 2131558496);
        layoutIds.put("layout/activity_publisher_selector_0", 2131558497);
        layoutIds.put("layout/activity_recommend_user_0", 2131558498);
        layoutIds.put("layout/activity_report_0", 2131558499);
        layoutIds.put("layout/activity_search_0", 2131558500);
        layoutIds.put("layout/activity_search_address_info_0", 2131558501);
        layoutIds.put("layout/activity_select_high_school_0", 2131558502);
        layoutIds.put("layout/activity_select_moment_cover_0", 2131558504);
        layoutIds.put("layout/activity_setting_account_logout_0", 2131558505);
        layoutIds.put("layout/activity_setting_background_0", 2131558506);
        layoutIds.put("layout/activity_setting_main_0", 2131558507);
        layoutIds.put("layout/activity_shopping_mall_main_0", 2131558508);
        layoutIds.put("layout/activity_simple_list_page_0", 2131558509);
        layoutIds.put("layout/activity_simple_photo_preview_0", 2131558510);
        layoutIds.put("layout/activity_study_finish_0", 2131558511);
        layoutIds.put("layout/activity_study_finish_share_0", 2131558512);
        layoutIds.put("layout/activity_study_record_detail_0", 2131558513);
        layoutIds.put("layout/activity_study_record_share_0", 2131558514);
        layoutIds.put("layout/activity_study_room_chat_0", 2131558515);
        layoutIds.put("layout/activity_study_room_detail_0", 2131558516);
        layoutIds.put("layout/activity_study_room_private_setting_0", 2131558517);
        layoutIds.put("layout/activity_study_room_rank_0", 2131558518);
        layoutIds.put("layout/activity_switch_youth_mode_0", 2131558519);
        layoutIds.put("layout/activity_target_manage_0", 2131558520);
        layoutIds.put("layout/activity_teenager_model_main_0", 2131558521);
        layoutIds.put("layout/activity_teenager_model_out_0", 2131558522);
        layoutIds.put("layout/activity_teenager_model_password_setting_0", 2131558523);
        layoutIds.put("layout/activity_throw_ball_respond_0", 2131558524);
        layoutIds.put("layout/activity_today_mood_select_0", 2131558525);
        layoutIds.put("layout/activity_together_plans_0", 2131558526);
        layoutIds.put("layout/activity_tomato_clock_0", 2131558527);
        layoutIds.put("layout/activity_tomato_finish_0", 2131558528);
        layoutIds.put("layout/activity_topic_detail_0", 2131558529);
        layoutIds.put("layout/activity_user_id_card_check_0", 2131558530);
        layoutIds.put("layout/activity_video_cut_0", 2131558531);
        layoutIds.put("layout/activity_wallet_main_0", 2131558532);
        layoutIds.put("layout/activity_welcome_page_0", 2131558533);
        layoutIds.put("layout/activity_wish_submit_0", 2131558534);
        // Grouping the keys by name prefix only helps reading. Lookup never depends on where an
        // entry sits in this list.
        layoutIds.put("layout/empty_view_0", 2131558562);
        layoutIds.put("layout/fragment_admin_manage_0", 2131558575);
        layoutIds.put("layout/fragment_all_album_0", 2131558576);
        layoutIds.put("layout/fragment_all_media_page_0", 2131558577);
        layoutIds.put("layout/fragment_base_detail_0", 2131558578);
        layoutIds.put("layout/fragment_collection_box_0", 2131558579);
        layoutIds.put("layout/fragment_common_double_flow_0", 2131558580);
        layoutIds.put("layout/fragment_community_hot_0", 2131558581);
        layoutIds.put("layout/fragment_community_set_navigation_0", 2131558582);
        layoutIds.put("layout/fragment_community_set_privacy_status_0", 2131558583);
        layoutIds.put("layout/fragment_community_square_0", 2131558584);
        layoutIds.put("layout/fragment_discord_group_manage_0", 2131558585);
        layoutIds.put("layout/fragment_edit_discord_desc_0", 2131558586);
        layoutIds.put("layout/fragment_empty_0", 2131558587);
        layoutIds.put("layout/fragment_gender_modify_0", 2131558588);
        layoutIds.put("layout/fragment_grade_modify_0", 2131558589);
        layoutIds.put("layout/fragment_guide_select_image_album_0", 2131558590);
        layoutIds.put("layout/fragment_home_community_0", 2131558591);
        layoutIds.put("layout/fragment_home_discord_0", 2131558592);
        layoutIds.put("layout/fragment_home_discord_sub1_0", 2131558593);
        layoutIds.put("layout/fragment_home_discord_sub2_0", 2131558594);
        layoutIds.put("layout/fragment_home_discord_sub3_0", 2131558595);
        layoutIds.put("layout/fragment_home_find_0", 2131558596);
        layoutIds.put("layout/fragment_home_follow_0", 2131558597);
        layoutIds.put("layout/fragment_home_mine_0", 2131558598);
        layoutIds.put("layout/fragment_home_page_0", 2131558599);
        layoutIds.put("layout/fragment_home_study_room_new_style_0", 2131558600);
        layoutIds.put("layout/fragment_home_throw_ball_0", 2131558601);
        layoutIds.put("layout/fragment_im_operate_0", 2131558602);
        layoutIds.put("layout/fragment_invite_setting_0", 2131558604);
        layoutIds.put("layout/fragment_item_album_preview_0", 2131558605);
        layoutIds.put("layout/fragment_kick_out_or_ban_0", 2131558606);
        layoutIds.put("layout/fragment_media_take_picture_0", 2131558608);
        layoutIds.put("layout/fragment_media_take_video_0", 2131558609);
        layoutIds.put("layout/fragment_member_list_0", 2131558610);
        layoutIds.put("layout/fragment_navigation_select_0", 2131558611);
        layoutIds.put("layout/fragment_nick_modify_0", 2131558612);
        layoutIds.put("layout/fragment_notifications_0", 2131558613);
        layoutIds.put("layout/fragment_plan_calendar_0", 2131558614);
        layoutIds.put("layout/fragment_points_detail_parent_0", 2131558615);
        layoutIds.put("layout/fragment_profile_feed_calendar_info_0", 2131558617);
        layoutIds.put("layout/fragment_profile_sub_calendar_0", 2131558618);
        layoutIds.put("layout/fragment_profile_sub_share_0", 2131558619);
        layoutIds.put("layout/fragment_profile_sub_time_0", 2131558620);
        layoutIds.put("layout/fragment_report_reason_0", 2131558621);
        layoutIds.put("layout/fragment_search_common_0", 2131558622);
        layoutIds.put("layout/fragment_search_community_content_0", 2131558623);
        layoutIds.put("layout/fragment_search_contact_friend_0", 2131558624);
        layoutIds.put("layout/fragment_search_create_chat_0", 2131558625);
        layoutIds.put("layout/fragment_search_note_0", 2131558626);
        layoutIds.put("layout/fragment_search_notes_sub_0", 2131558627);
        layoutIds.put("layout/fragment_search_study_room_0", 2131558628);
        layoutIds.put("layout/fragment_search_tag_0", 2131558629);
        layoutIds.put("layout/fragment_search_topic_0", 2131558630);
        layoutIds.put("layout/fragment_search_user_0", 2131558631);
        layoutIds.put("layout/fragment_select_image_album_0", 2131558632);
        layoutIds.put("layout/fragment_set_introduction_0", 2131558633);
        layoutIds.put("layout/fragment_set_invite_question_0", 2131558634);
        layoutIds.put("layout/fragment_set_school_0", 2131558635);
        layoutIds.put("layout/fragment_set_study_room_rest_time_0", 2131558636);
        layoutIds.put("layout/fragment_set_tomato_clock_0", 2131558637);
        layoutIds.put("layout/fragment_simple_list_page_0", 2131558638);
        layoutIds.put("layout/fragment_single_photo_0", 2131558639);
        layoutIds.put("layout/fragment_single_video_0", 2131558640);
        layoutIds.put("layout/fragment_study_record_chart_0", 2131558641);
        layoutIds.put("layout/fragment_study_room_filter_0", 2131558642);
        layoutIds.put("layout/fragment_user_community_0", 2131558643);
        layoutIds.put("layout/fragment_user_emo_0", 2131558644);
        layoutIds.put("layout/fragment_user_feeling_notes_0", 2131558645);
        layoutIds.put("layout/fragment_user_like_0", 2131558646);
        layoutIds.put("layout/fragment_user_mark_0", 2131558647);
        layoutIds.put("layout/fragment_user_notes_0", 2131558648);
        layoutIds.put("layout/fragment_user_study_record_0", 2131558649);
        layoutIds.put("layout/item_activity_card_view_0", 2131558653);
        layoutIds.put("layout/item_activity_session_view_0", 2131558654);
        layoutIds.put("layout/item_album_folder_view_0", 2131558655);
        layoutIds.put("layout/item_album_media_view_0", 2131558656);
        layoutIds.put("layout/item_album_select_preview_image_0", 2131558657);
        layoutIds.put("layout/item_at_me_0", 2131558658);
        layoutIds.put("layout/item_audio_chat_view_0", 2131558659);
        layoutIds.put("layout/item_beauty_select_0", 2131558660);
        layoutIds.put("layout/item_chat_session_view_0", 2131558662);
        layoutIds.put("layout/item_chat_user_info_0", 2131558663);
        layoutIds.put("layout/item_comment_new_style_0", 2131558664);
        layoutIds.put("layout/item_comment_preview_media_0", 2131558665);
        layoutIds.put("layout/item_comment_title_view_0", 2131558666);
        layoutIds.put("layout/item_common_community_cell_0", 2131558667);
        layoutIds.put("layout/item_common_discord_user_cell_0", 2131558668);
        layoutIds.put("layout/item_common_text_0", 2131558669);
        layoutIds.put("layout/item_common_tip_view_0", 2131558670);
        layoutIds.put("layout/item_common_user_cell_0", 2131558671);
        layoutIds.put("layout/item_community_add_request_0", 2131558672);
        layoutIds.put("layout/item_community_banner_0", 2131558673);
        layoutIds.put("layout/item_community_content_desc_0", 2131558674);
        layoutIds.put("layout/item_community_draft_box_view_0", 2131558675);
        layoutIds.put("layout/item_community_feed_info_detail_0", 2131558676);
        layoutIds.put("layout/item_community_feed_new_style_0", 2131558677);
        layoutIds.put("layout/item_community_feed_style_0", 2131558678);
        layoutIds.put("layout/item_community_left_tab_0", 2131558680);
        layoutIds.put("layout/item_community_navigation_0", 2131558681);
        layoutIds.put("layout/item_community_right_card_0", 2131558682);
        layoutIds.put("layout/item_country_select_0", 2131558683);
        layoutIds.put("layout/item_crop_select_0", 2131558684);
        layoutIds.put("layout/item_custom_message_style_chat_view_0", 2131558685);
        layoutIds.put("layout/item_discord_avatar_0", 2131558686);
        layoutIds.put("layout/item_discord_channel_0", 2131558687);
        layoutIds.put("layout/item_discord_info_head_0", 2131558688);
        layoutIds.put("layout/item_discord_info_share_0", 2131558689);
        layoutIds.put("layout/item_discord_member_0", 2131558690);
        layoutIds.put("layout/item_discord_search_0", 2131558691);
        layoutIds.put("layout/item_discord_sort_0", 2131558692);
        layoutIds.put("layout/item_feed_by_time_0", 2131558693);
        layoutIds.put("layout/item_feed_by_time_time_0", 2131558694);
        layoutIds.put("layout/item_feed_gif_0", 2131558696);
        layoutIds.put("layout/item_feed_mood_0", 2131558697);
        layoutIds.put("layout/item_feed_photo_0", 2131558698);
        layoutIds.put("layout/item_feed_photo_detai_info_0", 2131558699);
        layoutIds.put("layout/item_feed_share_0", 2131558700);
        layoutIds.put("layout/item_feed_video_0", 2131558701);
        layoutIds.put("layout/item_feed_video_player_0", 2131558702);
        layoutIds.put("layout/item_filter_select_0", 2131558703);
        layoutIds.put("layout/item_focus_target_0", 2131558704);
        layoutIds.put("layout/item_follow_community_banner_0", 2131558705);
        layoutIds.put("layout/item_goods_info_0", 2131558706);
        layoutIds.put("layout/item_goods_or_brand_search_0", 2131558707);
        layoutIds.put("layout/item_grade_modify_0", 2131558708);
        layoutIds.put("layout/item_group_or_channel_0", 2131558709);
        layoutIds.put("layout/item_guide_album_media_view_0", 2131558710);
        layoutIds.put("layout/item_guide_body_0", 2131558711);
        layoutIds.put("layout/item_guide_head_0", 2131558712);
        layoutIds.put("layout/item_guide_head_model_0", 2131558713);
        layoutIds.put("layout/item_guide_tip1_0", 2131558714);
        layoutIds.put("layout/item_guide_tip2_0", 2131558715);
        layoutIds.put("layout/item_horizontal_user_feed_card_0", 2131558717);
        layoutIds.put("layout/item_im_chat_album_view_0", 2131558718);
        layoutIds.put("layout/item_im_discord_chat_0", 2131558719);
        layoutIds.put("layout/item_im_discord_chat_study_finish_0", 2131558720);
        layoutIds.put("layout/item_im_discord_chat_task_0", 2131558721);
        layoutIds.put("layout/item_im_discord_invite_chat_0", 2131558722);
        layoutIds.put("layout/item_im_operate_0", 2131558723);
        layoutIds.put("layout/item_image_chat_view_0", 2131558725);
        layoutIds.put("layout/item_interest_0", 2131558727);
        layoutIds.put("layout/item_interest_person_0", 2131558730);
        layoutIds.put("layout/item_level_1_comment_0", 2131558734);
        layoutIds.put("layout/item_level_2_comment_0", 2131558735);
        layoutIds.put("layout/item_live_sticker_select_0", 2131558736);
        layoutIds.put("layout/item_main_test_view_0", 2131558737);
        layoutIds.put("layout/item_mood_background_0", 2131558738);
        layoutIds.put("layout/item_mood_cell_0", 2131558739);
        layoutIds.put("layout/item_mood_draft_box_view_0", 2131558740);
        layoutIds.put("layout/item_my_order_cell_0", 2131558741);
        layoutIds.put("layout/item_my_paper_ball_cell_0", 2131558742);
        layoutIds.put("layout/item_normal_feed_style_0", 2131558743);
        layoutIds.put("layout/item_notes_draft_box_view_0", 2131558744);
        layoutIds.put("layout/item_order_shipping_0", 2131558745);
        layoutIds.put("layout/item_order_shipping2_0", 2131558746);
        layoutIds.put("layout/item_other_country_view_0", 2131558747);
        layoutIds.put("layout/item_panel_target_view_0", 2131558748);
        layoutIds.put("layout/item_paper_ball_msg_session_view_0", 2131558749);
        layoutIds.put("layout/item_pay_records_detail_0", 2131558750);
        layoutIds.put("layout/item_permission_0", 2131558751);
        layoutIds.put("layout/item_pickup_paper_ball_cell_0", 2131558752);
        layoutIds.put("layout/item_points_detail_0", 2131558753);
        layoutIds.put("layout/item_preference_0", 2131558754);
        layoutIds.put("layout/item_preference_check_box_0", 2131558758);
        layoutIds.put("layout/item_preference_gray_title_0", 2131558759);
        layoutIds.put("layout/item_publish_community_media_0", 2131558767);
        layoutIds.put("layout/item_publish_feed_status_0", 2131558768);
        layoutIds.put("layout/item_publish_preview_media_0", 2131558769);
        layoutIds.put("layout/item_quality_head_feed_0", 2131558770);
        layoutIds.put("layout/item_quality_head_h5_0", 2131558771);
        layoutIds.put("layout/item_quality_head_topic_0", 2131558772);
        layoutIds.put("layout/item_quality_head_user_0", 2131558773);
        layoutIds.put("layout/item_quality_recommend_big_0", 2131558774);
        layoutIds.put("layout/item_quality_recommend_small_0", 2131558775);
        layoutIds.put("layout/item_recommend_user_0", 2131558777);
        layoutIds.put("layout/item_recommend_user_contact_0", 2131558778);
        layoutIds.put("layout/item_report_reson_0", 2131558779);
        layoutIds.put("layout/item_search_address_info_0", 2131558780);
        layoutIds.put("layout/item_search_high_school_info_0", 2131558781);
        layoutIds.put("layout/item_search_title_view_0", 2131558782);
        layoutIds.put("layout/item_search_topic_0", 2131558783);
        layoutIds.put("layout/item_select_preview_photo_0", 2131558784);
        layoutIds.put("layout/item_share_client_custom_chat_view_0", 2131558785);
        layoutIds.put("layout/item_share_community_detail_chat_view_0", 2131558786);
        layoutIds.put("layout/item_share_community_feed_chat_view_0", 2131558787);
        // A name that already ends in a digit still gets its own "_0" suffix. So
        // "item_share_feed_1_0", "item_share_feed_10_0", "item_share_feed_1_small_0" and
        // "item_share_feed_10_small_0" stay four separate keys that never collide.
        layoutIds.put("layout/item_share_feed_1_0", 2131558788);
        layoutIds.put("layout/item_share_feed_10_0", 2131558789);
        layoutIds.put("layout/item_share_feed_10_small_0", 2131558790);
        layoutIds.put("layout/item_share_feed_1_small_0", 2131558791);
        layoutIds.put("layout/item_share_feed_2_0", 2131558792);
        layoutIds.put("layout/item_share_feed_2_small_0", 2131558793);
        layoutIds.put("layout/item_share_feed_3_0", 2131558794);
        layoutIds.put("layout/item_share_feed_3_small_0", 2131558795);
        layoutIds.put("layout/item_share_feed_4_0", 2131558796);
        layoutIds.put("layout/item_share_feed_4_small_0", 2131558797);
        layoutIds.put("layout/item_share_feed_5_0", 2131558798);
        layoutIds.put("layout/item_share_feed_5_small_0", 2131558799);
        layoutIds.put("layout/item_share_feed_6_0", 2131558800);
        layoutIds.put("layout/item_share_feed_6_small_0", 2131558801);
        layoutIds.put("layout/item_share_feed_7_0", 2131558802);
        layoutIds.put("layout/item_share_feed_7_small_0", 2131558803);
        layoutIds.put("layout/item_share_feed_8_0", 2131558804);
        layoutIds.put("layout/item_share_feed_8_small_0", 2131558805);
        layoutIds.put("layout/item_share_feed_9_0", 2131558806);
        layoutIds.put("layout/item_share_feed_9_small_0", 2131558807);
        layoutIds.put("layout/item_share_feed_chat_view_0", 2131558808);
        layoutIds.put("layout/item_share_mood_bar_0", 2131558809);
        layoutIds.put("layout/item_share_study_room_view_0", 2131558810);
        layoutIds.put("layout/item_share_user_card_chat_view_0", 2131558811);
        layoutIds.put("layout/item_shopping_mall_group_0", 2131558812);
        layoutIds.put("layout/item_shopping_mall_task_0", 2131558813);
        layoutIds.put("layout/item_simple_text_link_chat_view_0", 2131558815);
        layoutIds.put("layout/item_staggered_feed_card_0", 2131558816);
        layoutIds.put("layout/item_staggered_mood_feed_0", 2131558817);
        layoutIds.put("layout/item_staggered_mood_small_feed_0", 2131558818);
        layoutIds.put("layout/item_sticker_group_0", 2131558819);
        layoutIds.put("layout/item_study_record_bar_chart_0", 2131558820);
        layoutIds.put("layout/item_study_record_cell_0", 2131558821);
        layoutIds.put("layout/item_study_record_rank_0", 2131558822);
        layoutIds.put("layout/item_study_room_cell_0", 2131558823);
        layoutIds.put("layout/item_study_room_new_cell_0", 2131558824);
        layoutIds.put("layout/item_study_target_info_cell_0", 2131558825);
        layoutIds.put("layout/item_tag_group_0", 2131558826);
        layoutIds.put("layout/item_tag_operate_0", 2131558827);
        layoutIds.put("layout/item_target_icon_view_0", 2131558828);
        layoutIds.put("layout/item_text_0", 2131558829);
        layoutIds.put("layout/item_text_chat_view_0", 2131558830);
        layoutIds.put("layout/item_text_type_face_0", 2131558831);
        layoutIds.put("layout/item_tip_chat_view_0", 2131558832);
        layoutIds.put("layout/item_together_plan_tip_chat_view_0", 2131558833);
        layoutIds.put("layout/item_together_plan_view_0", 2131558834);
        layoutIds.put("layout/item_tomato_finish_target_0", 2131558835);
        layoutIds.put("layout/item_unfold_comment_tip_0", 2131558836);
        layoutIds.put("layout/item_user_create_chat_0", 2131558837);
        layoutIds.put("layout/item_user_emo_0", 2131558838);
        layoutIds.put("layout/item_user_in_area_view_0", 2131558839);
        layoutIds.put("layout/item_user_not_register_card_0", 2131558840);
        layoutIds.put("layout/item_user_profile_info_0", 2131558841);
        layoutIds.put("layout/item_user_profile_not_self_head_btn_0", 2131558842);
        layoutIds.put("layout/item_user_profile_self_head_btn_0", 2131558843);
        layoutIds.put("layout/item_vertical_feed_0", 2131558844);
        layoutIds.put("layout/item_vertical_mood_feed_0", 2131558845);
        layoutIds.put("layout/item_wish_list_0", 2131558846);
        layoutIds.put("layout/layout_activity_banner_0", 2131558847);
        layoutIds.put("layout/layout_add_community_answer_dialog_0", 2131558848);
        layoutIds.put("layout/layout_ball_throw_dialog_0", 2131558849);
        layoutIds.put("layout/layout_be_reply_comment_tip_0", 2131558851);
        layoutIds.put("layout/layout_button_only_0", 2131558853);
        layoutIds.put("layout/layout_clip_goto_dialog_0", 2131558856);
        layoutIds.put("layout/layout_comment_action_sheet_dialog_0", 2131558857);
        layoutIds.put("layout/layout_comment_bottom_view_0", 2131558858);
        layoutIds.put("layout/layout_common_cut_line_0", 2131558860);
        layoutIds.put("layout/layout_common_discord_setting_tab_0", 2131558861);
        layoutIds.put("layout/layout_common_share_view_0", 2131558862);
        layoutIds.put("layout/layout_common_study_title_0", 2131558863);
        layoutIds.put("layout/layout_community_comment_view_0", 2131558864);
        layoutIds.put("layout/layout_community_detail_video_player_0", 2131558865);
        layoutIds.put("layout/layout_community_search_bar_0", 2131558866);
        layoutIds.put("layout/layout_cover_composite_panel_0", 2131558868);
        layoutIds.put("layout/layout_cover_sticker_item_0", 2131558869);
        layoutIds.put("layout/layout_create_new_group_0", 2131558871);
        layoutIds.put("layout/layout_crop_control_0", 2131558872);
        layoutIds.put("layout/layout_crop_control_view_0", 2131558873);
        layoutIds.put("layout/layout_crop_sticker_0", 2131558874);
        layoutIds.put("layout/layout_delete_action_sheet_dialog_0", 2131558877);
        layoutIds.put("layout/layout_detail_head_community_0", 2131558878);
        layoutIds.put("layout/layout_detail_head_community_infomation_0", 2131558879);
        layoutIds.put("layout/layout_detail_head_goods_0", 2131558880);
        layoutIds.put("layout/layout_detail_head_location_0", 2131558881);
        layoutIds.put("layout/layout_detail_head_tag_0", 2131558882);
        layoutIds.put("layout/layout_detail_head_topic_0", 2131558883);
        layoutIds.put("layout/layout_discord_ban_dialog_0", 2131558884);
        layoutIds.put("layout/layout_discord_bottom_button_0", 2131558885);
        layoutIds.put("layout/layout_discord_chat_keyboard_0", 2131558886);
        layoutIds.put("layout/layout_discord_setting_action_sheet_dialog_0", 2131558887);
        layoutIds.put("layout/layout_download_share_invitation_code_view_0", 2131558888);
        layoutIds.put("layout/layout_download_share_picture_view_0", 2131558889);
        layoutIds.put("layout/layout_drawer_comment_view_0", 2131558890);
        layoutIds.put("layout/layout_drawer_input_keyboard_with_emoji_0", 2131558891);
        layoutIds.put("layout/layout_drawer_mood_select_view_0", 2131558892);
        layoutIds.put("layout/layout_feed_audio_bar_0", 2131558897);
        layoutIds.put("layout/layout_feed_detail_bottom_button_0", 2131558898);
        layoutIds.put("layout/layout_feed_video_detail_info_0", 2131558900);
        layoutIds.put("layout/layout_filter_and_panel_0", 2131558902);
        layoutIds.put("layout/layout_find_search_container_0", 2131558903);
        layoutIds.put("layout/layout_floating_0", 2131558904);
        layoutIds.put("layout/layout_flower_text_sticker_0", 2131558905);
        layoutIds.put("layout/layout_home_tomato_clock_card_0", 2131558907);
        layoutIds.put("layout/layout_im_chat_bottom_view_0", 2131558908);
        layoutIds.put("layout/layout_input_together_plan_0", 2131558909);
        layoutIds.put("layout/layout_interest_add_keyboard_0", 2131558910);
        layoutIds.put("layout/layout_interest_prologue_keyboard_0", 2131558911);
        layoutIds.put("layout/layout_item_check_box_0", 2131558912);
        layoutIds.put("layout/layout_item_media_view_0", 2131558913);
        layoutIds.put("layout/layout_live_info_view_0", 2131558918);
        layoutIds.put("layout/layout_live_mask_select_dialog_0", 2131558919);
        layoutIds.put("layout/layout_live_member_select_dialog_0", 2131558920);
        layoutIds.put("layout/layout_live_operate_view_0", 2131558921);
        layoutIds.put("layout/layout_live_user_info_dialog_0", 2131558922);
        layoutIds.put("layout/layout_login_page_view_0", 2131558923);
        layoutIds.put("layout/layout_long_click_action_sheet_dialog_0", 2131558924);
        layoutIds.put("layout/layout_moment_sticker_item_0", 2131558926);
        layoutIds.put("layout/layout_mood_feed_card_0", 2131558927);
        layoutIds.put("layout/layout_mood_info_small_view_0", 2131558928);
        layoutIds.put("layout/layout_mood_info_view_0", 2131558929);
        layoutIds.put("layout/layout_mood_publish_keyboard_view_0", 2131558930);
        layoutIds.put("layout/layout_mood_select_0", 2131558931);
        layoutIds.put("layout/layout_note_publish_keyboard_view_0", 2131558933);
        layoutIds.put("layout/layout_notify_banner_item_0", 2131558934);
        layoutIds.put("layout/layout_notify_banner_view_0", 2131558935);
        layoutIds.put("layout/layout_paper_ball_follow_guide_0", 2131558937);
        layoutIds.put("layout/layout_paper_ball_know_tip_0", 2131558938);
        layoutIds.put("layout/layout_paper_limit_0", 2131558939);
        layoutIds.put("layout/layout_plan_calendar_dialog_0", 2131558940);
        layoutIds.put("layout/layout_plan_edit_sheet_dialog_0", 2131558941);
        layoutIds.put("layout/layout_profile_feed_calendar_0", 2131558944);
        layoutIds.put("layout/layout_profile_guide_dialog_0", 2131558945);
        layoutIds.put("layout/layout_publish_audio_record_view_0", 2131558949);
        layoutIds.put("layout/layout_publish_custom_bottom_0", 2131558950);
        layoutIds.put("layout/layout_publish_edit_back_action_sheet_dialog_0", 2131558951);
        layoutIds.put("layout/layout_publish_keyboard_submit_0", 2131558952);
        layoutIds.put("layout/layout_publish_preview_action_sheet_dialog_0", 2131558953);
        layoutIds.put("layout/layout_publish_preview_back_dialog_0", 2131558954);
        layoutIds.put("layout/layout_publish_preview_select_moment_dialog_0", 2131558955);
        layoutIds.put("layout/layout_range_bar_0", 2131558956);
        layoutIds.put("layout/layout_recent_search_container_0", 2131558957);
        layoutIds.put("layout/layout_red_bag_dialog_0", 2131558958);
        layoutIds.put("layout/layout_rest_dialog_0", 2131558961);
        layoutIds.put("layout/layout_search_bar_0", 2131558965);
        layoutIds.put("layout/layout_search_model_container_0", 2131558966);
        layoutIds.put("layout/layout_share_calendar_mood_preview_0", 2131558968);
        layoutIds.put("layout/layout_share_feed_keyboard_0", 2131558969);
        layoutIds.put("layout/layout_share_title_less_view_0", 2131558970);
        layoutIds.put("layout/layout_share_to_friend_view_0", 2131558971);
        layoutIds.put("layout/layout_shopping_mall_user_points_0", 2131558972);
        layoutIds.put("layout/layout_study_duration_distribution_0", 2131558973);
        layoutIds.put("layout/layout_study_rank_and_list_title_0", 2131558974);
        layoutIds.put("layout/layout_study_rank_card_0", 2131558975);
        layoutIds.put("layout/layout_study_record_bottom_0", 2131558976);
        layoutIds.put("layout/layout_study_record_chart_0", 2131558977);
        layoutIds.put("layout/layout_study_record_info_card_0", 2131558978);
        layoutIds.put("layout/layout_study_record_info_view_0", 2131558979);
        layoutIds.put("layout/layout_study_record_pie_chart_0", 2131558980);
        layoutIds.put("layout/layout_study_record_summary_card_0", 2131558981);
        layoutIds.put("layout/layout_study_record_target_card_0", 2131558982);
        layoutIds.put("layout/layout_study_record_user_card_0", 2131558983);
        layoutIds.put("layout/layout_study_room_record_card_0", 2131558984);
        layoutIds.put("layout/layout_study_target_duration_calendar_0", 2131558985);
        layoutIds.put("layout/layout_study_time_view_0", 2131558987);
        layoutIds.put("layout/layout_summary_study_detail_0", 2131558988);
        layoutIds.put("layout/layout_target_task_keyboard_0", 2131558995);
        layoutIds.put("layout/layout_teenager_model_dialog_0", 2131558996);
        layoutIds.put("layout/layout_throw_ball_chat_info_0", 2131558998);
        layoutIds.put("layout/layout_together_plan_calendar_0", 2131558999);
        layoutIds.put("layout/layout_tomato_time_view_0", 2131559001);
        layoutIds.put("layout/layout_topic_action_sheet_dialog_0", 2131559002);
        layoutIds.put("layout/layout_video_control_layer_0", 2131559003);
        layoutIds.put("layout/layout_visitor_model_blank_0", 2131559004);
        layoutIds.put("layout/layout_wallet_more_0", 2131559005);
        layoutIds.put("layout/layout_water_0", 2131559006);
        // Names outside the activity, fragment, item and layout groups use the same key format and
        // live in the same table.
        layoutIds.put("layout/phone_help_select_0", 2131559072);
        layoutIds.put("layout/profile_share_card_title_model_0", 2131559092);
        layoutIds.put("layout/publish_common_title_0", 2131559093);
        layoutIds.put("layout/publish_feed_description_0", 2131559094);
        layoutIds.put("layout/publish_notes_bottom_check_0", 2131559095);
        layoutIds.put("layout/publish_selected_media_0", 2131559096);
        layoutIds.put("layout/publish_topic_and_location_0", 2131559097);
        layoutIds.put("layout/quality_recommend_activity_0", 2131559101);
        layoutIds.put("layout/search_type_select_bar_0", 2131559108);
        layoutIds.put("layout/settings_about_activity_0", 2131559112);
        layoutIds.put("layout/settings_activity_0", 2131559113);
        layoutIds.put("layout/settings_user_info_activity_0", 2131559114);
        layoutIds.put("layout/study_share_card_0", 2131559117);
        layoutIds.put("layout/tab_user_feeling_notes_0", 2131559119);
        layoutIds.put("layout/talkie_activity_0", 2131559120);
        layoutIds.put("layout/ucrop_and_frame_control_0", 2131559139);
        layoutIds.put("layout/ucrop_confirm_view_0", 2131559141);
        layoutIds.put("layout/ucrop_controls_0", 2131559142);
        layoutIds.put("layout/ucrop_frame_0", 2131559145);
        layoutIds.put("layout/ucrop_frame_color_select_0", 2131559146);
        layoutIds.put("layout/ucrop_frame_ratio_select_0", 2131559147);
        // The largest value here, 2131559148, is still below Integer.MAX_VALUE (2147483647). So
        // every literal in the table is a valid positive int and needs no long suffix.
        layoutIds.put("layout/ucrop_frame_rotate_0", 2131559148);
    }
  }
}
