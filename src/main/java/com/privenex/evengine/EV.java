package com.privenex.evengine;

import android.graphics.Point;

/**
 * Structures exchanged with the document engine.
 */
public class EV {

	/** State of the current selection. eObjectAttr is never null. */
	public static class BWP_OP_INFO {
		public int					nStatusOP		= 0;
		/**
		 * Created non-null here, but UxToolBarUpdater still guards against a null one.
		 */
		public BWP_OBJECT_ATTR		eObjectAttr		= new BWP_OBJECT_ATTR();
	}

	/** Attributes of the selected object (shape, line, cell). */
	public static class BWP_OBJECT_ATTR {
		public int		eObjectType			= 0;
		public int		nFillColor			= 0;
		public int		nBorderColor		= 0;
		public int		nBorderThickness	= 0;
		public int		nBorderStyle		= 0;
	}

	/** Handle points of the selected object or text range, in view coordinates. */
	public static class EDITOR_OBJECT_POINTARRAY {
		public int		nObjectType		= 0;
		public Point	ptObjectStart	= new Point();
		public Point	ptObjectEnd		= new Point();
		public Point	ptTextStart		= new Point();
		public Point	ptTextEnd		= new Point();
	}

	/** A cell range of a sheet; nCol1 == -1 means no selection. */
	public static class SHEET_RANGE {
		public int		nRow1	= 0;
		public int		nCol1	= 0;
		public int		nRow2	= 0;
		public int		nCol2	= 0;

		/**
		 * Gives the single cell at row 0, column 0, not the "no selection" range.
		 */
		public SHEET_RANGE() {
		}

		public SHEET_RANGE(int a_nRow1, int a_nCol1, int a_nRow2, int a_nCol2) {
			nRow1 = a_nRow1;
			nCol1 = a_nCol1;
			nRow2 = a_nRow2;
			nCol2 = a_nCol2;
		}
	}

	/** Selected and active range of the current sheet. */
	public static class SHEET_CELL_INFO {
		public SHEET_RANGE	tSelectedRange	= new SHEET_RANGE();
		public SHEET_RANGE	tActiveRange	= new SHEET_RANGE();
	}

	/** Format of the active cell; dwCellType 0 is an empty cell. */
	public static class SHEET_FORMAT_INFO {
		public int		dwCellType		= 0;
		public int		nFormatType		= 0;
	}

	/** State of the open document. */
	public static class CONFIG_INFO {
		public int		nDocType		= 0;
		public int		nCurPage		= 0;
		public int		nTotalPages		= 0;
		/**
		 * The default 100 lies inside the default 25 to 400 range.
		 */
		public int		nZoomRatio		= 100;
		public int		nMinZoom		= 25;
		public int		nMaxZoom		= 400;
		public int		nViewMode		= 0;
	}

	/** Character format. */
	public static class FONT_INFO {
		public String	szFontFace		= null;
		public int		nFontSize		= 0;
		public int		nFontColor		= 0;
		public int		nBGColor		= 0;
		public int		nFontStyleMask	= 0;
		public int		nFontAttInfo	= 0;
		public int		nMaskFontAtt	= 0;
	}

	/** Paragraph format; aligns are E.EV_FORMAT_VALUE EV_ALIGN_* values. */
	public static class PARAGRAPH_INFO {
		public int		nHAlign				= 0;
		public int		nVAlign				= 4;
		public int		nLeftIndent			= 0;
		public int		nRightIndent		= 0;
		public int		nFirstLineIndent	= 0;
		public int		nLineSpace			= 100;
		public int		nBeforeParagraph	= 0;
		public int		nAfterParagraph		= 0;
	}

	/** Fill and borders of the selected cells; styles are EV_BORDER_* values. */
	public static class FILL_BORDER_INFO {
		/**
		 * Fields without an initialiser start at 0 (EV_BORDER_NONE) and false.
		 */
		public int		nLStyle, nTStyle, nRStyle, nBStyle, nVStyle, nHStyle;
		public int		nLColor, nTColor, nRColor, nBColor, nVColor, nHColor;
		public int		nFillColor;
		public boolean	bExistVertical;
		public boolean	bExistHorizontal;
	}

	/** Number format of the selected cells; nNegativeType is an EV_NEGATIVE_* value. */
	public static class CELL_NUMBER_FORMAT {
		public int		nDecimals		= 2;
		public boolean	bSeparator		= false;
		public int		nNegativeType	= 0;
	}

	/** Sheet names of the open workbook. */
	public static class SHEET_NAME_INFO {
		/**
		 * Starts as an empty array rather than null, so reading its length needs no null check.
		 */
		public String[]	aszNames		= new String[0];
		public int		nCurSheet		= 0;
	}

	/** One free-drawing stroke of the page: pen colour, pen size and its points (x, y pairs). */
	public static class FREE_STROKE {
		public int		nColor			= 0;
		public int		nSize			= 0;
		public int		nPage			= 1;
		/**
		 * Points are stored as x, y pairs, so the length is even and point i is at [2i] and
		 * [2i+1]. For example, three points take six ints.
		 */
		public int[]	anPoints		= new int[0];
	}

	/** One heading of the table of contents. */
	public static class TOC_ENTRY {
		public String	szTitle			= null;
		public int		nLevel			= 1;
		public int		nItem			= 0;
	}

	/**
	 * Format of the selected cells for one format kind (E.EV_FORMAT_VALUE EV_CELL_FORMAT_*):
	 * decimals, separator and negative style of currency and percent, and the list index of the
	 * currency symbol, date, time or fraction style.
	 */
	public static class CELL_FORMAT_STYLE {
		public int		nFormatType		= 0;
		public int		nDecimals		= 2;
		public boolean	bSeparator		= false;
		public int		nNegativeType	= 0;
		public int		nStyle			= 0;
	}

	/** A chart over the selected cells: type and legend are list indexes of the chart dialog. */
	public static class CHART_INFO {
		public int			nType		= 0;
		/**
		 * Text fields start empty rather than null.
		 */
		public String		szTitle		= "";
		public String		szXAxis		= "";
		public String		szYAxis		= "";
		public int			nLegend		= 0;
		public SHEET_RANGE	tRange		= new SHEET_RANGE();
	}
}
