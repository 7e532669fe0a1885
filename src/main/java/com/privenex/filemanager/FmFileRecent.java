package com.privenex.filemanager;

import android.content.Context;

import com.privenex.filemanager.database.FmFileDatabase;
import com.privenex.filemanager.tiffany.ThumbnailItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The recently opened documents, kept in the "recent" table of FmFileDatabase. A row's id names
 * its thumbnail, thumbnails/<id>.png in the app's data folder.
 */
public class FmFileRecent
{
	private static FmFileRecent m_oInstance = null;

	public static synchronized FmFileRecent getInstance()
	{
		if( m_oInstance == null )
			m_oInstance = new FmFileRecent();
		return m_oInstance;
	}

	public static File getThumbnailFile( Context a_oContext, int a_nId )
	{
		// For example, id 7 gives <dataDir>/thumbnails/7.png.
		return new File( new File( a_oContext.getApplicationInfo().dataDir, "thumbnails" ), a_nId + ".png" );
	}

	/** Records a_strPath as opened now and keeps at most FmFileDefine.RECENT_FILE_MAX rows. */
	public synchronized int addRecentFile( Context a_oContext, String a_strPath )
	{
		FmFileDatabase oDB = new FmFileDatabase( a_oContext );
		try
		{
			int nId = oDB.addRecentFile( a_strPath, FmFileUtil.getFileName( a_strPath ), System.currentTimeMillis() );
			// The ids handed back belong to the rows removed by the trim, and their thumbnails are
			// deleted with them.
			for( Integer oId : oDB.trimRecentFiles( FmFileDefine.RECENT_FILE_MAX ) )
				getThumbnailFile( a_oContext, oId ).delete();
			return nId;
		}
		finally
		{
			// The database is closed on every path, also when the insert or the trim throws.
			oDB.close();
		}
	}

	/**
	 * Follows a renamed or moved file or folder (a_strNewPath) or drops it when deleted
	 * (a_strNewPath null); rows below a folder follow it too.
	 */
	public synchronized void onPathChanged( Context a_oContext, String a_strOldPath, String a_strNewPath )
	{
		if( a_oContext == null || a_strOldPath == null )
			return;
		FmFileDatabase oDB = new FmFileDatabase( a_oContext );
		try
		{
			for( FmFileDatabase.RecentItem oItem : oDB.getRecentFiles( 0 ) )
			{
				String strRest;
				// A row matches only on the old path itself or the old path plus "/". Renaming
				// "/sd/A" therefore touches "/sd/A/b.doc" but not "/sd/AB.doc".
				if( oItem.m_strPath.equals( a_strOldPath ) )
					strRest = "";
				else if( oItem.m_strPath.startsWith( a_strOldPath + "/" ) )
					strRest = oItem.m_strPath.substring( a_strOldPath.length() );
				else
					continue;

				if( a_strNewPath == null )
				{
					oDB.removeRecentFile( oItem.m_strPath );
					getThumbnailFile( a_oContext, oItem.m_nId ).delete();
				}
				else
				{
					// Example: old "/sd/A", new "/sd/B" and row "/sd/A/x/b.doc" give rest
					// "/x/b.doc" and new path "/sd/B/x/b.doc".
					String strNewPath = a_strNewPath + strRest;
					oDB.renameRecentFile( oItem.m_strPath, strNewPath, FmFileUtil.getFileName( strNewPath ) );
				}
			}
		}
		finally
		{
			oDB.close();
		}
	}

	/**
	 * The recent documents, newest first, at most as many as the home screen shows. Rows whose
	 * file is gone are dropped. Returns an empty list when there are none.
	 */
	public synchronized ArrayList<ThumbnailItem> getLimitedItems( Context a_oContext )
	{
		ArrayList<ThumbnailItem> oItems = new ArrayList<ThumbnailItem>();
		FmFileDatabase oDB = new FmFileDatabase( a_oContext );
		try
		{
			List<FmFileDatabase.RecentItem> oRows = oDB.getRecentFiles( 0 );
			for( FmFileDatabase.RecentItem oRow : oRows )
			{
				// This check runs before the count limit, so a missing file is removed and takes
				// no place. Rows after the limit is reached are not checked.
				if( !new File( oRow.m_strPath ).isFile() )
				{
					oDB.removeRecentFile( oRow.m_strPath );
					continue;
				}
				if( oItems.size() >= FmFileDefine.RECENT_FILE_MAX )
					break;
				ThumbnailItem oItem = new ThumbnailItem( oRow.m_strPath );
				oItem.setName( oRow.m_strName );
				oItem.setType( getDocType( FmFileUtil.getExtType( oRow.m_strName ) ) );
				oItem.m_nId = oRow.m_nId;
				oItems.add( oItem );
			}
		}
		finally
		{
			oDB.close();
		}
		return oItems;
	}

	private static ThumbnailItem.DocType getDocType( int a_nExtType )
	{
		switch( a_nExtType )
		{
		case FmFileDefine.EXT_TYPE_PPT:
		case FmFileDefine.EXT_TYPE_PPTX:
		case FmFileDefine.EXT_TYPE_PPS:
			return ThumbnailItem.DocType.Presentation;
		case FmFileDefine.EXT_TYPE_XLS:
		case FmFileDefine.EXT_TYPE_XLSX:
		case FmFileDefine.EXT_TYPE_XLT:
			return ThumbnailItem.DocType.Spreadsheet;
		case FmFileDefine.EXT_TYPE_PDF:
			return ThumbnailItem.DocType.PdfNote;
		case FmFileDefine.EXT_TYPE_IMAGE:
			return ThumbnailItem.DocType.Image;
		// Word, text, hwp and every other type, unknown included, show as a document.
		default:
			return ThumbnailItem.DocType.Document;
		}
	}
}
