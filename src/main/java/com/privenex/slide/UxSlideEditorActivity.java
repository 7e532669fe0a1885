/*
 * Runs the slide editor as the engine's listener for slide events and keeps one piece of state:
 * whether a slide note is being edited. OnPptSlidenoteStart sets that state and brings up the soft
 * keyboard on the surface. saveSlideNote clears it and hides the keyboard, and runs before a slide
 * move and before the show starts. The show runs in UxSlideAnnotationActivity; on its result the
 * editor registers itself again and refreshes the screen size and the toolbar. Slide and note
 * bitmaps the engine asks for come from GetBitmap, sized by the engine.
 */
package com.privenex.slide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.inputmethod.InputMethodManager;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxToolBarUpdater;
import com.privenex.common.Utils;
import com.privenex.evengine.EvListener;
import com.privenex.uxcontrol.uicontrol.slide.UiSlideMainToolbar;
import com.privenex.uxcontrol.uiunit.UiEnum;

/**
 * Slide document editor: the document view, with the slide note that the engine edits in place
 * (OnPptSlidenoteStart) and that is handed back before a save.
 */
public class UxSlideEditorActivity extends UxDocEditorBase implements EvListener.PptEditorListener {
	/**
	 * Request code of the show; onActivityResult acts only on this code.
	 */
	public static final int REQUEST_SLIDESHOW = 0x1101;

	private UiSlideMainToolbar m_oMainToolbar = null;
	private UxSlideToolBarUpdater m_oToolBarUpdater = null;
	private boolean m_bSlideNoteEditing = false;

	@Override
	protected void onCreateToolbar() {
		m_oMainToolbar = new UiSlideMainToolbar(this);
		m_oMainToolbar.createView();
		m_oMainToolbar.show(true, false);
		m_oToolBarUpdater = new UxSlideToolBarUpdater(this);
		// The updater gets an adapter whose only method forwards each enable call to the main
		// toolbar's setToolbarEnable.
		m_oToolBarUpdater.setToolbar(new UxToolBarUpdater.ToolbarTarget() {
			@Override
			public void setToolbarEnable(int a_nIndex, boolean a_bEnable) {
				m_oMainToolbar.setToolbarEnable(a_nIndex, a_bEnable);
			}
		});
	}

	/** Starts the slide show from the first slide or from the current one (an ACTIVITY_EXTRAVALUE). */
	public void startSlideShow(String a_strFrom) {
		// A note edit under way is ended before leaving for the show.
		saveSlideNote();
		Intent oIntent = new Intent(this, UxSlideAnnotationActivity.class);
		oIntent.putExtra(UiEnum.ACTIVITY_EXTRATYPE.EXTRATYPE_SLIDESHOW, a_strFrom);
		startActivityForResult(oIntent, REQUEST_SLIDESHOW);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu a_oMenu) {
		SubMenu oSlideShow = a_oMenu.addSubMenu(Menu.NONE, R.id.mainmenu_slideeditor_mainmenu_slideshow, Menu.NONE, R.string.string_slideeditor_mainmenu_slideshow);
		oSlideShow.add(Menu.NONE, R.id.mainmenu_slideeditor_slideshow_first, Menu.NONE, R.string.string_slide_subtoolbar_slideshow_all);
		oSlideShow.add(Menu.NONE, R.id.mainmenu_slideeditor_slideshow_current, Menu.NONE, R.string.string_slide_subtoolbar_slideshow_current);
		return super.onCreateOptionsMenu(a_oMenu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu a_oMenu) {
		MenuItem oItem = a_oMenu.findItem(R.id.mainmenu_slideeditor_mainmenu_slideshow);
		// This runs each time the menu is prepared, so the slide show submenu stays disabled until
		// the document has loaded.
		if( oItem != null )
			oItem.setEnabled(m_bLoadComplete);
		return super.onPrepareOptionsMenu(a_oMenu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem a_oItem) {
		if( a_oItem.getItemId() == R.id.mainmenu_slideeditor_slideshow_first ) {
			startSlideShow(UiEnum.ACTIVITY_EXTRAVALUE.EXTRAVALUE_SLIDESHOW_FIRST);
			return true;
		}
		if( a_oItem.getItemId() == R.id.mainmenu_slideeditor_slideshow_current ) {
			startSlideShow(UiEnum.ACTIVITY_EXTRAVALUE.EXTRAVALUE_SLIDESHOW_CURRENT);
			return true;
		}
		return super.onOptionsItemSelected(a_oItem);
	}

	@Override
	protected void onActivityResult(int a_nRequestCode, int a_nResultCode, Intent a_oData) {
		super.onActivityResult(a_nRequestCode, a_nResultCode, a_oData);
		// Other request codes are left to the base class alone.
		if( a_nRequestCode == REQUEST_SLIDESHOW ) {
			// The show drew at its own size; the editor takes the engine back for its view.
			registerListener();
			updateScreenSize();
			updateToolbar();
		}
	}

	@Override
	protected void registerListener() {
		// This activity fills the first, second and fourth places; the third and fifth are null.
		m_oCoreInterface.setListener(this, this, null, this, null);
	}

	@Override
	protected void onLoadComplete() {
		super.onLoadComplete();
		updateToolbar();
	}

	/** Ends the slide note edit, so the engine holds the typed note when the document is saved. */
	public void saveSlideNote() {
		// Does nothing when no note is being edited, so slide moves and the show can call it at
		// any time.
		if( !m_bSlideNoteEditing )
			return;
		// The flag is cleared before the keyboard is hidden and focus returns to the surface.
		m_bSlideNoteEditing = false;
		Utils.hideIme(this, m_oSurfaceView.getWindowToken());
		focusSurface();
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
		// The surface takes focus first, so the soft keyboard is shown for it.
		m_oSurfaceView.requestFocus();
		InputMethodManager oImm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// A missing input method service just leaves the keyboard hidden.
		if( oImm != null )
			oImm.showSoftInput(m_oSurfaceView, InputMethodManager.SHOW_IMPLICIT);
	}

	@Override
	public void OnPptSlideMoveNext() {
		// Moving to another slide ends any note edit first.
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
		// Insert and delete only refresh the toolbar; the note state is left as it is.
		updateToolbar();
	}

	@Override
	public void OnPptSlideDelete() {
		updateToolbar();
	}

	@Override
	public Bitmap OnPptGetSlidesBitmap(int a_bBitmapImage, int a_nPageNum, int a_nWidth, int a_nHeight, String a_strMemo) {
		// Only the size is used: the flag, page number and memo are ignored, and notes get their
		// bitmap the same way.
		return GetBitmap(a_nWidth, a_nHeight);
	}

	@Override
	public void OnPptOnDrawSlidenote(int a_nUserObject) {
		// The view is invalidated rather than drawn here.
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
