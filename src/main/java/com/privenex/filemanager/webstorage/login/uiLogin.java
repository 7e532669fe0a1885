package com.privenex.filemanager.webstorage.login;

import android.app.Activity;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.FmFileProgress;
import com.privenex.filemanager.FmWebStorageAccount;
import com.privenex.filemanager.tiffany.UiHomeAccountToolbar;
import com.privenex.uxcontrol.uicontrol.UiAccountAddDetailDialog;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_Dialog;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;

import java.util.Arrays;

/**
 * Login and add-account flow without the account popup: the account toolbar's flow for screens
 * that hand the results to a listener of their own.
 */
public class uiLogin extends UiHomeAccountToolbar
{
	private Activity m_oActivity;
	private FmLoginManager.ILoginListener m_oLoginListener;
	// 1 Google, 2 Box: the service of the account form, chosen when an account is added
	private int m_nServiceType = 2;
	private UiUnit_Dialog m_oServiceDialog = null;
	private UiAccountAddDetailDialog m_oAccountDialog = null;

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
		// Without a manager, results keep going to whichever listener was set before.
		if (FmLoginManager.getInstance() != null)
			FmLoginManager.getInstance().setLoginListener(m_oActivity, m_oLoginListener);
	}

	/**
	 * Starts the login of the account at this index. False when it cannot start because there is
	 * no network, or the user must first confirm mobile data use.
	 */
	public boolean Login(int a_nIndex)
	{
		// The check may ask the user to confirm mobile data use. A confirmed login comes back
		// through onCommand.
		if (!isAvailableNetwork(a_nIndex))
			return false;

		String strProgressMsg = String.format(m_oActivity.getText(R.string.string_progress_login).toString(), FmWebStorageAccount.getID(a_nIndex));
		FmFileProgress.setProgressText(null, strProgressMsg);
		FmFileProgress.startProgress();
		// Registered so that commands from the progress dialog reach this object.
		FmFileProgress.registerCommandListener(this);

		// The result goes to the listener installed by setLoginListener.
		FmLoginManager.getInstance().loginAccount(a_nIndex);
		return true;
	}

	/**
	 * Adds an account: with no address the service is chosen first (rows of
	 * filemanager_contextmenu_accountadd_names: Google Docs, Box), then its form opens. With an
	 * address (a retry after a failure) the form of the last chosen service opens filled with it.
	 */
	@Override
	public void Auth(String a_strEmail)
	{
		// -1 because no account index exists yet.
		if (!isAvailableNetwork(-1))
			return;
		if (a_strEmail != null)
		{
			showAccountForm(a_strEmail);
			return;
		}

		UiUnitBuilder oBuilder = new UiUnitBuilder(m_oActivity);
		m_oServiceDialog = oBuilder.createDialog(EUnitStyle.eUS_DialogContextMenu, 0);
		m_oServiceDialog.setTitle(R.string.string_accountlist_mainmenu_addaccount);
		UiUnit_ListControl oList = new UiUnit_ListControl(m_oActivity, R.layout.frame_context_account_select_listitem,
				Arrays.asList(UiUnit_ListControl.Item.createFromArrays(m_oActivity, R.array.filemanager_contextmenu_accountadd_names, 0, 0)));
		oList.setEvent(EUnitEvent.eUE_ItemSelected, EUnitCommand.eUC_ItemSelect);
		oList.registerCommandListener(m_oServiceDialog);
		m_oServiceDialog.setNativeView(oList.getNativeView());
		m_oServiceDialog.registerCommandListener(new UiUnitView.OnCommandListener()
		{
			@Override
			public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
			{
				if (a_eCommand != EUnitCommand.eUC_ItemSelect)
					return;
				// The menu is hidden before the form opens over it.
				m_oServiceDialog.show(false);
				// Row 0 is Google (1); any other row is Box (2).
				m_nServiceType = ((Integer)a_aoArgs[0]).intValue() == 0 ? 1 : 2;
				showAccountForm(null);
			}
		});
		m_oServiceDialog.show(true);
	}

	private void showAccountForm(String a_strEmail)
	{
		if (a_strEmail == null)
			m_oAccountDialog = new UiAccountAddDetailDialog(m_oActivity, m_nServiceType);
		else
			m_oAccountDialog = new UiAccountAddDetailDialog(m_oActivity, m_nServiceType, a_strEmail);
		m_oAccountDialog.createView();
		// Commands from the form reach onCommand below; those not handled there go to the toolbar.
		m_oAccountDialog.registerCommandListener(this);
		m_oAccountDialog.show(true);
	}

	@Override
	public void onLocale()
	{
		super.onLocale();
		// Null until a form has been shown.
		if (m_oAccountDialog != null)
			m_oAccountDialog.onLocale();
	}

	@Override
	public void onCommand(UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs)
	{
		// There is no popup here, so a confirmed mobile-data login goes straight to Login.
		if (a_eCommand == EUnitCommand.eUC_Account_Login)
		{
			// Mobile data use is marked as confirmed before Login checks the network again.
			FmLoginManager.getInstance().setNetworkConfirm(true);
			// The first argument is the account index.
			Login((Integer)a_aoArgs[0]);
			return;
		}

		super.onCommand(a_oView, a_eCommand, a_aoArgs);
	}
}
