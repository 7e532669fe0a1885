package com.privenex.filemanager.operator;

import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the single pending copy or move (operator, command, path, selected files) until the
 * operator's copy() runs it, and the iteration over its file list while it runs.
 */
public class FmFileOperatorSync
{
	/**
	 * The state is static: there is one pending operation in the whole app, and each
	 * setAsyncOperation replaces the one before.
	 */
	private static FmFileOperator	m_oOperator			= null;
	private static EUnitCommand	m_eCommand			= null;
	private static String			m_strPath			= null;
	private static List<String>		m_oSelectedFiles	= null;
	private static Iterator<String>	m_oListIterator		= null;

	/**
	 * a_strPath is the dragged file when a_oSelectedFiles is null; with selected files they are
	 * the sources and a_strPath is the drop folder. a_eCommand is eUC_File_ContextMove or
	 * eUC_File_ContextCopy.
	 */
	public static synchronized void setAsyncOperation( FmFileOperator a_oOperator, FmFileOperator a_oDestOperator, EUnitCommand a_eCommand, String a_strPath, List<String> a_oSelectedFiles )
	{
		m_oOperator = a_oOperator;
		m_eCommand = a_eCommand;
		m_strPath = a_strPath;
		// A copy, so later changes to the caller's selection do not change the sources.
		m_oSelectedFiles = a_oSelectedFiles == null ? null : new ArrayList<String>( a_oSelectedFiles );
		m_oListIterator = null;
	}

	public static synchronized void clearAsyncOperation()
	{
		m_oOperator = null;
		m_eCommand = null;
		m_strPath = null;
		m_oSelectedFiles = null;
		m_oListIterator = null;
	}

	/** Stops a running iteration: the next nextPath() returns null. */
	public static synchronized void DestroyListIterator()
	{
		m_oListIterator = null;
	}

	static synchronized boolean isPendingFor( FmFileOperator a_oOperator )
	{
		// It must be the very operator instance that queued the operation, not just one of the
		// same storage.
		return m_oOperator != null && m_oOperator == a_oOperator && m_eCommand != null;
	}

	static synchronized boolean isMove()
	{
		return m_eCommand == EUnitCommand.eUC_File_ContextMove;
	}

	static synchronized List<String> getSourcePaths()
	{
		if( m_oSelectedFiles != null )
			return new ArrayList<String>( m_oSelectedFiles );
		if( m_strPath != null )
			return Collections.singletonList( m_strPath );
		return new ArrayList<String>();
	}

	static synchronized void createListIterator( List<String> a_oPaths )
	{
		// Iterates over a copy of a_oPaths. nextPath and DestroyListIterator share this lock, so a
		// stop from another thread takes effect before the next path.
		m_oListIterator = new ArrayList<String>( a_oPaths ).iterator();
	}

	static synchronized String nextPath()
	{
		if( m_oListIterator == null || !m_oListIterator.hasNext() )
			return null;
		return m_oListIterator.next();
	}
}
