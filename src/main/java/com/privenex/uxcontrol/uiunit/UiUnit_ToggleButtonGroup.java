package com.privenex.uxcontrol.uiunit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;

/**
 * Toggle buttons placed in the holders of one layout. In the radio style exactly one button is
 * on: a click turns the clicked one on and the others off. In the check-box style each button is
 * on or off by itself. A click sends the button's command with the button as source.
 */
public class UiUnit_ToggleButtonGroup extends UiUnitView implements UiUnitView.OnCommandListener
{
	public static class Item
	{
		public int			m_nIconId;
		public int			m_nBackgroundId;
		public EUnitEvent	m_eEvent;
		public EUnitCommand	m_eCommand;
		public int			m_nHolderId;

		public Item(int a_nIconId, int a_nBackgroundId, EUnitEvent a_eEvent, EUnitCommand a_eCommand, int a_nHolderId)
		{
			m_nIconId = a_nIconId;
			m_nBackgroundId = a_nBackgroundId;
			m_eEvent = a_eEvent;
			m_eCommand = a_eCommand;
			m_nHolderId = a_nHolderId;
		}
	}

	private ViewGroup				m_oLayout;
	private EUnitStyle				m_eStyle;
	private UiUnit_ToggleButton[]	m_aoButtons;

	/**
	 * Button i goes into the holder of item i, so indexes here match the item array. A holder id
	 * that is not in the layout throws IllegalArgumentException.
	 */
	public UiUnit_ToggleButtonGroup(Context a_oContext, EUnitStyle a_eStyle, int a_nLayoutId, Item[] a_aoItems)
	{
		super(a_oContext);
		m_eStyle = a_eStyle;
		m_oLayout = (ViewGroup)LayoutInflater.from(a_oContext).inflate(a_nLayoutId, null, false);
		m_aoButtons = new UiUnit_ToggleButton[a_aoItems.length];
		for (int nIndex = 0; nIndex < a_aoItems.length; nIndex++)
		{
			Item oItem = a_aoItems[nIndex];
			UiUnit_ToggleButton oButton = new UiUnit_ToggleButton(a_oContext, oItem.m_nIconId);
			oButton.setBackground(oItem.m_nBackgroundId);
			oButton.setEvent(oItem.m_eEvent, oItem.m_eCommand);
			oButton.registerCommandListener(this);
			ViewGroup oHolder = (ViewGroup)m_oLayout.findViewById(oItem.m_nHolderId);
			if (oHolder == null)
				throw new IllegalArgumentException("no holder 0x" + Integer.toHexString(oItem.m_nHolderId) + " in the toggle group layout");
			oHolder.addView(oButton.getNativeView());
			m_aoButtons[nIndex] = oButton;
		}
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		// The click has already flipped the clicked button, possibly off. This puts it back on and
		// the others off. The check-box style keeps what the click did.
		if (m_eStyle == EUnitStyle.eUS_ToggleButtonGroupRadio)
		{
			for (UiUnit_ToggleButton oButton : m_aoButtons)
				oButton.setChecked(oButton == a_oView);
		}
		// Forwarded with the clicked button as source, after the states are set.
		sendCommand(a_oView, a_eCommand, a_aoArgs);
	}

	@Override
	public ViewGroup getNativeView()
	{
		return m_oLayout;
	}

	/** Radio style: turns this one on and the others off. Check-box style: turns this one on. */
	public void setSelected(int a_nIndex)
	{
		// An index outside the array turns every button off here, but throws in the check-box
		// style.
		if (m_eStyle == EUnitStyle.eUS_ToggleButtonGroupRadio)
		{
			for (int nIndex = 0; nIndex < m_aoButtons.length; nIndex++)
				m_aoButtons[nIndex].setChecked(nIndex == a_nIndex);
		}
		else
			m_aoButtons[a_nIndex].setChecked(true);
	}

	public void setUnselected(int a_nIndex)
	{
		m_aoButtons[a_nIndex].setChecked(false);
	}

	public UiUnit_ToggleButton getButton(int a_nIndex)
	{
		return m_aoButtons[a_nIndex];
	}
}
