/*
 * Provides the shared behaviour of the file list screens around a UiLocalFileList that a subclass
 * creates. Header clicks and a sort dialog re-sort the list, and refreshSortMark then redraws the
 * arrows and the check-all image. The options menu shows local or web items by adapter mode, and
 * new folders go through the list's file operator into its current folder. Messages from the file
 * helpers arrive on a main-looper Handler and show in one reused toast, while createProgressDialog
 * and onResume register two progress dialogs with FmFileProgress. onDestroy unregisters what the
 * subclass registered, removes a zip's temporary folder and resets the shared progress.
 */
package com.privenex.filemanager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxSdCardListener;
import com.privenex.filemanager.operator.FmFileOperatorSync;
import com.privenex.filemanager.operator.FmLocalFileOperator;
import com.privenex.filemanager.operator.FmWebFileOperator;
import com.privenex.filemanager.webstorage.login.uiLogin;
import com.privenex.uxcontrol.uicontrol.UiFileCreateContextMenu;
import com.privenex.uxcontrol.uicontrol.UiFileNameDialog;
import com.privenex.uxcontrol.uicontrol.UiLocalFileList;
import com.privenex.uxcontrol.uicontrol.common.UiContextMenu;
import com.privenex.uxcontrol.uicontrol.common.UiProgressDialog;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;

import java.util.Arrays;
import java.util.Locale;

/**
 * Base of the file list screens: the options menu (new file, new folder, sort, settings), the
 * sort headers, the toast, the progress dialogs and the folder-create dialogs. The subclass builds
 * the list and registers the receivers and the SD card listener; they are released here.
 */
public class FmFileListActivity extends Activity implements UiUnitView.OnCommandListener
{
	/**
	 * Set by the subclass; every handler here returns early or falls back to the default handling
	 * while it is null.
	 */
	protected UiLocalFileList				m_oLocalFileList					= null;
	protected LinearLayout					m_oFileManagerList					= null;
	protected Toast							m_oToast							= null;
	protected Locale						m_oLocaleType						= null;
	protected Activity						m_oContext							= this;
	protected uiLogin						m_oUiLogin							= null;
	protected AudioManager					m_oAudioManager						= null;
	/**
	 * Registered by the subclass; onDestroy unregisters each one that is not null.
	 */
	protected BroadcastReceiver				m_broadCastMediaReceiver			= null;
	protected BroadcastReceiver				m_broadCastNetworkReceiver			= null;
	protected BroadcastReceiver				m_broadCastAccountchangeReceiver	= null;
	protected UxSdCardListener				m_oSdListener						= null;
	/**
	 * The local and the web new-folder dialogs are both built by createFolderDialog and call the
	 * same file operator.
	 */
	protected UiFileNameDialog				m_oLocalFolderCreateDialog			= null;
	protected UiFileNameDialog				m_oWebFolderCreateDialog			= null;
	protected UiFileCreateContextMenu		m_oFileCreateContextMenu			= null;
	protected UiProgressDialog				m_oProgressDialog					= null;
	protected UiProgressDialog				m_oTransferProgressDialog			= null;
	/**
	 * Made anew each time the sort item is chosen.
	 */
	private SortContextMenu					m_oSortContextMenu					= null;

	// Text messages of the file helpers (FmFileUtil.setMessageHandler) show as a toast.
	protected Handler m_oHanlder = new Handler( Looper.getMainLooper() )
	{
		@Override
		public void handleMessage( Message a_oMsg )
		{
			// A String object wins; otherwise arg1 is read as a string resource, and a message
			// with neither is dropped.
			if( a_oMsg.obj instanceof String )
				onToastText( (String)a_oMsg.obj );
			else if( a_oMsg.arg1 != 0 )
				onToastText( getString( a_oMsg.arg1 ) );
		}
	};

	// Clicks on the column headers sort by that column; the check header checks all rows.
	protected View.OnClickListener ClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick( View a_oView )
		{
			// Header clicks do nothing until the subclass has set the list.
			if( m_oLocalFileList == null )
				return;
			int nId = a_oView.getId();
			if( nId == R.id.filelist_title_checked )
				m_oLocalFileList.toggleAllChecked();
			else if( nId == R.id.filelist_title_type )
				m_oLocalFileList.sort( FmFileDefine.SORT_BY_TYPE );
			else if( nId == R.id.filelist_title_name )
				m_oLocalFileList.sort( FmFileDefine.SORT_BY_NAME );
			else if( nId == R.id.filelist_title_size )
				m_oLocalFileList.sort( FmFileDefine.SORT_BY_SIZE );
			else if( nId == R.id.filelist_title_date )
				m_oLocalFileList.sort( FmFileDefine.SORT_BY_DATE );
			// Runs after every header click, the check header included, so both the arrows and the
			// check-all image follow the list.
			refreshSortMark();
		}
	};

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// One toast is made here and reused by onToastText, which only swaps its text.
		if( m_oToast == null )
			m_oToast = Toast.makeText( this, "", Toast.LENGTH_SHORT );
		if( m_oLocaleType == null )
			m_oLocaleType = getResources().getConfiguration().locale;
	}

	/** The normal and the transfer progress dialog of this screen, shared through FmFileProgress. */
	protected void createProgressDialog()
	{
		m_oProgressDialog = new UiProgressDialog( this );
		m_oProgressDialog.createView( getText( R.string.string_progress_app_name_version ), false );
		// The second dialog differs only in the true flag of createView; FmFileProgress gets both
		// dialogs.
		m_oTransferProgressDialog = new UiProgressDialog( this );
		m_oTransferProgressDialog.createView( getText( R.string.string_progress_app_name_version ), true );
		FmFileProgress.setProgress( m_oProgressDialog, m_oTransferProgressDialog );
	}

	public void onToastText( String a_strText )
	{
		// Covers a call made before onCreate has made the toast.
		if( m_oToast == null )
			m_oToast = Toast.makeText( this, a_strText, Toast.LENGTH_SHORT );
		else
			m_oToast.setText( a_strText );
		m_oToast.show();
	}

	/** Shows the sort direction on the header of the sort column and the check-all state. */
	public void refreshSortMark()
	{
		if( m_oLocalFileList == null )
			return;
		int nSortMode = m_oLocalFileList.getSortMode();
		// Arrow up for ascending order, down for descending.
		int nArrow = m_oLocalFileList.isAscending() ? R.drawable.filemanager_title_ico_sort_up : R.drawable.filemanager_title_ico_sort_down;
		// Each row pairs a header's arrow view with its sort mode; only the row matching the
		// current mode shows the arrow, and the others go INVISIBLE so the headers keep their
		// width.
		int[][] anMarks = {
			{ R.id.filelist_title_type_sortdirection, FmFileDefine.SORT_BY_TYPE },
			{ R.id.filelist_title_name_sortdirection, FmFileDefine.SORT_BY_NAME },
			{ R.id.filelist_title_size_sortdirection, FmFileDefine.SORT_BY_SIZE },
			{ R.id.filelist_title_date_sortdirection, FmFileDefine.SORT_BY_DATE } };
		for( int[] anMark : anMarks )
		{
			ImageView oMark = (ImageView)findViewById( anMark[0] );
			// A layout without that header view simply skips it.
			if( oMark == null )
				continue;
			if( anMark[1] == nSortMode )
			{
				oMark.setImageResource( nArrow );
				oMark.setVisibility( View.VISIBLE );
			}
			else
				oMark.setVisibility( View.INVISIBLE );
		}
		ImageView oCheck = (ImageView)findViewById( R.id.filelist_title_checkimage );
		if( oCheck != null )
		{
			FmFileListData oData = m_oLocalFileList.getFileOperator().getFileListData();
			// A leading .. row is left out of the count. Example: 5 rows with .. first need 4
			// checked to show all; an empty list, or 0 checked, never shows all.
			boolean bAll = oData.getCheckedCount() > 0 && oData.getCheckedCount() >= oData.getCount() - ( oData.getCount() > 0 && FmFileDefine.UPPER_FOLDER_NAME.equals( oData.getFileItem( 0 ).m_strName ) ? 1 : 0 );
			oCheck.setImageResource( bAll ? R.drawable.filemanager_title_ico_checkbox_all : R.drawable.filemanager_title_ico_checkbox );
		}
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		getMenuInflater().inflate( R.menu.menu_filemanager_localfilelist, menu );
		return super.onCreateOptionsMenu( menu );
	}

	/** Local modes show the local items, web modes the web items. */
	@Override
	public boolean onPrepareOptionsMenu( Menu menu )
	{
		// Web means one of the two web adapter modes; before the list exists, every screen counts
		// as local.
		boolean bWeb = m_oLocalFileList != null && ( m_oLocalFileList.getAdaptorMode() == FmFileDefine.ADAPTER_MODE_GOOGLE || m_oLocalFileList.getAdaptorMode() == FmFileDefine.ADAPTER_MODE_BOXNET );
		for( int i = 0; i < menu.size(); i++ )
		{
			MenuItem oItem = menu.getItem( i );
			if( oItem.getGroupId() == R.id.menu_group_localfilelist )
				oItem.setVisible( !bWeb );
			else if( oItem.getGroupId() == R.id.menu_group_webfilelist )
				oItem.setVisible( bWeb );
		}
		// The sort items show only where the headers do not fit (smallest width 600 dp).
		menu.findItem( R.id.menu_localfilelist_mainmenu_sort ).setVisible( false );
		menu.findItem( R.id.menu_webfilelist_mainmenu_sort ).setVisible( false );
		return super.onPrepareOptionsMenu( menu );
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		// Before the subclass sets the list, every item, home included, goes to the default
		// handling.
		if( m_oLocalFileList == null )
			return super.onOptionsItemSelected( item );

		switch( item.getItemId() )
		{
		case android.R.id.home:
			finish();
			return true;
		case R.id.menu_localfilelist_mainmenu_newfile:
			m_oFileCreateContextMenu = new UiFileCreateContextMenu( this, false );
			m_oFileCreateContextMenu.createView();
			// The new file is created in the folder the list shows now.
			m_oFileCreateContextMenu.setPath( m_oLocalFileList.getFileOperator().getCurrentPath() );
			m_oFileCreateContextMenu.show( true );
			return true;
		case R.id.menu_localfilelist_mainmenu_newfolder:
			m_oLocalFolderCreateDialog = createFolderDialog();
			m_oLocalFolderCreateDialog.show( true );
			return true;
		case R.id.menu_webfilelist_mainmenu_newfolder:
			m_oWebFolderCreateDialog = createFolderDialog();
			m_oWebFolderCreateDialog.show( true );
			return true;
		case R.id.menu_localfilelist_mainmenu_sort:
		case R.id.menu_webfilelist_mainmenu_sort:
			m_oSortContextMenu = new SortContextMenu();
			m_oSortContextMenu.createView();
			m_oSortContextMenu.show( true );
			return true;
		case R.id.menu_webfilelist_mainmenu_refresh:
			// The operator reloads the folder first, then the control redraws from the reloaded
			// data.
			m_oLocalFileList.getFileOperator().updateFileList();
			m_oLocalFileList.updateListControl();
			return true;
		case R.id.menu_localfilelist_mainmenu_updownload:
		case R.id.menu_webfilelist_mainmenu_updownload:
			// Web modes download the checked files, local mode uploads them to the web folder last shown.
			FmWebFileOperator.transferSelected( this, m_oLocalFileList.getFileOperator() );
			return true;
		case R.id.menu_localfilelist_mainmenu_settings:
		case R.id.menu_webfilelist_mainmenu_settings:
		{
			Intent oIntent = new Intent( this, FmSettingActivity.class );
			// The settings screen receives the list's adapter mode under the extra AdapterMode.
			oIntent.putExtra( "AdapterMode", m_oLocalFileList.getAdaptorMode() );
			startActivity( oIntent );
		}
			return true;
		default:
			break;
		}
		return super.onOptionsItemSelected( item );
	}

	/** The new-folder dialog; the folder goes into the current folder of the list. */
	private UiFileNameDialog createFolderDialog()
	{
		// The name field starts empty.
		UiFileNameDialog oDialog = new UiFileNameDialog( this, R.string.string_filemanager_foldercreate, "", new UiFileNameDialog.OnNameListener()
		{
			@Override
			public void onName( UiFileNameDialog a_oDialog, String a_strName )
			{
				// RESULT_SAME_NAME and RESULT_INVALID_NAME get their own toasts and any other
				// failure gets a general one; the list is redrawn after every result, failures
				// included.
				int nResult = m_oLocalFileList.getFileOperator().createFolder( a_strName );
				if( nResult == FmFileDefine.RESULT_SAME_NAME )
					onToastText( getString( R.string.string_filemanager_file_errmsg_duplication ) );
				else if( nResult == FmFileDefine.RESULT_INVALID_NAME )
					onToastText( getString( R.string.filemanager_file_fine_name_error ) );
				else if( nResult != FmFileDefine.RESULT_OK )
					onToastText( getString( R.string.string_filemanager_foldercreate_fail ) );
				m_oLocalFileList.updateListControl();
			}
		} );
		oDialog.createView();
		return oDialog;
	}

	/** Sort by name, type, size or date (the rows follow FmFileDefine.SORT_BY_*). */
	private class SortContextMenu extends UiContextMenu implements UiUnitView.OnCommandListener
	{
		@Override
		public void createView()
		{
			UiUnitBuilder oBuilder = new UiUnitBuilder( FmFileListActivity.this );
			m_oDialog = oBuilder.createDialog( EUnitStyle.eUS_DialogContextMenu, 0 );
			m_oDialog.setTitle( R.string.string_filemanager_contextmenu_filesort );
			m_oDialog.registerCommandListener( this );
			// The rows come with no icons, and the index the list reports is used directly as the
			// sort mode, so the array must stay in the order SORT_BY_NAME 0 to SORT_BY_DATE 3.
			m_oItems = UiUnit_ListControl.Item.createFromArrays( FmFileListActivity.this, R.array.filemanager_contextmenu_filesort_names, 0, 0 );
			m_oListControl = new UiUnit_ListControl( FmFileListActivity.this, R.layout.frame_context_account_select_listitem, Arrays.asList( m_oItems ) );
			m_oListControl.setEvent( EUnitEvent.eUE_ItemSelected, EUnitCommand.eUC_ItemSelect );
			// The list's item-select command goes to the dialog, and the dialog's commands come to
			// onCommand below.
			m_oListControl.registerCommandListener( m_oDialog );
			m_oDialog.setNativeView( m_oListControl.getNativeView() );
		}

		@Override
		public void onCommand( UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs )
		{
			if( a_eCommand != EUnitCommand.eUC_ItemSelect )
				return;
			// The menu is hidden before the list is re-sorted and the header marks are redrawn.
			show( false );
			m_oLocalFileList.sort( (Integer)a_aoArgs[0] );
			refreshSortMark();
		}
	}

	@Override
	public void onCommand( UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs )
	{
		switch( a_eCommand )
		{
		case eUC_ProgressCancel:
			// Cancel drops the pending async operation and the list iterator before the progress
			// dialog is stopped.
			FmFileOperatorSync.clearAsyncOperation();
			FmFileOperatorSync.DestroyListIterator();
			FmFileProgress.stopProgress();
			break;
		case eUC_File_Property_Close:
			// After the property dialog closes, the list is redrawn without stopping a running
			// progress.
			if( m_oLocalFileList != null )
				m_oLocalFileList.updateListControlwithoutStopProgress();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume()
	{
		// Only a screen that called createProgressDialog re-registers; others leave the shared
		// progress as it is.
		super.onResume();
		// Another screen may have pointed the shared progress at its own dialogs.
		if( m_oProgressDialog != null )
			FmFileProgress.setProgress( m_oProgressDialog, m_oTransferProgressDialog );
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	/** Back goes one folder up (or out of a zip) before it leaves the screen. */
	@Override
	public void onBackPressed()
	{
		// goUpperFolder answers true when it moved; only false, at the top, lets the screen close.
		if( m_oLocalFileList != null && m_oLocalFileList.goUpperFolder() )
			return;
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		super.onConfigurationChanged( newConfig );
	}

	@Override
	public boolean onKeyShortcut( int keyCode, KeyEvent event )
	{
		return super.onKeyShortcut( keyCode, event );
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		return super.onKeyDown( keyCode, event );
	}

	@Override
	protected void onDestroy()
	{
		// Each receiver is passed through unregister, then all three fields are cleared.
		unregister( m_broadCastMediaReceiver );
		unregister( m_broadCastNetworkReceiver );
		unregister( m_broadCastAccountchangeReceiver );
		m_broadCastMediaReceiver = m_broadCastNetworkReceiver = m_broadCastAccountchangeReceiver = null;
		if( m_oSdListener != null )
		{
			m_oSdListener.unregisterListener();
			m_oSdListener = null;
		}
		if( m_oLocalFileList != null )
		{
			// Leaving a zip list deletes the zip's temporary folder.
			if( m_oLocalFileList.getAdaptorMode() == FmFileDefine.ADAPTER_MODE_ZIP )
				FmFileUnzip.instance().RemoveZipTemp();
			// Only a local operator has observing to stop.
			if( m_oLocalFileList.getFileOperator() instanceof FmLocalFileOperator )
				( (FmLocalFileOperator)m_oLocalFileList.getFileOperator() ).stopObserving();
		}
		// Resets the shared progress so that it no longer holds this screen's dialogs.
		FmFileProgress.initProgress();
		super.onDestroy();
	}

	private void unregister( BroadcastReceiver a_oReceiver )
	{
		if( a_oReceiver == null )
			return;
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, and that case is ignored.
		try
		{
			unregisterReceiver( a_oReceiver );
		}
		catch( IllegalArgumentException e )
		{
		}
	}
}
