package com.privenex.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.privenex.PolarisOffice;
import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.evengine.EvListener;
import com.privenex.evengine.ICoEngineInterface;
import com.privenex.evengine.E;
import com.privenex.filemanager.FmFileDefine;
import com.privenex.uxcontrol.uicontrol.UiFileCreateContextMenu;
import com.privenex.uxcontrol.uicontrol.common.UiSearchBar;
import com.privenex.uxcontrol.uicontrol.word.UiTextToSpeechPanel;
import com.privenex.viewer.UiTOCTreePanel;

import java.io.File;
import java.util.ArrayList;

/**
 * Base of every document screen: opens the document named by the intent through the core,
 * shows it in the document view, and hands out the core, the message handler and the
 * orientation callbacks to the toolbars and dialogs of the screen.
 */
public abstract class UxDocViewerBase extends Activity implements EvListener.ViewerListener {

	public interface OnOrientationChangeListener {
		void onOnrientationChanged(int a_nNewOrientation);
	}

	public static final int REQUEST_SAVE = 0x1001;

	// m_oHandler message codes
	public static final int MSG_TOC_JUMP_DONE = -258;
	public static final int MSG_SHOW_KEYBOARD = -268;
	public static final int MSG_UNDO_REDO_PROGRESS = -285;

	protected CoCoreFunctionInterface m_oCoreInterface = null;
	protected UxDocSurfaceView m_oSurfaceView = null;
	protected String m_strFilePath = null;
	protected int m_nDocType = 0;
	protected int m_nViewMode = 0;
	protected boolean m_bLoadComplete = false;
	protected boolean m_bSaveAs = false;
	/** A document made from the new-file menu: it has no file until its first save. */
	protected boolean m_bNewFile = false;

	protected UiSearchBar m_oSearchBar = null;
	protected UiTOCTreePanel m_oTOCPanel = null;
	protected UiTextToSpeechPanel m_oTTSPanel = null;

	private final ArrayList<OnOrientationChangeListener> m_oOrientationListeners = new ArrayList<OnOrientationChangeListener>();

	/**
	 * The handler runs on the main looper, so a message posted from an engine callback is handled
	 * on the UI thread.
	 */
	public Handler m_oHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message a_oMsg) {
			onHandleMessage(a_oMsg);
		}
	};

	@Override
	protected void onCreate(Bundle a_oSavedInstanceState) {
		super.onCreate(a_oSavedInstanceState);
		PolarisOffice.getInstance().setCurrentViewer(this);

		setContentView(R.layout.frame_activity_word_editor);
		m_oCoreInterface = CoCoreFunctionInterface.getInstance();

		m_oSurfaceView = new UxDocSurfaceView(this);
		RelativeLayout oDocLayout = (RelativeLayout)findViewById(R.id.holder_layout_word_document_view);
		oDocLayout.addView(m_oSurfaceView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The listener ignores changes until the load completes; OnLoadComplete then sends the
		// size itself.
		m_oSurfaceView.addOnLayoutChangeListener(m_oLayoutListener);

		m_strFilePath = getFilePath(getIntent());
		// A path in the intent wins; a new file is made only when there is none and the new-file
		// extra is set.
		m_bNewFile = m_strFilePath == null && getIntent().getBooleanExtra(UiFileCreateContextMenu.EXTRA_NEW_FILE, false);
		if( m_bNewFile )
			m_strFilePath = getNewFilePath(getIntent());
		// This also catches a new file of an unsupported type, for which getNewFilePath gives
		// null.
		if( m_strFilePath == null ) {
			Toast.makeText(this, R.string.string_err_file_open, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// The listener is hooked before the open, so the load's callbacks reach this screen.
		onCreateToolbar();
		registerListener();
		openDocument(m_strFilePath);
	}

	/** Builds this screen's toolbars, before the document starts loading. */
	protected void onCreateToolbar() {
	}

	/** The document path, from the intent's path extra (as the file manager sends it) or its file Uri. */
	protected static String getFilePath(Intent a_oIntent) {
		if( a_oIntent == null )
			return null;
		// The path extra wins over the Uri.
		String strPath = a_oIntent.getStringExtra(FmFileDefine.EXTRA_FILE_PATH);
		if( strPath == null ) {
			Uri oUri = a_oIntent.getData();
			if( oUri != null )
				strPath = oUri.getPath();
		}
		return strPath;
	}

	/** Hooks this screen to the core's listener slots. */
	protected void registerListener() {
		m_oCoreInterface.setListener(this, null, null, null, null);
	}

	protected void openDocument(String a_strPath) {
		m_bLoadComplete = false;
		// getNewFilePath has already rejected unknown types, so the DOCX fallback of getNewDocType
		// is never reached from here.
		if( m_bNewFile )
			m_oCoreInterface.newDocument(getNewDocType(getIntent().getIntExtra(FmFileDefine.EXTRA_EXT_TYPE, 0)), a_strPath);
		else
			m_oCoreInterface.openDocument(a_strPath);
	}

	/** The first free "New ... N.ext" name in the folder the new-file menu was opened in. */
	private String getNewFilePath(Intent a_oIntent) {
		int nFormat;
		switch( a_oIntent.getIntExtra(FmFileDefine.EXTRA_EXT_TYPE, 0) ) {
		case FmFileDefine.EXT_TYPE_XLSX: nFormat = R.string.string_filemanager_new_file_sheet_extention_format; break;
		case FmFileDefine.EXT_TYPE_PPTX: nFormat = R.string.string_filemanager_new_file_slide_extention_format; break;
		case FmFileDefine.EXT_TYPE_DOCX: nFormat = R.string.string_filemanager_new_file_document_extention_format; break;
		default: return null;
		}
		String strFolder = a_oIntent.getStringExtra(UiFileCreateContextMenu.EXTRA_NEW_FILE_FOLDER);
		if( strFolder == null )
			strFolder = FmFileDefine.ROOT_FILE_MANAGER_PATH;
		File oFile;
		int nIndex = 1;
		// Numbering starts at 1 and takes the first free name: with 1 and 2 taken, it returns 3.
		do {
			oFile = new File(strFolder, getString(nFormat, nIndex++));
		} while( oFile.exists() );
		return oFile.getPath();
	}

	private static int getNewDocType(int a_nExtType) {
		switch( a_nExtType ) {
		case FmFileDefine.EXT_TYPE_XLSX: return E.EV_DOCEXTENSION_TYPE.DOCTYPE_XLSX;
		case FmFileDefine.EXT_TYPE_PPTX: return E.EV_DOCEXTENSION_TYPE.DOCTYPE_PPTX;
		default: return E.EV_DOCEXTENSION_TYPE.DOCTYPE_DOCX;
		}
	}

	/** Gives the engine the document view's size; it then draws the page into GetBitmap's bitmap. */
	private final View.OnLayoutChangeListener m_oLayoutListener = new View.OnLayoutChangeListener() {
		@Override
		public void onLayoutChange(View a_oView, int a_nLeft, int a_nTop, int a_nRight, int a_nBottom,
				int a_nOldLeft, int a_nOldTop, int a_nOldRight, int a_nOldBottom) {
			// Only a size change after the load reaches the engine; a move at the same size does
			// not.
			if( m_bLoadComplete && (a_nRight - a_nLeft != a_nOldRight - a_nOldLeft || a_nBottom - a_nTop != a_nOldBottom - a_nOldTop) )
				updateScreenSize();
		}
	};

	protected void updateScreenSize() {
		int nWidth = m_oSurfaceView.getWidth();
		int nHeight = m_oSurfaceView.getHeight();
		// Before the first layout the view is 0 by 0, so the display size is sent in its place.
		if( nWidth <= 0 || nHeight <= 0 ) {
			nWidth = getResources().getDisplayMetrics().widthPixels;
			nHeight = getResources().getDisplayMetrics().heightPixels;
		}
		m_oCoreInterface.setScreenSize(nWidth, nHeight);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PolarisOffice.getInstance().setCurrentViewer(this);
		// The save screen takes over the editor slot while it saves; take it back.
		if( m_oCoreInterface != null )
			registerListener();
	}

	@Override
	protected void onPause() {
		// The read-aloud bar is paused only while it is showing.
		if( m_oTTSPanel != null && m_oTTSPanel.isVisible() )
			m_oTTSPanel.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if( m_oTTSPanel != null )
			m_oTTSPanel.finalize();
		PolarisOffice.getInstance().clearCurrentViewer(this);
		// Pending messages are dropped so that none runs on a destroyed screen.
		m_oHandler.removeCallbacksAndMessages(null);
		if( m_oCoreInterface != null ) {
			m_oCoreInterface.removeListener(this);
			// The core document stays open while another viewer is current.
			if( PolarisOffice.getInstance().getCurrentViewer() == null )
				m_oCoreInterface.closeDocument();
		}
		if( m_oSurfaceView != null )
			m_oSurfaceView.release();
		super.onDestroy();
	}

	public CoCoreFunctionInterface getCoreInterface() {
		return m_oCoreInterface;
	}

	public View getSurfaceView() {
		return m_oSurfaceView;
	}

	public int getDocType() {
		return m_nDocType;
	}

	public int getViewMode() {
		return m_nViewMode;
	}

	public String getFilePath() {
		return m_strFilePath;
	}

	public boolean isLoadComplete() {
		return m_bLoadComplete;
	}

	public void setSearchMode(boolean a_bSearchMode) {
		// Only the end of a search is passed to the core.
		if( !a_bSearchMode )
			m_oCoreInterface.findTextStop();
	}

	/** Shows the find bar under the toolbar. */
	public void showSearchBar() {
		if( m_oSearchBar == null ) {
			m_oSearchBar = new UiSearchBar(this);
			m_oSearchBar.createView();
		}
		m_oSearchBar.show(true);
	}

	/** Shows the document's table of contents in the right-hand panel, read afresh. */
	public void showTOCPanel() {
		if( m_oTOCPanel == null )
			m_oTOCPanel = new UiTOCTreePanel(this);
		m_oTOCPanel.createView();
		m_oTOCPanel.show(true);
	}

	/** Shows the read-aloud bar: for the selection only, or sentence by sentence from the caret. */
	public void showTTSPanel(boolean a_bSelectionMode) {
		// Only one read-aloud bar exists at a time; the old one is hidden and finalized first.
		if( m_oTTSPanel != null ) {
			m_oTTSPanel.show(false);
			m_oTTSPanel.finalize();
		}
		m_oTTSPanel = new UiTextToSpeechPanel(this, a_bSelectionMode);
		m_oTTSPanel.initialize();
		m_oTTSPanel.show(true);
	}

	public void hideTOCPanel() {
		LinearLayout oPanel = (LinearLayout)findViewById(R.id.holder_panel_common_right);
		if( oPanel != null ) {
			oPanel.removeAllViews();
			oPanel.setVisibility(View.GONE);
		}
	}

	/**
	 * Describes the open document for the save screen; null while nothing is loaded. A pending
	 * Save As asks for a new name as a new file does.
	 */
	public UDM.SaveDocInfo getSaveDocInfo() {
		if( !m_bLoadComplete || m_strFilePath == null )
			return null;
		UDM.SaveDocInfo oInfo = new UDM.SaveDocInfo();
		oInfo.szOpenPath = m_strFilePath;
		oInfo.nDocType = m_nDocType;
		// A Save As or a never-saved new file asks for a name.
		oInfo.bNewFile = m_bSaveAs || m_bNewFile;
		oInfo.bExternalFile = false;
		oInfo.bWebFile = false;
		oInfo.bNewTemplateFile = false;
		return oInfo;
	}

	/** Saves in place (or asks for a name when the document has none yet). */
	public void doSave() {
		// The flag must be set before the save screen starts, since getSaveDocInfo reads it.
		m_bSaveAs = false;
		startActivityForResult(new Intent(this, UxSaveAndCloseActivity.class), REQUEST_SAVE);
	}

	/** Saves under a name and folder the user picks. */
	public void doSaveAs() {
		m_bSaveAs = true;
		startActivityForResult(new Intent(this, UxSaveAndCloseActivity.class), REQUEST_SAVE);
	}

	@Override
	protected void onActivityResult(int a_nRequestCode, int a_nResultCode, Intent a_oData) {
		super.onActivityResult(a_nRequestCode, a_nResultCode, a_oData);
		if( a_nRequestCode == REQUEST_SAVE ) {
			// On every save result, cancel included, Save As ends and this screen takes back the
			// listener slot.
			m_bSaveAs = false;
			registerListener();
			if( a_nResultCode == RESULT_OK ) {
				m_bNewFile = false;
				String strPath = m_oCoreInterface.getDocumentPath();
				// A null path from the core keeps the old one.
				if( strPath != null )
					m_strFilePath = strPath;
				onDocumentSaved();
			}
		}
	}

	/** Called after the save screen reports a finished save. */
	protected void onDocumentSaved() {
	}

	/** Id and title of the Save As item of this screen's options menu, 0 for none. */
	protected int getSaveAsMenuId() {
		return 0;
	}

	protected int getSaveAsMenuTitle() {
		return 0;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu a_oMenu) {
		if( getSaveAsMenuId() != 0 )
			a_oMenu.add(Menu.NONE, getSaveAsMenuId(), Menu.NONE, getSaveAsMenuTitle());
		return super.onCreateOptionsMenu(a_oMenu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu a_oMenu) {
		MenuItem oItem = a_oMenu.findItem(getSaveAsMenuId());
		if( oItem != null )
			oItem.setEnabled(m_bLoadComplete);
		return super.onPrepareOptionsMenu(a_oMenu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem a_oItem) {
		if( getSaveAsMenuId() != 0 && a_oItem.getItemId() == getSaveAsMenuId() ) {
			doSaveAs();
			return true;
		}
		return super.onOptionsItemSelected(a_oItem);
	}

	public void addOrientationChangedListener(OnOrientationChangeListener a_oListener) {
		// Null and duplicate listeners are ignored.
		if( a_oListener != null && !m_oOrientationListeners.contains(a_oListener) )
			m_oOrientationListeners.add(a_oListener);
	}

	public void removeOrientationChangedListener(OnOrientationChangeListener a_oListener) {
		m_oOrientationListeners.remove(a_oListener);
	}

	@Override
	public void onConfigurationChanged(Configuration a_oNewConfig) {
		super.onConfigurationChanged(a_oNewConfig);
		// Listeners remove themselves while being told, so a copy is walked.
		ArrayList<OnOrientationChangeListener> oListeners = new ArrayList<OnOrientationChangeListener>(m_oOrientationListeners);
		for( OnOrientationChangeListener oListener : oListeners )
			oListener.onOnrientationChanged(a_oNewConfig.orientation);
	}

	protected void onHandleMessage(Message a_oMsg) {
		switch( a_oMsg.what ) {
		case MSG_TOC_JUMP_DONE:
			m_oSurfaceView.invalidate();
			break;
		case MSG_SHOW_KEYBOARD:
			m_oSurfaceView.requestFocus();
			InputMethodManager oImm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			if( oImm != null )
				oImm.showSoftInput(m_oSurfaceView, InputMethodManager.SHOW_IMPLICIT);
			break;
		default:
			break;
		}
	}

	/** Called once the document has loaded; screens show their toolbars from here. */
	protected void onLoadComplete() {
	}

	/*****************************************************
	 * 	EvListener.ViewerListener
	 *****************************************************/
	@Override
	public Bitmap GetBitmap(int a_nWidth, int a_nHeight) {
		// Null before the view exists or for a non-positive size.
		return m_oSurfaceView == null ? null : m_oSurfaceView.getBitmap(a_nWidth, a_nHeight);
	}

	@Override
	public void OnDrawBitmap(int a_nCallId, int a_nUserData) {
		if( m_oSurfaceView != null )
			m_oSurfaceView.invalidate();
	}

	@Override
	public void OnLoadComplete() {
		m_bLoadComplete = true;
		// The document type and view mode are read only here, once per load.
		m_nDocType = m_oCoreInterface.getDocType();
		m_nViewMode = ICoEngineInterface.getInterface().IGetConfig().nViewMode;
		// The layout listener ignored earlier changes, so the size is sent now.
		updateScreenSize();
		onLoadComplete();
	}

	@Override
	public void OnLoadFail(int a_nError) {
		m_bLoadComplete = false;
		Toast.makeText(this, R.string.string_err_file_open, Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public void OnCloseDoc() {
		m_bLoadComplete = false;
	}

	@Override
	public void OnPageMove(int a_nCurPage, int a_nTotalPage, int a_nPageMoveType) {
	}

	@Override
	public void OnProgressStart(int a_nType) {
	}

	@Override
	public void OnProgress(int a_nType, int a_nCur) {
	}

	@Override
	public void OnTerminate() {
		finish();
	}

	@Override
	public void OnSearchMode(int a_nStartEndType, int a_nCurPage, int a_nStartPage, int a_nEndPage) {
	}

	@Override
	public Bitmap GetThumbnailBitmap(int a_nPage, int a_nWidth, int a_nHeight) {
		return null;
	}

	@Override
	public void OnDrawThumbnailBitmap(int a_nPage) {
	}

	@Override
	public void OnPrintMode(String a_strJobNumber) {
	}

	@Override
	public void OnPrintedCount(int a_nIndex) {
	}

	@Override
	public void OnTextToSpeachString(String a_strText) {
	}

	@Override
	public String OnGetResID(int a_nId) {
		// An unknown id gives the engine null instead of an exception.
		try {
			return getString(a_nId);
		} catch( RuntimeException e ) {
			return null;
		}
	}

	@Override
	public void OnNotify(int a_nUiNotifyItem) {
	}
}
