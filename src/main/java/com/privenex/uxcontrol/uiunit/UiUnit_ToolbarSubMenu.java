/*
 * Wraps a layout in a focusable PopupWindow whose content holder shows either a list or a grid of
 * items. setSubMenu and setGridMenu each build a new control, map its eUE_ItemSelected event to
 * eUC_ItemSelect, and route it through onCommand to this unit's listener. Each also drops the
 * other control, so only the one on screen is kept. show places the window against the parent view
 * at the stored gravity and position plus the vertical offset; without a parent view it does
 * nothing. Every dismissal, whether from show(false) or an outside touch, sends
 * eUC_DialogNeutralDismiss.
 */
package com.privenex.uxcontrol.uiunit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;

import java.util.List;

/**
 * The drop-down of a main-toolbar button: a popup window with a title and a list or a grid.
 * Picking a row or cell sends eUC_ItemSelect with its index; closing the popup sends
 * eUC_DialogNeutralDismiss.
 */
public class UiUnit_ToolbarSubMenu extends UiUnitView implements UiUnitView.OnCommandListener
{
	private ViewGroup			m_oLayout;
	private TextView			m_oTitle;
	private ViewGroup			m_oHolder;
	private PopupWindow			m_oWindow;
	/**
	 * Stays null until setParentView is called; show(true) needs it as the anchor for
	 * showAtLocation.
	 */
	private View				m_oParentView = null;
	private UiUnit_ListControl	m_oListControl = null;
	private UiUnit_GridControl	m_oGridControl = null;
	/**
	 * setAlignStyle only switches between left-top and right-top, while setGravity accepts any
	 * gravity value.
	 */
	private int					m_nGravity = Gravity.RIGHT | Gravity.TOP;
	private int					m_nX = 0;
	private int					m_nY = 0;
	private int					m_nVerticalOffset = 0;

	public UiUnit_ToolbarSubMenu(Context a_oContext, int a_nLayoutId)
	{
		super(a_oContext);
		m_oLayout = (ViewGroup)LayoutInflater.from(a_oContext).inflate(a_nLayoutId, null, false);
		// Both holders are optional. Without a title view the title setter does nothing, and
		// without a content holder setMenuView uses the whole layout.
		m_oTitle = (TextView)m_oLayout.findViewById(R.id.holder_toolbarsubmenu_title);
		m_oHolder = (ViewGroup)m_oLayout.findViewById(R.id.holder_toolbarsubmenu_content);
		// The title starts hidden and becomes visible only when setTitle is given non-null text.
		if (m_oTitle != null)
			m_oTitle.setVisibility(View.GONE);

		m_oWindow = new PopupWindow(m_oLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		m_oWindow.setBackgroundDrawable(new ColorDrawable(0xFFF4F4F4));
		// Together with the background drawable, this lets a touch outside the window dismiss it,
		// which fires the dismiss listener below.
		m_oWindow.setOutsideTouchable(true);
		m_oWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				// Sent on every dismissal, including one made by show(false).
				sendCommand(UiUnit_ToolbarSubMenu.this, EUnitCommand.eUC_DialogNeutralDismiss);
			}
		});
	}

	public void setParentView(View a_oParentView)
	{
		m_oParentView = a_oParentView;
	}

	public void setSubMenu(List<UiUnit_ListControl.Item> a_oItems, int a_nRowLayoutId)
	{
		m_oListControl = new UiUnit_ListControl(m_oContext, a_nRowLayoutId, a_oItems);
		m_oListControl.setEvent(EUnitEvent.eUE_ItemSelected, EUnitCommand.eUC_ItemSelect);
		m_oListControl.registerCommandListener(this);
		// Clearing the grid keeps notifyListControlChanged and setDividerHeight acting only on the
		// list now shown.
		m_oGridControl = null;
		setMenuView(m_oListControl.getNativeView());
	}

	public void setGridMenu(List<UiUnit_GridControl.Item> a_oItems, int a_nCellLayoutId, int a_nColumns)
	{
		setGridMenu(a_oItems, a_nCellLayoutId, a_nColumns, 0, 0);
	}

	public void setGridMenu(List<UiUnit_GridControl.Item> a_oItems, int a_nCellLayoutId, int a_nColumns, int a_nSelectorId, int a_nSelectedMarkId)
	{
		m_oGridControl = new UiUnit_GridControl(m_oContext, a_nCellLayoutId, a_oItems, a_nColumns);
		m_oGridControl.setSelector(a_nSelectorId);
		m_oGridControl.setSelectedMark(a_nSelectedMarkId);
		m_oGridControl.setEvent(EUnitEvent.eUE_ItemSelected, EUnitCommand.eUC_ItemSelect);
		m_oGridControl.registerCommandListener(this);
		// Clearing the list means setDividerHeight does nothing while the grid is shown.
		m_oListControl = null;
		setMenuView(m_oGridControl.getNativeView());
	}

	private void setMenuView(View a_oView)
	{
		// removeAllViews drops the previous list or grid. Without a content holder the layout
		// itself is cleared, including the title.
		ViewGroup oHolder = m_oHolder != null ? m_oHolder : m_oLayout;
		oHolder.removeAllViews();
		oHolder.addView(a_oView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** Picks in the list or grid go on to the listener unchanged. */
	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		if (m_oCommandListener != null)
			m_oCommandListener.onCommand(a_oView, a_eCommand, a_aoArgs);
	}

	public void notifyListControlChanged()
	{
		// The list's adapter can be null and is checked, while the grid refreshes through its own
		// method.
		if (m_oListControl != null && m_oListControl.getAdapter() != null)
			m_oListControl.getAdapter().notifyDataSetChanged();
		if (m_oGridControl != null)
			m_oGridControl.notifyDataSetChanged();
	}

	public void setTitle(CharSequence a_strTitle)
	{
		if (m_oTitle != null)
		{
			m_oTitle.setText(a_strTitle);
			// Null hides the title; any non-null text shows it.
			m_oTitle.setVisibility(a_strTitle == null ? View.GONE : View.VISIBLE);
		}
	}

	public void setVerticalOffset(int a_nOffset)
	{
		// The offset is read only in show, so changing it while the window is open has no effect
		// until the next show.
		m_nVerticalOffset = a_nOffset;
	}

	public void setWidth(int a_nWidth)
	{
		m_oWindow.setWidth(a_nWidth);
	}

	public void setHeight(int a_nHeight)
	{
		m_oWindow.setHeight(a_nHeight);
	}

	public void setPosition(int a_nX, int a_nY)
	{
		m_nX = a_nX;
		m_nY = a_nY;
	}

	public void setGravity(int a_nGravity)
	{
		m_nGravity = a_nGravity;
	}

	public void setAlignStyle(EUnitStyle a_eStyle)
	{
		if (a_eStyle == EUnitStyle.eUS_Submenu_Align_Left)
			m_nGravity = Gravity.LEFT | Gravity.TOP;
		else
			m_nGravity = Gravity.RIGHT | Gravity.TOP;
	}

	public void setDividerHeight(int a_nHeight)
	{
		// Only the list has dividers, so this does nothing while a grid is shown.
		if (m_oListControl != null)
			m_oListControl.setDividerHeight(a_nHeight);
	}

	public PopupWindow getWindow()
	{
		return m_oWindow;
	}

	@Override
	public ViewGroup getNativeView()
	{
		return m_oLayout;
	}

	@Override
	public void show(boolean a_bShow)
	{
		if (a_bShow)
		{
			// Showing an open window again is skipped, so repeated show(true) calls do not stack.
			// For example, with gravity RIGHT|TOP, x 10, y 50 and offset 8, the window sits 10 px
			// in from the right edge and 58 px down from the top.
			if (!m_oWindow.isShowing() && m_oParentView != null)
				m_oWindow.showAtLocation(m_oParentView, m_nGravity, m_nX, m_nY + m_nVerticalOffset);
		}
		else if (m_oWindow.isShowing())
			m_oWindow.dismiss();
	}

	@Override
	public boolean isVisible()
	{
		// Visibility here is the popup's showing state, not the visibility of the layout view.
		return m_oWindow.isShowing();
	}
}
