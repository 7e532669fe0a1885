package com.privenex.uxcontrol.uiunit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UserClasses;

/**
 * Preview of a cell's borders: the four outer lines and the inner vertical (center) and
 * horizontal (middle) line, each shown in its colour and thickness, or hidden.
 */
public class UiUnit_BorderControl extends UiUnitView
{
	private ViewGroup m_oLayout;

	public UiUnit_BorderControl(Context a_oContext, int a_nLayoutId)
	{
		super(a_oContext);
		m_oLayout = (ViewGroup)LayoutInflater.from(a_oContext).inflate(a_nLayoutId, null, false);
	}

	@Override
	public ViewGroup getNativeView()
	{
		return m_oLayout;
	}

	public void showLeftLine(boolean a_bShow, int a_nColor, UserClasses.BORDER_STYLE a_eStyle)
	{
		showLine(R.id.border_borderline_left, true, a_bShow, a_nColor, a_eStyle);
	}

	public void showRightLine(boolean a_bShow, int a_nColor, UserClasses.BORDER_STYLE a_eStyle)
	{
		showLine(R.id.border_borderline_right, true, a_bShow, a_nColor, a_eStyle);
	}

	public void showTopLine(boolean a_bShow, int a_nColor, UserClasses.BORDER_STYLE a_eStyle)
	{
		showLine(R.id.border_borderline_top, false, a_bShow, a_nColor, a_eStyle);
	}

	public void showBottomLine(boolean a_bShow, int a_nColor, UserClasses.BORDER_STYLE a_eStyle)
	{
		showLine(R.id.border_borderline_bottom, false, a_bShow, a_nColor, a_eStyle);
	}

	public void showCenterLine(boolean a_bShow, int a_nColor, UserClasses.BORDER_STYLE a_eStyle)
	{
		showLine(R.id.border_borderline_center, true, a_bShow, a_nColor, a_eStyle);
	}

	public void showMiddleLine(boolean a_bShow, int a_nColor, UserClasses.BORDER_STYLE a_eStyle)
	{
		showLine(R.id.border_borderline_middle, false, a_bShow, a_nColor, a_eStyle);
	}

	/** A vertical line takes the thickness as width, a horizontal one as height; NONE hides it. */
	private void showLine(int a_nLineId, boolean a_bVertical, boolean a_bShow, int a_nColor, UserClasses.BORDER_STYLE a_eStyle)
	{
		View oLine = m_oLayout.findViewById(a_nLineId);
		if (oLine == null)
			return;
		if (!a_bShow || a_eStyle == null || a_eStyle == UserClasses.BORDER_STYLE.BORDER_STYLE_NONE)
		{
			oLine.setVisibility(View.INVISIBLE);
			return;
		}
		int nThickness = a_eStyle == UserClasses.BORDER_STYLE.BORDER_STYLE_MEDIUM ? 4 : 2;
		ViewGroup.LayoutParams oParams = oLine.getLayoutParams();
		if (a_bVertical)
			oParams.width = nThickness;
		else
			oParams.height = nThickness;
		oLine.setLayoutParams(oParams);
		oLine.setBackgroundColor(a_nColor | 0xFF000000);
		oLine.setVisibility(View.VISIBLE);
	}
}
