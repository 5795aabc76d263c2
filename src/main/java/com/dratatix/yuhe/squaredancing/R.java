package com.dratatix.yuhe.squaredancing;

public final class R {

    /**
     * Attribute resources.
     */
    public static final class attr {
    }

    /**
     * Style resources.
     */
    public static final class style {

        public static final int AppBaseTheme = 0x7f080000;

        public static final int AppTheme = 0x7f080001;

        public static final int CustomDialog = 0x7f080009;

        public static final int MainButton = 0x7f080005;

        public static final int MainFrameText = 0x7f080006;

        public static final int NoSplash = 0x7f080003;

        public static final int keyPadButton = 0x7f080004;

        public static final int loading_dialog = 0x7f080008;

        public static final int set_version_text = 0x7f080002;

        public static final int vedio_button = 0x7f080007;
    }

    /**
     * Anim resources.
     */
    public static final class anim {

        public static final int progressanim = 0x7f040000;
    }

    /**
     * Drawable resources.
     */
    public static final class drawable {

        public static final int all_keypad = 0x7f020000;

        public static final int allkey_h = 0x7f020001;

        public static final int allkey_n = 0x7f020002;

        public static final int allkeypad_back = 0x7f020003;

        public static final int allkeypad_back_n = 0x7f020004;

        public static final int allkeypad_clear = 0x7f020005;

        public static final int allkeypad_clear_n = 0x7f020006;

        public static final int arow_return = 0x7f020007;

        public static final int back = 0x7f020008;

        public static final int back_dialog_icon = 0x7f020009;

        public static final int back_selected = 0x7f02000a;

        public static final int background = 0x7f02000b;

        public static final int bar_point = 0x7f02000c;

        public static final int border_square_green = 0x7f02000d;

        public static final int box_bbackground = 0x7f02000e;

        public static final int cd = 0x7f02000f;

        public static final int ctrl_tab_bg = 0x7f020010;

        public static final int dialog = 0x7f020011;

        public static final int down2 = 0x7f020012;

        public static final int download = 0x7f020013;

        public static final int download_cyan = 0x7f020014;

        public static final int downloading_progressbar = 0x7f020015;

        public static final int exit = 0x7f020016;

        public static final int forward = 0x7f020017;

        public static final int forward_selected = 0x7f020018;

        public static final int frame_rect_focus = 0x7f020019;

        public static final int frame_rect_pressed = 0x7f02001a;

        public static final int galley_next = 0x7f02001b;

        public static final int his_on_click = 0x7f02001c;

        public static final int his_on_click_selector = 0x7f02001d;

        public static final int historical_line = 0x7f02001e;

        public static final int history = 0x7f02001f;

        public static final int history2 = 0x7f020020;

        public static final int ic_launcher = 0x7f020021;

        public static final int icon = 0x7f020022;

        public static final int icon_120 = 0x7f020023;

        public static final int iv_dance_class = 0x7f020024;

        public static final int iv_hot_dancer = 0x7f020025;

        public static final int iv_hot_music = 0x7f020026;

        public static final int keypad_back_selector = 0x7f020027;

        public static final int keypad_button_selector = 0x7f020028;

        public static final int keypad_clear_selector = 0x7f020029;

        public static final int keypad_search_selector = 0x7f02002a;

        public static final int light_dimmer = 0x7f02002b;

        public static final int light_slide_button = 0x7f02002c;

        public static final int main_bg = 0x7f02002d;

        public static final int main_frame_bg = 0x7f02002e;

        public static final int main_image = 0x7f02002f;

        public static final int main_text_bg = 0x7f020030;

        public static final int menu = 0x7f020031;

        public static final int menu_seleced = 0x7f020032;

        public static final int news = 0x7f020033;

        public static final int news2 = 0x7f020034;

        public static final int next = 0x7f020035;

        public static final int next_cyan = 0x7f020036;

        public static final int next_selected = 0x7f020037;

        public static final int osd_bg_bottom = 0x7f020038;

        public static final int pad_background = 0x7f020039;

        public static final int pad_downloading = 0x7f02003a;

        public static final int pause = 0x7f02003b;

        public static final int pause_cyan = 0x7f02003c;

        public static final int pause_selected = 0x7f02003d;

        public static final int play = 0x7f02003e;

        public static final int play_cyan = 0x7f02003f;

        public static final int play_selected = 0x7f020040;

        public static final int poster = 0x7f020041;

        public static final int poster_znds = 0x7f020042;

        public static final int poster_znds2 = 0x7f020043;

        public static final int previous_cyan = 0x7f020044;

        public static final int previous_video = 0x7f020045;

        public static final int previous_video_selected = 0x7f020046;

        public static final int qr_code = 0x7f020047;

        public static final int result_background = 0x7f020048;

        public static final int search = 0x7f020049;

        public static final int search2 = 0x7f02004a;

        public static final int search_back = 0x7f02004b;

        public static final int search_edit = 0x7f02004c;

        public static final int search_h = 0x7f02004d;

        public static final int search_historical_background = 0x7f02004e;

        public static final int search_n = 0x7f02004f;

        public static final int search_search_background = 0x7f020050;

        public static final int search_search_iv = 0x7f020051;

        public static final int seek_bar_bg = 0x7f020052;

        public static final int seek_bar_progress = 0x7f020053;

        public static final int seekbar_horizontal = 0x7f020054;

        public static final int seekbar_img = 0x7f020055;

        public static final int select = 0x7f020056;

        public static final int select_item_border_square = 0x7f020057;

        public static final int selector_btn = 0x7f020058;

        public static final int selector_listview = 0x7f020059;

        public static final int share = 0x7f02005a;

        public static final int share_cyan = 0x7f02005b;

        public static final int share_qq = 0x7f02005c;

        public static final int share_weixin = 0x7f02005d;

        public static final int share_xinlang = 0x7f02005e;

        public static final int sound = 0x7f02005f;

        public static final int sound_selected = 0x7f020060;

        public static final int soundbarbg = 0x7f020061;

        public static final int tab_bg = 0x7f020062;

        public static final int tb_munion_icon = 0x7f020063;

        public static final int tb_munion_item_selector = 0x7f020064;

        public static final int text_rect_focus = 0x7f020065;

        public static final int text_rect_pressed = 0x7f020066;

        public static final int thumb = 0x7f020067;

        public static final int thumb2 = 0x7f020068;

        public static final int tv_black_bg = 0x7f020069;

        public static final int umeng_common_gradient_green = 0x7f02006a;

        public static final int umeng_common_gradient_orange = 0x7f02006b;

        public static final int umeng_common_gradient_red = 0x7f02006c;

        public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f02006d;

        public static final int umeng_update_btn_check_off_holo_light = 0x7f02006e;

        public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f02006f;

        public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020070;

        public static final int umeng_update_btn_check_on_holo_light = 0x7f020071;

        public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020072;

        public static final int umeng_update_button_cancel_bg_focused = 0x7f020073;

        public static final int umeng_update_button_cancel_bg_normal = 0x7f020074;

        public static final int umeng_update_button_cancel_bg_selector = 0x7f020075;

        public static final int umeng_update_button_cancel_bg_tap = 0x7f020076;

        public static final int umeng_update_button_check_selector = 0x7f020077;

        public static final int umeng_update_button_close_bg_selector = 0x7f020078;

        public static final int umeng_update_button_ok_bg_focused = 0x7f020079;

        public static final int umeng_update_button_ok_bg_normal = 0x7f02007a;

        public static final int umeng_update_button_ok_bg_selector = 0x7f02007b;

        public static final int umeng_update_button_ok_bg_tap = 0x7f02007c;

        public static final int umeng_update_close_bg_normal = 0x7f02007d;

        public static final int umeng_update_close_bg_tap = 0x7f02007e;

        public static final int umeng_update_dialog_bg = 0x7f02007f;

        public static final int umeng_update_title_bg = 0x7f020080;

        public static final int umeng_update_wifi_disable = 0x7f020081;

        public static final int video_back_bg = 0x7f020082;

        public static final int video_down = 0x7f020083;

        public static final int video_forward_bg = 0x7f020084;

        public static final int video_menu_bg = 0x7f020085;

        public static final int video_next_bg = 0x7f020086;

        public static final int video_pause_bg = 0x7f020087;

        public static final int video_play_bg = 0x7f020088;

        public static final int video_previous_bg = 0x7f020089;

        public static final int video_share = 0x7f02008a;

        public static final int video_sound_bg = 0x7f02008b;

        public static final int view_about_log = 0x7f02008c;

        public static final int button_selector = 0x7f02008d;

        public static final int loading = 0x7f02008e;

        public static final int splash_channel = 0x7f02008f;
    }

    /**
     * String resources.
     */
    public static final class string {

        public static final int SDcardduqushibai = 0x7f070025;

        public static final int UMAppUpdate = 0x7f070073;

        public static final int UMBreak_Network = 0x7f07006b;

        public static final int UMDialog_InstallAPK = 0x7f070077;

        public static final int UMGprsCondition = 0x7f070071;

        public static final int UMIgnore = 0x7f070075;

        public static final int UMNewVersion = 0x7f07006d;

        public static final int UMNotNow = 0x7f070074;

        public static final int UMTargetSize = 0x7f070070;

        public static final int UMToast_IsUpdating = 0x7f070076;

        public static final int UMUpdateCheck = 0x7f070078;

        public static final int UMUpdateContent = 0x7f07006e;

        public static final int UMUpdateNow = 0x7f070072;

        public static final int UMUpdateSize = 0x7f07006f;

        public static final int UMUpdateTitle = 0x7f07006c;

        public static final int action_settings = 0x7f070029;

        public static final int about = 0x7f070038;

        public static final int about_title = 0x7f070027;

        public static final int aboutimg1 = 0x7f07003a;

        public static final int aboutimg2 = 0x7f07003b;

        public static final int app_name = 0x7f070026;

        public static final int bendishipingwufafenxiang = 0x7f070021;

        public static final int bofang = 0x7f070001;

        public static final int bunengxiazai = 0x7f07005a;

        public static final int dance_class = 0x7f070033;

        public static final int dance_news = 0x7f070034;

        public static final int dangqiandi = 0x7f070057;

        public static final int develop = 0x7f070040;

        public static final int dianjichakan = 0x7f07001d;

        public static final int download = 0x7f070037;

        public static final int duquliebiaoshibai = 0x7f070019;

        public static final int fenxiangchenggong = 0x7f07001a;

        public static final int fenxiangshibai = 0x7f07001b;

        public static final int fenxiangzhi = 0x7f070022;

        public static final int format = 0x7f07000e;

        public static final int forum = 0x7f07003c;

        public static final int ge = 0x7f070056;

        public static final int gong = 0x7f070055;

        public static final int haoyoutuijian = 0x7f07001c;

        public static final int has_no_video = 0x7f070052;

        public static final int hello_world = 0x7f070028;

        public static final int his_delete_all = 0x7f070011;

        public static final int his_sure_delete_all = 0x7f070012;

        public static final int his_sure_delete_one = 0x7f070013;

        public static final int history = 0x7f070035;

        public static final int history_load_text = 0x7f070051;

        public static final int history_title_name = 0x7f07004f;

        public static final int history_vdeio_text = 0x7f070050;

        public static final int hongqiaokaixinguangchuangwu = 0x7f070005;

        public static final int hot = 0x7f070053;

        public static final int hot_dancer = 0x7f070031;

        public static final int hot_music = 0x7f070032;

        public static final int houtaixiazai = 0x7f070007;

        public static final int jiexialaidecaozuo = 0x7f070000;

        public static final int laobanben = 0x7f070024;

        public static final int load_failed = 0x7f070043;

        public static final int load_plugin_failed = 0x7f070044;

        public static final int load_to = 0x7f070054;

        public static final int meiyouwangluo = 0x7f07000c;

        public static final int net_is_unavailable = 0x7f070045;

        public static final int news = 0x7f070039;

        public static final int no_search_result = 0x7f070049;

        public static final int pause_source_failed = 0x7f07004a;

        public static final int qingshaodeng = 0x7f070059;

        public static final int qqnum = 0x7f07003d;

        public static final int qqnumber = 0x7f07003e;

        public static final int queding = 0x7f070003;

        public static final int quxiao = 0x7f070004;

        public static final int search = 0x7f070036;

        public static final int search_center_tv_clear_historical = 0x7f07002c;

        public static final int search_center_tv_historical = 0x7f07002b;

        public static final int search_hot_empty_tv = 0x7f070047;

        public static final int search_result_empty_tv = 0x7f070048;

        public static final int search_result_title_bar = 0x7f070046;

        public static final int search_right_tv_hot = 0x7f07002d;

        public static final int search_title_name = 0x7f07002a;

        public static final int search_toast_sb_length = 0x7f07002e;

        public static final int shanchenggong = 0x7f070015;

        public static final int shanchu = 0x7f070002;

        public static final int shanchushibai = 0x7f070014;

        public static final int shipingyixiazaihuozaixiazai = 0x7f070017;

        public static final int shipingyuancuowu = 0x7f070016;

        public static final int tb_munion_tip_download_prefix = 0x7f07005b;

        public static final int time1 = 0x7f07002f;

        public static final int tongguowangzhichakan = 0x7f07001f;

        public static final int tuijianshiping = 0x7f07001e;

        public static final int umeng_common_action_cancel = 0x7f070060;

        public static final int umeng_common_action_continue = 0x7f07005f;

        public static final int umeng_common_action_info_exist = 0x7f07005c;

        public static final int umeng_common_action_pause = 0x7f07005e;

        public static final int umeng_common_download_failed = 0x7f070066;

        public static final int umeng_common_download_finish = 0x7f070067;

        public static final int umeng_common_download_notification_prefix = 0x7f070061;

        public static final int umeng_common_icon = 0x7f07006a;

        public static final int umeng_common_info_interrupt = 0x7f07005d;

        public static final int umeng_common_network_break_alert = 0x7f070065;

        public static final int umeng_common_patch_finish = 0x7f070068;

        public static final int umeng_common_pause_notification_prefix = 0x7f070062;

        public static final int umeng_common_start_download_notification = 0x7f070063;

        public static final int umeng_common_start_patch_notification = 0x7f070064;

        public static final int umeng_common_silent_download_finish = 0x7f070069;

        public static final int update = 0x7f070041;

        public static final int update_msg = 0x7f07004c;

        public static final int update_no = 0x7f07004e;

        public static final int update_ok = 0x7f07004d;

        public static final int update_title = 0x7f07004b;

        public static final int vedio_sets = 0x7f070030;

        public static final int versions = 0x7f07003f;

        public static final int wangluobuchang = 0x7f070006;

        public static final int watch = 0x7f070042;

        public static final int weianzhuangkehuduan = 0x7f070020;

        public static final int wusd = 0x7f070009;

        public static final int xiazaiquxiao = 0x7f070018;

        public static final int xiazaishibai = 0x7f07000b;

        public static final int xiazaiwancheng = 0x7f07000a;

        public static final int yingyongchucuo = 0x7f070023;

        public static final int yixiazai = 0x7f070008;

        public static final int youkuohao = 0x7f070010;

        public static final int zanwuneirong = 0x7f07000d;

        public static final int ziyuanjiazaicuowu = 0x7f070058;

        public static final int zuokuohao = 0x7f07000f;

        public static final int btn_dialog_delete = 0x7f070079;

        public static final int btn_dialog_return = 0x7f07007a;

        public static final int btn_history_confirm = 0x7f07007b;

        public static final int btn_history_return = 0x7f07007c;

        public static final int cannot_found_sdcard = 0x7f07007d;

        public static final int delete_failed = 0x7f07007e;

        public static final int delete_success = 0x7f07007f;

        public static final int dialog_history_confirm = 0x7f070080;

        public static final int dialog_history_delete = 0x7f070081;

        public static final int duration = 0x7f070082;

        public static final int first_page = 0x7f070083;

        public static final int history_title = 0x7f070084;

        public static final int label_page = 0x7f070085;

        public static final int label_page2 = 0x7f070086;

        public static final int msg_network_connection_failed = 0x7f070087;

        public static final int mv_data_loading = 0x7f070088;

        public static final int mv_list_all = 0x7f070089;

        public static final int mv_list_down = 0x7f07008a;

        public static final int mv_list_info = 0x7f07008b;

        public static final int mv_list_new = 0x7f07008c;

        public static final int mv_search_result = 0x7f07008d;

        public static final int no_data = 0x7f07008e;

        public static final int no_download_file = 0x7f07008f;

        public static final int no_favorite = 0x7f070090;

        public static final int no_network_info = 0x7f070091;

        public static final int pre_page = 0x7f070092;

        public static final int sd_missing = 0x7f070093;

        public static final int search_eg = 0x7f070094;

        public static final int search_nofavorite = 0x7f070095;

        public static final int search_nomatch = 0x7f070096;

        public static final int search_status_see_all = 0x7f070097;

        public static final int searchresult_see_all = 0x7f070098;

        public static final int share_succ_to_weibo = 0x7f070099;

        public static final int text_delete_label = 0x7f07009a;

        public static final int text_dialog_title = 0x7f07009b;

        public static final int text_play_label = 0x7f07009c;
    }

    /**
     * Color resources.
     */
    public static final class color {

        public static final int black = 0x7f050000;

        public static final int blue = 0x7f050004;

        public static final int green = 0x7f050003;

        public static final int grey = 0x7f050005;

        public static final int red = 0x7f050002;

        public static final int seek_bar_progress = 0x7f050008;

        public static final int tb_munion_item_force = 0x7f05000a;

        public static final int vedio_list_item_music_bg = 0x7f050007;

        public static final int vedio_sets_bg = 0x7f050006;

        public static final int white = 0x7f050001;

        public static final int zidingyi_color = 0x7f050009;
    }

    /**
     * Layout resources.
     */
    public static final class layout {

        public static final int activity_about2 = 0x7f030000;

        public static final int activity_main = 0x7f030001;

        public static final int ctrl_tab = 0x7f030002;

        public static final int griditem = 0x7f030003;

        public static final int griditem_small = 0x7f030004;

        public static final int his_grid_item = 0x7f030005;

        public static final int item_dancelist = 0x7f030006;

        public static final int item_down = 0x7f030007;

        public static final int item_exit = 0x7f030008;

        public static final int player = 0x7f030009;

        public static final int progressdialog = 0x7f03000a;

        public static final int search = 0x7f03000b;

        public static final int search_left = 0x7f03000c;

        public static final int search_result_item = 0x7f03000d;

        public static final int search_right = 0x7f03000e;

        public static final int share_activity = 0x7f03000f;

        public static final int shareview = 0x7f030010;

        public static final int splash = 0x7f030011;

        public static final int tb_munion_aditem = 0x7f030012;

        public static final int tb_munion_adview = 0x7f030013;

        public static final int title = 0x7f030014;

        public static final int umeng_common_download_notification = 0x7f030015;

        public static final int umeng_update_dialog = 0x7f030016;

        public static final int vediolist = 0x7f030017;

        public static final int activity_about = 0x7f030018;

        public static final int activity_download = 0x7f030019;

        public static final int confirm_dialog = 0x7f03001a;

        public static final int custom_alert_dialog = 0x7f03001b;

        public static final int lsitem_download = 0x7f03001c;

        public static final int lsitem_grid = 0x7f03001d;

        public static final int lsitem_grid_search = 0x7f03001e;

        public static final int lsitem_list = 0x7f03001f;

        public static final int lsitem_list_millis = 0x7f030020;

        public static final int lsitem_multipleselect = 0x7f030021;

        public static final int search_layout = 0x7f030022;

        public static final int share_layout = 0x7f030023;

        public static final int splash_layout = 0x7f030024;

        public static final int video_list_layout = 0x7f030025;
    }

    /**
     * Menu resources.
     */
    public static final class menu {

        public static final int main = 0x7f090000;
    }

    /**
     * Id resources.
     */
    public static final class id {

        public static final int LinearLayout1 = 0x7f0a0014;

        public static final int about_view_log = 0x7f0a0000;

        public static final int action_settings = 0x7f0a0093;

        public static final int ad_image = 0x7f0a0072;

        public static final int allkeypad_back = 0x7f0a003d;

        public static final int allkeypad_clear = 0x7f0a003e;

        public static final int allkeypad_input = 0x7f0a003b;

        public static final int allkeypad_search = 0x7f0a003c;

        public static final int bt_down = 0x7f0a000a;

        public static final int bt_history = 0x7f0a0008;

        public static final int bt_news = 0x7f0a000b;

        public static final int bt_seach = 0x7f0a0009;

        public static final int buffer_progressbar = 0x7f0a0034;

        public static final int ctrl_all_time = 0x7f0a0016;

        public static final int ctrl_download = 0x7f0a001d;

        public static final int ctrl_next_video = 0x7f0a001c;

        public static final int ctrl_play = 0x7f0a001b;

        public static final int ctrl_previous_video = 0x7f0a001a;

        public static final int ctrl_seek_bar = 0x7f0a0017;

        public static final int ctrl_share = 0x7f0a001e;

        public static final int ctrl_sound = 0x7f0a0018;

        public static final int ctrl_sound_bar = 0x7f0a0036;

        public static final int ctrl_title = 0x7f0a0032;

        public static final int ctrl_view = 0x7f0a0033;

        public static final int dance_class = 0x7f0a0012;

        public static final int exit_iv = 0x7f0a002d;

        public static final int exit_no = 0x7f0a0030;

        public static final int exit_tv = 0x7f0a002e;

        public static final int exit_yes = 0x7f0a002f;

        public static final int his_delete_all = 0x7f0a008d;

        public static final int his_emptey_text = 0x7f0a0092;

        public static final int his_grid_item_curtime_tv = 0x7f0a0025;

        public static final int hot_dancer = 0x7f0a000e;

        public static final int hot_music = 0x7f0a0010;

        public static final int imageView1 = 0x7f0a006c;

        public static final int item_down_bg = 0x7f0a0027;

        public static final int item_down_img = 0x7f0a0028;

        public static final int item_down_name = 0x7f0a002b;

        public static final int item_down_pb = 0x7f0a0029;

        public static final int item_down_progress_tv = 0x7f0a002a;

        public static final int item_download = 0x7f0a0022;

        public static final int item_dwon_bg = 0x7f0a002c;

        public static final int item_name = 0x7f0a0023;

        public static final int item_poster = 0x7f0a0020;

        public static final int item_watch = 0x7f0a0021;

        public static final int iv_dance_class = 0x7f0a0013;

        public static final int iv_dialog = 0x7f0a0037;

        public static final int iv_hot_dancer = 0x7f0a000f;

        public static final int iv_hot_music = 0x7f0a0011;

        public static final int iv_redio_sets = 0x7f0a000d;

        public static final int keypad_0 = 0x7f0a0059;

        public static final int keypad_1 = 0x7f0a005a;

        public static final int keypad_2 = 0x7f0a005b;

        public static final int keypad_3 = 0x7f0a005c;

        public static final int keypad_4 = 0x7f0a005d;

        public static final int keypad_5 = 0x7f0a005e;

        public static final int keypad_6 = 0x7f0a005f;

        public static final int keypad_7 = 0x7f0a0060;

        public static final int keypad_8 = 0x7f0a0061;

        public static final int keypad_9 = 0x7f0a0062;

        public static final int keypad_A = 0x7f0a003f;

        public static final int keypad_B = 0x7f0a0040;

        public static final int keypad_C = 0x7f0a0041;

        public static final int keypad_D = 0x7f0a0042;

        public static final int keypad_E = 0x7f0a0043;

        public static final int keypad_F = 0x7f0a0044;

        public static final int keypad_G = 0x7f0a0045;

        public static final int keypad_H = 0x7f0a0046;

        public static final int keypad_I = 0x7f0a0047;

        public static final int keypad_J = 0x7f0a0048;

        public static final int keypad_K = 0x7f0a0049;

        public static final int keypad_L = 0x7f0a004a;

        public static final int keypad_M = 0x7f0a004b;

        public static final int keypad_N = 0x7f0a004c;

        public static final int keypad_O = 0x7f0a004d;

        public static final int keypad_P = 0x7f0a004e;

        public static final int keypad_Q = 0x7f0a004f;

        public static final int keypad_R = 0x7f0a0050;

        public static final int keypad_S = 0x7f0a0051;

        public static final int keypad_T = 0x7f0a0052;

        public static final int keypad_U = 0x7f0a0053;

        public static final int keypad_V = 0x7f0a0054;

        public static final int keypad_W = 0x7f0a0055;

        public static final int keypad_X = 0x7f0a0056;

        public static final int keypad_Y = 0x7f0a0057;

        public static final int keypad_Z = 0x7f0a0058;

        public static final int loading = 0x7f0a0076;

        public static final int logo_iv = 0x7f0a0070;

        public static final int logo_pb = 0x7f0a0071;

        public static final int pause_icon = 0x7f0a0035;

        public static final int player = 0x7f0a0031;

        public static final int player_layout = 0x7f0a0015;

        public static final int player_view_layout2 = 0x7f0a0019;

        public static final int player_view_layout_adbaidu = 0x7f0a001f;

        public static final int progressBar1 = 0x7f0a006b;

        public static final int progress_frame = 0x7f0a0074;

        public static final int promoter_frame = 0x7f0a0073;

        public static final int redio_sets = 0x7f0a000c;

        public static final int searchCircleProgressBar = 0x7f0a0069;

        public static final int search_in_left = 0x7f0a0039;

        public static final int search_left = 0x7f0a003a;

        public static final int search_result_item_iv = 0x7f0a0063;

        public static final int search_result_item_tv_music = 0x7f0a0065;

        public static final int search_result_item_tv_resname = 0x7f0a0064;

        public static final int search_result_item_tv_team = 0x7f0a0066;

        public static final int search_right_li_result = 0x7f0a0068;

        public static final int search_right_title = 0x7f0a0067;

        public static final int search_title = 0x7f0a0038;

        public static final int serch_emptey_text = 0x7f0a006a;

        public static final int set_about_view_develop = 0x7f0a0005;

        public static final int set_about_view_update = 0x7f0a0006;

        public static final int set_about_view_versions = 0x7f0a0004;

        public static final int set_software_version = 0x7f0a0003;

        public static final int shareview_qq = 0x7f0a006d;

        public static final int shareview_weixin = 0x7f0a006e;

        public static final int shareview_xinlang = 0x7f0a006f;

        public static final int status_msg = 0x7f0a0075;

        public static final int tab_linearlayout = 0x7f0a0007;

        public static final int textView1 = 0x7f0a0026;

        public static final int title_name = 0x7f0a0077;

        public static final int umeng_common_icon_view = 0x7f0a0078;

        public static final int umeng_common_notification = 0x7f0a007c;

        public static final int umeng_common_notification_controller = 0x7f0a0079;

        public static final int umeng_common_rich_notification_cancel = 0x7f0a007b;

        public static final int umeng_common_rich_notification_continue = 0x7f0a007a;

        public static final int umeng_common_title = 0x7f0a007d;

        public static final int umeng_common_progress_bar = 0x7f0a007f;

        public static final int umeng_common_progress_text = 0x7f0a007e;

        public static final int umeng_update_content = 0x7f0a0083;

        public static final int umeng_update_frame = 0x7f0a0080;

        public static final int umeng_update_id_cancel = 0x7f0a0086;

        public static final int umeng_update_id_check = 0x7f0a0084;

        public static final int umeng_update_id_close = 0x7f0a0082;

        public static final int umeng_update_id_ignore = 0x7f0a0087;

        public static final int umeng_update_id_ok = 0x7f0a0085;

        public static final int umeng_update_wifi_indicator = 0x7f0a0081;

        public static final int vedio_gallery = 0x7f0a0090;

        public static final int vedio_linearlayout = 0x7f0a008f;

        public static final int vedio_list_ad = 0x7f0a008e;

        public static final int vedio_list_all_items = 0x7f0a008b;

        public static final int vedio_list_back_arow = 0x7f0a0089;

        public static final int vedio_list_back_ll = 0x7f0a0088;

        public static final int vedio_list_content = 0x7f0a0091;

        public static final int vedio_list_name = 0x7f0a008a;

        public static final int vedio_list_select_items = 0x7f0a008c;

        public static final int view_about_fornm = 0x7f0a0002;

        public static final int view_about_img_log = 0x7f0a0001;

        public static final int vod_film08 = 0x7f0a0024;

        public static final int about_install_time = 0x7f0a0094;

        public static final int about_version = 0x7f0a0095;

        public static final int adcontainer = 0x7f0a0096;

        public static final int back_btn = 0x7f0a0097;

        public static final int bt_0 = 0x7f0a0098;

        public static final int bt_1 = 0x7f0a0099;

        public static final int bt_2 = 0x7f0a009a;

        public static final int bt_3 = 0x7f0a009b;

        public static final int bt_4 = 0x7f0a009c;

        public static final int bt_5 = 0x7f0a009d;

        public static final int bt_6 = 0x7f0a009e;

        public static final int bt_7 = 0x7f0a009f;

        public static final int bt_8 = 0x7f0a00a0;

        public static final int bt_9 = 0x7f0a00a1;

        public static final int bt_a = 0x7f0a00a2;

        public static final int bt_b = 0x7f0a00a3;

        public static final int bt_backspace = 0x7f0a00a4;

        public static final int bt_c = 0x7f0a00a5;

        public static final int bt_clear = 0x7f0a00a6;

        public static final int bt_d = 0x7f0a00a7;

        public static final int bt_e = 0x7f0a00a8;

        public static final int bt_f = 0x7f0a00a9;

        public static final int bt_g = 0x7f0a00aa;

        public static final int bt_h = 0x7f0a00ab;

        public static final int bt_i = 0x7f0a00ac;

        public static final int bt_j = 0x7f0a00ad;

        public static final int bt_k = 0x7f0a00ae;

        public static final int bt_l = 0x7f0a00af;

        public static final int bt_m = 0x7f0a00b0;

        public static final int bt_n = 0x7f0a00b1;

        public static final int bt_o = 0x7f0a00b2;

        public static final int bt_p = 0x7f0a00b3;

        public static final int bt_q = 0x7f0a00b4;

        public static final int bt_r = 0x7f0a00b5;

        public static final int bt_s = 0x7f0a00b6;

        public static final int bt_t = 0x7f0a00b7;

        public static final int bt_u = 0x7f0a00b8;

        public static final int bt_v = 0x7f0a00b9;

        public static final int bt_w = 0x7f0a00ba;

        public static final int bt_x = 0x7f0a00bb;

        public static final int bt_y = 0x7f0a00bc;

        public static final int bt_z = 0x7f0a00bd;

        public static final int btn_return = 0x7f0a00be;

        public static final int category_button = 0x7f0a00bf;

        public static final int clear_btn = 0x7f0a00c0;

        public static final int content_grid = 0x7f0a00c1;

        public static final int dialog_delete = 0x7f0a00c2;

        public static final int dialog_label = 0x7f0a00c3;

        public static final int dialog_play = 0x7f0a00c4;

        public static final int download_desc = 0x7f0a00c5;

        public static final int gallery_navigation = 0x7f0a00c6;

        public static final int history_desc = 0x7f0a00c7;

        public static final int img_overlay = 0x7f0a00c8;

        public static final int img_poster_bg = 0x7f0a00c9;

        public static final int img_poster_d = 0x7f0a00ca;

        public static final int img_poster_s = 0x7f0a00cb;

        public static final int list_message_tv = 0x7f0a00cc;

        public static final int lv_content = 0x7f0a00cd;

        public static final int main_download = 0x7f0a00ce;

        public static final int main_history = 0x7f0a00cf;

        public static final int main_search = 0x7f0a00d0;

        public static final int main_video = 0x7f0a00d1;

        public static final int offline_emptyview = 0x7f0a00d2;

        public static final int offline_grid = 0x7f0a00d3;

        public static final int page_index = 0x7f0a00d4;

        public static final int page_indicator = 0x7f0a00d5;

        public static final int player_messgae_tv = 0x7f0a00d6;

        public static final int poster_dance = 0x7f0a00d7;

        public static final int poster_download = 0x7f0a00d8;

        public static final int poster_music = 0x7f0a00d9;

        public static final int poster_video = 0x7f0a00da;

        public static final int progressBar = 0x7f0a00db;

        public static final int search_button = 0x7f0a00dc;

        public static final int search_clear_layout = 0x7f0a00dd;

        public static final int search_desc = 0x7f0a00de;

        public static final int search_progress = 0x7f0a00df;

        public static final int search_status = 0x7f0a00e0;

        public static final int search_status_bar = 0x7f0a00e1;

        public static final int splash_img = 0x7f0a00e2;

        public static final int splash_progress = 0x7f0a00e3;

        public static final int title = 0x7f0a00e4;

        public static final int title_text = 0x7f0a00e5;

        public static final int tv_keyword = 0x7f0a00e6;

        public static final int txt_count = 0x7f0a00e7;

        public static final int txt_delete = 0x7f0a00e8;

        public static final int txt_dialog = 0x7f0a00e9;

        public static final int txt_duration = 0x7f0a00ea;

        public static final int txt_label = 0x7f0a00eb;

        public static final int txt_music = 0x7f0a00ec;

        public static final int txt_progress = 0x7f0a00ed;

        public static final int txt_team = 0x7f0a00ee;

        public static final int txt_team_s = 0x7f0a00ef;

        public static final int txt_title = 0x7f0a00f0;

        public static final int txt_title_d = 0x7f0a00f1;

        public static final int txt_title_s = 0x7f0a00f2;

        public static final int update_time = 0x7f0a00f3;

        public static final int usual_cancel = 0x7f0a00f4;

        public static final int video_desc = 0x7f0a00f5;
    }
}
