package com.privenex.filemanager.operator;

import android.app.Activity;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.FmFileDefine;
import com.privenex.filemanager.FmFileDomain;
import com.privenex.filemanager.FmFileItem;
import com.privenex.filemanager.FmFileListData;
import com.privenex.filemanager.FmFileProgress;
import com.privenex.filemanager.FmFileUtil;
import com.privenex.filemanager.FmWebStorageAccount;
import com.privenex.filemanager.webstorage.WebStorageException;
import com.privenex.filemanager.webstorage.objects.WebStorageData;
import com.privenex.filemanager.webstorage.service.AbstractEntry;
import com.privenex.filemanager.webstorage.service.SimpleTreeNode;
import com.privenex.filemanager.webstorage.service.WebStorage;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiUnitView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Operator of the web storage of the current account (FmWebStorageAccount.m_nCurrentMode and
 * m_strCurrentID; adapter modes 3 Google, 4 Box). Folders are listed from the entry tree read at
 * login; changes, transfers and refreshes run on an FmWebFileOperatorThread and update the list
 * when they are done. Paths are "/" for the root and "/Docs/a.doc" below it.
 */
public class FmWebFileOperator extends FmFileOperator
{
	/** Folder under the local root where web files are downloaded to be opened. */
	public static final String DOWNLOAD_FOLDER = "Download";

	public FmWebFileOperator( Activity a_oActivity, int a_nType )
	{
		super( a_oActivity, a_nType, a_nType );
	}

	public static FmWebFileOperatorThread createWebFileOperatorThread( FmWebFileOperatorThread.IWebEventListener a_oListener )
	{
		return new FmWebFileOperatorThread( a_oListener );
	}

	// ---- the current account ----

	private static int getServiceType()
	{
		return FmWebFileOperatorThread.getServiceType( WebStorage.SERVICE_BOXNET );
	}

	private static WebStorageData getData()
	{
		return WebStorage.getInstance().getData( getServiceType(), FmWebStorageAccount.m_strCurrentID );
	}

	/** The entry at a web path of the current account, or null. */
	private static SimpleTreeNode getNode( String a_strPath )
	{
		return WebStorage.getInstance().getNode( getServiceType(), FmWebStorageAccount.m_strCurrentID, a_strPath );
	}

	/** Whether the current account has an open session. */
	public static boolean isLogined()
	{
		// Without a current account ID the session is not asked.
		return FmWebStorageAccount.m_strCurrentID != null && WebStorage.getInstance().isLogined( getServiceType(), FmWebStorageAccount.m_strCurrentID );
	}

	private static String trimSlash( String a_strPath )
	{
		if( a_strPath != null && a_strPath.length() > 1 && a_strPath.endsWith( "/" ) )
			return a_strPath.substring( 0, a_strPath.length() - 1 );
		return a_strPath;
	}

	private static String getParentPath( String a_strPath )
	{
		String strPath = trimSlash( a_strPath );
		int nSlash = strPath.lastIndexOf( '/' );
		// "/Docs/a.doc" gives "/Docs", "/Docs" gives "/" (slash at 0), and "/" gives "/" too.
		return nSlash <= 0 ? "/" : strPath.substring( 0, nSlash );
	}

	private FmFileItem createItem( String a_strFolder, SimpleTreeNode a_oNode )
	{
		// The tree's user objects are AbstractEntry. Folders get EXT_TYPE_FOLDER, and files get a
		// type from their name.
		AbstractEntry oEntry = (AbstractEntry)a_oNode.getUserObject();
		FmFileItem oItem = new FmFileItem();
		oItem.m_strPath = FmFileUtil.addSlash( a_strFolder );
		oItem.m_strName = WebStorage.getName( a_oNode );
		oItem.m_nType = m_nAdapterMode;
		oItem.m_bIsFolder = oEntry.isFolder();
		oItem.m_nExtType = oItem.m_bIsFolder ? FmFileDefine.EXT_TYPE_FOLDER : FmFileUtil.getExtType( oItem.m_strName );
		oItem.m_lSize = oEntry.getSize();
		oItem.m_lDate = oEntry.getUpdated();
		return oItem;
	}

	// ---- listing ----

	@Override
	public void makeFileList( String a_strFolder )
	{
		SimpleTreeNode oFolder = getNode( a_strFolder );
		// A path that is not a folder in the tree leaves the current list as it was.
		if( oFolder == null || !WebStorage.isFolder( oFolder ) )
			return;
		m_oFileListData.setPath( trimSlash( a_strFolder ) );
		loadList();
	}

	/** Lists the current folder from the entry tree; below the root the list starts with "..". */
	private void loadList()
	{
		String strPath = m_oFileListData.getPath();
		if( strPath == null )
			return;
		// Checks are saved before clear() and given back by absolute path, so they survive a
		// reload; an entry whose path changed comes back unchecked.
		List<String> oChecked = m_oFileListData.getSelectedFilePaths();
		m_oFileListData.clear();
		SimpleTreeNode oFolder = getNode( strPath );
		if( oFolder != null )
		{
			for( SimpleTreeNode oChild : oFolder.getChildArray() )
			{
				FmFileItem oItem = createItem( strPath, oChild );
				oItem.m_bChecked = oChecked.contains( oItem.getAbsolutePath() );
				m_oFileListData.addFileItem( oItem );
			}
		}
		// Sorted before ".." goes in, so ".." stays the first row.
		m_oFileListData.sort();
		if( !strPath.equals( "/" ) )
		{
			FmFileItem oUpper = new FmFileItem();
			oUpper.m_strPath = FmFileUtil.addSlash( getParentPath( strPath ) );
			oUpper.m_strName = FmFileDefine.UPPER_FOLDER_NAME;
			oUpper.m_bIsFolder = true;
			oUpper.m_nExtType = FmFileDefine.EXT_TYPE_UPFOLDER;
			oUpper.m_nType = m_nAdapterMode;
			m_oFileListData.m_oFileAdapter.getFileList().add( 0, oUpper );
		}
		notifyEvent( FmFileDefine.FILE_OPERATION_LIST, -1, null );
	}

	/** Lists the current folder at once, and reads the account's entries again from the server. */
	@Override
	public void updateFileList()
	{
		// The list is drawn from the tree already held, and run() draws it again when the refresh
		// is done. The refresh sends no event beyond FILE_OPERATION_LIST.
		loadList();
		final WebStorageData oData = getData();
		if( oData == null )
			return;
		run( FmWebFileOperatorThread.OPERATION_REFRESH, 0, new FmWebFileOperatorThread.Task()
		{
			@Override
			public void run() throws WebStorageException
			{
				oData.refreshEntryTree();
			}
		}, m_oFileListData.getPath() );
	}

	@Override
	public FmFileListData getFolderListAt( String a_strPath )
	{
		SimpleTreeNode oFolder = getNode( a_strPath );
		if( oFolder == null || !WebStorage.isFolder( oFolder ) )
			return null;
		FmFileListData oData = new FmFileListData( trimSlash( a_strPath ) );
		for( SimpleTreeNode oChild : oFolder.getChildArray() )
		{
			// Files are left out: this list is for the folder tree.
			if( WebStorage.isFolder( oChild ) )
				oData.addFileItem( createItem( a_strPath, oChild ) );
		}
		oData.sort();
		return oData;
	}

	// ---- operations ----

	/**
	 * Runs a task of the current account on a worker thread behind the progress dialog. When it is
	 * done the list is drawn again, the folder tree hears of a_strChangedFolder, and the list owner
	 * of a_nFileOperation; a failure is shown as a toast.
	 */
	private void run( final int a_nOperationMode, final int a_nFileOperation, FmWebFileOperatorThread.Task a_oTask, final String a_strChangedFolder )
	{
		final WebStorageData oData = getData();
		if( oData == null )
		{
			showToast( R.string.string_filemanager_web_network_connection_fail );
			return;
		}
		// The cancel listener is in place before the worker starts.
		FmFileProgress.registerCommandListener( m_oCancelListener );
		// A refresh runs without the progress dialog; stopProgress is still called when it ends.
		if( a_nOperationMode != FmWebFileOperatorThread.OPERATION_REFRESH )
			FmFileProgress.startProgress();
		FmWebFileOperatorThread oThread = createWebFileOperatorThread( new WebResultListener()
		{
			@Override
			public void onResult( int a_nResult, int a_nMode, int a_nErrorCode )
			{
				FmFileProgress.stopProgress();
				// m_bCancel is one static flag for every task. It is reset after a cancelled run
				// so that the next run does not stop at once.
				if( a_nResult == FmWebFileOperatorThread.RESULT_CANCEL )
					WebStorageData.m_bCancel = false;
				else if( a_nResult != FmWebFileOperatorThread.RESULT_SUCCESS )
					showToast( getFailMessage( a_nMode, a_nErrorCode ) );
				// The list is drawn again on every outcome, failure and cancel included, so it
				// shows the tree as it now is.
				loadList();
				notifyFolderChanged( a_strChangedFolder );
				// 0 means the list owner hears of nothing but the reload.
				if( a_nFileOperation != 0 )
					notifyEvent( a_nFileOperation, -1, null );
			}
		} );
		oThread.execute( a_nOperationMode, a_oTask, null );
	}

	private static int getFailMessage( int a_nOperationMode, int a_nErrorCode )
	{
		if( a_nOperationMode == FmWebFileOperatorThread.OPERATION_DOWNLOAD )
			return R.string.string_filemanager_web_download_fail;
		if( a_nOperationMode == FmWebFileOperatorThread.OPERATION_UPLOAD )
			return R.string.string_filemanager_web_upload_fail;
		// A network error gets its own message only for a refresh; other operations show the
		// general error.
		if( a_nErrorCode == FmWebFileOperatorThread.ERROR_NETWORK && a_nOperationMode == FmWebFileOperatorThread.OPERATION_REFRESH )
			return R.string.string_filemanager_web_network_connection_fail;
		return R.string.string_common_msg_unknown_error;
	}

	/** The name of a child of a_oFolder, compared without case as the services do. */
	private static boolean hasChild( SimpleTreeNode a_oFolder, String a_strName )
	{
		for( SimpleTreeNode oChild : a_oFolder.getChildArray() )
		{
			if( a_strName.equalsIgnoreCase( WebStorage.getName( oChild ) ) )
				return true;
		}
		return false;
	}

	@Override
	public int createFolder( String a_strName )
	{
		final String strName = FmFileUtil.trimFileNameString( a_strName );
		if( !FmFileUtil.isAvailableFilename( strName ) )
			return FmFileDefine.RESULT_INVALID_NAME;
		final SimpleTreeNode oFolder = getNode( m_oFileListData.getPath() );
		if( oFolder == null )
			return FmFileDefine.RESULT_FAIL;
		// Checked against the tree held locally, not against the server.
		if( hasChild( oFolder, strName ) )
			return FmFileDefine.RESULT_SAME_NAME;
		final WebStorageData oData = getData();
		run( FmWebFileOperatorThread.OPERATION_CREATE_FOLDER, FmFileDefine.FILE_OPERATION_CREATE_FOLDER, new FmWebFileOperatorThread.Task()
		{
			@Override
			public void run() throws WebStorageException
			{
				oData.createFolder( oFolder, strName );
			}
		}, m_oFileListData.getPath() );
		// RESULT_OK means the task was started; how it ended is seen later as a toast and a
		// reload. The same holds for rename, delete and copyFiles.
		return FmFileDefine.RESULT_OK;
	}

	@Override
	public int rename( String a_strPath, String a_strNewName )
	{
		final String strName = FmFileUtil.trimFileNameString( a_strNewName );
		if( !FmFileUtil.isAvailableFilename( strName ) )
			return FmFileDefine.RESULT_INVALID_NAME;
		final SimpleTreeNode oNode = getNode( a_strPath );
		// The root has no parent and cannot be renamed.
		if( oNode == null || oNode.getParent() == null )
			return FmFileDefine.RESULT_NOT_FOUND;
		if( strName.equals( WebStorage.getName( oNode ) ) )
			return FmFileDefine.RESULT_OK;
		// A change of case only is allowed, even though hasChild would find the entry itself.
		if( !strName.equalsIgnoreCase( WebStorage.getName( oNode ) ) && hasChild( oNode.getParent(), strName ) )
			return FmFileDefine.RESULT_SAME_NAME;
		final WebStorageData oData = getData();
		run( FmWebFileOperatorThread.OPERATION_RENAME, FmFileDefine.FILE_OPERATION_RENAME, new FmWebFileOperatorThread.Task()
		{
			@Override
			public void run() throws WebStorageException
			{
				oData.renameEntry( oNode, strName );
			}
		}, WebStorage.isFolder( oNode ) ? getParentPath( a_strPath ) : null );
		return FmFileDefine.RESULT_OK;
	}

	@Override
	public int delete( List<String> a_oPaths )
	{
		final List<SimpleTreeNode> oNodes = new ArrayList<SimpleTreeNode>();
		String strChanged = null;
		for( String strPath : a_oPaths )
		{
			SimpleTreeNode oNode = getNode( strPath );
			// One unknown path, or the root, stops the whole delete before anything is sent.
			if( oNode == null || oNode.getParent() == null )
				return FmFileDefine.RESULT_NOT_FOUND;
			oNodes.add( oNode );
			if( WebStorage.isFolder( oNode ) )
				strChanged = getParentPath( strPath );
		}
		final WebStorageData oData = getData();
		run( FmWebFileOperatorThread.OPERATION_DELETE, FmFileDefine.FILE_OPERATION_DELETE, new FmWebFileOperatorThread.Task()
		{
			@Override
			public void run() throws WebStorageException
			{
				for( SimpleTreeNode oNode : oNodes )
				{
					// The flag is read between entries, so entries already removed stay removed.
					if( WebStorageData.m_bCancel )
						return;
					oData.removeEntry( oNode );
				}
			}
		}, strChanged );
		return FmFileDefine.RESULT_OK;
	}

	/** Copies or moves entries into another folder of the same account. */
	@Override
	public int copyFiles( List<String> a_oPaths, String a_strDestFolder, final boolean a_bMove, boolean a_bOverwrite )
	{
		final SimpleTreeNode oDest = getNode( a_strDestFolder );
		if( oDest == null || !WebStorage.isFolder( oDest ) )
			return FmFileDefine.RESULT_NOT_FOUND;
		final List<SimpleTreeNode> oNodes = new ArrayList<SimpleTreeNode>();
		for( String strPath : a_oPaths )
		{
			SimpleTreeNode oNode = getNode( strPath );
			if( oNode == null || oNode.getParent() == null )
				return FmFileDefine.RESULT_NOT_FOUND;
			// Walks from the destination up to the root. Meeting the source means the destination
			// is the source or lies below it.
			for( SimpleTreeNode oUp = oDest; oUp != null; oUp = oUp.getParent() )
			{
				if( oUp == oNode )
					return FmFileDefine.RESULT_INTO_ITSELF;
			}
			// A move into the folder it is already in is dropped. A copy there meets its own name
			// and fails with RESULT_SAME_NAME.
			if( oNode.getParent() == oDest && a_bMove )
				continue;
			// One name conflict stops the whole operation before anything is sent.
			if( hasChild( oDest, WebStorage.getName( oNode ) ) )
				return FmFileDefine.RESULT_SAME_NAME;
			oNodes.add( oNode );
		}
		final WebStorageData oData = getData();
		run( FmWebFileOperatorThread.OPERATION_COPY, a_bMove ? FmFileDefine.FILE_OPERATION_MOVE : FmFileDefine.FILE_OPERATION_COPY, new FmWebFileOperatorThread.Task()
		{
			@Override
			public void run() throws WebStorageException
			{
				for( SimpleTreeNode oNode : oNodes )
				{
					if( WebStorageData.m_bCancel )
						return;
					if( a_bMove )
						oData.moveEntry( oNode, oDest );
					else
						oData.copyEntry( oNode, oDest );
				}
			}
		}, trimSlash( a_strDestFolder ) );
		return FmFileDefine.RESULT_OK;
	}

	// ---- transfers ----

	/** Where a web file is downloaded to be opened: the Download folder of the local root. */
	public static String getDownloadFolder()
	{
		// The local root with "/Download" appended, without a trailing '/'.
		return FmFileUtil.addSlash( FmFileDefine.ROOT_FILE_MANAGER_PATH ) + DOWNLOAD_FOLDER;
	}

	/**
	 * Downloads the files among a_oPaths into the local a_strLocalFolder (a file of the same name
	 * is replaced). a_oListener hears of each downloaded file (onDownload) and of the end
	 * (onResult, operation 16). False when nothing could start.
	 */
	public boolean download( List<String> a_oPaths, String a_strLocalFolder, final FmWebFileOperatorThread.IWebEventListener a_oListener )
	{
		final WebStorageData oData = getData();
		final File oFolder = new File( a_strLocalFolder );
		// The local folder is created, with its parents, when it is missing.
		if( oData == null || ( !oFolder.isDirectory() && !oFolder.mkdirs() ) )
			return false;
		final List<SimpleTreeNode> oNodes = new ArrayList<SimpleTreeNode>();
		for( String strPath : a_oPaths )
		{
			SimpleTreeNode oNode = getNode( strPath );
			// Folders and paths not in the tree are skipped without a word; the method returns
			// false only when no file is left.
			if( oNode != null && !WebStorage.isFolder( oNode ) )
				oNodes.add( oNode );
		}
		if( oNodes.isEmpty() )
			return false;

		// Filled on the worker; the Runnable given to execute passes each path to
		// a_oListener.onDownload.
		final ArrayList<String> oDone = new ArrayList<String>();
		FmFileProgress.setProgressText( null, m_oActivity.getText( R.string.string_filemanager_web_downloading_files ) );
		FmFileProgress.registerCommandListener( m_oCancelListener );
		FmFileProgress.startProgress();
		// This does not go through run(): the list is not reloaded and the progress is not stopped
		// here. So a_oListener.onResult must call FmFileProgress.stopProgress, as the listeners in
		// this class do.
		FmWebFileOperatorThread oThread = createWebFileOperatorThread( a_oListener );
		oThread.execute( FmWebFileOperatorThread.OPERATION_DOWNLOAD, new FmWebFileOperatorThread.Task()
		{
			@Override
			public void run() throws WebStorageException
			{
				for( SimpleTreeNode oNode : oNodes )
				{
					if( WebStorageData.m_bCancel )
						return;
					// The file is written under its web name; a null result is not passed on.
					String strTarget = oData.downloadFile( oNode, new File( oFolder, WebStorage.getName( oNode ) ).getPath() );
					if( strTarget != null )
						oDone.add( strTarget );
				}
			}
		}, new Runnable()
		{
			@Override
			public void run()
			{
				for( String strPath : oDone )
					a_oListener.onDownload( strPath );
			}
		} );
		return true;
	}

	/**
	 * Uploads the local files among a_oPaths into the web folder a_strFolder of the current
	 * account; the list is drawn again when they are in. False when nothing could start.
	 */
	public boolean upload( List<String> a_oPaths, String a_strFolder )
	{
		final SimpleTreeNode oFolder = getNode( a_strFolder );
		if( oFolder == null || !WebStorage.isFolder( oFolder ) )
			return false;
		final List<File> oFiles = new ArrayList<File>();
		for( String strPath : a_oPaths )
		{
			File oFile = new File( strPath );
			// Only existing regular files go; folders are skipped.
			if( oFile.isFile() )
				oFiles.add( oFile );
		}
		if( oFiles.isEmpty() )
			return false;
		final WebStorageData oData = getData();
		FmFileProgress.setProgressText( null, m_oActivity.getText( R.string.string_filemanager_web_uploading_files ) );
		run( FmWebFileOperatorThread.OPERATION_UPLOAD, FmFileDefine.FILE_OPERATION_COPY, new FmWebFileOperatorThread.Task()
		{
			@Override
			public void run() throws WebStorageException
			{
				for( File oFile : oFiles )
				{
					if( WebStorageData.m_bCancel )
						return;
					// Any result but 1 aborts the rest as a failure; files sent before it stay
					// uploaded.
					if( oData.uploadFile( oFolder, oFile ) != 1 )
						throw new WebStorageException( "upload refused", null );
				}
			}
		}, trimSlash( a_strFolder ) );
		return true;
	}

	/**
	 * Opens a web file: it is downloaded into getDownloadFolder() and then opened like a local
	 * file. Returns false when the download cannot start.
	 */
	@Override
	public boolean excuteFile( final Activity a_oActivity, String a_strPath, final int a_nExtType, final boolean a_bAddRecent )
	{
		if( a_oActivity == null || a_strPath == null || getNode( a_strPath ) == null )
			return false;
		List<String> oPaths = new ArrayList<String>();
		oPaths.add( a_strPath );
		return download( oPaths, getDownloadFolder(), new WebResultListener()
		{
			@Override
			public void onDownload( String a_strLocalPath )
			{
				// FmFileOperator's version opens the downloaded copy; this class's own excuteFile
				// would download it again. Recent files get the local path.
				if( !FmWebFileOperator.super.excuteFile( a_oActivity, a_strLocalPath, a_nExtType, a_bAddRecent ) )
					showToast( R.string.string_common_msg_unknown_error );
			}

			@Override
			public void onResult( int a_nResult, int a_nOperationMode, int a_nErrorCode )
			{
				FmFileProgress.stopProgress();
				if( a_nResult == FmWebFileOperatorThread.RESULT_CANCEL )
					WebStorageData.m_bCancel = false;
				else if( a_nResult != FmWebFileOperatorThread.RESULT_SUCCESS )
					showToast( R.string.string_filemanager_web_download_fail );
			}
		} );
	}

	/**
	 * The up/download command of the file list: in a web mode the checked files are downloaded
	 * into the local Download folder; in local mode the checked files are uploaded into the folder
	 * last shown of the web account that is logged in. Returns false when there is nothing to do.
	 */
	public static boolean transferSelected( final Activity a_oActivity, FmFileOperator a_oOperator )
	{
		List<String> oPaths = a_oOperator.getFileListData().getSelectedFilePaths();
		if( a_oOperator instanceof FmWebFileOperator )
		{
			final FmWebFileOperator oWebOperator = (FmWebFileOperator)a_oOperator;
			// In a web mode the checked web files go to the local Download folder, and one toast
			// reports how it ended.
			boolean bStarted = oWebOperator.download( oPaths, getDownloadFolder(), new WebResultListener()
			{
				@Override
				public void onResult( int a_nResult, int a_nOperationMode, int a_nErrorCode )
				{
					FmFileProgress.stopProgress();
					if( a_nResult == FmWebFileOperatorThread.RESULT_CANCEL )
						WebStorageData.m_bCancel = false;
					else
						oWebOperator.showToast( a_nResult == FmWebFileOperatorThread.RESULT_SUCCESS ? R.string.string_filemanager_web_download_success : R.string.string_filemanager_web_download_fail );
				}
			} );
			if( !bStarted )
				oWebOperator.showToast( R.string.string_filemanager_web_download_fail );
			return bStarted;
		}

		// The operator of the current account's service (its adapter mode is the operator type)
		FmFileOperator oOperator = FmFileDomain.instance().getOperator( FmWebStorageAccount.m_nCurrentMode );
		FmWebFileOperator oWebOperator = oOperator instanceof FmWebFileOperator ? (FmWebFileOperator)oOperator : null;
		if( oWebOperator == null || !isLogined() )
		{
			Toast.makeText( a_oActivity, R.string.string_filemanager_web_upload_fail, Toast.LENGTH_SHORT ).show();
			return false;
		}
		// Its toasts now appear over the calling activity.
		oWebOperator.m_oActivity = a_oActivity;
		String strFolder = oWebOperator.getFileListData().getPath();
		// The web folder last shown, or the root when it is no longer in the tree.
		if( strFolder == null || getNode( strFolder ) == null )
			strFolder = "/";
		if( !oWebOperator.upload( oPaths, strFolder ) )
		{
			oWebOperator.showToast( R.string.string_filemanager_web_upload_fail );
			return false;
		}
		return true;
	}

	private void showToast( int a_nMessageId )
	{
		if( m_oActivity != null )
			Toast.makeText( m_oActivity, a_nMessageId, Toast.LENGTH_SHORT ).show();
	}

	// A cancel from the progress dialog stops the running operation.
	private final UiUnitView.OnCommandListener m_oCancelListener = new UiUnitView.OnCommandListener()
	{
		@Override
		public void onCommand( UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs )
		{
			if( a_eCommand == EUnitCommand.eUC_ProgressCancel )
				WebStorageData.m_bCancel = true;
		}
	};

	/** A listener that only needs the result (and the downloads). */
	private static abstract class WebResultListener implements FmWebFileOperatorThread.IWebEventListener
	{
		/**
		 * The callbacks below do nothing; subclasses supply onResult.
		 */
		@Override
		public void onToastText( String a_strMessage )
		{
		}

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

		@Override
		public void onDownload( String a_strPath )
		{
		}
	}
}
