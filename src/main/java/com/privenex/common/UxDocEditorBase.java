package com.privenex.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.evengine.EV;
import com.privenex.evengine.EvListener;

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
	private UxCaretTask m_oCaretTask = null;
	private UxPainterToolBarUpdater m_oPainterToolBarUpdater = null;
	private String m_strClipBoard = null;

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
				if( a_oEvent.getAction() == MotionEvent.ACTION_DOWN )
					m_oObjectHandler.setDownPosition((int)a_oEvent.getX(), (int)a_oEvent.getY());
				return false;
			}
		});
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
			break;
		case MSG_TEXTBOX_INSERTED:
			m_bInsertMode = false;
			updateToolbar();
			break;
		case MSG_FREE_DRAWING:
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
