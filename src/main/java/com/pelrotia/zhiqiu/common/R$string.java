package com.pelrotia.zhiqiu.common;

/**
 * Holds string resource IDs for getString or setText(int). They are static final compile-time
 * constants, so other classes hold their own inlined copies until they are compiled again. All
 * values lie between 2131886084 and 2131887455, and none is 0.
 */
public final class R$string {
    /**
     * The N_ entries run one apart, from 2131886084 to 2131886100, which is 17 IDs. Names keep
     * their mixed case exactly, and a rename breaks every reference to the field.
     */
    public static final int N_NCalendar_calendar_background_illegal = 2131886084;
    public static final int N_NCalendar_child_num = 2131886085;
    public static final int N_NCalendar_set_calendar_background_illegal = 2131886086;
    public static final int N_calendarState_illegal = 2131886087;
    public static final int N_date_format_illegal = 2131886088;
    public static final int N_date_format_jump = 2131886089;
    public static final int N_disabledString = 2131886090;
    public static final int N_end_after_20991231 = 2131886091;
    public static final int N_factual_scroll_view = 2131886092;
    public static final int N_holidayText = 2131886093;
    public static final int N_initialize_date_illegal = 2131886094;
    public static final int N_set_checked_dates_count_illegal = 2131886095;
    public static final int N_set_checked_dates_illegal = 2131886096;
    public static final int N_start_after_end = 2131886097;
    public static final int N_start_before_19010101 = 2131886098;
    public static final int N_stretch_month_height = 2131886099;
    public static final int N_workdayText = 2131886100;
    /**
     * A gap of 11 follows: N_workdayText is 2131886100 and abc_action_bar_home_description is
     * 2131886111. Never derive one string ID from another by arithmetic.
     */
    public static final int abc_action_bar_home_description = 2131886111;
    public static final int abc_action_bar_up_description = 2131886112;
    public static final int abc_action_menu_overflow_description = 2131886113;
    public static final int abc_action_mode_done = 2131886114;
    public static final int abc_activity_chooser_view_see_all = 2131886115;
    public static final int abc_activitychooserview_choose_application = 2131886116;
    public static final int abc_capital_off = 2131886117;
    public static final int abc_capital_on = 2131886118;
    public static final int abc_menu_alt_shortcut_label = 2131886119;
    public static final int abc_menu_ctrl_shortcut_label = 2131886120;
    public static final int abc_menu_delete_shortcut_label = 2131886121;
    public static final int abc_menu_enter_shortcut_label = 2131886122;
    public static final int abc_menu_function_shortcut_label = 2131886123;
    public static final int abc_menu_meta_shortcut_label = 2131886124;
    public static final int abc_menu_shift_shortcut_label = 2131886125;
    public static final int abc_menu_space_shortcut_label = 2131886126;
    public static final int abc_menu_sym_shortcut_label = 2131886127;
    public static final int abc_prepend_shortcut_label = 2131886128;
    public static final int abc_search_hint = 2131886129;
    public static final int abc_searchview_description_clear = 2131886130;
    public static final int abc_searchview_description_query = 2131886131;
    public static final int abc_searchview_description_search = 2131886132;
    public static final int abc_searchview_description_submit = 2131886133;
    public static final int abc_searchview_description_voice = 2131886134;
    public static final int abc_shareactionprovider_share_with = 2131886135;
    public static final int abc_shareactionprovider_share_with_application = 2131886136;
    public static final int abc_toolbar_collapse_description = 2131886137;
    public static final int appbar_scrolling_view_behavior = 2131886186;
    public static final int bottom_sheet_behavior = 2131886203;
    public static final int bottomsheet_action_expand_halfway = 2131886204;
    public static final int character_counter_content_description = 2131886220;
    public static final int character_counter_overflowed_content_description = 2131886221;
    public static final int character_counter_pattern = 2131886222;
    public static final int chip_text = 2131886224;
    public static final int clear_text_end_icon_content_description = 2131886226;
    /**
     * common_network_hint and the common_permission_ entries are consecutive, 2131886232 through
     * 2131886253. The numbered fail_1 to fail_4 entries are four separate strings with IDs
     * 2131886238 to 2131886241. Picking one by adding an index to fail_1 works only while that run
     * stays unbroken, which nothing here guarantees.
     */
    public static final int common_network_hint = 2131886232;
    public static final int common_permission_alert = 2131886233;
    public static final int common_permission_calendar = 2131886234;
    public static final int common_permission_call_log = 2131886235;
    public static final int common_permission_camera = 2131886236;
    public static final int common_permission_contacts = 2131886237;
    public static final int common_permission_fail_1 = 2131886238;
    public static final int common_permission_fail_2 = 2131886239;
    public static final int common_permission_fail_3 = 2131886240;
    public static final int common_permission_fail_4 = 2131886241;
    public static final int common_permission_goto = 2131886242;
    public static final int common_permission_install = 2131886243;
    public static final int common_permission_location = 2131886244;
    public static final int common_permission_location_background = 2131886245;
    public static final int common_permission_microphone = 2131886246;
    public static final int common_permission_notification = 2131886247;
    public static final int common_permission_phone = 2131886248;
    public static final int common_permission_sensors = 2131886249;
    public static final int common_permission_setting = 2131886250;
    public static final int common_permission_sms = 2131886251;
    public static final int common_permission_storage = 2131886252;
    public static final int common_permission_window = 2131886253;
    public static final int copy = 2131886262;
    public static final int default_filedownloader_notification_content = 2131886269;
    public static final int default_filedownloader_notification_title = 2131886270;
    public static final int error_icon_content_description = 2131886285;
    public static final int expand_button_title = 2131886351;
    public static final int exposed_dropdown_menu_content_description = 2131886352;
    public static final int fab_transformation_scrim_behavior = 2131886353;
    public static final int fab_transformation_sheet_behavior = 2131886354;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886368;
    /**
     * The http_ entries form one run, 2131886399 to 2131886406, eight IDs. Each is an independent
     * string, and code mapping an error to one of them must name the field rather than compute its
     * value.
     */
    public static final int http_data_explain_error = 2131886399;
    public static final int http_network_error = 2131886400;
    public static final int http_request_cancel = 2131886401;
    public static final int http_response_error = 2131886402;
    public static final int http_server_error = 2131886403;
    public static final int http_server_out_time = 2131886404;
    public static final int http_token_error = 2131886405;
    public static final int http_unknown_error = 2131886406;
    public static final int icon_content_description = 2131886407;
    public static final int item_view_role_description = 2131886418;
    public static final int material_clock_display_divider = 2131886434;
    public static final int material_clock_toggle_content_description = 2131886435;
    public static final int material_hour_selection = 2131886436;
    public static final int material_hour_suffix = 2131886437;
    public static final int material_minute_selection = 2131886438;
    public static final int material_minute_suffix = 2131886439;
    public static final int material_slider_range_end = 2131886440;
    public static final int material_slider_range_start = 2131886441;
    public static final int material_timepicker_am = 2131886442;
    public static final int material_timepicker_clock_mode_description = 2131886443;
    public static final int material_timepicker_hour = 2131886444;
    public static final int material_timepicker_minute = 2131886445;
    public static final int material_timepicker_pm = 2131886446;
    public static final int material_timepicker_select_time = 2131886447;
    public static final int material_timepicker_text_input_mode_description = 2131886448;
    /**
     * The mtrl_ entries start at 2131886459, well past
     * material_timepicker_text_input_mode_description at 2131886448. Entries that sit together in
     * this list are not always numeric neighbours.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886459;
    public static final int mtrl_chip_close_icon_content_description = 2131886460;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886461;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886462;
    public static final int mtrl_picker_a11y_next_month = 2131886463;
    public static final int mtrl_picker_a11y_prev_month = 2131886464;
    public static final int mtrl_picker_announce_current_selection = 2131886465;
    public static final int mtrl_picker_cancel = 2131886466;
    public static final int mtrl_picker_confirm = 2131886467;
    public static final int mtrl_picker_date_header_selected = 2131886468;
    public static final int mtrl_picker_date_header_title = 2131886469;
    public static final int mtrl_picker_date_header_unselected = 2131886470;
    public static final int mtrl_picker_day_of_week_column_header = 2131886471;
    public static final int mtrl_picker_invalid_format = 2131886472;
    public static final int mtrl_picker_invalid_format_example = 2131886473;
    public static final int mtrl_picker_invalid_format_use = 2131886474;
    public static final int mtrl_picker_invalid_range = 2131886475;
    public static final int mtrl_picker_navigate_to_year_description = 2131886476;
    public static final int mtrl_picker_out_of_range = 2131886477;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886478;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886479;
    public static final int mtrl_picker_range_header_selected = 2131886480;
    public static final int mtrl_picker_range_header_title = 2131886481;
    public static final int mtrl_picker_range_header_unselected = 2131886482;
    public static final int mtrl_picker_save = 2131886483;
    public static final int mtrl_picker_text_input_date_hint = 2131886484;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886485;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886486;
    public static final int mtrl_picker_text_input_day_abbr = 2131886487;
    public static final int mtrl_picker_text_input_month_abbr = 2131886488;
    public static final int mtrl_picker_text_input_year_abbr = 2131886489;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886490;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886491;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886492;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886493;
    public static final int nav_app_bar_navigate_up_description = 2131886498;
    public static final int nav_app_bar_open_drawer_description = 2131886499;
    public static final int not_set = 2131886523;
    public static final int password_toggle_content_description = 2131886532;
    public static final int path_password_eye = 2131886533;
    public static final int path_password_eye_mask_strike_through = 2131886534;
    public static final int path_password_eye_mask_visible = 2131886535;
    public static final int path_password_strike_through = 2131886536;
    public static final int preference_copied = 2131886548;
    public static final int search_menu_title = 2131886569;
    public static final int status_bar_notification_info_overflow = 2131886602;
    public static final int summary_collapsed_preference_list = 2131886610;
    /**
     * The text_ entries are far apart: text_cancel is 2131886694, text_confirm 2131886758 and
     * text_ten_thousand 2131887243. Their order here follows the names, not any nearness of value.
     */
    public static final int text_cancel = 2131886694;
    public static final int text_confirm = 2131886758;
    public static final int text_connect_zhiqiu_tip = 2131886763;
    public static final int text_large_range_tip = 2131886955;
    public static final int text_ten_thousand = 2131887243;
    /**
     * v7_preference_off and v7_preference_on are the last IDs here, 2131887454 and 2131887455.
     * They are still two separate strings, chosen by field name.
     */
    public static final int v7_preference_off = 2131887454;
    public static final int v7_preference_on = 2131887455;
}
