/*
 * Plugs the date format's title, name list, popup width and core getter and setter into the shared
 * sheet format list dialog.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocViewerBase;

/** Date cell format: one of the date styles of R.array.sheet_contextmenu_date_names. */
public class UiDateCellAttributeDialog extends UiSheetFormatListDialog {
	public UiDateCellAttributeDialog(UxDocViewerBase a_oActivity) {
		super(a_oActivity);
	}

	@Override
	protected int getTitleId() {
		return R.string.string_sheet_date;
	}

	@Override
	protected int getNamesArrayId() {
		return R.array.sheet_contextmenu_date_names;
	}

	@Override
	protected int getWidthId() {
		return R.dimen.popup_sheet_numbers_date;
	}

	/**
	 * Returns the core's current date style as the initial pick. setStyle sends the chosen one
	 * back through setFormatDateInfo.
	 */
	@Override
	protected int getStyle() {
		return m_oCoreInterface.getFormatDateInfo();
	}

	@Override
	protected void setStyle(int a_nIndex) {
		m_oCoreInterface.setFormatDateInfo(a_nIndex);
	}
}
