/*
 * Maps file extensions to type codes through a table filled once when the class loads, and derives
 * names, extensions, sizes and relative paths from path strings by splitting on '/' and '.'.
 * getExtType passes the name through getFileExtString into getExtTypeByExt, so type lookup and
 * name splitting share one rule for what counts as an extension. FmFolderSize walks folders
 * recursively on a new thread and posts totals to the main looper, with one static cancel flag
 * shared by every instance and request.
 */
package com.privenex.filemanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * File name, extension, type and size helpers of the file manager.
 */
public class FmFileUtil
{
	private static Handler m_oMessageHandler = null;

	/**
	 * Keys are lowercase extensions without the dot; each appears in one putExt call, so no type
	 * overwrites another.
	 */
	private static final HashMap<String, Integer> m_oExtTypeMap = new HashMap<String, Integer>();

	static
	{
		putExt( FmFileDefine.EXT_TYPE_DOC, "doc" );
		putExt( FmFileDefine.EXT_TYPE_DOCX, "docx" );
		putExt( FmFileDefine.EXT_TYPE_DOT, "dot", "dotx" );
		putExt( FmFileDefine.EXT_TYPE_XLS, "xls" );
		putExt( FmFileDefine.EXT_TYPE_XLSX, "xlsx" );
		putExt( FmFileDefine.EXT_TYPE_XLT, "xlt", "xltx", "csv" );
		putExt( FmFileDefine.EXT_TYPE_PPT, "ppt" );
		putExt( FmFileDefine.EXT_TYPE_PPTX, "pptx" );
		putExt( FmFileDefine.EXT_TYPE_PPS, "pps", "ppsx", "pot", "potx" );
		putExt( FmFileDefine.EXT_TYPE_PDF, "pdf" );
		putExt( FmFileDefine.EXT_TYPE_TXT, "txt" );
		putExt( FmFileDefine.EXT_TYPE_HWP, "hwp" );
		putExt( FmFileDefine.EXT_TYPE_RTF, "rtf" );
		putExt( FmFileDefine.EXT_TYPE_ZIP, "zip" );
		putExt( FmFileDefine.EXT_TYPE_AUDIO, "mp3", "wav", "ogg", "m4a", "aac", "amr", "mid", "midi", "flac", "wma" );
		putExt( FmFileDefine.EXT_TYPE_VIDEO, "mp4", "3gp", "avi", "mkv", "wmv", "mov", "webm", "m4v" );
		putExt( FmFileDefine.EXT_TYPE_IMAGE, "jpg", "jpeg", "png", "gif", "bmp", "webp" );
		putExt( FmFileDefine.EXT_TYPE_HTML, "htm", "html" );
		putExt( FmFileDefine.EXT_TYPE_APK, "apk" );
		putExt( FmFileDefine.EXT_TYPE_CONTACT, "vcf" );
	}

	/**
	 * Varargs let one type take several extensions, e.g. EXT_TYPE_PPS gets pps, ppsx, pot and
	 * potx.
	 */
	private static void putExt( int a_nType, String... a_astrExt )
	{
		for( String strExt : a_astrExt )
			m_oExtTypeMap.put( strExt, a_nType );
	}

	/** The activity's handler, to which background file operations post their messages. */
	public static void setMessageHandler( Handler a_oHandler )
	{
		m_oMessageHandler = a_oHandler;
	}

	/** True for a path on the device's MTP-visible storage. */
	public static boolean isUseMTPStoragePath( String a_strPath )
	{
		String strRoot = MTPSyncManager.getStorageRoot();
		if( a_strPath == null || strRoot == null )
			return false;
		// Dropping a trailing '/' lets root "/a/b/" match path "/a/b"; appending '/' before the
		// prefix test keeps "/a/bc" from matching root "/a/b".
		if( strRoot.endsWith( "/" ) )
			strRoot = strRoot.substring( 0, strRoot.length() - 1 );
		return a_strPath.equals( strRoot ) || a_strPath.startsWith( strRoot + "/" );
	}

	public static int getExtType( String a_strFileName )
	{
		return getExtTypeByExt( getFileExtString( a_strFileName ) );
	}

	public static int getExtTypeByExt( String a_strExt )
	{
		if( a_strExt == null )
			return FmFileDefine.EXT_TYPE_UNKNOWN;
		// Lowercasing with Locale.ENGLISH lets "DOCX" find "docx" under any device locale.
		Integer oType = m_oExtTypeMap.get( a_strExt.toLowerCase( Locale.ENGLISH ) );
		return oType == null ? FmFileDefine.EXT_TYPE_UNKNOWN : oType.intValue();
	}

	/** Drawable id of the icon of an extension type. */
	public static int getResID( int a_nExtType )
	{
		return FmFileIcon.getResIDByType( a_nExtType );
	}

	public static String getFileName( String a_strPath )
	{
		if( a_strPath == null )
			return null;
		// Only '/' separates parts: a name without one is returned whole, and a path ending in '/'
		// yields "".
		int nIndex = a_strPath.lastIndexOf( '/' );
		return nIndex < 0 ? a_strPath : a_strPath.substring( nIndex + 1 );
	}

	/** The extension without the dot, or null when the name has none. */
	public static String getFileExtString( String a_strName )
	{
		String strName = getFileName( a_strName );
		if( strName == null )
			return null;
		int nIndex = strName.lastIndexOf( '.' );
		// A trailing dot gives null ("report." has no extension), but a leading dot does not:
		// ".profile" gives "profile", and "a.tar.gz" gives "gz".
		if( nIndex < 0 || nIndex == strName.length() - 1 )
			return null;
		return strName.substring( nIndex + 1 );
	}

	public static String getFilenameWithoutExt( String a_strName )
	{
		if( a_strName == null )
			return null;
		String strExt = getFileExtString( a_strName );
		if( strExt == null )
			return a_strName;
		// Removes the extension and its dot, so "a.tar.gz" becomes "a.tar"; a dot only in a folder
		// part, as in "dir.x/file", leaves the string unchanged.
		return a_strName.substring( 0, a_strName.length() - strExt.length() - 1 );
	}

	public static String getSizeString( long a_lSize )
	{
		if( a_lSize < 1024 )
			return a_lSize + " B";
		String[] astrUnit = { "KB", "MB", "GB", "TB" };
		// Divides until under 1024 or the last unit: 1536 gives "1.5 KB", 5242880 gives "5.0 MB";
		// sizes past the TB range stay in TB.
		double dSize = a_lSize / 1024.0;
		int nUnit = 0;
		while( dSize >= 1024 && nUnit < astrUnit.length - 1 )
		{
			dSize /= 1024;
			nUnit++;
		}
		return String.format( Locale.ENGLISH, "%.1f %s", dSize, astrUnit[nUnit] );
	}

	/** a_strPath relative to a_strRoot, starting with '/'; a path outside the root is returned as is. */
	public static String getReleativePath( String a_strRoot, String a_strPath )
	{
		if( a_strRoot == null || a_strPath == null )
			return a_strPath;
		// With root "/sd/", path "/sd/docs/a.txt" gives "/docs/a.txt" and "/sd" gives "/";
		// "/sdcard/x" fails the "/sd/" prefix and is returned unchanged.
		String strRoot = a_strRoot.endsWith( "/" ) ? a_strRoot.substring( 0, a_strRoot.length() - 1 ) : a_strRoot;
		if( a_strPath.equals( strRoot ) )
			return "/";
		if( a_strPath.startsWith( strRoot + "/" ) )
			return a_strPath.substring( strRoot.length() );
		return a_strPath;
	}

	public static String trimFileNameString( String a_strName )
	{
		if( a_strName == null )
			return null;
		return a_strName.trim();
	}

	public static boolean isAvailableFilename( String a_strName )
	{
		if( a_strName == null )
			return false;
		String strName = a_strName.trim();
		// Checks the trimmed name; the 255 limit counts chars, not encoded bytes.
		if( strName.length() == 0 || strName.length() > 255 || strName.equals( "." ) || strName.equals( ".." ) )
			return false;
		for( int i = 0; i < strName.length(); i++ )
		{
			char c = strName.charAt( i );
			// Rejects control characters below 0x20 and the characters \ / : * ? " < > |.
			if( c < 0x20 || "\\/:*?\"<>|".indexOf( c ) >= 0 )
				return false;
		}
		return true;
	}

	public static boolean isExist( String a_strPath )
	{
		return a_strPath != null && new File( a_strPath ).exists();
	}

	/** Folder path with a trailing '/'. */
	public static String addSlash( String a_strPath )
	{
		if( a_strPath == null )
			return null;
		return a_strPath.endsWith( "/" ) ? a_strPath : a_strPath + "/";
	}

	/**
	 * Size callbacks: UiPropertyDialog takes the single size, UiPropertyPopupWindow the size with
	 * the folder and file counts.
	 */
	public interface IFolderSizeEventListener
	{
		/**
		 * Both methods have empty defaults so a listener overrides only the form it needs.
		 */
		default void onFolderSize( long a_lSize )
		{
		}

		default void onFolderSize( int a_nType, long a_lSize, long a_lFolderCount, long a_lFileCount )
		{
		}
	}

	/**
	 * Sums the size of folders and files on a worker thread and reports on the main thread. A
	 * request clears the cancel flag when it starts; a cancelled request reports nothing.
	 */
	public static class FmFolderSize
	{
		public static final int FOLDER_SIZE_DONE = 0;

		/**
		 * Static and volatile so worker threads see a cancel set from the main thread; starting
		 * any request resets it, which also clears a cancel aimed at a request still running.
		 */
		private static volatile boolean m_bCancel = false;

		private final Handler m_oMainHandler = new Handler( Looper.getMainLooper() );

		public static void setPropertyFolderSizeCancel( boolean a_bCancel )
		{
			m_bCancel = a_bCancel;
		}

		public void getFolderSize( final IFolderSizeEventListener a_oListener, final String a_strPath )
		{
			m_bCancel = false;
			new Thread( new Runnable()
			{
				@Override
				public void run()
				{
					// Index 0 holds total bytes, 1 the folder count, 2 the file count.
					final long[] alCount = new long[3];
					// A walk stopped by cancel returns without posting anything.
					if( !sum( new File( a_strPath ), alCount ) )
						return;
					m_oMainHandler.post( new Runnable()
					{
						@Override
						public void run()
						{
							// Checked again on the main thread, so a cancel that comes after the
							// walk but before this runs still suppresses the callback.
							if( !m_bCancel && a_oListener != null )
								a_oListener.onFolderSize( alCount[0] );
						}
					} );
				}
			} ).start();
		}

		public void getFolderSize( final IFolderSizeEventListener a_oListener, List<String> a_oPaths )
		{
			m_bCancel = false;
			// Copied so changes the caller makes to its list after this call do not reach the
			// worker thread.
			final List<String> oPaths = new ArrayList<String>( a_oPaths );
			new Thread( new Runnable()
			{
				@Override
				public void run()
				{
					final long[] alCount = new long[3];
					for( String strPath : oPaths )
					{
						if( !sum( new File( strPath ), alCount ) )
							return;
					}
					m_oMainHandler.post( new Runnable()
					{
						@Override
						public void run()
						{
							if( !m_bCancel && a_oListener != null )
								a_oListener.onFolderSize( FOLDER_SIZE_DONE, alCount[0], alCount[1], alCount[2] );
						}
					} );
				}
			} ).start();
		}

		/** Adds size, folder count and file count of a_oFile into a_alCount; false when cancelled. */
		static boolean sum( File a_oFile, long[] a_alCount )
		{
			if( m_bCancel )
				return false;
			// A folder counts itself, so one empty folder gives a folder count of 1; an unreadable
			// folder (listFiles null) is counted but adds no children.
			if( a_oFile.isDirectory() )
			{
				a_alCount[1]++;
				File[] aoChildren = a_oFile.listFiles();
				if( aoChildren != null )
				{
					for( File oChild : aoChildren )
					{
						if( !sum( oChild, a_alCount ) )
							return false;
					}
				}
			}
			else if( a_oFile.exists() )
			{
				a_alCount[0] += a_oFile.length();
				a_alCount[2]++;
			}
			return true;
		}
	}
}
