package com.privenex.PolarisOfficeForTablet;

public final class R {
	public static final class string
	{
		public static final int	string_tts_volume				= 2131362762;
	    ///////////////////////////////////////////////////////////////////////////////////////////////
        // 		prefix string_word_ define
        ///////////////////////////////////////////////////////////////////////////////////////////////

        public static final int string_user_registration_btn_ok							= 2131362718;
        public static final int string_user_registration_btn_yes						= 2131362719;
        public static final int string_user_registration_btn_no							= 2131362720;
        public static final int string_user_registration_register_title					= 2131362721;
        public static final int string_user_registration_hint_name_s					= 2131362722;
        public static final int string_user_registration_hint_email_s					= 2131362723;
        public static final int string_user_registration_msg_regist_info1				= 2131362724;
        public static final int string_user_registration_msg_regist_info2				= 2131362725;
        public static final int string_user_registration_msg_regist_not_show			= 2131362726;
        public static final int string_user_registration_btn_later						= 2131362727;
        public static final int string_user_registration_btn_register					= 2131362728;
        public static final int string_user_registration_btn_registered					= 2131362729;
        public static final int string_user_registration_msg_regist_progress			= 2131362716;
        public static final int string_user_registration_register_fail_title			= 2131362717;
        public static final int string_user_registration_error_regist_username			= 2131362708;
        public static final int string_user_registration_error_regist_username_over		= 2131362709;
        public static final int string_user_registration_error_regist_email				= 2131362710;
        public static final int string_user_registration_error_regist_email_over		= 2131362711;
        public static final int string_user_registration_error_regist_email_exist		= 2131362712;
        public static final int string_user_registration_error_regist_unknown			= 2131362713;
        public static final int string_user_registration_error_regist_network			= 2131362714;
        public static final int string_user_registration_error_regist_server			= 2131362715;

        public static final int string_word_contextmenu_view							= 2131362197;
        public static final int string_word_contextmenu_view_zoom						= 2131362184;
        public static final int string_word_contextmenu_view_zoom_25					= 2131361868;
        public static final int string_word_contextmenu_view_zoom_50					= 2131361869;
        public static final int string_word_contextmenu_view_zoom_75					= 2131361870;
        public static final int string_word_contextmenu_view_zoom_100					= 2131361871;
        public static final int string_word_contextmenu_view_zoom_125					= 2131361872;
        public static final int string_word_contextmenu_view_zoom_200					= 2131361873;
        public static final int string_word_contextmenu_view_zoom_300					= 2131361874;
        public static final int string_word_contextmenu_view_zoom_400					= 2131361875;
        public static final int string_word_contextmenu_view_reflow						= 2131362185;
        public static final int string_word_contextmenu_view_find						= 2131362186;
        public static final int string_word_contextmenu_view_replace					= 2131362187;

        public static final int string_word_contextmenu_table							= 2131362196;
        public static final int string_word_contextmenu_table_insert_table				= 2131362177;
        public static final int string_word_contextmenu_table_select_cells				= 2131362180;
        public static final int string_word_contextmenu_table_merge_cells				= 2131362181;
        public static final int string_word_contextmenu_table_split_cells				= 2131362182;
        public static final int string_word_contextmenu_table_fill_borders				= 2131362183;
        public static final int string_word_contextmenu_table_insert_cells				= 2131362178;
        public static final int string_word_contextmenu_table_delete_cells				= 2131362179;

        public static final int string_word_contextmenu_insert							= 2131362195;
        public static final int string_word_contextmenu_insert_image					= 2131362171;
        public static final int string_word_contextmenu_insert_camera					= 2131362172;
        public static final int string_word_contextmenu_insert_shape					= 2131362173;
        public static final int string_word_contextmenu_insert_hyperlink				= 2131362174;
        public static final int string_word_contextmenu_insert_table					= 2131362176;
        public static final int string_word_contextmenu_insert_bookmark					= 2131362175;

        public static final int string_word_contextmenu_format							= 2131362194;
        public static final int string_word_contextmenu_format_font						= 2131362166;
        public static final int string_word_contextmenu_format_paragraph				= 2131362167;
        public static final int string_word_contextmenu_format_bullet_numbering			= 2131362168;
        public static final int string_word_contextmenu_format_columns					= 2131362169;
        public static final int string_word_contextmenu_format_shape					= 2131362170;

        public static final int string_word_contextmenu_cellselect						= 2131362193;
        public static final int string_word_contextmenu_cellinsert						= 2131362192;
        public static final int string_word_contextmenu_celldelete						= 2131362191;
        public static final int string_word_contextmenu_save                            = 2131362154;
        public static final int string_word_contextmenu_save_as                         = 2131362155;
        public static final int string_word_contextmenu_cell_delete_rows				= 2131362156;
        public static final int string_word_contextmenu_cell_delete_columns				= 2131362157;
        public static final int string_word_contextmenu_cell_insert_rows_above          = 2131362158;
        public static final int string_word_contextmenu_cell_insert_rows_below			= 2131362159;
        public static final int string_word_contextmenu_cell_insert_columns_left		= 2131362160;
        public static final int string_word_contextmenu_cell_insert_columns_right		= 2131362161;
        public static final int string_word_contextmenu_cell_select_table				= 2131362162;
        public static final int string_word_contextmenu_cell_select_rows				= 2131362163;
        public static final int string_word_contextmenu_cell_select_columns				= 2131362164;
        public static final int string_word_contextmenu_cell_select_cells				= 2131362165;

        public static final int string_word_bulletsnumbering                            = 2131362143;
        public static final int string_word_bulletsnumbering_restart                    = 2131362144;
        public static final int string_word_cellsplit                                    = 2131362145;
        public static final int string_word_cellsplit_columns                            = 2131362146;
        public static final int string_word_cellsplit_rows                                = 2131362147;
        public static final int string_word_columns                                        = 2131362845;

        /// number format
        public static final int string_sheet_number							= 2131362319;
        public static final int string_sheet_percent						= 2131362320;
        public static final int string_sheet_scientific						= 2131362321;
        public static final int string_sheet_fraction						= 2131362318;
        public static final int string_sheet_date							= 2131362317;
        public static final int string_sheet_time							= 2131362322;
        public static final int string_sheet_decimalpoint					= 2131362323;
        public static final int string_sheet_negativenumbers				= 2131362325;
        public static final int string_sheet_user_seperator					= 2131362324;
        public static final int string_sheet_currency_symbol				= 2131362316;
        public static final int string_sheet_currency						= 2131362315;

        public static final int string_sheet_subtoolbar_zoom_100			= 2131361910;
        public static final int string_sheet_subtoolbar_zoom_custom			= 2131362289;
        public static final int string_sheet_subtoolbar_zoom_fit_to_page	= 2131362290;
        public static final int string_sheet_subtoolbar_zoom_fit_to_width	= 2131362291;

        // context-menu
        public static final int string_sheet_contextmenu_view					= 2131362220;
        public static final int string_sheet_contextmenu_view_zoom				= 2131362255;
        public static final int string_sheet_contextmenu_view_find				= 2131362256;
        public static final int string_sheet_contextmenu_view_replace			= 2131362257;

        public static final int string_sheet_contextmenu_tools					= 2131362222;
        public static final int string_sheet_contextmenu_tools_protect			= 2131362283;
        public static final int string_sheet_contextmenu_tools_unprotect		= 2131362284;
        public static final int string_sheet_contextmenu_tools_freeze			= 2131362287;
        public static final int string_sheet_contextmenu_tools_unfreeze			= 2131362288;
        public static final int string_sheet_contextmenu_tools_sort				= 2131362286;
        public static final int string_sheet_contextmenu_tools_recalculate		= 2131362285;

        public static final int string_sheet_contextmenu_insert_rows					= 2131362263;
        public static final int string_sheet_contextmenu_insert_columns					= 2131362264;
        public static final int string_sheet_contextmenu_insert_chart_legend_no			= 2131362266;
        public static final int string_sheet_contextmenu_insert_chart_legend_top		= 2131362268;
        public static final int string_sheet_contextmenu_insert_chart_legend_right		= 2131362269;
        public static final int string_sheet_contextmenu_insert_function				= 2131362271;
        public static final int string_sheet_contextmenu_insert_function_search			= 2131362272;
        public static final int string_sheet_contextmenu_insert_function_category_all		= 2131362273;
        public static final int string_sheet_contextmenu_insert_function_category_financial	= 2131362274;
        public static final int string_sheet_contextmenu_insert_function_category_math		= 2131362275;
        public static final int string_sheet_contextmenu_insert_function_category_datetime	= 2131362276;
        public static final int string_sheet_contextmenu_insert_function_category_statistical = 2131362277;
        public static final int string_sheet_contextmenu_insert_function_category_lookup	= 2131362278;
        public static final int string_sheet_contextmenu_insert_function_category_database	= 2131362279;
        public static final int string_sheet_contextmenu_insert_function_category_text		= 2131362280;
        public static final int string_sheet_contextmenu_insert_function_category_logical	= 2131362281;
        public static final int string_sheet_contextmenu_insert_function_category_info		= 2131362282;


        public static final int string_sheet_dialog_sheetdelete_title		 = 2131362500;
        public static final int string_sheet_dialog_sheetdelete_message		 = 2131362501;
        public static final int string_sheet_functioninsert					 = 2131362326;
        public static final int string_sheet_functioninsert_category		 = 2131362327;
        public static final int string_sheet_functioninsert_functions		 = 2131362560;

        public static final int string_sheet_rowheight					= 2131362314;
        public static final int string_sheet_renamesheet				= 2131362328;
        public static final int string_sheet_renamesheet_edit			= 2131362329;
        public static final int string_sheetbar_contextmenu_title		= 2131362330;
        public static final int string_sheetbar_renamedialog_title		= 2131362331;
        public static final int string_sheetbar_renamedialog_nameedit	= 2131362332;

        public static final int string_sheet_subtoolbar_insert_chart_column		= 2131361961;
        public static final int string_sheet_subtoolbar_insert_chart_bar		= 2131361962;
        public static final int string_sheet_subtoolbar_insert_chart_pie		= 2131361963;
        public static final int string_sheet_subtoolbar_insert_chart_line		= 2131361964;
        public static final int string_sheet_subtoolbar_insert_function_sum		= 2131361965;
        public static final int string_sheet_subtoolbar_insert_function_max		= 2131361966;
        public static final int string_sheet_subtoolbar_insert_function_min		= 2131361967;
        public static final int string_sheet_subtoolbar_insert_function_average	= 2131361968;
        public static final int string_sheet_subtoolbar_insert_function_count	= 2131361969;

        // subtoolbar
        public static final int string_sheet_subtoolbar_cell_format_standard	= 2131362292;
        public static final int string_sheet_subtoolbar_cell_format_number		= 2131362293;
        public static final int string_sheet_subtoolbar_cell_format_percentage	= 2131362297;
        public static final int string_sheet_subtoolbar_cell_format_currency	= 2131362294;
        public static final int string_sheet_subtoolbar_cell_format_date		= 2131362295;
        public static final int string_sheet_subtoolbar_cell_format_time		= 2131362296;
        public static final int string_sheet_subtoolbar_cell_insert_cell		= 2131362298;
        public static final int string_sheet_subtoolbar_cell_insert_columns		= 2131362299;
        public static final int string_sheet_subtoolbar_cell_insert_rows		= 2131362300;
        public static final int string_sheet_subtoolbar_cell_delete_cell		= 2131362815;
        public static final int string_sheet_subtoolbar_cell_delete_columns		= 2131362301;
        public static final int string_sheet_subtoolbar_cell_delete_rows		= 2131362302;

        public static final int string_sheet_subtoolbar_border_style_none		= 2131362000;
        public static final int string_sheet_subtoolbar_border_style_normal		= 2131362001;
        public static final int string_sheet_subtoolbar_border_style_bold		= 2131362002;

        public static final int string_sheet_subtoolbar_decimal_point_add		= 2131362303;
        public static final int string_sheet_subtoolbar_decimal_point_delete		= 2131362304;

        public static final int string_sheet_subtoolbar_insert_function			= 2131362848;
        public static final int string_sheet_subtoolbar_insert_chart			= 2131362847;

        public static final int string_sheet_sheetbar_rename					= 2131362548;
        public static final int string_sheet_sheetbar_move						= 2131362549;
        public static final int string_sheet_sheetbar_delete					= 2131362550;
        public static final int string_sheet_sheetbar_context_move_button		= 2131362551;
        public static final int string_sheet_sheetbar_context_move_title		= 2131362552;
        public static final int string_sheet_sheetbar_context_move_end_position	= 2131362553;

        public static final int string_sheet_sort_key_undefined					= 2131362554;
        public static final int string_sheet_sort_key_column					= 2131362555;

        public static final int string_sheet_subtoolbar_cell_merge_cells		= 2131362816;
        public static final int string_sheet_subtoolbar_cell_split_cell			= 2131362817;
        public static final int string_sheet_subtoolbar_cell_autofit_row		= 2131362818;
        public static final int string_sheet_subtoolbar_cell_autofit_column		= 2131362819;
        public static final int string_sheet_subtoolbar_cell_row_height			= 2131362820;
        public static final int string_sheet_subtoolbar_cell_column_width		= 2131362821;
        public static final int string_sheet_subtoolbar_cell_hide_rows			= 2131362822;
        public static final int string_sheet_subtoolbar_cell_show_rows			= 2131362823;
        public static final int string_sheet_subtoolbar_cell_hide_columns		= 2131362824;
        public static final int string_sheet_subtoolbar_cell_show_columns		= 2131362825;
        public static final int string_sheet_subtoolbar_cell_freeze				= 2131362826;
        public static final int string_sheet_subtoolbar_cell_unfreeze			= 2131362827;

        public static final int string_sheet_subtoolbar_cell_format_general		= 2131362807;
        public static final int string_sheet_subtoolbar_cell_format_scientific	= 2131362809;
        public static final int string_sheet_subtoolbar_cell_format_fraction	= 2131362808;
        public static final int string_sheet_subtoolbar_cell_format_text		= 2131362810;

        ///////////////////////////////////////////////////////////////////////////////////////////////
        // 		prefix string_slide_ define
        ///////////////////////////////////////////////////////////////////////////////////////////////
        public static final int string_slide_addslide							= 2131362461;
        public static final int string_slide_context_thumbnail					= 2131362462;

        public static final int string_slide_contextmenu_view					= 2131362333;
        public static final int string_slide_contextmenu_view_zoom				= 2131362341;
        public static final int string_slide_contextmenu_view_Continuous_view	= 2131362342;
        public static final int string_slide_contextmenu_view_find				= 2131362343;
        public static final int string_slide_contextmenu_view_replace			= 2131362344;
        public static final int string_slide_contextmenu_insert					= 2131362334;
        public static final int string_slide_contextmenu_insert_image			= 2131362345;
        public static final int string_slide_contextmenu_insert_camera			= 2131362346;
        public static final int string_slide_contextmenu_insert_shape			= 2131362347;
        public static final int string_slide_contextmenu_insert_textbox			= 2131362348;
        public static final int string_slide_contextmenu_insert_table			= 2131362349;
        public static final int string_slide_contextmenu_table_insert_tables	= 2131362350;
        public static final int string_slide_contextmenu_table_insert_cells		= 2131362351;
        public static final int string_slide_contextmenu_table_delete_cells		= 2131362352;
        public static final int string_slide_contextmenu_table_select_cells		= 2131362353;
        public static final int string_slide_contextmenu_table_merge_cells		= 2131362354;
        public static final int string_slide_contextmenu_table_split_cells		= 2131362355;
        public static final int string_slide_contextmenu_table_fill_borders		= 2131362356;
        public static final int string_slide_contextmenu_thumnail_delete		= 2131362357;
        public static final int string_slide_contextmenu_thumnail_duplicate_slide = 2131362358;
        public static final int string_slide_contextmenu_format					= 2131362335;
        public static final int string_slide_contextmenu_format_font			= 2131362337;
        public static final int string_slide_contextmenu_format_paragraph		= 2131362338;
        public static final int string_slide_contextmenu_format_shape			= 2131362340;
        public static final int string_slide_contextmenu_format_bullet_numbering = 2131362339;
        public static final int string_slide_contextmenu_table					= 2131362336;
        public static final int string_slideeditor_mainmenu_viewmode			= 2131362037;
        public static final int string_slideeditor_mainmenu_slideshow			= 2131362038;
        public static final int string_slideeditor_mainmenu_save				= 2131362039;
        public static final int string_slideeditor_mainmenu_saveas				= 2131362040;
        public static final int string_slideeditor_mainmenu_zoom				= 2131362041;
        public static final int string_slideeditor_mainmenu_continuousview		= 2131362042;
        public static final int string_slideeditor_mainmenu_find				= 2131362043;
        public static final int string_slideeditor_mainmenu_replace				= 2131362044;
        public static final int string_slideeditor_mainmenu_insert				= 2131362045;
        public static final int string_slideeditor_mainmenu_format				= 2131362046;
        public static final int string_slideeditor_mainmenu_table				= 2131362047;
        public static final int string_slide_slideinsert						= 2131362365;
        public static final int string_slide_subtoolbar_insert_image			= 2131362368;
        public static final int string_slide_subtoolbar_insert_camera			= 2131362369;
        public static final int string_slide_subtoolbar_insert_shape			= 2131362806;
        public static final int string_slide_subtoolbar_insert_textbox			= 2131362370;
        public static final int string_slide_subtoolbar_insert_table				= 2131362371;
        public static final int string_slide_subtoolbar_slideshow_all			= 2131362372;
        public static final int string_slide_subtoolbar_slideshow_current		= 2131362373;
        public static final int string_slide_subtoolbar_slideshow_title			= 2131362374;
        public static final int string_slide_view								= 2131362375;
        public static final int string_slide_shape								= 2131362359;
        public static final int string_slide_shape_line_arrow					= 2131362363;
        public static final int string_slide_shape_line_style					= 2131362360;
        public static final int string_slide_shape_line_color					= 2131362361;
        public static final int string_slide_shape_line_dashes					= 2131362362;

        public static final int string_slide_shape_fill_color					= 2131362364;

        public static final int string_slide_subtoolbar_shape_line				= 2131361970;			// 선 삽입
        public static final int string_slide_subtoolbar_shape_arrow				= 2131361971;			// 화살표 삽입
        public static final int string_slide_subtoolbar_shape_rectangle			= 2131361972;			// 사각형 삽입
        public static final int string_slide_subtoolbar_shape_rounded_rectangle	= 2131361973;			// 둥근 사각형 삽입
        public static final int string_slide_subtoolbar_shape_oval				= 2131361974;			// 원형 삽입
        public static final int string_slide_subtoolbar_shape_triagle			= 2131361975;			// 삼각형 삽입
        public static final int string_slide_subtoolbar_shape_diamond			= 2131361976;			// 다이아몬드 삽입
        public static final int string_slide_subtoolbar_shape_ballon			= 2131361977;			// 말 주머니 삽입

        public static final int string_slide_subtoolbar_fontsize_12				= 2131361911;			// 12pt.
        public static final int string_slide_subtoolbar_fontsize_14				= 2131361912;			// 14pt.
        public static final int string_slide_subtoolbar_fontsize_20				= 2131361913;			// 20pt.
        public static final int string_slide_subtoolbar_fontsize_32				= 2131361914;			// 32pt.
        public static final int string_slide_subtoolbar_fontsize_44				= 2131361915;			// 44pt.
        public static final int string_slide_subtoolbar_fontsize_others			= 2131362367;			// 기타...

        public static final int string_slide_line_attribute                         = 2131362366;

        public static final int string_slidenote_max_length					 = 2131362609;

        /// layout
        public static final int string_slide_layout							 = 2131362618;

        ///////////////////////////////////////////////////////////////////////////////////////////////
        // 		prefix string_template_ define
        ///////////////////////////////////////////////////////////////////////////////////////////////
        public static final int string_template_assets_doc_path								 = 2131361928;
        public static final int string_template_assets_xls_path								 = 2131361929;
        public static final int string_template_assets_ppt_path								 = 2131361930;

        // doc template new
        public static final int string_template_doc_letter					= 2131362861;
        public static final int string_template_doc_official_document		= 2131362862;
        public static final int string_template_doc_report					= 2131362863;
        public static final int string_template_doc_resume					= 2131362864;
        /// sheet
        public static final int string_template_sheet_attendance_book		= 2131362865;
        public static final int string_template_sheet_official_record		= 2131362866;
        public static final int string_template_sheet_report				= 2131362867;
        /// slide
        public static final int string_template_slide_letter_theme_fabric	= 2131362868;
        public static final int string_template_slide_letter_theme_grass	= 2131362869;
        public static final int string_template_slide_letter_theme_leaves	= 2131362870;
        public static final int string_template_slide_letter_theme_line		= 2131362871;
        public static final int string_template_slide_letter_theme_paper	= 2131362872;
        public static final int string_template_slide_letter_theme_sky		= 2131362873;
        public static final int string_template_slide_letter_theme_stone	= 2131362874;

        //////////////////// webstorage ////////////////////
        public static final int string_webfilelist_mainmenu_newfolder				= 2131362058;
        public static final int string_webfilelist_mainmenu_refresh					= 2131362059;
        public static final int string_webfilelist_mainmenu_updownload				= 2131362060;
        public static final int string_webfilelist_mainmenu_recentfile				= 2131362061;
        public static final int string_webfilelist_mainmenu_sortby					= 2131362062;
        public static final int string_webfilelist_mainmenu_settings				= 2131362063;


        public static final int string_viewer_mainmenu_zoom                         = 2131362011;
        public static final int string_viewer_mainmenu_editmode                     = 2131362012;
        public static final int string_viewer_mainmenu_find                         = 2131362013;
        public static final int string_viewer_mainmenu_bookclip                     = 2131362014;
        public static final int string_viewer_mainmenu_reflowtext                   = 2131362015;
        public static final int string_viewer_mainmenu_sendfile                     = 2131362016;
        public static final int string_viewer_mainmenu_toc                          = 2131362017;
        public static final int string_viewer_mainmenu_tts							= 2131362760;
        public static final int string_viewer_mainmenu_print						= 2131362776;

        public static final int string_viewer_print_send_data						= 2131362777;
        public static final int string_viewer_print_complete_data					= 2131362778;
        public static final int string_viewer_print_notice							= 2131362779;
        public static final int string_viewer_print_current_page					= 2131362780;
        public static final int string_viewer_print_pages							= 2131362781;
        public static final int string_viewer_print_print_range						= 2131362782;

        public static final int string_sheeteditor_mainmenu_viewmode                = 2131362028;
        public static final int string_sheeteditor_mainmenu_save                    = 2131362029;
        public static final int string_sheeteditor_mainmenu_saveas                  = 2131362030;
        public static final int string_sheeteditor_mainmenu_zoom                    = 2131362031;
        public static final int string_sheeteditor_mainmenu_find                    = 2131362032;
        public static final int string_sheeteditor_mainmenu_replace                 = 2131362033;
        public static final int string_sheeteditor_mainmenu_insert                  = 2131362034;
        public static final int string_sheeteditor_mainmenu_format                  = 2131362035;
        public static final int string_sheeteditor_mainmenu_tools                   = 2131362036;
        public static final int string_sheeteditor_mainmenu_recalculate				= 2131362811;		// 다시 계산
        public static final int string_sheeteditor_mainmenu_protect					= 2131362813;		// 보호
        public static final int string_sheeteditor_mainmenu_unprotect				= 2131362814;		// 보호 해제
        public static final int string_sheeteditor_mainmenu_sort					= 2131362812;
	}
}
