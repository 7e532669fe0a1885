package com.privenex.common;

import android.view.View;

/**
 * Keeps the editor's caret on screen: after a popup over the document closes, the document view
 * gets the focus back and is redrawn so the caret shows again.
 */
public class UxCaretTask {
	private final UxDocViewerBase m_oActivity;

	public UxCaretTask(UxDocViewerBase a_oActivity) {
		m_oActivity = a_oActivity;
	}

	/**
	 * Does nothing before the document view exists; focus is only requested when the view lacks
	 * it, then it is redrawn.
	 */
	public void updateCaret() {
		View oSurface = m_oActivity.getSurfaceView();
		if( oSurface == null )
			return;
		if( !oSurface.hasFocus() )
			oSurface.requestFocus();
		oSurface.invalidate();
	}
}
