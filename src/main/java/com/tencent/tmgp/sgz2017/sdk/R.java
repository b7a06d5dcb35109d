package com.tencent.tmgp.sgz2017.sdk;

public final class R {

    private R() {}

    public static final class anim {

        private anim() {}

        public static final int unipay_anim_in_from_left = 2130771968;

        public static final int unipay_anim_in_from_right = 2130771969;

        public static final int unipay_anim_out_to_left = 2130771970;

        public static final int unipay_anim_out_to_right = 2130771971;

        public static final int ixnevio_progressdialog_anim = 2130771972;
    }

    public static final class array {

        private array() {}

        public static final int com_tencent_ysdk_identity_type_str_arr = 2130837504;
    }

    public static final class color {

        private color() {}

        public static final int apk_list_bg = 2130903040;

        public static final int black = 2130903041;

        public static final int blue = 2130903042;

        public static final int com_tencent_ysdk_common_dialog_bg = 2130903043;

        public static final int com_tencent_ysdk_common_loading_bg = 2130903044;

        public static final int com_tencent_ysdk_phone_login_normal = 2130903045;

        public static final int com_tencent_ysdk_phone_login_selected = 2130903046;

        public static final int com_tencent_ysdk_real_name_title_color = 2130903047;

        public static final int dark_gray = 2130903048;

        public static final int dark_red = 2130903049;

        public static final int dialog_btn_normal = 2130903050;

        public static final int dialog_btn_press = 2130903051;

        public static final int download_btn_pressed = 2130903052;

        public static final int download_btn_solid_disable = 2130903053;

        public static final int download_btn_stroke_disable = 2130903054;

        public static final int download_btn_stroke_normal = 2130903055;

        public static final int floating_winddow_result_text_color_highlight = 2130903056;

        public static final int gray = 2130903057;

        public static final int green = 2130903058;

        public static final int light_gray = 2130903059;

        public static final int light_yellow = 2130903060;

        public static final int orange = 2130903061;

        public static final int red = 2130903062;

        public static final int selfupdate_detail_color = 2130903063;

        public static final int selfupdate_progress_bg_color = 2130903064;

        public static final int selfupdate_progress_color = 2130903065;

        public static final int silver = 2130903066;

        public static final int transparent = 2130903068;

        public static final int white = 2130903069;
    }

    public static final class dimen {

        private dimen() {}

        public static final int activity_horizontal_margin = 2130968576;

        public static final int activity_vertical_margin = 2130968577;

        public static final int com_tencent_ysdk_msg_box_tips_content_horizontal_margin = 2130968578;

        public static final int com_tencent_ysdk_msg_box_tips_top_marigin = 2130968579;

        public static final int com_tencent_ysdk_real_name_auth_button_top = 2130968580;

        public static final int com_tencent_ysdk_real_name_auth_check_box_top = 2130968581;

        public static final int com_tencent_ysdk_real_name_auth_edit_height = 2130968582;

        public static final int com_tencent_ysdk_real_name_auth_edit_text_size = 2130968583;

        public static final int com_tencent_ysdk_real_name_auth_edit_top = 2130968584;

        public static final int com_tencent_ysdk_real_name_auth_text_top = 2130968585;

        public static final int com_tencent_ysdk_real_name_auth_title_padding = 2130968586;

        public static final int com_tencent_ysdk_real_name_auth_title_size = 2130968587;

        public static final int net_speed_test_progress_percent_size = 2130968588;

        public static final int net_speed_test_progress_text_size = 2130968589;
    }

    public static final class drawable {

        private drawable() {}

        public static final int app_icon = 2131034113;

        public static final int bg_round_corner = 2131034114;

        public static final int com_tencent_ysdk_auth_button_bg = 2131034115;

        public static final int com_tencent_ysdk_auth_icon_close = 2131034116;

        public static final int com_tencent_ysdk_common_close = 2131034117;

        public static final int com_tencent_ysdk_common_close_ysdk = 2131034118;

        public static final int com_tencent_ysdk_common_loading_bg = 2131034119;

        public static final int com_tencent_ysdk_edittext_cursor = 2131034120;

        public static final int com_tencent_ysdk_float_window_background_gradient_black = 2131034121;

        public static final int com_tencent_ysdk_float_window_background_gradient_white = 2131034122;

        public static final int com_tencent_ysdk_float_window_shape_corner = 2131034123;

        public static final int com_tencent_ysdk_floating_window_menu_bg = 2131034124;

        public static final int com_tencent_ysdk_floatmenu_bg_shape = 2131034125;

        public static final int com_tencent_ysdk_game_acc_started_shape = 2131034126;

        public static final int com_tencent_ysdk_icon_admin_apply_bg = 2131034127;

        public static final int com_tencent_ysdk_icon_admin_apply_flash = 2131034128;

        public static final int com_tencent_ysdk_icon_admin_apply_rocket = 2131034129;

        public static final int com_tencent_ysdk_icon_admin_launch_logo = 2131034130;

        public static final int com_tencent_ysdk_icon_app_bg = 2131034131;

        public static final int com_tencent_ysdk_icon_baoquanicon = 2131034132;

        public static final int com_tencent_ysdk_icon_bg_corner = 2131034133;

        public static final int com_tencent_ysdk_icon_bg_redcorner = 2131034134;

        public static final int com_tencent_ysdk_icon_close = 2131034135;

        public static final int com_tencent_ysdk_icon_close_bg = 2131034136;

        public static final int com_tencent_ysdk_icon_close_check_box_normal = 2131034137;

        public static final int com_tencent_ysdk_icon_close_check_box_selected = 2131034138;

        public static final int com_tencent_ysdk_icon_close_check_false = 2131034139;

        public static final int com_tencent_ysdk_icon_close_check_true = 2131034140;

        public static final int com_tencent_ysdk_icon_close_checkbox = 2131034141;

        public static final int com_tencent_ysdk_icon_close_pop_view_bg = 2131034142;

        public static final int com_tencent_ysdk_icon_close_text_bg = 2131034143;

        public static final int com_tencent_ysdk_icon_close_text_color = 2131034144;

        public static final int com_tencent_ysdk_icon_close_textview = 2131034145;

        public static final int com_tencent_ysdk_icon_common_errorpage_btn_selector = 2131034146;

        public static final int com_tencent_ysdk_icon_common_loading = 2131034147;

        public static final int com_tencent_ysdk_icon_errorpageicon = 2131034148;

        public static final int com_tencent_ysdk_icon_fenge = 2131034149;

        public static final int com_tencent_ysdk_icon_floating_window_close_hori_black = 2131034150;

        public static final int com_tencent_ysdk_icon_floating_window_close_hori_white = 2131034151;

        public static final int com_tencent_ysdk_icon_floating_window_close_ver_black = 2131034152;

        public static final int com_tencent_ysdk_icon_floating_window_close_ver_white = 2131034153;

        public static final int com_tencent_ysdk_icon_forcepopbanner = 2131034154;

        public static final int com_tencent_ysdk_icon_forcepopbutton = 2131034155;

        public static final int com_tencent_ysdk_icon_forcepopxx = 2131034156;

        public static final int com_tencent_ysdk_icon_fuliicon = 2131034157;

        public static final int com_tencent_ysdk_icon_game_acc_started = 2131034158;

        public static final int com_tencent_ysdk_icon_gonglvicon = 2131034159;

        public static final int com_tencent_ysdk_icon_h5 = 2131034160;

        public static final int com_tencent_ysdk_icon_h5_close = 2131034161;

        public static final int com_tencent_ysdk_icon_h5_xx = 2131034162;

        public static final int com_tencent_ysdk_icon_head = 2131034163;

        public static final int com_tencent_ysdk_icon_icon = 2131034164;

        public static final int com_tencent_ysdk_icon_icon_weak = 2131034165;

        public static final int com_tencent_ysdk_icon_icon_without_shadow = 2131034166;

        public static final int com_tencent_ysdk_icon_item_red_point = 2131034167;

        public static final int com_tencent_ysdk_icon_jiasuicon = 2131034168;

        public static final int com_tencent_ysdk_icon_loading = 2131034169;

        public static final int com_tencent_ysdk_icon_menu_tips_bg = 2131034170;

        public static final int com_tencent_ysdk_icon_movetoremove_flap_icon = 2131034171;

        public static final int com_tencent_ysdk_icon_net_strength_1 = 2131034172;

        public static final int com_tencent_ysdk_icon_net_strength_2 = 2131034173;

        public static final int com_tencent_ysdk_icon_net_strength_3 = 2131034174;

        public static final int com_tencent_ysdk_icon_net_strength_4 = 2131034175;

        public static final int com_tencent_ysdk_icon_net_strength_5 = 2131034176;

        public static final int com_tencent_ysdk_icon_red = 2131034177;

        public static final int com_tencent_ysdk_icon_rednum = 2131034178;

        public static final int com_tencent_ysdk_icon_remove = 2131034179;

        public static final int com_tencent_ysdk_icon_remove_focus = 2131034180;

        public static final int com_tencent_ysdk_icon_respeed_test = 2131034181;

        public static final int com_tencent_ysdk_icon_screen_capture = 2131034182;

        public static final int com_tencent_ysdk_icon_speed_test_animation_00 = 2131034183;

        public static final int com_tencent_ysdk_icon_speed_test_animation_01 = 2131034184;

        public static final int com_tencent_ysdk_icon_speed_test_animation_02 = 2131034185;

        public static final int com_tencent_ysdk_icon_speed_test_animation_03 = 2131034186;

        public static final int com_tencent_ysdk_icon_speed_test_animation_04 = 2131034187;

        public static final int com_tencent_ysdk_icon_speed_test_animation_05 = 2131034188;

        public static final int com_tencent_ysdk_icon_speed_test_animation_06 = 2131034189;

        public static final int com_tencent_ysdk_icon_speed_test_animation_07 = 2131034190;

        public static final int com_tencent_ysdk_icon_speed_test_animation_08 = 2131034191;

        public static final int com_tencent_ysdk_icon_speed_test_animation_09 = 2131034192;

        public static final int com_tencent_ysdk_icon_speed_test_animation_10 = 2131034193;

        public static final int com_tencent_ysdk_icon_speed_test_animation_11 = 2131034194;

        public static final int com_tencent_ysdk_icon_speed_test_animation_12 = 2131034195;

        public static final int com_tencent_ysdk_icon_speed_test_animation_13 = 2131034196;

        public static final int com_tencent_ysdk_icon_speed_test_animation_14 = 2131034197;

        public static final int com_tencent_ysdk_icon_speed_test_animation_15 = 2131034198;

        public static final int com_tencent_ysdk_icon_speed_test_animation_16 = 2131034199;

        public static final int com_tencent_ysdk_icon_speed_test_animation_17 = 2131034200;

        public static final int com_tencent_ysdk_icon_speed_test_animation_18 = 2131034201;

        public static final int com_tencent_ysdk_icon_speed_test_animation_19 = 2131034202;

        public static final int com_tencent_ysdk_icon_speed_test_animation_20 = 2131034203;

        public static final int com_tencent_ysdk_icon_speed_test_animation_21 = 2131034204;

        public static final int com_tencent_ysdk_icon_speed_test_animation_22 = 2131034205;

        public static final int com_tencent_ysdk_icon_speed_test_animation_23 = 2131034206;

        public static final int com_tencent_ysdk_icon_speed_test_animation_24 = 2131034207;

        public static final int com_tencent_ysdk_icon_speed_test_animation_25 = 2131034208;

        public static final int com_tencent_ysdk_icon_speed_test_animation_26 = 2131034209;

        public static final int com_tencent_ysdk_icon_speed_test_animation_27 = 2131034210;

        public static final int com_tencent_ysdk_icon_speed_test_checkbox_off = 2131034211;

        public static final int com_tencent_ysdk_icon_speed_test_checkbox_on = 2131034212;

        public static final int com_tencent_ysdk_icon_state_bg_disable_bd = 2131034213;

        public static final int com_tencent_ysdk_icon_state_bg_normal_bd = 2131034214;

        public static final int com_tencent_ysdk_icon_state_bg_normal_bd_pressed = 2131034215;

        public static final int com_tencent_ysdk_icon_xiaoxi_icon = 2131034216;

        public static final int com_tencent_ysdk_login_dialog_bg = 2131034217;

        public static final int com_tencent_ysdk_login_dialog_btn_qq_bg = 2131034218;

        public static final int com_tencent_ysdk_login_dialog_btn_wx_bg = 2131034219;

        public static final int com_tencent_ysdk_login_dialog_icon = 2131034220;

        public static final int com_tencent_ysdk_login_dialog_icon_qq = 2131034221;

        public static final int com_tencent_ysdk_login_dialog_icon_wechat = 2131034222;

        public static final int com_tencent_ysdk_login_dialog_login_main_icon_qq = 2131034223;

        public static final int com_tencent_ysdk_login_dialog_login_main_icon_wechat = 2131034224;

        public static final int com_tencent_ysdk_logo = 2131034225;

        public static final int com_tencent_ysdk_msg_box_tips_bg = 2131034226;

        public static final int com_tencent_ysdk_msg_box_tips_close = 2131034227;

        public static final int com_tencent_ysdk_phone_area_code_drop_down = 2131034228;

        public static final int com_tencent_ysdk_phone_area_pick_bg = 2131034229;

        public static final int com_tencent_ysdk_phone_login_back = 2131034230;

        public static final int com_tencent_ysdk_phone_login_checkbox_normal_v2 = 2131034231;

        public static final int com_tencent_ysdk_phone_login_checkbox_selected_v2 = 2131034232;

        public static final int com_tencent_ysdk_phone_login_close = 2131034233;

        public static final int com_tencent_ysdk_phone_login_input_box_bg = 2131034234;

        public static final int com_tencent_ysdk_phone_login_pop_view_bg = 2131034235;

        public static final int com_tencent_ysdk_phone_num_input_clear = 2131034236;

        public static final int com_tencent_ysdk_phone_oauth_login_back = 2131034237;

        public static final int com_tencent_ysdk_real_name_btn_bg = 2131034238;

        public static final int com_tencent_ysdk_real_name_btn_close = 2131034239;

        public static final int com_tencent_ysdk_real_name_btn_frame_bg = 2131034240;

        public static final int com_tencent_ysdk_real_name_btn_nor = 2131034241;

        public static final int com_tencent_ysdk_real_name_btn_sel = 2131034242;

        public static final int com_tencent_ysdk_real_name_btn_text_color = 2131034243;

        public static final int com_tencent_ysdk_real_name_btn_text_frame_color = 2131034244;

        public static final int com_tencent_ysdk_real_name_check_nor = 2131034245;

        public static final int com_tencent_ysdk_real_name_check_sel = 2131034246;

        public static final int com_tencent_ysdk_real_name_checkbox_style = 2131034247;

        public static final int com_tencent_ysdk_real_name_close_nor = 2131034248;

        public static final int com_tencent_ysdk_real_name_close_sel = 2131034249;

        public static final int com_tencent_ysdk_real_name_correct = 2131034250;

        public static final int com_tencent_ysdk_real_name_del = 2131034251;

        public static final int com_tencent_ysdk_real_name_item_bg = 2131034252;

        public static final int com_tencent_ysdk_real_name_must = 2131034253;

        public static final int com_tencent_ysdk_real_name_success = 2131034254;

        public static final int com_tencent_ysdk_real_name_warning = 2131034255;

        public static final int com_tencent_ysdk_self_update_bg_dialog = 2131034256;

        public static final int com_tencent_ysdk_selfupdate_button = 2131034257;

        public static final int com_tencent_ysdk_selfupdate_icon_bg = 2131034258;

        public static final int com_tencent_ysdk_share_logo_qq = 2131034259;

        public static final int com_tencent_ysdk_share_logo_qzone = 2131034260;

        public static final int com_tencent_ysdk_share_logo_timeline = 2131034261;

        public static final int com_tencent_ysdk_share_logo_wechat = 2131034262;

        public static final int com_tencent_ysdk_share_logo_yyb = 2131034263;

        public static final int com_tencent_ysdk_speed_test_animation = 2131034264;

        public static final int com_tencent_ysdk_speed_test_checkbox_selector = 2131034265;

        public static final int com_tencent_ysdk_speed_test_info_shape = 2131034266;

        public static final int com_tencent_ysdk_start_game_acc_shape = 2131034267;

        public static final int com_tencnet_ysdk_phone_login_normal = 2131034268;

        public static final int com_tencnet_ysdk_phone_login_selected = 2131034269;

        public static final int common_checkbox_off_7_new = 2131034270;

        public static final int common_checkbox_on_7_new = 2131034271;

        public static final int exit_dialog_background_shape = 2131034272;

        public static final int flicker = 2131034273;

        public static final int ic_launcher = 2131034274;

        public static final int login_privacy_checkbox_selector = 2131034275;

        public static final int unipay_icon_close = 2131034276;

        public static final int unipay_icon_refresh = 2131034277;

        public static final int unipay_icon_return = 2131034278;

        public static final int unipay_pic_load = 2131034279;

        public static final int unipay_pic_tipsbg_thin = 2131034280;

        public static final int ixnevio_chrysanthemum_1 = 2131034282;

        public static final int ixnevio_chrysanthemum_10 = 2131034283;

        public static final int ixnevio_chrysanthemum_11 = 2131034284;

        public static final int ixnevio_chrysanthemum_12 = 2131034285;

        public static final int ixnevio_chrysanthemum_2 = 2131034286;

        public static final int ixnevio_chrysanthemum_3 = 2131034287;

        public static final int ixnevio_chrysanthemum_4 = 2131034288;

        public static final int ixnevio_chrysanthemum_5 = 2131034289;

        public static final int ixnevio_chrysanthemum_6 = 2131034290;

        public static final int ixnevio_chrysanthemum_7 = 2131034291;

        public static final int ixnevio_chrysanthemum_8 = 2131034292;

        public static final int ixnevio_chrysanthemum_9 = 2131034293;

        public static final int ixnevio_dialog_background = 2131034294;

        public static final int ixnevio_dialog_button_bd = 2131034295;

        public static final int ixnevio_dialog_button_bd_cancel = 2131034296;

        public static final int ixnevio_login_background = 2131034297;

        public static final int ixnevio_login_qq = 2131034298;

        public static final int ixnevio_login_weixin = 2131034299;

        public static final int ixnevio_minor_bg = 2131034300;

        public static final int ixnevio_minor_shape_app_button_blue = 2131034301;

        public static final int ixnevio_minor_shape_app_button_gray = 2131034302;

        public static final int ixnevio_minor_shape_app_button_orange = 2131034303;

        public static final int ixnevio_minor_shape_app_write_bg = 2131034304;

        public static final int ixnevio_splash = 2131034305;

        public static final int ixnevio_webview_back = 2131034306;

        public static final int ixnevio_yingyongbaopay = 2131034307;
    }

    public static final class id {

        private id() {}

        public static final int LinearLayout1 = 2131099648;

        public static final int accountcenter = 2131099649;

        public static final int auto_start_speed_test_cb = 2131099650;

        public static final int auto_start_speed_test_tv = 2131099651;

        public static final int cancel = 2131099652;

        public static final int com_tencent_captcha_verify_webview_container = 2131099653;

        public static final int com_tencent_dynamic_load_okhhtp = 2131099654;

        public static final int com_tencent_game_okhttp = 2131099655;

        public static final int com_tencent_game_okio = 2131099656;

        public static final int com_tencent_h5_pay_webview_container = 2131099657;

        public static final int com_tencent_send_msg_2_yyb = 2131099658;

        public static final int com_tencent_ysdk_ad_imageView = 2131099659;

        public static final int com_tencent_ysdk_ad_jumpover = 2131099660;

        public static final int com_tencent_ysdk_antiaddiction_countdown = 2131099661;

        public static final int com_tencent_ysdk_antiaddiction_dialog_button = 2131099662;

        public static final int com_tencent_ysdk_antiaddiction_dialog_content = 2131099663;

        public static final int com_tencent_ysdk_antiaddiction_dialog_title = 2131099664;

        public static final int com_tencent_ysdk_apk_channel_id = 2131099665;

        public static final int com_tencent_ysdk_bbs = 2131099666;

        public static final int com_tencent_ysdk_close_icon = 2131099667;

        public static final int com_tencent_ysdk_close_icon_text = 2131099668;

        public static final int com_tencent_ysdk_cloud_channel_id = 2131099669;

        public static final int com_tencent_ysdk_common_loading_icon = 2131099670;

        public static final int com_tencent_ysdk_container = 2131099671;

        public static final int com_tencent_ysdk_debug_config_clear_button = 2131099672;

        public static final int com_tencent_ysdk_debug_config_close_button = 2131099673;

        public static final int com_tencent_ysdk_debug_config_copy_button = 2131099674;

        public static final int com_tencent_ysdk_debug_config_current_domain_text = 2131099675;

        public static final int com_tencent_ysdk_debug_config_first_layout = 2131099676;

        public static final int com_tencent_ysdk_debug_config_formal_button = 2131099677;

        public static final int com_tencent_ysdk_debug_config_info_text = 2131099678;

        public static final int com_tencent_ysdk_debug_config_remove_icon = 2131099679;

        public static final int com_tencent_ysdk_debug_config_second_layout = 2131099680;

        public static final int com_tencent_ysdk_debug_config_test_button = 2131099681;

        public static final int com_tencent_ysdk_debug_config_third_layout = 2131099682;

        public static final int com_tencent_ysdk_debug_env = 2131099683;

        public static final int com_tencent_ysdk_debug_env_val = 2131099684;

        public static final int com_tencent_ysdk_debug_icon_image = 2131099685;

        public static final int com_tencent_ysdk_debug_loginantiaddictuon_logout_halfhours_button = 2131099686;

        public static final int com_tencent_ysdk_debug_loginantiaddictuon_openurl_one_button = 2131099687;

        public static final int com_tencent_ysdk_debug_loginantiaddictuon_openurl_two_button = 2131099688;

        public static final int com_tencent_ysdk_debug_loginantiaddictuon_tips_button = 2131099689;

        public static final int com_tencent_ysdk_debug_timeantiaddictuon_logout_button = 2131099690;

        public static final int com_tencent_ysdk_debug_timeantiaddictuon_openurl_one_button = 2131099691;

        public static final int com_tencent_ysdk_debug_timeantiaddictuon_openyrl_two_button = 2131099692;

        public static final int com_tencent_ysdk_debug_timeantiaddictuon_tips_button = 2131099693;

        public static final int com_tencent_ysdk_device_id = 2131099694;

        public static final int com_tencent_ysdk_exit_game = 2131099695;

        public static final int com_tencent_ysdk_extra_data = 2131099696;

        public static final int com_tencent_ysdk_float_window_bafu_image = 2131099697;

        public static final int com_tencent_ysdk_float_window_close_button = 2131099698;

        public static final int com_tencent_ysdk_float_window_empty_area = 2131099699;

        public static final int com_tencent_ysdk_float_window_nick_name = 2131099700;

        public static final int com_tencent_ysdk_float_window_person_info = 2131099701;

        public static final int com_tencent_ysdk_float_window_sidebar_background = 2131099702;

        public static final int com_tencent_ysdk_float_window_tab_layout = 2131099703;

        public static final int com_tencent_ysdk_float_window_tab_scrollview = 2131099704;

        public static final int com_tencent_ysdk_floating_window_close = 2131099705;

        public static final int com_tencent_ysdk_fullscreenpic_icon = 2131099706;

        public static final int com_tencent_ysdk_fullscreenpic_imageView = 2131099707;

        public static final int com_tencent_ysdk_fullscreenpic_loading = 2131099708;

        public static final int com_tencent_ysdk_fullscreenpic_textView = 2131099709;

        public static final int com_tencent_ysdk_hyperlinks_normal_text = 2131099710;

        public static final int com_tencent_ysdk_hyperlinks_text = 2131099711;

        public static final int com_tencent_ysdk_hyperlinks_textview = 2131099712;

        public static final int com_tencent_ysdk_icon_cancel_close = 2131099713;

        public static final int com_tencent_ysdk_icon_close_text = 2131099714;

        public static final int com_tencent_ysdk_icon_confirm_close = 2131099715;

        public static final int com_tencent_ysdk_icon_content = 2131099716;

        public static final int com_tencent_ysdk_icon_error_icon = 2131099717;

        public static final int com_tencent_ysdk_icon_error_title = 2131099718;

        public static final int com_tencent_ysdk_icon_error_word = 2131099719;

        public static final int com_tencent_ysdk_icon_errorpage = 2131099720;

        public static final int com_tencent_ysdk_icon_flash_line = 2131099721;

        public static final int com_tencent_ysdk_icon_float_view_container = 2131099722;

        public static final int com_tencent_ysdk_icon_float_view_vertical_Item = 2131099723;

        public static final int com_tencent_ysdk_icon_floatwindow = 2131099724;

        public static final int com_tencent_ysdk_icon_forcepop_banner = 2131099725;

        public static final int com_tencent_ysdk_icon_forcepop_button = 2131099726;

        public static final int com_tencent_ysdk_icon_forcepop_content = 2131099727;

        public static final int com_tencent_ysdk_icon_forcepop_layout = 2131099728;

        public static final int com_tencent_ysdk_icon_forcepop_title = 2131099729;

        public static final int com_tencent_ysdk_icon_forcepop_xx = 2131099730;

        public static final int com_tencent_ysdk_icon_fresh_btn = 2131099731;

        public static final int com_tencent_ysdk_icon_h5_container = 2131099732;

        public static final int com_tencent_ysdk_icon_h5_layout = 2131099733;

        public static final int com_tencent_ysdk_icon_h5_xx = 2131099734;

        public static final int com_tencent_ysdk_icon_icon = 2131099735;

        public static final int com_tencent_ysdk_icon_icon_layout = 2131099736;

        public static final int com_tencent_ysdk_icon_icon_redd = 2131099737;

        public static final int com_tencent_ysdk_icon_icon_redl = 2131099738;

        public static final int com_tencent_ysdk_icon_icon_redr = 2131099739;

        public static final int com_tencent_ysdk_icon_icon_redu = 2131099740;

        public static final int com_tencent_ysdk_icon_item_icon = 2131099741;

        public static final int com_tencent_ysdk_icon_item_icon_container = 2131099742;

        public static final int com_tencent_ysdk_icon_item_red_point = 2131099743;

        public static final int com_tencent_ysdk_icon_item_word = 2131099744;

        public static final int com_tencent_ysdk_icon_iv_rocket = 2131099745;

        public static final int com_tencent_ysdk_icon_menu_item_tips_container = 2131099746;

        public static final int com_tencent_ysdk_icon_movetoremove_icon = 2131099747;

        public static final int com_tencent_ysdk_icon_native_view_container = 2131099748;

        public static final int com_tencent_ysdk_icon_sidebar = 2131099749;

        public static final int com_tencent_ysdk_icon_tv_mem_free_tips = 2131099750;

        public static final int com_tencent_ysdk_icon_tv_speedup_tips = 2131099751;

        public static final int com_tencent_ysdk_icon_webView = 2131099752;

        public static final int com_tencent_ysdk_icon_web_browser_view = 2131099753;

        public static final int com_tencent_ysdk_icon_xiaoxi_icon = 2131099754;

        public static final int com_tencent_ysdk_ll_close_floating_ball_not_tips = 2131099755;

        public static final int com_tencent_ysdk_loadingIm = 2131099756;

        public static final int com_tencent_ysdk_login_activity_close = 2131099757;

        public static final int com_tencent_ysdk_login_check_privacy = 2131099758;

        public static final int com_tencent_ysdk_login_dialog_bg = 2131099759;

        public static final int com_tencent_ysdk_login_dialog_close = 2131099760;

        public static final int com_tencent_ysdk_login_dialog_close_button = 2131099761;

        public static final int com_tencent_ysdk_login_dialog_common_login_icon = 2131099762;

        public static final int com_tencent_ysdk_login_dialog_common_login_text = 2131099763;

        public static final int com_tencent_ysdk_login_dialog_containt = 2131099764;

        public static final int com_tencent_ysdk_login_dialog_icon = 2131099765;

        public static final int com_tencent_ysdk_login_dialog_login = 2131099766;

        public static final int com_tencent_ysdk_login_dialog_others = 2131099767;

        public static final int com_tencent_ysdk_login_dialog_others_login_icon_qq = 2131099768;

        public static final int com_tencent_ysdk_login_dialog_others_login_icon_wechat = 2131099769;

        public static final int com_tencent_ysdk_login_dialog_vertical_container = 2131099770;

        public static final int com_tencent_ysdk_login_dialog_webview = 2131099771;

        public static final int com_tencent_ysdk_login_privacy_span_box = 2131099772;

        public static final int com_tencent_ysdk_login_privacy_text = 2131099773;

        public static final int com_tencent_ysdk_mask_phone = 2131099774;

        public static final int com_tencent_ysdk_midas_platformid = 2131099775;

        public static final int com_tencent_ysdk_open_debug_ball = 2131099776;

        public static final int com_tencent_ysdk_open_id = 2131099777;

        public static final int com_tencent_ysdk_phone_area = 2131099778;

        public static final int com_tencent_ysdk_phone_area_container = 2131099779;

        public static final int com_tencent_ysdk_phone_auth_login = 2131099780;

        public static final int com_tencent_ysdk_phone_auth_login_close = 2131099781;

        public static final int com_tencent_ysdk_phone_auth_login_others = 2131099782;

        public static final int com_tencent_ysdk_phone_auth_login_statement = 2131099783;

        public static final int com_tencent_ysdk_phone_auth_login_tips = 2131099784;

        public static final int com_tencent_ysdk_phone_input_box = 2131099785;

        public static final int com_tencent_ysdk_phone_login_back = 2131099786;

        public static final int com_tencent_ysdk_phone_login_checkbox = 2131099787;

        public static final int com_tencent_ysdk_phone_login_close = 2131099788;

        public static final int com_tencent_ysdk_phone_login_statement_close = 2131099789;

        public static final int com_tencent_ysdk_phone_num_clear = 2131099790;

        public static final int com_tencent_ysdk_phone_num_err_tips = 2131099791;

        public static final int com_tencent_ysdk_phone_statement_webview_container = 2131099792;

        public static final int com_tencent_ysdk_plugin_version = 2131099793;

        public static final int com_tencent_ysdk_qq = 2131099794;

        public static final int com_tencent_ysdk_qrCodeIm = 2131099795;

        public static final int com_tencent_ysdk_qzone = 2131099796;

        public static final int com_tencent_ysdk_real_name_act_agreement = 2131099797;

        public static final int com_tencent_ysdk_real_name_act_back = 2131099798;

        public static final int com_tencent_ysdk_real_name_act_commit = 2131099799;

        public static final int com_tencent_ysdk_real_name_act_des1 = 2131099800;

        public static final int com_tencent_ysdk_real_name_act_identity_num = 2131099801;

        public static final int com_tencent_ysdk_real_name_act_identity_num_must = 2131099802;

        public static final int com_tencent_ysdk_real_name_act_identity_type = 2131099803;

        public static final int com_tencent_ysdk_real_name_act_identity_type_must = 2131099804;

        public static final int com_tencent_ysdk_real_name_act_name = 2131099805;

        public static final int com_tencent_ysdk_real_name_act_name_must = 2131099806;

        public static final int com_tencent_ysdk_real_name_agreement_check_box = 2131099807;

        public static final int com_tencent_ysdk_real_name_dialog_close = 2131099808;

        public static final int com_tencent_ysdk_real_name_dialog_confirm = 2131099809;

        public static final int com_tencent_ysdk_real_name_dialog_img_tips = 2131099810;

        public static final int com_tencent_ysdk_real_name_dialog_tips = 2131099811;

        public static final int com_tencent_ysdk_real_name_dialog_tips_des = 2131099812;

        public static final int com_tencent_ysdk_real_name_dialog_tips_qq = 2131099813;

        public static final int com_tencent_ysdk_real_name_webview_dialog_close = 2131099814;

        public static final int com_tencent_ysdk_real_name_webview_dialog_webview = 2131099815;

        public static final int com_tencent_ysdk_register_channel_id = 2131099816;

        public static final int com_tencent_ysdk_retry_send_sms = 2131099817;

        public static final int com_tencent_ysdk_screenshot = 2131099818;

        public static final int com_tencent_ysdk_send_sms_code = 2131099819;

        public static final int com_tencent_ysdk_sms_code_err_tips = 2131099820;

        public static final int com_tencent_ysdk_sms_tips = 2131099821;

        public static final int com_tencent_ysdk_sms_verify_code = 2131099822;

        public static final int com_tencent_ysdk_source_apk_channel_id = 2131099823;

        public static final int com_tencent_ysdk_timer_login = 2131099824;

        public static final int com_tencent_ysdk_tipsTv = 2131099825;

        public static final int com_tencent_ysdk_version = 2131099826;

        public static final int com_tencent_ysdk_wx = 2131099827;

        public static final int com_tencent_ysdk_wx_time_line = 2131099828;

        public static final int com_tencent_ysdk_yyb_guid = 2131099829;

        public static final int comfirm_button = 2131099830;

        public static final int content = 2131099831;

        public static final int dynamicupdate = 2131099832;

        public static final int entergame = 2131099833;

        public static final int fullscreenpic_container = 2131099834;

        public static final int fullscreenpic_viewpager = 2131099835;

        public static final int game_acc_started_tv = 2131099836;

        public static final int high_latency_des_tv = 2131099837;

        public static final int high_latency_probability_tv = 2131099838;

        public static final int id_forcepop_banner = 2131099839;

        public static final int login = 2131099840;

        public static final int maintainNotice = 2131099841;

        public static final int midas_header_back = 2131099842;

        public static final int midas_header_close = 2131099843;

        public static final int midas_header_layout = 2131099844;

        public static final int midas_header_refresh = 2131099845;

        public static final int midas_header_title = 2131099846;

        public static final int msg = 2131099847;

        public static final int net_delay_tv = 2131099848;

        public static final int net_detail_ll = 2131099849;

        public static final int net_loss_rate_des_tv = 2131099850;

        public static final int net_loss_rate_tv = 2131099851;

        public static final int net_type_tv = 2131099852;

        public static final int network_strength_iv = 2131099853;

        public static final int network_strength_tv = 2131099854;

        public static final int payment = 2131099855;

        public static final int quickLogin = 2131099856;

        public static final int retest_speed_tv = 2131099857;

        public static final int rl_check_privacy = 2131099858;

        public static final int root_view = 2131099859;

        public static final int selfupdate_button = 2131099860;

        public static final int selfupdate_cancel_button = 2131099861;

        public static final int selfupdate_detail = 2131099862;

        public static final int selfupdate_icon = 2131099863;

        public static final int selfupdate_progress_bar = 2131099864;

        public static final int selfupdate_title = 2131099865;

        public static final int server = 2131099866;

        public static final int speed_test_iv = 2131099867;

        public static final int start_game_acc_tv = 2131099868;

        public static final int start_speed_test_tv = 2131099869;

        public static final int thinking_analytics_tag_view_fragment_name = 2131099870;

        public static final int thinking_analytics_tag_view_id = 2131099871;

        public static final int thinking_analytics_tag_view_ignored = 2131099872;

        public static final int thinking_analytics_tag_view_onclick_timestamp = 2131099873;

        public static final int thinking_analytics_tag_view_properties = 2131099874;

        public static final int thinking_analytics_tag_view_value = 2131099875;

        public static final int tips_tv = 2131099876;

        public static final int title = 2131099877;

        public static final int udppush = 2131099878;

        public static final int unipay_id_LoadingTxt = 2131099879;

        public static final int unipay_id_ProgressDialog = 2131099880;

        public static final int unipay_id_WebView = 2131099881;

        public static final int unipay_id_webview_layout = 2131099882;

        public static final int unipay_progress = 2131099883;

        public static final int updatedown = 2131099885;

        public static final int webview = 2131099886;

        public static final int wifi_delay_tv = 2131099887;

        public static final int yk_minor_idcard = 2131099888;

        public static final int yk_minor_name = 2131099889;

        public static final int yk_minor_notice = 2131099890;

        public static final int yk_minor_notice_comfirm = 2131099891;

        public static final int yk_minor_submit = 2131099892;

        public static final int yk_webback = 2131099893;

        public static final int ixnevio_dialog_cancel_button = 2131099894;

        public static final int ixnevio_dialog_message_textview = 2131099895;

        public static final int ixnevio_dialog_title_textview = 2131099896;

        public static final int ixnevio_dialog_yes_button = 2131099897;

        public static final int ixnevio_iv_loading = 2131099898;

        public static final int ixnevio_progress = 2131099899;

        public static final int ixnevio_progress_closeBt = 2131099900;

        public static final int ixnevio_progress_percent = 2131099901;

        public static final int ixnevio_qqlogin = 2131099902;

        public static final int ixnevio_tv_loading_msg = 2131099903;

        public static final int ixnevio_weixinlogin = 2131099904;

        public static final int ysdk_debug_antiaddictuon = 2131099905;

        public static final int ysdk_debug_antiaddictuon_hours = 2131099906;

        public static final int ysdk_debug_antiaddictuon_two = 2131099907;

        public static final int ysdk_debug_login = 2131099908;

        public static final int ysdk_msg_box_tips = 2131099909;

        public static final int ysdk_msg_box_tips_button = 2131099910;

        public static final int ysdk_msg_box_tips_check_button = 2131099911;

        public static final int ysdk_msg_box_tips_close_button = 2131099912;

        public static final int ysdk_msg_box_tips_content = 2131099913;

        public static final int ysdk_msg_box_tips_content_check = 2131099914;

        public static final int ysdk_msg_box_tips_icon = 2131099915;

        public static final int ysdk_msg_box_tips_msg = 2131099916;

        public static final int ysdk_msg_box_tips_title = 2131099917;

        public static final int yyb_logo = 2131099918;
    }

    public static final class layout {

        private layout() {}

        public static final int activity_self_update = 2131165184;

        public static final int com_tencent_ysdk_activity_login = 2131165185;

        public static final int com_tencent_ysdk_ad = 2131165186;

        public static final int com_tencent_ysdk_antiaddiction_dialog = 2131165187;

        public static final int com_tencent_ysdk_antiaddiction_dialog_v2 = 2131165188;

        public static final int com_tencent_ysdk_auth_result_dialog = 2131165189;

        public static final int com_tencent_ysdk_captcha_verify_dialog = 2131165190;

        public static final int com_tencent_ysdk_cg_debug_view = 2131165191;

        public static final int com_tencent_ysdk_common_loading = 2131165192;

        public static final int com_tencent_ysdk_debug_config_view = 2131165193;

        public static final int com_tencent_ysdk_debug_config_view_v2 = 2131165194;

        public static final int com_tencent_ysdk_debug_icon_view = 2131165195;

        public static final int com_tencent_ysdk_fuscreenpic_image = 2131165196;

        public static final int com_tencent_ysdk_h5_pay_dialog = 2131165197;

        public static final int com_tencent_ysdk_hyperlinks_textview = 2131165198;

        public static final int com_tencent_ysdk_icon_close_pop_view = 2131165199;

        public static final int com_tencent_ysdk_icon_errerpage = 2131165200;

        public static final int com_tencent_ysdk_icon_float_menu_view_landscape = 2131165201;

        public static final int com_tencent_ysdk_icon_float_menu_view_landscape_v2 = 2131165202;

        public static final int com_tencent_ysdk_icon_float_menu_view_portrait = 2131165203;

        public static final int com_tencent_ysdk_icon_float_menu_view_portrait_v2 = 2131165204;

        public static final int com_tencent_ysdk_icon_floatmenu_bg = 2131165205;

        public static final int com_tencent_ysdk_icon_force_pop_view = 2131165206;

        public static final int com_tencent_ysdk_icon_icon_view = 2131165207;

        public static final int com_tencent_ysdk_icon_item_view_landscape = 2131165208;

        public static final int com_tencent_ysdk_icon_item_view_portrait = 2131165209;

        public static final int com_tencent_ysdk_icon_menu_item_accelete_tips = 2131165210;

        public static final int com_tencent_ysdk_icon_sample = 2131165211;

        public static final int com_tencent_ysdk_icon_window_result_layout = 2131165212;

        public static final int com_tencent_ysdk_login_dialog_common_login_btn = 2131165213;

        public static final int com_tencent_ysdk_login_dialog_webview = 2131165214;

        public static final int com_tencent_ysdk_login_margin_view_dialog = 2131165215;

        public static final int com_tencent_ysdk_login_ui = 2131165216;

        public static final int com_tencent_ysdk_login_ui_v2 = 2131165217;

        public static final int com_tencent_ysdk_msgbox_popwindow_view = 2131165218;

        public static final int com_tencent_ysdk_msgbox_tips_view = 2131165219;

        public static final int com_tencent_ysdk_msgbox_tips_view_landscape = 2131165220;

        public static final int com_tencent_ysdk_msgbox_tips_view_portrait = 2131165221;

        public static final int com_tencent_ysdk_phone_auth_login_v2 = 2131165222;

        public static final int com_tencent_ysdk_phone_login_common_toolbar = 2131165223;

        public static final int com_tencent_ysdk_phone_send_sms = 2131165224;

        public static final int com_tencent_ysdk_phone_statement_dialog = 2131165225;

        public static final int com_tencent_ysdk_phone_verify = 2131165226;

        public static final int com_tencent_ysdk_privacy = 2131165227;

        public static final int com_tencent_ysdk_qr = 2131165228;

        public static final int com_tencent_ysdk_real_name_dialog = 2131165229;

        public static final int com_tencent_ysdk_real_name_main = 2131165230;

        public static final int com_tencent_ysdk_real_name_webview_dialog = 2131165231;

        public static final int com_tencent_ysdk_share_panel_view = 2131165232;

        public static final int com_tencent_ysdk_share_panel_view_land = 2131165233;

        public static final int com_tencent_ysdk_speed_test_layout = 2131165234;

        public static final int com_tencnet_ysdk_selfupdate_progress_dialog = 2131165235;

        public static final int con_tencent_ysdk_fullscreenpic_view = 2131165236;

        public static final int unipay_layout_activity_web = 2131165237;

        public static final int unipay_layout_activity_web_x5 = 2131165238;

        public static final int unipay_layout_loadding = 2131165239;

        public static final int unipay_view_header = 2131165240;

        public static final int ixnevio_alerdialog_layout = 2131165241;

        public static final int ixnevio_alerdialog_layout_yesbutton = 2131165242;

        public static final int ixnevio_custom_progress_dialog = 2131165243;

        public static final int ixnevio_logindialog = 2131165244;

        public static final int ixnevio_minor = 2131165245;

        public static final int ixnevio_minor_notice = 2131165246;

        public static final int ixnevio_progress_dialog = 2131165247;

        public static final int ixnevio_webview = 2131165248;

        public static final int ixnevio_z_game_center = 2131165249;
    }

    public static final class string {

        private string() {}

        public static final int action_settings = 2131296261;

        public static final int app_name = 2131296262;

        public static final int com_tencent_ysdk_not_support_buy_goods_by_client_toast = 2131296263;

        public static final int com_tencent_ysdk_please_use_qq_login_toast = 2131296264;

        public static final int com_tencent_ysdk_real_name_agreement = 2131296265;

        public static final int com_tencent_ysdk_real_name_agreement_ok = 2131296266;

        public static final int com_tencent_ysdk_real_name_agreement_tips = 2131296267;

        public static final int com_tencent_ysdk_real_name_agreement_url = 2131296268;

        public static final int com_tencent_ysdk_real_name_back = 2131296269;

        public static final int com_tencent_ysdk_real_name_commit = 2131296270;

        public static final int com_tencent_ysdk_real_name_commit_progress_msg = 2131296271;

        public static final int com_tencent_ysdk_real_name_des1 = 2131296272;

        public static final int com_tencent_ysdk_real_name_des1_qq_str = 2131296273;

        public static final int com_tencent_ysdk_real_name_des1_wx_str = 2131296274;

        public static final int com_tencent_ysdk_real_name_des2 = 2131296275;

        public static final int com_tencent_ysdk_real_name_dialog_webview_title = 2131296276;

        public static final int com_tencent_ysdk_real_name_fail = 2131296277;

        public static final int com_tencent_ysdk_real_name_fail_count_limit = 2131296278;

        public static final int com_tencent_ysdk_real_name_fail_invalid_birth = 2131296279;

        public static final int com_tencent_ysdk_real_name_fail_invalid_id = 2131296280;

        public static final int com_tencent_ysdk_real_name_fail_invalid_name = 2131296281;

        public static final int com_tencent_ysdk_real_name_fail_invalid_para = 2131296282;

        public static final int com_tencent_ysdk_real_name_fail_reg_already = 2131296283;

        public static final int com_tencent_ysdk_real_name_fail_server_error = 2131296284;

        public static final int com_tencent_ysdk_real_name_identity_num = 2131296285;

        public static final int com_tencent_ysdk_real_name_identity_type = 2131296286;

        public static final int com_tencent_ysdk_real_name_login = 2131296287;

        public static final int com_tencent_ysdk_real_name_name = 2131296288;

        public static final int com_tencent_ysdk_real_name_qq = 2131296289;

        public static final int com_tencent_ysdk_real_name_success = 2131296290;

        public static final int com_tencent_ysdk_real_name_success_des = 2131296291;

        public static final int com_tencent_ysdk_real_name_title = 2131296292;

        public static final int com_tencent_ysdk_real_name_tryagain = 2131296293;

        public static final int disconnected_setting = 2131296294;

        public static final int error_title = 2131296295;

        public static final int error_word = 2131296296;

        public static final int floating_window_result_release_memory_tips = 2131296297;

        public static final int force_pop_view_content = 2131296298;

        public static final int force_pop_view_title = 2131296299;

        public static final int hello_world = 2131296301;

        public static final int icon_close_window_negative_text = 2131296302;

        public static final int icon_close_window_no_more_tips = 2131296303;

        public static final int icon_close_window_positive_text = 2131296304;

        public static final int icon_close_window_subtitle = 2131296305;

        public static final int icon_close_window_title = 2131296306;

        public static final int icon_move_close = 2131296307;

        public static final int message_text = 2131296308;

        public static final int permission_content = 2131296309;

        public static final int ysdk_debug_antiaddictuon_name = 2131296310;

        public static final int ysdk_debug_clear_config = 2131296311;

        public static final int ysdk_debug_copy_info = 2131296312;

        public static final int ysdk_debug_domain_config = 2131296313;

        public static final int ysdk_debug_domain_description = 2131296314;

        public static final int ysdk_debug_domain_title = 2131296315;

        public static final int ysdk_debug_icon_name = 2131296316;

        public static final int ysdk_debug_info_title = 2131296317;

        public static final int ysdk_debug_loginantiaddictuon_logout = 2131296318;

        public static final int ysdk_debug_loginantiaddictuon_open_url_one = 2131296319;

        public static final int ysdk_debug_loginantiaddictuon_open_url_two = 2131296320;

        public static final int ysdk_debug_loginantiaddictuon_tips = 2131296321;

        public static final int ysdk_debug_remove_debug_icon = 2131296322;

        public static final int ysdk_debug_switch_formal = 2131296323;

        public static final int ysdk_debug_switch_test = 2131296324;
    }

    public static final class style {

        private style() {}

        public static final int AppTheme = 2131361792;

        public static final int Dialog_Fullscreen = 2131361794;

        public static final int FullHeightDialog = 2131361795;

        public static final int PermissionCustomDialog = 2131361796;

        public static final int Style_Scrollable = 2131361797;

        public static final int Theme_AppStartLoad = 2131361798;

        public static final int Ixnevio_CommProgressDialog = 2131361801;

        public static final int com_tencent_ysdk_common_dialog_theme = 2131361802;

        public static final int com_tencent_ysdk_dialog_theme = 2131361803;

        public static final int customerDialog = 2131361804;

        public static final int menu_selected_btn = 2131361805;

        public static final int unipay_text = 2131361806;

        public static final int unipay_toast = 2131361807;
    }

    public static final class xml {

        private xml() {}

        public static final int com_tencent_ysdk_fileprovider_path = 2131427328;

        public static final int filepaths = 2131427329;

        public static final int network_security_config = 2131427330;

        public static final int ixnevio_file_paths = 2131427331;
    }
}
