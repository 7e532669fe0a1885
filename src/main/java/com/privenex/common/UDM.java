package com.privenex.common;

/**
 * Document data shared between the viewer and its dialogs.
 */
public class UDM {

	/** The open document as Save / Save As needs it. */
	public static class SaveDocInfo {
		public boolean	bExternalFile		= false;
		public boolean	bWebFile			= false;
		public boolean	bNewFile			= false;
		public boolean	bNewTemplateFile	= false;
		public String	szOpenPath			= null;
		public int		nDocType			= 0;
	}

	/** Which items of a font dialog the user changed. */
	public interface UDM_FONTDLG_SELECTION_MASK {
		int UDM_FONTDLG_FACE				= 0x1;
		int UDM_FONTDLG_SIZE				= 0x2;
		int UDM_FONTDLG_COLOR				= 0x4;
		int UDM_FONTDLG_BGCOLOR				= 0x8;
		int UDM_FONTDLG_BOLD				= 0x10;
		int UDM_FONTDLG_ITALIC				= 0x20;
		int UDM_FONTDLG_UNDERLINE			= 0x40;
		int UDM_FONTDLG_STRIKEOUT			= 0x80;
		int UDM_FONTDLG_OUTLINE				= 0x100;
		int UDM_FONTDLG_EMBOSS				= 0x200;
		int UDM_FONTDLG_ENGRAVE				= 0x400;
		int UDM_FONTDLG_POSITION_NORMAL		= 0x800;
		int UDM_FONTDLG_SUPERSCRIPT			= 0x1000;
		int UDM_FONTDLG_SUBSCRIPT			= 0x2000;
	}
}
