/*
 * Percent format dialog built on UiSheetNumberEditDialog. It reads the percent format's decimal
 * places from the core, limits the field to 0 to 30, and writes the confirmed count back.
 */
package com.privenex.uxcontrol.uicontrol.sheet;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocViewerBase;

/** Percent cell format: the number of decimal places (0 to 30). */
public class UiPercentCellAttributeDialog extends UiSheetNumberEditDialog {
	public UiPercentCellAttributeDialog(UxDocViewerBase a_oActivity) {
		super(a_oActivity, 0, 30);
	}

	@Override
	protected int getTitleId() {
		return R.string.string_sheet_percent;
	}

	@Override
	protected int getLabelId() {
		return R.string.string_sheet_decimalpoint;
	}

	@Override
	protected int getValue() {
		return m_oCoreInterface.getFormatPercentInfo();
	}

	@Override
	protected void apply(int a_nValue) {
		m_oCoreInterface.setFormatPercentInfo(a_nValue);
	}
}
