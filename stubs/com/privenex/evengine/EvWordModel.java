/*
 * Stand-in for the native engine's word-processor objects that the in-memory EvInterface does not
 * keep itself: tables (rows of cells, the caret's cell and the selected cells), hyperlinks and
 * the bullet or numbering of each paragraph. Plain data; no layout or rendering.
 */
package com.privenex.evengine;

import java.util.ArrayList;
import java.util.TreeMap;

class EvWordModel {

	// insert / delete / select kinds
	static final int CELL_ROW_ABOVE		= 0;
	static final int CELL_ROW_BELOW		= 1;
	static final int CELL_COL_LEFT		= 2;
	static final int CELL_COL_RIGHT		= 3;

	static final int DELETE_ROW			= 0;
	static final int DELETE_COLUMN		= 1;
	static final int DELETE_TABLE		= 2;

	static final int SELECT_CELL		= 0;
	static final int SELECT_ROW			= 1;
	static final int SELECT_COLUMN		= 2;
	static final int SELECT_TABLE		= 3;

	static final int MAX_ROWS			= 32767;
	static final int MAX_COLS			= 63;

	/** A table: each row holds its own number of cells (a split cell widens only its row). */
	static class Table {
		final ArrayList<ArrayList<String>> oRows = new ArrayList<ArrayList<String>>();

		Table(int a_nRows, int a_nCols) {
			for (int r = 0; r < a_nRows; r++)
				oRows.add(newRow(a_nCols));
		}

		static ArrayList<String> newRow(int a_nCols) {
			ArrayList<String> oRow = new ArrayList<String>();
			for (int c = 0; c < a_nCols; c++)
				oRow.add("");
			return oRow;
		}

		int cellCount() {
			int n = 0;
			for (ArrayList<String> oRow : oRows)
				n += oRow.size();
			return n;
		}
	}

	static class HyperLink {
		final int nStart, nEnd;
		final String strUrl;

		HyperLink(int a_nStart, int a_nEnd, String a_strUrl) {
			nStart = a_nStart; nEnd = a_nEnd; strUrl = a_strUrl;
		}
	}

	final ArrayList<Table> oTables = new ArrayList<Table>();
	final ArrayList<HyperLink> oLinks = new ArrayList<HyperLink>();
	/** Bullet of each paragraph (line): {type, index}; type 0 bullets, 1 numbering; index 0 is none. */
	final TreeMap<Integer, int[]> oBullets = new TreeMap<Integer, int[]>();

	// caret cell and the selected block of cells (rows r1..r2, cells c1..c2 of each row)
	int nTable = -1;
	int nRow = 0, nCol = 0;
	int nRow1 = 0, nCol1 = 0, nRow2 = 0, nCol2 = 0;

	void clear() {
		oTables.clear();
		oLinks.clear();
		oBullets.clear();
		leaveTable();
	}

	/** A copy for an undo step: its own tables and lists (links and bullet entries are never changed in place). */
	EvWordModel copy() {
		EvWordModel o = new EvWordModel();
		for (Table t : oTables) {
			Table c = new Table(0, 0);
			for (ArrayList<String> oRow : t.oRows)
				c.oRows.add(new ArrayList<String>(oRow));
			o.oTables.add(c);
		}
		o.oLinks.addAll(oLinks);
		o.oBullets.putAll(oBullets);
		o.nTable = nTable; o.nRow = nRow; o.nCol = nCol;
		o.nRow1 = nRow1; o.nCol1 = nCol1; o.nRow2 = nRow2; o.nCol2 = nCol2;
		return o;
	}

	void leaveTable() {
		nTable = -1;
		nRow = nCol = nRow1 = nCol1 = nRow2 = nCol2 = 0;
	}

	boolean inTable() {
		return nTable >= 0 && nTable < oTables.size();
	}

	Table table() {
		return inTable() ? oTables.get(nTable) : null;
	}

	private void selectCaretCell() {
		nRow1 = nRow2 = nRow;
		nCol1 = nCol2 = nCol;
	}

	/** Adds a table and puts the caret in its first cell; false when the size is out of range. */
	boolean insertTable(int a_nRows, int a_nCols) {
		if (a_nRows < 1 || a_nCols < 1 || a_nRows > MAX_ROWS || a_nCols > MAX_COLS)
			return false;
		oTables.add(new Table(a_nRows, a_nCols));
		nTable = oTables.size() - 1;
		nRow = nCol = 0;
		selectCaretCell();
		return true;
	}

	boolean insertCells(int a_nKind) {
		Table t = table();
		if (t == null)
			return false;
		switch (a_nKind) {
		case CELL_ROW_ABOVE:
		case CELL_ROW_BELOW: {
			int nAt = a_nKind == CELL_ROW_ABOVE ? nRow : nRow + 1;
			t.oRows.add(nAt, Table.newRow(t.oRows.get(nRow).size()));
			if (a_nKind == CELL_ROW_ABOVE)
				nRow++;
			break;
		}
		case CELL_COL_LEFT:
		case CELL_COL_RIGHT:
			for (ArrayList<String> oRow : t.oRows) {
				int nAt = Math.min(a_nKind == CELL_COL_LEFT ? nCol : nCol + 1, oRow.size());
				oRow.add(nAt, "");
			}
			if (a_nKind == CELL_COL_LEFT)
				nCol++;
			break;
		default:
			return false;
		}
		selectCaretCell();
		return true;
	}

	boolean deleteCells(int a_nKind) {
		Table t = table();
		if (t == null)
			return false;
		switch (a_nKind) {
		case DELETE_ROW:
			for (int r = nRow2; r >= nRow1; r--)
				t.oRows.remove(r);
			if (t.oRows.isEmpty())
				return deleteTable();
			nRow = Math.min(nRow1, t.oRows.size() - 1);
			break;
		case DELETE_COLUMN:
			for (int r = t.oRows.size() - 1; r >= 0; r--) {
				ArrayList<String> oRow = t.oRows.get(r);
				for (int c = Math.min(nCol2, oRow.size() - 1); c >= nCol1; c--)
					oRow.remove(c);
				if (oRow.isEmpty())
					t.oRows.remove(r);
			}
			if (t.oRows.isEmpty())
				return deleteTable();
			nRow = Math.min(nRow, t.oRows.size() - 1);
			nCol = Math.max(0, Math.min(nCol1, t.oRows.get(nRow).size() - 1));
			break;
		case DELETE_TABLE:
			return deleteTable();
		default:
			return false;
		}
		selectCaretCell();
		return true;
	}

	private boolean deleteTable() {
		oTables.remove(nTable);
		leaveTable();
		return true;
	}

	boolean selectCells(int a_nKind) {
		Table t = table();
		if (t == null)
			return false;
		switch (a_nKind) {
		case SELECT_CELL:
			selectCaretCell();
			break;
		case SELECT_ROW:
			nRow1 = nRow2 = nRow;
			nCol1 = 0;
			nCol2 = t.oRows.get(nRow).size() - 1;
			break;
		case SELECT_COLUMN:
			nRow1 = 0;
			nRow2 = t.oRows.size() - 1;
			nCol1 = nCol2 = nCol;
			break;
		case SELECT_TABLE:
			nRow1 = 0;
			nRow2 = t.oRows.size() - 1;
			nCol1 = 0;
			nCol2 = MAX_COLS;
			break;
		default:
			return false;
		}
		return true;
	}

	boolean isBlockSelected() {
		return inTable() && (nRow2 > nRow1 || nCol2 > nCol1);
	}

	/** Merges the selected cells of each selected row into one cell, keeping their texts. */
	boolean mergeCells() {
		Table t = table();
		if (t == null || !isBlockSelected())
			return false;
		for (int r = nRow2; r >= nRow1; r--) {
			ArrayList<String> oRow = t.oRows.get(r);
			int nLast = Math.min(nCol2, oRow.size() - 1);
			StringBuilder sb = new StringBuilder(oRow.get(nCol1));
			for (int c = nLast; c > nCol1; c--) {
				sb.append(oRow.get(c));
				oRow.remove(c);
			}
			oRow.set(nCol1, sb.toString());
		}
		for (int r = nRow2; r > nRow1; r--)
			t.oRows.remove(r);
		nRow = nRow1;
		nCol = nCol1;
		selectCaretCell();
		return true;
	}

	/** Splits the caret cell into a_nCols cells and adds a_nRows - 1 rows under its row. */
	boolean splitCell(int a_nRows, int a_nCols) {
		Table t = table();
		if (t == null || a_nRows < 1 || a_nCols < 1 || (a_nRows == 1 && a_nCols == 1))
			return false;
		ArrayList<String> oRow = t.oRows.get(nRow);
		if (oRow.size() - 1 + a_nCols > MAX_COLS || t.oRows.size() - 1 + a_nRows > MAX_ROWS)
			return false;
		for (int c = 1; c < a_nCols; c++)
			oRow.add(nCol + 1, "");
		for (int r = 1; r < a_nRows; r++)
			t.oRows.add(nRow + r, Table.newRow(oRow.size()));
		selectCaretCell();
		return true;
	}

	/** Bit mask of E.EV_STATUS cell bits for the word editor's table menu. */
	long cellStatus() {
		if (!inTable())
			return 0;
		long n = E.EV_STATUS.EV_STATUS_CELL_INSERT | E.EV_STATUS.EV_STATUS_CELL_DELETE_ROW | E.EV_STATUS.EV_STATUS_CELL_DELETE_COLUMN
				| E.EV_STATUS.EV_STATUS_TABLE_SELECTED;
		if (isBlockSelected())
			n |= E.EV_STATUS.EV_STATUS_CELL_MERGE;
		return n;
	}

	/** Keeps link ranges on their text after a_nCount characters were inserted at a_nAt (negative: removed). */
	void shiftLinks(int a_nAt, int a_nCount) {
		for (int i = oLinks.size() - 1; i >= 0; i--) {
			HyperLink l = oLinks.get(i);
			if (l.nEnd <= a_nAt)
				continue;
			if (a_nCount < 0 && l.nStart < a_nAt - a_nCount) {
				oLinks.remove(i);
				continue;
			}
			oLinks.set(i, new HyperLink(l.nStart >= a_nAt ? l.nStart + a_nCount : l.nStart, l.nEnd + a_nCount, l.strUrl));
		}
	}

	String linkAt(int a_nOffset) {
		for (HyperLink l : oLinks)
			if (a_nOffset >= l.nStart && a_nOffset <= l.nEnd)
				return l.strUrl;
		return null;
	}
}
