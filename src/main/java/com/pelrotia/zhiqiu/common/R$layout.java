package com.pelrotia.zhiqiu.common;

/**
 * Holds layout resource IDs as int constants, passed to LayoutInflater.inflate or setContentView
 * in place of any raw number. Each field is static final with a constant initialiser, so javac
 * copies the value into every class that reads it. A changed value here reaches those classes only
 * after they are compiled again too.
 */
public final class R$layout {
    /**
     * Every value in this class lies between 2131558401 and 2131559171. That range does not
     * overlap those of R$mipmap, R$string or R$xml. None is 0, which Android uses as the
     * no-resource marker (Resources.ID_NULL), so callers can keep 0 to mean "no layout".
     */
    public static final int abc_action_bar_title_item = 2131558401;
    /**
     * From abc_action_bar_title_item to abc_tooltip the values run one apart, 2131558401 up to
     * 2131558428, which is 28 IDs. Code must still not rely on that spacing, because the sequence
     * breaks further down.
     */
    public static final int abc_action_bar_up_container = 2131558402;
    public static final int abc_action_menu_item_layout = 2131558403;
    public static final int abc_action_menu_layout = 2131558404;
    public static final int abc_action_mode_bar = 2131558405;
    public static final int abc_action_mode_close_item_material = 2131558406;
    public static final int abc_activity_chooser_view = 2131558407;
    public static final int abc_activity_chooser_view_list_item = 2131558408;
    public static final int abc_alert_dialog_button_bar_material = 2131558409;
    public static final int abc_alert_dialog_material = 2131558410;
    public static final int abc_alert_dialog_title_material = 2131558411;
    public static final int abc_cascading_menu_item_layout = 2131558412;
    public static final int abc_dialog_title_material = 2131558413;
    public static final int abc_expanded_menu_layout = 2131558414;
    public static final int abc_list_menu_item_checkbox = 2131558415;
    public static final int abc_list_menu_item_icon = 2131558416;
    public static final int abc_list_menu_item_layout = 2131558417;
    public static final int abc_list_menu_item_radio = 2131558418;
    public static final int abc_popup_menu_header_item_layout = 2131558419;
    public static final int abc_popup_menu_item_layout = 2131558420;
    public static final int abc_screen_content_include = 2131558421;
    public static final int abc_screen_simple = 2131558422;
    public static final int abc_screen_simple_overlay_action_mode = 2131558423;
    public static final int abc_screen_toolbar = 2131558424;
    public static final int abc_search_dropdown_item_icons_2line = 2131558425;
    public static final int abc_search_view = 2131558426;
    public static final int abc_select_dialog_material = 2131558427;
    public static final int abc_tooltip = 2131558428;
    /**
     * The sequence jumps here: abc_tooltip is 2131558428 and custom_dialog is 2131558544, a gap of
     * 116. IDs are not dense, so never reach a layout by adding an offset to another ID or by
     * counting from the first one.
     */
    public static final int custom_dialog = 2131558544;
    public static final int design_bottom_navigation_item = 2131558545;
    public static final int design_bottom_sheet_dialog = 2131558546;
    public static final int design_layout_snackbar = 2131558547;
    public static final int design_layout_snackbar_include = 2131558548;
    public static final int design_layout_tab_icon = 2131558549;
    public static final int design_layout_tab_text = 2131558550;
    public static final int design_menu_item_action_area = 2131558551;
    public static final int design_navigation_item = 2131558552;
    public static final int design_navigation_item_header = 2131558553;
    public static final int design_navigation_item_separator = 2131558554;
    public static final int design_navigation_item_subheader = 2131558555;
    public static final int design_navigation_menu = 2131558556;
    public static final int design_navigation_menu_item = 2131558557;
    public static final int design_text_input_end_icon = 2131558558;
    public static final int design_text_input_start_icon = 2131558559;
    public static final int dialog_alert_basic = 2131558560;
    public static final int dialog_alert_image_bg = 2131558561;
    /**
     * Another jump, from dialog_alert_image_bg at 2131558561 to 2131558574. The names stay in
     * alphabetical order while the values skip.
     */
    public static final int expand_button = 2131558574;
    public static final int image_frame = 2131558651;
    public static final int item_image_text_button = 2131558726;
    /**
     * The jump here goes from 2131558726 to 2131558947, 221 apart. A loop over the range between
     * two IDs would hit values that name no layout in this class.
     */
    public static final int layout_progress_bar_view = 2131558947;
    public static final int layout_progress_bar_with_value_view = 2131558948;
    public static final int material_chip_input_combo = 2131559008;
    public static final int material_clock_display = 2131559009;
    public static final int material_clock_display_divider = 2131559010;
    public static final int material_clock_period_toggle = 2131559011;
    public static final int material_clock_period_toggle_land = 2131559012;
    public static final int material_clockface_textview = 2131559013;
    public static final int material_clockface_view = 2131559014;
    public static final int material_radial_view_group = 2131559015;
    public static final int material_textinput_timepicker = 2131559016;
    public static final int material_time_chip = 2131559017;
    public static final int material_time_input = 2131559018;
    public static final int material_timepicker = 2131559019;
    public static final int material_timepicker_dialog = 2131559020;
    public static final int material_timepicker_textinput_display = 2131559021;
    /**
     * The mtrl_ entries are numbered on from 2131559029, eight past
     * material_timepicker_textinput_display at 2131559021. So even entries whose names sit next to
     * each other can have gaps between their values.
     */
    public static final int mtrl_alert_dialog = 2131559029;
    public static final int mtrl_alert_dialog_actions = 2131559030;
    public static final int mtrl_alert_dialog_title = 2131559031;
    public static final int mtrl_alert_select_dialog_item = 2131559032;
    public static final int mtrl_alert_select_dialog_multichoice = 2131559033;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131559034;
    public static final int mtrl_calendar_day = 2131559035;
    public static final int mtrl_calendar_day_of_week = 2131559036;
    public static final int mtrl_calendar_days_of_week = 2131559037;
    public static final int mtrl_calendar_horizontal = 2131559038;
    public static final int mtrl_calendar_month = 2131559039;
    public static final int mtrl_calendar_month_labeled = 2131559040;
    public static final int mtrl_calendar_month_navigation = 2131559041;
    public static final int mtrl_calendar_months = 2131559042;
    public static final int mtrl_calendar_vertical = 2131559043;
    public static final int mtrl_calendar_year = 2131559044;
    public static final int mtrl_layout_snackbar = 2131559045;
    public static final int mtrl_layout_snackbar_include = 2131559046;
    public static final int mtrl_picker_actions = 2131559047;
    public static final int mtrl_picker_dialog = 2131559048;
    public static final int mtrl_picker_fullscreen = 2131559049;
    public static final int mtrl_picker_header_dialog = 2131559050;
    public static final int mtrl_picker_header_fullscreen = 2131559051;
    public static final int mtrl_picker_header_selection_text = 2131559052;
    public static final int mtrl_picker_header_title_text = 2131559053;
    public static final int mtrl_picker_header_toggle = 2131559054;
    public static final int mtrl_picker_text_input_date = 2131559055;
    public static final int mtrl_picker_text_input_date_range = 2131559056;
    public static final int notification_action = 2131559057;
    public static final int notification_action_tombstone = 2131559058;
    public static final int notification_media_action = 2131559059;
    public static final int notification_media_cancel_action = 2131559060;
    public static final int notification_template_big_media = 2131559061;
    public static final int notification_template_big_media_custom = 2131559062;
    public static final int notification_template_big_media_narrow = 2131559063;
    public static final int notification_template_big_media_narrow_custom = 2131559064;
    public static final int notification_template_custom_big = 2131559065;
    public static final int notification_template_icon_group = 2131559066;
    public static final int notification_template_lines_media = 2131559067;
    public static final int notification_template_media = 2131559068;
    public static final int notification_template_media_custom = 2131559069;
    public static final int notification_template_part_chronometer = 2131559070;
    public static final int notification_template_part_time = 2131559071;
    public static final int preference = 2131559076;
    public static final int preference_category = 2131559077;
    public static final int preference_category_material = 2131559078;
    public static final int preference_dialog_edittext = 2131559079;
    public static final int preference_dropdown = 2131559080;
    public static final int preference_dropdown_material = 2131559081;
    public static final int preference_information = 2131559082;
    public static final int preference_information_material = 2131559083;
    public static final int preference_list_fragment = 2131559084;
    public static final int preference_material = 2131559085;
    public static final int preference_recyclerview = 2131559086;
    public static final int preference_widget_checkbox = 2131559087;
    public static final int preference_widget_seekbar = 2131559088;
    public static final int preference_widget_seekbar_material = 2131559089;
    public static final int preference_widget_switch = 2131559090;
    public static final int preference_widget_switch_compat = 2131559091;
    public static final int select_dialog_item_material = 2131559109;
    public static final int select_dialog_multichoice_material = 2131559110;
    public static final int select_dialog_singlechoice_material = 2131559111;
    public static final int support_simple_spinner_dropdown_item = 2131559118;
    public static final int test_action_chip = 2131559121;
    public static final int test_chip_zero_corner_radius = 2131559122;
    public static final int test_design_checkbox = 2131559123;
    public static final int test_design_radiobutton = 2131559124;
    public static final int test_reflow_chipgroup = 2131559125;
    public static final int test_toolbar = 2131559126;
    public static final int test_toolbar_custom_background = 2131559127;
    public static final int test_toolbar_elevation = 2131559128;
    public static final int test_toolbar_surface = 2131559129;
    public static final int text_view_with_line_height_from_appearance = 2131559130;
    public static final int text_view_with_line_height_from_layout = 2131559131;
    public static final int text_view_with_line_height_from_style = 2131559132;
    public static final int text_view_with_theme_line_height = 2131559133;
    public static final int text_view_without_line_height = 2131559134;
    public static final int toast_layout_view = 2131559135;
    public static final int widget_circle_pie_legends = 2131559169;
    public static final int widget_default_pie_legends = 2131559170;
    public static final int widget_setting_item = 2131559171;
}
