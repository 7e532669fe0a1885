package com.privenex.filemanager.webstorage.objects.google;

/**
 * An Atom feed. It extends Entry because the same classes parse the single entry that a create
 * or upload answers with.
 */
public abstract class Feed extends Entry
{
	/**
	 * Null when no link has rel "next", which ends the paging.
	 */
	public String getNextLink()
	{
		return Link.find(links, "next");
	}
}
