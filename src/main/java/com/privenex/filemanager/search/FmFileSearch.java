/*
 * Searches by name, case-insensitively, either the local external-storage tree or a cloud
 * account's folders, on a background thread. startSearch launches a runnable that picks one of the
 * two recursive search methods by mode. Each walks the tree depth-first and appends every matching
 * file, never a matching folder, to m_oSearchResult. It posts a message with what 22 and arg2 0 to
 * the handler after each match, and one closing message carrying the search's return code once the
 * walk ends. The caller stops a search by setting m_bCancel, which each recursive call checks on
 * entry.
 */
package com.privenex.filemanager.search;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.privenex.filemanager.FmWebStorageAccount;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.objects.WebStorageFile;

import java.io.File;
import java.util.ArrayList;

public class FmFileSearch {
	
	/**
	 * Runs one search for one keyword; only mode 0 (local) and modes 3 and 4 (cloud) search, and
	 * any other mode reports -1 without searching.
	 */
	private class searchRunnable implements Runnable {

		String m_strKeyword = null;
		int m_nAdapterMode = 0;
		
		public searchRunnable( String a_strKeyword, int a_nAdapterMode )
		{
			m_strKeyword = a_strKeyword;
			m_nAdapterMode = a_nAdapterMode;
		}
		
		public void run() {

			// Stays -1 for any mode other than 0, 3 or 4, and is what the closing message then
			// reports.
			int nResult = -1;

			if( m_nAdapterMode == 0 ) // Local File Mode
			{
				nResult = search( Environment.getExternalStorageDirectory().toString(), m_strKeyword );
			}
			else if( m_nAdapterMode == 4 || m_nAdapterMode == 3 ) // Cloud Mode
			{
				// Cloud searches start at the root "/" of the current account, with the service
				// type looked up from the current service name.
				nResult = search( "/", FmWebStorageAccount.m_strCurrentID, m_strKeyword, FmWebStorageAccount.getServiceType( FmWebStorageAccount.getCurrentServiceName() ) );
			}
				
			// The closing message carries the search's return code: 1 when the walk finished, -1
			// when the root could not be listed or the mode was not searched, -2 when cancelled.
			// It is posted 500 ms late, so the per-file messages already queued with no delay are
			// handled before it.
			Message msg = Message.obtain();
			msg.what = 22;
			msg.arg2 = nResult;
			
			mHandler.sendMessageDelayed(msg, 500);
			
			return;
		}
	}
	
	String m_strPath = null;			// 현재 검색을 행하는 경로
	String m_strKeyword = null;			// 현재 검색을 행하는 검색어
	
	public ArrayList<SearchFileItem> m_oSearchResult;	// 검색결과를 저장하는 변수
	
	Handler mHandler = null;
	
	/**
	 * Written by the caller and read only at the entry of each search call, so after it is set the
	 * current folder's loop still runs to its end, but every nested call returns -2 at once.
	 */
	public boolean m_bCancel = false;

	public FmFileSearch( Handler a_oHandler )
	{
		m_oSearchResult = new ArrayList<SearchFileItem>();
		mHandler = a_oHandler;
	}
	
	public void startSearch( String a_strKeyword, int a_nAdapterMode )
	{
		// Resets the flag so the object can search again; results are not cleared, so a second
		// search on this object appends to the first one's list.
		m_bCancel = false;
		Thread searchThread = new Thread(new searchRunnable( a_strKeyword, a_nAdapterMode ));
		searchThread.start();
	}
	
	/*
	 * Local file에 대한 검색 
	 */
	public int search( String a_strPath, String a_strKeyword )
	{
		// -2 for a null path or a cancelled search, -1 when the path cannot be listed (listFiles
		// returns null for a non-directory or on an I/O error), 1 otherwise.
		if( a_strPath == null )
			return -2;

		if (m_bCancel == true)
			return -2;
		
		File currentFolder = new File(a_strPath);
		
		File arrayFile[] = currentFolder.listFiles();

		if( arrayFile == null )
			return -1;

		int nLength = arrayFile.length;

		if(nLength != 0 ) 
		{
			
			for( int nIndex = 0; nIndex < nLength; nIndex++ )
			{
				String currentFileName = arrayFile[nIndex].getName();
				// A case-insensitive substring test, so "Report.PDF" matches the keyword "pdf".
				if(currentFileName.toLowerCase().contains(a_strKeyword.toLowerCase()))
				{
					String strFileName = arrayFile[nIndex].getName();
					String strFilePath = arrayFile[nIndex].getAbsolutePath();
					SearchFileItem oItem = new SearchFileItem(strFileName, strFilePath, arrayFile[nIndex].isDirectory());
					
					// Matching folders are not added to the results, but they are still searched
					// below.
					if(oItem.isDirectory())
					{
						
					}
					else
					{
						m_oSearchResult.add(oItem);
						
						// One message per match lets the list grow while the search is still
						// running.
						Message msg = Message.obtain();
						msg.what = 22;
						msg.arg2 = 0;
						
						mHandler.sendMessage(msg);
					}
				}

				if( arrayFile[nIndex].isDirectory() == true )
				{
					String strSearchPath = arrayFile[nIndex].getAbsolutePath();
					// Depth-first recursion; the nested call's return code is ignored, so this
					// level still returns 1 after a cancel deeper down.
					search( strSearchPath, a_strKeyword );
				}
			}
		}

		return 1;
	}
	
	/*
	 * Web storage file에 대한 검색
	 */
	public int search( String a_strPath, String a_strId, String a_strKeyword, int a_nWebstorageType ) {

		if (m_bCancel == true)
			return -2;
		
		WebStorageAPI oAPI = WebStorageAPI.getInstance();
		// getFirst and getNext walk the entries of a_strPath, and a null entry ends the walk.
		WebStorageFile oStorageFile = oAPI.getFirst(a_nWebstorageType, a_strId, a_strPath);
		
		while (true)
		{
			if (oStorageFile == null)
			{
				break;
			}
			
			if(oStorageFile.name.toLowerCase().contains(a_strKeyword.toLowerCase()))
			{
				SearchFileItem oItem = new SearchFileItem(oStorageFile.name, oStorageFile.path, oStorageFile.isFolder);
				
				if(oItem.isDirectory())
				{
					
				}
				else
				{
					m_oSearchResult.add(oItem);
					
					Message msg = Message.obtain();
					msg.what = 22;
					msg.arg2 = 0;
					
					mHandler.sendMessage(msg);
				}
			}
			
			if (oStorageFile.isFolder)
			{
				// The child path is the parent, a "/" unless the parent already ends in one, and the
				// name, so "/" plus "Docs" gives "/Docs" and "/Docs" plus "Sub" gives "/Docs/Sub".
				StringBuffer strSearchPath = new StringBuffer( a_strPath );
				if( !a_strPath.endsWith( "/" ) )
					strSearchPath.append( "/" );
				strSearchPath.append( oStorageFile.name );
				search( strSearchPath.toString(), a_strId, a_strKeyword, a_nWebstorageType );
			}
			
			// The next sibling is requested with the parent path only after the whole subtree of a
			// folder has been searched.
			oStorageFile = oAPI.getNext(a_nWebstorageType, a_strId, a_strPath);
		}
		
		return 1;

	}
}
