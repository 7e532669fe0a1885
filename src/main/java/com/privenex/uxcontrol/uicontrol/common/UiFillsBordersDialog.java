package com.privenex.uxcontrol.uicontrol.common;

import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uicontrol.sheet.UiSheetFillsBordersDialog;

/**
 * Fills and borders of the selected cells or table, in any editor: the sheet package's dialog,
 * which already serves every document type.
 */
public class UiFillsBordersDialog extends UiSheetFillsBordersDialog
{
	/**
	 * All behaviour comes from UiSheetFillsBordersDialog; this only forwards the activity.
	 */
	public UiFillsBordersDialog(UxDocViewerBase a_oActivity)
	{
		super(a_oActivity);
	}
}
