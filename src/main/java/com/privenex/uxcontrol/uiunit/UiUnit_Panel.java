package com.privenex.uxcontrol.uiunit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A side panel inflated from a layout; the caller places its view and shows or hides it. */
public class UiUnit_Panel extends UiUnitView
{
	private ViewGroup m_oLayout;

	public UiUnit_Panel(Context a_oContext, int a_nLayoutId)
	{
		super(a_oContext);
		// Inflated with no parent, so the root's layout_* attributes are not applied; the caller
		// places the view with its own params. The root must be a ViewGroup.
		m_oLayout = (ViewGroup)LayoutInflater.from(a_oContext).inflate(a_nLayoutId, null, false);
	}

	@Override
	public ViewGroup getNativeView()
	{
		return m_oLayout;
	}

	@Override
	public void show(boolean a_bShow)
	{
		// GONE, not INVISIBLE, so a hidden panel takes no space.
		m_oLayout.setVisibility(a_bShow ? View.VISIBLE : View.GONE);
	}
}
