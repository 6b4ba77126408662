package wseemann.media;

/**
 * Maps string resource names to the IDs passed to Context.getString or Resources.getText. A value
 * that no longer matches the packaged resource table returns other text or throws
 * Resources.NotFoundException.
 */
public final class R$string {
	public final static int abc_action_bar_home_description = 2131886111;
	public final static int abc_action_bar_up_description = 2131886112;
	public final static int abc_action_menu_overflow_description = 2131886113;
	public final static int abc_action_mode_done = 2131886114;
	public final static int abc_activity_chooser_view_see_all = 2131886115;
	public final static int abc_activitychooserview_choose_application = 2131886116;
	public final static int abc_capital_off = 2131886117;
	public final static int abc_capital_on = 2131886118;
	public final static int abc_menu_alt_shortcut_label = 2131886119;
	public final static int abc_menu_ctrl_shortcut_label = 2131886120;
	public final static int abc_menu_delete_shortcut_label = 2131886121;
	public final static int abc_menu_enter_shortcut_label = 2131886122;
	public final static int abc_menu_function_shortcut_label = 2131886123;
	public final static int abc_menu_meta_shortcut_label = 2131886124;
	public final static int abc_menu_shift_shortcut_label = 2131886125;
	public final static int abc_menu_space_shortcut_label = 2131886126;
	public final static int abc_menu_sym_shortcut_label = 2131886127;
	public final static int abc_prepend_shortcut_label = 2131886128;
	public final static int abc_search_hint = 2131886129;
	public final static int abc_searchview_description_clear = 2131886130;
	public final static int abc_searchview_description_query = 2131886131;
	public final static int abc_searchview_description_search = 2131886132;
	public final static int abc_searchview_description_submit = 2131886133;
	public final static int abc_searchview_description_voice = 2131886134;
	public final static int abc_shareactionprovider_share_with = 2131886135;
	public final static int abc_shareactionprovider_share_with_application = 2131886136;
	public final static int abc_toolbar_collapse_description = 2131886137;
	/**
	 * Numbering jumps here, so look each string up by its own constant rather than by offset from
	 * a neighbour.
	 */
	public final static int search_menu_title = 2131886569;
	public final static int status_bar_notification_info_overflow = 2131886602;
}
