/*
 * Gives the shared cell menu its delete title and names, and turns a picked row into a delete
 * kind: row 0 deletes rows, 1 columns, 2 the table.
 */
package com.privenex.uxcontrol.uicontrol.word;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocEditorBase;

/**
 * Deletes the selected rows, the selected columns or the whole table.
 */
public class UiCellDeleteContextMenu extends UiWordCellContextMenu
{
	// kinds in the order of R.array.word_contextmenu_celldelete_names
	private static final int[] KINDS = { CoCoreFunctionInterface.TABLE_DELETE_ROW, CoCoreFunctionInterface.TABLE_DELETE_COLUMN, CoCoreFunctionInterface.TABLE_DELETE_TABLE };

	public UiCellDeleteContextMenu(UxDocEditorBase a_oActivity)
	{
		super(a_oActivity);
	}

	@Override
	protected int getTitleId()
	{
		return R.string.string_word_contextmenu_cell_delete;
	}

	@Override
	protected int getNamesArrayId()
	{
		return R.array.word_contextmenu_celldelete_names;
	}

	@Override
	protected void onItem(int a_nIndex)
	{
		// Indexes outside KINDS are ignored, so a row beyond the third sends nothing to the core.
		if( a_nIndex >= 0 && a_nIndex < KINDS.length )
			m_oCoreInterface.deleteTableCells(KINDS[a_nIndex]);
	}
}
