/*
 * An Atom link read from its rel and href attributes, with a lookup of a link by rel.
 */
package com.privenex.filemanager.webstorage.objects.google;

import java.util.List;

import com.google.api.client.util.Key;

/**
 * An Atom link element.
 */
public class Link
{
	@Key("@rel")
	public String rel;

	@Key("@href")
	public String href;

	/**
	 * The first match wins; a null list or no match gives null.
	 */
	public static String find(List<Link> a_aoLinks, String a_strRel)
	{
		if (a_aoLinks == null)
			return null;
		for (Link oLink : a_aoLinks)
		{
			if (a_strRel.equals(oLink.rel))
				return oLink.href;
		}
		return null;
	}
}
