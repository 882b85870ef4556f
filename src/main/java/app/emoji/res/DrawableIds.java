/*
 * Holds int ids for drawable resources as public static final fields of a final class with a
 * private constructor, so callers read them as DrawableIds.name and never create an instance. The
 * fields are listed in name order, and their ids increase down the list. Most fields get their
 * value where they are declared. The eight emoji_google_category_* fields are blank finals
 * assigned once in the static initializer at the end, so their values are set only when the class
 * is initialized.
 */
package app.emoji.res;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {

    /**
     * The private constructor, together with the final modifier, keeps the class from being
     * instantiated or subclassed, so it serves only as a holder for the static ids.
     */
    private DrawableIds() {
    }

    /**
     * From here to abc_vector_test the ids run consecutively, one per name in text order: 86
     * values from 2131230729 up to 2131230814. Each is initialized with a constant expression, so
     * it is a compile-time constant. The compiler copies its value into any class that reads it,
     * so a changed value here reaches that class only after it is recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;
    public static final int abc_action_bar_item_background_material = 2131230730;
    public static final int abc_btn_borderless_material = 2131230731;
    public static final int abc_btn_check_material = 2131230732;
    public static final int abc_btn_check_material_anim = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;
    public static final int abc_btn_colored_material = 2131230736;
    public static final int abc_btn_default_mtrl_shape = 2131230737;
    public static final int abc_btn_radio_material = 2131230738;
    public static final int abc_btn_radio_material_anim = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;
    public static final int abc_cab_background_internal_bg = 2131230744;
    public static final int abc_cab_background_top_material = 2131230745;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230746;
    public static final int abc_control_background_material = 2131230747;
    public static final int abc_dialog_material_background = 2131230748;
    public static final int abc_edit_text_material = 2131230749;
    public static final int abc_ic_ab_back_material = 2131230750;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;
    public static final int abc_ic_clear_material = 2131230752;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;
    public static final int abc_ic_go_search_api_material = 2131230754;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;
    public static final int abc_ic_menu_overflow_material = 2131230757;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;
    public static final int abc_ic_search_api_material = 2131230761;
    public static final int abc_ic_star_black_16dp = 2131230762;
    public static final int abc_ic_star_black_36dp = 2131230763;
    public static final int abc_ic_star_black_48dp = 2131230764;
    public static final int abc_ic_star_half_black_16dp = 2131230765;
    public static final int abc_ic_star_half_black_36dp = 2131230766;
    public static final int abc_ic_star_half_black_48dp = 2131230767;
    public static final int abc_ic_voice_search_api_material = 2131230768;
    public static final int abc_item_background_holo_dark = 2131230769;
    public static final int abc_item_background_holo_light = 2131230770;
    public static final int abc_list_divider_material = 2131230771;
    public static final int abc_list_divider_mtrl_alpha = 2131230772;
    public static final int abc_list_focused_holo = 2131230773;
    public static final int abc_list_longpressed_holo = 2131230774;
    public static final int abc_list_pressed_holo_dark = 2131230775;
    public static final int abc_list_pressed_holo_light = 2131230776;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230777;
    public static final int abc_list_selector_background_transition_holo_light = 2131230778;
    public static final int abc_list_selector_disabled_holo_dark = 2131230779;
    public static final int abc_list_selector_disabled_holo_light = 2131230780;
    public static final int abc_list_selector_holo_dark = 2131230781;
    public static final int abc_list_selector_holo_light = 2131230782;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230783;
    public static final int abc_popup_background_mtrl_mult = 2131230784;
    public static final int abc_ratingbar_indicator_material = 2131230785;
    public static final int abc_ratingbar_material = 2131230786;
    public static final int abc_ratingbar_small_material = 2131230787;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230789;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230790;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230791;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230792;
    public static final int abc_seekbar_thumb_material = 2131230793;
    public static final int abc_seekbar_tick_mark_material = 2131230794;
    public static final int abc_seekbar_track_material = 2131230795;
    public static final int abc_spinner_mtrl_am_alpha = 2131230796;
    public static final int abc_spinner_textfield_background_material = 2131230797;
    public static final int abc_switch_thumb_material = 2131230798;
    public static final int abc_switch_track_mtrl_alpha = 2131230799;
    public static final int abc_tab_indicator_material = 2131230800;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
    public static final int abc_text_cursor_material = 2131230802;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230806;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230807;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230808;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230812;
    public static final int abc_textfield_search_material = 2131230813;
    public static final int abc_vector_test = 2131230814;
    /**
     * The btn_ group takes eight consecutive ids, 2131230892 to 2131230899, again in name order
     * and above the last abc_ id.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230892;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230893;
    public static final int btn_checkbox_unchecked_mtrl = 2131230894;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230895;
    public static final int btn_radio_off_mtrl = 2131230896;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230897;
    public static final int btn_radio_on_mtrl = 2131230898;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230899;
    /**
     * emoji_backspace at 2131231026 sits directly before the category ids 2131231027 to 2131231034
     * assigned in the static block, which are followed by emoji_google_sheet_0 at 2131231035.
     */
    public static final int emoji_backspace = 2131231026;
    /**
     * This is a blank final with no initializer, so Java requires exactly one assignment to it in
     * the static block below; leaving it unassigned or assigning it twice fails compilation.
     * Because it is not a constant variable, its value is read at run time, reading it first
     * initializes DrawableIds, and it cannot appear as a case label in a switch.
     */
    public static final int emoji_google_category_activities;
    public static final int emoji_google_category_animalsandnature;
    public static final int emoji_google_category_flags;
    public static final int emoji_google_category_foodanddrink;
    public static final int emoji_google_category_objects;
    public static final int emoji_google_category_smileysandpeople;
    public static final int emoji_google_category_symbols;
    public static final int emoji_google_category_travelandplaces;
    /**
     * The sheet ids follow the text order of the names, not their numeric suffix. sheet_1 is
     * 2131231036, sheet_10 is 2131231037, and sheet_2 comes only after sheet_19, at 2131231047. A
     * sheet number therefore cannot be turned into an id by adding it to sheet_0's id: 2131231035
     * + 2 gives 2131231037, which is sheet_10, not sheet_2. Look up the named field instead.
     */
    public static final int emoji_google_sheet_0 = 2131231035;
    public static final int emoji_google_sheet_1 = 2131231036;
    public static final int emoji_google_sheet_10 = 2131231037;
    public static final int emoji_google_sheet_11 = 2131231038;
    public static final int emoji_google_sheet_12 = 2131231039;
    public static final int emoji_google_sheet_13 = 2131231040;
    public static final int emoji_google_sheet_14 = 2131231041;
    public static final int emoji_google_sheet_15 = 2131231042;
    public static final int emoji_google_sheet_16 = 2131231043;
    public static final int emoji_google_sheet_17 = 2131231044;
    public static final int emoji_google_sheet_18 = 2131231045;
    public static final int emoji_google_sheet_19 = 2131231046;
    /**
     * sheet_2 follows sheet_19 because "2" sorts after "19" as text. The same happens at sheet_3,
     * sheet_4 and sheet_5, each placed after the forty-odd or fifty-odd names that share its first
     * digit.
     */
    public static final int emoji_google_sheet_2 = 2131231047;
    public static final int emoji_google_sheet_20 = 2131231048;
    public static final int emoji_google_sheet_21 = 2131231049;
    public static final int emoji_google_sheet_22 = 2131231050;
    public static final int emoji_google_sheet_23 = 2131231051;
    public static final int emoji_google_sheet_24 = 2131231052;
    public static final int emoji_google_sheet_25 = 2131231053;
    public static final int emoji_google_sheet_26 = 2131231054;
    public static final int emoji_google_sheet_27 = 2131231055;
    public static final int emoji_google_sheet_28 = 2131231056;
    public static final int emoji_google_sheet_29 = 2131231057;
    public static final int emoji_google_sheet_3 = 2131231058;
    public static final int emoji_google_sheet_30 = 2131231059;
    public static final int emoji_google_sheet_31 = 2131231060;
    public static final int emoji_google_sheet_32 = 2131231061;
    public static final int emoji_google_sheet_33 = 2131231062;
    public static final int emoji_google_sheet_34 = 2131231063;
    public static final int emoji_google_sheet_35 = 2131231064;
    public static final int emoji_google_sheet_36 = 2131231065;
    public static final int emoji_google_sheet_37 = 2131231066;
    public static final int emoji_google_sheet_38 = 2131231067;
    public static final int emoji_google_sheet_39 = 2131231068;
    public static final int emoji_google_sheet_4 = 2131231069;
    public static final int emoji_google_sheet_40 = 2131231070;
    public static final int emoji_google_sheet_41 = 2131231071;
    public static final int emoji_google_sheet_42 = 2131231072;
    public static final int emoji_google_sheet_43 = 2131231073;
    public static final int emoji_google_sheet_44 = 2131231074;
    public static final int emoji_google_sheet_45 = 2131231075;
    public static final int emoji_google_sheet_46 = 2131231076;
    public static final int emoji_google_sheet_47 = 2131231077;
    public static final int emoji_google_sheet_48 = 2131231078;
    public static final int emoji_google_sheet_49 = 2131231079;
    /**
     * sheet_5 at 2131231080 follows sheet_49, and the single-digit names 6 to 9 come last. All 56
     * sheets, numbered 0 to 55, fill 2131231035 to 2131231090 with no value skipped.
     */
    public static final int emoji_google_sheet_5 = 2131231080;
    public static final int emoji_google_sheet_50 = 2131231081;
    public static final int emoji_google_sheet_51 = 2131231082;
    public static final int emoji_google_sheet_52 = 2131231083;
    public static final int emoji_google_sheet_53 = 2131231084;
    public static final int emoji_google_sheet_54 = 2131231085;
    public static final int emoji_google_sheet_55 = 2131231086;
    public static final int emoji_google_sheet_6 = 2131231087;
    public static final int emoji_google_sheet_7 = 2131231088;
    public static final int emoji_google_sheet_8 = 2131231089;
    public static final int emoji_google_sheet_9 = 2131231090;
    /**
     * emoji_recent sorts after every emoji_google_ name because "r" follows "g", so it takes
     * 2131231091, one past sheet_9.
     */
    public static final int emoji_recent = 2131231091;
    /**
     * The notification_ group starts at 2131232108 and keeps name order. It does not continue the
     * emoji ids directly, so ids from different prefixes cannot be derived from one another.
     */
    public static final int notification_action_background = 2131232108;
    public static final int notification_bg = 2131232109;
    public static final int notification_bg_low = 2131232110;
    public static final int notification_bg_low_normal = 2131232111;
    public static final int notification_bg_low_pressed = 2131232112;
    public static final int notification_bg_normal = 2131232113;
    public static final int notification_bg_normal_pressed = 2131232114;
    public static final int notification_icon_background = 2131232115;
    /**
     * notification_template_icon_bg is 2131232117, not 2131232116 as adding one to the line above
     * would give. Ids here are not always consecutive even within one prefix, so each must be read
     * from its own field.
     */
    public static final int notification_template_icon_bg = 2131232117;
    public static final int notification_template_icon_low_bg = 2131232118;
    public static final int notification_tile_bg = 2131232119;
    /**
     * notify_panel_notification_icon_bg sorts after every notification_ name because "y" follows
     * "i" after "notif", so it takes 2131232120.
     */
    public static final int notify_panel_notification_icon_bg = 2131232120;
    /**
     * The two tooltip ids, 2131232282 and 2131232283, are the highest in this class and close the
     * name-ordered list.
     */
    public static final int tooltip_frame_dark = 2131232282;
    public static final int tooltip_frame_light = 2131232283;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each assignment runs once, during class initialization, before any outside read of these
        // fields completes. The values keep name order and fill 2131231027 to 2131231034, so where
        // the fields are declared above still matches their id order.
        emoji_google_category_activities = 2131231027;
        emoji_google_category_animalsandnature = 2131231028;
        emoji_google_category_flags = 2131231029;
        emoji_google_category_foodanddrink = 2131231030;
        emoji_google_category_objects = 2131231031;
        emoji_google_category_smileysandpeople = 2131231032;
        emoji_google_category_symbols = 2131231033;
        // After this line all eight blank finals are assigned. The compiler checks this at the end
        // of the static initializer and rejects the class if any of them could be left unassigned.
        emoji_google_category_travelandplaces = 2131231034;
    }
}
