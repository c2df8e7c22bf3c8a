/*
 * Maps each dimension name to a fixed int identifier through public static final fields, and
 * resolves nothing itself: callers read a field and pass the number to whatever lookup uses it.
 * Most fields get their value where they are declared, which makes them compile-time constants
 * that the compiler copies into every class that reads them. Twelve are blank finals assigned in
 * the static block instead. Reads of those go through this class at run time and trigger its
 * initialization first.
 */
package app.resources;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so the implicit public
 * one still exists, but every member is static and an instance would hold nothing.
 */
public final class Dimens
{
    /**
     * Inline values rise in step with the alphabetical order of the names: this field is
     * 2131165844 and the next is 2131165845. A repeated value would make two names resolve to the
     * same identifier, so a new entry needs a number no other field uses.
     */
    public static final int abc_action_bar_content_inset_material = 2131165844;
    public static final int abc_action_bar_content_inset_with_nav = 2131165845;
    public static final int abc_action_bar_default_height_material = 2131165846;
    public static final int abc_action_bar_default_padding_end_material = 2131165847;
    public static final int abc_action_bar_default_padding_start_material = 2131165848;
    public static final int abc_action_bar_elevation_material = 2131165849;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165851;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165852;
    /**
     * Blank final: the static block gives it 2131165853 and the next field 2131165854. The pair
     * fills the gap between 2131165852 above and 2131165855 below. Because it is not a constant
     * variable, other classes read this value at run time instead of embedding the number in their
     * own code.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;
    public static final int abc_action_button_min_height_material = 2131165857;
    public static final int abc_action_button_min_width_material = 2131165858;
    public static final int abc_action_button_min_width_overflow_material = 2131165859;
    public static final int abc_alert_dialog_button_bar_height = 2131165860;
    public static final int abc_alert_dialog_button_dimen = 2131165861;
    public static final int abc_button_inset_horizontal_material = 2131165862;
    public static final int abc_button_inset_vertical_material = 2131165863;
    public static final int abc_button_padding_horizontal_material = 2131165864;
    public static final int abc_button_padding_vertical_material = 2131165865;
    /**
     * This field and the next get 2131165866 and 2131165867 in the static block. That closes the
     * run between the inline 2131165865 above and 2131165868 below.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 2131165868;
    public static final int abc_control_inset_material = 2131165869;
    public static final int abc_control_padding_material = 2131165870;
    public static final int abc_dialog_corner_radius_material = 2131165871;
    public static final int abc_dialog_fixed_height_major = 2131165872;
    public static final int abc_dialog_fixed_height_minor = 2131165873;
    public static final int abc_dialog_fixed_width_major = 2131165874;
    public static final int abc_dialog_fixed_width_minor = 2131165875;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
    public static final int abc_dialog_list_padding_top_no_title = 2131165877;
    public static final int abc_dialog_min_width_major = 2131165878;
    public static final int abc_dialog_min_width_minor = 2131165879;
    public static final int abc_dialog_padding_material = 2131165880;
    public static final int abc_dialog_padding_top_material = 2131165881;
    public static final int abc_dialog_title_divider_material = 2131165882;
    public static final int abc_disabled_alpha_material_dark = 2131165883;
    public static final int abc_disabled_alpha_material_light = 2131165884;
    /**
     * These two blank finals take 2131165885 and 2131165886 from the static block. The inline
     * 2131165887 follows them directly.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 2131165887;
    public static final int abc_edit_text_inset_bottom_material = 2131165888;
    public static final int abc_edit_text_inset_horizontal_material = 2131165889;
    public static final int abc_edit_text_inset_top_material = 2131165890;
    public static final int abc_floating_window_z = 2131165891;
    public static final int abc_list_item_height_large_material = 2131165892;
    public static final int abc_list_item_height_material = 2131165893;
    public static final int abc_list_item_height_small_material = 2131165894;
    public static final int abc_list_item_padding_horizontal_material = 2131165895;
    public static final int abc_panel_menu_list_width = 2131165896;
    public static final int abc_progress_bar_height_material = 2131165897;
    /**
     * The static block assigns 2131165898 and 2131165899 here. Both fit just before the inline
     * 2131165900 on the seekbar entry below.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 2131165900;
    public static final int abc_seekbar_track_progress_height_material = 2131165901;
    public static final int abc_select_dialog_padding_start_material = 2131165902;
    public static final int abc_switch_padding = 2131165903;
    public static final int abc_text_size_body_1_material = 2131165904;
    public static final int abc_text_size_body_2_material = 2131165905;
    public static final int abc_text_size_button_material = 2131165906;
    public static final int abc_text_size_caption_material = 2131165907;
    public static final int abc_text_size_display_1_material = 2131165908;
    public static final int abc_text_size_display_2_material = 2131165909;
    public static final int abc_text_size_display_3_material = 2131165910;
    public static final int abc_text_size_display_4_material = 2131165911;
    public static final int abc_text_size_headline_material = 2131165912;
    public static final int abc_text_size_large_material = 2131165913;
    public static final int abc_text_size_medium_material = 2131165914;
    public static final int abc_text_size_menu_header_material = 2131165915;
    public static final int abc_text_size_menu_material = 2131165916;
    public static final int abc_text_size_small_material = 2131165917;
    public static final int abc_text_size_subhead_material = 2131165918;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165919;
    public static final int abc_text_size_title_material = 2131165920;
    public static final int abc_text_size_title_material_toolbar = 2131165921;
    /**
     * The sequence jumps here from 2131165921 on the field above to 2131165931, so no field of
     * this class holds the nine values in between.
     */
    public static final int compat_button_inset_horizontal_material = 2131165931;
    public static final int compat_button_inset_vertical_material = 2131165932;
    public static final int compat_button_padding_horizontal_material = 2131165933;
    public static final int compat_button_padding_vertical_material = 2131165934;
    public static final int compat_control_corner_material = 2131165935;
    public static final int compat_notification_large_icon_max_height = 2131165936;
    public static final int compat_notification_large_icon_max_width = 2131165937;
    /**
     * Another jump, from 2131165937 to 2131166012. Within each named group the values stay
     * consecutive, but between groups they need not be.
     */
    public static final int disabled_alpha_material_dark = 2131166012;
    public static final int disabled_alpha_material_light = 2131166013;
    public static final int highlight_alpha_material_colored = 2131166069;
    public static final int highlight_alpha_material_dark = 2131166070;
    public static final int highlight_alpha_material_light = 2131166071;
    public static final int hint_alpha_material_dark = 2131166072;
    public static final int hint_alpha_material_light = 2131166073;
    public static final int hint_pressed_alpha_material_dark = 2131166074;
    public static final int hint_pressed_alpha_material_light = 2131166075;
    /**
     * The value jumps from 2131166075 to 2131166229, and the notification entries then run
     * unbroken to 2131166243.
     */
    public static final int notification_action_icon_size = 2131166229;
    public static final int notification_action_text_size = 2131166230;
    public static final int notification_big_circle_margin = 2131166231;
    public static final int notification_content_margin_start = 2131166232;
    public static final int notification_large_icon_height = 2131166233;
    public static final int notification_large_icon_width = 2131166234;
    public static final int notification_main_column_padding_top = 2131166235;
    public static final int notification_media_narrow_margin = 2131166236;
    public static final int notification_right_icon_size = 2131166237;
    public static final int notification_right_side_padding_top = 2131166238;
    public static final int notification_small_icon_background_padding = 2131166239;
    public static final int notification_small_icon_size_as_large = 2131166240;
    public static final int notification_subtext_size = 2131166241;
    public static final int notification_top_pad = 2131166242;
    public static final int notification_top_pad_large_text = 2131166243;
    /**
     * The tooltip group spans 2131166253 to 2131166260. Four of its eight fields are blank finals
     * that take 2131166256, 2131166257, 2131166259 and 2131166260 from the static block.
     */
    public static final int tooltip_corner_radius = 2131166253;
    public static final int tooltip_horizontal_padding = 2131166254;
    public static final int tooltip_margin = 2131166255;
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 2131166258;
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    /**
     * Runs once, when the class is first initialized, so any read of a blank final sees its
     * assigned value. Java requires each blank final to be assigned exactly once here, or the
     * class does not compile. None of these assignments reads another field, so their order has no
     * effect.
     */
    static
    {
        abc_action_bar_stacked_max_height = 2131165853;
        abc_action_bar_stacked_tab_max_width = 2131165854;
        abc_cascading_menus_min_smallest_width = 2131165866;
        abc_config_prefDialogWidth = 2131165867;
        abc_dropdownitem_icon_width = 2131165885;
        abc_dropdownitem_text_padding_left = 2131165886;
        abc_search_view_preferred_height = 2131165898;
        abc_search_view_preferred_width = 2131165899;
        tooltip_precise_anchor_extra_offset = 2131166256;
        tooltip_precise_anchor_threshold = 2131166257;
        // These two assignments hold the highest identifiers in the class, 2131166259 and
        // 2131166260. They follow the inline 2131166258 on tooltip_vertical_padding.
        tooltip_y_offset_non_touch = 2131166259;
        tooltip_y_offset_touch = 2131166260;
    }
}
