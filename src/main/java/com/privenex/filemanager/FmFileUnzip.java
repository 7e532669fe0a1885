package com.privenex.filemanager;

import com.privenex.filemanager.operator.FmLocalFileOperator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts zip files: into a temporary folder while a zip is browsed (adapter mode 2), removed
 * again with RemoveZipTemp when the zip view is left, or into a folder the user chose.
 */
public class FmFileUnzip
{
	private static FmFileUnzip m_oInstance = null;

	private String m_strZipFilePath = null;

	public static synchronized FmFileUnzip instance()
	{
		if( m_oInstance == null )
			m_oInstance = new FmFileUnzip();
		return m_oInstance;
	}

	public String getZipTempPath()
	{
		// One folder under java.io.tmpdir holds every browsed zip, and RemoveZipTemp deletes it
		// whole.
		return new File( System.getProperty( "java.io.tmpdir" ), "fm_zip_temp" ).getAbsolutePath();
	}

	/** The zip being browsed, or null. */
	public String getZipFilePath()
	{
		return m_strZipFilePath;
	}

	/** Extracts a_strZipPath into the temporary folder and returns that folder, or null on failure. */
	public synchronized String openZip( String a_strZipPath )
	{
		// Only one zip is browsed at a time, so the previous zip's files are removed first.
		RemoveZipTemp();
		// For example, "/sd/a/report.zip" extracts to fm_zip_temp/report.
		File oFolder = new File( getZipTempPath(), FmFileUtil.getFilenameWithoutExt( FmFileUtil.getFileName( a_strZipPath ) ) );
		if( extract( a_strZipPath, oFolder.getAbsolutePath() ) != FmFileDefine.RESULT_OK )
		{
			// This also clears m_strZipFilePath, so a failed open leaves no zip marked as browsed.
			RemoveZipTemp();
			return null;
		}
		m_strZipFilePath = a_strZipPath;
		return oFolder.getAbsolutePath();
	}

	public synchronized void RemoveZipTemp()
	{
		FmLocalFileOperator.deleteRecursive( new File( getZipTempPath() ) );
		m_strZipFilePath = null;
	}

	/**
	 * Extracts every entry of a_strZipPath below a_strDestFolder (created when missing). An entry
	 * whose name would land outside that folder stops the extraction with RESULT_FAIL.
	 */
	public int extract( String a_strZipPath, String a_strDestFolder )
	{
		File oDest = new File( a_strDestFolder );
		if( !oDest.isDirectory() && !oDest.mkdirs() )
			return FmFileDefine.RESULT_FAIL;
		ZipFile oZip = null;
		try
		{
			// Canonical paths resolve ".." and links before the containment check.
			String strDest = oDest.getCanonicalPath();
			oZip = new ZipFile( a_strZipPath );
			Enumeration<? extends ZipEntry> oEntries = oZip.entries();
			while( oEntries.hasMoreElements() )
			{
				ZipEntry oEntry = oEntries.nextElement();
				File oTarget = new File( oDest, oEntry.getName() );
				String strTarget = oTarget.getCanonicalPath();
				// The separator is part of the prefix. With dest "/tmp/out", an entry "../out2/x"
				// (canonical "/tmp/out2/x") is refused, and so is an entry resolving to the folder
				// itself. Entries extracted before a refused one stay on disk.
				if( !strTarget.startsWith( strDest + File.separator ) )
					return FmFileDefine.RESULT_FAIL;
				if( oEntry.isDirectory() )
				{
					oTarget.mkdirs();
					continue;
				}
				oTarget.getParentFile().mkdirs();
				InputStream oIn = oZip.getInputStream( oEntry );
				OutputStream oOut = new FileOutputStream( oTarget );
				try
				{
					byte[] abyBuffer = new byte[8192];
					int nRead;
					// read returns -1 at the end, and with a non-empty buffer it never returns 0
					// before that.
					while( ( nRead = oIn.read( abyBuffer ) ) > 0 )
						oOut.write( abyBuffer, 0, nRead );
				}
				finally
				{
					oIn.close();
					oOut.close();
				}
				// Entries without a stored time keep the time of extraction.
				if( oEntry.getTime() > 0 )
					oTarget.setLastModified( oEntry.getTime() );
			}
			return FmFileDefine.RESULT_OK;
		}
		catch( IOException e )
		{
			return FmFileDefine.RESULT_FAIL;
		}
		finally
		{
			if( oZip != null )
			{
				try
				{
					oZip.close();
				}
				catch( IOException e )
				{
				}
			}
		}
	}
}
