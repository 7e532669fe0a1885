/*
 * Wires an Android SearchView to a search-result dialog. Typing caps the query at 60 characters
 * and warns with a reused toast as the limit nears. Submitting opens the dialog and runs a search
 * in mode 0. A clicked result is either opened through a local file operator or, for type 23 in
 * the home activity, handed to the registered command listener. Closing the view first clears a
 * non-empty query and only on a second close with an empty query leaves search mode.
 */
package com.privenex.filemanager.search;

import android.app.Activity;
import android.graphics.Color;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.FmFileDefine;
import com.privenex.filemanager.FmFileDomain;
import com.privenex.filemanager.FmFileHomeActivity;
import com.privenex.filemanager.FmFileUtil;
import com.privenex.filemanager.operator.FmFileOperator;
import com.privenex.uxcontrol.uiunit.UiEnum;
import com.privenex.uxcontrol.uiunit.UiUnitView;

public class UiSearchView implements
								SearchView.OnQueryTextListener,
								SearchView.OnCloseListener,
								UiSearchresultDialog.ISearchresultListener
{
	SearchView m_oSearchView;
	Activity m_oActivity;
	UiSearchresultDialog m_oSearchResult;
	Toast m_oToast = null;

	
	private FmFileOperator m_oFileOperator;
	
	UiUnitView.OnCommandListener m_oCommandListener;
	
	public UiSearchView( Activity a_oActivity, SearchView a_oSearchView )
	{
		m_oActivity = a_oActivity;
		m_oSearchView = a_oSearchView;
		
		setNativeView( m_oSearchView );
		m_oSearchResult = new UiSearchresultDialog( m_oActivity, this );
		
		m_oFileOperator = FmFileDomain.instance().createOperator( m_oActivity, FmFileDefine.OPERATOR_LOCAL );
		
		if (m_oToast == null) {
			// A single toast is created here and reused, so each new warning replaces the text of
			// the last one instead of stacking toasts.
			m_oToast = Toast.makeText(a_oActivity, "", Toast.LENGTH_SHORT);
		}
		
		m_oSearchView.setOnSearchClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View a_oView) {
				
				// The title format gets the local file list name as its argument.
				String strSearchTitle = String.format( 
						(String) m_oActivity.getText(R.string.string_filemanager_search_title)
						, m_oActivity.getText(R.string.string_filemanager_localfilelist_name) );

				m_oActivity.setTitle(strSearchTitle);
				
			}
		});
	}
	
	@Override
	public final boolean onClose()
	{
		boolean bClose = false;
		
		if( m_oSearchResult != null && m_oSearchResult.getDialog().isShowing() )
			m_oSearchResult.getDialog().dismiss();
		
		// A non-empty query makes the method return true, which keeps the SearchView open with the
		// query cleared. With an empty query it returns false and the view collapses.
		bClose = m_oSearchView.getQuery().length() > 0;
		
		
		m_oSearchView.setQuery(null, false);
		
		 if (!bClose)
		{
			// change the menu
			String strSearchTitle = String.format( 
					(String) m_oActivity.getText(R.string.app_name) );
			// Leaving search mode restores the app title and rebuilds the options menu from the
			// activity's flag.
			m_oActivity.setTitle(strSearchTitle);
			
			((FmFileHomeActivity)m_oActivity).m_bSearchMode = false;
			m_oActivity.invalidateOptionsMenu();
		} 
		
		return bClose;
	}

	@Override
	public final boolean onQueryTextChange( String a_strQuery )
	{
		if (a_strQuery.length() != 0)
		{
			if (a_strQuery.length() > 60)
			{
				// A query longer than 60 characters is cut back to its first 60, and the
				// maximum-length toast is shown.
				String strSubQuery = a_strQuery.substring(0, 60);
				m_oSearchView.setQuery(strSubQuery, false);
				
				String strToastMsg = m_oActivity.getResources().getString(R.string.string_slidenote_max_length, 60);
				m_oToast.setText(strToastMsg);
				if (m_oToast.getView().isShown()) {
					m_oToast.cancel();
				}
				m_oToast.show();
			}
			else if (a_strQuery.length() < 60 - 4)
			{
				// Below 56 characters the warning is taken down if it is still showing.
				if (m_oToast.getView().isShown()) {
					m_oToast.cancel();
				}
			}
			else if (a_strQuery.length() >= 60 - 4 && a_strQuery.length() < 60)
			{
				// From 56 to 59 characters the toast shows how many are left; a 57-character query
				// gives "3".
				String strToastMsg = String.format(m_oActivity.getText(R.string.filemanager_filename_alert_msg).toString(), Integer.toString(60 - a_strQuery.length()));
				m_oToast.setText(strToastMsg);
				if (m_oToast.getView().isShown()) {
					m_oToast.cancel();
				}
				m_oToast.show();
			}
			else if (a_strQuery.length() == 60)
			{
				// Exactly 60 characters shows the maximum-length toast without cutting the query.
				String strToastMsg = m_oActivity.getResources().getString(R.string.string_slidenote_max_length, 60);
				m_oToast.setText(strToastMsg);
				if (m_oToast.getView().isShown()) {
					m_oToast.cancel();
				}
				m_oToast.show();
			}
			// Submit is enabled only while the query is not empty.
			m_oSearchView.setSubmitButtonEnabled(true);
		}
		else
		{
			m_oSearchView.setSubmitButtonEnabled(false);
		}
		
		// Any edit of the query closes an open result dialog.
		if( m_oSearchResult.getDialog().isShowing() )
			m_oSearchResult.getDialog().dismiss();
		
		return false;
	}
	
	@Override
	public final boolean onQueryTextSubmit( String a_strQuery )
	{
		if( m_oSearchResult == null )
			m_oSearchResult = new UiSearchresultDialog( m_oActivity, this );
		
		// A submit while the dialog is already showing starts no new search.
		if( !m_oSearchResult.getDialog().isShowing() )
		{
			m_oSearchResult.setMaxHeight();
			m_oSearchResult.search( a_strQuery, 0 );
			m_oSearchResult.show( true );
		}
		
		// Returning false leaves the SearchView to run its default submit handling.
		return false;
	}
	
	public final SearchView getNativeView()
	{
		return m_oSearchView;
	}

	// ISearchresultListener method
	@Override
	public final void onSearchresultDismiss()
	{
		if( m_oSearchResult != null && m_oSearchResult.getDialog().isShowing() )
			m_oSearchResult.getDialog().dismiss();
	}

	// ISearchresultListener method
	@Override
	public final void onSearchresultClick( String a_strFilePath )
	{
		if( a_strFilePath != null )
		{
			String strFileName = FmFileUtil.getFileName(a_strFilePath);
			int nType = FmFileUtil.getExtType(strFileName);
			
			// Type 23 goes to the command listener as eUC_Zip_Operate only when one is registered
			// and the activity is the home activity; every other type is run by the local file
			// operator.
			if (nType == 23 && m_oActivity instanceof FmFileHomeActivity)
			{
				if (m_oCommandListener != null) 
				{
					m_oCommandListener.onCommand(null, UiEnum.EUnitCommand.eUC_Zip_Operate, a_strFilePath);
				}
			}
			else
			{
				m_oFileOperator.excuteFile(m_oActivity, a_strFilePath, nType, true);
			}
		}
	}
	
	public void registerCommandListener( UiUnitView.OnCommandListener a_oOnCommandListener )
	{
		m_oCommandListener = a_oOnCommandListener;
		
	}

	public final void onDestroy()
	{
		m_oActivity = null;
		m_oSearchView = null;
		if (m_oSearchResult != null) {
			m_oSearchResult.onDestroy();
			m_oSearchResult = null;
		}
		m_oFileOperator = null;
	}
	
	public final void onPause()
	{
		// Clears and collapses an expanded search view, so no query is left when the activity
		// pauses.
		if( m_oSearchView != null && !m_oSearchView.isIconified() )
		{
			m_oSearchView.setQuery(null, false);
			m_oSearchView.setIconified(true);
		}
	}
	
	public void setNativeView( SearchView a_oSearchView )
	{
		if( a_oSearchView != null )
		{
			m_oSearchView = a_oSearchView;
			m_oSearchView.setSubmitButtonEnabled(false);
			m_oSearchView.setOnQueryTextListener( this );
			m_oSearchView.setOnCloseListener( this );
			m_oSearchView.setMaxWidth( 450 );
			
			// The view is reached by child position inside the SearchView, which depends on the
			// layout the platform builds for it.
			View oView = ((ViewGroup)m_oSearchView.getChildAt(0)).getChildAt(2);
			oView.setOnDragListener(new View.OnDragListener() {
				
				@Override
				public boolean onDrag(View a_oView, DragEvent a_oEvent) {
					// Returning true accepts every drag event on this view.
					return true;
				}
			});
			oView.setBackgroundColor(Color.rgb(255, 255, 255));
		}
	}
}
