package com.pelrotia.zhiqiu;

/**
 * Each field is the int resource ID of one color resource, not a color value. Resolve it through
 * Resources or ContextCompat.getColor before drawing. The fields are static final compile-time
 * constants, so javac copies the number into every class that reads them. A changed value only
 * reaches those classes after they are rebuilt. Every ID must match the resource table packaged
 * with the app. A stale or hand-edited value makes the lookup throw Resources.NotFoundException or
 * resolve a different color.
 */
public final class R$color {
  /**
   * IDs follow the Android layout 0xPPTTEEEE. The top byte 0x7f is the app's own package, the next
   * byte 0x06 is the type shared by every entry here, and the low 16 bits are the entry index, so
   * this first name is entry 0. Names are ordered by raw character code, so uppercase sorts before
   * lowercase. That is why the N_ names come ahead of every lowercase name.
   */
  public static final int N_defaultLunarTextColor = 0x7f060000;

  public static final int N_defaultSolarTextColor = 0x7f060001;

  public static final int N_holidayTextColor = 0x7f060002;

  public static final int N_hollowCircleColor = 0x7f060003;

  public static final int N_pointColor = 0x7f060004;

  public static final int N_solidCircleColor = 0x7f060005;

  public static final int N_stretchTextColor = 0x7f060006;

  public static final int N_todayCheckedColor = 0x7f060007;

  public static final int N_todaySolarUnCheckedTextColor = 0x7f060008;

  public static final int N_white = 0x7f060009;

  public static final int N_workdayTextColor = 0x7f06000a;

  /**
   * The entry index rises by exactly one per name, with no gaps. Adding or removing a color
   * anywhere in the list shifts the ID of every name after it. For example, inserting a name
   * before this one would move this field from 0x7f06000b to 0x7f06000c.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000b;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f06000c;

  public static final int abc_btn_colored_borderless_text_material = 0x7f06000d;

  public static final int abc_btn_colored_text_material = 0x7f06000e;

  public static final int abc_color_highlight_material = 0x7f06000f;

  public static final int abc_decor_view_status_guard = 0x7f060010;

  public static final int abc_decor_view_status_guard_light = 0x7f060011;

  public static final int abc_hint_foreground_material_dark = 0x7f060012;

  public static final int abc_hint_foreground_material_light = 0x7f060013;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060014;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060015;

  public static final int abc_primary_text_material_dark = 0x7f060016;

  public static final int abc_primary_text_material_light = 0x7f060017;

  public static final int abc_search_url_text = 0x7f060018;

  public static final int abc_search_url_text_normal = 0x7f060019;

  public static final int abc_search_url_text_pressed = 0x7f06001a;

  public static final int abc_search_url_text_selected = 0x7f06001b;

  public static final int abc_secondary_text_material_dark = 0x7f06001c;

  public static final int abc_secondary_text_material_light = 0x7f06001d;

  public static final int abc_tint_btn_checkable = 0x7f06001e;

  public static final int abc_tint_default = 0x7f06001f;

  public static final int abc_tint_edittext = 0x7f060020;

  public static final int abc_tint_seek_thumb = 0x7f060021;

  public static final int abc_tint_spinner = 0x7f060022;

  public static final int abc_tint_switch_track = 0x7f060023;

  public static final int accent_material_dark = 0x7f060024;

  public static final int accent_material_light = 0x7f060025;

  public static final int androidx_core_ripple_material_light = 0x7f060026;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060027;

  public static final int auth_btn_normal = 0x7f060028;

  public static final int auth_btn_pressed = 0x7f060029;

  public static final int background_floating_material_dark = 0x7f06002a;

  public static final int background_floating_material_light = 0x7f06002b;

  public static final int background_material_dark = 0x7f06002c;

  public static final int background_material_light = 0x7f06002d;

  public static final int black = 0x7f06002e;

  public static final int black_10 = 0x7f06002f;

  public static final int black_15 = 0x7f060030;

  /**
   * Digits are compared character by character, not as numbers. "15" sorts before "2" because '1'
   * is below '2', which puts black_2 at 0x7f060031 after black_15 at 0x7f060030.
   */
  public static final int black_2 = 0x7f060031;

  public static final int black_20 = 0x7f060032;

  public static final int black_25 = 0x7f060033;

  public static final int black_30 = 0x7f060034;

  public static final int black_4 = 0x7f060035;

  public static final int black_40 = 0x7f060036;

  public static final int black_50 = 0x7f060037;

  public static final int black_6 = 0x7f060038;

  public static final int black_60 = 0x7f060039;

  public static final int black_65 = 0x7f06003a;

  public static final int black_70 = 0x7f06003b;

  public static final int black_8 = 0x7f06003c;

  public static final int black_80 = 0x7f06003d;

  public static final int black_90 = 0x7f06003e;

  public static final int black_95 = 0x7f06003f;

  public static final int blood_orange = 0x7f060040;

  public static final int bottom_container_bg = 0x7f060041;

  public static final int bright_foreground_disabled_material_dark = 0x7f060042;

  public static final int bright_foreground_disabled_material_light = 0x7f060043;

  public static final int bright_foreground_inverse_material_dark = 0x7f060044;

  public static final int bright_foreground_inverse_material_light = 0x7f060045;

  public static final int bright_foreground_material_dark = 0x7f060046;

  public static final int bright_foreground_material_light = 0x7f060047;

  public static final int button_material_dark = 0x7f060048;

  public static final int button_material_light = 0x7f060049;

  public static final int canary_yellow = 0x7f06004a;

  public static final int canary_yellow_0_30 = 0x7f06004b;

  public static final int canary_yellow_40 = 0x7f06004c;

  public static final int caramel = 0x7f06004d;

  public static final int cardview_dark_background = 0x7f06004e;

  public static final int cardview_light_background = 0x7f06004f;

  public static final int cardview_shadow_end_color = 0x7f060050;

  public static final int cardview_shadow_start_color = 0x7f060051;

  public static final int charcoalGrey = 0x7f060052;

  public static final int checkbox_themeable_attribute_color = 0x7f060053;

  public static final int cloudyBlue = 0x7f060054;

  /**
   * colorAccent sorts ahead of the color_ names because 'A' (0x41) is below '_' (0x5f) in
   * character order.
   */
  public static final int colorAccent = 0x7f060055;

  public static final int colorPrimary = 0x7f060056;

  public static final int colorPrimaryDark = 0x7f060057;

  /**
   * Same character-by-character order as the black_ names. color_102 is the lowest of the color_
   * numbers here and color_36 follows color_250, so the index order does not follow the numbers in
   * the names.
   */
  public static final int color_102 = 0x7f060058;

  public static final int color_150 = 0x7f060059;

  public static final int color_170 = 0x7f06005a;

  public static final int color_190 = 0x7f06005b;

  public static final int color_205 = 0x7f06005c;

  public static final int color_208 = 0x7f06005d;

  public static final int color_222 = 0x7f06005e;

  public static final int color_227 = 0x7f06005f;

  public static final int color_235 = 0x7f060060;

  public static final int color_236 = 0x7f060061;

  public static final int color_242 = 0x7f060062;

  public static final int color_244 = 0x7f060063;

  public static final int color_246 = 0x7f060064;

  public static final int color_250 = 0x7f060065;

  /**
   * color_36 at 0x7f060066 comes directly after color_250 at 0x7f060065 because '3' sorts after
   * '2'.
   */
  public static final int color_36 = 0x7f060066;

  public static final int color_39 = 0x7f060067;

  public static final int color_50 = 0x7f060068;

  public static final int color_666 = 0x7f060069;

  public static final int color_70 = 0x7f06006a;

  public static final int color_96 = 0x7f06006b;

  public static final int color_99 = 0x7f06006c;

  /**
   * color_F9 sits between color_99 and color_aa because 'F' (0x46) sorts after '9' (0x39) and
   * before 'a' (0x61).
   */
  public static final int color_F9 = 0x7f06006d;

  public static final int color_aa = 0x7f06006e;

  public static final int color_black_0_35 = 0x7f06006f;

  public static final int color_charcoal = 0x7f060070;

  public static final int color_delete = 0x7f060071;

  public static final int color_dusty_orange = 0x7f060072;

  public static final int color_e8e8eb = 0x7f060073;

  public static final int color_ec = 0x7f060074;

  public static final int color_edit_information = 0x7f060075;

  public static final int color_level_bg = 0x7f060076;

  public static final int color_primary = 0x7f060077;

  public static final int color_primary_dark = 0x7f060078;

  public static final int color_select_calendar = 0x7f060079;

  public static final int color_state_menu_navigation = 0x7f06007a;

  public static final int color_status_bar_bg = 0x7f06007b;

  public static final int color_thumb_gray = 0x7f06007c;

  public static final int color_track_gray = 0x7f06007d;

  public static final int color_track_yellow = 0x7f06007e;

  public static final int color_unfold_bg = 0x7f06007f;

  public static final int color_yellow_10 = 0x7f060080;

  public static final int coralTwo = 0x7f060081;

  public static final int creme = 0x7f060082;

  public static final int ct_account_other_text_selector = 0x7f060083;

  public static final int cta_headView_bg_color = 0x7f060084;

  public static final int cta_line_gray = 0x7f060085;

  public static final int darkSlateBlue = 0x7f060086;

  public static final int dark_grey = 0x7f060087;

  public static final int deepBrown = 0x7f060088;

  public static final int default_shadow_color = 0x7f060089;

  public static final int default_shadowback_color = 0x7f06008a;

  public static final int default_textColor = 0x7f06008b;

  public static final int design_bottom_navigation_shadow_color = 0x7f06008c;

  public static final int design_box_stroke_color = 0x7f06008d;

  public static final int design_dark_default_color_background = 0x7f06008e;

  public static final int design_dark_default_color_error = 0x7f06008f;

  public static final int design_dark_default_color_on_background = 0x7f060090;

  public static final int design_dark_default_color_on_error = 0x7f060091;

  public static final int design_dark_default_color_on_primary = 0x7f060092;

  public static final int design_dark_default_color_on_secondary = 0x7f060093;

  public static final int design_dark_default_color_on_surface = 0x7f060094;

  public static final int design_dark_default_color_primary = 0x7f060095;

  public static final int design_dark_default_color_primary_dark = 0x7f060096;

  public static final int design_dark_default_color_primary_variant = 0x7f060097;

  public static final int design_dark_default_color_secondary = 0x7f060098;

  public static final int design_dark_default_color_secondary_variant = 0x7f060099;

  public static final int design_dark_default_color_surface = 0x7f06009a;

  public static final int design_default_color_background = 0x7f06009b;

  public static final int design_default_color_error = 0x7f06009c;

  public static final int design_default_color_on_background = 0x7f06009d;

  public static final int design_default_color_on_error = 0x7f06009e;

  public static final int design_default_color_on_primary = 0x7f06009f;

  public static final int design_default_color_on_secondary = 0x7f0600a0;

  public static final int design_default_color_on_surface = 0x7f0600a1;

  public static final int design_default_color_primary = 0x7f0600a2;

  public static final int design_default_color_primary_dark = 0x7f0600a3;

  public static final int design_default_color_primary_variant = 0x7f0600a4;

  public static final int design_default_color_secondary = 0x7f0600a5;

  public static final int design_default_color_secondary_variant = 0x7f0600a6;

  public static final int design_default_color_surface = 0x7f0600a7;

  public static final int design_error = 0x7f0600a8;

  public static final int design_fab_shadow_end_color = 0x7f0600a9;

  public static final int design_fab_shadow_mid_color = 0x7f0600aa;

  public static final int design_fab_shadow_start_color = 0x7f0600ab;

  public static final int design_fab_stroke_end_inner_color = 0x7f0600ac;

  public static final int design_fab_stroke_end_outer_color = 0x7f0600ad;

  public static final int design_fab_stroke_top_inner_color = 0x7f0600ae;

  public static final int design_fab_stroke_top_outer_color = 0x7f0600af;

  public static final int design_icon_tint = 0x7f0600b0;

  public static final int design_snackbar_background_color = 0x7f0600b1;

  public static final int dim_foreground_disabled_material_dark = 0x7f0600b2;

  public static final int dim_foreground_disabled_material_light = 0x7f0600b3;

  public static final int dim_foreground_material_dark = 0x7f0600b4;

  public static final int dim_foreground_material_light = 0x7f0600b5;

  public static final int dracula_album_dropdown_count_text = 0x7f0600b6;

  public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f0600b7;

  public static final int dracula_album_dropdown_title_text = 0x7f0600b8;

  public static final int dracula_album_empty_view = 0x7f0600b9;

  public static final int dracula_album_popup_bg = 0x7f0600ba;

  public static final int dracula_bottom_toolbar_apply = 0x7f0600bb;

  public static final int dracula_bottom_toolbar_apply_text = 0x7f0600bc;

  public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f0600bd;

  public static final int dracula_bottom_toolbar_bg = 0x7f0600be;

  public static final int dracula_bottom_toolbar_preview = 0x7f0600bf;

  public static final int dracula_bottom_toolbar_preview_text = 0x7f0600c0;

  public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f0600c1;

  public static final int dracula_capture = 0x7f0600c2;

  public static final int dracula_item_checkCircle_backgroundColor = 0x7f0600c3;

  public static final int dracula_item_checkCircle_borderColor = 0x7f0600c4;

  public static final int dracula_item_placeholder = 0x7f0600c5;

  public static final int dracula_page_bg = 0x7f0600c6;

  public static final int dracula_preview_bottom_toolbar_apply = 0x7f0600c7;

  public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f0600c8;

  public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f0600c9;

  public static final int dracula_preview_bottom_toolbar_back_text = 0x7f0600ca;

  public static final int dracula_primary = 0x7f0600cb;

  public static final int dracula_primary_dark = 0x7f0600cc;

  public static final int emui_color_gray_1 = 0x7f0600cd;

  public static final int emui_color_gray_10 = 0x7f0600ce;

  public static final int emui_color_gray_7 = 0x7f0600cf;

  public static final int error_color_material_dark = 0x7f0600d0;

  public static final int error_color_material_light = 0x7f0600d1;

  public static final int exo_black_opacity_60 = 0x7f0600d2;

  public static final int exo_black_opacity_70 = 0x7f0600d3;

  public static final int exo_bottom_bar_background = 0x7f0600d4;

  public static final int exo_edit_mode_background_color = 0x7f0600d5;

  public static final int exo_error_message_background_color = 0x7f0600d6;

  public static final int exo_styled_error_message_background = 0x7f0600d7;

  public static final int exo_white = 0x7f0600d8;

  public static final int exo_white_opacity_70 = 0x7f0600d9;

  public static final int flower_yellow = 0x7f0600da;

  public static final int foreground_material_dark = 0x7f0600db;

  public static final int foreground_material_light = 0x7f0600dc;

  public static final int gray_170 = 0x7f0600dd;

  public static final int gray_190 = 0x7f0600de;

  public static final int gray_250 = 0x7f0600df;

  public static final int gunmetal = 0x7f0600e0;

  public static final int highlighted_text_material_dark = 0x7f0600e1;

  public static final int highlighted_text_material_light = 0x7f0600e2;

  public static final int khaki = 0x7f0600e3;

  public static final int lemon_yellow = 0x7f0600e4;

  public static final int lightBlue = 0x7f0600e5;

  public static final int lightBlueGrey24 = 0x7f0600e6;

  public static final int lightForestGreen = 0x7f0600e7;

  public static final int lightMustard = 0x7f0600e8;

  public static final int lightSalmon = 0x7f0600e9;

  public static final int lightTan = 0x7f0600ea;

  public static final int lightishBlue = 0x7f0600eb;

  public static final int maize = 0x7f0600ec;

  public static final int material_blue_grey_800 = 0x7f0600ed;

  public static final int material_blue_grey_900 = 0x7f0600ee;

  public static final int material_blue_grey_950 = 0x7f0600ef;

  public static final int material_cursor_color = 0x7f0600f0;

  public static final int material_deep_teal_200 = 0x7f0600f1;

  public static final int material_deep_teal_500 = 0x7f0600f2;

  public static final int material_grey_100 = 0x7f0600f3;

  public static final int material_grey_300 = 0x7f0600f4;

  public static final int material_grey_50 = 0x7f0600f5;

  public static final int material_grey_600 = 0x7f0600f6;

  public static final int material_grey_800 = 0x7f0600f7;

  public static final int material_grey_850 = 0x7f0600f8;

  public static final int material_grey_900 = 0x7f0600f9;

  public static final int material_on_background_disabled = 0x7f0600fa;

  public static final int material_on_background_emphasis_high_type = 0x7f0600fb;

  public static final int material_on_background_emphasis_medium = 0x7f0600fc;

  public static final int material_on_primary_disabled = 0x7f0600fd;

  public static final int material_on_primary_emphasis_high_type = 0x7f0600fe;

  public static final int material_on_primary_emphasis_medium = 0x7f0600ff;

  public static final int material_on_surface_disabled = 0x7f060100;

  public static final int material_on_surface_emphasis_high_type = 0x7f060101;

  public static final int material_on_surface_emphasis_medium = 0x7f060102;

  public static final int material_on_surface_stroke = 0x7f060103;

  public static final int material_slider_active_tick_marks_color = 0x7f060104;

  public static final int material_slider_active_track_color = 0x7f060105;

  public static final int material_slider_halo_color = 0x7f060106;

  public static final int material_slider_inactive_tick_marks_color = 0x7f060107;

  public static final int material_slider_inactive_track_color = 0x7f060108;

  public static final int material_slider_thumb_color = 0x7f060109;

  public static final int material_timepicker_button_background = 0x7f06010a;

  public static final int material_timepicker_button_stroke = 0x7f06010b;

  public static final int material_timepicker_clock_text_color = 0x7f06010c;

  public static final int material_timepicker_clockface = 0x7f06010d;

  public static final int material_timepicker_modebutton_tint = 0x7f06010e;

  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f06010f;

  public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f060110;

  public static final int mtrl_bottom_nav_item_tint = 0x7f060111;

  public static final int mtrl_bottom_nav_ripple_color = 0x7f060112;

  public static final int mtrl_btn_bg_color_selector = 0x7f060113;

  public static final int mtrl_btn_ripple_color = 0x7f060114;

  public static final int mtrl_btn_stroke_color_selector = 0x7f060115;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060116;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060117;

  public static final int mtrl_btn_text_color_disabled = 0x7f060118;

  public static final int mtrl_btn_text_color_selector = 0x7f060119;

  public static final int mtrl_btn_transparent_bg_color = 0x7f06011a;

  public static final int mtrl_calendar_item_stroke_color = 0x7f06011b;

  public static final int mtrl_calendar_selected_range = 0x7f06011c;

  public static final int mtrl_card_view_foreground = 0x7f06011d;

  public static final int mtrl_card_view_ripple = 0x7f06011e;

  public static final int mtrl_chip_background_color = 0x7f06011f;

  public static final int mtrl_chip_close_icon_tint = 0x7f060120;

  public static final int mtrl_chip_surface_color = 0x7f060121;

  public static final int mtrl_chip_text_color = 0x7f060122;

  public static final int mtrl_choice_chip_background_color = 0x7f060123;

  public static final int mtrl_choice_chip_ripple_color = 0x7f060124;

  public static final int mtrl_choice_chip_text_color = 0x7f060125;

  public static final int mtrl_error = 0x7f060126;

  public static final int mtrl_fab_bg_color_selector = 0x7f060127;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f060128;

  public static final int mtrl_fab_ripple_color = 0x7f060129;

  public static final int mtrl_filled_background_color = 0x7f06012a;

  public static final int mtrl_filled_icon_tint = 0x7f06012b;

  public static final int mtrl_filled_stroke_color = 0x7f06012c;

  public static final int mtrl_indicator_text_color = 0x7f06012d;

  public static final int mtrl_navigation_item_background_color = 0x7f06012e;

  public static final int mtrl_navigation_item_icon_tint = 0x7f06012f;

  public static final int mtrl_navigation_item_text_color = 0x7f060130;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f060131;

  public static final int mtrl_on_surface_ripple_color = 0x7f060132;

  public static final int mtrl_outlined_icon_tint = 0x7f060133;

  public static final int mtrl_outlined_stroke_color = 0x7f060134;

  public static final int mtrl_popupmenu_overlay_color = 0x7f060135;

  public static final int mtrl_scrim_color = 0x7f060136;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060137;

  public static final int mtrl_tabs_icon_color_selector = 0x7f060138;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060139;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06013a;

  public static final int mtrl_tabs_ripple_color = 0x7f06013b;

  public static final int mtrl_text_btn_text_color_selector = 0x7f06013c;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f06013d;

  public static final int mtrl_textinput_disabled_color = 0x7f06013e;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06013f;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060140;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060141;

  public static final int notification_action_color_filter = 0x7f060142;

  public static final int notification_icon_bg_color = 0x7f060143;

  public static final int notification_material_background_media_default_color = 0x7f060144;

  public static final int off_white = 0x7f060145;

  public static final int off_yellow = 0x7f060146;

  public static final int orange_yellow = 0x7f060147;

  public static final int pale = 0x7f060148;

  public static final int paleOlive = 0x7f060149;

  public static final int paleSalmon = 0x7f06014a;

  public static final int pear = 0x7f06014b;

  public static final int pickerview_bgColor_default = 0x7f06014c;

  public static final int pickerview_bgColor_overlay = 0x7f06014d;

  public static final int pickerview_bg_topbar = 0x7f06014e;

  public static final int pickerview_timebtn_nor = 0x7f06014f;

  public static final int pickerview_timebtn_pre = 0x7f060150;

  public static final int pickerview_topbar_title = 0x7f060151;

  public static final int pickerview_wheelview_textcolor_center = 0x7f060152;

  public static final int pickerview_wheelview_textcolor_divider = 0x7f060153;

  public static final int pickerview_wheelview_textcolor_out = 0x7f060154;

  public static final int pinkishOrange = 0x7f060155;

  public static final int preference_fallback_accent_color = 0x7f060156;

  public static final int preview_bottom_size = 0x7f060157;

  public static final int preview_bottom_toolbar_bg = 0x7f060158;

  public static final int primary_dark_material_dark = 0x7f060159;

  public static final int primary_dark_material_light = 0x7f06015a;

  public static final int primary_material_dark = 0x7f06015b;

  public static final int primary_material_light = 0x7f06015c;

  public static final int primary_text_default_material_dark = 0x7f06015d;

  public static final int primary_text_default_material_light = 0x7f06015e;

  public static final int primary_text_disabled_material_dark = 0x7f06015f;

  public static final int primary_text_disabled_material_light = 0x7f060160;

  public static final int radiobutton_themeable_attribute_color = 0x7f060161;

  public static final int red_1 = 0x7f060162;

  public static final int ripple_material_dark = 0x7f060163;

  public static final int ripple_material_light = 0x7f060164;

  public static final int sandyYellow = 0x7f060165;

  public static final int secondary_text_default_material_dark = 0x7f060166;

  public static final int secondary_text_default_material_light = 0x7f060167;

  public static final int secondary_text_disabled_material_dark = 0x7f060168;

  public static final int secondary_text_disabled_material_light = 0x7f060169;

  public static final int slimeGreen = 0x7f06016a;

  public static final int softPink = 0x7f06016b;

  public static final int straw = 0x7f06016c;

  public static final int strawTwo = 0x7f06016d;

  public static final int study_room_end_color = 0x7f06016e;

  public static final int study_room_line = 0x7f06016f;

  public static final int study_room_live_end_color = 0x7f060170;

  public static final int study_room_live_start_color = 0x7f060171;

  public static final int study_room_start_color = 0x7f060172;

  public static final int style_color = 0x7f060173;

  public static final int sunYellow = 0x7f060174;

  public static final int sunflowerYellow = 0x7f060175;

  public static final int sunflowerYellowFour = 0x7f060176;

  public static final int sunflowerYellowThree = 0x7f060177;

  public static final int sunshineYellow = 0x7f060178;

  public static final int switch_thumb_disabled_material_dark = 0x7f060179;

  public static final int switch_thumb_disabled_material_light = 0x7f06017a;

  public static final int switch_thumb_material_dark = 0x7f06017b;

  public static final int switch_thumb_material_light = 0x7f06017c;

  public static final int switch_thumb_normal_material_dark = 0x7f06017d;

  public static final int switch_thumb_normal_material_light = 0x7f06017e;

  public static final int test_mtrl_calendar_day = 0x7f06017f;

  public static final int test_mtrl_calendar_day_selected = 0x7f060180;

  public static final int throw_ball_bg = 0x7f060181;

  public static final int throw_ball_indicator = 0x7f060182;

  public static final int tooltip_background_dark = 0x7f060183;

  public static final int tooltip_background_light = 0x7f060184;

  /**
   * This field holds an ID like every other field here. Passing it straight to a method that
   * expects an ARGB color, such as setBackgroundColor, paints the ID's own bits as a color.
   * 0x7f060185 read as ARGB has alpha 0x7f, which is 127 of 255, so it shows about half-opaque
   * rather than clear.
   */
  public static final int transparent = 0x7f060185;

  public static final int ucrop_canary_yellow = 0x7f060186;

  public static final int ucrop_color_170 = 0x7f060187;

  public static final int ucrop_color_active_aspect_ratio = 0x7f060188;

  public static final int ucrop_color_active_controls_color = 0x7f060189;

  public static final int ucrop_color_black = 0x7f06018a;

  public static final int ucrop_color_blaze_orange = 0x7f06018b;

  public static final int ucrop_color_crop_background = 0x7f06018c;

  public static final int ucrop_color_default_crop_frame = 0x7f06018d;

  public static final int ucrop_color_default_crop_grid = 0x7f06018e;

  public static final int ucrop_color_default_dimmed = 0x7f06018f;

  public static final int ucrop_color_default_logo = 0x7f060190;

  public static final int ucrop_color_ebony_clay = 0x7f060191;

  public static final int ucrop_color_heather = 0x7f060192;

  public static final int ucrop_color_inactive_aspect_ratio = 0x7f060193;

  public static final int ucrop_color_inactive_controls_color = 0x7f060194;

  public static final int ucrop_color_progress_wheel_line = 0x7f060195;

  public static final int ucrop_color_statusbar = 0x7f060196;

  public static final int ucrop_color_toolbar = 0x7f060197;

  public static final int ucrop_color_toolbar_widget = 0x7f060198;

  public static final int ucrop_color_white = 0x7f060199;

  public static final int ucrop_color_widget = 0x7f06019a;

  public static final int ucrop_color_widget_active = 0x7f06019b;

  public static final int ucrop_color_widget_background = 0x7f06019c;

  public static final int ucrop_color_widget_rotate_angle = 0x7f06019d;

  public static final int ucrop_color_widget_rotate_mid_line = 0x7f06019e;

  public static final int ucrop_color_widget_text = 0x7f06019f;

  public static final int ucrop_scale_text_view_selector = 0x7f0601a0;

  public static final int ucrop_white_00 = 0x7f0601a1;

  public static final int upsdk_color_gray_1 = 0x7f0601a2;

  public static final int upsdk_color_gray_10 = 0x7f0601a3;

  public static final int upsdk_color_gray_7 = 0x7f0601a4;

  public static final int veryLightPinkFive = 0x7f0601a5;

  public static final int veryPaleGreen = 0x7f0601a6;

  public static final int weirdGreen = 0x7f0601a7;

  public static final int welcome_yellow = 0x7f0601a8;

  /**
   * white and N_white are separate entries with separate IDs, 0x7f0601a9 and 0x7f060009. Swapping
   * one for the other resolves a different resource even if both currently hold the same color.
   */
  public static final int white = 0x7f0601a9;

  /**
   * white_00 follows white in the index order. The index goes from 0x7f0601a9 to 0x7f0601aa
   * because a shorter name that is a prefix of a longer one sorts first.
   */
  public static final int white_00 = 0x7f0601aa;

  public static final int white_10 = 0x7f0601ab;

  public static final int white_20 = 0x7f0601ac;

  public static final int white_30 = 0x7f0601ad;

  public static final int white_40 = 0x7f0601ae;

  public static final int white_50 = 0x7f0601af;

  /**
   * white_6 lands after white_50 and before white_60 for the same character-by-character reason.
   * The index runs 0x7f0601af, 0x7f0601b0, 0x7f0601b1.
   */
  public static final int white_6 = 0x7f0601b0;

  public static final int white_60 = 0x7f0601b1;

  public static final int white_70 = 0x7f0601b2;

  public static final int white_80 = 0x7f0601b3;

  public static final int white_90 = 0x7f0601b4;

  public static final int white_95 = 0x7f0601b5;

  public static final int white_96 = 0x7f0601b6;

  public static final int white_97 = 0x7f0601b7;

  public static final int white_98 = 0x7f0601b8;

  public static final int white_bg = 0x7f0601b9;

  public static final int yc_cardview_dark_background = 0x7f0601ba;

  public static final int yc_cardview_light_background = 0x7f0601bb;

  public static final int yc_cardview_shadow_end_color = 0x7f0601bc;

  public static final int yc_cardview_shadow_start_color = 0x7f0601bd;

  public static final int yellow_wish_tan = 0x7f0601be;

  public static final int yellowish_Green = 0x7f0601bf;

  public static final int zhihu_album_dropdown_count_text = 0x7f0601c0;

  public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f0601c1;

  public static final int zhihu_album_dropdown_title_text = 0x7f0601c2;

  public static final int zhihu_album_empty_view = 0x7f0601c3;

  public static final int zhihu_album_popup_bg = 0x7f0601c4;

  public static final int zhihu_bottom_toolbar_apply = 0x7f0601c5;

  public static final int zhihu_bottom_toolbar_apply_text = 0x7f0601c6;

  public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f0601c7;

  public static final int zhihu_bottom_toolbar_bg = 0x7f0601c8;

  public static final int zhihu_bottom_toolbar_preview = 0x7f0601c9;

  public static final int zhihu_bottom_toolbar_preview_text = 0x7f0601ca;

  public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f0601cb;

  public static final int zhihu_capture = 0x7f0601cc;

  public static final int zhihu_check_original_radio_disable = 0x7f0601cd;

  public static final int zhihu_item_checkCircle_backgroundColor = 0x7f0601ce;

  public static final int zhihu_item_checkCircle_borderColor = 0x7f0601cf;

  public static final int zhihu_item_placeholder = 0x7f0601d0;

  public static final int zhihu_page_bg = 0x7f0601d1;

  public static final int zhihu_preview_bottom_toolbar_apply = 0x7f0601d2;

  public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f0601d3;

  public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f0601d4;

  public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f0601d5;

  public static final int zhihu_primary = 0x7f0601d6;

  /**
   * This is the highest entry index, 0x1d7, which is 471. That puts 472 color entries in this
   * table, numbered 0 to 471. A new name sorting after this one would take 0x7f0601d8. A name
   * sorting earlier would renumber everything from its position onward.
   */
  public static final int zhihu_primary_dark = 0x7f0601d7;
}
