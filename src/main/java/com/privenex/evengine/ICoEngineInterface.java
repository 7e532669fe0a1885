package com.privenex.evengine;

/**
 * The document engine. getInterface() returns the one engine of the process; every screen and
 * CoCoreFunctionInterface talk to that instance. Callbacks reach the listeners on the main thread.
 */
public abstract class ICoEngineInterface {

	/**
	 * Created on first use and never set back to null, so the one engine lives as long as the
	 * process.
	 */
	private static ICoEngineInterface m_oInterface = null;

	/**
	 * Synchronized so that two threads calling this for the first time at once still get the same
	 * instance.
	 */
	public static synchronized ICoEngineInterface getInterface() {
		if (m_oInterface == null)
			m_oInterface = new EvInterface();
		return m_oInterface;
	}

	// listeners: null keeps the listener already set in that slot
	public abstract void ISetListener(EvListener.ViewerListener a_oViewer, EvListener.EditorListener a_oEditor,
			EvListener.SheetEditorListener a_oSheet, EvListener.PptEditorListener a_oPpt, EvListener.WordEditorListener a_oWord);
	/**
	 * The instance outlives every screen, so a listener that is set and never removed stays
	 * referenced by it after its screen is gone.
	 */
	public abstract void IRemoveListener(Object a_oListener);

	// document
	public abstract void IOpen(String a_strPath);
	/**
	 * The new document reports back through EditorListener.OnNewDoc, and an open file through
	 * OnLoadComplete or OnLoadFail.
	 */
	public abstract void INewDocument(int a_nDocType, String a_strPath);
	public abstract void IClose();
	public abstract boolean IIsDocumentOpen();
	public abstract boolean IIsModified();
	public abstract String IGetDocumentPath();
	/**
	 * The result arrives through EditorListener.OnSaveDoc, not as a return value.
	 */
	public abstract void ISaveDocument(String a_strPath, boolean a_bSaveAs);
	public abstract EV.CONFIG_INFO IGetConfig();

	// drawing and pages
	public abstract void IChangeScreen(int a_nWidth, int a_nHeight);
	public abstract void IMovePage(int a_nMoveType, int a_nPage);
	public abstract void ISlideShow(int a_nWidth, int a_nHeight, int a_nStartPage);
	public abstract void ISetZoom(int a_nPercent);
	public abstract void ISetViewMode(int a_nFitMode);
	public abstract void ISetPenColor(int a_nColor);
	public abstract void ISetPenSize(int a_nSize);
	/** A touch of free drawing (a_nTool: FREE_DRAW_PEN / FREE_DRAW_ERASER, a_nAction: MotionEvent action) in view coordinates. */
	public abstract void IFreeDrawing(int a_nTool, int a_nAction, int a_nX, int a_nY);
	public abstract EV.FREE_STROKE[] IGetFreeStrokes();

	// preview of a file that is not open
	public abstract void ISetPreviewListener(EvListener.PreviewListener a_oListener);
	public abstract void ISetPreview(int a_nWidth, int a_nHeight, String a_strPath);
	public abstract void IExitPreview();
	public abstract void ISetPreviewTimerCB();

	// undo / redo
	public abstract void IUndo();
	public abstract void IRedo();
	public abstract boolean ICanUndo();
	public abstract boolean ICanRedo();

	// text and selection
	public abstract void IInsertString(String a_strText);
	public abstract void ISetSelection(int a_nStart, int a_nEnd);
	public abstract void ISelectAll();
	public abstract String IGetText();
	public abstract String IGetSelectedString();
	public abstract String IGetSelectedSeparateString();
	public abstract void ICopy();
	public abstract void ICut();
	public abstract void IPaste();
	/**
	 * Results and the start and end of the search arrive through ViewerListener.OnSearchMode;
	 * IFindTextStop ends a search that is still running.
	 */
	public abstract void IFindText(String a_strText, boolean a_bMatchCase, boolean a_bWholeWord, boolean a_bForward);
	public abstract void IFindTextStop();
	public abstract String ITextToSpeech(int a_nMode);
	/**
	 * Selects what lies under two points of the view: a shape under the first point; else, where
	 * both are one point, the caret or the current cell there (a point on marked text keeps the
	 * marking); else the text or cells between them.
	 */
	public abstract void ISelectAtPoint(int a_nX1, int a_nY1, int a_nX2, int a_nY2);
	/** A deleting key (E.EV_HID_ACTION): takes away the selection, or the character before or after the caret. */
	public abstract void IHIDAction(int a_nAction);

	// character and paragraph format
	public abstract EV.FONT_INFO IGetFontInfo();
	public abstract String[] IGetFontFaceList();
	public abstract void ISetFontAttribute(String a_strFace, int a_nSize, int a_nMask, int a_nAttInfo, int a_nColor, int a_nBGColor);
	/**
	 * Marking calls come in pairs with their cancel call (IFontUndoMarking / ICancelFontUndo,
	 * ITaskUndoMarking / ICancelTaskUndo).
	 */
	public abstract void IFontUndoMarking();
	public abstract void ICancelFontUndo();
	public abstract EV.PARAGRAPH_INFO IGetParagraphInfo();
	public abstract void ISetParagraph(EV.PARAGRAPH_INFO a_oInfo);
	public abstract void ISetParagraphAlign(int a_nVAlign, int a_nHAlign);
	public abstract void ITaskUndoMarking();
	public abstract void ICancelTaskUndo();

	// objects
	public abstract EV.BWP_OP_INFO IGetBWPInfo();
	public abstract long IGetCellStatusInfo();
	public abstract void ISetObjectAttribute(int a_nMask, int a_nFillColor, int a_nArg2, int a_nLineColor, int a_nLineWidth,
			int a_nArg5, int a_nArg6, int a_nArg7, int a_nArg8, int a_nArg9);
	public abstract void IDeleteObject();
	public abstract void ISetObjectZOrder(boolean a_bForward);
	public abstract void ISetObjectTextEdit();
	public abstract void IInsertTextbox();
	public abstract void IInsertShape();

	// cells: fill and borders
	public abstract void IFillCellColor(int a_nColor);
	public abstract EV.FILL_BORDER_INFO IGetFillBorderInfo();
	public abstract void ISetBorderStyle(int a_nMask, int a_nL, int a_nT, int a_nR, int a_nB, int a_nV, int a_nH);
	public abstract void ISetBorderColor(int a_nMask, int a_nL, int a_nT, int a_nR, int a_nB, int a_nV, int a_nH);

	// sheets
	public abstract void ISetCellText(int a_nRow, int a_nCol, String a_strText);
	public abstract String IGetCellText(int a_nRow, int a_nCol);
	public abstract void ISelectCells(int a_nRow1, int a_nCol1, int a_nRow2, int a_nCol2);
	public abstract EV.SHEET_CELL_INFO IGetSheetCellInfo();
	public abstract EV.SHEET_FORMAT_INFO IGetSheetFormatInfo();
	public abstract int IGetCellType();
	public abstract void IMergeCells();
	public abstract boolean IIsMergedCell();
	public abstract void ISetRowHeight(int a_nHeight, boolean a_bAuto);
	public abstract void ISetColWidth(int a_nWidth, boolean a_bAuto);
	public abstract void ISetRowVisible(boolean a_bShow);
	public abstract void ISetColumnVisible(boolean a_bShow);
	public abstract boolean IIsHiddenRow();
	public abstract boolean IIsHiddenColumn();
	public abstract void ISetFixFrame();
	public abstract boolean IIsFreeze();
	public abstract void IInsertRow(boolean a_bAfter);
	public abstract void IInsertColumn(boolean a_bAfter);
	public abstract EV.SHEET_NAME_INFO IGetSheetNames();
	public abstract void IChangeSheetName(String a_strOldName, String a_strNewName);
	public abstract void ISelectSheet(int a_nIndex);
	public abstract void ISetCellFormat(int a_nFormatType);
	public abstract EV.CELL_NUMBER_FORMAT IGetNumberFormat();
	public abstract void ISetNumberFormat(EV.CELL_NUMBER_FORMAT a_oFormat);
	public abstract int IGetScientificDecimals();
	public abstract void ISetScientificDecimals(int a_nDecimals);

	// table of contents
	public abstract EV.TOC_ENTRY[] IGetTOC();
	public abstract void IMoveTOCItem(int a_nItem);

	// word tables, hyperlinks, bullets and numbering
	public abstract boolean IInsertTable(int a_nRows, int a_nCols);
	public abstract void IInsertTableCells(int a_nKind);
	public abstract void IDeleteTableCells(int a_nKind);
	public abstract void ISelectTableCells(int a_nKind);
	public abstract boolean ISplitCell(int a_nRows, int a_nCols);
	public abstract int[] IGetTableSize();
	public abstract void IInsertHyperLink(String a_strText, String a_strUrl);
	public abstract String IGetHyperLink();
	public abstract void ISetBulletNumbering(int a_nType, int a_nIndex);
	public abstract int[] IGetBulletNumbering();

	// sheet cell formats by kind, cell shifts, row and column sizes, charts
	public abstract EV.CELL_FORMAT_STYLE IGetCellFormatStyle(int a_nFormatType);
	public abstract void ISetCellFormatStyle(EV.CELL_FORMAT_STYLE a_oStyle);
	public abstract void IInsertCells(boolean a_bShiftDown);
	public abstract void IDeleteCells(boolean a_bShiftUp);
	public abstract void IDeleteRow();
	public abstract void IDeleteColumn();
	public abstract int IGetRowHeight();
	public abstract int IGetColWidth();
	public abstract EV.CHART_INFO IGetChartInfo();
	public abstract void IInsertChart(EV.CHART_INFO a_oInfo);
	public abstract void IEditChart(EV.CHART_INFO a_oInfo);
}
