package com.privenex.uxcontrol.uicontrol.slide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.privenex.uxcontrol.uicontrol.common.UiColorPickerDialog;

/**
 * Free colour picker of the slide show's pen settings. It starts at the saved pen colour and, as
 * every colour picker, answers eUC_ColorPicker_ColorChanged with the colour and its parent unit.
 */
public class UiSlideShowColorPickerDialog extends UiColorPickerDialog
{
	public UiSlideShowColorPickerDialog(Activity a_oActivity)
	{
		super(a_oActivity);
		// Preselects the pen colour saved under PENCOLOR_KEY in the PEN_PROP preferences, or red
		// when none has been saved.
		setColor(a_oActivity.getSharedPreferences(UiSlideShowPainterSettingDialog.PEN_PROP, Context.MODE_PRIVATE)
				.getInt(UiSlideShowPainterSettingDialog.PENCOLOR_KEY, Color.RED));
	}
}
