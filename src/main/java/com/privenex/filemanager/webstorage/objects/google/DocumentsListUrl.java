package com.privenex.filemanager.webstorage.objects.google;

import com.google.api.client.googleapis.GoogleUrl;

/**
 * URL of the Documents List feeds. The system property "webstorage.google.server"
 * (e.g. "http://127.0.0.1:8080") points every Google address at another server; unset, the
 * given addresses are used.
 */
public class DocumentsListUrl extends GoogleUrl
{
	public static final String SERVER_PROPERTY = "webstorage.google.server";
	public static final String ROOT_URL = "https://docs.google.com/feeds/";

	public DocumentsListUrl(String a_strUrl)
	{
		super(a_strUrl);
	}

	// The server set by the property, without a trailing '/', or null
	public static String getServer()
	{
		String strServer = System.getProperty(SERVER_PROPERTY);
		// An empty property counts as unset.
		if (strServer == null || strServer.length() == 0)
			return null;
		// Every trailing slash is removed: "a//" becomes "a".
		while (strServer.endsWith("/"))
			strServer = strServer.substring(0, strServer.length() - 1);
		return strServer;
	}

	public static String getRoot()
	{
		String strServer = getServer();
		// A set server gets "/feeds/" appended, matching the form of ROOT_URL.
		return strServer == null ? ROOT_URL : strServer + "/feeds/";
	}

	/**
	 * The property is read on each call. A relative path starting with "/" would produce a double
	 * slash.
	 */
	public static DocumentsListUrl fromRelativePath(String a_strRelativePath)
	{
		return new DocumentsListUrl(getRoot() + a_strRelativePath);
	}
}
