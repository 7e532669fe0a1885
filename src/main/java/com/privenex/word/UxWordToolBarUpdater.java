package com.privenex.word;

import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxObjectHandler;
import com.privenex.common.UxToolBarUpdater;
import com.privenex.evengine.EV;
import com.privenex.uxcontrol.uicontrol.word.UiWordMainToolbar;

/**
 * Enables the word toolbar's buttons: undo/redo from the engine's history, edit when something
 * can be copied or pasted, fills & lines only for a selected shape or line.
 */
public class UxWordToolBarUpdater extends UxToolBarUpdater {

	public UxWordToolBarUpdater(UxDocEditorBase a_oActivity) {
		super(a_oActivity);
	}

	/** True when the caret or the selection is in a table. */
	public boolean canEditCells() {
		// No info from the engine means no table editing.
		EV.BWP_OP_INFO oInfo = m_oCoreInterface.getBWPInfo();
		if( oInfo == null )
			return false;
		// A table-cell object, or either of two status bits, counts as being in a table.
		return (oInfo.eObjectAttr != null && oInfo.eObjectAttr.eObjectType == UxObjectHandler.OBJ_TABLE_CELL)
				|| (oInfo.nStatusOP & 0x20) == 0x20 || (oInfo.nStatusOP & 0x800) == 0x800;
	}

	@Override
	public void updateToolbar() {
		setEnable(UiWordMainToolbar.INDEX_UNDO, canUndo());
		setEnable(UiWordMainToolbar.INDEX_REDO, canRedo());
		// Edit stays enabled while either copy/cut or paste is possible.
		setEnable(UiWordMainToolbar.INDEX_EDIT, canCopyCut() || canPaste());
		int nType = getSelectedObjectType();
		// Fills & lines are enabled only for these four object types.
		setEnable(UiWordMainToolbar.INDEX_FILLSLINES, nType == UxObjectHandler.OBJ_SHAPE || nType == UxObjectHandler.OBJ_TEXTBOX
				|| nType == UxObjectHandler.OBJ_LINE || nType == UxObjectHandler.OBJ_SHAPE_OTHER);
	}
}
