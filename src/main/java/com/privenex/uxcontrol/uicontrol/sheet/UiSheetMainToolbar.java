/*
 * Main toolbar of the sheet editor, built on UxMainToolbar from a layout, a list of button holder
 * ids and a parallel table of images and tips. onButton dispatches on the tapped holder id. Save,
 * undo and redo call the base class, and font and edit chart open a new dialog on each tap. The
 * other buttons show or hide a sub-toolbar that is built on first use and then kept in its field
 * for the toolbar's life, so its state survives being hidden.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import android.view.View;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxMainToolbar;
import com.privenex.uxcontrol.uicontrol.common.UiAlignmentSubToolbar;
import com.privenex.uxcontrol.uicontrol.common.UiBorderSubToolbar;
import com.privenex.uxcontrol.uicontrol.common.UiCellFormatSubToolbar;
import com.privenex.uxcontrol.uicontrol.common.UiClipboardSubToolbar;
import com.privenex.uxcontrol.uicontrol.common.UiSubToolbar;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;

/**
 * Sheet editor main toolbar: save, undo, redo, clipboard, font, alignment, number format,
 * insert, border, edit chart, cells.
 */
public class UiSheetMainToolbar extends UxMainToolbar {
	/**
	 * These are positions in BUTTON_IDS and BUTTON_IMAGES: save is 0, and insert at 7 has no
	 * constant here. The numbers must shift if a button is added or moved.
	 */
	public static final int INDEX_UNDO = 1;
	public static final int INDEX_REDO = 2;
	public static final int INDEX_CLIPBOARD = 3;
	public static final int INDEX_FONT = 4;
	public static final int INDEX_ALIGNMENT = 5;
	public static final int INDEX_NUMBER = 6;
	public static final int INDEX_BORDER = 8;
	public static final int INDEX_EDITCHART = 9;
	public static final int INDEX_CELL = 10;

	/**
	 * Order matters: entry n here pairs with row n of BUTTON_IMAGES and with the INDEX_ constants,
	 * so editchart is at 9 in all three.
	 */
	private static final int[] BUTTON_IDS = {
		R.id.holder_sheet_imagebutton_save, R.id.holder_sheet_imagebutton_undo, R.id.holder_sheet_imagebutton_redo,
		R.id.holder_sheet_imagebutton_clipboard, R.id.holder_sheet_imagebutton_font, R.id.holder_sheet_imagebutton_alignment,
		R.id.holder_sheet_imagebutton_number, R.id.holder_sheet_imagebutton_insert, R.id.holder_sheet_imagebutton_border,
		R.id.holder_sheet_imagebutton_editchart, R.id.holder_sheet_imagebutton_cell };

	/**
	 * Each row holds the enabled icon, then the disabled icon, then the tooltip string.
	 */
	private static final int[][] BUTTON_IMAGES = {
		{ R.drawable.ico_toolbar_save, R.drawable.ico_toolbar_save_disable, R.string.string_toolbar_tip_save },
		{ R.drawable.ico_toolbar_undo, R.drawable.ico_toolbar_undo_disable, R.string.string_toolbar_tip_undo },
		{ R.drawable.ico_toolbar_redo, R.drawable.ico_toolbar_redo_disable, R.string.string_toolbar_tip_redo },
		{ R.drawable.ico_toolbar_edit, R.drawable.ico_toolbar_edit_disable, R.string.string_toolbar_tip_clipboard },
		{ R.drawable.ico_toolbar_font, R.drawable.ico_toolbar_font_disable, R.string.string_toolbar_tip_font },
		{ R.drawable.ico_toolbar_alignment, R.drawable.ico_toolbar_alignment_disable, R.string.string_toolbar_tip_alignment },
		{ R.drawable.ico_toolbar_numbers, R.drawable.ico_toolbar_numbers_disable, R.string.string_toolbar_tip_number },
		{ R.drawable.ico_toolbar_insert, R.drawable.ico_toolbar_insert_disable, R.string.string_toolbar_tip_insert },
		{ R.drawable.ico_toolbar_fills_borders, R.drawable.ico_toolbar_fills_borders_disable, R.string.string_toolbar_tip_border },
		{ R.drawable.ico_toolbar_chart, R.drawable.ico_toolbar_chart_disable, R.string.string_toolbar_tip_editchart },
		{ R.drawable.ico_toolbar_cell, R.drawable.ico_toolbar_cell_disable, R.string.string_toolbar_tip_cell } };

	/**
	 * Each of these stays null until its button is first tapped, then holds the same instance.
	 */
	private UiClipboardSubToolbar m_oClipboardSubToolbar = null;
	private UiAlignmentSubToolbar m_oAlignmentSubToolbar = null;
	private UiBorderSubToolbar m_oBorderSubToolbar = null;
	private UiCellFormatSubToolbar m_oCellFormatSubToolbar = null;
	private UiSheetInsertSubToolbar m_oInsertSubToolbar = null;
	private UiSheetCellSubToolbar m_oCellSubToolbar = null;

	public UiSheetMainToolbar(UxDocEditorBase a_oActivity) {
		super(a_oActivity);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frame_toolbar_sheet_maintoolbar;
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
		// Any other id falls to default and does nothing.
		switch( a_nButtonId ) {
		case R.id.holder_sheet_imagebutton_save:
			doSave();
			break;
		case R.id.holder_sheet_imagebutton_undo:
			doUndo();
			break;
		case R.id.holder_sheet_imagebutton_redo:
			doRedo();
			break;
		case R.id.holder_sheet_imagebutton_clipboard:
			// The sub-toolbar is built once, on the first tap, with the sheet toolbar style.
			// createView runs before the first toggle so show has a view to work on.
			if( m_oClipboardSubToolbar == null ) {
				m_oClipboardSubToolbar = new UiClipboardSubToolbar(m_oActivity, EUnitStyle.eUS_ToolbarSheet);
				m_oClipboardSubToolbar.createView();
			}
			toggleSubToolbar(m_oClipboardSubToolbar);
			break;
		case R.id.holder_sheet_imagebutton_alignment:
			if( m_oAlignmentSubToolbar == null ) {
				m_oAlignmentSubToolbar = new UiAlignmentSubToolbar(m_oActivity, EUnitStyle.eUS_ToolbarSheet);
				m_oAlignmentSubToolbar.createView();
			}
			toggleSubToolbar(m_oAlignmentSubToolbar);
			break;
		case R.id.holder_sheet_imagebutton_border:
			if( m_oBorderSubToolbar == null ) {
				m_oBorderSubToolbar = new UiBorderSubToolbar(m_oActivity, EUnitStyle.eUS_ToolbarSheet);
				m_oBorderSubToolbar.createView();
			}
			toggleSubToolbar(m_oBorderSubToolbar);
			break;
		case R.id.holder_sheet_imagebutton_font:
			// A fresh dialog is made on every tap, so no font dialog state carries over between
			// openings.
			new UiSheetFontDialog(m_oActivity).show(true);
			break;
		case R.id.holder_sheet_imagebutton_number:
			if( m_oCellFormatSubToolbar == null ) {
				m_oCellFormatSubToolbar = new UiCellFormatSubToolbar(m_oActivity, EUnitStyle.eUS_ToolbarSheet);
				m_oCellFormatSubToolbar.createView();
			}
			toggleSubToolbar(m_oCellFormatSubToolbar);
			break;
		case R.id.holder_sheet_imagebutton_insert:
			// The same build-once pattern applies to the insert sub-toolbar from this package.
			if( m_oInsertSubToolbar == null ) {
				m_oInsertSubToolbar = new UiSheetInsertSubToolbar(m_oActivity, EUnitStyle.eUS_ToolbarSheet);
				m_oInsertSubToolbar.createView();
			}
			toggleSubToolbar(m_oInsertSubToolbar);
			break;
		case R.id.holder_sheet_imagebutton_editchart:
			// As with font, a new chart dialog is created on each tap.
			new UiChartInsertDialog(m_oActivity, true).show(true);
			break;
		case R.id.holder_sheet_imagebutton_cell:
			if( m_oCellSubToolbar == null ) {
				m_oCellSubToolbar = new UiSheetCellSubToolbar(m_oActivity, EUnitStyle.eUS_ToolbarSheet);
				m_oCellSubToolbar.createView();
			}
			toggleSubToolbar(m_oCellSubToolbar);
			break;
		default:
			break;
		}
	}

	/** A second tap on a button closes its open sub-toolbar. */
	private void toggleSubToolbar(UiSubToolbar a_oSubToolbar) {
		// Visibility is read at tap time: a hidden sub-toolbar is shown and a shown one is hidden,
		// so tapping clipboard twice opens it and then closes it.
		a_oSubToolbar.show(!a_oSubToolbar.isVisible());
	}
}
