/*
 * Runs a two-pane file browser screen: a resizable folder tree on one side and the file list
 * (m_oLocalFileList) on the other, for either local storage or a web storage account picked from
 * the action bar's list navigation. onCreate builds both panes, registers media, network,
 * account-change and SD card listeners, and seeds the tree with one root entry whose path and type
 * follow the adapter mode. Tree clicks, tree expansion and drops onto tree rows all lead either to
 * the file operator's showFolderContents or to onCommand, which queues a move or copy. Search mode
 * is a flag that onPrepareOptionsMenu reads to swap menu items and wire the SearchView. onResume
 * walks the tree upward to refocus the nearest surviving folder when the focused one is gone.
 */
package com.privenex.filemanager;

import android.app.ActionBar;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.PolarisOffice;
import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.CoNotification;
import com.privenex.common.UxSdCardHandler;
import com.privenex.common.UxSdCardListener;
import com.privenex.filemanager.operator.FmFileOperatorSync;
import com.privenex.filemanager.search.UiSearchresultDialog;
import com.privenex.filemanager.webstorage.login.FmLoginManager;
import com.privenex.filemanager.webstorage.login.uiLogin;
import com.privenex.uxcontrol.uicontrol.UiDragFileDialog;
import com.privenex.uxcontrol.uicontrol.UiHoneycombUtils;
import com.privenex.uxcontrol.uicontrol.UiLocalFileList;
import com.privenex.uxcontrol.uiunit.UiEnum.EUnitCommand;
import com.privenex.uxcontrol.uiunit.UiUnitView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the search view, list navigation, login, search-result, touch and SD card callbacks
 * itself, so most of the listeners registered below are this activity.
 */
public class FmFileTreeListActivity extends FmFileListActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener, SearchView.OnSuggestionListener, ActionBar.OnNavigationListener, FmLoginManager.ILoginListener, UiSearchresultDialog.ISearchresultListener, View.OnTouchListener, UxSdCardHandler
{
    /**
     * Tree rows in display order. updateFolderTreeList rebuilds it from a fresh root, and the tree
     * click and drop handlers index it by position.
     */
    private FolderTreeListAdapter m_oAdapter;
    private TreeListView m_oTreeListView;
    /**
     * Set at the end of onCreate once the root entry exists. updateFolderTreeList does nothing
     * before then, which matters because updateActionbarList can call it from onCreate before the
     * tree is seeded.
     */
    boolean m_bTreeCreated = false;
    /**
     * Created on the first drop onto a tree row and reused for later drops. onPause hides it and
     * onLocale relabels it while it is showing.
     */
    private UiDragFileDialog m_oDragFileDialog;
    /**
     * Source and destination of the last drop onto a tree row. FileDragListener writes them, and
     * onCommand reads them when the drag dialog sends move or copy.
     */
    private FmFileItem m_oSrcItem;
    private FmFileItem m_oDestItem;
    /**
     * Kept as a field so onConfigurationChanged can hand the new orientation to the separator.
     */
    private OnSeparatorDragListener m_oSeparatorDragListener;

    private UiSearchresultDialog m_oSearchResult;
    /**
     * Backs the action bar list: index 0 is the local list, and index i is the account ID at i -
     * 1.
     */
    ArrayAdapter<String> mSpinnerAdapter;
    /**
     * True when the activity was started with adapter mode 3 or 4, until the first navigation
     * callback consumes it.
     */
    private boolean m_bInitWebMode;

    /**
     * Height band in pixels at the top and bottom of the tree within which a drag auto-scrolls.
     * SCROLLSPEED is the number of list positions scrolled per drag location event.
     */
    private final int SCROLLRANGE = 100;
    private final int SCROLLSPEED = 1;

    SearchView m_oSearchView;

    /**
     * True while the search view replaces the normal menu items. The dummy search menu item and
     * the search key set it; onClose and configuration changes clear it.
     */
    private boolean m_bSearchMode = false;

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        Log.i( "PolarisOffice", "PolarisOffice Version Number - " + getString(R.string.app_minor_version));

        // With the pivot lock setting on, the saved orientation is forced; otherwise the system
        // chooses the orientation.
        if ( FmSettingActivity.getFmSetting_PivotLock( this ) == true )
        {
            if ( FmSettingActivity.getFmSetting_IsLandscape( this ) == true )
                setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
            else
                setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        }
        else {
            setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        setContentView( R.layout.frame_activity_filemanager_tree_localfilelist );

        // The list pane layout is inflated into this holder here, and again whenever list or grid
        // layout is switched, so m_oFileManagerList always refers to the holder.
        m_oFileManagerList = (LinearLayout)findViewById( R.id.holder_relativelayout_filemanager_localfilelist );
        View.inflate( this, R.layout.frame_activity_filemanager_localfilelist , m_oFileManagerList );

        // adaptermode defaults to 0 (local) when there are no extras. A value of 3 or 4 starts in web
        // mode, which onNavigationItemSelected handles once.
        int nIndex = 0;
        Intent oIntent = getIntent();
        Bundle oBxtras = oIntent.getExtras();
        if(oBxtras != null)
            nIndex = oBxtras.getInt( "adaptermode");
        if(nIndex == 4 || nIndex == 3)
            m_bInitWebMode = true;

        createProgressDialog();

        // The list control is built with the start mode, so getAdaptorMode already reflects the
        // intent extra when the receivers and the tree below read it.
        m_oLocalFileList = new UiLocalFileList( this, nIndex , R.id.holder_listcontrol_filemanager_localfilelist );
        m_oLocalFileList.createView();

        m_oLocaleType = getResources().getConfiguration().locale;
        // One shared toast is reused so that successive messages replace each other;
        // onQueryTextChange cancels it and shows it again with new text.
        m_oToast = Toast.makeText( this, null, Toast.LENGTH_SHORT );

        FmFileUtil.setMessageHandler( m_oHanlder );

        // Media broadcasts carry file: URIs, so the filter needs the file data scheme to match
        // them.
        IntentFilter intentMediaFilter = new IntentFilter( Intent.ACTION_MEDIA_MOUNTED );
        intentMediaFilter.addAction( Intent.ACTION_MEDIA_UNMOUNTED );
        intentMediaFilter.addAction( Intent.ACTION_MEDIA_SCANNER_STARTED );
        intentMediaFilter.addAction( Intent.ACTION_MEDIA_SCANNER_FINISHED );
        intentMediaFilter.addAction( Intent.ACTION_MEDIA_EJECT );
        intentMediaFilter.addDataScheme( "file" );

        m_oAudioManager = (AudioManager)getSystemService( Context.AUDIO_SERVICE );
        m_broadCastMediaReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive( Context context, Intent intent )
            {
                String strAction = intent.getAction();

                // Of the registered media actions, only eject is acted on. In local modes the list
                // goes back to the file manager root; in web modes 3 and 4 the event is ignored.
                if ( 0 == Intent.ACTION_MEDIA_EJECT.compareTo( strAction ) )
                {
                    if ( m_oLocalFileList.getAdaptorMode() == 4 || m_oLocalFileList.getAdaptorMode() == 3)
                        return;

                    m_oLocalFileList.setFileList( FmFileDefine.ROOT_FILE_MANAGER_PATH  );
                    m_oLocalFileList.updateListControl();
                }

            }
        };
        registerReceiver( m_broadCastMediaReceiver, intentMediaFilter );

        IntentFilter intentNetworkFilter = new IntentFilter( ConnectivityManager.CONNECTIVITY_ACTION );
        m_broadCastNetworkReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // Connectivity changes matter only while a web account (mode 3 or 4) is being
                // browsed.
                if (m_oLocalFileList.getAdaptorMode() != 4 && m_oLocalFileList.getAdaptorMode() != 3)
                    return;

                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
                {
                    ConnectivityManager connManager = (ConnectivityManager)getSystemService( Context.CONNECTIVITY_SERVICE );

                    NetworkInfo mobInfo = connManager.getNetworkInfo( ConnectivityManager.TYPE_MOBILE );
                    NetworkInfo wifiInfo = connManager.getNetworkInfo( ConnectivityManager.TYPE_WIFI );

                    // UnAvailable
                    if( (mobInfo == null || (mobInfo != null && !mobInfo.isAvailable())) &&
                        (wifiInfo == null || (wifiInfo != null && !wifiInfo.isAvailable())) )
                    {
                        // Reached when the mobile and Wi-Fi infos are each missing or report not
                        // available. Pending account work, logins, async file operations, the list
                        // iterator, the MTP database instance and the progress state are all reset
                        // before the screen returns to the local list.
                        onToastText( context.getResources().getString( R.string.string_filemanager_network_not_available ) );
                        FmWebStorageAccount.cancelAccountOperation();
                        FmWebStorageAccount.cancelLogin();
                        FmFileOperatorSync.clearAsyncOperation();
                        FmFileOperatorSync.DestroyListIterator();
                        MTPSyncManager.releaseDataBaseInstance();
                        FmFileProgress.initProgress();

                        // Selecting navigation index 0 fires onNavigationItemSelected, which
                        // switches the file list and the tree back to local mode.
                        int nAdapterMode = m_oLocalFileList.getAdaptorMode();
                        if (nAdapterMode == 4 || nAdapterMode == 3)
                        {
                            ActionBar oActionBar = m_oContext.getActionBar();
                            if( oActionBar != null && oActionBar.getSelectedNavigationIndex() != 0 )
                                oActionBar.setSelectedNavigationItem( 0 );
                        }
                    }

                    // Disconnected
                    if( (mobInfo == null || (mobInfo != null && !mobInfo.isConnected())) &&
                        (wifiInfo == null || (wifiInfo != null && !wifiInfo.isConnected())) )
                    {
                        // Same reset as above, keyed on isConnected instead of isAvailable. Both
                        // conditions can hold on the same broadcast, in which case both blocks run
                        // and both toasts show.
                        onToastText( context.getResources().getString( R.string.string_filemanager_network_disconnected ) );
                        FmWebStorageAccount.cancelAccountOperation();
                        FmWebStorageAccount.cancelLogin();
                        FmFileOperatorSync.clearAsyncOperation();
                        FmFileOperatorSync.DestroyListIterator();
                        MTPSyncManager.releaseDataBaseInstance();
                        FmFileProgress.initProgress();

                        int nAdapterMode = m_oLocalFileList.getAdaptorMode();
                        if (nAdapterMode == 4 || nAdapterMode == 3)
                        {
                            ActionBar oActionBar = m_oContext.getActionBar();
                            if( oActionBar != null && oActionBar.getSelectedNavigationIndex() != 0 )
                                oActionBar.setSelectedNavigationItem( 0 );
                        }
                    }
                }
            }
        };
        registerReceiver( m_broadCastNetworkReceiver, intentNetworkFilter );

        refreshSortMark();
        setTitleClickListener();

        ActionBar oActionBar = getActionBar();
        oActionBar.setDisplayHomeAsUpEnabled(true);

        LinearLayout oSeparatorOpen = (LinearLayout) findViewById(R.id.frame_linearlayout_filemanager_separator_open );
        LinearLayout oSeparatorClosed = (LinearLayout) findViewById(R.id.frame_linearlayout_filemanager_separator_closed);

        LinearLayout oTreeHolder = (LinearLayout)findViewById( R.id.holder_listcontrol_filemanager_foldertree );

        RelativeLayout oTreeLayoutHolder = (RelativeLayout)findViewById( R.id.holder_relativelayout_filemanager_foldertree );
        // Rotation is measured from the display's natural orientation. At 90 or 270 degrees the
        // tree pane starts at the default adjust width instead of its layout width.
        int nOrientation = getWindowManager().getDefaultDisplay().getRotation();
        if (nOrientation == Surface.ROTATION_90 || nOrientation == Surface.ROTATION_270)
        {
            ViewGroup.LayoutParams oLayoutParams = oTreeLayoutHolder.getLayoutParams();
            int nFolderlistAdjustWidth = getResources().getDimensionPixelSize(R.dimen.folderlist_adjust_default_width);
            oLayoutParams.width = nFolderlistAdjustWidth;
        }

        int nConfiguration = this.getResources().getConfiguration().orientation;

        // Both separators share one listener. The open separator is the one whose drawable
        // reflects the pane width, and the closed one appears only while the pane is collapsed.
        m_oSeparatorDragListener = new OnSeparatorDragListener(oSeparatorOpen, oSeparatorClosed, oTreeLayoutHolder, nConfiguration);


        oSeparatorOpen.setOnTouchListener(m_oSeparatorDragListener);
        oSeparatorClosed.setOnTouchListener(m_oSeparatorDragListener);

        m_oTreeListView = new TreeListView( this );
        m_oAdapter = new FolderTreeListAdapter();
        m_oTreeListView.setAdapter( m_oAdapter );
        // No visible dividers between tree items
        m_oTreeListView.setDivider(getResources().getDrawable(android.R.color.transparent));
        m_oTreeListView.setDividerHeight(0);
        m_oTreeListView.setSelector(android.R.color.transparent);
        // Lets the tree list receive drag location events for auto-scroll. Per-row drop handling
        // is attached to each row in the adapter's getView.
        m_oTreeListView.setOnDragListener(new TreeDragListener());

        // Supplies the child folders when a tree node is expanded; see
        // OnFolderTreeExpandedListener.
        m_oTreeListView.setOnLoadChildrenListener( new OnFolderTreeExpandedListener(m_oAdapter) );
        m_oTreeListView.setLayoutParams( new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT ) );
        // The tree calls this when a folder's contents should appear in the list, and the list is
        // redrawn only when showFolderContents returns 0. updateFolderTreeList installs an
        // identical listener after it rebuilds the tree.
        m_oTreeListView.setOnExpandStateChangedListener( new TreeListView.OnExpandStateChangedListener() {
            @Override
            public void onShowFolderContents( TreeListView view, FmFileItem a_oSelectedFolder, FmFileItem a_oUpperFoler )
            {

                int nResult;
                nResult = m_oLocalFileList.getFileOperator().showFolderContents( FmFileTreeListActivity.this, a_oSelectedFolder, a_oUpperFoler );

                if( nResult == 0 )
                {
                    m_oLocalFileList.updateListControl();
                }
            }
        } );

        // The superclass setup runs only after m_oLocalFileList, the receivers and the tree view
        // exist.
        super.onCreate(savedInstanceState);

        m_oUiLogin = new uiLogin( this, this );

        final ActionBar actionBar = getActionBar();

        // List navigation is set first. updateActionbarList then falls back to standard mode and
        // the local title if no web accounts are stored.
        actionBar.setNavigationMode( ActionBar.NAVIGATION_MODE_LIST );

        updateActionbarList();

        m_oTreeListView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id )
            {
                // A tree click first leaves any non-folder list mode, then shows the clicked
                // folder, expands it if needed and refreshes the list.
                int nAdapterMode = m_oLocalFileList.getAdaptorMode();
                int nAdapterPrevMode = m_oLocalFileList.getAdaptorPrevMode();

                // Leaving a zip view (mode 2) removes the temporary unzip data and returns to
                // local mode. Mode 1 returns to local if it was entered from local and to mode 4
                // otherwise, so a previous mode of 3 also ends in 4.
                if(nAdapterMode == 2)
                {
                    FmFileUnzip.instance().RemoveZipTemp();
                    m_oLocalFileList.changeFileAdapeteMode(0, false);
                }
                else if(nAdapterMode == 1)
                {
                    if(nAdapterPrevMode == 0)
                    {
                        m_oLocalFileList.changeFileAdapeteMode(0, false);
                    }
                    else
                    {
                        m_oLocalFileList.changeFileAdapeteMode(4, false);
                    }
                }


                IFolderTreeEntry entry = (IFolderTreeEntry)m_oAdapter.getItem( position );

                // The root entry has no parent, so it is shown without an upper folder.
                if(entry.getParent() != null){
                    m_oLocalFileList.getFileOperator().showFolderContents( FmFileTreeListActivity.this, entry.getFileItem(), entry.getParent().getFileItem() );
                } else {
                    m_oLocalFileList.getFileOperator().showFolderContents( FmFileTreeListActivity.this, entry.getFileItem(), null);
                }

                // expand reports whether the rows changed, and the adapter is notified only in
                // that case. A click never collapses an entry that is already expanded.
                boolean refreshTreeList = false;
                if( !entry.isExpandedItself() ) {
                    refreshTreeList = m_oTreeListView.expand( position );
                }

                m_oTreeListView.requestFocus();

                if( refreshTreeList ) {
                    m_oAdapter.notifyDataSetChanged();
                }
                // Uses the variant that leaves any running progress indicator alone.
                m_oLocalFileList.updateListControlwithoutStopProgress();
            }
        } );

        // Web modes root the tree at "/" and local modes at the file manager root. The root's type
        // records the mode, so the adapter can label an unnamed root.
        FmFileItem oRootItem = new FmFileItem();

        if (m_oLocalFileList.getAdaptorMode() == 4 || m_oLocalFileList.getAdaptorMode() == 3)
        {
            oRootItem.m_strPath = "/";
        }
        else
        {
            oRootItem.m_strPath = FmFileDefine.ROOT_FILE_MANAGER_PATH;
        }


        oRootItem.m_nType = m_oLocalFileList.getAdaptorMode();

        FolderTreeEntry oRootEntry= new FolderTreeEntry(oRootItem);
        m_oAdapter.add( oRootEntry );
        m_oTreeListView.createFolderTreeInfoWith( oRootEntry, m_oLocalFileList.getAdaptorMode() );

        oTreeHolder.addView( m_oTreeListView );

        // The file operator reports updates to the tree view, the same listener that
        // updateFolderTreeList installs after a rebuild.
        m_oLocalFileList.getFileOperator().setNotifyUpdateListener(m_oTreeListView);
        m_bTreeCreated = true;
        // Points the list at the same root the tree starts from.
        m_oLocalFileList.setPath( oRootItem.getAbsolutePath() );

        // Listen for the app-wide account change broadcast
        IntentFilter oFilter = new IntentFilter();
        // Any broadcast with this action rebuilds the navigation list through
        // FmAccountChangeReceiver.
        oFilter.addAction("polaris.filemanager.intent.account.change");
        m_broadCastAccountchangeReceiver = new FmAccountChangeReceiver();
        registerReceiver( m_broadCastAccountchangeReceiver, oFilter );

        // Tree touches first go through onTouch, which lets the list control consume a touch down.
        m_oTreeListView.setOnTouchListener(this);

        // A launch that carries a zip request opens the given archive path in the list right away.
        if(oBxtras != null && oBxtras.getBoolean("zipoperation") == true)
        {
            String strZipFilePath = oBxtras.getString("zipfilepath");
            m_oLocalFileList.excuteZipfile(strZipFilePath);
        }

        // Card insertion or removal reaches onSdCardStatusChanged, which reruns the onResume focus
        // check.
        m_oSdListener = new UxSdCardListener(this, this);
        m_oSdListener.registerListener();
    }

    /**
     * Attaches the shared click listener to each list column header. A header missing from the
     * current layout returns null and is skipped.
     */
    public void setTitleClickListener()
    {
        LinearLayout oTitleType = (LinearLayout)findViewById( R.id.filelist_title_type );
        if(oTitleType!= null)
            oTitleType.setOnClickListener( ClickListener );

        LinearLayout oTitleName = (LinearLayout)findViewById( R.id.filelist_title_name );
        if(oTitleName!= null)
            oTitleName.setOnClickListener( ClickListener );

        LinearLayout oTitleSize = (LinearLayout)findViewById( R.id.filelist_title_size );
        if(oTitleSize!= null)
            oTitleSize.setOnClickListener( ClickListener );

        LinearLayout oTitleDate = (LinearLayout)findViewById( R.id.filelist_title_date );
        if(oTitleDate!= null)
            oTitleDate.setOnClickListener( ClickListener );


        LinearLayout oTitleCheck = (LinearLayout) findViewById( R.id.filelist_title_checked );
        if(oTitleCheck!= null)
            oTitleCheck.setOnClickListener( ClickListener );
    }
    
    /**
     * Handles the three buttons of the drag dialog that FileDragListener opens. Every other
     * command goes to the superclass.
     */
    @Override
    public void onCommand( UiUnitView a_oView, EUnitCommand a_eCommand, Object... a_aoArgs )
    {
        switch ( a_eCommand )
        {
        case eUC_Drag_Move:
        case eUC_Drag_Copy:
        {
            // Any previously queued async operation is cleared before a new one is set.
            FmFileOperatorSync.clearAsyncOperation();

            FmFileListData oFmFileList = m_oLocalFileList.getFileOperator().getFileListData();
            List<String> olistSelectedFiles = oFmFileList.getSelectedFilePaths();
            if( m_oSrcItem != null && m_oDestItem != null )
            {
                // With nothing checked in the list, the dragged item alone is the operand: its own
                // path is passed as the operation path with a null list. With a checked selection,
                // the destination path and the selected paths are passed.
                if( olistSelectedFiles.isEmpty() )
                {
                    if( a_eCommand == EUnitCommand.eUC_Drag_Move )
                        FmFileOperatorSync.setAsyncOperation( m_oLocalFileList.getFileOperator(), null, EUnitCommand.eUC_File_ContextMove, m_oSrcItem.getAbsolutePath(), null );
                    else if( a_eCommand == EUnitCommand.eUC_Drag_Copy )
                        FmFileOperatorSync.setAsyncOperation( m_oLocalFileList.getFileOperator(), null, EUnitCommand.eUC_File_ContextCopy, m_oSrcItem.getAbsolutePath(), null );
                }
                else
                {
                    if( a_eCommand == EUnitCommand.eUC_Drag_Move )
                        FmFileOperatorSync.setAsyncOperation( m_oLocalFileList.getFileOperator(), null, EUnitCommand.eUC_File_ContextMove, m_oDestItem.getAbsolutePath(), olistSelectedFiles );
                    else if( a_eCommand == EUnitCommand.eUC_Drag_Copy )
                        FmFileOperatorSync.setAsyncOperation( m_oLocalFileList.getFileOperator(), null, EUnitCommand.eUC_File_ContextCopy, m_oDestItem.getAbsolutePath(), olistSelectedFiles );
                }

                // copy is called for both move and copy, with the drop destination's path. A
                // return of 1 shows the copy-failed error.
                if( m_oLocalFileList.getFileOperator().copy( FmFileTreeListActivity.this, null, m_oDestItem.getAbsolutePath() ) == 1 )
                {	
                    CoNotification.Error( this, R.string.string_filemanager_context_copy, R.string.string_filemanager_copy_fail_msg );
                }
            }
        }
            break;
        case eUC_Drag_Cancel:
        	// Cancelling the drag only redraws the list.
        	m_oLocalFileList.updateListControl();
        	break;
        default:
            super.onCommand( a_oView, a_eCommand, a_aoArgs );
            break;
        }
    }

    /**
     * Sets menu visibility from the adapter mode and m_bSearchMode, then stores the matching
     * SearchView and wires it. Local mode (0) and web modes (3, 4) use separate menu item IDs; in
     * any other mode m_oSearchView keeps the view stored by the last local or web pass.
     */
    @Override
    public boolean onPrepareOptionsMenu( Menu menu )
    {
        Configuration config = getResources().getConfiguration();

        boolean bResult = super.onPrepareOptionsMenu( menu );

        int nCurrentAdapterMode = m_oLocalFileList.getAdaptorMode();

        if ( nCurrentAdapterMode == 0) 
        {
            if( m_bSearchMode == false )
            {
                menu.findItem( R.id.menu_localfilelist_mainmenu_add_account ).setVisible( true );
                menu.findItem( R.id.menu_localfilelist_mainmenu_dummy_search ).setVisible( true );
                menu.findItem( R.id.menu_localfilelist_mainmenu_newfile ).setVisible( true );
                menu.findItem( R.id.menu_localfilelist_mainmenu_newfolder ).setVisible( true );
                menu.findItem( R.id.menu_localfilelist_mainmenu_search ).setVisible( false );
                menu.findItem( R.id.menu_localfilelist_mainmenu_settings ).setVisible( true );
                menu.findItem( R.id.menu_localfilelist_mainmenu_updownload).setVisible(true);

                // The sort item is changed only when smallestScreenWidthDp equals exactly 600. On
                // other widths its visibility stays as the menu resource defines it.
                if( config.smallestScreenWidthDp == 600 )
                {
                    menu.findItem( R.id.menu_localfilelist_mainmenu_sort ).setVisible( true );
                }

                // Only the layout the list is not already in is offered, so list and grid toggle
                // each other.
                if(m_oLocalFileList.m_bListViewMode == true)
                {
                    menu.findItem( R.id.menu_localfilelist_mainmenu_listview ).setVisible( false );
                    menu.findItem( R.id.menu_localfilelist_mainmenu_gridview ).setVisible( true );
                }
                else
                {
                    menu.findItem( R.id.menu_localfilelist_mainmenu_listview ).setVisible( true );
                    menu.findItem( R.id.menu_localfilelist_mainmenu_gridview ).setVisible( false );
                }
            }
            else
            {
                // In search mode only the search action stays visible.
                menu.findItem( R.id.menu_localfilelist_mainmenu_add_account ).setVisible( false );
                menu.findItem( R.id.menu_localfilelist_mainmenu_dummy_search ).setVisible( false );
                menu.findItem( R.id.menu_localfilelist_mainmenu_newfile ).setVisible( false );
                menu.findItem( R.id.menu_localfilelist_mainmenu_newfolder ).setVisible( false );
                menu.findItem( R.id.menu_localfilelist_mainmenu_search ).setVisible( true );
                menu.findItem( R.id.menu_localfilelist_mainmenu_settings ).setVisible( false );
                menu.findItem( R.id.menu_localfilelist_mainmenu_updownload ).setVisible( false );
                menu.findItem( R.id.menu_localfilelist_mainmenu_listview ).setVisible( false );
                menu.findItem( R.id.menu_localfilelist_mainmenu_gridview ).setVisible( false );

                if( config.smallestScreenWidthDp == 600 )
                {
                    menu.findItem( R.id.menu_localfilelist_mainmenu_sort ).setVisible( false );
                }
            }

            m_oSearchView = (SearchView)menu.findItem( R.id.menu_localfilelist_mainmenu_search ).getActionView();        
        }
        else if ( ( 4 == nCurrentAdapterMode ) || ( 3 == nCurrentAdapterMode ) )
        {
            if( m_bSearchMode ==  false )
            {
                menu.findItem( R.id.menu_webfilelist_mainmenu_dummy_search ).setVisible( true );
                menu.findItem( R.id.menu_webfilelist_mainmenu_newfolder ).setVisible( true );
                menu.findItem( R.id.menu_webfilelist_mainmenu_refresh ).setVisible( true );
                menu.findItem( R.id.menu_webfilelist_mainmenu_search ).setVisible( false );
                menu.findItem( R.id.menu_webfilelist_mainmenu_settings ).setVisible( true );
                menu.findItem( R.id.menu_webfilelist_mainmenu_updownload).setVisible(true);

                if( config.smallestScreenWidthDp == 600 )
                {
                    menu.findItem( R.id.menu_webfilelist_mainmenu_sort ).setVisible( true );
                }
            }
            else
            {
                menu.findItem( R.id.menu_webfilelist_mainmenu_dummy_search ).setVisible( false );
                menu.findItem( R.id.menu_webfilelist_mainmenu_newfolder ).setVisible( false );
                menu.findItem( R.id.menu_webfilelist_mainmenu_refresh ).setVisible( false );
                menu.findItem( R.id.menu_webfilelist_mainmenu_search ).setVisible( true );
                menu.findItem( R.id.menu_webfilelist_mainmenu_settings ).setVisible( false );
                menu.findItem( R.id.menu_webfilelist_mainmenu_updownload ).setVisible( false );

                if( config.smallestScreenWidthDp == 600 )
                {
                    menu.findItem( R.id.menu_webfilelist_mainmenu_sort ).setVisible( false );
                }
            }

            m_oSearchView = (SearchView)menu.findItem( R.id.menu_webfilelist_mainmenu_search ).getActionView();        
            // Reaches into the SearchView's internal layout: child 2 of its first child. The
            // listener returns true for every drag event, so drags over that part of the search
            // view are claimed there.
            View oView = ((ViewGroup)m_oSearchView.getChildAt( 0 )).getChildAt( 2 );
            oView.setOnDragListener( new View.OnDragListener() {

                @Override
                public boolean onDrag( View v, DragEvent event )
                {
                    return true;
                }
            } );
        }

        // Runs on every menu preparation, so m_oSearchResult is replaced by a new dialog each
        // time.
        setupSearchView();

        // Re-expands the search view after the menu is rebuilt while search mode is on.
        if( m_bSearchMode )
            m_oSearchView.setIconified( false );

        return bResult;
    }

    public void setupSearchView()
    {
        // Submit stays disabled until onQueryTextChange sees text. The width is capped at 450
        // pixels.
        m_oSearchView.setSubmitButtonEnabled( false );
        m_oSearchView.setOnQueryTextListener( this );
        m_oSearchView.setOnCloseListener( this );
        m_oSearchView.setMaxWidth( 450 );

        // The same internal child as in onPrepareOptionsMenu, painted white.
        View oView = ((ViewGroup)m_oSearchView.getChildAt( 0 )).getChildAt( 2 );
        oView.setBackgroundColor( Color.rgb( 255, 255, 255 ) );

        oView.setBackgroundColor( Color.rgb( 255, 255, 255 ) );

        m_oSearchResult = new UiSearchresultDialog( this, this );

        // On expanding the search view, list navigation is dropped and the title names what is
        // searched: the current account ID in modes 3 and 4, and the local list name otherwise.
        m_oSearchView.setOnSearchClickListener( new View.OnClickListener() {

                    @Override
                    public void onClick( View a_oView )
                    {
                        String strSearchTitle;
                        m_oLocalFileList.notifyTouchToLocalFileList();

                        ActionBar actionBar = m_oContext.getActionBar();
                        actionBar.setNavigationMode( ActionBar.NAVIGATION_MODE_STANDARD );

                        int nCurrentAdapterMode = m_oLocalFileList.getAdaptorMode();

                        if ( ( nCurrentAdapterMode == 4 ) || ( nCurrentAdapterMode == 3 ) )
                        {
                            strSearchTitle = String.format( (String)getText( R.string.string_filemanager_search_title ), FmWebStorageAccount.m_strCurrentID );
                        }
                        else
                        {
                            strSearchTitle = String.format( (String)getText( R.string.string_filemanager_search_title ), getText( R.string.string_filemanager_localfilelist_name ) );
                        }

                        m_oContext.setTitle( strSearchTitle );
                    }
                } );
    }

    /**
     * Returning true keeps the SearchView open; a non-empty query is cleared and any results
     * dialog closed. With an empty query it returns false so the view collapses. Navigation is
     * restored only when a results dialog exists: standard mode with the local title when no
     * accounts are stored, and list mode otherwise. Search mode is left in that same case.
     */
    @Override
    public boolean onClose()
    {
        if ( m_oSearchView.getQuery()
                        .length() > 0 )
        {
            if ( m_oSearchResult != null )
                m_oSearchResult.getDialog()
                               .dismiss();

            m_oSearchView.setQuery( null, false );
        }
        else
        {
            m_oLocalFileList.notifyTouchToLocalFileList();

            if ( m_oSearchResult != null )
            {
                m_oSearchResult.getDialog()
                               .dismiss();

                FmWebStorageAccount.loadAccountList( this );
                if ( FmWebStorageAccount.getAllAccountCount() == 0 )
                {
                    getActionBar().setNavigationMode( ActionBar.NAVIGATION_MODE_STANDARD );
                    setTitle( getText( R.string.string_filemanager_localfilelist_name ) );
                }
                else
                {
                    getActionBar().setNavigationMode( ActionBar.NAVIGATION_MODE_LIST );
                    setTitle( null );
                }

                if( m_bSearchMode == true )
                {
                    m_bSearchMode = false;
                    m_oSearchView.setIconified( true );
                    invalidateOptionsMenu();
                }
            }

            return false;
        }

        return true;
    }

    /**
     * Caps the query at 60 characters and warns as it nears the cap, using the shared toast.
     * Example: 57 characters falls in 56..59 and shows 3 remaining, 61 is cut to 60 with the
     * maximum-length message, and 20 hides a visible toast. Submit is enabled only for non-empty
     * text, and an open results dialog is dismissed on any change.
     */
    @Override
    public boolean onQueryTextChange( String a_strQuery )
    {

        if ( a_strQuery.length() != 0 )
        {
            int nMaxLength = 60;

            if ( a_strQuery.length() > nMaxLength )
            {
                String s = a_strQuery.substring( 0, nMaxLength );
                // Setting the shortened query fires this method again with exactly 60 characters,
                // which reaches the equality branch.
                m_oSearchView.setQuery( s, false );

                String strToastMsg = getResources().getString( R.string.string_slidenote_max_length, nMaxLength );
                m_oToast.setText( strToastMsg );
                if ( m_oToast.getView()
                             .isShown() )
                    m_oToast.cancel();

                m_oToast.show();
            } 
            else if( a_strQuery.length() < nMaxLength - 4 )
            {
                if( m_oToast.getView().isShown() )
                    m_oToast.cancel();
            }
            else if ( a_strQuery.length() >= nMaxLength - 4 && a_strQuery.length() < nMaxLength )
            {
                String strToastMsg = String.format( getText( R.string.filemanager_filename_alert_msg ).toString(), Integer.toString( nMaxLength - a_strQuery.length() ) );
                m_oToast.setText( strToastMsg );
                if ( m_oToast.getView()
                             .isShown() )
                    m_oToast.cancel();

                m_oToast.show();
            }
            else if ( a_strQuery.length() == nMaxLength )
            {
                String strToastMsg = getResources().getString( R.string.string_slidenote_max_length, nMaxLength );
                m_oToast.setText( strToastMsg );
                if ( m_oToast.getView()
                             .isShown() )
                    m_oToast.cancel();

                m_oToast.show();
            }

            m_oSearchView.setSubmitButtonEnabled( true );
        }
        else
        {
            m_oSearchView.setSubmitButtonEnabled( false );
        }

        if ( m_oSearchResult.getDialog()
                            .isShowing() )
            m_oSearchResult.getDialog()
                           .dismiss();

        return false;
    }

    /**
     * Runs the search in the current adapter mode only when no results dialog is open, so repeated
     * submits don't restart it. Clearing the searchable info and forcing the view expanded keeps
     * the query on screen while results show. Returning false lets the SearchView also run its
     * default submit action.
     */
    @Override
    public boolean onQueryTextSubmit( String a_strQuery )
    {
        if ( m_oSearchResult == null )
        {
            m_oSearchResult = new UiSearchresultDialog( this, this );
        }

        if ( !m_oSearchResult.getDialog()
                             .isShowing() )
        {
            m_oSearchResult.setMaxHeight();

            m_oSearchResult.search( a_strQuery, m_oLocalFileList.getAdaptorMode() );
            m_oSearchResult.show( true );
            m_oSearchView.setSearchableInfo( null );
            m_oSearchView.setIconified( false );
        }

        return false;
    }

    /**
     * Reads the first text column of the clicked suggestion row, closes the cursor and submits
     * that text as the query, which reaches onQueryTextSubmit. A null cursor submits a null query.
     */
    @Override
    public boolean onSuggestionClick( int a_nIndex )
    {
        Cursor oCursor = (Cursor)m_oSearchView.getSuggestionsAdapter()
                                              .getItem( a_nIndex );

        String strQuery = null;

        if ( oCursor != null )
        {
            int nIndex = oCursor.getColumnIndex( SearchManager.SUGGEST_COLUMN_TEXT_1 );

            strQuery = oCursor.getString( nIndex );
            oCursor.close();
        }

        m_oSearchView.setQuery( strQuery, true );

        return false;
    }

    @Override
    public boolean onSuggestionSelect( int a_nIndex )
    {
        return false;
    }

    @Override
    public void onBackPressed()
    {
        // An expanded search is cleared, collapsed and its results closed first, but the back
        // press still reaches the superclass afterwards.
        if ( m_oSearchView.isIconified() == false )
        {
            m_oSearchView.setQuery( "", false );
            m_oSearchView.setIconified( true );
            m_oSearchResult.getDialog()
                           .dismiss();
        }

        super.onBackPressed();
    }

    /**
     * Callback from uiLogin after a login attempt. On success, a list shown in grid layout is
     * rebuilt with the list layout and its header listeners; then the list switches to the
     * account's mode and the tree gets a new root. On failure the spinner is reset to the local
     * entry, which fires onNavigationItemSelected with 0.
     */
    @Override
    public void onLogin( boolean a_bSuccess, String a_strErrorMessage )
    {
        FmFileProgress.stopProgress();
        if ( a_bSuccess )
        {
            if ( m_oLocalFileList.getLocalGridList() == true )
            {
                m_oFileManagerList.removeAllViews();
                m_oFileManagerList = (LinearLayout)findViewById( R.id.holder_relativelayout_filemanager_localfilelist );
                View.inflate( this, R.layout.frame_activity_filemanager_localfilelist, m_oFileManagerList );
                m_oLocalFileList.createView();

                refreshSortMark();
                setTitleClickListener();
            }

            m_oLocalFileList.changeFileAdapeteMode( FmWebStorageAccount.m_nCurrentMode, true );
            updateFolderTreeList();
        }
        else
        {
            onToastText( getString( R.string.string_filemanager_web_login_fail ) );
            ActionBar actionBar = getActionBar();
            if ( actionBar.getNavigationMode() == ActionBar.NAVIGATION_MODE_LIST )
            {
                actionBar.setSelectedNavigationItem( 0 );
            }
        }
    }

    /**
     * After a successful registration, the spinner and the menu are rebuilt so the new account
     * appears.
     */
    @Override
    public void onAuth( boolean a_bSuccess, String a_strErrorMessage )
    {
        FmFileProgress.stopProgress();
        if(a_bSuccess)
        {
            onToastText( getString(R.string.string_user_registration_btn_registered) );
            updateActionbarList();
            invalidateOptionsMenu();
        }
    }

    /**
     * While the list is in action mode, menu items are ignored and false is returned. Otherwise
     * each item, handled here or not, is also passed to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        boolean bResult = true;

        if( m_oLocalFileList != null && m_oLocalFileList.isActionModeEnabled() )
            return false;

        switch ( item.getItemId() )
        {
            // The login listener is set before each uiLogin call, as it is everywhere in this
            // class.
            case R.id.menu_localfilelist_mainmenu_add_account :
                m_oUiLogin.setLoginListener();
                m_oUiLogin.Auth( null );
                break;
            case R.id.menu_localfilelist_mainmenu_dummy_search :
            case R.id.menu_webfilelist_mainmenu_dummy_search:
                m_bSearchMode = true;
                invalidateOptionsMenu();
                break;
            // The list view choice replaces the holder's contents with the list layout and
            // re-wires the sort marks and header clicks. The grid view choice swaps in the grid
            // layout and calls createGridView instead.
            case R.id.menu_localfilelist_mainmenu_listview:
                m_oFileManagerList.removeAllViews();
                m_oFileManagerList = (LinearLayout)findViewById( R.id.holder_relativelayout_filemanager_localfilelist );
                View.inflate( this, R.layout.frame_activity_filemanager_localfilelist , m_oFileManagerList );
                m_oLocalFileList.createView();

                refreshSortMark();
                setTitleClickListener();
                invalidateOptionsMenu();
                break;
            case R.id.menu_localfilelist_mainmenu_gridview:
                m_oFileManagerList.removeAllViews();
                m_oFileManagerList = (LinearLayout)findViewById( R.id.holder_relativelayout_filemanager_localfilelist );
                View.inflate( this, R.layout.frame_activity_filemanager_grid_localfilelist , m_oFileManagerList );
                m_oLocalFileList.createGridView();
                invalidateOptionsMenu();
                break;
            default :
                break;
        }

        bResult = super.onOptionsItemSelected( item );
        
        return bResult;
    }

    /**
     * Position 0 is the local list, and a position p > 0 logs in to account p - 1. Example: with
     * accounts [a, b], position 2 calls Login(1). A position whose account ID is null is treated
     * as 0.
     */
    @Override
    public boolean onNavigationItemSelected( int a_nItemPosition, long a_nItemId )
    {
        m_oLocalFileList.notifyTouchToLocalFileList();

        int nItemPosition = a_nItemPosition;
        // This branch runs only for the first navigation callback after the activity opened in web
        // mode (adapter mode 3 or 4). It reselects the spinner entry matching the current account ID,
        // which calls back here with the flag already cleared. If no entry matches, it falls back
        // to the local list.
        if( m_bInitWebMode )
        {
            m_bInitWebMode = false;

            for ( int i = 0; i < mSpinnerAdapter.getCount(); ++i )
            {
                if( mSpinnerAdapter.getItem( i ).equals( FmWebStorageAccount.m_strCurrentID ) )
                {
                    final ActionBar actionBar = getActionBar();
                    actionBar.setSelectedNavigationItem( i );

                    return true;
                }
            }
            m_oLocalFileList.changeFileAdapeteMode( 0, true );
            updateFolderTreeList();
            return true;
        }

        if ( nItemPosition != 0 && FmWebStorageAccount.getID( nItemPosition - 1 ) == null )
            nItemPosition = 0;

        if ( nItemPosition == 0 )
        {
            // Reselecting local while already in mode 0 does nothing, so the tree is not rebuilt.
            if( m_oLocalFileList.getAdaptorMode() != 0 )
            {
                m_oLocalFileList.changeFileAdapeteMode( 0, true );
                updateFolderTreeList();
            }
        }
        else
        {
            m_oUiLogin.setLoginListener();
            // A false return from Login resets the spinner to local and reports the selection as
            // unhandled. On true, the mode switch happens later in onLogin.
            boolean bResult = m_oUiLogin.Login( nItemPosition - 1 );
            m_bInitWebMode = false;
            if ( bResult == false )
            {
                getActionBar().setSelectedNavigationItem( 0 );
                return false;
            }
        }

        return true;
    }

    /**
     * Rebuilds the navigation spinner from the stored accounts. The array has one slot more than
     * the account count, with slot 0 for the local list; two accounts give [local, id0, id1]. With
     * no accounts the bar uses standard mode with the local title and the tree is rebuilt;
     * otherwise it uses list mode with no title. A new adapter is installed in both cases.
     */
    public void updateActionbarList()
    {
        FmWebStorageAccount.loadAccountList( this );

        String[] astrAccountName = new String[FmWebStorageAccount.getAllAccountCount() + 1];

        astrAccountName[0] = getString( R.string.string_filemanager_localfilelist_name );

        for ( int i = 1; i < astrAccountName.length; i++ )
        {
            astrAccountName[i] = FmWebStorageAccount.getID( i - 1 );
        }

        final ActionBar actionBar = getActionBar();
        if ( astrAccountName.length == 1 )
        {
            m_oContext.setTitle( getText( R.string.string_filemanager_localfilelist_name ) );
            actionBar.setNavigationMode( ActionBar.NAVIGATION_MODE_STANDARD );

            updateFolderTreeList();
        }
        else
        {
            m_oContext.setTitle( null );
            actionBar.setNavigationMode( ActionBar.NAVIGATION_MODE_LIST );
        }

        ArrayList<String> navList = new ArrayList<String>();
        navList.addAll( Arrays.asList( astrAccountName ) );

        mSpinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, navList );
        actionBar.setListNavigationCallbacks( mSpinnerAdapter, this );
    }

    /**
     * Refreshes the spinner's labels in place, as onLocale does after a language change so that
     * slot 0 shows the translated local name. Unlike updateActionbarList it keeps the current
     * adapter and navigation mode. With no accounts it only resets the title and leaves the
     * adapter untouched.
     */
    public void updateNavigationList()
    {
        FmWebStorageAccount.loadAccountList( this );

        String[] astrAccountName = new String[FmWebStorageAccount.getAllAccountCount() + 1];

        if ( astrAccountName.length == 1 )
        {
            m_oContext.setTitle( getText( R.string.string_filemanager_localfilelist_name ) );
            return;
        }

        astrAccountName[0] = getString( R.string.string_filemanager_localfilelist_name );

        for ( int i = 1; i < astrAccountName.length; i++ )
            astrAccountName[i] = FmWebStorageAccount.getID( i - 1 );

        ArrayList<String> navList = new ArrayList<String>();

        navList.addAll( Arrays.asList( astrAccountName ) );
        if ( mSpinnerAdapter != null )
        {
            mSpinnerAdapter.clear();
            mSpinnerAdapter.addAll( navList );
            mSpinnerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Discards the tree and starts over from a single root entry for the current adapter mode, as
     * onCreate does. Callers switch the adapter mode first, so the root's path and type match the
     * new mode.
     */
    public void updateFolderTreeList()
    {
        if( m_bTreeCreated )
        {
            FmFileItem oRootItem = new FmFileItem();
            if (m_oLocalFileList.getAdaptorMode() == 4 || m_oLocalFileList.getAdaptorMode() == 3)
            {
                oRootItem.m_strPath = "/";
            }
            else
            {
                oRootItem.m_strPath = FmFileDefine.ROOT_FILE_MANAGER_PATH;
            }

            oRootItem.m_nType = m_oLocalFileList.getAdaptorMode();

            FolderTreeEntry oRootEntry= new FolderTreeEntry(oRootItem);

            m_oTreeListView.initAdapter();
            m_oAdapter.add( oRootEntry );

            m_oTreeListView.createFolderTreeInfoWith( oRootEntry, m_oLocalFileList.getAdaptorMode() );
            m_oLocalFileList.getFileOperator().setNotifyUpdateListener( m_oTreeListView );

            m_oTreeListView.setOnExpandStateChangedListener(new TreeListView.OnExpandStateChangedListener() {
                @Override
                public void onShowFolderContents(TreeListView view, FmFileItem a_oSelectedFolder, FmFileItem a_oUpperFoler)
                {

                    int nResult;
                    nResult = m_oLocalFileList.getFileOperator().showFolderContents(FmFileTreeListActivity.this, a_oSelectedFolder, a_oUpperFoler);


                    if(nResult == 0)
                    {
                        m_oLocalFileList.updateListControl();
                    }
                }
                } );

        }
    }

    /**
     * A locale change triggers onLocale only when the stored locale differs; the first call just
     * records it. The separator is re-clamped for the new orientation, and an active search is
     * abandoned and the menu rebuilt.
     */
    @Override
    public void onConfigurationChanged( Configuration newConfig )
    {
        super.onConfigurationChanged( newConfig );

        if(m_oLocaleType == null){
            m_oLocaleType = newConfig.locale;
        }else{
            if( !m_oLocaleType.equals( newConfig.locale ) )
            {
                m_oLocaleType = newConfig.locale;
                onLocale();
            }
        }

        m_oSeparatorDragListener.setOrientation( newConfig.orientation );

        if( m_bSearchMode )
        {
            m_bSearchMode = false;
            if( m_oSearchView != null )
                m_oSearchView.setQuery( null, false );
            m_oSearchView.setIconified( true );
            invalidateOptionsMenu();
        }
    }

    /**
     * Relabels views already on screen after a locale change, since they were filled with the
     * previous language's strings.
     */
    private void onLocale()
    {
        UiHoneycombUtils.invalidateOptionsMenuIfPossible( this );

        // A running progress is stopped and started again so its dialog picks up the new strings.
        // When both flags are set, only the normal progress is restarted.
        boolean bNormalProgress = FmFileProgress.isShowNormalProgress();
        boolean bTransferProgress = FmFileProgress.isShowTransferProgress();

        if( bNormalProgress || bTransferProgress )
            FmFileProgress.stopProgress();

        if( bNormalProgress )
            FmFileProgress.startProgress();
        else if( bTransferProgress )
            FmFileProgress.startTransferProgress();

        FmFileProgress.relocaleText();

        m_oLocalFileList.showContextMenu();
        m_oLocalFileList.showContextProperties();

        // Column headers exist only in list layout, so they are retitled only in that mode.
        if( m_oLocalFileList.m_bListViewMode == true)
        {
            TextView oTitleTyle = (TextView)findViewById( R.id.filelist_title_type_textview);
            TextView oTitleName = (TextView)findViewById( R.id.filelist_title_name_textview);
            TextView oTitleSize = (TextView)findViewById( R.id.filelist_title_size_textview);
            TextView oTitleDate = (TextView)findViewById( R.id.filelist_title_date_textview);

            if(oTitleTyle != null)
                oTitleTyle.setText(R.string.string_filemanager_contextmenu_filesort_type);
            if(oTitleName != null)
                oTitleName.setText(R.string.string_filemanager_contextmenu_filesort_name);
            if(oTitleSize != null)
                oTitleSize.setText(R.string.string_filemanager_contextmenu_filesort_size);
            if(oTitleDate != null)
                oTitleDate.setText(R.string.string_filemanager_contextmenu_filesort_date);
        }

        if( m_oLocalFolderCreateDialog != null && m_oLocalFolderCreateDialog.isShow() )
            m_oLocalFolderCreateDialog.onLocale();

        if( m_oWebFolderCreateDialog != null && m_oWebFolderCreateDialog.isShow() )
            m_oWebFolderCreateDialog.onLocale();

    	if ( m_oFileCreateContextMenu != null && m_oFileCreateContextMenu.isShow() )
    		m_oFileCreateContextMenu.onLocale();

        TextView oTitleSubName = (TextView)findViewById( R.id.string_filemanager_foldertree_title );
        oTitleSubName.setText( R.string.fm_property_type_folder );

        // Refreshes the spinner labels so that index 0 shows the translated local name.
        updateNavigationList();

        if( m_oLocalFileList != null )
            m_oLocalFileList.onLocale();

        m_oUiLogin.setLoginListener();
        m_oUiLogin.onLocale();

        if( m_oDragFileDialog != null && m_oDragFileDialog.isShow() )
            m_oDragFileDialog.onLocale();

        CoNotification.onLocale( this );
    }

    /**
     * In local mode, checks that the focused tree folder still exists and, for paths under MTP
     * storage, that the MTP database still records it. If not, it climbs to the nearest surviving
     * ancestor, or to the root, focuses it and shows its contents. Example: with focus on
     * root/a/b/c, c and b gone and a present, the first pass finds b missing and moves up to b;
     * the second pass finds a and focuses it.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        IFolderTreeEntry oFocusEntry = m_oTreeListView.getFocusEntry();
        if (m_oLocalFileList.getAdaptorMode() == 0 )
        {
            if( !oFocusEntry.getFileItem().getAbsolutePath().equals( FmFileDefine.ROOT_FILE_MANAGER_PATH ) )
            { // 제거된 경로를 확인후
                File oFile = new File(oFocusEntry.getFileItem().getAbsolutePath());
                // The MTP database instance is opened for these checks and released once the whole
                // walk is done.
                MTPSyncManager.createDataBaseInstance( this );
                if(!oFile.exists() || (FmFileUtil.isUseMTPStoragePath(oFile.getAbsolutePath()) && !MTPSyncManager.isFieldExist( oFile.getAbsolutePath() )))
                { // 없으면 트리에서 다시확인 진행
                    do
                    {
                        IFolderTreeEntry oParent = oFocusEntry.getParent();

                        if(oParent != null )
                        {
                            File oFile2 = new File(oParent.getFileItem().getAbsolutePath());
                            // An ancestor counts as surviving if it exists and, when under an MTP
                            // storage path, also has a field in the MTP database.
                            if( oFile2.exists() && (!FmFileUtil.isUseMTPStoragePath(oFile2.getAbsolutePath()) || MTPSyncManager.isFieldExist( oFile2.getAbsolutePath() )) )
                            {
                                // 상위위치로 포커스 및 갱신
                                int nResult;
                                m_oTreeListView.setListItemFocus(m_oAdapter.getPosition(oParent));
                                oParent.setSelected(true);

                                // The tree refreshes its entries under the surviving ancestor
                                // before the list shows that folder.
                                m_oTreeListView.onUpdateFolderList(oParent.getFileItem().getAbsolutePath());

                                if(oParent.getParent() != null){
                                    nResult = m_oLocalFileList.getFileOperator().showFolderContents( FmFileTreeListActivity.this, oParent.getFileItem(), oParent.getParent().getFileItem() );
                                } else {
                                    nResult = m_oLocalFileList.getFileOperator().showFolderContents( FmFileTreeListActivity.this, oParent.getFileItem(), null );
                                }

                                if( nResult == 0 )
                                {
                                    m_oLocalFileList.updateListControl();
                                }
                                break;
                            }
                        }


                        String rootPath;
                        if (m_oLocalFileList.getAdaptorMode() == 4 || m_oLocalFileList.getAdaptorMode() == 3)
                            rootPath = "/";
                        else
                            rootPath = FmFileDefine.ROOT_FILE_MANAGER_PATH;


                        // When no surviving ancestor was found below it, reaching the root focuses
                        // the root itself.
                        if(oFocusEntry.getFileItem().getAbsolutePath().equals( rootPath ))
                        { // 루트 위치일때
                            int nResult;
                            m_oTreeListView.setListItemFocus(m_oAdapter.getPosition(oFocusEntry));
                            oFocusEntry.setSelected(true);

                            m_oTreeListView.onUpdateFolderList(oFocusEntry.getFileItem().getAbsolutePath());

                            // 리스트 정보 읽어오기
                            if(oFocusEntry.getParent() != null){
                                nResult = m_oLocalFileList.getFileOperator().showFolderContents( FmFileTreeListActivity.this, oFocusEntry.getFileItem(), oFocusEntry.getParent().getFileItem() );
                            } else {
                                nResult = m_oLocalFileList.getFileOperator().showFolderContents( FmFileTreeListActivity.this, oFocusEntry.getFileItem(), null);
                            }

                            if( nResult == 0 )
                            {
                                m_oLocalFileList.updateListControl();
                            }
                            break;
                        }
                        else
                        { // 루트까지 도달하지 않으면 포커스 이동및 재 확인
                            // The missing parent is refreshed in the tree and becomes the entry
                            // checked on the next pass.
                            m_oTreeListView.onUpdateFolderList( oParent.getFileItem().getAbsolutePath() );
                            oFocusEntry = oParent;
                        }

                    }while( oFocusEntry != null );
                }

                MTPSyncManager.releaseDataBaseInstance();
            }
        }
        // Every resume broadcasts this action, whether or not the tree focus moved.
        Intent imeHideIntent = new Intent();
        imeHideIntent.setAction( "intent.action.ime.hide" );
        sendBroadcast(imeHideIntent);
    }

    /**
     * On touch down the list control gets the first chance: if notifyTouchToLocalFileList returns
     * true, the touch is consumed and the tree never sees it. All other actions pass through.
     */
    @Override
    public boolean onTouch( View v, MotionEvent event )
    {
        switch ( event.getAction() )
        {
        case MotionEvent.ACTION_DOWN:
            if( m_oLocalFileList.notifyTouchToLocalFileList( ) ) 
                return true;
        }

        return false;
    }

    @Override
    public void onSearchresultDismiss()
    {
        // Closes the results dialog only if it exists and is showing.
        if ( m_oSearchResult != null && m_oSearchResult.getDialog()
                                                       .isShowing() )
        {
            m_oSearchResult.getDialog()
                           .dismiss();
        }
    }

    @Override
    public void onSearchresultClick( String a_strFilePath )
    {
        // A chosen result collapses the search view and opens the path through the list's
        // onSelect. A null path does nothing.
        if ( a_strFilePath != null )
        {
            m_oSearchView.setIconified(true);
            m_oLocalFileList.onSelect( m_oContext, a_strFilePath );
        }
    }

    /**
     * Attached to the whole tree list. It claims drags whose clip label is "file" so it keeps
     * receiving location events, and it scrolls one position when the pointer is within
     * SCROLLRANGE pixels of the view's top or bottom edge. Example: with a bottom of 800 and a
     * drag Y of 750, 750 > 700 scrolls down by one.
     */
    private class TreeDragListener implements View.OnDragListener
    {
        @Override
        public boolean onDrag(View v, DragEvent event)
        {
            boolean bReturnValue = false;

            switch (event.getAction()) 
            {
                case DragEvent.ACTION_DRAG_STARTED:
                    if(event.getClipDescription().getLabel() != null)
                        bReturnValue = event.getClipDescription().getLabel().equals("file");
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    int viewBottom = v.getBottom();
                    int dragPositionY = (int)(event.getY());
                    if( dragPositionY > ( viewBottom - SCROLLRANGE ) )
                    {
                        m_oTreeListView.smoothScrollByOffset( SCROLLSPEED );
                    }
                    int viewTop = v.getTop();
                    if( dragPositionY < ( viewTop + SCROLLRANGE ) )
                    {
                        m_oTreeListView.smoothScrollByOffset( -SCROLLSPEED );
                    }
                    break;
                default:
                    break;
            }
            return bReturnValue;
        }
    }

    /**
     * Attached to every tree row by the adapter. It accepts "file" drags, highlights the row while
     * the pointer moves over it, and clears the highlight on exit or drop. On drop it records the
     * source and destination and opens the move/copy/cancel dialog, whose buttons come back
     * through onCommand.
     */
    private class FileDragListener implements View.OnDragListener
    {
        @Override
        public boolean onDrag(View v, DragEvent event)
        {
            boolean bReturnValue = false;

            switch (event.getAction())
            {
                case DragEvent.ACTION_DRAG_STARTED:

                    if(event.getClipDescription().getLabel() != null)
                        bReturnValue = event.getClipDescription().getLabel().equals("file");
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    v.setBackgroundResource( R.drawable.filemanager_selected_pressed );
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    v.setBackgroundColor(android.R.color.transparent);
                    break;
                case DragEvent.ACTION_DROP:
                    v.setBackgroundColor(android.R.color.transparent);

                    // The row's position comes from the view holder that getView sets as its tag,
                    // so it indexes m_oAdapter directly.
                    int nPosition = ((ListItemViewHolder)v.getTag()).getPosition();

                    Intent oIntent = event.getClipData().getItemAt(0).getIntent();
                    Bundle oBundle = oIntent.getExtras();

                    // Without the app's class loader the bundle cannot rebuild the parcelled
                    // FmFileItem objects, so the loader is set before the list is read.
                    if ( oBundle.getClassLoader() == null )
                        oBundle.setClassLoader(FmFileItem.class.getClassLoader());

                    List<FmFileItem> oItems = oBundle.getParcelableArrayList( "com.privenex.PolarisOfficeForTablet.FileItems" );
                    // Only the first dragged item is kept as the source; onCommand uses the list's
                    // checked selection instead when there is one.
                    m_oSrcItem = oItems.get( 0 );

                    IFolderTreeEntry entry = (IFolderTreeEntry) m_oAdapter.getItem( nPosition );
                    m_oDestItem = entry.getFileItem();

                    if( m_oDragFileDialog == null )
                        m_oDragFileDialog = new UiDragFileDialog( FmFileTreeListActivity.this );

                    // The dialog instance is reused, so its view and commands are set up again on
                    // every drop.
                    m_oDragFileDialog.createView();
                    m_oDragFileDialog.setPositiveDismissCommand( EUnitCommand.eUC_Drag_Move, 0 );
                    m_oDragFileDialog.setNeutralDismissCommand( EUnitCommand.eUC_Drag_Copy, 0  );
                    m_oDragFileDialog.setNagativeDismissCommand( EUnitCommand.eUC_Drag_Cancel, 0 );

                    m_oDragFileDialog.registerCommandListener( FmFileTreeListActivity.this );
                    m_oDragFileDialog.show( true );
                    break;
                default:
                    break;
            }
            return bReturnValue;
        }
    }

    @Override
    public void onPause()
    {
        // An expanded search is cleared and collapsed, and a showing drag dialog is hidden, before
        // the superclass pauses.
        if( m_oSearchView != null && m_oSearchView.isIconified() == false )
        {
            m_oSearchView.setQuery( null, false );
            m_oSearchView.setIconified( true );
        }

        if( m_oDragFileDialog != null && m_oDragFileDialog.isShow() )
            m_oDragFileDialog.show( false );
        super.onPause();
    }

    @Override
    public boolean onKeyShortcut( int keyCode, KeyEvent event )
    {
        boolean bEventCheck = false;

        // Only left Ctrl is tested. Left Ctrl+M moves focus to the action bar and is consumed;
        // every other shortcut, including those with right Ctrl, goes to the superclass.
        if ( ( event.getMetaState()& KeyEvent.META_CTRL_LEFT_ON ) != KeyEvent.META_CTRL_LEFT_ON )
        {
            bEventCheck = super.onKeyShortcut( keyCode, event );
        }
        else
        {
            switch ( event.getKeyCode() )
            {
                case KeyEvent.KEYCODE_M:
                    m_oLocalFileList.setFocusToActionBar();
                    return true;
                default : 
                    bEventCheck = super.onKeyShortcut( keyCode, event );
            }

        }
        return bEventCheck;
    }

    /**
     * Any account-change broadcast rebuilds the navigation spinner, and when no accounts remain it
     * also rebuilds the tree.
     */
    private class FmAccountChangeReceiver extends BroadcastReceiver 
    {
        @Override
        public void onReceive( Context a_oContext, Intent a_oIntent )
        {
            updateActionbarList();
        }
    }

    /**
     * Builds the tree rows: indentation line columns, a folder icon chosen by expansion and focus,
     * the name, drop handling and the focused row's background. It also installs the tree's key
     * listener so that Space fires the selected row's indicator.
     */
    private class FolderTreeListAdapter extends TreeListAdapter<IFolderTreeEntry>
    {
        // Position to reselect after the indicator was triggered from the keyboard
        int m_nSelectedPosition = 0; 
        /**
         * Set by the Space key handler. The next getView for m_nSelectedPosition restores focus
         * and selection there, then clears the flag.
         */
        boolean m_bRememberSelection = false;

        public FolderTreeListAdapter() {
            super( FmFileTreeListActivity.this, R.id.name );
        }

        @Override
        public View getView( int position, View convertView, ViewGroup parent ) {
            final ListItemViewHolder listItemHolder;
            if ( convertView == null ) {
                LayoutInflater inflater
                        = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                convertView = inflater.inflate( R.layout.frame_listcontrol_filemanager_treeitem, null );
                convertView.setLayoutParams( new AbsListView.LayoutParams( AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT ) );
                listItemHolder = new ListItemViewHolder( convertView );

                AbsListView.LayoutParams convertViewLayoutParams = (AbsListView.LayoutParams)convertView.getLayoutParams();
                convertViewLayoutParams.width = listItemHolder.getTreeHolder().getWidth();
                // Rows are 51 pixels high and as wide as the tree pane at bind time. Because new
                // and recycled views both get this, rows pick up a new pane width when they are
                // next bound.
                convertViewLayoutParams.height = 51;
                convertView.setLayoutParams( convertViewLayoutParams );

                ((LinearLayout)convertView).setGravity(Gravity.CENTER_VERTICAL);
                convertView.setTag( listItemHolder );
            } else {
                listItemHolder = (ListItemViewHolder) convertView.getTag();

                AbsListView.LayoutParams convertViewLayoutParams = (AbsListView.LayoutParams)convertView.getLayoutParams();
                convertViewLayoutParams.width = listItemHolder.getTreeHolder().getWidth();
                convertViewLayoutParams.height = 51;
                convertView.setLayoutParams( convertViewLayoutParams );
            }
            // Records the position so the drop and Space handlers can map the row back to its
            // adapter entry.
            listItemHolder.setPosition( position );

            FolderTreeEntry item = (FolderTreeEntry) getItem( position );

            FmFileItem oFileItem = item.getFileItem();

            String strFilieName = oFileItem.m_strName;
            int nAdapterType = oFileItem.m_nType;

            // Row selection mirrors the list view's checked state at this position.
            item.setSelected( m_oTreeListView.isItemChecked(position) );

            final LayoutInflater inflater
            = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );

            // Indicator Line
            LinearLayout oLineHolder = listItemHolder.getIndicatorLineHolder();
            // The holder is emptied on each bind so a recycled row doesn't keep the previous row's
            // columns.
            oLineHolder.removeAllViews();
            oLineHolder.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
            if( item.getDepth() > 0 )
            {
                oLineHolder.setVisibility(View.VISIBLE);
            }

            int depthIndex;
            // One column per depth level. Each column before the last draws the vertical line for
            // an ancestor's level, hidden when that ancestor is its parent's last child. The last
            // column is an end line if this item is the last child and a middle line otherwise.
            // Example: at depth 3, column 0 walks up two parents and column 1 walks up one before
            // checking isLastChild.
            for(depthIndex = 0; depthIndex < item.getDepth(); depthIndex++){
                if(depthIndex != item.getDepth()-1){ // 현재 자식이 아닐경우
                    LinearLayout oIndicatorLineMiddle  = (LinearLayout) inflater.inflate( R.layout.frame_filemanager_tree_indicator_line, null );
                    oIndicatorLineMiddle.setLayoutParams( new LinearLayout.LayoutParams( 
                            ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT ) );

                    ((LinearLayout)oIndicatorLineMiddle.findViewById( R.id.indicator_line_end )).setVisibility( View.GONE );

                    FolderTreeEntry oFindEntry = item;
                    for(int findParent = 0; findParent < item.getDepth() - 1 - depthIndex; findParent++){

                        if(oFindEntry != null) {
                            oFindEntry = oFindEntry.getParent();
                        }
                    }

                    if(oFindEntry.isLastChild()){
                        ((LinearLayout)oIndicatorLineMiddle.findViewById( R.id.indicator_line_middle )).setVisibility( View.INVISIBLE );
                    } else {
                        ((LinearLayout)oIndicatorLineMiddle.findViewById( R.id.indicator_line_middle )).setVisibility( View.VISIBLE );
                    }

                    oLineHolder.addView(oIndicatorLineMiddle, depthIndex);
                } else {
                    if(item.isLastChild()){
                        LinearLayout oIndicatorLineEnd = (LinearLayout) inflater.inflate( R.layout.frame_filemanager_tree_indicator_line, null );
                        oIndicatorLineEnd.setLayoutParams( new LinearLayout.LayoutParams( 
                                ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT ) );

                        ((LinearLayout)oIndicatorLineEnd.findViewById( R.id.indicator_line_middle )).setVisibility( View.GONE );
                        ((LinearLayout)oIndicatorLineEnd.findViewById( R.id.indicator_line_end )).setVisibility( View.VISIBLE );
                        oLineHolder.addView(oIndicatorLineEnd, depthIndex);
                    } else {
                        LinearLayout oIndicatorLineMiddle  = (LinearLayout) inflater.inflate( R.layout.frame_filemanager_tree_indicator_line, null );
                        oIndicatorLineMiddle.setLayoutParams( new LinearLayout.LayoutParams( 
                                ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT ) );

                        ((LinearLayout)oIndicatorLineMiddle.findViewById( R.id.indicator_line_end )).setVisibility( View.GONE );
                        ((LinearLayout)oIndicatorLineMiddle.findViewById( R.id.indicator_line_middle )).setVisibility( View.VISIBLE );
                        oLineHolder.addView(oIndicatorLineMiddle, depthIndex);
                    }
                }
            }

            // Icon
            LinearLayout icon = listItemHolder.getIcon();
            // The file manager root has its own opened or closed icon. Other folders pick one of
            // four icons by children, expansion and focus.
            if( oFileItem.getAbsolutePath().equals( FmFileDefine.ROOT_FILE_MANAGER_PATH ) )
            {
                if ( item.isExpandedItself() )
                    icon.setBackgroundResource( R.drawable.ico_file_myfolder_opened );
                else
                    icon.setBackgroundResource( R.drawable.ico_file_myfolder_closed );
            }
            else
            {
                // An expanded folder without children shows the opened-without-subfolders icon
                // only while it is the focus entry; otherwise it shows the normal folder icon.
                if ( item.hasChildren() == false && item.isExpandedItself() == true && item.IsFocusEntry() == true )
                    icon.setBackgroundResource( R.drawable.ico_file_folder_opened_nosub );
                else if ( item.hasChildren() == false && item.isExpandedItself() == true && item.IsFocusEntry() == false )
                    icon.setBackgroundResource( R.drawable.ico_file_folder_normal );
                else if ( item.hasChildren() == false && item.isExpandedItself() == false )
                    icon.setBackgroundResource( R.drawable.ico_file_folder_normal );
                else if ( item.hasChildren() == true && item.isExpandedItself() == true )
                    icon.setBackgroundResource( R.drawable.ico_file_folder_opened );
                else if ( item.hasChildren() == true && item.isExpandedItself() == false )
                    icon.setBackgroundResource( R.drawable.ico_file_folder_closed );
            }
            // setOnClickListener below makes the icon clickable again, as View does for any view
            // given a click listener. The tag carries the position that the indicator callback
            // receives.
            icon.setClickable( false );
            icon.setFocusable( false );
            icon.setTag( position );
            icon.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    if ( mOnIndicatorClickListener != null )
                        mOnIndicatorClickListener.onClick( v, (Integer)v.getTag() );
                }
            } );

            TextView textView = listItemHolder.getName();
            ViewGroup.LayoutParams oLayoutParams = textView.getLayoutParams();
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, oLayoutParams.height));
            // An unnamed entry is a root: types 3 and 4 get their web account labels, type 0 gets
            // the local list name, and any other type keeps the empty name.
            if ( strFilieName.length() == 0 )
            {
                if ( nAdapterType == 3 )
                {
                    textView.setText( FmFileTreeListActivity.this.getString( R.string.string_filemanager_contextmenu_accountadd_google_docs ) );
                }
                else if( nAdapterType == 4 )
                {
                    textView.setText( FmFileTreeListActivity.this.getString( R.string.string_filemanager_contextmenu_accountadd_box_net ) );
                }
                else if ( nAdapterType == 0 )
                {
                    textView.setText( FmFileTreeListActivity.this.getString( R.string.string_filemanager_localfilelist_name ) );
                }
                else
                {
                    textView.setText(strFilieName);
                }
            }
            else
            {
                textView.setText( strFilieName );
            }

            // A new FileDragListener on each bind makes every row a drop target.
            convertView.setOnDragListener(new FileDragListener());
            LinearLayout oFocusableArea = listItemHolder.getFocusableArea();
            oFocusableArea.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
            // Only the focus entry gets the file selector background; every other row gets the
            // common dropdown selector.
            if( item.IsFocusEntry() == true )
            {
                oFocusableArea.setBackgroundResource( R.drawable.file_selector );
            }
            else
            {
                oFocusableArea.setBackgroundResource( R.drawable.dropdown_selector_common );
            }

            // The key listener is set on the tree view, not on the row, so each bind replaces the
            // previous one with an equivalent. Space on the selected row fires the indicator
            // callback with a null view and remembers the position so selection can be restored.
            // The Space case falls into default's break, which changes nothing.
            m_oTreeListView.setOnKeyListener( new View.OnKeyListener() 
            {
                @Override
                public boolean onKey( View v, int keycode, KeyEvent keyevent )
                {
                    boolean bResult = false;
                    if(keyevent.getAction() == KeyEvent.ACTION_DOWN)
                    {
                        switch(keycode)
                        {
                        case KeyEvent.KEYCODE_SPACE:
                            if ( mOnIndicatorClickListener != null )
                            {
                                View oSelectedView = m_oTreeListView.getSelectedView();
                                if ( oSelectedView == null )
                                    return false;

                                ListItemViewHolder listItemHolder = (ListItemViewHolder) oSelectedView.getTag();
                                if ( listItemHolder == null )
                                    return false;

                                m_nSelectedPosition = listItemHolder.getPosition();
                                m_bRememberSelection = true;
                                mOnIndicatorClickListener.onClick( null, m_nSelectedPosition );
                            }
                            bResult = true;
                        default: break;
                        }
                    }
                    return bResult;
                }
            });

            // Runs once, on the first bind of the remembered position after a Space press.
            if( m_bRememberSelection && position == m_nSelectedPosition )
            {
                m_bRememberSelection = false;
                m_oTreeListView.requestFocus();
                IFolderTreeEntry oSelectedItem = (IFolderTreeEntry) getItem( position );
                oSelectedItem.setSelected( true );
            }

            return convertView;
        }
    }

    /**
     * Caches a row's child views on first use, along with the position last bound to it, which the
     * drop and key handlers read. getTreeHolder looks the pane up in the activity, not in the row.
     */
    class ListItemViewHolder
    {
        View m_oView;

        RelativeLayout m_oTreeLayoutHolder;
        LinearLayout m_oIndicatorLineHolder;
        LinearLayout m_oFocusableArea;
        LinearLayout m_oIcon;
        TextView m_oName;

        int m_nPosition;

        ListItemViewHolder(View a_bView)
        {
            m_oView = a_bView;
        }

        void setPosition( int a_nPosition )
        {
            m_nPosition = a_nPosition;
        }

        RelativeLayout getTreeHolder() {
            if ( this.m_oTreeLayoutHolder == null ) {
                this.m_oTreeLayoutHolder = (RelativeLayout)FmFileTreeListActivity.this.findViewById( R.id.holder_relativelayout_filemanager_foldertree );
            }
            return this.m_oTreeLayoutHolder;
        }

        LinearLayout getIndicatorLineHolder() {
            if ( this.m_oIndicatorLineHolder == null ) {
                this.m_oIndicatorLineHolder = (LinearLayout)m_oView.findViewById( R.id.indicator_line_holder );
            }
            return this.m_oIndicatorLineHolder;
        }

        LinearLayout getFocusableArea() {
            if ( this.m_oFocusableArea == null ) {
                this.m_oFocusableArea = (LinearLayout) m_oView.findViewById( R.id.focusable_area );
            }
            return this.m_oFocusableArea;
        }

        LinearLayout getIcon() {
            if ( this.m_oIcon == null ) {
                this.m_oIcon = (LinearLayout) m_oView.findViewById( R.id.icon );
            }
            return this.m_oIcon;
        }

        TextView getName() {
            if ( this.m_oName == null ) {
                this.m_oName = (TextView) m_oView.findViewById( R.id.name );
            }
            return this.m_oName;
        }

        int getPosition()
        {
            return m_nPosition;
        }
    }

    /**
     * Loads a node's child folders from the file operator when the tree expands the node.
     */
    private class OnFolderTreeExpandedListener implements TreeListView.OnLoadChildrenListener {

        public OnFolderTreeExpandedListener( FolderTreeListAdapter a_oAdapter ) {
            // The class declares no adapter field of its own, so the constructor writes the
            // activity's m_oAdapter.
            m_oAdapter = a_oAdapter;
        }
        @Override
        public List<IFolderTreeEntry> onLoadChildren( TreeListView view, FolderTreeEntry a_oParent )
        {
            // Returns null when the operator has no listing for the path. Otherwise an item
            // becomes a child only if it is a folder whose m_nExtType isn't 8; in local mode,
            // items under MTP storage that are missing from the MTP database are skipped. Each
            // child is linked to the parent and marked as possibly having children.
            List<IFolderTreeEntry> oChildren = new ArrayList<IFolderTreeEntry>();
            String strAssignedPath = a_oParent.getFileItem().getAbsolutePath();
            FmFileListData oFolderList = m_oLocalFileList.getFileOperator().getFolderListAt( strAssignedPath );

            if(oFolderList != null){
                int nCount = oFolderList.getCount();
                FmFileItem oItem;
                IFolderTreeEntry entry;
                MTPSyncManager.createDataBaseInstance( FmFileTreeListActivity.this );
                for( int i = 0; i < nCount; ++i )
                {
                    oItem = oFolderList.getFileItem(i);
                    if(m_oLocalFileList.getAdaptorMode() == 0 && FmFileUtil.isUseMTPStoragePath(oItem.getAbsolutePath()) && !MTPSyncManager.isFieldExist( oItem.getAbsolutePath() ))
                        continue;

                    if( oItem != null && oItem.m_bIsFolder && oItem.m_nExtType != 8)
                    {
                        entry = new FolderTreeEntry( oItem );
                        entry.setParent( a_oParent );
                        oChildren.add( entry );
                        view.setMighthavaChild( entry );
                    }
                }

                // sortChildren is called on the parent entry; the list returned here stays in
                // listing order.
                a_oParent.sortChildren();

                MTPSyncManager.releaseDataBaseInstance();
                return oChildren;
            }
            return null;
        }
    }

    /**
     * Resizes the tree pane when either separator is dragged, and on a quick tap toggles it
     * between collapsed (16 pixels) and half the maximum adjust width. The open separator's
     * drawable shows whether the width is at the minimum, at the maximum or in between, and
     * whether it is pressed.
     */
    private static class OnSeparatorDragListener implements View.OnTouchListener {
        private View m_oSeparatorOpen;
        private View m_oSeparatorClosed;
        private View m_oViewBeingResized;
        private int m_nOrientation = 0; // these orientation are initialized depending on layout
        /**
         * After a tap, true means the pane was just opened and false that it was collapsed.
         * setOrientation keeps a collapsed pane at 16 pixels.
         */
        private boolean m_bOpen = true;
        /**
         * Raw X of the last touch down; a move back to that exact X is ignored.
         */
        private int m_nPrevX = 0;

        public OnSeparatorDragListener( View a_oSeparatorOpen, View a_oSeparatorClosed, View a_oViewBeingResized, int a_nOrientation ) {
            m_oSeparatorClosed = a_oSeparatorClosed;
            m_oViewBeingResized = a_oViewBeingResized;
            m_nOrientation = a_nOrientation;
            m_oSeparatorOpen = a_oSeparatorOpen;
        }

        @Override
        public boolean onTouch( View v, MotionEvent event )
        {
            ViewGroup.LayoutParams oLayoutParams = m_oViewBeingResized.getLayoutParams();

            switch ( event.getAction() )
            {
                case MotionEvent.ACTION_DOWN :
                    // A touch down changes only the drawable, to its pressed look; the width is
                    // untouched.
                    m_nPrevX = (int)event.getRawX();
                    checkBarStatus(m_nPrevX, true);
                    break;

                case MotionEvent.ACTION_UP :
                case MotionEvent.ACTION_CANCEL :
                {
                    // Example: a release 300 ms after the down counts as a tap. A pane 16 pixels
                    // wide then opens to half the maximum adjust width, and any other width
                    // collapses to 16. Longer presses only set the released drawable for the
                    // release X.
                    if ( ( event.getEventTime() - event.getDownTime() ) < 500 )
                    { // 500ms 이하의 시간은 touch 시간으로 판단.
                        m_bOpen = oLayoutParams.width == 16;
                        final int nMaxPosition = PolarisOffice.getInstance().getApplicationContext().getResources().getDimensionPixelSize( R.dimen.folderlist_adjust_max_width );
                        if( m_bOpen )
                        {
                            oLayoutParams.width = nMaxPosition / 2;
                            m_oSeparatorClosed.setVisibility( View.GONE );
                            // Passes a fixed value to set the drawable in its released state.
                            checkBarStatus(300, false);
                        }
                        else
                        {
                            oLayoutParams.width = 16;
                            m_oSeparatorClosed.setVisibility( View.VISIBLE );
                        }
                    }
                    else
                    {
                        checkBarStatus((int) event.getRawX(), false);
                    }

                    m_oViewBeingResized.setLayoutParams( oLayoutParams );
                }
                break;
                case MotionEvent.ACTION_MOVE :
                    oLayoutParams = m_oViewBeingResized.getLayoutParams();

                    final int nWidth = (int)event.getRawX();

                    // The pane follows the finger's raw X only while checkBarStatus reports a
                    // position strictly between the minimum and maximum widths; at or beyond them
                    // the width keeps its last value. Any resize hides the closed separator.
                    if (checkBarStatus(nWidth, true) && m_nPrevX != nWidth)
                    {
                        m_oSeparatorClosed.setVisibility( View.GONE );
                        oLayoutParams.width = nWidth;
                        m_oViewBeingResized.setLayoutParams( oLayoutParams );
                    }
                    break;
                default:
                    return false;
            }

            return true;
        }

        /**
         * Picks the open separator's drawable for a position and pressed state, and returns true
         * only when the position lies strictly between the minimum and maximum adjust widths.
         * Example: with a minimum of 100 and a maximum of 400 pixels, 100 returns false with the
         * min drawable and 250 returns true.
         */
        public boolean checkBarStatus(int a_nWidth, boolean a_bPressed)
        {
            boolean bResult = false;
            final int nMaxPosition = PolarisOffice.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.folderlist_adjust_max_width);
            final int nMinPosition = PolarisOffice.getInstance().getApplicationContext().getResources().getDimensionPixelSize( R.dimen.folderlist_adjust_min_width );

            if (a_nWidth <= nMinPosition)
            {
                if (a_bPressed)
                    m_oSeparatorOpen.setBackgroundResource(R.drawable.filemanager_tree_split_min_pressed);
                else
                    m_oSeparatorOpen.setBackgroundResource(R.drawable.filemanager_tree_split_min_normal);
            }
            else if (a_nWidth >= nMaxPosition)
            {
                if (a_bPressed)
                    m_oSeparatorOpen.setBackgroundResource(R.drawable.filemanager_tree_split_max_pressed);
                else
                    m_oSeparatorOpen.setBackgroundResource(R.drawable.filemanager_tree_split_max_normal);
            }
            else
            {
                if (a_bPressed)
                    m_oSeparatorOpen.setBackgroundResource(R.drawable.filemanager_tree_split_pressed);
                else{
                    m_oSeparatorOpen.setBackgroundResource(R.drawable.filemanager_tree_split_normal);
                }

                bResult = true; // 정상적으로 조절 가능한 구간
            }

            return bResult;
        }


        /**
         * Keeps a collapsed pane at 16 pixels; otherwise clamps the current width into the adjust
         * range, then refreshes the drawable in its released state.
         */
        public void setOrientation( int a_nOrientation ) {
            m_nOrientation = a_nOrientation;

            ViewGroup.LayoutParams oLayoutParams = m_oViewBeingResized.getLayoutParams();

            if( !m_bOpen )
            {
                oLayoutParams.width = 16;
                m_oSeparatorClosed.setVisibility( View.VISIBLE );
            }
            else
            {
                oLayoutParams.width = getAdjustedSeparatorPositionForOrientation( a_nOrientation, oLayoutParams.width );
            }

            m_oViewBeingResized.setLayoutParams( oLayoutParams );

            checkBarStatus(oLayoutParams.width, false);
        }

        /**
         * Clamps into the range from minimum to maximum adjust width, and a width of 0 passes
         * through unchanged. Example: with 100 and 400, 500 becomes 400, 50 becomes 100 and 250
         * stays.
         */
        private int getAdjustedSeparatorPositionForOrientation( int a_nOrientation, int a_nPosition )
        {
            int nAdjustedPosition = a_nPosition;

            final int nMaxPosition = PolarisOffice.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.folderlist_adjust_max_width);
            final int nMinPosition = PolarisOffice.getInstance().getApplicationContext().getResources().getDimensionPixelSize( R.dimen.folderlist_adjust_min_width );

            if( a_nPosition != 0 )
            {
                if( nAdjustedPosition > nMaxPosition )
                {
                    nAdjustedPosition = nMaxPosition;
                }
                else if( nAdjustedPosition < nMinPosition )
                {
                    nAdjustedPosition = nMinPosition;
                }
            }
            return nAdjustedPosition;
        }
    }

    @Override
    public void onLeadToRegistration()
    {
        // Forwards the registration request to uiLogin, which shows its registration dialog.
        m_oUiLogin.leadingRegistrationDialog();
    }

    @Override
    public boolean onKeyDown( int a_keyCode, KeyEvent a_event )
    {
        boolean bResult = false;

        // The search key enters search mode and returns false, so the key is reported as
        // unhandled. Other keys go to the superclass.
        if ( a_keyCode == KeyEvent.KEYCODE_SEARCH )
        {
            m_bSearchMode = true;
            invalidateOptionsMenu();
        }
        else
        {
            bResult = super.onKeyDown( a_keyCode, a_event );
        }
        return bResult;
    }

    @Override
    public void onSdCardStatusChanged( boolean a_bRemoved )
    {
        // Card insertion or removal reruns onResume, whose local-mode check moves the tree focus
        // off folders that no longer exist.
        onResume();
    }
}
