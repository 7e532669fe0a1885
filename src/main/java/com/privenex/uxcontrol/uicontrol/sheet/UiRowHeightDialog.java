/*
 * Row height dialog built on UiSheetNumberEditDialog. The current height from the core is shown
 * clamped to MIN_HEIGHT through MAX_HEIGHT, so a height of 500 opens as 409, and OK sets the typed
 * height.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocViewerBase;

/** Height of the selected rows, in points (0 to 409). */
public class UiRowHeightDialog extends UiSheetNumberEditDialog {
	public static final int MIN_HEIGHT = 0;
	public static final int MAX_HEIGHT = 409;

	public UiRowHeightDialog(UxDocViewerBase a_oActivity) {
		super(a_oActivity, MIN_HEIGHT, MAX_HEIGHT);
	}

	@Override
	protected int getTitleId() {
		return R.string.string_sheet_contextmenu_format_row_height;
	}

	@Override
	protected int getLabelId() {
		return R.string.string_sheet_rowheight;
	}

	@Override
	protected int getValue() {
		return m_oCoreInterface.getRowHeight();
	}

	@Override
	protected void apply(int a_nValue) {
		m_oCoreInterface.setRowHeight(a_nValue, false);
	}
}
