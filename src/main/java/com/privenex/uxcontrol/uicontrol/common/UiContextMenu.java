package com.privenex.uxcontrol.uicontrol.common;

import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;

/**
 * Base of the popup list menus: a context-menu dialog holding a list control. Subclasses build
 * both in createView.
 */
public abstract class UiContextMenu
{
	protected UiUnit_Dialog				m_oDialog = null;
	protected UiUnit_ListControl.Item[]	m_oItems = null;
	protected UiUnit_ListControl		m_oListControl = null;

	public abstract void createView();

	/**
	 * Does nothing until a subclass's createView has set m_oDialog.
	 */
	public void show(boolean a_bShow)
	{
		if (m_oDialog != null)
			m_oDialog.show(a_bShow);
	}

	public boolean isShow()
	{
		return m_oDialog != null && m_oDialog.isVisible();
	}

	/**
	 * Empty by default; a subclass overrides it to react to a locale change.
	 */
	public void onLocale()
	{
	}
}
