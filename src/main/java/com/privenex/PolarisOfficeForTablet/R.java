package com.privenex.PolarisOfficeForTablet;

public final class R {
    public static final class anim {
        public static final int bookclip_incoming_animation=0x7f040000;
        public static final int bookclip_outgoing_animation=0x7f040001;
        public static final int localfile_softkey_incoming_animation=0x7f040002;
        public static final int localfile_softkey_outgoing_animation=0x7f040003;
        public static final int slide_thumbnail_outgoing_animaition=0x7f040004;
        public static final int slideshow_arrow_fadeout_animation=0x7f040005;
        public static final int splash_animation=0x7f040006;
        public static final int thumbnail_incoming_animation=0x7f040007;
        public static final int thumbnail_move_animation=0x7f040008;
        public static final int thumbnail_outgoing_animation=0x7f040009;
        public static final int toast_incoming_animation=0x7f04000a;
        public static final int toast_incoming_centerbottom_animation=0x7f04000b;
        public static final int toast_incoming_centertop_animation=0x7f04000c;
        public static final int toast_incoming_leftbottom_animation=0x7f04000d;
        public static final int toast_incoming_lefttop_animation=0x7f04000e;
        public static final int toast_incoming_rightbottom_animation=0x7f04000f;
        public static final int toast_incoming_righttop_animation=0x7f040010;
        public static final int toast_outgoing_animation=0x7f040011;
        public static final int toast_outgoing_centerbottom_animation=0x7f040012;
        public static final int toast_outgoing_centertop_animation=0x7f040013;
        public static final int toast_outgoing_leftbottom_animation=0x7f040014;
        public static final int toast_outgoing_lefttop_animation=0x7f040015;
        public static final int toast_outgoing_rightbottom_animation=0x7f040016;
        public static final int toast_outgoing_righttop_animation=0x7f040017;
    }
    public static final class array {
        public static final int common_contextmenu_arrow_left_images=0x7f060022;
        public static final int common_contextmenu_arrow_line_style_images=0x7f060025;
        public static final int common_contextmenu_arrow_names=0x7f060021;
        public static final int common_contextmenu_arrow_right_images=0x7f060023;
        public static final int common_contextmenu_color_images=0x7f06001c;
        public static final int common_contextmenu_color_names=0x7f06001b;
        public static final int common_contextmenu_findreplace_names=0x7f060026;
        public static final int common_contextmenu_line_style_names=0x7f060024;
        public static final int common_dialog_border_style_names=0x7f060037;
        public static final int common_fill_color_images=0x7f060020;
        public static final int common_fill_color_names=0x7f06001f;
        public static final int common_font_color_images=0x7f06001e;
        public static final int common_font_color_names=0x7f06001d;
        public static final int common_subtoolbar_alignment_3line_images=0x7f06002c;
        public static final int common_subtoolbar_alignment_3line_images_nooption=0x7f06002a;
        public static final int common_subtoolbar_alignment_3line_names=0x7f06002b;
        public static final int common_subtoolbar_alignment_3line_names_nooption=0x7f060029;
        public static final int common_subtoolbar_alignment_word_images=0x7f060028;
        public static final int common_subtoolbar_alignment_word_names=0x7f060027;
        public static final int common_subtoolbar_border_style_images=0x7f060032;
        public static final int common_subtoolbar_border_style_names=0x7f060031;
        public static final int common_subtoolbar_bullet_images=0x7f060034;
        public static final int common_subtoolbar_bullet_names=0x7f060033;
        public static final int common_subtoolbar_fillbgcolor_images=0x7f060030;
        public static final int common_subtoolbar_fillbgcolor_names=0x7f06002f;
        public static final int common_subtoolbar_fontbordercolor_images=0x7f06002e;
        public static final int common_subtoolbar_fontbordercolor_names=0x7f06002d;
        public static final int common_subtoolbar_numbering_images=0x7f060036;
        public static final int common_subtoolbar_numbering_names=0x7f060035;
        public static final int dictionary_language_define_set=0x7f060017;
        public static final int dictionary_language_string_set=0x7f060018;
        public static final int filemanager_contextmenu_account_names=0x7f060038;
        public static final int filemanager_contextmenu_accountadd_images=0x7f06003a;
        public static final int filemanager_contextmenu_accountadd_names=0x7f060039;
        public static final int filemanager_contextmenu_filecreate_account_names=0x7f060042;
        public static final int filemanager_contextmenu_filecreate_filelist_images=0x7f060044;
        public static final int filemanager_contextmenu_filecreate_filelist_names=0x7f060043;
        public static final int filemanager_contextmenu_filesort_names=0x7f06003b;
        public static final int filemanager_contextmenu_localfile_default_names=0x7f06003c;
        public static final int filemanager_contextmenu_localfile_zip_names=0x7f06003d;
        public static final int filemanager_contextmenu_localfolder_names=0x7f06003e;
        public static final int filemanager_contextmenu_localupperfolder_names=0x7f06003f;
        public static final int filemanager_contextmenu_webfile_names=0x7f060040;
        public static final int filemanager_contextmenu_webfolder_names=0x7f060041;
        public static final int function=0x7f060000;
        public static final int function_all=0x7f060001;
        public static final int function_all_comment=0x7f060002;
        public static final int function_database=0x7f06000d;
        public static final int function_database_comment=0x7f06000e;
        public static final int function_datetime=0x7f060007;
        public static final int function_datetime_comment=0x7f060008;
        public static final int function_finantial=0x7f060003;
        public static final int function_finantial_comment=0x7f060004;
        public static final int function_info=0x7f060013;
        public static final int function_info_comment=0x7f060014;
        public static final int function_logical=0x7f060011;
        public static final int function_logical_comment=0x7f060012;
        public static final int function_lookup=0x7f06000b;
        public static final int function_lookup_comment=0x7f06000c;
        public static final int function_math=0x7f060005;
        public static final int function_math_comment=0x7f060006;
        public static final int function_statistical=0x7f060009;
        public static final int function_statistical_comment=0x7f06000a;
        public static final int function_text=0x7f06000f;
        public static final int function_text_cooment=0x7f060010;
        public static final int function_toolbar=0x7f060015;
        public static final int function_toolbar_comment=0x7f060016;
        public static final int sheet_contextmenu_cellinsert_images=0x7f06004e;
        public static final int sheet_contextmenu_cellinsert_names=0x7f06004d;
        public static final int sheet_contextmenu_chartinsert_legend_names=0x7f060058;
        public static final int sheet_contextmenu_date_names=0x7f060054;
        public static final int sheet_contextmenu_format_clear=0x7f060046;
        public static final int sheet_contextmenu_format_delete_cells_images=0x7f060048;
        public static final int sheet_contextmenu_format_delete_cells_names=0x7f060047;
        public static final int sheet_contextmenu_format_names=0x7f060045;
        public static final int sheet_contextmenu_fraction_names=0x7f060056;
        public static final int sheet_contextmenu_functioninsert_category_names=0x7f060057;
        public static final int sheet_contextmenu_insert_names=0x7f06004b;
        public static final int sheet_contextmenu_numbers_currency_images=0x7f060053;
        public static final int sheet_contextmenu_numbers_currency_names=0x7f060052;
        public static final int sheet_contextmenu_numbers_names=0x7f06004f;
        public static final int sheet_contextmenu_numbers_negative_image=0x7f060051;
        public static final int sheet_contextmenu_numbers_negative_names=0x7f060050;
        public static final int sheet_contextmenu_sheetbar_names=0x7f06004a;
        public static final int sheet_contextmenu_time_names=0x7f060055;
        public static final int sheet_contextmenu_tools_names=0x7f06004c;
        public static final int sheet_contextmenu_zoom_names=0x7f060049;
        public static final int sheet_subtoolbar_borderstyle_images=0x7f060069;
        public static final int sheet_subtoolbar_cell_images=0x7f060066;
        public static final int sheet_subtoolbar_cell_names=0x7f060065;
        public static final int sheet_subtoolbar_cellformat_images=0x7f060062;
        public static final int sheet_subtoolbar_cellformat_names=0x7f060061;
        public static final int sheet_subtoolbar_clipboard_images=0x7f06005a;
        public static final int sheet_subtoolbar_clipboard_names=0x7f060059;
        public static final int sheet_subtoolbar_decimalpoint_images=0x7f060068;
        public static final int sheet_subtoolbar_decimalpoint_names=0x7f060067;
        public static final int sheet_subtoolbar_insert_images=0x7f060064;
        public static final int sheet_subtoolbar_insert_names=0x7f060063;
        public static final int sheet_subtoolbar_insertchart_images=0x7f06005c;
        public static final int sheet_subtoolbar_insertchart_names=0x7f06005b;
        public static final int sheet_subtoolbar_insertfunction_images=0x7f06005e;
        public static final int sheet_subtoolbar_insertfunction_names=0x7f06005d;
        public static final int sheet_subtoolbar_zoom_images=0x7f060060;
        public static final int sheet_subtoolbar_zoom_names=0x7f06005f;
        public static final int slide_contextmenu_format_names=0x7f06006b;
        public static final int slide_contextmenu_insert_names=0x7f06006d;
        public static final int slide_contextmenu_table_names=0x7f06006e;
        public static final int slide_contextmenu_thumbnail_names=0x7f06006f;
        public static final int slide_contextmenu_view_names=0x7f06006c;
        public static final int slide_contextmenu_zoom_names=0x7f06006a;
        public static final int slide_subtoolbar_fontsize_names=0x7f060070;
        public static final int slide_subtoolbar_insert_images=0x7f060072;
        public static final int slide_subtoolbar_insert_images_drawing=0x7f060074;
        public static final int slide_subtoolbar_insert_names=0x7f060071;
        public static final int slide_subtoolbar_insert_names_drawing=0x7f060073;
        public static final int slide_subtoolbar_shape_images=0x7f060076;
        public static final int slide_subtoolbar_shape_names=0x7f060075;
        public static final int slide_subtoolbar_slideshow_images=0x7f060078;
        public static final int slide_subtoolbar_slideshow_names=0x7f060077;
        public static final int slide_template_images=0x7f060079;
        public static final int template_doc_images=0x7f06007a;
        public static final int template_doc_strings=0x7f06007d;
        public static final int template_ppt_images=0x7f06007c;
        public static final int template_sheet_strings=0x7f06007e;
        public static final int template_slide_strings=0x7f06007f;
        public static final int template_xls_images=0x7f06007b;
        public static final int wiki_language_define_set=0x7f060019;
        public static final int wiki_language_string_set=0x7f06001a;
        public static final int word_contextmenu_celldelete_images=0x7f060082;
        public static final int word_contextmenu_celldelete_names=0x7f060081;
        public static final int word_contextmenu_cellinsert_images=0x7f060084;
        public static final int word_contextmenu_cellinsert_names=0x7f060083;
        public static final int word_contextmenu_cellselect_names=0x7f060085;
        public static final int word_contextmenu_format_names=0x7f060086;
        public static final int word_contextmenu_insert_names=0x7f060087;
        public static final int word_contextmenu_save_names=0x7f060080;
        public static final int word_contextmenu_table_names=0x7f060088;
        public static final int word_contextmenu_view_names=0x7f060089;
        public static final int word_contextmenu_zoom_names=0x7f06008a;
        public static final int word_subtoolbar_alignment_images=0x7f060094;
        public static final int word_subtoolbar_alignment_names=0x7f060093;
        public static final int word_subtoolbar_border_images=0x7f0600a2;
        public static final int word_subtoolbar_border_names=0x7f0600a1;
        public static final int word_subtoolbar_bullet_images=0x7f060096;
        public static final int word_subtoolbar_bullet_names=0x7f060095;
        public static final int word_subtoolbar_cell_images=0x7f0600a4;
        public static final int word_subtoolbar_cell_names=0x7f0600a3;
        public static final int word_subtoolbar_fontsize_images=0x7f060090;
        public static final int word_subtoolbar_fontsize_names=0x7f06008f;
        public static final int word_subtoolbar_fontstyle_images=0x7f060092;
        public static final int word_subtoolbar_fontstyle_names=0x7f060091;
        public static final int word_subtoolbar_indent_images=0x7f06009a;
        public static final int word_subtoolbar_indent_names=0x7f060099;
        public static final int word_subtoolbar_insert_images=0x7f06009e;
        public static final int word_subtoolbar_insert_images_drawing=0x7f0600a0;
        public static final int word_subtoolbar_insert_names=0x7f06009d;
        public static final int word_subtoolbar_insert_names_drawing=0x7f06009f;
        public static final int word_subtoolbar_linespacing_images=0x7f06009c;
        public static final int word_subtoolbar_linespacing_names=0x7f06009b;
        public static final int word_subtoolbar_numbering_images=0x7f060098;
        public static final int word_subtoolbar_numbering_names=0x7f060097;
        public static final int word_subtoolbar_save_images=0x7f06008c;
        public static final int word_subtoolbar_save_names=0x7f06008b;
        public static final int word_subtoolbar_zoom_images=0x7f06008e;
        public static final int word_subtoolbar_zoom_names=0x7f06008d;
        public static final int word_bullet_names=0x7f063c00;
        public static final int word_numbering_names=0x7f063c01;
    }
    public static final class attr {
        public static final int bookclipDeleteIcon=0x7f010017;
        public static final int bookclipTopBG=0x7f010016;
        public static final int button=0x7f010015;
        public static final int checkButton=0x7f01000f;
        public static final int customAttribute=0x7f010033;
        public static final int drawable_arrowdown=0x7f010035;
        public static final int drawable_arrowleft=0x7f010036;
        public static final int drawable_arrowlr=0x7f010037;
        public static final int drawable_arrowlrud=0x7f010038;
        public static final int drawable_arrowright=0x7f010039;
        public static final int drawable_arrowud=0x7f01003a;
        public static final int drawable_arrowup=0x7f01003b;
        public static final int drawable_banner=0x7f01003c;
        public static final int drawable_bidirection=0x7f01003d;
        public static final int drawable_bubblecircle=0x7f01003e;
        public static final int drawable_bubblerectangle=0x7f01003f;
        public static final int drawable_bubblerounded=0x7f010040;
        public static final int drawable_circle=0x7f010041;
        public static final int drawable_cross=0x7f010042;
        public static final int drawable_cube=0x7f010043;
        public static final int drawable_diamond=0x7f010044;
        public static final int drawable_hexagon=0x7f010045;
        public static final int drawable_painter_toolbar=0x7f010032;
        public static final int drawable_pentagon=0x7f010046;
        public static final int drawable_rectangle=0x7f010047;
        public static final int drawable_rounded=0x7f010048;
        public static final int drawable_star32=0x7f01004b;
        public static final int drawable_star5=0x7f010049;
        public static final int drawable_star6=0x7f01004a;
        public static final int drawable_stright=0x7f01004c;
        public static final int drawable_sylinder=0x7f01004d;
        public static final int drawable_tag=0x7f01004e;
        public static final int drawable_triangle=0x7f01004f;
        public static final int drawable_unidirection=0x7f010050;
        public static final int dropdownListSelector=0x7f010009;
        public static final int findPlaceBG=0x7f010018;
        public static final int findReplaceArrow=0x7f010019;
        public static final int getCurrentTheme=0x7f010034;
        public static final int inputbox=0x7f010013;
        public static final int insertShapeClose=0x7f010014;
        public static final int layout_focusable_BG=0x7f010031;
        public static final int popTabBG_normal=0x7f010010;
        public static final int popTabBG_pressed=0x7f010011;
        public static final int popTabBG_selected=0x7f010012;
        public static final int popupBtn01Selector=0x7f010001;
        public static final int popupBtn02Selector=0x7f010002;
        public static final int popupBtn03Selector=0x7f010003;
        public static final int popupBtn04Selector=0x7f010004;
        public static final int popupBtn05Selector=0x7f010005;
        public static final int popupBtn06Selector=0x7f010006;
        public static final int popupBtn07Selector=0x7f010007;
        public static final int popupColorBG=0x7f01000e;
        public static final int popupGroupBtn01Selector=0x7f01001a;
        public static final int popupInputBox=0x7f01000b;
        public static final int popupInputBoxTransparent=0x7f01000c;
        public static final int popupInsertTable=0x7f01000d;
        public static final int popupListSelector=0x7f010008;
        public static final int popupTitleLine=0x7f01000a;
        public static final int popuptoastSelector=0x7f01001f;
        public static final int radio_btn_BG=0x7f010030;
        public static final int searchbar_btn_close=0x7f01002f;
        public static final int slidetext=0x7f010024;
        public static final int slidetitle=0x7f010021;
        public static final int slidetitle2text=0x7f010023;
        public static final int slidetitlesub=0x7f010020;
        public static final int slidetitletext=0x7f010022;
        public static final int thumbnail_bg=0x7f01001c;
        public static final int thumbnail_btn_close=0x7f01002e;
        public static final int thumbnail_btn_open=0x7f01002d;
        public static final int thumbnail_thumbbg=0x7f01001b;
        public static final int thumbnail_thumbbg_normal=0x7f01001d;
        public static final int thumbnail_thumbbg_selected=0x7f01001e;
        public static final int toolbarButtonSelector=0x7f010000;
        public static final int ttsBG=0x7f010029;
        public static final int ttsBtnBack=0x7f010027;
        public static final int ttsBtnNext=0x7f010028;
        public static final int ttsBtnPause=0x7f010026;
        public static final int ttsBtnPlay=0x7f010025;
        public static final int ttsProgressDrawable=0x7f01002c;
        public static final int ttsVolumeControl=0x7f01002b;
        public static final int ttsVolumeIcon=0x7f01002a;
    }
    public static final class color {
        public static final int actionbar_menu_item_sheet=0x7f070050;
        public static final int actionbar_menu_item_slide=0x7f07004f;
        public static final int actionbar_menu_item_word=0x7f07004e;
        public static final int actionbar_text_title_selector=0x7f070051;
        public static final int bordercontrol_common_border=0x7f070016;
        public static final int colorlist_000000=0x7f07001c;
        public static final int colorlist_000084=0x7f070021;
        public static final int colorlist_0000ff=0x7f070029;
        public static final int colorlist_003000=0x7f07001f;
        public static final int colorlist_003063=0x7f070020;
        public static final int colorlist_008200=0x7f070027;
        public static final int colorlist_008284=0x7f070028;
        public static final int colorlist_00cfff=0x7f07003a;
        public static final int colorlist_00ff00=0x7f070038;
        public static final int colorlist_00ffff=0x7f070039;
        public static final int colorlist_313000=0x7f07001e;
        public static final int colorlist_313031=0x7f070046;
        public static final int colorlist_31309c=0x7f070022;
        public static final int colorlist_313131=0x7f070023;
        public static final int colorlist_3165ff=0x7f070031;
        public static final int colorlist_319a63=0x7f07002f;
        public static final int colorlist_31cbce=0x7f070030;
        public static final int colorlist_63659c=0x7f07002a;
        public static final int colorlist_840000=0x7f070024;
        public static final int colorlist_840084=0x7f070032;
        public static final int colorlist_848200=0x7f070026;
        public static final int colorlist_848484=0x7f07002b;
        public static final int colorlist_943063=0x7f07003b;
        public static final int colorlist_9c3400=0x7f07001d;
        public static final int colorlist_9c9a9c=0x7f070045;
        public static final int colorlist_9c9c9c=0x7f070033;
        public static final int colorlist_9ccb00=0x7f07002e;
        public static final int colorlist_9ccfff=0x7f070042;
        public static final int colorlist_c6c6c6=0x7f07003c;
        public static final int colorlist_c8c8c8=0x7f070047;
        public static final int colorlist_ce9aff=0x7f070043;
        public static final int colorlist_ceffce=0x7f070040;
        public static final int colorlist_ceffff=0x7f070041;
        public static final int colorlist_ff0000=0x7f07002c;
        public static final int colorlist_ff00cf=0x7f070036;
        public static final int colorlist_ff00ff=0x7f070034;
        public static final int colorlist_ff6500=0x7f070025;
        public static final int colorlist_ff9a00=0x7f07002d;
        public static final int colorlist_ff9ace=0x7f07003d;
        public static final int colorlist_ffcf00=0x7f070035;
        public static final int colorlist_ffcf9c=0x7f07003e;
        public static final int colorlist_ffff00=0x7f070037;
        public static final int colorlist_ffff9c=0x7f07003f;
        public static final int colorlist_ffffff=0x7f070044;
        public static final int common_context_title=0x7f07000a;
        public static final int common_dialog_button_text=0x7f07000c;
        public static final int common_dialog_title=0x7f07000b;
        public static final int common_edit_text=0x7f07001b;
        public static final int common_searchbar_buttontext_disable=0x7f07000f;
        public static final int common_searchbar_buttontext_enable=0x7f07000e;
        public static final int common_tab_name_normal=0x7f070048;
        public static final int common_tab_name_selected=0x7f070049;
        public static final int common_toolbar_submenu_group=0x7f07004b;
        public static final int common_transparent=0x7f07004c;
        public static final int context_common_item_text_selector=0x7f070052;
        public static final int context_common_item_text_selector_not_pressed=0x7f070053;
        public static final int dialog_common_button_text_selector=0x7f070054;
        public static final int doc_bg_color=0x7f070000;
        public static final int doc_edge_color=0x7f070001;
        public static final int doc_outline_color=0x7f070002;
        public static final int edit_slide_slidenote_bg_transparent=0x7f070019;
        public static final int edit_slide_slidenote_text=0x7f070018;
        public static final int filelist_selected_item=0x7f07001a;
        public static final int filelist_text_color=0x7f070055;
        public static final int filemanager_accountlist_title=0x7f070003;
        public static final int filemanager_currentpath_text=0x7f07004a;
        public static final int filemanager_localfilelist_date=0x7f070006;
        public static final int filemanager_localfilelist_name=0x7f070004;
        public static final int filemanager_localfilelist_size=0x7f070005;
        public static final int filemanager_localfilelist_titletext=0x7f070008;
        public static final int filemanager_synclist_folder_title=0x7f070007;
        public static final int filemanager_tree_titletext=0x7f070009;
        public static final int foldertree_text_color=0x7f070056;
        public static final int gridview_filemanager_item_text_selector=0x7f070057;
        public static final int home_text_color=0x7f07004d;
        public static final int home_toolbar_text_color=0x7f070058;
        public static final int listcontrol_bookclip_listitem_name=0x7f070010;
        public static final int listcontrol_common_listitem_name=0x7f070011;
        public static final int listcontrol_filemanager_localfilelist_divider=0x7f070014;
        public static final int listcontrol_filemanager_localfilelist_listitem_comment=0x7f070013;
        public static final int listcontrol_filemanager_localfilelist_listitem_name=0x7f070012;
        public static final int listview_filemanager_filelist_item=0x7f070015;
        public static final int popuptoast_text_color=0x7f070059;
        public static final int replace_common_btn_text_selector=0x7f07005a;
        public static final int searchresult_text_color=0x7f07005b;
        public static final int sheetbar_sheetselect=0x7f070017;
        public static final int subtoolbar_text_color=0x7f07005c;
        public static final int word_dialog_columns_toggle_text=0x7f07000d;
        public static final int wordtools_palette_black=0x7f073c00;
        public static final int wordtools_palette_dark_gray=0x7f073c01;
        public static final int wordtools_palette_gray=0x7f073c02;
        public static final int wordtools_palette_light_gray=0x7f073c03;
        public static final int wordtools_palette_white=0x7f073c04;
        public static final int wordtools_palette_dark_red=0x7f073c05;
        public static final int wordtools_palette_red=0x7f073c06;
        public static final int wordtools_palette_orange=0x7f073c07;
        public static final int wordtools_palette_yellow=0x7f073c08;
        public static final int wordtools_palette_light_yellow=0x7f073c09;
        public static final int wordtools_palette_dark_green=0x7f073c0a;
        public static final int wordtools_palette_green=0x7f073c0b;
        public static final int wordtools_palette_light_green=0x7f073c0c;
        public static final int wordtools_palette_teal=0x7f073c0d;
        public static final int wordtools_palette_aqua=0x7f073c0e;
        public static final int wordtools_palette_dark_blue=0x7f073c0f;
        public static final int wordtools_palette_blue=0x7f073c10;
        public static final int wordtools_palette_light_blue=0x7f073c11;
        public static final int wordtools_palette_navy=0x7f073c12;
        public static final int wordtools_palette_indigo=0x7f073c13;
        public static final int wordtools_palette_violet=0x7f073c14;
        public static final int wordtools_palette_purple=0x7f073c15;
        public static final int wordtools_palette_pink=0x7f073c16;
        public static final int wordtools_palette_custom=0x7f073c17;
    }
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
        public static final int folderlist_adjust_default_width=0x7f0901a2;
        public static final int folderlist_adjust_max_width=0x7f0901a3;
        public static final int folderlist_adjust_min_width=0x7f0901a4;
        public static final int home_document_category_listitem_height=0x7f0901a5;
        public static final int home_recent_height=0x7f0901a6;
        public static final int listcontrol_submenu_item_icon_layout_width=0x7f0901a7;
        public static final int listcontrol_submenu_item_icon_margin_right=0x7f0901a8;
        public static final int listcontrol_submenu_item_layout_height=0x7f0901a9;
        public static final int listcontrol_submenu_item_margin_bottom=0x7f0901aa;
        public static final int listcontrol_submenu_item_text_margin_right=0x7f0901ab;
        public static final int panel_common_toc_layout_tree_margin=0x7f0901ac;
        public static final int panel_common_toc_layout_width=0x7f0901ad;
        public static final int filemanager_grid_item_width=0x7f093400;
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

		public static final int ico_toc_closed_pressed			= 0x7f020240;
		public static final int ico_toc_closed_selected  		= 0x7f020241;
		
		public static final int ico_toc_opened_normal 			= 0x7f020242;
		public static final int ico_toc_opened_pressed			= 0x7f020243;
		public static final int ico_toc_opened_selected			= 0x7f020244;
		public static final int ico_toc_text					= 0x7f020245;

		public static final int ico_toolbar_2depth_alignment_bottom				= 0x7f020246;
		public static final int ico_toolbar_2depth_alignment_center				= 0x7f020247;
		public static final int ico_toolbar_2depth_alignment_left				= 0x7f020248;
		public static final int ico_toolbar_2depth_alignment_middle				= 0x7f020249;
		public static final int ico_toolbar_2depth_alignment_right				= 0x7f02024a;
		public static final int ico_toolbar_2depth_alignment_top				= 0x7f02024b;
		
		public static final int ico_toolbar_2depth_arrow_left_circle			= 0x7f02024c;
		public static final int ico_toolbar_2depth_arrow_left_diamond			= 0x7f02024d;
		public static final int ico_toolbar_2depth_arrow_left_none				= 0x7f02024e;
		public static final int ico_toolbar_2depth_arrow_left_normal			= 0x7f02024f;
		public static final int ico_toolbar_2depth_arrow_left_triangle			= 0x7f020250;

		public static final int ico_toolbar_2depth_arrow_right_circle			= 0x7f020251;
		public static final int ico_toolbar_2depth_arrow_right_diamond			= 0x7f020252;
		public static final int ico_toolbar_2depth_arrow_right_normal			= 0x7f020253;
		public static final int ico_toolbar_2depth_arrow_right_triangle			= 0x7f020254;
		
		public static final int ico_toolbar_2depth_border_all					= 0x7f020255;
		public static final int ico_toolbar_2depth_border_all_disable			= 0x7f020256;
		public static final int ico_toolbar_2depth_border_all_selector			= 0x7f020257;
		
		public static final int ico_toolbar_2depth_border_columns				= 0x7f020258;
		public static final int ico_toolbar_2depth_border_columns_disable		= 0x7f020259;
		
		public static final int ico_toolbar_2depth_border_outline				= 0x7f02025a;
		public static final int ico_toolbar_2depth_border_outline_disable		= 0x7f02025b;
		
		public static final int ico_toolbar_2depth_border_rows					= 0x7f02025c;
		public static final int ico_toolbar_2depth_border_rows_disable			= 0x7f02025d;
		
		public static final int ico_toolbar_2depth_bullets_arrow				= 0x7f02025e;
		public static final int ico_toolbar_2depth_bullets_check				= 0x7f02025f;
		public static final int ico_toolbar_2depth_bullets_circle				= 0x7f020260;
		public static final int ico_toolbar_2depth_bullets_diamond				= 0x7f020261;
		public static final int ico_toolbar_2depth_bullets_rectangle			= 0x7f020262;
		
		public static final int ico_toolbar_2depth_columns01_normal				= 0x7f020263;
		public static final int ico_toolbar_2depth_columns02_normal				= 0x7f020264;
		public static final int ico_toolbar_2depth_columns03_normal				= 0x7f020265;
							   
		public static final int ico_toolbar_2depth_dash_1dot					= 0x7f020266;
		public static final int ico_toolbar_2depth_dash_2dot					= 0x7f020267;
		public static final int ico_toolbar_2depth_dash_dotted					= 0x7f020268;
		public static final int ico_toolbar_2depth_dash_dottedlong				= 0x7f020269;
		public static final int ico_toolbar_2depth_dash_normal					= 0x7f02026a;
		
		public static final int ico_toolbar_2depth_insert_bookmark				= 0x7f02026b;
		public static final int ico_toolbar_2depth_insert_bookmark_disable		= 0x7f02026c;
		public static final int ico_toolbar_2depth_insert_bookmark_pressed		= 0x7f02026d;
						 
		public static final int ico_toolbar_2depth_insert_camera				= 0x7f02026e;
		public static final int ico_toolbar_2depth_insert_camera_disable		= 0x7f02026f;
		public static final int ico_toolbar_2depth_insert_camera_pressed		= 0x7f020270;
						 
		public static final int ico_toolbar_2depth_insert_chart					= 0x7f020271;
		public static final int ico_toolbar_2depth_insert_chart_disable			= 0x7f020272;
		public static final int ico_toolbar_2depth_insert_chart_pressed			= 0x7f020273;
						 
		public static final int ico_toolbar_2depth_insert_drawing				= 0x7f020274;
		public static final int ico_toolbar_2depth_insert_drawing_disable		= 0x7f020275;
		public static final int ico_toolbar_2depth_insert_drawing_pressed		= 0x7f020276;
		
		public static final int ico_toolbar_2depth_insert_function				= 0x7f020277;
		public static final int ico_toolbar_2depth_insert_function_disable		= 0x7f020278;
		public static final int ico_toolbar_2depth_insert_function_pressed		= 0x7f020279;
		
		public static final int ico_toolbar_2depth_insert_hyperlink				= 0x7f02027a;
		public static final int ico_toolbar_2depth_insert_hyperlink_disable		= 0x7f02027b;
		public static final int ico_toolbar_2depth_insert_hyperlink_pressed		= 0x7f02027c;
		
		public static final int ico_toolbar_2depth_insert_image					= 0x7f02027d;
		public static final int ico_toolbar_2depth_insert_image_disable			= 0x7f02027e;
		public static final int ico_toolbar_2depth_insert_image_pressed			= 0x7f02027f;
						 
		public static final int ico_toolbar_2depth_insert_shape 				= 0x7f020280;
		public static final int ico_toolbar_2depth_insert_shape_disable			= 0x7f020281;
		public static final int ico_toolbar_2depth_insert_shape_pressed			= 0x7f020282;
		
		public static final int ico_toolbar_2depth_insert_table					= 0x7f020283;
		public static final int ico_toolbar_2depth_insert_table_disable			= 0x7f020284;
		public static final int ico_toolbar_2depth_insert_table_pressed			= 0x7f020285;						 
		
		public static final int ico_toolbar_2depth_insert_textbox				= 0x7f020286;
		public static final int ico_toolbar_2depth_insert_textbox_disable		= 0x7f020287;
		public static final int ico_toolbar_2depth_insert_textbox_pressed		= 0x7f020288;
						 
		public static final int ico_toolbar_2depth_none							= 0x7f020289;
						 
		public static final int ico_toolbar_2depth_numbering_circle				= 0x7f02028a;
		public static final int ico_toolbar_2depth_numbering_lowercase			= 0x7f02028b;
		public static final int ico_toolbar_2depth_numbering_number				= 0x7f02028c;
		public static final int ico_toolbar_2depth_numbering_roman				= 0x7f02028d;
		public static final int ico_toolbar_2depth_numbering_uppercase			= 0x7f02028e;
		public static final int ico_toolbar_2depth_numbers_general				= 0x7f02028f;
						 
		public static final int ico_toolbar_2depth_shape_arrowdown_normal				= 0x7f020290;
		public static final int ico_toolbar_2depth_shape_arrowdown_slide_pressed 		= 0x7f020291;
		public static final int ico_toolbar_2depth_shape_arrowdown_word_pressed			= 0x7f020292;
				
		public static final int ico_toolbar_2depth_shape_arrowleft_normal				= 0x7f020293;
		public static final int ico_toolbar_2depth_shape_arrowleft_slide_pressed 		= 0x7f020294;
		public static final int ico_toolbar_2depth_shape_arrowleft_word_pressed			= 0x7f020295;
						 
		public static final int ico_toolbar_2depth_shape_arrowlr_normal					= 0x7f020296;
		public static final int ico_toolbar_2depth_shape_arrowlr_slide_pressed			= 0x7f020297;
		public static final int ico_toolbar_2depth_shape_arrowlr_word_pressed			= 0x7f020298;
						 
		public static final int ico_toolbar_2depth_shape_arrowlrud_normal				= 0x7f020299;
		public static final int ico_toolbar_2depth_shape_arrowlrud_slide_pressed		= 0x7f02029a;
		public static final int ico_toolbar_2depth_shape_arrowlrud_word_pressed			= 0x7f02029b;
								
		public static final int ico_toolbar_2depth_shape_arrowright_normal			 	= 0x7f02029c;
		public static final int ico_toolbar_2depth_shape_arrowright_slidet_pressed		= 0x7f02029d;
		public static final int ico_toolbar_2depth_shape_arrowright_word_pressed		= 0x7f02029e;
								
		public static final int ico_toolbar_2depth_shape_arrowud_normal				 	= 0x7f02029f;
		public static final int ico_toolbar_2depth_shape_arrowud_slide_pressed			= 0x7f0202a0;
		public static final int ico_toolbar_2depth_shape_arrowud_word_pressed			= 0x7f0202a1;
								
		public static final int ico_toolbar_2depth_shape_arrowup_normal			 		= 0x7f0202a2;
		public static final int ico_toolbar_2depth_shape_arrowup_slide_pressed			= 0x7f0202a3;
		public static final int ico_toolbar_2depth_shape_arrowup_word_pressed			= 0x7f0202a4;
								
		public static final int ico_toolbar_2depth_shape_banner_normal					= 0x7f0202a5;
		public static final int ico_toolbar_2depth_shape_banner_slide_pressed			= 0x7f0202a6;
		public static final int ico_toolbar_2depth_shape_banner_word_pressed			= 0x7f0202a7;
								
		public static final int ico_toolbar_2depth_shape_bidirection_normal				= 0x7f0202a8;
		public static final int ico_toolbar_2depth_shape_bidirection_slide_pressed		= 0x7f0202a9;
		public static final int ico_toolbar_2depth_shape_bidirection_word_pressed		= 0x7f0202aa;
								
		public static final int ico_toolbar_2depth_shape_bubblecircle_normal			= 0x7f0202ab;
		public static final int ico_toolbar_2depth_shape_bubblecircle_slide_pressed		= 0x7f0202ac;
		public static final int ico_toolbar_2depth_shape_bubblecircle_word_pressed		= 0x7f0202ad;
								
		public static final int ico_toolbar_2depth_shape_bubblerectangle_normal			= 0x7f0202ae;
		public static final int ico_toolbar_2depth_shape_bubblerectangle_slide_pressed	= 0x7f0202af;
		public static final int ico_toolbar_2depth_shape_bubblerectangle_word_pressed	= 0x7f0202b0;
								
		public static final int ico_toolbar_2depth_shape_bubblerounded_normal			= 0x7f0202b1;
		public static final int ico_toolbar_2depth_shape_bubblerounded_slide_pressed	= 0x7f0202b2;
		public static final int ico_toolbar_2depth_shape_bubblerounded_word_pressed		= 0x7f0202b3;
								
		public static final int ico_toolbar_2depth_shape_circle_normal					= 0x7f0202b4;
		public static final int ico_toolbar_2depth_shape_circle_slide_pressed			= 0x7f0202b5;
		public static final int ico_toolbar_2depth_shape_circle_word_pressed			= 0x7f0202b6;
								
		public static final int ico_toolbar_2depth_shape_cross_normal					= 0x7f0202b7;
		public static final int ico_toolbar_2depth_shape_cross_slide_pressed			= 0x7f0202b8;
		public static final int ico_toolbar_2depth_shape_cross_word_pressed				= 0x7f0202b9;
								
		public static final int ico_toolbar_2depth_shape_cube_normal				 	= 0x7f0202ba;
		public static final int ico_toolbar_2depth_shape_cube_slide_pressed				= 0x7f0202bb;
		public static final int ico_toolbar_2depth_shape_cube_word_pressed				= 0x7f0202bc;
								
		public static final int ico_toolbar_2depth_shape_diamond_normal				 	= 0x7f0202bd;
		public static final int ico_toolbar_2depth_shape_diamond_slide_pressed			= 0x7f0202be;
		public static final int ico_toolbar_2depth_shape_diamond_word_pressed			= 0x7f0202bf;
								
		public static final int ico_toolbar_2depth_shape_hexagon_normal				 	= 0x7f0202c0;
		public static final int ico_toolbar_2depth_shape_hexagon_slide_pressed			= 0x7f0202c1;
		public static final int ico_toolbar_2depth_shape_hexagon_word_pressed			= 0x7f0202c2;
								
		public static final int ico_toolbar_2depth_shape_pentagon_normal				= 0x7f0202c3;
		public static final int ico_toolbar_2depth_shape_pentagon_slide_pressed			= 0x7f0202c4;
		public static final int ico_toolbar_2depth_shape_pentagon_word_pressed			= 0x7f0202c5;
								
		public static final int ico_toolbar_2depth_shape_rectangle_normal				= 0x7f0202c6;
		public static final int ico_toolbar_2depth_shape_rectangle_slide_pressed		= 0x7f0202c7;
		public static final int ico_toolbar_2depth_shape_rectangle_word_pressed			= 0x7f0202c8;
								
		public static final int ico_toolbar_2depth_shape_rounded_normal				 	= 0x7f0202c9;
		public static final int ico_toolbar_2depth_shape_rounded_slide_pressed			= 0x7f0202ca;
		public static final int ico_toolbar_2depth_shape_rounded_word_pressed			= 0x7f0202cb;
								
		public static final int ico_toolbar_2depth_shape_star32_normal				 	= 0x7f0202cc;
		public static final int ico_toolbar_2depth_shape_star32_slide_pressed			= 0x7f0202cd;
		public static final int ico_toolbar_2depth_shape_star32_word_pressed			= 0x7f0202ce;
								
		public static final int ico_toolbar_2depth_shape_star5_normal				 	= 0x7f0202cf;
		public static final int ico_toolbar_2depth_shape_star5_slide_pressed			= 0x7f0202d0;
		public static final int ico_toolbar_2depth_shape_star5_word_pressed				= 0x7f0202d1;
								
		public static final int ico_toolbar_2depth_shape_star6_normal					= 0x7f0202d2;
		public static final int ico_toolbar_2depth_shape_star6_slide_pressed			= 0x7f0202d3;
		public static final int ico_toolbar_2depth_shape_star6_word_pressed				= 0x7f0202d4;
								
		public static final int ico_toolbar_2depth_shape_stright_normal					= 0x7f0202d5;
		public static final int ico_toolbar_2depth_shape_stright_slide_pressed			= 0x7f0202d6;
		public static final int ico_toolbar_2depth_shape_stright_word_pressed			= 0x7f0202d7;
						 
		public static final int ico_toolbar_2depth_shape_sylinder_normal				= 0x7f0202d8;
		public static final int ico_toolbar_2depth_shape_sylinder_slide_pressed			= 0x7f0202d9;
		public static final int ico_toolbar_2depth_shape_sylinder_word_pressed			= 0x7f0202da;
						 
		public static final int ico_toolbar_2depth_shape_tag_normal						= 0x7f0202db;
		public static final int ico_toolbar_2depth_shape_tag_slide_pressed				= 0x7f0202dc;
		public static final int ico_toolbar_2depth_shape_tag_word_pressed				= 0x7f0202dd;
						 
		public static final int ico_toolbar_2depth_shape_triangle_normal				= 0x7f0202de;
		public static final int ico_toolbar_2depth_shape_triangle_slide_pressed			= 0x7f0202df;
		public static final int ico_toolbar_2depth_shape_triangle_word_pressed			= 0x7f0202e0;
						 
		public static final int ico_toolbar_2depth_shape_unidirection_normal			= 0x7f0202e1;
		public static final int ico_toolbar_2depth_shape_unidirection_slide_pressed		= 0x7f0202e2;
		public static final int ico_toolbar_2depth_shape_unidirection_word_pressed		= 0x7f0202e3;
						 
						 
		public static final int ico_toolbar_2depth_slide_text_normal					= 0x7f0202e4;
		public static final int ico_toolbar_2depth_slide_text_pressed_common			= 0x7f0202e5;
		public static final int ico_toolbar_2depth_slide_text_pressed_slide				= 0x7f0202e6;
		public static final int ico_toolbar_2depth_slide_title2text_normal				= 0x7f0202e7;
						 
		public static final int ico_toolbar_2depth_slide_title2text_pressed_common		= 0x7f0202e8;
		public static final int ico_toolbar_2depth_slide_title2text_pressed_slide		= 0x7f0202e9;
		public static final int ico_toolbar_2depth_slide_title_normal					= 0x7f0202ea;
						 
		public static final int ico_toolbar_2depth_slide_title_pressed_common			= 0x7f0202eb;
		public static final int ico_toolbar_2depth_slide_title_pressed_slide			= 0x7f0202ec;
		public static final int ico_toolbar_2depth_slide_titlesub_normal				= 0x7f0202ed;
		public static final int ico_toolbar_2depth_slide_titlesub_pressed_common		= 0x7f0202ee;
		public static final int ico_toolbar_2depth_slide_titlesub_pressed_slide			= 0x7f0202ef;
		public static final int ico_toolbar_2depth_slide_titletext_normal				= 0x7f0202f0;
		public static final int ico_toolbar_2depth_slide_titletext_pressed_common		= 0x7f0202f1;
		public static final int ico_toolbar_2depth_slide_titletext_pressed_slide		= 0x7f0202f2;
						 
		public static final int ico_toolbar_2depth_sort_ascending				= 0x7f0202f3;
		public static final int ico_toolbar_2depth_sort_descending				= 0x7f0202f4;
						 
		public static final int ico_toolbar_2depth_style_bold					= 0x7f0202f5;
		public static final int ico_toolbar_2depth_style_normal					= 0x7f0202f6;
						 
		public static final int ico_toolbar_2depth_symbol_dollar				= 0x7f0202f7;
		public static final int ico_toolbar_2depth_symbol_dollar_disable		= 0x7f0202f8;
		public static final int ico_toolbar_2depth_symbol_dollar_selector		= 0x7f0202f9;
		
		public static final int ico_toolbar_2depth_symbol_euro					= 0x7f0202fa;
		public static final int ico_toolbar_2depth_symbol_euro_disable			= 0x7f0202fb;
		public static final int ico_toolbar_2depth_symbol_euro_selector			= 0x7f0202fc;
		
		public static final int ico_toolbar_2depth_symbol_pound					= 0x7f0202fd;
		public static final int ico_toolbar_2depth_symbol_pound_disable			= 0x7f0202fe;
		public static final int ico_toolbar_2depth_symbol_pound_selector		= 0x7f0202ff;
		
		public static final int ico_toolbar_2depth_symbol_won					= 0x7f020300;
		public static final int ico_toolbar_2depth_symbol_won_disable			= 0x7f020301;
		public static final int ico_toolbar_2depth_symbol_won_selector			= 0x7f020302;					 
						 
		public static final int ico_toolbar_2depth_symbol_yuancny				= 0x7f020303;
		public static final int ico_toolbar_2depth_symbol_yuancny_disable		= 0x7f020304;
		public static final int ico_toolbar_2depth_symbol_yuancny_selector		= 0x7f020305;				 
						 
		public static final int ico_toolbar_2depth_symbol_yuanjpy				= 0x7f020306;
		public static final int ico_toolbar_2depth_symbol_yuanjpy_disable		= 0x7f020307;	
		public static final int ico_toolbar_2depth_symbol_yuanjpy_selector		= 0x7f020308;	
				
				
		public static final int ico_toolbar_alignment					= 0x7f020309;
		public static final int ico_toolbar_alignment_disable			= 0x7f02030a;
							
		public static final int ico_toolbar_bookmark_selector			= 0x7f02030b;
						 
		public static final int ico_toolbar_bullets_numbering			= 0x7f02030c;
		public static final int ico_toolbar_bullets_numbering_disable	= 0x7f02030d;
						 
		public static final int ico_toolbar_camera_selector				= 0x7f02030e;
						 
		public static final int ico_toolbar_cell						= 0x7f02030f;
		public static final int ico_toolbar_cell_deletecolumns			= 0x7f020310;
		public static final int ico_toolbar_cell_deleterows				= 0x7f020311;
		public static final int ico_toolbar_cell_disable				= 0x7f020312;
		public static final int ico_toolbar_cell_insertcolumns			= 0x7f020313;
		public static final int ico_toolbar_cell_insertrows				= 0x7f020314;
		public static final int ico_toolbar_cell_shiftdown				= 0x7f020315;
		public static final int ico_toolbar_cell_shiftleft				= 0x7f020316;
		public static final int ico_toolbar_cell_shiftright				= 0x7f020317;
		public static final int ico_toolbar_cell_shiftup				= 0x7f020318;
						 
		public static final int ico_toolbar_chart						= 0x7f020319;
		public static final int ico_toolbar_chart_disable				= 0x7f02031a;
		public static final int ico_toolbar_chart_selector				= 0x7f02031b;
						 
		public static final int ico_toolbar_drawing_selector			= 0x7f02031c;
						 
		public static final int ico_toolbar_edit						= 0x7f02031d;
		public static final int ico_toolbar_edit_disable				= 0x7f02031e;
							
		public static final int ico_toolbar_fills_borders				= 0x7f02031f;
		public static final int ico_toolbar_fills_borders_disable		= 0x7f020320;
		public static final int ico_toolbar_fills_lines					= 0x7f020321;
		public static final int ico_toolbar_fills_lines_disable			= 0x7f020322;
						 
		public static final int ico_toolbar_font						= 0x7f020323;
		public static final int ico_toolbar_font_disable				= 0x7f020324;
							
		public static final int ico_toolbar_freedraw_back				= 0x7f020325;
		public static final int ico_toolbar_freedraw_back_disable		= 0x7f020326;
		public static final int ico_toolbar_freedraw_back_pressed		= 0x7f020327;
		public static final int ico_toolbar_freedraw_back_selector		= 0x7f020328;
							
		public static final int ico_toolbar_freedraw_eraser				= 0x7f020329;
		public static final int ico_toolbar_freedraw_eraser_disable		= 0x7f02032a;
		public static final int ico_toolbar_freedraw_eraser_pressed		= 0x7f02032b;
							
		public static final int ico_toolbar_freedraw_forward			= 0x7f02032c;
		public static final int ico_toolbar_freedraw_forward_disable	= 0x7f02032d;
		public static final int ico_toolbar_freedraw_forward_pressed	= 0x7f02032e;
		public static final int ico_toolbar_freedraw_forward_selector	= 0x7f02032f;
							
		public static final int ico_toolbar_freedraw_panning			= 0x7f020330;
		public static final int ico_toolbar_freedraw_panning_disable	= 0x7f020331;
		public static final int ico_toolbar_freedraw_panning_pressed	= 0x7f020332;
						 
		public static final int ico_toolbar_freedraw_pen				= 0x7f020333;
		public static final int ico_toolbar_freedraw_pen_disable		= 0x7f020334;
		public static final int ico_toolbar_freedraw_pen_pressed		= 0x7f020335;
							
		public static final int ico_toolbar_freedraw_setting			= 0x7f020336;
		public static final int ico_toolbar_freedraw_setting_disable	= 0x7f020337;
		public static final int ico_toolbar_freedraw_setting_pressed	= 0x7f020338;
						 
		public static final int ico_toolbar_function_selector			= 0x7f020339;
							
		public static final int ico_toolbar_hyperlink_selector			= 0x7f02033a;
						 
		public static final int ico_toolbar_image_selector				= 0x7f02033b;
			
		public static final int ico_toolbar_insert						= 0x7f02033c;
		public static final int ico_toolbar_insert_disable				= 0x7f02033d;
						 
		public static final int ico_toolbar_numbers						= 0x7f02033e;
		public static final int ico_toolbar_numbers_disable				= 0x7f02033f;
						 
		public static final int ico_toolbar_paragraph					= 0x7f020340;
		public static final int ico_toolbar_paragraph_disable			= 0x7f020341;
							
		public static final int ico_toolbar_pen_redo					= 0x7f020342;
		public static final int ico_toolbar_pen_redo_disable			= 0x7f020343;
		public static final int ico_toolbar_pen_redo_pressed			= 0x7f020344;
						 
		public static final int ico_toolbar_pen_undo					= 0x7f020345;
		public static final int ico_toolbar_pen_undo_disable			= 0x7f020346;
		public static final int ico_toolbar_pen_undo_pressed			= 0x7f020347;
						 
		public static final int ico_toolbar_redo						= 0x7f020348;
		public static final int ico_toolbar_redo_disable				= 0x7f020349;
		public static final int ico_toolbar_redo_pressed				= 0x7f02034a;
						 
		public static final int ico_toolbar_save						= 0x7f02034b;
		public static final int ico_toolbar_save_disable				= 0x7f02034c;
							
		public static final int ico_toolbar_shape_selector				= 0x7f02034d;
						 
		public static final int ico_toolbar_table						= 0x7f02034e;	
		public static final int ico_toolbar_table_disable				= 0x7f02034f;
		public static final int ico_toolbar_table_selector				= 0x7f020350;

		/** drawable resource */
		public static final int ico_toolbar_textbox_selector = 0x7f020351;
		public static final int ico_toolbar_undo = 0x7f020352;
		public static final int ico_toolbar_undo_disable = 0x7f020353;
		public static final int ico_toolbar_undo_pressed = 0x7f020354;
		public static final int input_box_line = 0x7f020355;
		public static final int inputbox_common = 0x7f020356;
		public static final int inputbox_sheet = 0x7f020357;
		public static final int inputbox_slide = 0x7f020358;
		public static final int inputbox_word = 0x7f020359;
		public static final int insertshape_btn_close_slide_normal = 0x7f02035a;
		public static final int insertshape_btn_close_slide_pressed = 0x7f02035b;
		public static final int insertshape_btn_close_word_normal = 0x7f02035c;
		public static final int insertshape_btn_close_word_pressed = 0x7f02035d;
		public static final int insertshape_line = 0x7f02035e;
		public static final int insertshape_slide_btn_selector = 0x7f02035f;
		public static final int insertshape_word_btn_selector = 0x7f020360;
		public static final int launcher = 0x7f020361;
		public static final int launcher_small = 0x7f020362;
		public static final int layout_selector_common = 0x7f020363;
		public static final int layout_selector_sheet = 0x7f020364;
		public static final int layout_selector_slide = 0x7f020365;
		public static final int layout_selector_word = 0x7f020366;
		public static final int list_pressed = 0x7f020367;
		public static final int list_selector = 0x7f020368;
		public static final int menu_list_pressed_common = 0x7f020369;
		public static final int menu_list_pressed_sheet = 0x7f02036a;
		public static final int menu_list_pressed_slide = 0x7f02036b;
		public static final int menu_list_pressed_word = 0x7f02036c;
		public static final int menu_list_selected_common = 0x7f02036d;
		public static final int menu_list_selected_sheet = 0x7f02036e;
		public static final int menu_list_selected_slide = 0x7f02036f;
		public static final int menu_list_selected_word = 0x7f020370;
		public static final int pagenumber_bg = 0x7f020371;
		public static final int pen_color_focus = 0x7f020372;
		public static final int pen_color_focus_02 = 0x7f020373;
		public static final int pen_color_shadow = 0x7f020374;
		public static final int pen_size_bg = 0x7f020375;
		public static final int popup_bg_freedraw = 0x7f020376;
		public static final int popup_bg_freedraw_tool = 0x7f020377;
		public static final int popup_bg_titleline_common = 0x7f020378;
		public static final int popup_bg_titleline_sheet = 0x7f020379;
		public static final int popup_bg_titleline_slide = 0x7f02037a;
		public static final int popup_bg_titleline_word = 0x7f02037b;
		public static final int popup_border_preview = 0x7f02037c;
		public static final int popup_bottom_btn_disabled = 0x7f02037d;
		public static final int popup_bottom_btn_pressed = 0x7f02037e;
		public static final int popup_btn01_line = 0x7f02037f;
		public static final int popup_btn01_normal = 0x7f020380;
		public static final int popup_btn01_pressed = 0x7f020381;
		public static final int popup_btn01_pressed_common = 0x7f020382;
		public static final int popup_btn01_pressed_selected_common = 0x7f020383;
		public static final int popup_btn01_pressed_selected_sheet = 0x7f020384;
		public static final int popup_btn01_pressed_selected_slide = 0x7f020385;
		public static final int popup_btn01_pressed_selected_word = 0x7f020386;
		public static final int popup_btn01_pressed_sheet = 0x7f020387;
		public static final int popup_btn01_pressed_slide = 0x7f020388;
		public static final int popup_btn01_pressed_word = 0x7f020389;
		public static final int popup_btn01_selected = 0x7f02038a;
		public static final int popup_btn01_selected_common = 0x7f02038b;
		public static final int popup_btn01_selected_sheet = 0x7f02038c;
		public static final int popup_btn01_selected_slide = 0x7f02038d;
		public static final int popup_btn01_selected_word = 0x7f02038e;
		public static final int popup_btn02_normal = 0x7f02038f;
		public static final int popup_btn02_pressed_common = 0x7f020390;
		public static final int popup_btn02_pressed_sheet = 0x7f020391;
		public static final int popup_btn02_pressed_slide = 0x7f020392;
		public static final int popup_btn02_pressed_word = 0x7f020393;
		public static final int popup_btn02_selected_common = 0x7f020394;
		public static final int popup_btn02_selected_sheet = 0x7f020395;
		public static final int popup_btn02_selected_slide = 0x7f020396;
		public static final int popup_btn02_selected_word = 0x7f020397;
		public static final int popup_btn03_normal = 0x7f020398;
		public static final int popup_btn03_pressed_common = 0x7f020399;
		public static final int popup_btn03_pressed_sheet = 0x7f02039a;
		public static final int popup_btn03_pressed_slide = 0x7f02039b;
		public static final int popup_btn03_pressed_word = 0x7f02039c;
		public static final int popup_btn03_selected_common = 0x7f02039d;
		public static final int popup_btn03_selected_sheet = 0x7f02039e;
		public static final int popup_btn03_selected_slide = 0x7f02039f;
		public static final int popup_btn03_selected_word = 0x7f0203a0;
		public static final int popup_btn04_pressed_common = 0x7f0203a1;
		public static final int popup_btn04_pressed_sheet = 0x7f0203a2;
		public static final int popup_btn04_pressed_slide = 0x7f0203a3;
		public static final int popup_btn04_pressed_word = 0x7f0203a4;
		public static final int popup_btn04_selected_common = 0x7f0203a5;
		public static final int popup_btn04_selected_sheet = 0x7f0203a6;
		public static final int popup_btn04_selected_slide = 0x7f0203a7;
		public static final int popup_btn04_selected_word = 0x7f0203a8;
		public static final int popup_btn05_normal = 0x7f0203a9;
		public static final int popup_btn05_pressed_common = 0x7f0203aa;
		public static final int popup_btn05_pressed_sheet = 0x7f0203ab;
		public static final int popup_btn05_pressed_slide = 0x7f0203ac;
		public static final int popup_btn05_pressed_word = 0x7f0203ad;
		public static final int popup_btn05_selected_common = 0x7f0203ae;
		public static final int popup_btn05_selected_sheet = 0x7f0203af;
		public static final int popup_btn05_selected_slide = 0x7f0203b0;
		public static final int popup_btn05_selected_word = 0x7f0203b1;
		public static final int popup_btn06_normal = 0x7f0203b2;
		public static final int popup_btn06_pressed = 0x7f0203b3;
		public static final int popup_btn06_selected = 0x7f0203b4;
		public static final int popup_btn07_normal = 0x7f0203b5;
		public static final int popup_btn07_pressed_common = 0x7f0203b6;
		public static final int popup_btn07_pressed_slide = 0x7f0203b7;
		public static final int popup_btn07_selected_common = 0x7f0203b8;
		public static final int popup_btn07_selected_slide = 0x7f0203b9;
		public static final int popup_btn1_common = 0x7f0203ba;
		public static final int popup_btn1_sheet = 0x7f0203bb;
		public static final int popup_btn1_slide = 0x7f0203bc;
		public static final int popup_btn1_word = 0x7f0203bd;
		public static final int popup_btn2_common = 0x7f0203be;
		public static final int popup_btn2_sheet = 0x7f0203bf;
		public static final int popup_btn2_slide = 0x7f0203c0;
		public static final int popup_btn2_word = 0x7f0203c1;
		public static final int popup_btn3_common = 0x7f0203c2;
		public static final int popup_btn3_sheet = 0x7f0203c3;
		public static final int popup_btn3_slide = 0x7f0203c4;
		public static final int popup_btn3_word = 0x7f0203c5;
		public static final int popup_btn4_common = 0x7f0203c6;
		public static final int popup_btn4_sheet = 0x7f0203c7;
		public static final int popup_btn4_slide = 0x7f0203c8;
		public static final int popup_btn4_word = 0x7f0203c9;
		public static final int popup_btn5_common = 0x7f0203ca;
		public static final int popup_btn5_sheet = 0x7f0203cb;
		public static final int popup_btn5_slide = 0x7f0203cc;
		public static final int popup_btn5_word = 0x7f0203cd;
		public static final int popup_btn6_common = 0x7f0203ce;
		public static final int popup_btn6_sheet = 0x7f0203cf;
		public static final int popup_btn6_slide = 0x7f0203d0;
		public static final int popup_btn6_word = 0x7f0203d1;
		public static final int popup_btn7_common = 0x7f0203d2;
		public static final int popup_btn7_sheet = 0x7f0203d3;
		public static final int popup_btn7_slide = 0x7f0203d4;
		public static final int popup_btn7_word = 0x7f0203d5;
		public static final int popup_btn_freedraw_tool_pressed = 0x7f0203d6;
		public static final int popup_color_bg = 0x7f0203d7;
		public static final int popup_color_bg_pressed_common = 0x7f0203d8;
		public static final int popup_color_bg_pressed_sheet = 0x7f0203d9;
		public static final int popup_color_bg_pressed_slide = 0x7f0203da;
		public static final int popup_color_bg_pressed_word = 0x7f0203db;
		public static final int popup_color_bg_selected_common = 0x7f0203dc;
		public static final int popup_color_bg_selected_sheet = 0x7f0203dd;
		public static final int popup_color_bg_selected_slide = 0x7f0203de;
		public static final int popup_color_bg_selected_word = 0x7f0203df;
		public static final int popup_color_other = 0x7f0203e0;
		public static final int popup_color_outline = 0x7f0203e1;
		public static final int popup_color_transparent = 0x7f0203e2;
		public static final int popup_color_transparent02 = 0x7f0203e3;
		public static final int popup_colorbg_common = 0x7f0203e4;
		public static final int popup_colorbg_sheet = 0x7f0203e5;
		public static final int popup_colorbg_slide = 0x7f0203e6;
		public static final int popup_colorbg_word = 0x7f0203e7;
		public static final int popup_colorpicker_colorbg = 0x7f0203e8;
		public static final int popup_colorpicker_indi_color = 0x7f0203e9;
		public static final int popup_colorpicker_indi_hue = 0x7f0203ea;
		public static final int popup_dropdown_list_bg = 0x7f0203eb;
		public static final int popup_dropdown_list_pressed_common = 0x7f0203ec;
		public static final int popup_dropdown_list_pressed_selected_common = 0x7f0203ed;
		public static final int popup_dropdown_list_pressed_sheet = 0x7f0203ee;
		public static final int popup_dropdown_list_pressed_slide = 0x7f0203ef;
		public static final int popup_dropdown_list_pressed_word = 0x7f0203f0;
		public static final int popup_dropdown_list_selected_common = 0x7f0203f1;
		public static final int popup_dropdown_list_selected_sheet = 0x7f0203f2;
		public static final int popup_dropdown_list_selected_slide = 0x7f0203f3;
		public static final int popup_dropdown_list_selected_word = 0x7f0203f4;
		public static final int popup_exit = 0x7f0203f5;
		public static final int popup_group_btn1_sheet = 0x7f0203f6;
		public static final int popup_group_btn1_slide = 0x7f0203f7;
		public static final int popup_group_btn1_word = 0x7f0203f8;
		public static final int popup_groupbox_bg = 0x7f0203f9;
		public static final int popup_ico_columns_all_pages = 0x7f0203fa;
		public static final int popup_ico_columns_current_page = 0x7f0203fb;
		public static final int popup_ico_indent_firstline = 0x7f0203fc;
		public static final int popup_ico_indent_left = 0x7f0203fd;
		public static final int popup_ico_indent_right = 0x7f0203fe;
		public static final int popup_ico_spacing_after = 0x7f0203ff;
		public static final int popup_ico_spacing_before = 0x7f020400;
		public static final int popup_ico_spacing_line = 0x7f020401;
		public static final int popup_ico_title_legend_xaxis = 0x7f020402;
		public static final int popup_ico_title_legend_yaxis = 0x7f020403;
		public static final int popup_inputbox = 0x7f020404;
		public static final int popup_inputbox_common = 0x7f020405;
		public static final int popup_inputbox_disable = 0x7f020406;
		public static final int popup_inputbox_pressed_common = 0x7f020407;
		public static final int popup_inputbox_pressed_sheet = 0x7f020408;
		public static final int popup_inputbox_pressed_slide = 0x7f020409;
		public static final int popup_inputbox_pressed_word = 0x7f02040a;
		public static final int popup_inputbox_sheet = 0x7f02040b;
		public static final int popup_inputbox_slide = 0x7f02040c;
		public static final int popup_inputbox_transparent_common = 0x7f02040d;
		public static final int popup_inputbox_transparent_sheet = 0x7f02040e;
		public static final int popup_inputbox_transparent_slide = 0x7f02040f;
		public static final int popup_inputbox_transparent_word = 0x7f020410;
		public static final int popup_inputbox_word = 0x7f020411;
		public static final int popup_inserttable_table_normal = 0x7f020412;
		public static final int popup_inserttable_table_pressed_slide = 0x7f020413;
		public static final int popup_inserttable_table_pressed_word = 0x7f020414;
		public static final int popup_inserttable_x = 0x7f020415;
		public static final int popup_line1 = 0x7f020416;
		public static final int popup_line2 = 0x7f020417;
		public static final int popup_list_bg = 0x7f020418;
		public static final int popup_list_line = 0x7f020419;
		public static final int popup_list_pressed_common = 0x7f02041a;
		public static final int popup_list_pressed_sheet = 0x7f02041b;
		public static final int popup_list_pressed_slide = 0x7f02041c;
		public static final int popup_list_pressed_word = 0x7f02041d;
		public static final int popup_list_selected_common = 0x7f02041e;
		public static final int popup_list_selected_sheet = 0x7f02041f;
		public static final int popup_list_selected_slide = 0x7f020420;
		public static final int popup_list_selected_word = 0x7f020421;
		public static final int popup_listitem_common = 0x7f020422;
		public static final int popup_listitem_search = 0x7f020423;
		public static final int popup_listitem_sheet = 0x7f020424;
		public static final int popup_listitem_slide = 0x7f020425;
		public static final int popup_listitem_word = 0x7f020426;
		public static final int popup_nobtn_bg = 0x7f020427;
		public static final int popup_progressbar = 0x7f020428;
		public static final int popup_search_bg = 0x7f020429;
		public static final int popup_tab_normal_sheet = 0x7f02042a;
		public static final int popup_tab_normal_slide = 0x7f02042b;
		public static final int popup_tab_normal_word = 0x7f02042c;
		public static final int popup_tab_pressed_line = 0x7f02042d;
		public static final int popup_tab_pressed_sheet = 0x7f02042e;
		public static final int popup_tab_pressed_slide = 0x7f02042f;
		public static final int popup_tab_pressed_word = 0x7f020430;
		public static final int popup_tab_selected_line = 0x7f020431;
		public static final int popup_tab_selected_sheet = 0x7f020432;
		public static final int popup_tab_selected_slide = 0x7f020433;
		public static final int popup_tab_selected_word = 0x7f020434;
		public static final int popup_title_icon_hyperlink = 0x7f020435;
		public static final int popup_title_icon_text = 0x7f020436;
		public static final int popuptoast_bg_down_center = 0x7f020437;
		public static final int popuptoast_bg_down_left = 0x7f020438;
		public static final int popuptoast_bg_down_right = 0x7f020439;
		public static final int popuptoast_bg_separator = 0x7f02043a;
		public static final int popuptoast_bg_up_center = 0x7f02043b;
		public static final int popuptoast_bg_up_left = 0x7f02043c;
		public static final int popuptoast_bg_up_right = 0x7f02043d;
		public static final int popuptoast_common = 0x7f02043e;
		public static final int popuptoast_pressed_common = 0x7f02043f;
		public static final int popuptoast_pressed_sheet = 0x7f020440;
		public static final int popuptoast_pressed_slide = 0x7f020441;
		public static final int popuptoast_pressed_word = 0x7f020442;
		public static final int popuptoast_sheet = 0x7f020443;
		public static final int popuptoast_slide = 0x7f020444;
		public static final int popuptoast_word = 0x7f020445;
		public static final int progress_drawble = 0x7f020446;
		public static final int properties_info_bg = 0x7f020447;
		public static final int properties_popup_bg = 0x7f020448;
		public static final int properties_preview_icon_folder = 0x7f020449;
		public static final int separator = 0x7f02044a;
		public static final int settings_bg = 0x7f02044b;
		public static final int settings_list_bg = 0x7f02044c;
		public static final int settings_list_pressed = 0x7f02044d;
		public static final int settings_list_selected = 0x7f02044e;
		public static final int settings_list_selector = 0x7f02044f;
		public static final int settings_list_title_bg = 0x7f020450;
		public static final int settings_polaris_logo = 0x7f020451;
		public static final int settings_title_bg = 0x7f020452;
		public static final int shape_arrowdown_slide = 0x7f020453;
		public static final int shape_arrowdown_word = 0x7f020454;
		public static final int shape_arrowleft_slide = 0x7f020455;
		public static final int shape_arrowleft_word = 0x7f020456;
		public static final int shape_arrowlr_slide = 0x7f020457;
		public static final int shape_arrowlr_word = 0x7f020458;
		public static final int shape_arrowlrud_slide = 0x7f020459;
		public static final int shape_arrowlrud_word = 0x7f02045a;
		public static final int shape_arrowright_slide = 0x7f02045b;
		public static final int shape_arrowright_word = 0x7f02045c;
		public static final int shape_arrowud_slide = 0x7f02045d;
		public static final int shape_arrowud_word = 0x7f02045e;
		public static final int shape_arrowup_slide = 0x7f02045f;
		public static final int shape_arrowup_word = 0x7f020460;
		public static final int shape_banner_slide = 0x7f020461;
		public static final int shape_banner_word = 0x7f020462;
		public static final int shape_bidirection_slide = 0x7f020463;
		public static final int shape_bidirection_word = 0x7f020464;
		public static final int shape_bubblecircle_slide = 0x7f020465;
		public static final int shape_bubblecircle_word = 0x7f020466;
		public static final int shape_bubblerectangle_slide = 0x7f020467;
		public static final int shape_bubblerectangle_word = 0x7f020468;
		public static final int shape_bubblerounded_slide = 0x7f020469;
		public static final int shape_bubblerounded_word = 0x7f02046a;
		public static final int shape_circle_slide = 0x7f02046b;
		public static final int shape_circle_word = 0x7f02046c;
		public static final int shape_cross_slide = 0x7f02046d;
		public static final int shape_cross_word = 0x7f02046e;
		public static final int shape_cube_slide = 0x7f02046f;
		public static final int shape_cube_word = 0x7f020470;
		public static final int shape_diamond_slide = 0x7f020471;
		public static final int shape_diamond_word = 0x7f020472;
		public static final int shape_hexagon_slide = 0x7f020473;
		public static final int shape_hexagon_word = 0x7f020474;
		public static final int shape_pentagon_slide = 0x7f020475;
		public static final int shape_pentagon_word = 0x7f020476;
		public static final int shape_rectangle_slide = 0x7f020477;
		public static final int shape_rectangle_word = 0x7f020478;
		public static final int shape_rounded_slide = 0x7f020479;
		public static final int shape_rounded_word = 0x7f02047a;
		public static final int shape_star32_slide = 0x7f02047b;
		public static final int shape_star32_word = 0x7f02047c;
		public static final int shape_star5_slide = 0x7f02047d;
		public static final int shape_star5_word = 0x7f02047e;
		public static final int shape_star6_slide = 0x7f02047f;
		public static final int shape_star6_word = 0x7f020480;
		public static final int shape_stright_slide = 0x7f020481;
		public static final int shape_stright_word = 0x7f020482;
		public static final int shape_sylinder_slide = 0x7f020483;
		public static final int shape_sylinder_word = 0x7f020484;
		public static final int shape_tag_slide = 0x7f020485;
		public static final int shape_tag_word = 0x7f020486;
		public static final int shape_triangle_slide = 0x7f020487;
		public static final int shape_triangle_word = 0x7f020488;
		public static final int shape_unidirection_slide = 0x7f020489;
		public static final int shape_unidirection_word = 0x7f02048a;
		public static final int sheet_bookcilp_topbg = 0x7f02048b;
		public static final int sheet_bookclip_delete_icon_pressed = 0x7f02048c;
		public static final int sheet_btn_normal = 0x7f02048d;
		public static final int sheet_btn_pressed = 0x7f02048e;
		public static final int sheet_btn_selected = 0x7f02048f;
		public static final int sheet_find_place_bg = 0x7f020490;
		public static final int sheet_find_replace_arrow = 0x7f020491;
		public static final int sheet_functions_bg = 0x7f020492;
		public static final int sheet_inputbox_normal = 0x7f020493;
		public static final int sheet_inputbox_pressed = 0x7f020494;
		public static final int sheet_radio_btn_selector = 0x7f020495;
		public static final int sheet_tab_add_normal_front = 0x7f020496;
		public static final int sheet_tab_selected = 0x7f020497;
		public static final int sheetbar_selector = 0x7f020498;
		public static final int sheetbar_selector_addbutton = 0x7f020499;
		public static final int sheetbar_selector_low = 0x7f02049a;
		public static final int sheetbar_selector_removeicon = 0x7f02049b;
		public static final int sheetbar_selector_text = 0x7f02049c;
		public static final int slide_bookcilp_topbg = 0x7f02049d;
		public static final int slide_bookclip_delete_icon_pressed = 0x7f02049e;
		public static final int slide_btn_close_note_normal = 0x7f02049f;
		public static final int slide_btn_close_note_pressed = 0x7f0204a0;
		public static final int slide_btn_normal = 0x7f0204a1;
		public static final int slide_btn_pressed = 0x7f0204a2;
		public static final int slide_find_place_bg = 0x7f0204a3;
		public static final int slide_find_replace_arrow = 0x7f0204a4;
		public static final int slide_inputbox_normal = 0x7f0204a5;
		public static final int slide_inputbox_pressed = 0x7f0204a6;
		public static final int slide_radio_btn_selector = 0x7f0204a7;
		public static final int slide_slidenote_bg = 0x7f0204a8;
		public static final int slide_slidenote_btn_check_normal = 0x7f0204a9;
		public static final int slide_slidenote_btn_none_normal = 0x7f0204aa;
		public static final int slide_slidenote_btn_none_pressed = 0x7f0204ab;
		public static final int slide_text_pressed_common = 0x7f0204ac;
		public static final int slide_text_pressed_slide = 0x7f0204ad;
		public static final int slide_thumbnail_addslide_bg = 0x7f0204ae;
		public static final int slide_thumbnail_bg = 0x7f0204af;
		public static final int slide_thumbnail_btn_addslide_normal = 0x7f0204b0;
		public static final int slide_thumbnail_btn_addslide_pressed = 0x7f0204b1;
		public static final int slide_thumbnail_btn_background = 0x7f0204b2;
		public static final int slide_thumbnail_btn_close_normal = 0x7f0204b3;
		public static final int slide_thumbnail_btn_close_pressed = 0x7f0204b4;
		public static final int slide_thumbnail_btn_close_selected = 0x7f0204b5;
		public static final int slide_thumbnail_btn_close_selector = 0x7f0204b6;
		public static final int slide_thumbnail_btn_delete = 0x7f0204b7;
		public static final int slide_thumbnail_btn_delete_normal = 0x7f0204b8;
		public static final int slide_thumbnail_btn_delete_pressed = 0x7f0204b9;
		public static final int slide_thumbnail_btn_duplicate = 0x7f0204ba;
		public static final int slide_thumbnail_btn_duplicate_normal = 0x7f0204bb;
		public static final int slide_thumbnail_btn_duplicate_pressed = 0x7f0204bc;
		public static final int slide_thumbnail_btn_open_normal = 0x7f0204bd;
		public static final int slide_thumbnail_btn_open_pressed = 0x7f0204be;
		public static final int slide_thumbnail_btn_open_selected = 0x7f0204bf;
		public static final int slide_thumbnail_btn_open_seletor = 0x7f0204c0;
		public static final int slide_thumbnail_notemark = 0x7f0204c1;
		public static final int slide_thumbnail_option_btn_normal = 0x7f0204c2;
		public static final int slide_thumbnail_option_btn_pressed = 0x7f0204c3;
		public static final int slide_thumbnail_option_btn_separator = 0x7f0204c4;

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
        
        public static final int home_bg_landscape_general=0x7f02056b;
        public static final int home_bg_landscape_tiffany=0x7f02056c;
        public static final int home_bg_landscape_tiffany_selected=0x7f02056d;
        public static final int home_bg_portrait_general=0x7f02056e;
        public static final int home_bg_portrait_tiffany=0x7f02056f;
        public static final int home_bg_portrait_tiffany_selected=0x7f020570;
        public static final int home_bg_selected_shadow=0x7f020571;
        public static final int home_bg_shadow_transparency=0x7f020572;
        public static final int home_default_thumbnail_doc=0x7f020573;
        public static final int home_default_thumbnail_pdf=0x7f020574;
        public static final int home_default_thumbnail_sheet=0x7f020575;
        public static final int home_default_thumbnail_slide=0x7f020576;
        public static final int ico_2depth_alignment_center=0x7f020577;
        public static final int ico_2depth_alignment_justify=0x7f020578;
        public static final int ico_2depth_alignment_left=0x7f020579;
        public static final int ico_2depth_alignment_right=0x7f02057a;
        public static final int ico_2depth_border_bottom=0x7f02057b;
        public static final int ico_2depth_border_center=0x7f02057c;
        public static final int ico_2depth_border_left=0x7f02057d;
        public static final int ico_2depth_border_middle=0x7f02057e;
        public static final int ico_2depth_border_right=0x7f02057f;
        public static final int ico_2depth_border_top=0x7f020580;
        public static final int ico_2depth_fontstyle_bold=0x7f020581;
        public static final int ico_2depth_fontstyle_emboss=0x7f020582;
        public static final int ico_2depth_fontstyle_engrave=0x7f020583;
        public static final int ico_2depth_fontstyle_italic=0x7f020584;
        public static final int ico_2depth_fontstyle_outline=0x7f020585;
        public static final int ico_2depth_fontstyle_strike=0x7f020586;
        public static final int ico_2depth_fontstyle_underline=0x7f020587;
        public static final int ico_file_box=0x7f020588;
        public static final int ico_file_etc=0x7f020589;
        public static final int ico_file_folder=0x7f02058a;
        public static final int ico_file_folder_closed=0x7f02058b;
        public static final int ico_file_folder_normal=0x7f02058c;
        public static final int ico_file_folder_normal_normal=0x7f02058d;
        public static final int ico_file_folder_opened=0x7f02058e;
        public static final int ico_file_folder_opened_nosub=0x7f02058f;
        public static final int ico_file_google=0x7f020590;
        public static final int ico_file_myfolder_closed=0x7f020591;
        public static final int ico_file_myfolder_opened=0x7f020592;
        public static final int ico_popup_fillsborders=0x7f020593;
        public static final int ico_popup_font=0x7f020594;
        public static final int ico_popup_numbers=0x7f020595;
        public static final int ico_popup_paragraph=0x7f020596;
        public static final int ico_popup_shape=0x7f020597;
        public static final int ico_position_normal=0x7f020598;
        public static final int ico_position_subscript=0x7f020599;
        public static final int ico_position_superscript=0x7f02059a;
        public static final int ico_tab_bullet_normal=0x7f02059b;
        public static final int ico_tab_bullet_selected=0x7f02059c;
        public static final int ico_tab_numbering_normal=0x7f02059d;
        public static final int ico_tab_numbering_selected=0x7f02059e;
        public static final int ico_toc_closed_normal=0x7f02059f;
        public static final int submenu_gridcolor_selector=0x7f0205a0;
        public static final int toolbar_color_selected=0x7f0205a1;
        public static final int filemanager_ico_doc=0x7f021c00;
        public static final int filemanager_ico_sheet=0x7f021c01;
        public static final int filemanager_ico_slide=0x7f021c02;
        public static final int filemanager_ico_pdf=0x7f021c03;
        public static final int filemanager_ico_txt=0x7f021c04;
        public static final int home_btn_local=0x7f022800;
        public static final int home_btn_web=0x7f022801;
        public static final int home_btn_add_account=0x7f022802;
        public static final int home_btn_newfile=0x7f022803;
        public static final int home_btn_settings=0x7f022804;
        public static final int ico_clipboard_copy=0x7f023c00;
        public static final int ico_clipboard_cut=0x7f023c01;
        public static final int ico_clipboard_paste=0x7f023c02;
        public static final int ico_insert_shape=0x7f023c03;
        public static final int ico_insert_table=0x7f023c04;
        public static final int ico_insert_gallery=0x7f023c05;
        public static final int ico_insert_camera=0x7f023c06;
        public static final int ico_insert_hyperlink=0x7f023c07;
        public static final int ico_insert_textbox=0x7f023c08;
        public static final int ico_insert_freedraw=0x7f023c09;
        public static final int ico_line_style_0=0x7f023c0a;
        public static final int ico_line_style_1=0x7f023c0b;
        public static final int ico_line_style_2=0x7f023c0c;
        public static final int ico_line_style_3=0x7f023c0d;
        public static final int ico_line_style_4=0x7f023c0e;
        public static final int ico_line_style_5=0x7f023c0f;
        public static final int ico_line_style_6=0x7f023c10;
        public static final int ico_2depth_alignment_3line_lefttop=0x7f025000;
        public static final int ico_2depth_alignment_3line_centertop=0x7f025001;
        public static final int ico_2depth_alignment_3line_righttop=0x7f025002;
        public static final int ico_2depth_alignment_3line_leftmiddle=0x7f025003;
        public static final int ico_2depth_alignment_3line_centermiddle=0x7f025004;
        public static final int ico_2depth_alignment_3line_rightmiddle=0x7f025005;
        public static final int ico_2depth_alignment_3line_leftbottom=0x7f025006;
        public static final int ico_2depth_alignment_3line_centerbottom=0x7f025007;
        public static final int ico_2depth_alignment_3line_rightbottom=0x7f025008;
        public static final int home_btn_local_label=0x7f025009;
        public static final int home_btn_web_label=0x7f02500a;
        public static final int home_btn_add_account_label=0x7f02500b;
        public static final int home_btn_newfile_label=0x7f02500c;
        public static final int home_btn_settings_label=0x7f02500d;
    }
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
        public static final int menu_localfilelist_mainmenu_add_account=0x7f0c0279;
        public static final int menu_localfilelist_mainmenu_dummy_search=0x7f0c027a;
        public static final int menu_localfilelist_mainmenu_gridview=0x7f0c027b;
        public static final int menu_localfilelist_mainmenu_listview=0x7f0c027c;
        public static final int menu_localfilelist_mainmenu_newfile=0x7f0c027d;
        public static final int menu_localfilelist_mainmenu_newfolder=0x7f0c027e;
        public static final int menu_localfilelist_mainmenu_search=0x7f0c027f;
        public static final int menu_localfilelist_mainmenu_settings=0x7f0c0280;
        public static final int menu_localfilelist_mainmenu_sort=0x7f0c0281;
        public static final int menu_localfilelist_mainmenu_updownload=0x7f0c0282;
        public static final int menu_webfilelist_mainmenu_dummy_search=0x7f0c0283;
        public static final int menu_webfilelist_mainmenu_newfolder=0x7f0c0284;
        public static final int menu_webfilelist_mainmenu_refresh=0x7f0c0285;
        public static final int menu_webfilelist_mainmenu_search=0x7f0c0286;
        public static final int menu_webfilelist_mainmenu_settings=0x7f0c0287;
        public static final int menu_webfilelist_mainmenu_sort=0x7f0c0288;
        public static final int menu_webfilelist_mainmenu_updownload=0x7f0c0289;
        public static final int name=0x7f0c028a;
        public static final int pen_chosen_color=0x7f0c028b;
        public static final int preview_curved_line=0x7f0c028c;
        public static final int property_button=0x7f0c028d;
        public static final int property_content=0x7f0c028e;
        public static final int property_content_block=0x7f0c028f;
        public static final int property_fileicon=0x7f0c0290;
        public static final int property_filename=0x7f0c0291;
        public static final int property_location=0x7f0c0292;
        public static final int property_modified=0x7f0c0293;
        public static final int property_modified_block=0x7f0c0294;
        public static final int property_progressbar=0x7f0c0295;
        public static final int property_size=0x7f0c0296;
        public static final int property_size_block=0x7f0c0297;
        public static final int property_size_separator=0x7f0c0298;
        public static final int property_type=0x7f0c0299;
        public static final int radio_live_update_mobile=0x7f0c029a;
        public static final int radio_live_update_off=0x7f0c029b;
        public static final int radio_live_update_wifi=0x7f0c029c;
        public static final int searchResultList=0x7f0c029d;
        public static final int search_item=0x7f0c029e;
        public static final int search_result_filename=0x7f0c029f;
        public static final int search_result_filepath=0x7f0c02a0;
        public static final int search_result_image=0x7f0c02a1;
        public static final int seekbar_pen_size=0x7f0c02a2;
        public static final int show_paint_button=0x7f0c02a3;
        public static final int slide_show_sufaceview=0x7f0c02a4;
        public static final int string_filemanager_foldertree_title=0x7f0c02a5;
        public static final int text=0x7f0c02a6;
        public static final int text_second=0x7f0c02a7;
        public static final int titleTextArea=0x7f0c02a8;
        public static final int titleline=0x7f0c02a9;
        public static final int toast_menuitem_baidu=0x7f0c02aa;
        public static final int toast_menuitem_bringforward=0x7f0c02ab;
        public static final int toast_menuitem_copy=0x7f0c02ac;
        public static final int toast_menuitem_cut=0x7f0c02ad;
        public static final int toast_menuitem_delete=0x7f0c02ae;
        public static final int toast_menuitem_editchart=0x7f0c02af;
        public static final int toast_menuitem_edittext=0x7f0c02b0;
        public static final int toast_menuitem_google=0x7f0c02b1;
        public static final int toast_menuitem_paste=0x7f0c02b2;
        public static final int toast_menuitem_sendbackward=0x7f0c02b3;
        public static final int toast_menuitem_tts=0x7f0c02b4;
        public static final int toast_menuitem_wikipedia=0x7f0c02b5;
        public static final int toc_item_indiator_icon=0x7f0c02b6;
        public static final int toc_item_indicator=0x7f0c02b7;
        public static final int toc_item_title=0x7f0c02b8;
        public static final int toc_tree_root=0x7f0c02b9;
        public static final int tree_item_childlist=0x7f0c02ba;
        public static final int tts_menu_button1_blank=0x7f0c02bb;
        public static final int tts_menu_button2_blank=0x7f0c02bc;
        public static final int tts_menu_center_blank=0x7f0c02bd;
        public static final int tts_next_button=0x7f0c02be;
        public static final int tts_play_button=0x7f0c02bf;
        public static final int tts_pre_button=0x7f0c02c0;
        public static final int tts_volume_seekbar=0x7f0c02c1;
        public static final int holder_toolbarsubmenu_title=0x7f0c1000;
        public static final int holder_toolbarsubmenu_content=0x7f0c1001;
        public static final int menu_home_mainmenu_dummy_search=0x7f0c2800;
        public static final int menu_home_mainmenu_search=0x7f0c2801;
        public static final int holder_spinner_sheet_numbers_currency_symbol=0x7f0c4000;
        public static final int layout_spinner_sheet_numbers_currency_symbol=0x7f0c4001;
        public static final int holder_edit_word_tablesize_rows=0x7f0c3c00;
        public static final int holder_edit_word_tablesize_columns=0x7f0c3c01;
        public static final int holder_edit_word_hyperlink_text=0x7f0c3c02;
        public static final int holder_edit_word_hyperlink_url=0x7f0c3c03;
        public static final int textview_word_bulletsnumbering_tab_bullet=0x7f0c3c04;
        public static final int textview_word_bulletsnumbering_tab_numbering=0x7f0c3c05;
        public static final int holder_list_word_bulletsnumbering=0x7f0c3c06;
        public static final int localfilelist_item_icon=0x7f0c3400;
        public static final int localfilelist_item_name=0x7f0c3401;
        public static final int localfilelist_item_size=0x7f0c3402;
        public static final int localfilelist_item_date=0x7f0c3403;
        public static final int localfilelist_item_check=0x7f0c3404;
        public static final int localfilelist_item_info=0x7f0c3405;
        public static final int menu_group_localfilelist=0x7f0c3406;
        public static final int menu_group_webfilelist=0x7f0c3407;
        public static final int mainmenu_slideeditor_slideshow_first=0x7f0c4400;
        public static final int mainmenu_slideeditor_slideshow_current=0x7f0c4401;
    }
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
		public static final int string_wordeditor_mainmenu_reflowtext = 2131362022;
		public static final int string_wordeditor_mainmenu_zoom = 2131362021;
		public static final int string_wordeditor_mainmenu_saveas = 2131362020;
		public static final int string_wordeditor_mainmenu_save = 2131362019;
		public static final int string_wordeditor_mainmenu_viewmode = 2131362018;
		public static final int string_wordeditor_mainmenu_find = 2131362023;
		public static final int string_wordeditor_mainmenu_replace = 2131362024;
		public static final int string_wordeditor_mainmenu_insert = 2131362025;
		public static final int string_wordeditor_mainmenu_format = 2131362026;
		public static final int string_wordeditor_mainmenu_table = 2131362027;
		public static final int string_word_subtoolbar_zoom_100 = 2131362200;
		public static final int string_word_subtoolbar_zoom_custom = 2131362201;
		public static final int string_word_subtoolbar_zoom_fit_to_page = 2131362202;
		public static final int string_word_subtoolbar_zoom_fit_to_width = 2131362203;
		public static final int string_word_contextmenu_view_zoom_fit_to_page = 2131362188;
		public static final int string_word_contextmenu_view_zoom_fit_to_width = 2131362189;
		public static final int string_word_contextmenu_view_zoom_custom = 2131362190;
		public static final int string_word_edit_protected = 2131362734;
		public static final int string_word_edit_remove_protection = 2131362735;
		public static final int string_word_subtoolbar_indent_increase = 2131362205;
		public static final int string_word_subtoolbar_indent_decrease = 2131362206;
		public static final int string_word_subtoolbar_spacing_increase = 2131362208;
		public static final int string_word_subtoolbar_spacing_decrease = 2131362207;
		public static final int string_word_subtoolbar_insert_image = 2131362209;
		public static final int string_word_subtoolbar_insert_camera = 2131362210;
		public static final int string_word_subtoolbar_insert_hyperlink = 2131362211;
		public static final int string_word_subtoolbar_insert_bookmark = 2131362212;
		public static final int string_word_subtoolbar_insert_table = 2131362213;
		public static final int string_word_subtoolbar_cell_insert_columns = 2131362214;
		public static final int string_word_subtoolbar_cell_insert_rows = 2131362215;
		public static final int string_word_subtoolbar_cell_delete_columns = 2131362216;
		public static final int string_word_subtoolbar_cell_delete_rows = 2131362217;
		public static final int string_word_subtoolbar_cell_merge = 2131362218;
		public static final int string_word_subtoolbar_cell_split = 2131362219;
		public static final int string_word_subtoolbar_fontsize_9 = 2131361876;
		public static final int string_word_subtoolbar_fontsize_10 = 2131361877;
		public static final int string_word_subtoolbar_fontsize_11 = 2131361878;
		public static final int string_word_subtoolbar_fontsize_12 = 2131361879;
		public static final int string_word_subtoolbar_fontsize_14 = 2131361880;
		public static final int string_word_subtoolbar_fontsize_Others = 2131361996;
		public static final int string_word_subtoolbar_numbering_none = 2131362204;
		public static final int string_word_subtoolbar_numbering_normal_num = 2131361881;
		public static final int string_word_subtoolbar_numbering_circle_num = 2131361882;
		public static final int string_word_subtoolbar_numbering_upper = 2131361883;
		public static final int string_word_subtoolbar_numbering_lower = 2131361884;
		public static final int string_word_subtoolbar_numbering_roman = 2131361885;
		public static final int string_word_subtoolbar_save_as = 2131362199;
		public static final int string_word_subtoolbar_save = 2131362198;
		public static final int string_word_subtoolbar_border_none = 2131361978;
		public static final int string_word_subtoolbar_border_left = 2131361979;
		public static final int string_word_subtoolbar_border_right = 2131361980;
		public static final int string_word_subtoolbar_border_top = 2131361981;
		public static final int string_word_subtoolbar_border_bottom = 2131361982;
		public static final int string_word_subtoolbar_border_inline = 2131361983;
		public static final int string_word_subtoolbar_border_outline = 2131361984;
		public static final int string_word_subtoolbar_border_all = 2131361985;
		public static final int string_word_subtoolbar_alignment_left = 2131361986;
		public static final int string_word_subtoolbar_alignment_center = 2131361987;
		public static final int string_word_subtoolbar_alignment_right = 2131361988;
		public static final int string_word_subtoolbar_alignment_justified = 2131361989;
		public static final int string_word_subtoolbar_bullet_none = 2131361990;
		public static final int string_word_subtoolbar_bullet_circle = 2131361991;
		public static final int string_word_subtoolbar_bullet_rectangle = 2131361992;
		public static final int string_word_subtoolbar_bullet_diamond = 2131361993;
		public static final int string_word_subtoolbar_bullet_check = 2131361994;
		public static final int string_word_subtoolbar_bullet_arrow = 2131361995;
		public static final int string_word_subtoolbar_fontstyle_bold = 2131361997;
		public static final int string_word_subtoolbar_fontstyle_italic = 2131361998;
		public static final int string_word_subtoolbar_fontstyle_underline = 2131361999;
		public static final int string_word_subtoolbar_cell_delete_cell = 2131362800;
		public static final int string_word_subtoolbar_cell_insert_cell = 2131362799;
		public static final int string_word_subtoolbar_cell_insert_columns_right = 2131362801;
		public static final int string_word_subtoolbar_cell_insert_rows_above = 2131362802;
		public static final int string_word_subtoolbar_cell_insert_rows_below = 2131362803;
		public static final int string_word_subtoolbar_cell_merge_cells = 2131362804;
		public static final int string_word_subtoolbar_cell_split_cell = 2131362805;
		public static final int string_word_font = 2131362122;
		public static final int string_word_font_face = 2131362123;
		public static final int string_word_font_size = 2131362124;
		public static final int string_word_font_color = 2131362125;
		public static final int string_word_font_background_color = 2131362126;
		public static final int string_word_font_style = 2131362127;
		public static final int string_word_font_position = 2131362128;
		public static final int string_word_paragraph = 2131362129;
		public static final int string_word_paragraph_alignment = 2131362130;
		public static final int string_word_paragraph_indent = 2131362131;
		public static final int string_word_paragraph_indent_left = 2131362132;
		public static final int string_word_paragraph_indent_right = 2131362133;
		public static final int string_word_paragraph_indent_firstline = 2131362134;
		public static final int string_word_paragraph_spacing = 2131362135;
		public static final int string_word_paragraph_spacing_linespacing = 2131362136;
		public static final int string_word_paragraph_spacing_before_paragraph = 2131362137;
		public static final int string_word_paragraph_spacing_after_paragraph = 2131362138;
		public static final int string_word_fillborders = 2131362139;
		public static final int string_word_fillborders_fill_color = 2131362140;
		public static final int string_word_fillborders_border_style = 2131362141;
		public static final int string_word_fillborders_border_color = 2131362142;
		public static final int string_word_hyperlinkinsert = 2131362148;
		public static final int string_word_hyperlinkinsert_url = 2131361866;
		public static final int string_word_hyperlinkinsert_url_hint = 2131361867;
		public static final int string_word_hyperlinkinsert_text = 2131362149;
		public static final int string_word_hyperlinkinsert_text_hint = 2131362150;
		public static final int string_word_tableinsert = 2131362151;
		public static final int string_word_tableinsert_columns_hint = 2131362152;
		public static final int string_word_tableinsert_rows_hint = 2131362153;
		public static final int string_word_paragraphcolumns = 2131362846;
        public static final int app_build_revision=0x7f0a044a;
        public static final int app_build_version_number=0x7f0a044b;
        public static final int app_code_type=0x7f0a044c;
        public static final int app_minor_version=0x7f0a044d;
        public static final int app_name=0x7f0a044e;
        public static final int app_vender_number=0x7f0a044f;
        public static final int cm_err_network_fail=0x7f0a0450;
        public static final int cm_update_message=0x7f0a0451;
        public static final int cm_update_title=0x7f0a0452;
        public static final int filemanager_file_fine_name_error=0x7f0a0453;
        public static final int filemanager_filename_alert_msg=0x7f0a0454;
        public static final int fm_property_type_folder=0x7f0a0455;
        public static final int fm_property_type_zip=0x7f0a0456;
        public static final int string_accountlist_account_error_already_exist=0x7f0a0457;
        public static final int string_accountlist_account_error_cannot_find=0x7f0a0458;
        public static final int string_accountlist_account_error_invalidaddress=0x7f0a0459;
        public static final int string_accountlist_account_error_nothing_changed=0x7f0a045a;
        public static final int string_accountlist_account_error_unidentified_task=0x7f0a045b;
        public static final int string_accountlist_email_password=0x7f0a045c;
        public static final int string_accountlist_mainmenu_addaccount=0x7f0a045d;
        public static final int string_common_button_cancel=0x7f0a045e;
        public static final int string_common_button_ok=0x7f0a045f;
        public static final int string_common_contextmenu_saveas=0x7f0a0460;
        public static final int string_common_contextmenu_zoom=0x7f0a0461;
        public static final int string_common_filesave_errmsg_create_folder=0x7f0a0462;
        public static final int string_common_filesave_filename=0x7f0a0463;
        public static final int string_common_filesave_overwrite=0x7f0a0464;
        public static final int string_common_filesave_resultmsg_error=0x7f0a0465;
        public static final int string_common_filesave_resultmsg_saved=0x7f0a0466;
        public static final int string_common_filesave_select_folder=0x7f0a0467;
        public static final int string_common_msg_dialog_title_confirm=0x7f0a0468;
        public static final int string_common_other_font_textsize=0x7f0a0469;
        public static final int string_common_other_font_title=0x7f0a046a;
        public static final int string_common_search_keyword_empty=0x7f0a046b;
        public static final int string_common_search_option_entire_cell=0x7f0a046c;
        public static final int string_common_search_option_whole_words_only=0x7f0a046d;
        public static final int string_common_toolbar_clipboard=0x7f0a046e;
        public static final int string_err_onterminated_app_main=0x7f0a046f;
        public static final int string_err_same_name_exist=0x7f0a0470;
        public static final int string_errmsg_title_error=0x7f0a0471;
        public static final int string_error_continue_anyway=0x7f0a0472;
        public static final int string_filemanager_account_edit_fail=0x7f0a0473;
        public static final int string_filemanager_account_setting=0x7f0a0474;
        public static final int string_filemanager_account_setting_email_password=0x7f0a0475;
        public static final int string_filemanager_update_checking=0x7f0a2400;
        public static final int string_filemanager_update_check_fail=0x7f0a2401;
        public static final int string_filemanager_update_no_network=0x7f0a2402;
        public static final int string_err_file_open=0x7f0a2c00;
        public static final int string_home_mainmenu_search=0x7f0a2800;
        public static final int string_home_newfile_button=0x7f0a2801;
        public static final int string_home_settings_button=0x7f0a2802;
        public static final int string_home_add_account_button=0x7f0a2803;
        public static final int string_toolbar_tip_save=0x7f0a1000;
        public static final int string_toolbar_tip_undo=0x7f0a1001;
        public static final int string_toolbar_tip_redo=0x7f0a1002;
        public static final int string_toolbar_tip_edit=0x7f0a1003;
        public static final int string_toolbar_tip_font=0x7f0a1004;
        public static final int string_toolbar_tip_paragraph=0x7f0a1005;
        public static final int string_toolbar_tip_bulletnumbering=0x7f0a1006;
        public static final int string_toolbar_tip_insert=0x7f0a1007;
        public static final int string_toolbar_tip_fillsborders=0x7f0a1008;
        public static final int string_toolbar_tip_fillslines=0x7f0a1009;
        public static final int string_toolbar_tip_table=0x7f0a100a;
        public static final int string_toolbar_tip_pen=0x7f0a100b;
        public static final int string_toolbar_tip_eraser=0x7f0a100c;
        public static final int string_toolbar_tip_panning=0x7f0a100d;
        public static final int string_toolbar_tip_setting=0x7f0a100e;
        public static final int string_common_msg_unknown_error=0x7f0a100f;
        public static final int string_toolbar_tip_clipboard=0x7f0a2c01;
        public static final int string_toolbar_tip_alignment=0x7f0a2c02;
        public static final int string_toolbar_tip_number=0x7f0a2c03;
        public static final int string_toolbar_tip_border=0x7f0a2c04;
        public static final int string_toolbar_tip_editchart=0x7f0a2c05;
        public static final int string_toolbar_tip_cell=0x7f0a2c06;
        public static final int string_word_table_insert=0x7f0a3c00;
        public static final int string_word_table_rows=0x7f0a3c01;
        public static final int string_word_table_columns=0x7f0a3c02;
        public static final int string_word_cell_split=0x7f0a3c03;
        public static final int string_word_hyperlink_insert=0x7f0a3c04;
        public static final int string_word_hyperlink_text=0x7f0a3c05;
        public static final int string_word_hyperlink_url=0x7f0a3c06;
        public static final int string_word_bullets=0x7f0a3c07;
        public static final int string_word_numbering=0x7f0a3c08;
        public static final int string_word_contextmenu_cell_insert=0x7f0a3c09;
        public static final int string_word_contextmenu_cell_delete=0x7f0a3c0a;
        public static final int string_word_contextmenu_cell_select=0x7f0a3c0b;
        public static final int string_word_table_size_invalid=0x7f0a3c0c;
        public static final int string_filemanager_property_content=0x7f0a3400;
        public static final int string_filemanager_open_fail=0x7f0a3401;
        public static final int string_filemanager_delete_fail=0x7f0a3402;
        public static final int string_filemanager_foldercreate_fail=0x7f0a3403;
        public static final int string_common_search_option_match_case=0x7f0a1010;
        public static final int string_word_align_left=0x7f0a3c0d;
        public static final int string_word_align_center=0x7f0a3c0e;
        public static final int string_word_align_right=0x7f0a3c0f;
        public static final int string_word_align_justify=0x7f0a3c10;
        public static final int string_toastmenu_cut=0x7f0a4800;
        public static final int string_toastmenu_copy=0x7f0a4801;
        public static final int string_toastmenu_paste=0x7f0a4802;
        public static final int string_toastmenu_delete=0x7f0a4803;
        public static final int string_toastmenu_bringforward=0x7f0a4804;
        public static final int string_toastmenu_sendbackward=0x7f0a4805;
        public static final int string_toastmenu_edittext=0x7f0a4806;
        public static final int string_toastmenu_tts=0x7f0a4807;
        public static final int string_toastmenu_google=0x7f0a4808;
        public static final int string_toastmenu_wikipedia=0x7f0a4809;
        public static final int string_tts_previous=0x7f0a480a;
        public static final int string_tts_play=0x7f0a480b;
        public static final int string_tts_next=0x7f0a480c;
        public static final int string_freedraw_pen_size=0x7f0a480d;
        public static final int string_toc_close=0x7f0a480e;
    }
    public static final class style {
		public static final int Context = 2131230722;
		public static final int ContextButton = 2131230725;
		public static final int ContextNoTitle = 2131230723;
		public static final int ContextSpinner = 2131230724;
		public static final int Dialog = 2131230720;
		public static final int DialogWithoutFooter = 2131230721;
		public static final int PenSetting = 2131230727;
		public static final int searchResult = 2131230726;
		public static final int action_menupopup_common = 2131230750;
		public static final int action_menuspinner_common = 2131230751;
		public static final int action_menuspinner_slide = 2131230753;
		public static final int action_menupopup_slide = 2131230752;
		public static final int action_menupopup_word = 2131230754;
		public static final int action_menuspinner_word = 2131230755;
		public static final int action_menupopup_sheet = 2131230756;
		public static final int action_menuspinner_sheet = 2131230757;
		public static final int dropdownitem_text = 2131230758;
		public static final int actionbar_fm_nav = 2131230759;
		public static final int common_custom_attribute = 2131230760;
		public static final int word_custom_attribute = 2131230761;
		public static final int slide_custom_attribute = 2131230762;
		public static final int sheet_custom_attribute = 2131230763;
		public static final int common_editText = 2131230764;
		public static final int ActionbarDropdownItem = 2131230765;
		public static final int toast_lefttop_animation = 2131230728;
		public static final int toast_centertop_animation = 2131230729;
		public static final int toast_righttop_animation = 2131230730;
		public static final int toast_leftbottom_animation = 2131230731;
		public static final int toast_centerbottom_animation = 2131230732;
		public static final int toast_rightbottom_animation = 2131230733;
		public static final int toast_menu_item = 2131230734;
		public static final int toast_menu_separator = 2131230735;
		public static final int style_common_actionbar = 2131230736;
		public static final int style_word_actionbar = 2131230737;
		public static final int style_sheet_actionbar = 2131230738;
		public static final int style_slide_actionbar = 2131230739;
		public static final int style_home_actionbar = 2131230740;
		public static final int CustomTheme_common = 2131230741;
		public static final int CustomTheme_word = 2131230742;
		public static final int CustomTheme_slide = 2131230743;
		public static final int CustomTheme_sheet = 2131230744;
		public static final int CustomTheme_home = 2131230745;
		public static final int actionbar_text_title = 2131230746;
		public static final int actionbar_text_menu = 2131230747;
		public static final int actionbutton_style = 2131230748;
		public static final int actionoverflow_style = 2131230749;
    }
    public static final class styleable {
		public static final int[] ShapeDrawable = new int[] {0x7f010035, 0x7f010036,
				0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b,
				0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040,
				0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044,
				0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048,
				0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c,
				0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050};
		public static final int ShapeDrawable_drawable_arrowdown = 0;
		public static final int ShapeDrawable_drawable_arrowleft = 1;
		public static final int ShapeDrawable_drawable_arrowlr = 2;
		public static final int ShapeDrawable_drawable_arrowlrud = 3;
		public static final int ShapeDrawable_drawable_arrowright = 4;
		public static final int ShapeDrawable_drawable_arrowud = 5;
		public static final int ShapeDrawable_drawable_arrowup = 6;
		public static final int ShapeDrawable_drawable_banner = 7;
		public static final int ShapeDrawable_drawable_bidirection = 8;
		public static final int ShapeDrawable_drawable_bubblecircle = 9;
		public static final int ShapeDrawable_drawable_bubblerectangle = 10;
		public static final int ShapeDrawable_drawable_bubblerounded = 11;
		public static final int ShapeDrawable_drawable_circle = 12;
		public static final int ShapeDrawable_drawable_cross = 13;
		public static final int ShapeDrawable_drawable_cube = 14;
		public static final int ShapeDrawable_drawable_diamond = 15;
		public static final int ShapeDrawable_drawable_hexagon = 16;
		public static final int ShapeDrawable_drawable_pentagon = 17;
		public static final int ShapeDrawable_drawable_rectangle = 18;
		public static final int ShapeDrawable_drawable_rounded = 19;
		public static final int ShapeDrawable_drawable_star5 = 20;
		public static final int ShapeDrawable_drawable_star6 = 21;
		public static final int ShapeDrawable_drawable_star32 = 22;
		public static final int ShapeDrawable_drawable_stright = 23;
		public static final int ShapeDrawable_drawable_sylinder = 24;
		public static final int ShapeDrawable_drawable_tag = 25;
		public static final int ShapeDrawable_drawable_triangle = 26;
		public static final int ShapeDrawable_drawable_unidirection = 27;
		public static final int[] ThemeInfomation = new int[] {
				0x7f010033, 0x7f010034 };
		public static final int ThemeInfomation_customAttribute = 0;
		public static final int ThemeInfomation_getCurrentTheme = 1;
		public static final int[] buttonDrawable = new int[] { 0x7f010000,
				0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
				0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
				0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
				0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
				0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
				0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
				0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
				0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
				0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d,
				0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032 };
		public static final int buttonDrawable_drawable_painter_toolbar = 50;
		public static final int buttonDrawable_layout_focusable_BG = 49;
		public static final int buttonDrawable_popuptoastSelector = 31;
		public static final int buttonDrawable_radio_btn_BG = 48;
		public static final int buttonDrawable_searchbar_btn_close = 47;
		public static final int buttonDrawable_slidetext = 36;
		public static final int buttonDrawable_slidetitle = 33;
		public static final int buttonDrawable_slidetitle2text = 35;
		public static final int buttonDrawable_slidetitlesub = 32;
		public static final int buttonDrawable_slidetitletext = 34;
		public static final int buttonDrawable_thumbnail_bg = 28;
		public static final int buttonDrawable_thumbnail_btn_close = 46;
		public static final int buttonDrawable_thumbnail_btn_open = 45;
		public static final int buttonDrawable_thumbnail_thumbbg = 27;
		public static final int buttonDrawable_thumbnail_thumbbg_normal = 29;
		public static final int buttonDrawable_thumbnail_thumbbg_selected = 30;
		public static final int buttonDrawable_toolbarButtonSelector = 0;
		public static final int buttonDrawable_ttsBG = 41;
		public static final int buttonDrawable_ttsBtnBack = 39;
		public static final int buttonDrawable_ttsBtnNext = 40;
		public static final int buttonDrawable_ttsBtnPause = 38;
		public static final int buttonDrawable_ttsBtnPlay = 37;
		public static final int buttonDrawable_ttsProgressDrawable = 44;
		public static final int buttonDrawable_ttsVolumeControl = 43;
		public static final int buttonDrawable_ttsVolumeIcon = 42;
		public static final int buttonDrawable_popupBtn01Selector = 1;
		public static final int buttonDrawable_popupBtn02Selector = 2;
		public static final int buttonDrawable_popupBtn03Selector = 3;
		public static final int buttonDrawable_popupBtn04Selector = 4;
		public static final int buttonDrawable_popupBtn05Selector = 5;
		public static final int buttonDrawable_popupBtn06Selector = 6;
		public static final int buttonDrawable_popupBtn07Selector = 7;
		public static final int buttonDrawable_popupColorBG = 14;
		public static final int buttonDrawable_popupInputBox = 11;
		public static final int buttonDrawable_popupInputBoxTransparent = 12;
		public static final int buttonDrawable_popupInsertTable = 13;
		public static final int buttonDrawable_popupListSelector = 8;
		public static final int buttonDrawable_popupTitleLine = 10;
		public static final int buttonDrawable_dropdownListSelector = 9;
		public static final int buttonDrawable_bookclipDeleteIcon = 23;
		public static final int buttonDrawable_bookclipTopBG = 22;
		public static final int buttonDrawable_button = 21;
		public static final int buttonDrawable_checkButton = 15;
		public static final int buttonDrawable_findPlaceBG = 24;
		public static final int buttonDrawable_findReplaceArrow = 25;
		public static final int buttonDrawable_inputbox = 19;
		public static final int buttonDrawable_insertShapeClose = 20;
		public static final int buttonDrawable_popupGroupBtn01Selector = 26;
		public static final int buttonDrawable_popTabBG_normal = 16;
		public static final int buttonDrawable_popTabBG_pressed = 17;
		public static final int buttonDrawable_popTabBG_selected = 18;
    }
    public static final class xml {
		public static final int searchable = 2131034112;
    }
    public static final class layout {
        public static final int frame_activity_filemanager_account_setting=0x7f030000;
        public static final int frame_activity_filemanager_general_setting=0x7f030001;
        public static final int frame_activity_filemanager_grid_localfilelist=0x7f030002;
        public static final int frame_activity_filemanager_localfilelist=0x7f030003;
        public static final int frame_activity_filemanager_tree_localfilelist=0x7f030004;
        public static final int frame_bordercontrol_common=0x7f030005;
        public static final int frame_context_account_select_listitem=0x7f030006;
        public static final int frame_context_common_listitem_image=0x7f030007;
        public static final int frame_context_common_listitem_image_name=0x7f030008;
        public static final int frame_context_common_listitem_name=0x7f030009;
        public static final int frame_context_common_listitem_zoom=0x7f03000a;
        public static final int frame_dialog_accountlist_addaccount=0x7f03000b;
        public static final int frame_dialog_common_filesave=0x7f03000c;
        public static final int frame_dialog_common_simpleedit=0x7f03000d;
        public static final int frame_dialog_filemanager_property=0x7f03000e;
        public static final int frame_dialog_filemanager_searchresult=0x7f03000f;
        public static final int frame_dialog_live_update_chooser=0x7f030010;
        public static final int frame_dialog_painter_setting=0x7f030011;
        public static final int frame_dialog_sheet_font=0x7f030012;
        public static final int frame_dialog_sheet_numbers=0x7f030013;
        public static final int frame_dialog_slide_paragraph=0x7f030014;
        public static final int frame_dialog_slide_shape_shape=0x7f030015;
        public static final int frame_dialog_word_fillsborders=0x7f030016;
        public static final int frame_dialog_word_font=0x7f030017;
        public static final int frame_dialog_word_paragraphcolumns=0x7f030018;
        public static final int frame_dictionary_item_compartment=0x7f030019;
        public static final int frame_dictionary_item_lanselector=0x7f03001a;
        public static final int frame_dictionary_item_subject=0x7f03001b;
        public static final int frame_dictionary_item_text=0x7f03001c;
        public static final int frame_dictionary_lang_listitem=0x7f03001d;
        public static final int frame_dictionary_popupwindow=0x7f03001e;
        public static final int frame_dictionary_selectorpopup=0x7f03001f;
        public static final int frame_filemanager_home_documentarea=0x7f030020;
        public static final int frame_filemanager_tree_indicator_line=0x7f030021;
        public static final int frame_gridcontrol_common_listitem_color_centered=0x7f030022;
        public static final int frame_gridcontrol_common_listitem_image_centered=0x7f030023;
        public static final int frame_gridcontrol_slide_listitem_color_centered=0x7f030024;
        public static final int frame_listcontrol_common_filesave_listitem=0x7f030025;
        public static final int frame_listcontrol_common_fontlist=0x7f030026;
        public static final int frame_listcontrol_filemanager_setting=0x7f030027;
        public static final int frame_listcontrol_filemanager_treeitem=0x7f030028;
        public static final int frame_listcontrol_filesearch_item=0x7f030029;
        public static final int frame_listcontrol_home_newfile_item=0x7f03002a;
        public static final int frame_panel_common_tocpanel=0x7f03002b;
        public static final int frame_panel_tts_menu=0x7f03002c;
        public static final int frame_popup_filemanager_property=0x7f03002d;
        public static final int frame_spinner_common_item_edit=0x7f03002e;
        public static final int frame_spinner_common_item_name=0x7f03002f;
        public static final int frame_spinner_word_item_edit=0x7f030030;
        public static final int frame_toast_common_toolbar_info=0x7f030031;
        public static final int frame_togglebuttongroup_common_shape_line_style=0x7f030032;
        public static final int frame_togglebuttongroup_sheet_fillsborders=0x7f030033;
        public static final int frame_togglebuttongroup_sheet_font_style=0x7f030034;
        public static final int frame_togglebuttongroup_slide_alignment=0x7f030035;
        public static final int frame_togglebuttongroup_word_font_position=0x7f030036;
        public static final int frame_togglebuttongroup_word_font_style=0x7f030037;
        public static final int frame_togglebuttongroup_word_paragraph_alignment=0x7f030038;
        public static final int frame_toolbar_common_search=0x7f030039;
        public static final int frame_toolbarsubmenu_common=0x7f03003a;
        public static final int frame_toolbarsubmenu_listitem_cellsubtoolbar=0x7f03003b;
        public static final int frame_toolbarsubmenu_listitem_noicon=0x7f03003c;
        public static final int frame_wiki_item_description=0x7f03003d;
        public static final int frame_wiki_item_image=0x7f03003e;
        public static final int frame_wiki_item_lanselector=0x7f03003f;
        public static final int frame_wiki_item_subject=0x7f030040;
        public static final int frame_wiki_item_text=0x7f030041;
        public static final int frame_wiki_item_url=0x7f030042;
        public static final int frame_wiki_lang_listitem=0x7f030043;
        public static final int frame_wiki_popupwindow=0x7f030044;
        public static final int frame_wiki_selectorpopup=0x7f030045;
        public static final int slide_show_with_annotation=0x7f030046;
        public static final int toc_tree_node_view=0x7f030047;
        public static final int frame_activity_filemanager_home=0x7f032800;
        public static final int frame_activity_filemanager_setting=0x7f033000;
        public static final int frame_activity_word_editor=0x7f032c00;
        public static final int frame_toolbar_word_maintoolbar=0x7f032c01;
        public static final int frame_toolbar_sheet_maintoolbar=0x7f032c02;
        public static final int frame_toolbar_sheet_sheetbar=0x7f032c03;
        public static final int frame_dialog_sheet_chartinsert=0x7f034000;
        public static final int frame_dialog_sheet_functioninsert=0x7f034001;
        public static final int frame_dialog_word_tablesize=0x7f033c00;
        public static final int frame_dialog_word_hyperlink=0x7f033c01;
        public static final int frame_dialog_word_bulletsnumbering=0x7f033c02;
        public static final int frame_listcontrol_filemanager_localfilelist_item=0x7f033400;
        public static final int frame_gridcontrol_filemanager_localfilelist_item=0x7f033401;
        public static final int frame_dialog_slide_font=0x7f034400;
        public static final int frame_togglebuttongroup_slide_font_style=0x7f034401;
        public static final int frame_toast_common_objectmenu_text=0x7f034800;
        public static final int frame_toast_common_objectmenu_shape=0x7f034801;
    }
    public static final class menu {
        public static final int menu_filemanager_home=0x7f0d2800;
        public static final int menu_filemanager_localfilelist=0x7f0d3400;
    }
}
