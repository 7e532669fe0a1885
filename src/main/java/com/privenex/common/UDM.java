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
		/**
		 * Starts at 0. Utils.getSaveExtByDocType gives "docx" for any type it does not list.
		 */
		public int		nDocType			= 0;
	}

	/** Which items of a font dialog the user changed. */
	public interface UDM_FONTDLG_SELECTION_MASK {
	}
}
