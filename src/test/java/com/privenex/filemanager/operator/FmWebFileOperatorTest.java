/*
 * Runs the web file operator against an account tree kept in a temporary folder. setUp writes an
 * accounts file and a user folder tree, then points BoxNetData at that folder through a system
 * property. It also sets the static FmWebStorageAccount fields the operator reads. The login
 * helper starts a worker thread and waits for it, then drains the main looper so the result
 * callback posted to the UI thread has run before the triple is returned. The operator test logs
 * in first and then builds an operator over the same account.
 */
package com.privenex.filemanager.operator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privenex.filemanager.FmFileDefine;
import com.privenex.filemanager.FmFileDomain;
import com.privenex.filemanager.FmWebStorageAccount;
import com.privenex.filemanager.webstorage.objects.BoxNetData;
import com.privenex.filemanager.webstorage.objects.WebStorageData;
import com.privenex.filemanager.webstorage.service.WebStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** The worker's result and error codes, and the checks the web operator makes before it starts. */
@RunWith(RobolectricTestRunner.class)
public class FmWebFileOperatorTest
{
	/**
	 * Serves both as the key in the accounts file and as the top folder name under the root, so
	 * the two must stay equal.
	 */
	private static final String USER = "bob@example.com";

	@Rule
	public TemporaryFolder m_oTemp = new TemporaryFolder();

	private File m_oRoot;
	private int[] m_anResult;

	@Before
	public void setUp() throws Exception
	{
		m_oRoot = m_oTemp.newFolder("box");
		// One account per line in id=password form; pw1 is the password the successful logins use.
		Files.write(new File(m_oRoot, BoxNetData.ACCOUNTS_FILE).toPath(), (USER + "=pw1\n").getBytes());
		// mkdirs builds both the Docs and Sub levels, which the name-clash and into-itself checks
		// rely on.
		new File(m_oRoot, USER + "/Docs/Sub").mkdirs();
		System.setProperty(BoxNetData.ROOT_PROPERTY, m_oRoot.getPath());
		// Mode and id are static fields, so each test sets them here, and tearDown puts the mode
		// back to 0.
		FmWebStorageAccount.m_nCurrentMode = 4;
		FmWebStorageAccount.m_strCurrentID = USER;
		// Reset here because the flag is static and shared by every test in the run.
		WebStorageData.m_bCancel = false;
	}

	@After
	public void tearDown()
	{
		// Drops the account's stored session so the next test starts without a login.
		WebStorage.getInstance().removeData(WebStorage.SERVICE_BOXNET, USER);
		FmWebStorageAccount.m_nCurrentMode = 0;
		System.clearProperty(BoxNetData.ROOT_PROPERTY);
	}

	/** Logs in on a worker and returns {result, operation, error} as reported on the UI thread. */
	private int[] login(String a_strId, String a_strPassword, boolean a_bCancel) throws Exception
	{
		// Cleared so that a run whose callback never fires returns null rather than the previous
		// triple.
		m_anResult = null;
		FmWebFileOperatorThread oThread = FmWebFileOperator.createWebFileOperatorThread(new FmWebFileOperatorThread.IWebEventListener()
		{
			public void onToastText(String a_strMessage) {}
			public void onResult(int a_nResult, int a_nMode, int a_nError) { m_anResult = new int[] { a_nResult, a_nMode, a_nError }; }
			public void onUpdate() {}
			public void onInitState() {}
			public void onInitLogin() {}
			public void onDownload(String a_strPath) {}
		});
		oThread.loginWebStorage(a_strId, a_strPassword, 2, false);
		if (a_bCancel)
			FmWebStorageAccount.cancelLogin();
		// join waits for the worker, then idleMainLooper runs the onResult it posted, so
		// m_anResult is filled before it is returned.
		oThread.join();
		ShadowLooper.idleMainLooper();
		return m_anResult;
	}

	@Test
	public void loginReportsSuccessWrongPasswordUnknownAccountAndCancel() throws Exception
	{
		// Each row is {result, operation, error}: a wrong password and an unknown account both
		// give result 2 but different error codes, a cancelled login gives 3 with error 0, and a
		// good one gives 1.
		assertArrayEquals(new int[] { 2, 10, -5 }, login(USER, "wrong", false));
		assertArrayEquals(new int[] { 2, 10, -19 }, login("nobody@example.com", "pw", false));
		assertArrayEquals(new int[] { 3, 10, 0 }, login(USER, "pw1", true));
		assertArrayEquals(new int[] { 1, 10, 0 }, login(USER, "pw1", false));
		// The successful login runs last, and the connected flag it leaves set is checked here.
		assertTrue(FmWebStorageAccount.m_bConnected);
	}

	@Test
	public void operatorRefusesNameClashesAndMovesIntoItself() throws Exception
	{
		login(USER, "pw1", false);
		Activity oActivity = Robolectric.buildActivity(Activity.class).setup().get();
		FmFileOperator oOperator = FmFileDomain.instance().createOperator(oActivity, FmFileDefine.OPERATOR_BOXNET);
		// Listing the root first gives createFolder and rename a current entry list to check names
		// against.
		oOperator.makeFileList("/");

		// The clash is found even though the case differs from the existing Docs folder.
		assertEquals(FmFileDefine.RESULT_SAME_NAME, oOperator.createFolder("docs"));
		assertEquals(FmFileDefine.RESULT_INVALID_NAME, oOperator.createFolder("a/b"));
		assertEquals(FmFileDefine.RESULT_INTO_ITSELF, oOperator.copyFiles(Arrays.asList("/Docs"), "/Docs/Sub", true, false));
		assertEquals(FmFileDefine.RESULT_NOT_FOUND, oOperator.rename("/Missing", "x"));
		// The refused copy left the folder tree on disk as it was.
		assertTrue(new File(m_oRoot, USER + "/Docs/Sub").isDirectory());
	}
}
