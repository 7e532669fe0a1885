// Stand-in for the tablet's MTP storage database, over a local folder (see the class comment).
package com.privenex.filemanager;

import android.content.Context;

import com.privenex.filemanager.database.FmFileDatabase;

import java.io.File;

/**
 * Stand-in for the tablet's MTP storage database (the media/MTP mirror of the device storage,
 * which a JVM or Robolectric run does not have). It mirrors a local folder instead: the folder
 * named by the system property "privenex.mtp.root" (default: the file manager root). Opening an
 * instance rescans that folder into the "files" table of FmFileDatabase, as the device's media
 * scanner would have done; isFieldExist and updateFileCreated work on that table.
 */
public class MTPSyncManager
{
	public static final String PROPERTY_STORAGE_ROOT = "privenex.mtp.root";

	private static FmFileDatabase m_oDatabase = null;

	public static String getStorageRoot()
	{
		return System.getProperty( PROPERTY_STORAGE_ROOT, FmFileDefine.ROOT_FILE_MANAGER_PATH );
	}

	public static synchronized void createDataBaseInstance( Context a_oContext )
	{
		if( m_oDatabase == null )
			m_oDatabase = new FmFileDatabase( a_oContext );
		syncStorage();
	}

	/** Safe without a matching create. */
	public static synchronized void releaseDataBaseInstance()
	{
		if( m_oDatabase != null )
		{
			m_oDatabase.close();
			m_oDatabase = null;
		}
	}

	public static synchronized boolean isFieldExist( String a_strPath )
	{
		if( m_oDatabase == null || a_strPath == null )
			return false;
		return m_oDatabase.isFileExist( a_strPath );
	}

	public static synchronized void updateFileCreated( String a_strPath )
	{
		if( m_oDatabase == null || a_strPath == null || !FmFileUtil.isUseMTPStoragePath( a_strPath ) )
			return;
		m_oDatabase.insertFile( a_strPath, new File( a_strPath ).isDirectory() );
	}

	private static void syncStorage()
	{
		File oRoot = new File( getStorageRoot() );
		m_oDatabase.getWritableDatabase().beginTransaction();
		try
		{
			m_oDatabase.clearFiles();
			if( oRoot.exists() )
				scan( oRoot );
			m_oDatabase.getWritableDatabase().setTransactionSuccessful();
		}
		finally
		{
			m_oDatabase.getWritableDatabase().endTransaction();
		}
	}

	private static void scan( File a_oFile )
	{
		m_oDatabase.insertFile( a_oFile.getAbsolutePath(), a_oFile.isDirectory() );
		File[] aoChildren = a_oFile.isDirectory() ? a_oFile.listFiles() : null;
		if( aoChildren != null )
		{
			for( File oChild : aoChildren )
				scan( oChild );
		}
	}
}
