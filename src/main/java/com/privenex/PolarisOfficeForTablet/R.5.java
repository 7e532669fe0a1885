package com.privenex.PolarisOfficeForTablet;

public final class R {
	
	public static final class id {
    	public static final int et_email				= 0x7F0C0056;
    	public static final int et_title				= 0x7F0C0054;
    	public static final int btn_web 				= 0x7F0C0119;
    	public static final int btn_local 				= 0x7F0C0118;
    	public static final int btn_add_account			= 0x7F0C011A;
    	public static final int btn_newfile				= 0x7F0C011B;
    	public static final int btn_settings			= 0x7F0C011C;
    	
    	public static final int LinearLayout1			= 0x7F0C01F8;
    	public static final int frame_setting			= 0x7F0C0040;
    	public static final int frame_menu_holder		= 0x7F0C0042;
    	public static final int frame_holder			= 0x7F0C0041;
    	
    	public final static int frame_activity_filemanager_tree_localfilelist	= 0x7F0C004B;
    	public final static int frame_activity_filemanager_localfilelist		= 0x7F0C0015;

    	//file list titlebar
    	public final static int frame_activity_filemanager_localfilelist_titlearea	= 0x7F0C002E;
    	   	
        public static final int border_borderline_right		= 0x7F0C005E;
        public static final int border_borderline_center	= 0x7F0C005D;
        public static final int border_borderline_left		= 0x7F0C005C;
        public static final int border_borderline_top		= 0x7F0C005F;
        public static final int border_borderline_middle	= 0x7F0C0060;
        public static final int border_borderline_bottom	= 0x7F0C0061;

        public static final int content 					= 0x7F0C0067;
        public static final int buttonSpacer_neutral		= 0x7F0C006A;
        public static final int buttonSpacer_negative		= 0x7F0C0079;
        public static final int comment						= 0x7F0C006B;
        public static final int check						= 0x7F0C006C;
        
        public static final int frame_textview_common_label	= 0x7F0C0090;
        
        public static final int frame_textview_common_simpleedit_label		= 0x7F0C0082;
        public static final int holder_edit_common_simpleedit_edit			= 0x7F0C0083;
        public static final int common_horizontal_progressbar_text_1		= 0x7F0C007D;
        public static final int common_horizontal_progressbar_text_2		= 0x7F0C007E;
        public static final int common_progressbar_textbox					= 0x7F0C0081;
        
        public static final int holder_edit_common_filesave_filename 		= 0x7F0C007B;
        
        public static final int holder_common_horizontal_progressbar			= 0x7F0C007F;
        public static final int holder_common_progressbar 					= 0x7F0C0080;
        
        public static final int holder_edit_accountlist_addaccount_accountname	= 0x7F0C0072;
        public static final int holder_edit_accountlist_addaccount_password		= 0x7F0C0073;
        
        public static final int frame_textview_filemanager_filesync_localfilelist_title		= 0x7F0C0016;
        
        public static final int holder_document_category		= 0x7F0C002C;
        
        public static final int filelist_title_checkimage		= 0x7F0C0030;
        public static final int filelist_title_type				= 0x7F0C0031;
        public static final int filelist_title_type_textview	= 0x7F0C0032;
        public static final int filelist_title_type_sortdirection	= 0x7F0C0033;
        public static final int filelist_title_name				= 0x7F0C0034;
        public static final int filelist_title_name_textview	= 0x7F0C0035;
        public static final int filelist_title_name_sortdirection	= 0x7F0C0036;
        public static final int filelist_title_size				= 0x7F0C0037;
        public static final int filelist_title_size_textview	= 0x7F0C0038;
        public static final int filelist_title_size_sortdirection	= 0x7F0C0039;
        public static final int filelist_title_date				= 0x7F0C003A;
        public static final int filelist_title_date_textview	= 0x7F0C003B;
        public static final int filelist_title_date_sortdirection	= 0x7F0C003C;
        public static final int filelist_title_info				= 0x7F0C003D;
        public static final int filelist_title_checked			= 0x7F0C002F;
        
        public static final int frame_activity_filemanager_grid_localfilelist	= 0x7F0C0025;
        public static final int frame_toolbar_word_maintoolbar					= 0x7F0C01E6;
		
	 	public final static int frame_textview_filemanager_filesync_remotefilelist_title	= 0x7F0C001B;
	 	
	 	public static final int frame_toolbar_slide_maintoolbar			= 0x7F0C01DA;		// Slide Toolbar
	 	public final static int frame_viewflipper_common_paragraphcolumns = 0x7F0C00D3;
	 	public static final int frame_viewswitcher_common_bulletsnumbering = 0x7F0C00E7;
	 	
	 	public static final int frame_linearlayout_filemanager_separator_open	= 0x7F0C0050;
	 	public static final int frame_linearlayout_filemanager_separator_closed	= 0x7F0C0051;
	 	public static final int frame_linearlayout_filemanager_foldertree		= 0x7F0C004D;

        public static final int frame_activity_filemanager_setting_about	=0x7F0C0022;
	    
	    public static final int dialog_filemanager_setting_account_frame			= 0x7F0C0001;
	    public static final int dialog_filemanager_setting_general_frame			= 0x7F0C001D;
	    
	    public static final int dialog_filemanager_setting_file_list_setting_text	= 0x7F0C000C;
	    public static final int dialog_filemanager_setting_filelist_frame			= 0x7F0C000A;
	    public static final int dialog_filemanager_setting_filelist_backup_text            = 0x7F0C000E;
	    
	    public static final int dialog_filemanager_setting_filelist_extension_text	= 0x7F0C0011;
	    
	    public static final int dialog_filemanager_setting_filelist_clear_recentfile_text	= 0x7F0C0014;
	    
        public static final int dialog_filemanager_setting_general_about_text				= 0x7F0C0023;
        public static final int frame_activity_filemanager_setting_version_textview			= 0x7F0C0024;
        
        public static final int dialog_filemanager_setting_account_setting_text				= 0x7F0C0003;
        public static final int dialog_filemanager_setting_general_setting_text			= 0x7F0C001E;
        public static final int dialog_filemanager_setting_remove_account_title_text	= 0x7F0C0007;
        public static final int dialog_filemanager_setting_email_password_text			= 0x7F0C0005;
        public static final int dialog_filemanager_setting_remove_account_text			= 0x7F0C0009;
        
        public static final int frame_activity_home_recent								= 0x7F0C0028;
        public static final int frame_activity_home_empty_space							= 0x7F0C0027;
        public static final int frame_activity_splash									= 0x7F0C0053;
        
        public static final int filemanager_setting_filelist_setting					= 0x7F0C0043;
        public static final int filemanager_setting_filelist_setting_text				= 0x7F0C0044;
        public static final int filemanager_setting_general_setting						= 0x7F0C0045;
        public static final int filemanager_setting_general_setting_text				= 0x7F0C0046;
        public static final int frame_activity_filemanager_setting_file_list_setting		= 0x7F0C000B;
        
        public static final int frame_activity_filemanager_setting_backup_file			= 0x7F0C000D;
        public static final int frame_activity_filemanager_setting_checkbox01			= 0x7F0C000F;
        public static final int frame_activity_filemanager_setting_checkbox02			= 0x7F0C0012;
        public static final int frame_activity_filemanager_setting_clear_recentfile		= 0x7F0C0013;
        public static final int frame_activity_filemanager_setting_file_extensions		= 0x7F0C0010;
        
        public static final int frame_activity_filemanager_setting_live_update					= 0x7F0C001F;
        
        public static final int frame_activity_filemanager_setting_live_update_text				= 0x7F0C0020;
        public static final int frame_activity_filemanager_setting_live_update_status_text		= 0x7F0C0021;
        
        public static final int filemanager_account_setting_email 			= 0x7F0C0004;
        public static final int filemanager_account_setting_email_text 		= 0x7F0C0006;
        public static final int filemanager_account_setting_label 			= 0x7F0C0002;
        public static final int filemanager_account_setting_remove_account 	= 0x7F0C0008;
        
        
        public static final int frame_separator 								= 0x7F0C0143;
        public static final int frame_panel_common_bookmark 					= 0x7F0C013B;
        public static final int frame_textview_bookmark_title 					= 0x7F0C013C;
        public static final int frame_panel_slide_shape 						= 0x7F0C014A;
        public static final int frame_textview_shapepanel_title 				= 0x7F0C014B;
        public static final int frame_textview_shapepanel_close_btn 			= 0x7F0C013D;
        public static final int holder_colorpanel_common_colorpicker 			= 0x7F0C0141;
        
        public static final int frame_toolbar_sheet_maintoolbar			= 0x7F0C01CC;		// Sheet Toolbar
        public static final int frame_toolbar_sheet_functionbar			= 0x7F0C01C6;
        public static final int holder_checkbox_sheet_alignment 		= 0x7F0C009E;
        public static final int frame_toolbar_sheet_sheetbar			= 0x7F0C01D8;		// Sheet Status Toolbar
        public static final int frame_sheetbar_scroll			= 0x7F0C020D;

        public static final int btn_later       =0x7F0C0059;
        public static final int btn_register    =0x7F0C005A;
        
        public static final int frame_bordercontrol_common      =0x7F0C005B;
        public static final int frame_tablecontrol_common       =0x7F0C0169;
        
        public static final int holder_common_colorpicker_indicator_color_panel 	  =0x7F0C0074;
        public static final int color_picker 	=0x7F0C01FA;
        
        public static final int grdient_color_picker 	=0x7F0C01FB;
        
        
        public final static int frame_activity_word_editor			= 0x7F0C01FC;
        
        
        public static final int dic_text 	=0x7F0C0110;
        public static final int dic_contentholder 	=0x7F0C0114;
        public static final int dic_langlistholder 	=0x7F0C0115;
        
        public static final int dic_scrollview =0x7F0C0113;
        public static final int dic_lanselectholder =0x7F0C0112;
        
        public static final int dic_source_language =0x7F0C010A;
        public static final int dic_target_language =0x7F0C010C;
        public static final int dic_lang_item=0x7F0C0111;
        
    	public static final int dic_pronounciation 	  =0x7F0C010F;
        
        public static final int dic_compartment =0x7F0C0109;
        
        public static final int dic_btn_source_language =0x7F0C010B;
        public static final int dic_btn_target_language =0x7F0C010D;

        public static final int dic_subject 	  =0x7F0C010E;

        
        public static final int dic_description =0x7F0C01F2;
        public static final int dic_url =0x7F0C01F5;
        public static final int dic_image =0x7F0C01F3;
        public static final int dic_query =0x7F0C01F4;

        
        public static final int context_obj_table 	  	=0x7F0C0276;
        public static final int context_obj_format 	  		=0x7F0C0277;
        public static final int context_obj_insert 	  		=0x7F0C0278;
        

        public static final int addaccount_enter_emailpassword 	  =0x7F0C0071;

        public static final int dialog_common_label_message 	  =0x7F0C008C;
        public static final int check_after_week 	  =0x7F0C0058;
        public static final int UiCoreView 	  =0x7F0C0201;
        
        public static final int UiSlideNoteView 	  =0x7F0C020A;
        public static final int UiSlideNoteBtn 	  =0x7F0C0209;
        public static final int UiSlideNoteIsolateView 	  =0x7F0C020C;

        public static final int edit = 0x7F0C0168;
        
        public static final int dialog_overriding_text_message = 0x7F0C0084;
        
        public static final int frame_slide_slidenoteview =0x7F0C011F;
        public static final int edittext_slidenote_view =0x7F0C0120;
        
        public static final int exitbutton =0x7F0C0122;
        
        public static final int detail_about_update_button =0x7F0C004A;
        
        public static final int frame_toolbar_painter_maintoolbar = 0x7F0C01BE;		//draw Toolbar
        
        public static final int back_page_button = 0x7F0C0216;
        public static final int forward_page_button = 0x7F0C0217;
        public static final int chart_switcher = 0x7F0C00A7;
        public static final int check_holder = 0x7F0C0125;
        public static final int checkbox_first = 0x7F0C01B1;
        public static final int checkbox_second = 0x7F0C01B4;
        public static final int date = 0x7F0C0128;
        public static final int date_size_holder = 0x7F0C012B;
        public static final int expand_icon = 0x7F0C0231;
        public static final int focusable_area = 0x7F0C012D;
        public static final int font_image = 0x7F0C0123;
        public static final int font_name = 0x7F0C0124;
        public static final int glsurfaceview = 0x7F0C0029;
        
        public static final int holder_border_word_fillsborders_border = 0x7F0C00F2;
        public static final int holder_button_addslide = 0x7F0C0152;
        public static final int holder_button_thumbnailview_handle = 0x7F0C0208;
        public static final int holder_button_thumbnailview_handle_holder = 0x7F0C0205;
        public static final int holder_dialog_common_folder_list = 0x7F0C009A;
        public static final int holder_edit_common_bookmarkname = 0x7F0C013E;
        public static final int holder_edit_common_find_text = 0x7F0C01BB;
        public static final int holder_edit_common_replace_from_text = 0x7F0C01B5;
        public static final int holder_edit_common_replace_to_text = 0x7F0C01B6;
        public static final int holder_edit_overriding_filename = 0x7F0C0085;
        public static final int holder_edit_password = 0x7F0C0091;
        public static final int holder_edit_sheet_chart_title = 0x7F0C00A0;
        public static final int holder_edit_sheet_chart_x_axis = 0x7F0C00A1;
        public static final int holder_edit_sheet_chart_y_axis = 0x7F0C00A3;
        public static final int holder_edit_sheet_font_preview = 0x7F0C00AB;
        public static final int holder_edit_sheet_functioninsert_function = 0x7F0C00B0;
        public static final int holder_edit_slide_paragraph_indent_firstline = 0x7F0C00CB;
        public static final int holder_edit_slide_paragraph_indent_left = 0x7F0C00C7;
        public static final int holder_edit_slide_paragraph_indent_right = 0x7F0C00C9;
        public static final int holder_edit_slide_paragraph_spacing_after = 0x7F0C00CE;
        public static final int holder_edit_slide_paragraph_spacing_before = 0x7F0C00CD;
        public static final int holder_edit_slide_paragraph_spacing_line = 0x7F0C00CC;
        public static final int holder_edit_word_cellsplit_columns = 0x7F0C00EC;
        public static final int holder_edit_word_cellsplit_rows = 0x7F0C00ED;
        public static final int holder_edit_word_font_preview = 0x7F0C00BE;
        public static final int holder_edit_word_hyperlinkinsert_text = 0x7F0C00FB;
        public static final int holder_edit_word_hyperlinkinsert_url = 0x7F0C00FC;
        public static final int holder_edit_word_paragraph_indent_firstline = 0x7F0C0100;
        public static final int holder_edit_word_paragraph_indent_left = 0x7F0C00FE;
        public static final int holder_edit_word_paragraph_indent_right = 0x7F0C00FF;
        
    }

	public static final class drawable {

		public static final int slide_thumbnail_thumbbg_normal = 0x7F0204C5;
		public static final int slide_thumbnail_thumbbg_selected = 0x7F0204C6;
		public static final int slide_thumbnail_thumbbg_selected_selected = 0x7F0204C7;
		public static final int slide_title2text_pressed_common = 0x7F0204C8;
		public static final int slide_title2text_pressed_slide = 0x7F0204C9;
		public static final int slide_title_pressed_common = 0x7F0204CA;
		public static final int slide_title_pressed_slide = 0x7F0204CB;
		public static final int slide_titlesub_pressed_common = 0x7F0204CC;
		public static final int slide_titlesub_pressed_slide = 0x7F0204CD;
		public static final int slide_titletext_pressed_common = 0x7F0204CE;
		public static final int slide_titletext_pressed_slide = 0x7F0204CF;
		public static final int slide_tts_btn_back_pressed = 0x7F0204D0;
		public static final int slide_tts_btn_forward_pressed = 0x7F0204D1;
		public static final int slide_tts_btn_pause_pressed = 0x7F0204D2;
		public static final int slide_tts_btn_play_pressed = 0x7F0204D3;
		public static final int slide_tts_btn_volume_control_pressed = 0x7F0204D4;
		public static final int slide_tts_icon_volume = 0x7F0204D5;
		public static final int slide_tts_play_bar = 0x7F0204D6;
		public static final int slidenote_btn_selector                                           = 0x7F0204D7;
		public static final int slidenote_button_none = 0x7F0204D8;
		public static final int slideshow_guide_left = 0x7F0204D9;
		public static final int slideshow_guide_right = 0x7F0204DA;
		public static final int splash_landscape = 0x7F0204DB;
		public static final int splash_portrait = 0x7F0204DC;
		public static final int sub_text_color = 0x7F0204DD;
		public static final int submenu_gridicon_selector = 0x7F0204DE;
		public static final int tab_add_pressed = 0x7F0204DF;
		public static final int tab_bg = 0x7F0204E0;
		public static final int tab_move = 0x7F0204E1;
		public static final int tab_normal01 = 0x7F0204E2;
		public static final int tab_normal02 = 0x7F0204E3;
		public static final int tab_pressed = 0x7F0204E4;
		public static final int template_doc_letter = 0x7F0204E5;
		public static final int template_doc_letter_kor = 0x7F0204E6;
		public static final int template_doc_officialdocument = 0x7F0204E7;
		public static final int template_doc_officialdocument_kor = 0x7F0204E8;
		public static final int template_doc_report = 0x7F0204E9;
		public static final int template_doc_report_kor = 0x7F0204EA;
		public static final int template_doc_resume = 0x7F0204EB;
		public static final int template_doc_resume_kor = 0x7F0204EC;
		public static final int template_popup_bg_1 = 0x7F0204ED;
		public static final int template_sheet_attendance = 0x7F0204EE;
		public static final int template_sheet_attendance_kor = 0x7F0204EF;
		public static final int template_sheet_record = 0x7F0204F0;
		public static final int template_sheet_record_kor = 0x7F0204F1;
		public static final int template_sheet_report = 0x7F0204F2;
		public static final int template_sheet_report_kor = 0x7F0204F3;
		public static final int template_slide_fabric = 0x7F0204F4;
		public static final int template_slide_grass = 0x7F0204F5;
		public static final int template_slide_leaves = 0x7F0204F6;
		public static final int template_slide_line = 0x7F0204F7;
		public static final int template_slide_paper = 0x7F0204F8;
		public static final int template_slide_sky = 0x7F0204F9;
		public static final int template_slide_stone = 0x7F0204FA;
		public static final int thumbnail_01 = 0x7F0204FB;
		public static final int thumbnail_02 = 0x7F0204FC;
		public static final int thumbnail_bg = 0x7F0204FD;
		public static final int thumbnail_thumbbg_slide = 0x7F0204FE;
		public static final int thumbnail_thumbbg_word = 0x7F0204FF;
		public static final int tiffany_bg_land_selector = 0x7F020500;
		public static final int tiffany_bg_port_selector = 0x7F020501;
		public static final int title_bg = 0x7F020502;
		public static final int toolbar_2depth_pressed = 0x7F020503;
		public static final int toolbar_bg_sheet = 0x7F020504;
		public static final int toolbar_bg_slide = 0x7F020505;
		public static final int toolbar_bg_word = 0x7F020506;
		public static final int toolbar_pressed_common = 0x7F020507;
		public static final int toolbar_pressed_sheet = 0x7F020508;
		public static final int toolbar_pressed_slide = 0x7F020509;
		public static final int toolbar_pressed_word = 0x7F02050A;
		public static final int toolbar_selected_common = 0x7F02050B;
		public static final int toolbar_selected_sheet = 0x7F02050C;
		public static final int toolbar_selected_slide = 0x7F02050D;
		public static final int toolbar_selected_word = 0x7F02050E;
		public static final int toolbar_selector_common = 0x7F02050F;
		public static final int toolbar_selector_sheet = 0x7F020510;
		public static final int toolbar_selector_slide = 0x7F020511;
		public static final int toolbar_selector_word = 0x7F020512;
		public static final int touch_add_normal = 0x7F020513;
		public static final int touch_add_pressed = 0x7F020514;
		public static final int touch_button_row = 0x7F020515;
		public static final int touch_drag_normal = 0x7F020516;
		public static final int touch_drag_pressed = 0x7F020517;
		public static final int touch_scale_hight_sheet_normal = 0x7F020518;
		public static final int touch_scale_hight_sheet_pressed = 0x7F020519;
		public static final int touch_scale_normal = 0x7F02051A;
		public static final int touch_scale_pressed = 0x7F02051B;
		public static final int touch_scale_width_common_normal = 0x7F02051C;
		public static final int touch_scale_width_common_pressed = 0x7F02051D;
		public static final int touch_scale_width_sheet_normal = 0x7F02051E;
		public static final int touch_scale_width_sheet_pressed = 0x7F02051F;
		public static final int touch_showcolumns_normal = 0x7F020520;
		public static final int touch_showcolumns_pressed = 0x7F020521;
		public static final int touch_showrows_normal = 0x7F020522;
		public static final int touch_showrows_pressed = 0x7F020523;
		public static final int tts_next_btn_selector_common = 0x7F020524;
		public static final int tts_next_btn_selector_slide = 0x7F020525;
		public static final int tts_next_btn_selector_word = 0x7F020526;
		public static final int tts_pause_btn_selector_common                          = 0x7F020527;
		public static final int tts_pause_btn_selector_slide = 0x7F020528;
		public static final int tts_pause_btn_selector_word = 0x7F020529;
		public static final int tts_play_btn_selector_common = 0x7F02052A;
		public static final int tts_play_btn_selector_slide = 0x7F02052B;
		public static final int tts_play_btn_selector_word = 0x7F02052C;
		public static final int tts_previous_btn_selector_common                                                         = 0x7F02052D;
		public static final int tts_previous_btn_selector_slide                                                          = 0x7F02052E;
		public static final int tts_previous_btn_selector_word                                                           = 0x7F02052F;
		public static final int tts_progress_drawable_common = 0x7F020530;
		public static final int tts_progress_drawable_slide = 0x7F020531;
		public static final int tts_progress_drawable_word = 0x7F020532;
		public static final int tts_volume_btn_selector_common = 0x7F020533;
		public static final int tts_volume_btn_selector_slide = 0x7F020534;
		public static final int tts_volume_btn_selector_word = 0x7F020535;
		public static final int txt_preview_bg = 0x7F020536;
		public static final int updown_btn_dnload = 0x7F020537;
		public static final int updown_btn_dnload_normal2 = 0x7F020538;
		public static final int updown_btn_dnload_normal2_disable = 0x7F020539;
		public static final int updown_btn_dnload_normal2_disable_selected = 0x7F02053A;
		public static final int updown_btn_dnload_pressed2 = 0x7F02053B;
		public static final int updown_btn_dnload_selected2 = 0x7F02053C;
		public static final int updown_btn_upload = 0x7F02053D;
		public static final int updown_btn_upload_normal2 = 0x7F02053E;
		public static final int updown_btn_upload_normal2_disable = 0x7F02053F;
		public static final int updown_btn_upload_normal2_disable_selected = 0x7F020540;
		public static final int updown_btn_upload_pressed2 = 0x7F020541;
		public static final int updown_btn_upload_selected2 = 0x7F020542;
		public static final int updown_center_bg = 0x7F020543;
		public static final int updown_cloud_2_bg = 0x7F020544;
		public static final int updown_local_2_bg = 0x7F020545;
		public static final int word_bookcilp_topbg = 0x7F020546;
		public static final int word_bookclip_delete_icon_pressed = 0x7F020547;
		public static final int word_btn_normal = 0x7F020548;
		public static final int word_btn_pressed = 0x7F020549;
		public static final int word_find_place_bg = 0x7F02054A;
		public static final int word_find_replace_arrow = 0x7F02054B;
		public static final int word_inputbox_normal = 0x7F02054C;
		public static final int word_inputbox_pressed = 0x7F02054D;
		public static final int word_radio_btn_selector = 0x7F02054E;
		public static final int word_thumbnail_bg = 0x7F02054F;
		public static final int word_thumbnail_btn_close_normal = 0x7F020550;
		public static final int word_thumbnail_btn_close_pressed = 0x7F020551;
		public static final int word_thumbnail_btn_close_selected = 0x7F020552;
		public static final int word_thumbnail_btn_close_selector = 0x7F020553;
		public static final int word_thumbnail_btn_open_normal = 0x7F020554;
		public static final int word_thumbnail_btn_open_pressed = 0x7F020555;
		public static final int word_thumbnail_btn_open_selected = 0x7F020556;
		public static final int word_thumbnail_btn_open_seletor = 0x7F020557;
		public static final int word_thumbnail_thumbbg_normal = 0x7F020558;
		public static final int word_thumbnail_thumbbg_portrait_normal = 0x7F020559;
		public static final int word_thumbnail_thumbbg_portrait_selected = 0x7F02055A;
		public static final int word_thumbnail_thumbbg_portrait_selected_selected = 0x7F02055B;
		public static final int word_thumbnail_thumbbg_selected = 0x7F02055C;
		public static final int word_thumbnail_thumbbg_selected_selected = 0x7F02055D;
		public static final int word_tts_btn_back_normal = 0x7F02055E;
		public static final int word_tts_btn_back_pressed = 0x7F02055F;
		public static final int word_tts_btn_forward_normal = 0x7F020560;
		public static final int word_tts_btn_forward_pressed = 0x7F020561;
		public static final int word_tts_btn_pause_normal = 0x7F020562;
		public static final int word_tts_btn_pause_pressed = 0x7F020563;
		public static final int word_tts_btn_play_normal = 0x7F020564;
		public static final int word_tts_btn_play_pressed = 0x7F020565;
		public static final int word_tts_btn_volume_control_normal = 0x7F020566;
		public static final int word_tts_btn_volume_control_pressed = 0x7F020567;
		public static final int word_tts_icon_volume = 0x7F020568;
		public static final int word_tts_play_bar = 0x7F020569;
		public static final int word_tts_play_bar_bg = 0x7F02056A;
        
    }
}
