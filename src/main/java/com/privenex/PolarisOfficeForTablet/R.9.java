package com.privenex.PolarisOfficeForTablet;

// Resource identifiers of the nested resource classes string, style, styleable and xml,
// with the style attribute index arrays.
public final class R {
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

	public static final class string {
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
	}

	public static final class xml {
		public static final int searchable = 2131034112;
	}
}
