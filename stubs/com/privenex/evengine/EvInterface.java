/*
 * Stand-in for the native document engine (the library that parses, lays out and renders
 * .doc/.xls/.ppt files behind ICoEngineInterface). It parses no office format: a file that holds
 * plain text gives the document's text (one line per line), and for the sheet types its
 * comma-separated lines give the cells of its sheets (a form-feed line starts the next sheet). The document's state is kept in memory
 * (text and selection, character and paragraph format, sheets with cells, names, merges, hidden
 * rows/columns, formats, fills and borders, shapes, pages, table of contents, clipboard,
 * undo/redo); save writes the text or every sheet's cells back as plain text, a form-feed line
 * between sheets (a file that was not plain text is copied as it was). Pages are drawn as plain
 * bitmaps (page lines, cell grid, shape boxes), with no real rendering. Every listener callback is posted to the main looper.
 */
package com.privenex.evengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

class EvInterface extends ICoEngineInterface implements E.EV_ERROR_CODE, E.EV_UNREDO_ACTION, E.EV_EDIT_OBJECT_TYPE,
		E.EV_STATUS, E.EV_MASK_ATT, E.EV_DOCEXTENSION_TYPE, E.EV_MOVE_PAGE, E.EV_FORMAT_VALUE, E.EV_OBJECT_ATTR_MASK,
		E.EV_SEARCH_RESULT, E.EV_TTS_MODE {

	static final int LINES_PER_PAGE		= 40;
	static final int MAX_ROW			= 65535;
	static final int MAX_COL			= 32767;
	static final String[] FONT_FACES	= { "Arial", "Batang", "Courier New", "Dotum", "Gulim", "Tahoma", "Times New Roman", "Verdana" };

	/** A value attached to a cell range; the latest entry covering a cell wins. */
	static class RangeValue {
		int nRow1, nCol1, nRow2, nCol2;
		Object oValue;

		RangeValue(int r1, int c1, int r2, int c2, Object v) {
			nRow1 = r1; nCol1 = c1; nRow2 = r2; nCol2 = c2; oValue = v;
		}
		boolean contains(int r, int c) {
			return r >= nRow1 && r <= nRow2 && c >= nCol1 && c <= nCol2;
		}
		boolean same(int r1, int c1, int r2, int c2) {
			return nRow1 == r1 && nCol1 == c1 && nRow2 == r2 && nCol2 == c2;
		}
	}

	/** Format of a cell range. */
	static class CellFormat {
		int nType = EV_CELL_FORMAT_GENERAL;
		EV.CELL_NUMBER_FORMAT oNumber = new EV.CELL_NUMBER_FORMAT();
		int nScientific = 2;
		EV.CELL_FORMAT_STYLE oStyle = null;
	}

	static class Sheet {
		String strName;
		TreeMap<Long, String> oCells = new TreeMap<Long, String>();
		ArrayList<RangeValue> oMerged = new ArrayList<RangeValue>();
		ArrayList<RangeValue> oHiddenRows = new ArrayList<RangeValue>();
		ArrayList<RangeValue> oHiddenCols = new ArrayList<RangeValue>();
		ArrayList<RangeValue> oRowHeights = new ArrayList<RangeValue>();
		ArrayList<RangeValue> oColWidths = new ArrayList<RangeValue>();
		ArrayList<RangeValue> oFormats = new ArrayList<RangeValue>();
		ArrayList<RangeValue> oFillBorders = new ArrayList<RangeValue>();
		boolean bFreeze = false;
		int nRow1, nCol1, nRow2, nCol2;
		int nActiveRow, nActiveCol;

		Sheet(String a_strName) {
			strName = a_strName;
		}

		Sheet copy() {
			Sheet o = new Sheet(strName);
			o.oCells.putAll(oCells);
			o.oMerged.addAll(oMerged);
			o.oHiddenRows.addAll(oHiddenRows);
			o.oHiddenCols.addAll(oHiddenCols);
			o.oRowHeights.addAll(oRowHeights);
			o.oColWidths.addAll(oColWidths);
			o.oFormats.addAll(oFormats);
			o.oFillBorders.addAll(oFillBorders);
			o.bFreeze = bFreeze;
			o.nRow1 = nRow1; o.nCol1 = nCol1; o.nRow2 = nRow2; o.nCol2 = nCol2;
			o.nActiveRow = nActiveRow; o.nActiveCol = nActiveCol;
			return o;
		}
	}

	static class Shape {
		int nType = EV_OBJECT_TEXTBOX;
		int nFillColor = Color.WHITE;
		int nLineColor = Color.BLACK;
		int nLineWidth = 1;
		int nLineStyle = 1;
		String strText = "";
		int nPage = 1;

		Shape copy() {
			Shape o = new Shape();
			o.nType = nType; o.nFillColor = nFillColor; o.nLineColor = nLineColor;
			o.nLineWidth = nLineWidth; o.nLineStyle = nLineStyle; o.strText = strText;
			o.nPage = nPage;
			return o;
		}
	}

	/** Everything that undo/redo restores. */
	static class DocState {
		StringBuilder oText = new StringBuilder();
		int nSelStart = 0, nSelEnd = 0;
		EV.FONT_INFO oFont = new EV.FONT_INFO();
		EV.PARAGRAPH_INFO oPara = new EV.PARAGRAPH_INFO();
		EV.FILL_BORDER_INFO oTableBorder = new EV.FILL_BORDER_INFO();
		ArrayList<Sheet> oSheets = new ArrayList<Sheet>();
		int nCurSheet = 0;
		ArrayList<Shape> oShapes = new ArrayList<Shape>();
		int nSelShape = -1;
		ArrayList<EV.FREE_STROKE> oStrokes = new ArrayList<EV.FREE_STROKE>();
		EvWordModel oWordModel = null;	// tables, links and bullets of an undo step

		DocState copy() {
			DocState o = new DocState();
			o.oText.append(oText);
			o.nSelStart = nSelStart; o.nSelEnd = nSelEnd;
			o.oFont = copyFont(oFont);
			o.oPara = copyPara(oPara);
			o.oTableBorder = copyBorder(oTableBorder);
			for (Sheet s : oSheets)
				o.oSheets.add(s.copy());
			o.nCurSheet = nCurSheet;
			for (Shape s : oShapes)
				o.oShapes.add(s.copy());
			o.nSelShape = nSelShape;
			for (EV.FREE_STROKE k : oStrokes)
				o.oStrokes.add(copyStroke(k));
			return o;
		}
	}

	private final Handler m_oHandler = new Handler(Looper.getMainLooper());

	private EvListener.ViewerListener		m_oViewer = null;
	private EvListener.EditorListener		m_oEditor = null;
	private EvListener.SheetEditorListener	m_oSheet = null;
	private EvListener.PptEditorListener	m_oPpt = null;
	private EvListener.WordEditorListener	m_oWord = null;
	private EvListener.PreviewListener		m_oPreview = null;

	// document
	private boolean		m_bOpen = false;
	private String		m_strPath = null;
	private int			m_nDocType = DOCTYPE_NONE;
	private byte[]		m_aOriginal = null;
	private boolean		m_bPlainText = true;
	private boolean		m_bModified = false;
	private DocState	m_oState = new DocState();
	private final ArrayList<DocState> m_oUndo = new ArrayList<DocState>();
	private final ArrayList<DocState> m_oRedo = new ArrayList<DocState>();
	private DocState	m_oFontMark = null;
	private DocState	m_oTaskMark = null;
	private boolean		m_bObjectTextEdit = false;
	private String		m_strClipboard = null;
	private int			m_nTTSIndex = -1;
	private EvWordModel m_oWordModel = new EvWordModel();

	// view
	private int			m_nCurPage = 1;
	private int			m_nWidth = 0, m_nHeight = 0;
	private int			m_nZoom = 100;
	private int			m_nFitMode = EV_VIEW_FIT_NONE;
	private int			m_nPenColor = Color.RED;
	private int			m_nPenSize = 1;
	private EV.FREE_STROKE	m_oDrawing = null;
	private boolean		m_bErasing = false;

	// preview
	private int			m_nPreviewId = 0;

	EvInterface() {
	}

	/*************************************************************************/
	/* helpers                                                                */
	/*************************************************************************/

	static EV.FONT_INFO copyFont(EV.FONT_INFO a) {
		EV.FONT_INFO o = new EV.FONT_INFO();
		o.szFontFace = a.szFontFace; o.nFontSize = a.nFontSize; o.nFontColor = a.nFontColor; o.nBGColor = a.nBGColor;
		o.nFontStyleMask = a.nFontStyleMask; o.nFontAttInfo = a.nFontAttInfo; o.nMaskFontAtt = a.nMaskFontAtt;
		return o;
	}

	static EV.PARAGRAPH_INFO copyPara(EV.PARAGRAPH_INFO a) {
		EV.PARAGRAPH_INFO o = new EV.PARAGRAPH_INFO();
		o.nHAlign = a.nHAlign; o.nVAlign = a.nVAlign; o.nLeftIndent = a.nLeftIndent; o.nRightIndent = a.nRightIndent;
		o.nFirstLineIndent = a.nFirstLineIndent; o.nLineSpace = a.nLineSpace;
		o.nBeforeParagraph = a.nBeforeParagraph; o.nAfterParagraph = a.nAfterParagraph;
		return o;
	}

	static EV.FILL_BORDER_INFO copyBorder(EV.FILL_BORDER_INFO a) {
		EV.FILL_BORDER_INFO o = new EV.FILL_BORDER_INFO();
		o.nLStyle = a.nLStyle; o.nTStyle = a.nTStyle; o.nRStyle = a.nRStyle; o.nBStyle = a.nBStyle; o.nVStyle = a.nVStyle; o.nHStyle = a.nHStyle;
		o.nLColor = a.nLColor; o.nTColor = a.nTColor; o.nRColor = a.nRColor; o.nBColor = a.nBColor; o.nVColor = a.nVColor; o.nHColor = a.nHColor;
		o.nFillColor = a.nFillColor; o.bExistVertical = a.bExistVertical; o.bExistHorizontal = a.bExistHorizontal;
		return o;
	}

	static EV.FREE_STROKE copyStroke(EV.FREE_STROKE a) {
		EV.FREE_STROKE o = new EV.FREE_STROKE();
		o.nColor = a.nColor; o.nSize = a.nSize; o.nPage = a.nPage; o.anPoints = a.anPoints.clone();
		return o;
	}

	static long key(int r, int c) {
		return ((long) r << 32) | (c & 0xffffffffL);
	}

	static int keyRow(long k) {
		return (int) (k >> 32);
	}

	static int keyCol(long k) {
		return (int) k;
	}

	private void post(Runnable r) {
		m_oHandler.post(r);
	}

	private boolean isSheet() {
		return m_nDocType == DOCTYPE_XLS || m_nDocType == DOCTYPE_XLSX;
	}

	private boolean isSlide() {
		return m_nDocType == DOCTYPE_PPT || m_nDocType == DOCTYPE_PPTX;
	}

	private Sheet sheet() {
		if (m_oState.oSheets.isEmpty())
			return null;
		return m_oState.oSheets.get(m_oState.nCurSheet);
	}

	static int docTypeOf(String a_strPath) {
		String strName = new File(a_strPath).getName().toLowerCase(Locale.US);
		int nDot = strName.lastIndexOf('.');
		String strExt = nDot < 0 ? "" : strName.substring(nDot + 1);
		if (strExt.equals("doc") || strExt.equals("dot") || strExt.equals("rtf")) return DOCTYPE_DOC;
		if (strExt.equals("docx") || strExt.equals("dotx")) return DOCTYPE_DOCX;
		if (strExt.equals("hwp")) return DOCTYPE_HWP;
		if (strExt.equals("ppt") || strExt.equals("pps") || strExt.equals("pot")) return DOCTYPE_PPT;
		if (strExt.equals("pptx") || strExt.equals("ppsx") || strExt.equals("potx")) return DOCTYPE_PPTX;
		if (strExt.equals("txt")) return DOCTYPE_TXT;
		if (strExt.equals("xls") || strExt.equals("xlt") || strExt.equals("csv")) return DOCTYPE_XLS;
		if (strExt.equals("xlsx") || strExt.equals("xltx")) return DOCTYPE_XLSX;
		if (strExt.equals("pdf")) return DOCTYPE_PDF;
		return DOCTYPE_NONE;
	}

	static byte[] readFile(File a_oFile) throws IOException {
		InputStream in = new FileInputStream(a_oFile);
		try {
			byte[] aData = new byte[(int) a_oFile.length()];
			int nRead = 0;
			while (nRead < aData.length) {
				int n = in.read(aData, nRead, aData.length - nRead);
				if (n < 0)
					break;
				nRead += n;
			}
			return aData;
		} finally {
			in.close();
		}
	}

	/** The text of the bytes when they are plain UTF-8 text, else null. */
	static String plainText(byte[] a_aData) {
		for (byte b : a_aData)
			if (b == 0)
				return null;
		try {
			String s = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
					.onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(a_aData)).toString();
			if (s.startsWith("\uFEFF"))
				s = s.substring(1);
			return s.replace("\r\n", "\n").replace('\r', '\n');
		} catch (CharacterCodingException e) {
			return null;
		}
	}

	static ArrayList<String> parseCsvLine(String a_strLine) {
		ArrayList<String> oCells = new ArrayList<String>();
		StringBuilder oCell = new StringBuilder();
		boolean bQuoted = false;
		for (int i = 0; i < a_strLine.length(); i++) {
			char ch = a_strLine.charAt(i);
			if (bQuoted) {
				if (ch == '"') {
					if (i + 1 < a_strLine.length() && a_strLine.charAt(i + 1) == '"') {
						oCell.append('"');
						i++;
					} else
						bQuoted = false;
				} else
					oCell.append(ch);
			} else if (ch == '"')
				bQuoted = true;
			else if (ch == ',') {
				oCells.add(oCell.toString());
				oCell.setLength(0);
			} else
				oCell.append(ch);
		}
		oCells.add(oCell.toString());
		return oCells;
	}

	static String csvCell(String a_strCell) {
		if (a_strCell.indexOf(',') >= 0 || a_strCell.indexOf('"') >= 0 || a_strCell.indexOf('\n') >= 0)
			return "\"" + a_strCell.replace("\"", "\"\"") + "\"";
		return a_strCell;
	}

	private void resetDocument(int a_nDocType, String a_strPath) {
		m_oState = new DocState();
		m_oDrawing = null;
		m_bErasing = false;
		m_oUndo.clear();
		m_oRedo.clear();
		m_oFontMark = null;
		m_oTaskMark = null;
		m_bObjectTextEdit = false;
		m_nTTSIndex = -1;
		m_oWordModel.clear();
		m_nDocType = a_nDocType;
		m_strPath = a_strPath;
		m_bModified = false;
		m_nCurPage = 1;
		m_nZoom = 100;
		m_nFitMode = EV_VIEW_FIT_NONE;

		EV.FONT_INFO f = m_oState.oFont;
		f.szFontFace = FONT_FACES[0];
		f.nFontSize = isSheet() ? 11 : 10;
		f.nFontColor = Color.BLACK;
		f.nBGColor = Color.WHITE;
		f.nMaskFontAtt = EV_MASK_FACE | EV_MASK_SIZE | EV_MASK_COLOR | EV_MASK_BOLD | EV_MASK_ITALIC | EV_MASK_UNDERLINE
				| EV_MASK_STRIKEOUT | EV_MASK_OUTLINE | EV_MASK_POSITION | EV_MASK_RELIEF;
		if (isSheet())
			m_oState.oSheets.add(new Sheet("Sheet1"));
	}

	/** Pushes an undo step before a change. */
	private void beginEdit() {
		DocState oStep = m_oState.copy();
		oStep.oWordModel = m_oWordModel.copy();
		m_oUndo.add(oStep);
		m_oRedo.clear();
		m_oFontMark = null;
		m_oTaskMark = null;
		m_bModified = true;
	}

	private void notifyTextChanged() {
		final EvListener.WordEditorListener oWord = m_oWord;
		final int nLength = m_oState.oText.length();
		if (oWord != null)
			post(new Runnable() { public void run() { oWord.OnTextChanged(nLength); } });
	}

	private void notifySheetChanged() {
		final EvListener.SheetEditorListener oSheet = m_oSheet;
		final int nCur = m_oState.nCurSheet, nCount = m_oState.oSheets.size();
		if (oSheet != null)
			post(new Runnable() { public void run() { oSheet.OnSheetChanged(nCur, nCount); } });
	}

	/*************************************************************************/
	/* pages and drawing                                                      */
	/*************************************************************************/

	private String[] lines() {
		return m_oState.oText.toString().split("\n", -1);
	}

	/** Line ranges [first, last) of each page. */
	private ArrayList<int[]> pages() {
		ArrayList<int[]> oPages = new ArrayList<int[]>();
		String[] aLines = lines();
		if (isSheet()) {
			oPages.add(new int[] { 0, 0 });
		} else if (isSlide()) {
			int nStart = -1;
			for (int i = 0; i <= aLines.length; i++) {
				boolean bBlank = i == aLines.length || aLines[i].trim().length() == 0;
				if (!bBlank && nStart < 0)
					nStart = i;
				else if (bBlank && nStart >= 0) {
					oPages.add(new int[] { nStart, i });
					nStart = -1;
				}
			}
		} else {
			for (int i = 0; i < aLines.length; i += LINES_PER_PAGE)
				oPages.add(new int[] { i, Math.min(aLines.length, i + LINES_PER_PAGE) });
		}
		if (oPages.isEmpty())
			oPages.add(new int[] { 0, 0 });
		return oPages;
	}

	private int totalPages() {
		return m_bOpen ? pages().size() : 0;
	}

	private int lineOfOffset(int a_nOffset) {
		int nLine = 0;
		for (int i = 0; i < a_nOffset && i < m_oState.oText.length(); i++)
			if (m_oState.oText.charAt(i) == '\n')
				nLine++;
		return nLine;
	}

	private int offsetOfLine(int a_nLine) {
		int nLine = 0;
		for (int i = 0; i < m_oState.oText.length(); i++) {
			if (nLine == a_nLine)
				return i;
			if (m_oState.oText.charAt(i) == '\n')
				nLine++;
		}
		return m_oState.oText.length();
	}

	private int pageOfLine(int a_nLine) {
		ArrayList<int[]> oPages = pages();
		for (int i = 0; i < oPages.size(); i++)
			if (a_nLine < oPages.get(i)[1])
				return i + 1;
		return oPages.size();
	}

	/** Asks the viewer for its bitmap, draws the current page into it and reports it drawn. */
	private void requestDraw() {
		if (!m_bOpen || m_nWidth <= 0 || m_nHeight <= 0)
			return;
		final int w = m_nWidth, h = m_nHeight;
		post(new Runnable() {
			public void run() {
				EvListener.ViewerListener oViewer = m_oViewer;
				if (oViewer == null || !m_bOpen)
					return;
				Bitmap oBitmap = oViewer.GetBitmap(w, h);
				if (oBitmap == null)
					return;
				drawPage(oBitmap, m_nCurPage);
				oViewer.OnDrawBitmap(0, 0);
			}
		});
	}

	/** A length of the page at 100 %, at the current zoom. */
	private float zoomed(int a_nPixels) {
		return a_nPixels * m_nZoom / 100f;
	}

	private void drawPage(Bitmap a_oBitmap, int a_nPage) {
		Canvas oCanvas = new Canvas(a_oBitmap);
		oCanvas.drawColor(Color.WHITE);
		Paint oPaint = new Paint();
		oPaint.setColor(Color.BLACK);
		oPaint.setTextSize(zoomed(14));
		float fLine = zoomed(18);
		if (isSheet()) {
			Sheet s = sheet();
			oPaint.setStyle(Paint.Style.STROKE);
			for (int r = 0; r < 30; r++)
				for (int c = 0; c < 10; c++) {
					float x = zoomed(c * 80), y = r * fLine;
					oCanvas.drawRect(x, y, x + zoomed(80), y + fLine, oPaint);
					String v = s == null ? null : s.oCells.get(key(r, c));
					if (v != null)
						oCanvas.drawText(v, x + 2, y + fLine - 4, oPaint);
				}
		} else {
			ArrayList<int[]> oPages = pages();
			int[] aRange = oPages.get(Math.max(0, Math.min(oPages.size(), a_nPage) - 1));
			String[] aLines = lines();
			for (int i = aRange[0]; i < aRange[1] && i < aLines.length; i++)
				oCanvas.drawText(aLines[i], 20, 20 + (i - aRange[0] + 1) * fLine, oPaint);
		}
		for (int i = 0; i < m_oState.oShapes.size(); i++) {
			Shape oShape = m_oState.oShapes.get(i);
			if (oShape.nPage != a_nPage)
				continue;
			float x = 60 + i * 30, y = 60 + i * 30;
			oPaint.setStyle(Paint.Style.FILL);
			oPaint.setColor(oShape.nFillColor);
			oCanvas.drawRect(x, y, x + 200, y + 100, oPaint);
			oPaint.setStyle(Paint.Style.STROKE);
			oPaint.setColor(oShape.nLineColor);
			oPaint.setStrokeWidth(oShape.nLineWidth);
			oCanvas.drawRect(x, y, x + 200, y + 100, oPaint);
			oPaint.setStyle(Paint.Style.FILL);
			oPaint.setColor(Color.BLACK);
			oCanvas.save();
			oCanvas.clipRect(x, y, x + 200, y + 100);
			String[] aText = oShape.strText.split("\n", -1);
			for (int j = 0; j < aText.length; j++)
				oCanvas.drawText(aText[j], x + 6, y + (j + 1) * fLine, oPaint);
			oCanvas.restore();
		}
		oPaint.setStyle(Paint.Style.STROKE);
		for (EV.FREE_STROKE k : m_oState.oStrokes) {
			if (k.nPage != a_nPage)
				continue;
			oPaint.setColor(k.nColor);
			oPaint.setStrokeWidth(Math.max(1, k.nSize));
			for (int i = 2; i + 1 < k.anPoints.length; i += 2)
				oCanvas.drawLine(k.anPoints[i - 2], k.anPoints[i - 1], k.anPoints[i], k.anPoints[i + 1], oPaint);
		}
		oPaint.setStrokeWidth(0);
		oPaint.setStyle(Paint.Style.FILL);
		oPaint.setColor(Color.GRAY);
		oCanvas.drawText(a_nPage + " / " + totalPages(), 20, a_oBitmap.getHeight() - 10, oPaint);
	}

	private void postPageMove(final int a_nMoveType) {
		final EvListener.ViewerListener oViewer = m_oViewer;
		final int nCur = m_nCurPage, nTotal = totalPages();
		if (oViewer != null)
			post(new Runnable() { public void run() { oViewer.OnPageMove(nCur, nTotal, a_nMoveType); } });
		requestDraw();
	}

	/** Reports the handle points of the current selection to the editor. */
	private void postObjectPoints() {
		final EvListener.EditorListener oEditor = m_oEditor;
		if (oEditor == null)
			return;
		final EV.EDITOR_OBJECT_POINTARRAY oPoints = new EV.EDITOR_OBJECT_POINTARRAY();
		EV.BWP_OP_INFO oInfo = IGetBWPInfo();
		oPoints.nObjectType = oInfo.eObjectAttr.eObjectType;
		if (m_oState.nSelShape >= 0) {
			int n = m_oState.nSelShape;
			oPoints.ptObjectStart.set(60 + n * 30, 60 + n * 30);
			oPoints.ptObjectEnd.set(260 + n * 30, 160 + n * 30);
		} else if (!isSheet()) {
			int nLine = lineOfOffset(m_oState.nSelStart), nEndLine = lineOfOffset(m_oState.nSelEnd);
			int nStartCol = m_oState.nSelStart - offsetOfLine(nLine), nEndCol = m_oState.nSelEnd - offsetOfLine(nEndLine);
			int nFirst = pages().get(pageOfLine(nLine) - 1)[0];	// lines placed as drawPage draws them
			float fLine = zoomed(18), fChar = zoomed(8);
			oPoints.ptTextStart.set(Math.round(20 + nStartCol * fChar), Math.round(20 + (nLine - nFirst) * fLine));
			oPoints.ptTextEnd.set(Math.round(20 + nEndCol * fChar), Math.round(20 + (nEndLine - nFirst + 1) * fLine));
			oPoints.ptObjectStart.set(oPoints.ptTextStart.x, oPoints.ptTextStart.y);
			oPoints.ptObjectEnd.set(oPoints.ptTextEnd.x, oPoints.ptTextEnd.y);
		} else {
			Sheet s = sheet();
			float fRow = zoomed(18), fCol = zoomed(80);
			oPoints.ptObjectStart.set(Math.round(s.nCol1 * fCol), Math.round(s.nRow1 * fRow));
			oPoints.ptObjectEnd.set(Math.round((Math.min(s.nCol2, 100) + 1) * fCol), Math.round((Math.min(s.nRow2, 100) + 1) * fRow));
		}
		post(new Runnable() { public void run() { oEditor.OnObjectPoints(oPoints); } });
	}

	/*************************************************************************/
	/* listeners                                                              */
	/*************************************************************************/

	@Override
	public void ISetListener(EvListener.ViewerListener a_oViewer, EvListener.EditorListener a_oEditor,
			EvListener.SheetEditorListener a_oSheet, EvListener.PptEditorListener a_oPpt, EvListener.WordEditorListener a_oWord) {
		if (a_oViewer != null) m_oViewer = a_oViewer;
		if (a_oEditor != null) m_oEditor = a_oEditor;
		if (a_oSheet != null) m_oSheet = a_oSheet;
		if (a_oPpt != null) m_oPpt = a_oPpt;
		if (a_oWord != null) m_oWord = a_oWord;
	}

	@Override
	public void IRemoveListener(Object a_oListener) {
		if (a_oListener == null)
			return;
		if (m_oViewer == a_oListener) m_oViewer = null;
		if (m_oEditor == a_oListener) m_oEditor = null;
		if (m_oSheet == a_oListener) m_oSheet = null;
		if (m_oPpt == a_oListener) m_oPpt = null;
		if (m_oWord == a_oListener) m_oWord = null;
		if (m_oPreview == a_oListener) m_oPreview = null;
	}

	/*************************************************************************/
	/* document                                                               */
	/*************************************************************************/

	@Override
	public void IOpen(String a_strPath) {
		final EvListener.ViewerListener oViewer = m_oViewer;
		int nDocType = a_strPath == null ? DOCTYPE_NONE : docTypeOf(a_strPath);
		byte[] aData = null;
		if (nDocType != DOCTYPE_NONE) {
			try {
				aData = readFile(new File(a_strPath));
			} catch (IOException e) {
				aData = null;
			}
		}
		if (aData == null) {
			final int nError = nDocType == DOCTYPE_NONE ? EV_ERROR_UNSUPPORTED_SAVE : EV_ERROR_GENERAL;
			if (oViewer != null)
				post(new Runnable() { public void run() { oViewer.OnLoadFail(nError); } });
			return;
		}
		resetDocument(nDocType, a_strPath);
		m_aOriginal = aData;
		String strText = plainText(aData);
		m_bPlainText = strText != null;
		if (strText != null) {
			if (strText.endsWith("\n"))
				strText = strText.substring(0, strText.length() - 1);
			if (isSheet()) {
				Sheet s = sheet();
				String[] aLines = strText.split("\n", -1);
				for (int r = 0, nTop = 0; r < aLines.length; r++) {
					if (aLines[r].equals("\f")) {	// a form-feed line starts the next sheet
						s = new Sheet("Sheet" + (m_oState.oSheets.size() + 1));
						m_oState.oSheets.add(s);
						nTop = r + 1;
						continue;
					}
					ArrayList<String> oRow = parseCsvLine(aLines[r]);
					for (int c = 0; c < oRow.size(); c++)
						if (oRow.get(c).length() > 0)
							s.oCells.put(key(r - nTop, c), oRow.get(c));
				}
			} else
				m_oState.oText.append(strText);
		}
		m_bOpen = true;
		if (oViewer != null)
			post(new Runnable() { public void run() { oViewer.OnLoadComplete(); } });
		requestDraw();
	}

	@Override
	public void INewDocument(int a_nDocType, String a_strPath) {
		resetDocument(a_nDocType, a_strPath);
		m_aOriginal = null;
		m_bPlainText = true;
		m_bOpen = true;
		final EvListener.EditorListener oEditor = m_oEditor;
		if (oEditor != null)
			post(new Runnable() { public void run() { oEditor.OnNewDoc(1); } });
		requestDraw();
	}

	@Override
	public void IClose() {
		if (!m_bOpen)
			return;
		m_bOpen = false;
		resetDocument(DOCTYPE_NONE, null);
		m_aOriginal = null;
		final EvListener.ViewerListener oViewer = m_oViewer;
		if (oViewer != null)
			post(new Runnable() { public void run() { oViewer.OnCloseDoc(); } });
	}

	@Override
	public boolean IIsDocumentOpen() {
		return m_bOpen;
	}

	@Override
	public boolean IIsModified() {
		return m_bModified;
	}

	@Override
	public String IGetDocumentPath() {
		return m_strPath;
	}

	@Override
	public void ISaveDocument(String a_strPath, boolean a_bSaveAs) {
		int nResult = save(a_strPath);
		if (nResult == EV_SAVE_OK) {
			m_bModified = false;
			if (a_bSaveAs)
				m_strPath = a_strPath;
		}
		final EvListener.EditorListener oEditor = m_oEditor;
		final int nCode = nResult;
		if (oEditor != null)
			post(new Runnable() { public void run() { oEditor.OnSaveDoc(nCode); } });
	}

	private int save(String a_strPath) {
		if (!m_bOpen)
			return EV_ERROR_NO_DOCUMENT;
		if (a_strPath == null || a_strPath.length() == 0)
			return EV_ERROR_GENERAL;
		File oFile = new File(a_strPath);
		File oDir = oFile.getAbsoluteFile().getParentFile();
		if (oDir == null || !oDir.isDirectory())
			return EV_ERROR_PATH_NOT_FOUND;
		if (oFile.isDirectory() || (oFile.exists() && !oFile.canWrite()))
			return EV_ERROR_READ_ONLY;
		if (!oDir.canWrite())
			return EV_ERROR_FILE_WRITE;
		byte[] aData;
		if (!m_bPlainText && m_aOriginal != null)
			aData = m_aOriginal;
		else
			aData = serialize().getBytes(StandardCharsets.UTF_8);
		try {
			FileOutputStream out = new FileOutputStream(oFile);
			try {
				out.write(aData);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			return EV_ERROR_GENERAL;
		}
		return EV_SAVE_OK;
	}

	private String serialize() {
		if (!isSheet())
			return m_oState.oText.toString() + "\n";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < m_oState.oSheets.size(); i++) {
			if (i > 0)
				sb.append("\f\n");
			serializeSheet(m_oState.oSheets.get(i), sb);
		}
		return sb.toString();
	}

	private static void serializeSheet(Sheet s, StringBuilder sb) {
		int nMaxRow = -1, nMaxCol = -1;
		for (long k : s.oCells.keySet()) {
			nMaxRow = Math.max(nMaxRow, keyRow(k));
			nMaxCol = Math.max(nMaxCol, keyCol(k));
		}
		for (int r = 0; r <= nMaxRow; r++) {
			for (int c = 0; c <= nMaxCol; c++) {
				if (c > 0)
					sb.append(',');
				String v = s.oCells.get(key(r, c));
				if (v != null)
					sb.append(csvCell(v));
			}
			sb.append('\n');
		}
	}

	@Override
	public EV.CONFIG_INFO IGetConfig() {
		EV.CONFIG_INFO o = new EV.CONFIG_INFO();
		o.nDocType = m_nDocType;
		o.nTotalPages = totalPages();
		o.nCurPage = m_bOpen ? Math.min(m_nCurPage, o.nTotalPages) : 0;
		o.nZoomRatio = m_nZoom;
		o.nMinZoom = 25;
		o.nMaxZoom = 400;
		o.nViewMode = m_nFitMode;
		return o;
	}

	/*************************************************************************/
	/* drawing and pages                                                      */
	/*************************************************************************/

	@Override
	public void IChangeScreen(int a_nWidth, int a_nHeight) {
		m_nWidth = a_nWidth;
		m_nHeight = a_nHeight;
		requestDraw();
	}

	@Override
	public void IMovePage(int a_nMoveType, int a_nPage) {
		if (!m_bOpen)
			return;
		int nTotal = totalPages();
		switch (a_nMoveType) {
		case EV_MOVE_FIRST:		m_nCurPage = 1; break;
		case EV_MOVE_PREV:		m_nCurPage = m_nCurPage - 1; break;
		case EV_MOVE_NEXT:		m_nCurPage = m_nCurPage + 1; break;
		case EV_MOVE_LAST:		m_nCurPage = nTotal; break;
		case EV_MOVE_TO:		m_nCurPage = a_nPage; break;
		default:				break;
		}
		m_nCurPage = Math.max(1, Math.min(nTotal, m_nCurPage));
		postPageMove(a_nMoveType);
	}

	@Override
	public void ISlideShow(int a_nWidth, int a_nHeight, int a_nStartPage) {
		if (!m_bOpen)
			return;
		m_nWidth = a_nWidth;
		m_nHeight = a_nHeight;
		m_nCurPage = Math.max(1, Math.min(totalPages(), a_nStartPage));
		postPageMove(EV_MOVE_TO);
	}

	@Override
	public void ISetZoom(int a_nPercent) {
		m_nZoom = Math.max(25, Math.min(400, a_nPercent));
		m_nFitMode = EV_VIEW_FIT_NONE;
		requestDraw();
	}

	@Override
	public void ISetViewMode(int a_nFitMode) {
		m_nFitMode = a_nFitMode;
		if (m_nFitMode != EV_VIEW_FIT_NONE)
			m_nZoom = 100;
		requestDraw();
	}

	@Override
	public void ISetPenColor(int a_nColor) {
		m_nPenColor = a_nColor;
	}

	@Override
	public void ISetPenSize(int a_nSize) {
		m_nPenSize = a_nSize;
	}

	@Override
	public void IFreeDrawing(int a_nTool, int a_nAction, int a_nX, int a_nY) {
		if (!m_bOpen)
			return;
		ArrayList<EV.FREE_STROKE> oStrokes = m_oState.oStrokes;
		if (a_nTool == 0) {
			// down starts a stroke in the current pen; move and up extend it
			if (a_nAction == 0 || m_oDrawing == null) {
				beginEdit();
				m_oDrawing = new EV.FREE_STROKE();
				m_oDrawing.nColor = m_nPenColor;
				m_oDrawing.nSize = m_nPenSize;
				m_oDrawing.nPage = m_nCurPage;
				m_oState.oStrokes.add(m_oDrawing);
			}
			int[] a = java.util.Arrays.copyOf(m_oDrawing.anPoints, m_oDrawing.anPoints.length + 2);
			a[a.length - 2] = a_nX;
			a[a.length - 1] = a_nY;
			m_oDrawing.anPoints = a;
		} else {
			// the eraser takes away every stroke of the page that passes under it
			boolean bEdit = false;
			for (int i = oStrokes.size() - 1; i >= 0; i--) {
				EV.FREE_STROKE k = oStrokes.get(i);
				if (k.nPage != m_nCurPage || !touches(k, a_nX, a_nY))
					continue;
				if (!bEdit && !m_bErasing)
					beginEdit();
				bEdit = m_bErasing = true;
				oStrokes.remove(i);
			}
		}
		if (a_nAction == 1 || a_nAction == 3) {
			m_oDrawing = null;
			m_bErasing = false;
		}
		requestDraw();
	}

	static boolean touches(EV.FREE_STROKE a_oStroke, int a_nX, int a_nY) {
		int nReach = a_oStroke.nSize / 2 + 8;
		for (int i = 0; i + 1 < a_oStroke.anPoints.length; i += 2)
			if (Math.abs(a_oStroke.anPoints[i] - a_nX) <= nReach && Math.abs(a_oStroke.anPoints[i + 1] - a_nY) <= nReach)
				return true;
		return false;
	}

	@Override
	public EV.FREE_STROKE[] IGetFreeStrokes() {
		EV.FREE_STROKE[] a = new EV.FREE_STROKE[m_oState.oStrokes.size()];
		for (int i = 0; i < a.length; i++)
			a[i] = copyStroke(m_oState.oStrokes.get(i));
		return a;
	}

	/*************************************************************************/
	/* preview                                                                */
	/*************************************************************************/

	@Override
	public void ISetPreviewListener(EvListener.PreviewListener a_oListener) {
		m_oPreview = a_oListener;
	}

	@Override
	public void ISetPreview(final int a_nWidth, final int a_nHeight, final String a_strPath) {
		final int nId = ++m_nPreviewId;
		post(new Runnable() {
			public void run() {
				EvListener.PreviewListener oPreview = m_oPreview;
				if (oPreview == null || nId != m_nPreviewId)
					return;
				String strText = null;
				if (a_strPath != null && docTypeOf(a_strPath) != DOCTYPE_NONE) {
					try {
						byte[] aData = readFile(new File(a_strPath));
						strText = plainText(aData);
						if (strText == null)
							strText = "";
					} catch (IOException e) {
						strText = null;
					}
				}
				if (strText == null) {
					oPreview.OnExitPreviewMode();
					return;
				}
				Bitmap oBitmap = oPreview.OnGetPreviewBitmap(a_nWidth, a_nHeight);
				if (oBitmap == null) {
					oPreview.OnExitPreviewMode();
					return;
				}
				Canvas oCanvas = new Canvas(oBitmap);
				oCanvas.drawColor(Color.WHITE);
				Paint oPaint = new Paint();
				oPaint.setColor(Color.BLACK);
				oPaint.setTextSize(10);
				String[] aLines = strText.split("\n");
				for (int i = 0; i < aLines.length && (i + 1) * 12 < a_nHeight; i++)
					oCanvas.drawText(aLines[i], 4, (i + 1) * 12, oPaint);
				oPreview.OnDrawPreviewBitmap();
			}
		});
	}

	@Override
	public void IExitPreview() {
		m_nPreviewId++;
	}

	@Override
	public void ISetPreviewTimerCB() {
		// the stand-in draws a preview in one step, so there is no pending work to advance
	}

	/*************************************************************************/
	/* undo / redo                                                            */
	/*************************************************************************/

	@Override
	public void IUndo() {
		unRedo(m_oUndo, m_oRedo, EV_ACTION_UNDO);
	}

	@Override
	public void IRedo() {
		unRedo(m_oRedo, m_oUndo, EV_ACTION_REDO);
	}

	private void unRedo(ArrayList<DocState> a_oFrom, ArrayList<DocState> a_oTo, final int a_nAction) {
		final int nPage1 = m_nCurPage;
		if (!a_oFrom.isEmpty()) {
			m_oState.oWordModel = m_oWordModel;
			a_oTo.add(m_oState);
			m_oState = a_oFrom.remove(a_oFrom.size() - 1);
			m_oWordModel = m_oState.oWordModel;
			m_oFontMark = null;
			m_oTaskMark = null;
			m_bModified = true;
			m_nCurPage = Math.max(1, Math.min(totalPages(), m_nCurPage));
			notifyTextChanged();
		}
		final int nPage2 = m_nCurPage;
		final EvListener.EditorListener oEditor = m_oEditor;
		if (oEditor != null)
			post(new Runnable() { public void run() { oEditor.OnUndoOrRedo(a_nAction, nPage1, nPage2); } });
		requestDraw();
	}

	@Override
	public boolean ICanUndo() {
		return !m_oUndo.isEmpty();
	}

	@Override
	public boolean ICanRedo() {
		return !m_oRedo.isEmpty();
	}

	/*************************************************************************/
	/* text and selection                                                     */
	/*************************************************************************/

	@Override
	public void IInsertString(String a_strText) {
		if (!m_bOpen || a_strText == null)
			return;
		if (m_oState.nSelShape >= 0 && m_bObjectTextEdit) {
			beginEdit();
			Shape oShape = m_oState.oShapes.get(m_oState.nSelShape);
			oShape.strText = oShape.strText + a_strText;
		} else if (isSheet()) {
			Sheet s = sheet();
			if (a_strText.equals("\n")) {	// Enter ends the cell and goes to the one below
				ISelectCells(s.nActiveRow + 1, s.nActiveCol, s.nActiveRow + 1, s.nActiveCol);
				return;
			}
			String strTyped = m_oCellEdit == s ? IGetCellText(s.nActiveRow, s.nActiveCol) : "";
			ISetCellText(s.nActiveRow, s.nActiveCol, strTyped + a_strText);
			m_oCellEdit = s;
			return;
		} else {
			beginEdit();
			DocState d = m_oState;
			d.oText.replace(d.nSelStart, d.nSelEnd, a_strText);
			d.nSelStart = d.nSelEnd = d.nSelStart + a_strText.length();
			notifyTextChanged();
		}
		requestDraw();
	}

	@Override
	public void ISetSelection(int a_nStart, int a_nEnd) {
		m_oWordModel.leaveTable();
		int nLength = m_oState.oText.length();
		int nStart = Math.max(0, Math.min(nLength, Math.min(a_nStart, a_nEnd)));
		int nEnd = Math.max(0, Math.min(nLength, Math.max(a_nStart, a_nEnd)));
		m_oState.nSelStart = nStart;
		m_oState.nSelEnd = nEnd;
		m_oState.nSelShape = -1;
		m_bObjectTextEdit = false;
		if (!isSheet())
			m_nCurPage = pageOfLine(lineOfOffset(nStart));
		if (nEnd > nStart)
			postObjectPoints();
	}

	/** The sheet whose active cell is being typed into (typing goes on after its text); null when typing starts a cell afresh. */
	private Sheet m_oCellEdit = null;

	/** Text offset of a view point on the current page, with the page's lines laid out as drawPage draws them. */
	private int offsetAtPoint(int a_nX, int a_nY) {
		float fLine = zoomed(18), fChar = zoomed(8);
		ArrayList<int[]> oPages = pages();
		int[] aRange = oPages.get(Math.max(0, Math.min(oPages.size(), m_nCurPage) - 1));
		String[] aLines = lines();
		int nLine = Math.max(aRange[0], Math.min(aRange[1] - 1, aRange[0] + (int) Math.floor((a_nY - 20) / fLine)));
		int nLength = nLine < aLines.length ? aLines[nLine].length() : 0;
		return offsetOfLine(nLine) + Math.max(0, Math.min(nLength, Math.round((a_nX - 20) / fChar)));
	}

	@Override
	public void ISelectAtPoint(int a_nX1, int a_nY1, int a_nX2, int a_nY2) {
		if (!m_bOpen)
			return;
		for (int i = m_oState.oShapes.size() - 1; i >= 0; i--) {
			int nLeft = 60 + i * 30, nTop = 60 + i * 30;	// as drawPage places the shapes
			if (m_oState.oShapes.get(i).nPage == m_nCurPage && a_nX1 >= nLeft && a_nX1 <= nLeft + 200 && a_nY1 >= nTop && a_nY1 <= nTop + 100) {
				if (i != m_oState.nSelShape)
					m_bObjectTextEdit = false;
				m_oState.nSelShape = i;
				postObjectPoints();
				return;
			}
		}
		if (isSheet()) {
			float fRow = zoomed(18), fCol = zoomed(80);
			ISelectCells((int) (a_nY1 / fRow), (int) (a_nX1 / fCol), (int) (a_nY2 / fRow), (int) (a_nX2 / fCol));
			return;
		}
		int nStart = offsetAtPoint(a_nX1, a_nY1), nEnd = offsetAtPoint(a_nX2, a_nY2);
		DocState d = m_oState;
		boolean bOnSelection = nStart == nEnd && d.nSelShape < 0 && d.nSelStart < d.nSelEnd && nStart >= d.nSelStart && nStart <= d.nSelEnd;
		if (!bOnSelection)	// a tap on the marked text keeps it
			ISetSelection(nStart, nEnd);
		if (nStart == nEnd)
			postObjectPoints();
	}

	/**
	 * Backspace or Delete: in a shape's or a cell's text being typed, its last character goes; else
	 * the selected shape, cells or text go; else the character before or after the caret.
	 */
	@Override
	public void IHIDAction(int a_nAction) {
		boolean bBack = a_nAction == E.EV_HID_ACTION.EV_HID_BACKSPACE;
		DocState d = m_oState;
		if (!m_bOpen || (!bBack && a_nAction != E.EV_HID_ACTION.EV_HID_DELETE))
			return;
		if (d.nSelShape >= 0 && m_bObjectTextEdit) {
			String strText = d.oShapes.get(d.nSelShape).strText;
			if (!bBack || strText.length() == 0)
				return;
			beginEdit();
			d.oShapes.get(d.nSelShape).strText = strText.substring(0, strText.length() - 1);
		} else if (isSheet() && d.nSelShape < 0 && m_oCellEdit == sheet()) {
			Sheet s = sheet();
			String strText = IGetCellText(s.nActiveRow, s.nActiveCol);
			if (bBack && strText.length() > 0)
				ISetCellText(s.nActiveRow, s.nActiveCol, strText.substring(0, strText.length() - 1));
			return;
		} else if (d.nSelShape >= 0 || isSheet() || d.nSelEnd > d.nSelStart) {
			beginEdit();
			deleteSelection();
		} else {
			int nAt = bBack ? d.nSelStart - 1 : d.nSelStart;
			if (nAt < 0 || nAt >= d.oText.length())
				return;
			beginEdit();
			d.oText.deleteCharAt(nAt);
			d.nSelStart = d.nSelEnd = nAt;
			notifyTextChanged();
		}
		requestDraw();
	}

	@Override
	public void ISelectAll() {
		if (isSheet()) {
			ISelectCells(0, 0, MAX_ROW, MAX_COL);
			return;
		}
		ISetSelection(0, m_oState.oText.length());
	}

	@Override
	public String IGetText() {
		return m_oState.oText.toString();
	}

	@Override
	public String IGetSelectedString() {
		if (!m_bOpen)
			return "";
		if (m_oState.nSelShape >= 0)
			return m_oState.oShapes.get(m_oState.nSelShape).strText;
		if (isSheet()) {
			Sheet s = sheet();
			StringBuilder sb = new StringBuilder();
			int nLastRow = -1;
			for (Map.Entry<Long, String> e : s.oCells.entrySet()) {
				int r = keyRow(e.getKey()), c = keyCol(e.getKey());
				if (r < s.nRow1 || r > s.nRow2 || c < s.nCol1 || c > s.nCol2)
					continue;
				if (nLastRow >= 0)
					sb.append(r != nLastRow ? '\n' : '\t');
				sb.append(e.getValue());
				nLastRow = r;
			}
			return sb.toString();
		}
		return m_oState.oText.substring(m_oState.nSelStart, m_oState.nSelEnd);
	}

	@Override
	public String IGetSelectedSeparateString() {
		String strText = isSheet() ? IGetSelectedString() : m_oState.oText.toString();
		int nPos = isSheet() ? 0 : m_oState.nSelStart;
		int nStart = nPos, nEnd = nPos;
		while (nStart > 0 && Character.isLetterOrDigit(strText.charAt(nStart - 1)))
			nStart--;
		while (nEnd < strText.length() && Character.isLetterOrDigit(strText.charAt(nEnd)))
			nEnd++;
		return strText.substring(nStart, nEnd);
	}

	@Override
	public void ICopy() {
		copyCut(0);
	}

	@Override
	public void ICut() {
		copyCut(1);
	}

	private void copyCut(final int a_nType) {
		final String strData = IGetSelectedString();
		if (strData.length() == 0 && m_oState.nSelShape < 0)
			return;
		m_strClipboard = strData;
		final EvListener.EditorListener oEditor = m_oEditor;
		if (oEditor != null) {
			oEditor.setClipBoardData(strData);
			post(new Runnable() { public void run() { oEditor.OnEditCopyCut(a_nType, strData); } });
		}
		if (a_nType == 1) {
			beginEdit();
			deleteSelection();
			requestDraw();
		}
	}

	private void deleteSelection() {
		DocState d = m_oState;
		if (d.nSelShape >= 0) {
			d.oShapes.remove(d.nSelShape);
			d.nSelShape = -1;
			m_bObjectTextEdit = false;
		} else if (isSheet()) {
			Sheet s = sheet();
			ArrayList<Long> oKeys = new ArrayList<Long>();
			for (long k : s.oCells.keySet())
				if (keyRow(k) >= s.nRow1 && keyRow(k) <= s.nRow2 && keyCol(k) >= s.nCol1 && keyCol(k) <= s.nCol2)
					oKeys.add(k);
			for (long k : oKeys)
				s.oCells.remove(k);
		} else {
			d.oText.delete(d.nSelStart, d.nSelEnd);
			d.nSelEnd = d.nSelStart;
			notifyTextChanged();
		}
	}

	@Override
	public void IPaste() {
		String strData = null;
		EvListener.EditorListener oEditor = m_oEditor;
		if (oEditor != null && oEditor.hasClipBoardData() != 0)
			strData = oEditor.getClipBoardData();
		if (strData == null)
			strData = m_strClipboard;
		if (strData == null || !m_bOpen)
			return;
		if (isSheet()) {
			beginEdit();
			Sheet s = sheet();
			String[] aRows = strData.split("\n", -1);
			for (int r = 0; r < aRows.length; r++) {
				String[] aCells = aRows[r].split("\t", -1);
				for (int c = 0; c < aCells.length; c++) {
					if (aCells[c].length() == 0)
						s.oCells.remove(key(s.nActiveRow + r, s.nActiveCol + c));
					else
						s.oCells.put(key(s.nActiveRow + r, s.nActiveCol + c), aCells[c]);
				}
			}
			requestDraw();
		} else
			IInsertString(strData);
	}

	@Override
	public void IFindText(String a_strText, boolean a_bMatchCase, boolean a_bWholeWord, boolean a_bForward) {
		if (!m_bOpen || a_strText == null || a_strText.length() == 0)
			return;
		final EvListener.ViewerListener oViewer = m_oViewer;
		if (isSheet()) {
			findInCells(a_strText, a_bMatchCase, a_bWholeWord, a_bForward);
			return;
		}
		String strDoc = m_oState.oText.toString();
		int nFrom = a_bForward ? m_oState.nSelEnd : m_oState.nSelStart - 1;
		int nHit = find(strDoc, a_strText, a_bMatchCase, a_bWholeWord, a_bForward, nFrom);
		int nType = 0;
		if (nHit < 0) {
			nHit = find(strDoc, a_strText, a_bMatchCase, a_bWholeWord, a_bForward, a_bForward ? 0 : strDoc.length());
			nType = EV_SEARCH_WRAPPED;
		}
		if (nHit < 0) {
			final int nCur = m_nCurPage, nTotal = totalPages();
			if (oViewer != null)
				post(new Runnable() { public void run() { oViewer.OnSearchMode(EV_SEARCH_NOT_FOUND, nCur, 1, nTotal); } });
			return;
		}
		m_oState.nSelShape = -1;
		m_oState.nSelStart = nHit;
		m_oState.nSelEnd = nHit + a_strText.length();
		m_nCurPage = pageOfLine(lineOfOffset(nHit));
		if (nType == EV_SEARCH_WRAPPED && oViewer != null) {
			final int nCur = m_nCurPage, nTotal = totalPages();
			post(new Runnable() { public void run() { oViewer.OnSearchMode(EV_SEARCH_WRAPPED, nCur, 1, nTotal); } });
		}
		postObjectPoints();
		postPageMove(EV_MOVE_TO);
	}

	static int find(String a_strDoc, String a_strText, boolean a_bCase, boolean a_bWhole, boolean a_bForward, int a_nFrom) {
		String strDoc = a_bCase ? a_strDoc : a_strDoc.toLowerCase(Locale.ROOT);
		String strText = a_bCase ? a_strText : a_strText.toLowerCase(Locale.ROOT);
		int nPos = a_nFrom;
		while (true) {
			nPos = a_bForward ? strDoc.indexOf(strText, nPos) : (nPos < 0 ? -1 : strDoc.lastIndexOf(strText, nPos));
			if (nPos < 0)
				return -1;
			boolean bWhole = (nPos == 0 || !Character.isLetterOrDigit(strDoc.charAt(nPos - 1)))
					&& (nPos + strText.length() >= strDoc.length() || !Character.isLetterOrDigit(strDoc.charAt(nPos + strText.length())));
			if (!a_bWhole || bWhole)
				return nPos;
			nPos = a_bForward ? nPos + 1 : nPos - 1;
		}
	}

	private void findInCells(String a_strText, boolean a_bCase, boolean a_bWhole, boolean a_bForward) {
		Sheet s = sheet();
		ArrayList<Long> oKeys = new ArrayList<Long>(s.oCells.keySet());
		if (!a_bForward)
			java.util.Collections.reverse(oKeys);
		long nActive = key(s.nActiveRow, s.nActiveCol);
		Long oHit = null, oFirst = null;
		for (long k : oKeys) {
			String v = s.oCells.get(k);
			if (find(v, a_strText, a_bCase, a_bWhole, true, 0) < 0)
				continue;
			if (oFirst == null)
				oFirst = k;
			if (a_bForward ? k > nActive : k < nActive) {
				oHit = k;
				break;
			}
		}
		if (oHit == null)
			oHit = oFirst;
		if (oHit == null) {
			final EvListener.ViewerListener oViewer = m_oViewer;
			if (oViewer != null)
				post(new Runnable() { public void run() { oViewer.OnSearchMode(EV_SEARCH_NOT_FOUND, 1, 1, 1); } });
			return;
		}
		ISelectCells(keyRow(oHit), keyCol(oHit), keyRow(oHit), keyCol(oHit));
		requestDraw();
	}

	@Override
	public void IFindTextStop() {
		if (!isSheet())
			m_oState.nSelEnd = m_oState.nSelStart;
	}

	@Override
	public String ITextToSpeech(int a_nMode) {
		ArrayList<int[]> oSentences = new ArrayList<int[]>();
		String strText = m_oState.oText.toString();
		int nStart = 0;
		for (int i = 0; i <= strText.length(); i++) {
			char ch = i < strText.length() ? strText.charAt(i) : '\n';
			if (ch == '.' || ch == '!' || ch == '?' || ch == '\n') {
				if (strText.substring(nStart, Math.min(i + 1, strText.length())).trim().length() > 0)
					oSentences.add(new int[] { nStart, Math.min(i + 1, strText.length()) });
				nStart = i + 1;
			}
		}
		if (a_nMode == EV_TTS_CURRENT || m_nTTSIndex < 0) {
			m_nTTSIndex = 0;
			for (int i = 0; i < oSentences.size(); i++)
				if (oSentences.get(i)[1] > m_oState.nSelStart) {
					m_nTTSIndex = i;
					break;
				}
		} else if (a_nMode == EV_TTS_PREV)
			m_nTTSIndex = Math.max(0, m_nTTSIndex - 1);
		else if (a_nMode == EV_TTS_NEXT)
			m_nTTSIndex++;
		String strSentence = "";
		if (m_nTTSIndex < oSentences.size()) {
			int[] a = oSentences.get(m_nTTSIndex);
			strSentence = strText.substring(a[0], a[1]).trim();
		} else
			m_nTTSIndex = oSentences.size();
		final String strSpeech = strSentence;
		final EvListener.ViewerListener oViewer = m_oViewer;
		if (oViewer != null)
			post(new Runnable() { public void run() { oViewer.OnTextToSpeachString(strSpeech); } });
		return strSentence;
	}

	/*************************************************************************/
	/* character and paragraph format                                         */
	/*************************************************************************/

	@Override
	public EV.FONT_INFO IGetFontInfo() {
		return copyFont(m_oState.oFont);
	}

	@Override
	public String[] IGetFontFaceList() {
		return FONT_FACES.clone();
	}

	private static final int[][] STYLE_BITS = {
		{ EV_MASK_BOLD, EV_ATT_BOLD }, { EV_MASK_ITALIC, EV_ATT_ITALIC }, { EV_MASK_UNDERLINE, EV_ATT_UNDERLINE },
		{ EV_MASK_STRIKEOUT, EV_ATT_STRIKEOUT }, { EV_MASK_OUTLINE, EV_ATT_OUTLINE }, { EV_MASK_EMBOSS, EV_ATT_EMBOSS },
		{ EV_MASK_ENGRAVE, EV_ATT_ENGRAVE }, { EV_MASK_SUPERSCRIPT, EV_ATT_SUPERSCRIPT }, { EV_MASK_SUBSCRIPT, EV_ATT_SUBSCRIPT } };

	@Override
	public void ISetFontAttribute(String a_strFace, int a_nSize, int a_nMask, int a_nAttInfo, int a_nColor, int a_nBGColor) {
		if (!m_bOpen)
			return;
		if (m_oFontMark == null)
			beginEdit();
		else
			m_bModified = true;
		EV.FONT_INFO f = m_oState.oFont;
		if ((a_nMask & EV_MASK_FACE) != 0 && a_strFace != null)
			f.szFontFace = a_strFace;
		if ((a_nMask & EV_MASK_SIZE) != 0 && a_nSize > 0)
			f.nFontSize = a_nSize;
		if ((a_nMask & EV_MASK_COLOR) != 0)
			f.nFontColor = a_nColor;
		if ((a_nMask & EV_MASK_BGCOLOR) != 0)
			f.nBGColor = a_nBGColor;
		int nAttInfo = a_nAttInfo;
		if ((a_nMask & EV_MASK_POSITION) == EV_MASK_POSITION)
			nAttInfo &= ~(EV_ATT_SUPERSCRIPT | EV_ATT_SUBSCRIPT);
		else if ((a_nMask & EV_MASK_SUPERSCRIPT) != 0 && (nAttInfo & EV_ATT_SUPERSCRIPT) != 0)
			f = clearStyle(f, EV_MASK_SUBSCRIPT, EV_ATT_SUBSCRIPT);
		else if ((a_nMask & EV_MASK_SUBSCRIPT) != 0 && (nAttInfo & EV_ATT_SUBSCRIPT) != 0)
			f = clearStyle(f, EV_MASK_SUPERSCRIPT, EV_ATT_SUPERSCRIPT);
		for (int[] aBits : STYLE_BITS) {
			if ((a_nMask & aBits[0]) == 0)
				continue;
			if ((nAttInfo & aBits[1]) != 0) {
				f.nFontStyleMask |= aBits[0];
				f.nFontAttInfo |= aBits[1];
			} else
				clearStyle(f, aBits[0], aBits[1]);
		}
		f.nMaskFontAtt |= a_nMask;
		requestDraw();
	}

	private static EV.FONT_INFO clearStyle(EV.FONT_INFO f, int a_nMask, int a_nAtt) {
		f.nFontStyleMask &= ~a_nMask;
		f.nFontAttInfo &= ~a_nAtt;
		return f;
	}

	@Override
	public void IFontUndoMarking() {
		beginEdit();
		m_oFontMark = m_oUndo.get(m_oUndo.size() - 1);
	}

	@Override
	public void ICancelFontUndo() {
		cancelMark(m_oFontMark);
	}

	private void cancelMark(DocState a_oMark) {
		if (a_oMark == null || m_oUndo.isEmpty() || m_oUndo.get(m_oUndo.size() - 1) != a_oMark)
			return;
		m_oState = m_oUndo.remove(m_oUndo.size() - 1);
		m_oWordModel = m_oState.oWordModel;
		m_oFontMark = null;
		m_oTaskMark = null;
		requestDraw();
	}

	@Override
	public EV.PARAGRAPH_INFO IGetParagraphInfo() {
		return copyPara(m_oState.oPara);
	}

	@Override
	public void ISetParagraph(EV.PARAGRAPH_INFO a_oInfo) {
		if (!m_bOpen || a_oInfo == null)
			return;
		if (m_oTaskMark == null)
			beginEdit();
		m_oState.oPara = copyPara(a_oInfo);
		requestDraw();
	}

	@Override
	public void ISetParagraphAlign(int a_nVAlign, int a_nHAlign) {
		if (!m_bOpen)
			return;
		beginEdit();
		if (a_nVAlign >= 0)
			m_oState.oPara.nVAlign = a_nVAlign;
		if (a_nHAlign >= 0)
			m_oState.oPara.nHAlign = a_nHAlign;
		requestDraw();
	}

	@Override
	public void ITaskUndoMarking() {
		beginEdit();
		m_oTaskMark = m_oUndo.get(m_oUndo.size() - 1);
	}

	@Override
	public void ICancelTaskUndo() {
		cancelMark(m_oTaskMark);
	}

	/*************************************************************************/
	/* objects                                                                */
	/*************************************************************************/

	@Override
	public EV.BWP_OP_INFO IGetBWPInfo() {
		EV.BWP_OP_INFO o = new EV.BWP_OP_INFO();
		if (!m_bOpen)
			return o;
		if (m_oState.nSelShape >= 0) {
			Shape s = m_oState.oShapes.get(m_oState.nSelShape);
			o.eObjectAttr.eObjectType = s.nType;
			o.eObjectAttr.nFillColor = s.nFillColor;
			o.eObjectAttr.nBorderColor = s.nLineColor;
			o.eObjectAttr.nBorderThickness = s.nLineWidth;
			o.eObjectAttr.nBorderStyle = s.nLineStyle;
			o.nStatusOP |= EV_STATUS_OBJECT_SELECTED;
		} else if (isSheet()) {
			o.eObjectAttr.eObjectType = EV_OBJECT_CELL;
			o.nStatusOP |= EV_STATUS_CELL_SELECTED;
		} else if (m_oWordModel.inTable()) {
			o.eObjectAttr.eObjectType = EV_OBJECT_CELL;
			o.nStatusOP |= EV_STATUS_CELL_SELECTED;
		} else if (m_oState.nSelEnd > m_oState.nSelStart) {
			o.eObjectAttr.eObjectType = EV_OBJECT_TEXT_MARK;
			o.nStatusOP |= EV_STATUS_TEXT_SELECTED;
		}
		if (!m_oUndo.isEmpty())
			o.nStatusOP |= EV_STATUS_CAN_UNDO;
		if (!m_oRedo.isEmpty())
			o.nStatusOP |= EV_STATUS_CAN_REDO;
		if (m_strClipboard != null)
			o.nStatusOP |= EV_STATUS_CLIPBOARD;
		return o;
	}

	@Override
	public long IGetCellStatusInfo() {
		if (m_bOpen && !isSheet())
			return m_oWordModel.cellStatus();
		if (!m_bOpen || !isSheet())
			return 0;
		Sheet s = sheet();
		long nStatus = EV_STATUS_CELL_DELETE_ROW | EV_STATUS_CELL_DELETE_COLUMN | EV_STATUS_CELL_INSERT;
		if (s.nRow2 > s.nRow1 || s.nCol2 > s.nCol1)
			nStatus |= EV_STATUS_CELL_MERGE;
		return nStatus;
	}

	@Override
	public void ISetObjectAttribute(int a_nMask, int a_nFillColor, int a_nArg2, int a_nLineColor, int a_nLineWidth,
			int a_nArg5, int a_nArg6, int a_nArg7, int a_nArg8, int a_nArg9) {
		if (!m_bOpen || m_oState.nSelShape < 0)
			return;
		if (m_oTaskMark == null)
			beginEdit();
		Shape s = m_oState.oShapes.get(m_oState.nSelShape);
		if ((a_nMask & EV_OBJATTR_FILL_COLOR) != 0)
			s.nFillColor = a_nFillColor;
		if ((a_nMask & EV_OBJATTR_LINE_COLOR) != 0)
			s.nLineColor = a_nLineColor;
		if ((a_nMask & EV_OBJATTR_LINE_STYLE) != 0) {
			s.nLineWidth = a_nLineWidth;
			s.nLineStyle = a_nArg5 > 0 ? a_nArg5 : (s.nLineStyle == 0 ? 1 : s.nLineStyle);
		}
		requestDraw();
	}

	@Override
	public void IDeleteObject() {
		if (!m_bOpen)
			return;
		if (m_oState.nSelShape < 0 && (isSheet() || m_oState.nSelEnd == m_oState.nSelStart))
			return;
		beginEdit();
		deleteSelection();
		requestDraw();
	}

	@Override
	public void ISetObjectZOrder(boolean a_bForward) {
		int n = m_oState.nSelShape;
		int nTo = a_bForward ? n + 1 : n - 1;
		if (n < 0 || nTo < 0 || nTo >= m_oState.oShapes.size())
			return;
		beginEdit();
		Shape s = m_oState.oShapes.remove(n);
		m_oState.oShapes.add(nTo, s);
		m_oState.nSelShape = nTo;
		requestDraw();
		postObjectPoints();
	}

	@Override
	public void ISetObjectTextEdit() {
		if (m_oState.nSelShape < 0)
			return;
		m_bObjectTextEdit = true;
		final EvListener.EditorListener oEditor = m_oEditor;
		if (oEditor != null)
			post(new Runnable() { public void run() { oEditor.OnIMEInsertMode(); } });
	}

	@Override
	public void IInsertTextbox() {
		insertShape(EV_OBJECT_TEXTBOX);
	}

	@Override
	public void IInsertShape() {
		insertShape(EV_OBJECT_SHAPE);
	}

	/** Places a new object of the type on the current page and selects it. */
	private void insertShape(int a_nType) {
		if (!m_bOpen)
			return;
		beginEdit();
		Shape oShape = new Shape();
		oShape.nType = a_nType;
		oShape.nPage = m_nCurPage;
		m_oState.oShapes.add(oShape);
		m_oState.nSelShape = m_oState.oShapes.size() - 1;
		m_bObjectTextEdit = false;
		requestDraw();
		postObjectPoints();
	}

	/*************************************************************************/
	/* fill and borders                                                       */
	/*************************************************************************/

	/** The fill/border entry of the selection: the cells' own one, or the table's for other documents. */
	private EV.FILL_BORDER_INFO currentBorder(boolean a_bForWrite) {
		if (!isSheet())
			return m_oState.oTableBorder;
		Sheet s = sheet();
		for (int i = s.oFillBorders.size() - 1; i >= 0; i--) {
			RangeValue v = s.oFillBorders.get(i);
			if (v.same(s.nRow1, s.nCol1, s.nRow2, s.nCol2)) {
				if (a_bForWrite) {
					v = new RangeValue(s.nRow1, s.nCol1, s.nRow2, s.nCol2, copyBorder((EV.FILL_BORDER_INFO) v.oValue));
					s.oFillBorders.set(i, v);
				}
				return (EV.FILL_BORDER_INFO) v.oValue;
			}
		}
		EV.FILL_BORDER_INFO o = null;
		for (int i = s.oFillBorders.size() - 1; i >= 0 && o == null; i--)
			if (s.oFillBorders.get(i).contains(s.nActiveRow, s.nActiveCol))
				o = copyBorder((EV.FILL_BORDER_INFO) s.oFillBorders.get(i).oValue);
		if (o == null)
			o = new EV.FILL_BORDER_INFO();
		if (a_bForWrite)
			s.oFillBorders.add(new RangeValue(s.nRow1, s.nCol1, s.nRow2, s.nCol2, o));
		return o;
	}

	@Override
	public void IFillCellColor(int a_nColor) {
		if (!m_bOpen)
			return;
		beginEdit();
		currentBorder(true).nFillColor = a_nColor;
		requestDraw();
	}

	@Override
	public EV.FILL_BORDER_INFO IGetFillBorderInfo() {
		EV.FILL_BORDER_INFO o = copyBorder(currentBorder(false));
		Sheet s = isSheet() ? sheet() : null;
		o.bExistVertical = s != null && s.nCol2 > s.nCol1;
		o.bExistHorizontal = s != null && s.nRow2 > s.nRow1;
		return o;
	}

	@Override
	public void ISetBorderStyle(int a_nMask, int a_nL, int a_nT, int a_nR, int a_nB, int a_nV, int a_nH) {
		if (!m_bOpen)
			return;
		beginEdit();
		EV.FILL_BORDER_INFO o = currentBorder(true);
		if ((a_nMask & 0x1) != 0) o.nLStyle = a_nL;
		if ((a_nMask & 0x2) != 0) o.nTStyle = a_nT;
		if ((a_nMask & 0x4) != 0) o.nRStyle = a_nR;
		if ((a_nMask & 0x8) != 0) o.nBStyle = a_nB;
		if ((a_nMask & 0x10) != 0) o.nVStyle = a_nV;
		if ((a_nMask & 0x20) != 0) o.nHStyle = a_nH;
		requestDraw();
	}

	@Override
	public void ISetBorderColor(int a_nMask, int a_nL, int a_nT, int a_nR, int a_nB, int a_nV, int a_nH) {
		if (!m_bOpen)
			return;
		beginEdit();
		EV.FILL_BORDER_INFO o = currentBorder(true);
		if ((a_nMask & 0x1) != 0) o.nLColor = a_nL;
		if ((a_nMask & 0x2) != 0) o.nTColor = a_nT;
		if ((a_nMask & 0x4) != 0) o.nRColor = a_nR;
		if ((a_nMask & 0x8) != 0) o.nBColor = a_nB;
		if ((a_nMask & 0x10) != 0) o.nVColor = a_nV;
		if ((a_nMask & 0x20) != 0) o.nHColor = a_nH;
		requestDraw();
	}

	/*************************************************************************/
	/* sheets                                                                 */
	/*************************************************************************/

	@Override
	public void ISetCellText(int a_nRow, int a_nCol, String a_strText) {
		Sheet s = sheet();
		if (!m_bOpen || s == null || a_nRow < 0 || a_nCol < 0)
			return;
		beginEdit();
		if (a_strText == null || a_strText.length() == 0)
			s.oCells.remove(key(a_nRow, a_nCol));
		else
			s.oCells.put(key(a_nRow, a_nCol), a_strText);
		requestDraw();
	}

	@Override
	public String IGetCellText(int a_nRow, int a_nCol) {
		Sheet s = sheet();
		if (s == null)
			return "";
		String v = s.oCells.get(key(a_nRow, a_nCol));
		return v == null ? "" : v;
	}

	@Override
	public void ISelectCells(int a_nRow1, int a_nCol1, int a_nRow2, int a_nCol2) {
		Sheet s = sheet();
		if (s == null)
			return;
		s.nRow1 = Math.max(0, Math.min(a_nRow1, a_nRow2));
		s.nRow2 = Math.min(MAX_ROW, Math.max(a_nRow1, a_nRow2));
		s.nCol1 = Math.max(0, Math.min(a_nCol1, a_nCol2));
		s.nCol2 = Math.min(MAX_COL, Math.max(a_nCol1, a_nCol2));
		s.nActiveRow = s.nRow1;
		s.nActiveCol = s.nCol1;
		m_oState.nSelShape = -1;
		m_oCellEdit = null;
		postObjectPoints();
	}

	private RangeValue mergedAt(Sheet s, int r, int c) {
		for (RangeValue v : s.oMerged)
			if (v.contains(r, c))
				return v;
		return null;
	}

	@Override
	public EV.SHEET_CELL_INFO IGetSheetCellInfo() {
		EV.SHEET_CELL_INFO o = new EV.SHEET_CELL_INFO();
		Sheet s = sheet();
		if (!m_bOpen || s == null) {
			o.tSelectedRange.nCol1 = -1;
			o.tActiveRange.nCol1 = -1;
			return o;
		}
		o.tSelectedRange = new EV.SHEET_RANGE(s.nRow1, s.nCol1, s.nRow2, s.nCol2);
		RangeValue m = mergedAt(s, s.nActiveRow, s.nActiveCol);
		o.tActiveRange = m != null ? new EV.SHEET_RANGE(m.nRow1, m.nCol1, m.nRow2, m.nCol2)
				: new EV.SHEET_RANGE(s.nActiveRow, s.nActiveCol, s.nActiveRow, s.nActiveCol);
		return o;
	}

	private static int contentType(String a_strValue) {
		if (a_strValue == null || a_strValue.length() == 0)
			return 0;
		try {
			Double.parseDouble(a_strValue.trim());
			return 1;
		} catch (NumberFormatException e) {
			return 2;
		}
	}

	private CellFormat formatAt(Sheet s, int r, int c) {
		for (int i = s.oFormats.size() - 1; i >= 0; i--)
			if (s.oFormats.get(i).contains(r, c))
				return (CellFormat) s.oFormats.get(i).oValue;
		return new CellFormat();
	}

	@Override
	public EV.SHEET_FORMAT_INFO IGetSheetFormatInfo() {
		EV.SHEET_FORMAT_INFO o = new EV.SHEET_FORMAT_INFO();
		Sheet s = sheet();
		if (s == null)
			return o;
		o.dwCellType = contentType(s.oCells.get(key(s.nActiveRow, s.nActiveCol)));
		o.nFormatType = formatAt(s, s.nActiveRow, s.nActiveCol).nType;
		return o;
	}

	@Override
	public int IGetCellType() {
		Sheet s = sheet();
		if (s == null)
			return 0;
		int nCount = 0;
		boolean bFirstOnly = true;
		for (long k : s.oCells.keySet()) {
			int r = keyRow(k), c = keyCol(k);
			if (r < s.nRow1 || r > s.nRow2 || c < s.nCol1 || c > s.nCol2)
				continue;
			nCount++;
			if (r != s.nRow1 || c != s.nCol1)
				bFirstOnly = false;
		}
		if (nCount == 0)
			return 0;
		if (bFirstOnly)
			return 256;
		return contentType(s.oCells.get(key(s.nRow1, s.nCol1))) == 0 ? 2 : contentType(s.oCells.get(key(s.nRow1, s.nCol1)));
	}

	@Override
	public void IMergeCells() {
		if (m_bOpen && !isSheet() && m_oWordModel.inTable()) {
			beginEdit();
			m_oWordModel.mergeCells();
			requestDraw();
			return;
		}
		Sheet s = sheet();
		if (!m_bOpen || s == null)
			return;
		beginEdit();
		boolean bUnmerged = false;
		for (int i = s.oMerged.size() - 1; i >= 0; i--) {
			RangeValue v = s.oMerged.get(i);
			if (v.nRow1 <= s.nRow2 && v.nRow2 >= s.nRow1 && v.nCol1 <= s.nCol2 && v.nCol2 >= s.nCol1) {
				s.oMerged.remove(i);
				bUnmerged = true;
			}
		}
		if (!bUnmerged && (s.nRow2 > s.nRow1 || s.nCol2 > s.nCol1)) {
			ArrayList<Long> oKeys = new ArrayList<Long>();
			for (long k : s.oCells.keySet()) {
				int r = keyRow(k), c = keyCol(k);
				if (r >= s.nRow1 && r <= s.nRow2 && c >= s.nCol1 && c <= s.nCol2 && (r != s.nRow1 || c != s.nCol1))
					oKeys.add(k);
			}
			for (long k : oKeys)
				s.oCells.remove(k);
			s.oMerged.add(new RangeValue(s.nRow1, s.nCol1, s.nRow2, s.nCol2, null));
		}
		requestDraw();
	}

	@Override
	public boolean IIsMergedCell() {
		Sheet s = sheet();
		return s != null && mergedAt(s, s.nActiveRow, s.nActiveCol) != null;
	}

	@Override
	public void ISetRowHeight(int a_nHeight, boolean a_bAuto) {
		Sheet s = sheet();
		if (!m_bOpen || s == null)
			return;
		beginEdit();
		s.oRowHeights.add(new RangeValue(s.nRow1, 0, s.nRow2, MAX_COL, a_bAuto ? -1 : a_nHeight));
		requestDraw();
	}

	@Override
	public void ISetColWidth(int a_nWidth, boolean a_bAuto) {
		Sheet s = sheet();
		if (!m_bOpen || s == null)
			return;
		beginEdit();
		s.oColWidths.add(new RangeValue(0, s.nCol1, MAX_ROW, s.nCol2, a_bAuto ? -1 : a_nWidth));
		requestDraw();
	}

	private static void setHidden(ArrayList<RangeValue> a_oList, int a_n1, int a_n2, boolean a_bShow, boolean a_bRows) {
		if (a_bShow) {
			for (int i = a_oList.size() - 1; i >= 0; i--) {
				RangeValue v = a_oList.get(i);
				int n1 = a_bRows ? v.nRow1 : v.nCol1, n2 = a_bRows ? v.nRow2 : v.nCol2;
				if (n1 <= a_n2 && n2 >= a_n1)
					a_oList.remove(i);
			}
		} else if (a_bRows)
			a_oList.add(new RangeValue(a_n1, 0, a_n2, MAX_COL, null));
		else
			a_oList.add(new RangeValue(0, a_n1, MAX_ROW, a_n2, null));
	}

	@Override
	public void ISetRowVisible(boolean a_bShow) {
		Sheet s = sheet();
		if (!m_bOpen || s == null)
			return;
		beginEdit();
		setHidden(s.oHiddenRows, s.nRow1, s.nRow2, a_bShow, true);
		requestDraw();
	}

	@Override
	public void ISetColumnVisible(boolean a_bShow) {
		Sheet s = sheet();
		if (!m_bOpen || s == null)
			return;
		beginEdit();
		setHidden(s.oHiddenCols, s.nCol1, s.nCol2, a_bShow, false);
		requestDraw();
	}

	@Override
	public boolean IIsHiddenRow() {
		Sheet s = sheet();
		if (s == null)
			return false;
		for (RangeValue v : s.oHiddenRows)
			if (v.nRow1 <= s.nRow2 && v.nRow2 >= s.nRow1)
				return true;
		return false;
	}

	@Override
	public boolean IIsHiddenColumn() {
		Sheet s = sheet();
		if (s == null)
			return false;
		for (RangeValue v : s.oHiddenCols)
			if (v.nCol1 <= s.nCol2 && v.nCol2 >= s.nCol1)
				return true;
		return false;
	}

	@Override
	public void ISetFixFrame() {
		Sheet s = sheet();
		if (!m_bOpen || s == null)
			return;
		beginEdit();
		s.bFreeze = !s.bFreeze;
		requestDraw();
	}

	@Override
	public boolean IIsFreeze() {
		Sheet s = sheet();
		return s != null && s.bFreeze;
	}

	@Override
	public void IInsertRow(boolean a_bAfter) {
		insertLines(true, a_bAfter);
	}

	@Override
	public void IInsertColumn(boolean a_bAfter) {
		insertLines(false, a_bAfter);
	}

	/** Shifts the cells at and after the selection down (rows) or right (columns) by its size. */
	private void insertLines(boolean a_bRows, boolean a_bAfter) {
		Sheet s = sheet();
		if (!m_bOpen || s == null)
			return;
		beginEdit();
		int nCount = a_bRows ? s.nRow2 - s.nRow1 + 1 : s.nCol2 - s.nCol1 + 1;
		int nFrom = a_bRows ? (a_bAfter ? s.nRow2 + 1 : s.nRow1) : (a_bAfter ? s.nCol2 + 1 : s.nCol1);
		TreeMap<Long, String> oCells = new TreeMap<Long, String>();
		for (Map.Entry<Long, String> e : s.oCells.entrySet()) {
			int r = keyRow(e.getKey()), c = keyCol(e.getKey());
			if (a_bRows && r >= nFrom)
				r += nCount;
			else if (!a_bRows && c >= nFrom)
				c += nCount;
			oCells.put(key(r, c), e.getValue());
		}
		s.oCells = oCells;
		requestDraw();
	}

	@Override
	public EV.SHEET_NAME_INFO IGetSheetNames() {
		EV.SHEET_NAME_INFO o = new EV.SHEET_NAME_INFO();
		o.aszNames = new String[m_oState.oSheets.size()];
		for (int i = 0; i < o.aszNames.length; i++)
			o.aszNames[i] = m_oState.oSheets.get(i).strName;
		o.nCurSheet = m_oState.nCurSheet;
		return o;
	}

	@Override
	public void IChangeSheetName(String a_strOldName, String a_strNewName) {
		if (!m_bOpen || a_strOldName == null || a_strNewName == null || a_strNewName.length() == 0)
			return;
		HashSet<String> oOthers = new HashSet<String>();
		Sheet oTarget = null;
		for (Sheet s : m_oState.oSheets) {
			if (oTarget == null && s.strName.equals(a_strOldName))
				oTarget = s;
			else
				oOthers.add(s.strName.toLowerCase(Locale.ROOT));
		}
		if (oTarget == null || oOthers.contains(a_strNewName.toLowerCase(Locale.ROOT)))
			return;
		beginEdit();
		m_oState.oSheets.get(m_oState.oSheets.indexOf(oTarget)).strName = a_strNewName;
		notifySheetChanged();
		requestDraw();
	}

	@Override
	public void ISelectSheet(int a_nIndex) {
		if (a_nIndex < 0 || a_nIndex >= m_oState.oSheets.size())
			return;
		m_oState.nCurSheet = a_nIndex;
		notifySheetChanged();
		requestDraw();
	}

	private CellFormat formatForWrite() {
		Sheet s = sheet();
		CellFormat oOld = formatAt(s, s.nActiveRow, s.nActiveCol);
		CellFormat o = new CellFormat();
		o.nType = oOld.nType;
		o.nScientific = oOld.nScientific;
		o.oNumber.nDecimals = oOld.oNumber.nDecimals;
		o.oNumber.bSeparator = oOld.oNumber.bSeparator;
		o.oNumber.nNegativeType = oOld.oNumber.nNegativeType;
		s.oFormats.add(new RangeValue(s.nRow1, s.nCol1, s.nRow2, s.nCol2, o));
		return o;
	}

	@Override
	public void ISetCellFormat(int a_nFormatType) {
		if (!m_bOpen || sheet() == null)
			return;
		beginEdit();
		formatForWrite().nType = a_nFormatType;
		requestDraw();
	}

	@Override
	public EV.CELL_NUMBER_FORMAT IGetNumberFormat() {
		EV.CELL_NUMBER_FORMAT o = new EV.CELL_NUMBER_FORMAT();
		Sheet s = sheet();
		if (s == null)
			return o;
		CellFormat f = formatAt(s, s.nActiveRow, s.nActiveCol);
		o.nDecimals = f.oNumber.nDecimals;
		o.bSeparator = f.oNumber.bSeparator;
		o.nNegativeType = f.oNumber.nNegativeType;
		return o;
	}

	@Override
	public void ISetNumberFormat(EV.CELL_NUMBER_FORMAT a_oFormat) {
		if (!m_bOpen || sheet() == null || a_oFormat == null)
			return;
		beginEdit();
		CellFormat f = formatForWrite();
		f.nType = EV_CELL_FORMAT_NUMBER;
		f.oNumber.nDecimals = Math.max(0, Math.min(30, a_oFormat.nDecimals));
		f.oNumber.bSeparator = a_oFormat.bSeparator;
		f.oNumber.nNegativeType = a_oFormat.nNegativeType;
		requestDraw();
	}

	@Override
	public int IGetScientificDecimals() {
		Sheet s = sheet();
		return s == null ? 2 : formatAt(s, s.nActiveRow, s.nActiveCol).nScientific;
	}

	@Override
	public void ISetScientificDecimals(int a_nDecimals) {
		if (!m_bOpen || sheet() == null)
			return;
		beginEdit();
		CellFormat f = formatForWrite();
		f.nType = EV_CELL_FORMAT_SCIENTIFIC;
		f.nScientific = Math.max(0, Math.min(30, a_nDecimals));
		requestDraw();
	}

	/*************************************************************************/
	/* table of contents                                                      */
	/*************************************************************************/

	/** Headings are the lines that start with '#'; the number of '#' is the level. */
	@Override
	public EV.TOC_ENTRY[] IGetTOC() {
		ArrayList<EV.TOC_ENTRY> oEntries = new ArrayList<EV.TOC_ENTRY>();
		if (m_bOpen && !isSheet()) {
			String[] aLines = lines();
			for (int i = 0; i < aLines.length; i++) {
				String strLine = aLines[i];
				int nLevel = 0;
				while (nLevel < strLine.length() && strLine.charAt(nLevel) == '#')
					nLevel++;
				String strTitle = strLine.substring(nLevel).trim();
				if (nLevel == 0 || strTitle.length() == 0)
					continue;
				EV.TOC_ENTRY e = new EV.TOC_ENTRY();
				e.szTitle = strTitle;
				e.nLevel = nLevel;
				e.nItem = i;
				oEntries.add(e);
			}
		}
		return oEntries.toArray(new EV.TOC_ENTRY[oEntries.size()]);
	}

	@Override
	public void IMoveTOCItem(int a_nItem) {
		if (!m_bOpen || isSheet() || a_nItem < 0 || a_nItem >= lines().length)
			return;
		int nOffset = offsetOfLine(a_nItem);
		m_oState.nSelStart = m_oState.nSelEnd = nOffset;
		m_oState.nSelShape = -1;
		m_nCurPage = pageOfLine(a_nItem);
		postPageMove(EV_MOVE_TO);
	}

	/*************************************************************************/
	/* word tables, hyperlinks, bullets and numbering                         */
	/*************************************************************************/

	private boolean canEditWord() {
		return m_bOpen && !isSheet();
	}

	@Override
	public boolean IInsertTable(int a_nRows, int a_nCols) {
		if (!canEditWord())
			return false;
		beginEdit();
		boolean bOk = m_oWordModel.insertTable(a_nRows, a_nCols);
		final EvListener.EditorListener oEditor = m_oEditor;
		final int nResult = bOk ? 1 : 0;
		if (oEditor != null)
			post(new Runnable() { public void run() { oEditor.OnInsertTableMode(nResult); } });
		postObjectPoints();
		requestDraw();
		return bOk;
	}

	@Override
	public void IInsertTableCells(int a_nKind) {
		if (!canEditWord() || !m_oWordModel.inTable())
			return;
		beginEdit();
		m_oWordModel.insertCells(a_nKind);
		requestDraw();
	}

	@Override
	public void IDeleteTableCells(int a_nKind) {
		if (!canEditWord() || !m_oWordModel.inTable())
			return;
		beginEdit();
		m_oWordModel.deleteCells(a_nKind);
		postObjectPoints();
		requestDraw();
	}

	@Override
	public void ISelectTableCells(int a_nKind) {
		if (!canEditWord() || !m_oWordModel.inTable())
			return;
		m_oWordModel.selectCells(a_nKind);
		postObjectPoints();
	}

	@Override
	public boolean ISplitCell(int a_nRows, int a_nCols) {
		if (!canEditWord() || !m_oWordModel.inTable())
			return false;
		beginEdit();
		boolean bOk = m_oWordModel.splitCell(a_nRows, a_nCols);
		requestDraw();
		return bOk;
	}

	/** {rows, cells} of the caret's table, or null outside a table. */
	@Override
	public int[] IGetTableSize() {
		EvWordModel.Table t = m_oWordModel.table();
		return t == null ? null : new int[] { t.oRows.size(), t.cellCount() };
	}

	/** Replaces the selection with the text and links it to the address. */
	@Override
	public void IInsertHyperLink(String a_strText, String a_strUrl) {
		if (!canEditWord() || a_strUrl == null || a_strUrl.length() == 0)
			return;
		String strText = a_strText == null || a_strText.length() == 0 ? a_strUrl : a_strText;
		int nStart = m_oState.nSelStart;
		m_oWordModel.shiftLinks(m_oState.nSelEnd, nStart - m_oState.nSelEnd);
		IInsertString(strText);
		m_oWordModel.shiftLinks(nStart, strText.length());
		m_oWordModel.oLinks.add(new EvWordModel.HyperLink(nStart, nStart + strText.length(), a_strUrl));
	}

	@Override
	public String IGetHyperLink() {
		return canEditWord() ? m_oWordModel.linkAt(m_oState.nSelStart) : null;
	}

	/** Gives each paragraph of the selection the bullet (type 0) or numbering (type 1); index 0 removes it. */
	@Override
	public void ISetBulletNumbering(int a_nType, int a_nIndex) {
		if (!m_bOpen || isSheet())
			return;
		beginEdit();
		int nFirst = lineOfOffset(m_oState.nSelStart), nLast = lineOfOffset(m_oState.nSelEnd);
		for (int nLine = nFirst; nLine <= nLast; nLine++) {
			if (a_nIndex <= 0)
				m_oWordModel.oBullets.remove(nLine);
			else
				m_oWordModel.oBullets.put(nLine, new int[] { a_nType, a_nIndex });
		}
		requestDraw();
	}

	/** {type, index} of the caret's paragraph; index 0 when it has none. */
	@Override
	public int[] IGetBulletNumbering() {
		int[] a = m_oWordModel.oBullets.get(lineOfOffset(m_oState.nSelStart));
		return a == null ? new int[] { 0, 0 } : a.clone();
	}

	/*************************************************************************/
	/* sheet: formats by kind, cell shifts, sizes, charts                     */
	/*************************************************************************/

	static final int DEFAULT_ROW_HEIGHT	= 15;
	static final int DEFAULT_COL_WIDTH	= 8;

	/** A chart object; its data range is the selection it was made from. */
	static class ChartShape extends Shape {
		EV.CHART_INFO oChart = new EV.CHART_INFO();

		ChartShape() {
			nType = EV_OBJECT_CHART;
		}

		@Override
		Shape copy() {
			ChartShape o = new ChartShape();
			o.nFillColor = nFillColor; o.nLineColor = nLineColor; o.nLineWidth = nLineWidth;
			o.nLineStyle = nLineStyle; o.strText = strText; o.nPage = nPage;
			o.oChart = copyChart(oChart);
			return o;
		}
	}

	static EV.CHART_INFO copyChart(EV.CHART_INFO a) {
		EV.CHART_INFO o = new EV.CHART_INFO();
		o.nType = a.nType; o.szTitle = a.szTitle; o.szXAxis = a.szXAxis; o.szYAxis = a.szYAxis; o.nLegend = a.nLegend;
		o.tRange = new EV.SHEET_RANGE(a.tRange.nRow1, a.tRange.nCol1, a.tRange.nRow2, a.tRange.nCol2);
		return o;
	}

	@Override
	public EV.CELL_FORMAT_STYLE IGetCellFormatStyle(int a_nFormatType) {
		EV.CELL_FORMAT_STYLE o = new EV.CELL_FORMAT_STYLE();
		o.nFormatType = a_nFormatType;
		Sheet s = sheet();
		if (s == null)
			return o;
		CellFormat f = formatAt(s, s.nActiveRow, s.nActiveCol);
		if (f.nType == a_nFormatType && f.oStyle != null) {
			o.nDecimals = f.oStyle.nDecimals;
			o.bSeparator = f.oStyle.bSeparator;
			o.nNegativeType = f.oStyle.nNegativeType;
			o.nStyle = f.oStyle.nStyle;
		}
		return o;
	}

	@Override
	public void ISetCellFormatStyle(EV.CELL_FORMAT_STYLE a_oStyle) {
		if (!m_bOpen || sheet() == null || a_oStyle == null)
			return;
		beginEdit();
		CellFormat f = formatForWrite();
		f.nType = a_oStyle.nFormatType;
		f.oStyle = new EV.CELL_FORMAT_STYLE();
		f.oStyle.nFormatType = a_oStyle.nFormatType;
		f.oStyle.nDecimals = Math.max(0, Math.min(30, a_oStyle.nDecimals));
		f.oStyle.bSeparator = a_oStyle.bSeparator;
		f.oStyle.nNegativeType = a_oStyle.nNegativeType;
		f.oStyle.nStyle = Math.max(0, a_oStyle.nStyle);
		requestDraw();
	}

	/**
	 * Moves the cells of the band across the selection (its columns when a_bVertical, else its
	 * rows) that lie at or after a_nFrom by a_nBy (negative: back); with a_bRemove, the cells of
	 * the selection itself are dropped first.
	 */
	private void shiftCells(Sheet s, boolean a_bVertical, boolean a_bWholeLines, int a_nFrom, int a_nBy, boolean a_bRemove) {
		TreeMap<Long, String> oCells = new TreeMap<Long, String>();
		for (Map.Entry<Long, String> e : s.oCells.entrySet()) {
			int r = keyRow(e.getKey()), c = keyCol(e.getKey());
			boolean bInBand = a_bWholeLines || (a_bVertical ? c >= s.nCol1 && c <= s.nCol2 : r >= s.nRow1 && r <= s.nRow2);
			int nPos = a_bVertical ? r : c;
			if (bInBand && a_bRemove && nPos >= a_nFrom && nPos < a_nFrom - a_nBy)
				continue;
			if (bInBand && nPos >= (a_bRemove ? a_nFrom - a_nBy : a_nFrom)) {
				if (a_bVertical)
					r += a_nBy;
				else
					c += a_nBy;
			}
			oCells.put(key(r, c), e.getValue());
		}
		s.oCells = oCells;
	}

	@Override
	public void IInsertCells(boolean a_bShiftDown) {
		Sheet s = sheet();
		if (!m_bOpen || s == null)
			return;
		beginEdit();
		if (a_bShiftDown)
			shiftCells(s, true, false, s.nRow1, s.nRow2 - s.nRow1 + 1, false);
		else
			shiftCells(s, false, false, s.nCol1, s.nCol2 - s.nCol1 + 1, false);
		requestDraw();
	}

	@Override
	public void IDeleteCells(boolean a_bShiftUp) {
		Sheet s = sheet();
		if (!m_bOpen || s == null)
			return;
		beginEdit();
		if (a_bShiftUp)
			shiftCells(s, true, false, s.nRow1, -(s.nRow2 - s.nRow1 + 1), true);
		else
			shiftCells(s, false, false, s.nCol1, -(s.nCol2 - s.nCol1 + 1), true);
		requestDraw();
	}

	@Override
	public void IDeleteRow() {
		Sheet s = sheet();
		if (!m_bOpen || s == null)
			return;
		beginEdit();
		shiftCells(s, true, true, s.nRow1, -(s.nRow2 - s.nRow1 + 1), true);
		requestDraw();
	}

	@Override
	public void IDeleteColumn() {
		Sheet s = sheet();
		if (!m_bOpen || s == null)
			return;
		beginEdit();
		shiftCells(s, false, true, s.nCol1, -(s.nCol2 - s.nCol1 + 1), true);
		requestDraw();
	}

	/** The latest size set over the active cell's row or column; -1 (auto fit) gives the default. */
	private static int sizeAt(ArrayList<RangeValue> a_oList, int r, int c, int a_nDefault) {
		for (int i = a_oList.size() - 1; i >= 0; i--)
			if (a_oList.get(i).contains(r, c)) {
				int n = (Integer) a_oList.get(i).oValue;
				return n < 0 ? a_nDefault : n;
			}
		return a_nDefault;
	}

	@Override
	public int IGetRowHeight() {
		Sheet s = sheet();
		return s == null ? DEFAULT_ROW_HEIGHT : sizeAt(s.oRowHeights, s.nActiveRow, s.nActiveCol, DEFAULT_ROW_HEIGHT);
	}

	@Override
	public int IGetColWidth() {
		Sheet s = sheet();
		return s == null ? DEFAULT_COL_WIDTH : sizeAt(s.oColWidths, s.nActiveRow, s.nActiveCol, DEFAULT_COL_WIDTH);
	}

	/** The selected chart's settings, or new settings over the selected cells. */
	@Override
	public EV.CHART_INFO IGetChartInfo() {
		if (m_oState.nSelShape >= 0 && m_oState.oShapes.get(m_oState.nSelShape) instanceof ChartShape)
			return copyChart(((ChartShape) m_oState.oShapes.get(m_oState.nSelShape)).oChart);
		EV.CHART_INFO o = new EV.CHART_INFO();
		Sheet s = sheet();
		if (s != null)
			o.tRange = new EV.SHEET_RANGE(s.nRow1, s.nCol1, s.nRow2, s.nCol2);
		return o;
	}

	@Override
	public void IInsertChart(EV.CHART_INFO a_oInfo) {
		Sheet s = sheet();
		if (!m_bOpen || s == null || a_oInfo == null)
			return;
		beginEdit();
		ChartShape oChart = new ChartShape();
		oChart.oChart = copyChart(a_oInfo);
		oChart.oChart.tRange = new EV.SHEET_RANGE(s.nRow1, s.nCol1, s.nRow2, s.nCol2);
		m_oState.oShapes.add(oChart);
		m_oState.nSelShape = m_oState.oShapes.size() - 1;
		requestDraw();
		postObjectPoints();
	}

	@Override
	public void IEditChart(EV.CHART_INFO a_oInfo) {
		if (!m_bOpen || a_oInfo == null || m_oState.nSelShape < 0 || !(m_oState.oShapes.get(m_oState.nSelShape) instanceof ChartShape))
			return;
		beginEdit();
		ChartShape oChart = (ChartShape) m_oState.oShapes.get(m_oState.nSelShape);
		EV.SHEET_RANGE tRange = oChart.oChart.tRange;
		oChart.oChart = copyChart(a_oInfo);
		oChart.oChart.tRange = tRange;
		requestDraw();
	}
}
