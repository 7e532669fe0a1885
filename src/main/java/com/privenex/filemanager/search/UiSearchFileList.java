/*
 * Shows search results in a list the class builds itself and forwards row clicks to a listener as
 * file paths. startSearch cancels any running FmFileSearch, clears the rows and starts a new
 * search that posts to m_oHanlder. On arg2 0 the handler copies the new results into m_oFileItems,
 * the same list the adapter displays. On arg2 1 it rebuilds the list with a summary row, or adds a
 * single no-result row. Status rows have no path and are drawn disabled without an icon.
 */
package com.privenex.filemanager.search;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.FmFileIcon;
import com.privenex.filemanager.FmFileUtil;

import java.util.ArrayList;
import java.util.List;

public class UiSearchFileList
{
	Activity m_oActivity = null;

	int m_nHolderId = 0;

	FmFileSearch m_oSearchFile = null;

	ListView m_oSearchResultList = null;
	
	/**
	 * The adapter holds this same list object, so adding to it and calling notifyDataSetChanged is
	 * enough to update the view.
	 */
	List<SearchFileItem> m_oFileItems = new ArrayList<SearchFileItem>();

	int m_nAdapterMode = 0;

	Handler m_oExecuteHandler = null;
	
	/**
	 * Set after a -4 hint row is shown, so the next message clears that row before it is handled.
	 */
	private boolean m_bInitSearch = false;

	private ISearchSelectListener m_oSearchSelectListener;

	public interface ISearchSelectListener {
		/**
		 * List row click event.
		 * @param a_strSearchItem path of the clicked item
		 */
		void onSearchListClick(String a_strSearchItem);
	}

	public UiSearchFileList(Activity a_oActivity, int a_nAdapterMode, ISearchSelectListener a_oSearchSelectListener)
    {
		m_oActivity = a_oActivity;
		m_nAdapterMode = a_nAdapterMode;
		m_oSearchSelectListener = a_oSearchSelectListener;

		createListControl();
    }

	public void createListControl()
	{
		m_oSearchResultList = new ListView(m_oActivity);
		m_oSearchResultList.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		
		m_oSearchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick( AdapterView<?> parent, View view, int a_nPosition, long a_nId )
			{
				// Passes the path of the row at the clicked position; status rows carry a null
				// path.
				m_oSearchSelectListener.onSearchListClick(m_oFileItems.get(a_nPosition).getPath());
			}
		});
		SearchFileAdapter oAdapter = new SearchFileAdapter(m_oActivity, R.layout.frame_listcontrol_filesearch_item, m_oFileItems);
		m_oSearchResultList.setAdapter(oAdapter);
	}

	public ListView getListView()
	{
		return m_oSearchResultList ;
	}
	
	public void updateListControl()
	{
		// Appends first and then notifies, so the adapter redraws with the new rows already in its
		// list.
		makeFileList();
		((BaseAdapter)m_oSearchResultList.getAdapter()).notifyDataSetChanged();
	}

	// Search에 의해 검색된 파일을 FileList에 추가 
	public void makeFileList()
	{
        int nListLength  = 0;
        int nCurrentListLength = 0;

        // Copies only the results beyond the rows already shown: with 5 results and 3 rows,
        // indexes 3 and 4 are added. This treats the rows as a prefix of the result list.
        nListLength = m_oSearchFile.m_oSearchResult.size();
        nCurrentListLength = m_oFileItems.size();

        for(int i = nCurrentListLength; i < nListLength; i++)
        {
        	m_oFileItems.add(m_oSearchFile.m_oSearchResult.get(i));
        }
	}

	// FileList를 초기화
	public void clearFileList()
	{
		m_oFileItems.clear();
		((BaseAdapter)m_oSearchResultList.getAdapter()).notifyDataSetChanged();
	}

	// 검색 초기화 및 검색 시작
	public void startSearch( String searchKeyword, int a_nAdapterMode )
	{
		// Only raises the old search's cancel flag, so its thread stops at its next folder entry
		// rather than at once.
		if(m_oSearchFile != null)
		{
			m_oSearchFile.m_bCancel = true;
			m_oSearchFile = null;
			clearFileList();
		}
		m_oSearchFile = new FmFileSearch(m_oHanlder);
		m_oSearchFile.startSearch(searchKeyword, a_nAdapterMode );
	}

	// 이름만 리턴하는 함수
	public String getFileName(String a_strFullPath)
	{
		String strFileName = null;

		// "/a/b.txt" gives "b.txt", a name with no '/' comes back whole, and null or empty input
		// gives null.
		if( a_strFullPath == null || a_strFullPath.length() == 0 )
			return null;

		strFileName = a_strFullPath;

		int nIndex = a_strFullPath.lastIndexOf('/');

		if( nIndex != -1 )
			strFileName = a_strFullPath.substring(nIndex + 1);

		return strFileName;
	}

	// 현재 검색을 취소함.
	public void Cancel()
	{
		if(m_oSearchFile != null)
			m_oSearchFile.m_bCancel = true;
	}


	public void setVisibility(boolean a_bVisibility)
	{
		// Looks the container up in the activity by a fixed id; GONE hides it and also frees its
		// space in the layout.
		LinearLayout oMainLayout = (LinearLayout)m_oActivity.findViewById(R.id.searchResultList);
		
		if( a_bVisibility ==  true)
			oMainLayout.setVisibility(View.VISIBLE);
		else
			oMainLayout.setVisibility(View.GONE);
	}
	
	public int getVisivility()
	{
		LinearLayout oMainLayout = (LinearLayout)m_oActivity.findViewById(m_nHolderId);
		return oMainLayout.getVisibility();
	}
	
	public void requestFocus()
	{
		m_oSearchResultList.requestFocus();
	}
	
	/*
	 * Search View에서 search를 실행하여 받은 결과를 처리하는 Handler
	 */
	public Handler m_oHanlder = new Handler()
	{
		public void handleMessage( Message msg )
		{
			// The list is null after onDestroy, so any message that still arrives then is ignored.
			if (m_oFileItems == null)
				return;
			if (m_bInitSearch)
			{
				clearFileList();
				m_bInitSearch = false;
			}

			// arg2 codes not listed here, such as -1 and -2 from a failed or cancelled search,
			// change nothing.
			switch(msg.arg2)
			{
				case 0:
				{
					updateListControl();
				}
				break;
				case 1:
				{
					// With no results, a single disabled "search fail" row is appended after
					// whatever rows are already shown.
					int nListLength = m_oSearchFile.m_oSearchResult.size();
					
					if( nListLength == 0 )
					{
						SearchFileItem oItem = new SearchFileItem(
								m_oActivity.getText(R.string.string_filemanager_search_fail).toString(), null, false);
						oItem.setEnable(false);
						m_oFileItems.add(oItem);
						((BaseAdapter)m_oSearchResultList.getAdapter()).notifyDataSetChanged();
					}
					else
					{
				        
						// With 3 results, the rows become a disabled header such as "<search end
						// text> : 3" followed by the 3 results, 4 rows in all.
						StringBuilder strSearchResult = new StringBuilder(m_oActivity.getText(R.string.string_filemanager_search_end).toString());
						strSearchResult.append(" : ");
						strSearchResult.append( Integer.toString( nListLength ) );
						
						SearchFileItem oItem = new SearchFileItem(strSearchResult.toString(), null, false);
						oItem.setEnable(false);
						
						m_oFileItems.clear();
						m_oFileItems.add(oItem);
						
						nListLength = m_oSearchFile.m_oSearchResult.size(); 
						
						for( int i = 0; i < nListLength; i++) 
						{
							m_oFileItems.add(m_oSearchFile.m_oSearchResult.get(i));
						}
						
						((BaseAdapter)m_oSearchResultList.getAdapter()).notifyDataSetChanged();
					}
				}
				break;
				case -4:
				{
					// The hint row is appended, and m_bInitSearch makes the next message clear it
					// first.
					SearchFileItem oSearchItem = new SearchFileItem(
							m_oActivity.getText(R.string.string_filemanager_search_hint).toString(), null, false);
					oSearchItem.setEnable(false);
					m_oFileItems.add(oSearchItem);
					((BaseAdapter)m_oSearchResultList.getAdapter()).notifyDataSetChanged();
					m_bInitSearch = true;
				}
				break;
			}
		}
	};
	
	private class SearchFileAdapter extends ArrayAdapter<SearchFileItem> {
		
		private List<SearchFileItem> items;

		public SearchFileAdapter(Context context, int textViewResourceId, List<SearchFileItem> objects) {
			super(context, textViewResourceId, objects);
			items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row view when the list offers one and inflates a new one
			// otherwise.
			View view = convertView;
			if (view == null) {
				LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = vi.inflate(R.layout.frame_listcontrol_filesearch_item, null);
			}
			
			SearchFileItem oSearchFileItem = items.get(position);
			if (oSearchFileItem != null) {

				TextView FileName = (TextView) view.findViewById(R.id.search_result_filename);
				TextView FilePath = (TextView) view.findViewById(R.id.search_result_filepath);
				ImageView oFileIcon = (ImageView) view.findViewById(R.id.search_result_image);
				LinearLayout oLayout = (LinearLayout)view.findViewById(R.id.search_item);
				
				// A null name or path hides its text view, so status rows show only their text.
				if(oSearchFileItem.getName() != null)
				{
					FileName.setText(oSearchFileItem.getName());
					FileName.setVisibility(View.VISIBLE);
				}
				else
					FileName.setVisibility(View.GONE);
				
				if(oSearchFileItem.getPath() != null)
				{
					FilePath.setText(oSearchFileItem.getPath());
					FilePath.setVisibility(View.VISIBLE);
				}
				else
					FilePath.setVisibility(View.GONE);
						
				if(oFileIcon != null)
				{
					if(oSearchFileItem.isDirectory() == true)
					{
						oFileIcon.setBackgroundResource(R.drawable.ico_file_folder_normal_normal);
					}
					else
					{
						// Files get an icon chosen from the lowercased extension; a name with no
						// extension gets the generic icon.
						String strExtString = FmFileUtil.getFileExtString( oSearchFileItem.getName() );
						
						if (strExtString != null)
						{
							oFileIcon.setBackgroundResource(FmFileIcon.getFileResID(strExtString.toLowerCase()));
						}
						else
						{
							oFileIcon.setBackgroundResource(R.drawable.ico_file_etc);
						}
					}
				}
				
				// Status rows are drawn disabled and their icon is set INVISIBLE, which keeps its
				// space so the text stays aligned with file rows.
				if(oSearchFileItem.isEnable() == false)
				{
					oLayout.setEnabled(false);
					FileName.setEnabled(false);
					FilePath.setEnabled(false);
					oFileIcon.setVisibility(View.INVISIBLE);
				}
				else
				{
					oLayout.setEnabled(true);
					FileName.setEnabled(true);
					FilePath.setEnabled(true);
					oFileIcon.setVisibility(View.VISIBLE);
				}
			}
			return view;
		}
	}
	
	
	public void onDestroy()
	{
		Cancel();
		// Drops queued messages, including the delayed closing one, before the references are
		// cleared.
		m_oHanlder.removeCallbacksAndMessages(null);
		m_oActivity = null;
		m_oSearchFile = null;
		m_oSearchResultList = null;
		m_oFileItems.clear();
		m_oFileItems = null;
		m_oExecuteHandler = null;
		m_oSearchSelectListener = null;
	}
	
}
