/*
 * Holds named int constants for string ids, laid out like the drawable ids: values rise strictly
 * with the alphabetically sorted names. All values lie between 2131623936 and 2131624083, above
 * every value in DrawableResources, so no string id equals a drawable id. Four fields are blank
 * finals set in the static initializer rather than compile-time constants.
 */
package app.resources;

/**
 * Resource ids of strings.
 *
 */
public final class StringResources
{
    /**
     * The abc_ string ids run contiguously from 2131623936 to 2131623955 at
     * abc_font_family_title_material. They resume at 2131623966 with abc_search_hint, a step of
     * 11.
     */
    public static final int abc_action_bar_home_description = 2131623936;

    public static final int abc_action_bar_up_description = 2131623937;

    public static final int abc_action_menu_overflow_description = 2131623938;

    public static final int abc_action_mode_done = 2131623939;

    public static final int abc_activity_chooser_view_see_all = 2131623940;

    public static final int abc_activitychooserview_choose_application = 2131623941;

    public static final int abc_capital_off = 2131623942;

    public static final int abc_capital_on = 2131623943;

    public static final int abc_font_family_body_1_material = 2131623944;

    public static final int abc_font_family_body_2_material = 2131623945;

    public static final int abc_font_family_button_material = 2131623946;

    public static final int abc_font_family_caption_material = 2131623947;

    public static final int abc_font_family_display_1_material = 2131623948;

    public static final int abc_font_family_display_2_material = 2131623949;

    public static final int abc_font_family_display_3_material = 2131623950;

    public static final int abc_font_family_display_4_material = 2131623951;

    public static final int abc_font_family_headline_material = 2131623952;

    public static final int abc_font_family_menu_material = 2131623953;

    public static final int abc_font_family_subhead_material = 2131623954;

    public static final int abc_font_family_title_material = 2131623955;

    public static final int abc_search_hint = 2131623966;

    public static final int abc_searchview_description_clear = 2131623967;

    public static final int abc_searchview_description_query = 2131623968;

    public static final int abc_searchview_description_search = 2131623969;

    public static final int abc_searchview_description_submit = 2131623970;

    public static final int abc_searchview_description_voice = 2131623971;

    public static final int abc_shareactionprovider_share_with = 2131623972;

    public static final int abc_shareactionprovider_share_with_application = 2131623973;

    public static final int abc_toolbar_collapse_description = 2131623974;

    /**
     * The mr_ ids start at 2131624047 and, counting the four set in the static block, run without
     * a gap to 2131624066.
     */
    public static final int mr_button_content_description = 2131624047;

    public static final int mr_cast_button_connected = 2131624048;

    public static final int mr_cast_button_connecting = 2131624049;

    public static final int mr_cast_button_disconnected = 2131624050;

    public static final int mr_chooser_searching = 2131624051;

    public static final int mr_chooser_title = 2131624052;

    public static final int mr_controller_album_art = 2131624053;

    public static final int mr_controller_casting_screen = 2131624054;

    public static final int mr_controller_close_description = 2131624055;

    /**
     * This field is left blank here and assigned 2131624056 below, between the 2131624055 of
     * mr_controller_close_description and the 2131624057 of mr_controller_disconnect, so name
     * order and value order still agree.
     */
    public static final int mr_controller_collapse_group;

    public static final int mr_controller_disconnect = 2131624057;

    public static final int mr_controller_expand_group;

    public static final int mr_controller_no_info_available = 2131624059;

    public static final int mr_controller_no_media_selected = 2131624060;

    public static final int mr_controller_pause = 2131624061;

    public static final int mr_controller_play = 2131624062;

    public static final int mr_controller_stop = 2131624063;

    public static final int mr_controller_volume_slider = 2131624064;

    public static final int mr_system_route_name;

    public static final int mr_user_route_category_name;

    /**
     * search_menu_title is 2131624081 and the last field is 2131624083, so neighbouring string ids
     * can differ by two.
     */
    public static final int search_menu_title = 2131624081;

    public static final int status_bar_notification_info_overflow = 2131624083;

    // assigned here so these ids are not compile-time constants
    static
    {
        // Each blank final here must be assigned exactly once before this initializer ends. Other
        // classes read these fields at run time, and doing so runs this initializer first.
        mr_controller_collapse_group = 2131624056;
        mr_controller_expand_group = 2131624058;
        mr_system_route_name = 2131624065;
        mr_user_route_category_name = 2131624066;
    }
}
