/*
 * Builds a two-button dialog whose content is a saturation/value square, a hue strip and a swatch,
 * all driven by one shared HSV array. Touches on either panel are clamped to the panel and written
 * into that array through setHue or setSaturationValue. Those methods repaint whatever depends on
 * the change and refresh the swatch. Only the positive button reports back, sending the current
 * colour to the registered listener.
 */
package com.privenex.uxcontrol.uicontrol.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;

/**
 * Colour picker: a saturation/value panel for the chosen hue, a hue bar, and the picked colour.
 * OK sends eUC_ColorPicker_ColorChanged with the colour (ARGB Integer) and the parent unit given
 * with setParentDialog.
 */
public class UiColorPickerDialog implements UiUnitView.OnCommandListener
{
	private UiUnit_Dialog					m_oDialog;
	private UiUnitView						m_oParent = null;
	private UiUnitView.OnCommandListener	m_oCommandListener = null;
	/**
	 * Holds hue in degrees from 0 to 360 and saturation and value from 0 to 1, starting at hue 0
	 * with full saturation and value. No alpha is held, so every colour built from this array is
	 * opaque.
	 */
	private float[]							m_afHsv = { 0f, 1f, 1f };
	private View							m_oMainPanel;
	private View							m_oHuePanel;
	private View							m_oIndicator;

	public UiColorPickerDialog(Activity a_oActivity)
	{
		UiUnitBuilder oBuilder = new UiUnitBuilder(a_oActivity);
		m_oDialog = oBuilder.createDialog(EUnitStyle.eUS_Dialog2Button, 0);
		m_oDialog.registerCommandListener(this);

		LinearLayout oLayout = new LinearLayout(a_oActivity);
		oLayout.setOrientation(LinearLayout.VERTICAL);
		oLayout.setId(R.id.holder_colorpanel_common_colorpicker);
		m_oMainPanel = new PanelView(a_oActivity, false);
		m_oMainPanel.setId(R.id.holder_view_common_colorpicker_mainpanel);
		oLayout.addView(m_oMainPanel, new LinearLayout.LayoutParams(256, 256));
		m_oHuePanel = new PanelView(a_oActivity, true);
		m_oHuePanel.setId(R.id.holder_view_common_colorpicker_huepanel);
		oLayout.addView(m_oHuePanel, new LinearLayout.LayoutParams(256, 32));
		m_oIndicator = new View(a_oActivity);
		m_oIndicator.setId(R.id.holder_common_colorpicker_indicator_color_panel);
		oLayout.addView(m_oIndicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 32));
		m_oDialog.setNativeView(oLayout);
		// updateColor reads m_oIndicator, so it can run only after all three views exist.
		updateColor();
	}

	/** Touching the hue bar picks the hue; touching the main panel picks saturation (x) and value (y). */
	private class PanelView extends View
	{
		private boolean	m_bHue;
		private Paint	m_oPaint = new Paint();

		PanelView(Context a_oContext, boolean a_bHue)
		{
			super(a_oContext);
			m_bHue = a_bHue;
		}

		@Override
		protected void onDraw(Canvas a_oCanvas)
		{
			int nWidth = getWidth(), nHeight = getHeight();
			// Painted in 8-pixel tiles. On the strip, x maps to hue, so x=128 of a width of 256
			// gives 180 degrees. On the square, x maps to saturation and y to value, from 1 at the
			// top down to 0 at the bottom.
			int nStep = 8;
			for (int x = 0; x < nWidth; x += nStep)
			{
				for (int y = 0; y < nHeight; y += nStep)
				{
					float[] afHsv = m_bHue ? new float[] { 360f * x / nWidth, 1f, 1f }
										   : new float[] { m_afHsv[0], (float)x / nWidth, 1f - (float)y / nHeight };
					m_oPaint.setColor(Color.HSVToColor(afHsv));
					a_oCanvas.drawRect(x, y, x + nStep, y + nStep, m_oPaint);
				}
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent a_oEvent)
		{
			// A panel not yet laid out would divide by zero, so the touch is not consumed.
			if (getWidth() == 0 || getHeight() == 0)
				return false;
			// Positions outside the panel clamp to its edges; for example x=64 on a 256-wide strip
			// gives 0.25, which is hue 90.
			float fX = Math.max(0f, Math.min(1f, a_oEvent.getX() / getWidth()));
			float fY = Math.max(0f, Math.min(1f, a_oEvent.getY() / getHeight()));
			if (m_bHue)
				setHue(fX * 360f);
			else
				setSaturationValue(fX, 1f - fY);
			return true;
		}
	}

	public void setHue(float a_fHue)
	{
		m_afHsv[0] = Math.max(0f, Math.min(360f, a_fHue));
		// Only the square's colours depend on hue, so it alone is repainted; setSaturationValue
		// changes nothing drawn and repaints no panel.
		m_oMainPanel.invalidate();
		updateColor();
	}

	public void setSaturationValue(float a_fSaturation, float a_fValue)
	{
		m_afHsv[1] = Math.max(0f, Math.min(1f, a_fSaturation));
		m_afHsv[2] = Math.max(0f, Math.min(1f, a_fValue));
		updateColor();
	}

	public void setColor(int a_nColor)
	{
		// The conversion to HSV drops the colour's alpha.
		Color.colorToHSV(a_nColor, m_afHsv);
		m_oMainPanel.invalidate();
		updateColor();
	}

	public int getColor()
	{
		return Color.HSVToColor(m_afHsv);
	}

	private void updateColor()
	{
		m_oIndicator.setBackgroundColor(getColor());
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		// Other commands, the negative dismiss included, are not forwarded. The parent unit is
		// passed both as the view and as the second argument, and it is null if setParentDialog
		// was never called.
		if (a_eCommand == EUnitCommand.eUC_DialogPositiveDismiss && m_oCommandListener != null)
			m_oCommandListener.onCommand(m_oParent, EUnitCommand.eUC_ColorPicker_ColorChanged, Integer.valueOf(getColor()), m_oParent);
	}

	public void registerCommandListener(UiUnitView.OnCommandListener a_oListener)
	{
		m_oCommandListener = a_oListener;
	}

	public void setParentDialog(UiUnitView a_oParent)
	{
		m_oParent = a_oParent;
	}

	public void setTitle(String a_strTitle)
	{
		m_oDialog.setTitle(a_strTitle);
	}

	public void show(boolean a_bShow)
	{
		m_oDialog.show(a_bShow);
	}

	/** Shows the picker with its top-left corner at the given screen position. */
	public void show(boolean a_bShow, int a_nX, int a_nY)
	{
		if (a_bShow)
		{
			WindowManager.LayoutParams oParams = m_oDialog.getNativeDialog().getWindow().getAttributes();
			m_oDialog.getNativeDialog().getWindow().setGravity(Gravity.LEFT | Gravity.TOP);
			oParams.x = a_nX;
			oParams.y = a_nY;
			m_oDialog.getNativeDialog().getWindow().setAttributes(oParams);
		}
		m_oDialog.show(a_bShow);
	}
}
