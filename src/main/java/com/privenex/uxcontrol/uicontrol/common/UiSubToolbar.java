package com.privenex.uxcontrol.uicontrol.common;

import android.content.res.Resources;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoCoreFunctionInterface;
import com.privenex.common.UxDocViewerBase;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnit_ToolbarSubMenu;

/**
 * Base of the drop-down submenus of a document's main toolbar. Subclasses build m_oUnitSubMenu
 * in createView; sizes given here in items or rows are turned into pixels.
 */
public abstract class UiSubToolbar
{
	protected UxDocViewerBase			m_oActivity;
	protected CoCoreFunctionInterface	m_oCoreInterface;
	protected UiEnum.EUnitStyle			m_nToolbarStyle;
	protected UiUnit_ToolbarSubMenu		m_oUnitSubMenu = null;

	/**
	 * Sizing and position methods use m_oUnitSubMenu without a check, so createView must run
	 * before them. Only show and isVisible handle a null submenu.
	 */
	protected UiSubToolbar(UxDocViewerBase a_oActivity, UiEnum.EUnitStyle a_nToolbarStyle)
	{
		m_oActivity = a_oActivity;
		m_nToolbarStyle = a_nToolbarStyle;
		m_oCoreInterface = a_oActivity.getCoreInterface();
	}

	public abstract void createView();

	public void show(boolean a_bShow)
	{
		if (m_oUnitSubMenu != null)
			m_oUnitSubMenu.show(a_bShow);
	}

	public boolean isVisible()
	{
		return m_oUnitSubMenu != null && m_oUnitSubMenu.isVisible();
	}

	/** Width from the widest text: icon, its margin and the text margin are added. */
	public void setWidth(int a_nTextWidth)
	{
		Resources oResources = m_oActivity.getResources();
		// The dimensions are in pixels. For example, an icon of 40, margins of 8 and 12, and text
		// of 100 give a width of 160.
		float fWidth = oResources.getDimension(R.dimen.listcontrol_submenu_item_icon_layout_width) + oResources.getDimension(R.dimen.listcontrol_submenu_item_icon_margin_right) + oResources.getDimension(R.dimen.listcontrol_submenu_item_text_margin_right);
		m_oUnitSubMenu.setWidth((int)fWidth + a_nTextWidth);
	}

	/** Height of a list of the given number of items. */
	public void setHeight(int a_nItemCount)
	{
		Resources oResources = m_oActivity.getResources();
		// Each item counts one pixel more than its layout height. For example, a height of 48, a
		// margin of 10 and 5 items give 10 + 49 × 5 = 255.
		float fItemHeight = oResources.getDimension(R.dimen.listcontrol_submenu_item_layout_height) + 1.0f;
		float fMargin = oResources.getDimension(R.dimen.listcontrol_submenu_item_margin_bottom);
		m_oUnitSubMenu.setHeight((int)fMargin + (int)fItemHeight * a_nItemCount);
	}

	/** Height of a grid of the given number of rows. */
	protected void setGridHeight(int a_nRowCount)
	{
		Resources oResources = m_oActivity.getResources();
		float fRowHeight = oResources.getDimension(R.dimen.listcontrol_submenu_item_layout_height);
		float fMargin = oResources.getDimension(R.dimen.listcontrol_submenu_item_margin_bottom);
		// Grid rows get no extra pixel. The row height is truncated before it is multiplied, so
		// 48.6 counts as 48 for every row.
		m_oUnitSubMenu.setHeight((int)fMargin + (int)fRowHeight * a_nRowCount);
	}

	public void setPosition(int a_nX, int a_nY)
	{
		m_oUnitSubMenu.setPosition(a_nX, a_nY);
	}

	public void setGravity(int a_nGravity)
	{
		m_oUnitSubMenu.setGravity(a_nGravity);
	}

	public void setAlignStyle(UiEnum.EUnitStyle a_eStyle)
	{
		m_oUnitSubMenu.setAlignStyle(a_eStyle);
	}
}
