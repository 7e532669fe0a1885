package com.privenex.filemanager.operator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.FileUriExposedException;
import android.webkit.MimeTypeMap;

import com.privenex.filemanager.FmFileDefine;
import com.privenex.filemanager.FmFileItem;
import com.privenex.filemanager.FmFileListData;
import com.privenex.filemanager.FmFileRecent;
import com.privenex.filemanager.FmFileUtil;

import java.io.File;
import java.util.List;

/**
 * Model and controller of the file list of one storage (local, zip, web): lists folders,
 * navigates, opens files and runs create/rename/delete/copy/move, telling the folder tree
 * (IUpdateFolderListListener) and the list owner (IEventListener) what changed.
 */
public abstract class FmFileOperator
{
	/** Implemented by the folder tree. */
	public interface IUpdateFolderListListener
	{
		boolean onUpdateFolderList( String a_strPath );
		boolean onUpdateFolderList( FmFileListData a_oFolders );
		boolean onExpandFolder( String a_strPath );
	}

	/** a_nFileOperation is one of FmFileDefine.FILE_OPERATION_*. */
	public interface IEventListener
	{
		void onEvent( int a_nFileOperation, int a_nIndex, String a_strName );
	}

	protected Activity					m_oActivity			= null;
	protected int						m_nOperatorType		= 0;
	protected int						m_nAdapterMode		= 0;
	protected FmFileListData			m_oFileListData		= new FmFileListData();
	protected IUpdateFolderListListener	m_oUpdateListener	= null;
	protected IEventListener			m_oEventListener	= null;

	protected FmFileOperator( Activity a_oActivity, int a_nOperatorType, int a_nAdapterMode )
	{
		m_oActivity = a_oActivity;
		m_nOperatorType = a_nOperatorType;
		m_nAdapterMode = a_nAdapterMode;
	}

	/** Loads the list of a_strFolder and makes it the current folder. */
	public abstract void makeFileList( String a_strFolder );

	/** Reloads the list of the current folder. */
	public abstract void updateFileList();

	/** The sub-folders of a_strPath, or null when it cannot be listed. */
	public abstract FmFileListData getFolderListAt( String a_strPath );

	public abstract int createFolder( String a_strName );

	public abstract int rename( String a_strPath, String a_strNewName );

	public abstract int delete( List<String> a_oPaths );

	/** Copies (or moves) a_oPaths into a_strDestFolder; one of FmFileDefine.RESULT_*. */
	public abstract int copyFiles( List<String> a_oPaths, String a_strDestFolder, boolean a_bMove, boolean a_bOverwrite );

	public int getAdapterMode()
	{
		return m_nAdapterMode;
	}

	public FmFileListData getFileListData()
	{
		return m_oFileListData;
	}

	/** The current folder, ending in '/'. */
	public String getCurrentPath()
	{
		return FmFileUtil.addSlash( m_oFileListData.getPath() );
	}

	public void setEventListener( Activity a_oActivity, IEventListener a_oListener )
	{
		// A null a_oActivity keeps the activity set before, so only the listener is replaced.
		if( a_oActivity != null )
			m_oActivity = a_oActivity;
		m_oEventListener = a_oListener;
	}

	public void setNotifyUpdateListener( IUpdateFolderListListener a_oListener )
	{
		m_oUpdateListener = a_oListener;
	}

	protected void notifyEvent( int a_nFileOperation, int a_nIndex, String a_strName )
	{
		if( m_oEventListener != null )
			m_oEventListener.onEvent( a_nFileOperation, a_nIndex, a_strName );
	}

	protected void notifyFolderChanged( String a_strPath )
	{
		// A null path is dropped here, so a caller may pass a getParent() result as it is.
		if( m_oUpdateListener != null && a_strPath != null )
			m_oUpdateListener.onUpdateFolderList( a_strPath );
	}

	protected void notifyFoldersChanged( FmFileListData a_oFolders )
	{
		// a_oFolders must not be null; an empty set never reaches the folder tree.
		if( m_oUpdateListener != null && a_oFolders.getCount() > 0 )
			m_oUpdateListener.onUpdateFolderList( a_oFolders );
	}

	/**
	 * Shows the contents of the folder chosen in the tree. Returns 0 when the list was reloaded
	 * and must be redrawn, -1 when the folder could not be listed.
	 */
	public int showFolderContents( Activity a_oActivity, FmFileItem a_oSelected, FmFileItem a_oParent )
	{
		if( a_oSelected == null )
			return -1;
		// makeFileList returns without a trace when the folder cannot be listed, so success is
		// read from the path that is current afterwards. Both sides get a trailing '/', so
		// "/sdcard/Docs" matches "/sdcard/Docs/".
		makeFileList( a_oSelected.getAbsolutePath() );
		String strPath = m_oFileListData.getPath();
		return strPath != null && FmFileUtil.addSlash( strPath ).equals( FmFileUtil.addSlash( a_oSelected.getAbsolutePath() ) ) ? 0 : -1;
	}

	/** Selecting a row: ".." goes up, a folder is entered (and expanded in the tree), a file is opened. */
	public void onSelect( Activity a_oActivity, int a_nIndex )
	{
		FmFileItem oItem = m_oFileListData.getFileItem( a_nIndex );
		if( oItem == null )
			return;
		// The ".." row carries the parent folder as its path, so getPath() rather than
		// getAbsolutePath() is the folder to enter.
		if( FmFileDefine.UPPER_FOLDER_NAME.equals( oItem.m_strName ) )
		{
			makeFileList( oItem.getPath() );
		}
		else if( oItem.m_bIsFolder )
		{
			makeFileList( oItem.getAbsolutePath() );
			if( m_oUpdateListener != null )
				m_oUpdateListener.onExpandFolder( oItem.getAbsolutePath() );
		}
		else
		{
			// Opening a file leaves the list as it is, so the list owner hears of SELECT only
			// after navigating.
			excuteFile( a_oActivity, oItem.getAbsolutePath(), oItem.m_nExtType, true );
			return;
		}
		notifyEvent( FmFileDefine.FILE_OPERATION_SELECT, a_nIndex, oItem.m_strName );
	}

	/**
	 * Runs the copy or move queued by FmFileOperatorSync.setAsyncOperation into a_strDestPath.
	 * Returns 0 on success and 1 on failure (nothing queued for this operator, a same-name
	 * conflict, a folder into itself, or an I/O error).
	 */
	public int copy( Activity a_oActivity, FmFileOperator a_oDestOperator, String a_strDestPath )
	{
		// The queued paths belong to the storage of the operator that queued them, so only that
		// operator may run them.
		if( !FmFileOperatorSync.isPendingFor( this ) || a_strDestPath == null )
			return 1;
		boolean bMove = FmFileOperatorSync.isMove();
		List<String> oSources = FmFileOperatorSync.getSourcePaths();
		// Never overwrites: an item of the same name in the destination makes the result 1.
		int nResult = copyFiles( oSources, a_strDestPath, bMove, false );
		// The queue is cleared on failure too, so a failed copy is not run again by the next call.
		FmFileOperatorSync.clearAsyncOperation();
		return nResult == FmFileDefine.RESULT_OK ? 0 : 1;
	}

	/** The class name of the editor activity that opens a_nExtType, or null when none does. */
	public static String getEditorClassName( int a_nExtType )
	{
		// Only these document types have an editor; PDF and everything else fall to ACTION_VIEW.
		switch( a_nExtType )
		{
		case FmFileDefine.EXT_TYPE_DOC:
		case FmFileDefine.EXT_TYPE_DOCX:
		case FmFileDefine.EXT_TYPE_DOT:
		case FmFileDefine.EXT_TYPE_TXT:
		case FmFileDefine.EXT_TYPE_HWP:
		case FmFileDefine.EXT_TYPE_RTF:
			return "com.privenex.word.UxWordEditorActivity";
		case FmFileDefine.EXT_TYPE_XLS:
		case FmFileDefine.EXT_TYPE_XLSX:
		case FmFileDefine.EXT_TYPE_XLT:
			return "com.privenex.sheet.UxSheetEditorActivity";
		case FmFileDefine.EXT_TYPE_PPT:
		case FmFileDefine.EXT_TYPE_PPTX:
		case FmFileDefine.EXT_TYPE_PPS:
			return "com.privenex.slide.UxSlideEditorActivity";
		default:
			return null;
		}
	}

	/**
	 * Opens a file: documents in the matching editor (the Intent's data is the file Uri, with
	 * FmFileDefine.EXTRA_FILE_PATH / EXTRA_EXT_TYPE), anything else with ACTION_VIEW. With
	 * a_bAddRecent the document goes into the recent files. Zip files are opened by the list
	 * (zip mode), not here. Returns false when nothing could open it.
	 */
	public boolean excuteFile( Activity a_oActivity, String a_strPath, int a_nExtType, boolean a_bAddRecent )
	{
		if( a_oActivity == null || a_strPath == null || a_nExtType == FmFileDefine.EXT_TYPE_ZIP )
			return false;
		File oFile = new File( a_strPath );
		// False for a folder as well as for a missing path.
		if( !oFile.isFile() )
			return false;

		Intent oIntent;
		String strEditor = getEditorClassName( a_nExtType );
		if( strEditor != null )
		{
			// The editor activities are referenced by name (com.privenex.word/sheet/slide).
			oIntent = new Intent( Intent.ACTION_VIEW );
			// setClassName with a Context takes that Context's package, so the editor class must
			// be an activity of this application.
			oIntent.setClassName( a_oActivity, strEditor );
			oIntent.setData( Uri.fromFile( oFile ) );
			oIntent.putExtra( FmFileDefine.EXTRA_FILE_PATH, oFile.getAbsolutePath() );
			oIntent.putExtra( FmFileDefine.EXTRA_EXT_TYPE, a_nExtType );
		}
		else
		{
			String strExt = FmFileUtil.getFileExtString( a_strPath );
			String strMime = strExt == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension( strExt.toLowerCase() );
			oIntent = new Intent( Intent.ACTION_VIEW );
			oIntent.setDataAndType( Uri.fromFile( oFile ), strMime == null ? "*/*" : strMime );
		}

		try
		{
			a_oActivity.startActivity( oIntent );
		}
		catch( ActivityNotFoundException e )
		{
			return false;
		}
		catch( FileUriExposedException e )
		{
			return false;
		}

		// Recent files get only documents with an editor and PDFs, and only after an activity was
		// started.
		if( a_bAddRecent && ( strEditor != null || a_nExtType == FmFileDefine.EXT_TYPE_PDF ) )
			FmFileRecent.getInstance().addRecentFile( a_oActivity, oFile.getAbsolutePath() );
		return true;
	}
}
