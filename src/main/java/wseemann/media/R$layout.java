package wseemann.media;

/**
 * Maps layout resource names to the integer IDs used to inflate them, for example with
 * LayoutInflater.inflate. Each value must equal the ID in the packaged resource table, or
 * inflation picks a different layout or throws Resources.NotFoundException.
 */
public final class R$layout {
	/**
	 * These are compile-time constants, so callers compiled against them hold copies of the
	 * values; changing a value here does not reach classes that were already compiled.
	 */
	public final static int abc_action_bar_title_item = 2131558401;
	public final static int abc_action_bar_up_container = 2131558402;
	public final static int abc_action_menu_item_layout = 2131558403;
	public final static int abc_action_menu_layout = 2131558404;
	public final static int abc_action_mode_bar = 2131558405;
	public final static int abc_action_mode_close_item_material = 2131558406;
	public final static int abc_activity_chooser_view = 2131558407;
	public final static int abc_activity_chooser_view_list_item = 2131558408;
	public final static int abc_alert_dialog_button_bar_material = 2131558409;
	public final static int abc_alert_dialog_material = 2131558410;
	public final static int abc_alert_dialog_title_material = 2131558411;
	public final static int abc_cascading_menu_item_layout = 2131558412;
	public final static int abc_dialog_title_material = 2131558413;
	public final static int abc_expanded_menu_layout = 2131558414;
	public final static int abc_list_menu_item_checkbox = 2131558415;
	public final static int abc_list_menu_item_icon = 2131558416;
	public final static int abc_list_menu_item_layout = 2131558417;
	public final static int abc_list_menu_item_radio = 2131558418;
	public final static int abc_popup_menu_header_item_layout = 2131558419;
	public final static int abc_popup_menu_item_layout = 2131558420;
	public final static int abc_screen_content_include = 2131558421;
	public final static int abc_screen_simple = 2131558422;
	public final static int abc_screen_simple_overlay_action_mode = 2131558423;
	public final static int abc_screen_toolbar = 2131558424;
	public final static int abc_search_dropdown_item_icons_2line = 2131558425;
	public final static int abc_search_view = 2131558426;
	public final static int abc_select_dialog_material = 2131558427;
	public final static int abc_tooltip = 2131558428;
	/**
	 * IDs ascend but are not contiguous, as the jump after abc_tooltip shows, so never derive one
	 * ID by adding an offset to another.
	 */
	public final static int custom_dialog = 2131558544;
	public final static int notification_action = 2131559057;
	public final static int notification_action_tombstone = 2131559058;
	public final static int notification_template_custom_big = 2131559065;
	public final static int notification_template_icon_group = 2131559066;
	public final static int notification_template_part_chronometer = 2131559070;
	public final static int notification_template_part_time = 2131559071;
	public final static int select_dialog_item_material = 2131559109;
	public final static int select_dialog_multichoice_material = 2131559110;
	public final static int select_dialog_singlechoice_material = 2131559111;
	public final static int support_simple_spinner_dropdown_item = 2131559118;
}
