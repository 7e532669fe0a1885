// Stand-in for the Wikipedia opensearch API, on loopback (see the class comment).
package com.privenex.uxcontrol.uicontrol.common;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Stand-in for the Wikipedia API that UiWikiDictionary asks (action=opensearch&format=xml). It
 * answers on loopback from a local folder of articles: FOLDER/LANG/TITLE.txt holds an article's
 * summary (its first line is the description). A search lists, in the OpenSearch suggestion XML,
 * the articles of that language whose title starts with the search (case-insensitive), at most
 * "limit" (default 10), each with its text, description and page URL. UiWikiDictionary reaches it
 * through the system property "dictionary.wiki.site" set to getSite().
 */
public class WikiApiServer {
	public static final String API_PATH = "/w/api.php";
	public static final int DEFAULT_PORT = 8766;

	private final HttpServer m_oServer;
	private final File m_oFolder;

	/** a_nPort 0 takes a free port. */
	public WikiApiServer(File a_oFolder, int a_nPort) throws IOException {
		m_oFolder = a_oFolder;
		m_oServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), a_nPort), 0);
		m_oServer.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange a_oExchange) throws IOException {
				byte[] aBody = new byte[0];
				int nStatus = 404;
				String strPath = a_oExchange.getRequestURI().getPath();
				String strQuery = a_oExchange.getRequestURI().getRawQuery();
				int nApi = strPath.indexOf(API_PATH);
				if (nApi > 0 && nApi + API_PATH.length() == strPath.length()) {
					String strLang = strPath.substring(1, nApi);
					String strAction = param(strQuery, "action");
					String strSearch = param(strQuery, "search");
					// A missing format gives 400 here, whereas Wikipedia's opensearch then answers
					// in JSON, its default; any action other than opensearch also gives 400.
					if (!"opensearch".equals(strAction) || strSearch == null || !"xml".equals(param(strQuery, "format"))) {
						nStatus = 400;
					} else {
						String strLimit = param(strQuery, "limit");
						int nLimit = 10;
						try {
							if (strLimit != null)
								nLimit = Integer.parseInt(strLimit);
						} catch (NumberFormatException e) {
						}
						aBody = search(strLang, strSearch, nLimit, host(a_oExchange)).getBytes(StandardCharsets.UTF_8);
						nStatus = 200;
						a_oExchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
					}
				}
				a_oExchange.sendResponseHeaders(nStatus, aBody.length > 0 ? aBody.length : -1);
				OutputStream oOut = a_oExchange.getResponseBody();
				oOut.write(aBody);
				oOut.close();
			}
		});
	}

	private static String host(HttpExchange a_oExchange) {
		InetSocketAddress oAddress = a_oExchange.getLocalAddress();
		return "http://" + oAddress.getAddress().getHostAddress() + ":" + oAddress.getPort();
	}

	static String param(String a_strQuery, String a_strName) {
		if (a_strQuery == null)
			return null;
		for (String strPair : a_strQuery.split("&")) {
			int nEq = strPair.indexOf('=');
			String strKey = nEq < 0 ? strPair : strPair.substring(0, nEq);
			if (strKey.equals(a_strName))
				return nEq < 0 ? "" : URLDecoder.decode(strPair.substring(nEq + 1), StandardCharsets.UTF_8);
		}
		return null;
	}

	/** The OpenSearch suggestion document for a search of the articles of one language. */
	String search(String a_strLang, String a_strSearch, int a_nLimit, String a_strHost) throws IOException {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\"?><SearchSuggestion version=\"2.0\"><Query xml:space=\"preserve\">");
		sb.append(escape(a_strSearch)).append("</Query><Section>");
		File oLangFolder = new File(m_oFolder, a_strLang);
		String[] aNames = oLangFolder.isDirectory() && !a_strLang.contains("..") ? oLangFolder.list() : null;
		ArrayList<String> oTitles = new ArrayList<String>();
		if (aNames != null) {
			// Matches come in file-name order, whereas Wikipedia orders suggestions by its own
			// search ranking.
			Arrays.sort(aNames);
			String strPrefix = a_strSearch.trim().toLowerCase(Locale.ROOT);
			for (String strName : aNames) {
				if (!strName.endsWith(".txt"))
					continue;
				String strTitle = strName.substring(0, strName.length() - 4);
				if (strPrefix.length() > 0 && strTitle.toLowerCase(Locale.ROOT).startsWith(strPrefix) && oTitles.size() < a_nLimit)
					oTitles.add(strTitle);
			}
		}
		for (String strTitle : oTitles) {
			String strText = new String(Files.readAllBytes(new File(oLangFolder, strTitle + ".txt").toPath()), StandardCharsets.UTF_8).trim();
			int nLine = strText.indexOf('\n');
			String strDescription = nLine < 0 ? strText : strText.substring(0, nLine).trim();
			String strUrl = a_strHost + "/" + a_strLang + "/wiki/" + URLEncoder.encode(strTitle.replace(' ', '_'), "UTF-8");
			sb.append("<Item><Text xml:space=\"preserve\">").append(escape(strTitle)).append("</Text>")
				.append("<Description xml:space=\"preserve\">").append(escape(strDescription)).append("</Description>")
				.append("<Url xml:space=\"preserve\">").append(escape(strUrl)).append("</Url></Item>");
		}
		return sb.append("</Section></SearchSuggestion>").toString();
	}

	static String escape(String a_str) {
		return a_str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public void start() {
		m_oServer.start();
	}

	public void stop() {
		m_oServer.stop(0);
	}

	/** The value for "dictionary.wiki.site": this server, with %s for the language. */
	public String getSite() {
		InetSocketAddress oAddress = m_oServer.getAddress();
		return "http://" + oAddress.getAddress().getHostAddress() + ":" + oAddress.getPort() + "/%s";
	}
}
