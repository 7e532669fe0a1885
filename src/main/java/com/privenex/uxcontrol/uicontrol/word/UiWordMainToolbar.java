package com.privenex.uxcontrol.uicontrol.word;

import android.view.View;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxMainToolbar;

/**
 * Word editor main toolbar: save, undo, redo, edit, font, paragraph, bullets, insert,
 * fills & borders, fills & lines, table.
 */
public class UiWordMainToolbar extends UxMainToolbar {
	public static final int INDEX_SAVE = 0;
	public static final int INDEX_UNDO = 1;
	public static final int INDEX_REDO = 2;
	public static final int INDEX_EDIT = 3;
	public static final int INDEX_FONT = 4;
	public static final int INDEX_PARAGRAPH = 5;
	public static final int INDEX_BULLETNUMBERING = 6;
	public static final int INDEX_INSERT = 7;
	public static final int INDEX_FILLSBORDERS = 8;
	public static final int INDEX_FILLSLINES = 9;
	public static final int INDEX_TABLE = 10;

	private static final int[] BUTTON_IDS = {
		R.id.holder_word_imagebutton_save, R.id.holder_word_imagebutton_undo, R.id.holder_word_imagebutton_redo,
		R.id.holder_word_imagebutton_edit, R.id.holder_word_imagebutton_font, R.id.holder_word_imagebutton_paragraph,
		R.id.holder_word_imagebutton_bulletnumbering, R.id.holder_word_imagebutton_insert,
		R.id.holder_word_imagebutton_fillsborders, R.id.holder_word_imagebutton_fillslines, R.id.holder_word_imagebutton_table };

	private static final int[][] BUTTON_IMAGES = {
		{ R.drawable.ico_toolbar_save, R.drawable.ico_toolbar_save_disable, R.string.string_toolbar_tip_save },
		{ R.drawable.ico_toolbar_undo, R.drawable.ico_toolbar_undo_disable, R.string.string_toolbar_tip_undo },
		{ R.drawable.ico_toolbar_redo, R.drawable.ico_toolbar_redo_disable, R.string.string_toolbar_tip_redo },
		{ R.drawable.ico_toolbar_edit, R.drawable.ico_toolbar_edit_disable, R.string.string_toolbar_tip_edit },
		{ R.drawable.ico_toolbar_font, R.drawable.ico_toolbar_font_disable, R.string.string_toolbar_tip_font },
		{ R.drawable.ico_toolbar_paragraph, R.drawable.ico_toolbar_paragraph_disable, R.string.string_toolbar_tip_paragraph },
		{ R.drawable.ico_toolbar_bullets_numbering, R.drawable.ico_toolbar_bullets_numbering_disable, R.string.string_toolbar_tip_bulletnumbering },
		{ R.drawable.ico_toolbar_insert, R.drawable.ico_toolbar_insert_disable, R.string.string_toolbar_tip_insert },
		{ R.drawable.ico_toolbar_fills_borders, R.drawable.ico_toolbar_fills_borders_disable, R.string.string_toolbar_tip_fillsborders },
		{ R.drawable.ico_toolbar_fills_lines, R.drawable.ico_toolbar_fills_lines_disable, R.string.string_toolbar_tip_fillslines },
		{ R.drawable.ico_toolbar_table, R.drawable.ico_toolbar_table_disable, R.string.string_toolbar_tip_table } };

	public UiWordMainToolbar(UxDocEditorBase a_oActivity) {
		super(a_oActivity);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frame_toolbar_word_maintoolbar;
	}

	@Override
	protected int[] getButtonIds() {
		return BUTTON_IDS;
	}

	@Override
	protected int[][] getButtonImages() {
		return BUTTON_IMAGES;
	}

	@Override
	protected void onButton(int a_nButtonId, View a_oAnchor) {
		switch( a_nButtonId ) {
		case R.id.holder_word_imagebutton_save:
			doSave();
			break;
		case R.id.holder_word_imagebutton_undo:
			doUndo();
			break;
		case R.id.holder_word_imagebutton_redo:
			doRedo();
			break;
		case R.id.holder_word_imagebutton_paragraph:
			UiWordParagraphColumnsDialog oParagraphDialog = new UiWordParagraphColumnsDialog(m_oActivity);
			oParagraphDialog.registerCommandListener(this);
			oParagraphDialog.show(true);
			break;
		default:
			break;
		}
	}
}
