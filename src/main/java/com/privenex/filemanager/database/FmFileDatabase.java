/*
 * Opens a SQLite database with two tables: "files", rows of paths with their parent and a folder
 * flag, and "recent", opened documents with a name and an open time. Paths in "files" are stored
 * without a trailing slash and queried the same way, so a path written with or without one finds
 * the same row. The recent methods share the ordering "last_opened DESC, _id DESC", so
 * getRecentFiles and trimRecentFiles agree on which rows are oldest.
 */
package com.privenex.filemanager.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The file manager's database: the mirror of the MTP-visible storage (table "files") and the
 * recently opened documents (table "recent").
 */
public class FmFileDatabase extends SQLiteOpenHelper
{
	public static final String DATABASE_NAME	= "fmfile.db";
	private static final int DATABASE_VERSION	= 1;

	private static final String TABLE_FILES		= "files";
	private static final String TABLE_RECENT	= "recent";

	/** One row of the recent table. */
	public static class RecentItem
	{
		public int		m_nId;
		public String	m_strPath;
		public String	m_strName;
	}

	public FmFileDatabase( Context a_oContext )
	{
		// Holds the application context rather than the caller's.
		super( a_oContext.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION );
	}

	@Override
	public void onCreate( SQLiteDatabase a_oDB )
	{
		a_oDB.execSQL( "CREATE TABLE " + TABLE_FILES + " (path TEXT PRIMARY KEY, parent TEXT, is_folder INTEGER)" );
		// Serves the parent lookups of hasChild.
		a_oDB.execSQL( "CREATE INDEX files_parent ON " + TABLE_FILES + " (parent)" );
		// The UNIQUE path allows one row per document, and AUTOINCREMENT keeps a removed row's id
		// from being handed out again.
		a_oDB.execSQL( "CREATE TABLE " + TABLE_RECENT + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT UNIQUE, name TEXT, last_opened INTEGER)" );
	}

	@Override
	public void onUpgrade( SQLiteDatabase a_oDB, int a_nOldVersion, int a_nNewVersion )
	{
		// Any version change discards every row of both tables.
		a_oDB.execSQL( "DROP TABLE IF EXISTS " + TABLE_FILES );
		a_oDB.execSQL( "DROP TABLE IF EXISTS " + TABLE_RECENT );
		onCreate( a_oDB );
	}

	private static String parentOf( String a_strPath )
	{
		String strPath = trim( a_strPath );
		int nIndex = strPath.lastIndexOf( '/' );
		// E.g. "/a/b/" trims to "/a/b" and gives "/a"; "/a" has its slash at 0 and gives "/"; a
		// path without a slash, and "/" itself, give "/".
		return nIndex <= 0 ? "/" : strPath.substring( 0, nIndex );
	}

	private static String trim( String a_strPath )
	{
		// The length check keeps the root "/" as it is.
		if( a_strPath.length() > 1 && a_strPath.endsWith( "/" ) )
			return a_strPath.substring( 0, a_strPath.length() - 1 );
		return a_strPath;
	}

	// ---- MTP mirror ----

	/** True when a folder row lies directly under a_strFolderPath. */
	public boolean hasChild( String a_strFolderPath )
	{
		Cursor oCursor = getReadableDatabase().query( TABLE_FILES, new String[] { "path" },
				"parent = ? AND is_folder = 1", new String[] { trim( a_strFolderPath ) }, null, null, null, "1" );
		try
		{
			return oCursor.moveToFirst();
		}
		finally
		{
			oCursor.close();
		}
	}

	public boolean isFileExist( String a_strPath )
	{
		Cursor oCursor = getReadableDatabase().query( TABLE_FILES, new String[] { "path" },
				"path = ?", new String[] { trim( a_strPath ) }, null, null, null, "1" );
		try
		{
			return oCursor.moveToFirst();
		}
		finally
		{
			oCursor.close();
		}
	}

	public void insertFile( String a_strPath, boolean a_bIsFolder )
	{
		ContentValues oValues = new ContentValues();
		oValues.put( "path", trim( a_strPath ) );
		oValues.put( "parent", parentOf( a_strPath ) );
		oValues.put( "is_folder", a_bIsFolder ? 1 : 0 );
		// A path inserted again replaces its row, updating parent and folder flag.
		getWritableDatabase().insertWithOnConflict( TABLE_FILES, null, oValues, SQLiteDatabase.CONFLICT_REPLACE );
	}

	public void clearFiles()
	{
		getWritableDatabase().delete( TABLE_FILES, null, null );
	}

	// ---- recent documents ----

	/** Records a_strPath as opened now; an existing row keeps its id. */
	public int addRecentFile( String a_strPath, String a_strName, long a_lTime )
	{
		SQLiteDatabase oDB = getWritableDatabase();
		ContentValues oValues = new ContentValues();
		oValues.put( "name", a_strName );
		oValues.put( "last_opened", a_lTime );
		// Updating first keeps an existing row's id; the insert runs only when no row has the
		// path, and the id is then read back, -1 when no row is found.
		int nUpdated = oDB.update( TABLE_RECENT, oValues, "path = ?", new String[] { a_strPath } );
		if( nUpdated == 0 )
		{
			oValues.put( "path", a_strPath );
			oDB.insert( TABLE_RECENT, null, oValues );
		}
		Cursor oCursor = oDB.query( TABLE_RECENT, new String[] { "_id" }, "path = ?", new String[] { a_strPath }, null, null, null );
		try
		{
			return oCursor.moveToFirst() ? oCursor.getInt( 0 ) : -1;
		}
		finally
		{
			oCursor.close();
		}
	}

	/** Newest first; a_nLimit <= 0 means all. */
	public List<RecentItem> getRecentFiles( int a_nLimit )
	{
		List<RecentItem> oItems = new ArrayList<RecentItem>();
		Cursor oCursor = getReadableDatabase().query( TABLE_RECENT, new String[] { "_id", "path", "name", "last_opened" },
				null, null, null, null, "last_opened DESC, _id DESC", a_nLimit > 0 ? Integer.toString( a_nLimit ) : null );
		try
		{
			while( oCursor.moveToNext() )
			{
				RecentItem oItem = new RecentItem();
				oItem.m_nId = oCursor.getInt( 0 );
				oItem.m_strPath = oCursor.getString( 1 );
				oItem.m_strName = oCursor.getString( 2 );
				oItems.add( oItem );
			}
		}
		finally
		{
			oCursor.close();
		}
		return oItems;
	}

	public void removeRecentFile( String a_strPath )
	{
		getWritableDatabase().delete( TABLE_RECENT, "path = ?", new String[] { a_strPath } );
	}

	/** Keeps the recent rows in step with a renamed or moved file. */
	public void renameRecentFile( String a_strOldPath, String a_strNewPath, String a_strNewName )
	{
		ContentValues oValues = new ContentValues();
		oValues.put( "path", a_strNewPath );
		oValues.put( "name", a_strNewName );
		SQLiteDatabase oDB = getWritableDatabase();
		// Removing any row already at the new path first keeps the update from breaking the UNIQUE
		// path; if the old path has no row, the new path's row is still removed.
		oDB.delete( TABLE_RECENT, "path = ?", new String[] { a_strNewPath } );
		oDB.update( TABLE_RECENT, oValues, "path = ?", new String[] { a_strOldPath } );
	}

	/** Drops the oldest rows past a_nMax and returns their ids (their thumbnails go too). */
	public List<Integer> trimRecentFiles( int a_nMax )
	{
		List<Integer> oRemoved = new ArrayList<Integer>();
		SQLiteDatabase oDB = getWritableDatabase();
		Cursor oCursor = oDB.query( TABLE_RECENT, new String[] { "_id" }, null, null, null, null,
				"last_opened DESC, _id DESC", null );
		try
		{
			int nIndex = 0;
			while( oCursor.moveToNext() )
			{
				// With a_nMax 3 and five rows, the rows at positions 3 and 4 are collected; a_nMax
				// of 0 or less collects every row.
				if( nIndex++ >= a_nMax )
					oRemoved.add( oCursor.getInt( 0 ) );
			}
		}
		finally
		{
			oCursor.close();
		}
		// Rows are deleted one by one after the cursor is closed.
		for( Integer oId : oRemoved )
			oDB.delete( TABLE_RECENT, "_id = ?", new String[] { oId.toString() } );
		return oRemoved;
	}
}
