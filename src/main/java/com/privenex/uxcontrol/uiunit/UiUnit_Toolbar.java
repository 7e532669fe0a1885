/*
 * Places units into holder views of one layout and relays their commands. addComponent detaches a
 * unit's native view from any current parent, adds it to the named holder, then registers the
 * toolbar as that unit's command listener, so every command from a unit reaches the toolbar's own
 * listener through onCommand with source and arguments unchanged.
 */
package com.privenex.uxcontrol.uiunit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;

/**
 * A toolbar: a layout whose holders take units with addComponent. Like the dialog, it passes
 * the commands of its units on unchanged to its own listener.
 */
public class UiUnit_Toolbar extends UiUnitView implements UiUnitView.OnCommandListener
{
	private ViewGroup m_oLayout;

	public UiUnit_Toolbar(Context a_oContext, int a_nLayoutId)
	{
		this(a_oContext, (ViewGroup)LayoutInflater.from(a_oContext).inflate(a_nLayoutId, null, false));
	}

	public UiUnit_Toolbar(Context a_oContext, ViewGroup a_oLayout)
	{
		super(a_oContext);
		m_oLayout = a_oLayout;
	}

	public void addComponent(int a_nHolderId, UiUnitView a_oUnit)
	{
		// A holder id missing from the layout throws IllegalArgumentException before the unit is
		// touched, so the unit's view stays where it was.
		ViewGroup oHolder = (ViewGroup)m_oLayout.findViewById(a_nHolderId);
		if (oHolder == null)
			throw new IllegalArgumentException("no holder 0x" + Integer.toHexString(a_nHolderId) + " in the toolbar layout");
		View oView = a_oUnit.getNativeView();
		// An Android view can have only one parent, and addView throws IllegalStateException if it
		// still has one, so the view is detached first.
		if (oView.getParent() instanceof ViewGroup)
			((ViewGroup)oView.getParent()).removeView(oView);
		oHolder.addView(oView);
		a_oUnit.registerCommandListener(this);
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		// With no listener registered, commands from the units are dropped.
		if (m_oCommandListener != null)
			m_oCommandListener.onCommand(a_oView, a_eCommand, a_aoArgs);
	}

	@Override
	public ViewGroup getNativeView()
	{
		return m_oLayout;
	}
}
