package com.privenex.filemanager.webstorage.objects.google;

import com.google.api.client.util.Key;

/**
 * An Atom content element: src is where the file's data can be fetched.
 */
public class Content
{
	/**
	 * Null when the element has no src attribute.
	 */
	@Key("@src")
	public String src;
}
