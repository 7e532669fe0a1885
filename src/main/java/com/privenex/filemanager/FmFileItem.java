/*
 * Holds the fields of one list row and carries them between components as a Parcelable. The File
 * constructor fills path, name, folder flag, type, size and date from the file system. The Parcel
 * constructor reads back what writeToParcel wrote, field for field and in the same order.
 */
package com.privenex.filemanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * One file or folder row of a local, zip or web list. m_strPath is the parent folder with a
 * trailing '/' (for a root entry it is the root path itself and m_strName is "").
 */
public class FmFileItem implements Parcelable
{
	public String	m_strPath			= "";
	public String	m_strName			= "";
	public int		m_nType				= 0;
	public boolean	m_bIsFolder			= false;
	public int		m_nExtType			= 0;
	public long		m_lSize				= 0;
	public long		m_lDate				= 0;
	/**
	 * m_bChecked travels through the parcel; m_bPropertySelected does not, and it comes back
	 * false.
	 */
	public boolean	m_bChecked			= false;
	public boolean	m_bPropertySelected	= false;

	public FmFileItem()
	{
	}

	/** Fills the item from a local file; a_nType is the adapter mode. */
	public FmFileItem( File a_oFile, int a_nType )
	{
		// Example: /sdcard/a.txt gives path /sdcard/ and name a.txt; a file with no parent gets
		// path /.
		String strParent = a_oFile.getParent();
		if( strParent == null )
			strParent = "";
		m_strPath = strParent.endsWith( "/" ) ? strParent : strParent + "/";
		m_strName = a_oFile.getName();
		m_nType = a_nType;
		m_bIsFolder = a_oFile.isDirectory();
		// A folder gets EXT_TYPE_FOLDER and size 0, whatever length() reports.
		m_nExtType = m_bIsFolder ? FmFileDefine.EXT_TYPE_FOLDER : FmFileUtil.getExtType( m_strName );
		m_lSize = m_bIsFolder ? 0 : a_oFile.length();
		m_lDate = a_oFile.lastModified();
	}

	protected FmFileItem( Parcel a_oIn )
	{
		// The reads must follow the order of writeToParcel exactly; changing one method without
		// the other shifts every later field.
		m_strPath = a_oIn.readString();
		m_strName = a_oIn.readString();
		m_nType = a_oIn.readInt();
		m_bIsFolder = a_oIn.readInt() != 0;
		m_nExtType = a_oIn.readInt();
		m_lSize = a_oIn.readLong();
		m_lDate = a_oIn.readLong();
		m_bChecked = a_oIn.readInt() != 0;
	}

	public String getPath()
	{
		return m_strPath;
	}

	/**
	 * Joins the trailing-slash path and the name, as in /sdcard/ plus a.txt.
	 */
	public String getAbsolutePath()
	{
		return m_strPath + m_strName;
	}

	public String getExtString()
	{
		return FmFileUtil.getFileExtString( m_strName );
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel( Parcel a_oDest, int a_nFlags )
	{
		a_oDest.writeString( m_strPath );
		a_oDest.writeString( m_strName );
		a_oDest.writeInt( m_nType );
		a_oDest.writeInt( m_bIsFolder ? 1 : 0 );
		a_oDest.writeInt( m_nExtType );
		a_oDest.writeLong( m_lSize );
		a_oDest.writeLong( m_lDate );
		a_oDest.writeInt( m_bChecked ? 1 : 0 );
	}

	public static final Parcelable.Creator<FmFileItem> CREATOR = new Parcelable.Creator<FmFileItem>()
	{
		@Override
		public FmFileItem createFromParcel( Parcel a_oIn )
		{
			return new FmFileItem( a_oIn );
		}

		@Override
		public FmFileItem[] newArray( int a_nSize )
		{
			return new FmFileItem[a_nSize];
		}
	};
}
