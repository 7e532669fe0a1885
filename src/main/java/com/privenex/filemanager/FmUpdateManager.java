package com.privenex.filemanager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.update.FmCheckVersionService;

/**
 * Drives FmCheckVersionService: starts and binds it with the version URL and the current build,
 * receives its DOCMASTER_UPDATE_RESULT broadcast and posts the outcome to the owner's handler as
 * Message(what=SHOW_MESSAGE, arg1=string resource id).
 */
public class FmUpdateManager
{
	/**
	 * The message code UiFileSettingGeneralPanel shows as a dialog (its SHOW_ERROR).
	 */
	public static final int SHOW_MESSAGE			= 200;
	
	/**
	 * System property that points the check at another update server.
	 */
	public static final String UPDATE_URL_PROPERTY	= "fm.update.url";
	/**
	 * Used when the system property is not set.
	 */
	public static final String DEFAULT_UPDATE_URL	= "http://127.0.0.1:8765/update/version.xml";
	
	/* result values of FmCheckVersionService */
	public static final int RESULT_NEW_VERSION		= 0;
	/**
	 * 2 has no name here; it, and any other unknown value, shows the failure message.
	 */
	public static final int RESULT_NO_UPDATE		= 1;
	public static final int RESULT_ERROR			= 3;
	
	private Activity m_oActivity;
	private Handler m_oHandler;
	private ProgressDialog m_oProgressDialog = null;
	private FmCheckVersionService m_oService = null;
	private Intent m_oServiceIntent = null;
	private boolean m_bChecking = false;
	
	private BroadcastReceiver m_oResultReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive( Context a_oContext, Intent a_oIntent )
		{
			// Results that arrive after a cancel or a finished check are dropped. A result with no
			// "result" extra counts as RESULT_ERROR.
			if( m_bChecking )
				onResult( a_oIntent.getIntExtra( "result", RESULT_ERROR ) );
		}
	};
	
	private ServiceConnection m_oConnection = new ServiceConnection()
	{
		@Override
		public void onServiceConnected( ComponentName a_oName, IBinder a_oBinder )
		{
			// A binder of another type is ignored, so m_oService stays null and cancelUpdate
			// cannot signal the service.
			if( a_oBinder instanceof FmCheckVersionService.UpdateBinder )
				m_oService = ((FmCheckVersionService.UpdateBinder)a_oBinder).getService();
		}

		@Override
		public void onServiceDisconnected( ComponentName a_oName )
		{
			m_oService = null;
		}
	};
	
	public FmUpdateManager( Activity a_oActivity, Handler a_oHandler )
	{
		m_oActivity = a_oActivity;
		m_oHandler = a_oHandler;
	}
	
	/**
	 * Starts one version check; a second call while a check runs is ignored. Without a Wi-Fi or
	 * mobile connection nothing is asked and "no network" is reported.
	 */
	public void startUpdate()
	{
		if( m_bChecking )
			return;
		
		if( !isNetworkConnected() )
		{
			postMessage( R.string.string_filemanager_update_no_network );
			return;
		}
		
		// Set before the receiver is registered so that it accepts the result.
		m_bChecking = true;
		IntentFilter oFilter = new IntentFilter( FmCheckVersionService.DOCMASTER_UPDATE_RESULT );
		// The overload with flags exists from API 33. RECEIVER_NOT_EXPORTED keeps other apps from
		// delivering the result broadcast.
		if( Build.VERSION.SDK_INT >= 33 )
			m_oActivity.registerReceiver( m_oResultReceiver, oFilter, Context.RECEIVER_NOT_EXPORTED );
		else
			m_oActivity.registerReceiver( m_oResultReceiver, oFilter );
		
		String strOperator = getNetworkOperator();
		m_oServiceIntent = new Intent( m_oActivity, FmCheckVersionService.class );
		m_oServiceIntent.putExtra( "DOWNLOAD_URL", System.getProperty( UPDATE_URL_PROPERTY, DEFAULT_UPDATE_URL ) );
		m_oServiceIntent.putExtra( "CURRENT_VER", getCurrentVersion() );
		// The operator code is split into MCC (first three characters) and MNC (the rest):
		// "310260" gives "310" and "260". Without a usable operator code, both are "".
		m_oServiceIntent.putExtra( "CURRENT_MCC", strOperator.length() >= 3 ? strOperator.substring( 0, 3 ) : "" );
		m_oServiceIntent.putExtra( "CURRENT_MNC", strOperator.length() > 3 ? strOperator.substring( 3 ) : "" );
		
		// Started as well as bound, so the service's stopSelf ends it once the result is sent.
		m_oActivity.startService( m_oServiceIntent );
		m_oActivity.bindService( m_oServiceIntent, m_oConnection, Context.BIND_AUTO_CREATE );
		
		showProgress();
	}
	
	/**
	 * Stops a running check; its result, if it still comes, is dropped.
	 */
	public void cancelUpdate()
	{
		if( !m_bChecking )
			return;
		
		// Until the binding completes there is no service reference; only stopService in
		// finishCheck reaches the service then.
		if( m_oService != null )
			m_oService.mThreadStatus = false;
		finishCheck();
	}
	
	/**
	 * Re-reads the texts of the open progress dialog for the current locale.
	 */
	public void onLocale()
	{
		if( m_oProgressDialog != null )
		{
			m_oProgressDialog.setTitle( m_oActivity.getText( R.string.string_filemanager_setting_update ) );
			m_oProgressDialog.setMessage( m_oActivity.getText( R.string.string_filemanager_update_checking ) );
		}
	}
	
	/**
	 * The build string that the settings panel shows; the service takes its first run of four or
	 * more digits as the build number.
	 */
	public String getCurrentVersion()
	{
		return m_oActivity.getString( R.string.app_build_version_number ) + m_oActivity.getString( R.string.app_minor_version )
				+ "-" + m_oActivity.getString( R.string.app_code_type ) + m_oActivity.getString( R.string.app_vender_number );
	}
	
	private void onResult( int a_nResult )
	{
		// Cleared before the message is posted, so a startUpdate called from the message handler
		// is not ignored.
		finishCheck();
		
		switch( a_nResult )
		{
		case RESULT_NEW_VERSION:
			postMessage( R.string.string_filemanager_setting_live_update_available );
			break;
		case RESULT_NO_UPDATE:
			postMessage( R.string.string_filemanager_update_not_found_error );
			break;
		default:
			postMessage( R.string.string_filemanager_update_check_fail );
			break;
		}
	}
	
	private void finishCheck()
	{
		m_bChecking = false;
		hideProgress();
		
		// unregisterReceiver and unbindService throw IllegalArgumentException when there is
		// nothing to release; that is swallowed so finishCheck can run more than once.
		try
		{
			m_oActivity.unregisterReceiver( m_oResultReceiver );
		}
		catch( IllegalArgumentException e ) {}
		try
		{
			m_oActivity.unbindService( m_oConnection );
		}
		catch( IllegalArgumentException e ) {}
		
		if( m_oServiceIntent != null )
			m_oActivity.stopService( m_oServiceIntent );
		// Nulled so a repeated finishCheck does not call stopService again.
		m_oServiceIntent = null;
		m_oService = null;
	}
	
	private boolean isNetworkConnected()
	{
		ConnectivityManager oManager = (ConnectivityManager)m_oActivity.getSystemService( Context.CONNECTIVITY_SERVICE );
		// With no connectivity service, the device counts as offline.
		if( oManager == null )
			return false;
		
		NetworkInfo oMobile = oManager.getNetworkInfo( ConnectivityManager.TYPE_MOBILE );
		NetworkInfo oWifi = oManager.getNetworkInfo( ConnectivityManager.TYPE_WIFI );
		return ( oMobile != null && oMobile.isConnected() ) || ( oWifi != null && oWifi.isConnected() );
	}
	
	private String getNetworkOperator()
	{
		TelephonyManager oTelephony = (TelephonyManager)m_oActivity.getSystemService( Context.TELEPHONY_SERVICE );
		String strOperator = oTelephony != null ? oTelephony.getNetworkOperator() : null;
		return strOperator != null ? strOperator : "";
	}
	
	private void postMessage( int a_nResourceId )
	{
		// With no handler, the message is dropped.
		if( m_oHandler != null )
			m_oHandler.obtainMessage( SHOW_MESSAGE, a_nResourceId, 0 ).sendToTarget();
	}
	
	private void showProgress()
	{
		m_oProgressDialog = new ProgressDialog( m_oActivity );
		m_oProgressDialog.setIndeterminate( true );
		// A cancel by back or by touching outside the dialog goes through cancelUpdate, which also
		// drops the pending result.
		m_oProgressDialog.setCancelable( true );
		m_oProgressDialog.setOnCancelListener( new DialogInterface.OnCancelListener()
			{
				@Override
				public void onCancel( DialogInterface a_oDialog )
				{
					cancelUpdate();
				}
			}
		);
		// onLocale sets the dialog's title and message for the current locale.
		onLocale();
		m_oProgressDialog.show();
	}
	
	private void hideProgress()
	{
		if( m_oProgressDialog != null )
		{
			if( m_oProgressDialog.isShowing() )
				m_oProgressDialog.dismiss();
			m_oProgressDialog = null;
		}
	}
}
