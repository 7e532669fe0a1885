package com.privenex.uxcontrol.uicontrol.common;

import com.privenex.common.UxDocEditorBase;

/**
 * Line colour, width and dashes of the selected line: the shape attribute dialog, whose fill the
 * engine does not draw for a line.
 */
public class UiLineAttributeDialog extends UiShapeAttributeDialog
{
	public UiLineAttributeDialog(UxDocEditorBase a_oActivity)
	{
		// Nothing is overridden; all behaviour comes from the shape attribute dialog.
		super(a_oActivity);
	}
}
