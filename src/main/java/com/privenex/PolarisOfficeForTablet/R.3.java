package com.privenex.PolarisOfficeForTablet;

public final class R 
{
	public static final class drawable
	{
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
	}
}
