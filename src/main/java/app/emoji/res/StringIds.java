/*
 * Holds int ids for string resources, laid out like the drawable class: a final class with a
 * private constructor and public static final int fields, listed in name order with ids rising
 * down the list. The eight emoji_google_category_* fields are blank finals assigned in the static
 * initializer, so they are set at class initialization and are not compile-time constants.
 */
package app.emoji.res;

/**
 * String resource ids.
 */
public final class StringIds {

    /**
     * The private constructor stops instantiation; the class only groups the static ids.
     */
    private StringIds() {
    }

    /**
     * The abc_ strings take 27 consecutive ids, 2131886086 to 2131886112, in name order.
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
    public static final int define_emoji = 2131886862;
    /**
     * Several names, such as emoji_backspace and the category names, also appear among the
     * drawable ids with different values. emoji_backspace is 2131231026 there and 2131887024 here,
     * so an id must come from the class that matches the kind of resource being looked up.
     */
    public static final int emoji_backspace = 2131887024;
    public static final int emoji_category_recent = 2131887025;
    /**
     * This blank final is not inlined into callers and cannot serve as a switch case label; Java
     * requires exactly one assignment to it in the static block.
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
     * The library_emoji_ strings take ten consecutive ids, 2131888191 to 2131888200, in name
     * order.
     */
    public static final int library_emoji_author = 2131888191;
    public static final int library_emoji_isOpenSource = 2131888192;
    public static final int library_emoji_libraryDescription = 2131888193;
    public static final int library_emoji_libraryName = 2131888194;
    public static final int library_emoji_libraryVersion = 2131888195;
    public static final int library_emoji_libraryWebsite = 2131888196;
    public static final int library_emoji_licenseId = 2131888197;
    public static final int library_emoji_owner = 2131888198;
    public static final int library_emoji_repositoryLink = 2131888199;
    public static final int library_emoji_year = 2131888200;
    public static final int search_menu_title = 2131889109;
    public static final int status_bar_notification_info_overflow = 2131889332;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // These values, 2131887026 to 2131887033, continue right after emoji_category_recent at
        // 2131887025, which keeps the class in text order.
        emoji_google_category_activities = 2131887026;
        emoji_google_category_animalsandnature = 2131887027;
        emoji_google_category_flags = 2131887028;
        emoji_google_category_foodanddrink = 2131887029;
        emoji_google_category_objects = 2131887030;
        emoji_google_category_smileysandpeople = 2131887031;
        emoji_google_category_symbols = 2131887032;
        emoji_google_category_travelandplaces = 2131887033;
    }
}
