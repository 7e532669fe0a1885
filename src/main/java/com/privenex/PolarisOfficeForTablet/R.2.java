package com.privenex.PolarisOfficeForTablet;

public final class R {
    public static final class dimen {
        public static final int settings_filelist_item_width = 2131296624;
        public static final int settings_filelist_frame_height = 2131296623;
        public static final int settings_filelist_frame_width = 2131296622;
        public static final int settings_blank_width = 2131296621;
        public static final int settings_main_width = 2131296620;
        public static final int settings_menu_leftmargin = 2131296619;
        public static final int settings_menu_width = 2131296618;

        public static final int search_result_height 			= 2131296604;
        public static final int search_result_width 			= 2131296605;
        public static final int tts_menu_center_width = 2131296606;
        public static final int tts_menu_right_width 			= 2131296607;
        public static final int tts_button1_right_margin = 2131296608;
        public static final int tts_button2_right_margin = 2131296609;

        /* Property */
        public static final int property_inner_dialog_width	 			= 2131296658;
        public static final int property_dialog_width 					= 2131296657;
        public static final int property_dialog_single_height 			= 2131296659;
        public static final int property_dialog_multi_height 			= 2131296660;
        public static final int property_thumbnail_portrait_width 		= 2131296661;
        public static final int property_thumbnail_portrait_height 		= 2131296662;
        public static final int property_dialog_top_space 				= 2131296663;
        public static final int property_dialog_thumbnail_bottom_margin = 2131296664;

        public static final int popup_common_title_control_space 	= 2131296577;
        public static final int popup_common_width 					= 2131296581;

        /* Setting menu */
        public static final int setting_checkbox_width = 2131296495;
        public static final int setting_checkbox_height = 2131296496;
        public static final int popup_sheet_cell_insert = 2131296583;
        public static final int popup_sheet_cell_delete = 2131296584;
        public static final int popup_sheet_numbers_date = 2131296585;
        public static final int popup_sheet_numbers_fraction = 2131296586;
        public static final int popup_slide_insert = 2131296587;
        public static final int popup_word_insert = 2131296588;
        public static final int popup_fillsborders_margin_bottom = 2131296589;
        public static final int shapepanel_shape_height=2131296673;

        public static final int toast_menuitem_height =2131296552;
        public static final int toast_menuitem_width =2131296551;

        public static final int popup_sheet_cellsmenu_max_item =2131296671;

        public static final int textview_filemanager_currentpath_text_size=2131296542;
        public static final int textview_filemanager_currentpath_layout_height=2131296541;

        public static final int  toolbarsubmenu_word_save_width= 2131296427;
        public static final int  toolbarsubmenu_word_zoom_width= 2131296428;
        public static final int  toolbarsubmenu_word_fontsize_width= 2131296429;
        public static final int  toolbarsubmenu_word_fontstyle_width= 2131296430;
        public static final int  toolbarsubmenu_word_fontcolor_width= 2131296431;
        public static final int  toolbarsubmenu_word_alignment_width= 2131296432;
        public static final int  toolbarsubmenu_word_bulletlist_width= 2131296433;
        public static final int  toolbarsubmenu_word_numberedlist_width= 2131296434;
        public static final int  toolbarsubmenu_word_indent_width= 2131296435;
        public static final int  toolbarsubmenu_word_linespacing_width= 2131296436;
        public static final int  toolbarsubmenu_word_insert_width= 2131296437;
        public static final int  toolbarsubmenu_word_backgroundcolor_width= 2131296438;
        public static final int  toolbarsubmenu_word_border_width= 2131296439;
        public static final int  toolbarsubmenu_word_cell_width= 2131296440;

        public static final int  toolbarsubmenu_sheet_save_width= 2131296441;
        public static final int  toolbarsubmenu_sheet_clipboard_width= 2131296442;
        public static final int  toolbarsubmenu_sheet_zoom_width= 2131296443;
        public static final int  toolbarsubmenu_sheet_fontsize_width= 2131296444;
        public static final int  toolbarsubmenu_sheet_fontstyle_width= 2131296445;
        public static final int  toolbarsubmenu_sheet_fontcolor_width= 2131296446;
        public static final int  toolbarsubmenu_sheet_alignment_width= 2131296447;
        public static final int  toolbarsubmenu_sheet_cellformat_width= 2131296448;
        public static final int  toolbarsubmenu_sheet_decimalpoint_width= 2131296449;
        public static final int  toolbarsubmenu_sheet_insertfunction_width= 2131296450;
        public static final int  toolbarsubmenu_sheet_insertchart_width= 2131296451;
        public static final int  toolbarsubmenu_sheet_backgroundcolor_width= 2131296452;
        public static final int  toolbarsubmenu_sheet_border_width= 2131296453;
        public static final int  toolbarsubmenu_sheet_borderstyle_width= 2131296454;
        public static final int  toolbarsubmenu_sheet_cell_width= 2131296455;
        public static final int  toolbarsubmenu_sheet_insert_width= 2131296456;

        public static final int  toolbarsubmenu_slide_save_width= 2131296457;
        public static final int  toolbarsubmenu_slide_zoom_width= 2131296458;
        public static final int  toolbarsubmenu_slide_fontsize_width= 2131296459;
        public static final int  toolbarsubmenu_slide_fontstyle_width= 2131296460;
        public static final int  toolbarsubmenu_slide_fontcolor_width= 2131296461;
        public static final int  toolbarsubmenu_slide_alignment_width= 2131296462;
        public static final int  toolbarsubmenu_slide_bulletlist_width= 2131296463;
        public static final int  toolbarsubmenu_slide_numberedlist_width= 2131296464;
        public static final int  toolbarsubmenu_slide_linespacing_width= 2131296465;
        public static final int  toolbarsubmenu_slide_insert_width= 2131296466;
        public static final int  toolbarsubmenu_slide_fillcolor_width= 2131296468;
        public static final int  toolbarsubmenu_slide_shape_width= 2131296467;
        public static final int  toolbarsubmenu_slide_bordercolor_width= 2131296469;
        public static final int  toolbarsubmenu_slide_cell_width= 2131296470;
        public static final int  toolbarsubmenu_slide_slideshow_width= 2131296471;

        public static final int toolbarsubmenu_common_item_layout_height=2131296423;
        public static final int toolbarsubmenu_common_item_image_layout_width=2131296424;
        public static final int toolbarsubmenu_common_item_text_margin_left=2131296425;
        public static final int toolbarsubmenu_common_item_text_size=2131296426;

        public static final int toolbar_common_search_layout_height=2131296408;
        public static final int toolbar_common_search_text_layout_width=2131296409;
        public static final int toolbar_common_search_common_button_layout_width=2131296410;
        public static final int toolbar_common_search_common_view_layout_height=2131296411;
        public static final int toolbar_common_search_common_view_spacer_width_1=2131296412;
        public static final int toolbar_common_search_common_view_spacer_width_2=2131296413;
        public static final int toolbar_common_search_common_view_spacer_width_3=2131296414;
        public static final int toolbar_common_search_common_view_textview_match=2131296415;
        public static final int toolbar_common_search_common_view_textview_whole=2131296416;
        public static final int toolbar_common_search_common_view_checkbox_height=2131296417;
        public static final int toolbar_common_search_common_view_checkbox_width=2131296418;
        public static final int toolbar_common_search_common_view_option_center_margin=2131296419;
        public static final int toolbar_common_search_common_view_option_checkbox_margin=2131296420;
        public static final int toolbar_common_search_common_replace =2131296421;
        public static final int toolbar_common_search_common_replaceall=2131296422;

        public static final int toolbar_common_landscape_buttonfirst_layout_width=2131296398;
        public static final int toolbar_common_landscape_button_layout_width=2131296399;
        public static final int toolbar_common_landscape_button_layout_gap=2131296400;
        public static final int toolbar_common_landscape_buttonlast_layout_width=2131296401;
        public static final int toolbar_common_landscape_button_layout_margin_right=2131296402;

        public static final int toolbar_common_portrait_buttonfirst_layout_width=2131296403;
        public static final int toolbar_common_portrait_button_layout_width=2131296404;
        public static final int toolbar_common_portrait_button_layout_gap=2131296405;
        public static final int toolbar_common_portrait_buttonlast_layout_width=2131296406;
        public static final int toolbar_common_portrait_button_layout_margin_right=2131296407;

        public static final int toolbar_common_search_option_checkbox_holder=2131296649;
        public static final int toolbar_common_search_replaceall_marginright=2131296650;
        public static final int toolbarsubmenu_word_layout_margin_top=2131296397;

        public static final int toolbar_common_search_arrow_width=2131296648;
        public static final int toolbar_sheet_function_edit_short=2131296665;
        public static final int toolbar_sheet_function_edit_long=2131296666;
        public static final int toolbar_sheet_function_fx=2131296667;
        public static final int toolbar_sheet_function_add=2131296668;
        public static final int toolbar_sheet_function_ok=2131296669;
    }

    public static final class drawable {
        public static final int addaccount_bg = 2130837532;
        public static final int addaccount_listitem_selector = 2130837533;
        public static final int drawable_slider_handle = 2130837638;
        public static final int drawable_seek_bar = 2130837637;
        public static final int drawingpad_bg_06 = 2130837639;
        public static final int drawingpad_bg_07 = 2130837640;
        public static final int drawingpad_bg_top = 2130837642;
        public static final int drawingpad_bg_point = 2130837641;
        public static final int eraser_bar = 2130837648;
        public static final int eraser_handel = 2130837649;
        public static final int eraser_handel_press = 2130837650;
        public static final int button_common = 2130837609;
        public static final int button_sheet = 2130837611;
        public static final int button_slide = 2130837612;
        public static final int button_word = 2130837613;
        public static final int button_dialogbottom = 2130837610;
        public static final int filemanager_bg = 2130837652;
        public static final int file_selector = 2130837651;
        public static final int filemanager_selected_pressed = 2130837670;
        public static final int filemanager_tree_title_bg = 2130837700;
        public static final int filemanager_toc_tree_line_middle = 2130837680;
        public static final int filemanager_toc_tree_bg = 2130837678;
        public static final int filemanager_toc_tree_split_max_normal = 2130837682;
        public static final int filemanager_toc_tree_line_end = 2130837679;
        public static final int filemanager_toc_tree_split_min_normal = 2130837684;
        public static final int filemanager_toc_tree_split_min_pressed = 2130837685;
        public static final int filemanager_toc_tree_split_max_pressed = 2130837683;
        public static final int filemanager_toc_tree_split_normal = 2130837686;
        public static final int filemanager_toc_tree_split_pressed = 2130837687;
        public static final int filemanager_toc_tree_selected_pressed = 2130837681;
        public static final int filemanager_tree_selected_pressed = 2130837691;

        public static final int filemanager_ico_contact = 2130837658;

        public static final int filemanager_ico_folder = 2130837659;
        public static final int filemanager_ico_html = 2130837660;
        public static final int filemanager_ico_image = 2130837661;
        public static final int filemanager_ico_movie = 2130837662;
        public static final int filemanager_ico_sound = 2130837663;
        public static final int filemanager_ico_unknown = 2130837664;
        public static final int filemanager_ico_upfolder = 2130837665;
        public static final int filemanager_ico_zip = 2130837666;
        public static final int filemanager_ico_apk = 2130837657;



        public static final int filemanager_grid_bg = 2130837653;
        public static final int filemanager_grid_thumb_bg = 2130837654;

        public static final int filemanager_grid_thumb_bg_normal = 2130837655;
        public static final int filemanager_grid_thumb_bg_pressed = 2130837656;

        public static final int filemanager_title_bg = 2130837671;
        public static final int filemanager_title_bg_normal = 2130837672;
        public static final int filemanager_title_bg_pressed = 2130837673;

        public static final int filemanager_title_ico_checkbox = 2130837674;
        public static final int filemanager_title_ico_checkbox_all = 2130837675;

        public static final int filemanager_title_ico_sort_up = 2130837677;

        public static final int filemanager_title_ico_sort_down = 2130837676;

        public static final int filemanager_tree_bg = 2130837688;

        public static final int filemanager_tree_line_end = 2130837689;
        public static final int filemanager_tree_line_middle = 2130837690;
        public static final int filemanager_tree_split = 2130837692;

        public static final int filemanager_tree_split_min = 2130837695;
        public static final int filemanager_tree_split_max_pressed = 2130837694;

        public static final int filemanager_tree_split_max_normal = 2130837693;
        public static final int filemanager_tree_split_min_normal = 2130837696;
        public static final int filemanager_tree_split_min_pressed = 2130837697;

        public static final int filemanager_tree_split_normal = 2130837698;
        public static final int filemanager_tree_split_pressed = 2130837699;


        public static final int filemanager_list_ico_info = 2130837667;
        public static final int filemanager_list_ico_info_normal = 2130837668;
        public static final int filemanager_list_ico_info_selected = 2130837669;

        public static final int find_btn_close_normal = 2130837701;
        public static final int find_btn_close_pressed_common = 2130837702;
        public static final int find_btn_close_pressed_word = 2130837705;
        public static final int find_btn_close_pressed_sheet = 2130837703;
        public static final int find_btn_close_pressed_slide = 2130837704;
        public static final int find_btn_close_selected_common = 2130837706;
        public static final int find_btn_close_selected_word = 2130837709;
        public static final int find_btn_close_selected_sheet = 2130837707;
        public static final int find_btn_close_selected_slide = 2130837708;
        public static final int find_closebtn_selector = 2130837710;
        public static final int find_closebtn_selector_word =2130837713;
        public static final int find_closebtn_selector_sheet =2130837711;
        public static final int find_closebtn_selector_slide =2130837712;

        public static final int find_replace_arrow_back = 2130837714;
        public static final int find_replace_arrow_back_normal = 2130837716;
        public static final int find_replace_arrow_back_pressed = 2130837717;
        public static final int find_replace_arrow_back_disable = 2130837715;
        public static final int find_replace_arrow_forward = 2130837718;
        public static final int find_replace_arrow_forward_normal = 2130837720;
        public static final int find_replace_arrow_forward_pressed = 2130837721;
        public static final int find_replace_arrow_forward_disable = 2130837719;
        public static final int find_replace_icon_more = 2130837722;

        public static final int btn_addslide_normal = 2130837554;
        public static final int btn_addslide_pressed = 2130837555;
        public static final int btn_native_check = 2130837575;
        public static final int btn_softkey = 2130837601;
        public static final int btn_slide_normal = 2130837599;
        public static final int btn_slide_pressed = 2130837600;
        public static final int context_btn_normal = 2130837630;
        public static final int context_color_all = 2130837631;
        public static final int context_subtitle_bg = 2130837632;
        public static final int dictionary_bg = 2130837633;
        public static final int dictionary_btn = 2130837634;
        public static final int dictionary_btn_normal = 2130837635;
        public static final int dictionary_btn_pressed = 2130837636;
        public static final int dropdown_selector_word = 2130837646;
        public static final int dropdown_selector_sheet = 2130837644;
        public static final int dropdown_selector_slide = 2130837645;
        public static final int dropdown_selector_common = 2130837643;

        public static final int edit_fx = 2130837647;
        public static final int btn01 = 2130837548;
        public static final int btn01_disable = 2130837549;
        public static final int btn01_pressed = 2130837551;
        public static final int btn01_selected = 2130837552;
        public static final int btn01_normal = 2130837550;

        public static final int bookclip_bottombg = 2130837534;
        public static final int bookclip_btn_close_word_selected = 2130837540;
        public static final int bookclip_btn_close_slide_selected = 2130837539;
        public static final int bookclip_btn_close_common_selected = 2130837537;
        public static final int bookclip_btn_close_common_pressed = 2130837536;
        public static final int bookclip_btn_close_common_normal = 2130837535;
        public static final int bookclip_btn_close_common_selector = 2130837538;
        public static final int bookclip_delete_icon_word = 2130837545;
        public static final int bookclip_delete_icon_slide = 2130837544;
        public static final int bookclip_delete_icon_normal = 2130837542;
        public static final int bookclip_delete_icon_common = 2130837541;
        public static final int bookclip_delete_icon_sheet = 2130837543;
        public static final int common_bookcilp_topbg = 2130837614;
        public static final int common_bookclip_delete_icon_pressed = 2130837615;
        public static final int bookclip_icon_normal = 2130837546;

        public static final int bottom_command_bg = 2130837547;
        public static final int action_nav_selector = 2130837504;
        public static final int actionbar_bg_common = 2130837505;
        public static final int actionbar_bg_sheet = 2130837506;
        public static final int actionbar_bg_slide = 2130837507;
        public static final int actionbar_bg_word = 2130837508;
        public static final int actionbar_ico_edit = 2130837509;
        public static final int actionbar_ico_find = 2130837510;
        public static final int actionbar_ico_gridview = 2130837511;
        public static final int actionbar_ico_listview = 2130837512;
        public static final int actionbar_ico_menu = 2130837513;
        public static final int actionbar_ico_newfile = 2130837514;
        public static final int actionbar_ico_newfolder = 2130837515;
        public static final int actionbar_ico_save = 2130837516;
        public static final int actionbar_ico_search = 2130837517;
        public static final int actionbar_ico_send = 2130837518;
        public static final int actionbar_ico_slideshow = 2130837519;
        public static final int actionbar_ico_viewmode = 2130837520;
        public static final int actionbar_ico_zoom = 2130837521;
        public static final int actionbar_menu_bg_common = 2130837522;
        public static final int actionbar_menu_bg_filelist = 2130837523;
        public static final int actionbar_menu_bg_sheet = 2130837524;
        public static final int actionbar_menu_bg_slide = 2130837525;
        public static final int actionbar_menu_bg_word = 2130837526;
        public static final int actionbar_menu_focus = 2130837527;
        public static final int actionbar_menu_selector_common = 2130837528;
        public static final int actionbar_menu_selector_sheet = 2130837529;
        public static final int actionbar_menu_selector_slide = 2130837530;
        public static final int actionbar_menu_selector_word = 2130837531;
        public static final int btn_slide = 2130837598;
        public static final int btn_addslide = 2130837553;

        public static final int btn_check_common = 2130837556;
        public static final int btn_check_normal_common = 2130837557;
        public static final int btn_check_normal_grid = 2130837558;
        public static final int btn_check_normal_sheet = 2130837559;
        public static final int btn_check_normal_slide = 2130837560;
        public static final int btn_check_normal_word = 2130837561;
        public static final int btn_check_selected_common = 2130837562;
        public static final int btn_check_selected_grid = 2130837563;
        public static final int btn_check_selected_sheet = 2130837564;
        public static final int btn_check_selected_slide = 2130837565;
        public static final int btn_check_selected_word = 2130837566;
        public static final int btn_check_sheet = 2130837567;
        public static final int btn_check_slide = 2130837568;
        public static final int btn_check_word = 2130837569;
        public static final int btn_fx = 2130837570;
        public static final int btn_fx_add = 2130837571;
        public static final int btn_fx_normal = 2130837572;
        public static final int btn_fx_ok = 2130837573;
        public static final int btn_fx_pressed = 2130837574;
        public static final int btn_radio = 2130837576;
        public static final int btn_radio_check_normal_common = 2130837577;
        public static final int btn_radio_check_normal_sheet = 2130837578;
        public static final int btn_radio_check_normal_slide = 2130837579;
        public static final int btn_radio_check_normal_word = 2130837580;
        public static final int btn_radio_off_normal = 2130837581;
        public static final int btn_radio_off_pressed = 2130837582;
        public static final int btn_radio_on_normal = 2130837583;
        public static final int btn_radio_on_pressed = 2130837584;
        public static final int btn_radio_selected_common = 2130837585;
        public static final int btn_radio_selected_sheet = 2130837586;
        public static final int btn_radio_selected_slide = 2130837587;
        public static final int btn_radio_selected_word = 2130837588;
        public static final int btn_radio_uncheck_common = 2130837589;
        public static final int btn_radio_uncheck_normal = 2130837590;
        public static final int btn_radio_uncheck_sheet = 2130837591;
        public static final int btn_radio_uncheck_slide = 2130837592;
        public static final int btn_radio_uncheck_word = 2130837593;
        public static final int btn_reg_disable = 2130837594;
        public static final int btn_reg_normal = 2130837595;
        public static final int btn_reg_pressed = 2130837596;
        public static final int btn_registration = 2130837597;
        public static final int btn_uncheck_normal = 2130837602;
        public static final int btn_uncheck_normal_grid = 2130837603;
        public static final int btn_uncheck_selected_common = 2130837604;
        public static final int btn_uncheck_selected_grid = 2130837605;
        public static final int btn_uncheck_selected_sheet = 2130837606;
        public static final int btn_uncheck_selected_slide = 2130837607;
        public static final int btn_uncheck_selected_word = 2130837608;
        public static final int common_btn_disable = 2130837616;
        public static final int common_btn_normal = 2130837617;
        public static final int common_btn_pressed = 2130837618;
        public static final int common_find_place_bg = 2130837619;
        public static final int common_find_replace_arrow = 2130837620;
        public static final int common_inputbox_normal = 2130837621;
        public static final int common_inputbox_pressed = 2130837622;
        public static final int common_radio_btn_selector = 2130837623;
        public static final int common_tts_btn_back_pressed = 2130837624;
        public static final int common_tts_btn_forward_pressed = 2130837625;
        public static final int common_tts_btn_pause_pressed = 2130837626;
        public static final int common_tts_btn_play_pressed = 2130837627;
        public static final int common_tts_btn_volume_control_pressed = 2130837628;
        public static final int common_tts_icon_volume = 2130837629;

        public static final int font_preview_arial = 2130837723;
        public static final int font_preview_batang = 2130837724;
        public static final int font_preview_courier = 2130837725;
        public static final int font_preview_dotum = 2130837726;
        public static final int font_preview_gulim = 2130837727;
        public static final int font_preview_tahoma = 2130837728;
        public static final int font_preview_times = 2130837729;
        public static final int font_preview_verdana = 2130837730;

    };
}
