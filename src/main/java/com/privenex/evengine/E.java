/*
 * Each nested interface holds the values of one engine field or argument. A class can implement an
 * interface to use its names unqualified, as EvTextToSpeechHelper does with EV_TTS_MODE. Numbers
 * repeat across interfaces, so a value is only meaningful within its own group.
 */
package com.privenex.evengine;

/**
 * Constants of the document engine, grouped in the interfaces that the screens implement.
 */
public final class E {

	/** Result codes of EvListener.EditorListener.OnSaveDoc. */
	public interface EV_ERROR_CODE {
		/**
		 * Success is 1, but two error codes (32 and 48) are also positive, so callers must compare
		 * with EV_SAVE_OK rather than test the sign.
		 */
		int EV_SAVE_OK						= 1;
		int EV_ERROR_GENERAL				= -1;
		int EV_ERROR_FILE_WRITE				= -16;
		int EV_ERROR_PATH_NOT_FOUND			= -18;
		int EV_ERROR_READ_ONLY				= -19;
		int EV_ERROR_NO_DOCUMENT			= 32;
		int EV_ERROR_UNSUPPORTED_SAVE		= 48;
	}

	/** nAction of EvListener.EditorListener.OnUndoOrRedo. */
	public interface EV_UNREDO_ACTION {
		int EV_ACTION_UNDO					= 1;
		int EV_ACTION_REDO					= 2;
	}

	/** Type of the selected object (EV.BWP_OBJECT_ATTR.eObjectType). */
	public interface EV_EDIT_OBJECT_TYPE {
		/**
		 * These match UxObjectHandler's OBJ_TEXT_MARKING to OBJ_TEXTBOX, 3 to 7.
		 */
		int EV_OBJECT_TEXT_MARK				= 3;
		int EV_OBJECT_CELL					= 4;
		int EV_OBJECT_CHART					= 5;
		int EV_OBJECT_SHAPE					= 6;
		int EV_OBJECT_TEXTBOX				= 7;
	}

	/** Bits of EV.BWP_OP_INFO.nStatusOP and of the cell status word. */
	public interface EV_STATUS {
		/**
		 * Each value is one bit, so several can be set together in nStatusOP; test one with &,
		 * e.g. 0x6 means both undo and redo are possible.
		 */
		int EV_STATUS_TEXT_SELECTED			= 0x1;
		int EV_STATUS_CAN_UNDO				= 0x2;
		int EV_STATUS_CAN_REDO				= 0x4;
		int EV_STATUS_CLIPBOARD				= 0x8;
		int EV_STATUS_OBJECT_SELECTED		= 0x10;
		int EV_STATUS_CELL_SELECTED			= 0x20;
		int EV_STATUS_CELL_DELETE_ROW		= 0x40;
		int EV_STATUS_CELL_DELETE_COLUMN	= 0x80;
		int EV_STATUS_CELL_MERGE			= 0x100;
		int EV_STATUS_TABLE_SELECTED		= 0x800;
		int EV_STATUS_CELL_INSERT			= 0x1000;
	}

	/** Character attribute masks of setFontStyle and the attribute bits they carry. */
	public interface EV_MASK_ATT {
		/**
		 * Mask bits say which attributes a call sets; the EV_ATT_* bits below carry the values and
		 * use different positions.
		 */
		int EV_MASK_FACE					= 0x1;
		int EV_MASK_SIZE					= 0x4;
		int EV_MASK_BOLD					= 0x20;
		int EV_MASK_ITALIC					= 0x40;
		int EV_MASK_UNDERLINE				= 0x80;
		int EV_MASK_STRIKEOUT				= 0x100;
		int EV_MASK_OUTLINE					= 0x200;
		int EV_MASK_SUBSCRIPT				= 0x1000;
		int EV_MASK_SUPERSCRIPT				= 0x2000;
		/**
		 * The two script masks together: 0x1000 | 0x2000.
		 */
		int EV_MASK_POSITION				= 0x3000;
		int EV_MASK_COLOR					= 0x4000;
		int EV_MASK_BGCOLOR					= 0x8000;
		int EV_MASK_EMBOSS					= 0x10000;
		int EV_MASK_ENGRAVE					= 0x20000;
		/**
		 * The two relief masks together: EV_MASK_EMBOSS 0x10000 | EV_MASK_ENGRAVE 0x20000.
		 */
		int EV_MASK_RELIEF					= 0x30000;

		/**
		 * Attribute bits, for example bold and italic together are 0x400 | 0x200 = 0x600.
		 */
		int EV_ATT_SUPERSCRIPT				= 0x1;
		int EV_ATT_SUBSCRIPT				= 0x2;
		int EV_ATT_ENGRAVE					= 0x4;
		int EV_ATT_EMBOSS					= 0x8;
		int EV_ATT_OUTLINE					= 0x20;
		int EV_ATT_STRIKEOUT				= 0x80;
		int EV_ATT_UNDERLINE				= 0x100;
		int EV_ATT_ITALIC					= 0x200;
		int EV_ATT_BOLD						= 0x400;
	}

	/** Document types; 5 and 20 are the two sheet formats. */
	public interface EV_DOCEXTENSION_TYPE {
		int DOCTYPE_NONE					= 0;
		int DOCTYPE_DOC						= 1;
		int DOCTYPE_HWP						= 2;
		int DOCTYPE_PPT						= 3;
		int DOCTYPE_TXT						= 4;
		int DOCTYPE_XLS						= 5;
		int DOCTYPE_PDF						= 6;
		int DOCTYPE_DOCX					= 18;
		int DOCTYPE_PPTX					= 19;
		int DOCTYPE_XLSX					= 20;
	}

	/** moveType of ICoEngineInterface.IMovePage. */
	public interface EV_MOVE_PAGE {
		int EV_MOVE_FIRST					= 0;
		int EV_MOVE_PREV					= 1;
		int EV_MOVE_NEXT					= 3;
		int EV_MOVE_LAST					= 4;
		int EV_MOVE_TO						= 5;
	}

	/** nAction of ICoEngineInterface.IHIDAction: the keys that delete. */
	public interface EV_HID_ACTION {
		int EV_HID_BACKSPACE				= 1;
		int EV_HID_DELETE					= 2;
	}

	/** Engine values of the alignment, border style, view mode and negative number kinds. */
	public interface EV_FORMAT_VALUE {
		/**
		 * Values 0 to 3 are horizontal and 4 to 6 vertical; PARAGRAPH_INFO's nVAlign default of 4
		 * is EV_ALIGN_TOP.
		 */
		int EV_ALIGN_LEFT					= 0;
		int EV_ALIGN_CENTER					= 1;
		int EV_ALIGN_RIGHT					= 2;
		int EV_ALIGN_JUSTIFY				= 3;
		int EV_ALIGN_TOP					= 4;
		int EV_ALIGN_MIDDLE					= 5;
		int EV_ALIGN_BOTTOM					= 6;

		/**
		 * The border styles of FILL_BORDER_INFO.
		 */
		int EV_BORDER_NONE					= 0;
		int EV_BORDER_THIN					= 1;
		int EV_BORDER_MEDIUM				= 2;
		int EV_BORDER_THICK					= 3;
		int EV_BORDER_DASHED				= 4;
		int EV_BORDER_DOTTED				= 5;
		int EV_BORDER_DOUBLE				= 6;

		int EV_VIEW_FIT_NONE				= 0;
		int EV_VIEW_FIT_WHOLE_PAGE			= 1;
		int EV_VIEW_FIT_WIDTH				= 2;

		/**
		 * The values of CELL_NUMBER_FORMAT.nNegativeType and CELL_FORMAT_STYLE.nNegativeType.
		 */
		int EV_NEGATIVE_SIGN_BLACK			= 0;
		int EV_NEGATIVE_SIGN_RED			= 1;
		int EV_NEGATIVE_RED					= 2;
		int EV_NEGATIVE_BRACKETS_BLACK		= 3;
		int EV_NEGATIVE_BRACKETS_RED		= 4;
		int EV_NEGATIVE_COMBINED			= 5;

		/**
		 * The kinds of CELL_FORMAT_STYLE.nFormatType.
		 */
		int EV_CELL_FORMAT_GENERAL			= 0;
		int EV_CELL_FORMAT_NUMBER			= 1;
		int EV_CELL_FORMAT_SCIENTIFIC		= 2;
		int EV_CELL_FORMAT_TEXT				= 3;
		int EV_CELL_FORMAT_CURRENCY			= 4;
		int EV_CELL_FORMAT_DATE				= 5;
		int EV_CELL_FORMAT_TIME				= 6;
		int EV_CELL_FORMAT_PERCENT			= 7;
		int EV_CELL_FORMAT_FRACTION			= 8;
	}

	/** Masks of ICoEngineInterface.ISetObjectAttribute. */
	public interface EV_OBJECT_ATTR_MASK {
		/**
		 * Separate bits, so fill and line colour together are 0x11.
		 */
		int EV_OBJATTR_FILL_COLOR			= 0x1;
		int EV_OBJATTR_LINE_COLOR			= 0x10;
		int EV_OBJATTR_LINE_STYLE			= 0x20;
	}

	/** nStartEndType of EvListener.ViewerListener.OnSearchMode. */
	public interface EV_SEARCH_RESULT {
		int EV_SEARCH_NOT_FOUND				= 1;
		int EV_SEARCH_WRAPPED				= 2;
	}

	/** nMode of ICoEngineInterface.ITextToSpeech. */
	public interface EV_TTS_MODE {
		/**
		 * EvTextToSpeechHelper passes these to getTextToSpeechString: play reads the current
		 * sentence, and each finished sentence fetches the next.
		 */
		int EV_TTS_CURRENT					= 0;
		int EV_TTS_PREV						= 1;
		int EV_TTS_NEXT						= 2;
	}
}
