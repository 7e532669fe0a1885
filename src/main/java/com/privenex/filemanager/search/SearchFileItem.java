/*
 * Holds the name, path and directory flag of one search result row, fixed at construction, plus an
 * enable flag that starts true and is the only field that can change afterwards.
 */
package com.privenex.filemanager.search;

/**
 * One row of the search results; status rows have a null path.
 */
public class SearchFileItem
{
	private final String	m_strName;
	private final String	m_strPath;
	private final boolean	m_bIsDirectory;
	private boolean			m_bEnable = true;

	public SearchFileItem( String a_strName, String a_strPath, boolean a_bIsDirectory )
	{
		m_strName = a_strName;
		m_strPath = a_strPath;
		m_bIsDirectory = a_bIsDirectory;
	}

	public String getName()
	{
		return m_strName;
	}

	public String getPath()
	{
		return m_strPath;
	}

	public boolean isDirectory()
	{
		return m_bIsDirectory;
	}

	public boolean isEnable()
	{
		return m_bEnable;
	}

	public void setEnable( boolean a_bEnable )
	{
		m_bEnable = a_bEnable;
	}
}
