/*
 * Supplies the title, label, starting value and apply action to the shared sheet number dialog,
 * and passes the allowed range to its constructor.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocViewerBase;

/** Width of the selected columns, in characters (0 to 255). */
public class UiColumnWidthDialog extends UiSheetNumberEditDialog {
	public static final int MIN_WIDTH = 0;
	public static final int MAX_WIDTH = 255;

	public UiColumnWidthDialog(UxDocViewerBase a_oActivity) {
		super(a_oActivity, MIN_WIDTH, MAX_WIDTH);
	}

	@Override
	protected int getTitleId() {
		return R.string.string_sheet_contextmenu_format_column_width;
	}

	@Override
	protected int getLabelId() {
		return R.string.string_sheet_columnwidth;
	}

	/**
	 * The starting value is the core's column width for the current selection, read when the base
	 * asks for it.
	 */
	@Override
	protected int getValue() {
		return m_oCoreInterface.getColWidth();
	}

	@Override
	protected void apply(int a_nValue) {
		m_oCoreInterface.setColWidth(a_nValue, false);
	}
}
