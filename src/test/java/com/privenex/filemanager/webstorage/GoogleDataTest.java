/*
 * Exercises GoogleData through a local GoogleDocsServer that serves a temporary folder tree for
 * one account with a fixed password. The server's address reaches the code under test through a
 * DocumentsListUrl system property. Logging in through WebStorage builds a node tree, which
 * WebStorageAPI walks by path. The download, upload, folder, move and remove calls all take their
 * nodes from that tree. Each change is checked on disk in the served folder and, after
 * refreshEntryTree, in the listing. The cancel flag is static, so setUp clears it and tearDown
 * drops the stored login.
 */
package com.privenex.filemanager.webstorage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.privenex.filemanager.webstorage.objects.GoogleData;
import com.privenex.filemanager.webstorage.objects.WebStorageData;
import com.privenex.filemanager.webstorage.objects.WebStorageFile;
import com.privenex.filemanager.webstorage.objects.google.DocumentsListUrl;
import com.privenex.filemanager.webstorage.objects.google.GoogleDocsServer;
import com.privenex.filemanager.webstorage.service.SimpleTreeNode;
import com.privenex.filemanager.webstorage.service.WebStorage;

/** GoogleData against the loopback Documents List stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoogleDataTest
{
	private static final String USER = "ann@example.com";

	@Rule
	public TemporaryFolder m_oTemp = new TemporaryFolder();

	private GoogleDocsServer m_oServer;
	private File m_oDocs;

	@Before
	public void setUp() throws Exception
	{
		// The served folder holds Docs with report.doc and Sub/deep.pdf, plus notes.pdf at the
		// top; the listing assertions count on exactly this layout.
		m_oDocs = m_oTemp.newFolder("docs");
		new File(m_oDocs, "Docs/Sub").mkdirs();
		Files.write(new File(m_oDocs, "Docs/report.doc").toPath(), "report body".getBytes());
		Files.write(new File(m_oDocs, "Docs/Sub/deep.pdf").toPath(), "deep".getBytes());
		Files.write(new File(m_oDocs, "notes.pdf").toPath(), "notes".getBytes());
		// The server accepts only this one user with this password.
		m_oServer = new GoogleDocsServer(m_oDocs, Collections.singletonMap(USER, "secret"));
		m_oServer.start();
		// Must be set before any login so the requests go to this server; tearDown clears it
		// again.
		System.setProperty(DocumentsListUrl.SERVER_PROPERTY, m_oServer.getAddress());
		WebStorageData.m_bCancel = false;
	}

	@After
	public void tearDown()
	{
		WebStorage.getInstance().removeData(WebStorage.SERVICE_GOOGLE, USER);
		System.clearProperty(DocumentsListUrl.SERVER_PROPERTY);
		m_oServer.stop();
	}

	/**
	 * Walks one folder with the getFirst/getNext cursor until it returns null, passing the same
	 * service number to both calls. Folders get a trailing slash so the assertions can tell them
	 * from files.
	 */
	private static List<String> list(String a_strPath)
	{
		ArrayList<String> astrNames = new ArrayList<String>();
		WebStorageAPI oAPI = WebStorageAPI.getInstance();
		for (WebStorageFile oFile = oAPI.getFirst(1, USER, a_strPath); oFile != null; oFile = oAPI.getNext(1, USER, a_strPath))
			astrNames.add(oFile.path + (oFile.isFolder ? "/" : ""));
		return astrNames;
	}

	@Test
	public void loginRefusesWrongPasswordWith403()
	{
		try
		{
			// A bare GoogleData is used so the refusal comes straight from its login rather than
			// through WebStorage.
			new GoogleData().login(USER, "wrong");
			fail();
		}
		catch (WebStorageException e)
		{
			// The HTTP status of the refusal is carried as the exception message.
			assertEquals("403", e.getMessage());
		}
		// A failed login leaves no session registered for the account.
		assertFalse(WebStorage.getInstance().isLogined(WebStorage.SERVICE_GOOGLE, USER));
	}

	@Test
	public void loginBuildsTreeThatListsByPath() throws Exception
	{
		WebStorage.getInstance().login(WebStorage.SERVICE_GOOGLE, USER, "secret");

		assertTrue(WebStorage.getInstance().isLogined(WebStorage.SERVICE_GOOGLE, USER));
		// Listings give full paths rather than bare names, in the order shown.
		assertEquals(List.of("/Docs/", "/notes.pdf"), list("/"));
		// documents come back with the extension of their export format
		assertEquals(List.of("/Docs/Sub/", "/Docs/report.doc"), list("/Docs"));
		assertEquals(List.of("/Docs/Sub/deep.pdf"), list("/Docs/Sub"));
		// An unknown path gives null on the first call, so list would return an empty list for it.
		assertNull(WebStorageAPI.getInstance().getFirst(1, USER, "/Missing"));
	}

	@Test
	public void downloadFetchesTheExportedDocument() throws Exception
	{
		WebStorage oStorage = WebStorage.getInstance();
		WebStorageData oData = oStorage.login(WebStorage.SERVICE_GOOGLE, USER, "secret");
		File oTarget = new File(m_oTemp.getRoot(), "report.doc");

		// On success downloadFile returns the target path it wrote to.
		String strPath = oData.downloadFile(oStorage.getNode(1, USER, "/Docs/report.doc"), oTarget.getPath());

		assertEquals(oTarget.getPath(), strPath);
		assertEquals("report body", new String(Files.readAllBytes(oTarget.toPath())));

		// With the static cancel flag set, the next download gives null.
		WebStorageData.m_bCancel = true;
		assertNull(oData.downloadFile(oStorage.getNode(1, USER, "/notes.pdf"), new File(m_oTemp.getRoot(), "n.pdf").getPath()));
	}

	@Test
	public void uploadSendsChunksAndAddsTheEntry() throws Exception
	{
		WebStorage oStorage = WebStorage.getInstance();
		WebStorageData oData = oStorage.login(WebStorage.SERVICE_GOOGLE, USER, "secret");
		// larger than one 256 KB chunk, so the session answers 308 before it completes
		byte[] abData = new byte[300000];
		new Random(1).nextBytes(abData);
		File oFile = m_oTemp.newFile("big.bin");
		Files.write(oFile.toPath(), abData);
		SimpleTreeNode oFolder = oStorage.getNode(1, USER, "/Docs");

		// uploadFile returns 1 on success, and the served copy must match byte for byte, which
		// checks that the chunks were joined in order.
		assertEquals(1, oData.uploadFile(oFolder, oFile));

		assertArrayEquals(abData, Files.readAllBytes(new File(m_oDocs, "Docs/big.bin").toPath()));
		// The new entry is already under the local folder node before any refresh.
		assertNotNull(WebStorage.findNode(oFolder, "big.bin"));
		// Refreshing refetches the tree, so the listing below shows the file as the server reports
		// it.
		oData.refreshEntryTree();
		assertTrue(list("/Docs").contains("/Docs/big.bin"));
	}

	@Test
	public void folderMadeHereTakesSubfoldersAndMovedEntries() throws Exception
	{
		WebStorage oStorage = WebStorage.getInstance();
		WebStorageData oData = oStorage.login(WebStorage.SERVICE_GOOGLE, USER, "secret");

		// Creates the folder under the root node; later calls look it up by path to use as a
		// parent.
		oData.createFolder(oData.getEntryTree(), "New");
		SimpleTreeNode oNew = oStorage.getNode(1, USER, "/New");
		oData.createFolder(oNew, "Inner");
		// Moves report.doc into the folder made in this same session.
		oData.moveEntry(oStorage.getNode(1, USER, "/Docs/report.doc"), oNew);
		oData.removeEntry(oStorage.getNode(1, USER, "/notes.pdf"));

		assertTrue(new File(m_oDocs, "New/Inner").isDirectory());
		assertTrue(new File(m_oDocs, "New/report.doc").exists());
		assertFalse(new File(m_oDocs, "notes.pdf").exists());
		oData.refreshEntryTree();
		// notes.pdf is gone, and Docs stays, now without report.doc.
		assertEquals(List.of("/Docs/", "/New/"), list("/"));
		assertEquals(List.of("/New/Inner/", "/New/report.doc"), list("/New"));
	}
}
