/*
 * Declares a fixed table of named int constants with no methods, so nothing here reads, checks or
 * maps them; each is only a value for other code to pass around. Most fields are initialized
 * inline, while cant_crop and error are left blank and get their values in the static initializer.
 * Fields are ordered alphabetically by name and their values rise strictly down the list, so no
 * two fields hold the same number. The class is final and its only constructor is private, so it
 * cannot be subclassed or instantiated from outside.
 */
package app.doodle;

public final class StringIds {

    /**
     * Inline-initialized fields like this one are compile-time constants, so javac copies the
     * number straight into any class that reads it. A changed value only reaches those classes
     * once they are recompiled, and such fields can serve as switch case labels.
     */
    public static final int abc_action_bar_home_description = 2131886086;

    public static final int abc_action_bar_up_description = 2131886087;

    public static final int abc_action_menu_overflow_description = 2131886088;

    public static final int abc_action_mode_done = 2131886089;

    public static final int abc_activity_chooser_view_see_all = 2131886090;

    public static final int abc_activitychooserview_choose_application = 2131886091;

    public static final int abc_capital_off = 2131886092;

    public static final int abc_capital_on = 2131886093;

    public static final int abc_menu_alt_shortcut_label = 2131886094;

    public static final int abc_menu_ctrl_shortcut_label = 2131886095;

    public static final int abc_menu_delete_shortcut_label = 2131886096;

    public static final int abc_menu_enter_shortcut_label = 2131886097;

    public static final int abc_menu_function_shortcut_label = 2131886098;

    public static final int abc_menu_meta_shortcut_label = 2131886099;

    public static final int abc_menu_shift_shortcut_label = 2131886100;

    public static final int abc_menu_space_shortcut_label = 2131886101;

    public static final int abc_menu_sym_shortcut_label = 2131886102;

    public static final int abc_prepend_shortcut_label = 2131886103;

    public static final int abc_search_hint = 2131886104;

    public static final int abc_searchview_description_clear = 2131886105;

    public static final int abc_searchview_description_query = 2131886106;

    public static final int abc_searchview_description_search = 2131886107;

    public static final int abc_searchview_description_submit = 2131886108;

    public static final int abc_searchview_description_voice = 2131886109;

    public static final int abc_shareactionprovider_share_with = 2131886110;

    public static final int abc_shareactionprovider_share_with_application = 2131886111;

    public static final int abc_toolbar_collapse_description = 2131886112;

    /**
     * The abc_ fields above run one apart, from 2131886086 to 2131886112, 27 values in all, and
     * this one jumps to 2131886340. Values are not contiguous across prefixes, so none should be
     * computed by adding an offset to another.
     */
    public static final int app_name = 2131886340;

    public static final int appbar_scrolling_view_behavior = 2131886341;

    public static final int bottom_sheet_behavior = 2131886472;

    public static final int bottomsheet_action_expand_halfway = 2131886474;

    /**
     * Declared blank: without an initializer it is not a constant expression. Other classes load
     * it from this class at run time, after class initialization, and it cannot label a switch
     * case.
     */
    public static final int cant_crop;

    public static final int character_counter_content_description = 2131886545;

    public static final int character_counter_overflowed_content_description = 2131886546;

    public static final int character_counter_pattern = 2131886547;

    public static final int chip_text = 2131886565;

    public static final int clear_text_end_icon_content_description = 2131886599;

    /**
     * The crop_image_ fields take eight consecutive values, 2131886822 through 2131886829.
     */
    public static final int crop_image_activity_no_permissions = 2131886822;

    public static final int crop_image_activity_title = 2131886823;

    public static final int crop_image_menu_crop = 2131886824;

    public static final int crop_image_menu_flip = 2131886825;

    public static final int crop_image_menu_flip_horizontally = 2131886826;

    public static final int crop_image_menu_flip_vertically = 2131886827;

    public static final int crop_image_menu_rotate_left = 2131886828;

    public static final int crop_image_menu_rotate_right = 2131886829;

    public static final int done = 2131886927;

    public static final int enter = 2131887067;

    public static final int enter_text = 2131887101;

    /**
     * Blank like cant_crop. Its value, 2131887123, still falls between enter_text (2131887101) and
     * error_icon_content_description (2131887150), which keeps the ascending order.
     */
    public static final int error;

    public static final int error_icon_content_description = 2131887150;

    public static final int exposed_dropdown_menu_content_description = 2131887274;

    public static final int fab_transformation_scrim_behavior = 2131887284;

    public static final int fab_transformation_sheet_behavior = 2131887285;

    public static final int hide_bottom_view_on_scroll_behavior = 2131887641;

    public static final int icon_content_description = 2131887653;

    public static final int item_view_role_description = 2131887889;

    /**
     * The material_ fields run one apart, from 2131888277 to 2131888291, fifteen values; the mtrl_
     * block below resumes at 2131888370.
     */
    public static final int material_clock_display_divider = 2131888277;

    public static final int material_clock_toggle_content_description = 2131888278;

    public static final int material_hour_selection = 2131888279;

    public static final int material_hour_suffix = 2131888280;

    public static final int material_minute_selection = 2131888281;

    public static final int material_minute_suffix = 2131888282;

    public static final int material_slider_range_end = 2131888283;

    public static final int material_slider_range_start = 2131888284;

    public static final int material_timepicker_am = 2131888285;

    public static final int material_timepicker_clock_mode_description = 2131888286;

    public static final int material_timepicker_hour = 2131888287;

    public static final int material_timepicker_minute = 2131888288;

    public static final int material_timepicker_pm = 2131888289;

    public static final int material_timepicker_select_time = 2131888290;

    public static final int material_timepicker_text_input_mode_description = 2131888291;

    /**
     * The mtrl_ fields are 35 consecutive values, 2131888370 through 2131888404, ending at
     * mtrl_picker_toggle_to_year_selection.
     */
    public static final int mtrl_badge_numberless_content_description = 2131888370;

    public static final int mtrl_chip_close_icon_content_description = 2131888371;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131888372;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131888373;

    public static final int mtrl_picker_a11y_next_month = 2131888374;

    public static final int mtrl_picker_a11y_prev_month = 2131888375;

    public static final int mtrl_picker_announce_current_selection = 2131888376;

    public static final int mtrl_picker_cancel = 2131888377;

    public static final int mtrl_picker_confirm = 2131888378;

    public static final int mtrl_picker_date_header_selected = 2131888379;

    public static final int mtrl_picker_date_header_title = 2131888380;

    public static final int mtrl_picker_date_header_unselected = 2131888381;

    public static final int mtrl_picker_day_of_week_column_header = 2131888382;

    public static final int mtrl_picker_invalid_format = 2131888383;

    public static final int mtrl_picker_invalid_format_example = 2131888384;

    public static final int mtrl_picker_invalid_format_use = 2131888385;

    public static final int mtrl_picker_invalid_range = 2131888386;

    public static final int mtrl_picker_navigate_to_year_description = 2131888387;

    public static final int mtrl_picker_out_of_range = 2131888388;

    public static final int mtrl_picker_range_header_only_end_selected = 2131888389;

    public static final int mtrl_picker_range_header_only_start_selected = 2131888390;

    public static final int mtrl_picker_range_header_selected = 2131888391;

    public static final int mtrl_picker_range_header_title = 2131888392;

    public static final int mtrl_picker_range_header_unselected = 2131888393;

    public static final int mtrl_picker_save = 2131888394;

    public static final int mtrl_picker_text_input_date_hint = 2131888395;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131888396;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131888397;

    public static final int mtrl_picker_text_input_day_abbr = 2131888398;

    public static final int mtrl_picker_text_input_month_abbr = 2131888399;

    public static final int mtrl_picker_text_input_year_abbr = 2131888400;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131888401;

    public static final int mtrl_picker_toggle_to_day_selection = 2131888402;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131888403;

    public static final int mtrl_picker_toggle_to_year_selection = 2131888404;

    public static final int password_toggle_content_description = 2131888653;

    /**
     * The path_password_ fields use 2131888656 to 2131888659, three above
     * password_toggle_content_description at 2131888653.
     */
    public static final int path_password_eye = 2131888656;

    public static final int path_password_eye_mask_strike_through = 2131888657;

    public static final int path_password_eye_mask_visible = 2131888658;

    public static final int path_password_strike_through = 2131888659;

    public static final int pick_image_intent_chooser_title = 2131888693;

    public static final int search_menu_title = 2131889109;

    public static final int send_images_button = 2131889202;

    public static final int single_image_deletion_error = 2131889266;

    public static final int status_bar_notification_info_overflow = 2131889332;

    static {
        // Runs once when the class is initialized. Each blank final must be assigned exactly once
        // here, and dropping either assignment is a compile error.
        cant_crop = 2131886521;
        error = 2131887123;
    }

    /**
     * Private and empty: the class holds only static fields, so no code outside it can create an
     * instance.
     */
    private StringIds() {
    }
}
