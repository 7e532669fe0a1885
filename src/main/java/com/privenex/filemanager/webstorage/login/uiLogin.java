package com.privenex.filemanager.webstorage.login;

import android.app.Activity;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.FmFileProgress;
import com.privenex.filemanager.FmWebStorageAccount;
import com.privenex.filemanager.tiffany.UiHomeAccountToolbar;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiUnitView;

/**
 * Login and add-account flow without the account popup: the account toolbar's flow for screens
 * that hand the results to a listener of their own.
 */
public class uiLogin extends UiHomeAccountToolbar
{
	private Activity m_oActivity;
	private FmLoginManager.ILoginListener m_oLoginListener;

	public uiLogin(Activity a_oActivity, FmLoginManager.ILoginListener a_oLoginListener)
	{
		super(a_oActivity);
		m_oActivity = a_oActivity;
		m_oLoginListener = a_oLoginListener;
	}

	/**
	 * Sends the next login or add-account result to this object's listener.
	 */
	public void setLoginListener()
	{
		if (FmLoginManager.getInstance() != null)
			FmLoginManager.getInstance().setLoginListener(m_oActivity, m_oLoginListener);
	}

	/**
	 * Starts the login of the account at this index. False when it cannot start because there is
	 * no network, or the user must first confirm mobile data use.
	 */
	public boolean Login(int a_nIndex)
	{
		if (!isAvailableNetwork(a_nIndex))
			return false;

		String strProgressMsg = String.format(m_oActivity.getText(R.string.string_progress_login).toString(), FmWebStorageAccount.getID(a_nIndex));
		FmFileProgress.setProgressText(null, strProgressMsg);
		FmFileProgress.startProgress();
		FmFileProgress.registerCommandListener(this);

		FmLoginManager.getInstance().loginAccount(a_nIndex);
		return true;
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		// There is no popup here, so a confirmed mobile-data login goes straight to Login.
		if (a_eCommand == EUnitCommand.eUC_Account_Login)
		{
			FmLoginManager.getInstance().setNetworkConfirm(true);
			Login((Integer)a_aoArgs[0]);
			return;
		}

		super.onCommand(a_oView, a_eCommand, a_aoArgs);
	}
}
