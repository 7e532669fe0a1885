package com.privenex.PolarisOfficeForTablet;

public final class R {
public static final class string {

		public static final int string_filemanager_custom_zoom = 2131361927;
		
		public static final int string_progress_app_name_version = 2131361798;
		public static final int string_progress_loading = 2131362008;
		public static final int string_progress_loading_folder = 2131362009;
		public static final int string_progress_login = 2131362010;

		public static final int string_filemanager_update_not_found_error = 2131362003;

		public static final int string_send_editor_error = 2131362005;

		public static final int string_merge_cells_msg = 2131362004;

		public static final int string_filemanager_file_size_gb = 2131361917;
		public static final int string_filemanager_file_size_mb = 2131361918;
		public static final int string_filemanager_file_size_kb = 2131361919;
		public static final int string_filemanager_file_size_byte = 2131361920;

		public static final int string_filemanager_localfilelist_name  = 2131362066;
		/*
		 * Localfilelist_mainmenu
		 */

		public static final int string_localfilelist_mainmenu_new      = 2131362052; //main menu new

		public static final int string_localfilelist_mainmenu_newfolder  = 2131362053;//Main menu || New Directory string
		public static final int string_localfilelist_mainmenu_updownload  = 2131362054;//Main menu ||  upload / download string
		public static final int string_localfilelist_mainmenu_recentfile    = 2131362055;

		public static final int string_localfilelist_mainmenu_sortby    = 2131362056;//Main menu || Sort by string

		public static final int string_localfilelist_mainmenu_settings        = 2131362057;//Main menu ||  settings string
		
		public static final int string_filemanager_document_format= 2131362435;//Document format label

		public static final int string_filemanager_sheet_format=2131362436;//Sheet format label
		public static final int string_filemanager_slide_format=2131362437;//Slide format label

		public static final int string_filemanager_property_dialog_title = 2131362439;
		public static final int string_filemanager_new_account = 2131362438;//Add Account title

		/****************** Account ******************/
		public static final int string_filemanager_accountlist_title = 2131362065;
		public static final int string_filemanager_accountadd_googledocs = 2131362402;
		public static final int string_filemanager_accountadd_boxnet = 2131362403;
		public static final int string_filemanager_accountadd_email = 2131362404;
		public static final int string_filemanager_accountadd_password = 2131362405;
		public static final int string_filemanager_accountedit = 2131362406;
		public static final int string_filemanager_accountdelete = 2131362407;
		public static final int string_filemanager_accountdelete_msg = 2131362408;

		public static final int string_filemanager_filesync_title = 2131362064;
		public static final int string_filemanager_list_title_zip_file = 2131362445;
		public static final int string_filemanager_list_title_recent_files = 2131362444;
		public static final int string_filemanager_list_title_my_folder = 2131362443;
		public static final int string_filemanager_list_title_google_docs = 2131362446;
		public static final int string_filemanager_list_title_boxnet = 2131362447;

		/***************** LocalFile Progress *******************/
		public static final int string_filemanager_progress_localfile_refresh_web_filelist = 2131362442;
		public static final int string_filemanager_progress_localfile_sorting = 2131362441;//Progress || File Sorting string
		public static final int string_filemanager_progress_localfile_downloading = 2131362440;//Progress || Downloading string

		public static final int string_filemanager_webstorage_wait = 2131362480;
		public static final int string_filemanager_webstorage_account_error = 2131362481;
		public static final int string_filemanager_webstorage_none_account = 2131362482;
		public static final int string_filemanager_network_not_available = 2131362603;
		public static final int string_filemanager_network_disconnected = 2131362604;

		/******************** Dialog ************************/
		public static final int string_filemanager_select_files_mgs = 2131362606;
		public static final int string_filemanager_delete_files_mgs = 2131362605;
		public static final int string_filemanager_file_errmsg_duplication = 2131362448;
		public static final int string_search_replaced = 2131362457;
		public static final int string_search_no_replaced = 2131362456;

		public static final int string_select_folder_move_message = 2131362460;
		public static final int string_select_folder_copy_message = 2131362459;
		public static final int string_select_folder_message = 2131362458;

		/********************* Category Sort ************************/
		public static final int string_filemanager_contextmenu_filesort = 2131362422;
		public static final int string_filemanager_contextmenu_filesort_name = 2131362433;//context menu || Sort by Name string
		public static final int string_filemanager_contextmenu_filesort_type = 2131362432;//context menu || Sort by type string
		public static final int string_filemanager_contextmenu_filesort_size = 2131362431;//context menu || Sort by Size string
		public static final int string_filemanager_contextmenu_filesort_date = 2131362430;//context menu || Sort by Date string
		public static final int string_filemanager_contextmenu_filesort_filename = 2131362429;//context menu || Sort by Filename string

		/*********************** LocalFile Context menu ************************/
		public static final int string_filemanager_contextmenu_account               = 2131362421;
		public static final int string_filemanager_contextmenu_account_exist = 2131362434;
		public static final int string_filemanager_contextmenu_rename = 2131362420;//context menu || Rename string
		public static final int string_filemanager_contextmenu_localfile        = 2131362423;//context menu || File string
		public static final int string_filemanager_contextmenu_localfolder  = 2131362424;//context menu || Folder string
		public static final int string_filemanager_contextmenu_filecreate  		= 2131362426;//context menu || New File string
		public static final int string_filemanager_contextmenu_accountadd_google_docs  = 2131362427;//context menu || Add Account Google Docs string
		public static final int string_filemanager_contextmenu_accountadd_box_net  	= 2131362428;//context menu || Add Account box.net string
		
		public static final int string_filemanager_contextmenu_webfile   			= 2131362425;//context menu || Web File string

		/****************** Context menu string ******************/
		public static final int string_filemanager_contextmenu_property_location		= 2131362577;
		public static final int string_filemanager_contextmenu_property_size			= 2131362578;
		public static final int string_filemanager_contextmenu_property_modified		= 2131362579;
		public static final int string_filemanager_contextmenu_property_type		= 2131362576;
		
		public static final int string_not_surport_language = 2131362747;
		public static final int string_language_us = 2131362748;
		public static final int string_language_uk = 2131362749;
		public static final int string_language_german = 2131362750;
		public static final int string_language_france = 2131362751;
		public static final int string_language_italy = 2131362752;			
		public static final int string_language_spain = 2131362753;
		public static final int string_language_korea = 2131362754;
		public static final int string_language_simple_china = 2131362755;
		public static final int string_language_tradi_china = 2131362756;
		public static final int string_language_taiwan = 2131362757;
		public static final int string_language_japan = 2131362758;
		public static final int string_select_language = 2131362759;
		public static final int string_not_initialize_tts = 2131362761;
		
		public static final int string_language_setting_english = 2131362763;
		public static final int string_language_setting_korean = 2131362764;
		public static final int string_language_setting_german = 2131362765;
		public static final int string_language_setting_russian = 2131362766;
		public static final int string_language_setting_spanish = 2131362767;
		public static final int string_language_setting_italian = 2131362768;
		public static final int string_language_setting_chinese = 2131362769;
		public static final int string_language_setting_czech = 2131362770;
		public static final int string_language_setting_thai = 2131362771;
		public static final int string_language_setting_portuguese = 2131362772;
		public static final int string_language_setting_french = 2131362773;
		public static final int string_language_setting_japanese = 2131362774;
		public static final int string_language_setting_unknown = 2131362775;
		
		public static final int string_input_size_change = 2131362857;
		public static final int string_localfilelist_mainmenu_listview = 2131362858;
			
		public static final int string_localfilelist_mainmenu_gridview = 2131362859;
		public static final int string_filemanager_recentfile_nofile_title = 2131362695;

		public static final int string_filemanager_rename_message = 2131362700;
		public static final int string_filemanager_rename_fail = 2131362701;

		public static final int string_progress_pleasewait = 2131362706;
		
		public static final int string_filemanager_applications = 2131362702;
		public static final int string_filemanager_copy_fail_msg = 2131362699;
		public static final int string_filemanager_context_extract_with_filename = 2131362682;//context menu || Extract file string

		/****************** Extract ******************/
		public static final int string_filemanager_extract_file_damaged = 2131362599;
		public static final int string_filemanager_extract_file_valid_password = 2131362600;
		public static final int string_filemanager_extract_file_password = 2131362601;
		public static final int string_filemanager_extract_file_retry_msg = 2131362602;

		public static final int string_info_inserting_image = 2131362685;

		public static final int string_filemanager_context_copy = 2131362412;

		public static final int string_filemanager_context_move = 2131362411;

		/***********************  Context menu String **************************/
		public static final int string_filemanager_foldercreate = 2131362409;//context Menu || Create folder String
		public static final int string_filemanager_foldercreate_name = 2131362410;//        context menu || Default New Folder String
		public static final int string_filemanager_context_paste      				= 2131362413;//context menu || Paste string
		public static final int string_filemanager_context_delete     				= 2131362414;//context menu || Delete string
		public static final int string_filemanager_context_rename     				= 2131362415;//context menu || Rename string
		public static final int string_filemanager_context_extract    				= 2131362416;//context menu || Extract string
		public static final int string_filemanager_context_sendfiles  				= 2131362417;//context menu || Send As string
		public static final int string_filemanager_context_properties 				= 2131362418;//context menu || Properties string
		public static final int string_filemanager_context_download 				= 2131362419;//context menu || Download string
		
		public static final int string_freedraw_mode_mode = 2131362889;
		public static final int string_freedraw_mode_pen = 2131362887;
		public static final int string_freedraw_mode_eraser = 2131362888;
		public static final int string_freedraw_open_toolbar = 2131362886;
		public static final int string_freedraw_scribble = 2131362884;
		public static final int string_freedraw_pen_setting = 2131362883;

		public static final int string_google_search	 				= 2131362670;//Google search

		//Input range from x to y.
		public static final int string_input_range_x_to_y= 2131362627; 
		public static final int string_move_before = 2131362617;
		public static final int string_numbering = 2131362620;
		
		//option
		//Setting || File LIst setting
		public static final int string_filemanager_setting_file_list_setting = 2131362667;
		public static final int string_filemanager_setting_file_document_view_setting = 2131362668;
		
		//Setting || General Setting
		public static final int string_filemanager_setting_general_setting = 2131362669;
		public static final int string_filemanager_setting_recentfile_clear = 2131362561;
		public static final int string_filemanager_setting_clear_recentfile = 2131362562;
		public static final int string_filemanager_setting_clear_recentfile_message = 2131362563;
		public static final int string_filemanager_setting_create_backup_file = 2131362570;
		public static final int string_filemanager_setting_display_file_extension = 2131362571;
		public static final int string_filemanager_setting_pivot_lock = 2131362572;
		public static final int string_filemanager_setting_custom_zoom = 2131362573;
		public static final int string_filemanager_setting_update = 2131362574;
		public static final int string_filemanager_setting_about = 2131362575;

		public static final int string_sdcard_removed = 2131362686;
		public static final int string_ppt_subtitle = 2131362691;
		public static final int string_ppt_title = 2131362690;
		public static final int string_ppt_text = 2131362692;		
		
		public static final int string_sheet_contextmenu_delete_cells_shiftleft = 2131362677; 
		public static final int string_sheet_contextmenu_delete_cells_shiftup = 2131362676; 
		public static final int string_sheet_contextmenu_delete_cells_column = 2131362679; 
		public static final int string_sheet_contextmenu_delete_cells_row = 2131362678; 
		public static final int string_sheet_contextmenu_delete_cells_rows = 2131362830;
		public static final int string_sheet_contextmenu_delete_cells_columns = 2131362831;

		public static final int string_sheet_contextmenu_format_clear = 2131362671; 
		
		public static final int string_sheet_contextmenu_format_delete_cells = 2131362672;
		public static final int string_sheet_contextmenu_format_clear_all = 2131362673;
		public static final int string_sheet_contextmenu_format_clear_content = 2131362674;
		public static final int string_sheet_contextmenu_format_clear_format = 2131362675;
		
		public static final int string_progress_printing = 2131362625;
		public static final int string_progress_saving = 2131362597;
		public static final int string_progress_replacing = 2131362598;
		public static final int string_noti_save_to_2003 = 2131362698;
		
		public static final int string_sheet_alignment_vertical = 2131362608;		
		public static final int string_sheet_alignment_horizontal = 2131362607;
		public static final int string_sheet_cell_attribute=2131362305;
		public static final int string_sheet_alignment = 2131362306;	 

		/**contextmenu**/
		public static final int string_sheet_contextmenu_insert = 2131362221; 
		public static final int string_sheet_contextmenu_format_font   = 2131362223; 
		public static final int string_sheet_contextmenu_format_alignment  = 2131362224; 
		public static final int string_sheet_contextmenu_format_numbers   = 2131362225; 
		public static final int string_sheet_contextmenu_format_numbers_general  = 2131362226; 
		public static final int string_sheet_contextmenu_format_numbers_number  = 2131362227; 
		public static final int string_sheet_contextmenu_format_numbers_currency = 2131362228; 
		public static final int string_sheet_contextmenu_format_numbers_currency_none  = 2131362229;
		public static final int string_sheet_contextmenu_format_numbers_currency_usd  = 2131361891;
		public static final int string_sheet_contextmenu_format_numbers_currency_krw  = 2131361892;
		public static final int string_sheet_contextmenu_format_numbers_currency_gbp  = 2131361893;
		public static final int string_sheet_contextmenu_format_numbers_currency_eur  = 2131361894;
		public static final int string_sheet_contextmenu_format_numbers_currency_jpy  = 2131361895;
		public static final int string_sheet_contextmenu_format_numbers_currency_cny  = 2131361896;
		public static final int string_sheet_contextmenu_format_numbers_date_yyyymmdd = 2131361897;

		public static final int string_sheet_contextmenu_format_numbers_date_mmdd = 2131361899;
		public static final int string_sheet_contextmenu_format_numbers_date_ddmmyy = 2131361900;
		public static final int string_sheet_contextmenu_format_numbers_date_ddmm = 2131361901;
		public static final int string_sheet_contextmenu_format_numbers_date_mmyy2 = 2131361903;
		public static final int string_sheet_contextmenu_format_numbers_date_mmddyyyy2 = 2131361904;
		public static final int string_sheet_contextmenu_format_numbers_date_mmddyyyy3 = 2131361905;
		public static final int string_sheet_contextmenu_format_numbers_hhmm = 2131361906;
		public static final int string_sheet_contextmenu_format_numbers_hhmmss = 2131361907;
		public static final int string_sheet_contextmenu_format_numbers_hhmm_noon = 2131361908;
		public static final int string_sheet_contextmenu_format_numbers_hhmmss_noon = 2131361909;
		public static final int string_sheet_contextmenu_format_numbers_negative_bracket_red = 2131361886;
		public static final int string_sheet_contextmenu_format_numbers_negative_bracket_black = 2131361887;
		public static final int string_sheet_contextmenu_format_numbers_negative_red = 2131361888;
		public static final int string_sheet_contextmenu_format_numbers_negative_signed_black = 2131361889;
		public static final int string_sheet_contextmenu_format_numbers_negative_signed_red = 2131361890;
		public static final int string_sheet_contextmenu_format_numbers_time       = 2131362231;
		public static final int string_sheet_contextmenu_format_numbers_date       = 2131362230;
		public static final int string_sheet_contextmenu_format_numbers_percent       = 2131362232;
		public static final int string_sheet_contextmenu_format_numbers_fraction       = 2131362233;
		public static final int string_sheet_contextmenu_format_numbers_praction_upto_1 = 2131362234;
		public static final int string_sheet_contextmenu_format_numbers_praction_upto_2 = 2131362235;
		public static final int string_sheet_contextmenu_format_numbers_praction_upto_3 = 2131362236;
		public static final int string_sheet_contextmenu_format_numbers_praction_by_2   = 2131362237;
		public static final int string_sheet_contextmenu_format_numbers_praction_by_4   = 2131362238;
		public static final int string_sheet_contextmenu_format_numbers_praction_by_8   = 2131362239;
		public static final int string_sheet_contextmenu_format_numbers_praction_by_16  = 2131362240;
		public static final int string_sheet_contextmenu_format_numbers_praction_by_10  = 2131362241;
		public static final int string_sheet_contextmenu_format_numbers_praction_by_100  = 2131362242;
		public static final int string_sheet_contextmenu_format_numbers_scientific  = 2131362243;
		public static final int string_sheet_contextmenu_format_numbers_text  = 2131362244;
		public static final int string_sheet_contextmenu_format_fills_borders  = 2131362245;
		public static final int string_sheet_contextmenu_format_row_height  = 2131362246;
		public static final int string_sheet_contextmenu_format_auto_fit_row_height  = 2131362247;
		public static final int string_sheet_contextmenu_format_hide_rows  = 2131362248;
		public static final int string_sheet_contextmenu_format_show_rows  = 2131362249;
		public static final int string_sheet_contextmenu_format_column_width  = 2131362250;
		public static final int string_sheet_contextmenu_format_auto_fit_column_width  = 2131362251;
		public static final int string_sheet_contextmenu_format_hide_columns  = 2131362252;
		public static final int string_sheet_contextmenu_format_show_columns  = 2131362253;
		public static final int string_sheet_contextmenu_format_merge_cells  = 2131362254;
		public static final int string_sheet_chartinsert    = 2131362307;
		public static final int string_sheet_chartinsert_type   = 2131362308;       
		public static final int string_sheet_chartinsert_title   = 2131362309;       
		public static final int string_sheet_chartinsert_xaxis   = 2131362310;       
		public static final int string_sheet_chartinsert_yaxis   = 2131362311;       
		public static final int string_sheet_chartinsert_legend   = 2131362312; 
		public static final int string_sheet_columnwidth   = 2131362313; 
		public static final int string_sheet_contextmenu_insert_chart_legend_bottom = 2131362270;  
		public static final int string_sheet_contextmenu_insert_chart_legend_left = 2131362267; 

		public static final int string_sheet_contextmenu_insert_cells_entire_row = 2131362261; 

		public static final int string_sheet_contextmenu_insert_cells_entire_column = 2131362262; 

		public static final int string_sheet_contextmenu_insert_chart = 2131362265; 

		public static final int string_sheet_contextmenu_insert_cells = 2131362258; 

		public static final int string_sheet_contextmenu_insert_cells_columns = 2131362829; 

		public static final int string_sheet_contextmenu_insert_cells_rows = 2131362828; 

		public static final int string_sheet_contextmenu_insert_cells_shift_right = 2131362260; 

		public static final int string_sheet_contextmenu_insert_cells_shift_down = 2131362259; 	

		public static final int string_setting_customzoom = 2131362399;
		public static final int string_setting_customzoom_enter = 2131362400;

		public static final int string_filemanager_web_uploading_files = 2131362569;
		public static final int string_filemanager_web_uploading_multi_files = 2131362783;

		public static final int string_filemanager_progress_calculate = 2131362703;
		public static final int string_filemanager_copy_overriding = 2131362705;
		public static final int string_filemanager_web_downloading_files = 2131362568;
		public static final int string_filemanager_web_downloading_multi_files = 2131362681;		
		public static final int string_filemanager_search_end = 2131362852;
		public static final int string_filemanager_search_fail = 2131362851;
		public static final int string_filemanager_search_hint = 2131362856;
		public static final int string_filemanager_search_title = 2131362784;
		public static final int string_filemanager_web_login_cancel = 2131362849;
		public static final int string_filemanager_web_login_fail = 2131362581;
		public static final int string_filemanager_web_network_connection_fail = 2131362582;
		public static final int string_filemanager_web_network_cancel = 2131362589;
		public static final int string_filemanager_fileopen = 2131362875;
		public static final int string_filemanager_web_upload_cancel = 2131362632;
		public static final int string_filemanager_web_error_socket_timeout = 2131362635;
		public static final int string_filemanager_web_error_403 = 2131362634;
		public static final int string_filemanager_web_error_400 = 2131362633;
		public static final int string_filemanager_web_download_cancel = 2131362631;
		public static final int string_filemanager_web_download_success = 2131362590;
		public static final int string_filemanager_web_download_fail = 2131362591;
		public static final int string_filemanager_web_download_insufficient_memory = 2131362592;
		public static final int string_filemanager_web_download_overriding_positive = 2131362593;
		public static final int string_filemanager_web_download_overriding_neutral = 2131362594;
		public static final int string_filemanager_web_download_overriding_negative = 2131362595;
		public static final int string_filemanager_web_download_overriding_empty_filename = 2131362596;

		public static final int string_filemanager_web_make_newfolder = 2131362564;
		public static final int string_filemanager_web_delete_file = 2131362566;
		public static final int string_filemanager_web_delete_folder = 2131362567;
		public static final int string_multiple_close_only = 2131362853;
		public static final int string_multiple_close_with_save = 2131362854;
		public static final int string_progress_deleting = 2131362612;
		public static final int string_filemanager_web_rename_file_to	= 2131362565;
		public static final int string_filemanager_web_upload_success = 2131362586;
		public static final int string_filemanager_web_upload_fail = 2131362587;
		public static final int string_filemanager_web_upload_fail_invalid_path = 2131362588;
		public static final int string_filemanager_web_upload_fail_duplicate = 2131362585;
		public static final int string_filemanager_web_upload_fail_not_support = 2131362584;
		public static final int string_filemanager_web_upload_fail_size_over = 2131362583;
		public static final int string_setting_zoomrate_limit_title 						= 2131362523;
		public static final int string_setting_zoomrate_limit_minimum 						= 2131362525;
		public static final int string_setting_zoomrate_limit_maximum 					= 2131362524;

		public static final int string_filesync_fileduplication_title = 2131362531;
		public static final int string_filesync_fileduplication_message = 2131362532;

		public static final int string_sheet_contextmenu_format_numbers_date_mmddyyyy1 = 2131361898;

		public static final int string_sheet_contextmenu_format_numbers_date_mmyy1 = 2131361902;

		public static final int string_filemanager_property_sendfile = 2131362850;
		
		/****************** File Format ********************/
		public static final int string_filemanager_new_file_slide_extention_format = 2131362843;
		public static final int string_filemanager_new_file_slide_format = 2131362842;
		public static final int string_filemanager_new_file_sheet_extention_format = 2131362841;
		public static final int string_filemanager_new_file_sheet_format = 2131362840;
		public static final int string_filemanager_new_file_document_extention_format = 2131362839;
		public static final int string_filemanager_new_file_document_format = 2131362838;
		public static final int string_filemanager_new_file_from_template = 2131362844;
		public static final int string_sheet_alignment_linebreak = 2131362832;
		public static final int string_filemanager_file_size_bytes = 2131362833;

		//Setting || Live Update
		public static final int string_filemanager_setting_live_update = 2131362877;
		public static final int string_filemanager_setting_live_update_off = 2131362878;
		public static final int string_filemanager_setting_live_update_wifi = 2131362879;
		public static final int string_filemanager_setting_live_update_mobile = 2131362880;
		public static final int string_filemanager_setting_live_update_available = 2131362881;
		public static final int string_filemanager_setting_live_update_now = 2131362882;

		public static final int string_filemanager_drag_title = 2131362743;
		
		public static final int string_filemanager_drag_message = 2131362744;
		
		public static final int string_filemanager_remove_account = 2131362736;
		
		public static final int string_filemanager_remove_account_toast = 2131362737;
		
		public static final int string_filemanager_copy_bgm_notification = 2131362730;
		
		public static final int string_home_local_button = 2131361931;
		public static final int string_home_web_button = 2131361932;
	
	}

}
