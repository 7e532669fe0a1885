package com.privenex.filemanager.webstorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.privenex.filemanager.FmWebStorageAccount;
import com.privenex.filemanager.webstorage.objects.BoxNetData;
import com.privenex.filemanager.webstorage.objects.WebStorageData;
import com.privenex.filemanager.webstorage.service.SimpleTreeNode;
import com.privenex.filemanager.webstorage.service.WebStorage;

/** The Box storage through WebStorage, and the saved accounts that lead to it. */
@RunWith(RobolectricTestRunner.class)
public class BoxNetDataTest
{
	private static final String USER = "bob@example.com";

	@Rule
	public TemporaryFolder m_oTemp = new TemporaryFolder();

	private File m_oFiles;

	@Before
	public void setUp() throws Exception
	{
		File oRoot = m_oTemp.newFolder("box");
		Files.write(new File(oRoot, BoxNetData.ACCOUNTS_FILE).toPath(), (USER + "=pw1\n").getBytes());
		m_oFiles = new File(oRoot, USER);
		new File(m_oFiles, "Work").mkdirs();
		Files.write(new File(m_oFiles, "Work/plan.xls").toPath(), "plan".getBytes());
		System.setProperty(BoxNetData.ROOT_PROPERTY, oRoot.getPath());
		WebStorageData.m_bCancel = false;
	}

	@After
	public void tearDown()
	{
		WebStorage.getInstance().removeData(WebStorage.SERVICE_BOXNET, USER);
		System.clearProperty(BoxNetData.ROOT_PROPERTY);
	}

	@Test
	public void savedAccountLogsInListsDownloadsAndUploads() throws Exception
	{
		android.content.Context oContext = RuntimeEnvironment.getApplication();
		FmWebStorageAccount.addAccount(oContext, FmWebStorageAccount.SERVICE_BOXNET, USER, "pw1");
		FmWebStorageAccount.loadAccountList(oContext);
		FmWebStorageAccount.setCurrentAccount(0);
		assertEquals(FmWebStorageAccount.SERVICE_BOXNET, FmWebStorageAccount.getCurrentServiceName());
		assertFalse(FmWebStorageAccount.isLogined(0));

		WebStorage oStorage = WebStorage.getInstance();
		WebStorageData oData = oStorage.login(WebStorage.SERVICE_BOXNET, FmWebStorageAccount.getID(0), FmWebStorageAccount.getPW(0));
		assertTrue(FmWebStorageAccount.isLogined(0));

		WebStorageAPI oAPI = WebStorageAPI.getInstance();
		assertEquals("/Work", oAPI.getFirst(2, USER, "/").path);
		assertNull(oAPI.getNext(2, USER, "/"));
		assertEquals("/Work/plan.xls", oAPI.getFirst(2, USER, "/Work").path);

		File oTarget = new File(m_oTemp.getRoot(), "plan.xls");
		oData.downloadFile(oStorage.getNode(2, USER, "/Work/plan.xls"), oTarget.getPath());
		assertEquals("plan", new String(Files.readAllBytes(oTarget.toPath())));

		File oUpload = m_oTemp.newFile("memo.doc");
		Files.write(oUpload.toPath(), "memo".getBytes());
		SimpleTreeNode oWork = oStorage.getNode(2, USER, "/Work");
		assertEquals(1, oData.uploadFile(oWork, oUpload));
		assertEquals("memo", new String(Files.readAllBytes(new File(m_oFiles, "Work/memo.doc").toPath())));
		assertEquals("/Work/memo.doc", oAPI.getNext(2, USER, "/Work").path);

		// removing the account drops its session
		assertTrue(FmWebStorageAccount.deleteAccount(oContext, 0));
		assertFalse(oStorage.isLogined(WebStorage.SERVICE_BOXNET, USER));
	}

	@Test
	public void accountsKeepOrderAndRefuseBadChanges()
	{
		android.content.Context oContext = RuntimeEnvironment.getApplication();
		assertEquals(0, FmWebStorageAccount.addAccount(oContext, FmWebStorageAccount.SERVICE_BOXNET, USER, "pw1"));
		assertEquals(0, FmWebStorageAccount.addAccount(oContext, FmWebStorageAccount.SERVICE_GOOGLE, "g@example.com", "pw2"));
		assertEquals(-8, FmWebStorageAccount.addAccount(oContext, FmWebStorageAccount.SERVICE_GOOGLE, "g@example.com", "x"));
		assertEquals(-17, FmWebStorageAccount.addAccount(oContext, FmWebStorageAccount.SERVICE_GOOGLE, "not-an-address", "x"));

		// Google accounts come first in the combined index
		FmWebStorageAccount.loadAccountList(oContext);
		assertEquals("g@example.com", FmWebStorageAccount.getID(0));
		assertEquals(FmWebStorageAccount.SERVICE_BOXNET, FmWebStorageAccount.getServiceName(1));
		assertNull(FmWebStorageAccount.getID(2));

		String strBox = FmWebStorageAccount.SERVICE_BOXNET;
		assertEquals(-20, FmWebStorageAccount.updateAccount(oContext, strBox, USER, USER, "pw1", "pw1"));
		assertEquals(-19, FmWebStorageAccount.updateAccount(oContext, strBox, "x@example.com", "y@example.com", "a", "b"));
		assertEquals(-16, FmWebStorageAccount.updateAccount(oContext, strBox, USER, "", "pw1", "b"));
		assertEquals(0, FmWebStorageAccount.updateAccount(oContext, strBox, USER, "bob2@example.com", "pw1", "pw3"));
		assertEquals("bob2@example.com", FmWebStorageAccount.getID(1));
		assertEquals("pw3", FmWebStorageAccount.getPW(1));
	}
}
