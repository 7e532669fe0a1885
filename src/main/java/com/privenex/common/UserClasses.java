/*
 * Declares the format value sets and plain data holders that carry character, paragraph, cell
 * border, number format and sheet list settings. They have no methods: callers create an instance,
 * read or set the public fields directly, and every field starts from the default written beside
 * it.
 */
package com.privenex.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Format kinds and structures that the screens exchange with CoCoreFunctionInterface.
 */
public class UserClasses {

	/**
	 * Horizontal and vertical values share one enum; ParagraphInfo keeps one of each in separate
	 * fields, and nothing here stops a vertical value from being put in the horizontal one.
	 */
	public static enum ALIGN_MODE {
		ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT, ALIGN_JUSTIFY, ALIGN_TOP, ALIGN_MIDDLE, ALIGN_BOTTOM
	}

	public static enum BORDER_STYLE {
		BORDER_STYLE_NONE, BORDER_STYLE_THIN, BORDER_STYLE_MEDIUM, BORDER_STYLE_THICK,
		BORDER_STYLE_DASHED, BORDER_STYLE_DOTTED, BORDER_STYLE_DOUBLE
	}

	public static enum VIEW_MODE {
		VIEW_FIT_TO_WHOLE_PAGE, VIEW_FIT_TO_WIDTH
	}

	public static enum CELL_FORMAT_NEGATIVE_TYPE {
		NEGATIVE_SIGN_BLACK, NEGATIVE_SIGN_RED, NEGATIVE_RED, NEGATIVE_BRACKETS_BLACK, NEGATIVE_BRACKETS_RED, NEGATIVE_COMBINED
	}

	/** Character format: nFontStyleMask tells which styles are on, nFontAttInfo carries their attribute bits. */
	public static class FontInfo {
		public String	szFontFace		= null;
		public int		nFontSize		= 0;
		public int		nFontColor		= 0;
		public int		nBGColor		= 0;
		public int		nFontStyleMask	= 0;
		public int		nFontAttInfo	= 0;
		public int		nMaskFontAtt	= 0;
	}

	public static class ParagraphInfo {
		public ALIGN_MODE	eHAlignMode			= ALIGN_MODE.ALIGN_LEFT;
		public ALIGN_MODE	eVAlignMode			= ALIGN_MODE.ALIGN_TOP;
		public int			nLeftIndent			= 0;
		public int			nRightIndent		= 0;
		public int			nFirstLineIndent	= 0;
		/**
		 * Starts at 100, unlike the other spacing and indent fields, which start at 0.
		 */
		public int			nLineSpace			= 100;
		public int			nBeforeParagraph	= 0;
		public int			nAfterParagraph		= 0;
	}

	/** Fill and borders of the selected cells: left, top, right, bottom, inner vertical, inner horizontal. */
	public static class FillBorderInfo {
		public BORDER_STYLE	eLStyle = BORDER_STYLE.BORDER_STYLE_NONE;
		public BORDER_STYLE	eTStyle = BORDER_STYLE.BORDER_STYLE_NONE;
		public BORDER_STYLE	eRStyle = BORDER_STYLE.BORDER_STYLE_NONE;
		public BORDER_STYLE	eBStyle = BORDER_STYLE.BORDER_STYLE_NONE;
		public BORDER_STYLE	eVStyle = BORDER_STYLE.BORDER_STYLE_NONE;
		public BORDER_STYLE	eHStyle = BORDER_STYLE.BORDER_STYLE_NONE;
		/**
		 * These colors and nFillColor have no initializer, so Java starts them at 0.
		 */
		public int			nLColor, nTColor, nRColor, nBColor, nVColor, nHColor;
		public int			nFillColor;
		/**
		 * These flags are set apart from eVStyle and eHStyle, and both start false whatever the
		 * styles hold.
		 */
		public boolean		isExistVerticalBorder	= false;
		public boolean		isExistHorizontalBorder	= false;
	}

	/** Number format: m_nPointerIndex is the number of decimals (0 to 30). */
	public static class CellFormatNumberInfo {
		/**
		 * Starts at two decimals; the 0 to 30 range is not checked here.
		 */
		public int							m_nPointerIndex	= 2;
		public boolean						m_bDelimiter	= false;
		public CELL_FORMAT_NEGATIVE_TYPE	m_eNegativeType	= CELL_FORMAT_NEGATIVE_TYPE.NEGATIVE_SIGN_BLACK;
	}

	public static class SheetNameIndexInfo {
		/**
		 * Each instance builds its own list, so a new holder never has a null list; with an empty
		 * list, nCurrentSheetIndex of 0 names no sheet.
		 */
		public List<String>	aszSheetNameList	= new ArrayList<String>();
		public int			nCurrentSheetIndex	= 0;
	}
}
