package com.pelrotia.zhiqiu;

/**
 * Holds one int id for each mipmap image, looked up by name. Every field is a compile-time
 * constant, so any class that reads one gets the number copied into its own code at build time.
 * Changing a value here without rebuilding those classes leaves them pointing at the old id. Being
 * constants, the ids can also serve as switch case labels. The values have to match the resource
 * table packaged with the app; an id that does not match it loads a different image or fails the
 * lookup.
 */
public final class R$mipmap {
    
    /**
     * Ids follow the Android layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
     * index. This first id is 2131689472 = 0x7F0F0000, so package 0x7F, type 0x0F, entry 0. Every
     * field in this class shares the 0x7F0F prefix.
     */
    public static final int bg_welcome = 2131689472;
    
    /**
     * From here on each id is exactly one more than the one before, with no gaps. The entry index
     * equals the field's position in this list, counting from 0.
     */
    public static final int ic_cancel_delay_record = 2131689473;
    
    public static final int ic_default_video_flash = 2131689474;
    
    public static final int ic_default_video_flash_off = 2131689475;
    
    public static final int ic_default_video_switch = 2131689476;
    
    public static final int ic_edit_clear = 2131689477;
    
    public static final int ic_emo_delete = 2131689478;
    
    public static final int ic_emo_edit = 2131689479;
    
    public static final int ic_gray_add = 2131689480;
    
    public static final int ic_invitation_code_bg = 2131689481;
    
    public static final int ic_invitation_code_download = 2131689482;
    
    public static final int ic_invitation_code_share_bg = 2131689483;
    
    public static final int ic_invitation_refresh = 2131689484;
    
    public static final int ic_loading_arrow = 2131689485;
    
    public static final int ic_loading_arrow_down = 2131689486;
    
    public static final int ic_location_head_pointer = 2131689487;
    
    public static final int ic_location_pointer = 2131689488;
    
    public static final int ic_lock_select = 2131689489;
    
    public static final int ic_lock_unselect = 2131689490;
    
    public static final int ic_moment_delete_actived = 2131689491;
    
    public static final int ic_moment_delete_normal = 2131689492;
    
    public static final int ic_moment_edit_delete_sticker_dark = 2131689493;
    
    public static final int ic_moment_edit_delete_sticker_png = 2131689494;
    
    public static final int ic_moment_theme_bg = 2131689495;
    
    /**
     * ic_num_0 through ic_num_9 are consecutive, so the id for digit d (0 to 9) equals ic_num_0 +
     * d. For example, ic_num_7 = 2131689496 + 7 = 2131689503. This holds only for 0 to 9: ic_num_0
     * + 10 is ic_search_delete.
     */
    public static final int ic_num_0 = 2131689496;
    
    public static final int ic_num_1 = 2131689497;
    
    public static final int ic_num_2 = 2131689498;
    
    public static final int ic_num_3 = 2131689499;
    
    public static final int ic_num_4 = 2131689500;
    
    public static final int ic_num_5 = 2131689501;
    
    public static final int ic_num_6 = 2131689502;
    
    public static final int ic_num_7 = 2131689503;
    
    public static final int ic_num_8 = 2131689504;
    
    public static final int ic_num_9 = 2131689505;
    
    public static final int ic_search_delete = 2131689506;
    
    public static final int ic_search_jpg_select = 2131689507;
    
    public static final int ic_search_jpg_unselect = 2131689508;
    
    public static final int ic_search_video_select = 2131689509;
    
    public static final int ic_search_video_unselect = 2131689510;
    
    public static final int ic_setting_invitation = 2131689511;
    
    public static final int ic_share = 2131689512;
    
    public static final int ic_share_invite_code_paper = 2131689513;
    
    public static final int ic_sticker_delete = 2131689514;
    
    public static final int ic_upload_avatar = 2131689515;
    
    public static final int ic_user_head_black = 2131689516;
    
    public static final int ic_user_invite = 2131689517;
    
    public static final int ic_video_reocrd_right = 2131689518;
    
    /**
     * The ic_ names all come before the icon_ names because the order is by character code, and
     * '_' (0x5F) is lower than 'o' (0x6F) at the third character. ic_video_reocrd_right, entry 46,
     * is the last of the ic_ group.
     */
    public static final int icon_add_tag = 2131689519;
    
    public static final int icon_album_button = 2131689520;
    
    public static final int icon_album_gray = 2131689521;
    
    public static final int icon_alipay_bg = 2131689522;
    
    public static final int icon_all = 2131689523;
    
    public static final int icon_anonymous_avatar = 2131689524;
    
    public static final int icon_app_discord = 2131689525;
    
    public static final int icon_app_friend = 2131689526;
    
    public static final int icon_append = 2131689527;
    
    public static final int icon_append_community = 2131689528;
    
    public static final int icon_append_image = 2131689529;
    
    public static final int icon_at = 2131689530;
    
    public static final int icon_at_tag = 2131689531;
    
    public static final int icon_audio_state_close = 2131689532;
    
    public static final int icon_audio_state_open = 2131689533;
    
    public static final int icon_audio_tag = 2131689534;
    
    public static final int icon_auth_head = 2131689535;
    
    public static final int icon_avatar_edit = 2131689536;
    
    public static final int icon_back_black = 2131689537;
    
    public static final int icon_back_white = 2131689538;
    
    public static final int icon_ball_add_bg = 2131689539;
    
    public static final int icon_ball_box = 2131689540;
    
    public static final int icon_ball_left = 2131689541;
    
    public static final int icon_ball_machine_bg = 2131689542;
    
    public static final int icon_ball_pick_button = 2131689543;
    
    public static final int icon_ball_right = 2131689544;
    
    public static final int icon_ball_tip = 2131689545;
    
    public static final int icon_ball_tip_bg = 2131689546;
    
    public static final int icon_beauty_mopi = 2131689547;
    
    public static final int icon_black_arrow = 2131689548;
    
    public static final int icon_black_next = 2131689549;
    
    public static final int icon_black_pre = 2131689550;
    
    public static final int icon_black_tip = 2131689551;
    
    public static final int icon_block = 2131689552;
    
    public static final int icon_button_ball_bg = 2131689553;
    
    public static final int icon_calendar_black = 2131689554;
    
    public static final int icon_calendar_gray = 2131689555;
    
    public static final int icon_cancel_record = 2131689556;
    
    public static final int icon_channel_add = 2131689557;
    
    public static final int icon_chat_append_guide = 2131689558;
    
    public static final int icon_chat_audio = 2131689559;
    
    public static final int icon_chat_delete = 2131689560;
    
    public static final int icon_chat_emoji = 2131689561;
    
    public static final int icon_chat_keybord = 2131689562;
    
    public static final int icon_chat_tip_tag = 2131689563;
    
    public static final int icon_clear_button = 2131689564;
    
    public static final int icon_clip_bg = 2131689565;
    
    public static final int icon_close_button = 2131689566;
    
    public static final int icon_close_teenager_model = 2131689567;
    
    public static final int icon_comment_small = 2131689568;
    
    public static final int icon_comment_sort = 2131689569;
    
    public static final int icon_comment_sort_bottom_bg = 2131689570;
    
    public static final int icon_comment_sort_top_bg = 2131689571;
    
    public static final int icon_common_back = 2131689572;
    
    public static final int icon_common_back_dark = 2131689573;
    
    public static final int icon_common_back_light = 2131689574;
    
    public static final int icon_community_flag = 2131689575;
    
    public static final int icon_community_location = 2131689576;
    
    public static final int icon_community_tab = 2131689577;
    
    public static final int icon_community_tab_selected = 2131689578;
    
    public static final int icon_community_tag = 2131689579;
    
    public static final int icon_complete_button = 2131689580;
    
    public static final int icon_confirm_time = 2131689581;
    
    public static final int icon_copy_id = 2131689582;
    
    public static final int icon_cover = 2131689583;
    
    public static final int icon_create_button = 2131689584;
    
    public static final int icon_create_discord_bg = 2131689585;
    
    public static final int icon_create_new_group = 2131689586;
    
    public static final int icon_create_share_pic = 2131689587;
    
    public static final int icon_create_study_room = 2131689588;
    
    public static final int icon_crop = 2131689589;
    
    public static final int icon_crop_control_delete = 2131689590;
    
    public static final int icon_crop_control_right = 2131689591;
    
    public static final int icon_delete_black = 2131689592;
    
    public static final int icon_delete_button = 2131689593;
    
    public static final int icon_delete_tag = 2131689594;
    
    public static final int icon_ding = 2131689595;
    
    public static final int icon_discord_create = 2131689596;
    
    public static final int icon_discord_friend_search = 2131689597;
    
    public static final int icon_discord_heart = 2131689598;
    
    public static final int icon_discord_invite_friend = 2131689599;
    
    public static final int icon_discord_pic_default = 2131689600;
    
    public static final int icon_down_arrow = 2131689601;
    
    public static final int icon_down_arrow_tag = 2131689602;
    
    public static final int icon_download = 2131689603;
    
    public static final int icon_draft = 2131689604;
    
    public static final int icon_dustbin = 2131689605;
    
    /**
     * Names are used exactly as spelled. A reference has to use icon_dwon_arrow, which is a
     * separate entry from icon_down_arrow above.
     */
    public static final int icon_dwon_arrow = 2131689606;
    
    public static final int icon_edit_eye = 2131689607;
    
    public static final int icon_edit_face = 2131689608;
    
    public static final int icon_edit_none = 2131689609;
    
    public static final int icon_edit_study_room = 2131689610;
    
    public static final int icon_edit_white = 2131689611;
    
    public static final int icon_emoji = 2131689612;
    
    public static final int icon_emoji_gray = 2131689613;
    
    public static final int icon_feed_collect = 2131689614;
    
    public static final int icon_feed_collect_selected = 2131689615;
    
    public static final int icon_feed_comment = 2131689616;
    
    public static final int icon_feed_like = 2131689617;
    
    public static final int icon_feed_like_selected = 2131689618;
    
    public static final int icon_feed_share = 2131689619;
    
    public static final int icon_feed_video_tag = 2131689620;
    
    public static final int icon_filter = 2131689621;
    
    public static final int icon_filter_record = 2131689622;
    
    public static final int icon_filter_thumb = 2131689623;
    
    public static final int icon_first_publish_bubble = 2131689624;
    
    public static final int icon_fold = 2131689625;
    
    public static final int icon_frame = 2131689626;
    
    public static final int icon_friend_find = 2131689627;
    
    public static final int icon_gender_man = 2131689628;
    
    public static final int icon_gender_women = 2131689629;
    
    public static final int icon_gif = 2131689630;
    
    public static final int icon_gif_card = 2131689631;
    
    public static final int icon_gif_tag = 2131689632;
    
    public static final int icon_gift_exchange = 2131689633;
    
    public static final int icon_gray_back = 2131689634;
    
    public static final int icon_gray_close = 2131689635;
    
    public static final int icon_gray_close_button = 2131689636;
    
    public static final int icon_gray_room = 2131689637;
    
    public static final int icon_grid_black = 2131689638;
    
    public static final int icon_grid_gray = 2131689639;
    
    public static final int icon_helper = 2131689640;
    
    public static final int icon_home_ball_tip_bg = 2131689641;
    
    public static final int icon_home_tab = 2131689642;
    
    public static final int icon_home_tab_selected = 2131689643;
    
    public static final int icon_id_card = 2131689644;
    
    public static final int icon_im_album = 2131689645;
    
    public static final int icon_im_append = 2131689646;
    
    public static final int icon_im_copy = 2131689647;
    
    public static final int icon_im_delete = 2131689648;
    
    public static final int icon_im_reply = 2131689649;
    
    public static final int icon_im_report = 2131689650;
    
    public static final int icon_im_save_pic = 2131689651;
    
    public static final int icon_information_take_picture = 2131689652;
    
    public static final int icon_input_hint = 2131689653;
    
    public static final int icon_interest_level1_bg = 2131689654;
    
    public static final int icon_interest_level1_bg2 = 2131689655;
    
    public static final int icon_interest_level1_bg_new = 2131689656;
    
    public static final int icon_interest_level2_selected = 2131689657;
    
    public static final int icon_interest_level2_unselected = 2131689658;
    
    public static final int icon_interest_select = 2131689659;
    
    public static final int icon_invate_background = 2131689660;
    
    public static final int icon_invate_share_background = 2131689661;
    
    public static final int icon_invate_share_bg = 2131689662;
    
    public static final int icon_invilad = 2131689663;
    
    public static final int icon_invite_code_text_background = 2131689664;
    
    public static final int icon_invite_kuolie = 2131689665;
    
    public static final int icon_join_button = 2131689666;
    
    public static final int icon_keyboard_emoji = 2131689667;
    
    public static final int icon_landscape = 2131689668;
    
    public static final int icon_like_list = 2131689669;
    
    public static final int icon_live_mask = 2131689670;
    
    public static final int icon_live_member = 2131689671;
    
    public static final int icon_live_message = 2131689672;
    
    public static final int icon_live_video = 2131689673;
    
    public static final int icon_live_video_close = 2131689674;
    
    public static final int icon_loading = 2131689675;
    
    public static final int icon_location_black_tag = 2131689676;
    
    public static final int icon_location_flag = 2131689677;
    
    public static final int icon_location_small_tag = 2131689678;
    
    public static final int icon_location_tag = 2131689679;
    
    /**
     * A name sorts directly after any shorter name it starts with: icon_location_tag_57 follows
     * icon_location_tag, one id higher.
     */
    public static final int icon_location_tag_57 = 2131689680;
    
    public static final int icon_login_phone = 2131689681;
    
    public static final int icon_logo = 2131689682;
    
    public static final int icon_logo_alipay = 2131689683;
    
    public static final int icon_logo_share = 2131689684;
    
    public static final int icon_man_select = 2131689685;
    
    public static final int icon_man_unselect = 2131689686;
    
    public static final int icon_manage_dark = 2131689687;
    
    public static final int icon_manage_light = 2131689688;
    
    public static final int icon_message_tab = 2131689689;
    
    public static final int icon_message_tab_selected = 2131689690;
    
    public static final int icon_message_tip = 2131689691;
    
    public static final int icon_mine_chat = 2131689692;
    
    public static final int icon_mine_tab = 2131689693;
    
    public static final int icon_mine_tab_selected = 2131689694;
    
    public static final int icon_mine_title_menu = 2131689695;
    
    public static final int icon_mood_share_tip = 2131689696;
    
    public static final int icon_moon = 2131689697;
    
    public static final int icon_moon_tomato = 2131689698;
    
    public static final int icon_moon_tomota_black = 2131689699;
    
    public static final int icon_more = 2131689700;
    
    public static final int icon_more_black = 2131689701;
    
    public static final int icon_more_gray = 2131689702;
    
    public static final int icon_more_line = 2131689703;
    
    public static final int icon_more_tag = 2131689704;
    
    public static final int icon_more_user_black = 2131689705;
    
    public static final int icon_more_vertical_gray = 2131689706;
    
    public static final int icon_music_disable = 2131689707;
    
    public static final int icon_music_enable = 2131689708;
    
    public static final int icon_my_ball_button = 2131689709;
    
    public static final int icon_my_order = 2131689710;
    
    public static final int icon_my_pick_ball_bg = 2131689711;
    
    public static final int icon_new_tip = 2131689712;
    
    public static final int icon_next_button = 2131689713;
    
    public static final int icon_none_comment_tip = 2131689714;
    
    public static final int icon_normal_check_box = 2131689715;
    
    public static final int icon_normal_protocol_check_box = 2131689716;
    
    public static final int icon_normal_select_tag = 2131689717;
    
    public static final int icon_note_at_button = 2131689718;
    
    public static final int icon_note_audio_button = 2131689719;
    
    public static final int icon_note_emoji_button = 2131689720;
    
    public static final int icon_note_keyborad_button = 2131689721;
    
    public static final int icon_notice_bell = 2131689722;
    
    public static final int icon_notification_head_comment = 2131689723;
    
    public static final int icon_notification_head_fans = 2131689724;
    
    public static final int icon_notification_head_heart = 2131689725;
    
    public static final int icon_notify_setting_normal = 2131689726;
    
    public static final int icon_notify_setting_selected = 2131689727;
    
    public static final int icon_notify_title_right = 2131689728;
    
    public static final int icon_official_qr_code = 2131689729;
    
    public static final int icon_only_community = 2131689730;
    
    public static final int icon_only_notes = 2131689731;
    
    public static final int icon_paper_ball = 2131689732;
    
    public static final int icon_paper_ball_bg = 2131689733;
    
    public static final int icon_paper_ball_default = 2131689734;
    
    public static final int icon_paper_ball_gui_tip = 2131689735;
    
    public static final int icon_paper_ball_message = 2131689736;
    
    public static final int icon_paper_ball_message_tip = 2131689737;
    
    public static final int icon_paperball_search = 2131689738;
    
    public static final int icon_pause_video_button = 2131689739;
    
    public static final int icon_permission_album = 2131689740;
    
    public static final int icon_permission_notify = 2131689741;
    
    public static final int icon_permission_ok = 2131689742;
    
    public static final int icon_permission_unok = 2131689743;
    
    public static final int icon_phone_login = 2131689744;
    
    public static final int icon_pick_ball_bg = 2131689745;
    
    public static final int icon_plan_complete = 2131689746;
    
    public static final int icon_plan_normal = 2131689747;
    
    public static final int icon_play_audio = 2131689748;
    
    public static final int icon_play_button = 2131689749;
    
    public static final int icon_pre_button = 2131689750;
    
    public static final int icon_private_room = 2131689751;
    
    public static final int icon_private_visible_tag = 2131689752;
    
    public static final int icon_profie_share_bg = 2131689753;
    
    public static final int icon_profile_guide_1 = 2131689754;
    
    public static final int icon_profile_guide_2 = 2131689755;
    
    public static final int icon_profile_guide_3 = 2131689756;
    
    public static final int icon_profile_guide_4 = 2131689757;
    
    public static final int icon_profile_share_less_bg = 2131689758;
    
    public static final int icon_publish_audio_record = 2131689759;
    
    public static final int icon_publish_floating = 2131689760;
    
    public static final int icon_publish_image = 2131689761;
    
    public static final int icon_publish_location = 2131689762;
    
    public static final int icon_publish_mood = 2131689763;
    
    public static final int icon_publish_note = 2131689764;
    
    public static final int icon_publish_topic = 2131689765;
    
    public static final int icon_publish_video = 2131689766;
    
    public static final int icon_puzzle = 2131689767;
    
    public static final int icon_q_zone = 2131689768;
    
    public static final int icon_qq = 2131689769;
    
    public static final int icon_qq_login = 2131689770;
    
    public static final int icon_question_mark = 2131689771;
    
    public static final int icon_quick_join_button = 2131689772;
    
    public static final int icon_red_bag = 2131689773;
    
    public static final int icon_refresh_button = 2131689774;
    
    public static final int icon_repeat = 2131689775;
    
    public static final int icon_repeat_button = 2131689776;
    
    public static final int icon_report = 2131689777;
    
    public static final int icon_reset = 2131689778;
    
    public static final int icon_retry = 2131689779;
    
    public static final int icon_right_arrow = 2131689780;
    
    public static final int icon_right_black = 2131689781;
    
    public static final int icon_right_more_light = 2131689782;
    
    public static final int icon_right_white = 2131689783;
    
    public static final int icon_rotate = 2131689784;
    
    public static final int icon_rotate_left = 2131689785;
    
    public static final int icon_rotate_right = 2131689786;
    
    public static final int icon_rule = 2131689787;
    
    public static final int icon_sanjiao_white_radius = 2131689788;
    
    public static final int icon_sb_bg = 2131689789;
    
    public static final int icon_search_dark = 2131689790;
    
    public static final int icon_search_light = 2131689791;
    
    public static final int icon_second_edit = 2131689792;
    
    public static final int icon_select_black = 2131689793;
    
    public static final int icon_select_box = 2131689794;
    
    public static final int icon_select_calendar = 2131689795;
    
    public static final int icon_select_check_box = 2131689796;
    
    public static final int icon_select_circle = 2131689797;
    
    public static final int icon_select_community = 2131689798;
    
    public static final int icon_select_normal_black = 2131689799;
    
    public static final int icon_select_protocol_check_box = 2131689800;
    
    public static final int icon_select_tag = 2131689801;
    
    public static final int icon_send_audio_guide = 2131689802;
    
    public static final int icon_setting = 2131689803;
    
    public static final int icon_setting_draft_box = 2131689804;
    
    public static final int icon_setting_find_friend = 2131689805;
    
    public static final int icon_setting_help = 2131689806;
    
    public static final int icon_setting_menu = 2131689807;
    
    public static final int icon_setting_right = 2131689808;
    
    public static final int icon_setting_topic = 2131689809;
    
    public static final int icon_settings = 2131689810;
    
    public static final int icon_shadow = 2131689811;
    
    public static final int icon_share_after_study = 2131689812;
    
    public static final int icon_share_after_study_bg = 2131689813;
    
    public static final int icon_share_black = 2131689814;
    
    public static final int icon_share_day = 2131689815;
    
    public static final int icon_share_day_bg = 2131689816;
    
    public static final int icon_share_delete = 2131689817;
    
    public static final int icon_share_download = 2131689818;
    
    public static final int icon_share_edit = 2131689819;
    
    public static final int icon_share_exit = 2131689820;
    
    public static final int icon_share_feed_selected = 2131689821;
    
    public static final int icon_share_gray = 2131689822;
    
    public static final int icon_share_line = 2131689823;
    
    public static final int icon_share_logo = 2131689824;
    
    public static final int icon_share_month_bg = 2131689825;
    
    public static final int icon_share_remove_block = 2131689826;
    
    public static final int icon_share_setting = 2131689827;
    
    public static final int icon_share_subscribe = 2131689828;
    
    public static final int icon_share_title_less_bg = 2131689829;
    
    public static final int icon_share_title_mood = 2131689830;
    
    public static final int icon_share_to = 2131689831;
    
    public static final int icon_share_unsubscribe = 2131689832;
    
    public static final int icon_share_week = 2131689833;
    
    public static final int icon_share_week_bg = 2131689834;
    
    public static final int icon_share_year = 2131689835;
    
    public static final int icon_share_year_bg = 2131689836;
    
    public static final int icon_ship_position = 2131689837;
    
    public static final int icon_shopping_mall = 2131689838;
    
    public static final int icon_shopping_mall_bg = 2131689839;
    
    public static final int icon_simple_mood_tip = 2131689840;
    
    public static final int icon_small_close = 2131689841;
    
    public static final int icon_small_like = 2131689842;
    
    public static final int icon_small_share = 2131689843;
    
    public static final int icon_space = 2131689844;
    
    public static final int icon_space_picture = 2131689845;
    
    public static final int icon_splash_logo = 2131689846;
    
    public static final int icon_splash_logo2 = 2131689847;
    
    public static final int icon_splash_logo3 = 2131689848;
    
    public static final int icon_sticker = 2131689849;
    
    public static final int icon_study_complete_bg = 2131689850;
    
    public static final int icon_study_distribution_bg = 2131689851;
    
    public static final int icon_study_rank_bg = 2131689852;
    
    public static final int icon_study_room = 2131689853;
    
    public static final int icon_study_room_hi = 2131689854;
    
    public static final int icon_study_room_quick_button = 2131689855;
    
    public static final int icon_study_room_rank = 2131689856;
    
    public static final int icon_study_room_record = 2131689857;
    
    public static final int icon_study_room_record_short = 2131689858;
    
    public static final int icon_study_room_target = 2131689859;
    
    public static final int icon_study_room_target_small = 2131689860;
    
    public static final int icon_study_share_bg = 2131689861;
    
    public static final int icon_success_tag = 2131689862;
    
    public static final int icon_summary_card_bottom_bg = 2131689863;
    
    public static final int icon_summary_continuous_study = 2131689864;
    
    public static final int icon_summary_today_study = 2131689865;
    
    public static final int icon_summary_total_study = 2131689866;
    
    public static final int icon_summary_total_study_day = 2131689867;
    
    public static final int icon_tab_bg = 2131689868;
    
    public static final int icon_tab_down_arrow = 2131689869;
    
    public static final int icon_tab_rotate = 2131689870;
    
    public static final int icon_tab_up_arrow = 2131689871;
    
    public static final int icon_tag = 2131689872;
    
    public static final int icon_tag_bg = 2131689873;
    
    /**
     * Digits sort before '_' (0x32 < 0x5F), so icon_tag_bg2 and icon_tag_bg2_rotate come before
     * icon_tag_bg_rotate. The id order therefore differs from what splitting the names into words
     * would suggest.
     */
    public static final int icon_tag_bg2 = 2131689874;
    
    public static final int icon_tag_bg2_rotate = 2131689875;
    
    public static final int icon_tag_bg_rotate = 2131689876;
    
    public static final int icon_tag_brand = 2131689877;
    
    public static final int icon_tag_button = 2131689878;
    
    public static final int icon_tag_change_direction = 2131689879;
    
    public static final int icon_tag_create = 2131689880;
    
    public static final int icon_tag_delete = 2131689881;
    
    public static final int icon_tag_goods = 2131689882;
    
    public static final int icon_tag_user_create = 2131689883;
    
    public static final int icon_take_photo = 2131689884;
    
    public static final int icon_take_picture = 2131689885;
    
    public static final int icon_talkie = 2131689886;
    
    public static final int icon_target_manager = 2131689887;
    
    public static final int icon_teenager_helper = 2131689888;
    
    public static final int icon_text_sticker = 2131689889;
    
    public static final int icon_throw_ball_callback = 2131689890;
    
    public static final int icon_thumb_white = 2131689891;
    
    public static final int icon_time_black = 2131689892;
    
    public static final int icon_time_gray = 2131689893;
    
    public static final int icon_tip_bg = 2131689894;
    
    public static final int icon_tip_media_select = 2131689895;
    
    public static final int icon_title_right_complete = 2131689896;
    
    public static final int icon_title_share_black = 2131689897;
    
    public static final int icon_title_share_white = 2131689898;
    
    public static final int icon_to_bottom = 2131689899;
    
    public static final int icon_today_empty_guide = 2131689900;
    
    public static final int icon_together_plan = 2131689901;
    
    public static final int icon_tomato = 2131689902;
    
    public static final int icon_tomato_clock_bg = 2131689903;
    
    public static final int icon_tomato_gray = 2131689904;
    
    public static final int icon_tomato_rank = 2131689905;
    
    public static final int icon_tomato_red = 2131689906;
    
    public static final int icon_tomato_setting = 2131689907;
    
    public static final int icon_tomato_small_tip = 2131689908;
    
    public static final int icon_tomato_tip = 2131689909;
    
    public static final int icon_tomato_white = 2131689910;
    
    public static final int icon_tool_button = 2131689911;
    
    public static final int icon_top_mask_bg = 2131689912;
    
    public static final int icon_topic_black_tag = 2131689913;
    
    public static final int icon_topic_disable = 2131689914;
    
    public static final int icon_topic_large_tag = 2131689915;
    
    public static final int icon_topic_tag = 2131689916;
    
    public static final int icon_topic_tag_57 = 2131689917;
    
    public static final int icon_topic_tag_circle = 2131689918;
    
    public static final int icon_topic_tag_shadow = 2131689919;
    
    public static final int icon_ttf_loading = 2131689920;
    
    public static final int icon_under_review = 2131689921;
    
    public static final int icon_unfold = 2131689922;
    
    public static final int icon_unselect_calendar = 2131689923;
    
    public static final int icon_user_more_white = 2131689924;
    
    public static final int icon_video_audio = 2131689925;
    
    public static final int icon_video_location_tag = 2131689926;
    
    public static final int icon_video_mute = 2131689927;
    
    public static final int icon_video_small_tag = 2131689928;
    
    public static final int icon_video_study_tag = 2131689929;
    
    public static final int icon_video_tag = 2131689930;
    
    public static final int icon_visitor_model_blank = 2131689931;
    
    public static final int icon_voice = 2131689932;
    
    public static final int icon_wallet_profile_black = 2131689933;
    
    public static final int icon_wallet_profile_white = 2131689934;
    
    public static final int icon_wallet_setting = 2131689935;
    
    public static final int icon_water_logo = 2131689936;
    
    public static final int icon_wechat = 2131689937;
    
    public static final int icon_wechat_friend = 2131689938;
    
    public static final int icon_wechat_login = 2131689939;
    
    public static final int icon_weibo = 2131689940;
    
    public static final int icon_weibo_login = 2131689941;
    
    public static final int icon_welcome_landscape_logo = 2131689942;
    
    public static final int icon_welcome_logo = 2131689943;
    
    public static final int icon_white_more = 2131689944;
    
    public static final int icon_white_sanjiao = 2131689945;
    
    public static final int icon_white_topic = 2131689946;
    
    public static final int icon_wish = 2131689947;
    
    public static final int icon_women_select = 2131689948;
    
    public static final int icon_women_unselect = 2131689949;
    
    public static final int icon_yellow_add = 2131689950;
    
    public static final int image_pic_button = 2131689951;
    
    public static final int invitation_code_bg = 2131689952;
    
    public static final int link = 2131689953;
    
    public static final int live_audio_state_close = 2131689954;
    
    public static final int study_loading_1 = 2131689955;
    
    public static final int study_sticker_all = 2131689956;
    
    public static final int study_sticker_maozi = 2131689957;
    
    public static final int study_sticker_yanjing = 2131689958;
    
    public static final int user_bg_default = 2131689959;
    
    /**
     * Last entry: 2131689960 = 0x7F0F01E8, entry index 488, so the class holds 489 ids, running
     * from 2131689472 to 2131689960 inclusive. An int that falls inside that range but is not a
     * field here still names no mipmap in this class.
     */
    public static final int wallet_main_title_bg = 2131689960;
    
    /**
     * The class has no instance state, so an instance carries nothing beyond the static ids.
     */
    public R$mipmap() { }
}
