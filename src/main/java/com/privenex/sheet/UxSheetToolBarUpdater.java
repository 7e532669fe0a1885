package com.privenex.sheet;

import com.privenex.common.UserClasses;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxObjectHandler;
import com.privenex.common.UxToolBarUpdater;
import com.privenex.evengine.EV;
import com.privenex.uxcontrol.uicontrol.sheet.UiSheetMainToolbar;

/**
 * Enables the sheet toolbar's buttons from the selected cell range, and answers the sheet
 * sub-toolbars' questions about it (single cell, merged, empty, hidden rows or columns). It
 * also keeps the border style last chosen on the sheet toolbar.
 */
public class UxSheetToolBarUpdater extends UxToolBarUpdater {
	private UserClasses.BORDER_STYLE m_eLastestBorderStyle = UserClasses.BORDER_STYLE.BORDER_STYLE_THIN;

	public UxSheetToolBarUpdater(UxDocEditorBase a_oActivity) {
		super(a_oActivity);
	}

	public UserClasses.BORDER_STYLE getLastestBorderStyle() {
		return m_eLastestBorderStyle;
	}

	/** A column index of -1 means no cell range is selected. */
	public boolean isCellSelected() {
		EV.SHEET_CELL_INFO oCellInfo = m_oCoreInterface.getSheetCellInfo();
		// Missing cell info counts as no selection.
		return oCellInfo != null && oCellInfo.tSelectedRange.nCol1 != -1;
	}

	/** One cell, or one merged cell (the selection is exactly the active range). */
	public boolean isSingleCell() {
		if( !isCellSelected() )
			return false;
		EV.SHEET_CELL_INFO oCellInfo = m_oCoreInterface.getSheetCellInfo();
		EV.SHEET_RANGE oSel = oCellInfo.tSelectedRange;
		EV.SHEET_RANGE oActive = oCellInfo.tActiveRange;
		// nRow1/nRow2 and nCol1/nCol2 are the two ends of a range, so equal ends mean one cell.
		if( oSel.nRow2 == oSel.nRow1 && oSel.nCol2 == oSel.nCol1 )
			return true;
		return oActive.nRow1 == oSel.nRow1 && oActive.nRow2 == oSel.nRow2 && oActive.nCol1 == oSel.nCol1 && oActive.nCol2 == oSel.nCol2;
	}

	/** The selection is (or holds) a merged cell; merging it again splits it. */
	public boolean isMergeCells() {
		return isCellSelected() && m_oCoreInterface.isMergedCell();
	}

	/** A cell type of 0 is an empty cell. */
	public boolean isEmptyCell() {
		EV.SHEET_FORMAT_INFO oFormatInfo = m_oCoreInterface.getSheetFormatInfo();
		// Missing format info is also treated as empty.
		return oFormatInfo == null || oFormatInfo.dwCellType == 0;
	}

	public boolean isHiddenRow() {
		return m_oCoreInterface.isHiddenRow();
	}

	public boolean isHiddenCol() {
		return m_oCoreInterface.isHiddenCol();
	}

	public boolean canCopy() {
		// A cell selection is enough. Otherwise the base class's answer decides.
		return isCellSelected() || super.canCopyCut();
	}

	public boolean canCut() {
		return isCellSelected() || super.canCopyCut();
	}

	@Override
	public boolean canCopyCut() {
		// Must call canCopy, which calls super.canCopyCut. Calling this.canCopyCut there would
		// recurse without end.
		return canCopy();
	}

	@Override
	public void updateToolbar() {
		// Read once, since each isCellSelected call asks the engine again.
		boolean bCellSelected = isCellSelected();
		setEnable(UiSheetMainToolbar.INDEX_UNDO, canUndo());
		setEnable(UiSheetMainToolbar.INDEX_REDO, canRedo());
		// Enabled when any one of copy, cut or paste is possible.
		setEnable(UiSheetMainToolbar.INDEX_CLIPBOARD, canCopy() || canCut() || canPaste());
		setEnable(UiSheetMainToolbar.INDEX_FONT, bCellSelected);
		setEnable(UiSheetMainToolbar.INDEX_ALIGNMENT, bCellSelected);
		setEnable(UiSheetMainToolbar.INDEX_NUMBER, bCellSelected);
		setEnable(UiSheetMainToolbar.INDEX_BORDER, bCellSelected);
		setEnable(UiSheetMainToolbar.INDEX_CELL, bCellSelected);
		// a chart can be edited only while one is selected
		setEnable(UiSheetMainToolbar.INDEX_EDITCHART, getSelectedObjectType() == UxObjectHandler.OBJ_CHART);
	}
}
