package com.privenex.filemanager.operator;

import android.os.Handler;
import android.os.Looper;

import com.privenex.filemanager.FmWebStorageAccount;
import com.privenex.filemanager.webstorage.WebStorageException;
import com.privenex.filemanager.webstorage.objects.WebStorageData;
import com.privenex.filemanager.webstorage.service.WebStorage;

/**
 * Runs one web storage operation (login, account check, listing, transfer ...) on a worker
 * thread and reports it to its listener on the UI thread. A cancel only sets
 * WebStorageData.m_bCancel: the operation is then reported as cancelled (result 3).
 */
public class FmWebFileOperatorThread extends Thread
{
	/** Implemented by the screens that start web operations; every call comes on the UI thread. */
	public interface IWebEventListener
	{
		public void onToastText( String a_strMessage );
		/** a_nResult: 1 success, 3 cancelled, other failure (a_nErrorCode says why). */
		public void onResult( int a_nResult, int a_nOperationMode, int a_nErrorCode );
		public void onUpdate();
		public void onInitState();
		public void onInitLogin();
		public void onDownload( String a_strPath );
	}

	// operation modes
	public static final int OPERATION_LOGIN			= 10;
	public static final int OPERATION_REFRESH		= 11;
	public static final int OPERATION_CREATE_FOLDER	= 12;
	public static final int OPERATION_RENAME		= 13;
	public static final int OPERATION_DELETE		= 14;
	public static final int OPERATION_COPY			= 15;
	public static final int OPERATION_DOWNLOAD		= 16;
	public static final int OPERATION_UPLOAD		= 17;
	public static final int OPERATION_AUTH			= 21;

	// results
	public static final int RESULT_SUCCESS			= 1;
	public static final int RESULT_FAIL				= 2;
	public static final int RESULT_CANCEL			= 3;

	// error codes
	public static final int ERROR_NONE				= 0;
	public static final int ERROR_NETWORK			= -1;
	public static final int ERROR_WRONG_PASSWORD	= -5;
	public static final int ERROR_UNKNOWN_ACCOUNT	= -19;

	/** The work of one operation; it runs on the worker thread. */
	interface Task
	{
		void run() throws WebStorageException;
	}

	private final IWebEventListener	m_oListener;
	/**
	 * Bound to the main looper, so results reach the UI thread whichever thread built this object.
	 */
	private final Handler			m_oMainHandler	= new Handler( Looper.getMainLooper() );
	private int						m_nOperationMode	= 0;
	private Task					m_oTask			= null;
	private Runnable				m_oOnSuccess	= null;

	public FmWebFileOperatorThread( IWebEventListener a_oListener )
	{
		m_oListener = a_oListener;
	}

	/**
	 * The service of the account made current by the caller (adapter mode 3 Google, 4 Box);
	 * a_nServiceType (1 Google, 2 Box) when no web account is current.
	 */
	static int getServiceType( int a_nServiceType )
	{
		// A current web account decides the service, ahead of the type the caller passed.
		if( FmWebStorageAccount.m_nCurrentMode == 3 )
			return WebStorage.SERVICE_GOOGLE;
		if( FmWebStorageAccount.m_nCurrentMode == 4 )
			return WebStorage.SERVICE_BOXNET;
		return a_nServiceType;
	}

	/**
	 * Signs the account in and reads its entries (operation 10). With a_bKeepSession a session
	 * that is still open is used as it is.
	 */
	public void loginWebStorage( final String a_strId, final String a_strPassword, int a_nServiceType, final boolean a_bKeepSession )
	{
		final int nServiceType = getServiceType( a_nServiceType );
		execute( OPERATION_LOGIN, new Task()
		{
			@Override
			public void run() throws WebStorageException
			{
				// Returning here counts as success, so m_bConnected is still set on the UI thread.
				if( a_bKeepSession && WebStorage.getInstance().isLogined( nServiceType, a_strId ) )
					return;
				WebStorage.getInstance().login( nServiceType, a_strId, a_strPassword );
			}
		}, new Runnable()
		{
			@Override
			public void run()
			{
				FmWebStorageAccount.m_bConnected = true;
			}
		} );
	}

	/**
	 * Checks the id and password of an account being added or edited (operation 21) by signing
	 * it in; the session is kept for its first login.
	 */
	public void authAccount( String a_strId, String a_strPassword, int a_nServiceType, boolean a_bKeepSession )
	{
		final int nServiceType = getServiceType( a_nServiceType );
		final String strId = a_strId;
		final String strPassword = a_strPassword;
		execute( OPERATION_AUTH, new Task()
		{
			@Override
			public void run() throws WebStorageException
			{
				// Signs in every time, even when a session for the id is already open.
				WebStorage.getInstance().login( nServiceType, strId, strPassword );
			}
		}, null );
	}

	/** Starts a_oTask on this thread; a_oOnSuccess runs on the UI thread before the listener hears of the success. */
	void execute( int a_nOperationMode, Task a_oTask, Runnable a_oOnSuccess )
	{
		// A Thread can be started only once, so each operation needs a new instance; a second call
		// throws IllegalThreadStateException. The fields are set before start(), so the worker
		// sees them.
		m_nOperationMode = a_nOperationMode;
		m_oTask = a_oTask;
		m_oOnSuccess = a_oOnSuccess;
		// Clears a cancel left over from an earlier operation; otherwise this one would be
		// reported as cancelled (3) whatever its outcome.
		WebStorageData.m_bCancel = false;
		start();
	}

	/** "403" (credentials refused) is -5, "404" (no such account) is -19, anything else -1. */
	static int getErrorCode( Throwable a_oError )
	{
		// Only the exact messages "403" and "404" are told apart. Any other exception, including
		// runtime ones, maps to -1.
		if( a_oError instanceof WebStorageException )
		{
			String strMessage = a_oError.getMessage();
			if( "403".equals( strMessage ) )
				return ERROR_WRONG_PASSWORD;
			if( "404".equals( strMessage ) )
				return ERROR_UNKNOWN_ACCOUNT;
		}
		return ERROR_NETWORK;
	}

	@Override
	public void run()
	{
		int nResult = RESULT_SUCCESS;
		int nErrorCode = ERROR_NONE;
		try
		{
			m_oTask.run();
		}
		catch( Exception e )
		{
			nResult = RESULT_FAIL;
			nErrorCode = getErrorCode( e );
		}
		// Final copies so the posted Runnable can read the worker's outcome.
		final int nWorkerResult = nResult;
		final int nFinalError = nErrorCode;
		m_oMainHandler.post( new Runnable()
		{
			@Override
			public void run()
			{
				// A cancel pressed at any time before the result arrives wins.
				int nFinalResult = WebStorageData.m_bCancel ? RESULT_CANCEL : nWorkerResult;
				// A cancelled operation skips a_oOnSuccess even when the task succeeded. Its error
				// code stays as the worker left it, which is 0 after a success.
				if( nFinalResult == RESULT_SUCCESS && m_oOnSuccess != null )
					m_oOnSuccess.run();
				if( m_oListener != null )
					m_oListener.onResult( nFinalResult, m_nOperationMode, nFinalError );
			}
		} );
	}
}
