package com.privenex.filemanager;

import android.app.Activity;
import android.util.SparseArray;

import com.privenex.filemanager.operator.FmFileOperator;
import com.privenex.filemanager.operator.FmLocalFileOperator;
import com.privenex.filemanager.operator.FmWebFileOperator;

/**
 * Creates the file operators by type and keeps the last one of each type: 0 local, 2 a zip
 * opened into its temporary folder, 5 the folder browser of the save-as dialog, 3/4 web storage.
 */
public class FmFileDomain
{
	/**
	 * Lazily created singleton; instance() is the only way to reach it.
	 */
	private static FmFileDomain m_oInstance = null;

	/**
	 * Keyed by operator type, one entry per type, so creating an operator again replaces the one
	 * held for that type.
	 */
	private final SparseArray<FmFileOperator> m_oOperators = new SparseArray<FmFileOperator>();

	public static synchronized FmFileDomain instance()
	{
		if( m_oInstance == null )
			m_oInstance = new FmFileDomain();
		return m_oInstance;
	}

	/** Returns null for a type it cannot create. */
	public FmFileOperator createOperator( Activity a_oActivity, int a_nType )
	{
		FmFileOperator oOperator = null;
		switch( a_nType )
		{
		case FmFileDefine.OPERATOR_LOCAL:
			oOperator = new FmLocalFileOperator( a_oActivity, a_nType, FmFileDefine.ADAPTER_MODE_LOCAL );
			break;
		// The zip case uses the adapter-mode constant as its operator type; its value is 2.
		case FmFileDefine.ADAPTER_MODE_ZIP:
			oOperator = new FmLocalFileOperator( a_oActivity, a_nType, FmFileDefine.ADAPTER_MODE_ZIP );
			break;
		// Folder select lists local files but is stored under its own key, so it never replaces
		// the list's local operator.
		case FmFileDefine.OPERATOR_FOLDER_SELECT:
			oOperator = new FmLocalFileOperator( a_oActivity, a_nType, FmFileDefine.ADAPTER_MODE_LOCAL );
			break;
		case FmFileDefine.OPERATOR_GOOGLE:
		case FmFileDefine.OPERATOR_BOXNET:
			oOperator = new FmWebFileOperator( a_oActivity, a_nType );
			break;
		default:
			break;
		}
		// An unknown type stores nothing, and the operator already held for it stays.
		if( oOperator != null )
			m_oOperators.put( a_nType, oOperator );
		return oOperator;
	}

	/** The operator last created for a_nType, or null. */
	public FmFileOperator getOperator( int a_nType )
	{
		return m_oOperators.get( a_nType );
	}
}
