package com.privenex.slide;

import com.privenex.common.UxDocEditorBase;
import com.privenex.common.UxObjectHandler;
import com.privenex.common.UxToolBarUpdater;

/**
 * Enables the slide toolbar's buttons (save, undo, redo, edit, font, paragraph, bullets, insert,
 * fills & borders, fills & lines, table): undo/redo from the engine's history, edit when
 * something can be copied or pasted, text formats while text is marked, fills & lines for a
 * selected shape or line, fills & borders in a table.
 */
public class UxSlideToolBarUpdater extends UxToolBarUpdater {
	/**
	 * These are the button positions passed to setEnable. No index 7 is set here, so the insert
	 * button stays as it is.
	 */
	public static final int INDEX_UNDO = 1;
	public static final int INDEX_REDO = 2;
	public static final int INDEX_EDIT = 3;
	public static final int INDEX_FONT = 4;
	public static final int INDEX_PARAGRAPH = 5;
	public static final int INDEX_BULLETNUMBERING = 6;
	public static final int INDEX_FILLSBORDERS = 8;
	public static final int INDEX_FILLSLINES = 9;
	public static final int INDEX_TABLE = 10;

	public UxSlideToolBarUpdater(UxDocEditorBase a_oActivity) {
		super(a_oActivity);
	}

	@Override
	public void updateToolbar() {
		int nType = getSelectedObjectType();
		// A text box counts as text and also as a shape, so it enables the text formats and fills
		// & lines together.
		boolean bText = hasSelectedText() || nType == UxObjectHandler.OBJ_TEXT_MARKING || nType == UxObjectHandler.OBJ_TEXTBOX;
		setEnable(INDEX_UNDO, canUndo());
		setEnable(INDEX_REDO, canRedo());
		setEnable(INDEX_EDIT, canCopyCut() || canPaste());
		setEnable(INDEX_FONT, bText);
		setEnable(INDEX_PARAGRAPH, bText);
		setEnable(INDEX_BULLETNUMBERING, bText);
		// Fills & borders and table use the same test: they are enabled only while a table cell is
		// selected.
		setEnable(INDEX_FILLSBORDERS, nType == UxObjectHandler.OBJ_TABLE_CELL);
		setEnable(INDEX_FILLSLINES, nType == UxObjectHandler.OBJ_SHAPE || nType == UxObjectHandler.OBJ_TEXTBOX
				|| nType == UxObjectHandler.OBJ_LINE || nType == UxObjectHandler.OBJ_SHAPE_OTHER);
		setEnable(INDEX_TABLE, nType == UxObjectHandler.OBJ_TABLE_CELL);
	}
}
