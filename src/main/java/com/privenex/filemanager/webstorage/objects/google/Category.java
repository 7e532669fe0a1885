package com.privenex.filemanager.webstorage.objects.google;

import com.google.api.client.util.Key;

/**
 * An Atom category element; the one with the kind scheme tells what an entry is.
 */
public class Category
{
	/**
	 * Compared exactly with scheme to find the category that gives the kind.
	 */
	public static final String SCHEME_KIND = "http://schemas.google.com/g/2005#kind";
	/**
	 * addCategories("folder") gives the term TERM_PREFIX + "folder" and the label "folder".
	 */
	public static final String TERM_PREFIX = "http://schemas.google.com/docs/2007#";

	/**
	 * A key starting with "@" maps to an XML attribute, not a child element.
	 */
	@Key("@scheme")
	public String scheme;

	@Key("@term")
	public String term;

	@Key("@label")
	public String label;

	/**
	 * The no-argument constructor lets the parser create instances.
	 */
	public Category()
	{
	}

	public Category(String a_strScheme, String a_strTerm, String a_strLabel)
	{
		scheme = a_strScheme;
		term = a_strTerm;
		label = a_strLabel;
	}
}
