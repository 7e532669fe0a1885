package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;

import com.privenex.filemanager.FmWebStorageAccount;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnitView.OnCommandListener;

/**
 * The email/password form of a saved account, filled with its current id and password. OK sends
 * eUC_Account_Edit(Integer index, String id, String password) instead of eUC_Account_Add.
 */
public class UiAccountEditDialog extends UiAccountAddDetailDialog
{
	private int m_nAccountIndex;
	private String m_strPassword;

	public UiAccountEditDialog(Activity a_oActivity, int a_nAccountIndex, String a_strId, String a_strPassword)
	{
		// Passes 1 when the service name is "google_account" and 2 otherwise. Because equals is
		// called on the literal, a null service name also gives 2.
		super(a_oActivity, "google_account".equals(FmWebStorageAccount.getServiceName(a_nAccountIndex)) ? 1 : 2, a_strId);
		m_nAccountIndex = a_nAccountIndex;
		m_strPassword = a_strPassword;
	}

	@Override
	public void createView()
	{
		super.createView();
		// The stored password is set once the form is built. The OK state is then recomputed for
		// the prefilled id and password.
		setPassword(m_strPassword);
		updatePositiveButton();
	}

	/** Fills the form again for an account, e.g. when it is reopened after a failed edit. */
	public void initialize(int a_nAccountIndex, String a_strId, String a_strPassword)
	{
		m_nAccountIndex = a_nAccountIndex;
		m_strPassword = a_strPassword;
		setEmailStr(a_strId);
		// A null id shows as an empty address.
		setAddress(a_strId == null ? "" : a_strId);
		setPassword(a_strPassword);
		updatePositiveButton();
	}

	@Override
	public void registerCommandListener(final OnCommandListener a_oOnCommandListener)
	{
		super.registerCommandListener(new OnCommandListener()
		{
			@Override
			public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
			{
				if (a_oOnCommandListener == null)
					return;
				// Add becomes Edit with the stored index, which is read at click time, so a later
				// initialize changes it. Arguments 1 and 2 (id and password) pass on and argument
				// 0 is dropped.
				if (a_eCommand == EUnitCommand.eUC_Account_Add)
					a_oOnCommandListener.onCommand(a_oView, EUnitCommand.eUC_Account_Edit, Integer.valueOf(m_nAccountIndex), a_aoArgs[1], a_aoArgs[2]);
				else
					a_oOnCommandListener.onCommand(a_oView, a_eCommand, a_aoArgs);
			}
		});
	}
}
