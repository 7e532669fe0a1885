package com.privenex.uxcontrol.uiunit;

import android.content.Context;
import android.view.View;

import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;

import java.util.EnumMap;

/**
 * Base of every toolkit unit. A unit wraps one native view and reports what the user does as
 * commands: setEvent maps a native event to the command sent, and the one registered listener
 * receives it together with the unit as source.
 */
public abstract class UiUnitView
{
	public interface OnCommandListener
	{
		void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs);
	}

	protected Context							m_oContext;
	protected OnCommandListener					m_oCommandListener = null;
	protected EnumMap<EUnitEvent, EUnitCommand>	m_oEventMap = new EnumMap<EUnitEvent, EUnitCommand>(EUnitEvent.class);
	private Object								m_oUserData = null;

	protected UiUnitView(Context a_oContext)
	{
		m_oContext = a_oContext;
	}

	public abstract View getNativeView();

	/**
	 * One listener per unit: registering again replaces it, and null stops all commands.
	 */
	public void registerCommandListener(OnCommandListener a_oListener)
	{
		m_oCommandListener = a_oListener;
	}

	public void setEvent(EUnitEvent a_eEvent, EUnitCommand a_eCommand)
	{
		// A null command removes the mapping, so the event then sends nothing.
		if (a_eCommand == null)
			m_oEventMap.remove(a_eEvent);
		else
			m_oEventMap.put(a_eEvent, a_eCommand);
	}

	protected EUnitCommand getCommand(EUnitEvent a_eEvent)
	{
		return m_oEventMap.get(a_eEvent);
	}

	public Object getUserData()
	{
		return m_oUserData;
	}

	public void setUserData(Object a_oUserData)
	{
		m_oUserData = a_oUserData;
	}

	public void show(boolean a_bShow)
	{
		View oView = getNativeView();
		if (oView != null)
			oView.setVisibility(a_bShow ? View.VISIBLE : View.GONE);
	}

	public boolean isVisible()
	{
		View oView = getNativeView();
		// False with no native view, and for INVISIBLE as well as GONE.
		return oView != null && oView.getVisibility() == View.VISIBLE;
	}

	/** Sends a command to the registered listener, if there is one. */
	protected void sendCommand(UiUnitView a_oSource, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		// A null command or a missing listener drops the call without error.
		if (m_oCommandListener != null && a_eCommand != null)
			m_oCommandListener.onCommand(a_oSource, a_eCommand, a_aoArgs);
	}

	/** Sends the command mapped to a native event, with this unit as source. */
	protected boolean sendEvent(EUnitEvent a_eEvent, Object... a_aoArgs)
	{
		EUnitCommand eCommand = getCommand(a_eEvent);
		if (eCommand == null)
			return false;
		sendCommand(this, eCommand, a_aoArgs);
		// True once a command is mapped, even when no listener receives it.
		return true;
	}
}
