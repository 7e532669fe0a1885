package com.privenex.common;

import android.app.Activity;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uicontrol.UiMessageDialog;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitView;

/**
 * Error and confirmation boxes. Error has one button, Confirm has OK and Cancel; OK sends the
 * given command (with argument 0) to the given listener; Cancel and Back only close it. The box on screen is remembered, so
 * onLocale can show it again in the new language.
 */
public final class CoNotification
{
	/**
	 * Only one box exists at a time. These fields keep the arguments that built it, so onLocale
	 * can rebuild the same box.
	 */
	private static UiMessageDialog				m_oDialog = null;
	private static Activity						m_oActivity = null;
	private static UiUnitView.OnCommandListener	m_oListener = null;
	private static int							m_nTitleId = 0;
	private static int							m_nMessageId = 0;
	private static EUnitCommand					m_eCommand = null;
	private static EUnitStyle					m_eStyle = null;

	public static void Error(Activity a_oActivity)
	{
		Error(a_oActivity, null, R.string.string_errmsg_title_error, R.string.string_common_msg_unknown_error, null);
	}

	public static void Error(Activity a_oActivity, int a_nTitleId, int a_nMessageId)
	{
		Error(a_oActivity, null, a_nTitleId, a_nMessageId, null);
	}

	public static void Error(Activity a_oActivity, UiUnitView.OnCommandListener a_oListener, int a_nTitleId, int a_nMessageId, EUnitCommand a_eCommand)
	{
		notify(a_oActivity, a_oListener, a_nTitleId, a_nMessageId, a_eCommand, EUnitStyle.eUS_Dialog1Button);
	}

	public static void Confirm(Activity a_oActivity, UiUnitView.OnCommandListener a_oListener, int a_nMessageId, EUnitCommand a_eCommand)
	{
		Confirm(a_oActivity, a_oListener, R.string.string_common_msg_dialog_title_confirm, a_nMessageId, a_eCommand);
	}

	public static void Confirm(Activity a_oActivity, UiUnitView.OnCommandListener a_oListener, int a_nTitleId, int a_nMessageId, EUnitCommand a_eCommand)
	{
		notify(a_oActivity, a_oListener, a_nTitleId, a_nMessageId, a_eCommand, EUnitStyle.eUS_Dialog2Button);
	}

	/** Shows the box on screen again with the texts of the current locale. */
	public static void onLocale(Activity a_oActivity)
	{
		// Rebuilds only a box that is still showing and was opened on this activity. A locale
		// change in another activity leaves it alone.
		if (m_oDialog == null || m_oActivity != a_oActivity || !m_oDialog.isVisiable())
			return;
		m_oDialog.show(false);
		notify(m_oActivity, m_oListener, m_nTitleId, m_nMessageId, m_eCommand, m_eStyle);
	}

	private static void notify(Activity a_oActivity, UiUnitView.OnCommandListener a_oListener, int a_nTitleId, int a_nMessageId, EUnitCommand a_eCommand, EUnitStyle a_eStyle)
	{
		// A new box replaces the one on screen. The old box is closed before its reference is
		// overwritten, or it would stay up with nothing left to close it.
		if (m_oDialog != null && m_oDialog.isVisiable())
			m_oDialog.show(false);

		// Saved before the box is built, so onLocale can repeat this call with the same arguments.
		m_oActivity = a_oActivity;
		m_oListener = a_oListener;
		m_nTitleId = a_nTitleId;
		m_nMessageId = a_nMessageId;
		m_eCommand = a_eCommand;
		m_eStyle = a_eStyle;

		m_oDialog = new UiMessageDialog(a_oActivity, a_oActivity.getText(a_nTitleId), a_oActivity.getText(a_nMessageId), a_eStyle);
		m_oDialog.createView();
		// With a null command no command listener is registered, so the given listener is ignored
		// and OK only closes the box.
		if (a_eCommand != null)
		{
			// Final copies for the inner listener. Reading the static fields instead would pick up
			// the values of a later box.
			final EUnitCommand eCommand = a_eCommand;
			final UiUnitView.OnCommandListener oListener = a_oListener;
			m_oDialog.setPositiveDismissCommand(a_eCommand, 0);
			// Only the given command goes on; Cancel and Back just close the box.
			m_oDialog.registerCommandListener(new UiUnitView.OnCommandListener()
			{
				@Override
				public void onCommand(UiUnitView a_oView, EUnitCommand a_eSent, Object... a_aoArgs)
				{
					// With a null listener, OK just closes the box.
					if (a_eSent == eCommand && oListener != null)
						oListener.onCommand(a_oView, a_eSent, a_aoArgs);
				}
			});
		}
		m_oDialog.show(true);
	}
}
