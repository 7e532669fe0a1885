package com.privenex.common;

/**
 * Enables the free-drawing toolbar's undo and redo buttons (pen, eraser, panning, setting, undo,
 * redo) from the engine's undo history.
 */
public class UxPainterToolBarUpdater extends UxToolBarUpdater {
	/**
	 * Zero-based positions in the pen, eraser, panning, setting, undo, redo order.
	 */
	public static final int INDEX_UNDO = 4;
	public static final int INDEX_REDO = 5;

	public UxPainterToolBarUpdater(UxDocEditorBase a_oActivity) {
		super(a_oActivity);
	}

	@Override
	public void updateToolbar() {
		setEnable(INDEX_UNDO, canUndo());
		setEnable(INDEX_REDO, canRedo());
	}
}
