/*
 * Drives the file manager's list or grid for one folder. The current FmFileOperator holds that
 * folder's FmFileListData, and FileListAdapter reads from it on every redraw. Operators are cached
 * per storage mode. Switching mode, changing folder or sorting ends in updateListControl, which
 * redraws the list and starts or ends the check-mode ActionMode according to how many rows are
 * checked. A tap goes to onItemClicked, a long press on a row opens a FileContextMenu whose row
 * index is mapped to an action code, and a long press on an icon starts a drag. Copy and move only
 * queue an operation, and a later paste performs it.
 */
package com.privenex.uxcontrol.uicontrol;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoNotification;
import com.privenex.filemanager.FmFileDefine;
import com.privenex.filemanager.FmFileDomain;
import com.privenex.filemanager.FmFileIcon;
import com.privenex.filemanager.FmFileItem;
import com.privenex.filemanager.FmFileListData;
import com.privenex.filemanager.FmFileProgress;
import com.privenex.filemanager.FmFileUnzip;
import com.privenex.filemanager.FmFileUtil;
import com.privenex.filemanager.operator.FmFileOperator;
import com.privenex.filemanager.operator.FmFileOperatorSync;
import com.privenex.filemanager.operator.FmLocalFileOperator;
import com.privenex.filemanager.operator.FmWebFileOperator;
import com.privenex.uxcontrol.uicontrol.common.UiContextMenu;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitEvent;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitStyle;
import com.privenex.uxcontrol.uiunit.UiUnitBuilder;
import com.privenex.uxcontrol.uiunit.UiUnitView;
import com.privenex.uxcontrol.uiunit.UiUnit_ListControl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The file list (or grid) of the right-hand pane of the file manager. It owns the operator of the
 * current adapter mode (0 local, 2 inside a zip, 3/4 web storage) and draws its folder into the
 * holder view. A tap enters a folder or opens a file (a zip asks open or extract first), a long
 * press opens the context menu (open, rename, delete, copy, move, paste, properties), a long press
 * on the icon drags the file (or the checked files) to the folder tree, and the info button shows
 * the properties popup.
 */
public class UiLocalFileList implements UiUnitView.OnCommandListener, FmFileOperator.IEventListener
{
	// Actions of the context menu rows
	private static final int ACTION_OPEN		= 0;
	private static final int ACTION_RENAME		= 1;
	private static final int ACTION_DELETE		= 2;
	private static final int ACTION_COPY		= 3;
	private static final int ACTION_MOVE		= 4;
	private static final int ACTION_PASTE		= 5;
	private static final int ACTION_SEND		= 6;
	private static final int ACTION_PROPERTY	= 7;
	private static final int ACTION_EXTRACT		= 8;
	/**
	 * ACTION_TRANSFER is in none of the row arrays; it is reached only from the action-mode menu,
	 * whose item ids are these same constants.
	 */
	private static final int ACTION_TRANSFER	= 9;

	// Row actions, in the order of the names arrays
	private static final int[] FILE_ACTIONS			= { ACTION_OPEN, ACTION_RENAME, ACTION_DELETE, ACTION_COPY, ACTION_MOVE, ACTION_SEND, ACTION_PROPERTY };
	/**
	 * Row i of a shown menu runs the action at index i of its array, so each array must stay in
	 * step with its names resource. For example, in the zip menu extract is row 1 and there is no
	 * send.
	 */
	private static final int[] ZIP_ACTIONS			= { ACTION_OPEN, ACTION_EXTRACT, ACTION_RENAME, ACTION_DELETE, ACTION_COPY, ACTION_MOVE, ACTION_PROPERTY };
	private static final int[] FOLDER_ACTIONS		= { ACTION_OPEN, ACTION_RENAME, ACTION_DELETE, ACTION_COPY, ACTION_MOVE, ACTION_PASTE, ACTION_PROPERTY };
	/**
	 * The ".." row offers only paste, which targets the folder currently listed.
	 */
	private static final int[] UPPERFOLDER_ACTIONS	= { ACTION_PASTE };

	/** Key of the dragged items in the Intent of the drag's ClipData (label "file"). */
	public static final String DRAG_ITEMS_KEY = "com.privenex.PolarisOfficeForTablet.FileItems";

	private Activity				m_oActivity;
	private int						m_nHolderId;
	private int						m_nAdapterMode		= 0;
	/**
	 * The mode that was active before the last successful switch; it equals m_nAdapterMode until
	 * the first switch.
	 */
	private int						m_nAdapterPrevMode	= 0;
	/**
	 * Holds one operator per mode, so local and web listings keep their state across switches,
	 * except for zip mode (see getOperator).
	 */
	private SparseArray<FmFileOperator>	m_oOperators	= new SparseArray<FmFileOperator>();
	private FmFileOperator			m_oFileOperator		= null;

	/**
	 * Public: true after createView (list), false after createGridView (grid).
	 */
	public boolean					m_bListViewMode		= true;
	private AbsListView				m_oListView			= null;
	private FileListAdapter			m_oAdapter			= null;

	private FileContextMenu			m_oContextMenu		= null;
	private UiZipContextMenu		m_oZipContextMenu	= null;
	private UiPropertyPopupWindow	m_oPropertyPopup	= null;
	private UiPropertyDialog		m_oPropertyDialog	= null;
	private UiFileNameDialog		m_oRenameDialog		= null;
	private UiMessageDialog			m_oDeleteDialog		= null;
	private ActionMode				m_oActionMode		= null;
	/**
	 * Set by copy or move and cleared by paste. While it is set, the paste row of a context menu
	 * is enabled.
	 */
	private boolean					m_bPasteReady		= false;
	/**
	 * Holds the targets between the delete question and its answer. It is set to null after the
	 * delete, so a second positive dismissal deletes nothing.
	 */
	private List<String>			m_oDeletePaths		= null;

	public UiLocalFileList( Activity a_oActivity, int a_nAdapterMode, int a_nHolderId )
	{
		m_oActivity = a_oActivity;
		m_nHolderId = a_nHolderId;
		m_nAdapterMode = a_nAdapterMode;
		m_nAdapterPrevMode = a_nAdapterMode;
		m_oFileOperator = getOperator( a_nAdapterMode );
		// When the requested mode has no operator, the list falls back to local storage and both
		// mode fields record local.
		if( m_oFileOperator == null )
		{
			// No operator for that storage here: the list starts local.
			m_nAdapterMode = m_nAdapterPrevMode = FmFileDefine.ADAPTER_MODE_LOCAL;
			m_oFileOperator = getOperator( m_nAdapterMode );
		}
	}

	/** The operator of a mode; the local one is kept (it holds the tree listener), a zip gets a new one. */
	private FmFileOperator getOperator( int a_nMode )
	{
		FmFileOperator oOperator = m_oOperators.get( a_nMode );
		// A request for zip mode always creates a new operator and replaces the cached one; every
		// other mode reuses the cached operator once it exists.
		if( oOperator == null || a_nMode == FmFileDefine.ADAPTER_MODE_ZIP )
		{
			oOperator = FmFileDomain.instance().createOperator( m_oActivity, a_nMode );
			// Nothing is cached when the domain cannot create an operator, so the same mode is
			// tried again on the next request.
			if( oOperator == null )
				return null;
			// Operator events come back to onEvent, which only redraws.
			oOperator.setEventListener( m_oActivity, this );
			m_oOperators.put( a_nMode, oOperator );
		}
		return oOperator;
	}

	// ---- views ----

	public void createView()
	{
		m_bListViewMode = true;
		// When the holder is not found, attachView still installs the view and the adapter but
		// adds the view nowhere.
		ViewGroup oHolder = (ViewGroup)m_oActivity.findViewById( m_nHolderId );
		ListView oListView = new ListView( m_oActivity );
		attachView( oHolder, oListView, R.layout.frame_listcontrol_filemanager_localfilelist_item );
	}

	public void createGridView()
	{
		m_bListViewMode = false;
		ViewGroup oHolder = (ViewGroup)m_oActivity.findViewById( R.id.holder_listcontrol_filemanager_grid_localfilelist );
		GridView oGridView = new GridView( m_oActivity );
		oGridView.setNumColumns( GridView.AUTO_FIT );
		// With AUTO_FIT and a fixed column width, the number of columns follows the width of the
		// grid.
		oGridView.setColumnWidth( m_oActivity.getResources().getDimensionPixelSize( R.dimen.filemanager_grid_item_width ) );
		attachView( oHolder, oGridView, R.layout.frame_gridcontrol_filemanager_localfilelist_item );
	}

	private void attachView( ViewGroup a_oHolder, AbsListView a_oView, int a_nItemLayoutId )
	{
		m_oListView = a_oView;
		// Each call creates a new adapter. The adapter reads m_oFileOperator live, so it follows
		// later mode switches without being rebuilt.
		m_oAdapter = new FileListAdapter( a_nItemLayoutId );
		m_oListView.setAdapter( m_oAdapter );
		m_oListView.setOnItemClickListener( new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick( AdapterView<?> a_oParent, View a_oView, int a_nPosition, long a_nId )
			{
				onItemClicked( a_nPosition );
			}
		} );
		m_oListView.setOnItemLongClickListener( new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick( AdapterView<?> a_oParent, View a_oView, int a_nPosition, long a_nId )
			{
				showContextMenu( a_nPosition );
				// Returning true consumes the long press, so no item click follows it.
				return true;
			}
		} );
		if( a_oHolder != null )
		{
			// Replaces any list or grid already in the holder, which lets the screen switch
			// between the two views.
			a_oHolder.removeAllViews();
			a_oHolder.addView( m_oListView, new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
		}
	}

	public boolean getLocalGridList()
	{
		return !m_bListViewMode;
	}

	// ---- modes and folders ----

	public int getAdaptorMode()
	{
		return m_nAdapterMode;
	}

	public int getAdaptorPrevMode()
	{
		return m_nAdapterPrevMode;
	}

	public FmFileOperator getFileOperator()
	{
		return m_oFileOperator;
	}

	/** Switches the storage; with a_bReload the list shows the root of the new mode. */
	public void changeFileAdapeteMode( int a_nMode, boolean a_bReload )
	{
		FmFileOperator oOperator = getOperator( a_nMode );
		if( oOperator == null )
			return;
		// Observation stops only when leaving a local operator for a different one; a switch back
		// to the cached local operator keeps it observing.
		if( m_oFileOperator instanceof FmLocalFileOperator && m_oFileOperator != oOperator )
			( (FmLocalFileOperator)m_oFileOperator ).stopObserving();
		// The mode fields change only after an operator exists, so a failed switch leaves both
		// mode fields and the current operator untouched.
		m_nAdapterPrevMode = m_nAdapterMode;
		m_nAdapterMode = a_nMode;
		m_oFileOperator = oOperator;
		// Checked rows belong to the previous listing; ending the action mode unchecks them
		// through onDestroyActionMode.
		finishActionMode();
		if( a_bReload )
		{
			// The two web storages start at "/", and the local and zip modes start at the file
			// manager root.
			if( a_nMode == FmFileDefine.ADAPTER_MODE_GOOGLE || a_nMode == FmFileDefine.ADAPTER_MODE_BOXNET )
				setPath( "/" );
			else
				setPath( FmFileDefine.ROOT_FILE_MANAGER_PATH );
		}
	}

	/** Loads a folder into the current operator; the caller redraws. */
	public void setFileList( String a_strPath )
	{
		// Only loads the folder; callers such as changeFileAdapeteMode with false, followed by
		// setPath, avoid a second redraw.
		m_oFileOperator.makeFileList( a_strPath );
	}

	/** Loads a folder and redraws. */
	public void setPath( String a_strPath )
	{
		setFileList( a_strPath );
		updateListControl();
	}

	public String getCurrentPath()
	{
		return m_oFileOperator.getFileListData().getPath();
	}

	public void updateListControl()
	{
		// Stops any progress indicator shown while a folder was loading before redrawing.
		FmFileProgress.stopProgress();
		updateListControlwithoutStopProgress();
	}

	public void updateListControlwithoutStopProgress()
	{
		if( m_oAdapter != null )
			m_oAdapter.notifyDataSetChanged();
		// Every redraw recounts the checked rows, so the action mode opens, retitles or closes to
		// match.
		updateActionMode();
	}

	@Override
	public void onEvent( int a_nFileOperation, int a_nIndex, String a_strName )
	{
		if( m_oAdapter != null )
			m_oAdapter.notifyDataSetChanged();
	}

	/** Sorts by a column; the same column again turns the order round. */
	public void sort( int a_nSortMode )
	{
		m_oFileOperator.getFileListData().toggleSort( a_nSortMode );
		updateListControl();
	}

	public int getSortMode()
	{
		return m_oFileOperator.getFileListData().getSortMode();
	}

	public boolean isAscending()
	{
		return m_oFileOperator.getFileListData().isAscending();
	}

	/** Checks every row, or clears them all when every row is checked already. */
	public void toggleAllChecked()
	{
		FmFileListData oData = m_oFileOperator.getFileListData();
		// The ".." row cannot be checked, so it is left out of the count.
		int nCheckable = 0;
		for( int i = 0; i < oData.getCount(); i++ )
		{
			if( !isUpperFolder( oData.getFileItem( i ) ) )
				nCheckable++;
		}
		// Example: 5 rows with ".." first give 4 checkable rows; with 4 checked the call unchecks
		// all of them, and with 0 to 3 checked it checks all.
		oData.setAllChecked( oData.getCheckedCount() < nCheckable );
		updateListControl();
	}

	/** Goes one folder up (leaving a zip at its top); false at the root. */
	public boolean goUpperFolder()
	{
		FmFileListData oData = m_oFileOperator.getFileListData();
		// The ".." row is expected at index 0; clicking it goes up a folder, or leaves the zip
		// when the listing is at the zip's top.
		if( oData.getCount() > 0 && isUpperFolder( oData.getFileItem( 0 ) ) )
		{
			onItemClicked( 0 );
			return true;
		}
		// A zip listing without a ".." row still goes back to the local folder.
		if( m_nAdapterMode == FmFileDefine.ADAPTER_MODE_ZIP )
		{
			leaveZip();
			return true;
		}
		return false;
	}

	private static boolean isUpperFolder( FmFileItem a_oItem )
	{
		return a_oItem != null && FmFileDefine.UPPER_FOLDER_NAME.equals( a_oItem.m_strName );
	}

	private void onItemClicked( int a_nPosition )
	{
		FmFileItem oItem = m_oFileOperator.getFileListData().getFileItem( a_nPosition );
		if( oItem == null )
			return;
		// At the top of an extracted zip, ".." leaves zip mode instead of entering the parent of
		// the temporary folder.
		if( isUpperFolder( oItem ) && m_nAdapterMode == FmFileDefine.ADAPTER_MODE_ZIP && isZipTop() )
		{
			leaveZip();
			return;
		}
		// Only zips in local mode get the open-or-extract menu; a zip listed in another mode falls
		// through to excuteFile like any other file.
		if( !oItem.m_bIsFolder && oItem.m_nExtType == FmFileDefine.EXT_TYPE_ZIP && m_nAdapterMode == FmFileDefine.ADAPTER_MODE_LOCAL )
		{
			m_oZipContextMenu = new UiZipContextMenu( m_oActivity, oItem.getAbsolutePath(), a_nPosition );
			m_oZipContextMenu.createView();
			m_oZipContextMenu.registerCommandListener( this );
			m_oZipContextMenu.show( true );
			return;
		}
		if( !oItem.m_bIsFolder )
		{
			if( !m_oFileOperator.excuteFile( m_oActivity, oItem.getAbsolutePath(), oItem.m_nExtType, true ) )
				showToast( m_oActivity.getString( R.string.string_filemanager_open_fail ) );
			return;
		}
		// Folders are entered by position through the operator, which loads the new listing before
		// the redraw.
		m_oFileOperator.onSelect( m_oActivity, a_nPosition );
		updateListControl();
	}

	/** Opens a path chosen outside the list (a search result): a folder is shown, a file opened. */
	public void onSelect( Activity a_oActivity, String a_strPath )
	{
		File oFile = new File( a_strPath );
		// isDirectory is false for a path that does not exist, so such a path takes the file
		// branch.
		if( oFile.isDirectory() )
		{
			if( m_nAdapterMode == FmFileDefine.ADAPTER_MODE_ZIP )
			{
				// The temporary zip content is removed before zip mode is left. Passing false
				// means the folder is loaded only once, by setPath below.
				FmFileUnzip.instance().RemoveZipTemp();
				changeFileAdapeteMode( FmFileDefine.ADAPTER_MODE_LOCAL, false );
			}
			setPath( oFile.getAbsolutePath() );
			return;
		}
		int nExtType = FmFileUtil.getExtType( oFile.getName() );
		// A zip path always opens in zip mode, whatever mode is current.
		if( nExtType == FmFileDefine.EXT_TYPE_ZIP )
			excuteZipfile( oFile.getAbsolutePath() );
		else if( !m_oFileOperator.excuteFile( a_oActivity, oFile.getAbsolutePath(), nExtType, true ) )
			showToast( m_oActivity.getString( R.string.string_filemanager_open_fail ) );
	}

	// ---- zip ----

	/**
	 * Opens a zip: its content is extracted to a temporary folder and listed in mode 2. This runs
	 * once the list is on screen, so a screen started for a zip makes its first menu for the folder
	 * (FmFileTreeListActivity takes its search view from that menu).
	 */
	public void excuteZipfile( final String a_strZipPath )
	{
		// m_oListView must already exist, so createView or createGridView has to run first; post
		// defers the work to the view's message queue.
		m_oListView.post( new Runnable()
		{
			@Override
			public void run()
			{
				String strFolder = FmFileUnzip.instance().openZip( a_strZipPath );
				// When openZip returns null, an error is shown and the mode and listing stay as
				// they were.
				if( strFolder == null )
				{
					CoNotification.Error( m_oActivity, R.string.fm_property_type_zip, R.string.string_filemanager_extract_file_damaged );
					return;
				}
				// Passing false keeps the new mode from loading its root before the extracted
				// folder is set.
				changeFileAdapeteMode( FmFileDefine.ADAPTER_MODE_ZIP, false );
				setPath( strFolder );
			}
		} );
	}

	private boolean isZipTop()
	{
		String strPath = getCurrentPath();
		// True when the current folder's parent is the temporary zip folder itself; for example a
		// temp path /t with a current folder /t/x gives true, and /t/x/y gives false.
		return strPath != null && new File( strPath ).getParent() != null
				&& new File( strPath ).getParentFile().getAbsolutePath().equals( new File( FmFileUnzip.instance().getZipTempPath() ).getAbsolutePath() );
	}

	/** Back from a zip to the local folder that holds it. */
	private void leaveZip()
	{
		String strZipPath = FmFileUnzip.instance().getZipFilePath();
		FmFileUnzip.instance().RemoveZipTemp();
		changeFileAdapeteMode( FmFileDefine.ADAPTER_MODE_LOCAL, false );
		// Falls back to the file manager root when no zip path is known.
		String strFolder = strZipPath != null ? new File( strZipPath ).getParent() : FmFileDefine.ROOT_FILE_MANAGER_PATH;
		setPath( strFolder );
	}

	/** Extracts a zip into a folder of its name beside it. */
	private void extractZip( String a_strZipPath )
	{
		File oZip = new File( a_strZipPath );
		// The target folder sits in the zip's own folder and is named by
		// FmFileUtil.getFilenameWithoutExt applied to the zip's name.
		File oDest = new File( oZip.getParentFile(), FmFileUtil.getFilenameWithoutExt( oZip.getName() ) );
		if( FmFileUnzip.instance().extract( a_strZipPath, oDest.getAbsolutePath() ) != FmFileDefine.RESULT_OK )
		{
			CoNotification.Error( m_oActivity, R.string.string_filemanager_context_extract, R.string.string_filemanager_extract_file_damaged );
			return;
		}
		// The listing is reloaded, so the new folder shows up before the toast names it.
		m_oFileOperator.updateFileList();
		updateListControl();
		showToast( String.format( m_oActivity.getString( R.string.string_filemanager_context_extract_with_filename ), oDest.getName() ) );
	}

	// ---- context menu ----

	private void showContextMenu( int a_nPosition )
	{
		FmFileItem oItem = m_oFileOperator.getFileListData().getFileItem( a_nPosition );
		if( oItem == null )
			return;
		int nNamesId;
		int[] anActions;
		// Menus are tested in this order: ".", folder, local zip, then any other file. A zip
		// inside zip mode therefore gets the default file menu.
		if( isUpperFolder( oItem ) )
		{
			nNamesId = R.array.filemanager_contextmenu_localupperfolder_names;
			anActions = UPPERFOLDER_ACTIONS;
		}
		else if( oItem.m_bIsFolder )
		{
			nNamesId = R.array.filemanager_contextmenu_localfolder_names;
			anActions = FOLDER_ACTIONS;
		}
		else if( oItem.m_nExtType == FmFileDefine.EXT_TYPE_ZIP && m_nAdapterMode == FmFileDefine.ADAPTER_MODE_LOCAL )
		{
			nNamesId = R.array.filemanager_contextmenu_localfile_zip_names;
			anActions = ZIP_ACTIONS;
		}
		else
		{
			nNamesId = R.array.filemanager_contextmenu_localfile_default_names;
			anActions = FILE_ACTIONS;
		}
		// Each long press builds a new menu, and only the newest one is tracked for locale changes
		// and touch dismissal.
		m_oContextMenu = new FileContextMenu( oItem, a_nPosition, nNamesId, anActions );
		m_oContextMenu.createView();
		m_oContextMenu.show( true );
	}

	/** Shows the open context menu again in the current language. */
	public void showContextMenu()
	{
		// Despite its name, this refreshes the texts of whichever of the file menu, zip menu and
		// rename dialog is open; onLocale calls it.
		if( m_oContextMenu != null && m_oContextMenu.isShow() )
			m_oContextMenu.onLocale();
		if( m_oZipContextMenu != null && m_oZipContextMenu.isShow() )
			m_oZipContextMenu.onLocale();
		if( m_oRenameDialog != null && m_oRenameDialog.isShow() )
			m_oRenameDialog.onLocale();
	}

	/** The properties popup closes on a change of language. */
	public void showContextProperties()
	{
		if( m_oPropertyPopup != null && m_oPropertyPopup.isShow() )
			m_oPropertyPopup.onLocale();
	}

	private class FileContextMenu extends UiContextMenu implements UiUnitView.OnCommandListener
	{
		private FmFileItem	m_oItem;
		private int			m_nPosition;
		private int			m_nNamesId;
		private int[]		m_anActions;

		FileContextMenu( FmFileItem a_oItem, int a_nPosition, int a_nNamesId, int[] a_anActions )
		{
			m_oItem = a_oItem;
			m_nPosition = a_nPosition;
			m_nNamesId = a_nNamesId;
			m_anActions = a_anActions;
		}

		@Override
		public void createView()
		{
			UiUnitBuilder oBuilder = new UiUnitBuilder( m_oActivity );
			m_oDialog = oBuilder.createDialog( EUnitStyle.eUS_DialogContextMenu, 0 );
			m_oDialog.registerCommandListener( this );
			m_oItems = UiUnit_ListControl.Item.createFromArrays( m_oActivity, m_nNamesId, 0, 0 );
			m_oListControl = new UiUnit_ListControl( m_oActivity, R.layout.frame_context_account_select_listitem, Arrays.asList( m_oItems ) );
			m_oListControl.setEvent( EUnitEvent.eUE_ItemSelected, EUnitCommand.eUC_ItemSelect );
			m_oListControl.registerCommandListener( m_oDialog );
			m_oListControl.setDivider( R.drawable.separator );
			m_oDialog.setNativeView( m_oListControl.getNativeView() );
			setTexts();
		}

		private void setTexts()
		{
			// For ".", the title is the name of the folder currently listed.
			m_oDialog.setTitle( isUpperFolder( m_oItem ) ? FmFileUtil.getFileName( getCurrentPath() ) : m_oItem.m_strName );
			String[] astrNames = m_oActivity.getResources().getStringArray( m_nNamesId );
			for( int i = 0; i < m_oItems.length && i < astrNames.length; i++ )
			{
				m_oItems[i].setName( astrNames[i] );
				// m_anActions is indexed like the names array, so the paste row is enabled only
				// after a copy or move has been queued.
				if( m_anActions[i] == ACTION_PASTE )
					m_oItems[i].setEnable( m_bPasteReady );
			}
			m_oListControl.getAdapter().notifyDataSetChanged();
		}

		@Override
		public void onLocale()
		{
			if( m_oDialog != null )
				setTexts();
		}

		@Override
		public void onCommand( UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs )
		{
			if( a_eCommand != EUnitCommand.eUC_ItemSelect )
				return;
			// The menu hides first, so an index outside m_anActions only closes it.
			show( false );
			int nIndex = (Integer)a_aoArgs[0];
			if( nIndex >= 0 && nIndex < m_anActions.length )
				runAction( m_anActions[nIndex], m_oItem, m_nPosition );
		}
	}

	/** The checked paths when a_oItem is one of them, else just a_oItem. */
	private List<String> getTargetPaths( FmFileItem a_oItem )
	{
		List<String> oChecked = m_oFileOperator.getFileListData().getSelectedFilePaths();
		// A checked row stands for all checked rows, and an unchecked row stands only for itself;
		// for example, a long press on an unchecked row while 3 others are checked gives 1 path.
		if( a_oItem.m_bChecked && !oChecked.isEmpty() )
			return oChecked;
		List<String> oPaths = new ArrayList<String>();
		oPaths.add( a_oItem.getAbsolutePath() );
		return oPaths;
	}

	private void runAction( int a_nAction, final FmFileItem a_oItem, int a_nPosition )
	{
		switch( a_nAction )
		{
		case ACTION_OPEN:
			// Open on a zip goes straight to zip mode and skips the open-or-extract menu that a
			// tap shows.
			if( !a_oItem.m_bIsFolder && a_oItem.m_nExtType == FmFileDefine.EXT_TYPE_ZIP )
				excuteZipfile( a_oItem.getAbsolutePath() );
			else
				onItemClicked( a_nPosition );
			break;
		case ACTION_RENAME:
			m_oRenameDialog = new UiFileNameDialog( m_oActivity, R.string.string_filemanager_contextmenu_rename, a_oItem.m_strName, new UiFileNameDialog.OnNameListener()
			{
				@Override
				public void onName( UiFileNameDialog a_oDialog, String a_strName )
				{
					// The rename uses the text as typed. A failure shows a toast through
					// showResultError, and the list is redrawn either way.
					int nResult = m_oFileOperator.rename( a_oItem.getAbsolutePath(), a_strName );
					if( nResult != FmFileDefine.RESULT_OK )
						showResultError( nResult, R.string.string_filemanager_rename_fail );
					updateListControl();
				}
			} );
			m_oRenameDialog.createView();
			m_oRenameDialog.show( true );
			break;
		case ACTION_DELETE:
			// The targets are captured now, so checking or unchecking rows before confirming does
			// not change what gets deleted.
			m_oDeletePaths = getTargetPaths( a_oItem );
			m_oDeleteDialog = new UiMessageDialog( m_oActivity, m_oActivity.getText( R.string.string_filemanager_context_delete ), m_oActivity.getText( R.string.string_filemanager_delete_files_mgs ), EUnitStyle.eUS_Dialog2Button );
			m_oDeleteDialog.createView();
			m_oDeleteDialog.registerCommandListener( new UiUnitView.OnCommandListener()
			{
				@Override
				public void onCommand( UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs )
				{
					// Only a positive dismissal deletes anything; a cancelled question leaves the
					// paths stored until the next delete replaces them.
					if( a_eCommand != EUnitCommand.eUC_DialogPositiveDismiss || m_oDeletePaths == null )
						return;
					int nResult = m_oFileOperator.delete( m_oDeletePaths );
					m_oDeletePaths = null;
					if( nResult != FmFileDefine.RESULT_OK )
						CoNotification.Error( m_oActivity, R.string.string_filemanager_context_delete, R.string.string_filemanager_delete_fail );
					finishActionMode();
					updateListControl();
				}
			} );
			m_oDeleteDialog.show( true );
			break;
		case ACTION_COPY:
		case ACTION_MOVE:
		{
			List<String> oPaths = getTargetPaths( a_oItem );
			EUnitCommand eCommand = a_nAction == ACTION_MOVE ? EUnitCommand.eUC_File_ContextMove : EUnitCommand.eUC_File_ContextCopy;
			// The queued operation keeps the long-pressed path, plus the full path list only when
			// there are several targets (null for one). paste runs it later.
			FmFileOperatorSync.setAsyncOperation( m_oFileOperator, null, eCommand, a_oItem.getAbsolutePath(), oPaths.size() > 1 ? oPaths : null );
			m_bPasteReady = true;
			// The toast shows a count for several targets, for example "Copy: 3", and otherwise
			// the item's name.
			showToast( m_oActivity.getString( a_nAction == ACTION_MOVE ? R.string.string_filemanager_context_move : R.string.string_filemanager_context_copy ) + ": " + ( oPaths.size() > 1 ? oPaths.size() + "" : a_oItem.m_strName ) );
			finishActionMode();
		}
			break;
		case ACTION_PASTE:
			// Paste on ".." targets the current folder, and paste on a folder row targets that
			// folder.
			paste( isUpperFolder( a_oItem ) ? getCurrentPath() : a_oItem.getAbsolutePath() );
			break;
		case ACTION_SEND:
			sendFile( a_oItem );
			break;
		case ACTION_PROPERTY:
			showPropertyDialog( a_oItem );
			break;
		case ACTION_EXTRACT:
			extractZip( a_oItem.getAbsolutePath() );
			break;
		case ACTION_TRANSFER:
			FmWebFileOperator.transferSelected( m_oActivity, m_oFileOperator );
			finishActionMode();
			break;
		default:
			break;
		}
	}

	/** Runs the copy or move queued by the context menu into a_strFolder. */
	private void paste( String a_strFolder )
	{
		m_bPasteReady = false;
		// The paste flag is cleared before the call whatever the outcome. A result of 1 is
		// reported as a copy failure, and the list is redrawn in every case.
		if( m_oFileOperator.copy( m_oActivity, null, a_strFolder ) == 1 )
			CoNotification.Error( m_oActivity, R.string.string_filemanager_context_copy, R.string.string_filemanager_copy_fail_msg );
		updateListControl();
	}

	private void showResultError( int a_nResult, int a_nDefaultMsgId )
	{
		// Duplicate and invalid names get their own messages; any other result shows the caller's
		// default message.
		if( a_nResult == FmFileDefine.RESULT_SAME_NAME )
			showToast( m_oActivity.getString( R.string.string_filemanager_file_errmsg_duplication ) );
		else if( a_nResult == FmFileDefine.RESULT_INVALID_NAME )
			showToast( m_oActivity.getString( R.string.filemanager_file_fine_name_error ) );
		else
			showToast( m_oActivity.getString( a_nDefaultMsgId ) );
	}

	private void showToast( String a_strText )
	{
		Toast.makeText( m_oActivity, a_strText, Toast.LENGTH_SHORT ).show();
	}

	private void sendFile( FmFileItem a_oItem )
	{
		Intent oIntent = new Intent( Intent.ACTION_SEND );
		oIntent.setType( "application/octet-stream" );
		// Sends the file as a generic octet-stream through a file Uri in a chooser; when nothing
		// can receive it, the exception is swallowed.
		oIntent.putExtra( Intent.EXTRA_STREAM, Uri.fromFile( new File( a_oItem.getAbsolutePath() ) ) );
		try
		{
			m_oActivity.startActivity( Intent.createChooser( oIntent, m_oActivity.getText( R.string.string_viewer_mainmenu_sendfile ) ) );
		}
		catch( android.content.ActivityNotFoundException e )
		{
		}
	}

	// ---- properties ----

	private String getTypeString( FmFileItem a_oItem )
	{
		if( a_oItem.m_bIsFolder )
			return m_oActivity.getString( R.string.fm_property_type_folder );
		if( a_oItem.m_nExtType == FmFileDefine.EXT_TYPE_ZIP )
			return m_oActivity.getString( R.string.fm_property_type_zip );
		String strExt = a_oItem.getExtString();
		// Other files show their extension in upper case, for example "docx" becomes "DOCX", and a
		// null extension shows as "".
		return strExt == null ? "" : strExt.toUpperCase();
	}

	private String getDateString( long a_lDate )
	{
		Date oDate = new Date( a_lDate );
		// Date and time each follow the device's format settings and are joined by a space.
		return DateFormat.getDateFormat( m_oActivity ).format( oDate ) + " " + DateFormat.getTimeFormat( m_oActivity ).format( oDate );
	}

	/** The modal properties dialog of the context menu. */
	private void showPropertyDialog( FmFileItem a_oItem )
	{
		m_oPropertyDialog = new UiPropertyDialog( m_oActivity );
		m_oPropertyDialog.createView();
		// No icon is set here for a folder.
		if( !a_oItem.m_bIsFolder )
			m_oPropertyDialog.setFileIcon( FmFileIcon.getResIDByType( a_oItem.m_nExtType ) );
		m_oPropertyDialog.setFileName( a_oItem.m_strName );
		m_oPropertyDialog.setType( getTypeString( a_oItem ) );
		m_oPropertyDialog.setModified( getDateString( a_oItem.m_lDate ) );
		m_oPropertyDialog.setLocation( a_oItem.getPath() );
		if( !a_oItem.m_bIsFolder )
		{
			m_oPropertyDialog.setSize( FmFileUtil.getSizeString( a_oItem.m_lSize ) );
			m_oPropertyDialog.show( true );
		}
	}

	/** The properties popup of the info button: of the row, or of all checked rows when it is checked. */
	private void showPropertyPopup( FmFileItem a_oItem, View a_oRow )
	{
		List<String> oPaths = getTargetPaths( a_oItem );
		// Multi mode applies when the row is checked together with at least one other row.
		boolean bMulti = oPaths.size() > 1;
		m_oPropertyPopup = new UiPropertyPopupWindow( m_oActivity, this, m_nAdapterMode );
		m_oPropertyPopup.createView( bMulti, a_oItem.m_bIsFolder, m_oListView );
		m_oPropertyPopup.setFileItem( a_oItem );
		// The flag keeps the row highlighted by getView; eUC_File_Property_Close only triggers a
		// redraw.
		a_oItem.m_bPropertySelected = true;
		int[] anLocation = new int[2];
		a_oRow.getLocationInWindow( anLocation );
		// The popup is placed at the row's left edge at half its height; for example a row at
		// y=200 that is 60 pixels tall gives y=230.
		m_oPropertyPopup.setPosition( anLocation[0], anLocation[1] + a_oRow.getHeight() / 2 );
		if( bMulti )
		{
			m_oPropertyPopup.setFileIcon( R.drawable.filemanager_ico_folder );
			// In multi mode the name field shows the count of targets and the type is left empty.
			m_oPropertyPopup.setFileName( oPaths.size() + "" );
			m_oPropertyPopup.setType( "" );
			m_oPropertyPopup.showModifiedText( false );
			m_oPropertyPopup.setLocation( oPaths, a_oItem.getPath() );
			return;
		}
		m_oPropertyPopup.setFileIcon( FmFileIcon.getResIDByType( a_oItem.m_nExtType ) );
		m_oPropertyPopup.setFileName( a_oItem.m_strName );
		m_oPropertyPopup.setType( getTypeString( a_oItem ) );
		m_oPropertyPopup.setModified( getDateString( a_oItem.m_lDate ) );
		m_oPropertyPopup.setLocation( a_oItem.getPath() );
		if( !a_oItem.m_bIsFolder )
		{
			m_oPropertyPopup.setSize( FmFileUtil.getSizeString( a_oItem.m_lSize ) );
			m_oPropertyPopup.setFilePathtoThumbnail( a_oItem.getAbsolutePath() );
			m_oPropertyPopup.show( true );
		}
	}

	/** Closes an open popup on a touch elsewhere; true when the touch went to that. */
	public boolean notifyTouchToLocalFileList()
	{
		// Both popups are closed in one call, and the result is true when either of them was
		// showing.
		boolean bConsumed = false;
		if( m_oPropertyPopup != null && m_oPropertyPopup.isShow() )
		{
			m_oPropertyPopup.show( false );
			bConsumed = true;
		}
		if( m_oContextMenu != null && m_oContextMenu.isShow() )
		{
			m_oContextMenu.show( false );
			bConsumed = true;
		}
		return bConsumed;
	}

	// ---- commands of the zip menu and the properties popup ----

	@Override
	public void onCommand( UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs )
	{
		switch( a_eCommand )
		{
		case eUC_File_Preview_Zip:
			// These commands come from the zip menu that onItemClicked created and registered with
			// this list, so m_oZipContextMenu is set when they arrive.
			m_oZipContextMenu.show( false );
			excuteZipfile( (String)a_aoArgs[0] );
			break;
		case eUC_File_ContextExtract:
			m_oZipContextMenu.show( false );
			extractZip( (String)a_aoArgs[0] );
			break;
		case eUC_File_ContextSend:
			sendFile( (FmFileItem)a_aoArgs[0] );
			break;
		case eUC_File_Property_Close:
			if( m_oAdapter != null )
				m_oAdapter.notifyDataSetChanged();
			break;
		default:
			// Commands handled nowhere above are passed on to the activity when it implements
			// OnCommandListener.
			if( m_oActivity instanceof UiUnitView.OnCommandListener )
				( (UiUnitView.OnCommandListener)m_oActivity ).onCommand( a_oView, a_eCommand, a_aoArgs );
			break;
		}
	}

	// ---- check mode ----

	public boolean isActionModeEnabled()
	{
		return m_oActionMode != null;
	}

	private void finishActionMode()
	{
		if( m_oActionMode != null )
			m_oActionMode.finish();
	}

	/** The action mode runs while rows are checked: copy, move, delete or up/download them all. */
	private void updateActionMode()
	{
		int nChecked = m_oFileOperator.getFileListData().getCheckedCount();
		// With no checked rows the mode ends, which also happens after every delete or a folder
		// change.
		if( nChecked == 0 )
		{
			finishActionMode();
			return;
		}
		if( m_oActionMode == null )
			m_oActionMode = m_oActivity.startActionMode( new CheckActionModeCallback() );
		if( m_oActionMode != null )
			m_oActionMode.setTitle( String.format( m_oActivity.getString( R.string.string_filemanager_select_files_mgs ), nChecked ) );
	}

	private class CheckActionModeCallback implements ActionMode.Callback
	{
		@Override
		public boolean onCreateActionMode( ActionMode a_oMode, Menu a_oMenu )
		{
			// Item ids are the ACTION constants, so onActionItemClicked can pass getItemId
			// straight to runAction.
			a_oMenu.add( 0, ACTION_COPY, 0, R.string.string_filemanager_context_copy );
			a_oMenu.add( 0, ACTION_MOVE, 1, R.string.string_filemanager_context_move );
			a_oMenu.add( 0, ACTION_DELETE, 2, R.string.string_filemanager_context_delete );
			// The transfer label differs between the two web storages and every other mode.
			a_oMenu.add( 0, ACTION_TRANSFER, 3, m_nAdapterMode == FmFileDefine.ADAPTER_MODE_GOOGLE || m_nAdapterMode == FmFileDefine.ADAPTER_MODE_BOXNET ? R.string.string_webfilelist_mainmenu_updownload : R.string.string_localfilelist_mainmenu_updownload );
			return true;
		}

		@Override
		public boolean onPrepareActionMode( ActionMode a_oMode, Menu a_oMenu )
		{
			return false;
		}

		@Override
		public boolean onActionItemClicked( ActionMode a_oMode, MenuItem a_oItem )
		{
			FmFileListData oData = m_oFileOperator.getFileListData();
			// The action runs once, for the first checked row. Because that row is checked,
			// getTargetPaths widens copy, move and delete to all checked rows.
			for( int i = 0; i < oData.getCount(); i++ )
			{
				FmFileItem oItem = oData.getFileItem( i );
				if( oItem.m_bChecked )
				{
					runAction( a_oItem.getItemId(), oItem, i );
					return true;
				}
			}
			// With no checked row the click is left unhandled.
			return false;
		}

		@Override
		public void onDestroyActionMode( ActionMode a_oMode )
		{
			// The field is cleared before unchecking, so a later finishActionMode does nothing
			// until a new mode starts.
			m_oActionMode = null;
			m_oFileOperator.getFileListData().setAllChecked( false );
			if( m_oAdapter != null )
				m_oAdapter.notifyDataSetChanged();
		}
	}

	// ---- drag ----

	/** The ClipData of a drag to the tree: label "file", an Intent with the items under DRAG_ITEMS_KEY. */
	public static ClipData makeDragData( ArrayList<FmFileItem> a_oItems )
	{
		Intent oIntent = new Intent();
		oIntent.putParcelableArrayListExtra( DRAG_ITEMS_KEY, a_oItems );
		// Builds one ClipData item with the text/intent MIME type; a drop target must read the
		// list back from that item's Intent under DRAG_ITEMS_KEY.
		return new ClipData( "file", new String[] { ClipDescription.MIMETYPE_TEXT_INTENT }, new ClipData.Item( oIntent ) );
	}

	private boolean startDrag( FmFileItem a_oItem, View a_oRow )
	{
		// The ".." row cannot be dragged, and returning false leaves the long press unconsumed.
		if( isUpperFolder( a_oItem ) )
			return false;
		ArrayList<FmFileItem> oItems = new ArrayList<FmFileItem>();
		FmFileListData oData = m_oFileOperator.getFileListData();
		// As in getTargetPaths, dragging a checked row drags every checked row, in list order.
		if( a_oItem.m_bChecked )
		{
			for( int i = 0; i < oData.getCount(); i++ )
			{
				if( oData.getFileItem( i ).m_bChecked )
					oItems.add( oData.getFileItem( i ) );
			}
		}
		else
			oItems.add( a_oItem );
		// The row itself serves as the drag shadow, with no local state and no flags.
		return a_oRow.startDragAndDrop( makeDragData( oItems ), new View.DragShadowBuilder( a_oRow ), null, 0 );
	}

	// ---- misc ----

	public void setFocusToActionBar()
	{
		if( m_oListView != null )
			m_oListView.clearFocus();
		View oDecor = m_oActivity.getWindow().getDecorView();
		View oHome = oDecor.findViewById( android.R.id.home );
		// When the action bar has no home view, nothing takes focus, but the list still loses it.
		if( oHome != null )
		{
			oHome.setFocusable( true );
			oHome.requestFocus();
		}
	}

	public void onLocale()
	{
		showContextMenu();
		// The delete question is retexted only while it is visible.
		if( m_oDeleteDialog != null && m_oDeleteDialog.isVisiable() )
		{
			m_oDeleteDialog.setTitle( m_oActivity.getText( R.string.string_filemanager_context_delete ) );
			m_oDeleteDialog.setTextMessage( m_oActivity.getText( R.string.string_filemanager_delete_files_mgs ) );
		}
		if( m_oAdapter != null )
			m_oAdapter.notifyDataSetChanged();
	}

	// ---- adapter ----

	private class FileListAdapter extends BaseAdapter
	{
		private int m_nItemLayoutId;

		FileListAdapter( int a_nItemLayoutId )
		{
			m_nItemLayoutId = a_nItemLayoutId;
		}

		@Override
		public int getCount()
		{
			// The count is read from the current operator on each call, so a mode switch only
			// needs a notify.
			return m_oFileOperator.getFileListData().getCount();
		}

		@Override
		public Object getItem( int a_nPosition )
		{
			return m_oFileOperator.getFileListData().getFileItem( a_nPosition );
		}

		@Override
		public long getItemId( int a_nPosition )
		{
			// The position serves as the id, so ids are not stable across reloads or sorting.
			return a_nPosition;
		}

		@Override
		public View getView( final int a_nPosition, View a_oConvertView, ViewGroup a_oParent )
		{
			// A recycled row is reused as it is; every field below is reset, because stale values
			// from another item would otherwise remain.
			final View oRow = a_oConvertView != null ? a_oConvertView : LayoutInflater.from( m_oActivity ).inflate( m_nItemLayoutId, a_oParent, false );
			final FmFileItem oItem = m_oFileOperator.getFileListData().getFileItem( a_nPosition );
			boolean bUpper = isUpperFolder( oItem );

			ImageView oIcon = (ImageView)oRow.findViewById( R.id.localfilelist_item_icon );
			oIcon.setImageResource( FmFileIcon.getResIDByType( oItem.m_nExtType ) );
			oIcon.setOnLongClickListener( new View.OnLongClickListener()
			{
				@Override
				public boolean onLongClick( View a_oView )
				{
					return startDrag( oItem, oRow );
				}
			} );

			TextView oName = (TextView)oRow.findViewById( R.id.localfilelist_item_name );
			oName.setText( oItem.m_strName );

			TextView oSize = (TextView)oRow.findViewById( R.id.localfilelist_item_size );
			// The size and date views are optional in the item layout, so each is set only where
			// it exists.
			if( oSize != null )
				oSize.setText( oItem.m_bIsFolder ? "" : FmFileUtil.getSizeString( oItem.m_lSize ) );

			TextView oDate = (TextView)oRow.findViewById( R.id.localfilelist_item_date );
			if( oDate != null )
				oDate.setText( bUpper || oItem.m_lDate == 0 ? "" : getDateString( oItem.m_lDate ) );

			CheckBox oCheck = (CheckBox)oRow.findViewById( R.id.localfilelist_item_check );
			// The old listener is removed before setChecked; otherwise a recycled row would write
			// this item's state into the position it showed before.
			oCheck.setOnCheckedChangeListener( null );
			oCheck.setChecked( oItem.m_bChecked );
			// INVISIBLE rather than GONE keeps the ".." row aligned with the other rows.
			oCheck.setVisibility( bUpper ? View.INVISIBLE : View.VISIBLE );
			oCheck.setOnCheckedChangeListener( new android.widget.CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged( android.widget.CompoundButton a_oButton, boolean a_bChecked )
				{
					// The position is captured for this bind only; a change updates the data first
					// and then re-evaluates the action mode.
					m_oFileOperator.getFileListData().setChecked( a_nPosition, a_bChecked );
					updateActionMode();
				}
			} );

			View oInfo = oRow.findViewById( R.id.localfilelist_item_info );
			if( oInfo != null )
			{
				oInfo.setVisibility( bUpper ? View.INVISIBLE : View.VISIBLE );
				oInfo.setOnClickListener( new View.OnClickListener()
				{
					@Override
					public void onClick( View a_oView )
					{
						showPropertyPopup( oItem, oRow );
					}
				} );
			}

			// The background is reset for every other row, because a recycled view could still
			// carry another row's highlight.
			if( oItem.m_bPropertySelected || oItem.m_bChecked )
				oRow.setBackgroundResource( R.drawable.filemanager_selected_pressed );
			else
				oRow.setBackground( null );
			return oRow;
		}
	}
}
