/*
 * Time number format for the selected cells, built on UiSheetFormatListDialog. The core's current
 * time style selects the checked row, and a picked row index is sent back as the new time style.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocViewerBase;

/** Time cell format: one of the time styles of R.array.sheet_contextmenu_time_names. */
public class UiTimeCellAttributeDialog extends UiSheetFormatListDialog {
	public UiTimeCellAttributeDialog(UxDocViewerBase a_oActivity) {
		super(a_oActivity);
	}

	@Override
	protected int getTitleId() {
		return R.string.string_sheet_time;
	}

	@Override
	protected int getNamesArrayId() {
		return R.array.sheet_contextmenu_time_names;
	}

	@Override
	protected int getWidthId() {
		return R.dimen.popup_sheet_numbers_date;
	}

	@Override
	protected int getStyle() {
		return m_oCoreInterface.getFormatTimeInfo();
	}

	@Override
	protected void setStyle(int a_nIndex) {
		// The index is the row's position in the time names array and is passed to the core
		// without translation.
		m_oCoreInterface.setFormatTimeInfo(a_nIndex);
	}
}
