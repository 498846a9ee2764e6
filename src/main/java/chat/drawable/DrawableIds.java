/*
 * Holds a flat table of named int identifiers for drawables, which other classes read as static
 * fields; it has no methods and no instance state. It mixes two kinds of field. Fields with an
 * initializer in their declaration are compile-time constants, so javac copies their values into
 * every class that reads them. Blank finals get their values only when the static initializer at
 * the end runs, which happens the first time the class is initialized. As a result, callers see a
 * changed constant value only after they are recompiled, while a change inside the static block
 * takes effect on the next run. Every value shown has the high half 0x7f07, and only the low half
 * differs between fields.
 */
package chat.drawable;

/**
 * Being final, the class cannot be subclassed, so these names can only be reached as DrawableIds
 * fields.
 */
public final class DrawableIds {

    /**
     * This is a blank final whose value, 0x7f070142, is set in the static block. Because it is not
     * a constant expression, it cannot be used as a switch case label or an annotation element.
     * Reading it forces this class to initialize.
     */
    public static final int kf_d1;
    public static final int kf_d2;
    /**
     * The forty emoji_kf values run from 0x7f0700b0 to 0x7f0700d7 without gaps, but they follow
     * the string order of the names (1, 10, 11, … 19, 2, 20, …), not the numeric suffix.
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
     * The gap between 0xba and 0xbb shows why an emoji index cannot be turned into an id by
     * arithmetic. emoji_kf_1 + 1 gives 0x7f0700b1, which is emoji_kf_10, not emoji_kf_2. Code that
     * maps a number to an emoji must name each field.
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
    public static final int emoji_kf_40 = 0x7f0700d2;
    public static final int emoji_kf_5 = 0x7f0700d3;
    public static final int emoji_kf_6 = 0x7f0700d4;
    public static final int emoji_kf_7 = 0x7f0700d5;
    public static final int emoji_kf_8 = 0x7f0700d6;
    public static final int emoji_kf_9 = 0x7f0700d7;
    /**
     * This blank final gets 0x7f070165 in the static block, while its neighbours on either side
     * are inlined constants.
     */
    public static final int kf_radiobutton_selector;
    public static final int kf_selector_firstmine_text_color = 0x7f07016b;
    public static final int kf_coner_bg = 0x7f070141;
    public static final int kf_bg_my_label_selected;
    public static final int kf_bg_my_label_unselected;
    public static final int kf_selector_select_my_labels = 0x7f07016c;
    public static final int kf_chat_tips_bg = 0x7f070131;
    public static final int kf_chat_failure_msgs;
    public static final int kf_chat_send_btn_selector = 0x7f070130;
    /**
     * kf_v1 through kf_v7 take 0x7f07016d to 0x7f070173 with no gaps, so kf_v1 + (n − 1) equals
     * the field for n from 1 to 7. For example, n = 4 gives 0x7f070170, which is kf_v4.
     */
    public static final int kf_v1 = 0x7f07016d;
    public static final int kf_v2 = 0x7f07016e;
    public static final int kf_v3 = 0x7f07016f;
    public static final int kf_v4 = 0x7f070170;
    public static final int kf_v5 = 0x7f070171;
    public static final int kf_v6 = 0x7f070172;
    public static final int kf_v7 = 0x7f070173;
    /**
     * This field is assigned 0x7f07017a in the static block, the value just after kf_v_anim3_left.
     */
    public static final int kf_voice_to_short;
    /**
     * The plain and _left animation ids alternate: anim1 is 0x174, anim1_left is 0x175, anim2 is
     * 0x176, and so on. A frame's id on one side is therefore kf_v_anim1 + 2(n − 1). For example,
     * n = 3 gives 0x7f070178, which is kf_v_anim3.
     */
    public static final int kf_v_anim1 = 0x7f070174;
    public static final int kf_v_anim2 = 0x7f070176;
    public static final int kf_v_anim3 = 0x7f070178;
    public static final int kf_v_anim1_left = 0x7f070175;
    public static final int kf_v_anim2_left = 0x7f070177;
    public static final int kf_v_anim3_left = 0x7f070179;
    /**
     * kf_ic_launcher, pic_thumb_bg and kf_pic_thumb_bg are all set in the static block.
     * pic_thumb_bg (0x1c3) and kf_pic_thumb_bg (0x164) hold different values, so one cannot stand
     * in for the other.
     */
    public static final int kf_ic_launcher;
    public static final int pic_thumb_bg;
    public static final int kf_pic_thumb_bg;
    /**
     * The notification_ fields are spread through the class but hold consecutive values,
     * 0x7f0701b7 to 0x7f0701c1, in name order. notify_panel_notification_icon_bg follows at 0x1c2.
     * Where a field is declared tells nothing about its value.
     */
    public static final int notification_action_background = 0x7f0701b7;
    /**
     * The checkbox ids take 0x75 to 0x78 and the radio ids take 0x7b to 0x7e. In each group the
     * values follow name order, so each "to" animation sits between the two states it links.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070075;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070076;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070077;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070078;
    public static final int notification_template_icon_bg = 0x7f0701bf;
    public static final int btn_radio_off_mtrl = 0x7f07007b;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07007c;
    public static final int btn_radio_on_mtrl = 0x7f07007d;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07007e;
    public static final int notification_bg_normal_pressed = 0x7f0701bd;
    /**
     * The abc_ fields from here to abc_vector_test take 0x7f07000e to 0x7f070062 with no gaps, in
     * name order. abc_ab_share_pack_mtrl_alpha holds the value just before them, 0x0d, but is
     * declared much further down.
     */
    public static final int abc_action_bar_item_background_material = 0x7f07000e;
    public static final int abc_btn_borderless_material = 0x7f07000f;
    public static final int abc_btn_check_material = 0x7f070010;
    public static final int abc_btn_check_material_anim = 0x7f070011;
    /**
     * The _000 and _015 suffixes are only part of the names; the values are simply the next two in
     * sequence, 0x12 and 0x13.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070012;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070013;
    public static final int abc_btn_colored_material = 0x7f070014;
    public static final int abc_btn_default_mtrl_shape = 0x7f070015;
    public static final int abc_btn_radio_material = 0x7f070016;
    public static final int abc_btn_radio_material_anim = 0x7f070017;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070018;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070019;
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
    public static final int abc_vector_test = 0x7f070062;
    /**
     * avd_hide_password and avd_show_password start a run, 0x6b to 0x72, that goes on into the bg_
     * fields. bg_flow_item (0x6f) sits in the middle of that run even though it is declared near
     * the bottom of the class.
     */
    public static final int avd_hide_password = 0x7f07006b;
    public static final int avd_show_password = 0x7f07006c;
    public static final int marker = 0x7f07019f;
    /**
     * kf_chatto_bg_normal is set to 0x13b in the static block, while kf_chatto_bg_normal2 is the
     * inlined constant 0x13c. They are two separate ids.
     */
    public static final int kf_chatto_bg_normal;
    public static final int kf_chatto_bg_normal2 = 0x7f07013c;
    public static final int kf_chat_camera_f = 0x7f07012a;
    public static final int kf_chat_camera_t = 0x7f07012b;
    public static final int kf_chat_file_download = 0x7f07012d;
    public static final int kf_chat_file_icon = 0x7f07012e;
    public static final int kf_chat_file_icon_from = 0x7f07012f;
    /**
     * These input-bar and recorder fields are blank finals. Their values (0x127, 0x128, 0x129,
     * 0x15a, 0x15b) are assigned in the static block.
     */
    public static final int kf_btn_recorder_normal;
    public static final int kf_btn_recorder_press;
    public static final int kf_cancel;
    public static final int kf_input_bar_bg_active;
    public static final int kf_input_bar_bg_normal;
    public static final int kf_icon_chat_file;
    /**
     * The kf_icon_chat_ run from 0x150 to 0x156 mixes both kinds of field. photo, vedio and voice
     * are inlined into callers, while file, pic, investigate and question are read from this class
     * at run time.
     */
    public static final int kf_icon_chat_photo = 0x7f070152;
    public static final int kf_icon_chat_pic;
    public static final int kf_icon_chat_investigate;
    public static final int kf_icon_chat_question;
    public static final int kf_icon_chat_vedio = 0x7f070155;
    public static final int kf_icon_chat_voice = 0x7f070156;
    /**
     * The checked and normal emoji icons take the two values after kf_ic_launcher (0x14d): 0x14e
     * and 0x14f.
     */
    public static final int kf_icon_chat_emoji_checked = 0x7f07014e;
    public static final int kf_icon_chat_emoji_normal = 0x7f07014f;
    public static final int kf_chat_unreadcount = 0x7f070132;
    public static final int icon_back = 0x7f070111;
    public static final int bg_chat_tag_label = 0x7f07006d;
    public static final int bg_circle_fe6b6b = 0x7f07006e;
    public static final int bg_order_button = 0x7f070071;
    public static final int bg_order_button_fill = 0x7f070072;
    public static final int icon_shop_close = 0x7f07011a;
    public static final int icon_checkmore = 0x7f070114;
    public static final int icon_common_problem_search_close = 0x7f070117;
    public static final int icon_common_problem_group_close = 0x7f070115;
    public static final int icon_common_problem_group_open = 0x7f070116;
    public static final int icon_cpmmon_problem_child = 0x7f070118;
    public static final int bg_order_bg_radis = 0x7f070070;
    /**
     * The four robot feedback fields get consecutive values in the static block, 0x167 to 0x16a,
     * in the order useful_blue, useful_grey, useless_blue, useless_grey.
     */
    public static final int kf_robot_useful_blue;
    public static final int kf_robot_useful_grey;
    public static final int kf_robot_useless_blue;
    public static final int kf_robot_useless_grey;
    public static final int kf_recorder;
    /**
     * image_download_fail_icon (0x11b) and kf_image_download_fail_icon (0x159) are distinct ids
     * despite their similar names.
     */
    public static final int image_download_fail_icon;
    public static final int dialog_background = 0x7f0700a6;
    public static final int kf_dialog_loading_bg = 0x7f070144;
    public static final int kf_icon_chattype_add = 0x7f070157;
    public static final int kf_icon_main_button = 0x7f070158;
    public static final int kf_investigate_edittext = 0x7f07015d;
    public static final int kf_investigate_cancel_btn = 0x7f07015c;
    public static final int kf_investigate_ok_btn = 0x7f07015e;
    public static final int kf_investigate_select = 0x7f07015f;
    public static final int kf_investigate_unselect = 0x7f070160;
    public static final int kf_ic_cycle = 0x7f07014b;
    public static final int kf_ic_get_app_grey600_36dp = 0x7f07014c;
    public static final int kf_offlinedialog_et_bg = 0x7f070163;
    /**
     * kf_chatfrom_bg_normal (0x133, static block) is followed by the constant
     * kf_chatfrom_voice_playing (0x134) and then its three frames.
     */
    public static final int kf_chatfrom_bg_normal;
    public static final int kf_chatfrom_voice_playing = 0x7f070134;
    public static final int kf_chatto_voice_playing = 0x7f07013d;
    public static final int navigation_empty_icon = 0x7f0701b5;
    public static final int kf_chatting_setmode_keyboard_btn = 0x7f070138;
    public static final int kf_chatting_setmode_keyboard_btn_normal = 0x7f070139;
    public static final int kf_face_del_ico_pressed = 0x7f070146;
    public static final int kf_head_default_robot;
    public static final int kf_item_viewpager = 0x7f070161;
    public static final int kf_head_default_local;
    public static final int kf_chatting_setmode_keyboard_btn_pressed = 0x7f07013a;
    public static final int kf_face_del_icon;
    public static final int kf_face_del_ico_dafeult = 0x7f070145;
    public static final int kf_image_download_fail_icon;
    public static final int kf_main_background = 0x7f070162;
    public static final int bg_flow_item = 0x7f07006f;
    /**
     * The incoming frames f1 to f3 take 0x135 to 0x137, and the outgoing frames take 0x13e to
     * 0x140. In each set, frame n equals f1 + (n − 1), and the set's playing id is the value just
     * before f1.
     */
    public static final int kf_chatfrom_voice_playing_f1;
    public static final int kf_chatfrom_voice_playing_f2;
    public static final int kf_chatfrom_voice_playing_f3;
    public static final int kf_chatto_voice_playing_f1;
    public static final int kf_chatto_voice_playing_f2;
    public static final int kf_chatto_voice_playing_f3;
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07000d;
    public static final int ic_mtrl_chip_checked_black = 0x7f070105;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070106;
    public static final int ic_mtrl_chip_close_circle = 0x7f070107;
    public static final int tooltip_frame_dark = 0x7f0701ff;
    public static final int tooltip_frame_light = 0x7f070200;
    public static final int notify_panel_notification_icon_bg = 0x7f0701c2;
    /**
     * The design_ fields take 0xa0 to 0xa5 in name order, and dialog_background comes next at
     * 0xa6.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0700a0;
    public static final int design_ic_visibility = 0x7f0700a2;
    public static final int design_ic_visibility_off = 0x7f0700a3;
    public static final int design_password_eye = 0x7f0700a4;
    public static final int design_snackbar_background = 0x7f0700a5;
    public static final int notification_bg = 0x7f0701b8;
    public static final int notification_bg_normal = 0x7f0701bc;
    public static final int notification_tile_bg = 0x7f0701c1;
    public static final int notification_bg_low_pressed = 0x7f0701bb;
    public static final int notification_bg_low_normal = 0x7f0701ba;
    public static final int notification_bg_low = 0x7f0701b9;
    public static final int notification_icon_background = 0x7f0701be;
    public static final int notification_template_icon_low_bg = 0x7f0701c0;
    public static final int design_fab_background = 0x7f0700a1;
    public static final int mtrl_tabs_default_indicator = 0x7f0701ad;
    /**
     * chat_unreadcount (0x80) and kf_chat_unreadcount (0x132) are separate values.
     */
    public static final int chat_unreadcount = 0x7f070080;
    public static final int progressbar_refresh = 0x7f0701c4;
    public static final int kf_ic_arrow_left = 0x7f07014a;
    public static final int kf_ask_like_icon_liked = 0x7f070124;
    public static final int setting = 0x7f0701eb;
    public static final int title_bar_back = 0x7f0701fc;
    /**
     * This field gets 0x297 in the static block, the value just below the inlined
     * white_shape_radius2.
     */
    public static final int white_shape_radius;
    public static final int white_shape_radius2 = 0x7f070298;
    /**
     * Because the values follow name order, bottom (0x1f7) comes before first (0x1f8) and normal
     * (0x1f9), whatever order the dots are shown in.
     */
    public static final int timelline_dot_first = 0x7f0701f8;
    public static final int timelline_dot_normal = 0x7f0701f9;
    public static final int timelline_dot_bottom = 0x7f0701f7;

    static {
        // The assignments are listed by field name, and the values rise in the same order, from
        // 0x11b up to 0x297.
        image_download_fail_icon = 0x7f07011b;
        kf_bg_my_label_selected = 0x7f070125;
        kf_bg_my_label_unselected = 0x7f070126;
        kf_btn_recorder_normal = 0x7f070127;
        kf_btn_recorder_press = 0x7f070128;
        kf_cancel = 0x7f070129;
        kf_chat_failure_msgs = 0x7f07012c;
        kf_chatfrom_bg_normal = 0x7f070133;
        kf_chatfrom_voice_playing_f1 = 0x7f070135;
        kf_chatfrom_voice_playing_f2 = 0x7f070136;
        kf_chatfrom_voice_playing_f3 = 0x7f070137;
        kf_chatto_bg_normal = 0x7f07013b;
        kf_chatto_voice_playing_f1 = 0x7f07013e;
        kf_chatto_voice_playing_f2 = 0x7f07013f;
        kf_chatto_voice_playing_f3 = 0x7f070140;
        // kf_d1 and kf_d2 are declared first in the class, but their values, 0x142 and 0x143, fall
        // between kf_coner_bg (0x141) and kf_dialog_loading_bg (0x144).
        kf_d1 = 0x7f070142;
        kf_d2 = 0x7f070143;
        kf_face_del_icon = 0x7f070147;
        kf_head_default_local = 0x7f070148;
        kf_head_default_robot = 0x7f070149;
        kf_ic_launcher = 0x7f07014d;
        kf_icon_chat_file = 0x7f070150;
        kf_icon_chat_investigate = 0x7f070151;
        kf_icon_chat_pic = 0x7f070153;
        kf_icon_chat_question = 0x7f070154;
        kf_image_download_fail_icon = 0x7f070159;
        kf_input_bar_bg_active = 0x7f07015a;
        kf_input_bar_bg_normal = 0x7f07015b;
        kf_pic_thumb_bg = 0x7f070164;
        kf_radiobutton_selector = 0x7f070165;
        kf_recorder = 0x7f070166;
        kf_robot_useful_blue = 0x7f070167;
        kf_robot_useful_grey = 0x7f070168;
        kf_robot_useless_blue = 0x7f070169;
        kf_robot_useless_grey = 0x7f07016a;
        kf_voice_to_short = 0x7f07017a;
        pic_thumb_bg = 0x7f0701c3;
        // 0x297 is the largest value assigned in this block. Only the constant white_shape_radius2
        // (0x298) is larger anywhere in the class.
        white_shape_radius = 0x7f070297;
    }
}
