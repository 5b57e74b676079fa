/*
 * Maps drawable resource names to the int IDs that Android resource APIs take, one public static
 * final field per drawable, so code can name an image or shape by a checked constant instead of a
 * string. The class holds no state and has no behaviour: a caller reads a field and passes its
 * value to any method that expects a drawable resource ID. Field values rise strictly in the same
 * order as the alphabetical field names, so no two fields share an ID.
 */
package com.huantansheng.easyphotos;

/**
 * Being final with only a private constructor, the class works purely as a namespace of constants:
 * it can be neither subclassed nor instantiated.
 */
public final class R$drawable {
  /**
   * All values here share the upper bits 0x7f08. In the standard package/type/entry layout of
   * Android resource IDs, the low 16 bits pick the entry, which is 0x0007 here. Each field is a
   * compile-time constant, so javac copies the number into every class that reads it, and a
   * changed value reaches only callers that are recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  public static final int abc_btn_check_material = 0x7f08000a;
  
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  
  public static final int abc_btn_colored_material = 0x7f08000e;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  
  public static final int abc_btn_radio_material = 0x7f080010;
  
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  
  public static final int abc_cab_background_top_material = 0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  
  public static final int abc_control_background_material = 0x7f080019;
  
  public static final int abc_dialog_material_background = 0x7f08001a;
  
  public static final int abc_edit_text_material = 0x7f08001b;
  
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  
  public static final int abc_ic_clear_material = 0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  
  public static final int abc_ic_search_api_material = 0x7f080027;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  
  public static final int abc_item_background_holo_dark = 0x7f080029;
  
  public static final int abc_item_background_holo_light = 0x7f08002a;
  
  public static final int abc_list_divider_material = 0x7f08002b;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  
  public static final int abc_list_focused_holo = 0x7f08002d;
  
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  
  public static final int abc_list_selector_holo_light = 0x7f080036;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  
  public static final int abc_ratingbar_material = 0x7f08003a;
  
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  
  public static final int abc_seekbar_track_material = 0x7f080043;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  
  /**
   * The value jumps from 0x7f080045 to 0x7f080048 at this field, so IDs are not contiguous. Never
   * derive one drawable's ID by adding an offset to another's, and never infer how many drawables
   * exist from the span of values.
   */
  public static final int abc_switch_thumb_material = 0x7f080048;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  
  public static final int abc_tab_indicator_material = 0x7f08004a;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  
  public static final int abc_text_cursor_material = 0x7f08004c;
  
  /**
   * Another gap follows, from 0x7f08004c straight to 0x7f080050, which again shows that
   * neighbouring fields need not differ by one.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  
  public static final int abc_textfield_search_material = 0x7f080054;
  
  public static final int abc_vector_test = 0x7f080055;
  
  /**
   * This pair sits on consecutive IDs, 0x7f080056 and 0x7f080057, only because their names sort
   * next to each other; that adjacency is not a rule to rely on.
   */
  public static final int avd_hide_password = 0x7f080056;
  
  public static final int avd_show_password = 0x7f080057;
  
  /**
   * The fields ending in _easy_photos are spread through the class by alphabetical order rather
   * than kept together. They start here at 0x7f080059, after a one-value gap from 0x7f080057.
   */
  public static final int bg_dialog_album_items_background_easy_photos = 0x7f080059;
  
  public static final int bg_dialog_loading_easy_photos = 0x7f08005a;
  
  public static final int bg_menu_done_easy_photos = 0x7f08005b;
  
  public static final int bg_second_level_menu_easy_photos = 0x7f08005c;
  
  public static final int bg_seek_bar_alpha_easy_photos = 0x7f08005d;
  
  public static final int bg_select_false_easy_photos = 0x7f08005e;
  
  public static final int bg_select_false_unable_easy_photos = 0x7f08005f;
  
  public static final int bg_select_true_easy_photos = 0x7f080060;
  
  public static final int bg_selected_frame_easy_photos = 0x7f080061;
  
  /**
   * The puzzle variant follows the plain selected-frame drawable at the next ID, 0x7f080062 after
   * 0x7f080061, because its name sorts directly after it.
   */
  public static final int bg_selected_frame_puzzle_easy_photos = 0x7f080062;
  
  public static final int bg_text_sticker_editor_easy_photos = 0x7f080063;
  
  public static final int btn_checkbox_checked_mtrl = 0x7f080065;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080066;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080067;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080068;
  
  public static final int btn_radio_off_mtrl = 0x7f080069;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08006a;
  
  public static final int btn_radio_on_mtrl = 0x7f08006b;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006c;
  
  /**
   * The design_ fields run without gaps from 0x7f08006d to 0x7f080071, five consecutive values for
   * five consecutive names.
   */
  public static final int design_fab_background = 0x7f08006d;
  
  public static final int design_ic_visibility = 0x7f08006e;
  
  public static final int design_ic_visibility_off = 0x7f08006f;
  
  public static final int design_password_eye = 0x7f080070;
  
  public static final int design_snackbar_background = 0x7f080071;
  
  /**
   * The ID leaps from 0x7f080071 to 0x7f0800d3 at this field, a difference of 0x62, so the values
   * in this class fill only part of their range.
   */
  public static final int ic_album_item_choose_easy_photos = 0x7f0800d3;
  
  public static final int ic_album_items_name_easy_photos = 0x7f0800d4;
  
  public static final int ic_arrow_back_easy_photos = 0x7f0800d5;
  
  public static final int ic_arrow_down_easy_photos = 0x7f0800d6;
  
  public static final int ic_arrow_up_easy_photos = 0x7f0800d7;
  
  /**
   * Ten icons named after colours (black, blue, cyan, gray, green, orange, purple, red, white,
   * yelow) are mixed in among other icons by name order. Code that needs the colour set has to
   * list the fields one by one, because no numeric pattern groups them.
   */
  public static final int ic_black_easy_photos = 0x7f0800e0;
  
  public static final int ic_blue_easy_photos = 0x7f0800e1;
  
  public static final int ic_camera_easy_photos = 0x7f0800e4;
  
  public static final int ic_clear_easy_photos = 0x7f0800e5;
  
  public static final int ic_cyan_easy_photos = 0x7f0800e7;
  
  /**
   * The name has a doubled y. A lookup by name string, such as Resources.getIdentifier, must use
   * this exact spelling, because that is the only name declared.
   */
  public static final int ic_delete_easyy_photos = 0x7f0800e8;
  
  public static final int ic_edit_easy_photos = 0x7f0800e9;
  
  public static final int ic_gray_easy_photos = 0x7f0800ea;
  
  public static final int ic_green_easy_photos = 0x7f0800eb;
  
  /**
   * Names with the mtrl_ prefix that start with ic_ sort here under ic_, while the other mtrl_
   * fields appear further down, so one prefix does not mark one block of IDs.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0800ef;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f0800f0;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f0800f1;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f0800f2;
  
  public static final int ic_notifications_easy_photos = 0x7f0800f3;
  
  public static final int ic_orange_easy_photos = 0x7f0800f4;
  
  public static final int ic_play_easy_photos = 0x7f0800f5;
  
  public static final int ic_purple_easy_photos = 0x7f0800f6;
  
  public static final int ic_puzzle_corner_easy_photos = 0x7f0800f7;
  
  public static final int ic_puzzle_flip_easy_photos = 0x7f0800f8;
  
  public static final int ic_puzzle_mirror_easy_photos = 0x7f0800f9;
  
  public static final int ic_puzzle_padding_easy_photos = 0x7f0800fa;
  
  public static final int ic_puzzle_replace_easy_photos = 0x7f0800fb;
  
  public static final int ic_puzzle_rotate_easy_photos = 0x7f0800fc;
  
  public static final int ic_red_easy_photos = 0x7f0800fd;
  
  public static final int ic_selector_easy_photos = 0x7f0800fe;
  
  public static final int ic_selector_true_easy_photos = 0x7f0800ff;
  
  public static final int ic_settings_easy_photos = 0x7f080100;
  
  public static final int ic_white_easy_photos = 0x7f080101;
  
  /**
   * The name is spelled yelow. Any string-based reference has to match that spelling, since no
   * field with a different spelling exists.
   */
  public static final int ic_yelow_easy_photos = 0x7f080102;
  
  /**
   * The IDs jump again, from 0x7f080102 to 0x7f0801da, before the remaining mtrl_ fields. These
   * run 0x7f0801da to 0x7f0801df, then skip to 0x7f0801e1.
   */
  public static final int mtrl_dialog_background = 0x7f0801da;
  
  public static final int mtrl_dropdown_arrow = 0x7f0801db;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f0801dc;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f0801dd;
  
  public static final int mtrl_ic_cancel = 0x7f0801de;
  
  public static final int mtrl_ic_error = 0x7f0801df;
  
  public static final int mtrl_popupmenu_background = 0x7f0801e1;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f0801e2;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0801e3;
  
  public static final int navigation_empty_icon = 0x7f0801e4;
  
  /**
   * The notification fields run without gaps from 0x7f0801e5 to 0x7f0801f0, twelve values in name
   * order.
   */
  public static final int notification_action_background = 0x7f0801e5;
  
  public static final int notification_bg = 0x7f0801e6;
  
  public static final int notification_bg_low = 0x7f0801e7;
  
  public static final int notification_bg_low_normal = 0x7f0801e8;
  
  public static final int notification_bg_low_pressed = 0x7f0801e9;
  
  public static final int notification_bg_normal = 0x7f0801ea;
  
  public static final int notification_bg_normal_pressed = 0x7f0801eb;
  
  public static final int notification_icon_background = 0x7f0801ec;
  
  public static final int notification_template_icon_bg = 0x7f0801ed;
  
  public static final int notification_template_icon_low_bg = 0x7f0801ee;
  
  public static final int notification_tile_bg = 0x7f0801ef;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0801f0;
  
  /**
   * This sits at 0x7f0801f3, two values past the previous field, so a gap separates it from the
   * notification block.
   */
  public static final int progress_bar_easy_photos = 0x7f0801f3;
  
  /**
   * At 0x7f080215 this follows a gap of 0x22 after 0x7f0801f3. It is declared like every other
   * field and carries no special handling here.
   */
  public static final int test_custom_background = 0x7f080215;
  
  /**
   * This thumb drawable and the bg_seek_bar_alpha_easy_photos background are separate resources
   * with unrelated IDs, 0x7f080216 and 0x7f08005d. Code that pairs them has to reference both
   * fields.
   */
  public static final int thumb_seek_bar_alpha_easy_photos = 0x7f080216;
  
  /**
   * The two tooltip frames take the last two values in the class, 0x7f080217 and 0x7f080218, which
   * keeps the strictly rising order through to the final field.
   */
  public static final int tooltip_frame_dark = 0x7f080217;
  
  public static final int tooltip_frame_light = 0x7f080218;
  
  /**
   * This private constructor stops `new R$drawable()` from outside the class. Since every member
   * is static, there is never a reason to create an instance.
   */
  private R$drawable() {}
}
