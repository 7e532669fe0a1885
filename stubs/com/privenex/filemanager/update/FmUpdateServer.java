// Stand-in for the outside update server, on loopback (see the class comment).
package com.privenex.filemanager.update;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the outside update server that FmCheckVersionService asks for the latest build.
 * Serves the version document (one wildcard Device entry and a Version) on loopback, with the
 * version number it is given. FmUpdateManager reaches it through the system property
 * "fm.update.url" (FmUpdateManager.UPDATE_URL_PROPERTY); its default address is this server's
 * default port.
 */
public class FmUpdateServer {
	public static final String PATH = "/update/version.xml";
	public static final int DEFAULT_PORT = 8765;

	private HttpServer m_oServer;
	private volatile int m_nVersion;
	private volatile String m_strDocument = null;

	/** a_nPort 0 takes a free port. */
	public FmUpdateServer(int a_nPort, int a_nVersion) throws IOException {
		m_nVersion = a_nVersion;
		m_oServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), a_nPort), 0);
		m_oServer.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange a_oExchange) throws IOException {
				byte[] aBody;
				int nStatus;
				if (PATH.equals(a_oExchange.getRequestURI().getPath())) {
					aBody = (m_strDocument != null ? m_strDocument : document(m_nVersion)).getBytes(StandardCharsets.UTF_8);
					nStatus = 200;
					a_oExchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
				} else {
					aBody = new byte[0];
					nStatus = 404;
				}
				a_oExchange.sendResponseHeaders(nStatus, aBody.length > 0 ? aBody.length : -1);
				OutputStream oOut = a_oExchange.getResponseBody();
				oOut.write(aBody);
				oOut.close();
			}
		});
	}

	public static String document(int a_nVersion) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><Update>"
				+ "<Device model=\"unusable\" mcc=\"unusable\" mnc=\"unusable\" sdk=\"unusable\" product=\"unusable\"/>"
				+ "<Version>" + a_nVersion + "</Version></Update>";
	}

	public void start() {
		m_oServer.start();
	}

	public void stop() {
		m_oServer.stop(0);
	}

	public void setVersion(int a_nVersion) {
		m_nVersion = a_nVersion;
	}

	/** Serves a_strDocument instead of the one-device document; null goes back to that. */
	public void setDocument(String a_strDocument) {
		m_strDocument = a_strDocument;
	}

	public String getUrl() {
		InetSocketAddress oAddress = m_oServer.getAddress();
		return "http://" + oAddress.getAddress().getHostAddress() + ":" + oAddress.getPort() + PATH;
	}
}
