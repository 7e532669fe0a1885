/*
 * Redirects requests by rewriting their URL before building them. Each build*Request method passes
 * the URL through rewrite and hands the result to the wrapped transport, which builds the request
 * itself. rewrite replaces the scheme and host of a google.com address with the configured server
 * and keeps the path and query. It leaves any other URL as it is. The server is read once, in
 * wrap, and stays fixed for the wrapper's life.
 */
package com.privenex.filemanager.webstorage.objects.google;

import java.io.IOException;

import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.http.LowLevelHttpTransport;

/**
 * Sends the requests for Google addresses (ClientLogin, the feeds, the export links) to the
 * server named by DocumentsListUrl.SERVER_PROPERTY, through the given transport. With the
 * property unset, wrap() returns the given transport itself.
 */
public class GoogleServerTransport extends LowLevelHttpTransport
{
	private final LowLevelHttpTransport m_oTransport;
	private final String m_strServer;

	private GoogleServerTransport(LowLevelHttpTransport a_oTransport, String a_strServer)
	{
		m_oTransport = a_oTransport;
		m_strServer = a_strServer;
	}

	public static LowLevelHttpTransport wrap(LowLevelHttpTransport a_oTransport)
	{
		String strServer = DocumentsListUrl.getServer();
		if (strServer == null)
			return a_oTransport;
		return new GoogleServerTransport(a_oTransport, strServer);
	}

	String rewrite(String a_strUrl)
	{
		int nHostStart = a_strUrl.indexOf("://");
		if (nHostStart < 0)
			return a_strUrl;
		nHostStart += 3;
		int nPathStart = a_strUrl.indexOf('/', nHostStart);
		if (nPathStart < 0)
			nPathStart = a_strUrl.length();
		String strHost = a_strUrl.substring(nHostStart, nPathStart).toLowerCase();
		if (strHost.equals("google.com") || strHost.endsWith(".google.com"))
			return m_strServer + a_strUrl.substring(nPathStart);
		return a_strUrl;
	}

	/**
	 * The wrapper reports the same capabilities as the wrapped transport.
	 */
	@Override
	public boolean supportsHead()
	{
		return m_oTransport.supportsHead();
	}

	@Override
	public boolean supportsPatch()
	{
		return m_oTransport.supportsPatch();
	}

	@Override
	public LowLevelHttpRequest buildDeleteRequest(String a_strUrl) throws IOException
	{
		return m_oTransport.buildDeleteRequest(rewrite(a_strUrl));
	}

	@Override
	public LowLevelHttpRequest buildGetRequest(String a_strUrl) throws IOException
	{
		return m_oTransport.buildGetRequest(rewrite(a_strUrl));
	}

	@Override
	public LowLevelHttpRequest buildHeadRequest(String a_strUrl) throws IOException
	{
		return m_oTransport.buildHeadRequest(rewrite(a_strUrl));
	}

	@Override
	public LowLevelHttpRequest buildPatchRequest(String a_strUrl) throws IOException
	{
		return m_oTransport.buildPatchRequest(rewrite(a_strUrl));
	}

	@Override
	public LowLevelHttpRequest buildPostRequest(String a_strUrl) throws IOException
	{
		return m_oTransport.buildPostRequest(rewrite(a_strUrl));
	}

	@Override
	public LowLevelHttpRequest buildPutRequest(String a_strUrl) throws IOException
	{
		return m_oTransport.buildPutRequest(rewrite(a_strUrl));
	}
}
