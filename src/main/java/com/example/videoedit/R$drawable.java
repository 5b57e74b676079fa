/*
 * Defines integer IDs for drawable resources as compile-time constants, in the form Android
 * resource APIs take. Every value is a positive int whose top byte is 0x7F and second byte is
 * 0x08, subtracting 0x7F080000 (2131230720) leaves a small entry index. Some values are written in
 * decimal and some in hex, and both notations compile to the same int. Fields are sorted by name
 * and their values rise strictly in that order, so no two names share an ID. The class holds no
 * mutable state, and callers only read its fields.
 */
package com.example.videoedit;

/**
 * A top-level class whose name contains a dollar sign, so Java source names it R$drawable directly
 * rather than reaching it through an enclosing R. It is final, and its only constructor is
 * private, so it serves purely as a namespace for the constants below.
 */
public final class R$drawable {
  /**
   * First of 79 consecutive abc_ IDs, 2131230727 through 2131230805, which is 0x7F080007 through
   * 0x7F080055, entry indices 7 to 85. Each field is static final with a literal initializer, so
   * javac copies the number into every class that reads it. Editing a value here therefore has no
   * effect on callers until they are recompiled as well.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_voice_search_api_material = 2131230760;

  public static final int abc_item_background_holo_dark = 2131230761;

  public static final int abc_item_background_holo_light = 2131230762;

  public static final int abc_list_divider_material = 2131230763;

  public static final int abc_list_divider_mtrl_alpha = 2131230764;

  public static final int abc_list_focused_holo = 2131230765;

  public static final int abc_list_longpressed_holo = 2131230766;

  public static final int abc_list_pressed_holo_dark = 2131230767;

  public static final int abc_list_pressed_holo_light = 2131230768;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

  public static final int abc_list_selector_background_transition_holo_light = 2131230770;

  public static final int abc_list_selector_disabled_holo_dark = 2131230771;

  public static final int abc_list_selector_disabled_holo_light = 2131230772;

  public static final int abc_list_selector_holo_dark = 2131230773;

  public static final int abc_list_selector_holo_light = 2131230774;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

  public static final int abc_popup_background_mtrl_mult = 2131230776;

  public static final int abc_ratingbar_indicator_material = 2131230777;

  public static final int abc_ratingbar_material = 2131230778;

  public static final int abc_ratingbar_small_material = 2131230779;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

  /**
   * The numeric suffixes in names such as _000 and _005 are only part of the identifier. They bear
   * no relation to the values, here 2131230781 and 2131230782, which simply follow alphabetical
   * position.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

  public static final int abc_seekbar_thumb_material = 2131230785;

  public static final int abc_seekbar_tick_mark_material = 2131230786;

  public static final int abc_seekbar_track_material = 2131230787;

  public static final int abc_spinner_mtrl_am_alpha = 2131230788;

  public static final int abc_spinner_textfield_background_material = 2131230789;

  public static final int abc_star_black_48dp = 2131230790;

  public static final int abc_star_half_black_48dp = 2131230791;

  public static final int abc_switch_thumb_material = 2131230792;

  public static final int abc_switch_track_mtrl_alpha = 2131230793;

  public static final int abc_tab_indicator_material = 2131230794;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

  public static final int abc_text_cursor_material = 2131230796;

  public static final int abc_text_select_handle_left_mtrl = 2131230797;

  public static final int abc_text_select_handle_middle_mtrl = 2131230798;

  public static final int abc_text_select_handle_right_mtrl = 2131230799;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

  public static final int abc_textfield_default_mtrl_alpha = 2131230801;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

  public static final int abc_textfield_search_material = 2131230804;

  public static final int abc_vector_test = 2131230805;

  /**
   * The two avd_ IDs, 2131230806 and 2131230807, continue the run directly after abc_vector_test
   * at 2131230805, with no skipped value between them.
   */
  public static final int avd_hide_password = 2131230806;

  public static final int avd_show_password = 2131230807;

  /**
   * Values are not contiguous across the whole table. The next field jumps from 2131230808 to
   * 2131230821, a step of 13. Code must never derive one ID by adding an offset to another; every
   * ID has to be taken from its own field by name.
   */
  public static final int basecore_dialog_bg = 2131230808;

  /**
   * Eight btn_ IDs follow in steps of one, 2131230821 through 2131230828. Plain state names and
   * their _animation counterparts interleave because the order is purely alphabetical by full
   * field name.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230821;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230822;

  public static final int btn_checkbox_unchecked_mtrl = 2131230823;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230824;

  public static final int btn_radio_off_mtrl = 2131230825;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230826;

  public static final int btn_radio_on_mtrl = 2131230827;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230828;

  /**
   * Five design_ IDs, 2131230829 through 2131230833, run on directly from the btn_ block, so
   * values 821 to 836 past the base form one unbroken stretch together with the dialog_base_
   * entries.
   */
  public static final int design_fab_background = 2131230829;

  public static final int design_ic_visibility = 2131230830;

  public static final int design_ic_visibility_off = 2131230831;

  public static final int design_password_eye = 2131230832;

  public static final int design_snackbar_background = 2131230833;

  /**
   * Three dialog_base_ IDs, 2131230834 to 2131230836. The next value, ic_base_aac at 2131230936,
   * is exactly 100 higher, another reason no code should compute an ID from its neighbour.
   */
  public static final int dialog_base_bg = 2131230834;

  public static final int dialog_base_permissions_btn_1 = 2131230835;

  public static final int dialog_base_permissions_btn_2 = 2131230836;

  /**
   * Eight ic_base_ IDs, 2131230936 through 2131230943, are 0x7F0800D8 through 0x7F0800DF. The
   * suffixes are listed as written and sorted alphabetically, which is why error sits between aac
   * and m4a.
   */
  public static final int ic_base_aac = 2131230936;

  public static final int ic_base_error = 2131230937;

  public static final int ic_base_ftarn = 2131230938;

  public static final int ic_base_m4a = 2131230939;

  public static final int ic_base_mp3 = 2131230940;

  public static final int ic_base_ogg = 2131230941;

  public static final int ic_base_uin = 2131230942;

  public static final int ic_base_wav = 2131230943;

  /**
   * Adjacent names need not have adjacent values: ic_clock_black_24dp is 2131230950 and
   * ic_keyboard_black_24dp is 2131230956, six apart, even though no field between them appears in
   * this class.
   */
  public static final int ic_clock_black_24dp = 2131230950;

  public static final int ic_keyboard_black_24dp = 2131230956;

  /**
   * Four ic_mtrl_ IDs sit in steps of one, 2131230959 through 2131230962. The checked-circle entry
   * sorts before the chip entries because c precedes h at the fifth character after the prefix.
   */
  public static final int ic_mtrl_checked_circle = 2131230959;

  public static final int ic_mtrl_chip_checked_black = 2131230960;

  public static final int ic_mtrl_chip_checked_circle = 2131230961;

  public static final int ic_mtrl_chip_close_circle = 2131230962;

  /**
   * Start of the largest block, 205 ksad_ fields from 2131230979 to 2131231183, or 0x7F080103 to
   * 0x7F0801CF. The span 2131231183 minus 2131230979 is 204, plus one gives 205, matching the
   * field count, so this block is fully contiguous.
   */
  public static final int ksad_ad_dislike_bottom = 2131230979;

  public static final int ksad_ad_dislike_gray = 2131230980;

  public static final int ksad_ad_dislike_white = 2131230981;

  public static final int ksad_ad_hand = 2131230982;

  public static final int ksad_ad_live_end = 2131230983;

  public static final int ksad_api_default_app_icon = 2131230984;

  public static final int ksad_arrow_left = 2131230985;

  public static final int ksad_author_icon_bg = 2131230986;

  public static final int ksad_click_wave_bg = 2131230987;

  public static final int ksad_compliance_view_bg = 2131230988;

  public static final int ksad_compliance_white_bg = 2131230989;

  public static final int ksad_coupon_dialog_action_btn_bg = 2131230990;

  public static final int ksad_coupon_dialog_bg = 2131230991;

  public static final int ksad_default_app_icon = 2131230992;

  public static final int ksad_download_progress_mask_bg = 2131230993;

  public static final int ksad_draw_bottom_bg = 2131230994;

  public static final int ksad_draw_card_close = 2131230995;

  public static final int ksad_draw_card_white_bg = 2131230996;

  public static final int ksad_draw_concert_light_bg = 2131230997;

  public static final int ksad_draw_convert_light_press = 2131230998;

  public static final int ksad_draw_convert_light_unpress = 2131230999;

  public static final int ksad_draw_convert_normal_bg = 2131231000;

  public static final int ksad_draw_download_progress = 2131231001;

  public static final int ksad_feed_app_download_before_bg = 2131231002;

  public static final int ksad_feed_download_progress = 2131231003;

  public static final int ksad_feed_immerse_image_bg = 2131231004;

  public static final int ksad_feed_immerse_video_bg = 2131231005;

  public static final int ksad_feed_shake_bg = 2131231006;

  public static final int ksad_feed_webview_bg = 2131231007;

  public static final int ksad_ic_arrow_right = 2131231008;

  public static final int ksad_ic_arrow_right_main_color = 2131231009;

  public static final int ksad_ic_clock = 2131231010;

  public static final int ksad_ic_clock_grey = 2131231011;

  public static final int ksad_ic_default_user_avatar = 2131231012;

  public static final int ksad_ic_fire = 2131231013;

  public static final int ksad_ic_reflux_recommend = 2131231014;

  public static final int ksad_ic_rotate_line = 2131231015;

  public static final int ksad_ic_rotate_phone = 2131231016;

  public static final int ksad_ic_shake_hand = 2131231017;

  public static final int ksad_ic_shake_phone = 2131231018;

  public static final int ksad_icon_auto_close = 2131231019;

  public static final int ksad_image_player_sweep1 = 2131231020;

  public static final int ksad_image_player_sweep2 = 2131231021;

  public static final int ksad_install_dialog_bg = 2131231022;

  public static final int ksad_install_tips_bg = 2131231023;

  public static final int ksad_install_tips_bottom_bg = 2131231024;

  public static final int ksad_install_tips_btn_install_bg = 2131231025;

  public static final int ksad_install_tips_btn_install_bottom_bg = 2131231026;

  public static final int ksad_install_tips_ic_close = 2131231027;

  public static final int ksad_interstitail_guide_bg = 2131231028;

  public static final int ksad_interstitail_guide_landing_page_bg = 2131231029;

  public static final int ksad_interstitial_actionbar_app_progress = 2131231030;

  public static final int ksad_interstitial_btn_bg = 2131231031;

  public static final int ksad_interstitial_btn_voice = 2131231032;

  public static final int ksad_interstitial_btn_watch_continue_bg = 2131231033;

  public static final int ksad_interstitial_close = 2131231034;

  public static final int ksad_interstitial_guide_button_img = 2131231035;

  public static final int ksad_interstitial_guide_button_img_vertical = 2131231036;

  public static final int ksad_interstitial_guide_h_bg = 2131231037;

  public static final int ksad_interstitial_guide_v_bg = 2131231038;

  public static final int ksad_interstitial_intercept_dialog_bg = 2131231039;

  public static final int ksad_interstitial_left_arrow = 2131231040;

  public static final int ksad_interstitial_left_slide_bg = 2131231041;

  public static final int ksad_interstitial_mute = 2131231042;

  public static final int ksad_interstitial_playable_timer_bg = 2131231043;

  public static final int ksad_interstitial_right_arrow = 2131231044;

  public static final int ksad_interstitial_right_slide_bg = 2131231045;

  public static final int ksad_interstitial_toast_bg = 2131231046;

  public static final int ksad_interstitial_toast_logo = 2131231047;

  public static final int ksad_interstitial_unmute = 2131231048;

  public static final int ksad_interstitial_video_play = 2131231049;

  public static final int ksad_jinniu_light_sweep = 2131231050;

  /**
   * The doubled prefix ksad_ksad_ is part of these names as they stand. By plain character order
   * the three such fields sort after ksad_jinniu_light_sweep, since j precedes k, and before the
   * ksad_live_ fields, since k precedes l.
   */
  public static final int ksad_ksad_reward_btn_blue_bg = 2131231051;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 2131231052;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 2131231053;

  public static final int ksad_live_icon_corner_badge_bg = 2131231054;

  public static final int ksad_live_top_back = 2131231055;

  public static final int ksad_logo_bg_big_radius = 2131231056;

  public static final int ksad_logo_gray = 2131231057;

  public static final int ksad_logo_white = 2131231058;

  public static final int ksad_main_color_card_bg = 2131231059;

  public static final int ksad_message_toast_2_bg = 2131231060;

  public static final int ksad_message_toast_bg = 2131231061;

  public static final int ksad_native_video_duration_bg = 2131231062;

  public static final int ksad_navi_back_selector = 2131231063;

  public static final int ksad_navi_close_selector = 2131231064;

  public static final int ksad_navigation_back = 2131231065;

  public static final int ksad_navigation_back_pressed = 2131231066;

  public static final int ksad_navigation_close = 2131231067;

  public static final int ksad_navigation_close_pressed = 2131231068;

  public static final int ksad_notification_control_btn_bg_checked = 2131231069;

  public static final int ksad_notification_control_btn_bg_unchecked = 2131231070;

  public static final int ksad_notification_default_icon = 2131231071;

  public static final int ksad_notification_install_bg = 2131231072;

  public static final int ksad_notification_progress = 2131231073;

  public static final int ksad_notification_small_icon = 2131231074;

  public static final int ksad_page_close = 2131231075;

  public static final int ksad_photo_video_play_icon_2 = 2131231076;

  public static final int ksad_play_again_dialog_img = 2131231077;

  public static final int ksad_play_again_dialog_img_bg = 2131231078;

  public static final int ksad_playable_pre_tips_bg = 2131231079;

  public static final int ksad_reward_apk_stars_divider = 2131231080;

  public static final int ksad_reward_apk_tags_divider = 2131231081;

  public static final int ksad_reward_call_bg = 2131231082;

  public static final int ksad_reward_card_bg = 2131231083;

  public static final int ksad_reward_card_close = 2131231084;

  public static final int ksad_reward_card_tag_bg = 2131231085;

  public static final int ksad_reward_card_tag_white_bg = 2131231086;

  public static final int ksad_reward_deep_task_icon_bg = 2131231087;

  public static final int ksad_reward_deep_task_view_bg = 2131231088;

  public static final int ksad_reward_follow_add = 2131231089;

  public static final int ksad_reward_follow_arrow_down = 2131231090;

  public static final int ksad_reward_gift = 2131231091;

  public static final int ksad_reward_install_btn_bg = 2131231092;

  public static final int ksad_reward_jinniu_close = 2131231093;

  public static final int ksad_reward_live_action_bottom_bg = 2131231094;

  public static final int ksad_reward_live_app_download_bg = 2131231095;

  public static final int ksad_reward_live_download_progress = 2131231096;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 2131231097;

  public static final int ksad_reward_live_end_bottom_bg = 2131231098;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 2131231099;

  public static final int ksad_reward_open_land_page_time_bg = 2131231100;

  public static final int ksad_reward_order_card_coupon_divider = 2131231101;

  public static final int ksad_reward_origrin_live_actionbar_bg = 2131231102;

  public static final int ksad_reward_origrin_live_button_bg = 2131231103;

  public static final int ksad_reward_preload = 2131231104;

  public static final int ksad_reward_preview_skip_div = 2131231105;

  public static final int ksad_reward_preview_skip_image = 2131231106;

  public static final int ksad_reward_red_right_arrow = 2131231107;

  public static final int ksad_reward_reflux_recommand = 2131231108;

  public static final int ksad_reward_reflux_title_close = 2131231109;

  public static final int ksad_reward_step_big_icon_forground = 2131231110;

  public static final int ksad_reward_step_icon_bg_unchecked = 2131231111;

  public static final int ksad_reward_step_icon_checked = 2131231112;

  public static final int ksad_reward_task_dialog_bg = 2131231113;

  public static final int ksad_sdk_logo = 2131231114;

  public static final int ksad_seekbar_btn_slider = 2131231115;

  public static final int ksad_seekbar_btn_slider_gray = 2131231116;

  public static final int ksad_shake_center_bg = 2131231117;

  public static final int ksad_shake_layout_bg = 2131231118;

  public static final int ksad_shake_tips_bg = 2131231119;

  public static final int ksad_shake_tips_icon_bg = 2131231120;

  public static final int ksad_skip_view_bg = 2131231121;

  public static final int ksad_splash_actionbar_bg = 2131231122;

  public static final int ksad_splash_bg_slide = 2131231123;

  public static final int ksad_splash_endcard_btn_bg = 2131231124;

  public static final int ksad_splash_endcard_close = 2131231125;

  public static final int ksad_splash_endcard_close_bg = 2131231126;

  public static final int ksad_splash_endcard_giftbox = 2131231127;

  public static final int ksad_splash_endcard_title = 2131231128;

  public static final int ksad_splash_float_white_bg = 2131231129;

  public static final int ksad_splash_hand = 2131231130;

  public static final int ksad_splash_hand_lb = 2131231131;

  public static final int ksad_splash_hand_lt = 2131231132;

  public static final int ksad_splash_hand_rb = 2131231133;

  public static final int ksad_splash_hand_rt = 2131231134;

  public static final int ksad_splash_logo = 2131231135;

  public static final int ksad_splash_logo_bg = 2131231136;

  public static final int ksad_splash_mute = 2131231137;

  public static final int ksad_splash_mute_pressed = 2131231138;

  public static final int ksad_splash_side_bg = 2131231139;

  public static final int ksad_splash_sound_selector = 2131231140;

  public static final int ksad_splash_unmute = 2131231141;

  public static final int ksad_splash_unmute_pressed = 2131231142;

  public static final int ksad_splash_vplus_close = 2131231143;

  public static final int ksad_split_mini_video_close_btn = 2131231144;

  public static final int ksad_star_checked = 2131231145;

  public static final int ksad_star_half = 2131231146;

  public static final int ksad_star_unchecked = 2131231147;

  public static final int ksad_tips_card_bg = 2131231148;

  public static final int ksad_toast_corner_bg = 2131231149;

  public static final int ksad_toast_text = 2131231150;

  public static final int ksad_video_actionbar_app_progress = 2131231151;

  public static final int ksad_video_actionbar_cover_bg = 2131231152;

  public static final int ksad_video_actionbar_cover_normal = 2131231153;

  public static final int ksad_video_actionbar_cover_pressed = 2131231154;

  public static final int ksad_video_actionbar_h5_bg = 2131231155;

  public static final int ksad_video_app_12_bg = 2131231156;

  public static final int ksad_video_app_16_bg = 2131231157;

  public static final int ksad_video_app_20_bg = 2131231158;

  public static final int ksad_video_btn_bg = 2131231159;

  public static final int ksad_video_closedialog_bg = 2131231160;

  public static final int ksad_video_install_bg = 2131231161;

  public static final int ksad_video_play_165 = 2131231162;

  public static final int ksad_video_play_176 = 2131231163;

  public static final int ksad_video_player_back_btn = 2131231164;

  public static final int ksad_video_player_exit_fullscreen_btn = 2131231165;

  public static final int ksad_video_player_fullscreen_btn = 2131231166;

  public static final int ksad_video_player_pause_btn = 2131231167;

  public static final int ksad_video_player_pause_center = 2131231168;

  public static final int ksad_video_player_play_btn = 2131231169;

  public static final int ksad_video_progress = 2131231170;

  public static final int ksad_video_progress_normal = 2131231171;

  public static final int ksad_video_reward_deep_task_icon = 2131231172;

  public static final int ksad_video_reward_icon = 2131231173;

  public static final int ksad_video_skip_icon = 2131231174;

  public static final int ksad_video_sound_close = 2131231175;

  public static final int ksad_video_sound_open = 2131231176;

  public static final int ksad_video_sound_selector = 2131231177;

  public static final int ksad_web_exit_intercept_dialog_bg = 2131231178;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 2131231179;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 2131231180;

  public static final int ksad_web_reward_task_img = 2131231181;

  public static final int ksad_web_reward_task_text_bg = 2131231182;

  public static final int ksad_web_tip_bar_close_button = 2131231183;

  /**
   * Ten material_ IDs, 2131231184 through 2131231193, begin exactly one past the last ksad_ value,
   * 2131231183. The ksad_ block and this one therefore meet with no break.
   */
  public static final int material_cursor_drawable = 2131231184;

  public static final int material_ic_calendar_black_24dp = 2131231185;

  public static final int material_ic_clear_black_24dp = 2131231186;

  public static final int material_ic_edit_black_24dp = 2131231187;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231188;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231189;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231190;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231191;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231192;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231193;

  /**
   * Ten mtrl_ IDs, 2131231194 through 2131231203, follow the material_ run with no gap. The two
   * dark and light popupmenu background entries differ only by their _dark suffix and by one in
   * value.
   */
  public static final int mtrl_dialog_background = 2131231194;

  public static final int mtrl_dropdown_arrow = 2131231195;

  public static final int mtrl_ic_arrow_drop_down = 2131231196;

  public static final int mtrl_ic_arrow_drop_up = 2131231197;

  public static final int mtrl_ic_cancel = 2131231198;

  public static final int mtrl_ic_error = 2131231199;

  public static final int mtrl_navigation_bar_item_background = 2131231200;

  public static final int mtrl_popupmenu_background = 2131231201;

  public static final int mtrl_popupmenu_background_dark = 2131231202;

  public static final int mtrl_tabs_default_indicator = 2131231203;

  /**
   * navigation_empty_icon holds 2131231204, a single ID that continues the unbroken sequence from
   * the mtrl_ block into the notification entries.
   */
  public static final int navigation_empty_icon = 2131231204;

  /**
   * Eleven notification_ IDs, 2131231205 to 2131231215, are followed by
   * notify_panel_notification_icon_bg at 2131231216. notification_ sorts before notify_ because c
   * precedes y at the fifth character.
   */
  public static final int notification_action_background = 2131231205;

  public static final int notification_bg = 2131231206;

  public static final int notification_bg_low = 2131231207;

  public static final int notification_bg_low_normal = 2131231208;

  public static final int notification_bg_low_pressed = 2131231209;

  public static final int notification_bg_normal = 2131231210;

  public static final int notification_bg_normal_pressed = 2131231211;

  public static final int notification_icon_background = 2131231212;

  public static final int notification_template_icon_bg = 2131231213;

  public static final int notification_template_icon_low_bg = 2131231214;

  public static final int notification_tile_bg = 2131231215;

  public static final int notify_panel_notification_icon_bg = 2131231216;

  /**
   * pb_pd_sp_blog is 2131231217. The next field, shape_base_dialog_bg, is 2131231223, six higher,
   * so the sequence breaks again here.
   */
  public static final int pb_pd_sp_blog = 2131231217;

  /**
   * Even within one prefix the values can skip. The shape_ fields are 2131231223, 2131231224 and
   * 2131231225, then shape_bg_white_8 is 2131231228, three past the previous one.
   */
  public static final int shape_base_dialog_bg = 2131231223;

  public static final int shape_base_round_search = 2131231224;

  public static final int shape_base_toast_bg_gray = 2131231225;

  public static final int shape_bg_white_8 = 2131231228;

  /**
   * The seven tab_edit IDs run 2131231243 through 2131231249, so tab_editN happens to equal
   * 2131231242 plus N; for example, tab_edit4 is 2131231246. This holds only for N from 1 to 7 as
   * written. Each value should still be read from its field rather than computed.
   */
  public static final int tab_edit1 = 2131231243;

  public static final int tab_edit2 = 2131231244;

  public static final int tab_edit3 = 2131231245;

  public static final int tab_edit4 = 2131231246;

  public static final int tab_edit5 = 2131231247;

  public static final int tab_edit6 = 2131231248;

  public static final int tab_edit7 = 2131231249;

  /**
   * test_custom_background is 2131231253. The two tooltip_frame_ fields that follow are 2131231255
   * and 2131231256, a step of two and then one.
   */
  public static final int test_custom_background = 2131231253;

  /**
   * tooltip_frame_dark precedes tooltip_frame_light because d precedes l. Their values differ by
   * one, matching that order.
   */
  public static final int tooltip_frame_dark = 2131231255;

  public static final int tooltip_frame_light = 2131231256;

  /**
   * Seven tt_appdownloader_ IDs, 2131231257 to 2131231263, come before eleven ttdownloader_ IDs,
   * 2131231264 to 2131231274. tt_ sorts first because the underscore (0x5F) is below the letter d
   * (0x64) in character order.
   */
  public static final int tt_appdownloader_action_bg = 2131231257;

  public static final int tt_appdownloader_action_new_bg = 2131231258;

  public static final int tt_appdownloader_ad_detail_download_progress = 2131231259;

  public static final int tt_appdownloader_detail_download_success_bg = 2131231260;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231261;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231262;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231263;

  /**
   * Eleven ttdownloader_ IDs continue straight on from 2131231264. The block ends at
   * ttdownloader_icon_yes, 2131231274, which is 0x7F08022A in the hex form the ve_ fields below
   * use.
   */
  public static final int ttdownloader_bg_appinfo_btn = 2131231264;

  public static final int ttdownloader_bg_appinfo_dialog = 2131231265;

  public static final int ttdownloader_bg_button_blue_corner = 2131231266;

  public static final int ttdownloader_bg_kllk_btn1 = 2131231267;

  public static final int ttdownloader_bg_kllk_btn2 = 2131231268;

  public static final int ttdownloader_bg_transparent = 2131231269;

  public static final int ttdownloader_bg_white_corner = 2131231270;

  public static final int ttdownloader_dash_line = 2131231271;

  public static final int ttdownloader_icon_back_arrow = 2131231272;

  public static final int ttdownloader_icon_download = 2131231273;

  public static final int ttdownloader_icon_yes = 2131231274;

  /**
   * The five ve_color IDs switch to hex notation, 0x7f08022c through 0x7f080230, which is
   * 2131231276 through 2131231280. The first is two above ttdownloader_icon_yes at 0x7F08022A. The
   * notation changes nothing: each literal is an ordinary int.
   */
  public static final int ve_color1 = 0x7f08022c;

  public static final int ve_color2 = 0x7f08022d;

  public static final int ve_color3 = 0x7f08022e;

  public static final int ve_color4 = 0x7f08022f;

  public static final int ve_color5 = 0x7f080230;

  /**
   * Thirteen ve_filter IDs, 0x7f080231 through 0x7f08023d (2131231281 to 2131231293), run in steps
   * of one. Plain ve_filter comes first because a name that is a prefix of another sorts before
   * it.
   */
  public static final int ve_filter = 0x7f080231;

  public static final int ve_filter_barrelblur = 0x7f080232;

  public static final int ve_filter_blackandwhite = 0x7f080233;

  public static final int ve_filter_cgacolorspace = 0x7f080234;

  public static final int ve_filter_contrast = 0x7f080235;

  public static final int ve_filter_crossprocess = 0x7f080236;

  public static final int ve_filter_gamma = 0x7f080237;

  public static final int ve_filter_grayscale = 0x7f080238;

  public static final int ve_filter_hue = 0x7f080239;

  public static final int ve_filter_invert = 0x7f08023a;

  public static final int ve_filter_overlay = 0x7f08023b;

  public static final int ve_filter_sepia = 0x7f08023c;

  public static final int ve_filter_temperature = 0x7f08023d;

  /**
   * The notation returns to decimal here. 2131231294 is 0x7F08023E, exactly one past
   * ve_filter_temperature at 0x7f08023d, so the change of notation does not break the numbering.
   */
  public static final int ve_selector_edit_text = 2131231294;

  public static final int ve_shape_20c_14 = 2131231295;

  public static final int ve_shape_seek_bar = 2131231296;

  /**
   * The notation is hex again: 0x7f080241 is 2131231297, one above ve_shape_seek_bar at
   * 2131231296. ve_video_overlay_trans follows at 0x7f080242, 2131231298.
   */
  public static final int ve_video_overlay_black = 0x7f080241;

  public static final int ve_video_overlay_trans = 0x7f080242;

  /**
   * The last and largest ID, 2131231299, is 0x7F080243. Every value in the class stays below
   * Integer.MAX_VALUE, 2147483647, because the top byte 0x7F leaves the sign bit clear. No field
   * is negative and none is zero.
   */
  public static final int vtb_permission_description_popup_bg = 2131231299;

  /**
   * The only constructor is private, takes no arguments and does nothing. Code outside the class
   * cannot create an instance or extend the class, and the class never calls the constructor
   * itself, so the fields are only ever reached statically.
   */
  private R$drawable() {}
}
