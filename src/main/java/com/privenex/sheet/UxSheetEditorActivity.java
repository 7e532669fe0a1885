/*
 * Sets up the sheet editor's main toolbar, its updater and the sheet tabs when the toolbar is
 * created, and shows the tabs only once the document has loaded. The find menu item swaps the tabs
 * for the search bar.
 */
package com.privenex.sheet;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxToolBarUpdater;
import com.privenex.uxcontrol.uicontrol.sheet.UiSheetMainToolbar;
import com.privenex.uxcontrol.uicontrol.sheet.UiSheetbar;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Sheet document editor: the sheet main toolbar over the document view, the sheet tabs under it.
 */
public class UxSheetEditorActivity extends UxDocEditorBase {
	private UiSheetMainToolbar m_oMainToolbar = null;
	private UxSheetToolBarUpdater m_oToolBarUpdater = null;
	private UiSheetbar m_oSheetbar = null;

	@Override
	protected void onCreateToolbar() {
		m_oMainToolbar = new UiSheetMainToolbar(this);
		m_oMainToolbar.createView();
		m_oMainToolbar.show(true);
		m_oToolBarUpdater = new UxSheetToolBarUpdater(this);
		// getToolBarUpdater returns this updater, which is handed the main toolbar here.
		m_oToolBarUpdater.setToolbar(m_oMainToolbar);
		m_oSheetbar = new UiSheetbar(this);
		// The tab view is built here but not shown; showSheetBar shows it, first from
		// onLoadComplete.
		m_oSheetbar.createView();
	}

	@Override
	protected void onLoadComplete() {
		super.onLoadComplete();
		showSheetBar();
		updateToolbar();
	}

	/** Shows the sheet tabs (again), e.g. after the find bar closes. */
	public void showSheetBar() {
		// The tabs are rebuilt on every call, not only the first, before they are shown.
		m_oSheetbar.constructSheetbar();
		m_oSheetbar.show(true);
	}

	public UiSheetbar getSheetbar() {
		return m_oSheetbar;
	}

	public UiSheetMainToolbar getMainToolbar() {
		return m_oMainToolbar;
	}

	@Override
	public UxToolBarUpdater getToolBarUpdater() {
		return m_oToolBarUpdater;
	}

	@Override
	protected int getSaveAsMenuId() {
		return R.id.mainmenu_sheeteditor_mainmenu_saveas;
	}

	@Override
	protected int getSaveAsMenuTitle() {
		return R.string.string_sheeteditor_mainmenu_saveas;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu a_oMenu) {
		// The find item is added before the base class adds its own items.
		a_oMenu.add(Menu.NONE, R.id.mainmenu_sheeteditor_mainmenu_findreplace, Menu.NONE, R.string.string_sheeteditor_mainmenu_find);
		return super.onCreateOptionsMenu(a_oMenu);
	}

	/** Find takes the sheet tabs' place; closing the find bar brings them back. */
	@Override
	public boolean onOptionsItemSelected(MenuItem a_oItem) {
		if( a_oItem.getItemId() == R.id.mainmenu_sheeteditor_mainmenu_findreplace ) {
			// Before the document has loaded, the item is still consumed by returning true, but
			// does nothing.
			if( m_bLoadComplete ) {
				m_oSheetbar.show(false);
				showSearchBar();
			}
			return true;
		}
		return super.onOptionsItemSelected(a_oItem);
	}
}
