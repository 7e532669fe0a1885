/*
 * Fills the shared table size dialog for a new table: 2 x 2 at first, at least one row and one
 * column, and up to 32767 rows by 63 columns, or 75 by 75 when built with the slide style.
 */
package com.privenex.uxcontrol.uicontrol.word;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uiunit.UiEnum;

/**
 * Asks for rows and columns and inserts a table of that size at the caret (word) or on the
 * slide (slide style).
 */
public class UiTableInsertDialog extends UiWordTableSizeDialog
{
	public static final int DEFAULT_ROWS = 2;
	public static final int DEFAULT_COLUMNS = 2;
	public static final int MAX_ROWS = 32767;
	public static final int MAX_COLUMNS = 63;
	public static final int MAX_SLIDE_ROWS = 75;
	public static final int MAX_SLIDE_COLUMNS = 75;

	/**
	 * Only eUS_Slide changes the limits; the editor constructor passes eUS_Word.
	 */
	private final UiEnum.EUnitStyle m_eStyle;

	public UiTableInsertDialog(UxDocEditorBase a_oActivity)
	{
		this(a_oActivity, UiEnum.EUnitStyle.eUS_Word);
	}

	public UiTableInsertDialog(UxDocViewerBase a_oActivity, UiEnum.EUnitStyle a_eStyle)
	{
		super(a_oActivity);
		m_eStyle = a_eStyle;
	}

	@Override
	protected int getTitleId()
	{
		return R.string.string_word_table_insert;
	}

	@Override
	protected int getDefaultRows()
	{
		return DEFAULT_ROWS;
	}

	@Override
	protected int getDefaultColumns()
	{
		return DEFAULT_COLUMNS;
	}

	@Override
	protected int getMinRows()
	{
		return 1;
	}

	@Override
	protected int getMaxRows()
	{
		// Example: a slide dialog caps rows at 75, any other style at 32767.
		return m_eStyle == UiEnum.EUnitStyle.eUS_Slide ? MAX_SLIDE_ROWS : MAX_ROWS;
	}

	@Override
	protected int getMinColumns()
	{
		return 1;
	}

	@Override
	protected int getMaxColumns()
	{
		return m_eStyle == UiEnum.EUnitStyle.eUS_Slide ? MAX_SLIDE_COLUMNS : MAX_COLUMNS;
	}

	@Override
	protected void apply(int a_nRows, int a_nColumns)
	{
		m_oCoreInterface.insertTable(a_nRows, a_nColumns);
	}
}
