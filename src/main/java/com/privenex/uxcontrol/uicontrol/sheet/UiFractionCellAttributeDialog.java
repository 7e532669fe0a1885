/*
 * Fraction number format for the selected cells, built on UiSheetFormatListDialog. The core's
 * current fraction style picks the checked row, and a picked row index goes back to the core as
 * the new style.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocViewerBase;

/** Fraction cell format: one of the fraction styles of R.array.sheet_contextmenu_fraction_names. */
public class UiFractionCellAttributeDialog extends UiSheetFormatListDialog {
	public UiFractionCellAttributeDialog(UxDocViewerBase a_oActivity) {
		super(a_oActivity);
	}

	@Override
	protected int getTitleId() {
		return R.string.string_sheet_fraction;
	}

	@Override
	protected int getNamesArrayId() {
		return R.array.sheet_contextmenu_fraction_names;
	}

	@Override
	protected int getWidthId() {
		return R.dimen.popup_sheet_numbers_fraction;
	}

	@Override
	protected int getStyle() {
		// The index must fall within the names array for a row to be checked; any other value
		// leaves every row unchecked.
		return m_oCoreInterface.getFormatFractionInfo();
	}

	@Override
	protected void setStyle(int a_nIndex) {
		m_oCoreInterface.setFormatFractionInfo(a_nIndex);
	}
}
