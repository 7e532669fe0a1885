// Stand-in for the Google ClientLogin and Documents List services, on loopback (see the class comment).
package com.privenex.filemanager.webstorage.objects.google;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the Google ClientLogin and Documents List (GData v3) services that GoogleData
 * talks to; the real ones can't be reached here (and are retired). Serves, on loopback, the
 * documents of a local folder: sub-folders are folders, files are documents (kind by extension).
 * Sign-in accepts the accounts it was given and answers 403 to a wrong password. It lists
 * folders and documents, creates, renames, moves and deletes entries, takes resumable uploads
 * (256 KB chunks, 308 with Range until complete) and serves the export/download links.
 * Point the app at it with the system property DocumentsListUrl.SERVER_PROPERTY = getAddress().
 */
public class GoogleDocsServer
{
	private static final String NS = "xmlns=\"http://www.w3.org/2005/Atom\" xmlns:gd=\"http://schemas.google.com/g/2005\""
			+ " xmlns:docs=\"http://schemas.google.com/docs/2007\"";
	private static final String FULL = "/feeds/default/private/full";

	private final File m_oRoot;
	private final Map<String, String> m_oAccounts;
	private final HashSet<String> m_oTokens = new HashSet<String>();
	private final HashMap<String, File> m_oIdToFile = new HashMap<String, File>();
	private final HashMap<File, String> m_oFileToId = new HashMap<File, String>();
	private final HashMap<String, Integer> m_oVersions = new HashMap<String, Integer>();
	private final HashMap<String, UploadSession> m_oSessions = new HashMap<String, UploadSession>();
	private int m_nNextId = 1;
	private HttpServer m_oServer;
	private ExecutorService m_oExecutor;

	private static class UploadSession
	{
		File m_oFolder;
		String m_strName;
		long m_nTotal;
		ByteArrayOutputStream m_oData = new ByteArrayOutputStream();
	}

	public GoogleDocsServer(File a_oRoot, Map<String, String> a_oAccounts)
	{
		m_oRoot = a_oRoot;
		m_oAccounts = new HashMap<String, String>(a_oAccounts);
	}

	public void start() throws IOException
	{
		m_oServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		m_oExecutor = Executors.newFixedThreadPool(4);
		m_oServer.setExecutor(m_oExecutor);
		m_oServer.createContext("/", this::handle);
		m_oServer.start();
	}

	public void stop()
	{
		if (m_oServer != null)
			m_oServer.stop(0);
		if (m_oExecutor != null)
			m_oExecutor.shutdownNow();
	}

	public String getAddress()
	{
		return "http://127.0.0.1:" + m_oServer.getAddress().getPort();
	}

	private String feeds()
	{
		return getAddress() + "/feeds";
	}

	private void handle(HttpExchange a_oExchange) throws IOException
	{
		try
		{
			synchronized (this)
			{
				route(a_oExchange);
			}
		}
		catch (RuntimeException e)
		{
			send(a_oExchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
		}
		finally
		{
			a_oExchange.close();
		}
	}

	private void route(HttpExchange a_oExchange) throws IOException
	{
		String strMethod = a_oExchange.getRequestMethod();
		String strPath = a_oExchange.getRequestURI().getRawPath();
		if (strPath.equals("/accounts/ClientLogin") && strMethod.equals("POST"))
		{
			clientLogin(a_oExchange);
			return;
		}
		String strAuth = a_oExchange.getRequestHeaders().getFirst("Authorization");
		String strToken = strAuth == null ? null : strAuth.replaceFirst("^GoogleLogin auth=", "");
		if (strToken == null || !m_oTokens.contains(strToken))
		{
			send(a_oExchange, 401, "text/plain", "Token invalid".getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (strPath.startsWith("/feeds/download/") && strMethod.equals("GET"))
		{
			download(a_oExchange);
			return;
		}
		if (strPath.startsWith("/feeds/upload/create-session" + "/default/private/full") && strMethod.equals("POST"))
		{
			createSession(a_oExchange, strPath.substring("/feeds/upload/create-session/default/private/full".length()));
			return;
		}
		if (strPath.startsWith("/feeds/upload/session/") && strMethod.equals("PUT"))
		{
			uploadChunk(a_oExchange, strPath.substring("/feeds/upload/session/".length()));
			return;
		}
		if (strPath.equals(FULL + "/-/folder") && strMethod.equals("GET"))
		{
			sendFeed(a_oExchange, true);
			return;
		}
		if (strPath.equals(FULL) && strMethod.equals("GET"))
		{
			sendFeed(a_oExchange, false);
			return;
		}
		if (strPath.startsWith(FULL))
		{
			entryRequest(a_oExchange, strMethod, strPath.substring(FULL.length()));
			return;
		}
		send(a_oExchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
	}

	private void clientLogin(HttpExchange a_oExchange) throws IOException
	{
		Map<String, String> oForm = parseQuery(new String(readBody(a_oExchange), StandardCharsets.UTF_8));
		String strPassword = m_oAccounts.get(oForm.get("Email"));
		if (strPassword == null || !strPassword.equals(oForm.get("Passwd")))
		{
			send(a_oExchange, 403, "text/plain", "Error=BadAuthentication\n".getBytes(StandardCharsets.UTF_8));
			return;
		}
		// ClientLogin answers with separate SID, LSID and Auth values and its tokens expire. Here
		// one random token fills all three fields and stays valid until the server stops. The
		// form's service and accountType fields are not read, and only Email and Passwd are
		// checked.
		String strToken = UUID.randomUUID().toString().replace("-", "");
		m_oTokens.add(strToken);
		send(a_oExchange, 200, "text/plain", ("SID=" + strToken + "\nLSID=" + strToken + "\nAuth=" + strToken + "\n")
				.getBytes(StandardCharsets.UTF_8));
	}

	// ---- the model: ids of the folder's files ----

	private static String getKind(File a_oFile)
	{
		if (a_oFile.isDirectory())
			return "folder";
		String strExt = getExtension(a_oFile.getName());
		if (strExt.equals("doc") || strExt.equals("docx") || strExt.equals("txt") || strExt.equals("rtf"))
			return "document";
		if (strExt.equals("xls") || strExt.equals("xlsx") || strExt.equals("csv"))
			return "spreadsheet";
		if (strExt.equals("ppt") || strExt.equals("pptx") || strExt.equals("pps"))
			return "presentation";
		if (strExt.equals("pdf"))
			return "pdf";
		return "file";
	}

	private static String getExtension(String a_strName)
	{
		int nDot = a_strName.lastIndexOf('.');
		return nDot < 0 ? "" : a_strName.substring(nDot + 1).toLowerCase();
	}

	// converted documents show no extension
	private static String getTitle(File a_oFile)
	{
		String strKind = getKind(a_oFile);
		String strName = a_oFile.getName();
		if (strKind.equals("document") || strKind.equals("spreadsheet") || strKind.equals("presentation"))
			return strName.substring(0, strName.lastIndexOf('.'));
		return strName;
	}

	private String getId(File a_oFile)
	{
		String strId = m_oFileToId.get(a_oFile);
		if (strId == null)
		{
			strId = getKind(a_oFile) + ":" + (m_nNextId++);
			m_oFileToId.put(a_oFile, strId);
			m_oIdToFile.put(strId, a_oFile);
			m_oVersions.put(strId, Integer.valueOf(1));
		}
		return strId;
	}

	private void setFile(String a_strId, File a_oOld, File a_oNew)
	{
		m_oFileToId.remove(a_oOld);
		m_oIdToFile.put(a_strId, a_oNew);
		m_oFileToId.put(a_oNew, a_strId);
		m_oVersions.put(a_strId, Integer.valueOf(m_oVersions.get(a_strId).intValue() + 1));
		File[] aoChildren = a_oNew.listFiles();
		if (aoChildren != null)
		{
			for (File oChild : aoChildren)
			{
				String strChildId = m_oFileToId.get(new File(a_oOld, oChild.getName()));
				if (strChildId != null)
					setFile(strChildId, new File(a_oOld, oChild.getName()), oChild);
			}
		}
	}

	private File findFile(String a_strId)
	{
		scan(m_oRoot, new ArrayList<File>());
		File oFile = m_oIdToFile.get(a_strId);
		return oFile != null && oFile.exists() ? oFile : null;
	}

	private void scan(File a_oFolder, List<File> a_aoOut)
	{
		File[] aoFiles = a_oFolder.listFiles();
		if (aoFiles == null)
			return;
		java.util.Arrays.sort(aoFiles);
		for (File oFile : aoFiles)
		{
			getId(oFile);
			a_aoOut.add(oFile);
			if (oFile.isDirectory())
				scan(oFile, a_aoOut);
		}
	}

	private String getEtag(String a_strId)
	{
		return "\"E" + m_oVersions.get(a_strId) + "\"";
	}

	private String selfLink(String a_strId)
	{
		return feeds() + "/default/private/full/" + encode(a_strId);
	}

	private String entryXml(File a_oFile, boolean a_bDocument)
	{
		String strId = getId(a_oFile);
		String strKind = getKind(a_oFile);
		String strTime = time(a_oFile.lastModified());
		StringBuilder oXml = new StringBuilder();
		oXml.append("<entry gd:etag=\"").append(escape(getEtag(strId))).append("\">");
		oXml.append("<id>").append(feeds()).append("/id/").append(encode(strId)).append("</id>");
		// The service sets published to the creation time. Here published and updated both carry
		// the file's last-modified time.
		oXml.append("<published>").append(strTime).append("</published><updated>").append(strTime).append("</updated>");
		oXml.append("<category scheme=\"http://schemas.google.com/g/2005#kind\" term=\"http://schemas.google.com/docs/2007#")
				.append(strKind).append("\" label=\"").append(strKind).append("\"/>");
		oXml.append("<title>").append(escape(getTitle(a_oFile))).append("</title>");
		if (a_bDocument)
		{
			oXml.append("<content type=\"application/octet-stream\" src=\"").append(feeds())
					.append("/download/file/Export?id=").append(encode(strId)).append("\"/>");
		}
		File oParent = a_oFile.getParentFile();
		if (!oParent.equals(m_oRoot))
		{
			oXml.append("<link rel=\"http://schemas.google.com/docs/2007#parent\" type=\"application/atom+xml\" href=\"")
					.append(selfLink(getId(oParent))).append("\"/>");
		}
		oXml.append("<link rel=\"self\" type=\"application/atom+xml\" href=\"").append(selfLink(strId)).append("\"/>");
		oXml.append("<gd:resourceId>").append(escape(strId)).append("</gd:resourceId>");
		oXml.append("<gd:quotaBytesUsed>").append(a_oFile.isDirectory() ? 0 : a_oFile.length()).append("</gd:quotaBytesUsed>");
		oXml.append("</entry>");
		return oXml.toString();
	}

	private void sendEntry(HttpExchange a_oExchange, int a_nStatus, File a_oFile) throws IOException
	{
		String strXml = "<?xml version='1.0' encoding='UTF-8'?>"
				+ entryXml(a_oFile, !a_oFile.isDirectory()).replaceFirst("^<entry ", "<entry " + NS + " ");
		send(a_oExchange, a_nStatus, "application/atom+xml; charset=UTF-8", strXml.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The service pages long feeds with a next link and honours query parameters such as
	 * max-results or showfolders. This stub ignores the query string and puts every matching entry
	 * in one unpaged feed: files only for the full feed, folders only for the folder feed.
	 */
	private void sendFeed(HttpExchange a_oExchange, boolean a_bFolders) throws IOException
	{
		ArrayList<File> aoFiles = new ArrayList<File>();
		scan(m_oRoot, aoFiles);
		StringBuilder oXml = new StringBuilder("<?xml version='1.0' encoding='UTF-8'?><feed " + NS + ">");
		oXml.append("<id>").append(feeds()).append(a_bFolders ? "/default/private/full/-/folder" : "/default/private/full").append("</id>");
		oXml.append("<title>Available Documents</title>");
		for (File oFile : aoFiles)
		{
			if (oFile.isDirectory() == a_bFolders)
				oXml.append(entryXml(oFile, !a_bFolders));
		}
		oXml.append("</feed>");
		send(a_oExchange, 200, "application/atom+xml; charset=UTF-8", oXml.toString().getBytes(StandardCharsets.UTF_8));
	}

	// ---- entries: create, rename, move, delete ----

	private void entryRequest(HttpExchange a_oExchange, String a_strMethod, String a_strRest) throws IOException
	{
		// a_strRest: "", "/<id>", "/<id>/contents" or "/<id>/contents/<id>"
		String[] astrParts = a_strRest.length() == 0 ? new String[0] : a_strRest.substring(1).split("/");
		File oTarget = astrParts.length > 0 ? findFile(decode(astrParts[0])) : m_oRoot;
		if (oTarget == null)
		{
			send(a_oExchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		boolean bContents = astrParts.length > 1 && astrParts[1].equals("contents");
		if (a_strMethod.equals("POST") && (astrParts.length == 0 || (bContents && astrParts.length == 2)))
		{
			String strBody = new String(readBody(a_oExchange), StandardCharsets.UTF_8);
			String strMoveId = element(strBody, "id");
			if (strMoveId != null)
			{
				File oItem = findFile(decode(strMoveId.substring(strMoveId.lastIndexOf('/') + 1)));
				if (oItem == null)
				{
					send(a_oExchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
					return;
				}
				// On the service, posting an entry to a folder's contents adds that folder as a
				// further parent and leaves the other parents in place. Here the file is moved on
				// disk, so it only ever has one parent.
				File oMoved = new File(oTarget, oItem.getName());
				if (!oMoved.equals(oItem))
				{
					if (oMoved.exists() || !oItem.renameTo(oMoved))
					{
						send(a_oExchange, 409, "text/plain", "Conflict".getBytes(StandardCharsets.UTF_8));
						return;
					}
					setFile(getId(oItem), oItem, oMoved);
				}
				sendEntry(a_oExchange, 201, oMoved);
				return;
			}
			String strTitle = element(strBody, "title");
			// The service allows several folders with the same title in one parent. Here mkdir
			// fails on an existing name and the request gets 409; renames into an existing name at
			// 923 and moves at 888 fail the same way.
			File oFolder = new File(oTarget, strTitle == null ? "New Folder" : strTitle);
			if (!oFolder.mkdir())
			{
				send(a_oExchange, 409, "text/plain", "Conflict".getBytes(StandardCharsets.UTF_8));
				return;
			}
			sendEntry(a_oExchange, 201, oFolder);
			return;
		}
		if (!checkEtag(a_oExchange, oTarget))
			return;
		if (a_strMethod.equals("PUT") && astrParts.length == 1)
		{
			String strTitle = element(new String(readBody(a_oExchange), StandardCharsets.UTF_8), "title");
			if (strTitle == null)
			{
				send(a_oExchange, 400, "text/plain", "No title".getBytes(StandardCharsets.UTF_8));
				return;
			}
			String strExt = getExtension(oTarget.getName());
			boolean bConverted = getKind(oTarget).matches("document|spreadsheet|presentation");
			File oRenamed = new File(oTarget.getParentFile(), bConverted ? strTitle + "." + strExt : strTitle);
			if (!oRenamed.equals(oTarget))
			{
				if (oRenamed.exists() || !oTarget.renameTo(oRenamed))
				{
					send(a_oExchange, 409, "text/plain", "Conflict".getBytes(StandardCharsets.UTF_8));
					return;
				}
				setFile(getId(oTarget), oTarget, oRenamed);
			}
			sendEntry(a_oExchange, 200, oRenamed);
			return;
		}
		if (a_strMethod.equals("DELETE") && astrParts.length == 1)
		{
			// On the service, DELETE on an entry sends it to the trash unless delete=true is
			// given. Here the file, or the folder with everything under it, is removed from disk
			// at once and its id is forgotten.
			delete(oTarget);
			send(a_oExchange, 200, "text/plain", new byte[0]);
			return;
		}
		if (a_strMethod.equals("DELETE") && bContents && astrParts.length == 3)
		{
			// taking an item out of its folder leaves it at the root
			File oItem = findFile(decode(astrParts[2]));
			if (oItem != null && oItem.getParentFile().equals(oTarget))
			{
				// On the service, removing an item from its only collection leaves it in the root.
				// Here the item is always moved to the root, because it never has another parent.
				File oMoved = new File(m_oRoot, oItem.getName());
				if (oMoved.exists() || !oItem.renameTo(oMoved))
				{
					send(a_oExchange, 409, "text/plain", "Conflict".getBytes(StandardCharsets.UTF_8));
					return;
				}
				setFile(getId(oItem), oItem, oMoved);
			}
			send(a_oExchange, 200, "text/plain", new byte[0]);
			return;
		}
		send(a_oExchange, 400, "text/plain", "Bad request".getBytes(StandardCharsets.UTF_8));
	}

	private boolean checkEtag(HttpExchange a_oExchange, File a_oTarget) throws IOException
	{
		String strIfMatch = a_oExchange.getRequestHeaders().getFirst("If-Match");
		if (strIfMatch == null || strIfMatch.equals("*") || a_oTarget.equals(m_oRoot) || strIfMatch.equals(getEtag(getId(a_oTarget))))
			return true;
		send(a_oExchange, 412, "text/plain", "Precondition Failed".getBytes(StandardCharsets.UTF_8));
		return false;
	}

	private void delete(File a_oFile)
	{
		File[] aoFiles = a_oFile.listFiles();
		if (aoFiles != null)
		{
			for (File oFile : aoFiles)
				delete(oFile);
		}
		String strId = m_oFileToId.remove(a_oFile);
		if (strId != null)
			m_oIdToFile.remove(strId);
		a_oFile.delete();
	}

	// ---- resumable upload ----

	private static final String[][] MIME_EXTENSIONS = {
		{ "application/msword", "doc" }, { "application/vnd.ms-excel", "xls" }, { "application/vnd.ms-powerpoint", "ppt" },
		{ "application/pdf", "pdf" }, { "text/plain", "txt" },
		{ "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx" },
		{ "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx" },
		{ "application/vnd.openxmlformats-officedocument.presentationml.presentation", "pptx" } };

	private void createSession(HttpExchange a_oExchange, String a_strRest) throws IOException
	{
		readBody(a_oExchange);
		File oFolder = m_oRoot;
		if (a_strRest.endsWith("/contents"))
			oFolder = findFile(decode(a_strRest.substring(1, a_strRest.length() - "/contents".length())));
		String strSlug = a_oExchange.getRequestHeaders().getFirst("Slug");
		String strLength = a_oExchange.getRequestHeaders().getFirst("X-Upload-Content-Length");
		if (oFolder == null || strSlug == null || strLength == null)
		{
			send(a_oExchange, 400, "text/plain", "Bad request".getBytes(StandardCharsets.UTF_8));
			return;
		}
		UploadSession oSession = new UploadSession();
		oSession.m_oFolder = oFolder;
		oSession.m_strName = decode(strSlug);
		String strType = a_oExchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
		for (String[] astrMime : MIME_EXTENSIONS)
		{
			if (astrMime[0].equals(strType) && !oSession.m_strName.toLowerCase().endsWith("." + astrMime[1]))
				oSession.m_strName += "." + astrMime[1];
		}
		oSession.m_nTotal = Long.parseLong(strLength);
		String strSession = UUID.randomUUID().toString();
		m_oSessions.put(strSession, oSession);
		a_oExchange.getResponseHeaders().set("Location", feeds() + "/upload/session/" + strSession);
		send(a_oExchange, 200, "text/plain", new byte[0]);
	}

	private void uploadChunk(HttpExchange a_oExchange, String a_strSession) throws IOException
	{
		UploadSession oSession = m_oSessions.get(a_strSession);
		byte[] abData = readBody(a_oExchange);
		if (oSession == null)
		{
			send(a_oExchange, 404, "text/plain", "No session".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String strRange = a_oExchange.getRequestHeaders().getFirst("Content-Range");
		Matcher oMatcher = strRange == null ? null : Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+)").matcher(strRange);
		if (oMatcher != null && oMatcher.matches())
		{
			long nStart = Long.parseLong(oMatcher.group(1));
			int nHave = oSession.m_oData.size();
			// bytes the server already holds are skipped
			if (nStart <= nHave && nStart + abData.length > nHave)
				oSession.m_oData.write(abData, (int)(nHave - nStart), (int)(nStart + abData.length - nHave));
		}
		if (oSession.m_oData.size() < oSession.m_nTotal)
		{
			if (oSession.m_oData.size() > 0)
				a_oExchange.getResponseHeaders().set("Range", "bytes=0-" + (oSession.m_oData.size() - 1));
			send(a_oExchange, 308, null, null);
			return;
		}
		m_oSessions.remove(a_strSession);
		// The service creates a new document even when one with the same title exists. Here a file
		// of the same name in that folder is overwritten, keeps its id, and gets a new etag.
		File oFile = new File(oSession.m_oFolder, oSession.m_strName);
		try (OutputStream oOut = new FileOutputStream(oFile))
		{
			oSession.m_oData.writeTo(oOut);
		}
		if (m_oFileToId.containsKey(oFile))
			m_oVersions.put(getId(oFile), Integer.valueOf(m_oVersions.get(getId(oFile)).intValue() + 1));
		sendEntry(a_oExchange, 201, oFile);
	}

	// ---- download and export links ----

	private void download(HttpExchange a_oExchange) throws IOException
	{
		Map<String, String> oQuery = parseQuery(a_oExchange.getRequestURI().getRawQuery());
		String strId = oQuery.get("id");
		if (strId == null)
			strId = oQuery.get("docId");
		if (strId == null)
			strId = oQuery.get("key");
		File oFile = strId == null ? null : findFile(strId);
		if (oFile == null && strId != null)
			oFile = findFile("document:" + strId);
		if (oFile == null || oFile.isDirectory())
		{
			send(a_oExchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		ByteArrayOutputStream oData = new ByteArrayOutputStream();
		try (InputStream oIn = new FileInputStream(oFile))
		{
			oIn.transferTo(oData);
		}
		send(a_oExchange, 200, "application/octet-stream", oData.toByteArray());
	}

	// ---- helpers ----

	private static byte[] readBody(HttpExchange a_oExchange) throws IOException
	{
		InputStream oBody = a_oExchange.getRequestBody();
		// the client gzips larger bodies
		if ("gzip".equalsIgnoreCase(a_oExchange.getRequestHeaders().getFirst("Content-Encoding")))
			oBody = new GZIPInputStream(oBody);
		try (InputStream oIn = oBody)
		{
			return oIn.readAllBytes();
		}
	}

	private static void send(HttpExchange a_oExchange, int a_nStatus, String a_strType, byte[] a_abBody) throws IOException
	{
		if (a_strType != null)
			a_oExchange.getResponseHeaders().set("Content-Type", a_strType);
		if (a_abBody == null || a_abBody.length == 0)
		{
			a_oExchange.sendResponseHeaders(a_nStatus, -1);
			return;
		}
		a_oExchange.sendResponseHeaders(a_nStatus, a_abBody.length);
		try (OutputStream oOut = a_oExchange.getResponseBody())
		{
			oOut.write(a_abBody);
		}
	}

	private static Map<String, String> parseQuery(String a_strQuery)
	{
		HashMap<String, String> oMap = new HashMap<String, String>();
		if (a_strQuery == null)
			return oMap;
		for (String strPair : a_strQuery.split("&"))
		{
			int nEq = strPair.indexOf('=');
			if (nEq > 0)
				oMap.put(decode(strPair.substring(0, nEq)), decode(strPair.substring(nEq + 1)));
		}
		return oMap;
	}

	private static String element(String a_strXml, String a_strName)
	{
		Matcher oMatcher = Pattern.compile("<(?:\\w+:)?" + a_strName + "(?:\\s[^>]*)?>([^<]*)</(?:\\w+:)?" + a_strName + ">")
				.matcher(a_strXml);
		return oMatcher.find() ? unescape(oMatcher.group(1)) : null;
	}

	private static String encode(String a_strText)
	{
		return URLEncoder.encode(a_strText, StandardCharsets.UTF_8);
	}

	private static String decode(String a_strText)
	{
		return URLDecoder.decode(a_strText, StandardCharsets.UTF_8);
	}

	private static String escape(String a_strText)
	{
		return a_strText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String unescape(String a_strText)
	{
		return a_strText.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
				.replace("&amp;", "&");
	}

	private static String time(long a_nTime)
	{
		SimpleDateFormat oFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		oFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		return oFormat.format(new Date(a_nTime));
	}
}
