/*
 * Wraps a unit-framework dialog that shows a title, a text message and the buttons given by the
 * style, and passes its button commands to one registered listener. The dialog is built lazily on
 * the first show by createView, so a title or message set earlier is kept in fields and applied
 * then. Button labels, by contrast, only take effect once the dialog exists. Each dismiss command
 * can be remapped to another command with an int argument before it is forwarded.
 */
package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;

/**
 * A message box with one, two or three buttons. A button for which a dismiss command was set
 * sends that command with its argument; otherwise it sends the dialog's own dismiss command.
 */
public class UiMessageDialog implements UiUnitView.OnCommandListener
{
	private Activity						m_oActivity;
	private CharSequence					m_szTitle;
	private CharSequence					m_szMessage;
	private EUnitStyle						m_usButton;
	private UiUnit_Dialog					m_oDialog = null;
	private TextView						m_oMessageView = null;
	private UiUnitView.OnCommandListener	m_oCommandListener = null;

	private EUnitCommand	m_ePositiveCommand = null;
	private int				m_nPositiveArg = 0;
	private EUnitCommand	m_eNeutralCommand = null;
	private int				m_nNeutralArg = 0;
	private EUnitCommand	m_eNegativeCommand = null;
	private int				m_nNegativeArg = 0;

	/**
	 * Only stores the values; no view is created until createView or the first show.
	 */
	public UiMessageDialog(Activity a_oActivity, CharSequence a_szTitle, CharSequence a_szMessage, EUnitStyle a_usButton)
	{
		m_oActivity = a_oActivity;
		m_szTitle = a_szTitle;
		m_szMessage = a_szMessage;
		m_usButton = a_usButton;
	}

	/**
	 * Builds the dialog from the stored style, title and message and subscribes this object to its
	 * commands; calling it again replaces both the dialog and the message view.
	 */
	public void createView()
	{
		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oDialog = oBuilder.createDialog(m_usButton, 0);
		m_oDialog.setTitle(m_szTitle);
		m_oMessageView = new TextView(m_oActivity);
		m_oMessageView.setId(R.id.dialog_common_label_message);
		m_oMessageView.setTextSize(16);
		m_oMessageView.setText(m_szMessage);
		m_oDialog.setNativeView(m_oMessageView);
		m_oDialog.registerCommandListener(this);
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		// Without a registered listener every command, dismisses included, is dropped.
		if (m_oCommandListener == null)
			return;
		switch (a_eCommand)
		{
		case eUC_DialogPositiveDismiss:
			// A remapped button sends the stored command with its int argument boxed as the only
			// argument, and the dialog's original arguments are discarded.
			if (m_ePositiveCommand != null)
				m_oCommandListener.onCommand(a_oView, m_ePositiveCommand, Integer.valueOf(m_nPositiveArg));
			else
				m_oCommandListener.onCommand(a_oView, a_eCommand, a_aoArgs);
			break;
		case eUC_DialogNeutralDismiss:
			if (m_eNeutralCommand != null)
				m_oCommandListener.onCommand(a_oView, m_eNeutralCommand, Integer.valueOf(m_nNeutralArg));
			else
				m_oCommandListener.onCommand(a_oView, a_eCommand, a_aoArgs);
			break;
		case eUC_DialogNegativeDismiss:
			if (m_eNegativeCommand != null)
				m_oCommandListener.onCommand(a_oView, m_eNegativeCommand, Integer.valueOf(m_nNegativeArg));
			else
				m_oCommandListener.onCommand(a_oView, a_eCommand, a_aoArgs);
			break;
		default:
			// Commands other than the three dismisses pass through unchanged.
			m_oCommandListener.onCommand(a_oView, a_eCommand, a_aoArgs);
			break;
		}
	}

	public void registerCommandListener(UiUnitView.OnCommandListener a_oListener)
	{
		m_oCommandListener = a_oListener;
	}

	public void show(boolean a_bShow)
	{
		// Lazy creation: the first show builds the view, so a show(false) before any show(true)
		// also creates it.
		if (m_oDialog == null)
			createView();
		m_oDialog.show(a_bShow);
	}

	public boolean isVisiable()
	{
		// False before the dialog has been created.
		return m_oDialog != null && m_oDialog.isVisible();
	}

	public void setPositiveDismissCommand(EUnitCommand a_eCommand, int a_nArg)
	{
		m_ePositiveCommand = a_eCommand;
		m_nPositiveArg = a_nArg;
	}

	public void setNeutralDismissCommand(EUnitCommand a_eCommand, int a_nArg)
	{
		m_eNeutralCommand = a_eCommand;
		m_nNeutralArg = a_nArg;
	}

	public void setNagativeDismissCommand(EUnitCommand a_eCommand, int a_nArg)
	{
		m_eNegativeCommand = a_eCommand;
		m_nNegativeArg = a_nArg;
	}

	public void setPositiveButtonLabel(String a_strLabel)
	{
		// Has no effect before createView or show has built the dialog, and the label is not
		// stored for later.
		if (m_oDialog != null)
			m_oDialog.setButton(DialogInterface.BUTTON_POSITIVE, a_strLabel);
	}

	public void setNeutralButtonLabel(String a_strLabel)
	{
		if (m_oDialog != null)
			m_oDialog.setButton(DialogInterface.BUTTON_NEUTRAL, a_strLabel);
	}

	public void setNagativeButtonLabel(String a_strLabel)
	{
		if (m_oDialog != null)
			m_oDialog.setButton(DialogInterface.BUTTON_NEGATIVE, a_strLabel);
	}

	public void setTitle(CharSequence a_szTitle)
	{
		m_szTitle = a_szTitle;
		if (m_oDialog != null)
			m_oDialog.setTitle(a_szTitle);
	}

	public void setTextMessage(CharSequence a_szMessage)
	{
		m_szMessage = a_szMessage;
		if (m_oMessageView != null)
			m_oMessageView.setText(a_szMessage);
	}

	public CharSequence getTextMessage()
	{
		return m_szMessage;
	}
}
