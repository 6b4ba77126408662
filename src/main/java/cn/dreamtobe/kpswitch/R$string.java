package cn.dreamtobe.kpswitch;

/**
 * String resource ids. Each value has 0x7f12 in the top 16 bits and the entry index below. For
 * example, 0x7f120004 is entry 4, and 0x7f12048b is entry 0x048b, which is 1163 in decimal. As
 * static final constants they are inlined at compile time into every class that reads them, so a
 * renumbered value only reaches callers once those are recompiled too. Pass them to getString or
 * getText rather than using them as text. Concatenating one into a String yields the decimal
 * number, not the string it names.
 */
public final class R$string {
  /**
   * The N_ names sort ahead of abc_ because uppercase letters come before lowercase in character
   * order. That is why they hold the lowest indices, 0x0004 through 0x0014, in name order.
   */
  public static final int N_NCalendar_calendar_background_illegal = 0x7f120004;
  public static final int N_NCalendar_child_num = 0x7f120005;
  public static final int N_NCalendar_set_calendar_background_illegal = 0x7f120006;
  public static final int N_calendarState_illegal = 0x7f120007;
  public static final int N_date_format_illegal = 0x7f120008;
  public static final int N_date_format_jump = 0x7f120009;
  public static final int N_disabledString = 0x7f12000a;
  public static final int N_end_after_20991231 = 0x7f12000b;
  public static final int N_factual_scroll_view = 0x7f12000c;
  public static final int N_holidayText = 0x7f12000d;
  public static final int N_initialize_date_illegal = 0x7f12000e;
  public static final int N_set_checked_dates_count_illegal = 0x7f12000f;
  public static final int N_set_checked_dates_illegal = 0x7f120010;
  public static final int N_start_after_end = 0x7f120011;
  public static final int N_start_before_19010101 = 0x7f120012;
  public static final int N_stretch_month_height = 0x7f120013;
  public static final int N_workdayText = 0x7f120014;
  /**
   * The index skips from 0x0014 (N_workdayText) to 0x001f here. Indices ascend with the names but
   * are not consecutive, so never derive one id from another.
   */
  public static final int abc_action_bar_home_description = 0x7f12001f;
  public static final int abc_action_bar_up_description = 0x7f120020;
  public static final int abc_action_menu_overflow_description = 0x7f120021;
  public static final int abc_action_mode_done = 0x7f120022;
  public static final int abc_activity_chooser_view_see_all = 0x7f120023;
  public static final int abc_activitychooserview_choose_application = 0x7f120024;
  public static final int abc_capital_off = 0x7f120025;
  public static final int abc_capital_on = 0x7f120026;
  public static final int abc_menu_alt_shortcut_label = 0x7f120027;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f120028;
  public static final int abc_menu_delete_shortcut_label = 0x7f120029;
  public static final int abc_menu_enter_shortcut_label = 0x7f12002a;
  public static final int abc_menu_function_shortcut_label = 0x7f12002b;
  public static final int abc_menu_meta_shortcut_label = 0x7f12002c;
  public static final int abc_menu_shift_shortcut_label = 0x7f12002d;
  public static final int abc_menu_space_shortcut_label = 0x7f12002e;
  public static final int abc_menu_sym_shortcut_label = 0x7f12002f;
  public static final int abc_prepend_shortcut_label = 0x7f120030;
  public static final int abc_search_hint = 0x7f120031;
  public static final int abc_searchview_description_clear = 0x7f120032;
  public static final int abc_searchview_description_query = 0x7f120033;
  public static final int abc_searchview_description_search = 0x7f120034;
  public static final int abc_searchview_description_submit = 0x7f120035;
  public static final int abc_searchview_description_voice = 0x7f120036;
  public static final int abc_shareactionprovider_share_with = 0x7f120037;
  public static final int abc_shareactionprovider_share_with_application = 0x7f120038;
  public static final int abc_toolbar_collapse_description = 0x7f120039;
  public static final int appbar_scrolling_view_behavior = 0x7f12006a;
  public static final int bottom_sheet_behavior = 0x7f12007b;
  public static final int bottomsheet_action_expand_halfway = 0x7f12007c;
  public static final int character_counter_content_description = 0x7f12008c;
  public static final int character_counter_overflowed_content_description = 0x7f12008d;
  public static final int character_counter_pattern = 0x7f12008e;
  public static final int chip_text = 0x7f120090;
  public static final int clear_text_end_icon_content_description = 0x7f120092;
  public static final int common_network_hint = 0x7f120098;
  public static final int common_permission_alert = 0x7f120099;
  public static final int common_permission_calendar = 0x7f12009a;
  public static final int common_permission_call_log = 0x7f12009b;
  public static final int common_permission_camera = 0x7f12009c;
  public static final int common_permission_contacts = 0x7f12009d;
  public static final int common_permission_fail_1 = 0x7f12009e;
  public static final int common_permission_fail_2 = 0x7f12009f;
  public static final int common_permission_fail_3 = 0x7f1200a0;
  public static final int common_permission_fail_4 = 0x7f1200a1;
  public static final int common_permission_goto = 0x7f1200a2;
  public static final int common_permission_install = 0x7f1200a3;
  public static final int common_permission_location = 0x7f1200a4;
  public static final int common_permission_location_background = 0x7f1200a5;
  public static final int common_permission_microphone = 0x7f1200a6;
  public static final int common_permission_notification = 0x7f1200a7;
  public static final int common_permission_phone = 0x7f1200a8;
  public static final int common_permission_sensors = 0x7f1200a9;
  public static final int common_permission_setting = 0x7f1200aa;
  public static final int common_permission_sms = 0x7f1200ab;
  public static final int common_permission_storage = 0x7f1200ac;
  public static final int common_permission_window = 0x7f1200ad;
  public static final int copy = 0x7f1200b6;
  public static final int default_filedownloader_notification_content = 0x7f1200bd;
  public static final int default_filedownloader_notification_title = 0x7f1200be;
  public static final int error_icon_content_description = 0x7f1200cd;
  public static final int expand_button_title = 0x7f12010f;
  public static final int exposed_dropdown_menu_content_description = 0x7f120110;
  public static final int fab_transformation_scrim_behavior = 0x7f120111;
  public static final int fab_transformation_sheet_behavior = 0x7f120112;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120120;
  public static final int http_data_explain_error = 0x7f12013f;
  public static final int http_network_error = 0x7f120140;
  public static final int http_request_cancel = 0x7f120141;
  public static final int http_response_error = 0x7f120142;
  public static final int http_server_error = 0x7f120143;
  public static final int http_server_out_time = 0x7f120144;
  public static final int http_token_error = 0x7f120145;
  public static final int http_unknown_error = 0x7f120146;
  public static final int icon_content_description = 0x7f120147;
  public static final int item_view_role_description = 0x7f120152;
  public static final int material_clock_display_divider = 0x7f120162;
  public static final int material_clock_toggle_content_description = 0x7f120163;
  public static final int material_hour_selection = 0x7f120164;
  public static final int material_hour_suffix = 0x7f120165;
  public static final int material_minute_selection = 0x7f120166;
  public static final int material_minute_suffix = 0x7f120167;
  public static final int material_slider_range_end = 0x7f120168;
  public static final int material_slider_range_start = 0x7f120169;
  public static final int material_timepicker_am = 0x7f12016a;
  public static final int material_timepicker_clock_mode_description = 0x7f12016b;
  public static final int material_timepicker_hour = 0x7f12016c;
  public static final int material_timepicker_minute = 0x7f12016d;
  public static final int material_timepicker_pm = 0x7f12016e;
  public static final int material_timepicker_select_time = 0x7f12016f;
  public static final int material_timepicker_text_input_mode_description = 0x7f120170;
  public static final int mtrl_badge_numberless_content_description = 0x7f12017b;
  public static final int mtrl_chip_close_icon_content_description = 0x7f12017c;
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f12017d;
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f12017e;
  public static final int mtrl_picker_a11y_next_month = 0x7f12017f;
  public static final int mtrl_picker_a11y_prev_month = 0x7f120180;
  public static final int mtrl_picker_announce_current_selection = 0x7f120181;
  public static final int mtrl_picker_cancel = 0x7f120182;
  public static final int mtrl_picker_confirm = 0x7f120183;
  public static final int mtrl_picker_date_header_selected = 0x7f120184;
  public static final int mtrl_picker_date_header_title = 0x7f120185;
  public static final int mtrl_picker_date_header_unselected = 0x7f120186;
  public static final int mtrl_picker_day_of_week_column_header = 0x7f120187;
  public static final int mtrl_picker_invalid_format = 0x7f120188;
  public static final int mtrl_picker_invalid_format_example = 0x7f120189;
  public static final int mtrl_picker_invalid_format_use = 0x7f12018a;
  public static final int mtrl_picker_invalid_range = 0x7f12018b;
  public static final int mtrl_picker_navigate_to_year_description = 0x7f12018c;
  public static final int mtrl_picker_out_of_range = 0x7f12018d;
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f12018e;
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f12018f;
  public static final int mtrl_picker_range_header_selected = 0x7f120190;
  public static final int mtrl_picker_range_header_title = 0x7f120191;
  public static final int mtrl_picker_range_header_unselected = 0x7f120192;
  public static final int mtrl_picker_save = 0x7f120193;
  public static final int mtrl_picker_text_input_date_hint = 0x7f120194;
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120195;
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120196;
  public static final int mtrl_picker_text_input_day_abbr = 0x7f120197;
  public static final int mtrl_picker_text_input_month_abbr = 0x7f120198;
  public static final int mtrl_picker_text_input_year_abbr = 0x7f120199;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f12019a;
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f12019b;
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f12019c;
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f12019d;
  public static final int nav_app_bar_navigate_up_description = 0x7f1201a2;
  public static final int nav_app_bar_open_drawer_description = 0x7f1201a3;
  public static final int not_set = 0x7f1201bb;
  public static final int password_toggle_content_description = 0x7f1201c4;
  public static final int path_password_eye = 0x7f1201c5;
  public static final int path_password_eye_mask_strike_through = 0x7f1201c6;
  public static final int path_password_eye_mask_visible = 0x7f1201c7;
  public static final int path_password_strike_through = 0x7f1201c8;
  public static final int preference_copied = 0x7f1201d4;
  public static final int search_menu_title = 0x7f1201e9;
  public static final int status_bar_notification_info_overflow = 0x7f12020a;
  public static final int summary_collapsed_preference_list = 0x7f120212;
  public static final int text_cancel = 0x7f120266;
  public static final int text_confirm = 0x7f1202a6;
  public static final int text_connect_zhiqiu_tip = 0x7f1202ab;
  public static final int text_large_range_tip = 0x7f12036b;
  public static final int text_ten_thousand = 0x7f12048b;
  /**
   * v7_preference_off and v7_preference_on sit at adjacent indices 0x055e and 0x055f only because
   * their names sort next to each other. Adjacent ids carry no other link between the two strings.
   */
  public static final int v7_preference_off = 0x7f12055e;
  public static final int v7_preference_on = 0x7f12055f;
}
