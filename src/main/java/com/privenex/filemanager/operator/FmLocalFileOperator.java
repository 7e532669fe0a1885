/*
 * Lists, watches and changes folders on the device's file system. makeFileList sets the current
 * folder in the shared FmFileListData, reloads it through updateFileList and restarts a
 * FileObserver on it; observer events go to the main thread and reload the list only if that
 * folder is still current. Create, rename, delete and copy/move work on java.io.File, keep
 * FmFileRecent in step, reload the list, then tell the folder tree which folders changed and the
 * list owner which operation ran. copyFiles takes its sources from the FmFileOperatorSync
 * iterator, so DestroyListIterator stops it before the next source.
 */
package com.privenex.filemanager.operator;

import android.app.Activity;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;

import com.privenex.filemanager.FmFileDefine;
import com.privenex.filemanager.FmFileItem;
import com.privenex.filemanager.FmFileListData;
import com.privenex.filemanager.FmFileRecent;
import com.privenex.filemanager.FmFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Operator of local storage (also used for a zip opened into its temporary folder, and, as
 * operator type 5, for the folder browser of the save-as dialog). It watches the current folder
 * with a FileObserver and reloads the list when the folder changes from outside.
 */
public class FmLocalFileOperator extends FmFileOperator
{
	/**
	 * At most one observer exists; startObserving replaces it and stopObserving releases it.
	 */
	private FileObserver	m_oFileObserver	= null;
	/**
	 * FileObserver calls onEvent on its own thread, so reloads are posted here to run on the main
	 * thread.
	 */
	private final Handler	m_oMainHandler	= new Handler( Looper.getMainLooper() );

	public FmLocalFileOperator( Activity a_oActivity, int a_nOperatorType, int a_nAdapterMode )
	{
		super( a_oActivity, a_nOperatorType, a_nAdapterMode );
		// The folder browser lists folders only.
		if( a_nOperatorType == FmFileDefine.OPERATOR_FOLDER_SELECT )
			m_oFileListData.setFolderOnly( true );
	}

	private boolean isFolderSelect()
	{
		return m_nOperatorType == FmFileDefine.OPERATOR_FOLDER_SELECT;
	}

	/**
	 * Drops one trailing slash but leaves "/" alone: "/sdcard/" becomes "/sdcard", "/" stays "/".
	 */
	private static String trimSlash( String a_strPath )
	{
		if( a_strPath != null && a_strPath.length() > 1 && a_strPath.endsWith( "/" ) )
			return a_strPath.substring( 0, a_strPath.length() - 1 );
		return a_strPath;
	}

	// ---- listing ----

	@Override
	public void makeFileList( String a_strFolder )
	{
		String strFolder = trimSlash( a_strFolder );
		// A null or non-folder path leaves the current path, list and observer unchanged.
		if( strFolder == null || !new File( strFolder ).isDirectory() )
			return;
		m_oFileListData.setPath( strFolder );
		updateFileList();
		// Restarted on each navigation so the observer always follows the current folder.
		startObserving();
	}

	/**
	 * Reloads the current folder. Outside the local root the list starts with a ".." row; the
	 * folder browser (type 5) starts with a row for the current folder itself, then "..".
	 */
	@Override
	public void updateFileList()
	{
		String strPath = m_oFileListData.getPath();
		if( strPath == null )
			return;
		// A folder that cannot be read shows as empty, but the rows added below still appear, so
		// the user can go back up.
		if( !m_oFileListData.loadLocalFolder( m_nAdapterMode ) )
			m_oFileListData.clear();

		File oFolder = new File( strPath );
		List<FmFileItem> oList = m_oFileListData.m_oFileAdapter.getFileList();
		// No ".." row at the file manager root or at "/", whose getParent() is null.
		boolean bAtRoot = trimSlash( strPath ).equals( trimSlash( FmFileDefine.ROOT_FILE_MANAGER_PATH ) ) || oFolder.getParent() == null;
		int nInsert = 0;
		if( isFolderSelect() )
		{
			FmFileItem oCurrent = new FmFileItem();
			// At "/" there is no parent, so the path itself is used.
			oCurrent.m_strPath = FmFileUtil.addSlash( oFolder.getParent() != null ? oFolder.getParent() : strPath );
			oCurrent.m_strName = oFolder.getName();
			oCurrent.m_bIsFolder = true;
			oCurrent.m_nExtType = FmFileDefine.EXT_TYPE_FOLDER;
			oCurrent.m_nType = m_nAdapterMode;
			// nInsert puts this row at 0 and ".." after it at 1; without the folder browser ".."
			// goes to 0.
			oList.add( nInsert++, oCurrent );
		}
		if( !bAtRoot )
		{
			FmFileItem oUpper = new FmFileItem();
			oUpper.m_strPath = FmFileUtil.addSlash( oFolder.getParent() );
			oUpper.m_strName = FmFileDefine.UPPER_FOLDER_NAME;
			oUpper.m_bIsFolder = true;
			oUpper.m_nExtType = FmFileDefine.EXT_TYPE_UPFOLDER;
			oUpper.m_nType = m_nAdapterMode;
			oList.add( nInsert, oUpper );
		}
		notifyEvent( FmFileDefine.FILE_OPERATION_LIST, -1, null );
	}

	@Override
	public FmFileListData getFolderListAt( String a_strPath )
	{
		// A separate list object, so the current folder's list is not touched.
		FmFileListData oData = new FmFileListData( trimSlash( a_strPath ) );
		oData.setFolderOnly( true );
		if( !oData.loadLocalFolder( m_nAdapterMode ) )
			return null;
		return oData;
	}

	// ---- observing ----

	private void startObserving()
	{
		// Stops the previous observer so it cannot keep posting reloads for an old folder.
		stopObserving();
		final String strPath = m_oFileListData.getPath();
		// Only entries appearing, vanishing or moving trigger a reload; changes to file contents
		// do not.
		m_oFileObserver = new FileObserver( strPath, FileObserver.CREATE | FileObserver.DELETE | FileObserver.MOVED_FROM | FileObserver.MOVED_TO )
		{
			@Override
			public void onEvent( int a_nEvent, String a_strName )
			{
				m_oMainHandler.post( new Runnable()
				{
					@Override
					public void run()
					{
						// strPath is captured per observer; an event that arrives after the user
						// left the folder is ignored.
						if( strPath.equals( m_oFileListData.getPath() ) )
						{
							updateFileList();
							notifyFolderChanged( strPath );
						}
					}
				} );
			}
		};
		m_oFileObserver.startWatching();
	}

	public void stopObserving()
	{
		if( m_oFileObserver != null )
		{
			m_oFileObserver.stopWatching();
			m_oFileObserver = null;
		}
	}

	// ---- operations ----

	@Override
	public int createFolder( String a_strName )
	{
		String strName = FmFileUtil.trimFileNameString( a_strName );
		if( !FmFileUtil.isAvailableFilename( strName ) )
			return FmFileDefine.RESULT_INVALID_NAME;
		if( m_oFileListData.getPath() == null )
			return FmFileDefine.RESULT_FAIL;
		File oFolder = new File( m_oFileListData.getPath(), strName );
		// Any existing file or folder of that name counts as a conflict.
		if( oFolder.exists() )
			return FmFileDefine.RESULT_SAME_NAME;
		if( !oFolder.mkdir() )
			return FmFileDefine.RESULT_FAIL;

		updateFileList();
		// The new folder is a child of the current folder, so the tree refreshes that folder.
		notifyFolderChanged( m_oFileListData.getPath() );
		notifyEvent( FmFileDefine.FILE_OPERATION_CREATE_FOLDER, -1, strName );
		return FmFileDefine.RESULT_OK;
	}

	@Override
	public int rename( String a_strPath, String a_strNewName )
	{
		String strName = FmFileUtil.trimFileNameString( a_strNewName );
		if( !FmFileUtil.isAvailableFilename( strName ) )
			return FmFileDefine.RESULT_INVALID_NAME;
		File oSource = new File( trimSlash( a_strPath ) );
		if( !oSource.exists() )
			return FmFileDefine.RESULT_NOT_FOUND;
		// Renaming to the identical name succeeds without touching the disk.
		if( oSource.getName().equals( strName ) )
			return FmFileDefine.RESULT_OK;
		File oTarget = new File( oSource.getParentFile(), strName );
		// only a change of case may hit the same file
		if( oTarget.exists() && !oSource.getName().equalsIgnoreCase( strName ) )
			return FmFileDefine.RESULT_SAME_NAME;
		if( !oSource.renameTo( oTarget ) )
			return FmFileDefine.RESULT_FAIL;

		// Recent files are moved to the new path before the list reloads.
		FmFileRecent.getInstance().onPathChanged( m_oActivity, oSource.getAbsolutePath(), oTarget.getAbsolutePath() );
		updateFileList();
		// Only a folder rename changes the tree, so its parent is refreshed.
		if( oTarget.isDirectory() )
			notifyFolderChanged( oSource.getParent() );
		notifyEvent( FmFileDefine.FILE_OPERATION_RENAME, -1, strName );
		return FmFileDefine.RESULT_OK;
	}

	@Override
	public int delete( List<String> a_oPaths )
	{
		// Deletion goes on past failures; the last failing path decides the result,
		// RESULT_NOT_FOUND or RESULT_FAIL.
		int nResult = FmFileDefine.RESULT_OK;
		FmFileListData oChanged = new FmFileListData();
		for( String strPath : a_oPaths )
		{
			File oFile = new File( trimSlash( strPath ) );
			if( !oFile.exists() )
			{
				nResult = FmFileDefine.RESULT_NOT_FOUND;
				continue;
			}
			// Read before deleting, because a deleted folder no longer reports isDirectory().
			boolean bFolder = oFile.isDirectory();
			if( !deleteRecursive( oFile ) )
				nResult = FmFileDefine.RESULT_FAIL;
			// The recent entry is dropped even when the delete failed.
			FmFileRecent.getInstance().onPathChanged( m_oActivity, oFile.getAbsolutePath(), null );
			if( bFolder )
				addChangedFolder( oChanged, oFile.getParent() );
		}
		updateFileList();
		notifyFoldersChanged( oChanged );
		notifyEvent( FmFileDefine.FILE_OPERATION_DELETE, -1, null );
		return nResult;
	}

	/**
	 * Copies or moves each source into a_strDestFolder. A folder cannot go into itself or below
	 * itself. A copy into its own folder gets a free name "name (n).ext"; a move there changes
	 * nothing. Another item of the same name in the destination is a conflict unless
	 * a_bOverwrite: that source is skipped and RESULT_SAME_NAME returned, the others still go.
	 */
	@Override
	public int copyFiles( List<String> a_oPaths, String a_strDestFolder, boolean a_bMove, boolean a_bOverwrite )
	{
		File oDest = new File( trimSlash( a_strDestFolder ) );
		if( !oDest.isDirectory() )
			return FmFileDefine.RESULT_NOT_FOUND;

		int nResult = FmFileDefine.RESULT_OK;
		FmFileListData oChanged = new FmFileListData();
		// The iterator walks a copy of a_oPaths.
		FmFileOperatorSync.createListIterator( a_oPaths );
		String strPath;
		while( ( strPath = FmFileOperatorSync.nextPath() ) != null )
		{
			int nOne = copyOne( new File( trimSlash( strPath ) ), oDest, a_bMove, a_bOverwrite, oChanged );
			// The first failure is kept: results SAME_NAME then FAIL give RESULT_SAME_NAME.
			if( nOne != FmFileDefine.RESULT_OK && nResult == FmFileDefine.RESULT_OK )
				nResult = nOne;
		}
		FmFileOperatorSync.DestroyListIterator();

		updateFileList();
		notifyFoldersChanged( oChanged );
		notifyEvent( a_bMove ? FmFileDefine.FILE_OPERATION_MOVE : FmFileDefine.FILE_OPERATION_COPY, -1, null );
		return nResult;
	}

	private int copyOne( File a_oSource, File a_oDest, boolean a_bMove, boolean a_bOverwrite, FmFileListData a_oChanged )
	{
		if( !a_oSource.exists() )
			return FmFileDefine.RESULT_NOT_FOUND;
		String strSource = a_oSource.getAbsolutePath();
		String strDest = a_oDest.getAbsolutePath();
		// The added "/" keeps siblings apart: source /a/b with destination /a/b/c is refused, with
		// destination /a/bc it is not.
		if( a_oSource.isDirectory() && ( strDest.equals( strSource ) || strDest.startsWith( strSource + "/" ) ) )
			return FmFileDefine.RESULT_INTO_ITSELF;

		File oTarget = new File( a_oDest, a_oSource.getName() );
		// The source already lies in the destination folder.
		if( strDest.equals( a_oSource.getParent() ) )
		{
			if( a_bMove )
				return FmFileDefine.RESULT_OK;
			oTarget = new File( a_oDest, getFreeName( a_oDest, a_oSource.getName() ) );
		}
		else if( oTarget.exists() )
		{
			// a target that holds the source cannot be replaced
			if( !a_bOverwrite || strSource.startsWith( oTarget.getAbsolutePath() + "/" ) )
				return FmFileDefine.RESULT_SAME_NAME;
			// If the old target cannot be removed the source is left untouched.
			if( !deleteRecursive( oTarget ) )
				return FmFileDefine.RESULT_FAIL;
		}

		boolean bFolder = a_oSource.isDirectory();
		boolean bDone;
		if( a_bMove )
		{
			// renameTo fails across file systems, so a move falls back to copy then delete; a copy
			// whose source delete fails still reports RESULT_FAIL.
			bDone = a_oSource.renameTo( oTarget );
			if( !bDone )
				bDone = copyRecursive( a_oSource, oTarget ) && deleteRecursive( a_oSource );
			if( bDone )
				FmFileRecent.getInstance().onPathChanged( m_oActivity, strSource, oTarget.getAbsolutePath() );
		}
		else
		{
			bDone = copyRecursive( a_oSource, oTarget );
		}

		// Only folders change the tree: the destination, and for a move also the folder it left.
		if( bFolder )
		{
			addChangedFolder( a_oChanged, strDest );
			if( a_bMove )
				addChangedFolder( a_oChanged, a_oSource.getParent() );
		}
		return bDone ? FmFileDefine.RESULT_OK : FmFileDefine.RESULT_FAIL;
	}

	private static void addChangedFolder( FmFileListData a_oChanged, String a_strFolder )
	{
		// A null folder, such as the parent of "/", is skipped; the loop keeps each folder once.
		if( a_strFolder == null )
			return;
		for( int i = 0; i < a_oChanged.getCount(); i++ )
		{
			if( a_oChanged.getFileItem( i ).getAbsolutePath().equals( a_strFolder ) )
				return;
		}
		FmFileItem oItem = new FmFileItem( new File( a_strFolder ), 0 );
		oItem.m_bIsFolder = true;
		a_oChanged.addFileItem( oItem );
	}

	/** "name (n).ext" with the smallest n not yet taken in a_oFolder. */
	static String getFreeName( File a_oFolder, String a_strName )
	{
		String strBase = a_strName;
		String strExt = "";
		// A folder keeps its whole name as the base: "x.y" gives "x.y (1)", while the file "a.txt"
		// gives "a (1).txt", or "a (2).txt" if that exists.
		if( !new File( a_oFolder, a_strName ).isDirectory() && FmFileUtil.getFileExtString( a_strName ) != null )
		{
			strBase = FmFileUtil.getFilenameWithoutExt( a_strName );
			strExt = "." + FmFileUtil.getFileExtString( a_strName );
		}
		for( int n = 1; ; n++ )
		{
			String strName = strBase + " (" + n + ")" + strExt;
			if( !new File( a_oFolder, strName ).exists() )
				return strName;
		}
	}

	static boolean copyRecursive( File a_oSource, File a_oTarget )
	{
		if( a_oSource.isDirectory() )
		{
			// A target folder that already exists is reused, so contents merge into it.
			if( !a_oTarget.mkdir() && !a_oTarget.isDirectory() )
				return false;
			File[] aoChildren = a_oSource.listFiles();
			// listFiles returns null when the folder cannot be read.
			if( aoChildren == null )
				return false;
			for( File oChild : aoChildren )
			{
				// Stops at the first failing child; what was copied so far stays.
				if( !copyRecursive( oChild, new File( a_oTarget, oChild.getName() ) ) )
					return false;
			}
			return true;
		}
		InputStream oIn = null;
		OutputStream oOut = null;
		try
		{
			oIn = new FileInputStream( a_oSource );
			oOut = new FileOutputStream( a_oTarget );
			byte[] abyBuffer = new byte[8192];
			int nRead;
			while( ( nRead = oIn.read( abyBuffer ) ) > 0 )
				oOut.write( abyBuffer, 0, nRead );
			// The copy keeps the source's modification time.
			a_oTarget.setLastModified( a_oSource.lastModified() );
			return true;
		}
		catch( IOException e )
		{
			return false;
		}
		finally
		{
			// Both streams close whether the copy finished or threw.
			closeQuietly( oIn );
			closeQuietly( oOut );
		}
	}

	private static void closeQuietly( java.io.Closeable a_oStream )
	{
		if( a_oStream == null )
			return;
		try
		{
			a_oStream.close();
		}
		catch( IOException e )
		{
		}
	}

	/**
	 * Children that fail to delete are ignored; the result only says whether a_oFile itself is
	 * gone.
	 */
	public static boolean deleteRecursive( File a_oFile )
	{
		if( a_oFile.isDirectory() )
		{
			File[] aoChildren = a_oFile.listFiles();
			if( aoChildren != null )
			{
				for( File oChild : aoChildren )
					deleteRecursive( oChild );
			}
		}
		// A file that did not exist, or vanished meanwhile, also counts as deleted.
		return a_oFile.delete() || !a_oFile.exists();
	}
}
