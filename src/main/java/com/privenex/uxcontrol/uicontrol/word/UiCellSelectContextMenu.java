/*
 * Gives the shared cell menu its select title and names, and turns a picked row into a select
 * kind: row 0 the cell, 1 its row, 2 its column, 3 the table.
 */
package com.privenex.uxcontrol.uicontrol.word;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocEditorBase;

/**
 * Selects the caret's cell, its row, its column or the whole table.
 */
public class UiCellSelectContextMenu extends UiWordCellContextMenu
{
	// kinds in the order of R.array.word_contextmenu_cellselect_names
	private static final int[] KINDS = { CoCoreFunctionInterface.TABLE_SELECT_CELL, CoCoreFunctionInterface.TABLE_SELECT_ROW, CoCoreFunctionInterface.TABLE_SELECT_COLUMN, CoCoreFunctionInterface.TABLE_SELECT_TABLE };

	public UiCellSelectContextMenu(UxDocEditorBase a_oActivity)
	{
		super(a_oActivity);
	}

	@Override
	protected int getTitleId()
	{
		return R.string.string_word_contextmenu_cell_select;
	}

	@Override
	protected int getNamesArrayId()
	{
		return R.array.word_contextmenu_cellselect_names;
	}

	@Override
	protected void onItem(int a_nIndex)
	{
		// Indexes outside KINDS are ignored, so a row beyond the fourth selects nothing.
		if( a_nIndex >= 0 && a_nIndex < KINDS.length )
			m_oCoreInterface.selectTableCells(KINDS[a_nIndex]);
	}
}
