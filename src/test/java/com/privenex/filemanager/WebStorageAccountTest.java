/*
 * Exercises web storage accounts through the home screen, the settings screen and the file
 * manager's web mode. setUp writes a Box folder tree under a temporary root, with an accounts file
 * of id=password lines and a Docs/report.doc for the first user, and points BoxNetData at it by
 * property; it also starts a loopback GoogleDocsServer over a docs folder with one account and
 * makes Wi-Fi connected and active. Tests press buttons and rows in the dialogs ShadowDialog
 * reports, find views by type and index, and use waitFor to let worker threads finish and their
 * results reach the UI thread. tearDown removes the three accounts from WebStorage and resets the
 * static current mode, so no account or mode carries into the next test.
 */
package com.privenex.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privenex.PolarisOfficeForTablet.R;
import com.privenex.filemanager.operator.FmWebFileOperator;
import com.privenex.filemanager.webstorage.login.FmLoginManager;
import com.privenex.filemanager.webstorage.objects.BoxNetData;
import com.privenex.filemanager.webstorage.objects.WebStorageData;
import com.privenex.filemanager.webstorage.objects.google.DocumentsListUrl;
import com.privenex.filemanager.webstorage.objects.google.GoogleDocsServer;
import com.privenex.filemanager.webstorage.service.WebStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * Web storage accounts from the home screen and the settings, and the file manager's web mode,
 * against the Box folder stand-in and the loopback Google Docs stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WebStorageAccountTest
{
	private static final String BOX_USER = "bob@example.com";
	private static final String BOX_USER2 = "bea@example.com";
	private static final String GOOGLE_USER = "ann@example.com";

	@Rule
	public TemporaryFolder m_oTemp = new TemporaryFolder();

	private GoogleDocsServer m_oServer;
	private File m_oBoxRoot;
	private File m_oDocs;

	@Before
	public void setUp() throws Exception
	{
		m_oBoxRoot = m_oTemp.newFolder("box");
		// One id=password line per Box account; each account's files live in a folder named after
		// its id.
		Files.write(new File(m_oBoxRoot, BoxNetData.ACCOUNTS_FILE).toPath(), (BOX_USER + "=pw1\n" + BOX_USER2 + "=pw2\n").getBytes());
		new File(m_oBoxRoot, BOX_USER + "/Docs").mkdirs();
		Files.write(new File(m_oBoxRoot, BOX_USER + "/Docs/report.doc").toPath(), "report body".getBytes());
		System.setProperty(BoxNetData.ROOT_PROPERTY, m_oBoxRoot.getPath());

		m_oDocs = m_oTemp.newFolder("docs");
		// The Google server accepts only GOOGLE_USER with password "secret".
		m_oServer = new GoogleDocsServer(m_oDocs, Collections.singletonMap(GOOGLE_USER, "secret"));
		m_oServer.start();
		System.setProperty(DocumentsListUrl.SERVER_PROPERTY, m_oServer.getAddress());

		ConnectivityManager oManager = (ConnectivityManager)RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(oManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// The active network is set too, since the per-type entry alone does not make Wi-Fi the
		// active connection.
		shadowOf(oManager).setActiveNetworkInfo(oManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
		// A static flag, cleared before each test so no earlier cancel stops this test's
		// transfers.
		WebStorageData.m_bCancel = false;
	}

	@After
	public void tearDown()
	{
		WebStorage.getInstance().removeData(WebStorage.SERVICE_BOXNET, BOX_USER);
		WebStorage.getInstance().removeData(WebStorage.SERVICE_BOXNET, BOX_USER2);
		WebStorage.getInstance().removeData(WebStorage.SERVICE_GOOGLE, GOOGLE_USER);
		// Static state, reset so the next test starts in mode 0.
		FmWebStorageAccount.m_nCurrentMode = 0;
		System.clearProperty(BoxNetData.ROOT_PROPERTY);
		System.clearProperty(DocumentsListUrl.SERVER_PROPERTY);
		m_oServer.stop();
	}

	// ---- helpers ----

	/** Lets the worker threads finish and their results reach the UI thread. */
	private static void waitFor(Callable<Boolean> a_oCondition) throws Exception
	{
		// Up to 500 passes of about 10 ms each; the looper is idled before every check so results
		// posted by workers are seen.
		for (int i = 0; i < 500; i++)
		{
			ShadowLooper.idleMainLooper();
			if (a_oCondition.call())
				return;
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	/**
	 * Returns the match at a_nIndex in depth-first order, the root first, or null past the last
	 * match; in the account form index 0 is the id field and index 1 the password field.
	 */
	private static <T extends View> T find(View a_oView, Class<T> a_oType, int a_nIndex)
	{
		java.util.ArrayList<View> aoFound = new java.util.ArrayList<View>();
		collect(a_oView, a_oType, aoFound);
		return a_nIndex < aoFound.size() ? a_oType.cast(aoFound.get(a_nIndex)) : null;
	}

	private static void collect(View a_oView, Class<?> a_oType, java.util.List<View> a_aoFound)
	{
		if (a_oType.isInstance(a_oView))
			a_aoFound.add(a_oView);
		if (a_oView instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup)a_oView).getChildCount(); i++)
				collect(((ViewGroup)a_oView).getChildAt(i), a_oType, a_aoFound);
	}

	private static View latestDialog()
	{
		Dialog oDialog = ShadowDialog.getLatestDialog();
		assertTrue(oDialog.isShowing());
		// The decor view, so searches cover the whole dialog window including its buttons.
		return oDialog.getWindow().getDecorView();
	}

	private static void clickRow(ListView a_oList, int a_nRow)
	{
		// The row view is made by the adapter itself, and position and id are both the row; idling
		// afterwards runs work the click posted.
		a_oList.performItemClick(a_oList.getAdapter().getView(a_nRow, null, a_oList), a_nRow, a_nRow);
		ShadowLooper.idleMainLooper();
	}

	private static Button button(View a_oRoot, String a_strText)
	{
		// No end condition: the loop runs until a button with the text is found, and assertNotNull
		// fails with that text once the buttons run out.
		for (int i = 0; ; i++)
		{
			Button oButton = find(a_oRoot, Button.class, i);
			assertNotNull(a_strText, oButton);
			if (a_strText.contentEquals(oButton.getText()))
				return oButton;
		}
	}

	private static void clickButton(View a_oRoot, String a_strText)
	{
		Button oButton = button(a_oRoot, a_strText);
		// A disabled button fails the test instead of being clicked silently.
		assertTrue(oButton.isEnabled());
		oButton.performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Fills the open email/password form and presses OK. */
	private static void submitAccountForm(String a_strId, String a_strPassword)
	{
		View oForm = latestDialog();
		find(oForm, EditText.class, 0).setText(a_strId);
		find(oForm, EditText.class, 1).setText(a_strPassword);
		clickButton(oForm, "OK");
	}

	/** Home: the add-account button, the service, then the form. */
	private static void addAccountFromHome(Activity a_oHome, int a_nServiceRow, String a_strId, String a_strPassword)
	{
		a_oHome.findViewById(R.id.btn_add_account).performClick();
		// In the service list row 0 opens a Google account and row 1 a Box account, as the tests
		// use them.
		clickRow(find(latestDialog(), ListView.class, 0), a_nServiceRow);
		submitAccountForm(a_strId, a_strPassword);
	}

	private static FmFileHomeActivity launchHome()
	{
		FmFileHomeActivity oActivity = Robolectric.buildActivity(FmFileHomeActivity.class).setup().get();
		// Drains work posted while the home screen started.
		ShadowLooper.idleMainLooper();
		return oActivity;
	}

	// ---- jobs ----

	@Test
	public void accountsAddedFromHomeAreKeptAndAWrongPasswordIsRefused() throws Exception
	{
		FmFileHomeActivity oHome = launchHome();
		// The form refuses an empty or malformed address: OK stays disabled.
		oHome.findViewById(R.id.btn_add_account).performClick();
		// Opens the Box form; the password is filled so that only the id decides whether OK is
		// enabled.
		clickRow(find(latestDialog(), ListView.class, 0), 1);
		View oForm = latestDialog();
		find(oForm, EditText.class, 1).setText("pw1");
		for (String strId : new String[] { "", "not-an-address", "a@b" })
		{
			find(oForm, EditText.class, 0).setText(strId);
			assertFalse(strId, button(oForm, "OK").isEnabled());
		}

		addAccountFromHome(oHome, 1, BOX_USER, "wrong");
		String strRefused = oHome.getString(R.string.string_user_registration_register_fail_title);
		// A wrong password is reported by a toast with the registration-failed title.
		waitFor(() -> strRefused.equals(ShadowToast.getTextOfLatestToast()));
		// The counts are static and change only when the list is reloaded.
		FmWebStorageAccount.loadAccountList(oHome);
		assertEquals(0, FmWebStorageAccount.getAllAccountCount());

		addAccountFromHome(oHome, 1, BOX_USER, "pw1");
		// The list is reloaded inside the condition because the account is saved off the UI
		// thread.
		waitFor(() -> { FmWebStorageAccount.loadAccountList(oHome); return FmWebStorageAccount.m_nBoxnetAccountCount == 1; });
		addAccountFromHome(oHome, 0, GOOGLE_USER, "secret");
		waitFor(() -> { FmWebStorageAccount.loadAccountList(oHome); return FmWebStorageAccount.m_nGoogleAccountCount == 1; });

		// A new start reads them back: the web button lists Google first, then Box.
		FmFileHomeActivity oRestarted = launchHome();
		oRestarted.findViewById(R.id.btn_web).performClick();
		ListView oAccounts = find(latestDialog(), ListView.class, 0);
		assertEquals(2, oAccounts.getAdapter().getCount());
		assertEquals(GOOGLE_USER, FmWebStorageAccount.getID(0));
		assertEquals(BOX_USER, FmWebStorageAccount.getID(1));

		// On mobile data the use is confirmed first, then the account picked is the one opened.
		ConnectivityManager oManager = (ConnectivityManager)oHome.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(oManager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf(oManager).setActiveNetworkInfo(oManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
		// With mobile data active and the confirmation not yet given, opening an account asks
		// first; OK confirms and then the Box account in row 1 opens.
		FmLoginManager.getInstance().setNetworkConfirm(false);
		clickRow(oAccounts, 1);
		clickButton(latestDialog(), "OK");
		assertEquals(BOX_USER, FmWebStorageAccount.m_strCurrentID);
	}

	@Test
	public void settingsPanelEditsAndRemovesAnAccount() throws Exception
	{
		Context oContext = RuntimeEnvironment.getApplication();
		FmWebStorageAccount.addAccount(oContext, FmWebStorageAccount.SERVICE_GOOGLE, GOOGLE_USER, "secret");
		FmWebStorageAccount.addAccount(oContext, FmWebStorageAccount.SERVICE_BOXNET, BOX_USER, "pw1");
		// Extra AdapterMode 0 opens the screen on the account panel.
		FmSettingActivity oSettings = Robolectric.buildActivity(FmSettingActivity.class,
				new Intent(oContext, FmSettingActivity.class).putExtra("AdapterMode", 0)).setup().get();

		// The Box account is the second row, after the Google one.
		clickRow(find(oSettings.findViewById(R.id.holder_filemanager_account_list), ListView.class, 0), 1);
		oSettings.findViewById(R.id.filemanager_account_setting_email).performClick();
		// The email row opens the form filled with the selected account's id.
		assertEquals(BOX_USER, find(latestDialog(), EditText.class, 0).getText().toString());
		submitAccountForm(BOX_USER2, "pw2");
		// Edited in place: the Box account keeps index 1 with its new id and password, and the
		// Google account stays at 0.
		waitFor(() -> BOX_USER2.equals(FmWebStorageAccount.getID(1)));
		assertEquals("pw2", FmWebStorageAccount.getPW(1));
		assertEquals(GOOGLE_USER, FmWebStorageAccount.getID(0));

		oSettings.findViewById(R.id.filemanager_account_setting_remove_account).performClick();
		clickButton(latestDialog(), "OK");
		FmWebStorageAccount.loadAccountList(oContext);
		// After removal only the Google account is left.
		assertEquals(1, FmWebStorageAccount.getAllAccountCount());
		assertEquals(GOOGLE_USER, FmWebStorageAccount.getID(0));
	}

	/** Home: the web button, then the one account there is; returns the file manager it opens. */
	private static FmFileTreeListActivity openWebMode(String a_strService, String a_strId, String a_strPassword) throws Exception
	{
		// Row 0 of the web list is the Google account whenever one exists, so in
		// googleAccountFromHomeSearchesAndTransfersCheckedFiles, with a Box account already added,
		// row 0 still opens Google.
		FmWebStorageAccount.addAccount(RuntimeEnvironment.getApplication(), a_strService, a_strId, a_strPassword);
		FmFileHomeActivity oHome = launchHome();
		oHome.findViewById(R.id.btn_web).performClick();
		clickRow(find(latestDialog(), ListView.class, 0), 0);
		Intent oIntent = null;
		// Polls up to 500 times, since the file manager's intent may be recorded only after later
		// looper passes.
		for (int i = 0; i < 500 && oIntent == null; i++)
		{
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
			oIntent = shadowOf(oHome).getNextStartedActivity();
		}
		assertNotNull(oIntent);
		assertEquals(FmFileTreeListActivity.class.getName(), oIntent.getComponent().getClassName());
		return Robolectric.buildActivity(FmFileTreeListActivity.class, oIntent).setup().get();
	}

	/** Long press on the row of a_strName once the list shows it, then the context menu row a_strAction. */
	private static void contextMenu(FmFileTreeListActivity a_oWeb, String a_strName, String a_strAction) throws Exception
	{
		ListView oList = find(a_oWeb.findViewById(R.id.holder_listcontrol_filemanager_localfilelist), ListView.class, 0);
		FmFileListData oData = a_oWeb.m_oLocalFileList.getFileOperator().getFileListData();
		int[] anRow = { -1 };
		// Waits until the list holds the name; with duplicate names the last matching row is used.
		waitFor(() -> { for (int i = 0; i < oData.getCount(); i++) if (a_strName.equals(oData.getFileItem(i).m_strName)) anRow[0] = i; return anRow[0] >= 0; });
		// Calls the long-click listener directly, with no row view.
		oList.getOnItemLongClickListener().onItemLongClick(oList, null, anRow[0], anRow[0]);
		ListView oMenu = find(latestDialog(), ListView.class, 0);
		// Every menu row whose name matches is clicked, and the loop continues after a match.
		for (int i = 0; i < oMenu.getAdapter().getCount(); i++)
			if (a_strAction.equals(((com.privenex.uxcontrol.uiunit.UiUnit_ListControl.Item)oMenu.getAdapter().getItem(i)).m_strName))
				clickRow(oMenu, i);
	}

	@Test
	public void webFolderIsCreatedRenamedAndDeleted() throws Exception
	{
		FmFileTreeListActivity oWeb = openWebMode(FmWebStorageAccount.SERVICE_BOXNET, BOX_USER, "pw1");
		File oAccount = new File(m_oBoxRoot, BOX_USER);

		// The options menu's new-folder item opens a name dialog.
		assertTrue(shadowOf(oWeb).clickMenuItem(R.id.menu_webfilelist_mainmenu_newfolder));
		find(latestDialog(), EditText.class, 0).setText("Plans");
		clickButton(latestDialog(), "OK");
		// The folder appears under the account's own directory once the worker finishes.
		waitFor(() -> new File(oAccount, "Plans").isDirectory());

		contextMenu(oWeb, "Plans", "Rename");
		find(latestDialog(), EditText.class, 0).setText("Final");
		clickButton(latestDialog(), "OK");
		// A rename must leave only the new name behind.
		waitFor(() -> new File(oAccount, "Final").isDirectory() && !new File(oAccount, "Plans").exists());

		contextMenu(oWeb, "Final", "Delete");
		clickButton(latestDialog(), "OK");
		waitFor(() -> !new File(oAccount, "Final").exists());
	}

	@Test
	public void webModeBrowsesDownloadsUploadsAndSearches() throws Exception
	{
		// A second report two folders down, for the search below.
		new File(m_oBoxRoot, BOX_USER + "/Saved/2011").mkdirs();
		Files.write(new File(m_oBoxRoot, BOX_USER + "/Saved/2011/report-2011.doc").toPath(), "old".getBytes());
		FmFileTreeListActivity oWeb = openWebMode(FmWebStorageAccount.SERVICE_BOXNET, BOX_USER, "pw1");

		// Browse: the root lists Docs; Docs lists ".." and the report.
		ListView oList = find(oWeb.findViewById(R.id.holder_listcontrol_filemanager_localfilelist), ListView.class, 0);
		FmFileListData oData = oWeb.m_oLocalFileList.getFileOperator().getFileListData();
		assertEquals("Docs", oData.getFileItem(0).m_strName);
		clickRow(oList, 0);
		// Paths are relative to the account's folder.
		assertEquals("/Docs", oData.getPath());
		// Row 0 of Docs is "..", so the report is row 1.
		assertEquals("report.doc", oData.getFileItem(1).m_strName);

		// Download: a tap fetches the file into the local Download folder and opens it.
		clickRow(oList, 1);
		// The download lands in FmWebFileOperator's download folder, and the editor activity is
		// then started for it.
		File oDownloaded = new File(FmWebFileOperator.getDownloadFolder(), "report.doc");
		waitFor(() -> oDownloaded.isFile());
		Intent oEditor = shadowOf(oWeb).getNextStartedActivity();
		assertEquals("com.privenex.word.UxWordEditorActivity", oEditor.getComponent().getClassName());
		assertEquals("report body", new String(Files.readAllBytes(oDownloaded.toPath())));

		// Search in web mode finds the reports by part of their names, also two folders down.
		oWeb.onQueryTextSubmit("repo");
		Dialog oResults = ShadowDialog.getLatestDialog();
		String strEnd = oWeb.getString(R.string.string_filemanager_search_end) + " : 2";
		// Each pass also advances the looper clock by a second so delayed messages run; the first
		// result row is the end message with the hit count, here 2, followed by one row per hit.
		waitFor(() -> { ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); ListView oFound = find(oResults.getWindow().getDecorView(), ListView.class, 0);
			return oFound.getAdapter().getCount() == 3 && strEnd.equals(((com.privenex.filemanager.search.SearchFileItem)oFound.getAdapter().getItem(0)).getName()); });
		ListView oFound = find(oResults.getWindow().getDecorView(), ListView.class, 0);
		assertEquals("/Docs/report.doc", ((com.privenex.filemanager.search.SearchFileItem)oFound.getAdapter().getItem(1)).getPath());
		assertEquals("/Saved/2011/report-2011.doc", ((com.privenex.filemanager.search.SearchFileItem)oFound.getAdapter().getItem(2)).getPath());

		// Upload: a checked local file goes into the web folder last shown, by the up/download menu.
		File oLocal = new File(FmFileDefine.ROOT_FILE_MANAGER_PATH, "plan.txt");
		Files.write(oLocal.toPath(), "plan".getBytes());
		FmFileTreeListActivity oLocalScreen = Robolectric.buildActivity(FmFileTreeListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FmFileTreeListActivity.class).putExtra("adaptermode", 0)).setup().get();
		FmFileListData oLocalData = oLocalScreen.m_oLocalFileList.getFileOperator().getFileListData();
		for (int i = 0; i < oLocalData.getCount(); i++)
			oLocalData.setChecked(i, "plan.txt".equals(oLocalData.getFileItem(i).m_strName));
		assertTrue(shadowOf(oLocalScreen).clickMenuItem(R.id.menu_localfilelist_mainmenu_updownload));
		// The upload target is the web folder last shown, "/Docs", so the file must appear at the
		// account's Docs/plan.txt.
		File oUploaded = new File(m_oBoxRoot, BOX_USER + oData.getPath() + "/plan.txt");
		waitFor(() -> oUploaded.isFile());
		waitFor(() -> { for (int i = 0; i < oData.getCount(); i++) if ("plan.txt".equals(oData.getFileItem(i).m_strName)) return true; return false; });
		// The progress display must have closed once the upload ended.
		assertFalse(FmFileProgress.isShowNormalProgress());
	}

	/** Ticks the check boxes of the rows named, which starts the list's action mode, and picks its up/download item, which ends it. */
	private static void transferChecked(FmFileTreeListActivity a_oScreen, String... a_astrNames)
	{
		// The action mode the screen starts is caught on its way to the window's callback.
		ActionMode[] aoMode = new ActionMode[1];
		// The screen's action mode is only handed to its window callback, so a proxy records it on
		// onActionModeStarted and forwards every call to the original callback.
		Window.Callback oCallback = a_oScreen.getWindow().getCallback();
		a_oScreen.getWindow().setCallback((Window.Callback)Proxy.newProxyInstance(Window.Callback.class.getClassLoader(), new Class<?>[] { Window.Callback.class },
				(oProxy, oMethod, aoArgs) -> {
					if (oMethod.getName().equals("onActionModeStarted"))
						aoMode[0] = (ActionMode)aoArgs[0];
					return oMethod.invoke(oCallback, aoArgs);
				}));
		ListView oList = find(a_oScreen.findViewById(R.id.holder_listcontrol_filemanager_localfilelist), ListView.class, 0);
		FmFileListData oData = a_oScreen.m_oLocalFileList.getFileOperator().getFileListData();
		for (int i = 0; i < oData.getCount(); i++)
			if (java.util.Arrays.asList(a_astrNames).contains(oData.getFileItem(i).m_strName))
				oList.getAdapter().getView(i, null, oList).findViewById(R.id.localfilelist_item_check).performClick();
		// The original callback is restored before the mode's menu is used.
		a_oScreen.getWindow().setCallback(oCallback);
		Menu oMenu = aoMode[0].getMenu();
		// The up/download action is the fourth item of the action mode's menu.
		assertEquals("Upload / download", oMenu.getItem(3).getTitle().toString());
		assertTrue(oMenu.performIdentifierAction(oMenu.getItem(3).getItemId(), 0));
		assertEquals(0, oData.getCheckedCount());	// the transfer has taken them: the check mode ends
	}

	@Test
	public void googleAccountFromHomeSearchesAndTransfersCheckedFiles() throws Exception
	{
		Files.write(new File(m_oDocs, "report.doc").toPath(), "report body".getBytes());
		Files.write(new File(m_oDocs, "notes.pdf").toPath(), "notes body".getBytes());
		// A Box account was open first (its list stays), then the Google account is opened from home.
		openWebMode(FmWebStorageAccount.SERVICE_BOXNET, BOX_USER, "pw1");
		FmFileTreeListActivity oWeb = openWebMode(FmWebStorageAccount.SERVICE_GOOGLE, GOOGLE_USER, "secret");

		// The account is open, its tree root named after its service.
		assertEquals(FmFileDefine.ADAPTER_MODE_GOOGLE, oWeb.m_oLocalFileList.getAdaptorMode());
		ListView oTree = find(oWeb.findViewById(R.id.holder_listcontrol_filemanager_foldertree), ListView.class, 0);
		View oRoot = oTree.getAdapter().getView(0, null, oTree);
		// The tree's root row is named after the Google Docs service.
		assertEquals(oWeb.getString(R.string.string_filemanager_contextmenu_accountadd_google_docs), ((TextView)oRoot.findViewById(R.id.name)).getText().toString());

		// Download: two checked web files come into the local Download folder.
		transferChecked(oWeb, "report.doc", "notes.pdf");
		File oReport = new File(FmWebFileOperator.getDownloadFolder(), "report.doc");
		File oNotes = new File(FmWebFileOperator.getDownloadFolder(), "notes.pdf");
		// Waits until the progress display has closed and the second file exists.
		waitFor(() -> !FmFileProgress.isShowNormalProgress() && oNotes.isFile());
		assertEquals("report body", new String(Files.readAllBytes(oReport.toPath())));
		assertEquals("notes body", new String(Files.readAllBytes(oNotes.toPath())));

		// Upload: two checked local files go into the account, whose list shows them at once.
		Files.write(new File(FmFileDefine.ROOT_FILE_MANAGER_PATH, "plan.doc").toPath(), "plan body".getBytes());
		Files.write(new File(FmFileDefine.ROOT_FILE_MANAGER_PATH, "memo.pdf").toPath(), "memo body".getBytes());
		FmFileTreeListActivity oLocal = Robolectric.buildActivity(FmFileTreeListActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FmFileTreeListActivity.class).putExtra("adaptermode", 0)).setup().get();
		transferChecked(oLocal, "plan.doc", "memo.pdf");
		FmFileListData oData = oWeb.m_oLocalFileList.getFileOperator().getFileListData();
		// Four rows: the two files already on the server and the two uploaded.
		waitFor(() -> !FmFileProgress.isShowNormalProgress() && oData.getCount() == 4);
		assertEquals("memo body", new String(Files.readAllBytes(new File(m_oDocs, "memo.pdf").toPath())));
		assertEquals("plan body", new String(Files.readAllBytes(new File(m_oDocs, "plan.doc").toPath())));
		// In name order the four are memo, notes, plan, report, which puts memo.pdf at 0 and
		// plan.doc at 2.
		assertEquals("memo.pdf", oData.getFileItem(0).m_strName);
		assertEquals("plan.doc", oData.getFileItem(2).m_strName);

		// The search ends with the account's hit.
		oWeb.onQueryTextSubmit("epo");
		ListView oResults = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, 0);
		String strEnd = oWeb.getString(R.string.string_filemanager_search_end) + " : 1";
		// (the list's last message comes half a second after the search)
		waitFor(() -> { ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); return oResults.getAdapter().getCount() == 2 && strEnd.equals(((com.privenex.filemanager.search.SearchFileItem)oResults.getAdapter().getItem(0)).getName()); });
		// The hit's path is relative to the account's root.
		assertEquals("/report.doc", ((com.privenex.filemanager.search.SearchFileItem)oResults.getAdapter().getItem(1)).getPath());
	}

	/** The rules under the account jobs: the error codes and the order of the list. */
	@Test
	public void accountsKeepOrderAndRefuseBadChanges()
	{
		Context oContext = RuntimeEnvironment.getApplication();
		// 0 is returned for each accepted account; a second Google account with the same id gives
		// -8, an id that is no address gives -17.
		assertEquals(0, FmWebStorageAccount.addAccount(oContext, FmWebStorageAccount.SERVICE_BOXNET, BOX_USER, "pw1"));
		assertEquals(0, FmWebStorageAccount.addAccount(oContext, FmWebStorageAccount.SERVICE_GOOGLE, "g@example.com", "pw2"));
		assertEquals(-8, FmWebStorageAccount.addAccount(oContext, FmWebStorageAccount.SERVICE_GOOGLE, "g@example.com", "x"));
		assertEquals(-17, FmWebStorageAccount.addAccount(oContext, FmWebStorageAccount.SERVICE_GOOGLE, "not-an-address", "x"));

		// Google accounts come first in the combined index
		FmWebStorageAccount.loadAccountList(oContext);
		// In the combined index Google accounts come first, so the Box account is index 1 and
		// index 2 is past the end.
		assertEquals("g@example.com", FmWebStorageAccount.getID(0));
		assertEquals(FmWebStorageAccount.SERVICE_BOXNET, FmWebStorageAccount.getServiceName(1));
		assertNull(FmWebStorageAccount.getID(2));

		String strBox = FmWebStorageAccount.SERVICE_BOXNET;
		// Asserted codes: -20 when id and password stay unchanged, -19 when the old id is unknown,
		// -16 when the new id is empty, 0 when both change.
		assertEquals(-20, FmWebStorageAccount.updateAccount(oContext, strBox, BOX_USER, BOX_USER, "pw1", "pw1"));
		assertEquals(-19, FmWebStorageAccount.updateAccount(oContext, strBox, "x@example.com", "y@example.com", "a", "b"));
		assertEquals(-16, FmWebStorageAccount.updateAccount(oContext, strBox, BOX_USER, "", "pw1", "b"));
		assertEquals(0, FmWebStorageAccount.updateAccount(oContext, strBox, BOX_USER, "bob2@example.com", "pw1", "pw3"));
		// The edited account keeps its index 1 with the new id and password.
		assertEquals("bob2@example.com", FmWebStorageAccount.getID(1));
		assertEquals("pw3", FmWebStorageAccount.getPW(1));
	}
}
