package cn.dreamtobe.kpswitch;

/**
 * Layout resource ids, one int constant per layout. Each id packs three fields: 0x7f0d0001 splits
 * into package byte 0x7f, type byte 0x0d and entry index 0x0001. Every constant in this class
 * shares the 0x7f0d prefix, so a value with any other prefix is not one of these layout ids. Each
 * field is static final with a constant initializer, so javac copies the value into every class
 * that reads it. Changing a number here leaves already compiled callers holding the old value.
 * These values therefore only change together with a full rebuild against the matching resource
 * table.
 */
public final class R$layout {
  /**
   * The ids rise in the same order as the names sort, so a layout's place in this list follows its
   * name, not when it was added.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0001;
  public static final int abc_action_bar_up_container = 0x7f0d0002;
  public static final int abc_action_menu_item_layout = 0x7f0d0003;
  public static final int abc_action_menu_layout = 0x7f0d0004;
  public static final int abc_action_mode_bar = 0x7f0d0005;
  public static final int abc_action_mode_close_item_material = 0x7f0d0006;
  public static final int abc_activity_chooser_view = 0x7f0d0007;
  public static final int abc_activity_chooser_view_list_item = 0x7f0d0008;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0009;
  public static final int abc_alert_dialog_material = 0x7f0d000a;
  public static final int abc_alert_dialog_title_material = 0x7f0d000b;
  public static final int abc_cascading_menu_item_layout = 0x7f0d000c;
  public static final int abc_dialog_title_material = 0x7f0d000d;
  public static final int abc_expanded_menu_layout = 0x7f0d000e;
  public static final int abc_list_menu_item_checkbox = 0x7f0d000f;
  public static final int abc_list_menu_item_icon = 0x7f0d0010;
  public static final int abc_list_menu_item_layout = 0x7f0d0011;
  public static final int abc_list_menu_item_radio = 0x7f0d0012;
  public static final int abc_popup_menu_header_item_layout = 0x7f0d0013;
  public static final int abc_popup_menu_item_layout = 0x7f0d0014;
  public static final int abc_screen_content_include = 0x7f0d0015;
  public static final int abc_screen_simple = 0x7f0d0016;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0017;
  public static final int abc_screen_toolbar = 0x7f0d0018;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0019;
  public static final int abc_search_view = 0x7f0d001a;
  public static final int abc_select_dialog_material = 0x7f0d001b;
  public static final int abc_tooltip = 0x7f0d001c;
  /**
   * The entry index jumps here from 0x001c (abc_tooltip) to 0x0090 (custom_dialog). Indices always
   * increase down the list but are not consecutive, so no id can be worked out by adding an offset
   * to a neighbour. Always read the named constant.
   */
  public static final int custom_dialog = 0x7f0d0090;
  public static final int design_bottom_navigation_item = 0x7f0d0091;
  public static final int design_bottom_sheet_dialog = 0x7f0d0092;
  public static final int design_layout_snackbar = 0x7f0d0093;
  public static final int design_layout_snackbar_include = 0x7f0d0094;
  public static final int design_layout_tab_icon = 0x7f0d0095;
  public static final int design_layout_tab_text = 0x7f0d0096;
  public static final int design_menu_item_action_area = 0x7f0d0097;
  public static final int design_navigation_item = 0x7f0d0098;
  public static final int design_navigation_item_header = 0x7f0d0099;
  public static final int design_navigation_item_separator = 0x7f0d009a;
  public static final int design_navigation_item_subheader = 0x7f0d009b;
  public static final int design_navigation_menu = 0x7f0d009c;
  public static final int design_navigation_menu_item = 0x7f0d009d;
  public static final int design_text_input_end_icon = 0x7f0d009e;
  public static final int design_text_input_start_icon = 0x7f0d009f;
  public static final int dialog_alert_basic = 0x7f0d00a0;
  public static final int dialog_alert_image_bg = 0x7f0d00a1;
  public static final int expand_button = 0x7f0d00ae;
  public static final int image_frame = 0x7f0d00fb;
  public static final int item_image_text_button = 0x7f0d0146;
  /**
   * Another jump: the index goes from 0x0146 (326) to 0x0223 (547) in one step, so the values are
   * sparse throughout the class.
   */
  public static final int layout_progress_bar_view = 0x7f0d0223;
  public static final int layout_progress_bar_with_value_view = 0x7f0d0224;
  public static final int material_chip_input_combo = 0x7f0d0260;
  public static final int material_clock_display = 0x7f0d0261;
  public static final int material_clock_display_divider = 0x7f0d0262;
  public static final int material_clock_period_toggle = 0x7f0d0263;
  public static final int material_clock_period_toggle_land = 0x7f0d0264;
  public static final int material_clockface_textview = 0x7f0d0265;
  public static final int material_clockface_view = 0x7f0d0266;
  public static final int material_radial_view_group = 0x7f0d0267;
  public static final int material_textinput_timepicker = 0x7f0d0268;
  public static final int material_time_chip = 0x7f0d0269;
  public static final int material_time_input = 0x7f0d026a;
  public static final int material_timepicker = 0x7f0d026b;
  public static final int material_timepicker_dialog = 0x7f0d026c;
  public static final int material_timepicker_textinput_display = 0x7f0d026d;
  public static final int mtrl_alert_dialog = 0x7f0d0275;
  public static final int mtrl_alert_dialog_actions = 0x7f0d0276;
  public static final int mtrl_alert_dialog_title = 0x7f0d0277;
  public static final int mtrl_alert_select_dialog_item = 0x7f0d0278;
  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d0279;
  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d027a;
  public static final int mtrl_calendar_day = 0x7f0d027b;
  public static final int mtrl_calendar_day_of_week = 0x7f0d027c;
  public static final int mtrl_calendar_days_of_week = 0x7f0d027d;
  public static final int mtrl_calendar_horizontal = 0x7f0d027e;
  public static final int mtrl_calendar_month = 0x7f0d027f;
  public static final int mtrl_calendar_month_labeled = 0x7f0d0280;
  public static final int mtrl_calendar_month_navigation = 0x7f0d0281;
  public static final int mtrl_calendar_months = 0x7f0d0282;
  public static final int mtrl_calendar_vertical = 0x7f0d0283;
  public static final int mtrl_calendar_year = 0x7f0d0284;
  public static final int mtrl_layout_snackbar = 0x7f0d0285;
  public static final int mtrl_layout_snackbar_include = 0x7f0d0286;
  public static final int mtrl_picker_actions = 0x7f0d0287;
  public static final int mtrl_picker_dialog = 0x7f0d0288;
  public static final int mtrl_picker_fullscreen = 0x7f0d0289;
  public static final int mtrl_picker_header_dialog = 0x7f0d028a;
  public static final int mtrl_picker_header_fullscreen = 0x7f0d028b;
  public static final int mtrl_picker_header_selection_text = 0x7f0d028c;
  public static final int mtrl_picker_header_title_text = 0x7f0d028d;
  public static final int mtrl_picker_header_toggle = 0x7f0d028e;
  public static final int mtrl_picker_text_input_date = 0x7f0d028f;
  public static final int mtrl_picker_text_input_date_range = 0x7f0d0290;
  public static final int notification_action = 0x7f0d0291;
  public static final int notification_action_tombstone = 0x7f0d0292;
  public static final int notification_media_action = 0x7f0d0293;
  public static final int notification_media_cancel_action = 0x7f0d0294;
  public static final int notification_template_big_media = 0x7f0d0295;
  public static final int notification_template_big_media_custom = 0x7f0d0296;
  public static final int notification_template_big_media_narrow = 0x7f0d0297;
  public static final int notification_template_big_media_narrow_custom = 0x7f0d0298;
  public static final int notification_template_custom_big = 0x7f0d0299;
  public static final int notification_template_icon_group = 0x7f0d029a;
  public static final int notification_template_lines_media = 0x7f0d029b;
  public static final int notification_template_media = 0x7f0d029c;
  public static final int notification_template_media_custom = 0x7f0d029d;
  public static final int notification_template_part_chronometer = 0x7f0d029e;
  public static final int notification_template_part_time = 0x7f0d029f;
  public static final int preference = 0x7f0d02a4;
  public static final int preference_category = 0x7f0d02a5;
  public static final int preference_category_material = 0x7f0d02a6;
  public static final int preference_dialog_edittext = 0x7f0d02a7;
  public static final int preference_dropdown = 0x7f0d02a8;
  public static final int preference_dropdown_material = 0x7f0d02a9;
  public static final int preference_information = 0x7f0d02aa;
  public static final int preference_information_material = 0x7f0d02ab;
  public static final int preference_list_fragment = 0x7f0d02ac;
  public static final int preference_material = 0x7f0d02ad;
  public static final int preference_recyclerview = 0x7f0d02ae;
  public static final int preference_widget_checkbox = 0x7f0d02af;
  public static final int preference_widget_seekbar = 0x7f0d02b0;
  public static final int preference_widget_seekbar_material = 0x7f0d02b1;
  public static final int preference_widget_switch = 0x7f0d02b2;
  public static final int preference_widget_switch_compat = 0x7f0d02b3;
  public static final int select_dialog_item_material = 0x7f0d02c5;
  public static final int select_dialog_multichoice_material = 0x7f0d02c6;
  public static final int select_dialog_singlechoice_material = 0x7f0d02c7;
  public static final int support_simple_spinner_dropdown_item = 0x7f0d02ce;
  public static final int test_action_chip = 0x7f0d02d1;
  public static final int test_chip_zero_corner_radius = 0x7f0d02d2;
  public static final int test_design_checkbox = 0x7f0d02d3;
  public static final int test_design_radiobutton = 0x7f0d02d4;
  public static final int test_reflow_chipgroup = 0x7f0d02d5;
  public static final int test_toolbar = 0x7f0d02d6;
  public static final int test_toolbar_custom_background = 0x7f0d02d7;
  public static final int test_toolbar_elevation = 0x7f0d02d8;
  public static final int test_toolbar_surface = 0x7f0d02d9;
  public static final int text_view_with_line_height_from_appearance = 0x7f0d02da;
  public static final int text_view_with_line_height_from_layout = 0x7f0d02db;
  public static final int text_view_with_line_height_from_style = 0x7f0d02dc;
  public static final int text_view_with_theme_line_height = 0x7f0d02dd;
  public static final int text_view_without_line_height = 0x7f0d02de;
  public static final int toast_layout_view = 0x7f0d02df;
  /**
   * The last entries reach index 0x0303 (771) while the class holds only 146 constants, so the
   * index range does not tell how many layouts are defined here.
   */
  public static final int widget_circle_pie_legends = 0x7f0d0301;
  public static final int widget_default_pie_legends = 0x7f0d0302;
  public static final int widget_setting_item = 0x7f0d0303;
}
