/*
 * Maps each drawable name in the app to the int resource ID that Android's resource system uses
 * for it. Code can write R$drawable.name instead of a raw number and pass it to calls such as
 * Resources.getDrawable or ImageView.setImageResource. The class holds only public static final
 * int constants, with no methods, no changing state and no required call order. Every value has
 * the form 0x7fTTEEEE: package byte 0x7f, type byte 0x07 on every field, and a 16-bit entry index
 * that rises by exactly one per field, from 0x000c to 0x0299. Fields appear in string-sorted name
 * order, which matters wherever a caller walks the IDs numerically.
 */
package com.quavozo.verbaltrick;

/**
 * The class holds 654 constants, from a67dff_20corner_shape to white_top5concer_shape. The entry
 * indices run without gaps from 12 to 665, so the count checks out as 665 - 12 + 1 = 654. The
 * class is final and declares nothing besides these fields, so every use is a static field read.
 */
public final class R$drawable {
  /**
   * This is the smallest value, so it fixes the base of the range. In decimal, 0x7f070000 is
   * 2131165184, and adding entry 12 gives 2131165196. To place a decimal ID from a log, subtract
   * 2131165184 and find the field whose low 16 bits equal the remainder. The top byte 0x7f has its
   * high bit clear, so every value here is a positive int. None is 0, so callers can use 0 as a
   * "no drawable" marker without clashing with a real entry.
   */
  public static final int a67dff_20corner_shape = 0x7f07000c;

  /**
   * Names compare character by character, and digits sort before letters. So
   * a67dff_20corner_shape, whose second character is '6', comes ahead of every abc_ name, whose
   * second character is 'b', and takes the lowest index. The same comparison sets every position
   * below, and because each index is one more than the last, a name's place in this list fixes its
   * value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07000d;

  /**
   * Each field is a compile-time constant, so Java copies its value into every class that reads it
   * rather than loading the field at run time. A changed value here reaches a caller only after
   * that caller is recompiled. A caller built against one set of values, run with a resource table
   * that numbers entries differently, gets the wrong drawable or a Resources.NotFoundException.
   */
  public static final int abc_action_bar_item_background_material = 0x7f07000e;

  public static final int abc_btn_borderless_material = 0x7f07000f;

  /**
   * abc_btn_check_material sorts before abc_btn_check_material_anim because a string that is a
   * prefix of another sorts first. That gives 0x7f070010 and 0x7f070011, one apart. The same rule
   * puts each base name directly ahead of its suffixed variants throughout the class, for example
   * kf_v_anim1 ahead of kf_v_anim1_left.
   */
  public static final int abc_btn_check_material = 0x7f070010;

  public static final int abc_btn_check_material_anim = 0x7f070011;

  /**
   * The tails _000 and _015 are part of the names and play no part in the value. Index 0x12, which
   * is 18, follows purely from where abc_btn_check_to_on_mtrl_000 falls in name order, and its
   * _015 partner takes 19.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070012;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070013;

  public static final int abc_btn_colored_material = 0x7f070014;

  public static final int abc_btn_default_mtrl_shape = 0x7f070015;

  public static final int abc_btn_radio_material = 0x7f070016;

  public static final int abc_btn_radio_material_anim = 0x7f070017;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070018;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070019;

  /**
   * Here the tails _00001 and _00012 both carry leading zeros, so string order and numeric order
   * agree: 0x7f07001a, then 0x7f07001b. Elsewhere, suffixes of different widths such as emoji_kf_2
   * and emoji_kf_10 do not keep numeric order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07001a;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07001b;

  public static final int abc_cab_background_internal_bg = 0x7f07001c;

  public static final int abc_cab_background_top_material = 0x7f07001d;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001e;

  public static final int abc_control_background_material = 0x7f07001f;

  public static final int abc_dialog_material_background = 0x7f070020;

  public static final int abc_edit_text_material = 0x7f070021;

  public static final int abc_ic_ab_back_material = 0x7f070022;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070023;

  public static final int abc_ic_clear_material = 0x7f070024;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_go_search_api_material = 0x7f070026;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070027;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070028;

  public static final int abc_ic_menu_overflow_material = 0x7f070029;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07002a;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07002b;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07002c;

  public static final int abc_ic_search_api_material = 0x7f07002d;

  public static final int abc_ic_star_black_16dp = 0x7f07002e;

  public static final int abc_ic_star_black_36dp = 0x7f07002f;

  public static final int abc_ic_star_black_48dp = 0x7f070030;

  public static final int abc_ic_star_half_black_16dp = 0x7f070031;

  public static final int abc_ic_star_half_black_36dp = 0x7f070032;

  public static final int abc_ic_star_half_black_48dp = 0x7f070033;

  public static final int abc_ic_voice_search_api_material = 0x7f070034;

  public static final int abc_item_background_holo_dark = 0x7f070035;

  public static final int abc_item_background_holo_light = 0x7f070036;

  public static final int abc_list_divider_material = 0x7f070037;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070038;

  public static final int abc_list_focused_holo = 0x7f070039;

  public static final int abc_list_longpressed_holo = 0x7f07003a;

  public static final int abc_list_pressed_holo_dark = 0x7f07003b;

  public static final int abc_list_pressed_holo_light = 0x7f07003c;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f07003d;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f07003e;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f07003f;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070040;

  public static final int abc_list_selector_holo_dark = 0x7f070041;

  public static final int abc_list_selector_holo_light = 0x7f070042;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070043;

  public static final int abc_popup_background_mtrl_mult = 0x7f070044;

  public static final int abc_ratingbar_indicator_material = 0x7f070045;

  public static final int abc_ratingbar_material = 0x7f070046;

  public static final int abc_ratingbar_small_material = 0x7f070047;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070048;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070049;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07004a;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07004b;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07004c;

  public static final int abc_seekbar_thumb_material = 0x7f07004d;

  public static final int abc_seekbar_tick_mark_material = 0x7f07004e;

  public static final int abc_seekbar_track_material = 0x7f07004f;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070050;

  public static final int abc_spinner_textfield_background_material = 0x7f070051;

  public static final int abc_switch_thumb_material = 0x7f070052;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070053;

  public static final int abc_tab_indicator_material = 0x7f070054;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070055;

  public static final int abc_text_cursor_material = 0x7f070056;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070057;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070058;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070059;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07005a;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07005b;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f07005c;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07005d;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f07005e;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005f;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070060;

  public static final int abc_textfield_search_material = 0x7f070061;

  /**
   * abc_vector_test, at index 0x62 (98), is the last abc_ entry. The next name,
   * adapter_hot_item_decoration_shape, takes 0x63, because "abc_" and "adap" differ at their
   * second character and 'b' sorts before 'd'.
   */
  public static final int abc_vector_test = 0x7f070062;

  public static final int adapter_hot_item_decoration_shape = 0x7f070063;

  public static final int appdownloader_action_bg = 0x7f070064;

  public static final int appdownloader_action_new_bg = 0x7f070065;

  public static final int appdownloader_ad_detail_download_progress = 0x7f070066;

  public static final int appdownloader_detail_download_success_bg = 0x7f070067;

  public static final int appdownloader_download_progress_bar_horizontal = 0x7f070068;

  public static final int appdownloader_download_progress_bar_horizontal_new = 0x7f070069;

  public static final int appdownloader_download_progress_bar_horizontal_night = 0x7f07006a;

  public static final int avd_hide_password = 0x7f07006b;

  public static final int avd_show_password = 0x7f07006c;

  public static final int bg_chat_tag_label = 0x7f07006d;

  /**
   * The hex-like run in this name is only part of the name and does not feed into the value. Only
   * the name's sorted position sets 0x7f07006e, index 110.
   */
  public static final int bg_circle_fe6b6b = 0x7f07006e;

  public static final int bg_flow_item = 0x7f07006f;

  public static final int bg_order_bg_radis = 0x7f070070;

  public static final int bg_order_button = 0x7f070071;

  public static final int bg_order_button_fill = 0x7f070072;

  public static final int bg_time_down = 0x7f070073;

  public static final int bg_time_down_menu = 0x7f070074;

  public static final int btn_checkbox_checked_mtrl = 0x7f070075;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070076;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070077;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070078;

  public static final int btn_close_4 = 0x7f070079;

  public static final int btn_close_event_set = 0x7f07007a;

  public static final int btn_radio_off_mtrl = 0x7f07007b;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07007c;

  public static final int btn_radio_on_mtrl = 0x7f07007d;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07007e;

  public static final int cashier_progress_bar_bg = 0x7f07007f;

  public static final int chat_unreadcount = 0x7f070080;

  public static final int checkbox_pressed = 0x7f070081;

  public static final int checkbox_unpressed = 0x7f070082;

  /**
   * Names that begin with "color" and carry hex-like text still sort as plain strings.
   * color000000_50_5corner_shape comes before color00bc0d_20corner_shape because the eighth
   * character is '0' in the first and 'b' in the second, giving 0x83 and 0x84.
   */
  public static final int color000000_50_5corner_shape = 0x7f070083;

  public static final int color00bc0d_20corner_shape = 0x7f070084;

  public static final int color35373a_5concer_fill_shape = 0x7f070085;

  public static final int color666666_12concer_stroke_shape = 0x7f070086;

  public static final int color718fff_9d86ff_20corner_shape = 0x7f070087;

  public static final int color95ec69_2corner_shape = 0x7f070088;

  public static final int colora67dff_12concer_stroke_shape = 0x7f070089;

  /**
   * colora67dff_20concer_stroke_shape (0x8a) sorts before colora67dff_20corner_shape (0x8b)
   * because "concer" and "corner" first differ at 'n' against 'r'. colora67dff_20corner_shape and
   * the first field, a67dff_20corner_shape, differ only by the leading "color", yet their IDs are
   * 0x8b - 0x0c = 127 entries apart. Swapping one name for the other changes the drawable.
   */
  public static final int colora67dff_20concer_stroke_shape = 0x7f07008a;

  public static final int colora67dff_20corner_shape = 0x7f07008b;

  public static final int colora67dff_right15concer_shape = 0x7f07008c;

  public static final int colorb0b0b0_stroke_shape = 0x7f07008d;

  public static final int colore0cea6_fff1d2_5corner_shape = 0x7f07008e;

  public static final int colore2c18e_20corner_shape = 0x7f07008f;

  public static final int coloreaeaea_5corner_shape = 0x7f070090;

  public static final int coloreeeeee_20corner_shape = 0x7f070091;

  public static final int coloreeeeee_5corner_shape = 0x7f070092;

  public static final int colorf7f7f7_15corner_shape = 0x7f070093;

  public static final int colorf7f7f7_20corner_shape = 0x7f070094;

  public static final int colorf7f7f7_2corner_shape = 0x7f070095;

  public static final int colorf7f7f7_5corner_shape = 0x7f070096;

  public static final int colorff3b3b_2corner_shape = 0x7f070097;

  public static final int colorff6666_20corner_shape = 0x7f070098;

  /**
   * Any value here splits into its three parts with shifts and masks. For coupon_buoy, id >>> 24
   * gives 0x7f, (id >>> 16) & 0xff gives 0x07, and id & 0xffff gives 0x0099, which is 153. That
   * entry index is this field's position in the class counted from 0, plus 12.
   */
  public static final int coupon_buoy = 0x7f070099;

  public static final int coupon_select_bg = 0x7f07009a;

  public static final int coupon_select_line = 0x7f07009b;

  public static final int coupon_select_normal = 0x7f07009c;

  public static final int coupon_select_pressed = 0x7f07009d;

  public static final int del_black = 0x7f07009e;

  public static final int del_white = 0x7f07009f;

  public static final int design_bottom_navigation_item_background = 0x7f0700a0;

  public static final int design_fab_background = 0x7f0700a1;

  public static final int design_ic_visibility = 0x7f0700a2;

  public static final int design_ic_visibility_off = 0x7f0700a3;

  public static final int design_password_eye = 0x7f0700a4;

  public static final int design_snackbar_background = 0x7f0700a5;

  public static final int dialog_background = 0x7f0700a6;

  public static final int dialog_coupon_drainage_icon = 0x7f0700a7;

  public static final int dialog_loading_bg = 0x7f0700a8;

  public static final int dialog_vip_coupon_icon = 0x7f0700a9;

  public static final int dialog_vip_drainage_bg = 0x7f0700aa;

  public static final int dialog_vip_drainage_del = 0x7f0700ab;

  public static final int dialog_vip_drainage_icon = 0x7f0700ac;

  public static final int edit_black = 0x7f0700ad;

  public static final int edit_white = 0x7f0700ae;

  /**
   * eeeff0_5corner_shape takes 0xaf. It sorts after edit_white because the second characters are
   * 'e' against 'd', and before emoji_kf_1 because 'e' sorts ahead of 'm' at the second character.
   */
  public static final int eeeff0_5corner_shape = 0x7f0700af;

  /**
   * emoji_kf_1 is 0x7f0700b0, but the next value, 0x7f0700b1, is emoji_kf_10, not emoji_kf_2. Code
   * that builds the n-th emoji ID as emoji_kf_1 + (n - 1) is already wrong at n = 2, where it
   * returns emoji_kf_10. A lookup array that names each field keeps the numbering right no matter
   * how the names sort.
   */
  public static final int emoji_kf_1 = 0x7f0700b0;

  public static final int emoji_kf_10 = 0x7f0700b1;

  public static final int emoji_kf_11 = 0x7f0700b2;

  public static final int emoji_kf_12 = 0x7f0700b3;

  public static final int emoji_kf_13 = 0x7f0700b4;

  public static final int emoji_kf_14 = 0x7f0700b5;

  public static final int emoji_kf_15 = 0x7f0700b6;

  public static final int emoji_kf_16 = 0x7f0700b7;

  public static final int emoji_kf_17 = 0x7f0700b8;

  public static final int emoji_kf_18 = 0x7f0700b9;

  public static final int emoji_kf_19 = 0x7f0700ba;

  /**
   * emoji_kf_2 sits at 0x7f0700bb, which is 0xbb - 0xb0 = 11 entries after emoji_kf_1, because
   * emoji_kf_10 through emoji_kf_19 sort between them. emoji_kf_3 lands eleven entries later
   * again, at 0xc6, after the twenties.
   */
  public static final int emoji_kf_2 = 0x7f0700bb;

  public static final int emoji_kf_20 = 0x7f0700bc;

  public static final int emoji_kf_21 = 0x7f0700bd;

  public static final int emoji_kf_22 = 0x7f0700be;

  public static final int emoji_kf_23 = 0x7f0700bf;

  public static final int emoji_kf_24 = 0x7f0700c0;

  public static final int emoji_kf_25 = 0x7f0700c1;

  public static final int emoji_kf_26 = 0x7f0700c2;

  public static final int emoji_kf_27 = 0x7f0700c3;

  public static final int emoji_kf_28 = 0x7f0700c4;

  public static final int emoji_kf_29 = 0x7f0700c5;

  public static final int emoji_kf_3 = 0x7f0700c6;

  public static final int emoji_kf_30 = 0x7f0700c7;

  public static final int emoji_kf_31 = 0x7f0700c8;

  public static final int emoji_kf_32 = 0x7f0700c9;

  public static final int emoji_kf_33 = 0x7f0700ca;

  public static final int emoji_kf_34 = 0x7f0700cb;

  public static final int emoji_kf_35 = 0x7f0700cc;

  public static final int emoji_kf_36 = 0x7f0700cd;

  public static final int emoji_kf_37 = 0x7f0700ce;

  public static final int emoji_kf_38 = 0x7f0700cf;

  public static final int emoji_kf_39 = 0x7f0700d0;

  public static final int emoji_kf_4 = 0x7f0700d1;

  /**
   * emoji_kf_40 (0xd2) sorts directly after emoji_kf_4 (0xd1) because "4" is a prefix of "40".
   * emoji_kf_5 comes next, at 0xd3.
   */
  public static final int emoji_kf_40 = 0x7f0700d2;

  public static final int emoji_kf_5 = 0x7f0700d3;

  public static final int emoji_kf_6 = 0x7f0700d4;

  public static final int emoji_kf_7 = 0x7f0700d5;

  public static final int emoji_kf_8 = 0x7f0700d6;

  /**
   * emoji_kf_9, at 0xd7, closes the emoji block. 0xd7 - 0xb0 + 1 = 40, so the forty names from
   * emoji_kf_1 to emoji_kf_40 fill the block with no other name among them.
   */
  public static final int emoji_kf_9 = 0x7f0700d7;

  /**
   * The event images follow the same string order: event_img_1 at 0xd8, event_img_10 at 0xd9, then
   * event_img_2 at 0xda. The position of event_img_k cannot be worked out by adding k to a base.
   */
  public static final int event_img_1 = 0x7f0700d8;

  public static final int event_img_10 = 0x7f0700d9;

  public static final int event_img_2 = 0x7f0700da;

  public static final int event_img_3 = 0x7f0700db;

  public static final int event_img_4 = 0x7f0700dc;

  public static final int event_img_5 = 0x7f0700dd;

  public static final int event_img_6 = 0x7f0700de;

  public static final int event_img_7 = 0x7f0700df;

  public static final int event_img_8 = 0x7f0700e0;

  public static final int event_img_9 = 0x7f0700e1;

  /**
   * event_img_defualt (0xe2) sorts after every digit-suffixed event image because letters follow
   * digits. A lookup by name, for example through Resources.getIdentifier, must use the spelling
   * exactly as declared.
   */
  public static final int event_img_defualt = 0x7f0700e2;

  /**
   * ff583b_12concer_stroke_shape takes 0xe3, one past event_img_defualt, because 'f' follows 'e'
   * at the first character. Its fill twin, ff583b_5concer_fill_shape, takes 0xe4 because the
   * characters after the underscore, '1' and '5', decide the order.
   */
  public static final int ff583b_12concer_stroke_shape = 0x7f0700e3;

  public static final int ff583b_5concer_fill_shape = 0x7f0700e4;

  public static final int fragment_main_book = 0x7f0700e5;

  public static final int fragment_main_hot = 0x7f0700e6;

  public static final int fragment_type_itemize = 0x7f0700e7;

  public static final int fragment_type_nav = 0x7f0700e8;

  public static final int fragment_type_rg_scene = 0x7f0700e9;

  public static final int fragment_type_rg_stage = 0x7f0700ea;

  public static final int fragment_type_scene = 0x7f0700eb;

  public static final int fragment_type_select_icon = 0x7f0700ec;

  public static final int fragment_type_top_bg = 0x7f0700ed;

  public static final int glide_placeholder_error = 0x7f0700ee;

  /**
   * guide_1 to guide_3 have single-digit suffixes, so their IDs run in numeric order from 0xef to
   * 0xf1, and guide_1 + 2 equals guide_3. guide_vip follows at 0xf2 because 'v' sorts after every
   * digit.
   */
  public static final int guide_1 = 0x7f0700ef;

  public static final int guide_2 = 0x7f0700f0;

  public static final int guide_3 = 0x7f0700f1;

  public static final int guide_vip = 0x7f0700f2;

  public static final int guide_vip_close = 0x7f0700f3;

  public static final int guide_vip_close_1 = 0x7f0700f4;

  /**
   * hot_img_1 to hot_img_4 are contiguous, 0xf5 to 0xf8, so offset arithmetic works inside this
   * block: hot_img_1 + 3 gives 0x7f0700f8, which is hot_img_4. One step further gives
   * ic_event_default, so an offset that runs past 3 reaches a different drawable.
   */
  public static final int hot_img_1 = 0x7f0700f5;

  public static final int hot_img_2 = 0x7f0700f6;

  public static final int hot_img_3 = 0x7f0700f7;

  public static final int hot_img_4 = 0x7f0700f8;

  public static final int ic_event_default = 0x7f0700f9;

  /**
   * Resources.getIdentifier("ic_launcher", "drawable", packageName) returns the drawable's ID at
   * run time from its name. It should give 0x7f0700fa whenever the installed resource table
   * matches these constants. The field gives the same number without a string lookup.
   */
  public static final int ic_launcher = 0x7f0700fa;

  public static final int ic_launcher_background = 0x7f0700fb;

  public static final int ic_launcher_foreground = 0x7f0700fc;

  public static final int ic_library_off = 0x7f0700fd;

  public static final int ic_library_on = 0x7f0700fe;

  public static final int ic_main_attentive = 0x7f0700ff;

  public static final int ic_main_default = 0x7f070100;

  public static final int ic_main_share = 0x7f070101;

  /**
   * ic_main_share_cp (0x102) is its own entry, one past ic_main_share (0x101), not another name
   * for the same drawable. The same holds for every _cp name, such as main_top_clip_cp and
   * label_select_cp.
   */
  public static final int ic_main_share_cp = 0x7f070102;

  public static final int ic_me_off = 0x7f070103;

  public static final int ic_me_on = 0x7f070104;

  public static final int ic_mtrl_chip_checked_black = 0x7f070105;

  public static final int ic_mtrl_chip_checked_circle = 0x7f070106;

  public static final int ic_mtrl_chip_close_circle = 0x7f070107;

  public static final int ic_nav_back_black_n = 0x7f070108;

  public static final int ic_nav_back_black_n_cp = 0x7f070109;

  public static final int ic_time_down_menu_bg = 0x7f07010a;

  public static final int ic_time_down_menu_instructions = 0x7f07010b;

  public static final int ic_time_down_menu_sort = 0x7f07010c;

  public static final int ic_title_bar_right = 0x7f07010d;

  public static final int ic_title_bar_right_cp = 0x7f07010e;

  public static final int ic_type_off = 0x7f07010f;

  public static final int ic_type_on = 0x7f070110;

  public static final int icon_back = 0x7f070111;

  public static final int icon_cancel = 0x7f070112;

  public static final int icon_cc = 0x7f070113;

  public static final int icon_checkmore = 0x7f070114;

  public static final int icon_common_problem_group_close = 0x7f070115;

  public static final int icon_common_problem_group_open = 0x7f070116;

  public static final int icon_common_problem_search_close = 0x7f070117;

  public static final int icon_cpmmon_problem_child = 0x7f070118;

  public static final int icon_share = 0x7f070119;

  public static final int icon_shop_close = 0x7f07011a;

  public static final int image_download_fail_icon = 0x7f07011b;

  /**
   * img_book_1 to img_book_6 run without gaps from 0x11c to 0x121, all single digits, so
   * img_book_1 + (k - 1) gives img_book_k for k from 1 to 6. img_logo_defult follows at 0x122.
   */
  public static final int img_book_1 = 0x7f07011c;

  public static final int img_book_2 = 0x7f07011d;

  public static final int img_book_3 = 0x7f07011e;

  public static final int img_book_4 = 0x7f07011f;

  public static final int img_book_5 = 0x7f070120;

  public static final int img_book_6 = 0x7f070121;

  public static final int img_logo_defult = 0x7f070122;

  public static final int img_share = 0x7f070123;

  public static final int kf_ask_like_icon_liked = 0x7f070124;

  public static final int kf_bg_my_label_selected = 0x7f070125;

  public static final int kf_bg_my_label_unselected = 0x7f070126;

  public static final int kf_btn_recorder_normal = 0x7f070127;

  public static final int kf_btn_recorder_press = 0x7f070128;

  public static final int kf_cancel = 0x7f070129;

  /**
   * All values are distinct constants, since each is one more than the one before. So any of them
   * can appear as case labels in the same switch without a duplicate-label error. kf_chat_camera_f
   * (0x12a) and kf_chat_camera_t (0x12b) are one such pair.
   */
  public static final int kf_chat_camera_f = 0x7f07012a;

  public static final int kf_chat_camera_t = 0x7f07012b;

  public static final int kf_chat_failure_msgs = 0x7f07012c;

  public static final int kf_chat_file_download = 0x7f07012d;

  public static final int kf_chat_file_icon = 0x7f07012e;

  public static final int kf_chat_file_icon_from = 0x7f07012f;

  public static final int kf_chat_send_btn_selector = 0x7f070130;

  public static final int kf_chat_tips_bg = 0x7f070131;

  public static final int kf_chat_unreadcount = 0x7f070132;

  public static final int kf_chatfrom_bg_normal = 0x7f070133;

  public static final int kf_chatfrom_voice_playing = 0x7f070134;

  public static final int kf_chatfrom_voice_playing_f1 = 0x7f070135;

  public static final int kf_chatfrom_voice_playing_f2 = 0x7f070136;

  public static final int kf_chatfrom_voice_playing_f3 = 0x7f070137;

  public static final int kf_chatting_setmode_keyboard_btn = 0x7f070138;

  public static final int kf_chatting_setmode_keyboard_btn_normal = 0x7f070139;

  public static final int kf_chatting_setmode_keyboard_btn_pressed = 0x7f07013a;

  public static final int kf_chatto_bg_normal = 0x7f07013b;

  public static final int kf_chatto_bg_normal2 = 0x7f07013c;

  public static final int kf_chatto_voice_playing = 0x7f07013d;

  public static final int kf_chatto_voice_playing_f1 = 0x7f07013e;

  public static final int kf_chatto_voice_playing_f2 = 0x7f07013f;

  public static final int kf_chatto_voice_playing_f3 = 0x7f070140;

  public static final int kf_coner_bg = 0x7f070141;

  public static final int kf_d1 = 0x7f070142;

  public static final int kf_d2 = 0x7f070143;

  public static final int kf_dialog_loading_bg = 0x7f070144;

  public static final int kf_face_del_ico_dafeult = 0x7f070145;

  public static final int kf_face_del_ico_pressed = 0x7f070146;

  public static final int kf_face_del_icon = 0x7f070147;

  public static final int kf_head_default_local = 0x7f070148;

  public static final int kf_head_default_robot = 0x7f070149;

  public static final int kf_ic_arrow_left = 0x7f07014a;

  public static final int kf_ic_cycle = 0x7f07014b;

  public static final int kf_ic_get_app_grey600_36dp = 0x7f07014c;

  public static final int kf_ic_launcher = 0x7f07014d;

  public static final int kf_icon_chat_emoji_checked = 0x7f07014e;

  public static final int kf_icon_chat_emoji_normal = 0x7f07014f;

  public static final int kf_icon_chat_file = 0x7f070150;

  public static final int kf_icon_chat_investigate = 0x7f070151;

  public static final int kf_icon_chat_photo = 0x7f070152;

  public static final int kf_icon_chat_pic = 0x7f070153;

  public static final int kf_icon_chat_question = 0x7f070154;

  public static final int kf_icon_chat_vedio = 0x7f070155;

  public static final int kf_icon_chat_voice = 0x7f070156;

  public static final int kf_icon_chattype_add = 0x7f070157;

  public static final int kf_icon_main_button = 0x7f070158;

  public static final int kf_image_download_fail_icon = 0x7f070159;

  public static final int kf_input_bar_bg_active = 0x7f07015a;

  public static final int kf_input_bar_bg_normal = 0x7f07015b;

  public static final int kf_investigate_cancel_btn = 0x7f07015c;

  public static final int kf_investigate_edittext = 0x7f07015d;

  public static final int kf_investigate_ok_btn = 0x7f07015e;

  public static final int kf_investigate_select = 0x7f07015f;

  public static final int kf_investigate_unselect = 0x7f070160;

  public static final int kf_item_viewpager = 0x7f070161;

  public static final int kf_main_background = 0x7f070162;

  public static final int kf_offlinedialog_et_bg = 0x7f070163;

  public static final int kf_pic_thumb_bg = 0x7f070164;

  public static final int kf_radiobutton_selector = 0x7f070165;

  public static final int kf_recorder = 0x7f070166;

  public static final int kf_robot_useful_blue = 0x7f070167;

  public static final int kf_robot_useful_grey = 0x7f070168;

  public static final int kf_robot_useless_blue = 0x7f070169;

  public static final int kf_robot_useless_grey = 0x7f07016a;

  public static final int kf_selector_firstmine_text_color = 0x7f07016b;

  public static final int kf_selector_select_my_labels = 0x7f07016c;

  /**
   * kf_v1 to kf_v7 are contiguous, 0x16d to 0x173. kf_v_anim1 follows at 0x174 because '7' (0x37)
   * sorts before '_' (0x5f) at the fifth character. Each kf_v_animN name then comes directly ahead
   * of its kf_v_animN_left partner.
   */
  public static final int kf_v1 = 0x7f07016d;

  public static final int kf_v2 = 0x7f07016e;

  public static final int kf_v3 = 0x7f07016f;

  public static final int kf_v4 = 0x7f070170;

  public static final int kf_v5 = 0x7f070171;

  public static final int kf_v6 = 0x7f070172;

  public static final int kf_v7 = 0x7f070173;

  public static final int kf_v_anim1 = 0x7f070174;

  public static final int kf_v_anim1_left = 0x7f070175;

  public static final int kf_v_anim2 = 0x7f070176;

  public static final int kf_v_anim2_left = 0x7f070177;

  public static final int kf_v_anim3 = 0x7f070178;

  public static final int kf_v_anim3_left = 0x7f070179;

  public static final int kf_voice_to_short = 0x7f07017a;

  public static final int label_add = 0x7f07017b;

  public static final int label_edit = 0x7f07017c;

  public static final int label_edit_del = 0x7f07017d;

  public static final int label_edit_move = 0x7f07017e;

  public static final int label_edit_move_cp = 0x7f07017f;

  public static final int label_select = 0x7f070180;

  public static final int label_select_cp = 0x7f070181;

  public static final int login_account = 0x7f070182;

  public static final int login_phone_big = 0x7f070183;

  public static final int login_pwd = 0x7f070184;

  public static final int login_wx = 0x7f070185;

  public static final int login_wx_small = 0x7f070186;

  /**
   * The main background images repeat the emoji layout: main_bg_img_1 at 0x187, main_bg_img_10 at
   * 0x188, main_bg_img_2 at 0x189, through main_bg_img_9 at 0x190. Choosing the k-th background as
   * main_bg_img_1 + (k - 1) returns main_bg_img_10 for k = 2.
   */
  public static final int main_bg_img_1 = 0x7f070187;

  public static final int main_bg_img_10 = 0x7f070188;

  public static final int main_bg_img_2 = 0x7f070189;

  public static final int main_bg_img_3 = 0x7f07018a;

  public static final int main_bg_img_4 = 0x7f07018b;

  public static final int main_bg_img_5 = 0x7f07018c;

  public static final int main_bg_img_6 = 0x7f07018d;

  public static final int main_bg_img_7 = 0x7f07018e;

  public static final int main_bg_img_8 = 0x7f07018f;

  public static final int main_bg_img_9 = 0x7f070190;

  public static final int main_library_icon = 0x7f070191;

  public static final int main_me_icon = 0x7f070192;

  public static final int main_menu_about = 0x7f070193;

  public static final int main_menu_instructions = 0x7f070194;

  public static final int main_menu_main_bg = 0x7f070195;

  public static final int main_menu_right = 0x7f070196;

  public static final int main_menu_sort = 0x7f070197;

  public static final int main_search_bg = 0x7f070198;

  public static final int main_top_clip = 0x7f070199;

  public static final int main_top_clip_cp = 0x7f07019a;

  public static final int main_type_count_time = 0x7f07019b;

  public static final int main_type_count_time_off = 0x7f07019c;

  public static final int main_type_icon = 0x7f07019d;

  public static final int main_type_time_down = 0x7f07019e;

  public static final int marker = 0x7f07019f;

  public static final int me_about_icon = 0x7f0701a0;

  public static final int me_customer_icon = 0x7f0701a1;

  public static final int me_feedback_icon = 0x7f0701a2;

  /**
   * me_logo_1 to me_logo_4 are contiguous, 0x1a3 to 0x1a6. me_right_icon follows because 'r' sorts
   * after every digit.
   */
  public static final int me_logo_1 = 0x7f0701a3;

  public static final int me_logo_2 = 0x7f0701a4;

  public static final int me_logo_3 = 0x7f0701a5;

  public static final int me_logo_4 = 0x7f0701a6;

  public static final int me_right_icon = 0x7f0701a7;

  public static final int me_setting_icon = 0x7f0701a8;

  public static final int me_user_vip_no = 0x7f0701a9;

  public static final int me_user_vip_year = 0x7f0701aa;

  public static final int me_user_vip_zs = 0x7f0701ab;

  public static final int mtrl_snackbar_background = 0x7f0701ac;

  public static final int mtrl_tabs_default_indicator = 0x7f0701ad;

  /**
   * nav_logo_1 to nav_logo_6 take 0x1ae to 0x1b3, and nav_logo_default follows at 0x1b4. An index
   * of 7 computed from nav_logo_1 therefore lands on the default entry, not on a seventh logo.
   */
  public static final int nav_logo_1 = 0x7f0701ae;

  public static final int nav_logo_2 = 0x7f0701af;

  public static final int nav_logo_3 = 0x7f0701b0;

  public static final int nav_logo_4 = 0x7f0701b1;

  public static final int nav_logo_5 = 0x7f0701b2;

  public static final int nav_logo_6 = 0x7f0701b3;

  public static final int nav_logo_default = 0x7f0701b4;

  public static final int navigation_empty_icon = 0x7f0701b5;

  public static final int no_time_warn = 0x7f0701b6;

  public static final int notification_action_background = 0x7f0701b7;

  public static final int notification_bg = 0x7f0701b8;

  public static final int notification_bg_low = 0x7f0701b9;

  public static final int notification_bg_low_normal = 0x7f0701ba;

  public static final int notification_bg_low_pressed = 0x7f0701bb;

  public static final int notification_bg_normal = 0x7f0701bc;

  public static final int notification_bg_normal_pressed = 0x7f0701bd;

  public static final int notification_icon_background = 0x7f0701be;

  public static final int notification_template_icon_bg = 0x7f0701bf;

  public static final int notification_template_icon_low_bg = 0x7f0701c0;

  public static final int notification_tile_bg = 0x7f0701c1;

  public static final int notify_panel_notification_icon_bg = 0x7f0701c2;

  public static final int pic_thumb_bg = 0x7f0701c3;

  public static final int progressbar_refresh = 0x7f0701c4;

  public static final int radio_button_vip_normal = 0x7f0701c5;

  public static final int radio_button_vip_pressed = 0x7f0701c6;

  public static final int rename_dialog_input_bg = 0x7f0701c7;

  public static final int rename_event_set_input_bg = 0x7f0701c8;

  /**
   * The scene logos run 1, 10, 11, 12, 2, 3 through 9, from 0x1c9 to 0x1d4. scene_logo_2 is four
   * entries after scene_logo_1, at 0x1cd, so numeric offsets from scene_logo_1 match only for
   * scene_logo_1 itself.
   */
  public static final int scene_logo_1 = 0x7f0701c9;

  public static final int scene_logo_10 = 0x7f0701ca;

  public static final int scene_logo_11 = 0x7f0701cb;

  public static final int scene_logo_12 = 0x7f0701cc;

  public static final int scene_logo_2 = 0x7f0701cd;

  public static final int scene_logo_3 = 0x7f0701ce;

  public static final int scene_logo_4 = 0x7f0701cf;

  public static final int scene_logo_5 = 0x7f0701d0;

  public static final int scene_logo_6 = 0x7f0701d1;

  public static final int scene_logo_7 = 0x7f0701d2;

  public static final int scene_logo_8 = 0x7f0701d3;

  public static final int scene_logo_9 = 0x7f0701d4;

  public static final int search_del_dot = 0x7f0701d5;

  public static final int search_dialog_lock_icon = 0x7f0701d6;

  public static final int search_dialog_un_vip_bg = 0x7f0701d7;

  public static final int search_hot_dot = 0x7f0701d8;

  public static final int search_iv_clip = 0x7f0701d9;

  public static final int search_not_connected = 0x7f0701da;

  public static final int search_not_data = 0x7f0701db;

  public static final int search_sub_dialog_left_dot = 0x7f0701dc;

  public static final int search_sub_dialog_left_logo = 0x7f0701dd;

  public static final int search_sub_dialog_right_dot = 0x7f0701de;

  public static final int search_sub_dialog_right_logo = 0x7f0701df;

  public static final int select_ff583b_5concer_shape = 0x7f0701e0;

  public static final int select_ffff7a52_22concer_shape = 0x7f0701e1;

  public static final int selector_checkbox = 0x7f0701e2;

  public static final int selector_color_452588_232323 = 0x7f0701e3;

  public static final int selector_color_66666_white = 0x7f0701e4;

  public static final int selector_color_ff583b_white = 0x7f0701e5;

  public static final int selector_pay_vip_type = 0x7f0701e6;

  public static final int selector_pickerview_btn = 0x7f0701e7;

  public static final int selector_send_code_btn = 0x7f0701e8;

  public static final int selector_send_code_btn_color = 0x7f0701e9;

  public static final int selector_white_transparent = 0x7f0701ea;

  public static final int setting = 0x7f0701eb;

  public static final int setting_logout_logo = 0x7f0701ec;

  public static final int shape_circle_red = 0x7f0701ed;

  public static final int share_qq = 0x7f0701ee;

  public static final int share_qq_zone = 0x7f0701ef;

  public static final int share_weixin = 0x7f0701f0;

  public static final int share_weixin_zone = 0x7f0701f1;

  public static final int switch_warn_set_thumb_off = 0x7f0701f2;

  public static final int switch_warn_set_thumb_on = 0x7f0701f3;

  public static final int switch_warn_set_track_off = 0x7f0701f4;

  public static final int switch_warn_set_track_on = 0x7f0701f5;

  public static final int switch_warn_set_track_selector = 0x7f0701f6;

  public static final int timelline_dot_bottom = 0x7f0701f7;

  public static final int timelline_dot_first = 0x7f0701f8;

  public static final int timelline_dot_normal = 0x7f0701f9;

  public static final int title_232323_break = 0x7f0701fa;

  public static final int title_a67dff_break = 0x7f0701fb;

  public static final int title_bar_back = 0x7f0701fc;

  public static final int title_black_back = 0x7f0701fd;

  public static final int title_white_break = 0x7f0701fe;

  public static final int tooltip_frame_dark = 0x7f0701ff;

  public static final int tooltip_frame_light = 0x7f070200;

  public static final int transparent_bg = 0x7f070201;

  /**
   * tt_ad_backup_bk (0x202) comes before tt_ad_backup_bk2 (0x203) by the prefix rule. Each tt_
   * name keeps its own index, found only by its sorted position.
   */
  public static final int tt_ad_backup_bk = 0x7f070202;

  public static final int tt_ad_backup_bk2 = 0x7f070203;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f070204;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f070205;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f070206;

  public static final int tt_ad_logo = 0x7f070207;

  public static final int tt_ad_logo_background = 0x7f070208;

  public static final int tt_ad_logo_reward_full = 0x7f070209;

  public static final int tt_ad_logo_small = 0x7f07020a;

  public static final int tt_ad_logo_small_rectangle = 0x7f07020b;

  public static final int tt_ad_skip_btn_bg = 0x7f07020c;

  public static final int tt_app_detail_back_btn = 0x7f07020d;

  public static final int tt_app_detail_bg = 0x7f07020e;

  public static final int tt_app_detail_black = 0x7f07020f;

  public static final int tt_app_detail_info = 0x7f070210;

  public static final int tt_back_video = 0x7f070211;

  public static final int tt_backup_btn_1 = 0x7f070212;

  public static final int tt_backup_btn_2 = 0x7f070213;

  public static final int tt_browser_download_selector = 0x7f070214;

  public static final int tt_browser_progress_style = 0x7f070215;

  public static final int tt_circle_solid_mian = 0x7f070216;

  public static final int tt_close_move_detail = 0x7f070217;

  public static final int tt_close_move_details_normal = 0x7f070218;

  public static final int tt_close_move_details_pressed = 0x7f070219;

  public static final int tt_comment_tv = 0x7f07021a;

  public static final int tt_common_download_bg = 0x7f07021b;

  public static final int tt_common_download_btn_bg = 0x7f07021c;

  public static final int tt_custom_dialog_bg = 0x7f07021d;

  public static final int tt_detail_video_btn_bg = 0x7f07021e;

  public static final int tt_dislike_bottom_seletor = 0x7f07021f;

  public static final int tt_dislike_cancle_bg_selector = 0x7f070220;

  public static final int tt_dislike_dialog_bg = 0x7f070221;

  public static final int tt_dislike_flowlayout_tv_bg = 0x7f070222;

  public static final int tt_dislike_icon = 0x7f070223;

  public static final int tt_dislike_icon2 = 0x7f070224;

  public static final int tt_dislike_middle_seletor = 0x7f070225;

  public static final int tt_dislike_son_tag = 0x7f070226;

  public static final int tt_dislike_top_bg = 0x7f070227;

  public static final int tt_dislike_top_seletor = 0x7f070228;

  public static final int tt_download_btn_bg = 0x7f070229;

  public static final int tt_download_corner_bg = 0x7f07022a;

  public static final int tt_download_dialog_btn_bg = 0x7f07022b;

  public static final int tt_draw_back_bg = 0x7f07022c;

  public static final int tt_enlarge_video = 0x7f07022d;

  public static final int tt_forward_video = 0x7f07022e;

  public static final int tt_install_bk = 0x7f07022f;

  public static final int tt_install_btn_bk = 0x7f070230;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f070231;

  public static final int tt_leftbackicon_selector = 0x7f070232;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f070233;

  public static final int tt_lefterbackicon_titlebar = 0x7f070234;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f070235;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f070236;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f070237;

  public static final int tt_mute = 0x7f070238;

  public static final int tt_mute_btn_bg = 0x7f070239;

  public static final int tt_new_pause_video = 0x7f07023a;

  public static final int tt_new_pause_video_press = 0x7f07023b;

  public static final int tt_new_play_video = 0x7f07023c;

  public static final int tt_normalscreen_loading = 0x7f07023d;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f07023e;

  public static final int tt_open_app_detail_list_item = 0x7f07023f;

  public static final int tt_play_movebar_textpage = 0x7f070240;

  public static final int tt_playable_btn_bk = 0x7f070241;

  public static final int tt_playable_l_logo = 0x7f070242;

  public static final int tt_playable_progress_style = 0x7f070243;

  public static final int tt_refreshing_video_textpage = 0x7f070244;

  public static final int tt_refreshing_video_textpage_normal = 0x7f070245;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f070246;

  public static final int tt_reward_countdown_bg = 0x7f070247;

  public static final int tt_reward_dislike_icon = 0x7f070248;

  public static final int tt_reward_full_new_bar_bg = 0x7f070249;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f07024a;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f07024b;

  public static final int tt_reward_video_download_btn_bg = 0x7f07024c;

  public static final int tt_seek_progress = 0x7f07024d;

  public static final int tt_seek_thumb = 0x7f07024e;

  public static final int tt_seek_thumb_fullscreen = 0x7f07024f;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f070250;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f070251;

  public static final int tt_seek_thumb_normal = 0x7f070252;

  public static final int tt_seek_thumb_press = 0x7f070253;

  public static final int tt_shadow_btn_back = 0x7f070254;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f070255;

  public static final int tt_shadow_fullscreen_top = 0x7f070256;

  public static final int tt_shadow_lefterback_titlebar = 0x7f070257;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f070258;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f070259;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f07025a;

  public static final int tt_shrink_fullscreen = 0x7f07025b;

  public static final int tt_shrink_video = 0x7f07025c;

  public static final int tt_skip_text_bg = 0x7f07025d;

  public static final int tt_splash_ad_logo = 0x7f07025e;

  public static final int tt_splash_mute = 0x7f07025f;

  public static final int tt_splash_unmute = 0x7f070260;

  public static final int tt_star_empty_bg = 0x7f070261;

  public static final int tt_star_full_bg = 0x7f070262;

  public static final int tt_stop_movebar_textpage = 0x7f070263;

  public static final int tt_suggestion_logo = 0x7f070264;

  public static final int tt_titlebar_close_drawable = 0x7f070265;

  public static final int tt_titlebar_close_for_dark = 0x7f070266;

  public static final int tt_titlebar_close_press = 0x7f070267;

  public static final int tt_titlebar_close_press_for_dark = 0x7f070268;

  public static final int tt_titlebar_close_seletor = 0x7f070269;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f07026a;

  public static final int tt_unmute = 0x7f07026b;

  public static final int tt_video_black_desc_gradient = 0x7f07026c;

  public static final int tt_video_close_drawable = 0x7f07026d;

  public static final int tt_video_loading_progress_bar = 0x7f07026e;

  public static final int tt_video_progress_drawable = 0x7f07026f;

  public static final int tt_video_traffic_continue_play_bg = 0x7f070270;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f070271;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f070272;

  /**
   * Every ttdownloader_ name follows every tt_ name because, after "tt", '_' (0x5f) sorts before
   * 'd' (0x64). tt_white_lefterbackicon_titlebar_press ends the first group at 0x272 and this
   * field starts the second at 0x273.
   */
  public static final int ttdownloader_bg_ad_corner_red_button = 0x7f070273;

  public static final int ttdownloader_bg_ad_install_vivo = 0x7f070274;

  public static final int ttdownloader_bg_ad_left_corner_gray = 0x7f070275;

  public static final int ttdownloader_bg_ad_right_corner_gray = 0x7f070276;

  public static final int ttdownloader_bg_ad_white_top_corner = 0x7f070277;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f070278;

  public static final int ttdownloader_bg_huawei_btn1 = 0x7f070279;

  public static final int ttdownloader_bg_huawei_btn2 = 0x7f07027a;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f07027b;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f07027c;

  public static final int ttdownloader_bg_phone_border = 0x7f07027d;

  public static final int ttdownloader_bg_phone_cover = 0x7f07027e;

  public static final int ttdownloader_bg_transparent = 0x7f07027f;

  public static final int ttdownloader_bg_vivo_btn1 = 0x7f070280;

  public static final int ttdownloader_bg_vivo_btn2 = 0x7f070281;

  public static final int ttdownloader_bg_white_corner = 0x7f070282;

  public static final int ttdownloader_icon_finger = 0x7f070283;

  public static final int vip_alipay = 0x7f070284;

  public static final int vip_coupon = 0x7f070285;

  /**
   * vip_logo_1 to vip_logo_4 are contiguous, 0x286 to 0x289, and vip_logo_dot follows at 0x28a, so
   * a fifth step from vip_logo_1 reaches the dot entry.
   */
  public static final int vip_logo_1 = 0x7f070286;

  public static final int vip_logo_2 = 0x7f070287;

  public static final int vip_logo_3 = 0x7f070288;

  public static final int vip_logo_4 = 0x7f070289;

  public static final int vip_logo_dot = 0x7f07028a;

  public static final int vip_right_icon = 0x7f07028b;

  public static final int vip_select_icon = 0x7f07028c;

  public static final int vip_top_icon = 0x7f07028d;

  public static final int vip_wx = 0x7f07028e;

  /**
   * The white shapes sort as strings, not by the number in the name: white_10corner_shape (0x28f),
   * white_13corner_shape (0x290), then white_2corner_shape (0x291). white_shape_radius and
   * white_shape_radius2 later follow the prefix rule, at 0x297 and 0x298.
   */
  public static final int white_10corner_shape = 0x7f07028f;

  public static final int white_13corner_shape = 0x7f070290;

  public static final int white_2corner_shape = 0x7f070291;

  public static final int white_5concer_stroke_shape = 0x7f070292;

  public static final int white_5corner_shape = 0x7f070293;

  public static final int white_5corner_top_shape = 0x7f070294;

  public static final int white_6corner_shape = 0x7f070295;

  public static final int white_9corner_shape = 0x7f070296;

  public static final int white_shape_radius = 0x7f070297;

  public static final int white_shape_radius2 = 0x7f070298;

  /**
   * This is the largest value, 0x7f070299, which is 2131165849 in decimal, with entry index 665.
   * That is far below the 16-bit limit 0xffff, so no index here carries into the type byte. Adding
   * 1 to this value gives 0x7f07029a, which no field in this class holds.
   */
  public static final int white_top5concer_shape = 0x7f070299;
}
