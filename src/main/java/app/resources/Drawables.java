/*
 * Maps each drawable name to a fixed int identifier through public static final fields, with no
 * logic of its own; callers read a field and pass the number on. Fields with an initializer are
 * compile-time constants that are copied into the classes that read them. The forty-five blank
 * finals are filled in the static block and read from this class at run time. Together the two
 * kinds form one sequence of identifiers ordered the same way as the names.
 */
package app.resources;

/**
 * Final and holding only static fields. No constructor is declared, so the implicit public one
 * remains.
 */
public final class Drawables
{
    /**
     * Blank final set to 2131230787 in the static block, one below the inline 2131230788 on the
     * next field. That makes it the lowest identifier here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material = 2131230788;
    /**
     * Three blank finals in a row take 2131230789, 2131230790 and 2131230791. The inline
     * 2131230792 and 2131230793 follow them.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * The numeric suffixes in these names are not the identifiers. The names ending _000 and _015
     * simply get the consecutive values 2131230792 and 2131230793.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230792;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230793;
    /**
     * The static block assigns 2131230794 through 2131230797 to these four fields. The run then
     * resumes inline with 2131230798.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230798;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230799;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230800;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230801;
    /**
     * The three fields here receive 2131230802 to 2131230804 in the static block, ahead of the
     * inline 2131230805 below.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131230805;
    /**
     * These two get 2131230806 and 2131230807, just before the inline 2131230808 on
     * abc_ic_ab_back_material.
     */
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131230808;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230809;
    public static final int abc_ic_clear_material = 2131230810;
    /**
     * Assigned 2131230811 in the static block, filling the single gap between 2131230810 and
     * 2131230812.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230812;
    /**
     * The menu icons alternate between the two kinds. 2131230813 and 2131230814 are assigned
     * statically, 2131230815 is inline, 2131230816 to 2131230818 are static again, and 2131230819
     * is inline.
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230815;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230819;
    public static final int abc_ic_star_black_16dp = 2131230820;
    public static final int abc_ic_star_black_36dp = 2131230821;
    public static final int abc_ic_star_black_48dp = 2131230822;
    public static final int abc_ic_star_half_black_16dp = 2131230823;
    public static final int abc_ic_star_half_black_36dp = 2131230824;
    public static final int abc_ic_star_half_black_48dp = 2131230825;
    public static final int abc_ic_voice_search_api_material = 2131230826;
    public static final int abc_item_background_holo_dark = 2131230827;
    public static final int abc_item_background_holo_light = 2131230828;
    public static final int abc_list_divider_material = 2131230829;
    /**
     * Given 2131230830 by the static block, between the inline 2131230829 above and 2131230831
     * below.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230831;
    public static final int abc_list_longpressed_holo = 2131230832;
    public static final int abc_list_pressed_holo_dark = 2131230833;
    public static final int abc_list_pressed_holo_light = 2131230834;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230835;
    public static final int abc_list_selector_background_transition_holo_light = 2131230836;
    public static final int abc_list_selector_disabled_holo_dark = 2131230837;
    public static final int abc_list_selector_disabled_holo_light = 2131230838;
    public static final int abc_list_selector_holo_dark = 2131230839;
    public static final int abc_list_selector_holo_light = 2131230840;
    /**
     * Five blank finals take 2131230841 through 2131230845. They sit after the inline 2131230840
     * and before the inline 2131230846 on the scrubber entry.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230846;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230847;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230848;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230849;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230850;
    /**
     * A static run of eight, 2131230851 through 2131230858, ends at the inline 2131230859 on
     * abc_tab_indicator_mtrl_alpha.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230859;
    /**
     * The static block resumes at 2131230860 and continues without a break to 2131230871 on
     * abc_textfield_search_material.
     */
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    public static final int abc_vector_test = 2131230872;
    /**
     * The values jump from 2131230872 above to 2131230894, so no field of this class holds the
     * numbers in between.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230894;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230895;
    public static final int btn_checkbox_unchecked_mtrl = 2131230896;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230897;
    public static final int btn_radio_off_mtrl = 2131230898;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230899;
    public static final int btn_radio_on_mtrl = 2131230900;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230901;
    /**
     * The notification group starts at 2131231237 and runs to 2131231249. The one skipped value is
     * 2131231244, between notification_bg_normal_pressed and notification_icon_background.
     */
    public static final int notification_action_background = 2131231237;
    public static final int notification_bg = 2131231238;
    public static final int notification_bg_low = 2131231239;
    public static final int notification_bg_low_normal = 2131231240;
    public static final int notification_bg_low_pressed = 2131231241;
    public static final int notification_bg_normal = 2131231242;
    public static final int notification_bg_normal_pressed = 2131231243;
    public static final int notification_icon_background = 2131231245;
    public static final int notification_template_icon_bg = 2131231246;
    public static final int notification_template_icon_low_bg = 2131231247;
    public static final int notification_tile_bg = 2131231248;
    public static final int notify_panel_notification_icon_bg = 2131231249;
    /**
     * The two tooltip frames hold 2131231281 and 2131231282, the highest identifiers in this
     * class.
     */
    public static final int tooltip_frame_dark = 2131231281;
    public static final int tooltip_frame_light = 2131231282;

    /**
     * Runs once, when the class is first initialized. It assigns every blank final declared above
     * exactly once, which Java enforces at compile time. No assignment depends on another, so
     * their order matters only for matching the declaration order.
     */
    static
    {
        abc_ab_share_pack_mtrl_alpha = 2131230787;
        abc_btn_borderless_material = 2131230789;
        abc_btn_check_material = 2131230790;
        abc_btn_check_material_anim = 2131230791;
        abc_btn_colored_material = 2131230794;
        abc_btn_default_mtrl_shape = 2131230795;
        abc_btn_radio_material = 2131230796;
        abc_btn_radio_material_anim = 2131230797;
        abc_cab_background_internal_bg = 2131230802;
        abc_cab_background_top_material = 2131230803;
        abc_cab_background_top_mtrl_alpha = 2131230804;
        abc_dialog_material_background = 2131230806;
        abc_edit_text_material = 2131230807;
        abc_ic_commit_search_api_mtrl_alpha = 2131230811;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230813;
        abc_ic_menu_cut_mtrl_alpha = 2131230814;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230816;
        abc_ic_menu_selectall_mtrl_alpha = 2131230817;
        abc_ic_menu_share_mtrl_alpha = 2131230818;
        abc_list_divider_mtrl_alpha = 2131230830;
        abc_menu_hardkey_panel_mtrl_mult = 2131230841;
        abc_popup_background_mtrl_mult = 2131230842;
        abc_ratingbar_indicator_material = 2131230843;
        abc_ratingbar_material = 2131230844;
        abc_ratingbar_small_material = 2131230845;
        abc_seekbar_thumb_material = 2131230851;
        abc_seekbar_tick_mark_material = 2131230852;
        abc_seekbar_track_material = 2131230853;
        abc_spinner_mtrl_am_alpha = 2131230854;
        abc_spinner_textfield_background_material = 2131230855;
        abc_switch_thumb_material = 2131230856;
        abc_switch_track_mtrl_alpha = 2131230857;
        abc_tab_indicator_material = 2131230858;
        abc_text_cursor_material = 2131230860;
        abc_text_select_handle_left_mtrl_dark = 2131230861;
        abc_text_select_handle_left_mtrl_light = 2131230862;
        abc_text_select_handle_middle_mtrl_dark = 2131230863;
        abc_text_select_handle_middle_mtrl_light = 2131230864;
        abc_text_select_handle_right_mtrl_dark = 2131230865;
        abc_text_select_handle_right_mtrl_light = 2131230866;
        abc_textfield_activated_mtrl_alpha = 2131230867;
        abc_textfield_default_mtrl_alpha = 2131230868;
        abc_textfield_search_activated_mtrl_alpha = 2131230869;
        abc_textfield_search_default_mtrl_alpha = 2131230870;
        // The last static assignment, 2131230871, is one below the inline 2131230872 on
        // abc_vector_test. That keeps the static and inline values in one unbroken sequence.
        abc_textfield_search_material = 2131230871;
    }
}
