package com.privenex.filemanager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The items of one folder with their checked state, sort order and filter. The same type carries
 * the list of changed folders handed to IUpdateFolderListListener.onUpdateFolderList.
 */
public class FmFileListData
{
	/** Holds the live item list; adapters built on getFileList() see every reload. */
	public static class FileAdapter
	{
		/**
		 * The one list every accessor of this class reads and writes. loadLocalFolder and clear
		 * empty it in place rather than replace it, so a list taken from getFileList stays
		 * current.
		 */
		private final List<FmFileItem> m_oFileList = new ArrayList<FmFileItem>();

		public List<FmFileItem> getFileList()
		{
			return m_oFileList;
		}
	}

	public FileAdapter m_oFileAdapter = new FileAdapter();

	private String	m_strPath			= null;
	private int		m_nSortMode			= FmFileDefine.SORT_BY_NAME;
	private boolean	m_bAscending		= true;
	private boolean	m_bFolderOnly		= false;

	public FmFileListData()
	{
	}

	public FmFileListData( String a_strPath )
	{
		m_strPath = a_strPath;
	}

	public void setPath( String a_strPath )
	{
		m_strPath = a_strPath;
	}

	public String getPath()
	{
		return m_strPath;
	}

	public int getCount()
	{
		return m_oFileAdapter.m_oFileList.size();
	}

	public FmFileItem getFileItem( int a_nIndex )
	{
		// An out-of-range index gives null instead of throwing, and setChecked relies on that.
		if( a_nIndex < 0 || a_nIndex >= getCount() )
			return null;
		return m_oFileAdapter.m_oFileList.get( a_nIndex );
	}

	public void addFileItem( FmFileItem a_oItem )
	{
		m_oFileAdapter.m_oFileList.add( a_oItem );
	}

	public void clear()
	{
		m_oFileAdapter.m_oFileList.clear();
	}

	// ---- filter ----

	public void setFolderOnly( boolean a_bFolderOnly )
	{
		m_bFolderOnly = a_bFolderOnly;
	}

	/** Whether a file passes the filter: no hidden names, files only when not folder-only. */
	public boolean accept( File a_oFile )
	{
		if( a_oFile.getName().startsWith( "." ) )
			return false;
		if( m_bFolderOnly && !a_oFile.isDirectory() )
			return false;
		return true;
	}

	/**
	 * Reloads the items from the local folder at the current path, keeping the checked state of
	 * items that are still there. Returns false when the folder cannot be read.
	 */
	public boolean loadLocalFolder( int a_nAdapterMode )
	{
		if( m_strPath == null )
			return false;
		File[] aoFiles = new File( m_strPath ).listFiles();
		if( aoFiles == null )
			return false;

		// This has to run before the list is cleared, because the checked paths are read from the
		// items about to be dropped.
		List<String> oChecked = getSelectedFilePaths();
		List<FmFileItem> oList = m_oFileAdapter.m_oFileList;
		oList.clear();
		for( File oFile : aoFiles )
		{
			if( !accept( oFile ) )
				continue;
			FmFileItem oItem = new FmFileItem( oFile, a_nAdapterMode );
			// Items are matched by absolute path, so an item whose path changed comes back
			// unchecked.
			oItem.m_bChecked = oChecked.contains( oItem.getAbsolutePath() );
			oList.add( oItem );
		}
		sort();
		return true;
	}

	// ---- check state ----

	public void setChecked( int a_nIndex, boolean a_bChecked )
	{
		FmFileItem oItem = getFileItem( a_nIndex );
		// The UPPER_FOLDER_NAME row can never be checked, so it stays out of getCheckedCount and
		// getSelectedFilePaths, even after setAllChecked.
		if( oItem != null && !FmFileDefine.UPPER_FOLDER_NAME.equals( oItem.m_strName ) )
			oItem.m_bChecked = a_bChecked;
	}

	public void setAllChecked( boolean a_bChecked )
	{
		for( int i = 0; i < getCount(); i++ )
			setChecked( i, a_bChecked );
	}

	public int getCheckedCount()
	{
		int nCount = 0;
		for( FmFileItem oItem : m_oFileAdapter.m_oFileList )
		{
			if( oItem.m_bChecked )
				nCount++;
		}
		return nCount;
	}

	/** Absolute paths of the checked items; empty, never null. */
	public List<String> getSelectedFilePaths()
	{
		List<String> oPaths = new ArrayList<String>();
		for( FmFileItem oItem : m_oFileAdapter.m_oFileList )
		{
			if( oItem.m_bChecked )
				oPaths.add( oItem.getAbsolutePath() );
		}
		return oPaths;
	}

	// ---- sort ----

	public int getSortMode()
	{
		return m_nSortMode;
	}

	public boolean isAscending()
	{
		return m_bAscending;
	}

	/** Choosing the current mode again turns the order round; a new mode starts ascending. */
	public void toggleSort( int a_nSortMode )
	{
		if( m_nSortMode == a_nSortMode )
			setSort( a_nSortMode, !m_bAscending );
		else
			setSort( a_nSortMode, true );
	}

	public void setSort( int a_nSortMode, boolean a_bAscending )
	{
		m_nSortMode = a_nSortMode;
		m_bAscending = a_bAscending;
		sort();
	}

	/**
	 * The ".." row stays first and folders come before files whatever the order; within each group
	 * the items follow the sort key, ties by name.
	 */
	public void sort()
	{
		Collections.sort( m_oFileAdapter.m_oFileList, new Comparator<FmFileItem>()
		{
			@Override
			public int compare( FmFileItem a_oLhs, FmFileItem a_oRhs )
			{
				boolean bLhsUp = FmFileDefine.UPPER_FOLDER_NAME.equals( a_oLhs.m_strName );
				boolean bRhsUp = FmFileDefine.UPPER_FOLDER_NAME.equals( a_oRhs.m_strName );
				// These two rules return before the direction is applied, so descending order
				// neither moves the ".." row nor puts files above folders.
				if( bLhsUp != bRhsUp )
					return bLhsUp ? -1 : 1;
				if( a_oLhs.m_bIsFolder != a_oRhs.m_bIsFolder )
					return a_oLhs.m_bIsFolder ? -1 : 1;

				// SORT_BY_NAME and any unknown mode leave 0 here and fall through to the name
				// comparison.
				int nResult = 0;
				switch( m_nSortMode )
				{
				case FmFileDefine.SORT_BY_TYPE:
					nResult = ext( a_oLhs ).compareTo( ext( a_oRhs ) );
					break;
				case FmFileDefine.SORT_BY_SIZE:
					nResult = Long.compare( a_oLhs.m_lSize, a_oRhs.m_lSize );
					break;
				case FmFileDefine.SORT_BY_DATE:
					nResult = Long.compare( a_oLhs.m_lDate, a_oRhs.m_lDate );
					break;
				default:
					break;
				}
				// Names that are equal ignoring case keep their previous order, as
				// Collections.sort is stable.
				if( nResult == 0 )
					nResult = a_oLhs.m_strName.compareToIgnoreCase( a_oRhs.m_strName );
				return m_bAscending ? nResult : -nResult;
			}
		} );
	}

	private static String ext( FmFileItem a_oItem )
	{
		// Folders and names without an extension give "", which sorts before any extension in
		// ascending order. Lowercasing with Locale.ENGLISH makes "PDF" and "pdf" sort together
		// whatever the device locale.
		String strExt = a_oItem.m_bIsFolder ? null : FmFileUtil.getFileExtString( a_oItem.m_strName );
		return strExt == null ? "" : strExt.toLowerCase( Locale.ENGLISH );
	}
}
