package com.privenex.common;

import com.privenex.evengine.E;
import com.privenex.evengine.EV;
import com.privenex.evengine.EvListener;
import com.privenex.evengine.ICoEngineInterface;
import com.privenex.uxcontrol.uicontrol.common.UiTOCItem;
import com.privenex.viewer.UiTOCElement;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The screens' access to the document engine: one instance over ICoEngineInterface.getInterface().
 * It turns the UserClasses formats into the engine's values and back.
 */
public class CoCoreFunctionInterface implements E.EV_FORMAT_VALUE, E.EV_MASK_ATT, E.EV_DOCEXTENSION_TYPE {

	private static CoCoreFunctionInterface m_oInstance = null;

	private final ICoEngineInterface m_oEngine;

	private CoCoreFunctionInterface() {
		m_oEngine = ICoEngineInterface.getInterface();
	}

	/**
	 * Synchronized lazy creation, so one instance and one engine lookup serve every thread.
	 */
	public static synchronized CoCoreFunctionInterface getInstance() {
		if (m_oInstance == null)
			m_oInstance = new CoCoreFunctionInterface();
		return m_oInstance;
	}

	/*************************************************************************/
	/* conversions                                                            */
	/*************************************************************************/

	static int toEngine(UserClasses.ALIGN_MODE a_eMode) {
		// Null and unlisted modes give -1, the same value setParagraphAlign passes for the side it
		// leaves out.
		if (a_eMode == null)
			return -1;
		switch (a_eMode) {
		case ALIGN_LEFT:	return EV_ALIGN_LEFT;
		case ALIGN_CENTER:	return EV_ALIGN_CENTER;
		case ALIGN_RIGHT:	return EV_ALIGN_RIGHT;
		case ALIGN_JUSTIFY:	return EV_ALIGN_JUSTIFY;
		case ALIGN_TOP:		return EV_ALIGN_TOP;
		case ALIGN_MIDDLE:	return EV_ALIGN_MIDDLE;
		case ALIGN_BOTTOM:	return EV_ALIGN_BOTTOM;
		}
		return -1;
	}

	static UserClasses.ALIGN_MODE toAlign(int a_nAlign) {
		// EV_ALIGN_LEFT and any unknown value, -1 included, come back as ALIGN_LEFT.
		switch (a_nAlign) {
		case EV_ALIGN_CENTER:	return UserClasses.ALIGN_MODE.ALIGN_CENTER;
		case EV_ALIGN_RIGHT:	return UserClasses.ALIGN_MODE.ALIGN_RIGHT;
		case EV_ALIGN_JUSTIFY:	return UserClasses.ALIGN_MODE.ALIGN_JUSTIFY;
		case EV_ALIGN_TOP:		return UserClasses.ALIGN_MODE.ALIGN_TOP;
		case EV_ALIGN_MIDDLE:	return UserClasses.ALIGN_MODE.ALIGN_MIDDLE;
		case EV_ALIGN_BOTTOM:	return UserClasses.ALIGN_MODE.ALIGN_BOTTOM;
		default:				return UserClasses.ALIGN_MODE.ALIGN_LEFT;
		}
	}

	static int toEngine(UserClasses.BORDER_STYLE a_eStyle) {
		// Null and BORDER_STYLE_NONE both become EV_BORDER_NONE.
		if (a_eStyle == null)
			return EV_BORDER_NONE;
		switch (a_eStyle) {
		case BORDER_STYLE_THIN:		return EV_BORDER_THIN;
		case BORDER_STYLE_MEDIUM:	return EV_BORDER_MEDIUM;
		case BORDER_STYLE_THICK:	return EV_BORDER_THICK;
		case BORDER_STYLE_DASHED:	return EV_BORDER_DASHED;
		case BORDER_STYLE_DOTTED:	return EV_BORDER_DOTTED;
		case BORDER_STYLE_DOUBLE:	return EV_BORDER_DOUBLE;
		default:					return EV_BORDER_NONE;
		}
	}

	static UserClasses.BORDER_STYLE toBorder(int a_nStyle) {
		// Unknown engine values read as BORDER_STYLE_NONE.
		switch (a_nStyle) {
		case EV_BORDER_THIN:	return UserClasses.BORDER_STYLE.BORDER_STYLE_THIN;
		case EV_BORDER_MEDIUM:	return UserClasses.BORDER_STYLE.BORDER_STYLE_MEDIUM;
		case EV_BORDER_THICK:	return UserClasses.BORDER_STYLE.BORDER_STYLE_THICK;
		case EV_BORDER_DASHED:	return UserClasses.BORDER_STYLE.BORDER_STYLE_DASHED;
		case EV_BORDER_DOTTED:	return UserClasses.BORDER_STYLE.BORDER_STYLE_DOTTED;
		case EV_BORDER_DOUBLE:	return UserClasses.BORDER_STYLE.BORDER_STYLE_DOUBLE;
		default:				return UserClasses.BORDER_STYLE.BORDER_STYLE_NONE;
		}
	}

	static int toEngine(UserClasses.CELL_FORMAT_NEGATIVE_TYPE a_eType) {
		// Null and unlisted types fall back to the black minus sign, the same default toNegative
		// uses.
		if (a_eType == null)
			return EV_NEGATIVE_SIGN_BLACK;
		switch (a_eType) {
		case NEGATIVE_SIGN_RED:			return EV_NEGATIVE_SIGN_RED;
		case NEGATIVE_RED:				return EV_NEGATIVE_RED;
		case NEGATIVE_BRACKETS_BLACK:	return EV_NEGATIVE_BRACKETS_BLACK;
		case NEGATIVE_BRACKETS_RED:		return EV_NEGATIVE_BRACKETS_RED;
		case NEGATIVE_COMBINED:			return EV_NEGATIVE_COMBINED;
		default:						return EV_NEGATIVE_SIGN_BLACK;
		}
	}

	static UserClasses.CELL_FORMAT_NEGATIVE_TYPE toNegative(int a_nType) {
		switch (a_nType) {
		case EV_NEGATIVE_SIGN_RED:			return UserClasses.CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_SIGN_RED;
		case EV_NEGATIVE_RED:				return UserClasses.CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_RED;
		case EV_NEGATIVE_BRACKETS_BLACK:	return UserClasses.CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_BRACKETS_BLACK;
		case EV_NEGATIVE_BRACKETS_RED:		return UserClasses.CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_BRACKETS_RED;
		case EV_NEGATIVE_COMBINED:			return UserClasses.CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_COMBINED;
		default:							return UserClasses.CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_SIGN_BLACK;
		}
	}

	static UserClasses.FillBorderInfo toFillBorder(EV.FILL_BORDER_INFO a) {
		// a must not be null; its fields are read without a check.
		UserClasses.FillBorderInfo o = new UserClasses.FillBorderInfo();
		o.eLStyle = toBorder(a.nLStyle);
		o.eTStyle = toBorder(a.nTStyle);
		o.eRStyle = toBorder(a.nRStyle);
		o.eBStyle = toBorder(a.nBStyle);
		o.eVStyle = toBorder(a.nVStyle);
		o.eHStyle = toBorder(a.nHStyle);
		o.nLColor = a.nLColor;
		o.nTColor = a.nTColor;
		o.nRColor = a.nRColor;
		o.nBColor = a.nBColor;
		o.nVColor = a.nVColor;
		o.nHColor = a.nHColor;
		o.nFillColor = a.nFillColor;
		o.isExistVerticalBorder = a.bExistVertical;
		o.isExistHorizontalBorder = a.bExistHorizontal;
		return o;
	}

	/*************************************************************************/
	/* listeners and document                                                 */
	/*************************************************************************/

	/** Same five slots as ICoEngineInterface.ISetListener; null keeps the listener of that slot. */
	public void setListener(EvListener.ViewerListener a_oViewer, EvListener.EditorListener a_oEditor,
			EvListener.SheetEditorListener a_oSheet, EvListener.PptEditorListener a_oPpt, EvListener.WordEditorListener a_oWord) {
		m_oEngine.ISetListener(a_oViewer, a_oEditor, a_oSheet, a_oPpt, a_oWord);
	}

	/** Unhooks a listener from every slot it holds. */
	public void removeListener(Object a_oListener) {
		m_oEngine.IRemoveListener(a_oListener);
	}

	/** Opens a file; OnLoadComplete or OnLoadFail follows. */
	public void openDocument(String a_strPath) {
		m_oEngine.IOpen(a_strPath);
	}

	/** Starts an empty document of the given type; OnNewDoc follows. */
	public void newDocument(int a_nDocType, String a_strPath) {
		m_oEngine.INewDocument(a_nDocType, a_strPath);
	}

	public void closeDocument() {
		m_oEngine.IClose();
	}

	public boolean isCloseEngine() {
		// True when no document is open.
		return !m_oEngine.IIsDocumentOpen();
	}

	public boolean isModified() {
		return m_oEngine.IIsModified();
	}

	public String getDocumentPath() {
		return m_oEngine.IGetDocumentPath();
	}

	public int getDocType() {
		return m_oEngine.IGetConfig().nDocType;
	}

	/** Saves to the path it was opened from or given; OnSaveDoc reports the result. */
	public void saveDocument(String a_strPath) {
		m_oEngine.ISaveDocument(a_strPath, false);
	}

	/** Saves to a new path, which becomes the document's path; OnSaveDoc reports the result. */
	public void saveDocumentAs(String a_strPath) {
		m_oEngine.ISaveDocument(a_strPath, true);
	}

	/*************************************************************************/
	/* view                                                                   */
	/*************************************************************************/

	/** Tells the engine the size of the view; it asks GetBitmap for a bitmap of that size and draws. */
	public void setScreenSize(int a_nWidth, int a_nHeight) {
		m_oEngine.IChangeScreen(a_nWidth, a_nHeight);
	}

	public int getCurrentPage() {
		return m_oEngine.IGetConfig().nCurPage;
	}

	public int getZoomRatio() {
		return m_oEngine.IGetConfig().nZoomRatio;
	}

	public int getMinZoomRatio() {
		return m_oEngine.IGetConfig().nMinZoom;
	}

	public int getMaxZoomRatio() {
		return m_oEngine.IGetConfig().nMaxZoom;
	}

	public void setZoom(int a_nPercent) {
		m_oEngine.ISetZoom(a_nPercent);
	}

	public void setViewMode(UserClasses.VIEW_MODE a_eMode) {
		// Every mode other than fit-to-width, null included, means the whole page.
		m_oEngine.ISetViewMode(a_eMode == UserClasses.VIEW_MODE.VIEW_FIT_TO_WIDTH ? EV_VIEW_FIT_WIDTH : EV_VIEW_FIT_WHOLE_PAGE);
	}

	public void setFreeDrawingPenColor(int a_nColor) {
		m_oEngine.ISetPenColor(a_nColor);
	}

	public void setFreeDrawingPenSize(int a_nSize) {
		m_oEngine.ISetPenSize(a_nSize);
	}

	public static final int FREE_DRAW_PEN = 0;
	public static final int FREE_DRAW_ERASER = 1;

	/** Hands a touch of the free-drawing pen or eraser to the engine. */
	public void freeDrawing(int a_nTool, int a_nAction, int a_nX, int a_nY) {
		m_oEngine.IFreeDrawing(a_nTool, a_nAction, a_nX, a_nY);
	}

	public EV.FREE_STROKE[] getFreeStrokes() {
		return m_oEngine.IGetFreeStrokes();
	}

	/*************************************************************************/
	/* undo / redo, text, clipboard, search                                   */
	/*************************************************************************/

	/** Undoes the last change; OnUndoOrRedo follows. */
	public void unDo() {
		m_oEngine.IUndo();
	}

	/** Redoes the last undone change; OnUndoOrRedo follows. */
	public void reDo() {
		m_oEngine.IRedo();
	}

	public boolean canUndo() {
		return m_oEngine.ICanUndo();
	}

	public boolean canRedo() {
		return m_oEngine.ICanRedo();
	}

	/** Replaces the selection with the text (in a sheet: the active cell's text). */
	public void insertString(String a_strText) {
		m_oEngine.IInsertString(a_strText);
	}

	public void setSelection(int a_nStart, int a_nEnd) {
		m_oEngine.ISetSelection(a_nStart, a_nEnd);
	}

	public void selectAll() {
		m_oEngine.ISelectAll();
	}

	/** Selects what lies under two points of the document view; one point places the caret or the current cell. */
	public void selectAtPoint(int a_nX1, int a_nY1, int a_nX2, int a_nY2) {
		m_oEngine.ISelectAtPoint(a_nX1, a_nY1, a_nX2, a_nY2);
	}

	/** A deleting key (E.EV_HID_ACTION) at the caret or on the selection. */
	public void hidAction(int a_nAction) {
		m_oEngine.IHIDAction(a_nAction);
	}

	public String getDocumentText() {
		return m_oEngine.IGetText();
	}

	public String getSelectedString() {
		String s = m_oEngine.IGetSelectedString();
		// A null from the engine becomes "", so callers need no check.
		return s == null ? "" : s;
	}

	public String getSelectedSeparateString() {
		String s = m_oEngine.IGetSelectedSeparateString();
		return s == null ? "" : s;
	}

	public void copy() {
		m_oEngine.ICopy();
	}

	public void cut() {
		m_oEngine.ICut();
	}

	public void paste() {
		m_oEngine.IPaste();
	}

	public void findText(String a_strText, boolean a_bMatchCase, boolean a_bWholeWord, boolean a_bForward) {
		m_oEngine.IFindText(a_strText, a_bMatchCase, a_bWholeWord, a_bForward);
	}

	public void findTextStop() {
		m_oEngine.IFindTextStop();
	}

	/** The sentence to read aloud (mode: E.EV_TTS_MODE); "" past the end. */
	public String getTextToSpeechString(int a_nMode) {
		String s = m_oEngine.ITextToSpeech(a_nMode);
		return s == null ? "" : s;
	}

	/*************************************************************************/
	/* character format                                                       */
	/*************************************************************************/

	public UserClasses.FontInfo getFontInfo() {
		EV.FONT_INFO a = m_oEngine.IGetFontInfo();
		UserClasses.FontInfo o = new UserClasses.FontInfo();
		o.szFontFace = a.szFontFace;
		o.nFontSize = a.nFontSize;
		o.nFontColor = a.nFontColor;
		o.nBGColor = a.nBGColor;
		o.nFontStyleMask = a.nFontStyleMask;
		o.nFontAttInfo = a.nFontAttInfo;
		o.nMaskFontAtt = a.nMaskFontAtt;
		return o;
	}

	public ArrayList<String> getFontFaceList() {
		// A copy, so callers may change the list without touching the engine's array. The engine
		// must not return null here.
		return new ArrayList<String>(Arrays.asList(m_oEngine.IGetFontFaceList()));
	}

	private String faceAt(int a_nIndex) {
		String[] aFaces = m_oEngine.IGetFontFaceList();
		// Fetches the list anew on each call; an index out of range gives null.
		return (a_nIndex < 0 || a_nIndex >= aFaces.length) ? null : aFaces[a_nIndex];
	}

	/** Marks the start of a font dialog's changes, which cancelFontUndo takes back. */
	public void setFontUndoMarking() {
		m_oEngine.IFontUndoMarking();
	}

	public void cancelFontUndo() {
		m_oEngine.ICancelFontUndo();
	}

	/** -9999 leaves that colour as it is. */
	public void setFontColor(int a_nColor, int a_nBGColor) {
		int nMask = 0;
		// -9999 is the keep-as-is value. Each colour is set only when its mask bit is on, and with
		// both kept the engine is not called.
		if (a_nColor != -9999)
			nMask |= EV_MASK_COLOR;
		if (a_nBGColor != -9999)
			nMask |= EV_MASK_BGCOLOR;
		if (nMask != 0)
			m_oEngine.ISetFontAttribute(null, 0, nMask, 0, a_nColor, a_nBGColor);
	}

	public void setFontSize(int a_nSize) {
		// Only the size bit is set; the zero arguments fall outside the mask.
		m_oEngine.ISetFontAttribute(null, a_nSize, EV_MASK_SIZE, 0, 0, 0);
	}

	/** Sets the styles of the mask bits from the matching attribute bits (E.EV_MASK_ATT). */
	public void setFontStyle(int a_nMask, int a_nAttInfo) {
		m_oEngine.ISetFontAttribute(null, 0, a_nMask, a_nAttInfo, 0, 0);
	}

	/** Index into getFontFaceList(); -1 (a face not in the list) changes nothing. */
	public void setFontFace(int a_nIndex) {
		String strFace = faceAt(a_nIndex);
		if (strFace != null)
			m_oEngine.ISetFontAttribute(strFace, 0, EV_MASK_FACE, 0, 0, 0);
	}

	/** Sheet font: size (mask 0x4), colour (0x4000) and styles; a_bUndoMarking starts a cancellable change. */
	public void setSheetFontAttibute(String a_strFace, int a_nSize, int a_nMask, int a_nAttInfo, int a_nColor, int a_nBGColor, boolean a_bUndoMarking) {
		// The mark has to come before the change for cancelFontUndo to take the change back.
		if (a_bUndoMarking)
			m_oEngine.IFontUndoMarking();
		int nMask = a_nMask;
		// Any given face is applied, whatever a_nMask holds.
		if (a_strFace != null)
			nMask |= EV_MASK_FACE;
		m_oEngine.ISetFontAttribute(a_strFace, a_nSize, nMask, a_nAttInfo, a_nColor, a_nBGColor);
	}

	public void setSheetFontFace(int a_nIndex) {
		// The same as setFontFace.
		setFontFace(a_nIndex);
	}

	/*************************************************************************/
	/* paragraph                                                              */
	/*************************************************************************/

	public UserClasses.ParagraphInfo getParagraphInfo() {
		EV.PARAGRAPH_INFO a = m_oEngine.IGetParagraphInfo();
		UserClasses.ParagraphInfo o = new UserClasses.ParagraphInfo();
		o.eHAlignMode = toAlign(a.nHAlign);
		o.eVAlignMode = toAlign(a.nVAlign);
		o.nLeftIndent = a.nLeftIndent;
		o.nRightIndent = a.nRightIndent;
		o.nFirstLineIndent = a.nFirstLineIndent;
		o.nLineSpace = a.nLineSpace;
		o.nBeforeParagraph = a.nBeforeParagraph;
		o.nAfterParagraph = a.nAfterParagraph;
		return o;
	}

	public void setParagraph(UserClasses.ParagraphInfo a_oInfo) {
		if (a_oInfo == null)
			return;
		// Starts from the engine's current values, so a null alignment keeps the engine's. Indents
		// and spacing are always overwritten.
		EV.PARAGRAPH_INFO o = m_oEngine.IGetParagraphInfo();
		if (a_oInfo.eHAlignMode != null)
			o.nHAlign = toEngine(a_oInfo.eHAlignMode);
		if (a_oInfo.eVAlignMode != null)
			o.nVAlign = toEngine(a_oInfo.eVAlignMode);
		o.nLeftIndent = a_oInfo.nLeftIndent;
		o.nRightIndent = a_oInfo.nRightIndent;
		o.nFirstLineIndent = a_oInfo.nFirstLineIndent;
		o.nLineSpace = a_oInfo.nLineSpace;
		o.nBeforeParagraph = a_oInfo.nBeforeParagraph;
		o.nAfterParagraph = a_oInfo.nAfterParagraph;
		m_oEngine.ISetParagraph(o);
	}

	/** Marks the start of a dialog's changes (cancelTaskUndo takes them back) and applies the info. */
	public void setParagraphUndoMarking(UserClasses.ParagraphInfo a_oInfo) {
		// Marks before applying, so cancelTaskUndo also takes back this first change.
		m_oEngine.ITaskUndoMarking();
		setParagraph(a_oInfo);
	}

	/** Marks the start of a shape dialog's changes, which cancelTaskUndo takes back. */
	public void setShapeUndoMarking() {
		m_oEngine.ITaskUndoMarking();
	}

	public void cancelTaskUndo() {
		m_oEngine.ICancelTaskUndo();
	}

	public void setParagraphAlign(UserClasses.ALIGN_MODE a_eHAlign) {
		// -1 is what toEngine gives for null; the vertical alignment goes first.
		m_oEngine.ISetParagraphAlign(-1, toEngine(a_eHAlign));
	}

	public void setParagraphAlign(UserClasses.ALIGN_MODE a_eVAlign, UserClasses.ALIGN_MODE a_eHAlign) {
		m_oEngine.ISetParagraphAlign(toEngine(a_eVAlign), toEngine(a_eHAlign));
	}

	/*************************************************************************/
	/* objects                                                                */
	/*************************************************************************/

	public EV.BWP_OP_INFO getBWPInfo() {
		return m_oEngine.IGetBWPInfo();
	}

	public long getBWPCellStatusInfo() {
		return m_oEngine.IGetCellStatusInfo();
	}

	/** Mask 0x1: fill colour (a_nFillColor); 0x10: line colour (a_nLineColor); 0x20: line width and style. */
	public void setObjectAttribute(int a_nMask, int a_nFillColor, int a_nArg2, int a_nLineColor, int a_nLineWidth,
			int a_nArg5, int a_nArg6, int a_nArg7, int a_nArg8, int a_nArg9) {
		m_oEngine.ISetObjectAttribute(a_nMask, a_nFillColor, a_nArg2, a_nLineColor, a_nLineWidth, a_nArg5, a_nArg6, a_nArg7, a_nArg8, a_nArg9);
	}

	public void setObjectDelete() {
		m_oEngine.IDeleteObject();
	}

	public void setObjectZOrder(boolean a_bForward) {
		m_oEngine.ISetObjectZOrder(a_bForward);
	}

	public void setObjectTextEdit() {
		m_oEngine.ISetObjectTextEdit();
	}

	public void insertTextbox() {
		m_oEngine.IInsertTextbox();
	}

	public void insertShape() {
		m_oEngine.IInsertShape();
	}

	/*************************************************************************/
	/* fill and borders                                                       */
	/*************************************************************************/

	public void fillCellColor(int a_nColor) {
		m_oEngine.IFillCellColor(a_nColor);
	}

	public UserClasses.FillBorderInfo getFillBorderStyles() {
		return toFillBorder(m_oEngine.IGetFillBorderInfo());
	}

	public UserClasses.FillBorderInfo getFillBorderStylesForSheet() {
		// The same engine call as getFillBorderStyles.
		return toFillBorder(m_oEngine.IGetFillBorderInfo());
	}

	/** Mask bits: left 0x1, top 0x2, right 0x4, bottom 0x8, inner vertical 0x10, inner horizontal 0x20. */
	public void setBorderStyle(int a_nMask, UserClasses.BORDER_STYLE a_eL, UserClasses.BORDER_STYLE a_eT, UserClasses.BORDER_STYLE a_eR,
			UserClasses.BORDER_STYLE a_eB, UserClasses.BORDER_STYLE a_eV, UserClasses.BORDER_STYLE a_eH) {
		m_oEngine.ISetBorderStyle(a_nMask, toEngine(a_eL), toEngine(a_eT), toEngine(a_eR), toEngine(a_eB), toEngine(a_eV), toEngine(a_eH));
	}

	/** Same mask bits as setBorderStyle; the inner colours come horizontal first, then vertical. */
	public void setBorderColor(int a_nMask, int a_nL, int a_nT, int a_nR, int a_nB, int a_nH, int a_nV) {
		// Callers pass the horizontal colour before the vertical one, but the engine takes
		// vertical first, so the last two are swapped here.
		m_oEngine.ISetBorderColor(a_nMask, a_nL, a_nT, a_nR, a_nB, a_nV, a_nH);
	}

	/*************************************************************************/
	/* sheets                                                                 */
	/*************************************************************************/

	public void setCellText(int a_nRow, int a_nCol, String a_strText) {
		m_oEngine.ISetCellText(a_nRow, a_nCol, a_strText);
	}

	public String getCellText(int a_nRow, int a_nCol) {
		return m_oEngine.IGetCellText(a_nRow, a_nCol);
	}

	public void selectCells(int a_nRow1, int a_nCol1, int a_nRow2, int a_nCol2) {
		m_oEngine.ISelectCells(a_nRow1, a_nCol1, a_nRow2, a_nCol2);
	}

	public EV.SHEET_CELL_INFO getSheetCellInfo() {
		return m_oEngine.IGetSheetCellInfo();
	}

	public EV.SHEET_FORMAT_INFO getSheetFormatInfo() {
		return m_oEngine.IGetSheetFormatInfo();
	}

	/** 0: the selection is empty; 256: only its first cell holds data; other values: merging loses data. */
	public int GetCellType() {
		return m_oEngine.IGetCellType();
	}

	/** Merges the selected cells, or splits them when the selection holds merged cells. */
	public void mergeCells() {
		m_oEngine.IMergeCells();
	}

	public boolean isMergedCell() {
		return m_oEngine.IIsMergedCell();
	}

	public void setRowHeight(int a_nHeight, boolean a_bAuto) {
		m_oEngine.ISetRowHeight(a_nHeight, a_bAuto);
	}

	public void setColWidth(int a_nWidth, boolean a_bAuto) {
		m_oEngine.ISetColWidth(a_nWidth, a_bAuto);
	}

	public void setRowVisiable(boolean a_bShow, boolean a_bAll) {
		// With a_bAll, everything is selected first; the user's selection is replaced.
		if (a_bAll)
			m_oEngine.ISelectAll();
		m_oEngine.ISetRowVisible(a_bShow);
	}

	public void setColumnVisiable(boolean a_bShow, boolean a_bAll) {
		if (a_bAll)
			m_oEngine.ISelectAll();
		m_oEngine.ISetColumnVisible(a_bShow);
	}

	/** True when the selected rows include hidden ones. */
	public boolean isHiddenRow() {
		return m_oEngine.IIsHiddenRow();
	}

	/** True when the selected columns include hidden ones. */
	public boolean isHiddenCol() {
		return m_oEngine.IIsHiddenColumn();
	}

	public void setFixFrame() {
		m_oEngine.ISetFixFrame();
	}

	public boolean isFreezeSheet() {
		return m_oEngine.IIsFreeze();
	}

	public void insertRow(boolean a_bAfter) {
		m_oEngine.IInsertRow(a_bAfter);
	}

	public void insertColumn(boolean a_bAfter) {
		m_oEngine.IInsertColumn(a_bAfter);
	}

	public UserClasses.SheetNameIndexInfo getSheetInfo() {
		// Null when no document is open.
		if (isCloseEngine())
			return null;
		EV.SHEET_NAME_INFO a = m_oEngine.IGetSheetNames();
		UserClasses.SheetNameIndexInfo o = new UserClasses.SheetNameIndexInfo();
		// The engine's name array must not be null here.
		o.aszSheetNameList.addAll(Arrays.asList(a.aszNames));
		o.nCurrentSheetIndex = a.nCurSheet;
		return o;
	}

	public void changeSheetName(String a_strOldName, String a_strNewName) {
		m_oEngine.IChangeSheetName(a_strOldName, a_strNewName);
	}

	public void setCurrentSheet(int a_nIndex) {
		m_oEngine.ISelectSheet(a_nIndex);
	}

	public void setFormatGeneralInfo() {
		m_oEngine.ISetCellFormat(EV_CELL_FORMAT_GENERAL);
	}

	public void setFormatTextInfo() {
		m_oEngine.ISetCellFormat(EV_CELL_FORMAT_TEXT);
	}

	/** Never null. */
	public UserClasses.CellFormatNumberInfo getFormatNumberInfo() {
		EV.CELL_NUMBER_FORMAT a = m_oEngine.IGetNumberFormat();
		UserClasses.CellFormatNumberInfo o = new UserClasses.CellFormatNumberInfo();
		o.m_nPointerIndex = a.nDecimals;
		o.m_bDelimiter = a.bSeparator;
		o.m_eNegativeType = toNegative(a.nNegativeType);
		return o;
	}

	public void setFormatNumberInfo(UserClasses.CellFormatNumberInfo a_oInfo) {
		if (a_oInfo == null)
			return;
		// A new struct rather than the current format: all three fields are always set.
		EV.CELL_NUMBER_FORMAT o = new EV.CELL_NUMBER_FORMAT();
		o.nDecimals = a_oInfo.m_nPointerIndex;
		o.bSeparator = a_oInfo.m_bDelimiter;
		o.nNegativeType = toEngine(a_oInfo.m_eNegativeType);
		m_oEngine.ISetNumberFormat(o);
	}

	public int getFormatScientificInfo() {
		return m_oEngine.IGetScientificDecimals();
	}

	public void setFormatScientificInfo(int a_nDecimals) {
		m_oEngine.ISetScientificDecimals(a_nDecimals);
	}

	/*************************************************************************/
	/* table of contents                                                      */
	/*************************************************************************/

	/** The headings as a tree under a root element (attribute "title" on each entry); null when there are none. */
	public UiTOCElement getTOCTree(int a_nLevel) {
		EV.TOC_ENTRY[] aEntries = m_oEngine.IGetTOC();
		// Null when the engine has no headings, or, below, when every heading is filtered out.
		if (aEntries == null || aEntries.length == 0)
			return null;
		UiTOCElement oRoot = new UiTOCElement("bookmark");
		ArrayList<UiTOCElement> oParents = new ArrayList<UiTOCElement>();
		ArrayList<Integer> oLevels = new ArrayList<Integer>();
		for (EV.TOC_ENTRY e : aEntries) {
			// Only headings deeper than a_nLevel enter the tree.
			if (e.nLevel <= a_nLevel)
				continue;
			UiTOCElement oNode = new UiTOCElement();
			oNode.setAttribute("title", e.szTitle);
			UiTOCItem oItem = new UiTOCItem();
			oItem.item = e.nItem;
			// Entries are found by item number through moveTOCItem, not by address.
			oItem.szURL = null;
			oNode.setItem(oItem);
			// Pops every entry at the same or a deeper level, so the entry hangs under the nearest
			// earlier, shallower one. For example, levels 1, 2, 2, 1 give A{B, C} and D. A gap
			// such as 1 then 3 still nests the 3 under the 1.
			while (!oLevels.isEmpty() && oLevels.get(oLevels.size() - 1) >= e.nLevel) {
				oLevels.remove(oLevels.size() - 1);
				oParents.remove(oParents.size() - 1);
			}
			(oParents.isEmpty() ? oRoot : oParents.get(oParents.size() - 1)).appendChild(oNode);
			oParents.add(oNode);
			oLevels.add(e.nLevel);
		}
		return oRoot.hasChildNodes() ? oRoot : null;
	}

	public void moveTOCItem(int a_nItem) {
		m_oEngine.IMoveTOCItem(a_nItem);
	}

	/*************************************************************************/
	/* word tables, hyperlinks, bullets and numbering                         */
	/*************************************************************************/

	// kinds of insertTableCells
	public static final int TABLE_INSERT_ROW_ABOVE		= 0;
	/**
	 * The same numbers recur across these groups (0 is ROW_ABOVE, DELETE_ROW and SELECT_CELL), so
	 * each group only means something to its own method.
	 */
	public static final int TABLE_INSERT_ROW_BELOW		= 1;
	public static final int TABLE_INSERT_COLUMN_LEFT	= 2;
	public static final int TABLE_INSERT_COLUMN_RIGHT	= 3;
	// kinds of deleteTableCells
	public static final int TABLE_DELETE_ROW			= 0;
	public static final int TABLE_DELETE_COLUMN			= 1;
	public static final int TABLE_DELETE_TABLE			= 2;
	// kinds of selectTableCells
	public static final int TABLE_SELECT_CELL			= 0;
	public static final int TABLE_SELECT_ROW			= 1;
	public static final int TABLE_SELECT_COLUMN			= 2;
	public static final int TABLE_SELECT_TABLE			= 3;
	// types of setBulletNumbering
	public static final int BULLET_TYPE_BULLET			= 0;
	public static final int BULLET_TYPE_NUMBERING		= 1;

	/** Inserts a table at the caret and puts the caret in its first cell; OnInsertTableMode follows. */
	public boolean insertTable(int a_nRows, int a_nCols) {
		return m_oEngine.IInsertTable(a_nRows, a_nCols);
	}

	public void insertTableCells(int a_nKind) {
		m_oEngine.IInsertTableCells(a_nKind);
	}

	public void deleteTableCells(int a_nKind) {
		m_oEngine.IDeleteTableCells(a_nKind);
	}

	public void selectTableCells(int a_nKind) {
		m_oEngine.ISelectTableCells(a_nKind);
	}

	/** Splits the caret's cell into rows and columns; false when the table can't take them. */
	public boolean splitCell(int a_nRows, int a_nCols) {
		return m_oEngine.ISplitCell(a_nRows, a_nCols);
	}

	/** {rows, cells} of the table at the caret, or null when the caret is not in a table. */
	public int[] getTableSize() {
		return m_oEngine.IGetTableSize();
	}

	/** Replaces the selection with the text (the address when it is empty), linked to the address. */
	public void insertHyperLink(String a_strText, String a_strUrl) {
		m_oEngine.IInsertHyperLink(a_strText, a_strUrl);
	}

	/** Address of the link at the caret, or null. */
	public String getHyperLink() {
		return m_oEngine.IGetHyperLink();
	}

	/** a_nType BULLET_TYPE_*; a_nIndex 1.. picks the style of that type, 0 removes it. */
	public void setBulletNumbering(int a_nType, int a_nIndex) {
		m_oEngine.ISetBulletNumbering(a_nType, a_nIndex);
	}

	/** {type, index} of the caret's paragraph; index 0 when it has none. */
	public int[] getBulletNumbering() {
		return m_oEngine.IGetBulletNumbering();
	}

	/*************************************************************************/
	/* sheet: formats by kind, cell shifts, row and column sizes, charts      */
	/*************************************************************************/

	private EV.CELL_FORMAT_STYLE getFormatStyle(int a_nFormatType) {
		return m_oEngine.IGetCellFormatStyle(a_nFormatType);
	}

	private void setFormatStyle(int a_nFormatType, int a_nDecimals, boolean a_bSeparator, int a_nNegativeType, int a_nStyle) {
		// A new struct each time; fields the format doesn't use are passed as 0 or false.
		EV.CELL_FORMAT_STYLE o = new EV.CELL_FORMAT_STYLE();
		o.nFormatType = a_nFormatType;
		o.nDecimals = a_nDecimals;
		o.bSeparator = a_bSeparator;
		o.nNegativeType = a_nNegativeType;
		o.nStyle = a_nStyle;
		m_oEngine.ISetCellFormatStyle(o);
	}

	/** Currency format: decimals, separator and negative style; the symbol comes from getFormatCurrencySymbol. */
	public UserClasses.CellFormatNumberInfo getFormatCurrencyInfo() {
		EV.CELL_FORMAT_STYLE a = getFormatStyle(EV_CELL_FORMAT_CURRENCY);
		UserClasses.CellFormatNumberInfo o = new UserClasses.CellFormatNumberInfo();
		o.m_nPointerIndex = a.nDecimals;
		o.m_bDelimiter = a.bSeparator;
		o.m_eNegativeType = toNegative(a.nNegativeType);
		return o;
	}

	/** Index of the currency symbol in the currency symbol list. */
	public int getFormatCurrencySymbol() {
		return getFormatStyle(EV_CELL_FORMAT_CURRENCY).nStyle;
	}

	public void setFormatCurrencyInfo(UserClasses.CellFormatNumberInfo a_oInfo, int a_nSymbol) {
		// A null info changes nothing, symbol included.
		if (a_oInfo == null)
			return;
		setFormatStyle(EV_CELL_FORMAT_CURRENCY, a_oInfo.m_nPointerIndex, a_oInfo.m_bDelimiter, toEngine(a_oInfo.m_eNegativeType), a_nSymbol);
	}

	/** Index of the date style in the date list. */
	public int getFormatDateInfo() {
		return getFormatStyle(EV_CELL_FORMAT_DATE).nStyle;
	}

	public void setFormatDateInfo(int a_nStyle) {
		setFormatStyle(EV_CELL_FORMAT_DATE, 0, false, 0, a_nStyle);
	}

	/** Index of the time style in the time list. */
	public int getFormatTimeInfo() {
		return getFormatStyle(EV_CELL_FORMAT_TIME).nStyle;
	}

	public void setFormatTimeInfo(int a_nStyle) {
		setFormatStyle(EV_CELL_FORMAT_TIME, 0, false, 0, a_nStyle);
	}

	/** Decimals of the percent format (0 to 30). */
	public int getFormatPercentInfo() {
		return getFormatStyle(EV_CELL_FORMAT_PERCENT).nDecimals;
	}

	public void setFormatPercentInfo(int a_nDecimals) {
		setFormatStyle(EV_CELL_FORMAT_PERCENT, a_nDecimals, false, 0, 0);
	}

	/** Index of the fraction style in the fraction list. */
	public int getFormatFractionInfo() {
		return getFormatStyle(EV_CELL_FORMAT_FRACTION).nStyle;
	}

	public void setFormatFractionInfo(int a_nStyle) {
		setFormatStyle(EV_CELL_FORMAT_FRACTION, 0, false, 0, a_nStyle);
	}

	/** Inserts empty cells over the selection, shifting the others down or right. */
	public void insertCells(boolean a_bShiftDown) {
		m_oEngine.IInsertCells(a_bShiftDown);
	}

	/** Deletes the selected cells, shifting the others up or left. */
	public void deleteCells(boolean a_bShiftUp) {
		m_oEngine.IDeleteCells(a_bShiftUp);
	}

	public void deleteRow() {
		m_oEngine.IDeleteRow();
	}

	public void deleteColumn() {
		m_oEngine.IDeleteColumn();
	}

	/** Height of the active cell's row, in points. */
	public int getRowHeight() {
		return m_oEngine.IGetRowHeight();
	}

	/** Width of the active cell's column, in characters. */
	public int getColWidth() {
		return m_oEngine.IGetColWidth();
	}

	/** The selected chart's settings, or defaults over the selected cells. */
	public EV.CHART_INFO getChartInfo() {
		return m_oEngine.IGetChartInfo();
	}

	public void insertChart(EV.CHART_INFO a_oInfo) {
		m_oEngine.IInsertChart(a_oInfo);
	}

	public void editChart(EV.CHART_INFO a_oInfo) {
		m_oEngine.IEditChart(a_oInfo);
	}
}
