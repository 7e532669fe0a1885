/*
 * Drives web-storage login and account registration for the file manager and turns the worker
 * thread's results into listener calls. One shared instance holds the activity, the listener and
 * the pending ID/password/service in static fields. setLoginListener has to run before
 * loginAccount or authAccount, because some result paths call the listener without checking it.
 * loginAccount and authAccount start an FmWebFileOperatorThread with this object as its event
 * listener. The outcome comes back through onResult, which reads the operation mode (10 login, 21
 * add account) and the error code. It then stops the progress display and reports to the listener.
 */
package com.privenex.filemanager.webstorage.login;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.FmFileProgress;
import com.privenex.filemanager.FmWebStorageAccount;
import com.privenex.filemanager.operator.FmWebFileOperator;
import com.privenex.filemanager.operator.FmWebFileOperatorThread;
import com.privenex.filemanager.webstorage.objects.WebStorageData;

public class FmLoginManager implements FmWebFileOperatorThread.IWebEventListener
{
	/**
	 * Created eagerly. The constructor is private, so getInstance is the only access.
	 */
	private static FmLoginManager m_oLoginManager = new FmLoginManager();
	public final static String ACCOUNT_CHANGE = "polaris.filemanager.intent.account.change";
	
	static Activity m_oActivity;
	static ILoginListener m_oLoginListener;
	static String m_strID;
	static String m_strPW;
	static String m_strServiceName;
	/**
	 * Only stored and returned through setNetworkConfirm/getNetworkConfirm.
	 */
	static boolean m_bIsNetworkConfirm = false;
	
	public interface ILoginListener
	{
		public void onLogin(boolean bLogin, String str); 
		public void	onAuth(boolean bAuth, String str); 
		public void	onLeadToRegistration(); 
		
	};
	
	private FmLoginManager()
	{
		
	}
	
	public static FmLoginManager getInstance()
	{
		return m_oLoginManager;
	}
	
	public void setLoginListener(Activity activity, ILoginListener listener)
	{
		m_oActivity = activity;
		m_oLoginListener = listener;
	}
	
	/**
	 * Selects the account first so that getCurrentServiceName refers to this index. An account
	 * already logged in reports success at once without starting a thread.
	 */
	public void loginAccount(int index)
	{	
		FmWebStorageAccount.setCurrentAccount(index);
		
		m_strID = FmWebStorageAccount.getID(index);
		m_strPW = FmWebStorageAccount.getPW(index);		
		m_strServiceName = FmWebStorageAccount.getCurrentServiceName();
		
		if (FmWebStorageAccount.isLogined(index))
		{
			m_oLoginListener.onLogin(true, null);
		}
		else
		{
			FmWebFileOperatorThread oWebFileOperatorThread = FmWebFileOperator.createWebFileOperatorThread(this);
			oWebFileOperatorThread.loginWebStorage(m_strID, m_strPW, 2, false);			
		}
	}	
	
	public void authAccount(String strServiceName, String strID, String strPW)
	{
		// Sets the current mode to 3 or 4 for the two known service names. Any other name leaves
		// the mode as it was.
		if (strServiceName.equalsIgnoreCase("google_account"))
		{
			FmWebStorageAccount.m_nCurrentMode = 3;
		}
		else if(strServiceName.equalsIgnoreCase("boxnet_account"))
		{
			FmWebStorageAccount.m_nCurrentMode = 4;
		}			
		
		m_strServiceName = strServiceName;
		m_strID = strID;
		m_strPW = strPW;
		// The credentials are copied into the shared current fields so the worker thread and the
		// later addAccount use the same values.
		FmWebStorageAccount.m_strCurrentID = m_strID;
		FmWebStorageAccount.m_strCurrentPW = m_strPW;
	
		FmWebFileOperatorThread oWebFileOperatorThread = FmWebFileOperator.createWebFileOperatorThread(this);
		oWebFileOperatorThread.authAccount(m_strID, m_strPW, 2, false);
	}
	
	public int addAccount(Context context)
	{
		// Saves the credentials from the last authAccount call, then reloads the account list. The
		// return value is passed through unchanged.
		int nResult = FmWebStorageAccount.addAccount(context, m_strServiceName, m_strID, m_strPW);
		FmWebStorageAccount.loadAccountList(context);				
		
		return nResult;
	}

	Toast m_oToast = null;

	@Override
	public void onToastText(String a_strMessage) {
	
		if(m_oActivity != null) 
		{
			// Reuses one Toast. If it is still visible it is cancelled before being shown again
			// with the new text.
			if(m_oToast == null)
			{
				m_oToast = Toast.makeText(m_oActivity, a_strMessage, Toast.LENGTH_SHORT);
			}	
			else
			{
				m_oToast.setText(a_strMessage);
				if(m_oToast.getView().isShown() == true)
					m_oToast.cancel();
			}
			
			m_oToast.show();
		}
		
	}
	
	@Override
	public void onResult(int a_nCallbackResult, int a_nOperationMode, int a_nErrorCode) {
		String strToastMessage = null;
		
		// A pending cancel overrides whatever result the worker reported and is cleared in the
		// cancel branch.
		if(WebStorageData.m_bCancel)
			a_nCallbackResult = 3;
		
		if (a_nCallbackResult == 1) 
		{
			switch (a_nOperationMode) 
			{
				case 21:
				{
					/**************************************************************************/
					/*%%%%%% ADD_ACCOUNT																		  */
					/**************************************************************************/
					
					addAccount(m_oActivity);
					
					if(m_oLoginListener != null)
						m_oLoginListener.onAuth(true, null);
					
					break;
				}
				case 10:
				{
					/**************************************************************************/
					/*%%%%%% LOGIN_ACCOUNT																	  */
					/**************************************************************************/
					if(m_oLoginListener != null)
						m_oLoginListener.onLogin(true, null);
					
					break;
				}
			}
		} 
		else if(a_nCallbackResult == 3)
		{
			WebStorageData.m_bCancel = false;
			
			if(a_nOperationMode == 10 || a_nOperationMode == 21)
			{
				FmFileProgress.stopProgress();
				// Cancel is reported through onLogin for both the login and the add-account modes.
				strToastMessage = (String) m_oActivity.getText(R.string.string_filemanager_web_login_cancel);

				if(m_oLoginListener != null)
					m_oLoginListener.onLogin(false, strToastMessage);
			}
		}
		else 
		{
			if (a_nOperationMode == 10) 
			{
				/**************************************************************************/
				/*%%%%%% LOGIN_ACCOUNT																	  */
				/**************************************************************************/
				
				switch (a_nErrorCode)
				{
				// Each known error code picks a message and stops progress. Codes not listed get
				// the generic login-failure text.
				case -5:
					strToastMessage = (String) m_oActivity.getText(R.string.string_filemanager_web_login_fail);
					FmFileProgress.stopProgress();
					break;
				case -1:
					strToastMessage = (String) m_oActivity.getText(R.string.string_filemanager_web_network_connection_fail);
					FmFileProgress.stopProgress();
					break;
				case -7:
					strToastMessage = (String) m_oActivity.getText(R.string.string_filemanager_webstorage_wait);
					FmFileProgress.stopProgress();
					break;
				default:
					strToastMessage = (String) m_oActivity.getText(R.string.string_filemanager_web_login_fail);
					FmFileProgress.stopProgress();
					break;
				}
				
				// strToastMessage is always set by the switch above, so this depends only on the
				// listener being present.
				if (strToastMessage != null && m_oLoginListener != null)
				{
					m_oLoginListener.onLogin(false, strToastMessage);
				}
			} 
			else if (a_nOperationMode == 21) 
			{
				/**************************************************************************/
				/*%%%%%% ADD_ACCOUNT																		  */
				/**************************************************************************/
				
				switch (a_nErrorCode) 
				{
					// For add account, -5 calls onAuth(false, null) directly. It sets no message,
					// so the onAuth call after the switch is skipped.
					case -5:
						FmFileProgress.stopProgress();
						if(m_oLoginListener != null)
							m_oLoginListener.onAuth(false, null);
						
						break;
					case -1:
						strToastMessage = (String) m_oActivity.getText(R.string.string_filemanager_web_network_connection_fail);
						FmFileProgress.stopProgress();
						break;
					case -7:
						strToastMessage = (String) m_oActivity.getText(R.string.string_filemanager_webstorage_wait);
						FmFileProgress.stopProgress();
						break;
					// -18 and -19 lead to registration and return without an onAuth call. The
					// listener is called here without a null check.
					case -18:
					case -19:
						FmFileProgress.stopProgress();
						m_oLoginListener.onLeadToRegistration();
						return;
					default:
						strToastMessage = (String) m_oActivity.getText(R.string.string_filemanager_web_login_fail);
						FmFileProgress.stopProgress();
						break;
				}
				if (strToastMessage != null && m_oLoginListener != null)
					m_oLoginListener.onAuth(false, strToastMessage);
			}
		}
	}
	
	/**
	 * Left empty. Only onResult and onToastText act on worker events here.
	 */
	@Override
	public void onUpdate()
	{
		
	}
	
	@Override
	public void onInitState()
	{
		
	}

	@Override
	public void onInitLogin()
	{
		
	}
	
	public void setNetworkConfirm(boolean bConfirm)
	{
		m_bIsNetworkConfirm = bConfirm;
	}
	
	public boolean getNetworkConfirm()
	{
		return m_bIsNetworkConfirm;
	}

	@Override
	public void onDownload(String strPath)
	{
		
	}
}
