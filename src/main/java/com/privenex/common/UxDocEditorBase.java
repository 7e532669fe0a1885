package com.privenex.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.evengine.EV;
import com.privenex.evengine.EvListener;
import com.privenex.uxcontrol.uicontrol.common.UiObjectToastMenu;
import com.privenex.uxcontrol.uicontrol.common.UiPainterToolbar;
import com.privenex.uxcontrol.uicontrol.common.UiWikiDictionary;

/**
 * Base of the three editors: takes the engine's edit callbacks (save, undo/redo, object
 * selection, clipboard), keeps the editing view mode and refreshes the toolbar through the
 * editor's toolbar updater.
 */
public abstract class UxDocEditorBase extends UxDocViewerBase implements EvListener.EditorListener {

	/** True while an undo or redo runs; toolbars drop commands until OnUndoOrRedo clears it. */
	public static boolean g_bProgressFlag = false;

	// m_nEV_VIEW_MODE values
	public static final int VIEW_MODE_EDIT = 3;
	public static final int VIEW_MODE_PEN = 8;
	public static final int VIEW_MODE_ERASER = 9;
	public static final int VIEW_MODE_PANNING = 10;

	// m_oHandler message codes of the editors
	public static final int MSG_WORD_INSERT_MODE = -1046;
	public static final int MSG_SHAPE_INSERT_MODE = -1047;
	public static final int MSG_TEXTBOX_INSERTED = -1301;
	public static final int MSG_FREE_DRAWING = -1306;
	public static final int MSG_FREE_DRAWING_PEN = -1307;
	public static final int MSG_FREE_DRAWING_ERASER = -1308;
	public static final int MSG_FREE_DRAWING_PANNING = -1309;

	public static final int REQUEST_GALLERY_IMAGE = 0x1002;
	public static final int REQUEST_CAMERA_IMAGE = 0x1003;

	public int m_nEV_VIEW_MODE = VIEW_MODE_EDIT;
	public UxObjectHandler m_oObjectHandler = new UxObjectHandler();

	protected boolean m_bInsertMode = false;
	private boolean m_bShapeInsertMode = false;
	private UxCaretTask m_oCaretTask = null;
	private UxPainterToolBarUpdater m_oPainterToolBarUpdater = null;
	private String m_strClipBoard = null;
	private UiPainterToolbar m_oPainterToolbar = null;
	private UiObjectToastMenu m_oObjectToastMenu = null;
	private UiWikiDictionary m_oWikiDictionary = null;

	/** This editor's toolbar updater, or null before the toolbar exists. */
	public abstract UxToolBarUpdater getToolBarUpdater();

	@Override
	protected void registerListener() {
		m_oCoreInterface.setListener(this, this, null, null, null);
	}

	@Override
	protected void onLoadComplete() {
		m_nEV_VIEW_MODE = VIEW_MODE_EDIT;
		m_oSurfaceView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View a_oView, MotionEvent a_oEvent) {
				int nAction = a_oEvent.getActionMasked();
				int nX = (int)a_oEvent.getX(), nY = (int)a_oEvent.getY();
				if( m_nEV_VIEW_MODE == VIEW_MODE_PEN || m_nEV_VIEW_MODE == VIEW_MODE_ERASER ) {
					m_oCoreInterface.freeDrawing(m_nEV_VIEW_MODE == VIEW_MODE_PEN ? CoCoreFunctionInterface.FREE_DRAW_PEN
							: CoCoreFunctionInterface.FREE_DRAW_ERASER, nAction, nX, nY);
					return true;
				}
				if( m_nEV_VIEW_MODE == VIEW_MODE_PANNING )
					return false;
				if( nAction == MotionEvent.ACTION_DOWN )
					m_oObjectHandler.setDownPosition(nX, nY);
				else if( nAction == MotionEvent.ACTION_UP )
					onSurfaceTap();
				return true;
			}
		});
	}

	/** A tap on the document: places the object being inserted, or offers the object menu for the selection. */
	protected void onSurfaceTap() {
		if( m_bInsertMode ) {
			if( m_bShapeInsertMode )
				m_oCoreInterface.insertShape();
			else
				m_oCoreInterface.insertTextbox();
			m_oHandler.sendEmptyMessage(MSG_TEXTBOX_INSERTED);
			return;
		}
		int nLayout = 0;
		switch( getToolBarUpdater() == null ? UxObjectHandler.OBJ_NONE : m_oCoreInterface.getBWPInfo().eObjectAttr.eObjectType ) {
		case UxObjectHandler.OBJ_TEXT_MARKING:
			nLayout = R.layout.frame_toast_common_objectmenu_text;
			break;
		case UxObjectHandler.OBJ_SHAPE:
		case UxObjectHandler.OBJ_TEXTBOX:
		case UxObjectHandler.OBJ_LINE:
		case UxObjectHandler.OBJ_SHAPE_OTHER:
			nLayout = R.layout.frame_toast_common_objectmenu_shape;
			break;
		default:
			return;
		}
		if( m_oObjectToastMenu == null )
			m_oObjectToastMenu = new UiObjectToastMenu(this);
		if( m_oObjectToastMenu.create(nLayout) )
			m_oObjectToastMenu.show(true);
	}

	/** The Wikipedia look-up popup of the object menu, made on first use. */
	public UiWikiDictionary getWikiDictionary() {
		if( m_oWikiDictionary == null )
			m_oWikiDictionary = new UiWikiDictionary(this, m_oSurfaceView);
		return m_oWikiDictionary;
	}

	/** The object menu's read-aloud item: reads the selected text. */
	public void onContextMenuTTSSelect() {
		showTTSPanel(true);
	}

	public boolean isFreeDrawing() {
		return m_oPainterToolbar != null;
	}

	/** Puts the free-drawing toolbar in place of the main toolbar, with the pen chosen. */
	private void startFreeDrawing() {
		if( m_oPainterToolbar == null ) {
			m_oPainterToolbar = new UiPainterToolbar(this);
			m_oPainterToolbar.createView();
			UxPainterToolBarUpdater oUpdater = new UxPainterToolBarUpdater(this);
			oUpdater.setToolbar(new UxToolBarUpdater.ToolbarTarget() {
				@Override
				public void setToolbarEnable(int a_nIndex, boolean a_bEnable) {
					if( m_oPainterToolbar != null )
						m_oPainterToolbar.setToolbarEnable(a_nIndex, a_bEnable);
				}
			});
			setPainterToolBarUpdater(oUpdater);
		}
		m_oPainterToolbar.show(true, false);
		m_nEV_VIEW_MODE = VIEW_MODE_PEN;
		updateToolbar();
	}

	/** Leaves free drawing: the main toolbar comes back and touches edit again. */
	public void endFreeDrawing() {
		if( m_oPainterToolbar == null )
			return;
		removeOrientationChangedListener(m_oPainterToolbar);
		m_oPainterToolbar = null;
		setPainterToolBarUpdater(null);
		m_nEV_VIEW_MODE = VIEW_MODE_EDIT;
		onCreateToolbar();
		updateToolbar();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu a_oMenu) {
		super.onCreateOptionsMenu(a_oMenu);
		a_oMenu.add(Menu.NONE, R.id.mainmenu_painter_mainmenu_editmode, Menu.NONE, R.string.string_viewer_mainmenu_editmode);
		return true;
	}

	/** While drawing, the menu only offers the way back to editing. */
	@Override
	public boolean onPrepareOptionsMenu(Menu a_oMenu) {
		super.onPrepareOptionsMenu(a_oMenu);
		for( int i = 0; i < a_oMenu.size(); i++ ) {
			MenuItem oItem = a_oMenu.getItem(i);
			oItem.setVisible(isFreeDrawing() == (oItem.getItemId() == R.id.mainmenu_painter_mainmenu_editmode));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem a_oItem) {
		if( a_oItem.getItemId() == R.id.mainmenu_painter_mainmenu_editmode ) {
			endFreeDrawing();
			return true;
		}
		return super.onOptionsItemSelected(a_oItem);
	}

	/** Sets every toolbar button from the engine's current state. */
	public void updateToolbar() {
		UxToolBarUpdater oUpdater = getToolBarUpdater();
		if( oUpdater != null )
			oUpdater.updateToolbar();
		if( m_oPainterToolBarUpdater != null )
			m_oPainterToolBarUpdater.updateToolbar();
	}

	public UxPainterToolBarUpdater getPainterToolBarUpdater() {
		return m_oPainterToolBarUpdater;
	}

	/** Installs the updater of the free-drawing toolbar while that toolbar is up (null when it closes). */
	public void setPainterToolBarUpdater(UxPainterToolBarUpdater a_oUpdater) {
		m_oPainterToolBarUpdater = a_oUpdater;
	}

	public UxCaretTask getCaretTask() {
		if( m_oCaretTask == null )
			m_oCaretTask = new UxCaretTask(this);
		return m_oCaretTask;
	}

	public void focusSurface() {
		if( m_oSurfaceView != null ) {
			m_oSurfaceView.requestFocus();
			m_oSurfaceView.invalidate();
		}
	}

	/** Lets the user pick a picture to insert. */
	public void insertGalleryImage() {
		Intent oIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		oIntent.setType("image/*");
		startImageRequest(oIntent, REQUEST_GALLERY_IMAGE);
	}

	/** Lets the user take a picture to insert. */
	public void insertCameraImage() {
		startImageRequest(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA_IMAGE);
	}

	private void startImageRequest(Intent a_oIntent, int a_nRequest) {
		try {
			startActivityForResult(a_oIntent, a_nRequest);
		} catch( android.content.ActivityNotFoundException e ) {
			Toast.makeText(this, R.string.string_err_file_open, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onHandleMessage(Message a_oMsg) {
		switch( a_oMsg.what ) {
		case MSG_UNDO_REDO_PROGRESS:
			// Undo/redo is running; the toolbar is refreshed when OnUndoOrRedo arrives.
			m_oObjectHandler.clear();
			break;
		case MSG_WORD_INSERT_MODE:
		case MSG_SHAPE_INSERT_MODE:
			m_bInsertMode = true;
			m_bShapeInsertMode = a_oMsg.what == MSG_SHAPE_INSERT_MODE;
			break;
		case MSG_TEXTBOX_INSERTED:
			m_bInsertMode = false;
			updateToolbar();
			break;
		case MSG_FREE_DRAWING:
			startFreeDrawing();
			break;
		case MSG_FREE_DRAWING_PEN:
			m_nEV_VIEW_MODE = VIEW_MODE_PEN;
			break;
		case MSG_FREE_DRAWING_ERASER:
			m_nEV_VIEW_MODE = VIEW_MODE_ERASER;
			break;
		case MSG_FREE_DRAWING_PANNING:
			m_nEV_VIEW_MODE = VIEW_MODE_PANNING;
			break;
		default:
			super.onHandleMessage(a_oMsg);
			break;
		}
	}

	@Override
	public void OnDrawBitmap(int a_nCallId, int a_nUserData) {
		super.OnDrawBitmap(a_nCallId, a_nUserData);
		updateToolbar();
	}

	/*****************************************************
	 * 	EvListener.EditorListener
	 *****************************************************/
	@Override
	public void OnSaveDoc(int a_nResult) {
		// The save screen takes the result while it is up; a save started elsewhere only
		// refreshes the toolbar here.
		updateToolbar();
	}

	@Override
	public void OnBookMarkEditorMode() {
	}

	@Override
	public void OnEditOrViewMode(int a_bEditMode, int a_nEditModeType) {
		m_nEV_VIEW_MODE = a_bEditMode != 0 ? VIEW_MODE_EDIT : 0;
		updateToolbar();
	}

	@Override
	public void OnNewDoc(int a_bOk) {
		if( a_bOk != 0 )
			OnLoadComplete();
		else
			OnLoadFail(a_bOk);
	}

	@Override
	public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY a_oParam) {
		if( a_oParam == null )
			m_oObjectHandler.clear();
		else
			m_oObjectHandler.setObjectPoints(a_oParam.nObjectType, a_oParam.ptObjectStart, a_oParam.ptObjectEnd,
					a_oParam.ptTextStart, a_oParam.ptTextEnd);
		updateToolbar();
	}

	@Override
	public void OnHidAction(int a_nHidAction) {
	}

	@Override
	public void OnInsertTableMode(int a_nTableResult) {
		m_bInsertMode = false;
		updateToolbar();
	}

	@Override
	public void OnIMEInsertMode() {
	}

	@Override
	public void OnUndoOrRedo(int a_nAction, int a_nPage1, int a_nPage2) {
		g_bProgressFlag = false;
		updateToolbar();
	}

	@Override
	public int hasClipBoardData() {
		ClipboardManager oClipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		if( oClipboard != null && oClipboard.hasPrimaryClip() && oClipboard.getPrimaryClip().getItemCount() > 0 )
			return 1;
		return m_strClipBoard != null ? 1 : 0;
	}

	@Override
	public String getClipBoardData() {
		ClipboardManager oClipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		if( oClipboard != null && oClipboard.hasPrimaryClip() && oClipboard.getPrimaryClip().getItemCount() > 0 ) {
			CharSequence oText = oClipboard.getPrimaryClip().getItemAt(0).coerceToText(this);
			return oText == null ? null : oText.toString();
		}
		return m_strClipBoard;
	}

	@Override
	public void setClipBoardData(String a_strData) {
		m_strClipBoard = a_strData;
		ClipboardManager oClipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		if( oClipboard != null && a_strData != null )
			oClipboard.setPrimaryClip(ClipData.newPlainText(null, a_strData));
	}

	@Override
	public void OnEditCopyCut(int a_nType, String a_strText) {
		if( a_strText != null )
			setClipBoardData(a_strText);
		updateToolbar();
	}
}
