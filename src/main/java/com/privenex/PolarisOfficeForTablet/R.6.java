package com.privenex.PolarisOfficeForTablet;

public final class R {
    public static final class id {
		public static final int holder_sheet_imagebutton_save = 2131493325;

		public static final int holder_sheet_imagebutton_undo = 2131493326;

		public static final int holder_sheet_imagebutton_redo = 2131493327;

		public static final int holder_sheet_imagebutton_clipboard = 2131493328;

		public static final int holder_sheet_imagebutton_font = 2131493329;

		public static final int holder_sheet_imagebutton_alignment = 2131493330;

		public static final int holder_sheet_imagebutton_number = 2131493331;

		public static final int holder_sheet_imagebutton_insert = 2131493332;

		public static final int holder_sheet_imagebutton_border = 2131493333;

		public static final int holder_sheet_imagebutton_editchart = 2131493334;

		public static final int holder_sheet_imagebutton_cell = 2131493335;

		public static final int holder_toolbar_slide_main = 2131493337;

		public static final int holder_slide_imagebutton_save = 2131493339;

		public static final int holder_slide_imagebutton_undo = 2131493340;

		public static final int holder_slide_imagebutton_redo = 2131493341;

		public static final int holder_slide_imagebutton_edit = 2131493342;

		public static final int holder_slide_imagebutton_font = 2131493343;

		public static final int holder_slide_imagebutton_paragraph = 2131493344;

		public static final int holder_slide_imagebutton_bulletnumbering = 2131493345;

		public static final int holder_slide_imagebutton_insert = 2131493346;

		public static final int holder_slide_imagebutton_fillsBorders = 2131493347;

		public static final int holder_slide_imagebutton_fillsLines = 2131493348;

		public static final int holder_slide_imagebutton_table = 2131493349;

		public static final int holder_word_imagebutton_save = 2131493351;

		public static final int holder_word_imagebutton_undo = 2131493352;

		public static final int holder_word_imagebutton_redo = 2131493353;

		public static final int holder_word_imagebutton_edit = 2131493354;

		public static final int holder_word_imagebutton_font = 2131493355;

		public static final int holder_word_imagebutton_paragraph = 2131493356;

		public static final int holder_word_imagebutton_bulletnumbering = 2131493357;

		public static final int holder_word_imagebutton_insert = 2131493358;

		public static final int holder_word_imagebutton_fillsborders = 2131493359;

		public static final int holder_word_imagebutton_fillslines = 2131493360;

		public static final int holder_word_imagebutton_table = 2131493361;

		public static final int holder_layout_sheetbar = 2131493390;

		public static final int holder_toolbar_common_searchbar = 2131493392;

		public static final int holder_slide_show_paint_toolbar = 2131493401;

        public static final int holder_grid_shapepanel_line = 2131493196;

        public static final int holder_grid_shapepanel_shape = 2131493197;
        
        public static final int holder_grid_shapepanel_arrow = 2131493198;
		
        public static final int holder_grid_shapepanel_balloon = 2131493199;
		
        public static final int holder_grid_shapepanel_complex = 2131493200;
		
        public static final int holder_listcontrol_word_thumbnail = 2131493201;

		public static final int holder_listcontrol_sheet_functioninsert_functions = 2131493042;

		public static final int holder_listcontrol_sheet_move_sheetlist = 2131493043;

		public static final int holder_spinner_word_font_face = 2131493055;

		public static final int holder_option_field = 2131493295;

		public static final int holder_togglebutton_word_bullets_none = 2131493269;

		public static final int holder_tab_charttype = 2131493028;

		public static final int holder_tab_legent = 2131493029;

		public static final int holder_tab_common_chart_underline = 2131493030;

		public static final int holder_tab_common_bulletsnumbering_bullets = 2131493092;

		public static final int holder_tab_common_bulletsnumbering_numbering = 2131493093;

		public static final int holder_tab_common_bulletsnumbering_underline = 2131493094;

		public static final int holder_tab_common_paragraphcolumns_alignment = 2131493071;

		public static final int holder_tab_common_paragraphcolumns_indent = 2131493072;

		public static final int holder_tab_common_paragraphcolumns_spacing = 2131493073;

		public static final int holder_tab_common_paragraphcolumns_underline = 2131493074;

		public static final int home_buttons = 2131493142;

		public static final int home_document_category_text = 2131493143;

		public static final int home_tiffany_mainmenu_recentfiles_text = 2131492906;

		public static final int home_tiffany_shadow = 2131492907;

		public static final int index_depth_1 = 2131493171;

		public static final int index_depth_2 = 2131493172;

		public static final int image = 2131492962;

		public static final int info = 2131493162;

		public static final int holder_info_btn = 2131493161;

		public static final int icon = 2131492964;

		public static final int imageview_word_indent_left = 2131493124;

		public static final int imageview_word_indent_right = 2131493125;

		public static final int imageview_slide_indent_left = 2131493076;

		public static final int imageview_slide_indent_right = 2131493077;

		public static final int layout_filemanager_detial_about = 2131492937;

		public static final int indicator_line_holder = 2131493164;

		public static final int layout_live_update_wifi = 2131493000;

		public static final int layout_live_update_off = 2131492998;

		public static final int layout_checkbox_first = 2131493296;

		public static final int layout_checkbox_second = 2131493298;

		public static final int layout_checkbox_sheet_alignment_linebreak = 2131493021;

		public static final int layout_togglebutton_sheet_numbers_user1000separator = 2131493046;

		public static final int layout_togglebutton_word_bulletsnumbering_restart_numbering = 2131493098;

		public static final int layout_update_mobile = 2131493002;

		public static final int layout_print_all = 2131493010;

		public static final int layout_print_currunt = 2131493012;

		public static final int layout_print_select = 2131493014;

		public static final int holder_slide_templet_image_button = 2131492973;

		public static final int holder_panel_tts_menu = 2131493393;

		public static final int holder_panel_filemanager_localfilelist_softkey = 2131492927;

		public static final int holder_panel_common_left = 2131493374;

		public static final int holder_panel_common_right = 2131493391;

		public static final int holder_painter_imagebutton_pen = 2131493311;

		public static final int holder_painter_imagebutton_eraser = 2131493313;

		public static final int holder_painter_imagebutton_panning = 2131493314;

		public static final int holder_painter_imagebutton_setting = 2131493315;

		public static final int holder_painter_imagebutton_undo = 2131493316;

		public static final int holder_painter_imagebutton_redo = 2131493317;

		public static final int holder_functiombar_button_fx = 2131493319;

		public static final int holder_sheet_functionbar = 2131493394;

		public static final int holder_functiombar_edit_fx = 2131493320;

		public static final int holder_functionbar_button_add = 2131493321;

		public static final int holder_functiombar_button_ok = 2131493322;

		public static final int holder_toolbar_sheet_main = 2131493323;

		public static final int holder_layout_functionbar = 2131493375;

		public static final int holder_togglebuttongroup_slide_paragraph_alignment_horizontal = 2131493060;

		public static final int holder_togglebuttongroup_slide_paragraph_alignment_vertical = 2131493061;

		public static final int holder_edit_word_paragraph_spacing_line = 2131493121;

		public static final int holder_edit_word_paragraph_spacing_before = 2131493122;

		public static final int holder_edit_word_paragraph_spacing_after = 2131493123;

		public static final int holder_edit_word_tableinsert_columns = 2131493126;

		public static final int holder_edit_word_tableinsert_rows = 2131493127;

		public static final int holder_edit_word_paragraph_preview = 2131493059;

		public static final int holder_filemanager_account_list = 2131492935;

		public static final int holder_filemanager_main_setting = 2131492936;

		public static final int holder_listcontrol_filemanager_localfilelist = 2131492926;

		public static final int holder_listcontrol_filemanager_grid_localfilelist = 2131492902;

		public static final int holder_filemanager_softkey_send = 2131493189;

		public static final int holder_filemanager_softkey_move = 2131493190;

		public static final int holder_filemanager_softkey_copy = 2131493191;

		public static final int holder_filemanager_softkey_delete = 2131493192;

		public static final int holder_imagebutton_filemanager_filesync_upload = 2131492888;

		public static final int holder_imagebutton_filemanager_filesync_download = 2131492889;

		public static final int holder_listcontrol_filemanager_filesync_localfilelist = 2131492887;

		public static final int holder_listcontrol_filemanager_filesync_remotefilelist = 2131492892;

		public static final int holder_listcontrol_filemanager_foldertree = 2131492943;

		public static final int holder_relativelayout_filemanager_foldertree = 2131492940;

		public static final int holder_relativelayout_filemanager_localfilelist = 2131492946;

		public static final int holder_webstorage_softkey_delete = 2131493211;

		public static final int holder_imagebutton_common_find_option = 2131493294;

		public static final int holder_togglebutton_sheet_fillsborders_1 = 2131493256;

		public static final int holder_togglebutton_sheet_fillsborders_2 = 2131493257;

		public static final int holder_togglebutton_sheet_fillsborders_3 = 2131493258;

		public static final int holder_togglebuttongroup_sheet_alignment_horizontal = 2131493019;

		public static final int holder_togglebuttongroup_sheet_alignment_vertical = 2131493020;

		public static final int holder_togglebutton_sheet_alignment_1 = 2131493249;

		public static final int holder_togglebutton_sheet_alignment_2 = 2131493250;

		public static final int holder_togglebutton_sheet_alignment_3 = 2131493251;

		public static final int holder_togglebuttongroup_sheet_font_style = 2131493039;

		public static final int holder_view_common_colorpicker_mainpanel = 2131492982;

		public static final int holder_view_common_colorpicker_huepanel = 2131492983;

		public static final int holder_spinner_sheet_numbers_decimalpoint = 2131493044;

		public static final int holder_spinner_sheet_numbers_negativenumbers = 2131493045;

		public static final int holder_togglebutton_sheet_numbers_use1000separator = 2131493047;

		public static final int holder_togglebutton_sheet_font_style_bold = 2131493259;

		public static final int holder_togglebutton_sheet_font_style_italic = 2131493260;

		public static final int holder_togglebutton_sheet_font_style_underline = 2131493261;

		public static final int holder_togglebutton_sheet_font_style_strike = 2131493262;

		public static final int holder_spinner_sheet_currency_decimalpoint = 2131493032;

		public static final int holder_spinner_sheet_currency_negativenumbers = 2131493033;

		public static final int holder_spinner_sheet_currency_symbol = 2131493034;

		public static final int holder_spinner_sheet_sort_primarykey = 2131493048;

		public static final int holder_togglebuttongroup_sheet_sort_primarykey_order = 2131493049;

		public static final int holder_togglebutton_sheet_sort_order_ascending = 2131493263;

		public static final int holder_togglebutton_sheet_sort_order_descending = 2131493264;

		public static final int holder_table_word_tableinsert = 2131493128;

		public static final int holder_spinner_sheet_sort_secondarykey = 2131493050;

		public static final int holder_togglebuttongroup_sheet_sort_secondarykey_order = 2131493051;

		public static final int holder_spinner_sheet_sort_finalkey = 2131493052;

		public static final int holder_togglebuttongroup_sheet_sort_finalkey_order = 2131493053;

		public static final int holder_spinner_sheet_chart_legend = 2131493026;

		public static final int holder_togglebuttongroup_sheet_chart_type = 2131493023;

		public static final int holder_imagebutton_sheet_chartinsert_vbar = 2131493252;

		public static final int holder_imagebutton_sheet_chartinsert_hbar = 2131493253;

		public static final int holder_imagebutton_sheet_chartinsert_pie = 2131493254;

		public static final int holder_imagebutton_sheet_chartinsert_line = 2131493255;

		public static final int holder_spinner_sheet_font_face = 2131493036;

		public static final int holder_spinner_sheet_font_size = 2131493037;

		public static final int holder_spinner_sheet_font_color = 2131493038;

		public static final int holder_spinner_sheet_functioninsert_category = 2131493041;

		public static final int holder_spinner_pen_color = 2131493007;

		public static final int holder_spinner_common_filesave_location = 2131492988;

		public static final int holder_listcontrol_common_bookmarklist = 2131493184;

		public static final int holder_imagebutton_common_addbookmark = 2131493183;

		public static final int indicator_line_middle = 2131493149;

		public static final int indicator_line_end = 2131493150;

		public static final int holder_toolbar_word_maintoolbar = 2131493373;

		public static final int holder_layout_word_document_view = 2131493376;

		public static final int holder_spinner_slide_shape_line_color = 2131493078;

		public static final int holder_spinner_slide_shape_line_style = 2131493079;

		public static final int holder_spinner_slide_shape_line_dashes = 2131493080;

		public static final int holder_spinner_slide_shape_line_arrow_start = 2131493081;

		public static final int holder_spinner_slide_shape_line_arrow_end = 2131493082;

		public static final int holder_spinner_slide_shape_fill_color = 2131493083;

		public static final int holder_imagebutton_slide_none = 2131493084;

		public static final int holder_imagebutton_slide_title_n_subtitle = 2131493085;

		public static final int holder_imagebutton_slide_title = 2131493086;

		public static final int holder_imagebutton_slide_title_n_text = 2131493087;

		public static final int holder_imagebutton_slide_title_n_2text = 2131493088;

		public static final int holder_imagebutton_slide_text = 2131493089;

		public static final int holder_templet_scroll = 2131493090;

		public static final int holder_togglebutton_line_style_none = 2131493246;

		public static final int holder_togglebutton_line_style_normal = 2131493247;

		public static final int holder_togglebutton_line_style_bold = 2131493248;

		public static final int holder_tablecontrol_tablebutton_1_1 = 2131493226;

		public static final int holder_tablecontrol_tablebutton_1_2 = 2131493227;

		public static final int holder_tablecontrol_tablebutton_1_3 = 2131493228;

		public static final int holder_tablecontrol_tablebutton_1_4 = 2131493229;

		public static final int holder_tablecontrol_tablebutton_1_5 = 2131493230;

		public static final int holder_tablecontrol_tablebutton_2_1 = 2131493231;

		public static final int holder_tablecontrol_tablebutton_2_2 = 2131493232;

		public static final int holder_tablecontrol_tablebutton_2_3 = 2131493233;

		public static final int holder_tablecontrol_tablebutton_2_4 = 2131493234;

		public static final int holder_tablecontrol_tablebutton_2_5 = 2131493235;

		public static final int holder_tablecontrol_tablebutton_3_1 = 2131493236;

		public static final int holder_tablecontrol_tablebutton_3_2 = 2131493237;

		public static final int holder_tablecontrol_tablebutton_3_3 = 2131493238;

		public static final int holder_tablecontrol_tablebutton_3_4 = 2131493239;

		public static final int holder_tablecontrol_tablebutton_3_5 = 2131493240;

		public static final int holder_tablecontrol_tablebutton_4_1 = 2131493241;

		public static final int holder_tablecontrol_tablebutton_4_2 = 2131493242;

		public static final int holder_tablecontrol_tablebutton_4_3 = 2131493243;

		public static final int holder_tablecontrol_tablebutton_4_4 = 2131493244;

		public static final int holder_tablecontrol_tablebutton_4_5 = 2131493245;

		public static final int holder_layout_thumbnailview_border_upper = 2131493382;

		public static final int holder_layout_thumbnailview_border_lower = 2131493383;

		public static final int holder_view_common_thumbnailview_content = 2131493186;

		public static final int holder_spinner_word_font_color = 2131493057;

		public static final int holder_spinner_word_font_size = 2131493056;

		public static final int holder_togglebuttongroup_word_font_style = 2131493058;

		public static final int holder_spinner_word_font_backgroundcolor = 2131493113;

		public static final int holder_togglebuttongroup_word_bulletsnumbering_bullets = 2131493096;

		public static final int holder_togglebuttongroup_word_bulletsnumbering_numbering = 2131493097;

		public static final int holder_togglebutton_word_bullets_circle = 2131493270;

		public static final int holder_togglebutton_word_bullets_rectangle = 2131493271;

		public static final int holder_togglebutton_word_bullets_diamond = 2131493272;

		public static final int holder_togglebutton_word_bullets_check = 2131493273;

		public static final int holder_togglebutton_word_bullets_arrow = 2131493274;

		public static final int holder_spinner_word_fillsborders_fillcolor = 2131493102;

		public static final int holder_spinner_word_fillsborders_bordercolor = 2131493103;

		public static final int holder_spinner_word_fillsborders_borderstyle = 2131493104;

		public static final int holder_togglebutton_word_fillsborders_border_top = 2131493105;

		public static final int holder_togglebutton_word_fillsborders_border_middle = 2131493107;

		public static final int holder_togglebutton_word_fillsborders_border_bottom = 2131493108;

		public static final int holder_togglebutton_word_fillsborders_border_left = 2131493109;

		public static final int holder_togglebutton_word_fillsborders_border_center = 2131493110;

		public static final int holder_togglebutton_word_fillsborders_border_right = 2131493111;

		public static final int holder_togglebutton_word_fillsborders_border_all = 2131493112;

		public static final int holder_togglebutton_word_columns_one = 2131493275;

		public static final int holder_togglebutton_word_columns_two = 2131493276;

		public static final int holder_togglebutton_word_columns_three = 2131493277;

		public static final int holder_togglebutton_word_bulletsnumbering_restart_numbering = 2131493099;

		public static final int holder_togglebuttongroup_word_font_position = 2131493114;

		public static final int holder_togglebutton_word_font_position_subscript = 2131493278;

		public static final int holder_togglebutton_word_font_position_normal = 2131493279;

		public static final int holder_togglebutton_word_font_position_superscript = 2131493280;

		public static final int holder_togglebutton_word_font_style_bold = 2131493265;

		public static final int holder_togglebutton_word_font_style_italic = 2131493266;

		public static final int holder_togglebutton_word_font_style_underline = 2131493267;

		public static final int holder_togglebutton_word_font_style_strike = 2131493268;

		public static final int holder_togglebutton_word_font_style_outline = 2131493281;

		public static final int holder_togglebutton_word_font_style_emboss = 2131493282;

		public static final int holder_togglebutton_word_font_style_engrave = 2131493283;

		public static final int holder_togglebuttongroup_word_paragraph_alignment = 2131493117;

		public static final int holder_togglebutton_word_paragraph_alignment_center = 2131493291;

		public static final int holder_togglebutton_word_paragraph_alignment_justify = 2131493293;

		public static final int holder_togglebutton_word_paragraph_alignment_left = 2131493290;

		public static final int holder_togglebutton_word_paragraph_alignment_right = 2131493292;

		public static final int holder_togglebutton_word_numbering_uppercase = 2131493287;

		public static final int holder_togglebutton_word_numbering_none = 2131493284;

		public static final int holder_togglebutton_word_numbering_circle = 2131493286;

		public static final int holder_togglebutton_word_numbering_arabic = 2131493285;

		public static final int holder_togglebutton_word_numbering_lowercase = 2131493288;

		public static final int holder_togglebutton_word_numbering_roman = 2131493289;

        public static final int holder_imagebutton_common_find_next = 2131493303;

        public static final int holder_imagebutton_common_replace = 2131493304;

        public static final int holder_imagebutton_common_replaceall = 2131493305;

		public static final int holder_imagebutton_common_close = 2131493306;

		public static final int holder_imagebutton_common_find_previous = 2131493308;

		public static final int mainmenu_common_group_default = 2131493445;

		public static final int mainmenu_painter_mainmenu_editmode = 2131493484;

		public static final int mainmenu_sheeteditor_mainmenu_findreplace = 2131493448;

		public static final int mainmenu_sheeteditor_mainmenu_print = 2131493453;

		public static final int mainmenu_sheeteditor_mainmenu_protect = 2131493450;

		public static final int mainmenu_sheeteditor_mainmenu_recalcurate = 2131493451;

		public static final int mainmenu_sheeteditor_mainmenu_saveas = 2131493447;

		public static final int mainmenu_sheeteditor_mainmenu_sort = 2131493452;

		public static final int mainmenu_sheeteditor_mainmenu_viewmode = 2131493446;

		public static final int mainmenu_sheeteditor_mainmenu_zoom = 2131493449;

		public static final int mainmenu_slideeditor_mainmenu_continuousview = 2131493458;

		public static final int mainmenu_slideeditor_mainmenu_findreplace = 2131493459;

		public static final int mainmenu_slideeditor_mainmenu_print = 2131493460;

		public static final int mainmenu_slideeditor_mainmenu_saveas = 2131493456;

		public static final int mainmenu_slideeditor_mainmenu_slideshow = 2131493455;

		public static final int mainmenu_slideeditor_mainmenu_viewmode = 2131493454;

		public static final int mainmenu_slideeditor_mainmenu_zoom = 2131493457;

		public static final int mainmenu_viewer_mainmenu_bookclip = 2131493465;

		public static final int mainmenu_viewer_mainmenu_editmode = 2131493461;

		public static final int mainmenu_viewer_mainmenu_find = 2131493464;

		public static final int mainmenu_viewer_mainmenu_print = 2131493470;

		public static final int mainmenu_viewer_mainmenu_reflowtext = 2131493466;

		public static final int mainmenu_viewer_mainmenu_sendfile = 2131493467;

		public static final int mainmenu_viewer_mainmenu_slideshow = 2131493462;

		public static final int mainmenu_viewer_mainmenu_toc = 2131493469;

		public static final int mainmenu_viewer_mainmenu_tts = 2131493468;

		public static final int mainmenu_viewer_mainmenu_zoom = 2131493463;

		public static final int mainmenu_wordeditor_mainmenu_findreplace = 2131493482;

		public static final int mainmenu_wordeditor_mainmenu_print = 2131493483;

		public static final int mainmenu_wordeditor_mainmenu_reflowtext = 2131493481;

		public static final int mainmenu_wordeditor_mainmenu_saveas = 2131493479;

		public static final int mainmenu_wordeditor_mainmenu_viewmode = 2131493478;
    }

}
