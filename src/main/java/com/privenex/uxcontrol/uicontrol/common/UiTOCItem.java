package com.privenex.uxcontrol.uicontrol.common;

/**
 * One entry of the table of contents: an engine handle that moveTOCItem jumps to, or a URL for
 * entries that link outside the document.
 */
public class UiTOCItem {
	public int		item	= 0;
	public String	szURL	= null;
}
