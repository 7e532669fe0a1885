package com.privenex.word;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxToolBarUpdater;
import com.privenex.uxcontrol.uicontrol.word.UiWordMainToolbar;

/**
 * Word document editor: the document view under the word main toolbar.
 */
public class UxWordEditorActivity extends UxDocEditorBase {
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
}
