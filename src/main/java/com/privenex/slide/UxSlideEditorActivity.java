package com.privenex.slide;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.inputmethod.InputMethodManager;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxToolBarUpdater;
import com.privenex.common.Utils;
import com.privenex.evengine.EvListener;

/**
 * Slide document editor: the document view, with the slide note that the engine edits in place
 * (OnPptSlidenoteStart) and that is handed back before a save.
 */
public class UxSlideEditorActivity extends UxDocEditorBase implements EvListener.PptEditorListener {
	private UxSlideToolBarUpdater m_oToolBarUpdater = null;
	private boolean m_bSlideNoteEditing = false;

	@Override
	protected void onCreateToolbar() {
		m_oToolBarUpdater = new UxSlideToolBarUpdater(this);
	}

	@Override
	protected void registerListener() {
		m_oCoreInterface.setListener(this, this, null, this, null);
	}

	@Override
	protected void onLoadComplete() {
		super.onLoadComplete();
		updateToolbar();
	}

	/** Ends the slide note edit, so the engine holds the typed note when the document is saved. */
	public void saveSlideNote() {
		if( !m_bSlideNoteEditing )
			return;
		m_bSlideNoteEditing = false;
		Utils.hideIme(this, m_oSurfaceView.getWindowToken());
		focusSurface();
	}

	public boolean isSlideNoteEditing() {
		return m_bSlideNoteEditing;
	}

	@Override
	public UxToolBarUpdater getToolBarUpdater() {
		return m_oToolBarUpdater;
	}

	@Override
	protected int getSaveAsMenuId() {
		return R.id.mainmenu_slideeditor_mainmenu_saveas;
	}

	@Override
	protected int getSaveAsMenuTitle() {
		return R.string.string_slideeditor_mainmenu_saveas;
	}

	/*****************************************************
	 * 	EvListener.PptEditorListener
	 *****************************************************/
	@Override
	public void OnPptSlidenoteStart() {
		m_bSlideNoteEditing = true;
		m_oSurfaceView.requestFocus();
		InputMethodManager oImm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		if( oImm != null )
			oImm.showSoftInput(m_oSurfaceView, InputMethodManager.SHOW_IMPLICIT);
	}

	@Override
	public void OnPptSlideMoveNext() {
		saveSlideNote();
		updateToolbar();
	}

	@Override
	public void OnPptSlideMovePrev() {
		saveSlideNote();
		updateToolbar();
	}

	@Override
	public void OnPptSlideexInsert() {
		updateToolbar();
	}

	@Override
	public void OnPptSlideDelete() {
		updateToolbar();
	}

	@Override
	public Bitmap OnPptGetSlidesBitmap(int a_bBitmapImage, int a_nPageNum, int a_nWidth, int a_nHeight, String a_strMemo) {
		return GetBitmap(a_nWidth, a_nHeight);
	}

	@Override
	public void OnPptOnDrawSlidenote(int a_nUserObject) {
		m_oSurfaceView.invalidate();
	}

	@Override
	public void OnPptDrawSlidesBitmap(int a_nPageNum) {
		m_oSurfaceView.invalidate();
	}

	@Override
	public Bitmap OnPptGetSlidenoteBitmap(int a_nWidth, int a_nHeight) {
		return GetBitmap(a_nWidth, a_nHeight);
	}
}
