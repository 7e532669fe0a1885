package com.privenex.common;

import android.graphics.Point;

/**
 * The selected object of an editor as the engine reports it (EditorListener.OnObjectPoints):
 * its kind and its handle points in document-view coordinates. The object popup places itself
 * from these points.
 */
public class UxObjectHandler {
	// object control types (GetObjCtrlType)
	public static final int OBJ_NONE = 0;
	public static final int OBJ_CARET = 1;
	public static final int OBJ_TEXT_MARKING = 3;
	public static final int OBJ_TABLE_CELL = 4;
	public static final int OBJ_CHART = 5;
	public static final int OBJ_SHAPE = 6;
	public static final int OBJ_TEXTBOX = 7;
	public static final int OBJ_LINE = 9;
	public static final int OBJ_SHAPE_OTHER = 10;

	// size of a selection handle, in pixels
	private static final int HANDLE_SIZE = 24;

	private int m_nObjCtrlType = OBJ_NONE;
	private final Point m_oDownPosition = new Point();
	private final Point m_oStartPosition = new Point();
	private final Point m_oEndPosition = new Point();
	private final Point m_oTextStartPosition = new Point();
	private final Point m_oTextEndPosition = new Point();

	/** Records where the user last touched the document. */
	public void setDownPosition(int a_nX, int a_nY) {
		m_oDownPosition.set(a_nX, a_nY);
	}

	/**
	 * Takes a new selection: its kind, the start (top-left) and end (bottom-right) points of the
	 * object, and for marked text the start bar and end points.
	 */
	public void setObjectPoints(int a_nType, Point a_oStart, Point a_oEnd, Point a_oTextStart, Point a_oTextEnd) {
		m_nObjCtrlType = a_nType;
		// Corners may come in any order, so they are sorted into top-left and bottom-right. For
		// example, start (200, 50) and end (100, 150) become (100, 50) and (200, 150).
		m_oStartPosition.set(Math.min(a_oStart.x, a_oEnd.x), Math.min(a_oStart.y, a_oEnd.y));
		m_oEndPosition.set(Math.max(a_oStart.x, a_oEnd.x), Math.max(a_oStart.y, a_oEnd.y));
		// Text points are kept exactly as given, not sorted.
		m_oTextStartPosition.set(a_oTextStart.x, a_oTextStart.y);
		m_oTextEndPosition.set(a_oTextEnd.x, a_oTextEnd.y);
	}

	public void clear() {
		m_nObjCtrlType = OBJ_NONE;
		m_oStartPosition.set(0, 0);
		m_oEndPosition.set(0, 0);
		m_oTextStartPosition.set(0, 0);
		m_oTextEndPosition.set(0, 0);
	}

	public int GetObjCtrlType() {
		return m_nObjCtrlType;
	}

	public Point GetDownPosition() {
		// Getters return copies, so callers cannot change the stored points.
		return new Point(m_oDownPosition);
	}

	/** Anchor of the object popup: the middle of the selection's top edge. */
	public Point GetToastPosition() {
		// With nothing selected, the popup anchors at the last touch.
		if( m_nObjCtrlType == OBJ_NONE )
			return new Point(m_oDownPosition);
		if( m_nObjCtrlType == OBJ_TEXT_MARKING )
			return GetTextSBarPosition();
		// For example, start (100, 50) and end (200, 150) give (150, 50).
		return new Point((m_oStartPosition.x + m_oEndPosition.x) / 2, m_oStartPosition.y);
	}

	public Point GetObjCtrlSPosition() {
		return new Point(m_oStartPosition);
	}

	public Point GetObjCtrlEPosition() {
		return new Point(m_oEndPosition);
	}

	/** Size of one selection handle. */
	public Point GetObjCtrlSize() {
		return new Point(HANDLE_SIZE, HANDLE_SIZE);
	}

	/** The bar at the start of a text marking (top of its first line). */
	public Point GetTextSBarPosition() {
		return new Point(m_oTextStartPosition);
	}

	/** The end of a text marking (bottom of its last line). */
	public Point GetTextEPosition() {
		return new Point(m_oTextEndPosition);
	}

	/** How far the popup moves to clear a selection bar's handle. */
	public int moveToastY() {
		return HANDLE_SIZE;
	}
}
