package com.privenex.uxcontrol.uicontrol.word;

import com.privenex.common.UxDocViewerBase;

/**
 * The word paragraph dialog as the alignment sub-toolbar names it: the paragraph and columns
 * dialog of this package.
 */
public class UiWordParagraphDialog extends UiWordParagraphColumnsDialog
{
	/**
	 * Adds nothing of its own; all behaviour comes from the paragraph and columns dialog.
	 */
	public UiWordParagraphDialog(UxDocViewerBase a_oActivity)
	{
		super(a_oActivity);
	}
}
