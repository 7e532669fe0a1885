package com.privenex.uxcontrol.uicontrol.common;

/** One table-of-contents entry: the engine's handle of the item, and a URL for link entries. */
public class UiTOCItem
{
	/**
	 * Both fields keep their defaults, 0 and null, until the caller sets them.
	 */
	public int		item = 0;
	public String	szURL = null;

	public UiTOCItem()
	{
	}
}
