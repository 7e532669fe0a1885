package com.privenex.uxcontrol.uicontrol.word;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocEditorBase;

/**
 * Inserts a row above or below the caret's cell, or a column left or right of it.
 */
public class UiWordCellInsertContextMenu extends UiWordCellContextMenu
{
	// kinds in the order of R.array.word_contextmenu_cellinsert_names
	private static final int[] KINDS = { CoCoreFunctionInterface.TABLE_INSERT_ROW_ABOVE, CoCoreFunctionInterface.TABLE_INSERT_ROW_BELOW, CoCoreFunctionInterface.TABLE_INSERT_COLUMN_LEFT, CoCoreFunctionInterface.TABLE_INSERT_COLUMN_RIGHT };

	/**
	 * An index outside KINDS, as from a names array longer than four entries, inserts nothing
	 * rather than throwing.
	 */
	public UiWordCellInsertContextMenu(UxDocEditorBase a_oActivity)
	{
		super(a_oActivity);
	}

	@Override
	protected int getTitleId()
	{
		return R.string.string_word_contextmenu_cell_insert;
	}

	@Override
	protected int getNamesArrayId()
	{
		return R.array.word_contextmenu_cellinsert_names;
	}

	@Override
	protected void onItem(int a_nIndex)
	{
		if( a_nIndex >= 0 && a_nIndex < KINDS.length )
			m_oCoreInterface.insertTableCells(KINDS[a_nIndex]);
	}
}
