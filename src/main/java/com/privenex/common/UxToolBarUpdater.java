package com.privenex.common;

import com.privenex.evengine.EV;

/**
 * Works out which editor commands can run now, from the engine's selection, undo history and
 * the clipboard, and sets the main toolbar's buttons to match. Each editor has a subclass that
 * knows its toolbar's button order.
 */
public class UxToolBarUpdater {

	/** A toolbar whose buttons can be enabled by index (every main toolbar has setToolbarEnable). */
	public interface ToolbarTarget {
		/**
		 * a_nIndex is the button's position in the toolbar's order.
		 */
		void setToolbarEnable(int a_nIndex, boolean a_bEnable);
	}

	protected final UxDocEditorBase m_oActivity;
	protected final CoCoreFunctionInterface m_oCoreInterface;
	protected ToolbarTarget m_oToolbar = null;

	public UxToolBarUpdater(UxDocEditorBase a_oActivity) {
		m_oActivity = a_oActivity;
		m_oCoreInterface = a_oActivity.getCoreInterface();
	}

	public void setToolbar(ToolbarTarget a_oToolbar) {
		m_oToolbar = a_oToolbar;
	}

	/** The kind of the selected object (UxObjectHandler.OBJ_*), 0 when there is none. */
	protected int getSelectedObjectType() {
		EV.BWP_OP_INFO oInfo = m_oCoreInterface.getBWPInfo();
		// A missing info or attribute reads as 0, which is OBJ_NONE.
		return oInfo == null || oInfo.eObjectAttr == null ? 0 : oInfo.eObjectAttr.eObjectType;
	}

	protected boolean hasSelectedText() {
		String strText = m_oCoreInterface.getSelectedString();
		// An empty string counts as no selection.
		return strText != null && strText.length() > 0;
	}

	public boolean canUndo() {
		return m_oCoreInterface.canUndo();
	}

	public boolean canRedo() {
		return m_oCoreInterface.canRedo();
	}

	/** Marked text or a selected object can be copied or cut; a bare caret or table cell cannot. */
	public boolean canCopyCut() {
		if( hasSelectedText() )
			return true;
		return isObjectSelected();
	}

	/** An object (image, chart, shape, text box, line, group) is selected. */
	protected boolean isObjectSelected() {
		int nType = getSelectedObjectType();
		// Any type that is not listed here counts as an object, including codes with no OBJ_
		// constant.
		return nType != UxObjectHandler.OBJ_NONE && nType != UxObjectHandler.OBJ_CARET
				&& nType != UxObjectHandler.OBJ_TEXT_MARKING && nType != UxObjectHandler.OBJ_TABLE_CELL;
	}

	public boolean canPaste() {
		// Any nonzero result counts as clipboard data.
		return m_oActivity.hasClipBoardData() != 0;
	}

	/** Only objects placed over the text have a z-order. */
	public boolean canObjectZOrder() {
		return isObjectSelected();
	}

	/** Sets the toolbar's buttons from the current state; the base has no buttons of its own. */
	public void updateToolbar() {
	}

	/**
	 * Does nothing until setToolbar has been called.
	 */
	protected void setEnable(int a_nIndex, boolean a_bEnable) {
		if( m_oToolbar != null )
			m_oToolbar.setToolbarEnable(a_nIndex, a_bEnable);
	}
}
