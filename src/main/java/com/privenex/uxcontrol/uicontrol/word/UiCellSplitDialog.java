/*
 * Fills the shared table size dialog with split limits of 1 to 63 rows and columns, starts at 1 x
 * 2, and adds one rule to the base check.
 */
package com.privenex.uxcontrol.uicontrol.word;

import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocEditorBase;

/**
 * Splits the cell at the caret into the given number of rows and columns (1 x 1 changes nothing,
 * so it is not accepted).
 */
public class UiCellSplitDialog extends UiWordTableSizeDialog
{
	public static final int MAX_SPLIT = 63;

	public UiCellSplitDialog(UxDocEditorBase a_oActivity)
	{
		super(a_oActivity);
	}

	@Override
	protected int getTitleId()
	{
		return R.string.string_word_cell_split;
	}

	@Override
	protected int getDefaultRows()
	{
		return 1;
	}

	@Override
	protected int getDefaultColumns()
	{
		return 2;
	}

	@Override
	protected int getMinRows()
	{
		return 1;
	}

	@Override
	protected int getMaxRows()
	{
		return MAX_SPLIT;
	}

	@Override
	protected int getMinColumns()
	{
		return 1;
	}

	@Override
	protected int getMaxColumns()
	{
		return MAX_SPLIT;
	}

	@Override
	protected boolean isValid(int a_nRows, int a_nColumns)
	{
		// Needs two or more rows or two or more columns: 1 x 1 fails, while 1 x 2 and 2 x 1 pass.
		return super.isValid(a_nRows, a_nColumns) && (a_nRows > 1 || a_nColumns > 1);
	}

	@Override
	protected void apply(int a_nRows, int a_nColumns)
	{
		// When the core refuses the split, a short message reports the size as invalid.
		if( !m_oCoreInterface.splitCell(a_nRows, a_nColumns) )
			Toast.makeText(m_oActivity, R.string.string_word_table_size_invalid, Toast.LENGTH_SHORT).show();
	}
}
