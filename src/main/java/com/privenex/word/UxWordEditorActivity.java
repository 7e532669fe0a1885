/*
 * Word editing activity built on the shared document editor base. onCreateToolbar creates and
 * shows the word main toolbar and binds a word toolbar updater to it. After the base finishes its
 * load handling, onLoadComplete refreshes the toolbar so that button states match the loaded
 * document. The options menu adds zoom, find, table-of-contents and text-to-speech items before
 * the base's own items. Each of these items is consumed but ignored until loading has completed.
 */
package com.privenex.word;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxToolBarUpdater;
import com.privenex.uxcontrol.uicontrol.common.UiZoomContextMenu;
import com.privenex.uxcontrol.uicontrol.word.UiWordMainToolbar;
import com.privenex.uxcontrol.uiunit.UiEnum;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Word document editor: the document view under the word main toolbar.
 */
public class UxWordEditorActivity extends UxDocEditorBase {
	/**
	 * Created in onCreateToolbar, so it is null before that call.
	 */
	private UiWordMainToolbar m_oMainToolbar = null;
	private UxWordToolBarUpdater m_oToolBarUpdater = null;

	@Override
	protected void onCreateToolbar() {
		m_oMainToolbar = new UiWordMainToolbar(this);
		m_oMainToolbar.createView();
		m_oMainToolbar.show(true);
		m_oToolBarUpdater = new UxWordToolBarUpdater(this);
		m_oToolBarUpdater.setToolbar(m_oMainToolbar);
	}

	@Override
	protected void onLoadComplete() {
		super.onLoadComplete();
		updateToolbar();
	}

	@Override
	public UxToolBarUpdater getToolBarUpdater() {
		// The base class reaches the word-specific enable rules through this getter; it returns
		// null until onCreateToolbar has run.
		return m_oToolBarUpdater;
	}

	public UiWordMainToolbar getMainToolbar() {
		return m_oMainToolbar;
	}

	@Override
	protected int getSaveAsMenuId() {
		return R.id.mainmenu_wordeditor_mainmenu_saveas;
	}

	@Override
	protected int getSaveAsMenuTitle() {
		return R.string.string_wordeditor_mainmenu_saveas;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu a_oMenu) {
		a_oMenu.add(Menu.NONE, R.id.mainmenu_viewer_mainmenu_zoom, Menu.NONE, R.string.string_wordeditor_mainmenu_zoom);
		a_oMenu.add(Menu.NONE, R.id.mainmenu_wordeditor_mainmenu_findreplace, Menu.NONE, R.string.string_wordeditor_mainmenu_find);
		a_oMenu.add(Menu.NONE, R.id.mainmenu_viewer_mainmenu_toc, Menu.NONE, R.string.string_viewer_mainmenu_toc);
		a_oMenu.add(Menu.NONE, R.id.mainmenu_viewer_mainmenu_tts, Menu.NONE, R.string.string_viewer_mainmenu_tts);
		return super.onCreateOptionsMenu(a_oMenu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem a_oItem) {
		if( a_oItem.getItemId() == R.id.mainmenu_viewer_mainmenu_zoom ) {
			// Before loading completes the pick still returns true, so the base handler never sees
			// it.
			if( !m_bLoadComplete )
				return true;
			// A new zoom menu is built on each pick, styled for the word toolbar.
			UiZoomContextMenu oZoomMenu = new UiZoomContextMenu(this, UiEnum.EUnitStyle.eUS_ToolbarWord);
			oZoomMenu.createView();
			oZoomMenu.show(true);
			return true;
		}
		if( a_oItem.getItemId() == R.id.mainmenu_wordeditor_mainmenu_findreplace ) {
			if( m_bLoadComplete )
				showSearchBar();
			return true;
		}
		if( a_oItem.getItemId() == R.id.mainmenu_viewer_mainmenu_toc ) {
			if( m_bLoadComplete )
				showTOCPanel();
			return true;
		}
		if( a_oItem.getItemId() == R.id.mainmenu_viewer_mainmenu_tts ) {
			if( m_bLoadComplete )
				showTTSPanel(false);
			return true;
		}
		// Any other id goes to the base handler.
		return super.onOptionsItemSelected(a_oItem);
	}
}
